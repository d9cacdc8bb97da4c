/*
 * Builds a country's world-map screen. It holds a horizontally paged list of seven city views, a
 * caption naming the city in view, a hero info panel, and buttons for the start-fight callback,
 * the tech callback, the aid box, the random box and two purchase dialogs. The constructor builds
 * every part in a fixed order; afterwards initialData scrolls to the city page for a level index,
 * and show refreshes the tech red point. Level indices run 42 per country and 6 per city, and each
 * city page is 854 units wide, so every scroll offset is the city index times 854, measured from
 * the first city's left edge. Observers held in fields let registerObserver and unregisterObserver
 * add and remove the same instances, and they toggle list touch, refresh hero info and refresh the
 * aid-box red point.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import android.opengl.GLES20;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSettingManager;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSettingManager;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialogForChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

public class WXCountryView extends Sprite2D
{
    /**
     * Static and assigned in createThreeButton, so these point at the buttons of the most recently
     * constructed view; both start hidden.
     */
    private static Sprite2D _fristCharge;
    private static Sprite2D _monthCard;
    private Sprite2D _randomBox;

    public static void showMonthCard()
    {
        WXCommonMonthCardChongZhi Dialog = new WXCommonMonthCardChongZhi();

        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    public static void showCommonChongZhi()
    {
        WXCommonDialogForChongZhi Dialog = new WXCommonDialogForChongZhi();

        App.getUINode().addChild(Dialog);
        Dialog.show();
    }

    /**
     * Reads two counters from WXActivityManager and queues at most one purchase dialog through
     * App.run with a FrameRunner of 5. A positive first count with a non-positive second gives the
     * month-card dialog; the reverse gives the common dialog; both non-positive picks one at
     * random.
     */
    public static void cheakVisible()
    {
        int firstCharge = WXActivityManager.getInstance().getCharge30();
        int time = WXActivityManager.getInstance().getMonthCardDays();

        // When both counts are positive no branch is taken and no dialog is queued.
        if (firstCharge <= 0 || time <= 0)
        {
            if (firstCharge > 0 && time <= 0)
            {
                App.run(new App.FrameRunner(5, new Runnable()
                {
                    public void run()
                    {
                        WXCountryView.showMonthCard();
                    }
                }));
            }
            else
            {
                if (firstCharge <= 0 && time > 0)
                {
                    App.run(new App.FrameRunner(5, new Runnable()
                    {
                        public void run()
                        {
                            WXCountryView.showCommonChongZhi();
                        }
                    }));
                }
                else
                {
                    // Math.random returns values in [0, 1), so each dialog has an even chance
                    // here.
                    if (Math.random() >= 0.50000)
                    {
                        App.run(new App.FrameRunner(5, new Runnable()
                        {
                            public void run()
                            {
                                WXCountryView.showMonthCard();
                            }
                        }));
                    }
                    else
                    {
                        App.run(new App.FrameRunner(5, new Runnable()
                        {
                            public void run()
                            {
                                WXCountryView.showCommonChongZhi();
                            }
                        }));
                    }
                }
            }
        }
    }

    /**
     * Creates the first-charge, random-box and month-card buttons at fixed offsets, each scaled by
     * 1.2 and intercepting touches so taps do not reach the city list below. The first-charge and
     * month-card buttons are added hidden.
     */
    private void createThreeButton()
    {
        _fristCharge = UIUtil.createScaleButton(WXResourcesManager.get("wx_frist_charge_back"), 1.2F, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundWindowOpen.play();
                WXCountryView.showCommonChongZhi();
            }
        });
        addChild(_fristCharge);
        _fristCharge.setIntercept(true);
        _fristCharge.move(-150.0F, -200.0F);
        _fristCharge.setVisible(false);

        this._randomBox = UIUtil.createScaleButton(WXResourcesManager.get("wx_random_box_back"), 1.2F, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundWindowOpen.play();
                // The random box stays locked while tutorial step 6 reports zero or less; only a
                // short text dialog is shown then.
                if (WXTutorialController.getStep(6) <= 0)
                {
                    WXDialogControl.getInstance().showSmallTextDialog("通过美国1-3后开启");
                }
                else
                {
                    WXInventoryController.getRandomBox().show();
                }
            }
        });
        addChild(_randomBox);
        _randomBox.setIntercept(true);
        _randomBox.move(373.0F, 20.0F);

        _monthCard = UIUtil.createScaleButton(WXResourcesManager.get("wx_month_card_back"), 1.2F, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundWindowOpen.play();
                WXCountryView.showMonthCard();
            }
        });
        addChild(_monthCard);
        _monthCard.setIntercept(true);
        _monthCard.move(150.0F, -200.0F);
        _monthCard.setVisible(false);
    }

    /**
     * Must run after createThreeButton, because it attaches a child to each of the three buttons
     * it created. Each button gets its own frames 0 to 9 animation of wx_effect_back drawn with
     * GL_ONE, GL_ONE, which is additive blending, so the effect brightens the button beneath it.
     */
    private void createLight()
    {
        AnimitedSprite2D fristAnimited = Utils.createSimpleAnimited(0, 9, "wx_effect_back");
        fristAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _fristCharge.addChild(fristAnimited);

        AnimitedSprite2D randomBoxAnimited = Utils.createSimpleAnimited(0, 9, "wx_effect_back");
        randomBoxAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _randomBox.addChild(randomBoxAnimited);

        AnimitedSprite2D monthCardAnimited = Utils.createSimpleAnimited(0, 9, "wx_effect_back");
        monthCardAnimited.setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);
        _monthCard.addChild(monthCardAnimited);
    }

    private Sprite2D roleIcon;
    private NativeTextSprite playerName;
    private NativeTextSprite strength;
    private NativeTextSprite level;
    private WXCityView[] _cities;
    private WXList _cityList;
    private NativeTextSprite _countryText;
    private Sprite2D _weaponButton;
    private Sprite2D _techButton;
    private Sprite2D _aidBoxButton;
    private Sprite2D _aidBoxRedpoint;
    private Sprite2D _techRedPoint;
    private WXAidBoxView _aidBoxView;

    private Runnable _startFightClick;
    private Runnable _techViewClick;
    private Runnable _heroIconListener;

    private WXStageBattleView _stageView;

    private int _pageIndex = 0;
    private int _country;
    private int _levelIndex = 0;

    private DialogShowObserver _dialogShowObs = new DialogShowObserver();
    private DialogHideObserver _dialogHideObs = new DialogHideObserver();
    private OpenAidBoxObserver _openAidBoxObserver = new OpenAidBoxObserver();
    private RoleInfoUpdateObserver _roleInfoUpdateObs = new RoleInfoUpdateObserver();

    /**
     * Build order matters: createHeroInfo must come before rushRoleInfo, which writes into the
     * hero sprites, and createThreeButton must come before createLight, which decorates those
     * buttons. The aid-box view is added before its button, so the button draws on top of it.
     */
    public WXCountryView()
    {
        super(WXResourcesManager.get("wx_newmainmenu_gb"));
        setTouchable(true);
        createStateList();
        createCountryImage();
        createHeroInfo();
        createWeaponButton();
        createScienceTreeButton();

        this._stageView = new WXStageBattleView();
        this._aidBoxView = new WXAidBoxView();
        addChild(_aidBoxView);
        createAidBoxButton();

        rushRoleInfo();
        createThreeButton();
        createLight();
    }

    /**
     * Scrolls the list to the city that holds levelIndex, reinitialises all seven city views for
     * the country, and updates the caption. The list can be dragged only while no tutorial is
     * shown.
     */
    public void initialData(CountryType country, int levelIndex, boolean showRoleAnimation)
    {
        int unlockLevel = WXGameData.gameSetting.getUnlockedLevelCount() - 1;
        // Index 5 within a city is its last level. If the role animation plays and the newest
        // unlocked level is a city's first (unlocked count minus one divisible by 6), the view
        // moves on to the next level. Example: level 11 with 13 unlocked gives 12 % 6 == 0, so the
        // view uses level 12, which is city 2.
        if (levelIndex % 6 == 5 && showRoleAnimation && unlockLevel % 6 == 0)
        {
            // last level of a city just cleared: move on to the next city's first level
            levelIndex = levelIndex + 1;
        }
        // Subtracts the country's 42-level base and divides by 6. Example: country 1, level 53
        // gives (53 - 42) / 6 = 1. Only the upper end is clamped: country 0, level 41 advanced to
        // 42 gives 7, which becomes 6.
        int cityIndex = (levelIndex - country.getID() * 42) / 6;
        if (cityIndex > 6)
        {
            cityIndex = 6;
        }
        this._levelIndex = levelIndex;
        this._country = country.getID();

        Debug.err(" country init. index " + levelIndex + " move:" + (int) (-_cities[0].left() - cityIndex * 854));

        // Offsetting by the first city's left edge puts the chosen city's page at the list origin;
        // city 3 is shifted a further 3 * 854 = 2562 units left.
        this._cityList.moveAllChildren(-_cities[0].left() - cityIndex * 854, 0);
        this._cityList.stop();

        for (int i = 0; i < this._cities.length; i++)
        {
            this._cities[i].initial(country.getID(), i, showRoleAnimation);
        }
        initialCountryImage(levelIndex);

        // Blocks manual scrolling while a tutorial is shown, so the player cannot scroll away from
        // the page it uses.
        if (WXTutorialController.isTutorialShown())
        {
            this._cityList.setMoveable(false);
        }
        else
        {
            this._cityList.setMoveable(true);
        }
    }

    /**
     * Jumps straight to a city page without reinitialising the city views, then runs show so the
     * mask, touch interception and tech red point are refreshed.
     */
    public void stopList(int cityIndex)
    {
        this._cityList.stop();
        this._cityList.moveAllChildren(-_cities[0].left() - cityIndex * 854, 0);
        show();
    }

    private void initialCountryImage(int levelIndex)
    {
        String name = LevelSettingManager.getLevelTextCity(levelIndex);
        this._countryText.setText(name);
    }

    /**
     * The stage dialog is opened for WXBattleController's current stage level, not for the passed
     * node; the list is masked first.
     */
    public void selectStage(GameNode2D stage)
    {
        _cityList.setMask(true);
        this._stageView.show(WXBattleController.getStageLevel());
    }

    /**
     * Masks the list, turns off scene-wide touch interception, and shows the tech red point when
     * at least one of nine tech settings reports isUp.
     */
    public void show()
    {
        this._cityList.setMask(true);
        Scene2D.interceptTouch = false;

        int flag = 0;
        for (int i = 0; i <= 8; i++)
        {
            // Maps i = 0..8 to IDs 11, 12, 13, 21, 22, 23, 31, 32, 33: three tiers of three.
            // Example: i = 4 gives (1 + 1) * 10 + 1 + 1 = 22.
            WXTechSetting setting = WXGameData.techSetting.get((i / 3 + 1) * 10 + i % 3 + 1);
            if (setting.isUp())
            {
                flag++;
            }
        }
        if (flag != 0)
        {
            this._techRedPoint.setVisible(true);
        }
        else
        {
            this._techRedPoint.setVisible(false);
        }
    }

    private void createCountryImage()
    {
        Sprite2D countryBG = new Sprite2D(WXResourcesManager.get("wx_stagenew_panel"));
        this.addChild(countryBG);
        countryBG.move(-369, 160);

        this._countryText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this.addChild(_countryText);
        this._countryText.move(-409, 146);
    }

    /**
     * Fills a 854 x 480 list with seven WXCityView pages placed side by side. A scroll listener
     * keeps the caption in step with the page in view.
     */
    private void createStateList()
    {
        this._cities = new WXCityView[7];

        this._cityList = new WXList();
        this._cityList.setSize(854, 480);
        this._cityList.setFixedMode(false);
        this._cityList.setForceFrame(true);
        this._cityList.setOrientation(false);

        for (int i = 0; i < 7; i++)
        {
            WXCityView item = new WXCityView(0, i);
            this._cityList.addItem(item);

            this._cities[i] = item;

            // Pages sit 854 units apart, matching the list width, so one page fills the view;
            // initialData, stopList and getStage all rely on this spacing.
            item.move(i * 854, 0);
        }

        this.addChild(_cityList);
        this._cityList.move(0, 0);
        this._pageIndex = 0;

        this._cityList.setListListener(new WXList.ListViewListener()
        {
            // Starting at -1 ensures the first scroll callback always updates the caption.
            private int _cityIndex = -1;

            public void onMoveUpdate()
            {
                // Converts scroll progress to a page. Example: 0.5 * 7 = 3.5 truncates to 3, and
                // in country 1 the caption is read for level 42 + 18 = 60. A percent of 1.0 gives
                // 7, which the min clamps to 6.
                int cityIndex = (int) (_cityList.getPercent() * 7.0f);
                cityIndex = Math.min(6, cityIndex);
                if (cityIndex != _cityIndex)
                {
                    initialCountryImage(_country * 42 + cityIndex * 6);
                    _cityIndex = cityIndex;
                }
            }
        });
    }

    /**
     * Scrolls to the page that holds the level and returns its stage slot. Example: index 50 gives
     * 50 % 42 = 8, city 8 / 6 = 1, slot 50 % 6 = 2. Unlike initialData, the country base is
     * removed with a modulus.
     */
    public WXStageItem getStage(int index)
    {
        int cityIndex = (index % 42) / 6;
        this._cityList.moveAllChildren(-_cities[0].left() - cityIndex * 854, 0);
        return this._cities[cityIndex].getStage(index % 6);
    }

    /**
     * Builds the hero panel: an empty role icon inside a clickable grid, and right-aligned name,
     * strength and level texts. rushRoleInfo fills them in. Taps on the grid run the hero-icon
     * listener only when one is set.
     */
    protected void createHeroInfo()
    {
        Sprite2D infoBG = new Sprite2D(WXResourcesManager.get("wx_stagenew_panel2"));
        this.addChild(infoBG);
        infoBG.move(288, 155);
        infoBG.setTouchable(true);

        Sprite2D gridBG = new Sprite2D(WXResourcesManager.get("wx_stagenew_gridback"));
        infoBG.addChild(gridBG);
        gridBG.move(98, 0);

        this.roleIcon = new Sprite2D();
        gridBG.addChild(roleIcon);
        roleIcon.move(0, 0);
        gridBG.registeClickListener(new FClickListener()
        {
            public void onClick(float x, float y)
            {
                if (_heroIconListener != null)
                {
                    _heroIconListener.run();
                }
            }
        });

        this.playerName = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this.playerName.setAlign(NativeTextSprite.Align.Right);
        infoBG.addChild(playerName);
        this.playerName.move(58, 1);

        this.strength = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this.strength.setAlign(NativeTextSprite.Align.Right);
        strength.setScaleSelf(0.8f);
        infoBG.addChild(strength);
        this.strength.move(58, -16);

        this.level = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this.level.setAlign(NativeTextSprite.Align.Right);
        level.setScaleSelf(0.8f);
        infoBG.addChild(level);
        this.level.move(58, -33);
    }

    /**
     * Rereads the current role's icon, the nickname, WXGameData.calcStrength and the club level,
     * and redraws the panel. The roleInfoUpdate notification calls it as well as the constructor.
     */
    public void rushRoleInfo()
    {
        String roleIconName = WXGameData.heroSetting.getCurrentRole().getIconName();
        this.roleIcon.setTextureRegion(WXResourcesManager.get(roleIconName));
        Debug.err("rushRoleInfo ready nick:" + SelfInfo.nickName + " size:" + SelfInfo.nickName.length());
        this.playerName.setText(SelfInfo.nickName, 400);
        this.strength.setText("战斗力:" + WXGameData.calcStrength(), 135);
        this.level.setText("Lv " + WXGameData.userSetting.getClublevel(), 115);
    }

    /**
     * The click always plays a sound; any other effect comes from the Runnable given to
     * setStartButtonEvent, and with none set it does nothing more.
     */
    private void createWeaponButton()
    {
        this._weaponButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_stagenew_weapon"), 1.2f, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundWindowOpen.play();
                if (_startFightClick != null)
                {
                    _startFightClick.run();
                }
            }
        });
        addChild(_weaponButton);
        _weaponButton.setIntercept(true);
        this._weaponButton.move(-369, -200);
    }

    private void createScienceTreeButton()
    {
        this._techButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_stagenew_science"), 1.2f, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundClick.play();
                if (_techViewClick != null)
                {
                    _techViewClick.run();
                }
            }

        });
        addChild(_techButton);
        _techButton.setIntercept(true);
        this._techButton.move(368, -200);

        // The red point is a sibling of the tech button, not a child, placed just to its upper
        // left; only show changes its visibility.
        this._techRedPoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
        addChild(_techRedPoint);
        this._techRedPoint.move(333, -180);
    }

    private void createAidBoxButton()
    {
        this._aidBoxButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_stagenew_aidbox"), 1.2f, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundClick.play();
                _aidBoxView.show();
            }
        });
        this.addChild(_aidBoxButton);
        this._aidBoxButton.setIntercept(true);
        this._aidBoxButton.move(373, -80);

        this._aidBoxRedpoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
        this._aidBoxButton.addChild(_aidBoxRedpoint);
        this._aidBoxRedpoint.move(22, 22);

        // Sets the red point once at build time; the EventOpenAidBox observer rechecks it later.
        checkAidBoxRedpoint();
    }

    private void checkAidBoxRedpoint()
    {
        if (WXLevelBoxSettingManager.getInstance().hasActiveLevelBox())
        {
            this._aidBoxRedpoint.setVisible(true);
        }
        else
        {
            this._aidBoxRedpoint.setVisible(false);
        }
    }

    /**
     * These three setters just store callbacks read at click time; passing null turns the matching
     * click into a sound-only tap.
     */
    public void setStartButtonEvent(Runnable event)
    {
        this._startFightClick = event;
    }

    public void setTechButtonEvent(Runnable event)
    {
        this._techViewClick = event;
    }

    public void setHeroIconListener(Runnable listener)
    {
        this._heroIconListener = listener;
    }

    /**
     * Also hides the stage dialog, so it does not stay open after the map is detached.
     */
    @Override
    public void removeSelf()
    {
        super.removeSelf();
        this._stageView.hide();
    }

    /**
     * Adds each observer under its event name and forwards registration to the stage and aid-box
     * views. Removal needs the same instances, which is why they are held in fields;
     * unregisterObserver mirrors this call one for one.
     */
    protected void registerObserver()
    {
        NotificationCenter.getInstance().addObserver("EventStageDialogShow", this._dialogShowObs);
        NotificationCenter.getInstance().addObserver("EventStageDialogHide", this._dialogHideObs);
        NotificationCenter.getInstance().addObserver("roleInfoUpdate", this._roleInfoUpdateObs);
        NotificationCenter.getInstance().addObserver("EventOpenAidBox", this._openAidBoxObserver);
        this._stageView.registerObserver();
        this._aidBoxView.registerObserver();
    }

    protected void unregisterObserver()
    {
        NotificationCenter.getInstance().removeObserver("EventStageDialogShow", this._dialogShowObs);
        NotificationCenter.getInstance().removeObserver("EventStageDialogHide", this._dialogHideObs);
        NotificationCenter.getInstance().removeObserver("roleInfoUpdate", this._roleInfoUpdateObs);
        NotificationCenter.getInstance().removeObserver("EventOpenAidBox", this._openAidBoxObserver);
        this._stageView.unregisterObserver();
        this._aidBoxView.unregisterObserver();
    }

    public class RoleInfoUpdateObserver implements NotificationCenter.IObserver
    {
        public void onTrigger(Object... objs)
        {
            rushRoleInfo();
        }
    }

    public class OpenAidBoxObserver implements NotificationCenter.IObserver
    {
        public void onTrigger(Object... objs)
        {
            checkAidBoxRedpoint();
        }
    }

    /**
     * This observer and the next one stop the city list taking touches while a stage dialog is up,
     * then restore touch when it closes.
     */
    public class DialogShowObserver implements NotificationCenter.IObserver
    {
        public void onTrigger(Object... objs)
        {
            _cityList.setTouchable(false);
        }
    }

    public class DialogHideObserver implements NotificationCenter.IObserver
    {
        public void onTrigger(Object... objs)
        {
            _cityList.setTouchable(true);
        }
    }
}
