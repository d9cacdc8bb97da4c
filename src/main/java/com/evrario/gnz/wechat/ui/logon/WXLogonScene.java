/*
 * Drives the logon screen: it declares the textures and audio to load, then attaches a WXLogonView
 * to the UI root and wires its back key and buttons. Building the view already starts logon, so
 * the listeners are attached afterwards. On unload it tears down dialogs, the view's
 * "qq_logon_success" observers and the view, and releases the first-page texture while
 * WXLogonControl.hasUnloadFirstPage is false.
 */
package com.evrario.gnz.wechat.ui.logon;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.resource.AudiosRes;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.network.WXNetworkCenter;
import com.evrario.gnz.wechat.resources.ResourceSetting;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXLogonScene extends WXSceneController.AbsScene {
    private WXLogonView _view;

    public WXLogonScene() {
        super();
    }

    @Override
    protected ResourceSetting onGenerateResourcesSetting(final WXSceneController.BundleData data) {
        final ResourceSetting setting = new ResourceSetting();
        // The first-page atlas is requested only while hasUnloadFirstPage is true; the logon
        // button atlas, the shared newcommon atlas and all audio resources are requested on every
        // load.
        if (WXLogonControl.hasUnloadFirstPage == true) {
            setting.addResources(new WXDrawableRes(R.drawable.wx_first_page,
                    "wx_first_page.json",
                    0.8339844F, 0.8333333F));
        }
        setting.addResources(new WXDrawableRes(R.drawable.wx_logon_button,
                "wx_logon_button.json",
                0.8339844F, 0.8333333F));
        setting.addResources(new WXDrawableRes(R.drawable.wx_newcommon,
                "wx_newcommon.json",
                0.8339844F, 0.8333333F));

        setting.addResources(AudiosRes.getAllAudioRes());

        return setting;
    }

    @Override
    protected void onLoad(final WXSceneController.BundleData data) {
        // Reads the audio configuration before any click handler below can play Audios.soundClick.
        Audios.readAudioConfig();

        _view = new WXLogonView();
        App.getUINode().addChild(_view);

        // The back key on this screen quits the app: the activity is finished and the process
        // exits, and returning true marks the key as handled.
        _view.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                GameActivity.INSTANCE.finish();
                System.exit(0);
                return true;
            }
        });

        // The null checks cover a view whose buttons were not created; this click repeats the
        // online logon that WXLogonView starts when no local account is found.
        if (_view.getLogonButton() != null) {
            _view.getLogonButton().registeClickListener(new FClickListener() {
                @Override
                public void onClick(float x, float y) {
                    Audios.soundClick.play();
                    WXGameData.isOnline = true;
                    WXNetworkCenter.getInstance().gameLogon();
                }
            });
        }

        // This button switches to offline play: the Loading scene is shown with Menu as its
        // target, and the logon scene is not unloaded first.
        if (_view.getWXButton() != null) {
            _view.getWXButton().registeClickListener(new FClickListener() {
                @Override
                public void onClick(float x, float y) {
                    WXGameData.isOnline = false;

                    final WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                    op.putUserData("scene", WXSceneController.SceneType.Menu);
                    op.setUnloadLastScene(false);
                    WXSceneController.getInstance().loadToScene(
                            WXSceneController.SceneType.Loading, op);
                }
            });
        }
    }

    @Override
    protected void onUnload() {
        // Observers of "qq_logon_success" are dropped before the view is removed, so the view's
        // LogonObserver no longer receives events.
        WXDialogControl.getInstance().Destroy();
        NotificationCenter.getInstance().removeObservers("qq_logon_success");
        _view.removeSelf();
        // The arguments mirror the first-page resource declared in onGenerateResourcesSetting;
        // setting the flag afterwards stops later unloads from releasing it again.
        if (WXLogonControl.hasUnloadFirstPage == false) {
            WXSceneController.getInstance().unloadRes(
                    new WXDrawableRes(R.drawable.wx_first_page,
                            "wx_first_page.json",
                            0.8339844F,
                            0.8333333F));
            WXLogonControl.hasUnloadFirstPage = true;
        }
        // Requests garbage collection once the view and textures have been released.
        System.gc();
    }
}
