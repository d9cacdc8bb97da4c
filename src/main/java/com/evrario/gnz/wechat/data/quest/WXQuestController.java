/*
 * Submits a finished daily quest or achievement to the server. When the reply succeeds, it applies
 * the returned gold, diamond and HP totals to the user, plays a reward animation for the gain,
 * swaps in the new quest and achievement lists, and posts a progress event. It also keeps static
 * counters of quests and achievements that have reached their goal, which callers raise, clear and
 * read through the methods at the end. All state is static, so every caller shares it.
 */
package com.evrario.gnz.wechat.data.quest;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.QuestSubmitQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.coinanimation.WXAllAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;
import com.evrario.gnz.wechat.ui.quest.WXQuestView;

public class WXQuestController 
{
	/**
	 * Event keys for NotificationCenter; this class itself posts only the two progress keys.
	 */
	public static final String updateQuestTabPoint = "updateQuestTabPoint";
	public static final String updateAchieveTabPoint = "updateAchieveTabPoint";
	public static final String updateRedPoint = "updateRedPoint";
	public static final String QuestProgressUpdate = "QuestProgressUpdate";
	public static final String AchieveProgressUpdate = "AchieveProgressUpdate";
	
	/**
	 * Hold the reward gains only while a successful submit is being applied; they are reset to 0
	 * before that update ends.
	 */
	public static int gold = 0;
	public static int diamond = 0;
	
	public static void updateAllQuestProgress(int inc_battleCount, int inc_monsterCount,
			int inc_skillCount, int inc_comboKillCount,
			int inc_doubleKillCount, int inc_gold) 
	{
		
	}

	public static void updateAllAchieveProgress(int inc_weapon, int inc_monsterCount,
			int inc_skillCount, int inc_comboKillCount,
			int inc_doubleKillCount, int inc_gold, int inc_weaponUpgrade,
			int inc_heroUpgrade, int inc_quest) 
	{
		
	}
	
	/**
	 * Sends the ID and progress to NotificationCenter under QuestProgressUpdate; submitQuest
	 * always sends progress 0.
	 */
	public static void notifyQuestProgressUpdate(int id, int progress)
	{
		NotificationCenter.getInstance().notifyEvent(QuestProgressUpdate, id, progress);
	}
	
	public static void notifyAchieveProgressUpdate(int id, int progress)
	{
		NotificationCenter.getInstance().notifyEvent(AchieveProgressUpdate, id, progress);
	}
	
	public static boolean showRedPoint = false;


	/**
	 * category is compared with WXQuestView.QuestCategory values to choose which progress event to
	 * post. A category that matches neither still updates currency, lists and animation but posts
	 * no event. Nothing is applied when the error code is nonzero or the query is aborted.
	 */
	public static void submitQuest(final int category, final int questID)
	{
		NetUtil.questSubmit(category, questID, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query) 
			{
				try
				{
					ResponseBody body = query.getResponseBody();
					
			    	final int errorCode = body.getErrorCode();
					if(errorCode == 0)
					{
						// A zero error code is taken to mean the body is a
						// QuestSubmitResponseBody; any other body type throws ClassCastException,
						// which is caught and logged below.
						final QuestSubmitQuery.QuestSubmitResponseBody trueResponseBody = (QuestSubmitQuery.QuestSubmitResponseBody)body;
							// The user and UI updates are handed to SceneManager.run as a Runnable
							// rather than applied directly inside the query callback.
							SceneManager.getInstance().run(new Runnable()
							{
								@Override
								public void run() 
								{
									// Each gain is the server total minus the local total, so it
									// must be computed before setCoins and setDiamonds overwrite
									// the local values. With a reply of 1500 gold and 1200 local
									// coins, gold becomes 300.
									gold = trueResponseBody.getGold()
											- WXGameData.userSetting.getCoins();
									diamond = trueResponseBody.getDiamond()
											- WXGameData.userSetting
													.getDiamonds();
									UserController.setCoins(trueResponseBody.getGold());
									UserController.setDiamonds(trueResponseBody.getDiamond());
									// 更新生命值
									UserController.SetLife(trueResponseBody
											.getHp());
									// If both gains are nonzero, the combined animation plays;
									// otherwise only the nonzero one plays, and with no gain
									// nothing plays. A negative difference also counts as nonzero.
									// Every animation uses the same two screen points.
									if (gold != 0 && diamond != 0) {
										WXAllAnimation allAnimation = new WXAllAnimation();
										allAnimation.show(new Point2f(427,
												240), new Point2f(427, 290),
												gold, diamond);
									} else if (gold != 0) {
										WXCoinsAnimation coin = new WXCoinsAnimation();
										coin.show(new Point2f(427, 240),
												new Point2f(427, 290), gold);
									} else if (diamond != 0) {
										WXGemAnimation gem = new WXGemAnimation();
										gem.show(new Point2f(427, 240),
												new Point2f(427, 290), diamond);
									}

									// Reset so the static fields hold no leftover values between
									// submits.
									gold = 0;
									diamond = 0;
									// 更新列表
									WXGameData.questList = trueResponseBody
											.getDailyTaskInfo();
									WXGameData.achieveList = trueResponseBody
											.getAchieveTaskInfo();
									if (category == WXQuestView.QuestCategory.DAILYQUEST
											.value())
										notifyQuestProgressUpdate(questID, 0);
									else if (category == WXQuestView.QuestCategory.ACHIEVE
											.value())
										notifyAchieveProgressUpdate(questID, 0);

									// The quest reach count drops by one after every successful
									// submit, in either category.
									_reachQuestCount--;
								}
							});
						
					}
				}
				catch(Exception e)
				{
					// Errors from reading or casting the reply are printed and also sent to
					// Debug.err.
					e.printStackTrace();
					Debug.err("" + e);
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
			}
		});
	}
	
	/**
	 * Package-private, unlike the achievement counter, so classes in this package can change it
	 * directly.
	 */
	static int _reachQuestCount = 0; 

	public static void clearQuestReachCount()
	{
		_reachQuestCount = 0;
	}

	public static int getQuestReachCount()
	{
		return _reachQuestCount;
	}

	/**
	 * Returns the count after the increment, so the first call after a clear returns 1.
	 */
	public static int increaseQuestReachCount()
	{
		return ++_reachQuestCount;
	}

	private static int _reachAchieveCount = 0;

	public static void clearAchieveReachCount()
	{
		_reachAchieveCount = 0;
	}

	public static int getAchieveReachCount()
	{
		return _reachAchieveCount;
	}

	public static int increaseAchieveReachCount()
	{
		return ++_reachAchieveCount;
	}

	/**
	 * Sum of both counters, for callers that need a single total.
	 */
	public static int getAchieveAndQuestReachCount()
	{
		return _reachAchieveCount + _reachQuestCount;
	}
}
