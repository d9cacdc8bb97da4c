package com.solbelor.genames;

/**
 * Each constant's value is its own name in lower case. Callers look things up by the string value,
 * so a rename must change both the name and the value together. These are compile-time String
 * constants, so Java inlines them into every class that reads them. Changing a value without
 * recompiling those classes leaves them holding the old string.
 */
public class Names {
	// advance
	public static final String WX_ADVANCE_GRAY_SHOTGUN_1_1 = "wx_advance_gray_shotgun_1_1";
	/**
	 * The advance block repeats one pattern per prefix: two numbers, each running 1 to 4, for 16
	 * entries. For example, WX_ADVANCE_M4_3_2 is "wx_advance_m4_3_2". Code that builds these
	 * strings from two indices only finds a match inside that 1 to 4 range.
	 */
	public static final String WX_ADVANCE_GRAY_SHOTGUN_1_2 = "wx_advance_gray_shotgun_1_2";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_1_3 = "wx_advance_gray_shotgun_1_3";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_1_4 = "wx_advance_gray_shotgun_1_4";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_2_1 = "wx_advance_gray_shotgun_2_1";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_2_2 = "wx_advance_gray_shotgun_2_2";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_2_3 = "wx_advance_gray_shotgun_2_3";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_2_4 = "wx_advance_gray_shotgun_2_4";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_3_1 = "wx_advance_gray_shotgun_3_1";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_3_2 = "wx_advance_gray_shotgun_3_2";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_3_3 = "wx_advance_gray_shotgun_3_3";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_3_4 = "wx_advance_gray_shotgun_3_4";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_4_1 = "wx_advance_gray_shotgun_4_1";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_4_2 = "wx_advance_gray_shotgun_4_2";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_4_3 = "wx_advance_gray_shotgun_4_3";
	public static final String WX_ADVANCE_GRAY_SHOTGUN_4_4 = "wx_advance_gray_shotgun_4_4";
	/**
	 * The snipe and gray snipe sets follow the same 4 by 4 layout as the shotgun sets above. Each
	 * set must stay complete, or a built string for a missing pair matches no constant here.
	 */
	public static final String WX_ADVANCE_GRAY_SNIPE_1_1 = "wx_advance_gray_snipe_1_1";
	public static final String WX_ADVANCE_GRAY_SNIPE_1_2 = "wx_advance_gray_snipe_1_2";
	public static final String WX_ADVANCE_GRAY_SNIPE_1_3 = "wx_advance_gray_snipe_1_3";
	public static final String WX_ADVANCE_GRAY_SNIPE_1_4 = "wx_advance_gray_snipe_1_4";
	public static final String WX_ADVANCE_GRAY_SNIPE_2_1 = "wx_advance_gray_snipe_2_1";
	public static final String WX_ADVANCE_GRAY_SNIPE_2_2 = "wx_advance_gray_snipe_2_2";
	public static final String WX_ADVANCE_GRAY_SNIPE_2_3 = "wx_advance_gray_snipe_2_3";
	public static final String WX_ADVANCE_GRAY_SNIPE_2_4 = "wx_advance_gray_snipe_2_4";
	public static final String WX_ADVANCE_GRAY_SNIPE_3_1 = "wx_advance_gray_snipe_3_1";
	public static final String WX_ADVANCE_GRAY_SNIPE_3_2 = "wx_advance_gray_snipe_3_2";
	public static final String WX_ADVANCE_GRAY_SNIPE_3_3 = "wx_advance_gray_snipe_3_3";
	public static final String WX_ADVANCE_GRAY_SNIPE_3_4 = "wx_advance_gray_snipe_3_4";
	public static final String WX_ADVANCE_GRAY_SNIPE_4_1 = "wx_advance_gray_snipe_4_1";
	public static final String WX_ADVANCE_GRAY_SNIPE_4_2 = "wx_advance_gray_snipe_4_2";
	public static final String WX_ADVANCE_GRAY_SNIPE_4_3 = "wx_advance_gray_snipe_4_3";
	public static final String WX_ADVANCE_GRAY_SNIPE_4_4 = "wx_advance_gray_snipe_4_4";
	/**
	 * The m4 set uses the same two-index 1 to 4 scheme.
	 */
	public static final String WX_ADVANCE_M4_1_1 = "wx_advance_m4_1_1";
	public static final String WX_ADVANCE_M4_1_2 = "wx_advance_m4_1_2";
	public static final String WX_ADVANCE_M4_1_3 = "wx_advance_m4_1_3";
	public static final String WX_ADVANCE_M4_1_4 = "wx_advance_m4_1_4";
	public static final String WX_ADVANCE_M4_2_1 = "wx_advance_m4_2_1";
	public static final String WX_ADVANCE_M4_2_2 = "wx_advance_m4_2_2";
	public static final String WX_ADVANCE_M4_2_3 = "wx_advance_m4_2_3";
	public static final String WX_ADVANCE_M4_2_4 = "wx_advance_m4_2_4";
	public static final String WX_ADVANCE_M4_3_1 = "wx_advance_m4_3_1";
	public static final String WX_ADVANCE_M4_3_2 = "wx_advance_m4_3_2";
	public static final String WX_ADVANCE_M4_3_3 = "wx_advance_m4_3_3";
	public static final String WX_ADVANCE_M4_3_4 = "wx_advance_m4_3_4";
	public static final String WX_ADVANCE_M4_4_1 = "wx_advance_m4_4_1";
	public static final String WX_ADVANCE_M4_4_2 = "wx_advance_m4_4_2";
	public static final String WX_ADVANCE_M4_4_3 = "wx_advance_m4_4_3";
	public static final String WX_ADVANCE_M4_4_4 = "wx_advance_m4_4_4";
	/**
	 * The missile set uses the same two-index 1 to 4 scheme.
	 */
	public static final String WX_ADVANCE_MISSILE_1_1 = "wx_advance_missile_1_1";
	public static final String WX_ADVANCE_MISSILE_1_2 = "wx_advance_missile_1_2";
	public static final String WX_ADVANCE_MISSILE_1_3 = "wx_advance_missile_1_3";
	public static final String WX_ADVANCE_MISSILE_1_4 = "wx_advance_missile_1_4";
	public static final String WX_ADVANCE_MISSILE_2_1 = "wx_advance_missile_2_1";
	public static final String WX_ADVANCE_MISSILE_2_2 = "wx_advance_missile_2_2";
	public static final String WX_ADVANCE_MISSILE_2_3 = "wx_advance_missile_2_3";
	public static final String WX_ADVANCE_MISSILE_2_4 = "wx_advance_missile_2_4";
	public static final String WX_ADVANCE_MISSILE_3_1 = "wx_advance_missile_3_1";
	public static final String WX_ADVANCE_MISSILE_3_2 = "wx_advance_missile_3_2";
	public static final String WX_ADVANCE_MISSILE_3_3 = "wx_advance_missile_3_3";
	public static final String WX_ADVANCE_MISSILE_3_4 = "wx_advance_missile_3_4";
	public static final String WX_ADVANCE_MISSILE_4_1 = "wx_advance_missile_4_1";
	public static final String WX_ADVANCE_MISSILE_4_2 = "wx_advance_missile_4_2";
	public static final String WX_ADVANCE_MISSILE_4_3 = "wx_advance_missile_4_3";
	public static final String WX_ADVANCE_MISSILE_4_4 = "wx_advance_missile_4_4";
	public static final String WX_ADVANCE_SHOTGUN_1_1 = "wx_advance_shotgun_1_1";
	public static final String WX_ADVANCE_SHOTGUN_1_2 = "wx_advance_shotgun_1_2";
	public static final String WX_ADVANCE_SHOTGUN_1_3 = "wx_advance_shotgun_1_3";
	public static final String WX_ADVANCE_SHOTGUN_1_4 = "wx_advance_shotgun_1_4";
	public static final String WX_ADVANCE_SHOTGUN_2_1 = "wx_advance_shotgun_2_1";
	public static final String WX_ADVANCE_SHOTGUN_2_2 = "wx_advance_shotgun_2_2";
	public static final String WX_ADVANCE_SHOTGUN_2_3 = "wx_advance_shotgun_2_3";
	public static final String WX_ADVANCE_SHOTGUN_2_4 = "wx_advance_shotgun_2_4";
	public static final String WX_ADVANCE_SHOTGUN_3_1 = "wx_advance_shotgun_3_1";
	public static final String WX_ADVANCE_SHOTGUN_3_2 = "wx_advance_shotgun_3_2";
	public static final String WX_ADVANCE_SHOTGUN_3_3 = "wx_advance_shotgun_3_3";
	public static final String WX_ADVANCE_SHOTGUN_3_4 = "wx_advance_shotgun_3_4";
	public static final String WX_ADVANCE_SHOTGUN_4_1 = "wx_advance_shotgun_4_1";
	public static final String WX_ADVANCE_SHOTGUN_4_2 = "wx_advance_shotgun_4_2";
	public static final String WX_ADVANCE_SHOTGUN_4_3 = "wx_advance_shotgun_4_3";
	public static final String WX_ADVANCE_SHOTGUN_4_4 = "wx_advance_shotgun_4_4";
	public static final String WX_ADVANCE_SNIPE_1_1 = "wx_advance_snipe_1_1";
	public static final String WX_ADVANCE_SNIPE_1_2 = "wx_advance_snipe_1_2";
	public static final String WX_ADVANCE_SNIPE_1_3 = "wx_advance_snipe_1_3";
	public static final String WX_ADVANCE_SNIPE_1_4 = "wx_advance_snipe_1_4";
	public static final String WX_ADVANCE_SNIPE_2_1 = "wx_advance_snipe_2_1";
	public static final String WX_ADVANCE_SNIPE_2_2 = "wx_advance_snipe_2_2";
	public static final String WX_ADVANCE_SNIPE_2_3 = "wx_advance_snipe_2_3";
	public static final String WX_ADVANCE_SNIPE_2_4 = "wx_advance_snipe_2_4";
	public static final String WX_ADVANCE_SNIPE_3_1 = "wx_advance_snipe_3_1";
	public static final String WX_ADVANCE_SNIPE_3_2 = "wx_advance_snipe_3_2";
	public static final String WX_ADVANCE_SNIPE_3_3 = "wx_advance_snipe_3_3";
	public static final String WX_ADVANCE_SNIPE_3_4 = "wx_advance_snipe_3_4";
	public static final String WX_ADVANCE_SNIPE_4_1 = "wx_advance_snipe_4_1";
	public static final String WX_ADVANCE_SNIPE_4_2 = "wx_advance_snipe_4_2";
	public static final String WX_ADVANCE_SNIPE_4_3 = "wx_advance_snipe_4_3";
	public static final String WX_ADVANCE_SNIPE_4_4 = "wx_advance_snipe_4_4";

	//advert
	public static final String WX_ADVERT_TUI = "wx_advert_tui";
	
	//aidbox
    public static final String WX_AIDBOX_BG = "wx_aidbox_bg";
    /**
     * The aidbox names carry no index, so each one is used alone rather than built from a counter.
     */
    public static final String WX_AIDBOX_LINE = "wx_aidbox_line";
    public static final String WX_AIDBOX_TITLE = "wx_aidbox_title";
    public static final String WX_AIDBOX_LINEACTIVE = "wx_aidbox_lineactive";
    public static final String WX_AIDBOX_BOXLOCK = "wx_aidbox_boxlock";
    public static final String WX_AIDBOX_BOXACTIVE = "wx_aidbox_boxactive";
    public static final String WX_AIDBOX_BOXOPENED = "wx_aidbox_boxopened";
    public static final String WX_AIDBOX_STARLABEL = "wx_aidbox_starlabel";
    public static final String WX_AIDBOX_OPENRIGHT = "wx_aidbox_openright";
    public static final String WX_AIDBOX_OPENLEFT = "wx_aidbox_openleft";
    public static final String WX_AIDBOX_OPENLIGHT = "wx_aidbox_openlight";
	
    /**
     * This constant sits outside any group heading and has no numbered variants.
     */
    public static final String WX_BACK_BUTTON = "wx_back_button";

    //bank
    public static final String WX_BANK_BG_GIRL = "wx_bank_bg_girl";
    public static final String WX_BANK_DIAMOND = "wx_bank_diamond";
    /**
     * The coin entries start at 1 and end at 6. An index of 0 built against this prefix has no
     * match.
     */
    public static final String WX_BANK_COINS_1 = "wx_bank_coins_1";
    public static final String WX_BANK_COINS_2 = "wx_bank_coins_2";
    public static final String WX_BANK_COINS_3 = "wx_bank_coins_3";
    public static final String WX_BANK_COINS_4 = "wx_bank_coins_4";
    public static final String WX_BANK_COINS_5 = "wx_bank_coins_5";
    public static final String WX_BANK_COINS_6 = "wx_bank_coins_6";
    
    /**
     * The diamond entries start at 0, unlike the coin and life entries, which start at 1.
     * WX_BANK_DIAMOND is also a separate entry with no suffix. An index-built name needs the right
     * base for each group.
     */
    public static final String WX_BANK_DIAMOND_0 = "wx_bank_diamond_0";
    public static final String WX_BANK_DIAMOND_1 = "wx_bank_diamond_1";
    public static final String WX_BANK_DIAMOND_2 = "wx_bank_diamond_2";
    public static final String WX_BANK_DIAMOND_3 = "wx_bank_diamond_3";
    public static final String WX_BANK_DIAMOND_4 = "wx_bank_diamond_4";
    public static final String WX_BANK_DIAMOND_5 = "wx_bank_diamond_5";
    public static final String WX_BANK_DIAMOND_6 = "wx_bank_diamond_6";
    
    /**
     * The charge entries append the digit with no underscore, as in "wx_bank_diamond_charge3".
     * Building them with "_" + i gives strings that match nothing here.
     */
    public static final String WX_BANK_DIAMOND_CHARGE1 = "wx_bank_diamond_charge1";
    public static final String WX_BANK_DIAMOND_CHARGE2 = "wx_bank_diamond_charge2";
    public static final String WX_BANK_DIAMOND_CHARGE3 = "wx_bank_diamond_charge3";
    public static final String WX_BANK_DIAMOND_CHARGE4 = "wx_bank_diamond_charge4";
    public static final String WX_BANK_DIAMOND_CHARGE5 = "wx_bank_diamond_charge5";
    
    public static final String WX_BANK_DIAMOND_TUIJIAN = "wx_bank_diamond_tuijian";
    
    public static final String WX_BANK_ITEM_BG = "wx_bank_item_bg";
    public static final String WX_BANK_ITEM_BG_DIAMOND = "wx_bank_item_bg_diamond";
    
    /**
     * The life entries run 1 to 6, matching the coin range rather than the 0-based diamond range.
     */
    public static final String WX_BANK_LIFE_1 = "wx_bank_life_1";
    public static final String WX_BANK_LIFE_2 = "wx_bank_life_2";
    public static final String WX_BANK_LIFE_3 = "wx_bank_life_3";
    public static final String WX_BANK_LIFE_4 = "wx_bank_life_4";
    public static final String WX_BANK_LIFE_5 = "wx_bank_life_5";
    public static final String WX_BANK_LIFE_6 = "wx_bank_life_6";
    
    public static final String WX_BANK_MONEY_ICON = "wx_bank_money_icon";
    /**
     * WX_BANK_NUM is the bare prefix. The entries after it add "_" and one digit, 0 to 9, so
     * "wx_bank_num" + "_" + d matches for every decimal digit d. Multi-digit numbers need one
     * lookup per digit.
     */
    public static final String WX_BANK_NUM = "wx_bank_num";
    public static final String WX_BANK_NUM_0 = "wx_bank_num_0";
    public static final String WX_BANK_NUM_1 = "wx_bank_num_1";
    public static final String WX_BANK_NUM_2 = "wx_bank_num_2";
    public static final String WX_BANK_NUM_3 = "wx_bank_num_3";
    public static final String WX_BANK_NUM_4 = "wx_bank_num_4";
    public static final String WX_BANK_NUM_5 = "wx_bank_num_5";
    public static final String WX_BANK_NUM_6 = "wx_bank_num_6";
    public static final String WX_BANK_NUM_7 = "wx_bank_num_7";
    public static final String WX_BANK_NUM_8 = "wx_bank_num_8";
    public static final String WX_BANK_NUM_9 = "wx_bank_num_9";
    
    public static final String WX_BANK_PRICE_BOTTOM = "wx_bank_price_bottom";
    
    public static final String WX_BANK_X = "wx_bank_x";
	
    //battleend
    public static final String WX_BATTELEND_WIN_TITLE = "wx_battelend_win_title";
    public static final String WX_BATTELEND_LOSE_TITLE = "wx_battelend_lose_title";
    public static final String WX_BATTELEND_BG = "wx_battelend_bg";
    public static final String WX_BATTELEND_FIGHTINFO = "wx_battelend_fightinfo";
    public static final String WX_BATTELEND_MAOHAO = "wx_battelend_maohao";
    public static final String WX_BATTELEND_EXPICON = "wx_battelend_expicon";
    public static final String WX_BATTELEND_COSTICON = "wx_battelend_costicon";
    public static final String WX_BATTELEND_GETICON = "wx_battelend_geticon";
    public static final String WX_BATTELEND_UPDATEWEAPON = "wx_battelend_updateweapon";
    public static final String WX_BATTELEND_UPDATETECH = "wx_battelend_updatetech";
    public static final String WX_BATTELEND_LOSETIP = "wx_battelend_losetip";
    public static final String WX_BATTELEND_BOX = "wx_battelend_box";
    public static final String WX_BATTELEND_GOLDICON = "wx_battelend_goldicon";
    public static final String WX_BATTELEND_AWARD_TITLE = "wx_battelend_award_title";
    public static final String WX_BATTELEND_BACK = "wx_battelend_back";
    public static final String WX_BATTELEND_AGAIN = "wx_battelend_again";
    public static final String WX_BATTELEND_NEXT = "wx_battelend_next";
    public static final String WX_BATTELEND_SHARE = "wx_battelend_share";
    
    //battelnum
    public static final String WX_BATTELNUM = "wx_battelnum";
    public static final String WX_BATTELNUM_0 = "wx_battelnum_0";
    public static final String WX_BATTELNUM_1 = "wx_battelnum_1";
    public static final String WX_BATTELNUM_2 = "wx_battelnum_2";
    public static final String WX_BATTELNUM_3 = "wx_battelnum_3";
    public static final String WX_BATTELNUM_4 = "wx_battelnum_4";
    public static final String WX_BATTELNUM_5 = "wx_battelnum_5";
    public static final String WX_BATTELNUM_6 = "wx_battelnum_6";
    public static final String WX_BATTELNUM_7 = "wx_battelnum_7";
    public static final String WX_BATTELNUM_8 = "wx_battelnum_8";
    public static final String WX_BATTELNUM_9 = "wx_battelnum_9";
    
    //battle
    public static final String WX_BATTLE_PROGRESS = "wx_battle_progress";
    /**
     * The left, middle and right entries come as a set for one progress element. The same
     * three-part set appears again for blood further down.
     */
    public static final String WX_BATTLE_PROGRESS_LEFT = "wx_battle_progress_left";
    public static final String WX_BATTLE_PROGRESS_MIDDLE = "wx_battle_progress_middle";
    public static final String WX_BATTLE_PROGRESS_RIGHT = "wx_battle_progress_right";
    public static final String WX_BATTLE_PROGRESS_BOTTOM = "wx_battle_progress_bottom";
    public static final String WX_BATTLE_PROGRESS_LIGHT = "wx_battle_progress_light";
    /**
     * The light entries run 0 to 3, four in all, next to the unsuffixed base. An index of 4 or
     * more has no match.
     */
    public static final String WX_BATTLE_PROGRESS_LIGHT_0 = "wx_battle_progress_light_0";
    public static final String WX_BATTLE_PROGRESS_LIGHT_1 = "wx_battle_progress_light_1";
    public static final String WX_BATTLE_PROGRESS_LIGHT_2 = "wx_battle_progress_light_2";
    public static final String WX_BATTLE_PROGRESS_LIGHT_3 = "wx_battle_progress_light_3";
    public static final String WX_BATTLE_ROLE_ICON = "wx_battle_role_icon";
    /**
     * The role icon entries run 0 to 3, the same range as the progress light entries.
     */
    public static final String WX_BATTLE_ROLE_ICON_0 = "wx_battle_role_icon_0";
    public static final String WX_BATTLE_ROLE_ICON_1 = "wx_battle_role_icon_1";
    public static final String WX_BATTLE_ROLE_ICON_2 = "wx_battle_role_icon_2";
    public static final String WX_BATTLE_ROLE_ICON_3 = "wx_battle_role_icon_3";
    public static final String WX_BATTLE_SCENE_COMPONENT = "wx_battle_scene_component";
    /**
     * The scene component entries run only 0 to 2, one fewer than the neighbouring indexed sets.
     */
    public static final String WX_BATTLE_SCENE_COMPONENT_0 = "wx_battle_scene_component_0";
    public static final String WX_BATTLE_SCENE_COMPONENT_1 = "wx_battle_scene_component_1";
    public static final String WX_BATTLE_SCENE_COMPONENT_2 = "wx_battle_scene_component_2";
    public static final String WX_BATTLE_ADD_GOLD = "wx_battle_add_gold";
    /**
     * The gold entries run 0 to 11, twelve in all. The score set below runs 0 to 13, so the two
     * ranges are not interchangeable.
     */
    public static final String WX_BATTLE_ADD_GOLD_0 = "wx_battle_add_gold_0";
    public static final String WX_BATTLE_ADD_GOLD_1 = "wx_battle_add_gold_1";
    public static final String WX_BATTLE_ADD_GOLD_2 = "wx_battle_add_gold_2";
    public static final String WX_BATTLE_ADD_GOLD_3 = "wx_battle_add_gold_3";
    public static final String WX_BATTLE_ADD_GOLD_4 = "wx_battle_add_gold_4";
    public static final String WX_BATTLE_ADD_GOLD_5 = "wx_battle_add_gold_5";
    public static final String WX_BATTLE_ADD_GOLD_6 = "wx_battle_add_gold_6";
    public static final String WX_BATTLE_ADD_GOLD_7 = "wx_battle_add_gold_7";
    public static final String WX_BATTLE_ADD_GOLD_8 = "wx_battle_add_gold_8";
    public static final String WX_BATTLE_ADD_GOLD_9 = "wx_battle_add_gold_9";
    public static final String WX_BATTLE_ADD_GOLD_10 = "wx_battle_add_gold_10";
    public static final String WX_BATTLE_ADD_GOLD_11 = "wx_battle_add_gold_11";
    public static final String WX_BATTLE_DOUBLE_KILL = "wx_battle_double_kill";
    public static final String WX_BATTLE_COMBO_NAME = "wx_battle_combo_name";
    public static final String WX_BATTLE_GRID_NEW = "wx_battle_grid_new";
    /**
     * The "newh" entry is a separate name from "new" and is not built by adding a suffix to it.
     */
    public static final String WX_BATTLE_GRID_NEWH = "wx_battle_grid_newh";
    public static final String WX_BATTLE_LEVEL_TITLE = "wx_battle_level_title";
    public static final String WX_BATTLE_BLOOD = "wx_battle_blood";
    public static final String WX_BATTLE_BLOOD_LEFT = "wx_battle_blood_left";
    public static final String WX_BATTLE_BLOOD_MIDDLE = "wx_battle_blood_middle";
    public static final String WX_BATTLE_BLOOD_RIGHT = "wx_battle_blood_right";
    public static final String WX_BATTLE_ADD_SCORE = "wx_battle_add_score";
    /**
     * The score entries run 0 to 13, fourteen in all, with the unsuffixed base above them. Index
     * 14 or higher matches nothing.
     */
    public static final String WX_BATTLE_ADD_SCORE_0 = "wx_battle_add_score_0";
    public static final String WX_BATTLE_ADD_SCORE_1 = "wx_battle_add_score_1";
    public static final String WX_BATTLE_ADD_SCORE_2 = "wx_battle_add_score_2";
    public static final String WX_BATTLE_ADD_SCORE_3 = "wx_battle_add_score_3";
    public static final String WX_BATTLE_ADD_SCORE_4 = "wx_battle_add_score_4";
    public static final String WX_BATTLE_ADD_SCORE_5 = "wx_battle_add_score_5";
    public static final String WX_BATTLE_ADD_SCORE_6 = "wx_battle_add_score_6";
    public static final String WX_BATTLE_ADD_SCORE_7 = "wx_battle_add_score_7";
    public static final String WX_BATTLE_ADD_SCORE_8 = "wx_battle_add_score_8";
    public static final String WX_BATTLE_ADD_SCORE_9 = "wx_battle_add_score_9";
    public static final String WX_BATTLE_ADD_SCORE_10 = "wx_battle_add_score_10";
    public static final String WX_BATTLE_ADD_SCORE_11 = "wx_battle_add_score_11";
    public static final String WX_BATTLE_ADD_SCORE_12 = "wx_battle_add_score_12";
    public static final String WX_BATTLE_ADD_SCORE_13 = "wx_battle_add_score_13";
    public static final String WX_BATTLE_NEXT_TARGET = "wx_battle_next_target";
}
