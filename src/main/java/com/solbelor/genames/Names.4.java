package com.solbelor.genames;

/**
 * String keys gathered in one place. Every field is a compile-time constant, so the Java compiler
 * copies its literal into each class that reads it. After changing a value, recompile those
 * classes too, or they will keep the old text.
 */
public class Names {
    public static final String LIGHT_M249_BULLET = "light_m249_bullet";
    /**
     * The value keeps the doubled underscores exactly as the field name has them. Any lookup by
     * this key has to match that spelling, not the single-underscore form used by its neighbours.
     */
    public static final String LIGHT__M249__FIRE_2 = "light__m249__fire_2";
    /**
     * Apart from the doubled underscores above, each value here is its field name in lower case.
     * Keep that pattern when adding entries so a key can be found from its constant name.
     */
    public static final String LIGHT_M249_FIRE = "light_m249_fire";
    /**
     * The suffixed entries each have a separate key next to their unsuffixed base key. Nothing in
     * this class builds the suffixed keys from the base, so each one must exist as its own
     * literal.
     */
    public static final String LIGHT_M249_FIRE_0 = "light_m249_fire_0";
    public static final String LIGHT_M249_FIRE_1 = "light_m249_fire_1";

    public static final String LOADING_BAR = "loading_bar";
    public static final String LOADING_DOG = "loading_dog";
    public static final String LOADING_DOG_0 = "loading_dog_0";
    public static final String LOADING_DOG_1 = "loading_dog_1";
    public static final String LOADING_DOG_2 = "loading_dog_2";
    public static final String LOADING_DOG_3 = "loading_dog_3";
    public static final String LOADING_DOG_4 = "loading_dog_4";
    public static final String LOADING_FRAME = "loading_frame";
    public static final String LOADING_GLOW = "loading_glow";
    public static final String LOADING_GLOW_0 = "loading_glow_0";
    public static final String LOADING_GLOW_1 = "loading_glow_1";
    public static final String LOADING_GLOW_2 = "loading_glow_2";
    public static final String LOADING_GLOW_3 = "loading_glow_3";
    public static final String LOADING_GLOW_4 = "loading_glow_4";
    public static final String LOADING_PROGRESS = "loading_progress";
    public static final String LOADING_TEXT = "loading_text";

    public static final String MACHINE_BULLET = "machine_bullet";
    public static final String MACHINE_FIRE = "machine_fire";
    public static final String MACHINE_FIRE_0 = "machine_fire_0";
    public static final String MACHINE_FIRE_1 = "machine_fire_1";

    public static final String MAP_EGYPT_1 = "map_egypt_1";
    public static final String MAP_EGYPT_2 = "map_egypt_2";
    public static final String MAP_EGYPT_3 = "map_egypt_3";
    public static final String MAP_EGYPT_4 = "map_egypt_4";
    public static final String MAP_EGYPT_5 = "map_egypt_5";
    public static final String MAP_EUROPE_1 = "map_europe_1";
    public static final String MAP_EUROPE_2 = "map_europe_2";
    public static final String MAP_EUROPE_3 = "map_europe_3";
    public static final String MAP_EUROPE_4 = "map_europe_4";
    public static final String MAP_EUROPE_5 = "map_europe_5";
    public static final String MAP_EUROPE_6 = "map_europe_6";
    public static final String MAP_EUROPE_7 = "map_europe_7";
    public static final String MAP_US_1 = "map_us_1";
    public static final String MAP_US_2 = "map_us_2";
    public static final String MAP_US_3 = "map_us_3";
    public static final String MAP_US_4 = "map_us_4";
    public static final String MAP_US_5 = "map_us_5";
    public static final String MAP_US_6 = "map_us_6";
    public static final String MAP_US_7 = "map_us_7";

    /**
     * Entries are in plain string order, not numeric order, so map10 to map15 come before map1.
     * The m-numbers per map are not continuous (map13 has no m4, map9 starts at m2). Do not assume
     * an unbroken range when iterating over them.
     */
    public static final String MASK_MAP10_M1 = "mask_map10_m1";
    public static final String MASK_MAP10_M2 = "mask_map10_m2";
    public static final String MASK_MAP10_M3 = "mask_map10_m3";
    public static final String MASK_MAP11_M1 = "mask_map11_m1";
    public static final String MASK_MAP12_M1 = "mask_map12_m1";
    public static final String MASK_MAP13_M1 = "mask_map13_m1";
    public static final String MASK_MAP13_M2 = "mask_map13_m2";
    public static final String MASK_MAP13_M3 = "mask_map13_m3";
    public static final String MASK_MAP13_M5 = "mask_map13_m5";
    public static final String MASK_MAP14_M1 = "mask_map14_m1";
    public static final String MASK_MAP14_M2 = "mask_map14_m2";
    public static final String MASK_MAP15_M1 = "mask_map15_m1";
    public static final String MASK_MAP15_M3 = "mask_map15_m3";
    public static final String MASK_MAP1_M1 = "mask_map1_m1";
    public static final String MASK_MAP1_M2 = "mask_map1_m2";
    public static final String MASK_MAP2_M1 = "mask_map2_m1";
    public static final String MASK_MAP2_M3 = "mask_map2_m3";
    public static final String MASK_MAP3_M1 = "mask_map3_m1";
    public static final String MASK_MAP4_M1 = "mask_map4_m1";
    public static final String MASK_MAP4_M2 = "mask_map4_m2";
    public static final String MASK_MAP5_M1 = "mask_map5_m1";
    public static final String MASK_MAP5_M2 = "mask_map5_m2";
    public static final String MASK_MAP5_M3 = "mask_map5_m3";
    public static final String MASK_MAP6_M1 = "mask_map6_m1";
    public static final String MASK_MAP6_M2 = "mask_map6_m2";
    public static final String MASK_MAP6_M3 = "mask_map6_m3";
    public static final String MASK_MAP7_M1 = "mask_map7_m1";
    public static final String MASK_MAP7_M2 = "mask_map7_m2";
    public static final String MASK_MAP7_M3 = "mask_map7_m3";
    public static final String MASK_MAP8_M1 = "mask_map8_m1";
    public static final String MASK_MAP8_M2 = "mask_map8_m2";
    public static final String MASK_MAP9_M2 = "mask_map9_m2";
    public static final String MASK_MAP9_M3 = "mask_map9_m3";
    public static final String MASK_MAP9_M4 = "mask_map9_m4";

    /**
     * String ordering again: 100 sorts before 40, 50 and 70.
     */
    public static final String MEDAL_100 = "medal_100";
    public static final String MEDAL_40 = "medal_40";
    public static final String MEDAL_50 = "medal_50";
    public static final String MEDAL_70 = "medal_70";

    public static final String MISS = "miss";

    public static final String MISSILE_M202A1 = "missile_m202a1";
    public static final String MISSILE_M202A1_0 = "missile_m202a1_0";
    public static final String MISSILE_M202A1_1 = "missile_m202a1_1";
    public static final String MISSILE_M32 = "missile_m32";
    public static final String MISSILE_M32_0 = "missile_m32_0";
    public static final String MISSILE_M32_1 = "missile_m32_1";
    public static final String MISSILE_RPG = "missile_rpg";
    public static final String MISSILE_RPG_0 = "missile_rpg_0";
    public static final String MISSILE_RPG_1 = "missile_rpg_1";

    public static final String NEWROLE_BG = "newrole_bg";
    public static final String NEWROLE_CHOOSE_BG = "newrole_choose_bg";
    public static final String NEWROLE_INFO = "newrole_info";
    public static final String NEWROLE_INFONAME_1 = "newrole_infoname_1";
    public static final String NEWROLE_INFONAME_2 = "newrole_infoname_2";
    public static final String NEWROLE_INFONAME_3 = "newrole_infoname_3";
    public static final String NEWROLE_INFONAME_4 = "newrole_infoname_4";
    public static final String NEWROLE_INFONAME_5 = "newrole_infoname_5";
    public static final String NEWROLE_INFO_1 = "newrole_info_1";
    public static final String NEWROLE_INFO_2 = "newrole_info_2";
    public static final String NEWROLE_INFO_3 = "newrole_info_3";
    public static final String NEWROLE_INFO_4 = "newrole_info_4";
    public static final String NEWROLE_INFO_5 = "newrole_info_5";
    public static final String NEWROLE_LOCKED = "newrole_locked";
    public static final String NEWROLE_LOCKED1 = "newrole_locked1";
    public static final String NEWROLE_NAME_BG = "newrole_name_bg";
    public static final String NEWROLE_SELECTED_BG = "newrole_selected_bg";
    public static final String NEWROLE_SELECTED_BT = "newrole_selected_bt";
    public static final String NEWROLE_SELECTINFO_1 = "newrole_selectinfo_1";
    public static final String NEWROLE_SELECTINFO_2 = "newrole_selectinfo_2";
    public static final String NEWROLE_SELECTINFO_3 = "newrole_selectinfo_3";
    public static final String NEWROLE_SELECTINFO_4 = "newrole_selectinfo_4";
    public static final String NEWROLE_SELECTINFO_5 = "newrole_selectinfo_5";
    public static final String NEWROLE_USE_BT = "newrole_use_bt";

    /**
     * Only the 201 to 205 and 305 groups have suffixed keys. The other numbered entries exist only
     * as a single base key.
     */
    public static final String NEW_BULLET_101 = "new_bullet_101";
    public static final String NEW_BULLET_102 = "new_bullet_102";
    public static final String NEW_BULLET_103 = "new_bullet_103";
    public static final String NEW_BULLET_104 = "new_bullet_104";
    public static final String NEW_BULLET_105 = "new_bullet_105";
    public static final String NEW_BULLET_201 = "new_bullet_201";
    /**
     * For 201 to 205 the suffixes run from _0 to _9, ten keys per group. For 305 they run only
     * from _0 to _2.
     */
    public static final String NEW_BULLET_201_0 = "new_bullet_201_0";
    public static final String NEW_BULLET_201_1 = "new_bullet_201_1";
    public static final String NEW_BULLET_201_2 = "new_bullet_201_2";
    public static final String NEW_BULLET_201_3 = "new_bullet_201_3";
    public static final String NEW_BULLET_201_4 = "new_bullet_201_4";
    public static final String NEW_BULLET_201_5 = "new_bullet_201_5";
    public static final String NEW_BULLET_201_6 = "new_bullet_201_6";
    public static final String NEW_BULLET_201_7 = "new_bullet_201_7";
    public static final String NEW_BULLET_201_8 = "new_bullet_201_8";
    public static final String NEW_BULLET_201_9 = "new_bullet_201_9";
    public static final String NEW_BULLET_202 = "new_bullet_202";
    public static final String NEW_BULLET_202_0 = "new_bullet_202_0";
    public static final String NEW_BULLET_202_1 = "new_bullet_202_1";
    public static final String NEW_BULLET_202_2 = "new_bullet_202_2";
    public static final String NEW_BULLET_202_3 = "new_bullet_202_3";
    public static final String NEW_BULLET_202_4 = "new_bullet_202_4";
    public static final String NEW_BULLET_202_5 = "new_bullet_202_5";
    public static final String NEW_BULLET_202_6 = "new_bullet_202_6";
    public static final String NEW_BULLET_202_7 = "new_bullet_202_7";
    public static final String NEW_BULLET_202_8 = "new_bullet_202_8";
    public static final String NEW_BULLET_202_9 = "new_bullet_202_9";
    public static final String NEW_BULLET_203 = "new_bullet_203";
    public static final String NEW_BULLET_203_0 = "new_bullet_203_0";
    public static final String NEW_BULLET_203_1 = "new_bullet_203_1";
    public static final String NEW_BULLET_203_2 = "new_bullet_203_2";
    public static final String NEW_BULLET_203_3 = "new_bullet_203_3";
    public static final String NEW_BULLET_203_4 = "new_bullet_203_4";
    public static final String NEW_BULLET_203_5 = "new_bullet_203_5";
    public static final String NEW_BULLET_203_6 = "new_bullet_203_6";
    public static final String NEW_BULLET_203_7 = "new_bullet_203_7";
    public static final String NEW_BULLET_203_8 = "new_bullet_203_8";
    public static final String NEW_BULLET_203_9 = "new_bullet_203_9";
    public static final String NEW_BULLET_204 = "new_bullet_204";
    public static final String NEW_BULLET_204_0 = "new_bullet_204_0";
    public static final String NEW_BULLET_204_1 = "new_bullet_204_1";
    public static final String NEW_BULLET_204_2 = "new_bullet_204_2";
    public static final String NEW_BULLET_204_3 = "new_bullet_204_3";
    public static final String NEW_BULLET_204_4 = "new_bullet_204_4";
    public static final String NEW_BULLET_204_5 = "new_bullet_204_5";
    public static final String NEW_BULLET_204_6 = "new_bullet_204_6";
    public static final String NEW_BULLET_204_7 = "new_bullet_204_7";
    public static final String NEW_BULLET_204_8 = "new_bullet_204_8";
    public static final String NEW_BULLET_204_9 = "new_bullet_204_9";
    public static final String NEW_BULLET_205 = "new_bullet_205";
    public static final String NEW_BULLET_205_0 = "new_bullet_205_0";
    public static final String NEW_BULLET_205_1 = "new_bullet_205_1";
    public static final String NEW_BULLET_205_2 = "new_bullet_205_2";
    public static final String NEW_BULLET_205_3 = "new_bullet_205_3";
    public static final String NEW_BULLET_205_4 = "new_bullet_205_4";
    public static final String NEW_BULLET_205_5 = "new_bullet_205_5";
    public static final String NEW_BULLET_205_6 = "new_bullet_205_6";
    public static final String NEW_BULLET_205_7 = "new_bullet_205_7";
    public static final String NEW_BULLET_205_8 = "new_bullet_205_8";
    public static final String NEW_BULLET_205_9 = "new_bullet_205_9";
    public static final String NEW_BULLET_301 = "new_bullet_301";
    public static final String NEW_BULLET_302 = "new_bullet_302";
    public static final String NEW_BULLET_303 = "new_bullet_303";
    public static final String NEW_BULLET_304 = "new_bullet_304";
    public static final String NEW_BULLET_305 = "new_bullet_305";
    public static final String NEW_BULLET_305_0 = "new_bullet_305_0";
    public static final String NEW_BULLET_305_1 = "new_bullet_305_1";
    public static final String NEW_BULLET_305_2 = "new_bullet_305_2";
    public static final String NEW_BULLET_401 = "new_bullet_401";
    public static final String NEW_BULLET_402 = "new_bullet_402";
    public static final String NEW_BULLET_403 = "new_bullet_403";
    public static final String NEW_BULLET_404 = "new_bullet_404";

    /**
     * Unlike the keys above, these values include the ".json" extension. Passing one where a bare
     * key is expected, or the reverse, would not match.
     */
    public static final String JSON_BATTLE_EVENT_UI = "battle_event_ui.json";
    public static final String JSON_BOSS0 = "boss0.json";
    public static final String JSON_BOSS1 = "boss1.json";
    public static final String JSON_BOSS2 = "boss2.json";
    public static final String JSON_BOSS_SMOKE = "boss_smoke.json";
    public static final String JSON_GUARD_1 = "guard_1.json";
    public static final String JSON_GUARD_2 = "guard_2.json";
    public static final String JSON_GUNHOME = "gunhome.json";
    public static final String JSON_GUNS = "guns.json";
    /**
     * A separate file from JSON_GUNS, not an alias of it. Both keys exist side by side.
     */
    public static final String JSON_GUNS_CNJP = "guns_cnjp.json";
    public static final String JSON_ICESKILL = "iceskill.json";
    public static final String JSON_MAPS_EGYPT_1 = "maps_egypt_1.json";
    public static final String JSON_MAPS_EGYPT_2 = "maps_egypt_2.json";
    public static final String JSON_MAPS_EGYPT_3 = "maps_egypt_3.json";
    public static final String JSON_MAPS_EGYPT_4 = "maps_egypt_4.json";
    public static final String JSON_MAPS_EGYPT_5 = "maps_egypt_5.json";
    public static final String JSON_MAPS_EUROPE_1 = "maps_europe_1.json";
    public static final String JSON_MAPS_EUROPE_2 = "maps_europe_2.json";
    public static final String JSON_MAPS_EUROPE_3 = "maps_europe_3.json";
    public static final String JSON_MAPS_EUROPE_4 = "maps_europe_4.json";
    public static final String JSON_MAPS_EUROPE_5 = "maps_europe_5.json";
    public static final String JSON_MAPS_EUROPE_6 = "maps_europe_6.json";
    public static final String JSON_MAPS_EUROPE_7 = "maps_europe_7.json";
    public static final String JSON_MAPS_US_1 = "maps_us_1.json";
    public static final String JSON_MAPS_US_2 = "maps_us_2.json";
    public static final String JSON_MAPS_US_3 = "maps_us_3.json";
    public static final String JSON_MAPS_US_4 = "maps_us_4.json";
    public static final String JSON_MAPS_US_5 = "maps_us_5.json";
    public static final String JSON_MAPS_US_6 = "maps_us_6.json";
    public static final String JSON_MAPS_US_7 = "maps_us_7.json";
    public static final String JSON_MASKS = "masks.json";
    public static final String JSON_NEW_ZOMBIE_ONE = "new_zombie_one.json";
    public static final String JSON_NEW_ZOMBIE_TWO = "new_zombie_two.json";
    public static final String JSON_SHOTGUN = "shotgun.json";
    /**
     * The task-map file names use their own numbering (3, europe2 to europe4, test2 to test4). It
     * does not follow the map numbering used by the JSON_MAPS_ entries.
     */
    public static final String JSON_TASK_MAP_3 = "task_map_3.json";
    public static final String JSON_TASK_MAP_EUROPE = "task_map_europe.json";
    public static final String JSON_TASK_MAP_EUROPE2 = "task_map_europe2.json";
    public static final String JSON_TASK_MAP_EUROPE3 = "task_map_europe3.json";
    public static final String JSON_TASK_MAP_EUROPE4 = "task_map_europe4.json";
    public static final String JSON_TASK_MAP_TEST = "task_map_test.json";
    public static final String JSON_TASK_MAP_TEST2 = "task_map_test2.json";
    public static final String JSON_TASK_MAP_TEST3 = "task_map_test3.json";
    public static final String JSON_TASK_MAP_TEST4 = "task_map_test4.json";
    public static final String JSON_TASK_MAP_UI = "task_map_ui.json";
    public static final String JSON_TENCENT_UI_LOADING = "tencent_ui_loading.json";
    public static final String JSON_WEAPONUPGRADEEFFECT = "weaponupgradeeffect.json";
    public static final String JSON_WORLD_MAP = "world_map.json";
    public static final String JSON_WORLD_MAP_BG = "world_map_bg.json";
    public static final String JSON_WX_ADD_GOLD = "wx_add_gold.json";
    public static final String JSON_WX_ADVERT = "wx_advert.json";
    public static final String JSON_WX_AIDBOX = "wx_aidbox.json";
    public static final String JSON_WX_BANK = "wx_bank.json";
    /**
     * The values spell "battelend" and "effct" exactly as written here. A key corrected to the
     * usual spelling would not be equal to these strings.
     */
    public static final String JSON_WX_BATTELEND = "wx_battelend.json";
    public static final String JSON_WX_BATTELEND2 = "wx_battelend2.json";
    public static final String JSON_WX_BATTLE = "wx_battle.json";
    public static final String JSON_WX_BATTLE_EFFECT = "wx_battle_effect.json";
    public static final String JSON_WX_BATTLE_NEW_1 = "wx_battle_new_1.json";
    public static final String JSON_WX_BE_ATTACK = "wx_be_attack.json";
    public static final String JSON_WX_BONUS_EFFCT = "wx_bonus_effct.json";
    public static final String JSON_WX_BONUS_EFFECT_2 = "wx_bonus_effect_2.json";
    public static final String JSON_WX_BOX = "wx_box.json";
    public static final String JSON_WX_COMMON = "wx_common.json";
    public static final String JSON_WX_COMMON_AD = "wx_common_ad.json";
    public static final String JSON_WX_COUNTERPART = "wx_counterpart.json";
    public static final String JSON_WX_COUNTERPART_BGS = "wx_counterpart_bgs.json";
    public static final String JSON_WX_EFFECT_FOR_BACK = "wx_effect_for_back.json";
    public static final String JSON_WX_END_ANIMATION = "wx_end_animation.json";
    public static final String JSON_WX_END_PASSFRIEND = "wx_end_passfriend.json";
    public static final String JSON_WX_FIRST_PAGE = "wx_first_page.json";
    public static final String JSON_WX_FRIENDS = "wx_friends.json";
    public static final String JSON_WX_FRIEND_REWARD = "wx_friend_reward.json";
    public static final String JSON_WX_GAMEIN_UI = "wx_gamein_ui.json";
    public static final String JSON_WX_GUNFIGHT = "wx_gunfight.json";
    public static final String JSON_WX_GUNMENU_ANIMATION = "wx_gunmenu_animation.json";
    public static final String JSON_WX_GUN_ICON = "wx_gun_icon.json";
    public static final String JSON_WX_HEROMASK_ATTACK = "wx_heromask_attack.json";
    public static final String JSON_WX_HERO_1_BATTLE = "wx_hero_1_battle.json";
    public static final String JSON_WX_HERO_2_BATTLE = "wx_hero_2_battle.json";
    public static final String JSON_WX_HERO_GIRL = "wx_hero_girl.json";
    public static final String JSON_WX_HERO_MAN = "wx_hero_man.json";
    public static final String JSON_WX_HERO_NEW = "wx_hero_new.json";
    public static final String JSON_WX_INVENTORY = "wx_inventory.json";
    public static final String JSON_WX_ITEMDETAILS = "wx_itemdetails.json";
    public static final String JSON_WX_ITEM_ICONS = "wx_item_icons.json";
    public static final String JSON_WX_LOADING_BACKGROUND = "wx_loading_background.json";
    public static final String JSON_WX_LOADING_CIRCLE = "wx_loading_circle.json";
    public static final String JSON_WX_LOADING_NEW = "wx_loading_new.json";
    public static final String JSON_WX_LOGON_BUTTON = "wx_logon_button.json";
    public static final String JSON_WX_MEDAL = "wx_medal.json";
    public static final String JSON_WX_MENU = "wx_menu.json";
    public static final String JSON_WX_MENUROLE_LIGHT = "wx_menurole_light.json";
    public static final String JSON_WX_NEWACTIVITY = "wx_newactivity.json";
    public static final String JSON_WX_NEWCOMMON = "wx_newcommon.json";
    public static final String JSON_WX_NEWGUNS_DETAILS = "wx_newguns_details.json";
    public static final String JSON_WX_NEWGUNS_DETAILS2 = "wx_newguns_details2.json";
    public static final String JSON_WX_NEWMENU_HD = "wx_newmenu_hd.json";
    public static final String JSON_WX_NEWMENU_HD2 = "wx_newmenu_hd2.json";
    public static final String JSON_WX_NEWNUMS = "wx_newnums.json";
    public static final String JSON_WX_NEW_BULLET = "wx_new_bullet.json";
    public static final String JSON_WX_NUMBERS = "wx_numbers.json";
    public static final String JSON_WX_QUEST = "wx_quest.json";
    public static final String JSON_WX_REVIVE = "wx_revive.json";
    public static final String JSON_WX_ROLE_SKILL_ICON = "wx_role_skill_icon.json";
    public static final String JSON_WX_SMALL_MAPS = "wx_small_maps.json";
    public static final String JSON_WX_SNOWBALL = "wx_snowball.json";
    public static final String JSON_WX_STAGE_UI = "wx_stage_ui.json";
    public static final String JSON_WX_TECH = "wx_tech.json";
    public static final String JSON_WX_TUTORIAL = "wx_tutorial.json";
    public static final String JSON_WX_UPGRADE_ANIMATION = "wx_upgrade_animation.json";
    public static final String JSON_WX_WEAPONNEW = "wx_weaponnew.json";
    public static final String JSON_WX_WEAPONSELECT = "wx_weaponselect.json";
    public static final String JSON_ZOMBIE_DEAD_NEW = "zombie_dead_new.json";
    public static final String JSON_ZOMBIE_EGYPT = "zombie_egypt.json";
    public static final String JSON_ZOMBIE_EUROPE = "zombie_europe.json";
    public static final String JSON_ZOMBIE_SAND = "zombie_sand.json";
    public static final String JSON_ZOMBIE_SPECIAL_DOCTOR = "zombie_special_doctor.json";
    public static final String JSON_ZOMBIE_SPECIAL_DOG = "zombie_special_dog.json";
    public static final String JSON_ZOMBIE_SPECIAL_FAT = "zombie_special_fat.json";
    public static final String JSON_ZOMBIE_SPECIAL_SPLIT = "zombie_special_split.json";
    public static final String JSON_ZOMBIE_US = "zombie_us.json";
    /**
     * These last two have no extension and sit after the JSON entries, outside the sorted order.
     * Place new keys by kind, not by position at the end.
     */
    public static final String JAPAN_BLUE = "japan_blue";
    public static final String LEVEL = "level";

}
