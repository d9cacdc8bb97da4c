package com.solbelor.genames;

// String constants that name UI image and number assets.
public class Names {

	/**
	 * Each value is a compile-time constant string, so Java copies it into every class that uses
	 * it. If a value changes, recompile those classes too, or they keep the old string.
	 */
	public static final String WX_NEWMENU_TOP = "wx_newmenu_top";
	public static final String WX_NEWMENU_BOTTOM = "wx_newmenu_bottom";
	public static final String WX_NEWMENUROLE_FRAME = "wx_newmenurole_frame";
	public static final String WX_NEWWEAPONMENU_LEFT = "wx_newweaponmenu_left";
	public static final String WX_NEWMENU_ADD = "wx_newmenu_add";
	public static final String WX_NEWWEAPONMENU_RIGHT = "wx_newweaponmenu_right";
	public static final String WX_NEWSTART_BUTTON_UP = "wx_newstart_button_up";
	public static final String WX_NEWSTART_BUTTON_DOWN = "wx_newstart_button_down";
	public static final String WX_NEWRANK_BUTTON_UP = "wx_newrank_button_up";
	public static final String WX_NEWRANK_BUTTON_DOWN = "wx_newrank_button_down";
	public static final String WX_NEWSETTING_BUTTON_UP = "wx_newsetting_button_up";
	public static final String WX_NEWSETTING_BUTTON_DOWN = "wx_newsetting_button_down";
	public static final String WX_NEWQUEST_BUTTON_UP = "wx_newquest_button_up";
	public static final String WX_NEWQUEST_BUTTON_DOWN = "wx_newquest_button_down";
	public static final String WX_NEWWEAPON_BUTTON_UP = "wx_newweapon_button_up";
	public static final String WX_NEWWEAPON_BUTTON_DOWN = "wx_newweapon_button_down";
	public static final String WX_NEWTECH_BUTTON_UP = "wx_newtech_button_up";
	public static final String WX_NEWTECH_BUTTON_DOWN = "wx_newtech_button_down";
	public static final String WX_NEWMAINMENU_GB = "wx_newmainmenu_gb";
	
	/**
	 * Apart from the one exception in this group, each value is the constant's name in lower case.
	 */
	public static final String WX_NEWPOWER_ICON = "wx_newpower_icon";
	public static final String WX_NEWLIFE_ICON = "wx_newlife_icon";
	public static final String WX_NEWGOLD_ICON = "wx_newgold_icon";
	public static final String WX_NEWPENETRATE_ICON = "wx_newpenetrate_icon";
	public static final String WX_NEWGOLD_ICON_BLACK = "wx_newgold_icon_black";
	/**
	 * Unlike every other value here, this one keeps a capital letter ("shootInterval") and does
	 * not simply lower-case the constant's name. Any asset it names must match that exact spelling
	 * if lookups are case-sensitive.
	 */
	public static final String WX_NEWSHOOTINTERVAL_ICON = "wx_newshootInterval_icon";
	public static final String WX_NEWROLEMENU_BG = "wx_newrolemenu_bg";
	public static final String WX_NEWWEAPONMENU_BG = "wx_newweaponmenu_bg";
	
	public static final String WX_NEWTECH_SMALL_BG = "wx_newtech_small_bg";
	public static final String WX_NEWTECH_BIG_BG = "wx_newtech_big_bg";
	public static final String WX_NEWTECH_LABEL_ATTACK = "wx_newtech_label_attack";
	public static final String WX_NEWTECH_LABEL_DEFENCE = "wx_newtech_label_defence";
	public static final String WX_NEWTECH_LABEL_SKILL = "wx_newtech_label_skill";
	/**
	 * Only two skill names are declared in this group. The rest are declared further down, not in
	 * order. Search the whole class before adding one, so that no name is declared twice.
	 */
	public static final String WX_NEWTECH_SKILL11 = "wx_newtech_skill11";
	public static final String WX_NEWTECH_SKILL32 = "wx_newtech_skill32";
	
	/**
	 * The base loading name has only three numbered forms, "_0" to "_2", not ten. An index outside
	 * 0 to 2 has no matching constant.
	 */
	public static final String WX_NEWLOADING_ICON = "wx_newloading_icon";
	public static final String WX_NEWLOADING_ICON_0 = "wx_newloading_icon_0";
	public static final String WX_NEWLOADING_ICON_1 = "wx_newloading_icon_1";
	public static final String WX_NEWLOADING_ICON_2 = "wx_newloading_icon_2";
	
	/**
	 * Each base name here has matching "_0" to "_9" names further down. The base name plus an
	 * underscore and a single digit gives a glyph's name, for example "wx_newnum_yellow" + "_" + 7
	 * = "wx_newnum_yellow_7". Keep the base and suffixed names in step if either is renamed.
	 */
	public static final String WX_NEWNUM_YELLOW = "wx_newnum_yellow";
	public static final String WX_NEWNUM_BLUE = "wx_newnum_blue";
	
	public static final String WX_NEWNUM_YELLOW_0 = "wx_newnum_yellow_0";
	public static final String WX_NEWNUM_YELLOW_1 = "wx_newnum_yellow_1";
	public static final String WX_NEWNUM_YELLOW_2 = "wx_newnum_yellow_2";
	public static final String WX_NEWNUM_YELLOW_3 = "wx_newnum_yellow_3";
	public static final String WX_NEWNUM_YELLOW_4 = "wx_newnum_yellow_4";
	public static final String WX_NEWNUM_YELLOW_5 = "wx_newnum_yellow_5";
	public static final String WX_NEWNUM_YELLOW_6 = "wx_newnum_yellow_6";
	public static final String WX_NEWNUM_YELLOW_7 = "wx_newnum_yellow_7";
	public static final String WX_NEWNUM_YELLOW_8 = "wx_newnum_yellow_8";
	public static final String WX_NEWNUM_YELLOW_9 = "wx_newnum_yellow_9";
	/**
	 * This yellow set has an extra "_line" entry after the digits. The blue set below has no such
	 * entry.
	 */
	public static final String WX_NEWNUM_YELLOW_LINE = "wx_newnum_yellow_line";
	
	public static final String WX_NEWNUM_BLUE_0 = "wx_newnum_blue_0";
	public static final String WX_NEWNUM_BLUE_1 = "wx_newnum_blue_1";
	public static final String WX_NEWNUM_BLUE_2 = "wx_newnum_blue_2";
	public static final String WX_NEWNUM_BLUE_3 = "wx_newnum_blue_3";
	public static final String WX_NEWNUM_BLUE_4 = "wx_newnum_blue_4";
	public static final String WX_NEWNUM_BLUE_5 = "wx_newnum_blue_5";
	public static final String WX_NEWNUM_BLUE_6 = "wx_newnum_blue_6";
	public static final String WX_NEWNUM_BLUE_7 = "wx_newnum_blue_7";
	public static final String WX_NEWNUM_BLUE_8 = "wx_newnum_blue_8";
	public static final String WX_NEWNUM_BLUE_9 = "wx_newnum_blue_9";
	
	public static final String WX_NEW_BLUE_LV = "wx_new_blue_lv";
	public static final String WX_NEW_BOX = "wx_new_box";
	/**
	 * These shop names are not numbered in sequence. "_0" and "_1" stand beside buy names, so they
	 * are not a set of digits.
	 */
	public static final String WX_NEW_BOX_BUY1 = "wx_new_box_buy1";
	public static final String WX_NEW_BUY10_RED = "wx_new_buy10_red";
	public static final String WX_NEW_BOX_BUY10 = "wx_new_box_buy10";
	public static final String WX_NEW_BOX_0 = "wx_new_box_0";
	public static final String WX_NEW_BOX_BUY_FREE = "wx_new_box_buy_free";
	public static final String WX_NEW_BOX_1 = "wx_new_box_1";
	
	/**
	 * Each weapon family here has five numbered names, "_1" to "_5", starting at 1, not 0. An
	 * index of 0 has no matching name.
	 */
	public static final String WX_NEWGUN_M4_1 = "wx_newgun_m4_1";
	public static final String WX_NEWGUN_M4_2 = "wx_newgun_m4_2";
	public static final String WX_NEWGUN_M4_3 = "wx_newgun_m4_3";
	public static final String WX_NEWGUN_M4_4 = "wx_newgun_m4_4";
	public static final String WX_NEWGUN_M4_5 = "wx_newgun_m4_5";
	public static final String WX_NEWGUN_SNIPE_1 = "wx_newgun_snipe_1";
	public static final String WX_NEWGUN_SNIPE_2 = "wx_newgun_snipe_2";
	public static final String WX_NEWGUN_SNIPE_3 = "wx_newgun_snipe_3";
	public static final String WX_NEWGUN_SNIPE_4 = "wx_newgun_snipe_4";
	public static final String WX_NEWGUN_SNIPE_5 = "wx_newgun_snipe_5";
	public static final String WX_NEWGUN_SHOTGUN_1 = "wx_newgun_shotgun_1";
	public static final String WX_NEWGUN_SHOTGUN_2 = "wx_newgun_shotgun_2";
	public static final String WX_NEWGUN_SHOTGUN_3 = "wx_newgun_shotgun_3";
	public static final String WX_NEWGUN_SHOTGUN_4 = "wx_newgun_shotgun_4";
	public static final String WX_NEWGUN_SHOTGUN_5 = "wx_newgun_shotgun_5";
	public static final String WX_NEWGUN_MISSILE_1 = "wx_newgun_missile_1";
	public static final String WX_NEWGUN_MISSILE_2 = "wx_newgun_missile_2";
	public static final String WX_NEWGUN_MISSILE_3 = "wx_newgun_missile_3";
	public static final String WX_NEWGUN_MISSILE_4 = "wx_newgun_missile_4";
	public static final String WX_NEWGUN_MISSILE_5 = "wx_newgun_missile_5";
	
	/**
	 * The titles use the same families and the same 1 to 5 numbering as the gun names above. Each
	 * gun name has a title with the same suffix, for example "wx_newgun_snipe_3" and
	 * "wx_newguntitle_snipe_3".
	 */
	public static final String WX_NEWGUNTITLE_M4_1 = "wx_newguntitle_m4_1";
	public static final String WX_NEWGUNTITLE_M4_2 = "wx_newguntitle_m4_2";
	public static final String WX_NEWGUNTITLE_M4_3 = "wx_newguntitle_m4_3";
	public static final String WX_NEWGUNTITLE_M4_4 = "wx_newguntitle_m4_4";
	public static final String WX_NEWGUNTITLE_M4_5 = "wx_newguntitle_m4_5";
	public static final String WX_NEWGUNTITLE_SNIPE_1 = "wx_newguntitle_snipe_1";
	public static final String WX_NEWGUNTITLE_SNIPE_2 = "wx_newguntitle_snipe_2";
	public static final String WX_NEWGUNTITLE_SNIPE_3 = "wx_newguntitle_snipe_3";
	public static final String WX_NEWGUNTITLE_SNIPE_4 = "wx_newguntitle_snipe_4";
	public static final String WX_NEWGUNTITLE_SNIPE_5 = "wx_newguntitle_snipe_5";
	public static final String WX_NEWGUNTITLE_SHOTGUN_1 = "wx_newguntitle_shotgun_1";
	public static final String WX_NEWGUNTITLE_SHOTGUN_2 = "wx_newguntitle_shotgun_2";
	public static final String WX_NEWGUNTITLE_SHOTGUN_3 = "wx_newguntitle_shotgun_3";
	public static final String WX_NEWGUNTITLE_SHOTGUN_4 = "wx_newguntitle_shotgun_4";
	public static final String WX_NEWGUNTITLE_SHOTGUN_5 = "wx_newguntitle_shotgun_5";
	public static final String WX_NEWGUNTITLE_MISSILE_1 = "wx_newguntitle_missile_1";
	public static final String WX_NEWGUNTITLE_MISSILE_2 = "wx_newguntitle_missile_2";
	public static final String WX_NEWGUNTITLE_MISSILE_3 = "wx_newguntitle_missile_3";
	public static final String WX_NEWGUNTITLE_MISSILE_4 = "wx_newguntitle_missile_4";
	public static final String WX_NEWGUNTITLE_MISSILE_5 = "wx_newguntitle_missile_5";

	
	public static final String WX_NEWWEAPON_STAR_LIGHT = "wx_newweapon_star_light";
	public static final String WX_NEWWEAPON_STAR_DARK = "wx_newweapon_star_dark";
	
	/**
	 * Grid backgrounds are numbered from 1, "bg1" to "bg3".
	 */
	public static final String WX_NEWTECH_GRID_BG1 = "wx_newtech_grid_bg1";
	public static final String WX_NEWTECH_GRID_BG2 = "wx_newtech_grid_bg2";
	public static final String WX_NEWTECH_GRID_BG3 = "wx_newtech_grid_bg3";
	
	public static final String WX_NEWTECH_LABEL_ARROW1 = "wx_newtech_label_arrow1";
	public static final String WX_NEWTECH_LABEL_ARROW2 = "wx_newtech_label_arrow2";
	
	public static final String WX_NEWTECH_CONDITION = "wx_newtech_condition";
	
	/**
	 * These finish the skill names begun above, giving nine in all: two-digit suffixes with each
	 * digit from 1 to 3.
	 */
	public static final String WX_NEWTECH_SKILL21 = "wx_newtech_skill21";
	public static final String WX_NEWTECH_SKILL31 = "wx_newtech_skill31";
	public static final String WX_NEWTECH_SKILL22 = "wx_newtech_skill22";
	public static final String WX_NEWTECH_SKILL12 = "wx_newtech_skill12";
	public static final String WX_NEWTECH_SKILL13 = "wx_newtech_skill13";
	public static final String WX_NEWTECH_SKILL23 = "wx_newtech_skill23";
	public static final String WX_NEWTECH_SKILL33 = "wx_newtech_skill33";
	
	/**
	 * Stage
	 */
	public static final String WX_NORMALSTAGE = "wx_normalstage";
	
	/**
	 * These base names each have digit sets declared below them: blue and gold from "_0" to "_9",
	 * white from "_0" to "_4".
	 */
	public static final String WX_NUMBER_BLUE2 = "wx_number_blue2";
	public static final String WX_NUMBER_YELLOW2 = "wx_number_yellow2";
	public static final String WX_NUM_WHITE = "wx_num_white";
	public static final String WX_NUM_BLUE = "wx_num_blue";
	public static final String WX_NUM_GOLD = "wx_num_gold";
	public static final String WX_NUM_BLUE_ADD = "wx_num_blue_add";
	public static final String WX_NUM_GOLD_ADD = "wx_num_gold_add";
	public static final String WX_NUM_GOLD_SUB = "wx_num_gold_sub";
	
	public static final String WX_NUM_BLUE_0 = "wx_num_blue_0";
	public static final String WX_NUM_BLUE_1 = "wx_num_blue_1";
	public static final String WX_NUM_BLUE_2 = "wx_num_blue_2";
	public static final String WX_NUM_BLUE_3 = "wx_num_blue_3";
	public static final String WX_NUM_BLUE_4 = "wx_num_blue_4";
	public static final String WX_NUM_BLUE_5 = "wx_num_blue_5";
	public static final String WX_NUM_BLUE_6 = "wx_num_blue_6";
	public static final String WX_NUM_BLUE_7 = "wx_num_blue_7";
	public static final String WX_NUM_BLUE_8 = "wx_num_blue_8";
	public static final String WX_NUM_BLUE_9 = "wx_num_blue_9";
	
	/**
	 * The "yellow2" and "blue2" families are kept apart from the "yellow" and "blue" families.
	 * Their names differ, so the two kinds must not be swapped.
	 */
	public static final String WX_NUMBER_YELLOW2_0 = "wx_number_yellow2_0";
	public static final String WX_NUMBER_YELLOW2_1 = "wx_number_yellow2_1";
	public static final String WX_NUMBER_YELLOW2_2 = "wx_number_yellow2_2";
	public static final String WX_NUMBER_YELLOW2_3 = "wx_number_yellow2_3";
	public static final String WX_NUMBER_YELLOW2_4 = "wx_number_yellow2_4";
	public static final String WX_NUMBER_YELLOW2_5 = "wx_number_yellow2_5";
	public static final String WX_NUMBER_YELLOW2_6 = "wx_number_yellow2_6";
	public static final String WX_NUMBER_YELLOW2_7 = "wx_number_yellow2_7";
	public static final String WX_NUMBER_YELLOW2_8 = "wx_number_yellow2_8";
	public static final String WX_NUMBER_YELLOW2_9 = "wx_number_yellow2_9";
	
	public static final String WX_NUMBER_BLUE2_0 = "wx_number_blue2_0";
	public static final String WX_NUMBER_BLUE2_1 = "wx_number_blue2_1";
	public static final String WX_NUMBER_BLUE2_2 = "wx_number_blue2_2";
	public static final String WX_NUMBER_BLUE2_3 = "wx_number_blue2_3";
	public static final String WX_NUMBER_BLUE2_4 = "wx_number_blue2_4";
	public static final String WX_NUMBER_BLUE2_5 = "wx_number_blue2_5";
	public static final String WX_NUMBER_BLUE2_6 = "wx_number_blue2_6";
	public static final String WX_NUMBER_BLUE2_7 = "wx_number_blue2_7";
	public static final String WX_NUMBER_BLUE2_8 = "wx_number_blue2_8";
	public static final String WX_NUMBER_BLUE2_9 = "wx_number_blue2_9";
	
	/**
	 * The colon and plus-sign glyphs belong with the "yellow2" digits. The "blue2" set has no such
	 * extra glyphs.
	 */
	public static final String WX_NUMBER_YELLOW2_COLON = "wx_number_yellow2_colon";
	public static final String WX_NUMBER_YELLOW2_ADD = "wx_number_yellow2_add";
	
	/**
	 * This white set stops at "_4", though the base name WX_NUM_WHITE is declared above. Names for
	 * 5 to 9 in this colour are not defined here.
	 */
	public static final String WX_NUM_WHITE_0 = "wx_num_white_0";
	public static final String WX_NUM_WHITE_1 = "wx_num_white_1";
	public static final String WX_NUM_WHITE_2 = "wx_num_white_2";
	public static final String WX_NUM_WHITE_3 = "wx_num_white_3";
	public static final String WX_NUM_WHITE_4 = "wx_num_white_4";
	
	public static final String WX_NUM_GOLD_0 = "wx_num_gold_0";
	public static final String WX_NUM_GOLD_1 = "wx_num_gold_1";
	public static final String WX_NUM_GOLD_2 = "wx_num_gold_2";
	public static final String WX_NUM_GOLD_3 = "wx_num_gold_3";
	public static final String WX_NUM_GOLD_4 = "wx_num_gold_4";
	public static final String WX_NUM_GOLD_5 = "wx_num_gold_5";
	public static final String WX_NUM_GOLD_6 = "wx_num_gold_6";
	public static final String WX_NUM_GOLD_7 = "wx_num_gold_7";
	public static final String WX_NUM_GOLD_8 = "wx_num_gold_8";
	public static final String WX_NUM_GOLD_9 = "wx_num_gold_9";
	
	/**
	 * The big gold set declares its base name next to its "_0" to "_9" forms. The plain gold set
	 * above keeps its base name, WX_NUM_GOLD, in the earlier group instead.
	 */
	public static final String WX_NUM_GOLD_BIG = "wx_num_gold_big";
	public static final String WX_NUM_GOLD_BIG_0 = "wx_num_gold_big_0";
	public static final String WX_NUM_GOLD_BIG_1 = "wx_num_gold_big_1";
	public static final String WX_NUM_GOLD_BIG_2 = "wx_num_gold_big_2";
	public static final String WX_NUM_GOLD_BIG_3 = "wx_num_gold_big_3";
	public static final String WX_NUM_GOLD_BIG_4 = "wx_num_gold_big_4";
	public static final String WX_NUM_GOLD_BIG_5 = "wx_num_gold_big_5";
	public static final String WX_NUM_GOLD_BIG_6 = "wx_num_gold_big_6";
	public static final String WX_NUM_GOLD_BIG_7 = "wx_num_gold_big_7";
	public static final String WX_NUM_GOLD_BIG_8 = "wx_num_gold_big_8";
	public static final String WX_NUM_GOLD_BIG_9 = "wx_num_gold_big_9";
	
	/**
	 * "seleted" is spelled this way in both the constant and the value. Any asset or lookup must
	 * use this exact spelling.
	 */
	public static final String WX_NEWEMAIL_ITEMSELETED = "wx_newemail_itemseleted";
	public static final String WX_NEWEMAIL_ITEMSELETED_EFFECT = "wx_newemail_itemseleted_effect";
	public static final String WX_NEWEMAIL_SYSTEMTAB = "wx_newemail_systemtab";
	public static final String WX_NEWEMAIL_TITLE = "wx_newemail_title";
	
	/**
	 * TECH
	 */
	public static final String WX_NUMBER_TECH_0 = "wx_number_tech_0";
	public static final String WX_NUMBER_TECH_1 = "wx_number_tech_1";
	public static final String WX_NUMBER_TECH_2 = "wx_number_tech_2";
	public static final String WX_NUMBER_TECH_3 = "wx_number_tech_3";
	public static final String WX_NUMBER_TECH_4 = "wx_number_tech_4";
	public static final String WX_NUMBER_TECH_5 = "wx_number_tech_5";
	public static final String WX_NUMBER_TECH_6 = "wx_number_tech_6";
	public static final String WX_NUMBER_TECH_7 = "wx_number_tech_7";
	public static final String WX_NUMBER_TECH_8 = "wx_number_tech_8";
	public static final String WX_NUMBER_TECH_9 = "wx_number_tech_9";
	
	public static final String WX_NUMBER_TECH = "wx_number_tech";
	/**
	 * The "number_yellow" family is a separate set of names from "newnum_yellow" and
	 * "number_yellow2", even though the colour words are the same.
	 */
	public static final String WX_NUMBER_YELLOW = "wx_number_yellow";
	public static final String WX_NUMBER_YELLOW_0 = "wx_number_yellow_0";
	public static final String WX_NUMBER_YELLOW_1 = "wx_number_yellow_1";
	public static final String WX_NUMBER_YELLOW_2 = "wx_number_yellow_2";
	public static final String WX_NUMBER_YELLOW_3 = "wx_number_yellow_3";
	public static final String WX_NUMBER_YELLOW_4 = "wx_number_yellow_4";
	public static final String WX_NUMBER_YELLOW_5 = "wx_number_yellow_5";
	public static final String WX_NUMBER_YELLOW_6 = "wx_number_yellow_6";
	public static final String WX_NUMBER_YELLOW_7 = "wx_number_yellow_7";
	public static final String WX_NUMBER_YELLOW_8 = "wx_number_yellow_8";
	public static final String WX_NUMBER_YELLOW_9 = "wx_number_yellow_9";
	
	/**
	 * number animation
	 */
	public static final String WX_NUMBER_ANIMATION = "wx_number_animation";
	public static final String WX_NUMBER_ANIMATION_0 = "wx_number_animation_0";
	public static final String WX_NUMBER_ANIMATION_1 = "wx_number_animation_1";
	public static final String WX_NUMBER_ANIMATION_2 = "wx_number_animation_2";
	public static final String WX_NUMBER_ANIMATION_3 = "wx_number_animation_3";
	public static final String WX_NUMBER_ANIMATION_4 = "wx_number_animation_4";
	public static final String WX_NUMBER_ANIMATION_5 = "wx_number_animation_5";
	public static final String WX_NUMBER_ANIMATION_6 = "wx_number_animation_6";
	public static final String WX_NUMBER_ANIMATION_7 = "wx_number_animation_7";
	public static final String WX_NUMBER_ANIMATION_8 = "wx_number_animation_8";
	public static final String WX_NUMBER_ANIMATION_9 = "wx_number_animation_9";
	public static final String WX_NUMBER_ANIMATION_10 = "wx_number_animation_10";
	public static final String WX_NUMBER_ANIMATION_11 = "wx_number_animation_11";
	public static final String WX_NUMBER_ANIMATION_12 = "wx_number_animation_12";
	public static final String WX_NUMBER_ANIMATION_13 = "wx_number_animation_13";
	public static final String WX_NUMBER_ANIMATION_14 = "wx_number_animation_14";
	public static final String WX_NUMBER_ANIMATION_15 = "wx_number_animation_15";
	public static final String WX_NUMBER_ANIMATION_16 = "wx_number_animation_16";
	public static final String WX_NUMBER_ANIMATION_17 = "wx_number_animation_17";
	
	/**
	 * JEWELRY
	 */
	public static final String WX_NUMBER_JEWELRY = "wx_number_jewelry";
	
	/**
	 * The jewellery and purple sets below follow the same base-name-plus-digit pattern, each from
	 * "_0" to "_9".
	 */
	public static final String WX_NUMBER_JEWELRY_0 = "wx_number_jewelry_0";
	public static final String WX_NUMBER_JEWELRY_1 = "wx_number_jewelry_1";
	public static final String WX_NUMBER_JEWELRY_2 = "wx_number_jewelry_2";
	public static final String WX_NUMBER_JEWELRY_3 = "wx_number_jewelry_3";
	public static final String WX_NUMBER_JEWELRY_4 = "wx_number_jewelry_4";
	public static final String WX_NUMBER_JEWELRY_5 = "wx_number_jewelry_5";
	public static final String WX_NUMBER_JEWELRY_6 = "wx_number_jewelry_6";
	public static final String WX_NUMBER_JEWELRY_7 = "wx_number_jewelry_7";
	public static final String WX_NUMBER_JEWELRY_8 = "wx_number_jewelry_8";
	public static final String WX_NUMBER_JEWELRY_9 = "wx_number_jewelry_9";
	
	public static final String WX_NUMBER_PURPLE = "wx_number_purple";
	
	public static final String WX_NUMBER_PURPLE_0 = "wx_number_purple_0";
	public static final String WX_NUMBER_PURPLE_1 = "wx_number_purple_1";
	public static final String WX_NUMBER_PURPLE_2 = "wx_number_purple_2";
	public static final String WX_NUMBER_PURPLE_3 = "wx_number_purple_3";
	public static final String WX_NUMBER_PURPLE_4 = "wx_number_purple_4";
	public static final String WX_NUMBER_PURPLE_5 = "wx_number_purple_5";
	public static final String WX_NUMBER_PURPLE_6 = "wx_number_purple_6";
	public static final String WX_NUMBER_PURPLE_7 = "wx_number_purple_7";
	public static final String WX_NUMBER_PURPLE_8 = "wx_number_purple_8";
	public static final String WX_NUMBER_PURPLE_9 = "wx_number_purple_9";
}
