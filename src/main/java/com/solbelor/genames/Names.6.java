package com.solbelor.genames;

/**
 * String constants that name the friend-rank, friend, friend-reward, gold,
 * gun animation, gun property and hero image and animation resources.
 */
public class Names
{
	
	/**
	 * Each value is a case-sensitive lookup key and must match its resource name character for
	 * character. Renaming a constant is harmless, but editing its string breaks the lookup.
	 */
	public static final String	WX_FRIEND_BG				= "wx_friend_bg";
	
	public static final String	WX_FRIEND_REWARD_BG			= "wx_friend_reward_bg";
	
	/**
	 * WX_FRIEND_REWARD is also the prefix of the other reward keys, so a prefix match on it would
	 * also match them.
	 */
	public static final String	WX_FRIEND_REWARD	= "wx_friend_reward";
	
	public static final String	WX_FRIEND_REWARD_LOCKED			= "wx_friend_reward_locked";
	
	public static final String	WX_FRIEND_REWARD_CLAIMED				= "wx_friend_reward_claimed";
	
	/** The WX_FRIEND_REWARD_DIAMOND. */
	public static final String	WX_FRIEND_REWARD_DIAMOND			= "wx_friend_reward_diamond";
	
	public static final String	WX_FRIEND_REWARD_MORETHAN		= "wx_friend_reward_morethan";
	
	public static final String	WX_FRIEND_REWARD_CLAIM_BUTTON		= "wx_friend_reward_claim_button";
	
	/** The WX_FRIEND_REWARD_X. */
	public static final String	WX_FRIEND_REWARD_X				= "wx_friend_reward_x";
	
	public static final String	WX_FRIEND_REWARD_ITEM_BG					= "wx_friend_reward_item_bg";
	
	public static final String	WX_FRIEND_ITEM_BG					= "wx_friend_item_bg";
	
	public static final String	WX_FRIEND_STAR		= "wx_friend_star";
	
	public static final String	WX_FRIEND_CHAMPION				= "wx_friend_champion";
	
	public static final String	WX_FRIEND_WINNER					= "wx_friend_winner";
	
	public static final String	WX_FRIEND_YELLOW								= "wx_friend_yellow";
	
	public static final String	WX_FRIEND_BLUE					= "wx_friend_blue";
	
	/**
	 * The ten digit keys differ only in the trailing digit 0 to 9. Keep that suffix intact so the
	 * set stays complete and in order.
	 */
	public static final String	WX_FRIEND_NUM0				= "wx_friend_num0";
	
	public static final String	WX_FRIEND_NUM1					= "wx_friend_num1";
	
	public static final String	WX_FRIEND_NUM2					= "wx_friend_num2";
	
	public static final String	WX_FRIEND_NUM3				= "wx_friend_num3";
	
	public static final String	WX_FRIEND_NUM4					= "wx_friend_num4";
	
	public static final String	WX_FRIEND_NUM5					= "wx_friend_num5";
	
	public static final String	WX_FRIEND_NUM6					= "wx_friend_num6";
	
	public static final String	WX_FRIEND_NUM7					= "wx_friend_num7";
	
	public static final String	WX_FRIEND_NUM8					= "wx_friend_num8";
	
	public static final String	WX_FRIEND_NUM9					= "wx_friend_num9";
	
	/**
	 * WX_FRIEND_TOP is also the start of WX_FRIEND_TOPL and WX_FRIEND_TOPR, so matching by prefix
	 * would catch all three.
	 */
	public static final String	WX_FRIEND_TOP							= "wx_friend_top";
	
	public static final String	WX_FRIEND_BG4					= "wx_friend_bg4";
	
	/** The WX_FRIEND_SHOW_LVEL_BOTTOM_Y. */
	public static final String	WX_FRIEND_SHOW_LVEL_BOTTOM_Y	= "wx_friend_show_lvel_bottom_y";
	
	/** The WX_FRIEND_SHOW_LVEL_BOTTOM_B. */
	public static final String	WX_FRIEND_SHOW_LVEL_BOTTOM_B	= "wx_friend_show_lvel_bottom_b";
	
	public static final String	WX_FRIEND_TITLE						= "wx_friend_title";
	
	public static final String	WX_FRIEND_BG2						= "wx_friend_bg2";
	
	public static final String	WX_FRIEND_BG3							= "wx_friend_bg3";
	
	/**
	 * The value is kept exactly as written, because it is the key the resource is found under.
	 */
	public static final String	WX_FRIEND_SLIVER						= "wx_friend_sliver";
	
	/** The WX_FRIEND_TOPL. */
	public static final String	WX_FRIEND_TOPL							= "wx_friend_topL";
	
	/** The WX_FRIEND_TOPR. */
	public static final String	WX_FRIEND_TOPR							= "wx_friend_topR";
	
	/**
	 * Unlike the lower-case keys around it, the TOPL and TOPR values above end in upper-case
	 * letters, so a case change in either breaks the match.
	 */
	public static final String	WX_FRIEND_NUMBER_BOTTOM						= "wx_friend_number_bottom";
	
	/** The WX_FRIENDS_TEXT. */
	public static final String	WX_FRIENDS_TEXT						= "wx_friends_text";
	
	/** The WX_FRIENDS_NUMBER_TITLE. */
	public static final String	WX_FRIENDS_NUMBER_TITLE				= "wx_friends_number_title";
	
	/**
	 * These values mix spellings with and without the "friends" plural, so copy each one literally
	 * rather than rebuilding it from the constant name.
	 */
	public static final String	WX_HASINVITED							= "wx_hasinvited";
	
	public static final String	WX_GIFT								= "wx_gift";
	
	/**
	 * The constant name and its value share the same spelling. Both must stay as they are for the
	 * key to match.
	 */
	public static final String	WX_FRIST_CHARGE_BACK				= "wx_frist_charge_back";
	
	/**
	 * WX_GOLD is the base name, and WX_GOLD_0 to WX_GOLD_21 add a numeric suffix to it, giving 22
	 * numbered keys in all.
	 */
	public static final String	WX_GOLD						= "wx_gold";
	
	// gold
	public static final String	WX_GOLD_0						= "wx_gold_0";
	
	public static final String	WX_GOLD_1							= "wx_gold_1";
	
	public static final String	WX_GOLD_2					= "wx_gold_2";
	
	public static final String	WX_GOLD_3						= "wx_gold_3";
	
	public static final String	WX_GOLD_4							= "wx_gold_4";
	
	public static final String	WX_GOLD_5					= "wx_gold_5";
	
	public static final String	WX_GOLD_6							= "wx_gold_6";
	
	public static final String	WX_GOLD_7							= "wx_gold_7";
	
	public static final String	WX_GOLD_8					= "wx_gold_8";
	
	public static final String	WX_GOLD_9							= "wx_gold_9";
	
	public static final String	WX_GOLD_10						= "wx_gold_10";
	
	public static final String	WX_GOLD_11				= "wx_gold_11";
	
	public static final String	WX_GOLD_12						= "wx_gold_12";
	
	public static final String	WX_GOLD_13						= "wx_gold_13";
	
	public static final String	WX_GOLD_14				= "wx_gold_14";
	
	public static final String	WX_GOLD_15						= "wx_gold_15";
	
	public static final String	WX_GOLD_16						= "wx_gold_16";
	
	public static final String	WX_GOLD_17				= "wx_gold_17";
	
	public static final String	WX_GOLD_18						= "wx_gold_18";
	
	public static final String	WX_GOLD_19						= "wx_gold_19";
	
	public static final String	WX_GOLD_20				= "wx_gold_20";
	
	public static final String	WX_GOLD_21						= "wx_gold_21";
	
	// hero image
	public static final String	WX_HERO_IMAGE_ICON					= "wx_hero_image_icon";
	
	/**
	 * This follows the base-plus-"_0" pattern used by the gold and animation keys, but only index
	 * 0 is defined here.
	 */
	public static final String	WX_HERO_IMAGE_ICON_0						= "wx_hero_image_icon_0";
	
	public static final String	WX_HARDSTAGE						= "wx_hardstage";
	
	/** The WX_GAME_WEBSITE. */
	public static final String	WX_GAME_WEBSITE						= "wx_game_website";
	
	public static final String	WX_GETFRIENDS						= "wx_getfriends";
	
	/**
	 * The friendRank and gunProperty keys use mixed case ("friendRank", "gunProperty").
	 * Lower-casing them would change the key.
	 */
	public static final String	WX_FRIENDRANK_STAR					= "wx_friendRank_star";
	
	public static final String	WX_FRIENDRANK_UP_BG					= "wx_friendRank_up_bg";
	
	public static final String	WX_FRIENDRANK_UP_SIGN				= "wx_friendRank_up_sign";
	
	public static final String	WX_FRIENDRANK_UP_CONTEXT			= "wx_friendRank_up_context";
	
	public static final String	WX_FRIENDRANK_TELLIT				= "wx_friendRank_tellit";
	
	/**
	 * Only digits 9 down to 5 are defined for this set, so digits 0 to 4 have no constant here.
	 */
	public static final String	WX_FRIENDRANK_NUM_9					= "wx_friendRank_num_9";
	
	public static final String	WX_FRIENDRANK_NUM_8					= "wx_friendRank_num_8";
	
	public static final String	WX_FRIENDRANK_NUM_7					= "wx_friendRank_num_7";
	
	public static final String	WX_FRIENDRANK_NUM_6					= "wx_friendRank_num_6";
	
	public static final String	WX_FRIENDRANK_NUM_5					= "wx_friendRank_num_5";
	
	public static final String	WX_GUNPROPERTY_POWER				= "wx_gunProperty_power";
	
	public static final String	WX_GUNPROPERTY_FIRINGRATE			= "wx_gunProperty_firingrate";
	
	public static final String	WX_GUNPROPERTY_COST					= "wx_gunProperty_cost";
	
	/**
	 * WX_GUNANIMATION is the base name, and _0 to _9 give ten numbered keys with the same
	 * mixed-case "gunAnimation" spelling.
	 */
	public static final String	WX_GUNANIMATION						= "wx_gunAnimation";
	
	public static final String	WX_GUNANIMATION_0					= "wx_gunAnimation_0";
	
	public static final String	WX_GUNANIMATION_1					= "wx_gunAnimation_1";
	
	public static final String	WX_GUNANIMATION_2					= "wx_gunAnimation_2";
	
	public static final String	WX_GUNANIMATION_3					= "wx_gunAnimation_3";
	
	public static final String	WX_GUNANIMATION_4					= "wx_gunAnimation_4";
	
	public static final String	WX_GUNANIMATION_5					= "wx_gunAnimation_5";
	
	public static final String	WX_GUNANIMATION_6					= "wx_gunAnimation_6";
	
	public static final String	WX_GUNANIMATION_7					= "wx_gunAnimation_7";
	
	public static final String	WX_GUNANIMATION_8					= "wx_gunAnimation_8";
	
	public static final String	WX_GUNANIMATION_9					= "wx_gunAnimation_9";
	
	/**
	 * Each hero 1 idle group n (1 to 5) has a base key and four numbered keys, _0 to _3, formed as
	 * base + "_" + index. For example, group 2, index 3 gives "wx_hero_1_idle_2_3".
	 */
	public static final String	WX_HERO_1_IDLE_1					= "wx_hero_1_idle_1";
	
	public static final String	WX_HERO_1_IDLE_1_0					= "wx_hero_1_idle_1_0";
	
	public static final String	WX_HERO_1_IDLE_1_1					= "wx_hero_1_idle_1_1";
	
	public static final String	WX_HERO_1_IDLE_1_2					= "wx_hero_1_idle_1_2";
	
	public static final String	WX_HERO_1_IDLE_1_3					= "wx_hero_1_idle_1_3";
	
	public static final String	WX_HERO_1_IDLE_2					= "wx_hero_1_idle_2";
	
	public static final String	WX_HERO_1_IDLE_2_0					= "wx_hero_1_idle_2_0";
	
	public static final String	WX_HERO_1_IDLE_2_1					= "wx_hero_1_idle_2_1";
	
	public static final String	WX_HERO_1_IDLE_2_2					= "wx_hero_1_idle_2_2";
	
	public static final String	WX_HERO_1_IDLE_2_3					= "wx_hero_1_idle_2_3";
	
	public static final String	WX_HERO_1_IDLE_3					= "wx_hero_1_idle_3";
	
	public static final String	WX_HERO_1_IDLE_3_0					= "wx_hero_1_idle_3_0";
	
	public static final String	WX_HERO_1_IDLE_3_1					= "wx_hero_1_idle_3_1";
	
	public static final String	WX_HERO_1_IDLE_3_2					= "wx_hero_1_idle_3_2";
	
	public static final String	WX_HERO_1_IDLE_3_3					= "wx_hero_1_idle_3_3";
	
	public static final String	WX_HERO_1_IDLE_4					= "wx_hero_1_idle_4";
	
	public static final String	WX_HERO_1_IDLE_4_0					= "wx_hero_1_idle_4_0";
	
	public static final String	WX_HERO_1_IDLE_4_1					= "wx_hero_1_idle_4_1";
	
	public static final String	WX_HERO_1_IDLE_4_2					= "wx_hero_1_idle_4_2";
	
	public static final String	WX_HERO_1_IDLE_4_3					= "wx_hero_1_idle_4_3";
	
	public static final String	WX_HERO_1_IDLE_5					= "wx_hero_1_idle_5";
	
	public static final String	WX_HERO_1_IDLE_5_0					= "wx_hero_1_idle_5_0";
	
	public static final String	WX_HERO_1_IDLE_5_1					= "wx_hero_1_idle_5_1";
	
	public static final String	WX_HERO_1_IDLE_5_2					= "wx_hero_1_idle_5_2";
	
	public static final String	WX_HERO_1_IDLE_5_3					= "wx_hero_1_idle_5_3";
	
	/**
	 * The attack groups follow the same pattern as idle: five groups, each with numbered keys _0
	 * to _3, for 20 numbered keys per hero.
	 */
	public static final String	WX_HERO_1_ATTACK_1					= "wx_hero_1_attack_1";
	
	public static final String	WX_HERO_1_ATTACK_1_0				= "wx_hero_1_attack_1_0";
	
	public static final String	WX_HERO_1_ATTACK_1_1				= "wx_hero_1_attack_1_1";
	
	public static final String	WX_HERO_1_ATTACK_1_2				= "wx_hero_1_attack_1_2";
	
	public static final String	WX_HERO_1_ATTACK_1_3				= "wx_hero_1_attack_1_3";
	
	public static final String	WX_HERO_1_ATTACK_2					= "wx_hero_1_attack_2";
	
	public static final String	WX_HERO_1_ATTACK_2_0				= "wx_hero_1_attack_2_0";
	
	public static final String	WX_HERO_1_ATTACK_2_1				= "wx_hero_1_attack_2_1";
	
	public static final String	WX_HERO_1_ATTACK_2_2				= "wx_hero_1_attack_2_2";
	
	public static final String	WX_HERO_1_ATTACK_2_3				= "wx_hero_1_attack_2_3";
	
	public static final String	WX_HERO_1_ATTACK_3					= "wx_hero_1_attack_3";
	
	public static final String	WX_HERO_1_ATTACK_3_0				= "wx_hero_1_attack_3_0";
	
	public static final String	WX_HERO_1_ATTACK_3_1				= "wx_hero_1_attack_3_1";
	
	public static final String	WX_HERO_1_ATTACK_3_2				= "wx_hero_1_attack_3_2";
	
	public static final String	WX_HERO_1_ATTACK_3_3				= "wx_hero_1_attack_3_3";
	
	public static final String	WX_HERO_1_ATTACK_4					= "wx_hero_1_attack_4";
	
	public static final String	WX_HERO_1_ATTACK_4_0				= "wx_hero_1_attack_4_0";
	
	public static final String	WX_HERO_1_ATTACK_4_1				= "wx_hero_1_attack_4_1";
	
	public static final String	WX_HERO_1_ATTACK_4_2				= "wx_hero_1_attack_4_2";
	
	public static final String	WX_HERO_1_ATTACK_4_3				= "wx_hero_1_attack_4_3";
	
	public static final String	WX_HERO_1_ATTACK_5					= "wx_hero_1_attack_5";
	
	public static final String	WX_HERO_1_ATTACK_5_0				= "wx_hero_1_attack_5_0";
	
	public static final String	WX_HERO_1_ATTACK_5_1				= "wx_hero_1_attack_5_1";
	
	public static final String	WX_HERO_1_ATTACK_5_2				= "wx_hero_1_attack_5_2";
	
	public static final String	WX_HERO_1_ATTACK_5_3				= "wx_hero_1_attack_5_3";
	
	/**
	 * The leg keys run _0 to _4, one more index than the idle and attack groups.
	 */
	public static final String	WX_HERO_1_LEG						= "wx_hero_1_leg";
	
	public static final String	WX_HERO_1_LEG_0						= "wx_hero_1_leg_0";
	
	public static final String	WX_HERO_1_LEG_1						= "wx_hero_1_leg_1";
	
	public static final String	WX_HERO_1_LEG_2						= "wx_hero_1_leg_2";
	
	public static final String	WX_HERO_1_LEG_3						= "wx_hero_1_leg_3";
	
	public static final String	WX_HERO_1_LEG_4						= "wx_hero_1_leg_4";
	
	public static final String	WX_HERO_2_ATTACK_1					= "wx_hero_2_attack_1";
	
	public static final String	WX_HERO_2_ATTACK_1_0				= "wx_hero_2_attack_1_0";
	
	public static final String	WX_HERO_2_ATTACK_1_1				= "wx_hero_2_attack_1_1";
	
	public static final String	WX_HERO_2_ATTACK_1_2				= "wx_hero_2_attack_1_2";
	
	public static final String	WX_HERO_2_ATTACK_1_3				= "wx_hero_2_attack_1_3";
	
	public static final String	WX_HERO_2_ATTACK_2					= "wx_hero_2_attack_2";
	
	public static final String	WX_HERO_2_ATTACK_2_0				= "wx_hero_2_attack_2_0";
	
	public static final String	WX_HERO_2_ATTACK_2_1				= "wx_hero_2_attack_2_1";
	
	public static final String	WX_HERO_2_ATTACK_2_2				= "wx_hero_2_attack_2_2";
	
	public static final String	WX_HERO_2_ATTACK_2_3				= "wx_hero_2_attack_2_3";
	
	public static final String	WX_HERO_2_ATTACK_3					= "wx_hero_2_attack_3";
	
	public static final String	WX_HERO_2_ATTACK_3_0				= "wx_hero_2_attack_3_0";
	
	public static final String	WX_HERO_2_ATTACK_3_1				= "wx_hero_2_attack_3_1";
	
	public static final String	WX_HERO_2_ATTACK_3_2				= "wx_hero_2_attack_3_2";
	
	public static final String	WX_HERO_2_ATTACK_3_3				= "wx_hero_2_attack_3_3";
	
	public static final String	WX_HERO_2_ATTACK_4					= "wx_hero_2_attack_4";
	
	public static final String	WX_HERO_2_ATTACK_4_0				= "wx_hero_2_attack_4_0";
	
	public static final String	WX_HERO_2_ATTACK_4_1				= "wx_hero_2_attack_4_1";
	
	public static final String	WX_HERO_2_ATTACK_4_2				= "wx_hero_2_attack_4_2";
	
	public static final String	WX_HERO_2_ATTACK_4_3				= "wx_hero_2_attack_4_3";
	
	public static final String	WX_HERO_2_ATTACK_5					= "wx_hero_2_attack_5";
	
	public static final String	WX_HERO_2_ATTACK_5_0				= "wx_hero_2_attack_5_0";
	
	public static final String	WX_HERO_2_ATTACK_5_1				= "wx_hero_2_attack_5_1";
	
	public static final String	WX_HERO_2_ATTACK_5_2				= "wx_hero_2_attack_5_2";
	
	public static final String	WX_HERO_2_ATTACK_5_3				= "wx_hero_2_attack_5_3";
	
	/**
	 * Hero 2 idle groups each define only index _0, unlike hero 1's four indices per group.
	 */
	public static final String	WX_HERO_2_IDLE_1					= "wx_hero_2_idle_1";
	
	public static final String	WX_HERO_2_IDLE_1_0					= "wx_hero_2_idle_1_0";
	
	public static final String	WX_HERO_2_IDLE_2					= "wx_hero_2_idle_2";
	
	public static final String	WX_HERO_2_IDLE_2_0					= "wx_hero_2_idle_2_0";
	
	public static final String	WX_HERO_2_IDLE_3					= "wx_hero_2_idle_3";
	
	public static final String	WX_HERO_2_IDLE_3_0					= "wx_hero_2_idle_3_0";
	
	public static final String	WX_HERO_2_IDLE_4					= "wx_hero_2_idle_4";
	
	public static final String	WX_HERO_2_IDLE_4_0					= "wx_hero_2_idle_4_0";
	
	public static final String	WX_HERO_2_IDLE_5					= "wx_hero_2_idle_5";
	
	/**
	 * The win key sits between WX_HERO_2_IDLE_5 and WX_HERO_2_IDLE_5_0 but is not part of that
	 * numbered group.
	 */
	public static final String	WX_HERO_2_IDLE_WIN					= "wx_hero_2_idle_win";
	
	public static final String	WX_HERO_2_IDLE_5_0					= "wx_hero_2_idle_5_0";
	
	public static final String	WX_HERO_2_LEG						= "wx_hero_2_leg";
	
	public static final String	WX_HERO_2_LEG_0						= "wx_hero_2_leg_0";
	
	public static final String	WX_HERO_2_LEG_1						= "wx_hero_2_leg_1";
	
	public static final String	WX_HERO_2_LEG_2						= "wx_hero_2_leg_2";
	
	public static final String	WX_HERO_2_LEG_3						= "wx_hero_2_leg_3";
	
	public static final String	WX_HERO_2_LEG_4						= "wx_hero_2_leg_4";
	
	/**
	 * Each man entry n has a base key plus _0 and _1. Only entries 1 and 2 have a matching
	 * WX_HERO_MAN_ICON key.
	 */
	public static final String	WX_HERO_MAN_1						= "wx_hero_man_1";
	
	public static final String	WX_HERO_MAN_1_0						= "wx_hero_man_1_0";
	
	public static final String	WX_HERO_MAN_1_1						= "wx_hero_man_1_1";
	
	public static final String	WX_HERO_MAN_ICON_1					= "wx_hero_man_icon_1";
	
	public static final String	WX_HERO_MAN_2						= "wx_hero_man_2";
	
	public static final String	WX_HERO_MAN_2_0						= "wx_hero_man_2_0";
	
	public static final String	WX_HERO_MAN_2_1						= "wx_hero_man_2_1";
	
	public static final String	WX_HERO_MAN_ICON_2					= "wx_hero_man_icon_2";
	
	public static final String	WX_HERO_MAN_3						= "wx_hero_man_3";
	
	public static final String	WX_HERO_MAN_3_0						= "wx_hero_man_3_0";
	
	public static final String	WX_HERO_MAN_3_1						= "wx_hero_man_3_1";
	
	public static final String	WX_HERO_MAN_4						= "wx_hero_man_4";
	
	public static final String	WX_HERO_MAN_4_0						= "wx_hero_man_4_0";
	
	public static final String	WX_HERO_MAN_4_1						= "wx_hero_man_4_1";
	
	public static final String	WX_HERO_MAN_5						= "wx_hero_man_5";
	
	public static final String	WX_HERO_MAN_5_0						= "wx_hero_man_5_0";
	
	public static final String	WX_HERO_MAN_5_1						= "wx_hero_man_5_1";
	
	/**
	 * The black head keys exist for indices 1 and 2, matching the two plain man head keys below.
	 */
	public static final String	WX_HERO_HEAD_MAN_BLACK_1			= "wx_hero_head_man_black_1";
	
	public static final String	WX_HERO_HEAD_MAN_BLACK_2			= "wx_hero_head_man_black_2";
	
	public static final String	WX_HERO_HEAD_MAN_1					= "wx_hero_head_man_1";
	
	public static final String	WX_HERO_HEAD_MAN_2					= "wx_hero_head_man_2";
	
	/**
	 * Man idle groups 1 and 2 define index _0. Group 3 has only its base key.
	 */
	public static final String	WX_HERO_MAN_IDLE_1					= "wx_hero_man_idle_1";
	
	public static final String	WX_HERO_MAN_IDLE_1_0				= "wx_hero_man_idle_1_0";
	
	public static final String	WX_HERO_MAN_IDLE_2					= "wx_hero_man_idle_2";
	
	public static final String	WX_HERO_MAN_IDLE_2_0				= "wx_hero_man_idle_2_0";
	
	public static final String	WX_HERO_MAN_IDLE_3					= "wx_hero_man_idle_3";
	
	/**
	 * The girl head, icon and black head sets each cover indices 1 to 3, one key per index.
	 */
	public static final String	WX_HERO_GIRL_HEAD_1					= "wx_hero_girl_head_1";
	
	public static final String	WX_HERO_GIRL_HEAD_2					= "wx_hero_girl_head_2";
	
	public static final String	WX_HERO_GIRL_HEAD_3					= "wx_hero_girl_head_3";
	
	public static final String	WX_HERO_GIRL_ICON_1					= "wx_hero_girl_icon_1";
	
	public static final String	WX_HERO_GIRL_ICON_2					= "wx_hero_girl_icon_2";
	
	public static final String	WX_HERO_GIRL_ICON_3					= "wx_hero_girl_icon_3";
	
	public static final String	WX_HERO_GIRL_HEAD_BLACK_1			= "wx_hero_girl_head_black_1";
	
	public static final String	WX_HERO_GIRL_HEAD_BLACK_2			= "wx_hero_girl_head_black_2";
	
	public static final String	WX_HERO_GIRL_HEAD_BLACK_3			= "wx_hero_girl_head_black_3";
	
	/**
	 * Girl attack groups 1 to 5 each define _0 and _1, fewer indices than the hero 1 and hero 2
	 * attack groups.
	 */
	public static final String	WX_HERO_GIRL_ATTACK_1				= "wx_hero_girl_attack_1";
	
	public static final String	WX_HERO_GIRL_ATTACK_1_0				= "wx_hero_girl_attack_1_0";
	
	public static final String	WX_HERO_GIRL_ATTACK_1_1				= "wx_hero_girl_attack_1_1";
	
	public static final String	WX_HERO_GIRL_ATTACK_2				= "wx_hero_girl_attack_2";
	
	public static final String	WX_HERO_GIRL_ATTACK_2_0				= "wx_hero_girl_attack_2_0";
	
	public static final String	WX_HERO_GIRL_ATTACK_2_1				= "wx_hero_girl_attack_2_1";
	
	public static final String	WX_HERO_GIRL_ATTACK_3				= "wx_hero_girl_attack_3";
	
	public static final String	WX_HERO_GIRL_ATTACK_3_0				= "wx_hero_girl_attack_3_0";
	
	public static final String	WX_HERO_GIRL_ATTACK_3_1				= "wx_hero_girl_attack_3_1";
	
	public static final String	WX_HERO_GIRL_ATTACK_4				= "wx_hero_girl_attack_4";
	
	public static final String	WX_HERO_GIRL_ATTACK_4_0				= "wx_hero_girl_attack_4_0";
	
	public static final String	WX_HERO_GIRL_ATTACK_4_1				= "wx_hero_girl_attack_4_1";
	
	public static final String	WX_HERO_GIRL_ATTACK_5				= "wx_hero_girl_attack_5";
	
	public static final String	WX_HERO_GIRL_ATTACK_5_0				= "wx_hero_girl_attack_5_0";
	
	public static final String	WX_HERO_GIRL_ATTACK_5_1				= "wx_hero_girl_attack_5_1";
	
	/**
	 * Girl idle has a single base key with indices _0 to _4, not numbered groups like the other
	 * heroes.
	 */
	public static final String	WX_HERO_GIRL_IDLE					= "wx_hero_girl_idle";
	
	public static final String	WX_HERO_GIRL_IDLE_0					= "wx_hero_girl_idle_0";
	
	public static final String	WX_HERO_GIRL_IDLE_1					= "wx_hero_girl_idle_1";
	
	public static final String	WX_HERO_GIRL_IDLE_2					= "wx_hero_girl_idle_2";
	
	public static final String	WX_HERO_GIRL_IDLE_3					= "wx_hero_girl_idle_3";
	
	public static final String	WX_HERO_GIRL_IDLE_4					= "wx_hero_girl_idle_4";
	
	/**
	 * Girl leg keys run _0 to _4, the same range as the hero 1 and hero 2 leg keys.
	 */
	public static final String	WX_HERO_GIRL_LEG					= "wx_hero_girl_leg";
	
	public static final String	WX_HERO_GIRL_LEG_0					= "wx_hero_girl_leg_0";
	
	public static final String	WX_HERO_GIRL_LEG_1					= "wx_hero_girl_leg_1";
	
	public static final String	WX_HERO_GIRL_LEG_2					= "wx_hero_girl_leg_2";
	
	public static final String	WX_HERO_GIRL_LEG_3					= "wx_hero_girl_leg_3";
	
	public static final String	WX_HERO_GIRL_LEG_4					= "wx_hero_girl_leg_4";
	
	public static final String	WX_HERO_GIRL_WIN					= "wx_hero_girl_win";
}
