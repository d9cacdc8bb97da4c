package com.evrario.gnz.wechat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.HeroData;

import com.tencent.tmgp.bjsj2.GameTestRunner;

import gameserver.GameServer;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The log-in data path against the game-server stand-in: user info, mail, notices, config, game data. */
@RunWith(GameTestRunner.class)
public class LogInDataTest
{
	private String _deviceId;

	@Before
	public void logIn() throws Exception
	{
		System.setProperty("gnz.server", GameServer.start());
		_deviceId = UUID.randomUUID().toString();
		SelfInfo.update(_deviceId, "123456", "", "", "", Platform.Game);
		CountDownLatch done = new CountDownLatch(1);
		WXGetUserInfo.getUserInfo(done::countDown);
		assertTrue("log-in chain finished", done.await(20, TimeUnit.SECONDS));
	}

	@Test
	public void newDeviceGetsInitialisedGameData() throws Exception
	{
		JSONObject server = GameServer.state(_deviceId);
		assertEquals(server.getString("session_key"), SelfInfo.sessionKey);
		assertEquals(server.getInt("gold"), WXGameData.userSetting.getCoins());
		assertEquals(server.getInt("hp"), WXGameData.userSetting.getLife());
		assertEquals(server.getJSONArray("new_weapons").getJSONObject(0).getInt("id"), WXGameData.equipSlots.getSlotItem(0).getID());
		assertEquals(126, WXGameData.gameSetting.getLevelCount());
		assertEquals(3, WXGameData.gameSetting.getLevel(125).getDiffiCount());
		assertTrue(WXGameData.gameSetting.getLevel(0).getDiffi(0).dropItem[0] > 0);
		assertEquals(server.getInt("now_level_id"), WXGameData.gameSetting.getUnlockedLevelCount());
		assertNotNull(WXGameData.materialSetting.getMaterialSetting(WXGameData.gameSetting.getLevel(0).getDiffi(0).dropItem[1]));
		assertEquals(5, HeroData.buyHpMap.size());
		assertNotNull(HeroData.clubUpNeedExp.get(WXGameData.userSetting.getClublevel() + 1));
	}

	@Test
	public void staleSessionSendsBackToLogOn() throws Exception
	{
		SelfInfo.sessionKey = "stale";
		int[] ret = abortedWith(listener -> NetUtil.getEmails(listener));
		assertTrue(ret[0] > 9000 && ret[0] <= 9999);
		// RPCClient marks the re-logon just after it reports the abort
		for (int i = 0; i < 500 && !WXLogonControl.needRetryLogon; i++)
			Thread.sleep(10);
		assertTrue(WXLogonControl.needRetryLogon);
	}

	@Test
	public void fightResultWithoutItsStartIsRefused() throws Exception
	{
		int gold = GameServer.state(_deviceId).getInt("gold");
		int[] ret = abortedWith(listener -> NetUtil.finishFight(1, 1, 500, 0, 1, 1000, 100, 60, 10, 0, 0, 0, 1, listener));
		assertEquals(1022, ret[0]);
		assertEquals(gold, GameServer.state(_deviceId).getInt("gold"));
	}

	private interface Call
	{
		void send(QueryFinishListener listener);
	}

	/** Sends a query through the client and returns the ret of the failure it reports. */
	private static int[] abortedWith(Call call) throws InterruptedException
	{
		final int[] ret = { 0 };
		final CountDownLatch done = new CountDownLatch(1);
		call.send(new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				done.countDown();
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				ret[0] = query.getResponseBody().getErrorCode();
				done.countDown();
			}
		});
		assertTrue(done.await(20, TimeUnit.SECONDS));
		return ret;
	}
}
