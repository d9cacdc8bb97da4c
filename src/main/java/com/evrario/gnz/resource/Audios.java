/*
 * Holds the game's sound effects and music tracks as static fields and creates them incrementally,
 * at most one audio per load call. init rewinds the step counter and sets MAX_SOUND_COUNT to 123.
 * Each load call runs the switch case for the current step and then advances the step. Cases are
 * numbered 0 to 121, and some of them create nothing. hadLoadAudios is set only by a call that
 * lands in the default branch with the step at or past MAX_SOUND_COUNT. readAudioConfig applies
 * the stored mute settings to AudioCenter and does not depend on loading.
 */
package com.evrario.gnz.resource;

import android.content.Context;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.audio.Music;
import com.solbelor.glengine3d.engine.audio.Sound;
import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.wechat.ui.dialog.WXSettingDialog;
import com.tencent.tmgp.bjsj2.GameActivity;

public class Audios
{
	/**
	 * Index of the switch case the next load call will run. Only init resets it to 0, and every
	 * load call made while hadLoadAudios is false increments it.
	 */
	private static int _loadStep = 0;
	/**
	 * Stays 0 until init sets it to 123. AudiosRes reads it after init to decide how many loading
	 * resources to create. load compares it with the step only in the default branch, so cases 0
	 * to 121 run whatever its value.
	 */
	public static int MAX_SOUND_COUNT = 0;
	/**
	 * Once true, load returns without touching the step. init does not clear it, so calling init
	 * again after a completed pass does not make load create anything.
	 */
	public static boolean hadLoadAudios = false;
	/**
	 * Created at step 0; it is the only field that destroy clears.
	 */
	public static Sound zombieDead;

	/**
	 * Each audio field stays null until the load step that creates it has run, so code that plays
	 * one before loading finishes must expect null.
	 */
	public static Sound soundClick;
	public static Sound soundZombieHit;
	public static Sound soundLightGun;
	public static Sound soundHeavyGun;
	public static Sound soundCannon;
	public static Sound soundShootGun;
	public static Sound soundUnlock;
	/**
	 * Declared as Music, not Sound, and created with createMusic at step 50.
	 */
	public static Music soundSkill_8;
	public static Sound soundSkill_7;
	public static Sound soundSkill_6;
	public static Sound soundSkill_5;
	public static Sound soundCannonBomb;
	public static Sound soundSkill_3_explore;
	public static Sound soundSkill_3_drop;
	public static Sound soundSkill_1;
	public static Sound soundGoldenPharaoh;
	public static Sound soundHellsMessager2;
	public static Sound soundWallHit;
	public static Sound soundSniper;
	public static Sound soundDeagle;
	public static Sound soundAK;
	public static Sound soundPistol;
	public static Sound soundElec;
	public static Sound soundElecGun;
	public static Sound soundGatling;
	public static Sound soundObstacleHit;
	public static Sound soundCaptainGreen;
	public static Sound soundGhostKing;
	public static Sound soundTerminator1;
	public static Sound soundTerminator2;
	public static Sound soundZombieStun;
	public static Sound soundDialogShow;

	public static Sound soundGiftBoxShow;
	public static Sound soundGiftBoxYeah;
	public static Sound soundClickCountry;
	public static Sound soundWarning;
	public static Sound soundDoubleHurt;
	public static Sound soundClickCity;

	public static Sound soundGuardPowerFull;
	public static Sound soundWindowOpen;
	public static Sound soundLevelUp;
	public static Sound soundShift;
	public static Sound soundHeartBreak;
	public static Sound soundBeAttacked;
	public static Sound soundClose;
	public static Sound soundPay;
	public static Sound soundEquip;
	public static Sound soundEquipButton;

	public static Sound soundUpgradeClick;
	public static Sound soundMedal;
	public static Sound soundGoldAk;

	public static Sound soundRollPage;

	public static Sound soundEndBgMove1;
	public static Sound soundEndBgMove2;
	public static Sound soundEndNum;
	public static Sound soundEndScore;
	public static Sound soundEndItem;

	public static Sound soundBonusDie;
	public static Sound soundBonusGold;
	public static Sound soundBonusScore;
	public static Sound soundBonusTime;

	/**
	 * Created with createMusic at steps 77 to 82, in the order declared here.
	 */
	public static Music musicMenu;
	public static Music musicGaming;
	public static Music musicBoss;
	public static Music musicLose;
	public static Music musicVictor;
	public static Music musicHeart;

	public static Music[] heroMask = new Music[5];
	public static Music[] heroLuoli = new Music[5];
	public static Music[] heroPolice = new Music[5];

	/**
	 * Created at steps 83 to 91 together with soundGatling and soundGoldAk. Unlike the gun sounds
	 * of steps 4 to 12, they get no setVolum(0.2f) call.
	 */
	public static Sound soundM4;
	public static Sound soundM870;
	public static Sound soundMP5;
	public static Sound soundUMP;
	public static Sound soundUZI;
	public static Sound soundM82A1;
	public static Sound soundRPG;

	/**
	 * Created in declaration order at steps 92 to 121, one field per step: new_soundSell at 92
	 * through new_soundHeart at 121.
	 */
	public static Sound new_soundSell;
	public static Sound new_soundClickCountryCheckpoint;
	public static Sound new_soundBeginGame;
	public static Sound new_soundScience;
	public static Sound new_soundUpdateScience;
	public static Sound new_soundUpButtonOpen;
	public static Sound new_soundUpButtonClose;
	public static Sound new_soundWeapon;
	public static Sound new_soundWeaponPage;
	public static Sound new_soundSetting;
	public static Sound new_soundLeftButtonOpen;
	public static Sound new_soundLeftButtonClose;
	public static Sound new_soundNormalClick1;
	public static Sound new_soundNormalClick2;
	public static Sound new_soundNormalFrame;
	public static Sound new_soundNormalChange;
	public static Sound new_soundInviteFriend;
	public static Sound new_soundBomb;
	public static Sound new_soundError;
	public static Sound new_soundGetGems;
	public static Sound new_soundBeginBattle;
	public static Sound new_soundBlockFlyIn;
	public static Sound new_soundResearch;
	public static Sound new_soundLevelUp;
	public static Sound new_soundBlockFlyOut;
	public static Sound new_soundBouns;
	public static Sound new_soundNewWeaponFlyIn;
	public static Sound new_soundTimeBlink;
	public static Sound new_soundCastleBeingAttack;
	public static Sound new_soundHeart;

	/**
	 * Must run before a loading pass. Calling it partway through a pass restarts at step 0, so
	 * later load calls create again any audio already created, as long as hadLoadAudios is still
	 * false.
	 */
	public static void init()
	{
		_loadStep = 0;
		MAX_SOUND_COUNT = 123;
	}

	/**
	 * Reads the sound and music settings independently from the default preferences and applies
	 * each to AudioCenter. A stored true means muted; false, or a missing key (read as false),
	 * means unmuted. So a fresh install starts with both unmuted.
	 */
	public static void readAudioConfig()
	{
		// sound
		boolean soundConfig = DefaultPreferenceUtil.getBoolean(
				GameActivity.INSTANCE, WXSettingDialog.SoundConfigKey, false);
		// True mutes all sounds; false unmutes them.
		if (!soundConfig)
			AudioCenter.getInstance().unMuteAllSound();
		else
			AudioCenter.getInstance().muteAllSound();
		// music
		boolean musicConfig = DefaultPreferenceUtil.getBoolean(
				GameActivity.INSTANCE, WXSettingDialog.MusicConfigKey, false);

		// Same rule for music: true calls muteALlMusic, and false or missing unmutes.
		if (!musicConfig)
			AudioCenter.getInstance().unMuteAllMusic();
		else
			AudioCenter.getInstance().muteALlMusic();

		// Prints the raw stored flags, where true means muted, not enabled.
		Debug.err("read sound config. music:" + musicConfig + " sound:"
				+ soundConfig);
	}

	/**
	 * Advances loading by exactly one step per call. It runs the case for _loadStep, which creates
	 * at most one Sound or Music through AudioCenter with ctx, then increments the step. With
	 * MAX_SOUND_COUNT at 123, calls 1 to 122 cover cases 0 to 121. Call 123 reaches default at
	 * step 122 and has no effect. Call 124 finds step 123 and sets hadLoadAudios.
	 */
	public static void load(Context ctx)
	{
		// Once the flag is set, the whole body is skipped, so the step no longer moves.
		if (!Audios.hadLoadAudios)
		{
			// each call loads the audio belonging to the current step
			switch (_loadStep)
			{
			// Runs for any step that has no case, which here means 122 and above. A step still
			// below MAX_SOUND_COUNT does nothing here, though the increment after the switch still
			// advances it.
			default:
				if (_loadStep >= MAX_SOUND_COUNT)
					Audios.hadLoadAudios = true;
				break;

			case 0:
				zombieDead = AudioCenter.getInstance().createSound(ctx,
						R.raw.zombie_dead);
				break;
			case 1:
				soundClick = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_normalclick);
				break;

			case 2:
				soundZombieHit = AudioCenter.getInstance().createSound(ctx,
						R.raw.zombie_hit);
				break;
			// Steps with an empty case create nothing but still use up one load call. Deleting
			// such a case would send that step to default, which also does nothing while the step
			// is below MAX_SOUND_COUNT.
			case 3:

				break;

			// Steps 4 to 10 and 12 create gun sounds and then call setVolum(0.2f) on each new
			// object. All other sounds keep the volume createSound gives them.
			case 4:
				soundLightGun = AudioCenter.getInstance().createSound(ctx,
						R.raw.light_machine_gun);
				soundLightGun.setVolum(0.2f);
				break;

			case 5:
				soundHeavyGun = AudioCenter.getInstance().createSound(ctx,
						R.raw.heavy_machine_gun);
				soundHeavyGun.setVolum(0.2f);
				break;

			case 6:
				soundCannon = AudioCenter
						.getInstance()
						.createSound(ctx, R.raw.cannon);
				soundCannon.setVolum(0.2f);
				break;

			case 7:
				soundShootGun = AudioCenter.getInstance().createSound(ctx,
						R.raw.shotgun);
				soundShootGun.setVolum(0.2f);
				break;

			case 8:
				soundSniper = AudioCenter.getInstance().createSound(ctx,
						R.raw.sniper);
				soundSniper.setVolum(0.2f);
				break;

			case 9:

				soundDeagle = AudioCenter.getInstance().createSound(ctx,
						R.raw.deagle);
				soundDeagle.setVolum(0.2f);
				break;

			case 10:

				soundAK = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_ak47);
				soundAK.setVolum(0.2f);
				break;

			case 11:
				break;

			case 12:
				soundElecGun = AudioCenter.getInstance().createSound(ctx,
						R.raw.elec_gun);
				soundElecGun.setVolum(0.2f);
				break;

			case 13:
				soundCannonBomb = AudioCenter.getInstance().createSound(ctx,
						R.raw.cannon_bomb);
				break;

			// Steps 14 to 17 create nothing, so four calls pass between soundCannonBomb and
			// soundDialogShow.
			case 14:
			case 15:
			case 16:
			case 17:
				break;
			case 18:
				soundCannonBomb = AudioCenter.getInstance().createSound(ctx,
						R.raw.cannon_bomb);
				break;

			case 19:
				soundDialogShow = AudioCenter.getInstance().createSound(ctx,
						R.raw.dialog_show);
				break;

			case 20:

				break;
			case 21:
				soundClickCountry = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_click_country);
				break;
			case 22:
				soundGiftBoxShow = AudioCenter.getInstance().createSound(ctx,
						R.raw.gift_box_show);
				break;

			case 23:
				soundGiftBoxYeah = AudioCenter.getInstance().createSound(ctx,
						R.raw.gift_box_yeah);
				break;

			case 24:
				break;
			case 25:
				break;

			case 26:
				soundGhostKing = AudioCenter.getInstance().createSound(ctx,
						R.raw.sound_ghost_king_skill);
				break;

			case 27:
				soundTerminator1 = AudioCenter.getInstance().createSound(ctx,
						R.raw.sound_terminator_skill_1);
				break;

			case 28:
				soundTerminator2 = AudioCenter.getInstance().createSound(ctx,
						R.raw.sound_terminator_skill_2);
				break;

			// The stun sound comes from the zombie_hit_stub resource, which is separate from the
			// zombie_hit resource loaded at step 2.
			case 29:
				soundZombieStun = AudioCenter.getInstance().createSound(ctx,
						R.raw.zombie_hit_stub);
				break;
			case 30:
				break;
			case 31:
				soundWarning = AudioCenter.getInstance().createSound(ctx,
						R.raw.warning);
				break;
			case 32:
				soundClickCity = AudioCenter.getInstance().createSound(ctx,
						R.raw.click_city);
				break;

			case 33:
				soundDoubleHurt = AudioCenter.getInstance().createSound(ctx,
						R.raw.zombie_hit_bom);
				break;

			case 34:
				soundGuardPowerFull = AudioCenter.getInstance().createSound(
						ctx, R.raw.guard_full);
				break;

			case 35:
				soundLevelUp = AudioCenter.getInstance().createSound(ctx,
						R.raw.levelup);
				break;

			case 36:
				soundWindowOpen = AudioCenter.getInstance().createSound(ctx,
						R.raw.window);
				break;

			case 37:
				break;

			case 38:
				soundClose = AudioCenter.getInstance().createSound(ctx,
						R.raw.close);
				break;

			case 39:
				break;
			case 40:
				soundPay = AudioCenter.getInstance().createSound(ctx, R.raw.pay);
				break;

			case 41:
				break;
			case 42:
				soundEquip = AudioCenter.getInstance().createSound(ctx,
						R.raw.equip);
				break;

			case 43:
				break;
			case 44:
				soundUnlock = AudioCenter.getInstance().createSound(ctx,
						R.raw.unlock);
				break;

			case 45:
				break;
			case 46:
				soundSkill_3_explore = AudioCenter.getInstance().createSound(
						ctx, R.raw.skill_3_explode);
				break;

			case 47:
				soundSkill_5 = AudioCenter.getInstance().createSound(ctx,
						R.raw.skill_5);
				break;

			case 48:
				soundSkill_6 = AudioCenter.getInstance().createSound(ctx,
						R.raw.skill_6);
				break;
			case 49:
				soundSkill_7 = AudioCenter.getInstance().createSound(ctx,
						R.raw.skill_7);
				break;
			// Uses createMusic to match the Music type of soundSkill_8; skills 5 to 7 just above
			// are Sound objects from createSound.
			case 50:
				soundSkill_8 = AudioCenter.getInstance().createMusic(ctx,
						R.raw.skill_8);
				break;

			// Steps 51 to 54 create the bonus sounds and steps 56 to 60 the end-screen sounds;
			// step 55 between them creates nothing.
			case 51:
				soundBonusDie = AudioCenter.getInstance().createSound(ctx,
						R.raw.bonus_die);
				break;
			case 52:
				soundBonusGold = AudioCenter.getInstance().createSound(ctx,
						R.raw.bonus_money);
				break;
			case 53:
				soundBonusScore = AudioCenter.getInstance().createSound(ctx,
						R.raw.bonus_score);
				break;
			case 54:
				soundBonusTime = AudioCenter.getInstance().createSound(ctx,
						R.raw.bonus_time);
				break;
			case 55:
				break;
			case 56:
				soundEndBgMove1 = AudioCenter.getInstance().createSound(ctx,
						R.raw.move1);
				break;
			case 57:
				soundEndBgMove2 = AudioCenter.getInstance().createSound(ctx,
						R.raw.move2);
				break;
			case 58:
				soundEndNum = AudioCenter.getInstance().createSound(ctx,
						R.raw.num);
				break;
			case 59:
				soundEndScore = AudioCenter.getInstance().createSound(ctx,
						R.raw.score);
				break;
			case 60:
				soundEndItem = AudioCenter.getInstance().createSound(ctx,
						R.raw.wx_end_item);
				break;
			// Steps 61 to 76 create nothing, so a loading pass spends sixteen calls here before
			// the first music track at step 77.
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
				break;
			// Steps 77 to 82 create music through createMusic instead of createSound, storing each
			// in its Music field.
			case 77:
				musicMenu = AudioCenter.getInstance().createMusic(ctx,
						R.raw.new_backgroundmusic);
				break;
			case 78:
				musicGaming = AudioCenter.getInstance().createMusic(ctx,
						R.raw.new_battle);
				break;
			case 79:
				musicBoss = AudioCenter.getInstance().createMusic(ctx,
						R.raw.music_boss);
				break;
			case 80:
				musicLose = AudioCenter.getInstance().createMusic(ctx,
						R.raw.music_lose);
				break;
			case 81:
				musicVictor = AudioCenter.getInstance().createMusic(ctx,
						R.raw.victor);
				break;
			case 82:
				musicHeart = AudioCenter.getInstance().createMusic(ctx,
						R.raw.heart);
				break;
			// Steps 83 to 91 create the weapon sounds.
			case 83:
				soundM4 = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_m4);
				break;
			case 84:
				soundM870 = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_m870p);
				break;
			case 85:
				soundMP5 = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_mp5);
				break;
			case 86:
				soundUMP = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_ump);
				break;
			case 87:
				soundUZI = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_uzi);
				break;
			case 88:
				soundGatling = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_gatling);
				break;

			case 89:
				soundM82A1 = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_m82a1);
				break;
			case 90:
				soundRPG = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_rpg);
				break;
			case 91:
				soundGoldAk = AudioCenter.getInstance().createSound(ctx,
						R.raw.gun_golden_ak);
				break;
			// From here to step 121, each case creates one new_ sound, in the order the fields are
			// declared.
			case 92:
				new_soundSell = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_sell);
				break;
			case 93:
				new_soundClickCountryCheckpoint = AudioCenter.getInstance()
						.createSound(ctx, R.raw.new_click_country_checkpoint);
				break;
			case 94:
				new_soundBeginGame = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_begingame);
				break;
			case 95:
				new_soundScience = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_science);
				break;
			case 96:
				new_soundUpdateScience = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_updatescience);
				break;
			case 97:
				new_soundUpButtonOpen = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_upbuttonopen);
				break;
			case 98:
				new_soundUpButtonClose = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_upbuttonclose);
				break;
			case 99:
				new_soundWeapon = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_weapon);
				break;
			case 100:
				new_soundWeaponPage = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_weaponpage);
				break;
			case 101:
				new_soundSetting = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_setting);
				break;
			case 102:
				new_soundLeftButtonOpen = AudioCenter.getInstance()
						.createSound(ctx, R.raw.new_leftbuttonopen);
				break;
			case 103:
				new_soundLeftButtonClose = AudioCenter.getInstance()
						.createSound(ctx, R.raw.new_leftbuttonclose);
				break;
			case 104:
				new_soundNormalClick1 = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_normalclick1);
				break;
			case 105:
				new_soundNormalClick2 = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_normalclick2);
				break;
			case 106:
				new_soundNormalFrame = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_normalframe);
				break;
			case 107:
				new_soundNormalChange = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_normalchange);
				break;
			case 108:
				new_soundInviteFriend = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_invitefriend);
				break;
			case 109:
				new_soundBomb = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_bomb);
				break;
			case 110:
				new_soundError = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_error);
				break;
			case 111:
				new_soundGetGems = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_getgem);
				break;
			case 112:
				new_soundBeginBattle = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_beginbattle);
				break;
			case 113:
				new_soundBlockFlyIn = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_blockflyin);
				break;
			case 114:
				new_soundResearch = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_reseach);
				break;
			case 115:
				new_soundLevelUp = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_levelup);
				break;
			case 116:
				new_soundBlockFlyOut = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_blockflyout);
				break;
			case 117:
				new_soundBouns = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_bouns);
				break;
			case 118:
				new_soundNewWeaponFlyIn = AudioCenter.getInstance().createSound(
						ctx, R.raw.new_newweaponflyin);
				break;
			case 119:
				new_soundTimeBlink = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_timeblink);
				break;
			case 120:
				new_soundCastleBeingAttack = AudioCenter.getInstance()
						.createSound(ctx, R.raw.new_castlebeingattack);
				break;
			// The last numbered case; the next call lands in default with the step at 122.
			case 121:
				new_soundHeart = AudioCenter.getInstance().createSound(ctx,
						R.raw.new_heart);
				break;
				
			}
			// Runs after every branch, default included, so each call made before the flag is set
			// moves the step forward by one, whether or not it created audio.
			_loadStep++;
		}
	}

	/**
	 * Clears only zombieDead. The step, the flag and all other fields keep their values, so a
	 * later load call still does nothing while hadLoadAudios stays true.
	 */
	public static void destroy()
	{
		zombieDead = null;
	}
}
