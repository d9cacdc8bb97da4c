/*
 * Builds a pop-up mailbox panel with three tabbed mail lists (friend, system, activity), a close
 * button, a receive-all button and a content view for a single mail. All visible parts hang off an
 * inner node returned by getNode(), so the open animation scales the panel while the full-screen
 * black mask, added to the view itself, stays unscaled. Tabs and lists are kept in two maps keyed
 * by EmailType, and showEmail swaps which pair is highlighted and shown, tracking the choice in
 * _selectedType. The receive-all callback reads results left in WXOpenMailControl's static fields,
 * plays reward animations, zeroes the shared mail counters and empties the friend and system
 * lists.
 */
package com.evrario.gnz.wechat.ui.email;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.network.WXOpenMailControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.coinanimation.WXAllAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXWeapsAnimation;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Panel node that owns the mailbox UI; it starts hidden and is opened with show().
 */
public class WXEmailView extends BaseNode2D
{
	/**
	 * Optional callback told when the panel hides; it stays null until setTouchListener is called.
	 */
	private IWXEmailListener _touchListener;
	
	private HashMap<EmailType, WXEmailList> _emailListMap = new HashMap<EmailType, WXEmailList>();
	private HashMap<EmailType,WXCommonTab> _emailTabMap = new HashMap<EmailType,WXCommonTab>();
	/**
	 * Starts as none, which has no tab or list in the maps, so the first showEmail finds nothing
	 * to deselect.
	 */
	private EmailType _selectedType = EmailType.none;
	
	private GameNode2D _parentNode;
	private Sprite2D   _selectedbg;
	private Sprite2D _receiveAllButton; 
    private  BlackMask _bottomMask;
    private GameNode2D _mask;
    private WXEmailContentView _contentView;
    /**
     * Order matters: the bottom mask is added before the inner node so it comes first in the child
     * order, and the lists are created before their tabs.
     */
    public WXEmailView()
    {    	
    	createBottomMask();
    	_parentNode = new GameNode2D();
    	addChild(_parentNode);
    	createBg();

    	createClose();
    	    	
    	createEmailList(EmailType.friend);
    	createEmailList(EmailType.system);
    	createEmailList(EmailType.activity);  
    	
    	createEmailTab(EmailType.friend,"wx_inventory_tabhighl", "wx_inventory_tabnormal",-210,170,"wx_newemail_friendtab");
    	createEmailTab(EmailType.system,"wx_inventory_tabhighl", "wx_inventory_tabnormal",-50,170,"wx_newemail_systemtab");
    	createEmailTab(EmailType.activity,"wx_inventory_tabhighl", "wx_inventory_tabnormal",110,170,"wx_newemail_activitytab");
    	
    	
    	createReceiveAllBt();
    	_contentView = createContentView();
    	setup();
    	setVisible(false);
    	// The back key plays the click sound, closes the panel like the close button, and returns
    	// true to the engine.
    	registeKeybackListener(new FkeybackListener()
        {
            @Override
            public boolean onKeyBack()
            {
            	Audios.soundClick.play();
            	hide();
                return true;
            }
        });
    	
    }

	/**
	 * Full-screen black layer behind the panel that intercepts touches while the mailbox is open;
	 * show() and hide() toggle it.
	 */
	private void createBottomMask() 
	{
		_bottomMask = new BlackMask();
		addChild(_bottomMask);
		_bottomMask.setVisible(false);
		_bottomMask.setIntercept(true);
	}

	private void setup()
    {
    	_contentView.hide();
    }
    
    /**
     * Mail for a type with no list, such as none, is dropped because the map lookup returns null.
     */
    public void addEmail(EmailType emailType,WXEmailItem item)
    {
    	WXEmailList emailList = _emailListMap.get(emailType);
    	if(emailList != null)
    	{
    		emailList.addEmail(item,emailType);
    	}
    }
    
    /**
     * Removes every mail from the list of the given type; an unknown type does nothing.
     */
    public void clearEamil(EmailType type)
    {
    	WXEmailList emailList = _emailListMap.get(type);
    	if(emailList != null)
    	{
    		emailList.removeAllEmails();
    	}
    }
    
    private void createClose()
    {
    	Sprite2D close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1f, new FClickListener() {
			
			@Override
			public void onClick(float x, float y) {
				Audios.new_soundLeftButtonClose.play();
				hide();
			}
		});
    	getNode().addChild(close);
    	close.move(308,227);
    }
        
    /**
     * Does nothing when the type is already selected, so repeated taps on the same tab do not
     * shift it twice.
     */
    public  void showEmail(EmailType type)
    {
    	if(_selectedType != type)
    	{
    		// lower the previous tab back into place while its title and icon stay put
    		WXCommonTab currentTab = _emailTabMap.get(_selectedType);
    		if(currentTab != null)
    		{
    			currentTab.unselect();
    			currentTab.move(0, 10);
    			currentTab.childByIndex(0).move(0, -10);
    			currentTab.childByIndex(1).move(0, -10);
    		}
    		
    		// Hides the old list before the new one is shown, so only one list is visible at a
    		// time.
    		WXEmailList currentList = _emailListMap.get(_selectedType);
    		if(currentList != null )
    		{
    			currentList.hide();
    		}
    		
    		// The new tab is shifted by -10 on y while its first two children move +10, so the
    		// labels keep their screen position while the tab background moves.
    		WXCommonTab showTab = _emailTabMap.get(type);
    		if(showTab != null)
    		{
    			showTab.select();
    			showTab.move(0, -10);
    			showTab.childByIndex(0).move(0, 10);
    			showTab.childByIndex(1).move(0, 10);
    		}
    		
    		WXEmailList showList = _emailListMap.get(type);
    		if(showList != null)
    		{
    			showList.show();
    		}
    		
    		_selectedType = type;
    	}
    }
    
    /**
     * Shows one mail in the content view, hides the current list and the receive-all button, and
     * shows the dimming mask; closeEmail reverses each step.
     */
    private  void openEmail(WXEmailItem email)
    {
    	_contentView.show(email);
    	if(getCurrentList() != null)
    	{
    		getCurrentList().hide();
    	}
    	_receiveAllButton.setVisible(false);
    	_mask.setVisible(true);
    }
    
    private void closeEmail()
    {
    	_contentView.hide();
    	if(getCurrentList() != null)
    	{
    		getCurrentList().show();
    	}
    	_receiveAllButton.setVisible(true);
    	_mask.setVisible(false);

    }
    
    /**
     * Returns null while _selectedType is none.
     */
    private WXEmailList getCurrentList()
    {
    	return _emailListMap.get(_selectedType);
    }
    
    private void createBg()
    {
    	Sprite2D _bg=new Sprite2D(WXResourcesManager.get("wx_inventory_bg"));
    	getNode().addChild(_bg);
    	_bg.move(0,30);
    	
    	Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_newemail_title"));
    	getNode().addChild(title);
    	title.move(0, 220);
    	
    	NativeTextSprite amount=new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(amount);
		// Fixed notice about the mailbox size limit and how long mails are kept.
		amount.setText("邮箱最多显示30封邮件，邮件保存7天");
		amount.move(-50,-180);
    }
    
    private void createMask()
    {
    	_mask = new GameNode2D();
    	_mask.setIntercept(true);
    	addChild(_mask);
    	// 854 by 480 full-screen size, dimmed with black at 0.3 alpha.
    	_mask.setSize(854, 480);
    	_mask.setRGBA(0, 0, 0,0.3f);
    	_mask.setVisible(false);
    }
    
    private WXEmailContentView createContentView()
    {
    	WXEmailContentView contentView = new WXEmailContentView();
    	getNode().addChild(contentView.getNode());
    	contentView.getNode().move(0, -5);
    	contentView.hide();
    	return contentView;
    }
    
    /**
     * Each list is attached to the inner node, set up and then hidden; showEmail decides which one
     * is visible.
     */
    private WXEmailList createEmailList(EmailType emailType)
    {
    	WXEmailList emailList = new WXEmailList();
    	getNode().addChild(emailList.getNode());
    	emailList.getNode().move(0,5);
    	emailList.setup();
        _emailListMap.put(emailType, emailList);
    	emailList.hide();
    	return emailList;
    }
    
    /**
     * The tab remembers its type, and a click routes back through showEmail with that type.
     */
    private WXCommonTab createEmailTab(final EmailType emailType,String selectedImage, String unselectedImage,float moveX , float moveY,String titlename)
    {
    	final WXCommonTab tab = new WXCommonTab(selectedImage,unselectedImage,emailType);
    	getNode().addChild(tab);
    	tab.move(moveX,moveY);
    	tab.unselect();
    	tab.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y) {
				Audios.new_soundNormalChange.play();
				showEmail(emailType);
			}
			
		});
    	_emailTabMap.put(emailType, tab);
    	
    	// Sets the badge count for each tab when it is created: friend from emailsCount[1], system
    	// from emailsCount[2], and activity always 0.
    	if(emailType == EmailType.friend)
    	{
    		UserController.setFriendEmailsCount(WXGameData.emailsCount[1]);
    	}else if(emailType == EmailType.system)
    	{
    		UserController.setSystemEmailsCount(WXGameData.emailsCount[2]);
    	}else {
			UserController.setActivityEmailsCount(0);
		}
    	Sprite2D title = new Sprite2D(WXResourcesManager.get(titlename));
    	// The title image is added with z-order 100 so it draws above the tab background.
    	tab.addChild(title,100);
    	return tab;
    }
    
    private void createReceiveAllBt()
    {
    	_receiveAllButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_newemail_getall"), 1.2f, new FClickListener() {
			
			@Override
			public void onClick(float x, float y) {
			
				Audios.soundClick.play();
			// On completion, the callback reads the gold, diamond and item results that
			// WXOpenMailControl stores in static fields.
			WXOpenMailControl.openMail(2,0,new 
					WXOpenMailControl.IOpenMailCalllback() {
					
					@Override
					public void openMailEnd() {
						// Both currencies must be nonzero to use the combined animation; otherwise
						// each nonzero amount gets its own animation. For example, gold 50 and
						// diamond 0 plays only the coin animation.
						if(WXOpenMailControl.gold != 0 && WXOpenMailControl.diamond!=0)
						{
							Audios.new_soundGetGems.play();
							WXAllAnimation  allAnimation=new WXAllAnimation();
							// 427,240 is the midpoint of the 854 by 480 size also given to the
							// mask, and each animation ends 50 units higher on y.
							allAnimation.show(new Point2f(427,240), new Point2f( 427, 290),WXOpenMailControl.gold,WXOpenMailControl.diamond);
						}else{
							if(WXOpenMailControl.gold != 0)
							{
								Audios.new_soundGetGems.play();
								WXCoinsAnimation coin =new WXCoinsAnimation(); 
								coin.show(new Point2f(427,240),new Point2f( 427, 290),WXOpenMailControl.gold);
								
							}
							if(WXOpenMailControl.diamond!=0)
							{
								Audios.new_soundGetGems.play();
								WXGemAnimation gem =new WXGemAnimation();
								gem.show(new Point2f(427,240), new Point2f( 427, 290),WXOpenMailControl.diamond);
							}
							}
						// Zeroes every shared counter before pushing the friend, system and total
						// counts, so all badges read 0 afterwards.
						for(int i = 0;i<WXGameData.emailsCount.length;i++)
						{
							WXGameData.emailsCount[i] = 0;
						}
						showItemsAnimation();
						UserController.setFriendEmailsCount(WXGameData.emailsCount[1]);
						UserController.setSystemEmailsCount(WXGameData.emailsCount[2]);
						UserController.setActivityEmailsCount(0);
						UserController.setAllEmailsCount(WXGameData.emailsCount[0]);
						_emailListMap.get(EmailType.friend).removeAllEmails();
						// The cached friend and system mail collections are cleared together with
						// their on-screen lists.
						WXEmailsControl.friendsEmails.clear();
						WXEmailsControl.systemEmails.clear();
						_emailListMap.get(EmailType.friend).removeAllEmails();
						_emailListMap.get(EmailType.system).removeAllEmails();
					}
				});
          	     	    	     	    	
			}
		});
    	getNode().addChild(_receiveAllButton);
    	_receiveAllButton.move(-200,-185);
    	_receiveAllButton.setIntercept(true);
    }
      /**
       * Each award entry is an Integer array holding an item id at index 0 and an amount at index
       * 1. For example, an entry with amount 3 becomes that item's icon with a "+ 3" label offset
       * by 30,-15.
       */
      private void showItemsAnimation(){
    	  ArrayList<Sprite2D> list =new ArrayList<Sprite2D>();
    	  for(int i = 0;i < WXOpenMailControl.awardItemList.size();i++)
    	  {
    	   Integer[] items =  WXOpenMailControl.awardItemList.get(i);
    	   int id = items[0];
    	   int num = items[1];
    	   WXItemSetting setting = WXGameData.getItemSetting(id);
    	   Sprite2D sprite = new Sprite2D(WXResourcesManager.get(setting.getIconName()));

    	   TextSprite text = Utils.createWXTimeNumSprite();
    	   sprite.addChild(text);
    	   text.setText("+ " +num);
    	   text.move(30,-15);
    	   list.add(sprite);
    	  }
    	  // No animation is created when the award list is empty.
    	  if(list.size() > 0)
    	  {
    	  WXWeapsAnimation weaps = new WXWeapsAnimation();
    	  weaps.show(new Point2f(427,290), new Point2f( 427, 340),list);
    	  }
      }
    /**
     * Brings the panel to the top, shows the bottom mask and always switches to the friend tab. If
     * another tab was left selected, it is swapped back.
     */
    public void show()
    {
    	moveTop();
    	setVisible(true);
    	_bottomMask.setVisible(true);
    	_bottomMask.prepare();
    	showEmail(EmailType.friend);
    	// Five durations cover the five steps between the six scale keys. For example, the first
    	// step grows the panel from 0.7 to 1.05 over 110, then it settles toward 1.
    	int[] duration = new int[]{110,65,70,80,90};
    	Animation.getInstance().executeScaleByDuration(getNode(),duration,new float[]{0.7f,1.05f,0.98f,1,0.99f,1});
    }
    
    /**
     * Hides the panel and its mask first, then notifies the listener if one is set.
     */
    public void hide()
    {
    	setVisible(false);
    	_bottomMask.setVisible(false);
    	if(_touchListener != null)
    	{
    		_touchListener.onHide();
    	}
    }
    

    
    /**
     * Inner node that holds all panel content and is the target of the open animation.
     */
    public GameNode2D getNode()
    {
    	return _parentNode;
    }
    
    /**
     * The none value marks that no tab is selected and never has an entry in either map.
     */
    public enum EmailType
    {
    	none,
    	friend,
    	activity,
    	system,
    };
    
    public void setTouchListener(IWXEmailListener listener)
    {
    	_touchListener = listener;
    }
    
    public interface IWXEmailListener
    {
    	public void onHide();   	
    }
    /**
     * Detaches every tab's observer by walking the tab map. The panel stays built, and only the
     * observers are removed.
     */
    public void unregisterObserver(){

    	 Iterator<?> iter = _emailTabMap.entrySet().iterator();  
    	    while (iter.hasNext()) {  
    	        Map.Entry<EmailType,WXCommonTab> entry = (Map.Entry<EmailType, WXCommonTab>) iter.next();  
    	        WXCommonTab val = entry.getValue();  
    	        val.unregisterObserver();
    	    }  
    }
}
