/*
 * Shows a mail page inside the menu, listing friend mails and system mails in one WXEmailView
 * attached to the given layer. The view is filled once, when the page is built, from the static
 * lists in WXEmailsControl. Friend entries take their picture and name from the
 * RankInfo.friendRank entry whose openId equals the mail's sender. While the observer is
 * registered, each "UserUpdateEmails" notification clears both lists and rebuilds them from the
 * current data. WXMenuController drives the page through onShow and onHide, while showSelf and
 * hideSelf only toggle visibility.
 */
package com.evrario.gnz.wechat.ui.menu.email;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.email.WXEmailItem;
import com.evrario.gnz.wechat.ui.email.WXEmailView;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;

public class MenuEmailPage implements WXMenuController.IMenuPage
{
    private BaseNode2D _layer;
    private WXLeftCornerPanel _leftCorner;
    private WXEmailView _emailView;
    
    public MenuEmailPage(BaseNode2D layer, WXLeftCornerPanel leftCorner)
    {
        this._layer = layer;
        this._leftCorner = leftCorner;
        
        // The view is built and filled here, so it holds whatever mail lists exist at construction
        // time until an update notification arrives.
        this.createEmailView();
    }

    @Override
    public void onShow(final WXMenuController.Page from)
    {
        // The mask goes up at once, while showing the view and lifting the mask are handed to the
        // layer as TimeRunners.
        WXLoadingMaskControl.getInstance().showMask();
        
        this._layer.excute(new BaseNode2D.TimeRunner(300, new Runnable()
        {
            @Override
            public void run()
            {
                _emailView.show();
            }
        }));
        
        // This runner gets 600, against 300 for the show runner above, so the mask is the later of
        // the two scheduled actions.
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
        this._emailView.hide();
    }

    private void createEmailView()
    {
        this._emailView = new WXEmailView();
        this._layer.addChild(this._emailView);
        
        // For each friend mail, every rank entry is scanned and the last one whose openId matches
        // the sender wins; with ranks [A, B] and sender B, B's figureUrl and nickName are used,
        // and with no match imageURL and name stay unset.
        for(int i = 0; i < WXEmailsControl.friendsEmails.size(); ++i)
        {
            WXEmailItem email = new WXEmailItem();
            for(int j = 0;j < RankInfo.friendRank.size();j++)
            	{
	            	if(RankInfo.friendRank.get(j).openId.equals(WXEmailsControl.friendsEmails.get(i).sender))
	            	{
	            		email.imageURL = RankInfo.friendRank.get(j).figureUrl;
	            		email.name = RankInfo.friendRank.get(j).nickName;
	            	}
            	}
            email.giftType = WXEmailsControl.friendsEmails.get(i).itemId1;
            email.giftCount =  WXEmailsControl.friendsEmails.get(i).itemCount1;
            email.title = "hello" ;
            email.id = WXEmailsControl.friendsEmails.get(i).id;
            this._emailView.addEmail(WXEmailView.EmailType.friend, email);
        }
        
        // System mails carry only their content and id.
        for(int i = 0; i < WXEmailsControl.systemEmails.size(); ++i)
        {
            WXEmailItem email = new WXEmailItem();
            email.content = WXEmailsControl.systemEmails.get(i).content;
            email.id = WXEmailsControl.systemEmails.get(i).id;
            this._emailView.addEmail(WXEmailView.EmailType.system, email);
        }
    }

    @Override
    public void showSelf()
    {
        // Unlike onShow and onHide, which call the view's show and hide, these only flip
        // visibility.
        this._emailView.setVisible(true);
    }

    @Override
    public void hideSelf()
    {
        this._emailView.setVisible(false);
    }
    /**
     * A single observer instance is kept so that unregisterObserver removes the same object that
     * registerObserver added.
     */
    private UpdateEmailsIObserver _updateEmailsIObserver = new UpdateEmailsIObserver();
    private class UpdateEmailsIObserver implements NotificationCenter.IObserver
    {

        @Override
        public void onTrigger(Object... objs)
        {
        		// Both lists are emptied first so that repeated notifications rebuild the entries
        		// rather than append duplicates.
        		_emailView.clearEamil(WXEmailView.EmailType.friend);
        		_emailView.clearEamil(WXEmailView.EmailType.system);
        		 for(int i = 0; i < WXEmailsControl.friendsEmails.size(); ++i)
        	        {
        	        	WXEmailItem email = new WXEmailItem();
        	        	for(int j = 0;j < RankInfo.friendRank.size();j++)
        	        	{
        		            	if(RankInfo.friendRank.get(j).openId.equals(WXEmailsControl.friendsEmails.get(i).sender))
        		            	{
        		            		email.imageURL = RankInfo.friendRank.get(j).figureUrl;
        		            		email.name = RankInfo.friendRank.get(j).nickName;
        		            	}
        	        	}
        	            email.giftType = WXEmailsControl.friendsEmails.get(i).itemId1;
        	            email.giftCount =  WXEmailsControl.friendsEmails.get(i).itemCount1;
        	            email.title = "hello" ;
        	            // Friend mails rebuilt here also receive their content.
        	            email.content = WXEmailsControl.friendsEmails.get(i).content;
        	            email.id = WXEmailsControl.friendsEmails.get(i).id;
        	            _emailView.addEmail(WXEmailView.EmailType.friend, email);
        	        }
        	        
        	        for(int i = 0; i < WXEmailsControl.systemEmails.size(); ++i)
        	        {
        	        	WXEmailItem email = new WXEmailItem();
        	            email.content = WXEmailsControl.systemEmails.get(i).content;
        	            email.id = WXEmailsControl.systemEmails.get(i).id;
        	            _emailView.addEmail(WXEmailView.EmailType.system, email);
        	        }
        }
        
    }
    /**
     * Pairs with unregisterObserver under the same "UserUpdateEmails" key; the page receives
     * updates only between the two calls.
     */
    public void registerObserver()
    {
        NotificationCenter.getInstance().addObserver("UserUpdateEmails",
                this._updateEmailsIObserver);
    }
    public void unregisterObserver() {
        NotificationCenter.getInstance().removeObserver("UserUpdateEmails",
                this._updateEmailsIObserver);
    }
}
