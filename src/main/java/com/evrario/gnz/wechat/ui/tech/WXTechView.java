package com.evrario.gnz.wechat.ui.tech;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

/**
 * The tech screen: one WXTechGridView cell per tech, in three columns (skill 1x, attack 2x,
 * defence 3x) of three. Clicking a cell shows the tech and its upgrade cost; confirming upgrades
 * it on the server and plays the cell's level-up animation.
 */
public class WXTechView extends BaseNode2D
{
    /**
     * The screen's background, which holds the cells, and the level-up overlay that
     * WXTechGridView.runAnimation() plays. Static, so the cells reach the one view on screen.
     */
    public static Sprite2D _bg;
    /**
     * These are static, so each new WXTechView replaces the overlay the cells animate.
     */
    public static Sprite2D _level;
    public static Sprite2D _up;
    public static Sprite2D _bigFiftyPercent;
    public static Sprite2D _moon;

    private static final String[] LABELS = { "wx_newtech_label_skill", "wx_newtech_label_attack", "wx_newtech_label_defence" };

    private WXTechGridView[] _grids = new WXTechGridView[9];

    public WXTechView()
    {
        _bg = new Sprite2D(WXResourcesManager.get("wx_newtech_big_bg"));
        addChild(_bg);
        _bg.setTouchable(true);
        _bg.setIntercept(true);

        for (int i = 0; i < 3; i++)
        {
            Sprite2D label = new Sprite2D(WXResourcesManager.get(LABELS[i]));
            _bg.addChild(label);
            // The labels sit at x = -220, 0 and 220 above the three columns.
            label.move((i - 1) * 220, 165);
        }

        // Cell i is tech (i / 3 + 1) * 10 + i % 3 + 1: column i / 3, row i % 3.
        for (int i = 0; i < 9; i++)
        {
            final int techID = (i / 3 + 1) * 10 + i % 3 + 1;
            final WXTechGridView grid = new WXTechGridView(techID);
            _bg.addChild(grid);
            // Columns are 220 apart around 0 and rows sit at y 90, -5 and -100. Cell 8 (tech 33)
            // lands at (220, -100).
            grid.move((i / 3 - 1) * 220, 90 - (i % 3) * 95);
            grid.setTouchListener(new Runnable()
            {
                @Override
                public void run()
                {
                    onClickTech(grid, techID);
                }
            });
            _grids[i] = grid;
        }

        // The overlay rests where the animation starts: LEVEL off the left edge, UP off the right
        // one, the light at (405, 240) once the view is centred at (427, 240).
        _bigFiftyPercent = createOverlay("wx_newtech_fifty_percent", 0, 0);
        _moon = createOverlay("wx_upgrade_white_light", -22, 0);
        _level = createOverlay("wx_newtech_level", -477, 0);
        _up = createOverlay("wx_newtech_up", 463, 0);
    }

    private Sprite2D createOverlay(String name, float x, float y)
    {
        Sprite2D sprite = new Sprite2D(WXResourcesManager.get(name));
        addChild(sprite);
        sprite.move(x, y);
        sprite.setVisible(false);
        return sprite;
    }

    public void show()
    {
        // moveTop() runs before showing, so the view draws over its siblings.
        moveTop();
        setVisible(true);
        refreshGrids();
        // Five durations step between six scales: 0.7 overshoots to 1.05 and settles at 1 over 415
        // in all.
        Animation.getInstance().executeScaleByDuration(_bg, new int[] { 110, 65, 70, 80, 90 },
                new float[] { 0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1f });
    }

    public void hide()
    {
        setVisible(false);
    }

    /** Levels and locks change with upgrades and with the club level. */
    private void refreshGrids()
    {
        for (int i = 0; i < _grids.length; i++)
        {
            _grids[i].refreshTechState();
        }
    }

    /**
     * Upgrades only what WXTechSetting.isUp() allows and what the player's gold covers; the
     * server takes the gold and sends the new levels.
     */
    private void onClickTech(final WXTechGridView grid, final int techID)
    {
        final WXTechSetting ts = WXGameData.techSetting.get(techID);
        // A missing or locked tech ignores the click and plays no sound.
        if (ts == null || !ts.isUnlock())
        {
            return;
        }
        Audios.soundClick.play();
        // Cost depends only on the next level. A tech at level 3 costs getUpgradeGold(4).
        final int cost = WXGameData.techSetting.getUpgradeGold(ts.getCurrentLevel() + 1);
        String content = ts.getDescription() + "。当前等级" + ts.getCurrentLevel() + "/" + ts.getMaxLevel()
                + "，升级需要" + cost + "金币。";
        WXDialogControl.getInstance().showTextDialog(ts.getName(), content, new WXCommonDialog.IDialogListener()
        {
            @Override
            public void onClickClose()
            {
                WXDialogControl.getInstance().hideTextDialog();
            }

            @Override
            public void onClickBack()
            {
                WXDialogControl.getInstance().hideTextDialog();
                if (!ts.isUp())
                {
                    // Full level is checked first. Techs 11, 21 and 31 are capped by the player
                    // level, and the rest by the previous tech.
                    WXDialogControl.getInstance().showSmallTextDialog(ts.getCurrentLevel() >= ts.getMaxLevel() ? "已达到最高等级"
                            : techID % 10 == 1 ? "科技等级不能超过玩家等级" : "请先升级上一项科技");
                }
                else if (WXGameData.userSetting.getCoins() < cost)
                {
                    WXDialogControl.getInstance().showSmallTextDialog("金币不足");
                }
                else
                {
                    // The reply comes on a network thread; the cells change on the scene thread.
                    WXTechViewController.upgradeTech(techID, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SceneManager.getInstance().run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // All cells refresh because one upgrade can unlock or enable
                                    // its neighbour; only the upgraded cell animates.
                                    refreshGrids();
                                    grid.refreshOneTechStateByUpdate();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
