/*
 * Declares public static final String fields that give text keys for game assets: single images,
 * numbered frame sequences and ".json" file names. The class has no methods and no state that
 * changes. In most entries the value is the field name in lower case, and a family of numbered
 * keys sits beside a base key, so BLUSH + "_" + 4 spells "blush_4", the value of BLUSH_4. JSON_
 * fields drop that prefix from the value and end in ".json". A few values keep mixed case, such as
 * "GunRoom", and must be matched as written.
 */
package com.solbelor.genames;

/**
 * Constant string names for game assets.
 */
public class Names {

    /**
     * Four numbered keys, indexed 0 to 3, share the base ANGRY_FULL declared after them;
     * ANGRY_FULL + "_" + 2 gives "angry_full_2", the value of ANGRY_FULL_2. Each value is the
     * lower-cased field name, so renaming a field without editing its literal makes the two
     * disagree.
     */
    public static final String ANGRY_FULL_0 = "angry_full_0";
    public static final String ANGRY_FULL_1 = "angry_full_1";
    public static final String ANGRY_FULL_2 = "angry_full_2";
    public static final String ANGRY_FULL_3 = "angry_full_3";
    /**
     * The base key has no index and differs from every numbered key, so
     * "angry_full".equals(ANGRY_FULL_0) is false; it only shares a prefix with them.
     */
    public static final String ANGRY_FULL = "angry_full";
    /**
     * Seven keys, indexed 0 to 6, followed by their base ATTACK_SMOKE; appending "_" and an index
     * 0 to 6 to the base spells each of them, while index 7 spells "attack_smoke_7", which matches
     * no field here.
     */
    public static final String ATTACK_SMOKE_0 = "attack_smoke_0";
    public static final String ATTACK_SMOKE_1 = "attack_smoke_1";
    public static final String ATTACK_SMOKE_2 = "attack_smoke_2";
    public static final String ATTACK_SMOKE_3 = "attack_smoke_3";
    public static final String ATTACK_SMOKE_4 = "attack_smoke_4";
    public static final String ATTACK_SMOKE_5 = "attack_smoke_5";
    public static final String ATTACK_SMOKE_6 = "attack_smoke_6";
    /**
     * The base value "attack_smoke" is also the start of every numbered value above, so a
     * startsWith check on it returns all seven frames as well as itself.
     */
    public static final String ATTACK_SMOKE = "attack_smoke";
    /**
     * The "_blue" key is declared before its plain partner AUSTRALIA; declaration order does not
     * change any value, and the two strings differ only by that suffix.
     */
    public static final String AUSTRALIA_BLUE = "australia_blue";
    public static final String AUSTRALIA = "australia";
    /**
     * A single key with no underscore and no numbered partners; its value is the field name
     * lower-cased.
     */
    public static final String BEATBACK = "beatback";
    public static final String BIGGERSHINE = "biggershine";
    public static final String BLOOD_SCREEN_LEFT = "blood_screen_left";
    /**
     * Nine keys, indexed 0 to 8, with base BLUSH after them. Equal literals are interned, so ==
     * holds between two uses of one constant. A key built at run time, such as BLUSH + "_" + i
     * with i a variable, is a new String, so compare it with equals.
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
    /**
     * A single key; there is no numbered family for it.
     */
    public static final String BOMB_LIGHT = "bomb_light";
    /**
     * Every bonus value begins "bonus_", so a startsWith("bonus_") test also picks up the
     * BONUS_LEG frames and BONUS_BOX_SHADOW, not just the single bonus keys.
     */
    public static final String BONUS_ADD_LIFE = "bonus_add_life";
    public static final String BONUS_ANGRY_BIG = "bonus_angry_big";
    public static final String BONUS_ANGRY = "bonus_angry";
    public static final String BONUS_BAO_TAG = "bonus_bao_tag";
    public static final String BONUS_BAO = "bonus_bao";
    public static final String BONUS_BOX_SHADOW = "bonus_box_shadow";
    public static final String BONUS_BOX = "bonus_box";
    /**
     * Eleven keys, indexed 0 to 10, in text order rather than numeric order: "bonus_leg_10" comes
     * right after "bonus_leg_1" because its next character '0' sorts before '2'. Order has no
     * effect on the values.
     */
    public static final String BONUS_LEG_0 = "bonus_leg_0";
    public static final String BONUS_LEG_1 = "bonus_leg_1";
    public static final String BONUS_LEG_10 = "bonus_leg_10";
    public static final String BONUS_LEG_2 = "bonus_leg_2";
    public static final String BONUS_LEG_3 = "bonus_leg_3";
    public static final String BONUS_LEG_4 = "bonus_leg_4";
    public static final String BONUS_LEG_5 = "bonus_leg_5";
    public static final String BONUS_LEG_6 = "bonus_leg_6";
    public static final String BONUS_LEG_7 = "bonus_leg_7";
    public static final String BONUS_LEG_8 = "bonus_leg_8";
    public static final String BONUS_LEG_9 = "bonus_leg_9";
    /**
     * Base for the eleven frames above; "bonus_leg" + "_" + 10 gives "bonus_leg_10", the value of
     * BONUS_LEG_10.
     */
    public static final String BONUS_LEG = "bonus_leg";
    /**
     * BONUS_STUN_BIG is declared before BONUS_STUN; "bonus_stun" is a prefix of "bonus_stun_big",
     * so a prefix test on the shorter key matches both.
     */
    public static final String BONUS_STUN_BIG = "bonus_stun_big";
    public static final String BONUS_STUN = "bonus_stun";
    public static final String BONUS_TIME = "bonus_time";
    /**
     * Three keys, indexed 0 to 2, with base BOSS0_BODY; "boss0" carries a digit that is part of
     * the base, and the frame index comes after the last underscore.
     */
    public static final String BOSS0_BODY_0 = "boss0_body_0";
    public static final String BOSS0_BODY_1 = "boss0_body_1";
    public static final String BOSS0_BODY_2 = "boss0_body_2";
    public static final String BOSS0_BODY = "boss0_body";
    /**
     * Single keys under the "boss0_" prefix with no numbered frames.
     */
    public static final String BOSS0_BULLET = "boss0_bullet";
    public static final String BOSS0_DIE = "boss0_die";
    /**
     * Two keys, indexed 0 and 1, with base BOSS0_FIRE following them.
     */
    public static final String BOSS0_FIRE_0 = "boss0_fire_0";
    public static final String BOSS0_FIRE_1 = "boss0_fire_1";
    public static final String BOSS0_FIRE = "boss0_fire";
    /**
     * A single key; "boss0_gun" has no numbered partners.
     */
    public static final String BOSS0_GUN = "boss0_gun";
    /**
     * Five keys, indexed 0 to 4, with base BOSS0_LIGHT_ATTACK_EFF after them.
     */
    public static final String BOSS0_LIGHT_ATTACK_EFF_0 = "boss0_light_attack_eff_0";
    public static final String BOSS0_LIGHT_ATTACK_EFF_1 = "boss0_light_attack_eff_1";
    public static final String BOSS0_LIGHT_ATTACK_EFF_2 = "boss0_light_attack_eff_2";
    public static final String BOSS0_LIGHT_ATTACK_EFF_3 = "boss0_light_attack_eff_3";
    public static final String BOSS0_LIGHT_ATTACK_EFF_4 = "boss0_light_attack_eff_4";
    /**
     * Base for the five "_eff" frames. Its value begins with "boss0_light_attack", the value of
     * the next field, so a prefix test on BOSS0_LIGHT_ATTACK matches this base and all its frames
     * too.
     */
    public static final String BOSS0_LIGHT_ATTACK_EFF = "boss0_light_attack_eff";
    /**
     * A separate single key; it is a prefix of the "_eff" family, and only equals tells it apart
     * from them.
     */
    public static final String BOSS0_LIGHT_ATTACK = "boss0_light_attack";
    /**
     * Four keys, indexed 0 to 3, with base BOSS0_LIGHT_FLASH after them.
     */
    public static final String BOSS0_LIGHT_FLASH_0 = "boss0_light_flash_0";
    public static final String BOSS0_LIGHT_FLASH_1 = "boss0_light_flash_1";
    public static final String BOSS0_LIGHT_FLASH_2 = "boss0_light_flash_2";
    public static final String BOSS0_LIGHT_FLASH_3 = "boss0_light_flash_3";
    public static final String BOSS0_LIGHT_FLASH = "boss0_light_flash";
    /**
     * A single key with no frames.
     */
    public static final String BOSS0_SHADOW = "boss0_shadow";
    /**
     * Six keys, indexed 0 to 5, with base BOSS1_ATTACK_BULLET after them.
     */
    public static final String BOSS1_ATTACK_BULLET_0 = "boss1_attack_bullet_0";
    public static final String BOSS1_ATTACK_BULLET_1 = "boss1_attack_bullet_1";
    public static final String BOSS1_ATTACK_BULLET_2 = "boss1_attack_bullet_2";
    public static final String BOSS1_ATTACK_BULLET_3 = "boss1_attack_bullet_3";
    public static final String BOSS1_ATTACK_BULLET_4 = "boss1_attack_bullet_4";
    public static final String BOSS1_ATTACK_BULLET_5 = "boss1_attack_bullet_5";
    /**
     * Base for the six bullet frames; BOSS1_ATTACK_BULLET + "_" + 5 gives "boss1_attack_bullet_5",
     * the highest index declared.
     */
    public static final String BOSS1_ATTACK_BULLET = "boss1_attack_bullet";
    /**
     * A single key under the "boss1_attack_" prefix, separate from the bullet family.
     */
    public static final String BOSS1_ATTACK_LIGHT = "boss1_attack_light";
    /**
     * Six keys, indexed 0 to 5, with base BOSS1_BODY after them.
     */
    public static final String BOSS1_BODY_0 = "boss1_body_0";
    public static final String BOSS1_BODY_1 = "boss1_body_1";
    public static final String BOSS1_BODY_2 = "boss1_body_2";
    public static final String BOSS1_BODY_3 = "boss1_body_3";
    public static final String BOSS1_BODY_4 = "boss1_body_4";
    public static final String BOSS1_BODY_5 = "boss1_body_5";
    public static final String BOSS1_BODY = "boss1_body";
    /**
     * A single key with no frames.
     */
    public static final String BOSS1_DIE = "boss1_die";
    /**
     * Four keys, indexed 0 to 3. The "2" in "eff2" belongs to the base, so
     * "boss1_main_attack_eff2" + "_" + 1 gives "boss1_main_attack_eff2_1"; the index is only the
     * part after the last underscore.
     */
    public static final String BOSS1_MAIN_ATTACK_EFF2_0 = "boss1_main_attack_eff2_0";
    public static final String BOSS1_MAIN_ATTACK_EFF2_1 = "boss1_main_attack_eff2_1";
    public static final String BOSS1_MAIN_ATTACK_EFF2_2 = "boss1_main_attack_eff2_2";
    public static final String BOSS1_MAIN_ATTACK_EFF2_3 = "boss1_main_attack_eff2_3";
    public static final String BOSS1_MAIN_ATTACK_EFF2 = "boss1_main_attack_eff2";
    /**
     * Five keys, indexed 0 to 4, with base "boss1_main_attack_effect". This base is spelled out in
     * full and differs from the "eff2" base above, so neither family's values can be built from
     * the other's base.
     */
    public static final String BOSS1_MAIN_ATTACK_EFFECT_0 = "boss1_main_attack_effect_0";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_1 = "boss1_main_attack_effect_1";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_2 = "boss1_main_attack_effect_2";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_3 = "boss1_main_attack_effect_3";
    public static final String BOSS1_MAIN_ATTACK_EFFECT_4 = "boss1_main_attack_effect_4";
    public static final String BOSS1_MAIN_ATTACK_EFFECT = "boss1_main_attack_effect";
    /**
     * Six keys, indexed 0 to 5; their base BOSS1_PLIERS is declared after the attack families
     * below, not next to them.
     */
    public static final String BOSS1_PLIERS_0 = "boss1_pliers_0";
    public static final String BOSS1_PLIERS_1 = "boss1_pliers_1";
    public static final String BOSS1_PLIERS_2 = "boss1_pliers_2";
    public static final String BOSS1_PLIERS_3 = "boss1_pliers_3";
    public static final String BOSS1_PLIERS_4 = "boss1_pliers_4";
    public static final String BOSS1_PLIERS_5 = "boss1_pliers_5";
    /**
     * Eleven keys, indexed 0 to 10, in text order, so index 10 comes right after index 1. Every
     * value starts with "boss1_pliers_", which is also how the plain pliers frames start.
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
    /**
     * Base for the eleven attack frames; its value is also the start of the three "_attack_light"
     * keys that follow.
     */
    public static final String BOSS1_PLIERS_ATTACK = "boss1_pliers_attack";
    /**
     * Three keys, indexed 0 to 2. "boss1_pliers_attack_light_0" starts with
     * "boss1_pliers_attack_", so a prefix test meant for the attack frames also returns these.
     */
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_0 = "boss1_pliers_attack_light_0";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_1 = "boss1_pliers_attack_light_1";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT_2 = "boss1_pliers_attack_light_2";
    public static final String BOSS1_PLIERS_ATTACK_LIGHT = "boss1_pliers_attack_light";
    /**
     * Base for the six plain pliers frames; "boss1_pliers" is a prefix of every value in the
     * pliers, attack and attack-light families.
     */
    public static final String BOSS1_PLIERS = "boss1_pliers";
    public static final String BOSS1_SHADOW = "boss1_shadow";
    /**
     * Three keys, indexed 0 to 2, whose base BOSS2 is declared further down. BOSS2 + "_" + 1 gives
     * "boss2_1".
     */
    public static final String BOSS2_0 = "boss2_0";
    public static final String BOSS2_1 = "boss2_1";
    public static final String BOSS2_2 = "boss2_2";
    /**
     * BOSS2_DIE and BOSS2_LIGHT also begin "boss2_", so a prefix test on that string returns them
     * together with the numbered frames; only a test that the tail is a digit tells them apart.
     */
    public static final String BOSS2_DIE = "boss2_die";
    public static final String BOSS2_LIGHT = "boss2_light";
    /**
     * Five keys, indexed 0 to 4, with base BOSS2_MAIN_ATTACK after the light family.
     */
    public static final String BOSS2_MAIN_ATTACK_0 = "boss2_main_attack_0";
    public static final String BOSS2_MAIN_ATTACK_1 = "boss2_main_attack_1";
    public static final String BOSS2_MAIN_ATTACK_2 = "boss2_main_attack_2";
    public static final String BOSS2_MAIN_ATTACK_3 = "boss2_main_attack_3";
    public static final String BOSS2_MAIN_ATTACK_4 = "boss2_main_attack_4";
    /**
     * Three keys, indexed 0 to 2. Their values begin with "boss2_main_attack_", as the five frames
     * above do, so a prefix test on that string matches both families.
     */
    public static final String BOSS2_MAIN_ATTACK_LIGHT_0 = "boss2_main_attack_light_0";
    public static final String BOSS2_MAIN_ATTACK_LIGHT_1 = "boss2_main_attack_light_1";
    public static final String BOSS2_MAIN_ATTACK_LIGHT_2 = "boss2_main_attack_light_2";
    public static final String BOSS2_MAIN_ATTACK_LIGHT = "boss2_main_attack_light";
    public static final String BOSS2_MAIN_ATTACK = "boss2_main_attack";
    /**
     * Two keys, indexed 0 and 1, with base BOSS2_MISSILE declared after the effect family below.
     */
    public static final String BOSS2_MISSILE_0 = "boss2_missile_0";
    public static final String BOSS2_MISSILE_1 = "boss2_missile_1";
    /**
     * Eight keys, indexed 0 to 7, with base BOSS2_MISSILE_ATTACK_EFF; they share the
     * "boss2_missile_" prefix with the two missile frames.
     */
    public static final String BOSS2_MISSILE_ATTACK_EFF_0 = "boss2_missile_attack_eff_0";
    public static final String BOSS2_MISSILE_ATTACK_EFF_1 = "boss2_missile_attack_eff_1";
    public static final String BOSS2_MISSILE_ATTACK_EFF_2 = "boss2_missile_attack_eff_2";
    public static final String BOSS2_MISSILE_ATTACK_EFF_3 = "boss2_missile_attack_eff_3";
    public static final String BOSS2_MISSILE_ATTACK_EFF_4 = "boss2_missile_attack_eff_4";
    public static final String BOSS2_MISSILE_ATTACK_EFF_5 = "boss2_missile_attack_eff_5";
    public static final String BOSS2_MISSILE_ATTACK_EFF_6 = "boss2_missile_attack_eff_6";
    public static final String BOSS2_MISSILE_ATTACK_EFF_7 = "boss2_missile_attack_eff_7";
    public static final String BOSS2_MISSILE_ATTACK_EFF = "boss2_missile_attack_eff";
    /**
     * Base for the two missile frames; its value is also a prefix of every missile effect value.
     */
    public static final String BOSS2_MISSILE = "boss2_missile";
    /**
     * Base for BOSS2_0 to BOSS2_2; it has no trailing word, so "boss2" prefixes every boss2 key in
     * this class.
     */
    public static final String BOSS2 = "boss2";
    /**
     * A single key with no frames.
     */
    public static final String BOSS2_SHADOW = "boss2_shadow";
    /**
     * These values start "boss_" with no digit, so they do not share a prefix with the "boss0_",
     * "boss1_" or "boss2_" families.
     */
    public static final String BOSS_BLOOD_BAR_BG = "boss_blood_bar_bg";
    public static final String BOSS_BLOOD_BAR = "boss_blood_bar";
    /**
     * Two keys numbered from 1, not 0, and with no base key.
     */
    public static final String BOSS_CYCLE_1 = "boss_cycle_1";
    public static final String BOSS_CYCLE_2 = "boss_cycle_2";
    /**
     * Two single keys with no numbered partners.
     */
    public static final String BOX = "box";
    public static final String BUBBLE = "bubble";
    /**
     * Seventeen keys, indexed 0 to 16, in text order: 0, 1, 10 to 16, then 2 to 9. BUFF_ADD + "_"
     * + 16 gives "buff_add_16", the highest index.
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
    /**
     * Base for the seventeen frames above; its value is a prefix of all of them.
     */
    public static final String BUFF_ADD = "buff_add";
    /**
     * Eight keys, indexed 0 to 7. The value is spelled "effct" to match the field name; a key
     * built with "effect" is a different string and matches none of them.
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
     * Single keys; "95m" starts with digits, which the field name allows because the name itself
     * starts with BULLET_.
     */
    public static final String BULLET_95M = "bullet_95m";
    public static final String BULLET_AK = "bullet_ak";
    /**
     * Seven keys, indexed 0 to 6, with base BULLET_BARREL after them.
     */
    public static final String BULLET_BARREL_0 = "bullet_barrel_0";
    public static final String BULLET_BARREL_1 = "bullet_barrel_1";
    public static final String BULLET_BARREL_2 = "bullet_barrel_2";
    public static final String BULLET_BARREL_3 = "bullet_barrel_3";
    public static final String BULLET_BARREL_4 = "bullet_barrel_4";
    public static final String BULLET_BARREL_5 = "bullet_barrel_5";
    public static final String BULLET_BARREL_6 = "bullet_barrel_6";
    public static final String BULLET_BARREL = "bullet_barrel";
    /**
     * A single key with no frames.
     */
    public static final String BULLET_DE = "bullet_de";
    /**
     * Five keys, indexed 0 to 4. Here "electricgun" is one word, while GUN_ELECTRIC_GUN has
     * "electric_gun", so swapping the "bullet_" prefix for "gun_" does not give the gun key.
     */
    public static final String BULLET_ELECTRICGUN_0 = "bullet_electricgun_0";
    public static final String BULLET_ELECTRICGUN_1 = "bullet_electricgun_1";
    public static final String BULLET_ELECTRICGUN_2 = "bullet_electricgun_2";
    public static final String BULLET_ELECTRICGUN_3 = "bullet_electricgun_3";
    public static final String BULLET_ELECTRICGUN_4 = "bullet_electricgun_4";
    public static final String BULLET_ELECTRICGUN = "bullet_electricgun";
    /**
     * Two keys, indexed 0 and 1, with base BULLET_EXPLOSION.
     */
    public static final String BULLET_EXPLOSION_0 = "bullet_explosion_0";
    public static final String BULLET_EXPLOSION_1 = "bullet_explosion_1";
    public static final String BULLET_EXPLOSION = "bullet_explosion";
    /**
     * A single key with no frames.
     */
    public static final String BULLET_GATLING = "bullet_gatling";
    /**
     * Two keys, indexed 0 and 1, with base BULLET_GOLDENBAZOOKA; "goldenbazooka" is written as one
     * word.
     */
    public static final String BULLET_GOLDENBAZOOKA_0 = "bullet_goldenbazooka_0";
    public static final String BULLET_GOLDENBAZOOKA_1 = "bullet_goldenbazooka_1";
    public static final String BULLET_GOLDENBAZOOKA = "bullet_goldenbazooka";
    /**
     * One numbered key, index 0, and its base; the gatling bullet has just this one indexed entry.
     */
    public static final String BULLET_GOLDENGATLING_0 = "bullet_goldengatling_0";
    public static final String BULLET_GOLDENGATLING = "bullet_goldengatling";
    /**
     * Here "golden_ak" has an underscore, unlike "goldenbazooka" and "goldengatling", so a rule
     * that joins "golden" to the gun name does not give this value.
     */
    public static final String BULLET_GOLDEN_AK = "bullet_golden_ak";
    /**
     * Single bullet keys with no numbered frames.
     */
    public static final String BULLET_M249 = "bullet_m249";
    public static final String BULLET_M4 = "bullet_m4";
    public static final String BULLET_M82A1 = "bullet_m82a1";
    public static final String BULLET_MP5 = "bullet_mp5";
    /**
     * Five keys, indexed 0 to 4, with base BULLET_SHOCKHIT.
     */
    public static final String BULLET_SHOCKHIT_0 = "bullet_shockhit_0";
    public static final String BULLET_SHOCKHIT_1 = "bullet_shockhit_1";
    public static final String BULLET_SHOCKHIT_2 = "bullet_shockhit_2";
    public static final String BULLET_SHOCKHIT_3 = "bullet_shockhit_3";
    public static final String BULLET_SHOCKHIT_4 = "bullet_shockhit_4";
    public static final String BULLET_SHOCKHIT = "bullet_shockhit";
    /**
     * Five keys, indexed 0 to 4, with base BULLET_SHOCKIMPACT; "shockhit" and "shockimpact" share
     * no prefix beyond "bullet_shock".
     */
    public static final String BULLET_SHOCKIMPACT_0 = "bullet_shockimpact_0";
    public static final String BULLET_SHOCKIMPACT_1 = "bullet_shockimpact_1";
    public static final String BULLET_SHOCKIMPACT_2 = "bullet_shockimpact_2";
    public static final String BULLET_SHOCKIMPACT_3 = "bullet_shockimpact_3";
    public static final String BULLET_SHOCKIMPACT_4 = "bullet_shockimpact_4";
    public static final String BULLET_SHOCKIMPACT = "bullet_shockimpact";
    /**
     * Single bullet keys with no frames.
     */
    public static final String BULLET_UMP = "bullet_ump";
    public static final String BULLET_UZI = "bullet_uzi";
    /**
     * Eight keys, indexed 0 to 7, with base BUTCHER_ZOMBIE_ATTACK_FRONT after them.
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
    /**
     * Eight keys, indexed 0 to 7. They differ from the front family only by "side" in place of
     * "front", so the same index range serves both.
     */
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
     * Three keys, indexed 0 to 2, with base BUTCHER_ZOMBIE_DEFENSE_FRONT.
     */
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_0 = "butcher_zombie_defense_front_0";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_1 = "butcher_zombie_defense_front_1";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT_2 = "butcher_zombie_defense_front_2";
    public static final String BUTCHER_ZOMBIE_DEFENSE_FRONT = "butcher_zombie_defense_front";
    /**
     * Three keys, indexed 0 to 2, with base BUTCHER_ZOMBIE_DEFENSE_SIDE, matching the front
     * defense family in size.
     */
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_0 = "butcher_zombie_defense_side_0";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_1 = "butcher_zombie_defense_side_1";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE_2 = "butcher_zombie_defense_side_2";
    public static final String BUTCHER_ZOMBIE_DEFENSE_SIDE = "butcher_zombie_defense_side";
    /**
     * Twelve keys, indexed 0 to 11, in text order: 0, 1, 10, 11, then 2 to 9. The side walk family
     * further down has the same twelve indices in numeric order.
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

    // Asset name strings for zombie animations, effects, decorations and map themes.
	public static final String CHINA = "china";
	/**
	 * Pairs with CHINA; the "_blue" value is the plain value plus that suffix.
	 */
	public static final String CHINA_BLUE = "china_blue";
	/**
	 * The base CHANGE_GUN comes before its three frames, indexed 0 to 2, the reverse of the order
	 * used above; values are the same either way.
	 */
	public static final String CHANGE_GUN = "change_gun";
	public static final String CHANGE_GUN_0 = "change_gun_0";
	public static final String CHANGE_GUN_1 = "change_gun_1";
	public static final String CHANGE_GUN_2 = "change_gun_2";
	/**
	 * Five single keys with no numbered partners.
	 */
	public static final String CLICK_HERE = "click_here";
	public static final String CLOUDS = "clouds";
	public static final String CLUB = "club";
	public static final String CLUE = "clue";
	public static final String CRIT = "crit";
	/**
	 * EGYPT and EGYPT_BLUE form a pair like CHINA and CHINA_BLUE; "egypt" is also a prefix of the
	 * EGYPT_ZOMBIE values further down.
	 */
	public static final String EGYPT = "egypt";
	public static final String EGYPT_BLUE = "egypt_blue";
	
	/**
	 * The base comes first, then eight frames indexed 0 to 7. "messager" is spelled as in the
	 * field name, and lookups must use that spelling.
	 */
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION = "effect_hell_messager_explosion";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_0 = "effect_hell_messager_explosion_0";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_1 = "effect_hell_messager_explosion_1";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_2 = "effect_hell_messager_explosion_2";	
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_3 = "effect_hell_messager_explosion_3";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_4 = "effect_hell_messager_explosion_4";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_5 = "effect_hell_messager_explosion_5";
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_6 = "effect_hell_messager_explosion_6";	
	public static final String EFFECT_HELL_MESSAGER_EXPLOSION_7 = "effect_hell_messager_explosion_7";
	
	/**
	 * The base and three frames, indexed 0 to 2; "effect_hell_messager_fall" and
	 * "effect_hell_messager_explosion" share only the "effect_hell_messager_" prefix.
	 */
	public static final String EFFECT_HELL_MESSAGER_FALL = "effect_hell_messager_fall";
	public static final String EFFECT_HELL_MESSAGER_FALL_0 = "effect_hell_messager_fall_0";
	public static final String EFFECT_HELL_MESSAGER_FALL_1 = "effect_hell_messager_fall_1";
	public static final String EFFECT_HELL_MESSAGER_FALL_2 = "effect_hell_messager_fall_2";
	
	/**
	 * The base and fifteen frames, indexed 0 to 14, declared in numeric order.
	 * EFFECT_TERMINATOR_EXPLOSION + "_" + 14 gives "effect_terminator_explosion_14".
	 */
	public static final String EFFECT_TERMINATOR_EXPLOSION = "effect_terminator_explosion";
	public static final String EFFECT_TERMINATOR_EXPLOSION_0 = "effect_terminator_explosion_0";
	public static final String EFFECT_TERMINATOR_EXPLOSION_1 = "effect_terminator_explosion_1";
	public static final String EFFECT_TERMINATOR_EXPLOSION_2 = "effect_terminator_explosion_2";	
	public static final String EFFECT_TERMINATOR_EXPLOSION_3 = "effect_terminator_explosion_3";
	public static final String EFFECT_TERMINATOR_EXPLOSION_4 = "effect_terminator_explosion_4";
	public static final String EFFECT_TERMINATOR_EXPLOSION_5 = "effect_terminator_explosion_5";
	public static final String EFFECT_TERMINATOR_EXPLOSION_6 = "effect_terminator_explosion_6";
	public static final String EFFECT_TERMINATOR_EXPLOSION_7 = "effect_terminator_explosion_7";
	public static final String EFFECT_TERMINATOR_EXPLOSION_8 = "effect_terminator_explosion_8";
	public static final String EFFECT_TERMINATOR_EXPLOSION_9 = "effect_terminator_explosion_9";
	public static final String EFFECT_TERMINATOR_EXPLOSION_10 = "effect_terminator_explosion_10";
	public static final String EFFECT_TERMINATOR_EXPLOSION_11 = "effect_terminator_explosion_11";
	public static final String EFFECT_TERMINATOR_EXPLOSION_12 = "effect_terminator_explosion_12";
	public static final String EFFECT_TERMINATOR_EXPLOSION_13 = "effect_terminator_explosion_13";
	public static final String EFFECT_TERMINATOR_EXPLOSION_14 = "effect_terminator_explosion_14";
	
	/**
	 * The base and a single frame, index 0.
	 */
	public static final String EFFECT_TERMINATOR_FALL = "effect_terminator_fall";
	public static final String EFFECT_TERMINATOR_FALL_0 = "effect_terminator_fall_0";
	
	/**
	 * Numbered from 1. The two "_s_" keys below start with "decoration_eg_" too, so a prefix test
	 * on that string returns both groups.
	 */
	public static final String DECORATION_EG_1 = "decoration_eg_1";
	public static final String DECORATION_EG_2 = "decoration_eg_2";
	public static final String DECORATION_EG_4 = "decoration_eg_4";
	public static final String DECORATION_EG_5 = "decoration_eg_5";
	public static final String DECORATION_EG_6 = "decoration_eg_6";
	/**
	 * A second group under "decoration_eg_s_", numbered 1 and 2; an exact match is needed to tell
	 * DECORATION_EG_S_1 from DECORATION_EG_1.
	 */
	public static final String DECORATION_EG_S_1 = "decoration_eg_s_1";
	public static final String DECORATION_EG_S_2 = "decoration_eg_s_2";

	/**
	 * The base and twelve frames, indexed 0 to 11, in numeric order. The missing space before the
	 * literal has no effect on the value.
	 */
	public static final String BUTCHER_ZOMBIE_WALK_SIDE ="butcher_zombie_walk_side";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_0 ="butcher_zombie_walk_side_0";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_1 ="butcher_zombie_walk_side_1";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_2 ="butcher_zombie_walk_side_2";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_3 ="butcher_zombie_walk_side_3";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_4 ="butcher_zombie_walk_side_4";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_5 ="butcher_zombie_walk_side_5";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_6 ="butcher_zombie_walk_side_6";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_7 ="butcher_zombie_walk_side_7";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_8 ="butcher_zombie_walk_side_8";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_9 ="butcher_zombie_walk_side_9";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_10 ="butcher_zombie_walk_side_10";
	public static final String BUTCHER_ZOMBIE_WALK_SIDE_11 ="butcher_zombie_walk_side_11";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT ="doctor_zombie_attack_front";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_0 ="doctor_zombie_attack_front_0";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_1 ="doctor_zombie_attack_front_1";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_2 ="doctor_zombie_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2, matching the front attack family.
	 */
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE ="doctor_zombie_attack_side";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_0 ="doctor_zombie_attack_side_0";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_1 ="doctor_zombie_attack_side_1";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_2 ="doctor_zombie_attack_side_2";
	
	/**
	 * The base and six frames, indexed 0 to 5.
	 */
	public static final String DOCTOR_ZOMBIE_WALK_FRONT ="doctor_zombie_walk_front";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_0 ="doctor_zombie_walk_front_0";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_1 ="doctor_zombie_walk_front_1";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_2 ="doctor_zombie_walk_front_2";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_3 ="doctor_zombie_walk_front_3";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_4 ="doctor_zombie_walk_front_4";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_5 ="doctor_zombie_walk_front_5";
	
	/**
	 * The base and six frames, indexed 0 to 5, matching the front walk family.
	 */
	public static final String DOCTOR_ZOMBIE_WALK_SIDE ="doctor_zombie_walk_side";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_0 ="doctor_zombie_walk_side_0";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_1 ="doctor_zombie_walk_side_1";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_2 ="doctor_zombie_walk_side_2";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_3 ="doctor_zombie_walk_side_3";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_4 ="doctor_zombie_walk_side_4";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_5 ="doctor_zombie_walk_side_5";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String DOG_ZOMBIE_ATTACK_FRONT ="dog_zombie_attack_front";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_0 ="dog_zombie_attack_front_0";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_1 ="dog_zombie_attack_front_1";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_2 ="dog_zombie_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String DOG_ZOMBIE_ATTACK_SIDE ="dog_zombie_attack_side";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_0 ="dog_zombie_attack_side_0";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_1 ="dog_zombie_attack_side_1";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_2 ="dog_zombie_attack_side_2";
	
	/**
	 * The base and five frames, indexed 0 to 4.
	 */
	public static final String DOG_ZOMBIE_WALK_FRONT ="dog_zombie_walk_front";
	public static final String DOG_ZOMBIE_WALK_FRONT_0 ="dog_zombie_walk_front_0";
	public static final String DOG_ZOMBIE_WALK_FRONT_1 ="dog_zombie_walk_front_1";
	public static final String DOG_ZOMBIE_WALK_FRONT_2 ="dog_zombie_walk_front_2";
	public static final String DOG_ZOMBIE_WALK_FRONT_3 ="dog_zombie_walk_front_3";
	public static final String DOG_ZOMBIE_WALK_FRONT_4 ="dog_zombie_walk_front_4";
	
	/**
	 * The base and five frames, indexed 0 to 4, matching the front walk family.
	 */
	public static final String DOG_ZOMBIE_WALK_SIDE ="dog_zombie_walk_side";
	public static final String DOG_ZOMBIE_WALK_SIDE_0 ="dog_zombie_walk_side_0";
	public static final String DOG_ZOMBIE_WALK_SIDE_1 ="dog_zombie_walk_side_1";
	public static final String DOG_ZOMBIE_WALK_SIDE_2 ="dog_zombie_walk_side_2";
	public static final String DOG_ZOMBIE_WALK_SIDE_3 ="dog_zombie_walk_side_3";
	public static final String DOG_ZOMBIE_WALK_SIDE_4 ="dog_zombie_walk_side_4";
	
	/**
	 * The base and three frames, indexed 0 to 2. The "1" after "egypt_zombie_" belongs to the
	 * base, so "egypt_zombie_1_attack_front_2" holds two numbers, and only the last is the frame
	 * index.
	 */
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT ="egypt_zombie_1_attack_front";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_0 ="egypt_zombie_1_attack_front_0";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_1 ="egypt_zombie_1_attack_front_1";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_2 ="egypt_zombie_1_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE ="egypt_zombie_1_attack_side";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_0 ="egypt_zombie_1_attack_side_0";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_1 ="egypt_zombie_1_attack_side_1";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_2 ="egypt_zombie_1_attack_side_2";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT ="egypt_zombie_1_walk_front";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_0 ="egypt_zombie_1_walk_front_0";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_1 ="egypt_zombie_1_walk_front_1";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_2 ="egypt_zombie_1_walk_front_2";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_3 ="egypt_zombie_1_walk_front_3";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_4 ="egypt_zombie_1_walk_front_4";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_5 ="egypt_zombie_1_walk_front_5";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_6 ="egypt_zombie_1_walk_front_6";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE ="egypt_zombie_1_walk_side";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_0 ="egypt_zombie_1_walk_side_0";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_1 ="egypt_zombie_1_walk_side_1";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_2 ="egypt_zombie_1_walk_side_2";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_3 ="egypt_zombie_1_walk_side_3";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_4 ="egypt_zombie_1_walk_side_4";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_5 ="egypt_zombie_1_walk_side_5";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_6 ="egypt_zombie_1_walk_side_6";
	
	/**
	 * The same four families as zombie 1, three attack frames and seven walk frames each way, with
	 * "2" in place of "1" in the base.
	 */
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT ="egypt_zombie_2_attack_front";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_0 ="egypt_zombie_2_attack_front_0";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_1 ="egypt_zombie_2_attack_front_1";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_2 ="egypt_zombie_2_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE ="egypt_zombie_2_attack_side";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_0 ="egypt_zombie_2_attack_side_0";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_1 ="egypt_zombie_2_attack_side_1";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_2 ="egypt_zombie_2_attack_side_2";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT ="egypt_zombie_2_walk_front";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_0 ="egypt_zombie_2_walk_front_0";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_1 ="egypt_zombie_2_walk_front_1";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_2 ="egypt_zombie_2_walk_front_2";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_3 ="egypt_zombie_2_walk_front_3";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_4 ="egypt_zombie_2_walk_front_4";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_5 ="egypt_zombie_2_walk_front_5";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_6 ="egypt_zombie_2_walk_front_6";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE ="egypt_zombie_2_walk_side";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_0 ="egypt_zombie_2_walk_side_0";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_1 ="egypt_zombie_2_walk_side_1";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_2 ="egypt_zombie_2_walk_side_2";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_3 ="egypt_zombie_2_walk_side_3";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_4 ="egypt_zombie_2_walk_side_4";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_5 ="egypt_zombie_2_walk_side_5";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_6 ="egypt_zombie_2_walk_side_6";
	
	/**
	 * The same layout as zombies 1 and 2 under the "egypt_zombie_3_" prefix.
	 */
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT ="egypt_zombie_3_attack_front";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_0 ="egypt_zombie_3_attack_front_0";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_1 ="egypt_zombie_3_attack_front_1";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_2 ="egypt_zombie_3_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE ="egypt_zombie_3_attack_side";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_0 ="egypt_zombie_3_attack_side_0";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_1 ="egypt_zombie_3_attack_side_1";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_2 ="egypt_zombie_3_attack_side_2";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT ="egypt_zombie_3_walk_front";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_0 ="egypt_zombie_3_walk_front_0";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_1 ="egypt_zombie_3_walk_front_1";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_2 ="egypt_zombie_3_walk_front_2";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_3 ="egypt_zombie_3_walk_front_3";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_4 ="egypt_zombie_3_walk_front_4";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_5 ="egypt_zombie_3_walk_front_5";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_6 ="egypt_zombie_3_walk_front_6";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE ="egypt_zombie_3_walk_side";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_0 ="egypt_zombie_3_walk_side_0";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_1 ="egypt_zombie_3_walk_side_1";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_2 ="egypt_zombie_3_walk_side_2";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_3 ="egypt_zombie_3_walk_side_3";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_4 ="egypt_zombie_3_walk_side_4";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_5 ="egypt_zombie_3_walk_side_5";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_6 ="egypt_zombie_3_walk_side_6";
	
	/**
	 * The same layout again under "egypt_zombie_4_". The four zombie numbers all use three attack
	 * and seven walk frames per direction.
	 */
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT ="egypt_zombie_4_attack_front";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_0 ="egypt_zombie_4_attack_front_0";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_1 ="egypt_zombie_4_attack_front_1";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_2 ="egypt_zombie_4_attack_front_2";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE ="egypt_zombie_4_attack_side";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_0 ="egypt_zombie_4_attack_side_0";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_1 ="egypt_zombie_4_attack_side_1";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_2 ="egypt_zombie_4_attack_side_2";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT ="egypt_zombie_4_walk_front";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_0 ="egypt_zombie_4_walk_front_0";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_1 ="egypt_zombie_4_walk_front_1";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_2 ="egypt_zombie_4_walk_front_2";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_3 ="egypt_zombie_4_walk_front_3";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_4 ="egypt_zombie_4_walk_front_4";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_5 ="egypt_zombie_4_walk_front_5";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_6 ="egypt_zombie_4_walk_front_6";
	
	/**
	 * The base and seven frames, indexed 0 to 6.
	 */
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE ="egypt_zombie_4_walk_side";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_0 ="egypt_zombie_4_walk_side_0";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_1 ="egypt_zombie_4_walk_side_1";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_2 ="egypt_zombie_4_walk_side_2";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_3 ="egypt_zombie_4_walk_side_3";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_4 ="egypt_zombie_4_walk_side_4";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_5 ="egypt_zombie_4_walk_side_5";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_6 ="egypt_zombie_4_walk_side_6";
	

    /**
     * Public string constants naming zombie, gun, hero, ice and related image or asset keys.
     */
    public static final String HERO_LEG = "hero_leg";

    /**
     * Five frames, indexed 0 to 4, for the HERO_LEG base declared just above.
     */
    public static final String HERO_LEG_0 = "hero_leg_0";

    public static final String HERO_LEG_1 = "hero_leg_1";

    public static final String HERO_LEG_2 = "hero_leg_2";

    public static final String HERO_LEG_3 = "hero_leg_3";

    public static final String HERO_LEG_4 = "hero_leg_4";

    /**
     * Five idle bases, numbered 1 to 5, each with frames indexed 0 to 3. HERO_IDLE_1 + "_" + 3
     * gives "hero_idle_1_3". The first number is part of the base, so "hero_idle_1" is also a
     * prefix of "hero_idle_1_0".
     */
    public static final String HERO_IDLE_1 = "hero_idle_1";

    public static final String HERO_IDLE_1_0 = "hero_idle_1_0";

    public static final String HERO_IDLE_1_1 = "hero_idle_1_1";

    public static final String HERO_IDLE_1_2 = "hero_idle_1_2";

    public static final String HERO_IDLE_1_3 = "hero_idle_1_3";

    /**
     * The second idle base and its four frames, indexed 0 to 3.
     */
    public static final String HERO_IDLE_2 = "hero_idle_2";

    public static final String HERO_IDLE_2_0 = "hero_idle_2_0";

    public static final String HERO_IDLE_2_1 = "hero_idle_2_1";

    public static final String HERO_IDLE_2_2 = "hero_idle_2_2";

    public static final String HERO_IDLE_2_3 = "hero_idle_2_3";

    /**
     * The third idle base and its four frames.
     */
    public static final String HERO_IDLE_3 = "hero_idle_3";

    public static final String HERO_IDLE_3_0 = "hero_idle_3_0";

    public static final String HERO_IDLE_3_1 = "hero_idle_3_1";

    public static final String HERO_IDLE_3_2 = "hero_idle_3_2";

    public static final String HERO_IDLE_3_3 = "hero_idle_3_3";

    /**
     * The fourth idle base and its four frames.
     */
    public static final String HERO_IDLE_4 = "hero_idle_4";

    public static final String HERO_IDLE_4_0 = "hero_idle_4_0";

    public static final String HERO_IDLE_4_1 = "hero_idle_4_1";

    public static final String HERO_IDLE_4_2 = "hero_idle_4_2";

    public static final String HERO_IDLE_4_3 = "hero_idle_4_3";

    /**
     * The fifth idle base and its four frames.
     */
    public static final String HERO_IDLE_5 = "hero_idle_5";

    public static final String HERO_IDLE_5_0 = "hero_idle_5_0";

    public static final String HERO_IDLE_5_1 = "hero_idle_5_1";

    public static final String HERO_IDLE_5_2 = "hero_idle_5_2";

    public static final String HERO_IDLE_5_3 = "hero_idle_5_3";

    /**
     * Five attack bases, numbered 1 to 5, each with frames indexed 0 to 3, laid out like the idle
     * groups above.
     */
    public static final String HERO_ATTACK_1 = "hero_attack_1";

    public static final String HERO_ATTACK_1_0 = "hero_attack_1_0";

    public static final String HERO_ATTACK_1_1 = "hero_attack_1_1";

    public static final String HERO_ATTACK_1_2 = "hero_attack_1_2";

    public static final String HERO_ATTACK_1_3 = "hero_attack_1_3";

    /**
     * The second attack base and its four frames.
     */
    public static final String HERO_ATTACK_2 = "hero_attack_2";

    public static final String HERO_ATTACK_2_0 = "hero_attack_2_0";

    public static final String HERO_ATTACK_2_1 = "hero_attack_2_1";

    public static final String HERO_ATTACK_2_2 = "hero_attack_2_2";

    public static final String HERO_ATTACK_2_3 = "hero_attack_2_3";

    /**
     * The third attack base and its four frames.
     */
    public static final String HERO_ATTACK_3 = "hero_attack_3";

    public static final String HERO_ATTACK_3_0 = "hero_attack_3_0";

    public static final String HERO_ATTACK_3_1 = "hero_attack_3_1";

    public static final String HERO_ATTACK_3_2 = "hero_attack_3_2";

    public static final String HERO_ATTACK_3_3 = "hero_attack_3_3";

    /**
     * The fourth attack base and its four frames.
     */
    public static final String HERO_ATTACK_4 = "hero_attack_4";

    public static final String HERO_ATTACK_4_0 = "hero_attack_4_0";

    public static final String HERO_ATTACK_4_1 = "hero_attack_4_1";

    public static final String HERO_ATTACK_4_2 = "hero_attack_4_2";

    public static final String HERO_ATTACK_4_3 = "hero_attack_4_3";

    /**
     * The fifth attack base and its four frames.
     */
    public static final String HERO_ATTACK_5 = "hero_attack_5";

    public static final String HERO_ATTACK_5_0 = "hero_attack_5_0";

    public static final String HERO_ATTACK_5_1 = "hero_attack_5_1";

    public static final String HERO_ATTACK_5_2 = "hero_attack_5_2";

    public static final String HERO_ATTACK_5_3 = "hero_attack_5_3";

    /**
     * The base and a single frame, index 0.
     */
    public static final String HERO_VICTORY = "hero_victory";

    public static final String HERO_VICTORY_0 = "hero_victory_0";

    /**
     * Nineteen icon keys, one per gun, each "gun_icon_" plus a gun word. The gun word does not
     * always match the GUN_ frame families: "gun_icon_barrel" pairs with "gun_double_barrel", and
     * "gun_icon_electricgun" with "gun_electric_gun".
     */
    public static final String GUN_ICON_M249 = "gun_icon_m249";

    public static final String GUN_ICON_UZI = "gun_icon_uzi";

    public static final String GUN_ICON_MP5 = "gun_icon_mp5";

    public static final String GUN_ICON_SILVER_M82A1 = "gun_icon_silver_m82a1";

    public static final String GUN_ICON_AK = "gun_icon_ak";

    public static final String GUN_ICON_DE = "gun_icon_de";

    public static final String GUN_ICON_UMP = "gun_icon_ump";

    public static final String GUN_ICON_GATLING = "gun_icon_gatling";

    /**
     * Here the value holds "barrel", while the frame family and the title key use "double_barrel".
     */
    public static final String GUN_ICON_BARREL = "gun_icon_barrel";

    /**
     * "electricgun" is one word here but "electric_gun" in GUN_ELECTRIC_GUN, so the icon key
     * cannot be built from the frame key by inserting "icon_".
     */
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

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String GUN_GOLDEN_AK = "gun_golden_ak";

    public static final String GUN_GOLDEN_AK_0 = "gun_golden_ak_0";

    public static final String GUN_GOLDEN_AK_1 = "gun_golden_ak_1";

    public static final String GUN_GOLDEN_AK_2 = "gun_golden_ak_2";

    /**
     * Nineteen title keys. Their gun words do not always match the icon keys: "golden_gatling"
     * here against "goldengatling" in GUN_ICON_GOLDENGATLING, and "lasergun" here against
     * "electricgun" there.
     */
    public static final String GUN_TITLE_GOLDEN_AK = "gun_title_golden_ak";

    /**
     * Has "golden_gatling" with an underscore, while the icon, frame and bullet keys use
     * "goldengatling".
     */
    public static final String GUN_TITLE_GOLDEN_GATLING = "gun_title_golden_gatling";

    public static final String GUN_TITLE_SILVER_M82A1 = "gun_title_silver_m82a1";

    public static final String GUN_TITLE_GOLDEN_RPG = "gun_title_golden_rpg";

    public static final String GUN_TITLE_AK = "gun_title_ak";

    public static final String GUN_TITLE_DE = "gun_title_de";

    public static final String GUN_TITLE_UMP = "gun_title_ump";

    public static final String GUN_TITLE_GATLING = "gun_title_gatling";

    /**
     * Uses "double_barrel", matching GUN_DOUBLE_BARREL but not the icon key "gun_icon_barrel".
     */
    public static final String GUN_TITLE_DOUBLE_BARREL = "gun_title_double_barrel";

    public static final String GUN_TITLE_LASERGUN = "gun_title_lasergun";

    public static final String GUN_TITLE_M249 = "gun_title_m249";

    public static final String GUN_TITLE_UZI = "gun_title_uzi";

    public static final String GUN_TITLE_MP5 = "gun_title_mp5";

    /**
     * The value ends in a capital "P", "gun_title_m870P", unlike "gun_icon_m870p" and "gun_m870p".
     * A case-sensitive lookup with "gun_title_m870p" does not match it, and lower-casing the field
     * name does not give it.
     */
    public static final String GUN_TITLE_M870P = "gun_title_m870P";

    public static final String GUN_TITLE_M32 = "gun_title_m32";

    public static final String GUN_TITLE_M202A1 = "gun_title_m202a1";

    public static final String GUN_TITLE_M4 = "gun_title_m4";

    public static final String GUN_TITLE_95M = "gun_title_95m";

    public static final String GUN_TITLE_RPG = "gun_title_rpg";

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String GUN_AK = "gun_ak";

    public static final String GUN_AK_0 = "gun_ak_0";

    public static final String GUN_AK_1 = "gun_ak_1";

    public static final String GUN_AK_2 = "gun_ak_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_DE = "gun_de";

    public static final String GUN_DE_0 = "gun_de_0";

    public static final String GUN_DE_1 = "gun_de_1";

    public static final String GUN_DE_2 = "gun_de_2";

    public static final String GUN_DE_3 = "gun_de_3";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_UMP = "gun_ump";

    public static final String GUN_UMP_0 = "gun_ump_0";

    public static final String GUN_UMP_1 = "gun_ump_1";

    public static final String GUN_UMP_2 = "gun_ump_2";

    public static final String GUN_UMP_3 = "gun_ump_3";

    /**
     * The base and five frames, indexed 0 to 4.
     */
    public static final String GUN_GATLING = "gun_gatling";

    public static final String GUN_GATLING_0 = "gun_gatling_0";

    public static final String GUN_GATLING_1 = "gun_gatling_1";

    public static final String GUN_GATLING_2 = "gun_gatling_2";

    public static final String GUN_GATLING_3 = "gun_gatling_3";

    public static final String GUN_GATLING_4 = "gun_gatling_4";

    /**
     * The base and three frames, indexed 0 to 2; here "electric_gun" has an underscore.
     */
    public static final String GUN_ELECTRIC_GUN = "gun_electric_gun";

    public static final String GUN_ELECTRIC_GUN_0 = "gun_electric_gun_0";

    public static final String GUN_ELECTRIC_GUN_1 = "gun_electric_gun_1";

    public static final String GUN_ELECTRIC_GUN_2 = "gun_electric_gun_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_DOUBLE_BARREL = "gun_double_barrel";

    public static final String GUN_DOUBLE_BARREL_0 = "gun_double_barrel_0";

    public static final String GUN_DOUBLE_BARREL_1 = "gun_double_barrel_1";

    public static final String GUN_DOUBLE_BARREL_2 = "gun_double_barrel_2";

    public static final String GUN_DOUBLE_BARREL_3 = "gun_double_barrel_3";

    /**
     * The base and three frames, indexed 0 to 2; the value here is all lower case.
     */
    public static final String GUN_M870P = "gun_m870p";

    public static final String GUN_M870P_0 = "gun_m870p_0";

    public static final String GUN_M870P_1 = "gun_m870p_1";

    public static final String GUN_M870P_2 = "gun_m870p_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_M32 = "gun_m32";

    public static final String GUN_M32_0 = "gun_m32_0";

    public static final String GUN_M32_1 = "gun_m32_1";

    public static final String GUN_M32_2 = "gun_m32_2";

    public static final String GUN_M32_3 = "gun_m32_3";

    /**
     * The base and three frames, indexed 0 to 2. "m82a1" holds digits inside the base, so the
     * index is only the part after the last underscore, as in "gun_silver_m82a1_2".
     */
    public static final String GUN_SILVER_M82A1 = "gun_silver_m82a1";

    public static final String GUN_SILVER_M82A1_0 = "gun_silver_m82a1_0";

    public static final String GUN_SILVER_M82A1_1 = "gun_silver_m82a1_1";

    public static final String GUN_SILVER_M82A1_2 = "gun_silver_m82a1_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_GOLDENBAZOOKA = "gun_goldenbazooka";

    public static final String GUN_GOLDENBAZOOKA_0 = "gun_goldenbazooka_0";

    public static final String GUN_GOLDENBAZOOKA_1 = "gun_goldenbazooka_1";

    public static final String GUN_GOLDENBAZOOKA_2 = "gun_goldenbazooka_2";

    public static final String GUN_GOLDENBAZOOKA_3 = "gun_goldenbazooka_3";

    /**
     * The base and five frames, indexed 0 to 4.
     */
    public static final String GUN_GOLDENGATLING = "gun_goldengatling";

    public static final String GUN_GOLDENGATLING_0 = "gun_goldengatling_0";

    public static final String GUN_GOLDENGATLING_1 = "gun_goldengatling_1";

    public static final String GUN_GOLDENGATLING_2 = "gun_goldengatling_2";

    public static final String GUN_GOLDENGATLING_3 = "gun_goldengatling_3";

    public static final String GUN_GOLDENGATLING_4 = "gun_goldengatling_4";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_M202A1 = "gun_m202a1";

    public static final String GUN_M202A1_0 = "gun_m202a1_0";

    public static final String GUN_M202A1_1 = "gun_m202a1_1";

    public static final String GUN_M202A1_2 = "gun_m202a1_2";

    public static final String GUN_M202A1_3 = "gun_m202a1_3";

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String GUN_M4 = "gun_m4";

    public static final String GUN_M4_0 = "gun_m4_0";

    public static final String GUN_M4_1 = "gun_m4_1";

    public static final String GUN_M4_2 = "gun_m4_2";

    /**
     * The base and three frames, indexed 0 to 2; "95m" follows "gun_" directly.
     */
    public static final String GUN_95M = "gun_95m";

    public static final String GUN_95M_0 = "gun_95m_0";

    public static final String GUN_95M_1 = "gun_95m_1";

    public static final String GUN_95M_2 = "gun_95m_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_RPG = "gun_rpg";

    public static final String GUN_RPG_0 = "gun_rpg_0";

    public static final String GUN_RPG_1 = "gun_rpg_1";

    public static final String GUN_RPG_2 = "gun_rpg_2";

    public static final String GUN_RPG_3 = "gun_rpg_3";

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String GUN_MP5 = "gun_mp5";

    public static final String GUN_MP5_0 = "gun_mp5_0";

    public static final String GUN_MP5_1 = "gun_mp5_1";

    public static final String GUN_MP5_2 = "gun_mp5_2";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_UZI = "gun_uzi";

    public static final String GUN_UZI_0 = "gun_uzi_0";

    public static final String GUN_UZI_1 = "gun_uzi_1";

    public static final String GUN_UZI_2 = "gun_uzi_2";

    public static final String GUN_UZI_3 = "gun_uzi_3";

    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String GUN_M249 = "gun_m249";

    public static final String GUN_M249_0 = "gun_m249_0";

    public static final String GUN_M249_1 = "gun_m249_1";

    public static final String GUN_M249_2 = "gun_m249_2";

    public static final String GUN_M249_3 = "gun_m249_3";

    /**
     * The base and nine frames, indexed 0 to 8.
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

    /**
     * The base and nine frames, indexed 0 to 8, matching the front walk family.
     */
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

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String FAT_ZOMBIE_ATTACK_FRONT = "fat_zombie_attack_front";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_0 = "fat_zombie_attack_front_0";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_1 = "fat_zombie_attack_front_1";

    public static final String FAT_ZOMBIE_ATTACK_FRONT_2 = "fat_zombie_attack_front_2";

    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String FAT_ZOMBIE_ATTACK_SIDE = "fat_zombie_attack_side";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_0 = "fat_zombie_attack_side_0";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_1 = "fat_zombie_attack_side_1";

    public static final String FAT_ZOMBIE_ATTACK_SIDE_2 = "fat_zombie_attack_side_2";

    /**
     * The base and seven frames, indexed 0 to 6. The "6" after "europe_zombie_" belongs to the
     * base, and the frame index follows "walk_side_".
     */
    public static final String EUROPE_ZOMBIE_6_WALK_SIDE = "europe_zombie_6_walk_side";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_0 = "europe_zombie_6_walk_side_0";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_1 = "europe_zombie_6_walk_side_1";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_2 = "europe_zombie_6_walk_side_2";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_3 = "europe_zombie_6_walk_side_3";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_4 = "europe_zombie_6_walk_side_4";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_5 = "europe_zombie_6_walk_side_5";

    public static final String EUROPE_ZOMBIE_6_WALK_SIDE_6 = "europe_zombie_6_walk_side_6";

    /**
     * The base and eight frames, indexed 0 to 7.
     */
    public static final String FAT_ZOMBIE_DEAD = "fat_zombie_dead";

    public static final String FAT_ZOMBIE_DEAD_0 = "fat_zombie_dead_0";

    public static final String FAT_ZOMBIE_DEAD_1 = "fat_zombie_dead_1";

    public static final String FAT_ZOMBIE_DEAD_2 = "fat_zombie_dead_2";

    public static final String FAT_ZOMBIE_DEAD_3 = "fat_zombie_dead_3";

    public static final String FAT_ZOMBIE_DEAD_4 = "fat_zombie_dead_4";

    public static final String FAT_ZOMBIE_DEAD_5 = "fat_zombie_dead_5";

    public static final String FAT_ZOMBIE_DEAD_6 = "fat_zombie_dead_6";

    public static final String FAT_ZOMBIE_DEAD_7 = "fat_zombie_dead_7";

    /**
     * A single key; its value starts with "ice", the value of ICE, so a prefix test on "ice" also
     * returns it.
     */
    public static final String ICE_CIRCLE = "ice_circle";

    /**
     * The base and ten frames, indexed 0 to 9. "guard_gold_big_3" begins with "guard_gold_", so a
     * prefix test meant for the GUARD_GOLD frames also returns these.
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

    /**
     * The base and nine frames, indexed 0 to 8. The big family above has one more frame, so the
     * two cannot share an index range.
     */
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

    /**
     * A single key with no frames.
     */
    public static final String GUARD_LIGHT = "guard_light";

    /**
     * The value is spelled "spped" as in the field name; a key written "speed" is a different
     * string.
     */
    public static final String GUARD_SHOOT_SPPED_UP = "guard_shoot_spped_up";

    /**
     * A single key under "gift_", not "guard_", despite sitting among the guard keys.
     */
    public static final String GIFT_BOX_FRAME = "gift_box_frame";

    public static final String GUARD_EFFECT_FREEZING = "guard_effect_freezing";

    /**
     * The base and four frames, indexed 0 to 3. "ice" is a prefix of "ice_circle" and "iceblock",
     * so only exact matching separates these frames from those keys.
     */
    public static final String ICE = "ice";

    public static final String ICE_0 = "ice_0";

    public static final String ICE_1 = "ice_1";

    public static final String ICE_2 = "ice_2";

    public static final String ICE_3 = "ice_3";

    /**
     * The base and five frames, indexed 0 to 4, with "electricgun" written as one word.
     */
    public static final String FIRE_ELECTRICGUN = "fire_electricgun";

    public static final String FIRE_ELECTRICGUN_0 = "fire_electricgun_0";

    public static final String FIRE_ELECTRICGUN_1 = "fire_electricgun_1";

    public static final String FIRE_ELECTRICGUN_2 = "fire_electricgun_2";

    public static final String FIRE_ELECTRICGUN_3 = "fire_electricgun_3";

    public static final String FIRE_ELECTRICGUN_4 = "fire_electricgun_4";

    /**
     * A single key with no underscore, so "iceblock" does not start with "ice_".
     */
    public static final String ICEBLOCK = "iceblock";

    /**
     * The base and two frames, indexed 0 and 1; the fire families that follow use the same
     * two-frame layout.
     */
    public static final String FIRE_COMMON = "fire_common";

    public static final String FIRE_COMMON_0 = "fire_common_0";

    public static final String FIRE_COMMON_1 = "fire_common_1";

    public static final String FIRE_M82A1 = "fire_m82a1";

    public static final String FIRE_M82A1_0 = "fire_m82a1_0";

    public static final String FIRE_M82A1_1 = "fire_m82a1_1";

    public static final String FIRE_GATLING = "fire_gatling";

    public static final String FIRE_GATLING_0 = "fire_gatling_0";

    public static final String FIRE_GATLING_1 = "fire_gatling_1";

    /**
     * The value says "barreled", while the gun frame keys say "double_barrel", so the two cannot
     * be derived from each other by a shared gun word.
     */
    public static final String FIRE_BARRELED = "fire_barreled";

    public static final String FIRE_BARRELED_0 = "fire_barreled_0";

    public static final String FIRE_BARRELED_1 = "fire_barreled_1";

    /**
     * The value "GunRoom" is mixed case and not the lower-cased field name; a lookup with
     * "gunroom" does not match.
     */
    public static final String GUNROOM = "GunRoom";

    /**
     * Forms a pair with JAPAN_BLUE, which is declared much further down, after the JSON keys.
     */
    public static final String JAPAN = "japan";

    /**
     * These values are camel case, such as "friendInforBg", so lower-casing the field name gives
     * "friendinforbg", a different string.
     */
    public static final String FRIENDINFORBG = "friendInforBg";

    public static final String FRIENDINFORTITLE = "friendInforTitle";

    public static final String FRIENDINFORSBG = "friendInforSbg";

    public static final String FRIENDINFORGRAD = "friendInforGrad";

    /**
     * Numbered 1 to 3 with no underscore before the digit: FRIENDINFORTITLE + "_" + 1 gives
     * "friendInforTitle_1", not "friendInforTitle1", so the base-plus-index rule does not apply
     * here.
     */
    public static final String FRIENDINFORTITLE1 = "friendInforTitle1";

    public static final String FRIENDINFORTITLE2 = "friendInforTitle2";

    public static final String FRIENDINFORTITLE3 = "friendInforTitle3";

    /**
     * The base and nine frames, indexed 0 to 8. "gurad" is spelled as in the field name, so a
     * prefix test on "guard_" does not return these keys.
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
     * A camel-case value, "firendsReward", spelled as in the field name; it must be matched
     * exactly, including case.
     */
    public static final String FIRENDSREWARD = "firendsReward";

    /**
     * A single key; "light_m249_bullet" shares only the "light_m249_" prefix with the fire keys.
     */
    public static final String LIGHT_M249_BULLET = "light_m249_bullet";
    /**
     * The value has doubled underscores, "light__m249__fire_2". LIGHT_M249_FIRE + "_" + 2 gives
     * "light_m249_fire_2", which is not this string.
     */
    public static final String LIGHT__M249__FIRE_2 = "light__m249__fire_2";
    /**
     * The base and two frames, indexed 0 and 1; index 2 built from this base matches no field.
     */
    public static final String LIGHT_M249_FIRE = "light_m249_fire";
    public static final String LIGHT_M249_FIRE_0 = "light_m249_fire_0";
    public static final String LIGHT_M249_FIRE_1 = "light_m249_fire_1";

    /**
     * A single key; "loading_bar" shares the "loading_" prefix with every loading key.
     */
    public static final String LOADING_BAR = "loading_bar";
    /**
     * The base and five frames, indexed 0 to 4.
     */
    public static final String LOADING_DOG = "loading_dog";
    public static final String LOADING_DOG_0 = "loading_dog_0";
    public static final String LOADING_DOG_1 = "loading_dog_1";
    public static final String LOADING_DOG_2 = "loading_dog_2";
    public static final String LOADING_DOG_3 = "loading_dog_3";
    public static final String LOADING_DOG_4 = "loading_dog_4";
    public static final String LOADING_FRAME = "loading_frame";
    /**
     * The base and five frames, indexed 0 to 4, the same size as the dog family.
     */
    public static final String LOADING_GLOW = "loading_glow";
    public static final String LOADING_GLOW_0 = "loading_glow_0";
    public static final String LOADING_GLOW_1 = "loading_glow_1";
    public static final String LOADING_GLOW_2 = "loading_glow_2";
    public static final String LOADING_GLOW_3 = "loading_glow_3";
    public static final String LOADING_GLOW_4 = "loading_glow_4";
    public static final String LOADING_PROGRESS = "loading_progress";
    public static final String LOADING_TEXT = "loading_text";

    /**
     * A single key and then a fire base with two frames, indexed 0 and 1.
     */
    public static final String MACHINE_BULLET = "machine_bullet";
    public static final String MACHINE_FIRE = "machine_fire";
    public static final String MACHINE_FIRE_0 = "machine_fire_0";
    public static final String MACHINE_FIRE_1 = "machine_fire_1";

    /**
     * Map keys numbered from 1: five for "egypt". JSON_MAPS_EGYPT_1 holds "maps_egypt_1.json" with
     * "maps", so adding ".json" to "map_egypt_1" does not give the file key.
     */
    public static final String MAP_EGYPT_1 = "map_egypt_1";
    public static final String MAP_EGYPT_2 = "map_egypt_2";
    public static final String MAP_EGYPT_3 = "map_egypt_3";
    public static final String MAP_EGYPT_4 = "map_egypt_4";
    public static final String MAP_EGYPT_5 = "map_egypt_5";
    /**
     * Seven keys for "europe", numbered 1 to 7.
     */
    public static final String MAP_EUROPE_1 = "map_europe_1";
    public static final String MAP_EUROPE_2 = "map_europe_2";
    public static final String MAP_EUROPE_3 = "map_europe_3";
    public static final String MAP_EUROPE_4 = "map_europe_4";
    public static final String MAP_EUROPE_5 = "map_europe_5";
    public static final String MAP_EUROPE_6 = "map_europe_6";
    public static final String MAP_EUROPE_7 = "map_europe_7";
    /**
     * Seven keys for "us", numbered 1 to 7.
     */
    public static final String MAP_US_1 = "map_us_1";
    public static final String MAP_US_2 = "map_us_2";
    public static final String MAP_US_3 = "map_us_3";
    public static final String MAP_US_4 = "map_us_4";
    public static final String MAP_US_5 = "map_us_5";
    public static final String MAP_US_6 = "map_us_6";
    public static final String MAP_US_7 = "map_us_7";

    /**
     * Each value holds a map number and then an "m" number. They are in text order, so map10 to
     * map15 come before map1: after "mask_map1" the character '0' sorts before '_'. Not every m
     * number appears for every map.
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
    /**
     * Single-digit maps start here, after the two-digit ones, as text order puts them.
     */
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
     * Four keys in text order, so "medal_100" comes before "medal_40". The numbers are just part
     * of each name.
     */
    public static final String MEDAL_100 = "medal_100";
    public static final String MEDAL_40 = "medal_40";
    public static final String MEDAL_50 = "medal_50";
    public static final String MEDAL_70 = "medal_70";

    /**
     * A single key with no frames.
     */
    public static final String MISS = "miss";

    /**
     * Three missile bases, each with two frames indexed 0 and 1. The gun words "m202a1", "m32" and
     * "rpg" match those in the GUN_ keys.
     */
    public static final String MISSILE_M202A1 = "missile_m202a1";
    public static final String MISSILE_M202A1_0 = "missile_m202a1_0";
    public static final String MISSILE_M202A1_1 = "missile_m202a1_1";
    public static final String MISSILE_M32 = "missile_m32";
    public static final String MISSILE_M32_0 = "missile_m32_0";
    public static final String MISSILE_M32_1 = "missile_m32_1";
    public static final String MISSILE_RPG = "missile_rpg";
    public static final String MISSILE_RPG_0 = "missile_rpg_0";
    public static final String MISSILE_RPG_1 = "missile_rpg_1";

    /**
     * "newrole_info" is a prefix of both "newrole_info_1" and "newrole_infoname_1", so a prefix
     * test on NEWROLE_INFO returns both five-key groups numbered 1 to 5.
     */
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
    /**
     * The second key adds "1" with no underscore, so NEWROLE_LOCKED + "_" + 1 does not give its
     * value.
     */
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
     * Five single keys, numbered 101 to 105, with no frames.
     */
    public static final String NEW_BULLET_101 = "new_bullet_101";
    public static final String NEW_BULLET_102 = "new_bullet_102";
    public static final String NEW_BULLET_103 = "new_bullet_103";
    public static final String NEW_BULLET_104 = "new_bullet_104";
    public static final String NEW_BULLET_105 = "new_bullet_105";
    /**
     * Five bases numbered 201 to 205, each with ten frames indexed 0 to 9. NEW_BULLET_203 + "_" +
     * 7 gives "new_bullet_203_7".
     */
    public static final String NEW_BULLET_201 = "new_bullet_201";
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
    /**
     * Five single keys numbered 301 to 305; only 305 has frames, indexed 0 to 2.
     */
    public static final String NEW_BULLET_301 = "new_bullet_301";
    public static final String NEW_BULLET_302 = "new_bullet_302";
    public static final String NEW_BULLET_303 = "new_bullet_303";
    public static final String NEW_BULLET_304 = "new_bullet_304";
    public static final String NEW_BULLET_305 = "new_bullet_305";
    public static final String NEW_BULLET_305_0 = "new_bullet_305_0";
    public static final String NEW_BULLET_305_1 = "new_bullet_305_1";
    public static final String NEW_BULLET_305_2 = "new_bullet_305_2";
    /**
     * Four single keys numbered 401 to 404, with no frames.
     */
    public static final String NEW_BULLET_401 = "new_bullet_401";
    public static final String NEW_BULLET_402 = "new_bullet_402";
    public static final String NEW_BULLET_403 = "new_bullet_403";
    public static final String NEW_BULLET_404 = "new_bullet_404";

    /**
     * File names: the value drops the "JSON_" of the field name and adds ".json". JSON_BOSS0 holds
     * "boss0.json", while BOSS0_BODY holds "boss0_body" with no extension.
     */
    public static final String JSON_BATTLE_EVENT_UI = "battle_event_ui.json";
    public static final String JSON_BOSS0 = "boss0.json";
    public static final String JSON_BOSS1 = "boss1.json";
    public static final String JSON_BOSS2 = "boss2.json";
    public static final String JSON_BOSS_SMOKE = "boss_smoke.json";
    /**
     * Two guard files numbered 1 and 2 after an underscore.
     */
    public static final String JSON_GUARD_1 = "guard_1.json";
    public static final String JSON_GUARD_2 = "guard_2.json";
    public static final String JSON_GUNHOME = "gunhome.json";
    public static final String JSON_GUNS = "guns.json";
    public static final String JSON_GUNS_CNJP = "guns_cnjp.json";
    public static final String JSON_ICESKILL = "iceskill.json";
    /**
     * Map files use "maps" where the MAP_ image keys use "map": egypt 1 to 5, europe 1 to 7 and us
     * 1 to 7.
     */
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
    /**
     * Single data-file keys, each lower case with the ".json" extension.
     */
    public static final String JSON_MASKS = "masks.json";
    public static final String JSON_NEW_ZOMBIE_ONE = "new_zombie_one.json";
    public static final String JSON_NEW_ZOMBIE_TWO = "new_zombie_two.json";
    public static final String JSON_SHOTGUN = "shotgun.json";
    /**
     * "task_map_europe" is followed by "task_map_europe2" to "task_map_europe4" with no underscore
     * before the digit, and the test files follow the same pattern.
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
    /**
     * Data-file keys under "wx_". Each value is the rest of the field name, lower-cased, plus
     * ".json", and some spellings such as "battelend" and "effct" follow the field names.
     */
    public static final String JSON_WX_ADD_GOLD = "wx_add_gold.json";
    public static final String JSON_WX_ADVERT = "wx_advert.json";
    public static final String JSON_WX_AIDBOX = "wx_aidbox.json";
    public static final String JSON_WX_BANK = "wx_bank.json";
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
    /**
     * Zombie data files; each value is lower case and ends in ".json".
     */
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
     * These values carry no ".json" even though they follow the file keys; JAPAN_BLUE pairs with
     * JAPAN.
     */
    public static final String JAPAN_BLUE = "japan_blue";
    /**
     * A single key, "level", with no prefix.
     */
    public static final String LEVEL = "level";


    /**
     * Each constant's value is its own name in lower case. Callers look things up by the string value,
     * so a rename must change both the name and the value together. These are compile-time String
     * constants, so Java inlines them into every class that reads them. Changing a value without
     * recompiling those classes leaves them holding the old string.
     */
	// advance
	public static final String WX_ADVANCE_GRAY_SHOTGUN_1_1 = "wx_advance_gray_shotgun_1_1";
	/**
	 * Sixteen keys: two indices after "shotgun_", each from 1 to 4, with no index 0. The first
	 * index is grouped, so all four "_1_" keys come before "_2_1".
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
	 * Sixteen keys with the same two-index layout, each index 1 to 4, under
	 * "wx_advance_gray_snipe_".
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
	 * Sixteen keys under "wx_advance_m4_", two indices from 1 to 4.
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
	 * Sixteen keys under "wx_advance_missile_", two indices from 1 to 4.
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
	/**
	 * Sixteen keys under "wx_advance_shotgun_". The gray keys put "gray_" between "advance_" and
	 * "shotgun", so "wx_advance_shotgun" is not a prefix of them, though "wx_advance_" prefixes
	 * both.
	 */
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
	/**
	 * Sixteen keys under "wx_advance_snipe_", two indices from 1 to 4.
	 */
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
     * Single keys under "wx_aidbox_"; the box keys differ only in their last word, such as
     * "boxlock" and "boxopened".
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
     * A single key with no group prefix beyond "wx_".
     */
    public static final String WX_BACK_BUTTON = "wx_back_button";

    //bank
    public static final String WX_BANK_BG_GIRL = "wx_bank_bg_girl";
    /**
     * "wx_bank_diamond" is a prefix of the diamond frames, the charge keys and
     * "wx_bank_diamond_tuijian", so a prefix test on it returns all of them.
     */
    public static final String WX_BANK_DIAMOND = "wx_bank_diamond";
    /**
     * Six keys numbered 1 to 6 with no base and no index 0.
     */
    public static final String WX_BANK_COINS_1 = "wx_bank_coins_1";
    public static final String WX_BANK_COINS_2 = "wx_bank_coins_2";
    public static final String WX_BANK_COINS_3 = "wx_bank_coins_3";
    public static final String WX_BANK_COINS_4 = "wx_bank_coins_4";
    public static final String WX_BANK_COINS_5 = "wx_bank_coins_5";
    public static final String WX_BANK_COINS_6 = "wx_bank_coins_6";
    
    /**
     * Seven keys indexed 0 to 6, built from base WX_BANK_DIAMOND: "wx_bank_diamond" + "_" + 6
     * gives "wx_bank_diamond_6".
     */
    public static final String WX_BANK_DIAMOND_0 = "wx_bank_diamond_0";
    public static final String WX_BANK_DIAMOND_1 = "wx_bank_diamond_1";
    public static final String WX_BANK_DIAMOND_2 = "wx_bank_diamond_2";
    public static final String WX_BANK_DIAMOND_3 = "wx_bank_diamond_3";
    public static final String WX_BANK_DIAMOND_4 = "wx_bank_diamond_4";
    public static final String WX_BANK_DIAMOND_5 = "wx_bank_diamond_5";
    public static final String WX_BANK_DIAMOND_6 = "wx_bank_diamond_6";
    
    /**
     * Numbered 1 to 5 with the digit right after "charge", so no underscore comes before the
     * number.
     */
    public static final String WX_BANK_DIAMOND_CHARGE1 = "wx_bank_diamond_charge1";
    public static final String WX_BANK_DIAMOND_CHARGE2 = "wx_bank_diamond_charge2";
    public static final String WX_BANK_DIAMOND_CHARGE3 = "wx_bank_diamond_charge3";
    public static final String WX_BANK_DIAMOND_CHARGE4 = "wx_bank_diamond_charge4";
    public static final String WX_BANK_DIAMOND_CHARGE5 = "wx_bank_diamond_charge5";
    
    /**
     * A single key whose value also starts with "wx_bank_diamond_".
     */
    public static final String WX_BANK_DIAMOND_TUIJIAN = "wx_bank_diamond_tuijian";
    
    /**
     * The second key adds "_diamond" to the first, so "wx_bank_item_bg" is its prefix.
     */
    public static final String WX_BANK_ITEM_BG = "wx_bank_item_bg";
    public static final String WX_BANK_ITEM_BG_DIAMOND = "wx_bank_item_bg_diamond";
    
    /**
     * Six keys numbered 1 to 6, like the coin keys.
     */
    public static final String WX_BANK_LIFE_1 = "wx_bank_life_1";
    public static final String WX_BANK_LIFE_2 = "wx_bank_life_2";
    public static final String WX_BANK_LIFE_3 = "wx_bank_life_3";
    public static final String WX_BANK_LIFE_4 = "wx_bank_life_4";
    public static final String WX_BANK_LIFE_5 = "wx_bank_life_5";
    public static final String WX_BANK_LIFE_6 = "wx_bank_life_6";
    
    public static final String WX_BANK_MONEY_ICON = "wx_bank_money_icon";
    /**
     * The base and ten keys indexed 0 to 9. Appending "_" and Integer.toString(d) for d from 0 to
     * 9 spells one of them, while d = 10 gives "wx_bank_num_10", which matches none of these
     * fields.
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
    
    /**
     * Single keys under "wx_bank_" with no numbered partners.
     */
    public static final String WX_BANK_PRICE_BOTTOM = "wx_bank_price_bottom";
    
    public static final String WX_BANK_X = "wx_bank_x";
	
    //battleend
    public static final String WX_BATTELEND_WIN_TITLE = "wx_battelend_win_title";
    /**
     * These values are spelled "battelend" to match the field names; a key written "battleend"
     * matches none of them.
     */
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
    /**
     * The base and ten keys indexed 0 to 9 under "wx_battelnum", which is spelled differently from
     * the "wx_battle_" keys below.
     */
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
     * "wx_battle_progress" prefixes the left, middle, right, bottom and light keys, and each of
     * these differs only in its last word.
     */
    public static final String WX_BATTLE_PROGRESS_LEFT = "wx_battle_progress_left";
    public static final String WX_BATTLE_PROGRESS_MIDDLE = "wx_battle_progress_middle";
    public static final String WX_BATTLE_PROGRESS_RIGHT = "wx_battle_progress_right";
    public static final String WX_BATTLE_PROGRESS_BOTTOM = "wx_battle_progress_bottom";
    public static final String WX_BATTLE_PROGRESS_LIGHT = "wx_battle_progress_light";
    /**
     * The base and four frames, indexed 0 to 3. They also start with "wx_battle_progress_", so a
     * prefix test on the progress base returns them.
     */
    public static final String WX_BATTLE_PROGRESS_LIGHT_0 = "wx_battle_progress_light_0";
    public static final String WX_BATTLE_PROGRESS_LIGHT_1 = "wx_battle_progress_light_1";
    public static final String WX_BATTLE_PROGRESS_LIGHT_2 = "wx_battle_progress_light_2";
    public static final String WX_BATTLE_PROGRESS_LIGHT_3 = "wx_battle_progress_light_3";
    public static final String WX_BATTLE_ROLE_ICON = "wx_battle_role_icon";
    /**
     * The base and four frames, indexed 0 to 3.
     */
    public static final String WX_BATTLE_ROLE_ICON_0 = "wx_battle_role_icon_0";
    public static final String WX_BATTLE_ROLE_ICON_1 = "wx_battle_role_icon_1";
    public static final String WX_BATTLE_ROLE_ICON_2 = "wx_battle_role_icon_2";
    public static final String WX_BATTLE_ROLE_ICON_3 = "wx_battle_role_icon_3";
    public static final String WX_BATTLE_SCENE_COMPONENT = "wx_battle_scene_component";
    /**
     * The base and three frames, indexed 0 to 2.
     */
    public static final String WX_BATTLE_SCENE_COMPONENT_0 = "wx_battle_scene_component_0";
    public static final String WX_BATTLE_SCENE_COMPONENT_1 = "wx_battle_scene_component_1";
    public static final String WX_BATTLE_SCENE_COMPONENT_2 = "wx_battle_scene_component_2";
    /**
     * The base and twelve frames, indexed 0 to 11, in numeric order.
     */
    public static final String WX_BATTLE_ADD_GOLD = "wx_battle_add_gold";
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
    /**
     * Single battle keys; "grid_newh" has the grid_new value as its prefix.
     */
    public static final String WX_BATTLE_DOUBLE_KILL = "wx_battle_double_kill";
    public static final String WX_BATTLE_COMBO_NAME = "wx_battle_combo_name";
    public static final String WX_BATTLE_GRID_NEW = "wx_battle_grid_new";
    public static final String WX_BATTLE_GRID_NEWH = "wx_battle_grid_newh";
    public static final String WX_BATTLE_LEVEL_TITLE = "wx_battle_level_title";
    /**
     * The base and the same left, middle and right suffixes used by the progress keys.
     */
    public static final String WX_BATTLE_BLOOD = "wx_battle_blood";
    public static final String WX_BATTLE_BLOOD_LEFT = "wx_battle_blood_left";
    public static final String WX_BATTLE_BLOOD_MIDDLE = "wx_battle_blood_middle";
    public static final String WX_BATTLE_BLOOD_RIGHT = "wx_battle_blood_right";
    /**
     * The base and fourteen frames, indexed 0 to 13, in numeric order.
     */
    public static final String WX_BATTLE_ADD_SCORE = "wx_battle_add_score";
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
    /**
     * A single key with no frames.
     */
    public static final String WX_BATTLE_NEXT_TARGET = "wx_battle_next_target";

    /**
     * String constants that name the friend-rank, friend, friend-reward, gold,
     * gun animation, gun property and hero image and animation resources.
     */
	
	public static final String	WX_FRIEND_BG				= "wx_friend_bg";
	
	/**
	 * Friend-reward keys all begin "wx_friend_reward"; the bare WX_FRIEND_REWARD value is a prefix
	 * of every other value in this group.
	 */
	public static final String	WX_FRIEND_REWARD_BG			= "wx_friend_reward_bg";
	
	public static final String	WX_FRIEND_REWARD	= "wx_friend_reward";
	
	public static final String	WX_FRIEND_REWARD_LOCKED			= "wx_friend_reward_locked";
	
	public static final String	WX_FRIEND_REWARD_CLAIMED				= "wx_friend_reward_claimed";
	
	/** The WX_FRIEND_REWARD_DIAMOND. */
	public static final String	WX_FRIEND_REWARD_DIAMOND			= "wx_friend_reward_diamond";
	
	/**
	 * Single keys; the tab spacing in these declarations has no effect on the values.
	 */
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
	 * Ten keys with the digit 0 to 9 placed straight after "num", with no underscore, so
	 * "wx_friend_num" + 3 spells "wx_friend_num3".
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
	 * A single key; "wx_friend_top" is a prefix of "wx_friend_topL" and "wx_friend_topR" below.
	 */
	public static final String	WX_FRIEND_TOP							= "wx_friend_top";
	
	/**
	 * The bg keys put the digit straight after "bg": "wx_friend_bg" + 4 spells "wx_friend_bg4",
	 * and bg2 and bg3 follow the same pattern further down.
	 */
	public static final String	WX_FRIEND_BG4					= "wx_friend_bg4";
	
	/** The WX_FRIEND_SHOW_LVEL_BOTTOM_Y. */
	public static final String	WX_FRIEND_SHOW_LVEL_BOTTOM_Y	= "wx_friend_show_lvel_bottom_y";
	
	/** The WX_FRIEND_SHOW_LVEL_BOTTOM_B. */
	public static final String	WX_FRIEND_SHOW_LVEL_BOTTOM_B	= "wx_friend_show_lvel_bottom_b";
	
	public static final String	WX_FRIEND_TITLE						= "wx_friend_title";
	
	public static final String	WX_FRIEND_BG2						= "wx_friend_bg2";
	
	public static final String	WX_FRIEND_BG3							= "wx_friend_bg3";
	
	/**
	 * "sliver" is spelled as in the field name.
	 */
	public static final String	WX_FRIEND_SLIVER						= "wx_friend_sliver";
	
	/** The WX_FRIEND_TOPL. */
	public static final String	WX_FRIEND_TOPL							= "wx_friend_topL";
	
	/** The WX_FRIEND_TOPR. */
	public static final String	WX_FRIEND_TOPR							= "wx_friend_topR";
	
	/**
	 * A single key with no frames.
	 */
	public static final String	WX_FRIEND_NUMBER_BOTTOM						= "wx_friend_number_bottom";
	
	/** The WX_FRIENDS_TEXT. */
	public static final String	WX_FRIENDS_TEXT						= "wx_friends_text";
	
	/** The WX_FRIENDS_NUMBER_TITLE. */
	public static final String	WX_FRIENDS_NUMBER_TITLE				= "wx_friends_number_title";
	
	/**
	 * Single keys, each under "wx_" with no numbered partners.
	 */
	public static final String	WX_HASINVITED							= "wx_hasinvited";
	
	public static final String	WX_GIFT								= "wx_gift";
	
	public static final String	WX_FRIST_CHARGE_BACK				= "wx_frist_charge_back";
	
	/**
	 * The base for twenty-two keys indexed 0 to 21, declared in numeric order; WX_GOLD + "_" + 21
	 * gives "wx_gold_21".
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
	
	/**
	 * Two-digit indices continue here; comparing them as text would put "wx_gold_10" before
	 * "wx_gold_2".
	 */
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
	 * The only numbered key for this icon base, index 0.
	 */
	public static final String	WX_HERO_IMAGE_ICON_0						= "wx_hero_image_icon_0";
	
	/**
	 * Single keys with no numbered partners.
	 */
	public static final String	WX_HARDSTAGE						= "wx_hardstage";
	
	/** The WX_GAME_WEBSITE. */
	public static final String	WX_GAME_WEBSITE						= "wx_game_website";
	
	public static final String	WX_GETFRIENDS						= "wx_getfriends";
	
	/**
	 * These values hold camel-case "friendRank", such as "wx_friendRank_star", so lower-casing the
	 * field name gives "wx_friendrank_star", which does not match.
	 */
	public static final String	WX_FRIENDRANK_STAR					= "wx_friendRank_star";
	
	public static final String	WX_FRIENDRANK_UP_BG					= "wx_friendRank_up_bg";
	
	public static final String	WX_FRIENDRANK_UP_SIGN				= "wx_friendRank_up_sign";
	
	public static final String	WX_FRIENDRANK_UP_CONTEXT			= "wx_friendRank_up_context";
	
	public static final String	WX_FRIENDRANK_TELLIT				= "wx_friendRank_tellit";
	
	/**
	 * Five keys declared from 9 down to 5; "wx_friendRank_num_" + 7 spells "wx_friendRank_num_7".
	 */
	public static final String	WX_FRIENDRANK_NUM_9					= "wx_friendRank_num_9";
	
	public static final String	WX_FRIENDRANK_NUM_8					= "wx_friendRank_num_8";
	
	public static final String	WX_FRIENDRANK_NUM_7					= "wx_friendRank_num_7";
	
	public static final String	WX_FRIENDRANK_NUM_6					= "wx_friendRank_num_6";
	
	public static final String	WX_FRIENDRANK_NUM_5					= "wx_friendRank_num_5";
	
	/**
	 * The values hold camel-case "gunProperty" and must be matched with that case.
	 */
	public static final String	WX_GUNPROPERTY_POWER				= "wx_gunProperty_power";
	
	public static final String	WX_GUNPROPERTY_FIRINGRATE			= "wx_gunProperty_firingrate";
	
	public static final String	WX_GUNPROPERTY_COST					= "wx_gunProperty_cost";
	
	/**
	 * The base "wx_gunAnimation" and ten frames indexed 0 to 9, with a capital "A" in every value.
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
	 * Five idle bases, numbered 1 to 5, each with four frames indexed 0 to 3. "wx_hero_1_idle_2" +
	 * "_" + 3 gives "wx_hero_1_idle_2_3", and the "1" after "hero_" is part of every base.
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
	 * Five attack bases, numbered 1 to 5, each with four frames indexed 0 to 3, laid out like the
	 * idle groups.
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
	 * The base and five frames, indexed 0 to 4.
	 */
	public static final String	WX_HERO_1_LEG						= "wx_hero_1_leg";
	
	public static final String	WX_HERO_1_LEG_0						= "wx_hero_1_leg_0";
	
	public static final String	WX_HERO_1_LEG_1						= "wx_hero_1_leg_1";
	
	public static final String	WX_HERO_1_LEG_2						= "wx_hero_1_leg_2";
	
	public static final String	WX_HERO_1_LEG_3						= "wx_hero_1_leg_3";
	
	public static final String	WX_HERO_1_LEG_4						= "wx_hero_1_leg_4";
	
	/**
	 * Five attack bases with four frames each, under the "wx_hero_2_" prefix, mirroring the hero 1
	 * attack layout.
	 */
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
	 * Five idle bases, numbered 1 to 5, each with a single frame, index 0.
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
	 * Sits between WX_HERO_2_IDLE_5 and its frame. "wx_hero_2_idle_win" shares the
	 * "wx_hero_2_idle_" prefix with the numbered bases.
	 */
	public static final String	WX_HERO_2_IDLE_WIN					= "wx_hero_2_idle_win";
	
	public static final String	WX_HERO_2_IDLE_5_0					= "wx_hero_2_idle_5_0";
	
	/**
	 * The base and five frames, indexed 0 to 4.
	 */
	public static final String	WX_HERO_2_LEG						= "wx_hero_2_leg";
	
	public static final String	WX_HERO_2_LEG_0						= "wx_hero_2_leg_0";
	
	public static final String	WX_HERO_2_LEG_1						= "wx_hero_2_leg_1";
	
	public static final String	WX_HERO_2_LEG_2						= "wx_hero_2_leg_2";
	
	public static final String	WX_HERO_2_LEG_3						= "wx_hero_2_leg_3";
	
	public static final String	WX_HERO_2_LEG_4						= "wx_hero_2_leg_4";
	
	/**
	 * Five bases, numbered 1 to 5, each with frames 0 and 1. "wx_hero_man_" also prefixes the icon
	 * keys mixed in among them.
	 */
	public static final String	WX_HERO_MAN_1						= "wx_hero_man_1";
	
	public static final String	WX_HERO_MAN_1_0						= "wx_hero_man_1_0";
	
	public static final String	WX_HERO_MAN_1_1						= "wx_hero_man_1_1";
	
	/**
	 * An icon key whose value starts with "wx_hero_man_", like the frame keys around it; only
	 * exact matching tells them apart.
	 */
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
	 * Two "black" head keys and two plain head keys, each pair numbered 1 and 2.
	 */
	public static final String	WX_HERO_HEAD_MAN_BLACK_1			= "wx_hero_head_man_black_1";
	
	public static final String	WX_HERO_HEAD_MAN_BLACK_2			= "wx_hero_head_man_black_2";
	
	public static final String	WX_HERO_HEAD_MAN_1					= "wx_hero_head_man_1";
	
	public static final String	WX_HERO_HEAD_MAN_2					= "wx_hero_head_man_2";
	
	/**
	 * Three idle bases; the first two have a single frame, index 0.
	 */
	public static final String	WX_HERO_MAN_IDLE_1					= "wx_hero_man_idle_1";
	
	public static final String	WX_HERO_MAN_IDLE_1_0				= "wx_hero_man_idle_1_0";
	
	public static final String	WX_HERO_MAN_IDLE_2					= "wx_hero_man_idle_2";
	
	public static final String	WX_HERO_MAN_IDLE_2_0				= "wx_hero_man_idle_2_0";
	
	public static final String	WX_HERO_MAN_IDLE_3					= "wx_hero_man_idle_3";
	
	/**
	 * Three groups of three keys, head, icon and black head, each numbered 1 to 3.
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
	 * Five attack bases, numbered 1 to 5, each with frames 0 and 1.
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
	 * The base and five frames, indexed 0 to 4.
	 */
	public static final String	WX_HERO_GIRL_IDLE					= "wx_hero_girl_idle";
	
	public static final String	WX_HERO_GIRL_IDLE_0					= "wx_hero_girl_idle_0";
	
	public static final String	WX_HERO_GIRL_IDLE_1					= "wx_hero_girl_idle_1";
	
	public static final String	WX_HERO_GIRL_IDLE_2					= "wx_hero_girl_idle_2";
	
	public static final String	WX_HERO_GIRL_IDLE_3					= "wx_hero_girl_idle_3";
	
	public static final String	WX_HERO_GIRL_IDLE_4					= "wx_hero_girl_idle_4";
	
	/**
	 * The base and five frames, indexed 0 to 4.
	 */
	public static final String	WX_HERO_GIRL_LEG					= "wx_hero_girl_leg";
	
	public static final String	WX_HERO_GIRL_LEG_0					= "wx_hero_girl_leg_0";
	
	public static final String	WX_HERO_GIRL_LEG_1					= "wx_hero_girl_leg_1";
	
	public static final String	WX_HERO_GIRL_LEG_2					= "wx_hero_girl_leg_2";
	
	public static final String	WX_HERO_GIRL_LEG_3					= "wx_hero_girl_leg_3";
	
	public static final String	WX_HERO_GIRL_LEG_4					= "wx_hero_girl_leg_4";
	
	/**
	 * A single key with no frames.
	 */
	public static final String	WX_HERO_GIRL_WIN					= "wx_hero_girl_win";

    // String constants that name UI image and number assets.

	public static final String WX_NEWMENU_TOP = "wx_newmenu_top";
	/**
	 * Single menu keys; "wx_newmenu_" and "wx_newweaponmenu_" do not share a prefix beyond
	 * "wx_new".
	 */
	public static final String WX_NEWMENU_BOTTOM = "wx_newmenu_bottom";
	public static final String WX_NEWMENUROLE_FRAME = "wx_newmenurole_frame";
	public static final String WX_NEWWEAPONMENU_LEFT = "wx_newweaponmenu_left";
	public static final String WX_NEWMENU_ADD = "wx_newmenu_add";
	public static final String WX_NEWWEAPONMENU_RIGHT = "wx_newweaponmenu_right";
	/**
	 * Six button pairs; in each, the two values differ only in the last word, "up" or "down".
	 */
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
	/**
	 * A single key; "wx_newmainmenu" does not start with "wx_newmenu".
	 */
	public static final String WX_NEWMAINMENU_GB = "wx_newmainmenu_gb";
	
	/**
	 * Single icon keys; the gold pair differs only in the "_black" suffix.
	 */
	public static final String WX_NEWPOWER_ICON = "wx_newpower_icon";
	public static final String WX_NEWLIFE_ICON = "wx_newlife_icon";
	public static final String WX_NEWGOLD_ICON = "wx_newgold_icon";
	public static final String WX_NEWPENETRATE_ICON = "wx_newpenetrate_icon";
	public static final String WX_NEWGOLD_ICON_BLACK = "wx_newgold_icon_black";
	/**
	 * The value holds camel-case "shootInterval" and must be matched with that case.
	 */
	public static final String WX_NEWSHOOTINTERVAL_ICON = "wx_newshootInterval_icon";
	public static final String WX_NEWROLEMENU_BG = "wx_newrolemenu_bg";
	public static final String WX_NEWWEAPONMENU_BG = "wx_newweaponmenu_bg";
	
	/**
	 * Background and label keys under "wx_newtech_"; the label keys differ only in their last
	 * word.
	 */
	public static final String WX_NEWTECH_SMALL_BG = "wx_newtech_small_bg";
	public static final String WX_NEWTECH_BIG_BG = "wx_newtech_big_bg";
	public static final String WX_NEWTECH_LABEL_ATTACK = "wx_newtech_label_attack";
	public static final String WX_NEWTECH_LABEL_DEFENCE = "wx_newtech_label_defence";
	public static final String WX_NEWTECH_LABEL_SKILL = "wx_newtech_label_skill";
	/**
	 * Skill keys carry a two-digit suffix with no underscore. This pair, together with the seven
	 * further down, covers every pair of digits 1 to 3.
	 */
	public static final String WX_NEWTECH_SKILL11 = "wx_newtech_skill11";
	public static final String WX_NEWTECH_SKILL32 = "wx_newtech_skill32";
	
	/**
	 * The base and three frames, indexed 0 to 2.
	 */
	public static final String WX_NEWLOADING_ICON = "wx_newloading_icon";
	public static final String WX_NEWLOADING_ICON_0 = "wx_newloading_icon_0";
	public static final String WX_NEWLOADING_ICON_1 = "wx_newloading_icon_1";
	public static final String WX_NEWLOADING_ICON_2 = "wx_newloading_icon_2";
	
	/**
	 * Two bases for the yellow and blue digit families that follow.
	 */
	public static final String WX_NEWNUM_YELLOW = "wx_newnum_yellow";
	public static final String WX_NEWNUM_BLUE = "wx_newnum_blue";
	
	/**
	 * Ten keys indexed 0 to 9; WX_NEWNUM_YELLOW + "_" + 5 gives "wx_newnum_yellow_5".
	 */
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
	 * Shares the "wx_newnum_yellow_" prefix with the ten digit keys, so a prefix test returns
	 * eleven keys and only a digit check separates them.
	 */
	public static final String WX_NEWNUM_YELLOW_LINE = "wx_newnum_yellow_line";
	
	/**
	 * Ten keys indexed 0 to 9 under the blue base.
	 */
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
	
	/**
	 * Box keys; "wx_new_box" prefixes the buy keys and the two numbered keys, while
	 * "wx_new_buy10_red" does not start with it.
	 */
	public static final String WX_NEW_BLUE_LV = "wx_new_blue_lv";
	public static final String WX_NEW_BOX = "wx_new_box";
	public static final String WX_NEW_BOX_BUY1 = "wx_new_box_buy1";
	/**
	 * The "10" sits right after "buy", so this value is not built from WX_NEW_BOX.
	 */
	public static final String WX_NEW_BUY10_RED = "wx_new_buy10_red";
	public static final String WX_NEW_BOX_BUY10 = "wx_new_box_buy10";
	public static final String WX_NEW_BOX_0 = "wx_new_box_0";
	public static final String WX_NEW_BOX_BUY_FREE = "wx_new_box_buy_free";
	public static final String WX_NEW_BOX_1 = "wx_new_box_1";
	
	/**
	 * Four gun words, each with keys numbered 1 to 5, twenty in all. "wx_newgun" is also a prefix
	 * of the title keys below, so use "wx_newgun_" with its underscore to select only these.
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
	 * The same four gun words with keys numbered 1 to 5, under "wx_newguntitle_".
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

	
	/**
	 * A pair that differs only in the last word, "light" or "dark".
	 */
	public static final String WX_NEWWEAPON_STAR_LIGHT = "wx_newweapon_star_light";
	public static final String WX_NEWWEAPON_STAR_DARK = "wx_newweapon_star_dark";
	
	/**
	 * Three keys with the digit joined to "bg", numbered 1 to 3.
	 */
	public static final String WX_NEWTECH_GRID_BG1 = "wx_newtech_grid_bg1";
	public static final String WX_NEWTECH_GRID_BG2 = "wx_newtech_grid_bg2";
	public static final String WX_NEWTECH_GRID_BG3 = "wx_newtech_grid_bg3";
	
	/**
	 * Two keys numbered 1 and 2, with no underscore before the digit.
	 */
	public static final String WX_NEWTECH_LABEL_ARROW1 = "wx_newtech_label_arrow1";
	public static final String WX_NEWTECH_LABEL_ARROW2 = "wx_newtech_label_arrow2";
	
	public static final String WX_NEWTECH_CONDITION = "wx_newtech_condition";
	
	/**
	 * The other seven two-digit skill keys; with skill11 and skill32 above they make nine,
	 * declared in no numeric order.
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
	 * Bases for several digit families; "wx_number_" and "wx_num_" values do not share a prefix
	 * beyond "wx_num".
	 */
	public static final String WX_NUMBER_BLUE2 = "wx_number_blue2";
	public static final String WX_NUMBER_YELLOW2 = "wx_number_yellow2";
	public static final String WX_NUM_WHITE = "wx_num_white";
	public static final String WX_NUM_BLUE = "wx_num_blue";
	public static final String WX_NUM_GOLD = "wx_num_gold";
	/**
	 * These add and sub values share a prefix with the digit keys: "wx_num_blue_add" starts with
	 * "wx_num_blue_", as the digit keys do.
	 */
	public static final String WX_NUM_BLUE_ADD = "wx_num_blue_add";
	public static final String WX_NUM_GOLD_ADD = "wx_num_gold_add";
	public static final String WX_NUM_GOLD_SUB = "wx_num_gold_sub";
	
	/**
	 * Ten keys indexed 0 to 9; WX_NUM_BLUE + "_" + 9 gives "wx_num_blue_9".
	 */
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
	 * Ten keys indexed 0 to 9. The "2" in "yellow2" belongs to the base, so "wx_number_yellow2" +
	 * "_" + 5 gives "wx_number_yellow2_5".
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
	
	/**
	 * Ten keys indexed 0 to 9 under "wx_number_blue2".
	 */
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
	 * Share the "wx_number_yellow2_" prefix with the digit keys; only the last word tells them
	 * apart from the digits.
	 */
	public static final String WX_NUMBER_YELLOW2_COLON = "wx_number_yellow2_colon";
	public static final String WX_NUMBER_YELLOW2_ADD = "wx_number_yellow2_add";
	
	/**
	 * Five keys indexed 0 to 4, not the full 0 to 9 used by the other digit families.
	 */
	public static final String WX_NUM_WHITE_0 = "wx_num_white_0";
	public static final String WX_NUM_WHITE_1 = "wx_num_white_1";
	public static final String WX_NUM_WHITE_2 = "wx_num_white_2";
	public static final String WX_NUM_WHITE_3 = "wx_num_white_3";
	public static final String WX_NUM_WHITE_4 = "wx_num_white_4";
	
	/**
	 * Ten keys indexed 0 to 9. The big keys below also start with "wx_num_gold_", so a prefix test
	 * returns both families.
	 */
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
	 * The base and ten keys indexed 0 to 9; "wx_num_gold_big_3" starts with "wx_num_gold_", so
	 * only an exact match separates it from WX_NUM_GOLD_3.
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
	 * Values spelled "itemseleted" to match the field names; the effect key has the selected key
	 * as its prefix.
	 */
	public static final String WX_NEWEMAIL_ITEMSELETED = "wx_newemail_itemseleted";
	public static final String WX_NEWEMAIL_ITEMSELETED_EFFECT = "wx_newemail_itemseleted_effect";
	public static final String WX_NEWEMAIL_SYSTEMTAB = "wx_newemail_systemtab";
	public static final String WX_NEWEMAIL_TITLE = "wx_newemail_title";
	
	/**
	 * TECH
	 */
	public static final String WX_NUMBER_TECH_0 = "wx_number_tech_0";
	/**
	 * Ten keys in all, indexed 0 to 9, with the base WX_NUMBER_TECH declared after them.
	 */
	public static final String WX_NUMBER_TECH_1 = "wx_number_tech_1";
	public static final String WX_NUMBER_TECH_2 = "wx_number_tech_2";
	public static final String WX_NUMBER_TECH_3 = "wx_number_tech_3";
	public static final String WX_NUMBER_TECH_4 = "wx_number_tech_4";
	public static final String WX_NUMBER_TECH_5 = "wx_number_tech_5";
	public static final String WX_NUMBER_TECH_6 = "wx_number_tech_6";
	public static final String WX_NUMBER_TECH_7 = "wx_number_tech_7";
	public static final String WX_NUMBER_TECH_8 = "wx_number_tech_8";
	public static final String WX_NUMBER_TECH_9 = "wx_number_tech_9";
	
	/**
	 * Base for the tech digits; "wx_number_tech" + "_" + 0 gives "wx_number_tech_0".
	 */
	public static final String WX_NUMBER_TECH = "wx_number_tech";
	/**
	 * "wx_number_yellow" is a prefix of "wx_number_yellow2_0" as well as of its own digits, so a
	 * prefix test needs the trailing underscore, "wx_number_yellow_", to stay within this family.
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
	/**
	 * Eighteen frames, indexed 0 to 17, in numeric order; WX_NUMBER_ANIMATION + "_" + 17 gives
	 * "wx_number_animation_17".
	 */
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
	 * Ten keys indexed 0 to 9 under the jewelry base.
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
	
	/**
	 * Base for the purple digit keys.
	 */
	public static final String WX_NUMBER_PURPLE = "wx_number_purple";
	
	/**
	 * Ten keys indexed 0 to 9; "wx_number_purple" + "_" + 9 gives "wx_number_purple_9", the last
	 * field in the class.
	 */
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
