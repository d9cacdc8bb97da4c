/*
 * Fetches the game's server-side config and spreads it into static settings across the game. A
 * success reply is parsed into a GetConfigResponseBody, which writes each table into its holder in
 * turn. If parsing throws, the holders it already wrote keep their new values and the rest keep
 * their old ones. The request carries only the shared credentials.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSettingManager;
import com.evrario.gnz.wechat.data.battle.WXLevelDiffiSetting;
import com.evrario.gnz.wechat.data.hero.HeroData;
import com.evrario.gnz.wechat.data.zombie.TowerZombieAttribute;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.battle.minor.MinorSetting;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query for "/z/get_config2". Each table of the reply is a JSON string {"list":[...]}; parsing hands
 * them to the config parsers and fills the level difficulties, club exp, life prices, tech upgrade
 * gold, heroes, tower zombies and gold box settings.
 */
public class GetConfigQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/get_config2";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		// The parsed body replaces _responseBody only if initFromJson returns without throwing.
		GetConfigResponseBody responseBody = new GetConfigResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	public static class GetConfigResponseBody extends ResponseBody {

		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			// one row per level and difficulty, in level order, difficulties in order
			JSONArray array = list(jsonObject, "level_diffi");
			// Index levelId - 1 holds that level's difficulty rows in the order they arrive.
			List<List<WXLevelDiffiSetting>> levelDiffis = new ArrayList<List<WXLevelDiffiSetting>>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				int levelId = row.getInt("m_LevelId");
				// Adds empty lists until index levelId - 1 exists. For example, rows with levelIds
				// 1, 1, 3 give three lists of sizes 2, 0, 1, so a skipped level stays an empty
				// list. A levelId below 1 has no slot.
				while (levelDiffis.size() < levelId) {
					levelDiffis.add(new ArrayList<WXLevelDiffiSetting>());
				}
				WXLevelDiffiSetting diffi = new WXLevelDiffiSetting();
				diffi.suggestStrength = row.getInt("m_SuggestStrength");
				diffi.awardGold = row.getInt("m_AwardGold");
				diffi.firsttimeAwardGold = row.getInt("m_FirstAwardGold");
				JSONArray drops = row.getJSONArray("m_DropItem");
				// Copies at most DROP_ITEM_MAX drops and ignores any extra. When there are fewer
				// drops, the later slots keep their constructed values.
				for (int j = 0; j < drops.length() && j < WXLevelDiffiSetting.DROP_ITEM_MAX; j++) {
					diffi.dropItem[j] = drops.getInt(j);
				}
				levelDiffis.get(levelId - 1).add(diffi);
			}
			// Published only after every row has parsed, so a failure inside this table leaves the
			// previous list in place.
			SelfInfo.levelDiffis = levelDiffis;

			array = list(jsonObject, "club_level");
			// Cleared before filling, so levels that are no longer sent don't linger.
			HeroData.clubUpNeedExp.clear();
			for (int i = 0; i < array.length(); i++) {
				HeroData.clubUpNeedExp.put(array.getJSONObject(i).getInt("m_Level"), array.getJSONObject(i).getInt("m_NeedExp"));
			}

			array = list(jsonObject, "buy_hp");
			// Cleared first for the same reason, keyed by how many times the player has bought.
			HeroData.buyHpMap.clear();
			for (int i = 0; i < array.length(); i++) {
				HeroData.buyHpMap.put(array.getJSONObject(i).getInt("m_BuyTimes"), array.getJSONObject(i).getInt("m_Diamond"));
			}

			// the gold each tech level costs
			array = list(jsonObject, "skill_level");
			// Nothing here clears techSetting before adding, so each call adds its rows to what it
			// already holds.
			for (int i = 0; i < array.length(); i++) {
				WXGameData.techSetting.addUpgradeGold(array.getJSONObject(i).getInt("m_Level"), array.getJSONObject(i).getInt("m_Gold"));
			}

			// These tables are handed on as raw JSON strings, and each parser decodes its own.
			// getString throws if a key is missing, which stops parsing before the later tables.
			WXGameData.materialSetting.initSettingFromJson(jsonObject.getString("material"));
			WXLevelBoxSettingManager.getInstance().initFromJson(jsonObject.getString("level_box"));
			WXGameData.questSetting.initQuestFromJson(jsonObject.getString("task"));
			WXGameData.questSetting.initAchieveFromJson(jsonObject.getString("achieve"));
			WXActivityManager.getInstance().initLoginSettingJson(jsonObject.getString("active_login"));
			WXActivityManager.getInstance().initActivePaySettingJson(jsonObject.getString("active_pay"));
			WXActivityManager.getInstance().initActiveLevelSettingJson(jsonObject.getString("active_level"));
			WXActivityManager.getInstance().initActiveNoticeJson(jsonObject.getString("active_notice"));
			// Each hero row is turned into a hero setting through
			// HeroData.createHeroSettingByFile.
			array = list(jsonObject, "hero");
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				HeroData.createHeroSettingByFile(row.getInt("m_HeroId"), row.getString("m_HeroName"), row.getString("m_HeroIcon"),
						row.getString("m_HeroDes"), row.getString("m_GetWay"));
			}
			WXCountpartsManager.getInstance().initCountpartsSettingJson(jsonObject.getString("copy_client"));
			WXCountpartsManager.getInstance().initChallengeTowerSettingJson(jsonObject.getString("tower"));
			// the tower's zombies, by the index the tower waves name; ZombieSettingManager.init builds them next
			array = list(jsonObject, "tower_zombie");
			// Cleared before adding, so indexes from an earlier config don't survive.
			ZombieSettingManager.clearTowerZombieAttributes();
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				ZombieSettingManager.addTowerZombieAttribute(row.getInt("m_TowerZombieId"), new TowerZombieAttribute(row.getInt("m_ZombieId"),
						row.getInt("m_Life"), row.getInt("m_Attack"), (float) row.getDouble("m_Speed"), row.getInt("m_Gold")));
			}

			// the gold box, one row per difficulty; MinorSetting only appends, so it starts anew
			array = list(jsonObject, "gold_box");
			// Built on a fresh instance, so the shared setting changes only when every row has
			// parsed.
			MinorSetting minorSetting = new MinorSetting();
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				minorSetting.addDifficu(row.getInt("m_Difficu"));
				minorSetting.addStartLevel(row.getInt("m_StartLevel"));
				minorSetting.addChallangeTime(row.getInt("m_ChallangeTime"));
				minorSetting.addGoldBabyBlood1(row.getInt("m_GoldBabyBlood1"));
				minorSetting.addGoldBabyGold1(row.getInt("m_GoldBabyGold1"));
				minorSetting.addGoldBabyRate1(row.getDouble("m_GoldBabyRate1"));
				minorSetting.addGoldBabyBlood2(row.getInt("m_GoldBabyBlood2"));
				minorSetting.addGoldBabyGold2(row.getInt("m_GoldBabyGold2"));
				minorSetting.addGoldBabyRate2(row.getDouble("m_GoldBabyRate2"));
				minorSetting.addGoldBabyBlood3(row.getInt("m_GoldBabyBlood3"));
				minorSetting.addGoldBabyGold3(row.getInt("m_GoldBabyGold3"));
				minorSetting.addGoldBabyRate3(row.getDouble("m_GoldBabyRate3"));
			}
			// Entry i of each list in minorSetting comes from gold_box row i.
			WXGameData.minorSetting = minorSetting;
		}

		/**
		 * Each table arrives as a JSON string rather than a nested object, so it is parsed a
		 * second time before its "list" array is taken. A missing key or list throws
		 * JSONException.
		 */
		private static JSONArray list(JSONObject jsonObject, String key) throws JSONException {
			return new JSONObject(jsonObject.getString(key)).getJSONArray("list");
		}
	}

	public static class GetConfigRequestBody implements RequestBody {

		public String _openId;
		public String _openKey;
		public String _pf;
		public String _sig;
		public String _sessionKey;

		public GetConfigRequestBody(String openId, String openKey, String pf,
				String sig, String sessionKey) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
		}

		@Override
		public String genQueryString() {
			// Like the other queries, it sends the shared credentials from SelfInfo.
			return SelfInfo.GetUserInfoQuery();
		}
	}
}
