/*
 * Builds and drives a modal stage-selection panel for the world map: a half-transparent
 * full-screen mask holding a background with the stage label, mini map, three difficulty rows, a
 * drop-item strip and a friends list. The constructor builds every node once and then hides it.
 * show(levelIndex) reattaches the mask to the UI node and refreshes each part from WXGameData for
 * that stage, while hide() detaches it and writes back the saved touch-interception flag. Fight
 * buttons check life, may run a friend invitation query that fills the friend fields of
 * WXGameData, then call startFighting, which loads the battle through the loading scene; sweep
 * buttons hand off to WXStageSweepView.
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
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.InviteFriendFightQuery;
import com.evrario.gnz.tencent.FriendsWeapon;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.map.MapSettingManager;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.friend.BattleStageFriendsView;
import com.evrario.gnz.wechat.friend.FriendsPowerItem;
import com.evrario.gnz.wechat.friend.FriendsPowerList;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.itemdetails.WXItemDetailsController;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

import java.util.List;

public class WXStageBattleView
{

	private Sprite2D _bg;
	private GLRectangle _mask;
	private Sprite2D _miniMap;
	private Sprite2D[] _sweepBtn;
	private WXStageSweepView _sweepView;

	private Sprite2D[] _fightBtn;
	private WXList _dropItemList;

    private NativeTextSprite[] _lifeCosTextSprites;

    private Sprite2D _levelImage;
    private TextSprite _levelText;
    /**
     * Horizontal offset subtracted from most x positions on _bg, shifting the layout left; the
     * close button, for example, lands at 397 - 150 + 20 = 267.
     */
    private float _movex = 150;
	/**
	 * The order matters: _mask must exist before createBackground adds _bg to it, and _bg must
	 * exist before the other create methods add their children to it.
	 */
	public WXStageBattleView(){
		_sweepView = new WXStageSweepView();
		_mask = createMask();
		createBackground();
		createLevelLabel();
		createMiniMap();
		createStageDiffiItem();
		createStageInfo();
		createDropItemList();
		createFriendsList();
		hide();
	}

	/**
	 * Delegates to _friendsView, which is only set by createFriendsList, so this and
	 * unregisterObserver need a fully constructed instance.
	 */
	void registerObserver(){
		_friendsView.registerObserver();
	}
	public void unregisterObserver() {
		_friendsView.unregisterObserver();
	}

	private int _levelIndex;
	/**
	 * Holds the value of Scene2D.interceptTouch saved by show and written back by hide; it is
	 * false until show first runs.
	 */
	private boolean _touchStatus;
	public void show(int levelIndex)
	{
		// Saves the global flag and turns it off while the panel is up; hide puts the saved value
		// back.
		_touchStatus = Scene2D.interceptTouch;

		if(_touchStatus){
			Scene2D.interceptTouch = false;
		}

		_levelIndex = levelIndex;
		App.getUINode().addChild(getNode());
		// The mask is 854 by 480, so moving it to 427, 240 (half of each) centres it on that area.
		getNode().moveTo(427, 240);
		getNode().setVisible(true);

		setLevelLabel();
		setMiniMap();
		// Besides the button states and reward texts, this also rebuilds the drop-item strip for
		// the new stage.
		setStageState();
		setFriendsList();
        WXWorldController.notifyStageDialogShow(getNode());
        // Clears any friend chosen on an earlier visit; the fight flow sets these fields again
        // only after a successful invitation query.
        WXGameData.friendRoleId = 0;
		WXGameData.friendWeaponType = GunType.GUN_101;
		WXGameData.indexOfFriend = -1;
	}

	public void hide()
	{
		// Restores the flag saved in show.
		Scene2D.interceptTouch = _touchStatus;
		getNode().setVisible(false);
		getNode().removeSelf();
        WXWorldController.notifyStageDialogHide(getNode());
		_sweepView.hide();
	}

	public BaseNode2D getNode()
	{
		return _mask;
	}

	private GLRectangle createMask()
	{
		GLRectangle mask = new GLRectangle(854, 480);
		// The down listener does nothing, but registering it together with setIntercept(true)
		// gives the mask a touch handler over its whole area.
		mask.registeDownListener(new FDownListener() {
			@Override
			public void onDown(float x, float y) {
			}
		});

		mask.setIntercept(true);
		mask.setRGBA(0, 0, 0, 0.5f);
		mask.registeKeybackListener(new FkeybackListener() {
			
			@Override
			public boolean onKeyBack() {
				// The back key closes the panel, and returning true reports the key as handled.
				hide();
				return true;
			}

		});
		return mask;
	}

	private void createBackground()
	{
		_bg = new Sprite2D(WXResourcesManager.get("wx_stage_bg_and_friend"));
		_mask.addChild(_bg);
		_bg.move(0, 0);
		_bg.setTouchable(true);

		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_friend_title"));
		_bg.addChild(title);
		title.move(0, 203);
        
		Sprite2D close = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newcommon_close"), 1.1f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
                        Audios.soundClose.play();
						hide();
					}
				});
		_bg.addChild(close);
		close.move(397 - _movex + 20, 207);
	}

    private void createLevelLabel(){
        _levelImage = new Sprite2D(WXResourcesManager.get("wx_text_usa"));
        _levelText = Utils.createWXGoldNumSprite();
        _bg.addChild(_levelImage);
        _bg.addChild(_levelText);
        _levelImage.move(188 - _movex,130);
        _levelText.move(238 - _movex,130);
    }

    private void setLevelLabel(){
        // Stages come in blocks of 42 per country, six per chapter; for example, index 50 gives
        // country 1, chapter (8 + 6) / 6 = 2 and stage 50 % 6 + 1 = 3, shown as "2-3".
        int countryIndex = _levelIndex / 42;
        String goldImageName;
        switch(CountryType.valueOf(countryIndex)){
            case USA:
                goldImageName = "wx_text_usa";
                break;
            case Europe:
                goldImageName = "wx_text_europe";
                break;
            case Egypt:
                goldImageName = "wx_egypt_text";
                break;
            default:
                // Any country index without its own case falls back to the first country's image.
                goldImageName = "wx_text_usa";
        }
        _levelImage.setTextureRegion(WXResourcesManager.get(goldImageName));
        _levelText.setText(new StringBuilder().append((_levelIndex%42+6)/6).append("-").append((_levelIndex%6 + 1)).toString());
    }
	
	private void createMiniMap()
	{
		//mini map
		 _miniMap = new Sprite2D(WXResourcesManager.get("wx_stage_map_egypt_1")); 
		 _bg.addChild(_miniMap);
		 _miniMap.move(25 - _movex, 105);
		 
		 Sprite2D mapBack = new Sprite2D(WXResourcesManager.get("wx_minimap_bg"));
		 _bg.addChild(mapBack);
		 mapBack.move(25 - _movex, 105);
	}
	
	private void setMiniMap()
	{
		// The mini map texture name comes from MapSettingManager for the current stage index.
		_miniMap.setTextureRegion(WXResourcesManager.get(MapSettingManager.getSmallMapOfStage(_levelIndex)));
	}

	/**
	 * Takes a one-based difficulty; the battle controller stores it zero-based, while the fighting
	 * request receives it unchanged together with the next stage level.
	 */
	private void startFighting(int diffi){
		WXBattleController.setBattleDiffi(diffi - 1);
		
		WXFightingControl.startFighting( 1,
				 WXBattleController.getStageLevel() + 1,
										 diffi, 
				new Runnable() {
					@Override
					public void run()
					{
						// Success path: the friend list selection is reset before leaving, so an
						// invitation does not carry over to the next visit.
						_friendsView.getFriendList().reset();

						 hide();
				        
				         WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
				         op.putUserData("scene", WXSceneController.SceneType.Battle);
				         // The loading scene is asked to keep the current scene loaded and to
				         // continue to the Battle scene named in its user data.
				         op.setUnloadLastScene(false);
				                 WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
					}
				}, new Runnable() {
					@Override
					public void run()
					{
						// Failure path only closes the panel.
						hide();
					}
				});
	}
	
	private NativeTextSprite[] _awardGold;
	private NativeTextSprite[] _awardExp;
	private void createStageDiffiItem()
	{
		_sweepBtn = new Sprite2D[3];
        _lifeCosTextSprites = new NativeTextSprite[3];
        _fightBtn = new Sprite2D[3];
        _awardGold = new NativeTextSprite[3];
        _awardExp = new NativeTextSprite[3];
		for(int i = 0; i < 3; i++)
		{
			// One-based difficulty for row i, captured by that row's click listeners.
			final int diffi = i + 1;

			Sprite2D itemback = new Sprite2D(WXResourcesManager.get("wx_stagediffiitem"));
			_bg.addChild(itemback);
			// Rows are stacked 70 apart: y is 15, -55 and -125 for rows 0, 1 and 2.
			itemback.move(158 - _movex, 15 - i * 70);
			itemback.setTouchable(true);

			Sprite2D sweep = UIUtil.createScaleButton(
					WXResourcesManager.get("wx_sweepbutton"),
					1.0f,
					new FClickListener() {
						@Override
						public void onClick(float x, float y) {
							
	                        Audios.soundClose.play();
							
							hide();
							// The panel is hidden first, then the sweep view opens for this stage
							// with the zero-based difficulty.
							_sweepView.show(_levelIndex, diffi - 1);
						}
					});
			itemback.addChild(sweep);
			sweep.move(68,-6);
			sweep.setScaleSelf(0.9f);
			

			Sprite2D fight = UIUtil.createScaleButton(
					WXResourcesManager.get("wx_fightingbutton"),
					1.0f,
					new FClickListener() {
						@Override
						public void onClick(float x, float y) {
	                        Audios.new_soundBeginBattle.play();                        
							// The panel is hidden before any branch runs, so it is already gone
							// whether a dialog appears or a fight starts.
							hide();

                            if(WXGameData.userSetting.getLife()<6){
                                WXDialogControl.getInstance().showSmallTextDialog("体力值不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener() {
                                    @Override
                                    public void onClickClose() {
                                        WXDialogControl.getInstance().hideSmallTextDialog();
                                    }
                                    @Override
                                    public void onClickBack() {
                                        // The back button closes the dialog and opens the bank on
                                        // the Life reward type.
                                        WXDialogControl.getInstance().hideSmallTextDialog();
                                        UserController.showBank(RewardType.Life);
                                    }
                                });
                            }
                            else {
                            	
                            	// 选择好友...
                            	int isInvited = _friendsView.getFriendList().getInvited();
                            	// -1 means no friend is invited; any other value indexes
                            	// FriendsPowerList._list.
                            	if(isInvited != -1){
                            		FriendsPowerItem theItem = FriendsPowerList._list.get(isInvited);
                            		NetUtil.inviteFriendFight(theItem.getInfo().openId(), new QueryFinishListener(){

										@Override
										public void onQueryFinish(RPCQuery query) {
											
											ResponseBody body = query.getResponseBody();
											int errorCode = body.getErrorCode();
											// On a nonzero error code the handler returns without
											// starting a fight, and the panel stays hidden.
											if (errorCode != 0)
												return;

											
											InviteFriendFightQuery.InviteFriendFightQueryReponseBody inviteBody = (InviteFriendFightQuery.InviteFriendFightQueryReponseBody)body;
											String fOpenId = inviteBody.getFOpenId();
											
											WXBattleController.updateFriendsPowerList(fOpenId);
											
											for(int i=0; i<WXFriendControl.friendPowerList.size(); i++){
												FriendInfo theInfo = WXFriendControl.friendPowerList.get(i);
												// The friend is looked up again by the openId
												// returned in the response, and the loop stops at
												// the first match.
												if(theInfo.openId().equals(fOpenId)){
														WXGameData.friendRoleId = WXFriendControl.friendPowerList.get(i).currentHeroId();
													// Ids 1 to 5 each map to a role name; any other id
													// leaves friendRoleName at its previous value.
													switch(WXGameData.friendRoleId){
														case 1:
															WXGameData.friendRoleName = RoleName.HeroMask;
															break;
														case 2:
															WXGameData.friendRoleName = RoleName.HeroLoli;
															break;
														case 3:
															WXGameData.friendRoleName = RoleName.HeroPolice;
															break;
														case 4:
															WXGameData.friendRoleName = RoleName.HeroMask1;
															break;
														case 5:
															WXGameData.friendRoleName = RoleName.Trainer;
															break;
													}
													
													List<FriendsWeapon> list = WXFriendControl.friendPowerList.get(i).friendsWeapon();

													WXGameData.indexOfFriend = i;
													
													// pick a random weapon of the friend
													int randomIndex = -1;
													while(randomIndex == -1){
														// Math.random() is in [0, 1), so the cast gives an
														// index from 0 to size - 1.
														randomIndex = (int)(Math.random()*list.size());
													}
													
													WXGameData.friendWeaponType = GunType.valueOf(list.get(randomIndex).id);
													WXGameData.friendName = theInfo.name();

													break;
												}
											}

											// Runs whether or not a matching openId was found;
											// without a match the friend fields keep the reset
											// values set in show.
											startFighting(diffi);
										}

										@Override
										public void onQueryAbort(int errorCode,	RPCQuery query) {
											
										}
                            			
                            		}); 
                            	}
                            	else{
                            		// With no invited friend the fight starts at once with the
                            		// friend fields left as reset in show.
                            		startFighting(diffi);
                            	}
                                
                            }

						}
					});
			itemback.addChild(fight);
			fight.move(172,-6);
			fight.setScaleSelf(0.9f);

			_sweepBtn[i] = sweep;
			_fightBtn[i] = fight;
			
			// Picks the rank label texture for difficulty 1, 2 or 3.
			String name = "wx_stagenew_rank1";
			if(diffi == 2){
				name = "wx_stagenew_rank2";
				
			}else if(diffi == 3){
				name = "wx_stagenew_rank3";
			}
				
			//diffi
			Sprite2D diffiLabel = new Sprite2D(WXResourcesManager.get(name));
			itemback.addChild(diffiLabel);
			diffiLabel.move(-186,15);
			
			 //life cost
		     NativeTextSprite lifeCost = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		     int lift_cost;
		     // The displayed life costs are 8, 9 and 10 for rows 0, 1 and 2.
		     if(i==0){
		    	 lift_cost = 8;
		     } else if (i == 1){
		    	 lift_cost = 9;
		     } else {
		    	 lift_cost = 10;
		     }
		     lifeCost.setText("体力消耗 " + lift_cost);
	         lifeCost.setAlign(NativeTextSprite.Align.Middle);
	         itemback.addChild(lifeCost);
	         lifeCost.move(-186, -30);
	         lifeCost.setScaleSelf(0.8f);
	         _lifeCosTextSprites[i] = lifeCost;
	         
	        Sprite2D goldLabel = new Sprite2D(WXResourcesManager.get("wx_stage_icon"));
			itemback.addChild(goldLabel);
			goldLabel.move(-125, -20);
	         
	         // Left empty here; setStageState fills in the gold and exp texts on every show.
	         NativeTextSprite awardgold = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
	         itemback.addChild(awardgold);
	         awardgold.move(-110,-35);
	         _awardGold[i] = awardgold;
	         
	         
	         Sprite2D expLabel = new Sprite2D(WXResourcesManager.get("wx_stagenew_exp"));
			itemback.addChild(expLabel);
			expLabel.move(-45, -20);
	         
	         NativeTextSprite awardexp = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
	         itemback.addChild(awardexp);
	         awardexp.move(-20, -35);
	         _awardExp[i] = awardexp;
	         

			
		}
	}

	private void createStageInfo(){
	}

    private BattleStageFriendsView _friendsView;
	private void createDropItemList(){
		NativeTextSprite goods = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		 goods.setText("概率掉落：");
		 _bg.addChild(goods);
		 goods.move(-60 - _movex, -197);	
		 
		 // A 300 by 55 strip that stays empty until resetDropItemList fills it with item grids.
		 WXList list = new WXList();
		 _bg.addChild(list);
		 list.setSize(300, 55);
		 list.move(188 - _movex, -190);
		 list.setTouchable(true);

		 list.setFixedMode(true);

		 list.setOrientation(false);
		 list.setMoveOneItem(false);
		 list.setForceFrame(true);
		 
		 list.setVisible(true);
		 _dropItemList = list;
	}
	
	private void createFriendsList(){
		_friendsView = new BattleStageFriendsView();
		_bg.addChild(_friendsView);
		// Placed relative to _bg; show refreshes its contents through setFriendsList.
		_friendsView.move(-250,  -45);
	}
	
	private void setFriendsList(){
		_friendsView.show();
	}
	
	private void resetDropItemList()
	{
		// Clears the previous stage's grids before adding the new ones.
		_dropItemList.removeAll();
		// The drop list of difficulty 0 is the one shown, whichever row the player later picks.
		int[] dropItems = WXGameData.gameSetting.getLevel(_levelIndex).getDiffi(0).dropItem;
		Log.e("Size", ""+dropItems.length);
		for(int i = 0; i < dropItems.length; i++){
			final WXItemSetting setting = WXGameData.getItemSetting(dropItems[i]);
			// Ids with no item setting are skipped.
			if(setting == null){
				continue;
			}
			
			if(dropItems[i]<=0) {
				continue;
			}
			final int itemID = dropItems[i];

			//create grid
			Sprite2D bg = new Sprite2D(WXResourcesManager.get(WXItemDetailsController.getItemGridBGNameByStar(setting.getStar())));
			Sprite2D item = new Sprite2D(WXResourcesManager.get(setting.getIconName()));
			bg.setScaleSelf(0.8f);
			bg.addChild(item);
			
			item.scaleSelf(0.8f);
			
			_dropItemList.addChild(bg);
			
			// Positions use the original array index, so a skipped id leaves an empty slot; index
			// 0 sits at -120 and index 3 at 45.
			bg.move(i * 55 -120, 0);
			
			//listener
			bg.registeClickListener(new FClickListener() {

				@Override
				public void onClick(float x, float y) {
					WXItemDetailsController.showItemDetailsDialog(itemID);
					
				}
			});
		}
		
		_dropItemList.setMask(true);
	}
	
	private void setStageState()
	{
		// The star count decides how far the player has progressed on this stage.
		int star = WXGameData.gameSetting.getLevelStar(_levelIndex);
		for(int i = 0; i < 3; i++)
		{
			// Difficulties below the star count show both buttons, the one equal to it shows only
			// fight, and higher ones show neither; with star 1, row 0 has both, row 1 only fight
			// and row 2 none.
			if(i < star){
				_sweepBtn[i].setVisible(true);
				_fightBtn[i].setVisible(true);
			}else{
				_sweepBtn[i].setVisible(false);				
				if(i == star){
					_fightBtn[i].setVisible(true);
				}else{
					_fightBtn[i].setVisible(false);
				}
			}

			int awardstengthNum = 0;
			// Rows beyond the stage's difficulty count show a gold reward of 0; otherwise the
			// value finally shown is that difficulty's awardGold.
			if(WXGameData.gameSetting.getLevel(_levelIndex).getDiffiCount()>i){
				awardstengthNum = WXGameData.gameSetting.getLevel(_levelIndex).getDiffi(i).suggestStrength;
				awardstengthNum = WXGameData.gameSetting.getLevel(_levelIndex).getDiffi(i).awardGold;
			}
		
			_awardGold[i].setText(awardstengthNum + "");
			// The exp text is derived from the row alone: 6, 7 and 8.
			int strength = 0 + i + 6;
			_awardExp[i].setText(strength + "");

		}
		resetDropItemList();
	}
	
}
