/*
 * Sends the battle server requests through NetUtil: starting a fight, finishing normal and endless
 * fights, reviving, refreshing the life count and saving tutorial progress. When a reply has error
 * code 0, its values are copied into the shared client state held by UserController, SelfInfo,
 * WXGameData and the battle data. Every method is static and asynchronous: it returns before the
 * reply arrives, and caller-supplied Runnables fire from the listener callbacks. The normal finish
 * hands its state updates to SceneManager.run, while the endless, revive and start paths apply
 * them directly inside the callback.
 */
package com.evrario.gnz.wechat.network;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.FinishEndlessQuery;
import com.evrario.gnz.rpc.protocol.FinishFightQuery;
import com.evrario.gnz.rpc.protocol.ReviveQuery;
import com.evrario.gnz.rpc.protocol.StartFightingQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.RankInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;

public class WXFightingControl
{
	/**
	 * Reports a finished level to the server. On error code 0 the reply's life, gold, sequence
	 * number, scores, unlocked level, quests, achievements, inventory and reward figures replace
	 * the local copies inside a Runnable given to SceneManager.run, and eventOnFinish runs there.
	 * On a nonzero code neither the state nor eventOnFinish is touched. On an abort only
	 * eventOnFinish runs, so it must be non-null.
	 */
	public static void finishNormalFighting(final int levelNumber, final int status, int incGold, final int decGold,
			int grade, int score, int percent, int fightDura, final int monsterCount, final int skillCount,
			final int comboKillCount, final int doubleKillCount, final int diffi, final Runnable eventOnFinish)
	{
		NetUtil.finishFight(levelNumber, status, incGold, decGold, grade, score, percent, fightDura, monsterCount, skillCount,
				comboKillCount, doubleKillCount, diffi, new QueryFinishListener()
				{
					@Override
					public void onQueryFinish(RPCQuery query)
					{
						try
					{
						final ResponseBody responseBody = query.getResponseBody();
						final int errorCode = responseBody.getErrorCode();
						if (errorCode == 0)
						{
							final FinishFightQuery.FinishFightResponseBody trueResponseBody = (FinishFightQuery.FinishFightResponseBody) responseBody;
							SceneManager.getInstance().run(new Runnable ()
							{
								@Override
								public void run()
								{
									// Read before SetLife overwrites it below, so the club-level
									// dialog can show the life from before and after this fight.
									final int oldHp = WXGameData.userSetting.getLife();
									int nowHp = trueResponseBody.getlife();
									UserController.setSequenceNo(trueResponseBody.getSequenceNo());
									UserController.setCoins(trueResponseBody.getGold());
									SelfInfo.sequenceNo = trueResponseBody.getSequenceNo();
									SelfInfo.levelsScore = trueResponseBody.getScores();
									UserController.SetLife(trueResponseBody._life);
									UserController.updateHpLastTime(trueResponseBody._lifeTime);
									// The unlocked level count only grows: with 5 unlocked, a
									// reply level of 6 raises it to 6, while a reply level of 3
									// leaves it at 5.
									if (trueResponseBody.getNowLevelID() > WXGameData.gameSetting.getUnlockedLevelCount())
										WXGameData.gameSetting.setUnlockedLevelCount(trueResponseBody.getNowLevelID());
									WXGameData.questList = trueResponseBody.getDailyTaskInfo();
									WXGameData.achieveList = trueResponseBody.getAchieveTaskInfo();
									WXGameData.inventory.initial(trueResponseBody.getInventoryItems());
									WXBattleController.getBattleData().setawardItemIds(trueResponseBody.getAwardItemIds());
									WXBattleController.getBattleData().setfinishAwardGold(trueResponseBody.getAwardGold());
									WXBattleController.getBattleData().setfinishAwardClubExp(trueResponseBody.getClubAwardExp());
									WXQuestController.notifyQuestProgressUpdate(0, 0);
									WXQuestController.notifyAchieveProgressUpdate(0, 0);
									
									// Level stars are stored only for status 1; any other status
									// leaves the stored star value for the current stage as it
									// was.
									if (status == 1)
									{
										WXGameData.gameSetting.setLevelStar(WXBattleController.getStageLevel(), trueResponseBody.getnowMaxDiff());
									}
									// eventOnFinish runs before the club-level, star and role
									// updates below, so it sees the new gold, life and unlocked
									// levels but the old club level.
									eventOnFinish.run();
									// The old level is read from the battle data, not from
									// UserController, and compared with the reply's level below.
									final int oldClubLv = WXBattleController.getBattleData().getClubLv();
									int nowClubLv = trueResponseBody.getnowclubLv();
									UserController.setClubLevel(nowClubLv);
									UserController.setClubExp(trueResponseBody.getClubExp());
									SelfInfo.stars = trueResponseBody.getMaxStar();
									// Each friendRank entry whose openId matches the player is
									// given the reply's max star count, the same value just stored
									// in SelfInfo.stars.
									for (int i = 0; i < RankInfo.friendRank.size(); i++)
									{
										if (RankInfo.friendRank.get(i).openId.equals(SelfInfo.openId))
										{
											RankInfo.friendRank.get(i).stars = trueResponseBody.getMaxStar();
										}
									}
									
									// Only a strict increase shows the level-up dialog and sends
									// the two events: old 3 and new 4 shows it, while old 4 and
									// new 4 does not.
									if (nowClubLv > oldClubLv)
									{
										WXWorldController.showStageClubUpDialog(oldClubLv, nowClubLv, oldHp, nowHp);
										NotificationCenter.getInstance().notifyEvent("roleInfoUpdate");
										NotificationCenter.getInstance().notifyEvent(WXActiviteController.updateLevelAward);
									}
		
									int newroleid = trueResponseBody.getunlockRoleid();
									// A role id above 0 that the hero settings do not yet contain
									// counts as unlocked: a text dialog is shown, the id is added,
									// and a heroTrain event carries the role setting.
									if (newroleid > 0 && !WXGameData.heroSetting.idIsContains(newroleid))
									{
										RoleName name = RoleName.valueOf(newroleid);
										RoleSetting role = WXGameData.heroSetting.getRole(name);
										WXDialogControl.getInstance().showTextDialog("", "恭喜您解锁了新的角色");
										WXGameData.heroSetting.addRoleIdlist(name.getID());
										NotificationCenter.getInstance().notifyEvent("heroTrain", role);
									}
		
								}
							});
							// This check sits outside the Runnable handed to SceneManager, so it
							// is issued from the callback itself. Status 1 with an unfinished
							// tutorial saves the tutorial progress, with no listener.
							if (status == 1 && !WXTutorialController.isComplete())
								saveTutorialStep(null);
						}
						
					}
					catch (Exception e)
					{
						// Any exception thrown in this callback, including a ClassCastException
						// when the body is not a FinishFightResponseBody, is printed and logged
						// rather than passed on, and eventOnFinish is not run.
						e.printStackTrace();
						Debug.err(e + "");
					}
					}
	
					@Override
					public void onQueryAbort(int errorCode, RPCQuery query)
					{
						// On abort the local state is left as it is, but eventOnFinish still runs.
						eventOnFinish.run();
					}
	
				});
	
	}
	
	/**
	 * With fewer than 20 diamonds, shows a text dialog and returns false without sending anything:
	 * 19 returns false, while 20 sends the request. Otherwise returns true at once, before the
	 * reply arrives. eventOnFinish must be non-null; eventOnAbort may be null.
	 */
	public static boolean revive(final Runnable eventOnFinish, final Runnable eventOnAbort)
	{
		if (WXGameData.userSetting.getDiamonds() < 20)
		{
			WXDialogControl.getInstance().showTextDialog("提示", "钻石不足，也许我们应该要去商店瞧瞧！");
			return false;
		}
		NetUtil.revive(new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				try
				{
					ResponseBody responseBody = query.getResponseBody();
					int errorCode = responseBody.getErrorCode();
					if (errorCode == 0)
					{
						ReviveQuery.ReviveResponseBody trueResponseBody = (ReviveQuery.ReviveResponseBody) responseBody;
						// Both gold and diamonds are taken from the reply; no local deduction is
						// made here.
						UserController.updateGoldAndDiamond(trueResponseBody.getGold(), trueResponseBody.getDiamond());
						eventOnFinish.run();
					}
					else
					{
						// A nonzero error code is handled the same way as an abort.
						if (eventOnAbort != null)
							eventOnAbort.run();
					}
				}
				catch (Exception e)
				{
					// When an exception is caught here, neither callback runs.
					Debug.err(e+"");
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				if (eventOnAbort != null)
					eventOnAbort.run();
			}

		});
		return true;
	}
	
	/**
	 * Reports an endless run. On error code 0 only the sequence number and gold are updated, then
	 * eventOnFinish runs. An abort also runs eventOnFinish, while a nonzero code runs nothing.
	 */
	public static void finishEndlessFighting(final int maxScore, int incGold, final int decGold, final int time,
			final int difficulty, final Runnable eventOnFinish)
	{
		NetUtil.finishEndless(maxScore, incGold, decGold, time, difficulty, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				try
				{
					ResponseBody responseBody = query.getResponseBody();
					final int errorCode = responseBody.getErrorCode();
					if (errorCode == 0)
					{
						final FinishEndlessQuery.FinishEndlessResponseBody trueResponseBody = (FinishEndlessQuery.FinishEndlessResponseBody) responseBody;
						UserController.setSequenceNo(trueResponseBody.getSequenceNo());
						UserController.setCoins(trueResponseBody.getGold());
						SelfInfo.sequenceNo = trueResponseBody.getSequenceNo();
						eventOnFinish.run();
					}
				}
				catch (Exception e)
				{
					Debug.err(e + "");
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				eventOnFinish.run();
			}
		});
	}
	
	public static void startFighting(int opType, int levelId, int diffi, final Runnable eventOnFinish, final Runnable eventOnAbort)
	{
		// the requested level is capped at the highest unlocked one
		NetUtil.startFight(opType, (levelId > WXGameData.gameSetting.getUnlockedLevelCount()?
				WXGameData.gameSetting.getUnlockedLevelCount() : levelId), diffi, false, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				try
				{
					// The mask is hidden before the error check, so it clears on any reply that
					// reaches this callback; the abort path does not hide it.
					WXLoadingMaskControl.getInstance().hideMask();
					ResponseBody responseBody = query.getResponseBody();
					int errorCode = responseBody.getErrorCode();
					if (errorCode == 0)
					{
						StartFightingQuery.StartFightResponseBody trueResponseBody = (StartFightingQuery.StartFightResponseBody) responseBody;
						// Uses SetLifeAfterFight, whereas getHeartCount passes the same reply
						// field to SetLife.
						UserController.SetLifeAfterFight(trueResponseBody.getHP());
						UserController.updateHpLastTime(trueResponseBody.getHPLastTime());
						Debug.err(trueResponseBody.getHPLastTime() + "" + "HPLastTime");
						UserController.setSequenceNo(trueResponseBody.getSequenceNo());
						SelfInfo.sequenceNo = trueResponseBody.getSequenceNo();
						
						// For op type 2 the endless hard level is stored zero-based: a reply
						// difficulty of 3 stores 2.
						if (trueResponseBody.getOpType() == 2)
						{
							WXGameData.gameSetting.getEndlessLevel().setHardLevel(trueResponseBody.getDifficulty() - 1);
						}
						if (eventOnFinish != null)
							eventOnFinish.run();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Debug.err(e + "");
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				if (eventOnAbort != null)
					eventOnAbort.run();
			}
		});
	}

	/**
	 * Refreshes the life count and its timer by sending a start-fight request with op type 3,
	 * level 1, difficulty 1 and the boolean flag set to true. It writes the same fields as
	 * startFighting but calls SetLife, takes no callbacks and ignores aborts.
	 */
	public static void getHeartCount()
	{
		NetUtil.startFight(3, 1, 1, true, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				try
				{
					WXLoadingMaskControl.getInstance().hideMask();
					ResponseBody responseBody = query.getResponseBody();
					int errorCode = responseBody.getErrorCode();
					if (errorCode == 0)
					{
						StartFightingQuery.StartFightResponseBody trueResponseBody = (StartFightingQuery.StartFightResponseBody) responseBody;
						UserController.SetLife(trueResponseBody.getHP());
						UserController.updateHpLastTime(trueResponseBody.getHPLastTime());
						Debug.err(trueResponseBody.getHPLastTime() + "" + "HPLastTime");
						UserController.setSequenceNo(trueResponseBody.getSequenceNo());
						SelfInfo.sequenceNo = trueResponseBody.getSequenceNo();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Debug.err(e + "");
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
			}
		});
	}
	
	/**
	 * Sends the current tutorial section progress without checking the reply's error code. A
	 * non-null listener runs through SceneManager.run whether the request finishes or aborts.
	 */
	public static void saveTutorialStep(final Runnable listener)
	{
		NetUtil.setTutorialFinish(WXTutorialController.getSectionProgress(), new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				if(listener != null)
					SceneManager.getInstance().run(listener);
			}
			
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				if(listener != null)
					SceneManager.getInstance().run(listener);
			}
		});
	}
}
