/*
 * Builds the main menu page and switches it on and off as one page of the menu controller. The
 * constructor adds the reward panel, menu view and send-life dialog to the given layer, then the
 * email, activity, friend and quest views, and finally wires every button callback. The email and
 * friend lists are filled from the static lists held by the email, friend and rank controllers, so
 * they show whatever those lists hold when the constructor or the email observer runs. The
 * controller drives the page through onShow, onHide, showSelf and hideSelf. registerObserver and
 * unregisterObserver attach and detach the observers that refresh emails, open the friend reward
 * panel or jump to the weapon page.
 */
package com.evrario.gnz.wechat.ui.menu.main;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.box.WXRandomBox;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.email.WXEmailItem;
import com.evrario.gnz.wechat.ui.email.WXEmailView;
import com.evrario.gnz.wechat.ui.friend.WXFriendItem;
import com.evrario.gnz.wechat.ui.friend.WXFriendView;
import com.evrario.gnz.wechat.ui.friend.WXSendLifeDialog;
import com.evrario.gnz.wechat.ui.friendreward.WXFriendReward;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;
import com.evrario.gnz.wechat.ui.menu.SendLifeSuccessDialog;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.menu.WXMenuFuntionButtons;
import com.evrario.gnz.wechat.ui.menu.WXMenuMainButtons;
import com.evrario.gnz.wechat.ui.menu.WXMenuNewView;
import com.evrario.gnz.wechat.ui.quest.WXQuestView;
import com.evrario.gnz.wechat.ui.role.WXRoleNewImageView;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponView;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;
import com.tencent.tmgp.bjsj2.GameActivity;

public class MenuMainPage implements WXMenuController.IMenuPage {

	/**
	 * Callback for a tap on a friend entry; setMenuListener stores it in _listener.
	 */
	public static interface IMenuMainListener {
		void onClickFriendItem(FriendInfo friendInfo);
	};

	private WXLeftCornerPanel _leftCorner;

	private BaseNode2D _layer;

	private WXMenuNewView _menu;

	private WXEmailView _emailView;
	private WXActivityView _activityView;
	private WXQuestView _questView;
	private WXRandomBox _randomBox;

	private IMenuMainListener _listener;

	// dialog
	private SendLifeSuccessDialog _sendLifeDialog;

	private WXFriendView _friendView;
	private WXFriendReward _friendReward;

	private BlackMask _mask;

	private boolean showAd = false;

	/**
	 * The order of steps matters: setButtonsEvent, called last, uses _questView, _emailView,
	 * _activityView and _randomBox, so each of those must already be assigned when it runs.
	 */
	public MenuMainPage(BaseNode2D layer, WXLeftCornerPanel leftCorner) {
		/* components */
		_layer = layer;

		_leftCorner = leftCorner;

		_friendReward = new WXFriendReward();
		_friendReward.hide();
		_layer.addChild(_friendReward.getNode());
		_friendReward.getNode().moveTo(427, 240);

		// menu
		_menu = new WXMenuNewView();
		_layer.addChild(_menu);

		_mask = new BlackMask();
		_mask.setVisible(false);
		_mask.setIntercept(true);

		_sendLifeDialog = new SendLifeSuccessDialog();
		_layer.addChild(_sendLifeDialog);
		_sendLifeDialog.moveTo(427, 240);
		_sendLifeDialog.hide();

		// The random box comes from the inventory controller and is not created here; this page
		// only shows and hides it.
		_randomBox = WXInventoryController.getRandomBox();

		createEamilView();
		createActivityView();

		createFriendView();

		createQuestView();

		setButtonsEvent();
	}

	private void createFriendView() {
		_friendView = new WXFriendView();
		// Hands this same view instance to the friend controller, so both work on one object.
		WXFriendControl.setFriendView(_friendView);
		_layer.addChild(_friendView);
		_friendView.moveTo(427, 240);

		// Closing the friend list makes the main menu visible again.
		_friendView.setTouchListener(new WXFriendView.IWXFriendListener() {

			@Override
			public void onHide() {
				_menu.setVisible(true);
			}
		});

		WXFriendItem friendItem;
		// One item is built per entry of friendLevelList, paired with the rank entry at the same
		// index i. RankInfo.friendRank must therefore have at least as many entries, in matching
		// order, or get(i) throws.
		for (int i = 0; i < WXFriendControl.friendLevelList.size(); i++) {
			FriendInfo info = WXFriendControl.friendLevelList.get(i);
			OtherInfo otherInfo = RankInfo.friendRank.get(i);
			friendItem = new WXFriendItem(info, otherInfo);
			friendItem.setFriendClickEvent(new WXFriendItem.ISendLifeCallback() {

				@Override
				public void onSendLifeEnd(OtherInfo info) {
					WXSendLifeDialog sendLifeDialog = new WXSendLifeDialog(info);
					sendLifeDialog.show();
				}
			});
			friendItem.setScaleSelf(0.95f, 0.95f);
			friendItem.getBg().setScaleSelf(1.01f);
			// The null check keeps equals from being called on a missing openId. When the entry is
			// the player's own, the view also gets a rank label for it.
			if (SelfInfo.openId != null) {
				if (SelfInfo.openId.equals(info.openId())) {
					_friendView.createLabelRank(info);
				}
			}
			_friendView.addFriends(friendItem);
		}
		// Runs once, after every friend item has been added.
		_friendView.setMaskForFriend();
	}

	private void createQuestView() {
		_questView = new WXQuestView();
		_layer.addChild(_questView);
		_questView.moveTo(427, 215);
		_questView.setVisible(false);
	}

	/**
	 * Fills three tabs. Friend emails take their sender's picture and nickname from the rank list.
	 * System and notice emails get a fixed official sender name and the image key
	 * IMG_SENDER_OFFICIAL.
	 */
	private void createEamilView() {
		_emailView = new WXEmailView();
		_layer.addChild(_emailView);
		_emailView.moveTo(427, 215);
		_emailView.setTouchListener(new WXEmailView.IWXEmailListener() {

			@Override
			public void onHide() {
				_menu.setVisible(true);
			}
		});

		int i;

		for (i = 0; i < WXEmailsControl.friendsEmails.size(); i++) {
			WXEmailItem email = new WXEmailItem();

			// A linear search over the friend ranks by openId. If several entries match, the last
			// one wins; if none match, imageURL and name keep the defaults of WXEmailItem.
			for (int j = 0; j < RankInfo.friendRank.size(); j++) {
				if (RankInfo.friendRank.get(j).openId
						.equals(WXEmailsControl.friendsEmails.get(i).sender)) {
					email.imageURL = RankInfo.friendRank.get(j).figureUrl;
					email.name = RankInfo.friendRank.get(j).nickName;
				}
			}
			email.giftType = WXEmailsControl.friendsEmails.get(i).itemId1;
			email.giftCount = WXEmailsControl.friendsEmails.get(i).itemCount1;
			email.giftType2 = WXEmailsControl.friendsEmails.get(i).itemId2;
			email.giftCount2 = WXEmailsControl.friendsEmails.get(i).itemCount2;
			email.sender = WXEmailsControl.friendsEmails.get(i).sender;
			// Friend emails get a fixed title and keep their text in content. System emails below
			// do the reverse: their server text becomes the title and content is left empty.
			email.title = "hello";
			email.content = WXEmailsControl.friendsEmails.get(i).content;
			email.id = WXEmailsControl.friendsEmails.get(i).id;
			_emailView.addEmail(WXEmailView.EmailType.friend, email);
		}
		for (i = 0; i < WXEmailsControl.systemEmails.size(); i++) {
			WXEmailItem email = new WXEmailItem();
			email.content = "";
			email.id = WXEmailsControl.systemEmails.get(i).id;
			email.giftType = WXEmailsControl.systemEmails.get(i).itemId1;
			email.giftCount = WXEmailsControl.systemEmails.get(i).itemCount1;
			email.giftType2 = WXEmailsControl.systemEmails.get(i).itemId2;
			email.giftCount2 = WXEmailsControl.systemEmails.get(i).itemCount2;
			email.name = "暴击僵尸2官方";
			email.imageURL = "IMG_SENDER_OFFICIAL";
			email.title = WXEmailsControl.systemEmails.get(i).content;
			_emailView.addEmail(WXEmailView.EmailType.system, email);
		}

		// Notices carry only an id and a title, with no gift fields.
		for (i = 0; i < WXEmailsControl.noticeList.size(); i++) {
			WXEmailItem email = new WXEmailItem();
			email.content = "";
			email.id = WXEmailsControl.noticeList.get(i).id;
			email.name = "暴击僵尸官方";
			email.imageURL = "IMG_SENDER_OFFICIAL";
			email.title = WXEmailsControl.noticeList.get(i).title;
			_emailView.addEmail(WXEmailView.EmailType.activity, email);
		}
	}

	private void createActivityView() {
		_activityView = new WXActivityView();
		_layer.addChild(_activityView);
		_activityView.moveTo(427, 215);
		_activityView.setVisible(false);
	}

	/**
	 * Connects the menu's main buttons, hero image, function buttons and equipped-weapon panel.
	 * Most handlers first set static flags on the weapon or battle controller and then ask the
	 * menu or scene controller to switch.
	 */
	private void setButtonsEvent() {

		// mainButtons
		_menu.getMainButtons().setTouchListener(new WXMenuMainButtons.TouchListener() {

			@Override
			public void onClickWeapon() {
				// hasStartButton is cleared here and set in both start handlers. This lets the
				// weapon page tell a browse visit apart from an entry before a battle.
				WXWeaponViewController.hasStartButton = false;
				WXMenuController.getInstance().toPage(WXMenuController.Page.Weapon);

				// Publishes 1 or 0 on EventNamePromoteNum, depending on whether cheakForPromote
				// reports true. OpenEquileIObserver repeats the same step.
				if (WXWeaponController.cheakForPromote()) {
					NotificationCenter.getInstance().notifyEvent(
							"EventNamePromoteNum", 1);
				} else {
					NotificationCenter.getInstance().notifyEvent(
							"EventNamePromoteNum", 0);
				}
			}

			@Override
			public void onClickStartEndlessMode() {
				WXWeaponViewController.hasStartButton = true;
				WXBattleController.setBattleMode(WXBattleController.BattleMode.Endless);
				WXMenuController.getInstance().toPage(WXMenuController.Page.Weapon);
			}

			@Override
			public void onClickRole() {
				Audios.soundClick.play();
				WXMenuController.getInstance().toPage(WXMenuController.Page.Hero);
			}

			@Override
			public void onClickStartLevelMode() {
				// While tutorial 0 is below step 6 and tutorial 1 is below step 1, level 0 is
				// played in Tutorial mode straight through the loading scene. For example, steps 5
				// and 0 lead to the tutorial battle, while steps 6 and 0 lead to the world map.
				if (WXTutorialController.getStep(0) < 6
						&& WXTutorialController.getStep(1) < 1) {
					WXBattleController.setStageLevel(0);
					WXBattleController.setBattleMode(WXBattleController.BattleMode.Tutorial);
					WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
					op.putUserData("scene", WXSceneController.SceneType.Battle);
					WXSceneController.getInstance().loadToScene(
							WXSceneController.SceneType.Loading, op);
				} else {
					WXBattleController.setBattleMode(WXBattleController.BattleMode.Stage);
					WXWorldController.worldState = WXWorldController.WorldState.world;
					// Picks the index of the newest unlocked level; with 4 unlocked levels, level
					// 3 is chosen.
					WXBattleController
							.setStageLevel(WXGameData.gameSetting
									.getUnlockedLevelCount() - 1);
					WXWeaponViewController.hasStartButton = true;
					WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
					op.putUserData("scene", WXSceneController.SceneType.WorldMap);
					// This branch keeps the current scene loaded while it moves to the world map.
					// The tutorial branch leaves this option at its default.
					op.setUnloadLastScene(false);
					WXSceneController.getInstance().loadToScene(
							WXSceneController.SceneType.Loading, op);
				}
			}

			@Override
			public void onClickTech() {
				// The tech page needs at least 4 unlocked levels; with 3 or fewer, a short text
				// dialog is shown instead.
				if (WXGameData.gameSetting.getUnlockedLevelCount() < 4) {
					WXDialogControl.getInstance().showSmallTextDialog(
							"通过美国1-3后开启");
				} else {
					WXMenuController.getInstance().toPage(WXMenuController.Page.Tech);
				}
			}
		});

		// roleView
		_menu.getRoleView().setTouchListener(
				new WXRoleNewImageView.ImageTouchListener() {

					@Override
					public void onClickRole() {
						Audios.soundClick.play();
						// Unlike onClickRole on the main buttons, this handler hides the menu
						// before switching to the hero page.
						_menu.setVisible(false);
						WXMenuController.getInstance().toPage(WXMenuController.Page.Hero);
					}
				});

		// funcButtons
		_menu.getFuntionButtons().setTouchListener(
				new WXMenuFuntionButtons.ButtonsListener() {

					@Override
					public void onClickQuest() {
						_questView.show();
						_questView.showRedPoint();
					}

					@Override
					public void onClickEmail() {
						_emailView.show();
						_menu.setVisible(false);
					}

					// The handbook and friend buttons have empty handlers on this page.
					@Override
					public void onClickHandbook() {

					}

					@Override
					public void onClickFriend() {

					}

					@Override
					public void onClickCountparts() {
						_menu.setVisible(false);
						WXMenuController.getInstance()
								.toPage(WXMenuController.Page.Countparts);
					}

					@Override
					public void onClickActivity() {
						_activityView.show();
					}

					@Override
					public void onClickAwardBox() {
						// The award box opens only after tutorial 6 has passed step 0. Otherwise
						// the same locked message as the tech button appears.
						if(WXTutorialController.getStep(6) <=0){
							WXDialogControl.getInstance().showSmallTextDialog(
									"通过美国1-3后开启");
						}else{
							_randomBox.show();
						}
					}
				});

		_menu.getMenuEquipedView().setTouchListener(
				new WXWeaponView.IWXWeaponListener() {

					@Override
					public void onClickStartButton() {

					}

					@Override
					public void onClickItem(WXGunSetting setting,
							int inventoryPos) {
						// Tapping an equipped gun opens its detail window for that gun type and
						// inventory slot. The start button handler above is empty.
						WXWeaponViewController.showGunDetailWindow(
								setting.type, inventoryPos);
					}
				});
	}

	/**
	 * Asks the tutorial controller about each of these tutorial ids, passing no callback; the
	 * controller decides which ones, if any, to show.
	 */
	private void checkTutorial() {
		WXTutorialController.checkShowTutorial(1, null);
		WXTutorialController.checkShowTutorial(101, null);
		WXTutorialController.checkShowTutorial(201, null);
		WXTutorialController.checkShowTutorial(301, null);
		WXTutorialController.checkShowTutorial(401, null);
		WXTutorialController.checkShowTutorial(501, null);
		WXTutorialController.checkShowTutorial(601, null);
		WXTutorialController.checkShowTutorial(701, null);
		WXTutorialController.checkShowTutorial(801, null);
		WXTutorialController.checkShowTutorial(903, null);
	}

	@Override
	public void onShow(WXMenuController.Page from) {
		// On first entry (from None), the menu shows at once, the quest red point is refreshed and
		// the activity popup may open. From any other page, the menu refresh runs through a
		// TimeRunner with 300 on the layer and skips the quest red point and the popup.
		if (from == WXMenuController.Page.None) {
			_menu.show();
			WXActivityView.rushRedPoint();
			this._questView.showRedPoint();
			showAdDialog();
			this._menu.setCurrHeroImage(WXGameData.heroSetting.getCurrentRole());
			_leftCorner.setMode(WXLeftCornerPanel.Mode.Setting);
		} else {
			_layer.excute(new BaseNode2D.TimeRunner(300, new Runnable() {

				@Override
				public void run() {
					_menu.show();
					WXActivityView.rushRedPoint();
					_menu.setCurrHeroImage(WXGameData.heroSetting
							.getCurrentRole());
					_leftCorner.setMode(WXLeftCornerPanel.Mode.Setting);
				}
			}));
		}
		// Runs right away in both cases, so the tutorial check happens before the delayed menu
		// refresh.
		checkTutorial();
	}

	/**
	 * Opens the activity view on the PAY tab only when all four conditions hold: the tutorial is
	 * complete, adDialogFlag is false, the notice map is not empty, and closeActivityView is true.
	 * Clearing closeActivityView afterwards stops it from opening again until something sets the
	 * flag back.
	 */
	private void showAdDialog() {
		if (WXTutorialController.isComplete()) {
			if (!WXDialogControl.adDialogFlag) {
				if (WXActivityManager.getInstance().getNoticeMap().size() != 0) {
					if (WXBattleController.closeActivityView) {
						_activityView.show();
						WXActivityView
								.showActivity(WXActivityView.ActivityType.PAY);
						WXBattleController.closeActivityView = false;
					}
				}
			}
		}
	}

	private void showWebView(){
		GameActivity.INSTANCE.setVisibleWebview();
	}

	@Override
	public void onHide(WXMenuController.Page to) {
		// Hides the menu and the random box, whatever the destination page.
		_menu.setVisible(false);
		_menu.hide();
		_randomBox.hide();
	}

	@Override
	public void showSelf() {
		_menu.setVisible(true);
	}

	@Override
	public void hideSelf() {
		_menu.setVisible(false);
		_randomBox.hide();
	}

	/**
	 * The observers are stored in fields, so unregisterObserver passes the same instances to
	 * removeObserver.
	 */
	public void registerObserver() {
		_menu.registerObserver();
		_activityView.registerObserver();
		_questView.registerObserver();
		_friendView.registerObserver();
		NotificationCenter.getInstance().addObserver(
				"UserUpdateEmails", _updateEmailsIObserver);
		NotificationCenter.getInstance().addObserver(
				"OpenFriendsReward", _openRewardIObserver);
		NotificationCenter.getInstance().addObserver("OpenEquileMenu",
				_openEquileIObserver);
	}

	public void unregisterObserver() {
		_menu.unregisterObserver();
		_emailView.unregisterObserver();
		_activityView.unRegisterObserver();
		_questView.unregisterObserver();
		_friendView.unregisterObserver();

		NotificationCenter.getInstance().removeObserver(
				"UserUpdateEmails", _updateEmailsIObserver);
		NotificationCenter.getInstance().removeObserver(
				"OpenFriendsReward", _openRewardIObserver);
		NotificationCenter.getInstance().removeObserver("OpenEquileMenu",
				_openEquileIObserver);
		_randomBox.hide();
	}

	private UpdateEmailsIObserver _updateEmailsIObserver = new UpdateEmailsIObserver();
	private OpenRewardIObserver _openRewardIObserver = new OpenRewardIObserver();
	private OpenEquileIObserver _openEquileIObserver = new OpenEquileIObserver();

	public void setMenuListener(IMenuMainListener listener) {
		_listener = listener;
	}

	private class OpenEquileIObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			// objs[0] must be a WXGunSetting and objs[1] an Integer, or the casts throw. The
			// position is stored zero-based, so position 3 gives gunMoveIndex 2.
			WXGunSetting setting = (WXGunSetting) objs[0];
			int position = (Integer) objs[1];
			WXBattleController.gunMoveIndex = position - 1;
			WXWeaponViewController.hasStartButton = false;
			WXMenuController.getInstance().toPage(WXMenuController.Page.Weapon);
			if (WXWeaponController.cheakForPromote()) {
				NotificationCenter.getInstance().notifyEvent(
						"EventNamePromoteNum", 1);
			} else {
				NotificationCenter.getInstance().notifyEvent(
						"EventNamePromoteNum", 0);
			}
			// Fired without arguments, after the page switch and the promote count have been sent.
			NotificationCenter.getInstance().notifyEvent("showEquile2");
		}

	}

	private class OpenRewardIObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			// Shows the friend reward panel; any arguments are ignored.
			_friendReward.show();

		}

	}

	private class UpdateEmailsIObserver implements NotificationCenter.IObserver {

		/**
		 * Clears the friend and system tabs before rebuilding them from the controllers' current
		 * lists, so repeated events do not pile up duplicate entries. The activity notice tab is
		 * left as it was.
		 */
		@Override
		public void onTrigger(Object... objs) {

			_emailView.clearEamil(WXEmailView.EmailType.friend);

			_emailView.clearEamil(WXEmailView.EmailType.system);

			int i;

			for (i = 0; i < WXEmailsControl.friendsEmails.size(); i++) {
				WXEmailItem email = new WXEmailItem();

				for (int j = 0; j < RankInfo.friendRank.size(); j++) {
					if (RankInfo.friendRank.get(j).openId
							.equals(WXEmailsControl.friendsEmails.get(i).sender)) {
						email.imageURL = RankInfo.friendRank.get(j).figureUrl;
						email.name = RankInfo.friendRank.get(j).nickName;
					}
				}
				email.giftType = WXEmailsControl.friendsEmails.get(i).itemId1;
				email.giftCount = WXEmailsControl.friendsEmails.get(i).itemCount1;
				email.giftType2 = WXEmailsControl.friendsEmails.get(i).itemId2;
				email.giftCount2 = WXEmailsControl.friendsEmails.get(i).itemCount2;
				email.sender = WXEmailsControl.friendsEmails.get(i).sender;
				email.title = "hello";
				email.content = WXEmailsControl.friendsEmails.get(i).content;
				email.id = WXEmailsControl.friendsEmails.get(i).id;
				_emailView.addEmail(WXEmailView.EmailType.friend, email);
			}
			for (i = 0; i < WXEmailsControl.systemEmails.size(); i++) {
				WXEmailItem email = new WXEmailItem();
				email.content = "";
				email.id = WXEmailsControl.systemEmails.get(i).id;
				email.giftType = WXEmailsControl.systemEmails.get(i).itemId1;
				email.giftCount = WXEmailsControl.systemEmails.get(i).itemCount1;
				email.giftType2 = WXEmailsControl.systemEmails.get(i).itemId2;
				email.giftCount2 = WXEmailsControl.systemEmails.get(i).itemCount2;
				email.name = "暴击僵尸官方";
				email.imageURL = "IMG_SENDER_OFFICIAL";
				email.title = WXEmailsControl.systemEmails.get(i).content;
				_emailView.addEmail(WXEmailView.EmailType.system, email);
			}

		}
	}
}
