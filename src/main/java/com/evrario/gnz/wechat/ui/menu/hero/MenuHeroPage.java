/*
 * Shows a hero page where the player browses roles, switches to an owned role and buys one locked
 * role. A WXNewRoleView is built from WXGameData.heroSetting and kept hidden until the menu shows
 * the page. Its listener turns a selected index into a RoleName and updates the current hero or
 * starts a diamond purchase. A "heroTrain" observer, active between registerObserver and
 * unRegisterObserver, unlocks and refreshes the trained role and plays a level-up effect. The back
 * key plays a click and returns to the previous menu page.
 */
package com.evrario.gnz.wechat.ui.menu.hero;

import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.role.WXNewRoleView;
import com.evrario.gnz.wechat.ui.role.control.WXHeroController;

public class MenuHeroPage implements WXMenuController.IMenuPage
{
    private WXLeftCornerPanel _leftCorner;
    private BaseNode2D _layer;

    private WXNewRoleView _roleView;

    public MenuHeroPage(BaseNode2D layer, WXLeftCornerPanel leftCorner)
    {
        this._layer = layer;
        this._leftCorner = leftCorner;

        this.createRoleView();
        
        // Returning true reports the back key as handled after moving the menu back.
        this._roleView.getNode().registeKeybackListener(new FkeybackListener(){

			@Override
			public boolean onKeyBack()
			{
				Audios.soundClick.play();
				WXMenuController.getInstance().back();
				return true;
			}
		
	     });
    }
    
    public BaseNode2D getNode()
    {
        return _layer;
    }
    
    public WXNewRoleView getRoleView()
    {
        return _roleView;
    }

    @Override
    public void onShow(final WXMenuController.Page from)
    {
        // The view position is reset before the mask and the delayed show, so each visit starts
        // from the same place.
        this._roleView.resetViewPosition();
        
        WXLoadingMaskControl.getInstance().showMask();
    
        // This show runner gets 300, against 600 for the mask-hiding runner below.
        this._layer.excute(new BaseNode2D.TimeRunner(300, new Runnable()
        {
            @Override
            public void run()
            {
                _roleView.show();
            }
        }));
        
        this._layer.excute(new BaseNode2D.TimeRunner(600, new Runnable()
        {
            @Override
            public void run()
            {
                WXLoadingMaskControl.getInstance().hideMask();
            }
        }));
        this._leftCorner.setMode(WXLeftCornerPanel.Mode.Back);
    }

    @Override
    public void onHide(final WXMenuController.Page to)
    {
        this._roleView.hide();
    }
    
    @Override
    public void showSelf()
    {
        // Only visibility changes here; show and hide are left to onShow and onHide.
        this._roleView.getNode().setVisible(true);
    }
   
    @Override
    public void hideSelf()
    {
        this._roleView.getNode().setVisible(false);
    }
    
    /**
     * One shared instance lets add and remove refer to the same observer.
     */
    private TrainObserver _trainObserver = new TrainObserver();

    public void registerObserver()
    {
        NotificationCenter.getInstance().addObserver("heroTrain", this._trainObserver);
    }
    
    public void unRegisterObserver()
    {
        NotificationCenter.getInstance().removeObserver("heroTrain", this._trainObserver);
    }
    
    public class TrainObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
            // The first argument must be a RoleSetting; an empty call or another type throws.
            RoleSetting role = (RoleSetting)objs[0];
            Audios.soundLevelUp.play();
            
            // The role is unlocked before the view is refreshed with it, then the property view
            // plays the level-up animation.
            _roleView.unlockRole(WXGameData.heroSetting,role.getRoleName());
            _roleView.refreshRoleView(role);
            _roleView.getRolePropertyView().playLevelUpAnimation();
        }
    }
    
    private void createRoleView()
    {
        this._roleView = new WXNewRoleView();
        this._layer.addChild(this._roleView.getNode());

        // The view is hidden before setup, so it stays invisible until the menu shows this page.
        this.hideSelf();

        this._roleView.setup(WXGameData.heroSetting);
        this._roleView.setListener(new WXNewRoleView.RoleViewListener()
        {
            @Override
            public void onRoleSelected(int roleIndex)
            {
                // roleIndex is used as a RoleName ordinal; an index outside values() throws.
                RoleName roleName = RoleName.values()[roleIndex];
                RoleSetting role = WXGameData.heroSetting.getRole(roleName);
                
                // Only an owned role becomes current, switches the hero and broadcasts
                // "roleInfoUpdate"; a locked role is still shown through refreshRoleView.
                if(WXGameData.heroSetting.idIsContains(roleName.getID()))
                {
                    WXGameData.heroSetting.setCurrentRole(roleName);
                    WXHeroController.changeHero();
                    NotificationCenter.getInstance().notifyEvent("roleInfoUpdate");
                }
                _roleView.refreshRoleView(role);
            }
            
            @Override
            public void onClickBuy(int roleIndex)
            {
                RoleName roleName = RoleName.values()[roleIndex];
                WXGameData.heroSetting.getRole(roleName);
                
                // Only the role with ID 3, while not yet owned, starts a purchase; every other
                // role does nothing here.
                if(roleName.getID() == 3 && !WXGameData.heroSetting.idIsContains(roleName.getID()))
                {
                    // With 499 diamonds the shortage dialog opens; with 500 or more the purchase
                    // request is sent.
                    if(WXGameData.userSetting.getDiamonds() < 500)
                    {
                        WXDialogControl.getInstance().showSmallTextDialog("钻石不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener()
                        {
                            
							@Override
							public void onClickClose() {
								WXDialogControl.getInstance().hideSmallTextDialog();

							}

							// The back button closes the dialog and opens the bank on the Diamond
							// tab.
							@Override
							public void onClickBack() {
								 WXDialogControl.getInstance().hideSmallTextDialog();
								 UserController.showBank(RewardType.Diamond);
							}
                        });
                       
                    }
                    else
                    {
                    	// Only the request is sent here; nothing in this method unlocks the role.
                    	NetUtil.buyItem(3, 1,4);
                    }
                }
            }
        });
    }
}
