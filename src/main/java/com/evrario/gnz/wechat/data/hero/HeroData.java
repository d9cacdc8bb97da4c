/*
 * Builds the hero roster as RoleSetting objects, each carrying talents, skills, tip texts and
 * sprite and animation name sets. createHeroSetting builds three fixed roles into a new
 * HeroSetting and returns it to the caller. createHeroSettingByFile builds one role from an id
 * plus text fields and appends it straight to the shared WXGameData.heroSetting, so that field
 * must already hold an object before the first call. The static tip table is shared by both paths.
 * Two static maps are also exposed for other code to fill and read.
 */
package com.evrario.gnz.wechat.data.hero;

import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;

import java.util.HashMap;

/**
 * Has only static members: fixed text tables, two shared maps and two builders for role settings.
 */
public class HeroData {
	/**
	 * Three descriptions, one per hero. Nothing in this class reads them, so the order matters
	 * only to callers that index into the array.
	 */
	public static final String[] heroDescription = { "可爱灵敏的女战士", "天才军械少女", "现役阵地战大师" };
	/**
	 * Three rows of four tips each. Roles get a whole row through setTips, so a row index must
	 * stay between 0 and 2.
	 */
	public static final String[][] heroTips = {
			{ "用强大的武器来击杀弱小的僵尸只会浪费你的子弹和金钱", 
			   "看到特殊的敌人时请千万不要放过，那一定会给你带来惊喜",
					"邪恶博士的藏身之所在哪里呢？找到他是我们的首要任务",
					"优先入手一件范围型兵器可以弥补火力的不足"},
					{ "散弹枪和狙击枪更容易造成同时击杀，获得更高的分数哦",
			   "我的能力可以帮助主人省下更多的金币哦",
					"有空可不要忘记让我们参加训练，这样才能对主人更有用呢" ,
					"购买了武器之后一定要装备起来才能够使用哦"},
					{ "每达到更高的难度等级都可以获得不错的奖励" ,
							"长官，我发现在连续的击杀中更容易进入一种特殊的状态",
							"连击是获得高分和更多金币的要点之一",
					"邀请我们的同伴来一起参加战斗吧" }};
	
	/**
	 * Mutable shared map that starts empty. Nothing in this class adds entries, so any contents
	 * come from other code, and a lookup before that code runs finds nothing.
	 */
	public static HashMap<Integer, Integer> clubUpNeedExp = new HashMap<Integer, Integer>();
	
	/**
	 * Another empty, mutable static map. It is not filled here, so its keys and values are set
	 * entirely by its users.
	 */
	public static HashMap<Integer, Integer> buyHpMap = new HashMap<Integer, Integer>();

	/**
	 * Returns a new HeroSetting with three roles added in this order: the HeroMask, HeroLoli and
	 * HeroPolice roles. Each call builds fresh objects, so changes to one result do not touch the
	 * others or WXGameData.heroSetting.
	 */
	public static final HeroSetting createHeroSetting() {
		// Container that every role below is added to and that the method returns at the end.
		HeroSetting settings = new HeroSetting();

		// 面具幼女的设置
		RoleSetting heroMask = new RoleSetting(RoleName.HeroMask, 30, 0);

		// 面具幼女的天赋和主动技能
		TalentSetting critHeroMask = new TalentSetting(TalentType.TALENT_CRIT, 0.05f, 0.002f);

		TalentSetting pierceHeroMask = new TalentSetting(TalentType.TALENT_PIERCE, 0.1f, 0.005f);
		
		TalentSetting stunHeroMask = new TalentSetting(TalentType.TALENT_STUN, 0.05f, 0.01f);
		TalentSetting speedHeroMask = new TalentSetting(TalentType.TALENT_SPEED, 0.1f, 0.005f);
		TalentSetting powerHeroMask = new TalentSetting(TalentType.TALENT_POWER, 0.05f, 0.01f);

		// Several TalentSetting objects are built above, but only the ones passed to addTalent are
		// attached to the role. Here those are crit and speed.
		heroMask.addTalent(critHeroMask);
		heroMask.addTalent(speedHeroMask);
		heroMask.addSkill(new SkillFireballSetting(40L));
		heroMask.addSkill(new SkillIceSetting(30L));
		heroMask.addSkill(new SkillNuclearSetting(50L));
		// Three values, one for each of the three skills added just before it, in the same order.
		heroMask.initialSkillUnlockLevel(new int[] { 1, 10, 20 });
		heroMask.setLevel(1);
		heroMask.setCoinsAdditionPercent(0f, 0.0f);
		heroMask.setScoreAdditionPercent(0f, 0.0f);
		heroMask.setHPAdditionPercent(100f, 10.0f);

		heroMask.setDescription("");
		// 面具幼女的图片数据
		heroMask.setSmallImageName("wx_hero_girl_icon_2");
		heroMask.setImageName("wx_hero_show_1");
		heroMask.setIconName("wx_hero_girl_head_2");
		heroMask.setmiddleImageName("newrole_info_4");
		
		
		heroMask.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye1_new"));
		// Row 0 of heroTips. The other two roles in this method use rows 1 and 2.
		heroMask.setTips(heroTips[0]);
		heroMask.setNameTex("wx_hero_name_girl2");
		heroMask.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_1_leg"));
		// Five rows of frame names. Each row comes from Utils.getNamesArray with the range 0 to 3
		// and its own prefix.
		heroMask.setFireAnimation(
				new String[][] { Utils.getNamesArray(0, 3, "wx_hero_1_attack_1"),
						Utils.getNamesArray(0, 3, "wx_hero_1_attack_2"),
						Utils.getNamesArray(0, 3, "wx_hero_1_attack_3"),
						Utils.getNamesArray(0, 3, "wx_hero_1_attack_4"),
						Utils.getNamesArray(0, 3, "wx_hero_1_attack_5") });
		// 角色待机时的动画名称
		heroMask.setIdleAnimation(
				new String[][] { Utils.getNamesArray(0, 3, "wx_hero_1_idle_1"),
						Utils.getNamesArray(0, 3, "wx_hero_1_idle_2"),
						Utils.getNamesArray(0, 3, "wx_hero_1_idle_3"),
						Utils.getNamesArray(0, 3, "wx_hero_1_idle_4"),
						Utils.getNamesArray(0, 3, "wx_hero_1_idle_5") });
		// A single frame name, given directly instead of built through getNamesArray.
		heroMask.setVictoryAnimation(new String[] { "wx_hero_1_idle_3_0" });

		// Must come after all the setters above so the role is added fully configured. The same
		// pattern is repeated for the other two roles.
		settings.addRole(heroMask);

		// 幼女虚空驻的设置
		RoleSetting heroLoli = new RoleSetting(RoleName.HeroLoli, 45, 50000);

		// 幼女虚空驻的天赋和主动技能

		TalentSetting critHeroLoli = new TalentSetting(TalentType.TALENT_CRIT, 0.15f, 0.005f);
		TalentSetting pierceHeroLoli = new TalentSetting(TalentType.TALENT_PIERCE, 0.15f, 0.0025f);
		TalentSetting stunHeroLoli = new TalentSetting(TalentType.TALENT_STUN, 0.05f, 0.002f);
		TalentSetting greedHeroLoli = new TalentSetting(TalentType.TALENT_GREED, 0.05f, 0.001f);
		TalentSetting deadHeroLoli = new TalentSetting(TalentType.TALENT_DEAD, 0.01f, 0.001f);

		// Only stun and greed are attached. The crit, pierce and dead talents built above are
		// never passed to addTalent.
		heroLoli.addTalent(stunHeroLoli);
		heroLoli.addTalent(greedHeroLoli);
		heroLoli.setCoinsAdditionPercent(0f, 0.0f);
		heroLoli.setScoreAdditionPercent(0f, 0.0f);
		// Same call as for the first role, but with the pair (120, 12) instead of (100, 10).
		heroLoli.setHPAdditionPercent(120f, 12.0f);
		heroLoli.addSkill(new SkillFireballSetting(40L));
		heroLoli.addSkill(new SkillIceSetting(30L));
		heroLoli.addSkill(new SkillNuclearSetting(50L));
		heroLoli.initialSkillUnlockLevel(new int[] { 1, 10, 20 });
		heroLoli.setSmallImageName("wx_hero_girl_icon_1");
		heroLoli.setImageName("wx_hero_show_2");
		heroLoli.setIconName("wx_hero_girl_head_1");
		heroLoli.setmiddleImageName("newrole_info_2");
		heroLoli.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye3_new"));
		// Uses tip row 1, the only place in this class that selects that row.
		heroLoli.setTips(heroTips[1]);
		heroLoli.setNameTex("wx_role_name_girl");

		heroLoli.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_girl_leg"));

		// Same five-row layout as the first role, but getNamesArray is given the range 0 to 1
		// instead of 0 to 3.
		heroLoli.setFireAnimation(new String[][] {
				Utils.getNamesArray(0, 1, "wx_hero_girl_attack_1"),
				Utils.getNamesArray(0, 1, "wx_hero_girl_attack_2"),
				Utils.getNamesArray(0, 1, "wx_hero_girl_attack_3"),
				Utils.getNamesArray(0, 1, "wx_hero_girl_attack_4"),
				Utils.getNamesArray(0, 1, "wx_hero_girl_attack_5") });

		// 角色待机时的动画名称
		heroLoli.setIdleAnimation(new String[][] { { "wx_hero_girl_idle_0" },
				{ "wx_hero_girl_idle_1" }, { "wx_hero_girl_idle_2" },
				{ "wx_hero_girl_idle_3" }, { "wx_hero_girl_idle_4" } });
		// A single victory frame name, written as a literal.
		heroLoli.setVictoryAnimation(new String[] { "wx_hero_girl_win" });

		// Second role added. It comes after HeroMask and before HeroPolice in the returned
		// setting.
		settings.addRole(heroLoli);

		// 男主人公的设置
		RoleSetting heroPolice = new RoleSetting(RoleName.HeroPolice, 60, 500);

		// 男主人公的天赋和主动技能
		TalentSetting critpPolice = new TalentSetting(TalentType.TALENT_CRIT, 0.05f, 0.002f);

		TalentSetting piercePolice = new TalentSetting(TalentType.TALENT_PIERCE, 0.2f, 0.005f);
		TalentSetting stunPolice = new TalentSetting(TalentType.TALENT_STUN, 0.15f, 0.005f);

		TalentSetting solidPolice = new TalentSetting(TalentType.TALENT_SOLID, 0.05f, 0.003f);
		TalentSetting revengePolice = new TalentSetting(TalentType.TALENT_REVENGE, 5f, 1f);

		TalentSetting powerPolice = new TalentSetting(TalentType.TALENT_POWER, 0.05f, 0.002f);

		TalentSetting greedyPolice = new TalentSetting(TalentType.TALENT_GREED, 0.05f, 0.002f);

		// Three talents are attached: crit, greed and power. The pierce, stun, solid and revenge
		// objects above are not attached.
		heroPolice.addTalent(critpPolice);
		heroPolice.addTalent(greedyPolice);
		heroPolice.addTalent(powerPolice);
		heroPolice.setCoinsAdditionPercent(0f, 0.0f);
		heroPolice.setScoreAdditionPercent(0f, 0.0f);
		// Called twice in a row with different pairs. The later call passes (150, 15).
		heroPolice.setHPAdditionPercent(120f, 0.0f);
		heroPolice.setHPAdditionPercent(150f, 15.0f);

		heroPolice.setSmallImageName("wx_hero_man_icon_2");

		heroPolice.setImageName("wx_hero_show_3");
		heroPolice.setIconName("wx_hero_head_man_2");
		heroPolice.setmiddleImageName("newrole_info_3");
		
		heroPolice.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye2_new"));
		heroPolice.setTips(heroTips[2]);
		heroPolice.setNameTex("wx_role_name_police");

		heroPolice.addSkill(new SkillFireballSetting(40L));
		heroPolice.addSkill(new SkillIceSetting(30L));
		heroPolice.addSkill(new SkillNuclearSetting(50L));
		// Same unlock list and skill order as the other two roles built in this method.
		heroPolice.initialSkillUnlockLevel(new int[] { 1, 10, 20 });
		heroPolice.setVictoryAnimation(new String[] { "wx_hero_man_win" });
		heroPolice.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_man_leg"));
		
		// Attack frames use the range 0 to 1, while the idle rows below use the range 0 to 0.
		heroPolice.setFireAnimation(new String[][] {
				Utils.getNamesArray(0, 1, "wx_hero_man_1"),
						Utils.getNamesArray(0, 1, "wx_hero_man_2"),
						Utils.getNamesArray(0, 1, "wx_hero_man_3"),
						Utils.getNamesArray(0, 1, "wx_hero_man_4"),
						Utils.getNamesArray(0, 1, "wx_hero_man_5") });
		// 角色待机时的动画名称
		heroPolice.setIdleAnimation(new String[][] {
				Utils.getNamesArray(0, 0, "wx_hero_man_idle_1"),
						Utils.getNamesArray(0, 0, "wx_hero_man_idle_2"),
						Utils.getNamesArray(0, 0, "wx_hero_man_idle_3"),
						Utils.getNamesArray(0, 0, "wx_hero_man_idle_4"),
						Utils.getNamesArray(0, 0, "wx_hero_man_idle_5") });

		// Third and last role added to this container.
		settings.addRole(heroPolice);

		// The caller receives the filled container. This method does not store it anywhere itself.
		return settings;
	}

	/**
	 * Builds one role and appends it to WXGameData.heroSetting instead of returning it, so calling
	 * it twice with the same id adds two roles. The id picks one of five configuration branches.
	 * With any other id, the role keeps only its description, level and get-way values.
	 */
	public static void createHeroSettingByFile(int id, String name, String icon, String des, String way) {
		TalentSetting talent = null;
		// Converts the int id into a RoleName through that type's own valueOf(int). The same id
		// also picks the branch below.
		RoleName roleName = RoleName.valueOf(id);
		// Built with only the RoleName, unlike the three-argument constructor used in
		// createHeroSetting.
		RoleSetting hero = new RoleSetting(roleName);
		hero.setDescription(des);
		hero.setLevel(1);
		hero.setGetWay(way);
		// Only one branch runs. For example, id 3 fails the first two tests and takes the
		// TALENT_SOLID branch with (0.3, 0.002) and tip row 2, while id 6 matches no branch.
		if (id == 1) {
			// Each branch builds its talent with fresh numbers. These need not match the values
			// createHeroSetting uses for a similar role.
			talent = new TalentSetting(TalentType.TALENT_SPEED, 0.1f, 0.005f);
			hero.addTalent(talent);
			hero.setHPAdditionPercent(100f, 10.0f);
			hero.setSmallImageName("wx_hero_girl_icon_2");
			hero.setImageName("wx_hero_show_1");
			hero.setIconName("wx_hero_girl_head_2");
			// Only the branches in this method set a gray icon and a second middle image.
			// createHeroSetting sets neither of them.
			hero.setGrayImageIcon("wx_hero_girl_head_black_2");
			hero.setmiddleImageName("newrole_info_4");
			hero.setmiddleImageName1("newrole_selectinfo_4");
			hero.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye1_new"));
			hero.setTips(heroTips[0]);
			hero.setNameTex("newrole_infoname_1");
			hero.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_1_leg"));
			hero.setFireAnimation(
					new String[][] { Utils.getNamesArray(0, 3, "wx_hero_1_attack_1"),
							Utils.getNamesArray(0, 3, "wx_hero_1_attack_2"),
							Utils.getNamesArray(0, 3, "wx_hero_1_attack_3"),
							Utils.getNamesArray(0, 3, "wx_hero_1_attack_4"),
							Utils.getNamesArray(0, 3, "wx_hero_1_attack_5") });
			// 角色待机时的动画名称
			hero.setIdleAnimation(
					new String[][] { Utils.getNamesArray(0, 3, "wx_hero_1_idle_1"),
							Utils.getNamesArray(0, 3, "wx_hero_1_idle_2"),
							Utils.getNamesArray(0, 3, "wx_hero_1_idle_3"),
							Utils.getNamesArray(0, 3, "wx_hero_1_idle_4"),
							Utils.getNamesArray(0, 3, "wx_hero_1_idle_5") });
			// Each branch finishes with its victory frame, so every id from 1 to 5 gets one.
			hero.setVictoryAnimation(new String[] { "wx_hero_1_idle_3_0" });
		} else if (id == 2) {
			// Greed with (0.2, 0.001). The HP pair is (120, 10), matching ids 1 and 3 in its
			// second value.
			talent = new TalentSetting(TalentType.TALENT_GREED, 0.2f, 0.001f);
			hero.addTalent(talent);
			hero.setHPAdditionPercent(120f, 10.0f);
			hero.setSmallImageName("wx_hero_girl_icon_1");
			hero.setImageName("wx_hero_show_2");
			hero.setIconName("wx_hero_girl_head_1");
			hero.setGrayImageIcon("wx_hero_girl_head_black_1");
			hero.setmiddleImageName("newrole_info_2");
			hero.setmiddleImageName1("newrole_selectinfo_2");
			hero.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye2_new"));
			// Ids 1, 2, 4 and 5 all take tip row 0. Only id 3 takes another row.
			hero.setTips(heroTips[0]);
			hero.setNameTex("newrole_infoname_2");
			hero.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_girl_leg"));
			hero.setFireAnimation(new String[][] {
					Utils.getNamesArray(0, 1, "wx_hero_girl_attack_1"),
					Utils.getNamesArray(0, 1, "wx_hero_girl_attack_2"),
					Utils.getNamesArray(0, 1, "wx_hero_girl_attack_3"),
					Utils.getNamesArray(0, 1, "wx_hero_girl_attack_4"),
					Utils.getNamesArray(0, 1, "wx_hero_girl_attack_5") });

			// 角色待机时的动画名称
			hero.setIdleAnimation(new String[][] { { "wx_hero_girl_idle_0" },
					{ "wx_hero_girl_idle_1" }, { "wx_hero_girl_idle_2" },
					{ "wx_hero_girl_idle_3" }, { "wx_hero_girl_idle_4" } });
			hero.setVictoryAnimation(new String[] { "wx_hero_girl_win" });
		} else if (id == 3) {
			// Solid talent, HP pair (150, 10) and tip row 2 for id 3.
			talent = new TalentSetting(TalentType.TALENT_SOLID, 0.3f, 0.002f);
			hero.addTalent(talent);
			hero.setHPAdditionPercent(150f, 10.0f);
			hero.setSmallImageName("wx_hero_man_icon_2");
			hero.setImageName("wx_hero_show_3");
			hero.setIconName("wx_hero_head_man_2");
			hero.setGrayImageIcon("wx_hero_head_man_black_2");
			hero.setmiddleImageName("newrole_info_3");
			hero.setmiddleImageName1("newrole_selectinfo_3");
			hero.setEyeImageName(Utils.getNamesArray(0, 1, "wx_eye2_new"));
			hero.setTips(heroTips[2]);
			hero.setNameTex("newrole_infoname_3");
			hero.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_man_leg"));

			hero.setFireAnimation(new String[][] {
					Utils.getNamesArray(0, 1, "wx_hero_man_1"),
					Utils.getNamesArray(0, 1, "wx_hero_man_2"),
					Utils.getNamesArray(0, 1, "wx_hero_man_3"),
					Utils.getNamesArray(0, 1, "wx_hero_man_4"),
					Utils.getNamesArray(0, 1, "wx_hero_man_5") });
			// 角色待机时的动画名称
			hero.setIdleAnimation(new String[][] {
					Utils.getNamesArray(0, 0, "wx_hero_man_idle_1"),
					Utils.getNamesArray(0, 0, "wx_hero_man_idle_2"),
					Utils.getNamesArray(0, 0, "wx_hero_man_idle_3"),
					Utils.getNamesArray(0, 0, "wx_hero_man_idle_4"),
					Utils.getNamesArray(0, 0, "wx_hero_man_idle_5") });
			hero.setVictoryAnimation(new String[] { "wx_hero_man_win" });
		} else if (id == 4) {
			// The talent variable is reused. The first object is already attached, so assigning a
			// new one to it below does not remove the first.
			talent = new TalentSetting(TalentType.TALENT_POWER, 0.1f, 0.005f);
			hero.addTalent(talent);
			// Second talent for this id, passed 0f as its second value.
			talent = new TalentSetting(TalentType.TALENT_CRAZE, 0.3f, 0f);
			hero.addTalent(talent);
			hero.setHPAdditionPercent(180f, 10.0f);
			hero.setSmallImageName("wx_hero_man_icon_1");
			hero.setImageName("wx_hero_show_4");
			hero.setIconName("wx_hero_image_icon_0");
			hero.setGrayImageIcon("wx_hero_head_man_black_1");
			hero.setmiddleImageName("newrole_info_1");
			hero.setmiddleImageName1("newrole_selectinfo_1");
			hero.setEyeImageName(Utils.getNamesArray(0, 1, "wx_hero_mask_eye"));
			hero.setTips(heroTips[0]);
			hero.setNameTex("newrole_infoname_4");
			hero.setLegImages(Utils.getNamesArray(0, 4, "hero_leg"));
			hero.setFireAnimation(new String[][] {
					Utils.getNamesArray(0, 3, "hero_attack_1"),
					Utils.getNamesArray(0, 3, "hero_attack_2"),
					Utils.getNamesArray(0, 3, "hero_attack_3"),
					Utils.getNamesArray(0, 3, "hero_attack_4"),
					Utils.getNamesArray(0, 3, "hero_attack_5") });

			// 角色待机时的动画名称
			hero.setIdleAnimation(new String[][] {
					Utils.getNamesArray(0, 3, "hero_idle_1"),
					Utils.getNamesArray(0, 3, "hero_idle_2"),
					Utils.getNamesArray(0, 3, "hero_idle_3"),
					Utils.getNamesArray(0, 3, "hero_idle_4"),
					Utils.getNamesArray(0, 3, "hero_idle_5") });

			hero.setVictoryAnimation(new String[] { "hero_victory" });
		} else if (id == 5) {
			talent = new TalentSetting(TalentType.TALENT_POWER, 0.1f, 0.005f);
			hero.addTalent(talent);
			talent = new TalentSetting(TalentType.TALENT_CRAZE, 0.3f, 0f);
			hero.addTalent(talent);
			// Same two talents as id 4, but with an HP pair of (200, 10) instead of (180, 10).
			hero.setHPAdditionPercent(200f, 10.0f);
			hero.setSmallImageName("wx_hero_girl_icon_3");
			// The same name is passed to setImageName here and to setmiddleImageName below.
			hero.setImageName("newrole_info_5");
			hero.setIconName("wx_hero_girl_head_3");
			hero.setGrayImageIcon("wx_hero_girl_head_black_3");
			hero.setmiddleImageName("newrole_info_5");
			hero.setmiddleImageName1("newrole_selectinfo_5");
			hero.setEyeImageName(Utils.getNamesArray(0, 1, "wx_hero_mask_eye"));
			hero.setTips(heroTips[0]);
			hero.setNameTex("newrole_infoname_5");
			hero.setLegImages(Utils.getNamesArray(0, 4, "wx_hero_2_leg"));
			hero.setFireAnimation(new String[][] {
					Utils.getNamesArray(0, 3, "wx_hero_2_attack_1"),
					Utils.getNamesArray(0, 3, "wx_hero_2_attack_2"),
					Utils.getNamesArray(0, 3, "wx_hero_2_attack_3"),
					Utils.getNamesArray(0, 3, "wx_hero_2_attack_4"),
					Utils.getNamesArray(0, 3, "wx_hero_2_attack_5") });

			// 角色待机时的动画名称
			hero.setIdleAnimation(new String[][] {
					Utils.getNamesArray(0, 0, "wx_hero_2_idle_1"),
					Utils.getNamesArray(0, 0, "wx_hero_2_idle_2"),
					Utils.getNamesArray(0, 0, "wx_hero_2_idle_3"),
					Utils.getNamesArray(0, 0, "wx_hero_2_idle_4"),
					Utils.getNamesArray(0, 0, "wx_hero_2_idle_5") });

			hero.setVictoryAnimation(new String[] { "wx_hero_2_idle_3_0" });
		}

		// Appends to the shared static setting. If WXGameData.heroSetting is still null, this call
		// throws a NullPointerException.
		WXGameData.heroSetting.addRole(hero);
	}

}
