/*
 * Builds a modal sweep panel: a dimmed full-screen mask holding a background, a close button, a
 * start button and three rows for sweeping once, three times or as often as current life allows.
 * show() records the stage and difficulty, fills the row texts, attaches the mask to the UI root
 * and turns on touch interception. hide() restores the earlier interception flag and detaches the
 * mask. The start button turns the selected row into a sweep count, checks life against a
 * per-sweep cost of 8 plus the difficulty, and then either opens a shortage dialog or passes the
 * request to WXWorldController.stageSweep. Both show and hide report the mask node to
 * WXWorldController.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import android.util.Log;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

public class WXStageSweepView {
    /**
     * -1 means no row is selected yet, so selectItem skips restoring an earlier dot; the
     * constructor selects row 0 straight away.
     */
    private int _selectedIndex = -1;
    private Sprite2D _bg;
    private Sprite2D[] _selectBtns;
    private NativeTextSprite[] _itemTexts;

    private int _levelIndex;
    private int _levelDiffi;
    /**
     * Holds the value of Scene2D.interceptTouch saved by show(), so that hide() puts that value
     * back instead of always clearing it.
     */
    private boolean _touchStatus;

    /**
     * Row texts stay empty until show() fills them for the chosen difficulty, so the rows are
     * created blank.
     */
    private String[] tips = new String[]{"", "", ""};

    private GLRectangle _mask;

    public WXStageSweepView() {
        // The mask must exist before the other create calls, because they attach to getNode(),
        // which returns it.
        _mask = createMask();

        createBackground();
        createCloseButton();
        // Must run after createBackground, because the rows are attached to _bg.
        createSelectList();
        selectItem(0);
    }

    public void show(int levelIndex, int diffi) {
        _touchStatus = Scene2D.interceptTouch;
        if (_touchStatus != true) {
            Scene2D.interceptTouch = true;
        }

        _levelIndex = levelIndex;
        _levelDiffi = diffi;

        Log.e("Diff:", "" + _levelDiffi);
        // Difficulty 0, 1 and any other value give texts for per-sweep costs of 8, 9 and 10,
        // matching the 8 + _levelDiffi cost used by the start button; for example, difficulty 1
        // gives 9 for one sweep and 27 for three.
        if (_levelDiffi == 0) {
            tips[0] = "扫荡一次，消耗8点体力";
            tips[1] = "扫荡三次，消耗24点体力";
            tips[2] = "消耗所有体力，扫荡10次";
        } else if (_levelDiffi == 1) {
            tips[0] = "扫荡一次，消耗9点体力";
            tips[1] = "扫荡三次，消耗27点体力";
            tips[2] = "消耗所有体力，扫荡10次";
        } else {
            tips[0] = "扫荡一次，消耗10点体力";
            tips[1] = "扫荡三次，消耗30点体力";
            tips[2] = "消耗所有体力，扫荡10次";
        }
        for (int i = 0; i < 3; i++) {
            _itemTexts[i].setText(tips[i]);
        }

        App.getUINode().addChild(getNode());
        // Centres the mask on an 854x480 layout, the same size the mask rectangle is created with.
        getNode().moveTo(854 / 2, 480 / 2);
        getNode().setVisible(true);
        // Replaces the third row's text with the number of whole sweeps that current life pays
        // for; for example, life 50 at difficulty 0 gives 50 / 8 = 6.
        resetItemText(8 + _levelDiffi);

        WXWorldController.notifyStageDialogShow(_mask);
    }

    public void hide() {
        Scene2D.interceptTouch = _touchStatus;
        getNode().setVisible(false);
        getNode().removeSelf();

        WXWorldController.notifyStageDialogHide(_mask);
    }

    public BaseNode2D getNode() {
        return _mask;
    }

    private GLRectangle createMask() {
        GLRectangle rectangle = new GLRectangle(854, 480);
        // The down handler does nothing; together with setIntercept, it lets the mask take presses
        // on the dim area without acting on them.
        rectangle.registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y) {
            }
        });
        rectangle.setIntercept(true);
        rectangle.setRGBA(0, 0, 0, 0.3f);
        // The back key closes the panel and returns true to report the key as handled.
        rectangle.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                hide();
                return true;
            }
        });
        return rectangle;
    }

    private void createBackground() {
        _bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg_notitle"));
        getNode().addChild(_bg);
        _bg.setTouchable(true);
        _bg.scaleSelf(0.8f);
        _bg.move(0, 0);

        Sprite2D startButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_stagenew_start"), 1.0f, new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                Audios.new_soundBeginBattle.play();
                // The panel is hidden before the life check, so it closes whether the sweep goes
                // ahead or the shortage dialog opens.
                hide();
                int count = 1;
                switch (_selectedIndex) {
                    case 1:
                        count = 3;
                        break;
                    case 2:
                        // Row 2 sweeps as many whole times as life covers. If life is below one
                        // cost this gives 0, which the max below raises to 1, so the check fails
                        // and the shortage dialog opens.
                        count = WXGameData.userSetting.getLife() / (8 + _levelDiffi);
                        break;
                }
                count = Math.max(count, 1);

                // Total cost is count times (8 + difficulty); for example, three sweeps at
                // difficulty 2 need 30 life.
                if (WXGameData.userSetting.getLife() < (8 + _levelDiffi) * count) {
                    WXDialogControl.getInstance().showSmallTextDialog("体力值不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener() {
                        @Override
                        public void onClickClose() {
                            WXDialogControl.getInstance().hideSmallTextDialog();
                        }

                        @Override
                        public void onClickBack() {
                            WXDialogControl.getInstance().hideSmallTextDialog();
                            // The back action of the shortage dialog closes it and opens the life
                            // purchase screen.
                            UserController.showBank(RewardType.Life);
                        }
                    });
                } else {
                    // Level and difficulty are sent one higher than the values this view received
                    // in show().
                    WXWorldController.stageSweep(_levelIndex + 1, _levelDiffi + 1, count);
                }
            }
        });
        _bg.addChild(startButton);
        startButton.move(0f, -115f);
    }

    private void createCloseButton() {
        Sprite2D close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                if (Audios.soundClose != null)
                    Audios.soundClose.play();
                hide();
            }
        });
        getNode().addChild(close);
        close.scaleSelf(0.8f);
        close.move(225, 119);
    }

    private void createSelectList() {
        _selectBtns = new Sprite2D[3];
        _itemTexts = new NativeTextSprite[3];

        for (int i = 0; i < 3; i++) {
            final int index = i;
            // index is copied into a final local so that the click and press handlers of each row
            // select their own row.
            _selectBtns[i] = UIUtil.createScaleButton(WXResourcesManager.get("wx_stagenew_blackpoint"), 1.0f, new FClickListener() {
                @Override
                public void onClick(float x, float y) {
                    selectItem(index);
                }
            });
            _bg.addChild(_selectBtns[i]);
            // Rows are 45 units apart; each text sits 15 units lower than its dot and 30 units to
            // the right.
            _selectBtns[i].move(-120, 70 - i * 45);

            _itemTexts[i] = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            _bg.addChild(_itemTexts[i]);
            _itemTexts[i].move(-90, 55 - i * 45);
            _itemTexts[i].setText(tips[i]);
            _itemTexts[i].setSize(400, 42);

            // Pressing the text also selects the row, not only pressing the dot.
            _itemTexts[i].registeDownListener(new FDownListener() {
                @Override
                public void onDown(float x, float y) {
                    selectItem(index);
                }
            });
        }
    }

    /**
     * Integer division keeps only whole sweeps; show() passes 8 + difficulty as eachCost.
     */
    private void resetItemText(int eachCost) {
        _itemTexts[2].setText("消耗所有体力，扫荡" + WXGameData.userSetting.getLife() / eachCost + "次");
    }

    /**
     * Sets the earlier dot back to black before turning the new one green, so only one dot shows
     * as selected.
     */
    private void selectItem(int idx) {
        if (_selectedIndex >= 0) {
            _selectBtns[_selectedIndex].setTextureRegion(WXResourcesManager.get("wx_stagenew_blackpoint"));
        }

        _selectBtns[idx].setTextureRegion(WXResourcesManager.get("wx_stagenew_greenpoint"));
        _selectedIndex = idx;
    }
}
