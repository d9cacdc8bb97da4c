/*
 * Static entry points that forward game and social requests to the RPCClient singleton, most of
 * them prefixing the player's session fields read from SelfInfo at the moment of the call. Results
 * reach the caller's QueryFinishListener; addUserAttr, buyItem, changeHero and the one-argument
 * heartBeat supply their own listener instead, and the first two pass returned gold, diamond and
 * hp to UserController. No fields are kept here, so whatever SelfInfo holds when a method runs is
 * what gets sent.
 */
package com.evrario.gnz.tencent;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.RPCClient;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.AddResourceQuery;
import com.evrario.gnz.rpc.protocol.BuyResourceQuery;
import com.evrario.gnz.rpc.protocol.ChangeHeroQuery;
import com.evrario.gnz.rpc.protocol.ChangeHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UnlockHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UpgradeHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UpgradeWeaponQuery;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXShareInfo;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

public class NetUtil {
	/**
	 * register and login send only the given account and password, so they do not depend on
	 * SelfInfo being filled.
	 */
	public static void register(String account, String password, QueryFinishListener listener) {
		RPCClient.getInstance().register(account, password, listener);
	}

	public static void login(String account, String password, QueryFinishListener listener) {
		RPCClient.getInstance().login(account, password, listener);
	}

	/**
	 * Sends pfKey, payToken and the platform id where most calls send sessionKey;
	 * SelfInfo.platform must be non-null or the id() call throws NullPointerException.
	 */
	public static void getUserInfo(QueryFinishListener listener) {
		RPCClient.getInstance().getUserInfo(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.pfKey,
				SelfInfo.payToken, SelfInfo.platform.id(), listener);
	}

	public static void banFriend(String friendId, QueryFinishListener listener) {
		RPCClient.getInstance().banFriend(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, friendId, listener);
	}

	/**
	 * Sends only openId with the type and amount, and takes no caller listener, so the outcome
	 * shows only through UserController or the error log.
	 */
	public static void addUserAttr(int type, int amount) {
		RPCClient.getInstance().AddAttr(SelfInfo.openId, type, amount, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody body = query.getResponseBody();
				int errorCode = body.getErrorCode();

				// Any nonzero error code logs and returns before UserController is touched.
				if (errorCode != 0) {
					Debug.err("ServerOp failed:" + errorCode + ":" + "Failed");
					return;
				}

				// The cast assumes a successful body is an AddAttriResponseBody; any other type
				// throws ClassCastException inside the callback.
				AddResourceQuery.AddAttriResponseBody add = (AddResourceQuery.AddAttriResponseBody) body;

				UserController.setCoins(add.getGold());
				UserController.setDiamonds(add.getDiamond());
				UserController.SetLife(add.getHp());
			}

			// Aborts are dropped: nothing is logged and no local value changes.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {

			}

		});
	}

	public static void buyItem(int id, int amount,int type) {
		// The pay sound plays before the request is sent, so it plays even if the purchase then
		// fails or aborts.
		Audios.soundPay.play();
		RPCClient.getInstance().buyAttr(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, id, amount,type, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody body = query.getResponseBody();
				int errorCode = body.getErrorCode();

				if (errorCode != 0) {
					Debug.err("ServerOp failed:" + errorCode + ":" + "Failed");
					return;
				}

				// Logs the whole response body on success as well.
				Debug.err("" + body);
				BuyResourceQuery.BuyAttriResponseBody buyAttr = (BuyResourceQuery.BuyAttriResponseBody) body;

				UserController.setCoins(buyAttr.getGold());
				UserController.setDiamonds(buyAttr.getDiamond());
				UserController.SetLife(buyAttr.getHp());
				UserController.setBuyhpcount(buyAttr.getBuyhpcount());
				// The check reads the item id from the response, not the id argument; for 3, the
				// RoleSetting is looked up first, then the dialog shows, the role id is added to
				// the hero list and a heroTrain event carries the RoleSetting.
				if (buyAttr.getItemId() == 3) {
					RoleName roleName = RoleName.valueOf(3);
					RoleSetting role = WXGameData.heroSetting.getRole(roleName);
					WXDialogControl.getInstance().showSmallTextDialog("恭喜您解锁了新的角色");
					WXGameData.heroSetting.addRoleIdlist(roleName.getID());
					NotificationCenter.getInstance().notifyEvent("heroTrain",role);
				}
			}

			// As in addUserAttr, an abort changes nothing and logs nothing.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
				
			}

		});
	}

	/**
	 * Shares UnlockHeroWeaponRequestBody with unlockWeapon; the constant 1 here against 2 there is
	 * all that separates the two requests.
	 */
	public static void unlockHero(int heroID, QueryFinishListener listener) {
		UnlockHeroWeaponQuery.UnlockHeroWeaponRequestBody body = new UnlockHeroWeaponQuery.UnlockHeroWeaponRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature,
				SelfInfo.sessionKey, 1, heroID);

		RPCClient.getInstance().unlockHeroWeaponQuery(body, listener);
	}

	/**
	 * The finish callback logs success without reading the response's error code, and an abort is
	 * only logged, so callers get no result back.
	 */
	public static void changeHero(int index) {
		ChangeHeroQuery.ChangeHeroRequestBody body = new ChangeHeroQuery.ChangeHeroRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, index);

		RPCClient.getInstance().changeHeroQuery(body, new QueryFinishListener() {

			@Override
			public void onQueryFinish(RPCQuery query) {
				Debug.err("change hero ok");
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
				Debug.err("Query Abort");
			}

		});
	}

	public static void unlockWeapon(int weaponID, QueryFinishListener listener) {
		UnlockHeroWeaponQuery.UnlockHeroWeaponRequestBody body = new UnlockHeroWeaponQuery.UnlockHeroWeaponRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature,
				SelfInfo.sessionKey, 2, weaponID);

		RPCClient.getInstance().unlockHeroWeaponQuery(body, listener);
	}

	/**
	 * The inventory index and the body slot index go to the request in that order.
	 */
	public static void changeWeapon(int invIndex, int bodySlotIndex, QueryFinishListener listener) {
		ChangeHeroWeaponQuery.ChangeHeroWeaponRequestBody body = new ChangeHeroWeaponQuery.ChangeHeroWeaponRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature,
				SelfInfo.sessionKey, invIndex, bodySlotIndex);

		RPCClient.getInstance().changeHeroWeaponQuery(body, listener);
	}

	/**
	 * Uses the same leading 1 as unlockHero, plus the target level.
	 */
	public static void upgradeHero(int heroID, int level, QueryFinishListener listener) {
		UpgradeHeroWeaponQuery.UpgradeHeroWeaponRequestBody body = new UpgradeHeroWeaponQuery.UpgradeHeroWeaponRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature,
				SelfInfo.sessionKey, 1, heroID, level);

		RPCClient.getInstance().upgradeHeroWeaponQuery(body, listener);
	}

	/**
	 * Sends the weapon position together with the materials array.
	 */
	public static void upgradeWeapon(int weaponPosition, int[] materials, QueryFinishListener listener) {
		UpgradeWeaponQuery.UpgradeWeaponRequestBody body = new UpgradeWeaponQuery.UpgradeWeaponRequestBody(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature,
				SelfInfo.sessionKey, weaponPosition, materials);

		RPCClient.getInstance().upgradeWeaponQuery(body, listener);
	}

	/**
	 * The three ranking calls differ only in the key string sent: "friend_rank", "global_rank" or
	 * "friend_endless".
	 */
	public static void getFriendRankingList(QueryFinishListener listener) {
		RPCClient.getInstance().getRankList(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, "friend_rank", listener);
	}

	public static void getGlobalRankingList(QueryFinishListener listener) {
		RPCClient.getInstance().getRankList(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, "global_rank", listener);
	}

	public static void getEndlessRankingList(QueryFinishListener listener) {
		RPCClient.getInstance().getRankList(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, "friend_endless", listener);
	}

	/**
	 * getFriends, getEmails, getConfigs and getNotices send nothing beyond the five session
	 * fields.
	 */
	public static void getFriends(QueryFinishListener listener) {
		RPCClient.getInstance().getFriends(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	public static void getEmails(QueryFinishListener listener) {
		RPCClient.getInstance().getEmails(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	/**
	 * The apkey string is forwarded unchanged after the session fields.
	 */
	public static void getGift(String apkey, QueryFinishListener listener) {
		RPCClient.getInstance().getGift(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, apkey, listener);
	}

	public static void getConfigs(QueryFinishListener listener) {
		RPCClient.getInstance().getConfigs(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	/**
	 * Sends the amount and type with no SelfInfo fields.
	 */
	public static void qqPay(int saveNum, int type, QueryFinishListener listener) {
		RPCClient.getInstance().QQPay(saveNum, type, listener);
	}

	public static void shareToFriend(WXShareInfo info, QueryFinishListener listener) {
		RPCClient.getInstance().shareToFriend(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, info, listener);
	}

	public static void getNotices(QueryFinishListener listener) {
		RPCClient.getInstance().getNotices(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	/**
	 * optype and mailId follow the session fields in that order.
	 */
	public static void openMails(int optype, int mailId, QueryFinishListener listener) {
		RPCClient.getInstance().openMail(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, optype, mailId, listener);
	}

	public static void loginReward(QueryFinishListener listener) {
		RPCClient.getInstance().LoginReward(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	public static void getFriendGold(String fopenId, QueryFinishListener listener) {
		RPCClient.getInstance().getFriendGold(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, fopenId, listener);
	}

	/**
	 * Forwards the friend count to RPCClient.getFriendsCount.
	 */
	public static void getFriendsCountReward(int friendCount, QueryFinishListener listener) {
		RPCClient.getInstance().getFriendsCount(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, friendCount, listener);
	}

	public static void setSelfReceiveLifeSwitch(int id, int value, QueryFinishListener listener) {
		// A fixed 100 is passed after id and value on every call.
		RPCClient.getInstance().setSelfReceiveLifeSwitch(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, id, value, 100, listener);
	}

	public static void setTutorialFinish(int[] sectionProgress, QueryFinishListener listener) {
		// Sends only the progress array, without session fields.
		RPCClient.getInstance().setTutorialInfo(sectionProgress, listener);
	}

	public static void sendLife(String fopenId, QueryFinishListener listener) {
		RPCClient.getInstance().sendLife(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, fopenId, listener);
	}

	public static void startFight(int opType, int levelId, int diffi, boolean isSilentReq, QueryFinishListener listener) {
		// isSilentReq is forwarded unchanged after the level and difficulty.
		RPCClient.getInstance().StartFight(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, opType, levelId, diffi, isSilentReq, listener);
	}

	public static void finishFight(int levelNumber, int status, int incGold, int decGold, int grade, int score, int lifePercent, int fightDura, int monsterCount, int skillCount,
			int comboKillCount, int doubleKillCount, int diffi, QueryFinishListener listener) {
		// Logs the level number before the request is sent.
		Debug.err("LevelIndex:" + levelNumber);
		// The RPC order differs from this method's parameters: SelfInfo.sequenceNo is inserted
		// after decGold, and status moves after it, so reorder with care.
		RPCClient.getInstance().finishFight(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, levelNumber, incGold, decGold, SelfInfo.sequenceNo,
				status, grade, score, lifePercent, fightDura, monsterCount, skillCount, comboKillCount, doubleKillCount, diffi, listener);
	}

	// 战斗中复活
	public static void revive(QueryFinishListener listener) {
		// Besides the session fields, only SelfInfo.sequenceNo is sent, read when the call is
		// made.
		RPCClient.getInstance().Revive(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, SelfInfo.sequenceNo, listener);
	}

	// 无尽模式结束
	public static void finishEndless(int maxScore, int incGold, int decGold, int time, int difficulty, QueryFinishListener listener) {
		// SelfInfo.sequenceNo sits between decGold and time here, as in finishFight.
		RPCClient.getInstance().finishEndless(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, maxScore, incGold, decGold,
				SelfInfo.sequenceNo, time, difficulty, listener);
	}

	/**
	 * The gold and diamond slot calls send only the session fields and differ only in the
	 * RPCClient method used.
	 */
	public static void slotByGold(QueryFinishListener listener) {
		RPCClient.getInstance().slotByGold(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	public static void slotByDiamond(QueryFinishListener listener) {
		RPCClient.getInstance().slotByDiamond(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	/**
	 * Sends the friend's open id after the session fields.
	 */
	public static void harassFriend(String fopenId, QueryFinishListener listener) {
		RPCClient.getInstance().harassFriend(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, fopenId, listener);
	}

	/**
	 * Takes no arguments of its own beyond the session fields and the listener.
	 */
	public static void retriveHarassReward(QueryFinishListener listener) {
		RPCClient.getInstance().retriveHarassReward(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.sessionKey, listener);
	}

	/**
	 * Forwards the event number and five fields to reportGameRecord without any session fields.
	 */
	public static void reportGameReocrd(int evtNo, int field1, int field2, int field3, int field4, int field5, QueryFinishListener listener) {
		RPCClient.getInstance().reportGameRecord(evtNo, field1, field2, field3, field4, field5, listener);
	}

	public static void questSubmit(int category, int questID, QueryFinishListener listener) {
		RPCClient.getInstance().questSubmit(category, questID, listener);
	}

	/**
	 * The same heartbeat can be sent with a caller listener or through the overload below.
	 */
	public static void heartBeat(int tickNo, QueryFinishListener listener) {
		RPCClient.getInstance().heartBeat(tickNo, listener);
	}

	public static void heartBeat(int tickNo) {
		// Both callbacks are empty, so any result or abort of this heartbeat is dropped.
		RPCClient.getInstance().heartBeat(tickNo, new QueryFinishListener() {

			@Override
			public void onQueryFinish(RPCQuery query) {
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
			}

		});
	}

	/**
	 * openLevelBox, stageSweep, promoteWeapon and upgradeTech forward their arguments without
	 * SelfInfo fields.
	 */
	public static void openLevelBox(int boxID, QueryFinishListener listener) {
		RPCClient.getInstance().openLevelBox(boxID, listener);
	}

	public static void stageSweep(int levelIndex, int diffi, int count, QueryFinishListener listener) {
		RPCClient.getInstance().stageSweep(levelIndex, diffi, count, listener);
	}

	public static void promoteWeapon(int weaponPosition, QueryFinishListener listener) {
		RPCClient.getInstance().promoteWeapon(weaponPosition, listener);
	}

	public static void upgradeTech(int techID, QueryFinishListener listener) {
		RPCClient.getInstance().upgradeTech(techID, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Game Item
	public static void sellItem(int itemPos, int itemCount, QueryFinishListener listener) {
		// Sends the item position and count only.
		RPCClient.getInstance().sellItem(itemPos, itemCount, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Pack Item
	public static void openRandomBox(int boxID, int boxCount, QueryFinishListener listener) {
		// Box id and count are forwarded without session fields.
		RPCClient.getInstance().openRandomBox(boxID, boxCount, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Friend
	public static void inviteFriendFight(String fopenId, QueryFinishListener listener) {
		// Only the friend's open id is sent.
		RPCClient.getInstance().inviteFriendFight(fopenId, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Day Award
	public static void loginAward(int loginDay, QueryFinishListener listener) {
		// Sends pfKey, payToken and sessionKey together, as do activeGetAward and
		// activeLevelAward.
		RPCClient.getInstance().loginAward(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.pfKey, SelfInfo.payToken, SelfInfo.sessionKey,
				loginDay, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Active Award
	public static void activeGetAward(int type, QueryFinishListener listener) {
		RPCClient.getInstance().activeGetAward(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.pfKey, SelfInfo.payToken,
				SelfInfo.sessionKey, type, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Active Level Award
	public static void activeLevelAward(int clubLv, QueryFinishListener listener) {
		RPCClient.getInstance().activeLevelAward(SelfInfo.openId, SelfInfo.openKey, SelfInfo.pf, SelfInfo.signature, SelfInfo.pfKey, SelfInfo.payToken,
				SelfInfo.sessionKey, clubLv, listener);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// 副关
	public static void MinorFightStart(int minorType, int diffi, int minorLevel, QueryFinishListener listener) {
		// The minor fight calls send no SelfInfo fields.
		RPCClient.getInstance().minorFightStart(minorType, diffi, minorLevel, listener);
	}

	/**
	 * The win flag is passed as an int, not a boolean.
	 */
	public static void MinorFightFinish(int minorType, int diffi, int minorLevel, int costGold, int incGold, int zombieCount, int isWin, QueryFinishListener listener) {
		RPCClient.getInstance().minorFightFinish(minorType, diffi, minorLevel, costGold, incGold, zombieCount, isWin, listener);
	}

	/**
	 * Sends nothing but the listener.
	 */
	public static void MinorLadderReset(QueryFinishListener listener) {
		RPCClient.getInstance().minorLadderReset(listener);
	}
}
