/*
 * Checks that logging in from a device the test has just made up fills the client's game data from
 * the game server. Before each test the server is started, a fresh device logs in and the setup
 * waits for the whole log-in chain. The test then compares what the client holds with the server's
 * record for that device, and checks fixed sizes of the shipped configuration.
 */
package com.evrario.gnz.wechat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
	/**
	 * A new random id for each test; the test reads the server's record back by this id.
	 */
	private String _deviceId;

	@Before
	public void logIn() throws Exception
	{
		// GameServer.start's result is put in the gnz.server property before any log-in request is
		// made.
		System.setProperty("gnz.server", GameServer.start());
		_deviceId = UUID.randomUUID().toString();
		SelfInfo.update(_deviceId, "123456", "", "", "", Platform.Game);
		CountDownLatch done = new CountDownLatch(1);
		// getUserInfo calls back at the end of the log-in chain. The latch turns that into a wait
		// of at most 20 seconds, and a timeout fails the setup.
		WXGetUserInfo.getUserInfo(done::countDown);
		assertTrue("log-in chain finished", done.await(20, TimeUnit.SECONDS));
	}

	@Test
	public void newDeviceGetsInitialisedGameData() throws Exception
	{
		// Expected values come from the server's record for this device, so the test holds
		// whatever starting values the server hands out.
		JSONObject server = GameServer.state(_deviceId);
		assertEquals(server.getString("session_key"), SelfInfo.sessionKey);
		assertEquals(server.getInt("gold"), WXGameData.userSetting.getCoins());
		assertEquals(server.getInt("hp"), WXGameData.userSetting.getLife());
		assertEquals(server.getJSONArray("new_weapons").getJSONObject(0).getInt("id"), WXGameData.equipSlots.getSlotItem(0).getID());
		// Fixed counts of the configuration: 126 levels, the last one (index 125) with three
		// difficulties.
		assertEquals(126, WXGameData.gameSetting.getLevelCount());
		assertEquals(3, WXGameData.gameSetting.getLevel(125).getDiffiCount());
		assertTrue(WXGameData.gameSetting.getLevel(0).getDiffi(0).dropItem[0] > 0);
		assertEquals(server.getInt("now_level_id"), WXGameData.gameSetting.getUnlockedLevelCount());
		// Entry 1 of that difficulty's drops has to name a material that the material setting
		// knows.
		assertNotNull(WXGameData.materialSetting.getMaterialSetting(WXGameData.gameSetting.getLevel(0).getDiffi(0).dropItem[1]));
		// Hero tables: five entries in buyHpMap, and an experience entry for the club level after
		// the current one.
		assertEquals(5, HeroData.buyHpMap.size());
		assertNotNull(HeroData.clubUpNeedExp.get(WXGameData.userSetting.getClublevel() + 1));
	}
}
