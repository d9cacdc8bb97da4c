package com.solbelor.genames;

/**
 * Public string constants naming zombie, gun, hero, ice and related image or asset keys.
 */
public class Names
{
    /**
     * Each group below pairs a base key with numbered keys that add _0, _1 and so on to that base.
     * The numbers are contiguous from 0. For example, HERO_LEG has five entries, HERO_LEG_0
     * through HERO_LEG_4. Keep a new entry in the same group and continue the numbering.
     */
    public static final String HERO_LEG = "hero_leg";

    public static final String HERO_LEG_0 = "hero_leg_0";

    public static final String HERO_LEG_1 = "hero_leg_1";

    public static final String HERO_LEG_2 = "hero_leg_2";

    public static final String HERO_LEG_3 = "hero_leg_3";

    public static final String HERO_LEG_4 = "hero_leg_4";

    /**
     * The five idle groups, 1 through 5, each have four numbered keys, _0 to _3. Code that walks
     * them by suffix would stop at 3.
     */
    public static final String HERO_IDLE_1 = "hero_idle_1";

    public static final String HERO_IDLE_1_0 = "hero_idle_1_0";

    public static final String HERO_IDLE_1_1 = "hero_idle_1_1";

    public static final String HERO_IDLE_1_2 = "hero_idle_1_2";

    public static final String HERO_IDLE_1_3 = "hero_idle_1_3";

    public static final String HERO_IDLE_2 = "hero_idle_2";

    public static final String HERO_IDLE_2_0 = "hero_idle_2_0";

    public static final String HERO_IDLE_2_1 = "hero_idle_2_1";

    public static final String HERO_IDLE_2_2 = "hero_idle_2_2";

    public static final String HERO_IDLE_2_3 = "hero_idle_2_3";

    public static final String HERO_IDLE_3 = "hero_idle_3";

    public static final String HERO_IDLE_3_0 = "hero_idle_3_0";

    public static final String HERO_IDLE_3_1 = "hero_idle_3_1";

    public static final String HERO_IDLE_3_2 = "hero_idle_3_2";

    public static final String HERO_IDLE_3_3 = "hero_idle_3_3";

    public static final String HERO_IDLE_4 = "hero_idle_4";

    public static final String HERO_IDLE_4_0 = "hero_idle_4_0";

    public static final String HERO_IDLE_4_1 = "hero_idle_4_1";

    public static final String HERO_IDLE_4_2 = "hero_idle_4_2";

    public static final String HERO_IDLE_4_3 = "hero_idle_4_3";

    public static final String HERO_IDLE_5 = "hero_idle_5";

    public static final String HERO_IDLE_5_0 = "hero_idle_5_0";

    public static final String HERO_IDLE_5_1 = "hero_idle_5_1";

    public static final String HERO_IDLE_5_2 = "hero_idle_5_2";

    public static final String HERO_IDLE_5_3 = "hero_idle_5_3";

    /**
     * The attack groups match the idle groups: five of them, each with numbered keys _0 to _3.
     */
    public static final String HERO_ATTACK_1 = "hero_attack_1";

    public static final String HERO_ATTACK_1_0 = "hero_attack_1_0";

    public static final String HERO_ATTACK_1_1 = "hero_attack_1_1";

    public static final String HERO_ATTACK_1_2 = "hero_attack_1_2";

    public static final String HERO_ATTACK_1_3 = "hero_attack_1_3";

    public static final String HERO_ATTACK_2 = "hero_attack_2";

    public static final String HERO_ATTACK_2_0 = "hero_attack_2_0";

    public static final String HERO_ATTACK_2_1 = "hero_attack_2_1";

    public static final String HERO_ATTACK_2_2 = "hero_attack_2_2";

    public static final String HERO_ATTACK_2_3 = "hero_attack_2_3";

    public static final String HERO_ATTACK_3 = "hero_attack_3";

    public static final String HERO_ATTACK_3_0 = "hero_attack_3_0";

    public static final String HERO_ATTACK_3_1 = "hero_attack_3_1";

    public static final String HERO_ATTACK_3_2 = "hero_attack_3_2";

    public static final String HERO_ATTACK_3_3 = "hero_attack_3_3";

    public static final String HERO_ATTACK_4 = "hero_attack_4";

    public static final String HERO_ATTACK_4_0 = "hero_attack_4_0";

    public static final String HERO_ATTACK_4_1 = "hero_attack_4_1";

    public static final String HERO_ATTACK_4_2 = "hero_attack_4_2";

    public static final String HERO_ATTACK_4_3 = "hero_attack_4_3";

    public static final String HERO_ATTACK_5 = "hero_attack_5";

    public static final String HERO_ATTACK_5_0 = "hero_attack_5_0";

    public static final String HERO_ATTACK_5_1 = "hero_attack_5_1";

    public static final String HERO_ATTACK_5_2 = "hero_attack_5_2";

    public static final String HERO_ATTACK_5_3 = "hero_attack_5_3";

    public static final String HERO_VICTORY = "hero_victory";

    /**
     * This group has only one numbered key, _0, so its base and its single entry are both present.
     */
    public static final String HERO_VICTORY_0 = "hero_victory_0";

    /**
     * The icon keys spell some weapons differently from the matching title and gun keys.
     * ELECTRICGUN here sits beside GUN_ELECTRIC_GUN and GUN_TITLE_LASERGUN, and BARREL sits beside
     * DOUBLE_BARREL. Copy each value as written rather than building it from another family's
     * name.
     */
    public static final String GUN_ICON_M249 = "gun_icon_m249";

    public static final String GUN_ICON_UZI = "gun_icon_uzi";

    public static final String GUN_ICON_MP5 = "gun_icon_mp5";

    public static final String GUN_ICON_SILVER_M82A1 = "gun_icon_silver_m82a1";

    public static final String GUN_ICON_AK = "gun_icon_ak";

    public static final String GUN_ICON_DE = "gun_icon_de";

    public static final String GUN_ICON_UMP = "gun_icon_ump";

    public static final String GUN_ICON_GATLING = "gun_icon_gatling";

    public static final String GUN_ICON_BARREL = "gun_icon_barrel";

    public static final String GUN_ICON_ELECTRICGUN = "gun_icon_electricgun";

    public static final String GUN_ICON_GOLDEN_AK = "gun_icon_golden_ak";

    public static final String GUN_ICON_M870P = "gun_icon_m870p";

    public static final String GUN_ICON_M32 = "gun_icon_m32";

    public static final String GUN_ICON_GOLDENBAZOOKA = "gun_icon_goldenbazooka";

    public static final String GUN_ICON_GOLDENGATLING = "gun_icon_goldengatling";

    public static final String GUN_ICON_M202A1 = "gun_icon_m202a1";

    public static final String GUN_ICON_M4 = "gun_icon_m4";

    public static final String GUN_ICON_95M = "gun_icon_95m";

    public static final String GUN_ICON_RPG = "gun_icon_rpg";

    public static final String GUN_GOLDEN_AK = "gun_golden_ak";

    public static final String GUN_GOLDEN_AK_0 = "gun_golden_ak_0";

    public static final String GUN_GOLDEN_AK_1 = "gun_golden_ak_1";

    public static final String GUN_GOLDEN_AK_2 = "gun_golden_ak_2";

    public static final String GUN_TITLE_GOLDEN_AK = "gun_title_golden_ak";

    public static final String GUN_TITLE_GOLDEN_GATLING = "gun_title_golden_gatling";

    public static final String GUN_TITLE_SILVER_M82A1 = "gun_title_silver_m82a1";

    public static final String GUN_TITLE_GOLDEN_RPG = "gun_title_golden_rpg";

    public static final String GUN_TITLE_AK = "gun_title_ak";

    public static final String GUN_TITLE_DE = "gun_title_de";

    public static final String GUN_TITLE_UMP = "gun_title_ump";

    public static final String GUN_TITLE_GATLING = "gun_title_gatling";

    public static final String GUN_TITLE_DOUBLE_BARREL = "gun_title_double_barrel";

    public static final String GUN_TITLE_LASERGUN = "gun_title_lasergun";

    public static final String GUN_TITLE_M249 = "gun_title_m249";

    public static final String GUN_TITLE_UZI = "gun_title_uzi";

    public static final String GUN_TITLE_MP5 = "gun_title_mp5";

    /**
     * This value ends in an uppercase P, while GUN_ICON_M870P and GUN_M870P end in lowercase p.
     * Java string equality is case-sensitive, so the values are not interchangeable.
     */
    public static final String GUN_TITLE_M870P = "gun_title_m870P";

    public static final String GUN_TITLE_M32 = "gun_title_m32";

    public static final String GUN_TITLE_M202A1 = "gun_title_m202a1";

    public static final String GUN_TITLE_M4 = "gun_title_m4";

    public static final String GUN_TITLE_95M = "gun_title_95m";

    public static final String GUN_TITLE_RPG = "gun_title_rpg";

    public static final String GUN_AK = "gun_ak";

    public static final String GUN_AK_0 = "gun_ak_0";

    public static final String GUN_AK_1 = "gun_ak_1";

    public static final String GUN_AK_2 = "gun_ak_2";

    public static final String GUN_DE = "gun_de";

    public static final String GUN_DE_0 = "gun_de_0";

    public static final String GUN_DE_1 = "gun_de_1";

    public static final String GUN_DE_2 = "gun_de_2";

    public static final String GUN_DE_3 = "gun_de_3";

    public static final String GUN_UMP = "gun_ump";

    public static final String GUN_UMP_0 = "gun_ump_0";

    public static final String GUN_UMP_1 = "gun_ump_1";

    public static final String GUN_UMP_2 = "gun_ump_2";

    public static final String GUN_UMP_3 = "gun_ump_3";

    /**
     * Frame counts differ per weapon. For example, the gatling groups run _0 to _4 (five keys),
     * while the AK runs _0 to _2 (three keys). A count cannot be assumed from one weapon to
     * another.
     */
    public static final String GUN_GATLING = "gun_gatling";

    public static final String GUN_GATLING_0 = "gun_gatling_0";

    public static final String GUN_GATLING_1 = "gun_gatling_1";

    public static final String GUN_GATLING_2 = "gun_gatling_2";

    public static final String GUN_GATLING_3 = "gun_gatling_3";

    public static final String GUN_GATLING_4 = "gun_gatling_4";

    public static final String GUN_ELECTRIC_GUN = "gun_electric_gun";

    public static final String GUN_ELECTRIC_GUN_0 = "gun_electric_gun_0";

    public static final String GUN_ELECTRIC_GUN_1 = "gun_electric_gun_1";

    public static final String GUN_ELECTRIC_GUN_2 = "gun_electric_gun_2";

    public static final String GUN_DOUBLE_BARREL = "gun_double_barrel";

    public static final String GUN_DOUBLE_BARREL_0 = "gun_double_barrel_0";

    public static final String GUN_DOUBLE_BARREL_1 = "gun_double_barrel_1";

    public static final String GUN_DOUBLE_BARREL_2 = "gun_double_barrel_2";

    public static final String GUN_DOUBLE_BARREL_3 = "gun_double_barrel_3";

    public static final String GUN_M870P = "gun_m870p";

    public static final String GUN_M870P_0 = "gun_m870p_0";

    public static final String GUN_M870P_1 = "gun_m870p_1";

    public static final String GUN_M870P_2 = "gun_m870p_2";

    public static final String GUN_M32 = "gun_m32";

    public static final String GUN_M32_0 = "gun_m32_0";

    public static final String GUN_M32_1 = "gun_m32_1";

    public static final String GUN_M32_2 = "gun_m32_2";

    public static final String GUN_M32_3 = "gun_m32_3";

    public static final String GUN_SILVER_M82A1 = "gun_silver_m82a1";

    public static final String GUN_SILVER_M82A1_0 = "gun_silver_m82a1_0";

    public static final String GUN_SILVER_M82A1_1 = "gun_silver_m82a1_1";

    public static final String GUN_SILVER_M82A1_2 = "gun_silver_m82a1_2";

    public static final String GUN_GOLDENBAZOOKA = "gun_goldenbazooka";

    public static final String GUN_GOLDENBAZOOKA_0 = "gun_goldenbazooka_0";

    public static final String GUN_GOLDENBAZOOKA_1 = "gun_goldenbazooka_1";

    public static final String GUN_GOLDENBAZOOKA_2 = "gun_goldenbazooka_2";

    public static final String GUN_GOLDENBAZOOKA_3 = "gun_goldenbazooka_3";

    public static final String GUN_GOLDENGATLING = "gun_goldengatling";

    public static final String GUN_GOLDENGATLING_0 = "gun_goldengatling_0";

    public static final String GUN_GOLDENGATLING_1 = "gun_goldengatling_1";

    public static final String GUN_GOLDENGATLING_2 = "gun_goldengatling_2";

    public static final String GUN_GOLDENGATLING_3 = "gun_goldengatling_3";

    public static final String GUN_GOLDENGATLING_4 = "gun_goldengatling_4";

    public static final String GUN_M202A1 = "gun_m202a1";

    public static final String GUN_M202A1_0 = "gun_m202a1_0";

    public static final String GUN_M202A1_1 = "gun_m202a1_1";

    public static final String GUN_M202A1_2 = "gun_m202a1_2";

    public static final String GUN_M202A1_3 = "gun_m202a1_3";

    public static final String GUN_M4 = "gun_m4";

    public static final String GUN_M4_0 = "gun_m4_0";

    public static final String GUN_M4_1 = "gun_m4_1";

    public static final String GUN_M4_2 = "gun_m4_2";

    public static final String GUN_95M = "gun_95m";

    public static final String GUN_95M_0 = "gun_95m_0";

    public static final String GUN_95M_1 = "gun_95m_1";

    public static final String GUN_95M_2 = "gun_95m_2";

    public static final String GUN_RPG = "gun_rpg";

    public static final String GUN_RPG_0 = "gun_rpg_0";

    public static final String GUN_RPG_1 = "gun_rpg_1";

    public static final String GUN_RPG_2 = "gun_rpg_2";

    public static final String GUN_RPG_3 = "gun_rpg_3";

    public static final String GUN_MP5 = "gun_mp5";

    public static final String GUN_MP5_0 = "gun_mp5_0";

    public static final String GUN_MP5_1 = "gun_mp5_1";

    public static final String GUN_MP5_2 = "gun_mp5_2";

    public static final String GUN_UZI = "gun_uzi";

    public static final String GUN_UZI_0 = "gun_uzi_0";

    public static final String GUN_UZI_1 = "gun_uzi_1";

    public static final String GUN_UZI_2 = "gun_uzi_2";

    public static final String GUN_UZI_3 = "gun_uzi_3";

    public static final String GUN_M249 = "gun_m249";

    public static final String GUN_M249_0 = "gun_m249_0";

    public static final String GUN_M249_1 = "gun_m249_1";

    public static final String GUN_M249_2 = "gun_m249_2";

    public static final String GUN_M249_3 = "gun_m249_3";

    /**
     * The fat zombie walk groups each have nine numbered keys, _0 to _8. The attack groups have
     * three, and the dead group has eight, _0 to _7.
     */
    public static final String FAT_ZOMBIE_WALK_FRONT = "fat_zombie_walk_front";

    public static final String FAT_ZOMBIE_WALK_FRONT_0 = "fat_zombie_walk_front_0";

    public static final String FAT_ZOMBIE_WALK_FRONT_1 = "fat_zombie_walk_front_1";

    public static final String FAT_ZOMBIE_WALK_FRONT_2 = "fat_zombie_walk_front_2";

    public static final String FAT_ZOMBIE_WALK_FRONT_3 = "fat_zombie_walk_front_3";

    public static final String FAT_ZOMBIE_WALK_FRONT_4 = "fat_zombie_walk_front_4";

    public static final String FAT_ZOMBIE_WALK_FRONT_5 = "fat_zombie_walk_front_5";

    public static final String FAT_ZOMBIE_WALK_FRONT_6 = "fat_zombie_walk_front_6";

    public static final String FAT_ZOMBIE_WALK_FRONT_7 = "fat_zombie_walk_front_7";

    public static final String FAT_ZOMBIE_WALK_FRONT_8 = "fat_zombie_walk_front_8";

    public static final String FAT_ZOMBIE_WALK_SIDE = "fat_zombie_walk_side";

    public static final String FAT_ZOMBIE_WALK_SIDE_0 = "fat_zombie_walk_side_0";

    public static final String FAT_ZOMBIE_WALK_SIDE_1 = "fat_zombie_walk_side_1";

    public static final String FAT_ZOMBIE_WALK_SIDE_2 = "fat_zombie_walk_side_2";

    public static final String FAT_ZOMBIE_WALK_SIDE_3 = "fat_zombie_walk_side_3";

    public static final String FAT_ZOMBIE_WALK_SIDE_4 = "fat_zombie_walk_side_4";

    public static final String FAT_ZOMBIE_WALK_SIDE_5 = "fat_zombie_walk_side_5";

    public static final String FAT_ZOMBIE_WALK_SIDE_6 = "fat_zombie_walk_side_6";

    public static final String FAT_ZOMBIE_WALK_SIDE_7 = "fat_zombie_walk_side_7";

    public static final String FAT_ZOMBIE_WALK_SIDE_8 = "fat_zombie_walk_side_8";

    public static final String FAT_ZOMBIE_ATTACK_FRONT = "fat_zombie_attack_front";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_0 = "fat_zombie_attack_front_0";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_1 = "fat_zombie_attack_front_1";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_2 = "fat_zombie_attack_front_2";

    public static final String FAT_ZOMBIE_ATTACK_SIDE = "fat_zombie_attack_side";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_0 = "fat_zombie_attack_side_0";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_1 = "fat_zombie_attack_side_1";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_2 = "fat_zombie_attack_side_2";

    /**
     * This group uses its own prefix and number, 6, and has seven numbered keys, _0 to _6.
     */
    public static final String EUROPE_ZOMBIE_6_WALK_SIDE = "europe_zombie_6_walk_side";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_0 = "europe_zombie_6_walk_side_0";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_1 = "europe_zombie_6_walk_side_1";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_2 = "europe_zombie_6_walk_side_2";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_3 = "europe_zombie_6_walk_side_3";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_4 = "europe_zombie_6_walk_side_4";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_5 = "europe_zombie_6_walk_side_5";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_6 = "europe_zombie_6_walk_side_6";

    public static final String FAT_ZOMBIE_DEAD = "fat_zombie_dead";

    public static final String FAT_ZOMBIE_DEAD_0 = "fat_zombie_dead_0";

    public static final String FAT_ZOMBIE_DEAD_1 = "fat_zombie_dead_1";

    public static final String FAT_ZOMBIE_DEAD_2 = "fat_zombie_dead_2";

    public static final String FAT_ZOMBIE_DEAD_3 = "fat_zombie_dead_3";

    public static final String FAT_ZOMBIE_DEAD_4 = "fat_zombie_dead_4";

    public static final String FAT_ZOMBIE_DEAD_5 = "fat_zombie_dead_5";

    public static final String FAT_ZOMBIE_DEAD_6 = "fat_zombie_dead_6";

    public static final String FAT_ZOMBIE_DEAD_7 = "fat_zombie_dead_7";

    public static final String ICE_CIRCLE = "ice_circle";

    /**
     * GUARD_GOLD_BIG has ten numbered keys, _0 to _9, while GUARD_GOLD below has nine, _0 to _8.
     * Each prefix is a separate group, even though one value starts with the other.
     */
    public static final String GUARD_GOLD_BIG = "guard_gold_big";

    public static final String GUARD_GOLD_BIG_0 = "guard_gold_big_0";

    public static final String GUARD_GOLD_BIG_1 = "guard_gold_big_1";

    public static final String GUARD_GOLD_BIG_2 = "guard_gold_big_2";

    public static final String GUARD_GOLD_BIG_3 = "guard_gold_big_3";

    public static final String GUARD_GOLD_BIG_4 = "guard_gold_big_4";

    public static final String GUARD_GOLD_BIG_5 = "guard_gold_big_5";

    public static final String GUARD_GOLD_BIG_6 = "guard_gold_big_6";

    public static final String GUARD_GOLD_BIG_7 = "guard_gold_big_7";

    public static final String GUARD_GOLD_BIG_8 = "guard_gold_big_8";

    public static final String GUARD_GOLD_BIG_9 = "guard_gold_big_9";

    public static final String GUARD_GOLD = "guard_gold";

    public static final String GUARD_GOLD_0 = "guard_gold_0";

    public static final String GUARD_GOLD_1 = "guard_gold_1";

    public static final String GUARD_GOLD_2 = "guard_gold_2";

    public static final String GUARD_GOLD_3 = "guard_gold_3";

    public static final String GUARD_GOLD_4 = "guard_gold_4";

    public static final String GUARD_GOLD_5 = "guard_gold_5";

    public static final String GUARD_GOLD_6 = "guard_gold_6";

    public static final String GUARD_GOLD_7 = "guard_gold_7";

    public static final String GUARD_GOLD_8 = "guard_gold_8";

    public static final String GUARD_LIGHT = "guard_light";

    /**
     * The spelling in this value is carried in the constant name too. Changing either side alone
     * would leave them mismatched with any key that uses this exact text.
     */
    public static final String GUARD_SHOOT_SPPED_UP = "guard_shoot_spped_up";

    public static final String GIFT_BOX_FRAME = "gift_box_frame";

    public static final String GUARD_EFFECT_FREEZING = "guard_effect_freezing";

    public static final String ICE = "ice";

    public static final String ICE_0 = "ice_0";

    public static final String ICE_1 = "ice_1";

    public static final String ICE_2 = "ice_2";

    public static final String ICE_3 = "ice_3";

    public static final String FIRE_ELECTRICGUN = "fire_electricgun";

    public static final String FIRE_ELECTRICGUN_0 = "fire_electricgun_0";

    public static final String FIRE_ELECTRICGUN_1 = "fire_electricgun_1";

    public static final String FIRE_ELECTRICGUN_2 = "fire_electricgun_2";

    public static final String FIRE_ELECTRICGUN_3 = "fire_electricgun_3";

    public static final String FIRE_ELECTRICGUN_4 = "fire_electricgun_4";

    /**
     * ICEBLOCK is a single key with no numbered entries. It is separate from the ICE group above,
     * which runs _0 to _3.
     */
    public static final String ICEBLOCK = "iceblock";

    public static final String FIRE_COMMON = "fire_common";

    public static final String FIRE_COMMON_0 = "fire_common_0";

    public static final String FIRE_COMMON_1 = "fire_common_1";

    public static final String FIRE_M82A1 = "fire_m82a1";

    public static final String FIRE_M82A1_0 = "fire_m82a1_0";

    public static final String FIRE_M82A1_1 = "fire_m82a1_1";

    public static final String FIRE_GATLING = "fire_gatling";

    public static final String FIRE_GATLING_0 = "fire_gatling_0";

    public static final String FIRE_GATLING_1 = "fire_gatling_1";

    public static final String FIRE_BARRELED = "fire_barreled";

    public static final String FIRE_BARRELED_0 = "fire_barreled_0";

    public static final String FIRE_BARRELED_1 = "fire_barreled_1";

    /**
     * This value and the friendInfor values below use mixed case, unlike the lowercase underscore
     * keys above. They must be kept character for character.
     */
    public static final String GUNROOM = "GunRoom";

    public static final String JAPAN = "japan";

    public static final String FRIENDINFORBG = "friendInforBg";

    public static final String FRIENDINFORTITLE = "friendInforTitle";

    public static final String FRIENDINFORSBG = "friendInforSbg";

    public static final String FRIENDINFORGRAD = "friendInforGrad";

    public static final String FRIENDINFORTITLE1 = "friendInforTitle1";

    public static final String FRIENDINFORTITLE2 = "friendInforTitle2";

    public static final String FRIENDINFORTITLE3 = "friendInforTitle3";

    /**
     * This prefix is spelled differently from the GUARD_ constants above, in both the constant
     * name and its value. It forms its own group of nine numbered keys, _0 to _8.
     */
    public static final String GURAD_FIRE = "gurad_fire";

    public static final String GURAD_FIRE_0 = "gurad_fire_0";

    public static final String GURAD_FIRE_1 = "gurad_fire_1";

    public static final String GURAD_FIRE_2 = "gurad_fire_2";

    public static final String GURAD_FIRE_3 = "gurad_fire_3";

    public static final String GURAD_FIRE_4 = "gurad_fire_4";

    public static final String GURAD_FIRE_5 = "gurad_fire_5";

    public static final String GURAD_FIRE_6 = "gurad_fire_6";

    public static final String GURAD_FIRE_7 = "gurad_fire_7";

    public static final String GURAD_FIRE_8 = "gurad_fire_8";

    /**
     * The value keeps the same spelling as the constant name, and it uses mixed case like the
     * friendInfor keys.
     */
    public static final String FIRENDSREWARD = "firendsReward";
}
