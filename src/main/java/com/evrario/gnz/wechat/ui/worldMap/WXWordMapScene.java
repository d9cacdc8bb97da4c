/*
 * Drives the world-map scene, which holds a world map of countries, a per-country stage view, and
 * weapon, tech and hero pages. Each is a full-screen UI node on the app's UI root. onLoad builds
 * the views and wires button and back-key callbacks, so back steps from a page to the country view
 * and from the country view to the world map. It then restores the view named by
 * WXWorldController.worldState. The show methods switch visibility, the touch-intercept flag and
 * the left-corner back action together, and record the current view in three flags so the dialog
 * observers can hide everything and restore it later. The tech page is built lazily once its
 * resource is present, loading it asynchronously first when needed, and onUnload removes every
 * node, unregisters observers and frees that tech atlas.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.game.App.FrameRunner;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.resources.ResourceSetting;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.BundleData;
import com.evrario.gnz.wechat.resources.WXSceneController.LoadingOption;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.NotificationCenter.IObserver;
import com.evrario.gnz.wechat.ui.WXUIControler;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.common.WXCommonBackground;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXCommonMonthCardChongZhi;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.menu.hero.MenuHeroPage;
import com.evrario.gnz.wechat.ui.menu.tech.MenuTechPage;
import com.evrario.gnz.wechat.ui.menu.weapon.MenuWeaponPage;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

/**
 * Scene controller subclass whose hooks are onGenerateResourcesSetting for the atlases to load,
 * onLoad to build the UI and onUnload to tear it down; every full-screen node here uses an 854 by
 * 480 size centered at 427, 240.
 */
public class WXWordMapScene extends WXSceneController.AbsScene {
    private WXCommonBackground _background;
    private WXWorldMapView _worldView;
    private WXCountryView _countryView;
    private WXLeftCornerPanel _leftCornerPanel;
    private WXActivityView _activityView;
    private GameNode2D _weaponNode;
    /**
     * _techNode stays null until the tech page is first opened with its resource present, which is
     * why the show, hide, dialog and unload code checks it for null before use.
     */
    private GameNode2D _techNode;
    private MenuTechPage _techPage;
    private MenuWeaponPage _weaponPage;
    private GameNode2D _heroNode;
    private MenuHeroPage _heroPage;

    /**
     * Replaced by a fresh instance on every onGenerateResourcesSetting call, so entries from an
     * earlier call are not carried over.
     */
    private ResourceSetting _resSetting = new ResourceSetting();

    /**
     * Which view is current, read by HideDialogObserver to restore it after a dialog closes;
     * showCountry clears all three, which the observer reads as the country view being current.
     */
    private boolean _isWorldShow = true;
    private boolean _isWeaponShow = false;
    private boolean _isTechShow = false;

    /**
     * Tech atlas loaded on demand by checkLoadTechResources rather than through the scene's
     * resource setting, kept so onUnload can unload it; null when this scene never loaded it.
     */
    private WXDrawableRes _manualTechRes = null;

    /**
     * Builds the list of atlases for this scene; each entry pairs a drawable with its JSON sheet,
     * most with the same pair of scale factors, and two entries are added only depending on
     * tutorial state.
     */
    @Override
    protected ResourceSetting onGenerateResourcesSetting(BundleData bundleData) {
        _resSetting = new ResourceSetting();
        _resSetting.addResources(
                new WXDrawableRes(R.drawable.wx_weaponnew, "wx_weaponnew.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_weaponselect, "wx_weaponselect.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_role_skill_icon, "wx_role_skill_icon.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_common, "wx_common.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_bank, "wx_bank.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newcommon, "wx_newcommon.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.world_map, "world_map.json"),
                new WXDrawableRes(R.drawable.world_map_bg, "world_map_bg.json"),
                new WXDrawableRes(R.drawable.wx_numbers, "wx_numbers.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_small_maps, "wx_small_maps.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_ui, "task_map_ui.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_3, "task_map_3.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_test, "task_map_test.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_test2, "task_map_test2.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_test3, "task_map_test3.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.task_map_test4, "task_map_test4.json", 0.8339844F, 0.8333333F));
        // The large hero image atlas is included only when the tutorial controller asks for it.
        if (WXTutorialController.needHeroBigImage()) {
            _resSetting.addResources(new WXDrawableRes(R.drawable.wx_hero_new, "wx_hero_new.json", 0.8339844F, 0.8333333F));
        }
        _resSetting.addResources(
                new WXDrawableRes(R.drawable.wx_upgrade_animation, "wx_upgrade_animation.json"),
                new WXDrawableRes(R.drawable.wx_item_icons, "wx_item_icons.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newguns_details, "wx_newguns_details.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newguns_details2, "wx_newguns_details2.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_itemdetails, "wx_itemdetails.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_menu, "wx_menu.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newmenu_hd, "wx_newmenu_hd.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newmenu_hd2, "wx_newmenu_hd2.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newnums, "wx_newnums.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_friends, "wx_friends.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_inventory, "wx_inventory.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_friend_reward, "wx_friend_reward.json", 0.8339844F, 0.8333333F));

        // The tutorial atlas is needed only while the tutorial is unfinished; once it is complete
        // the atlas is left out.
        if (!WXTutorialController.isComplete()) {
            _resSetting.addResources(new WXDrawableRes(R.drawable.wx_tutorial, "wx_tutorial.json", 0.8339844F, 0.8333333F));
        }


        _resSetting.addResources(
                new WXDrawableRes(R.drawable.gunhome, "gunhome.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_newactivity, "wx_newactivity.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.weaponupgradeeffect, "weaponupgradeeffect.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_aidbox, "wx_aidbox.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_box, "wx_box.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_common_ad, "wx_common_ad.json", 0.8339844F, 0.8333333F),
                new WXDrawableRes(R.drawable.wx_effect_for_back, "wx_effect_for_back.json", 0.8339844F, 0.8333333F));

        return _resSetting;
    }

    /**
     * Order matters here: the hero page and activity view must exist before registerObserver,
     * which calls registerObserver on both, and the saved world state is applied last because its
     * show methods touch every view built above.
     */
    @Override
    protected void onLoad(BundleData bundleData) {
        WXWeaponViewController.hasStartButton = true;
        // interceptTouch stays true only while the world map is the current view; every other show
        // method turns it off and showWorld turns it back on.
        Scene2D.interceptTouch = true;

        _worldView = new WXWorldMapView();
        App.getUINode().addChild(_worldView);
        // 427, 240 is the center of the 854 by 480 layout that every full-screen node in this
        // scene shares.
        _worldView.moveTo(427.0F, 240.0F);

        // Returning true consumes the back key on the world map with no action at this top-level
        // view.
        _worldView.registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                return true;
            }
        });

        _worldView.setWorldListener(new WXWorldMapView.WorldListener() {

            @Override
            public void onClickCountryEvent(CountryType country) {
                // each country covers 42 stages
                int levelCount = WXGameData.gameSetting.getUnlockedLevelCount();
                // showLevel starts at the country's last stage index, id*42+41, and may be clamped
                // to the last unlocked index; e.g. id 1 with 50 unlocked gives 83, clamped to 49,
                // while id 0 with 100 unlocked keeps 41.
                int showLevel = country.getID() * 42 + 41;
                // When the unlocked count passes this country's end, e.g. id 0 with 100 unlocked,
                // the battle stage moves to the country's last stage; a country reached only
                // partway keeps the current stage level.
                if (country.getID() * 42 + 42 < levelCount) {
                    WXBattleController.setStageLevel(country.getID() * 42 + 41);
                }
                // The clamp applies only when the country's first stage, id*42, is below the
                // unlocked count, so a fully locked country keeps id*42+41.
                if (showLevel >= levelCount - 1 && country.getID() * 42 < levelCount) {
                    showLevel = levelCount - 1;
                }
                // Switches to the country view, then refills it with the clicked country and the
                // stage index worked out above.
                showCountry();
                WXWorldController.onClick = true;
                _countryView.initialData(country, showLevel, true);
                // Math.random()*10 lies in [0,10), so this fires on about half of the clicks, and
                // only once the tutorial is complete.
                if (Math.random() * 10 >= 5 && WXTutorialController.isComplete()) {
                    WXCountryView.cheakVisible();
                }
            }
        });

        _countryView = new WXCountryView();
        // Integer division maps a stage index to its country, e.g. stage 85 gives country 2; the
        // view is filled with the current battle stage but kept hidden until showCountry.
        _countryView.initialData(CountryType.valueOf(WXBattleController.getStageLevel() / 42), WXBattleController.getStageLevel(), false);
        App.getUINode().addChild(_countryView);
        _countryView.moveTo(427.0F, 240.0F);
        _countryView.show();
        _countryView.setVisible(false);

        _countryView.setStartButtonEvent(new Runnable() {

            @Override
            public void run() {
                showWeapon();
            }
        });

        _countryView.setTechButtonEvent(new Runnable() {

            @Override
            public void run() {
                // The tech page stays locked until at least four levels are unlocked; below that a
                // short text dialog is shown instead of opening the page.
                if (WXGameData.gameSetting.getUnlockedLevelCount() < 4) {
                    WXDialogControl.getInstance().showSmallTextDialog("通过美国1-3后开启");
                } else {
                    showTech();
                }
            }
        });

        _countryView.setHeroIconListener(new Runnable() {

            @Override
            public void run() {
                showHeroPage();
            }
        });

        // Back on the country view returns to the world map, while back on each page's view
        // returns to the country view, giving a two-step back path.
        _countryView.registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                showWorld();
                return true;
            }
        });

        _background = createBackground();
        App.getUINode().addChild(_background);
        _background.moveTo(427.0F, 240.0F);

        _leftCornerPanel = createLeftCornerPanel();
        App.getUINode().addChild(_leftCornerPanel);
        _leftCornerPanel.move(427.0F, 440.0F);

        // Container for the weapon page; the page is built and shown once so its view exists for
        // the back-key registration, then the container is hidden until showWeapon.
        _weaponNode = new GameNode2D();
        _weaponNode.setSize(854.0F, 480.0F);
        App.getUINode().addChild(_weaponNode);
        _weaponNode.moveTo(427.0F, 240.0F);

        _weaponPage = new MenuWeaponPage(_weaponNode, _leftCornerPanel);
        _weaponPage.showSelf();
        _weaponPage.getWeaponView().registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                showCountry();
                return true;
            }
        });

        _weaponNode.setVisible(false);

        // The hero page is created eagerly here, so checkCreateHeroPage later finds _heroNode set
        // and its load path is not taken after onLoad.
        createHeroPage_impl();

        createActiveView();

        registerObserver();

        // Restores the view named by WXWorldController.worldState; for stage and chooseStage the
        // flags set here are then overwritten by showCountry, leaving the country view current.
        if (WXWorldController.worldState == WXWorldController.WorldState.weapon) {
            _isWeaponShow = true;
            _isWorldShow = false;
            showWeapon();
        }  else if (WXWorldController.worldState == WXWorldController.WorldState.stage) {
            _isWeaponShow = false;
            _isWorldShow = true;
            showCountry();
            _countryView.initialData(CountryType.valueOf(WXBattleController.getStageLevel() / 42), WXBattleController.getStageLevel(), true);
        } else if (WXWorldController.worldState == WXWorldController.WorldState.tech) {
            _isTechShow = true;
            _isWorldShow = false;
            showTech();
        } else if (WXWorldController.worldState == WXWorldController.WorldState.chooseStage) {
            _isWeaponShow = false;
            _isWorldShow = true;
            showCountry();
            // chooseStage reopens the country of the remembered stage, then looks up that stage's
            // item in the refilled view and selects it through WXWorldController.
            _countryView.initialData(CountryType.valueOf(WXWorldController._chooseStageLv / 42), WXWorldController._chooseStageLv, true);
            WXStageItem current = _countryView.getStage(WXWorldController._chooseStageLv);
            WXWorldController.selectStage(WXWorldController._chooseStageLv, current);
        } else {
            _isWeaponShow = false;
            _isWorldShow = true;
            // Any other state keeps the world map visible and lets the tutorial controller decide
            // on its steps.
            showTutorial();
        }
    }

    /**
     * Shows the month-card dialog at most once per request: the flag is cleared after showing, so
     * the dialog appears again only if openMonthCard is set anew.
     */
    private void createMonthCard() {
        if (WXBattleController.openMonthCard) {
            WXCommonMonthCardChongZhi Dialog = new WXCommonMonthCardChongZhi();
            App.getUINode().addChild(Dialog);
            Dialog.show();
            WXBattleController.openMonthCard = false;
        }
    }

    /**
     * Hides the map and country views, shows the background and the weapon page, and points the
     * left-corner back action at the country view; hasStartButton is true here and set false by
     * showHeroPage.
     */
    private void showWeapon() {
        Scene2D.interceptTouch = false;
        WXWeaponViewController.hasStartButton = true;
        _background.showBg();
        _worldView.setVisible(false);
        _countryView.setVisible(false);
        _weaponNode.setVisible(true);
        _weaponPage.showSelf();
        _isWeaponShow = true;
        _leftCornerPanel.setClickBackListener(new Runnable() {

            @Override
            public void run() {
                showCountry();
            }
        });
    }

    /**
     * Returns true when the tech resource is present, checked by looking up a named resource.
     * Otherwise it starts an asynchronous load behind the loading mask and returns false; the
     * callback calls showTech again, which then finds the resource, builds the page and shows it.
     * The atlas is kept in _manualTechRes so onUnload can release it.
     */
    private boolean checkLoadTechResources() {
        boolean loaded = false;
        if (WXResourcesManager.get("wx_newtech_big_bg") == null) {
            WXDrawableRes techRes = new WXDrawableRes(R.drawable.wx_tech, "wx_tech.json", 0.8339844F, 0.8333333F);
            WXLoadingMaskControl.getInstance().showLoading();
            _manualTechRes = techRes;
            WXSceneController.getInstance().loadRes(techRes, new Runnable() {

                @Override
                public void run() {
                    showTech();
                    WXLoadingMaskControl.getInstance().hideLoading();
                }
            });
        } else {
            loaded = true;
        }
        return loaded;
    }

    /**
     * Builds the tech page at most once: nothing happens if it exists, and while the atlas is
     * loading, creation is left to the load callback.
     */
    private void checkCreateTechPage() {
        if (_techNode == null) {
            if (checkLoadTechResources()) {
                createTechPage_impl();
            }
        }
    }

    /**
     * Same layout as the weapon page; the page is shown once to build its view for the back-key
     * listener, then its container is hidden until showTech.
     */
    private void createTechPage_impl() {
        _techNode = new GameNode2D();
        _techNode.setSize(854.0F, 480.0F);
        App.getUINode().addChild(_techNode);
        _techNode.moveTo(427.0F, 240.0F);

        _techPage = new MenuTechPage(_techNode, _leftCornerPanel);
        _techPage.showSelf();
        _techPage.getTechView().registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                showCountry();
                return true;
            }
        });

        _techNode.setVisible(false);
    }

    /**
     * When the resource is not yet loaded, _techNode stays null and this call only starts the load
     * with the mask; the load callback repeats the call.
     */
    private void showTech() {
        checkCreateTechPage();
        if (_techNode != null) {
            Scene2D.interceptTouch = false;
            _background.showBg();
            _worldView.setVisible(false);
            _countryView.setVisible(false);
            _techNode.setVisible(true);
            _techPage.showSelf();
            _isTechShow = true;
            _leftCornerPanel.setClickBackListener(new Runnable() {

                @Override
                public void run() {
                    showCountry();
                }
            });
        }
    }

    /**
     * Mirrors the tech check for the hero page: a missing named resource starts a load behind the
     * loading mask with a callback into showHeroPage, returning false meanwhile. This atlas is not
     * kept for unloading.
     */
    private boolean checkLoadHeroResources() {
        boolean loaded = false;
        if (WXResourcesManager.get("newrole_info_1") == null) {
            WXDrawableRes techRes = new WXDrawableRes(R.drawable.wx_common, "wx_common.json", 0.8339844F, 0.8333333F);
            WXLoadingMaskControl.getInstance().showLoading();
            WXSceneController.getInstance().loadRes(techRes, new Runnable() {

                @Override
                public void run() {
                    showHeroPage();
                    WXLoadingMaskControl.getInstance().hideLoading();
                }
            });
        } else {
            loaded = true;
        }
        return loaded;
    }

    private void checkCreateHeroPage() {
        if (_heroNode == null) {
            if (checkLoadHeroResources()) {
                createHeroPage_impl();
            }
        }
    }

    /**
     * Builds the hero page inside an 854 by 480 container; back on the role view's node returns to
     * the country view, and the container stays hidden until showHeroPage.
     */
    private void createHeroPage_impl() {
        _heroNode = new GameNode2D();
        _heroNode.setSize(854.0F, 480.0F);
        App.getUINode().addChild(_heroNode);
        _heroNode.moveTo(427.0F, 240.0F);

        _heroPage = new MenuHeroPage(_heroNode, _leftCornerPanel);
        _heroPage.showSelf();
        _heroPage.getRoleView().getNode().registeKeybackListener(new FkeybackListener() {

            @Override
            public boolean onKeyBack() {
                showCountry();
                return true;
            }
        });

        _heroNode.setVisible(false);
    }

    /**
     * The activity view is created hidden, placed at y 215 rather than the 240 used by the other
     * views.
     */
    private void createActiveView() {
        _activityView = new WXActivityView();
        App.getUINode().addChild(_activityView);
        _activityView.moveTo(427.0F, 215.0F);
        _activityView.setVisible(false);
    }

    /**
     * Hides the map, country and weapon views, turns off the weapon view's start button and calls
     * onShow on the hero page; the weapon and tech flags are cleared here.
     */
    private void showHeroPage() {
        checkCreateHeroPage();
        if (_heroNode != null) {
            Scene2D.interceptTouch = false;
            WXWeaponViewController.hasStartButton = false;
            _background.showBg();
            _worldView.setVisible(false);
            _countryView.setVisible(false);
            _weaponNode.setVisible(false);
            _heroNode.setVisible(true);

            _heroPage.onShow(null);
            _isWeaponShow = false;
            _isTechShow = false;
            _leftCornerPanel.setClickBackListener(new Runnable() {

                @Override
                public void run() {
                    showCountry();
                }
            });
        }
    }

    /**
     * Asks the tutorial controller to check three tutorial steps by id; whether each one shows is
     * decided there.
     */
    private void showTutorial() {
        WXTutorialController.checkShowTutorial(104, null);
        WXTutorialController.checkShowTutorial(303, null);
        WXTutorialController.checkShowTutorial(503, null);
    }

    private void showTutorialCountry() {
    }

    /**
     * Top-level view: touch interception is turned back on, and the back action now leaves this
     * scene for the menu through the loading scene instead of going to another view.
     */
    private void showWorld() {
        Scene2D.interceptTouch = true;
        _worldView.setVisible(true);
        _countryView.setVisible(false);
        _weaponNode.setVisible(false);
        if (_techNode != null) {
            _techNode.setVisible(false);
        }
        _isWorldShow = true;
        _leftCornerPanel.setClickBackListener(new Runnable() {

            @Override
            public void run() {
                LoadingOption op = new LoadingOption();
                op.putUserData("scene", SceneType.Menu);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(SceneType.Loading, op);
            }
        });
    }

    /**
     * Central reset point: every page is hidden and all three flags are cleared, so
     * HideDialogObserver falls back to the country view. The weapon page also clears its view
     * memory, and the tech and hero pages and nodes are touched only if they exist.
     */
    private void showCountry() {
        Scene2D.interceptTouch = false;
        _background.hideBg();
        _weaponPage.hideSelf();
        _weaponPage.clearViewMemory();
        if (_techPage != null) {
            _techPage.hideSelf();
        }
        if (_heroPage != null) {
            _heroPage.hideSelf();
        }
        _worldView.setVisible(false);
        _countryView.setVisible(true);
        _weaponNode.setVisible(false);
        if (_techNode != null) {
            _techNode.setVisible(false);
        }
        if (_heroNode != null) {
            _heroNode.setVisible(false);
        }
        _isWorldShow = false;
        _isWeaponShow = false;
        _isTechShow = false;

        _leftCornerPanel.setClickBackListener(new Runnable() {

            @Override
            public void run() {
                showWorld();
            }
        });

        // Passes one less than the current battle stage city to the country view's stopList.
        _countryView.stopList(WXBattleController.getStageCity() - 1);

        App.run(new FrameRunner(0, new Runnable() {

            @Override
            public void run() {
                showTutorialCountry();
            }
        }));
    }

    /**
     * The background starts hidden and is shown only behind the weapon, tech and hero pages;
     * showCountry hides it again.
     */
    private WXCommonBackground createBackground() {
        WXCommonBackground background = new WXCommonBackground("wx_newmainmenu_gb");
        background.hideBg();
        background.moveTo(427.0F, 240.0F);
        return background;
    }

    /**
     * The panel starts in back mode with the user's life count and time; its back action leaves
     * for the menu until a show method replaces it, and the add-heart button opens the bank on the
     * life reward.
     */
    private WXLeftCornerPanel createLeftCornerPanel() {
        WXLeftCornerPanel panel = new WXLeftCornerPanel();
        panel.setMode(WXLeftCornerPanel.Mode.Back);
        panel.setHeartCount(WXGameData.userSetting.getLife(), WXGameData.userSetting.getHpLastTime(), false);

        panel.setClickBackListener(new Runnable() {

            @Override
            public void run() {
                LoadingOption op = new LoadingOption();
                op.putUserData("scene", SceneType.Menu);
                op.setUnloadLastScene(false);
                WXSceneController.getInstance().loadToScene(SceneType.Loading, op);
            }
        });
        panel.setClickAddHeartListener(new Runnable() {

            @Override
            public void run() {
                UserController.showBank(RewardType.Life);
            }

        });
        return panel;
    }

    /**
     * Subscribes the scene's three observers plus those of the weapon page, hero page, country
     * view and activity view.
     */
    private void registerObserver() {
        NotificationCenter.getInstance().addObserver("eventChooseStage", _observer);
        NotificationCenter.getInstance().addObserver(WXUIControler.SHOWDIALOG, _showDialog);
        NotificationCenter.getInstance().addObserver(WXUIControler.HIDEDIALOG, _hideDialog);
        _weaponPage.registerObserver();
        _heroPage.registerObserver();
        _countryView.registerObserver();
        _activityView.registerObserver();
    }

    /**
     * Removes the same subscriptions before onUnload nulls the views, so later notifications do
     * not reach the removed nodes; it also unregisters the left-corner panel.
     */
    private void unregisterObserver() {
        NotificationCenter.getInstance().removeObserver(WXUIControler.SHOWDIALOG, _showDialog);
        NotificationCenter.getInstance().removeObserver(WXUIControler.HIDEDIALOG, _hideDialog);
        NotificationCenter.getInstance().removeObserver("eventChooseStage", _observer);
        _weaponPage.unregisterObserver();
        _heroPage.unRegisterObserver();
        _leftCornerPanel.unregisterObserver();
        _countryView.unregisterObserver();
        _activityView.unRegisterObserver();
    }

    /**
     * Unregisters first because the observers dereference the views nulled below. Each node is
     * removed from the UI root and its reference cleared; then shared dialogs, inventory views,
     * tutorial and city resources are released, and the tech atlas is unloaded if this scene
     * loaded it.
     */
    @Override
    protected void onUnload() {
        unregisterObserver();
        _worldView.removeSelf();
        _worldView = null;
        _countryView.removeSelf();
        _countryView = null;
        _weaponNode.removeSelf();
        _weaponNode = null;
        _weaponPage = null;

        if (_techNode != null) {
            _techNode.removeSelf();
            _techNode = null;
            _techPage = null;
        }

        if (_heroNode != null) {
            _heroNode.removeSelf();
            _heroNode = null;
            _heroPage = null;
        }

        if (_activityView != null) {
            _activityView.removeSelf();
            _activityView = null;
        }
        _background.removeSelf();
        _background = null;
        _leftCornerPanel.removeSelf();
        _leftCornerPanel = null;
        WXDialogControl.getInstance().Destroy();
        WXInventoryController.destroyInventroyView();
        WXInventoryController.destroyRandomBox();
        WXWorldController.destroyDialogs();
        WXTutorialController.destroyTutorialView();
        WXCityView.unloadManualResource();
        if (_manualTechRes != null) {
            WXSceneController.getInstance().unloadRes(_manualTechRes);
            Debug.err("unload manual tech resource");
            _manualTechRes = null;
        }
        // Requests a collection after dropping the view references; the runtime may ignore the
        // request.
        System.gc();
    }

    /**
     * Observers are fields so the same instances reach both addObserver and removeObserver.
     */
    private ShowDialogObserver _showDialog = new ShowDialogObserver();
    private HideDialogObserver _hideDialog = new HideDialogObserver();
    private ChooseObserver _observer = new ChooseObserver();

    /**
     * Hides the map, country, weapon and tech views while a dialog is open, leaving the flags
     * unchanged so the current view can be restored.
     */
    public class ShowDialogObserver implements IObserver {

        @Override
        public void onTrigger(Object... objs) {
            _countryView.setVisible(false);
            _worldView.setVisible(false);
            _weaponNode.setVisible(false);
            if (_techNode != null) {
                _techNode.setVisible(false);
            }
        }
    }

    /**
     * Restores one view in priority order world, weapon, tech, then country, following the flags
     * kept by the show methods; the weapon and tech pages are also shown again.
     */
    public class HideDialogObserver implements IObserver {

        @Override
        public void onTrigger(Object... objs) {
            if (_isWorldShow) {
                _worldView.setVisible(true);
            } else if (_isWeaponShow) {
                _weaponNode.setVisible(true);
                _weaponPage.showSelf();
            } else if (_isTechShow) {
                _techNode.setVisible(true);
                _techPage.showSelf();
            } else {
                _countryView.setVisible(true);
            }
        }
    }

    /**
     * Handles eventChooseStage: objs[0] must be an Integer stage level and objs[1] the stage's
     * GameNode2D, or the casts throw. The level becomes the battle stage and the node is passed to
     * the country view's selectStage.
     */
    public class ChooseObserver implements IObserver {

        @Override
        public void onTrigger(Object... objs) {
            int level = ((Integer) objs[0]).intValue();
            GameNode2D node = (GameNode2D) objs[1];
            WXBattleController.setStageLevel(level);
            _countryView.selectStage(node);
        }
    }
}
