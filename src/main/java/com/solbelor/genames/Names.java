package com.solbelor.genames;

/**
 * Constant string names for game assets.
 */
public class Names {

    /**
     * Each constant's value is its own name in lower case, and callers look up assets by that
     * exact string, so the two must never drift apart when a constant is added or renamed.
     */
    public static final String ANGRY_FULL_0 = "angry_full_0";
    public static final String ANGRY_FULL_1 = "angry_full_1";
    public static final String ANGRY_FULL_2 = "angry_full_2";
    public static final String ANGRY_FULL_3 = "angry_full_3";
    /**
     * The un-suffixed name is the base of the numbered frames above it; code that builds a frame
     * name by appending "_" and an index to this base must produce exactly the strings listed, so
     * a missing index in the run would yield a name with no matching constant.
     */
    public static final String ANGRY_FULL = "angry_full";
    /**
     * The seven smoke frames run from index 0 to 6 with no gaps; a loop over this sequence should
     * stop at 6.
     */
    public static final String ATTACK_SMOKE_0 = "attack_smoke_0";
    public static final String ATTACK_SMOKE_1 = "attack_smoke_1";
    public static final String ATTACK_SMOKE_2 = "attack_smoke_2";
    public static final String ATTACK_SMOKE_3 = "attack_smoke_3";
    public static final String ATTACK_SMOKE_4 = "attack_smoke_4";
    public static final String ATTACK_SMOKE_5 = "attack_smoke_5";
    public static final String ATTACK_SMOKE_6 = "attack_smoke_6";
    public static final String ATTACK_SMOKE = "attack_smoke";
    public static final String AUSTRALIA_BLUE = "australia_blue";
    public static final String AUSTRALIA = "australia";
    public static final String BEATBACK = "beatback";
    public static final String BIGGERSHINE = "biggershine";
    public static final String BLOOD_SCREEN_LEFT = "blood_screen_left";
    /**
     * The blush sequence has nine frames, indexed 0 through 8.
     */
    public static final String BLUSH_0 = "blush_0";
    public static final String BLUSH_1 = "blush_1";
    public static final String BLUSH_2 = "blush_2";
    public static final String BLUSH_3 = "blush_3";
    public static final String BLUSH_4 = "blush_4";
    public static final String BLUSH_5 = "blush_5";
    public static final String BLUSH_6 = "blush_6";
    public static final String BLUSH_7 = "blush_7";
    public static final String BLUSH_8 = "blush_8";
    public static final String BLUSH = "blush";
    public static final String BOMB_LIGHT = "bomb_light";
    public static final String BONUS_ADD_LIFE = "bonus_add_life";
    public static final String BONUS_ANGRY_BIG = "bonus_angry_big";
    public static final String BONUS_ANGRY = "bonus_angry";
    public static final String BONUS_BAO_TAG = "bonus_bao_tag";
    public static final String BONUS_BAO = "bonus_bao";
    public static final String BONUS_BOX_SHADOW = "bonus_box_shadow";
    public static final String BONUS_BOX = "bonus_box";
    /**
     * The list is sorted as text, not by number, so "bonus_leg_10" sits between 1 and 2; the
     * sequence still covers eleven frames, indexed 0 through 10.
     */
    public static final String BONUS_LEG_0 = "bonus_leg_0";
    public static final String BONUS_LEG_1 = "bonus_leg_1";
    /**
     * Keep this entry when re-sorting: numeric order would move it after BONUS_LEG_9, and either
     * placement is valid as long as no index is dropped.
     */
    public static final String BONUS_LEG_10 = "bonus_leg_10";
    public static final String BONUS_LEG_2 = "bonus_leg_2";
    public static final String BONUS_LEG_3 = "bonus_leg_3";
    public static final String BONUS_LEG_4 = "bonus_leg_4";
    public static final String BONUS_LEG_5 = "bonus_leg_5";
    public static final String BONUS_LEG_6 = "bonus_leg_6";
    public static final String BONUS_LEG_7 = "bonus_leg_7";
    public static final String BONUS_LEG_8 = "bonus_leg_8";
    public static final String BONUS_LEG_9 = "bonus_leg_9";
    public static final String BONUS_LEG = "bonus_leg";
    public static final String BONUS_STUN_BIG = "bonus_stun_big";
    public static final String BONUS_STUN = "bonus_stun";
    public static final String BONUS_TIME = "bonus_time";
    /**
     * Boss entries are grouped by the digit right after "boss" (0, 1, 2); that digit is part of
     * the asset name itself, not a frame index, so it is never incremented by frame-building code.
     */
    public static final String BOSS0_BODY_0 = "boss0_body_0";
    public static final String BOSS0_BODY_1 = "boss0_body_1";
    public static final String BOSS0_BODY_2 = "boss0_body_2";
    public static final String BOSS0_BODY = "boss0_body";
    public static final String BOSS0_BULLET = "boss0_bullet";
    public static final String BOSS0_DIE = "boss0_die";
    public static final String BOSS0_FIRE_0 = "boss0_fire_0";
    public static final String BOSS0_FIRE_1 = "boss0_fire_1";
    public static final String BOSS0_FIRE = "boss0_fire";
    public static final String BOSS0_GUN = "boss0_gun";
    /**
     * Five frames, indexed 0 through 4, make up this effect sequence.
     */
    public static final String BOSS0_LIGHT_ATTACK_EFF_0 = "boss0_light_attack_eff_0";
    public static final String BOSS0_LIGHT_ATTACK_EFF_1 = "boss0_light_attack_eff_1";
    public static final String BOSS0_LIGHT_ATTACK_EFF_2 = "boss0_light_attack_eff_2";
    public static final String BOSS0_LIGHT_ATTACK_EFF_3 = "boss0_light_attack_eff_3";
    public static final String BOSS0_LIGHT_ATTACK_EFF_4 = "boss0_light_attack_eff_4";
    public static final String BOSS0_LIGHT_ATTACK_EFF = "boss0_light_attack_eff";
    public static final String BOSS0_LIGHT_ATTACK = "boss0_light_attack";
    public static final String BOSS0_LIGHT_FLASH_0 = "boss0_light_flash_0";
    public static final String BOSS0_LIGHT_FLASH_1 = "boss0_light_flash_1";
    public static final String BOSS0_LIGHT_FLASH_2 = "boss0_light_flash_2";
    public static final String BOSS0_LIGHT_FLASH_3 = "boss0_light_flash_3";
    public static final String BOSS0_LIGHT_FLASH = "boss0_light_flash";
    public static final String BOSS0_SHADOW = "boss0_shadow";
    public static final String BOSS1_ATTACK_BULLET_0 = "boss1_attack_bullet_0";
    public static final String BOSS1_ATTACK_BULLET_1 = "boss1_attack_bullet_1";
    public static final String BOSS1_ATTACK_BULLET_2 = "boss1_attack_bullet_2";
    public static final String BOSS1_ATTACK_BULLET_3 = "boss1_attack_bullet_3";
    public static final String BOSS1_ATTACK_BULLET_4 = "boss1_attack_bullet_4";
    public static final String BOSS1_ATTACK_BULLET_5 = "boss1_attack_bullet_5";
    public static final String BOSS1_ATTACK_BULLET = "boss1_attack_bullet";
    public static final String BOSS1_ATTACK_LIGHT = "boss1_attack_light";
    public static final String BOSS1_BODY_0 = "boss1_body_0";
    public static final String BOSS1_BODY_1 = "boss1_body_1";
    public static final String BOSS1_BODY_2 = "boss1_body_2";
    public static final String BOSS1_BODY_3 = "boss1_body_3";
    public static final String BOSS1_BODY_4 = "boss1_body_4";
    public static final String BOSS1_BODY_5 = "boss1_body_5";
    public static final String BOSS1_BODY = "boss1_body";
    public static final String BOSS1_DIE = "boss1_die";
    /**
     * "eff2" and "effect" name two separate sequences for the same boss attack: the first has four
     * frames (0 to 3) and the second has five (0 to 4), so the two cannot share one frame count.
     */
    public static final String BOSS1_MAIN_ATTACK_EFF2_0 = "boss1_main_attack_eff2_0";
    public static final String BOSS1_MAIN_ATTACK_EFF2_1 = "boss1_main_attack_eff2_1";
    public static final String BOSS1_MAIN_ATTACK_EFF2_2 = "boss1_main_attack_eff2_2";
    public static final String BOSS1_MAIN_ATTACK_EFF2_3 = "boss1_main_attack_eff2_3";
    public static final String BOSS1_MAIN_ATTACK_EFF2 = "boss1_main_attack_eff2";
    /**
     * Because this sequence's names are spelled out in full as "effect", a lookup that shortens
     * them to "eff" will not find them.
     */
    public static final String BOSS1_MAIN_ATTACK_EFFECT_0 = "boss1_main_attack_effect_0";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_1 = "boss1_main_attack_effect_1";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_2 = "boss1_main_attack_effect_2";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_3 = "boss1_main_attack_effect_3";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_4 = "boss1_main_attack_effect_4";
    public static final String BOSS1_MAIN_ATTACK_EFFECT = "boss1_main_attack_effect";
    /**
     * BOSS1_PLIERS, BOSS1_PLIERS_ATTACK and BOSS1_PLIERS_ATTACK_LIGHT share a prefix but are three
     * separate bases; with string concatenation, "boss1_pliers" plus "_attack_0" only lands on the
     * attack sequence by coincidence of naming, so pick the base explicitly.
     */
    public static final String BOSS1_PLIERS_0 = "boss1_pliers_0";
    public static final String BOSS1_PLIERS_1 = "boss1_pliers_1";
    public static final String BOSS1_PLIERS_2 = "boss1_pliers_2";
    public static final String BOSS1_PLIERS_3 = "boss1_pliers_3";
    public static final String BOSS1_PLIERS_4 = "boss1_pliers_4";
    public static final String BOSS1_PLIERS_5 = "boss1_pliers_5";
    /**
     * Eleven frames, indexed 0 through 10, sorted as text so that 10 comes right after 1.
     */
    public static final String BOSS1_PLIERS_ATTACK_0 = "boss1_pliers_attack_0";
    public static final String BOSS1_PLIERS_ATTACK_1 = "boss1_pliers_attack_1";
    public static final String BOSS1_PLIERS_ATTACK_10 = "boss1_pliers_attack_10";
    public static final String BOSS1_PLIERS_ATTACK_2 = "boss1_pliers_attack_2";
    public static final String BOSS1_PLIERS_ATTACK_3 = "boss1_pliers_attack_3";
    public static final String BOSS1_PLIERS_ATTACK_4 = "boss1_pliers_attack_4";
    public static final String BOSS1_PLIERS_ATTACK_5 = "boss1_pliers_attack_5";
    public static final String BOSS1_PLIERS_ATTACK_6 = "boss1_pliers_attack_6";
    public static final String BOSS1_PLIERS_ATTACK_7 = "boss1_pliers_attack_7";
    public static final String BOSS1_PLIERS_ATTACK_8 = "boss1_pliers_attack_8";
    public static final String BOSS1_PLIERS_ATTACK_9 = "boss1_pliers_attack_9";
    public static final String BOSS1_PLIERS_ATTACK = "boss1_pliers_attack";
    /**
     * Three frames, indexed 0 through 2.
     */
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_0 = "boss1_pliers_attack_light_0";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_1 = "boss1_pliers_attack_light_1";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_2 = "boss1_pliers_attack_light_2";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT = "boss1_pliers_attack_light";
    public static final String BOSS1_PLIERS = "boss1_pliers";
    public static final String BOSS1_SHADOW = "boss1_shadow";
    /**
     * Unlike the other bosses, boss2's own frames hang directly off the prefix ("boss2_0" to
     * "boss2_2") and have no "body" part, and the base BOSS2 appears further down the list.
     */
    public static final String BOSS2_0 = "boss2_0";
    public static final String BOSS2_1 = "boss2_1";
    public static final String BOSS2_2 = "boss2_2";
    public static final String BOSS2_DIE = "boss2_die";
    public static final String BOSS2_LIGHT = "boss2_light";
    /**
     * The main-attack sequence has five frames (0 to 4) and its light overlay has three (0 to 2);
     * they are separate bases and do not advance in step.
     */
    public static final String BOSS2_MAIN_ATTACK_0 = "boss2_main_attack_0";
    public static final String BOSS2_MAIN_ATTACK_1 = "boss2_main_attack_1";
    public static final String BOSS2_MAIN_ATTACK_2 = "boss2_main_attack_2";
    public static final String BOSS2_MAIN_ATTACK_3 = "boss2_main_attack_3";
    public static final String BOSS2_MAIN_ATTACK_4 = "boss2_main_attack_4";
    public static final String BOSS2_MAIN_ATTACK_LIGHT_0 = "boss2_main_attack_light_0";
    public static final String BOSS2_MAIN_ATTACK_LIGHT_1 = "boss2_main_attack_light_1";
    public static final String BOSS2_MAIN_ATTACK_LIGHT_2 = "boss2_main_attack_light_2";
    public static final String BOSS2_MAIN_ATTACK_LIGHT = "boss2_main_attack_light";
    public static final String BOSS2_MAIN_ATTACK = "boss2_main_attack";
    /**
     * The missile itself has two frames (0 and 1), and the missile attack effect that follows has
     * eight (0 to 7).
     */
    public static final String BOSS2_MISSILE_0 = "boss2_missile_0";
    public static final String BOSS2_MISSILE_1 = "boss2_missile_1";
    public static final String BOSS2_MISSILE_ATTACK_EFF_0 = "boss2_missile_attack_eff_0";
    public static final String BOSS2_MISSILE_ATTACK_EFF_1 = "boss2_missile_attack_eff_1";
    public static final String BOSS2_MISSILE_ATTACK_EFF_2 = "boss2_missile_attack_eff_2";
    public static final String BOSS2_MISSILE_ATTACK_EFF_3 = "boss2_missile_attack_eff_3";
    public static final String BOSS2_MISSILE_ATTACK_EFF_4 = "boss2_missile_attack_eff_4";
    public static final String BOSS2_MISSILE_ATTACK_EFF_5 = "boss2_missile_attack_eff_5";
    public static final String BOSS2_MISSILE_ATTACK_EFF_6 = "boss2_missile_attack_eff_6";
    public static final String BOSS2_MISSILE_ATTACK_EFF_7 = "boss2_missile_attack_eff_7";
    public static final String BOSS2_MISSILE_ATTACK_EFF = "boss2_missile_attack_eff";
    public static final String BOSS2_MISSILE = "boss2_missile";
    /**
     * This is the base for the frames BOSS2_0 to BOSS2_2; text sorting puts it after the missile
     * entries rather than next to its frames.
     */
    public static final String BOSS2 = "boss2";
    public static final String BOSS2_SHADOW = "boss2_shadow";
    public static final String BOSS_BLOOD_BAR_BG = "boss_blood_bar_bg";
    public static final String BOSS_BLOOD_BAR = "boss_blood_bar";
    /**
     * These two entries have no _0 member, so they are distinct names rather than frames of a
     * zero-indexed sequence.
     */
    public static final String BOSS_CYCLE_1 = "boss_cycle_1";
    public static final String BOSS_CYCLE_2 = "boss_cycle_2";
    public static final String BOX = "box";
    public static final String BUBBLE = "bubble";
    /**
     * Seventeen frames, indexed 0 through 16, sorted as text so that 10 to 16 come before 2.
     */
    public static final String BUFF_ADD_0 = "buff_add_0";
    public static final String BUFF_ADD_1 = "buff_add_1";
    public static final String BUFF_ADD_10 = "buff_add_10";
    public static final String BUFF_ADD_11 = "buff_add_11";
    public static final String BUFF_ADD_12 = "buff_add_12";
    public static final String BUFF_ADD_13 = "buff_add_13";
    public static final String BUFF_ADD_14 = "buff_add_14";
    public static final String BUFF_ADD_15 = "buff_add_15";
    public static final String BUFF_ADD_16 = "buff_add_16";
    public static final String BUFF_ADD_2 = "buff_add_2";
    public static final String BUFF_ADD_3 = "buff_add_3";
    public static final String BUFF_ADD_4 = "buff_add_4";
    public static final String BUFF_ADD_5 = "buff_add_5";
    public static final String BUFF_ADD_6 = "buff_add_6";
    public static final String BUFF_ADD_7 = "buff_add_7";
    public static final String BUFF_ADD_8 = "buff_add_8";
    public static final String BUFF_ADD_9 = "buff_add_9";
    public static final String BUFF_ADD = "buff_add";
    /**
     * "effct" is the spelling used in the asset name itself and must stay as written; changing it
     * to "effect" would point at a different, nonexistent name.
     */
    public static final String BUFF_BOTTOM_EFFCT_0 = "buff_bottom_effct_0";
    public static final String BUFF_BOTTOM_EFFCT_1 = "buff_bottom_effct_1";
    public static final String BUFF_BOTTOM_EFFCT_2 = "buff_bottom_effct_2";
    public static final String BUFF_BOTTOM_EFFCT_3 = "buff_bottom_effct_3";
    public static final String BUFF_BOTTOM_EFFCT_4 = "buff_bottom_effct_4";
    public static final String BUFF_BOTTOM_EFFCT_5 = "buff_bottom_effct_5";
    public static final String BUFF_BOTTOM_EFFCT_6 = "buff_bottom_effct_6";
    public static final String BUFF_BOTTOM_EFFCT_7 = "buff_bottom_effct_7";
    public static final String BUFF_BOTTOM_EFFCT = "buff_bottom_effct";
    /**
     * Bullet names without a numeric suffix are single images, not sequences, so no frame index
     * should be appended to them.
     */
    public static final String BULLET_95M = "bullet_95m";
    public static final String BULLET_AK = "bullet_ak";
    /**
     * Seven frames, indexed 0 through 6.
     */
    public static final String BULLET_BARREL_0 = "bullet_barrel_0";
    public static final String BULLET_BARREL_1 = "bullet_barrel_1";
    public static final String BULLET_BARREL_2 = "bullet_barrel_2";
    public static final String BULLET_BARREL_3 = "bullet_barrel_3";
    public static final String BULLET_BARREL_4 = "bullet_barrel_4";
    public static final String BULLET_BARREL_5 = "bullet_barrel_5";
    public static final String BULLET_BARREL_6 = "bullet_barrel_6";
    public static final String BULLET_BARREL = "bullet_barrel";
    public static final String BULLET_DE = "bullet_de";
    /**
     * Five frames, indexed 0 through 4.
     */
    public static final String BULLET_ELECTRICGUN_0 = "bullet_electricgun_0";
    public static final String BULLET_ELECTRICGUN_1 = "bullet_electricgun_1";
    public static final String BULLET_ELECTRICGUN_2 = "bullet_electricgun_2";
    public static final String BULLET_ELECTRICGUN_3 = "bullet_electricgun_3";
    public static final String BULLET_ELECTRICGUN_4 = "bullet_electricgun_4";
    public static final String BULLET_ELECTRICGUN = "bullet_electricgun";
    public static final String BULLET_EXPLOSION_0 = "bullet_explosion_0";
    public static final String BULLET_EXPLOSION_1 = "bullet_explosion_1";
    public static final String BULLET_EXPLOSION = "bullet_explosion";
    public static final String BULLET_GATLING = "bullet_gatling";
    public static final String BULLET_GOLDENBAZOOKA_0 = "bullet_goldenbazooka_0";
    public static final String BULLET_GOLDENBAZOOKA_1 = "bullet_goldenbazooka_1";
    public static final String BULLET_GOLDENBAZOOKA = "bullet_goldenbazooka";
    /**
     * This sequence lists only frame 0, so a loop over it runs exactly once; assuming the usual
     * two or more frames would ask for a name that is not defined here.
     */
    public static final String BULLET_GOLDENGATLING_0 = "bullet_goldengatling_0";
    public static final String BULLET_GOLDENGATLING = "bullet_goldengatling";
    public static final String BULLET_GOLDEN_AK = "bullet_golden_ak";
    public static final String BULLET_M249 = "bullet_m249";
    public static final String BULLET_M4 = "bullet_m4";
    public static final String BULLET_M82A1 = "bullet_m82a1";
    public static final String BULLET_MP5 = "bullet_mp5";
    /**
     * The shockhit and shockimpact sequences each have five frames, indexed 0 through 4.
     */
    public static final String BULLET_SHOCKHIT_0 = "bullet_shockhit_0";
    public static final String BULLET_SHOCKHIT_1 = "bullet_shockhit_1";
    public static final String BULLET_SHOCKHIT_2 = "bullet_shockhit_2";
    public static final String BULLET_SHOCKHIT_3 = "bullet_shockhit_3";
    public static final String BULLET_SHOCKHIT_4 = "bullet_shockhit_4";
    public static final String BULLET_SHOCKHIT = "bullet_shockhit";
    public static final String BULLET_SHOCKIMPACT_0 = "bullet_shockimpact_0";
    public static final String BULLET_SHOCKIMPACT_1 = "bullet_shockimpact_1";
    public static final String BULLET_SHOCKIMPACT_2 = "bullet_shockimpact_2";
    public static final String BULLET_SHOCKIMPACT_3 = "bullet_shockimpact_3";
    public static final String BULLET_SHOCKIMPACT_4 = "bullet_shockimpact_4";
    public static final String BULLET_SHOCKIMPACT = "bullet_shockimpact";
    public static final String BULLET_UMP = "bullet_ump";
    public static final String BULLET_UZI = "bullet_uzi";
    /**
     * Butcher zombie names are built as action, then facing (front or side), then frame index; the
     * attack front and side sequences each have eight frames (0 to 7).
     */
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_0 = "butcher_zombie_attack_front_0";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_1 = "butcher_zombie_attack_front_1";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_2 = "butcher_zombie_attack_front_2";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_3 = "butcher_zombie_attack_front_3";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_4 = "butcher_zombie_attack_front_4";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_5 = "butcher_zombie_attack_front_5";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_6 = "butcher_zombie_attack_front_6";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT_7 = "butcher_zombie_attack_front_7";
    public static final String BUTCHER_ZOMBIE_ATTACK_FRONT = "butcher_zombie_attack_front";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_0 = "butcher_zombie_attack_side_0";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_1 = "butcher_zombie_attack_side_1";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_2 = "butcher_zombie_attack_side_2";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_3 = "butcher_zombie_attack_side_3";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_4 = "butcher_zombie_attack_side_4";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_5 = "butcher_zombie_attack_side_5";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_6 = "butcher_zombie_attack_side_6";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE_7 = "butcher_zombie_attack_side_7";
    public static final String BUTCHER_ZOMBIE_ATTACK_SIDE = "butcher_zombie_attack_side";
    /**
     * Both defense sequences have three frames each (0 to 2), far fewer than the attack and walk
     * sequences.
     */
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_0 = "butcher_zombie_defense_front_0";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_1 = "butcher_zombie_defense_front_1";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_2 = "butcher_zombie_defense_front_2";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT = "butcher_zombie_defense_front";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_0 = "butcher_zombie_defense_side_0";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_1 = "butcher_zombie_defense_side_1";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_2 = "butcher_zombie_defense_side_2";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE = "butcher_zombie_defense_side";
    /**
     * The walk-front sequence has twelve frames, indexed 0 through 11, sorted as text so that 10
     * and 11 follow 1; unlike the other butcher actions, no base name or side-facing walk sequence
     * is defined in this list.
     */
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_0 = "butcher_zombie_walk_front_0";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_1 = "butcher_zombie_walk_front_1";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_10 = "butcher_zombie_walk_front_10";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_11 = "butcher_zombie_walk_front_11";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_2 = "butcher_zombie_walk_front_2";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_3 = "butcher_zombie_walk_front_3";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_4 = "butcher_zombie_walk_front_4";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_5 = "butcher_zombie_walk_front_5";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_6 = "butcher_zombie_walk_front_6";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_7 = "butcher_zombie_walk_front_7";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_8 = "butcher_zombie_walk_front_8";
    public static final String BUTCHER_ZOMBIE_WALK_FRONT_9 = "butcher_zombie_walk_front_9";
}
