package com.solbelor.genames;

// Asset name strings for zombie animations, effects, decorations and map themes.
public class Names {
	/**
	 * Every value here is the constant's name in lower case, so a new entry should follow the same
	 * pattern to keep lookups by name and by constant in agreement.
	 */
	public static final String CHINA = "china";
	public static final String CHINA_BLUE = "china_blue";
	/**
	 * CHANGE_GUN is the base name and CHANGE_GUN_0 to CHANGE_GUN_2 are its frames; the numbered
	 * names are the base name plus an underscore and a zero-based index.
	 */
	public static final String CHANGE_GUN = "change_gun";
	public static final String CHANGE_GUN_0 = "change_gun_0";
	public static final String CHANGE_GUN_1 = "change_gun_1";
	public static final String CHANGE_GUN_2 = "change_gun_2";
	public static final String CLICK_HERE = "click_here";
	public static final String CLOUDS = "clouds";
	public static final String CLUB = "club";
	public static final String CLUE = "clue";
	public static final String CRIT = "crit";
	/**
	 * EGYPT and CHINA are map theme names, and each has a _BLUE variant declared beside it; adding
	 * a theme means adding both names in the same pattern.
	 */
	public static final String EGYPT = "egypt";
	public static final String EGYPT_BLUE = "egypt_blue";
	
	/**
	 * Each animation here is a base name followed by frames numbered from 0 with no gaps, so this
	 * explosion has eight frames, 0 through 7. Code that builds a frame name by adding "_" and an
	 * index only finds every frame while the numbering stays unbroken.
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
	 * Four fall frames, 0 through 3, follow the same base-plus-index pattern as the explosion
	 * above.
	 */
	public static final String EFFECT_HELL_MESSAGER_FALL = "effect_hell_messager_fall";
	public static final String EFFECT_HELL_MESSAGER_FALL_0 = "effect_hell_messager_fall_0";
	public static final String EFFECT_HELL_MESSAGER_FALL_1 = "effect_hell_messager_fall_1";
	public static final String EFFECT_HELL_MESSAGER_FALL_2 = "effect_hell_messager_fall_2";
	
	/**
	 * Fifteen frames, 0 through 14. From frame 10 on the suffix has two digits, so sorting these
	 * names as text puts "_10" before "_2"; order frames by their number, not by the string.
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
	 * This fall animation has a single frame, index 0, which is still named with the "_0" suffix
	 * so it fits the same pattern as the longer animations.
	 */
	public static final String EFFECT_TERMINATOR_FALL = "effect_terminator_fall";
	public static final String EFFECT_TERMINATOR_FALL_0 = "effect_terminator_fall_0";
	
	/**
	 * There are no decoration_eg_3 and no decoration_eg_s_0 names, so a loop over decoration
	 * indices would not find every name by counting up from 0 or 1. Refer to these names one by
	 * one.
	 */
	public static final String DECORATION_EG_1 = "decoration_eg_1";
	public static final String DECORATION_EG_2 = "decoration_eg_2";
	public static final String DECORATION_EG_4 = "decoration_eg_4";
	public static final String DECORATION_EG_5 = "decoration_eg_5";
	public static final String DECORATION_EG_6 = "decoration_eg_6";
	public static final String DECORATION_EG_S_1 = "decoration_eg_s_1";
	public static final String DECORATION_EG_S_2 = "decoration_eg_s_2";

	/**
	 * Butcher side walk has twelve frames, 0 through 11, and from frame 10 on it has two-digit
	 * suffixes like the terminator explosion.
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
	 * Every zombie below uses names of the form <kind>_zombie_<action>_<front|side>, with an
	 * attack or walk action and a front or side view, followed by numbered frames.
	 */
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT ="doctor_zombie_attack_front";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_0 ="doctor_zombie_attack_front_0";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_1 ="doctor_zombie_attack_front_1";
	public static final String DOCTOR_ZOMBIE_ATTACK_FRONT_2 ="doctor_zombie_attack_front_2";
	
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE ="doctor_zombie_attack_side";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_0 ="doctor_zombie_attack_side_0";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_1 ="doctor_zombie_attack_side_1";
	public static final String DOCTOR_ZOMBIE_ATTACK_SIDE_2 ="doctor_zombie_attack_side_2";
	
	/**
	 * Doctor walk has six frames, 0 through 5, in both views.
	 */
	public static final String DOCTOR_ZOMBIE_WALK_FRONT ="doctor_zombie_walk_front";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_0 ="doctor_zombie_walk_front_0";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_1 ="doctor_zombie_walk_front_1";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_2 ="doctor_zombie_walk_front_2";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_3 ="doctor_zombie_walk_front_3";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_4 ="doctor_zombie_walk_front_4";
	public static final String DOCTOR_ZOMBIE_WALK_FRONT_5 ="doctor_zombie_walk_front_5";
	
	public static final String DOCTOR_ZOMBIE_WALK_SIDE ="doctor_zombie_walk_side";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_0 ="doctor_zombie_walk_side_0";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_1 ="doctor_zombie_walk_side_1";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_2 ="doctor_zombie_walk_side_2";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_3 ="doctor_zombie_walk_side_3";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_4 ="doctor_zombie_walk_side_4";
	public static final String DOCTOR_ZOMBIE_WALK_SIDE_5 ="doctor_zombie_walk_side_5";
	
	public static final String DOG_ZOMBIE_ATTACK_FRONT ="dog_zombie_attack_front";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_0 ="dog_zombie_attack_front_0";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_1 ="dog_zombie_attack_front_1";
	public static final String DOG_ZOMBIE_ATTACK_FRONT_2 ="dog_zombie_attack_front_2";
	
	public static final String DOG_ZOMBIE_ATTACK_SIDE ="dog_zombie_attack_side";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_0 ="dog_zombie_attack_side_0";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_1 ="dog_zombie_attack_side_1";
	public static final String DOG_ZOMBIE_ATTACK_SIDE_2 ="dog_zombie_attack_side_2";
	
	/**
	 * Dog walk has five frames, 0 through 4, in both views, one fewer than the doctor's walk.
	 */
	public static final String DOG_ZOMBIE_WALK_FRONT ="dog_zombie_walk_front";
	public static final String DOG_ZOMBIE_WALK_FRONT_0 ="dog_zombie_walk_front_0";
	public static final String DOG_ZOMBIE_WALK_FRONT_1 ="dog_zombie_walk_front_1";
	public static final String DOG_ZOMBIE_WALK_FRONT_2 ="dog_zombie_walk_front_2";
	public static final String DOG_ZOMBIE_WALK_FRONT_3 ="dog_zombie_walk_front_3";
	public static final String DOG_ZOMBIE_WALK_FRONT_4 ="dog_zombie_walk_front_4";
	
	public static final String DOG_ZOMBIE_WALK_SIDE ="dog_zombie_walk_side";
	public static final String DOG_ZOMBIE_WALK_SIDE_0 ="dog_zombie_walk_side_0";
	public static final String DOG_ZOMBIE_WALK_SIDE_1 ="dog_zombie_walk_side_1";
	public static final String DOG_ZOMBIE_WALK_SIDE_2 ="dog_zombie_walk_side_2";
	public static final String DOG_ZOMBIE_WALK_SIDE_3 ="dog_zombie_walk_side_3";
	public static final String DOG_ZOMBIE_WALK_SIDE_4 ="dog_zombie_walk_side_4";
	
	/**
	 * The four Egypt zombie kinds share one layout: three attack frames and seven walk frames, 0
	 * through 6, in each view. The kind number sits right after "zombie" and before the action.
	 */
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT ="egypt_zombie_1_attack_front";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_0 ="egypt_zombie_1_attack_front_0";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_1 ="egypt_zombie_1_attack_front_1";
	public static final String EGYPT_ZOMBIE_1_ATTACK_FRONT_2 ="egypt_zombie_1_attack_front_2";
	
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE ="egypt_zombie_1_attack_side";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_0 ="egypt_zombie_1_attack_side_0";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_1 ="egypt_zombie_1_attack_side_1";
	public static final String EGYPT_ZOMBIE_1_ATTACK_SIDE_2 ="egypt_zombie_1_attack_side_2";
	
	/**
	 * Egypt walk animations have seven frames, one more than the doctor's walk and two more than
	 * the dog's, so frame counts have to be looked up per kind, not shared.
	 */
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT ="egypt_zombie_1_walk_front";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_0 ="egypt_zombie_1_walk_front_0";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_1 ="egypt_zombie_1_walk_front_1";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_2 ="egypt_zombie_1_walk_front_2";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_3 ="egypt_zombie_1_walk_front_3";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_4 ="egypt_zombie_1_walk_front_4";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_5 ="egypt_zombie_1_walk_front_5";
	public static final String EGYPT_ZOMBIE_1_WALK_FRONT_6 ="egypt_zombie_1_walk_front_6";
	
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE ="egypt_zombie_1_walk_side";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_0 ="egypt_zombie_1_walk_side_0";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_1 ="egypt_zombie_1_walk_side_1";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_2 ="egypt_zombie_1_walk_side_2";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_3 ="egypt_zombie_1_walk_side_3";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_4 ="egypt_zombie_1_walk_side_4";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_5 ="egypt_zombie_1_walk_side_5";
	public static final String EGYPT_ZOMBIE_1_WALK_SIDE_6 ="egypt_zombie_1_walk_side_6";
	
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT ="egypt_zombie_2_attack_front";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_0 ="egypt_zombie_2_attack_front_0";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_1 ="egypt_zombie_2_attack_front_1";
	public static final String EGYPT_ZOMBIE_2_ATTACK_FRONT_2 ="egypt_zombie_2_attack_front_2";
	
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE ="egypt_zombie_2_attack_side";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_0 ="egypt_zombie_2_attack_side_0";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_1 ="egypt_zombie_2_attack_side_1";
	public static final String EGYPT_ZOMBIE_2_ATTACK_SIDE_2 ="egypt_zombie_2_attack_side_2";
	
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT ="egypt_zombie_2_walk_front";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_0 ="egypt_zombie_2_walk_front_0";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_1 ="egypt_zombie_2_walk_front_1";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_2 ="egypt_zombie_2_walk_front_2";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_3 ="egypt_zombie_2_walk_front_3";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_4 ="egypt_zombie_2_walk_front_4";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_5 ="egypt_zombie_2_walk_front_5";
	public static final String EGYPT_ZOMBIE_2_WALK_FRONT_6 ="egypt_zombie_2_walk_front_6";
	
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE ="egypt_zombie_2_walk_side";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_0 ="egypt_zombie_2_walk_side_0";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_1 ="egypt_zombie_2_walk_side_1";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_2 ="egypt_zombie_2_walk_side_2";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_3 ="egypt_zombie_2_walk_side_3";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_4 ="egypt_zombie_2_walk_side_4";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_5 ="egypt_zombie_2_walk_side_5";
	public static final String EGYPT_ZOMBIE_2_WALK_SIDE_6 ="egypt_zombie_2_walk_side_6";
	
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT ="egypt_zombie_3_attack_front";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_0 ="egypt_zombie_3_attack_front_0";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_1 ="egypt_zombie_3_attack_front_1";
	public static final String EGYPT_ZOMBIE_3_ATTACK_FRONT_2 ="egypt_zombie_3_attack_front_2";
	
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE ="egypt_zombie_3_attack_side";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_0 ="egypt_zombie_3_attack_side_0";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_1 ="egypt_zombie_3_attack_side_1";
	public static final String EGYPT_ZOMBIE_3_ATTACK_SIDE_2 ="egypt_zombie_3_attack_side_2";
	
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT ="egypt_zombie_3_walk_front";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_0 ="egypt_zombie_3_walk_front_0";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_1 ="egypt_zombie_3_walk_front_1";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_2 ="egypt_zombie_3_walk_front_2";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_3 ="egypt_zombie_3_walk_front_3";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_4 ="egypt_zombie_3_walk_front_4";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_5 ="egypt_zombie_3_walk_front_5";
	public static final String EGYPT_ZOMBIE_3_WALK_FRONT_6 ="egypt_zombie_3_walk_front_6";
	
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE ="egypt_zombie_3_walk_side";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_0 ="egypt_zombie_3_walk_side_0";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_1 ="egypt_zombie_3_walk_side_1";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_2 ="egypt_zombie_3_walk_side_2";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_3 ="egypt_zombie_3_walk_side_3";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_4 ="egypt_zombie_3_walk_side_4";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_5 ="egypt_zombie_3_walk_side_5";
	public static final String EGYPT_ZOMBIE_3_WALK_SIDE_6 ="egypt_zombie_3_walk_side_6";
	
	/**
	 * The fourth Egypt kind ends the list; a fifth kind would need all four groups, front and side
	 * for attack and walk, with the same frame counts unless its art differs.
	 */
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT ="egypt_zombie_4_attack_front";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_0 ="egypt_zombie_4_attack_front_0";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_1 ="egypt_zombie_4_attack_front_1";
	public static final String EGYPT_ZOMBIE_4_ATTACK_FRONT_2 ="egypt_zombie_4_attack_front_2";
	
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE ="egypt_zombie_4_attack_side";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_0 ="egypt_zombie_4_attack_side_0";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_1 ="egypt_zombie_4_attack_side_1";
	public static final String EGYPT_ZOMBIE_4_ATTACK_SIDE_2 ="egypt_zombie_4_attack_side_2";
	
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT ="egypt_zombie_4_walk_front";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_0 ="egypt_zombie_4_walk_front_0";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_1 ="egypt_zombie_4_walk_front_1";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_2 ="egypt_zombie_4_walk_front_2";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_3 ="egypt_zombie_4_walk_front_3";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_4 ="egypt_zombie_4_walk_front_4";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_5 ="egypt_zombie_4_walk_front_5";
	public static final String EGYPT_ZOMBIE_4_WALK_FRONT_6 ="egypt_zombie_4_walk_front_6";
	
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE ="egypt_zombie_4_walk_side";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_0 ="egypt_zombie_4_walk_side_0";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_1 ="egypt_zombie_4_walk_side_1";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_2 ="egypt_zombie_4_walk_side_2";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_3 ="egypt_zombie_4_walk_side_3";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_4 ="egypt_zombie_4_walk_side_4";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_5 ="egypt_zombie_4_walk_side_5";
	public static final String EGYPT_ZOMBIE_4_WALK_SIDE_6 ="egypt_zombie_4_walk_side_6";
	
}
