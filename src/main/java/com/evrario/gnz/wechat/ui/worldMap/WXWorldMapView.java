/*
 * Builds the world-map screen: a background, one sprite per region, three shortcut buttons with
 * glowing animations, and touch handling that reports a region tap to a WorldListener. The
 * constructor runs createMap, then createThreeButton, then createLight, and that order matters
 * because createLight attaches its animations to the buttons that createThreeButton makes. Which
 * regions get colour textures and touch handlers depends on the unlocked level count from
 * WXGameData, read in blocks of 42 levels per region ID. The first-charge and month-card buttons
 * sit in static fields so the static cheakVisible can hide them from outside this view.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import android.opengl.GLES20;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.effect.GradientEffect;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialogForChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

public class WXWorldMapView extends GameNode2D
{
    private Sprite2D _northPole;
    private Sprite2D _us;
    private Sprite2D _china;
    private Sprite2D _europe;
    private Sprite2D _egypt;
    private Sprite2D _australia;
    private Sprite2D _japan;
    private Sprite2D _southAmerica;
    /**
     * Static, like _monthCard, so that cheakVisible can reach it; it is assigned only when a view
     * is constructed, so cheakVisible relies on a view having been built first.
     */
    private static Sprite2D _fristCharge;
    private Sprite2D _randomBox;
    private static Sprite2D _monthCard;
    /**
     * Receives region taps from the click handler built in setEvent; it must be set through
     * setWorldListener before a region is tapped, since that handler calls it directly.
     */
    private WorldListener _lis;

    public WXWorldMapView()
    {
        moveTo(427, 240);

        // bg
        Sprite2D worldMap = new Sprite2D(
                WXResourcesManager.get("world_map_bg"));
        addChild(worldMap);
        
        // Must run before createLight, which adds its animations as children of the buttons
        // created here.
        createMap();
        createThreeButton();
        createLight();
        
        registeKeybackListener(new FkeybackListener()
        {        
            @Override
            public boolean onKeyBack()
            {
                return true;
            }
        });
       

    }
    
    private void showCommonChongZhi()
    {
        WXCommonDialogForChongZhi Dialog = new WXCommonDialogForChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Hides each button only when its activity-manager count is above zero; it never makes a
     * button visible, and both buttons start hidden in createThreeButton.
     */
    public static void cheakVisible()
    {
        int firstCharge = WXActivityManager.getInstance().getCharge30();
        if (firstCharge > 0)
        {
            _fristCharge.setVisible(false);
        }
        int time = WXActivityManager.getInstance().getMonthCardDays();
        if (time > 0)
        {
            _monthCard.setVisible(false);
        }
    }

    private void createThreeButton()
    {
        _fristCharge = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_frist_charge_back"), 1.2f,
                new FClickListener()
                {

                    @Override
                    public void onClick(float x, float y)
                    {
                        Audios.soundWindowOpen.play();
                        showCommonChongZhi();
                    }
                });
        addChild(_fristCharge);
        _fristCharge.setIntercept(true);
        // The first-charge button is placed at the top left and the other two on the right, all
        // relative to the view's origin.
        _fristCharge.move(-150, -200);
        _fristCharge.setVisible(false);

        _randomBox = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_random_box_back"), 1.2f,
                new FClickListener()
                {

                    @Override
                    public void onClick(float x, float y)
                    {
                        Audios.soundWindowOpen.play();
                        // The random box opens only once tutorial step 6 has a positive value;
                        // before that, a short text dialog is shown instead.
                        if (WXTutorialController.getStep(6) > 0)
                        {
                            WXInventoryController.getRandomBox().show();
                        } else
                        {
                            WXDialogControl.getInstance().showSmallTextDialog(
                                    "通过美国1-3后开启");
                        }
                    }
                });
        addChild(_randomBox);
        _randomBox.setIntercept(true);
        _randomBox.move(373, 155);

        _monthCard = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_month_card_back"), 1.2f,
                new FClickListener()
                {

                    @Override
                    public void onClick(float x, float y)
                    {
                        Audios.soundWindowOpen.play();
                        showMonthCard();
                    }
                });
        addChild(_monthCard);
        _monthCard.setIntercept(true);
        _monthCard.move(373, -200);
        _monthCard.setVisible(false);

    }

    protected void showMonthCard()
    {
        WXCommonMonthCardChongZhi Dialog = new WXCommonMonthCardChongZhi();
        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    private void createLight()
    {
        // Frames 0 to 9 of the same effect are used for all three buttons, each getting its own
        // animated sprite.
        AnimitedSprite2D fristAnimited = Utils.createSimpleAnimited(0, 9,
                "wx_effect_back");
        // GL_ONE for both source and destination gives additive blending, so the effect brightens
        // the button beneath it instead of covering it.
        fristAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _fristCharge.addChild(fristAnimited);

        AnimitedSprite2D randomBoxAnimited = Utils.createSimpleAnimited(0, 9,
                "wx_effect_back");
        randomBoxAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _randomBox.addChild(randomBoxAnimited);

        AnimitedSprite2D monthCardAnimited = Utils.createSimpleAnimited(0, 9,
                "wx_effect_back");
        monthCardAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _monthCard.addChild(monthCardAnimited);

    }

    private void createMap()
    {

        _northPole = createSprite(WXResourcesManager.get("north_pole_blue"));
        _northPole.moveBLTo(170, 332);

        _us = createSprite(WXResourcesManager.get("us"));
        _us.moveBLTo(26, 145);

        // Only the US region gets touch handlers here; Egypt and Europe get theirs in
        // setZoneStatus when unlocked, and the remaining regions get none.
        setEvent(_us, CountryType.USA);
        _us.setIntercept(true);

        _china = createSprite(WXResourcesManager.get("china"));
        _china.moveBLTo(483, 192);

        _europe = createSprite(WXResourcesManager.get("europe"));
        _europe.moveBLTo(351, 222);

        _egypt = createSprite(WXResourcesManager.get("egypt"));
        _egypt.moveBLTo(357, 15);

        _australia = createSprite(WXResourcesManager.get("australia"));
        _australia.moveBLTo(574, 35);

        _japan = createSprite(WXResourcesManager.get("japan"));
        _japan.moveBLTo(705, 192);
        _japan.setIntercept(true);

        _southAmerica = createSprite(WXResourcesManager.get("south_america"));
        _southAmerica.moveBLTo(105, 0);

        // Runs after every region sprite exists because it replaces their textures.
        setZoneStatus();

    }

    private void setZoneStatus()
    {

        // An unlocked Egypt or Europe gets its full-colour texture and touch handlers; a locked
        // one gets the "_blue" texture and stays untouchable. China, North Pole, Australia, Japan
        // and South America get their "_blue" texture on both branches.
        if (isUnlocked(CountryType.Egypt))
        {
            _egypt.setTextureRegion(WXResourcesManager.get("egypt"));
            setEvent(_egypt, CountryType.Egypt);
        } else
        {
            _egypt.setTextureRegion(WXResourcesManager.get("egypt_blue"));
        }

        if (isUnlocked(CountryType.Europe))
        {
            _europe.setTextureRegion(WXResourcesManager.get("europe"));
            setEvent(_europe, CountryType.Europe);
        } else
        {
            _europe.setTextureRegion(WXResourcesManager.get("europe_blue"));
        }

        if (isUnlocked(CountryType.China))
        {
            _china.setTextureRegion(WXResourcesManager.get("china_blue"));
        } else
        {
            _china.setTextureRegion(WXResourcesManager.get("china_blue"));
        }

        if (isUnlocked(CountryType.NorthPole))
        {
            _northPole.setTextureRegion(WXResourcesManager
                    .get("north_pole_blue"));
        } else
        {
            _northPole.setTextureRegion(WXResourcesManager
                    .get("north_pole_blue"));
        }
        if (isUnlocked(CountryType.Australian))
        {
            _australia.setTextureRegion(WXResourcesManager
                    .get("australia_blue"));
        } else
        {
            _australia.setTextureRegion(WXResourcesManager
                    .get("australia_blue"));
        }
        if (isUnlocked(CountryType.Japan))
        {
            _japan.setTextureRegion(WXResourcesManager.get("japan_blue"));
        } else
        {
            _japan.setTextureRegion(WXResourcesManager.get("japan_blue"));
        }
        if (isUnlocked(CountryType.SouthAmerica))
        {
            _southAmerica.setTextureRegion(WXResourcesManager
                    .get("south_america_blue"));
        } else
        {
            _southAmerica.setTextureRegion(WXResourcesManager
                    .get("south_america_blue"));
        }
    }

    private boolean isUnlocked(CountryType type)
    {
        // Integer division groups unlocked levels into blocks of 42 per region ID; with 43
        // unlocked levels, (43 - 1) / 42 = 1, so regions with ID 0 and 1 count as unlocked, while
        // with 42 levels, 41 / 42 = 0 and only ID 0 does.
        return (WXGameData.gameSetting.getUnlockedLevelCount() - 1)
                / 42 >= type.getID();

    }

    private void setEvent(final Sprite2D zone, final CountryType zoneIndex)
    {
        // Pulses only the region that holds the current stage, using the same 42-per-region
        // grouping; stage level 50 gives 50 / 42 = 1, so the region with ID 1 gets the gradient
        // effect.
        if (zoneIndex.getID() == WXBattleController.getStageLevel() / 42)
        {
            new GradientEffect(zone, 0.7f, 1.0f, 0.02f);
        }

        zone.registeDownListener(new FDownListener()
        {

            @Override
            public void onDown(float x, float y)
            {
                // Press feedback shifts the region 5 units and dims it; the up handler reverses
                // both, so the two must stay paired to return the sprite to its place and colour.
                zone.move(0, -5);
                zone.setRGBA(0.9f, 0.9f, 0.9f, 0.9f);
            }
        });

        zone.registeClickListener(new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {
                Audios.soundClickCountry.play();
                _lis.onClickCountryEvent(zoneIndex);
            }

        });

        zone.registeUpListener(new FUpListener()
        {

            @Override
            public void onUp(float x, float y)
            {
                zone.setRGBA(1, 1, 1, 1);
                zone.move(0, 5);
            }
        });

    }

    public static interface WorldListener
    {
        public void onClickCountryEvent(CountryType zoneType);
    }

    public void setWorldListener(WorldListener lis)
    {
        _lis = lis;
    }
}
