/*
 * Builds a modal rewards popup with three tabs: login rewards, activity rewards and pay items.
 * Each tab switches a scrolling list. The constructor builds the layers in order, fills the login
 * and activity lists and publishes the red-point state. Tab selection, the lists and several
 * sprites are static, so showActivity and freshByType work without an instance. That static state
 * is shared and overwritten by every instance. Observers registered through NotificationCenter let
 * other code reopen the view, refresh the level-award card or rebuild the activity list. Each such
 * event also re-broadcasts the red points computed from the static flag arrays.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;
import com.tencent.tmgp.bjsj2.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class WXActivityView extends BaseNode2D {
	
	
	/**
	 * NULL means no tab has been chosen yet; show() turns it into LOGIN, and neither map ever
	 * holds a NULL key, so lookups for it return null.
	 */
	public static enum ActivityType {
		NULL,PAY, LOGIN, ACTIVITE
	}
	
	private UpdateLevelAwardObserver _updateLevelAwardObserver=new UpdateLevelAwardObserver();
	private OpenActivityViewObserver _openActivityViewObserver=new OpenActivityViewObserver();
	private RefreshActiveInfoListObserver _refreshActiveInfoListObserver=new RefreshActiveInfoListObserver();

	
	/**
	 * Static, so each new view replaces the entries of the previous one; showActivity reads these
	 * maps rather than instance fields.
	 */
	private static HashMap<ActivityType, WXCommonTab> _tabMap = new HashMap<ActivityType, WXCommonTab>();
	private static HashMap<ActivityType, WXList> _listMap = new HashMap<ActivityType, WXList>();
	/**
	 * Kept across hide/show so reopening returns to the last tab; registerObserver and
	 * unRegisterObserver reset it to NULL.
	 */
	private static ActivityType _selectedType = ActivityType.NULL;
	
	/**
	 * Index 0 is the login-reward red point, set by createListInfo; index 1 is the activity red
	 * point, derived from activeFlag by rushRedPoint.
	 */
	public static boolean[] redpointState=new boolean[2];
	/**
	 * Any true entry lights the activity red point; this class writes only index 0 (new-player
	 * card shown) and index 3 (cleared when the level stat is 80).
	 */
	public static boolean[] activeFlag=new boolean[4];
	
	private IWXActivityListener _touchListener;
	private WXActivityNewPlayerAward _playerAward;
	private WXActivityMonthCardAward _monthCardAward;
	private WXActivityHpAward _hpAward;
	private WXActivityLevelAward _levelAward;
	private static Sprite2D _loginTextView;
	private static NativeTextSprite _loginText;
	private GameNode2D _mask;
	private BlackMask _bottomMask;
	private static Sprite2D _smallBg;
	private static Sprite2D _smallBg1;
	public interface IWXActivityListener {
		public void onHide();
	}
	
	/**
	 * Holds all panel content so show() can scale and position it as one; the bottom mask is added
	 * to the view itself and stays unscaled.
	 */
	private GameNode2D _pNode;

	private GameNode2D getNode() {
		return _pNode;
	}
	
	/**
	 * createListInfo must run before showActivity can be called, because it creates the static
	 * login label sprites that showActivity toggles.
	 */
	public WXActivityView() {
		createBottomMask();
		_pNode = new GameNode2D();
		addChild(_pNode);
		
		createBg();
		createTitle();
		createClose();

		createActivityList(ActivityType.LOGIN);
		createActivityList(ActivityType.ACTIVITE);
		
		createTab(ActivityType.PAY, "wx_inventory_tabhighl",
				"wx_inventory_tabnormal", 110, 170,"wx_activity_actitve_title");
		createTab(
				ActivityType.LOGIN,
				"wx_inventory_tabhighl",
				"wx_inventory_tabnormal",
				-210, 170,"wx_activity_login_title");
		createTab(
				ActivityType.ACTIVITE,
				"wx_inventory_tabhighl",
				"wx_inventory_tabnormal",
				-50, 170,"wx_activity_everyday_title");

		// Starts hidden; show() or showByType() makes it visible.
		setVisible(false);
		
		createListInfo();
		
		refreshActiveInfoList();
		rushRedPoint();

		// The back key hides the native webview as the close button does, and returning true marks
		// the key as handled.
		registeKeybackListener(new FkeybackListener()
		{
			@Override
			public boolean onKeyBack()
			{
				GameActivity.INSTANCE.setInVisibleWebview();
				hide();
				return true;
			}
		});;
	}
	
	/**
	 * Full-screen dim layer behind the panel, marked as intercepting and shown only while the
	 * panel is open.
	 */
	private void createBottomMask(){
		_bottomMask=new BlackMask();
		addChild(_bottomMask);
		_bottomMask.setVisible(false);
		_bottomMask.setIntercept(true);
	}
	
	/**
	 * _smallBg backs the ACTIVITE and PAY tabs and _smallBg1 backs LOGIN; both start hidden until
	 * showActivity chooses one.
	 */
	private void createBg() {
		Sprite2D _bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg1"));
		getNode().addChild(_bg);
		_bg.move(0, 30);
		
		_smallBg=new Sprite2D(WXResourcesManager.get("wx_activty_showitem_bg1"));
		_bg.addChild(_smallBg);
		_smallBg.move(0, -50);
		_smallBg.setVisible(false);
		
		_smallBg1=new Sprite2D(WXResourcesManager.get("wx_common_small_blackbg"));
		_bg.addChild(_smallBg1);
		_smallBg1.move(0, -40);
		_smallBg1.setVisible(false);
	}
	
	private void createTitle(){
		Sprite2D _bg = new Sprite2D(WXResourcesManager.get("wx_activity_title"));
		getNode().addChild(_bg);
		_bg.move(0, 220);
	}

	private void createClose() {
		Sprite2D close = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener() {

					@Override
					public void onClick(final float tmpPrevX, final float tmpPrevY) {
						GameActivity.INSTANCE.setInVisibleWebview();
						Audios.new_soundUpButtonClose.play();
						hide();
					}
				});
		getNode().addChild(close);
		close.move(309, 226);
	}

	private void createMask() {
		_mask = new GameNode2D();
		_mask.setIntercept(true);
		addChild(_mask);
		_mask.setSize(854, 480);
		_mask.setRGBA(0, 0, 0, 0.3f);
		_mask.setVisible(false);
	}

	/**
	 * Tabs start unselected; a click plays a sound and routes to showActivity. The title sprite is
	 * added at depth 100 so it draws above the tab images.
	 */
	private WXCommonTab createTab(final ActivityType emailType, String selectedImage,
			String unselectedImage, float moveX, float moveY, String titlename) {
		WXCommonTab tab = new WXCommonTab(selectedImage, unselectedImage, emailType);
		getNode().addChild(tab);
		tab.move(moveX, moveY);
		tab.unselect();
		tab.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float tmpPrevX, float tmpPrevY) {
				Audios.new_soundNormalChange.play();
				showActivity(emailType);
			}
		});
		_tabMap.put(emailType, tab);
		
		Sprite2D title=new Sprite2D(WXResourcesManager.get(titlename));
		tab.addChild(title,100);
		title.scaleSelf(0.8f);
		return tab;
	}

	/**
	 * The LOGIN list is 20 units shorter and sits 5 units higher than the others, leaving room
	 * below it for the login-day counter.
	 */
	private WXList createActivityList(ActivityType type) {
		WXList list = new WXList();
		getNode().addChild(list);
		
		if(type==ActivityType.LOGIN){
			list.setSize(620, 280);
			list.move(0, -10);
		}else{
			list.setSize(620, 300);
			list.move(0, -15);
		}
		
		list.setTouchable(true);
		list.setFixedMode(false);
		list.setOrientation(true);
		list.setVisible(false);
		
		_listMap.put(type, list);
		return list;
	}

	/**
	 * Choosing the current tab again does nothing, except for PAY, which always re-runs so the
	 * webview is shown again. On a PAY re-run the same tab is lowered by 10 and raised by 10, so
	 * its net position is unchanged.
	 */
	public static void showActivity(ActivityType type) {
		if(_selectedType != type || type==ActivityType.PAY){
			// The native webview is hidden for LOGIN and ACTIVITE and shown only for PAY, which
			// never makes its list visible.
			if(type==ActivityType.LOGIN){
				_loginTextView.setVisible(true);
				_loginText.setVisible(true);
				_smallBg.setVisible(false);
				_smallBg1.setVisible(true);
				GameActivity.INSTANCE.setInVisibleWebview();
			}else if(type==ActivityType.ACTIVITE){
				_loginTextView.setVisible(false);
				_loginText.setVisible(false);
				_smallBg.setVisible(true);
				_smallBg1.setVisible(false);
				GameActivity.INSTANCE.setInVisibleWebview();
			}else if(type==ActivityType.PAY){
				_loginTextView.setVisible(false);
				_loginText.setVisible(false);
				_smallBg1.setVisible(false);
				_smallBg.setVisible(true);
				GameActivity.INSTANCE.setVisibleWebview();
			}
			
			// Undo the lift of the previous tab: the tab drops 10 and its first two children rise
			// 10, so they keep their screen position. This is skipped when the previous type is
			// NULL.
			WXCommonTab currentTab = _tabMap.get(_selectedType);
			if (currentTab != null) {
				currentTab.unselect();
				currentTab.move(0, 10);
				currentTab.childByIndex(0).move(0, -10);
				currentTab.childByIndex(1).move(0, -10);
			}
			WXList currentList = _listMap.get(_selectedType);
			if (currentList != null) {
				currentList.setVisible(false);
			}
			// The newly selected tab is raised by 10 and its first two children are lowered to
			// match.
			WXCommonTab showTab = _tabMap.get(type);
			if (showTab != null) {
				showTab.select();
				showTab.move(0, -10);
				showTab.childByIndex(0).move(0, 10);
				showTab.childByIndex(1).move(0, 10);
			}
			WXList showList = _listMap.get(type);
			if (showList != null && type!=ActivityType.PAY) {
				showList.setVisible(true);
				showList.setMask(true);
			}
			
			_selectedType = type;
		}
	}
	
	/**
	 * Rebuilds the login grid, one item per configured day in ascending key order. State 1 marks a
	 * day already claimed. Red point 0 is lit when any unclaimed day is at or below the total days
	 * logged in.
	 */
	public void createListInfo(){
		_listMap.get(ActivityType.LOGIN).removeAll();
		TreeMap<Integer, ActivityLoginSetting>loginMap=WXActivityManager.getInstance().getLoginMap();
		Iterator<Integer> it = loginMap.keySet().iterator();
		int count=0;
		boolean flag=false;
		while (it.hasNext()) {
			int loginday = it.next();
			int state=0;
			if(WXActivityManager.getInstance().isLogin(loginday)){
				state=1;
			}
			if(state==0){
				int nowloginday=WXActivityManager.getInstance().getTotalloginday();
				if(loginday<=nowloginday){
					flag=true;
				}
			}
			
			ActivityLoginSetting setting=loginMap.get(loginday);
			WXActivityLoginItem loginitem=new WXActivityLoginItem();
			_listMap.get(ActivityType.LOGIN).addChild(loginitem);
			loginitem.rushInfo(setting, state);
			
			// Five columns, 120 apart, and rows 92 apart; for example, count 7 gives column 2, row
			// 1, so x = 2*120-235 = 5 and y = 95-92 = 3.
			loginitem.move((count%5)*120-235, 95-(count/5)*92);
			count++;
		}
		if(flag){
			redpointState[0]=true;
		}else{
			redpointState[0]=false;
		}
		
		// The counter label and its text are created here, so they exist only after this method
		// has run.
		_loginTextView=new Sprite2D(WXResourcesManager.get("wx_activity_login_info"));
		getNode().addChild(_loginTextView);
		_loginTextView.move(225, -170);
		
		_loginText=new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(_loginText);
		_loginText.move(268, -185);
		_loginText.setAlign(NativeTextSprite.Align.Middle);
		int nowloginday=WXActivityManager.getInstance().getTotalloginday();
		_loginText.setText(nowloginday+"");
	}
	
	/**
	 * The month-card item always takes the first slot at (-150,105) with product id 250. Charge
	 * tiers fill the following slots in two columns.
	 */
	public static void createPayInfoList(){
		_listMap.get(ActivityType.PAY).removeAll();
		WXActivityPayItem monthCard=new WXActivityPayItem();
		_listMap.get(ActivityType.PAY).addChild(monthCard);
		monthCard.setTitle("月卡礼包");
		monthCard.setPriceText("25元");
		monthCard.setDesc("连续30天每天可领取120钻");
		monthCard.setIcon("wx_activityicon_monthCard");
		monthCard.move(-150, 105);
		int productId=250;
		monthCard.registClick(productId);
		
		int[]firstCharge=WXActivityManager.getInstance().getFirstCharge();
		int firstChargeNum=WXActivityManager.getInstance().getFirstChargeNum();
		
		boolean flag=false;
		// When the recorded first charges reach firstChargeNum, tiers show only the normal bonus.
		// Otherwise each uncharged tier with a first-pay bonus shows that bonus and a badge.
		if(firstCharge.length>=firstChargeNum){
			flag=true;
		}
		if(flag){
			TreeMap<Integer, ActivityPaySetting>payMap=WXActivityManager.getInstance().getPaySettingTreeMap();
			Iterator<Integer> it=payMap.keySet().iterator();
			int count=0;
			while(it.hasNext()){
				int paynum=it.next();
				ActivityPaySetting setting=payMap.get(paynum);
				int normalPayAward=setting.getNormalAward()[0];
				
				WXActivityPayItem item=new WXActivityPayItem();
				_listMap.get(ActivityType.PAY).addChild(item);
				
				item.setTitle((paynum*10)+"钻石");
				item.setPriceText(paynum+"元");
				item.setIcon("wx_activityicon_charge_"+count);
				count++;
				if(normalPayAward>0){
					item.setDesc("赠送"+normalPayAward+"钻石");
				}
				
				// The click id is the diamond amount shown in the title; for example, paynum 6
				// gives title 60, price 6 and id 60.
				item.registClick(paynum*10);
				// count is already incremented here, so slots start at 1 after the month card:
				// count 1 gives (150,105) and count 2 gives (-150,20).
				item.move((count%2)*300-150, 105-(count/2*85));
			}
		}else{
			ArrayList<ActivityPaySetting> payList=WXActivityManager.getInstance().getPaySettingList();
			for(int i=0;i<payList.size();i++){
				ActivityPaySetting setting=payList.get(i);
				int paynum=setting.getPayNum();
				int firstPayAward=setting.getFirstPayAward()[0];
				int normalPayAward=setting.getNormalAward()[0];
				
				WXActivityPayItem item=new WXActivityPayItem();
				_listMap.get(ActivityType.PAY).addChild(item);
				
				item.setTitle((paynum*10)+"钻石");
				item.setPriceText(paynum+"元");
				item.setIcon("wx_activityicon_charge_"+i);
				if(firstPayAward>0 && !isInCharge(firstCharge,paynum)){
					item.setDesc("首充赠送"+firstPayAward+"钻石");
					
					Sprite2D image=new Sprite2D(WXResourcesManager.get("wx_activity_nominate"));
					item.addChild(image);
					image.scaleSelf(0.8f);
					image.move(-120, 15);
				}else{
					if(normalPayAward>0){
						item.setDesc("赠送"+normalPayAward+"钻石");
					}
				}
				
				item.registClick(paynum*10);
				// Uses i+1 to leave slot 0 for the month card, the same layout as the other
				// branch.
				item.move(((i+1)%2)*300-150, 105-((i+1)/2*85));
			}
		}
	}
	/**
	 * Linear scan; returns true if paynum appears anywhere in the charge array, and false for an
	 * empty array.
	 */
	private static boolean isInCharge(int[]charge,int paynum){
		boolean flag=false;
		for(int i=0;i<charge.length;i++){
			if(charge[i]==paynum){
				flag=true;
			}
		}
		return flag;
	}
	/**
	 * Full set of four cards stacked 100 apart, from y 100 down to -200.
	 */
	public void createActiveInfoList(){
		_listMap.get(ActivityType.ACTIVITE).removeAll();
		_playerAward=new WXActivityNewPlayerAward();
		_listMap.get(ActivityType.ACTIVITE).addChild(_playerAward);
		_playerAward.move(0, 100);
		_monthCardAward=new WXActivityMonthCardAward();
		_listMap.get(ActivityType.ACTIVITE).addChild(_monthCardAward);
		_monthCardAward.move(0, 0);
		_hpAward=new WXActivityHpAward();
		_listMap.get(ActivityType.ACTIVITE).addChild(_hpAward);
		_hpAward.move(0, -100);
		_levelAward=new WXActivityLevelAward();
		_listMap.get(ActivityType.ACTIVITE).addChild(_levelAward);
		_levelAward.move(0, -200);
	}
	/**
	 * Chooses cards from the new-player bag value and the last level-award stat. A stat of 80
	 * drops the level card; a bag of 1 drops the new-player card. An empty stat array is handled
	 * like a stat below 80. The remaining cards close up from y 100.
	 */
	public void refreshActiveInfoList(){
		_listMap.get(ActivityType.ACTIVITE).removeAll();
		int newPlayAward=WXActivityManager.getInstance().getNewPresentBag();
		int[] levelAward=WXActivityManager.getInstance().getLevelAwardStat();
		if(levelAward.length>0){
			int stat=levelAward[levelAward.length-1];
			if(stat==80&&newPlayAward==1){
				_monthCardAward=new WXActivityMonthCardAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_monthCardAward);
				_monthCardAward.move(0, 100);
				_hpAward=new WXActivityHpAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_hpAward);
				_hpAward.move(0, 0);
				activeFlag[3]=false;
			}else if(stat<80&&newPlayAward==1){
				_monthCardAward=new WXActivityMonthCardAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_monthCardAward);
				_monthCardAward.move(0, 100);
				_hpAward=new WXActivityHpAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_hpAward);
				_hpAward.move(0, 0);
				_levelAward=new WXActivityLevelAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_levelAward);
				_levelAward.move(0, -100);
			}else if(stat<80&&newPlayAward==0){
				createActiveInfoList();
			}else if(stat==80&&newPlayAward==0){
				_listMap.get(ActivityType.ACTIVITE).removeAll();
				_playerAward=new WXActivityNewPlayerAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_playerAward);
				_playerAward.move(0, 100);
				_monthCardAward=new WXActivityMonthCardAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_monthCardAward);
				_monthCardAward.move(0, 0);
				_hpAward=new WXActivityHpAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_hpAward);
				_hpAward.move(0, -100);
				activeFlag[3]=false;
			}
		}else{
			if(newPlayAward==1){
				_monthCardAward=new WXActivityMonthCardAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_monthCardAward);
				_monthCardAward.move(0, 100);
				_hpAward=new WXActivityHpAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_hpAward);
				_hpAward.move(0, 0);
				_levelAward=new WXActivityLevelAward();
				_listMap.get(ActivityType.ACTIVITE).addChild(_levelAward);
				_levelAward.move(0, -100);
			}else{
				createActiveInfoList();
			}
		}
		
		// activeFlag[0] is true exactly when the bag value is 0, the same cases in which the
		// new-player card is added.
		if(newPlayAward==0){
			activeFlag[0]=true;
		}else{
			activeFlag[0]=false;
		}
		
		_listMap.get(ActivityType.ACTIVITE).setMask(true);

		rushRedPoint();
	}
	
	/**
	 * While an animation is still attached to the container, this re-schedules itself every 250
	 * ms. Only after that does it hide the view and mask and notify the listener.
	 */
	public void hide() {
		if (getNode().getAnimation() != null) {
			  getNode().excute(
			    new TimeRunner(250,
			      new Runnable() {
			       public void run() {
			    	   hide();
			       }
			      }
			    )
			  );
			 }			
		else {
			setVisible(false);
			_bottomMask.setVisible(false);
			if (_touchListener != null) {
				_touchListener.onHide();
			}
		}
	}

	public void show() {
		// moveTop brings the popup above sibling nodes before it appears.
		moveTop();
		setVisible(true);
		getNode().moveTo(427,213);
		// Five durations for six scale keyframes: the panel goes 0.7 to 1.05 in 110 ms, then
		// settles near 1.0, 415 ms in total.
		int[] time = {110,65,70,80,90};
		float[] scale = {0.7f,1.05f,0.98f,1.0f,0.99f,1.0f};
		Animation.getInstance().executeScaleByDuration(getNode(), time, scale);
		_bottomMask.setVisible(true);
		_bottomMask.prepare();
		// Opens the last selected tab, or LOGIN on the first show after a reset.
		if(_selectedType==ActivityType.NULL){
			showActivity(ActivityType.LOGIN);
		}else{
			showActivity(_selectedType);
		}
	}
	
	/**
	 * Same opening animation as show(), but it always switches to the given tab.
	 */
	public void showByType(ActivityType type) {
		moveTop();
		setVisible(true);
		getNode().moveTo(427,213);
		int[] time = {110,65,70,80,90};
		float[] scale = {0.7f,1.05f,0.98f,1.0f,0.99f,1.0f};
		Animation.getInstance().executeScaleByDuration(getNode(), time, scale);
		_bottomMask.setVisible(true);
		_bottomMask.prepare();
		showActivity(type);
	}
	/**
	 * Shows the list and records the selection, but leaves the tabs, backgrounds, webview and the
	 * previously visible list unchanged.
	 */
	public static void freshByType(ActivityType type){
		WXList showList=_listMap.get(type);
		if (showList != null) {
			showList.setVisible(true);
			showList.setMask(true);
		}
		_selectedType=type;
		
		if(_selectedType==ActivityType.LOGIN){
			_loginTextView.setVisible(true);
			_loginText.setVisible(true);
		}else{
			_loginTextView.setVisible(false);
			_loginText.setVisible(false);
		}
	}

	public void setTouchListener(IWXActivityListener listener) {
		_touchListener = listener;
	}
	
	/**
	 * For example, if only activeFlag[3] is true, red point 1 becomes true. Both red points are
	 * broadcast on every call, whether or not they changed.
	 */
	public static void rushRedPoint(){
		if(activeFlag[0]||activeFlag[1]||activeFlag[2]||activeFlag[3]){
			redpointState[1]=true;
		}else{
			redpointState[1]=false;
		}
		
		NotificationCenter.getInstance().notifyEvent(WXActiviteController.rushActiveRedPoint, redpointState[1]);
		NotificationCenter.getInstance().notifyEvent(WXActiviteController.rushLoginAwardRedPoint, redpointState[0]);
	}
	/**
	 * Uses the same observer instances that unRegisterObserver removes, so each add has a matching
	 * removal.
	 */
	public void registerObserver(){
		_selectedType=ActivityType.NULL;
		
		NotificationCenter.getInstance().addObserver(WXActiviteController.updateLevelAward, _updateLevelAwardObserver);
		NotificationCenter.getInstance().addObserver(WXActiviteController.openActivityView, _openActivityViewObserver);
		NotificationCenter.getInstance().addObserver(WXActiviteController.refreshActiveInfoList, _refreshActiveInfoListObserver);
	}
	public void unRegisterObserver(){
		_selectedType=ActivityType.NULL;
		
		NotificationCenter.getInstance().removeObserver(WXActiviteController.updateLevelAward, _updateLevelAwardObserver);
		NotificationCenter.getInstance().removeObserver(WXActiviteController.openActivityView, _openActivityViewObserver);
		NotificationCenter.getInstance().removeObserver(WXActiviteController.refreshActiveInfoList, _refreshActiveInfoListObserver);
		
		// Each tab also drops its own observers, so tearing down the view detaches them all.
		Iterator iter = _tabMap.entrySet().iterator();
		while(iter.hasNext()) {
		     Map.Entry<ActivityType,WXCommonTab> entry = (Map.Entry) iter.next();
		     WXCommonTab val = entry.getValue();
		     val.unregisterObserver();
		}
	}
	public class OpenActivityViewObserver implements NotificationCenter.IObserver {
		/**
		 * Expects objs[0] to be an ActivityType; any other value fails the cast.
		 */
		public void onTrigger(Object... objs) {
			ActivityType type=(ActivityType) objs[0];
			showByType(type);
		}
	}
	public class UpdateLevelAwardObserver implements NotificationCenter.IObserver {
		public void onTrigger(Object... objs) {
		// Refreshes the level card only once one has been assigned.
		if(_levelAward!=null){
			_levelAward.rushInfo();
		}
			rushRedPoint();
		}
	}
	/**
	 * Rebuilds the activity cards, closes the popup and re-broadcasts the red points.
	 */
	public class RefreshActiveInfoListObserver implements NotificationCenter.IObserver {
		public void onTrigger(Object... objs) {
			refreshActiveInfoList();
			
			hide();
			rushRedPoint();
		}
	}
	
}
