/*
 * Keeps one shared pair of blocking overlays for the UI node: a loading mask with an animated icon
 * and a plain mask node. loadRes must run first, because both nodes are built only after two
 * resource bundles finish loading; until then showLoading attaches nothing. showLoading stamps the
 * current time and attaches the loading mask. The mask's update handler hides the mask and shows a
 * timeout dialog once 90 seconds pass without hideLoading clearing that stamp.
 */
package com.evrario.gnz.wechat.ui.loading;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

public class WXLoadingMaskControl {
	private GameNode2D _loadingMask;
	private GameNode2D _maskNode;
    private boolean _hadRes = false;
	// 断网检测
	private long netWorkTime = 0;
	/**
	 * Static, so the shown flag is shared across instances, unlike the node fields; it keeps the
	 * mask from being attached or detached twice.
	 */
	private static boolean _isLoadmaskShow = false;
	
    private static WXLoadingMaskControl _instance = null;
    
    public static WXLoadingMaskControl getInstance()
    {
    	if(_instance == null)
    		_instance = new WXLoadingMaskControl();
    	
    	return _instance;
    }

    
    public void loadRes(final Runnable listener){
        // Once both bundles have loaded, later calls skip loading and run the listener at once.
        if(_hadRes){
        	listener.run();
        } else {
        	WXSceneController.getInstance().loadRes(new WXDrawableRes(R.drawable.wx_loading_circle, "wx_loading_circle.json", 0.8339844f, 0.8333333f), new Runnable() {
                @Override
                public void run() {
                	// Nested so the second bundle starts only after the first has loaded, and the
                	// nodes are built and the flag set only after both complete.
                	WXSceneController.getInstance().loadRes(new WXDrawableRes(R.drawable.wx_newcommon, "wx_newcommon.json", 0.8339844f, 0.8333333f), new Runnable() {
                        @Override
                        public void run() {
                            createLoadingMask();
                            createMaskNode();
                            _hadRes = true;
                            listener.run();
                        }
                    });
                }
            });
        }
    }

    public void createLoadingMask() {
    	netWorkTime = 0;
    	_loadingMask = new GameNode2D();
        
		AnimitedSprite2D loadingIcon = Utils.createSimpleAnimited(0, 2, "wx_newloading_icon");
		_loadingMask.addChild(loadingIcon);
		loadingIcon.setFrameFrequent(4);
		loadingIcon.setScaleSelf(1.2f);
        
        // The node is sized far beyond its icon and marked intercepting, so the mask's area is
        // much larger than what it draws.
        _loadingMask.setSize(10000, 10000);
        _loadingMask.setIntercept(true);
        this.hideLoading();
        _loadingMask.registeUpdate(new IUpdateHandler() {
			
			@Override
			public void onUpdate() {
				// A zero stamp means hidden or never shown; shown at time t, the dialog fires on
				// the first update after t + 90000 ms, and hideLoading clears the stamp so it
				// fires once per show.
				if(netWorkTime != 0 
						&& System.currentTimeMillis()- netWorkTime > 90000){
					hideLoading();
					WXDialogControl.getInstance().showSmallTextDialog("网络超时，请检查你的网络");
				}

			}
		});
        
        _loadingMask.registeKeybackListener(new FkeybackListener() {
			
			@Override
			public boolean onKeyBack() {
				return true;
			}
		});
    }
    
    private void createMaskNode(){
    	_maskNode = new GameNode2D();
        _maskNode.setSize(10000, 10000);
        _maskNode.setIntercept(true);
    }

    public void showMask(){
    	App.getUINode().addChild(_maskNode);
    }
    
    public void hideMask(){
    	if(_maskNode != null)
    		this._maskNode.removeSelf();
    }
    
    
    public void showLoading() {
    	// The stamp is reset on every call, even when the mask is already up, so repeated calls
    	// restart the 90 second timeout.
    	netWorkTime = System.currentTimeMillis();
    	Debug.err("NetWork Mask Show.");
        // Attaches only when not already shown and only after loadRes has built the mask.
        if (_isLoadmaskShow != true && _loadingMask != null) {
            App.getUINode().addChild(_loadingMask);
            _loadingMask.moveTo(427, 240);
            _isLoadmaskShow = true;
        }
    }

    public void hideLoading() {
        // Cleared even when nothing is shown, so no pending timeout outlives a hide.
        netWorkTime = 0;
        if (_isLoadmaskShow == true && _loadingMask != null) {
            this._loadingMask.removeSelf();
            _isLoadmaskShow = false;
            Debug.err("NetWork Mask Hide.");
        }
    }

    public boolean isShownLoadingMask() {
        return _isLoadmaskShow;
    }

}
