/*
 * Top-left battle HUD with a background, a life bar, the hero portrait and pop-up reward
 * animations for kill streaks and for several kills at once. After registerObserver, the
 * NotificationCenter events "battleStopContinuousKill" and "battleMeanWhileKill" reach two
 * observers. These compute a reward from the kill count, the battle mode, and either the endless
 * hard level or the stage level. A show method then chains Animation moves, scales and fades
 * through end listeners. A second chain swaps the avatar of the endless target friend and walks
 * _targetRank down WXFriendControl.friendEndlessList.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.Slider;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;

import java.util.Random;

public class WXBattleTopLeft extends BaseNode2D
{

	private Random _random = new Random();

	private Sprite2D _bg;
	private Sprite2D _life;
	private Slider _progress;

	private WXAvatarView _targetFriend;
	private TextSprite _targetFriendScore;
	private Sprite2D _targetFriendTitle;
	private Sprite2D _nextTarget;
	/**
	 * Score of the friend currently shown as the target, reloaded from friendEndlessList each time
	 * the rank moves down.
	 */
	private long _targetScore = 0;
	/**
	 * Index into WXFriendControl.friendEndlessList of the current target; it is decremented each
	 * time the target is passed, and a new avatar is loaded only while it stays at 0 or above.
	 */
	private int _targetRank;
	private AnimitedSprite2D _superpassTargetAni;
	/**
	 * Cleared when the pass animation starts and set again only after the next target's avatar has
	 * loaded.
	 */
	private boolean _showTarget = false;

	// continus killer
	private GameNode2D _continusNode;
	private Sprite2D _continusKiller;
	private TextSprite _continusKillerText;

	// double killer
	private AnimitedSprite2D _doubleKillAni;
	private Sprite2D _doubleKiller;
	private TextSprite _doubleKillerCount;
	private TextSprite _doubleKillerReward;

	// score
	private AnimitedSprite2D light;

	public WXBattleTopLeft()
	{
		createBg();
		createLife();
		createPhoto();

		createOther();
		createContinusKiller();
		createDoubleKiller();
		createLight();

		// Read once here, so a later change of the endless level does not change the reward
		// formulas of this HUD.
		_hardLevel = WXGameData.gameSetting.getEndlessLevel().getHardLevel();
	}

	/**
	 * The award sprite sits in its own GameNode2D so move and scale act on it as a group, while
	 * the number text is a direct child that is moved on its own; all three stay hidden until
	 * showContinusAnimation.
	 */
	private void createContinusKiller()
	{
		_continusNode = new GameNode2D();
		this.addChild(_continusNode);
		_continusKiller = new Sprite2D(WXResourcesManager.get("wx_combo_award_new"));
		_continusKillerText = Utils.createWXGoldNumSprite();
		_continusNode.addChild(_continusKiller);
		this.addChild(_continusKillerText);
		_continusKillerText.setAlign(2);

		_continusNode.setVisible(false);
		_continusKiller.setVisible(false);
		_continusKillerText.setVisible(false);

	}

	private void createDoubleKiller()
	{
		_doubleKiller = new Sprite2D(WXResourcesManager.get("wx_double_kill_text"));
		_doubleKillerCount = Utils.createWXComboSprite();
		_doubleKillerReward = Utils.createWXGoldNumSprite();
		_doubleKillerReward.setAlign(2);

		// The count text is a child of the title sprite, so it moves and scales with it, 70 units
		// to its right.
		_doubleKiller.addChild(_doubleKillerCount);
		this.addChild(_doubleKiller);
		this.addChild(_doubleKillerReward);
		_doubleKillerCount.move(70, 0);
		_doubleKillerReward.setAlign(2);

		_doubleKiller.setVisible(false);
		_doubleKillerReward.setVisible(false);

		FrameSequence2D sequence = new FrameSequence2D(Utils.getTextureRegionArrayByNames(0, 8,
				"wx_double_kill"), GameData.SIMPLE_ACTION);
		_doubleKillAni = new AnimitedSprite2D(new FrameSequence2D[] { sequence });

		// Resetting the action and hiding on sequence end makes the flare play once per double
		// kill; showDoubleKillAnimation restarts it.
		sequence.setFrameSequenceEndLis(new FrameSequenceListener()
		{

			@Override
			public void notifySequenceEnd()
			{
				_doubleKillAni.setAction(GameData.SIMPLE_ACTION);
				_doubleKillAni.setVisible(false);
			}
		});
		_doubleKillAni.setFrameFrequent(2);
		_doubleKillAni.setScaleSelf(1.5f);

		this.addChild(_doubleKillAni);
		// additive blending
		_doubleKillAni.setBlendFun(1, 1);
		_doubleKillAni.setVisible(false);
		_doubleKillAni.setScaleSelf(2f);

	}

	private class ContinusKillObserver implements NotificationCenter.IObserver
	{

		@Override
		public void onTrigger(Object... objs)
		{
			if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless)
			{
				// objs[0] must hold an Integer, since the cast from Object unboxes it.
				int killedCount = (int) objs[0];
				// Endless score is 10 + k²·(hardLevel+1)·0.1, truncated; for example k = 10 and
				// hard level 2 give 10 + 100·3·0.1 = 40.
				int score = (int) (10 + killedCount * killedCount * (_hardLevel + 1) * 0.1f);
				showContinusAnimation(score);
			} else
			{
				int killedCount = (int) objs[0];
				int stageLevel = WXBattleController.getStageLevel() + 1;
				// Coins are ceil((k/20)^1.3 · (stageLevel+10)), with stageLevel already raised by
				// one. For example, 20 kills on stage 0 give 1 · 11 = 11, and 40 kills on stage 4
				// give about 2.462 · 15 = 36.9, which rounds up to 37.
				int coins = (int) Math.ceil(Math.pow(killedCount * 1.0f / 20, 1.3f) * (stageLevel + 10));
				showContinusAnimation(coins);
			}

		}

	}

	/**
	 * Visibility and alpha are reset first because the previous run faded the sprite and hid all
	 * three nodes.
	 */
	private void showContinusAnimation(int reward)
	{
		_continusNode.setVisible(true);
		_continusKiller.setVisible(true);
		_continusKillerText.setVisible(true);
		_continusKiller.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		_continusKillerText.setText("+" + reward);
		_continusKillerText.setScaleSelf(1.5f);

		// Slides the award group 190 units to the right along y = 240 while the scale below grows
		// it from 0.2 past 1.2 and settles it at 1.0.
		Animation.getInstance().executeMoveByDuration(
				_continusNode,
				new int[] { 150 },
				new float[] { (centerX() - 120), 240, (centerX() + 70), 240 });

		Animation.getInstance().executeScaleByDuration(_continusNode, new int[] { 150, 50 },
				new float[] { 0.2f, 1.2f, 1.0f });

		Animation.getInstance().executeColor(
				_continusKiller,
				new int[] { 19 },
				new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f }, { 1.0f, 1.0f, 1.0f, 0.7f } });

		// The number is placed directly rather than animated; its only animation is the fly-off
		// started when the award sprite finishes.
		_continusKillerText.moveTo(centerX() + 50, 190);

		// When the award fade ends, the number flies to just below the HUD centre in endless mode,
		// or to the fixed point (700, 480) otherwise, and the award group is hidden.
		_continusKiller.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless)
				{
					Animation
							.getInstance()
							.executeMove(
									_continusKillerText,
									new int[] { 10 },
									new float[] {
											_continusKillerText.centerX(),
											_continusKillerText.centerY(),
											centerX(),
											centerY() + 20 });
				} else
				{

					Animation
							.getInstance()
							.executeMove(
									_continusKillerText,
									new int[] { 10 },
									new float[] {
											_continusKillerText.centerX(),
											_continusKillerText.centerY(),
											700,
											480 });
				}

				_continusNode.setVisible(false);
			}
		});

		// This runs after the fly-off above lands, hides the number and, only in endless mode,
		// shows the score light.
		_continusKillerText.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				_continusKillerText.setVisible(false);
				if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless)
				{
					showLight();
				}
			}
		});

	}

	private class DoubleKillObserver implements NotificationCenter.IObserver
	{

		@Override
		public void onTrigger(Object... objs)
		{

			// objs[0] is the number of kills and objs[1] the total life, both as Integers.
			int killedCnt = (int) objs[0];
			int totalLife = (int) objs[1];
			if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless)
			{
				// Endless score is totalLife·0.5 + k²·(hardLevel+1)·2; for example, life 100, 3
				// kills and hard level 1 give 50 + 9·2·2 = 86.
				int score = (int) (totalLife * 0.5f + killedCnt * killedCnt * (_hardLevel + 1) * 2);
				showDoubleKillAnimation(score, killedCnt);
			} else
			{
				// Stage reward is (s·k + k²·(s+1)) / 5 in integer division, with s the raw stage
				// level. For example, s = 2 and k = 3 give (6 + 27) / 5 = 6, and a single kill on
				// stage 0 gives 1 / 5 = 0.
				int score = (WXBattleController.getStageLevel() * killedCnt + killedCnt * killedCnt
						* (WXBattleController.getStageLevel() + 1))
						/ 5;
				showDoubleKillAnimation(score, killedCnt);
			}

		}

	}

	private void showDoubleKillAnimation(int reward, int killCount)
	{
		_doubleKiller.setVisible(true);
		_doubleKiller.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		_doubleKiller.setScaleSelf(1.0f);
		_doubleKillerReward.setVisible(true);
		_doubleKillerReward.setScaleSelf(1.5f);
		_doubleKillerCount.setText("" + killCount);
		_doubleKillerReward.setText("+" + reward);

		// The reward number rises 50 units at centerX()+500, under the title, which is placed 50
		// units above its end point.
		Animation.getInstance().executeMove(
				_doubleKillerReward,
				new int[] { 20 },
				new float[] { centerX() + 500, centerY() - 100,
						centerX() + 500, centerY() - 50 });

		_doubleKiller.moveTo(centerX() + 500, centerY() - 150);

		Animation.getInstance().executeScaleByDuration(_doubleKiller, new int[] { 100, 100 },
				new float[] { 1.0f, 1.2f, 1.0f });

		// The flare is moved onto the title and its action is reset so it plays from the first
		// frame.
		_doubleKillAni.setAction(GameData.SIMPLE_ACTION);
		_doubleKillAni.moveTo(_doubleKiller.centerX(), _doubleKiller.centerY());
		_doubleKillAni.setVisible(true);
		_doubleKillAni.setScaleSelf(2.0f);

		// When the title's pulse ends, the reward flies to just above the HUD centre and the title
		// hides.
		_doubleKiller.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{

				Animation
						.getInstance()
						.executeMove(
								_doubleKillerReward,
								new int[] { 10 },
								new float[] {
										_doubleKillerReward.centerX(),
										_doubleKillerReward.centerY(),
										centerX(),
										centerY() - 20 });
				_doubleKiller.setVisible(false);
			}
		});

		Animation.getInstance().executeColor(
				_doubleKiller,
				new int[] { 19 },
				new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f }, { 1.0f, 1.0f, 1.0f, 0.8f } });

		// Unlike the streak reward, the score light is shown here in both battle modes.
		_doubleKillerReward.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				_doubleKillerReward.setVisible(false);
				showLight();
			}
		});

	}

	private void createBg()
	{
		_bg = new Sprite2D(WXResourcesManager.get("wx_battle_scene_component_0"));
		this.addChild(_bg);
	}

	private void createLife()
	{
		_life = new Sprite2D(WXResourcesManager.get("wx_battle_blood"));
		this.addChild(_life);
		_life.moveBLTo(-78, 8);
	}

	/**
	 * Shows the blood texture from its left edge up to percent of its width at full height, so 0.5
	 * shows the left half.
	 */
	public void showLife(float percent)
	{
		_life.setPart(0, 0, percent, 1);

	}

	private void createOther()
	{
		// The target-friend display exists only in endless mode, and the mode is read once at
		// construction.
		if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless)
		{
			createTargetFriend();
		}

	}

	private boolean _rotateTargetFriend = false;

	private void createTargetFriend()
	{

	}

	/**
	 * Slides the pass banner 300 units to the right, then hides it and starts the target swap.
	 */
	private void showPassAnimation()
	{
		_showTarget = false;
		_superpassTargetAni.setVisible(true);
		Animation.getInstance().executeMove(
				_superpassTargetAni,
				new int[] { 10 },
				new float[] { centerX() + 350, centerY() - 110,
						centerX() + 650, centerY() - 110 });

		_superpassTargetAni.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				superpassTargetAnimation();
				_superpassTargetAni.setVisible(false);

			}
		});
	}

	/**
	 * The old target's score hides, the next-target label drops 50 units and fades to 0.3 alpha,
	 * and the old avatar shrinks to half size while moving right; _rotateTargetFriend stays true
	 * for that shrink.
	 */
	private void superpassTargetAnimation()
	{
		_targetFriendScore.setVisible(false);
		Animation.getInstance().executeMove(
				_nextTarget,
				new int[] { 20 },
				new float[] {
						centerX() + 650,
						centerY() - 60,
						centerX() + 650,
						centerY() - 10 });

		Animation.getInstance().executeColorByDuration(
				_nextTarget,
				new int[] { 10 },
				new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f }, { 1.0f, 1.0f, 1.0f, 0.3f } });

		_nextTarget.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				_nextTarget.setVisible(false);

			}
		});

		Animation.getInstance().executeMove(
				_targetFriend,
				new int[] { 21 },
				new float[] {
						centerX() + 650,
						centerY() - 110,
						centerX() + 854,
						centerY() - 90 });

		_rotateTargetFriend = true;
		Animation.getInstance().executeScale(_targetFriend, new int[] { 20 },
				new float[] { 1.0f, 0.5f });

		// After the avatar leaves, the title rises 50 units and pulses three times between scale 1
		// and 1.2.
		_targetFriend.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{

				_targetFriendTitle.setVisible(true);
				Animation.getInstance().executeMove(
						_targetFriendTitle,
						new int[] { 15 },
						new float[] { centerX() + 620, centerY() - 60, centerX() + 620,
								centerY() - 110 });

				Animation.getInstance().executeScale(_targetFriendTitle,
						new int[] { 15, 7, 7, 7, 7, 7, 7 },
						new float[] { 1, 1, 1.2f, 1, 1.2f, 1, 1.2f, 1 });
				_targetFriend.setVisible(false);
				_rotateTargetFriend = false;

			}
		});

		// When the title finishes, the rank moves one place up the list. If the rank is still
		// valid, the old avatar node is removed and a new one is loaded for that entry; once the
		// rank drops below 0, no new target appears.
		_targetFriendTitle.whenAnimationEnd(new AnimationEndListener()
		{

			@Override
			public void onAnimationEnd()
			{
				_targetFriendTitle.setVisible(false);

				_targetRank--;
				if (_targetRank >= 0)
				{
					_targetFriend.removeSelf();
					_targetFriend = null;
					_targetFriend = new WXAvatarView();
					_targetFriend.setAvatar(WXFriendControl.friendEndlessList.get(_targetRank)
							.imageUrl(), new WXAvatarView.ISetAvatarListener()
					{

						@Override
						//放外面，会覆盖
						public void onSetAvatarEnd()
						{
							// Adding the avatar, its mask and its animations only inside this
							// callback means they start after the image is set.
							addChild(_targetFriend);
							_targetFriend.setScaleSelf(1.2f);
							Sprite2D mask = new Sprite2D(WXResourcesManager.get("wx_photo_mask"));
							_targetFriend.addChild(mask);

							_nextTarget.setVisible(true);
							_nextTarget.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
							_targetFriendScore.setVisible(true);
							Animation.getInstance().executeMove(
									_nextTarget,
									new int[] { 10 },
									new float[] {
											centerX() + 650,
											centerY(),
											centerX() + 650,
											centerY() - 60 });

							Animation.getInstance().executeMove(
									_targetFriend,
									new int[] { 10 },
									new float[] {
											centerX() + 650,
											centerY() - 60,
											centerX() + 650,
											centerY() - 110 });

							// The new target score is read from the same list entry as the avatar,
							// and _showTarget is set last, once everything is in place.
							_targetScore = WXFriendControl.friendEndlessList.get(_targetRank)
									.score();

							_targetFriendScore.setText("" + _targetScore);

							Animation.getInstance().executeScale(
									_targetFriendScore,
									new int[] { 10 },
									new float[] { 0.5f, 1 });

							_showTarget = true;

						}
					});

				}
			}
		});

	}

	private long _lastScore = 0;

	private void createLight()
	{
		light = Utils.createOnceAnimited(0, 13, "wx_battle_add_score");
		light.move(50, 0);
		light.setScaleSelf(2);
		light.setBlendFun(1, 1);
		light.setVisible(false);
	}

	private void showLight()
	{
		light.setVisible(true);
	}

	private void createProgress()
	{
		_progress = new Slider();
		// The slider is built from left, middle and right textures and stretched to length 100.
		_progress.resetSlider("wx_battle_progress_left", "wx_battle_progress_middle",
				"wx_battle_progress_right");
		this.addChild(_progress);
		_progress.setLength(100);
		_progress.moveBLTo(-110, 15);
	}

	private void createScore()
	{
	}

	private void createPhoto()
	{
		Sprite2D photo = new Sprite2D();
		// The portrait follows the current hero role; roles not listed fall back to icon 0, the
		// same one HeroMask uses.
		switch (WXGameData.heroSetting.getCurrentRole().getRoleName())
		{
		case HeroMask:
			photo.setTextureRegion(WXResourcesManager.get("wx_battle_role_icon_0"));
			break;
		case HeroLoli:
			photo.setTextureRegion(WXResourcesManager.get("wx_battle_role_icon_1"));
			break;
		case HeroPolice:
			photo.setTextureRegion(WXResourcesManager.get("wx_battle_role_icon_2"));
			break;
		case HeroMask1:
			photo.setTextureRegion(WXResourcesManager.get("wx_battle_role_icon_3"));
			break;
		case Trainer:
			photo.setTextureRegion(WXResourcesManager.get("wx_hero_girl_head_3"));
			break;
		default:
			photo.setTextureRegion(WXResourcesManager.get("wx_battle_role_icon_0"));
			break;
		}

		this.addChild(photo);
		photo.move(-115, 5);
	}

	private void createAddScore(TextSprite parent)
	{
	}

	private Sprite2D _showAddScoreTitle;

	private void createAddScoreTitle()
	{
		_showAddScoreTitle = new Sprite2D(WXResourcesManager.get("wx_bonus_score_reward"));
		this.addChild(_showAddScoreTitle);
		_showAddScoreTitle.setVisible(false);
	}

	private int _hardLevel;

	public class AddEndlessScoreShowObserver implements NotificationCenter.IObserver
	{

		@Override
		public void onTrigger(Object... objs)
		{
			// objs[0] and objs[1] must hold Floats giving the position of the shown addition.
			float posX = (float) objs[0];
			float posY = (float) objs[1];
			showAddTimeAnimation(posX, posY);

		}
	};

	public class AddEndlessScoreObserver implements NotificationCenter.IObserver
	{

		@Override
		public void onTrigger(Object... objs)
		{

		}
	}

	private void showAddTimeAnimation(float x, float y)
	{
	}

	public void registerObserver()
	{
		// Subscribes the streak and double-kill observers; unregisterObserver removes the same
		// field instances under the same event names.
		NotificationCenter.getInstance().addObserver("battleStopContinuousKill",
				_continusKillObserver);
		NotificationCenter.getInstance().addObserver("battleMeanWhileKill", _doubleKillerObserver);

	}

	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("battleStopContinuousKill",
				_continusKillObserver);
		NotificationCenter.getInstance().removeObserver("battleMeanWhileKill", _doubleKillerObserver);

	}

	/**
	 * Held as fields so that register and unregister pass identical observer objects.
	 */
	private ContinusKillObserver _continusKillObserver = new ContinusKillObserver();
	private DoubleKillObserver _doubleKillerObserver = new DoubleKillObserver();
	private AddEndlessScoreObserver _addScoreObserver = new AddEndlessScoreObserver();
	private AddEndlessScoreShowObserver _addEndlessScoreShowObserver = new AddEndlessScoreShowObserver();

}
