package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.bullet.BulletPool;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.battle.WXWaveData;
import com.evrario.gnz.wechat.data.battle.endless.EndLessLevelSetting;
import com.evrario.gnz.wechat.data.battle.tower.TowerLevelSetting;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.friend.FriendState;
import com.evrario.gnz.wechat.friend.Friends;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.EndLessLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.ILevelController;
import com.evrario.gnz.wechat.ui.battle.control.StageLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.TowerLevelcontrol;
import com.evrario.gnz.wechat.ui.battle.control.TutorialLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.BoxMinorLevelControl;
import com.evrario.gnz.wechat.ui.battle.minor.SnowballMinorLevelControl;
import com.evrario.gnz.wechat.ui.revive.WXReviveDialog;
import com.evrario.gnz.wechat.wall.WXWall;
import com.evrario.gnz.zombie.Zombie;
import com.evrario.gnz.zombie.ZombieGoldPool;

/**
 * The battle stage: builds the background, the level control for the mode, the wall, the hero (and
 * friend), the HUD, the skill buttons and the dash overlay, and drives them each frame. Game layer
 * order, bottom up: background, zombies (and what the control attaches), zombie gold, map masks,
 * wall smoke, wall, bullets, hero, friend; props, HUD, skills and dash lie above it.
 */
public class WXBattleStage extends GameNode2D {
	/**
	 * The invited friend, or null in a battle without one. Zombies read it to retarget.
	 */
	public static Friends _friend;
	/**
	 * Grid cells {row, col} in front of the friend; zombies sent there hit the friend (col >= 19).
	 */
	public static int[][] friendAttackedPoints = { { 13, 20 }, { 13, 22 }, { 13, 24 }, { 13, 26 } };

	private ILevelController _levelControl;
	private WXBattleBackground _background;
	private WXWall _wall;
	private Hero _hero;
	private WXBattleView _ui;
	private WXBattleSkills _skills;
	private WXBattleDash _dash;
	private WXReviveDialog _revive;
	private GameNode2D _gameLayer = new GameNode2D();
	private GameNode2D _propLayer = new GameNode2D();

	public WXBattleStage(LevelSetting levelSetting, RoleSetting heroSetting) {
		StageLevelControl control = new StageLevelControl(levelSetting);
		build(levelSetting.getMapSetting(), control, heroSetting);
		control.attachPropTo(_propLayer);
		_ui.showLevelFlag(control.getKeyWavePercent());
	}

	public WXBattleStage(LevelSetting levelSetting, RoleSetting heroSetting, RoleSetting friendSetting) {
		// The friend is made after this() because build() resets the static _friend to null.
		this(levelSetting, heroSetting);
		// The friend's pivot is (640, 20); its parts sit as the hero's do around (427, 20).
		_friend = new Friends(friendSetting, 640, 20);
		// It is added after the hero, so it draws above the hero in the game layer.
		_gameLayer.addChild(_friend);
		_friend.move(552, 8);
	}

	public WXBattleStage(MapSetting mapSetting, RoleSetting heroSetting) {
		build(mapSetting, new TutorialLevelControl(mapSetting), heroSetting);
	}

	public WXBattleStage(EndLessLevelSetting levelSetting, RoleSetting heroSetting) {
		EndLessLevelControl control = new EndLessLevelControl(levelSetting);
		build(levelSetting.getMapSetting(), control, heroSetting);
		control.attachPropTo(_propLayer);
	}

	public WXBattleStage(MapSetting mapSetting, RoleSetting heroSetting, WXBattleController.BattleMode mode, int level) {
		if (mode == WXBattleController.BattleMode.Minor_Box) {
			// The box control reads its time limit for this level in its constructor.
			BoxMinorLevelControl.minorLevel = level;
			BoxMinorLevelControl control = new BoxMinorLevelControl(mapSetting);
			build(mapSetting, control, heroSetting);
			control.attachPropTo(_propLayer);
		} else if (mode == WXBattleController.BattleMode.Minor_Snowball) {
			build(mapSetting, new SnowballMinorLevelControl(mapSetting), heroSetting);
		} else {
			// Night runs, on its map 6, the key waves that createTowerWaves builds on map 6's
			// spots, the row of its difficulty; the last wave passed wins as in the tower.
			TowerLevelSetting night = new TowerLevelSetting();
			night.setMapSetting(mapSetting);
			night.resetWave(WXWaveData.createTowerWaves(level));
			build(mapSetting, new TowerLevelcontrol(night), heroSetting);
		}
	}

	public WXBattleStage(TowerLevelSetting towerSetting, RoleSetting heroSetting) {
		build(towerSetting.getMapSetting(), new TowerLevelcontrol(towerSetting), heroSetting);
	}

	/**
	 * The control is built before the hero and the HUD, because the tutorial and snowball controls
	 * swap the equipped guns and techs that those read.
	 */
	private void build(MapSetting mapSetting, ILevelController control, RoleSetting heroSetting) {
		// _friend is static, so a friend from an earlier battle would otherwise still be seen by
		// the zombies of this one.
		_friend = null;
		_levelControl = control;
		addChild(_gameLayer);

		_background = new WXBattleBackground(mapSetting);
		_gameLayer.addChild(_background.getNode());
		_background.show();
		// Add order is draw order. The control's nodes sit above the background and below gold,
		// masks, smoke and wall.
		control.attachTo(_gameLayer);
		ZombieGoldPool.getInstance().attachTo(_gameLayer);
		_gameLayer.addChild(_background.getMaskLayer());
		EffectManager.initAttackSmoke();
		_gameLayer.addChild(EffectManager.effectNode);

		_wall = new WXWall();
		_gameLayer.addChild(_wall);
		_wall.setListener(new WXWall.IWallListener() {
			@Override
			public void onWallOver() {
				showRevive();
			}

			@Override
			public void onEndBloodyShow() {
			}

			@Override
			public void onGetHurt() {
				// Battle data keeps the wall's life so that it outlasts the wall node.
				WXBattleController.getBattleData().setWallLife(_wall.getBloodPercent());
				_ui.showHeroLife(_wall.getBloodPercent());
			}
		});

		// Bullets join the layer after the wall and before the hero, which sets their place in the
		// draw order.
		BulletPool.initBullets(_gameLayer);
		_hero = new Hero(heroSetting, true);
		_gameLayer.addChild(_hero);
		// Puts the body's bottom-left at (341, 8), where Hero.victory also puts it, around the
		// pivot (427, 20).
		_hero.move(339, 8);

		// Added after the game layer, so props draw above everything in it.
		addChild(_propLayer);

		_ui = new WXBattleView();
		addChild(_ui);
		_ui.moveTo(427, 240);
		_ui.setListener(new WXBattleView.BattleViewListen() {
			@Override
			public void onSelectGun(int gunIndex) {
				_hero.setGunByEquipSlotIndex(gunIndex);
			}

			@Override
			public void onGunToPreviousListen() {
				_hero.prevGun();
			}

			@Override
			public void onGunToNextListener() {
				_hero.nextGun();
			}

			@Override
			public void onPauseBtListener() {
				WXBattleController.setPause(true, true);
			}

			@Override
			public void onAddBlood() {
			}

			@Override
			public void onContinueBtListener() {
			}

			@Override
			public void onExitBtListener() {
			}
		});

		_skills = new WXBattleSkills();
		addChild(_skills);
		_skills.moveTo(150, 45);
		// Skill buttons 0 to 2 match hero skills 0 to 2, and the loop below relies on that match.
		_skills.setSkills(_hero.getSkill(0), _hero.getSkill(1), _hero.getSkill(2));
		for (int i = 0; i < 3; i++) {
			// The anonymous listener needs a final copy of i.
			final int index = i;
			_skills.getSkillByIndex(i).setSkillClickListener(new WXBattleSkill.ISkillClickListener() {
				@Override
				public void onClick() {
					_hero.getSkill(index).start(_hero);
					// The cooldown restarts only after the skill has started.
					_skills.getSkillByIndex(index).resetCD();
				}
			});
		}

		_dash = new WXBattleDash();
		addChild(_dash);
		_dash.moveTo(427, 240);

		registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				// Each frame runs the level, then the wall, then the friend's targeting.
				_levelControl.update();
				_wall.updateStatus();
				updateFriend();
			}
		});
		registeScreenTouch(new FTouchListener() {
			@Override
			public boolean onTouchEvent(AbsTouchEvent event) {
				WXBattleController.dispatchTouchEvent(event);
				return false;
			}
		});
	}

	/**
	 * The friend fires at the living zombie nearest the wall, and stands when there is none.
	 */
	private void updateFriend() {
		if (_friend == null || !_friend.isAlive()) {
			return;
		}
		Zombie target = null;
		for (Zombie zombie : _levelControl.getZombiePools().getActiveZombies()) {
			// The smallest centre Y wins. A strict < keeps the first zombie found when two tie.
			if (zombie.isAlive() && (target == null || zombie.getCenterY() < target.getCenterY())) {
				target = zombie;
			}
		}
		if (target == null) {
			_friend._state = FriendState.Stay;
		} else {
			_friend.setZombiePosition(target.getCenterX(), target.getCenterY());
			_friend._state = FriendState.Attack;
		}
	}

	/**
	 * The fallen wall stops the battle and offers a revive; declining it, or its time running out,
	 * loses the battle. The dialog hangs beside the stage so that its countdown runs while the stage
	 * is paused.
	 */
	private void showRevive() {
		// The wall can fall again while the dialog is up, and this guard keeps a second dialog off
		// the screen.
		if (_revive != null) {
			return;
		}
		pause();
		_revive = new WXReviveDialog();
		getParent().addChild(_revive.getNode());
		_revive.getNode().moveTo(427, 240);
		_revive.setListener(new WXReviveDialog.IReviveListener() {
			@Override
			public void onClickRevive() {
				// If the request is not sent, the countdown keeps running and still ends in a
				// loss.
				boolean isSent = WXFightingControl.revive(new Runnable() {
					@Override
					public void run() {
						// The reply runs through SceneManager, so that nodes change on the scene
						// thread.
						SceneManager.getInstance().run(new Runnable() {
							@Override
							public void run() {
								// The dialog goes first, then the wall and its life bar are
								// restored, and only then does the stage resume.
								hideRevive();
								_wall.revive();
								_ui.showHeroLife(_wall.getBloodPercent());
								resume();
							}
						});
					}
				}, new Runnable() {
					@Override
					public void run() {
						SceneManager.getInstance().run(new Runnable() {
							@Override
							public void run() {
								// A failed revive ends the same way as a timeout: the dialog
								// closes and the battle is lost.
								onTimeCountFinished();
							}
						});
					}
				});
				if (isSent) {
					_revive.stopTimeCount();
				}
			}

			@Override
			public void onTimeCountFinished() {
				hideRevive();
				WXBattleController.loseGame();
			}
		});
		_revive.startTimeCount(9);
	}

	private void hideRevive() {
		if (_revive != null) {
			_revive.hide();
			// Clearing the field lets showRevive() open a new dialog on a later fall.
			_revive = null;
		}
	}

	public WXWall getWall() {
		return _wall;
	}

	public WXBattleView getUi() {
		return _ui;
	}

	public BaseNode2D getBackground() {
		return _background.getNode();
	}

	public void registerObserver() {
		_levelControl.registerObserver();
		_wall.registerObserver();
		_hero.registerObserver();
		_ui.registerObserver();
		_dash.registerObserver();
		NotificationCenter.getInstance().addObserver("battlePause", _pauseObserver);
		NotificationCenter.getInstance().addObserver("battleDispatchTouchEvent", _touchObserver);
		NotificationCenter.getInstance().addObserver("battleStageUpdateProgress", _progressObserver);
		// One observer serves both coin events, so both must be removed in unregisterObserver().
		NotificationCenter.getInstance().addObserver("battleGetCoins", _coinsObserver);
		NotificationCenter.getInstance().addObserver("battleConsumeCoins", _coinsObserver);
	}

	public void unregisterObserver() {
		_levelControl.unregisterObserver();
		_wall.unregisterObserver();
		_hero.unregisterObserver();
		_ui.unregisterObserver();
		_dash.unregisterObserver();
		NotificationCenter.getInstance().removeObserver("battlePause", _pauseObserver);
		NotificationCenter.getInstance().removeObserver("battleDispatchTouchEvent", _touchObserver);
		NotificationCenter.getInstance().removeObserver("battleStageUpdateProgress", _progressObserver);
		NotificationCenter.getInstance().removeObserver("battleGetCoins", _coinsObserver);
		NotificationCenter.getInstance().removeObserver("battleConsumeCoins", _coinsObserver);
	}

	/**
	 * Runs before the scene drops its nodes: the controls put back what they borrowed, and the map
	 * obstacles leave the collision manager.
	 */
	public void destroy() {
		_levelControl.destroy();
		_background.destroy();
		hideRevive();
		// _friend is cleared so that nothing later reads this battle's friend.
		_friend = null;
	}

	/**
	 * objs[0] is true to pause and false to resume; the scene shows the pause dialog itself.
	 */
	private NotificationCenter.IObserver _pauseObserver = new NotificationCenter.IObserver() {
		@Override
		public void onTrigger(Object... objs) {
			// objs[0] must be a Boolean. Any other type fails the cast.
			if ((Boolean) objs[0]) {
				pause();
			} else {
				resume();
			}
		}
	};

	private NotificationCenter.IObserver _touchObserver = new NotificationCenter.IObserver() {
		@Override
		public void onTrigger(Object... objs) {
			_hero.rotate((AbsTouchEvent) objs[0]);
		}
	};

	private NotificationCenter.IObserver _progressObserver = new NotificationCenter.IObserver() {
		@Override
		public void onTrigger(Object... objs) {
			_ui.showLevelProgress((Float) objs[0]);
		}
	};

	/**
	 * The counter shows the player's coins with this battle's takings and spendings; the server
	 * books them when the battle is reported.
	 */
	private NotificationCenter.IObserver _coinsObserver = new NotificationCenter.IObserver() {
		@Override
		public void onTrigger(Object... objs) {
			// For example, 500 coins owned, 120 collected and 30 spent shows 590.
			_ui.refreshGolds(WXGameData.userSetting.getCoins() + WXBattleController.getBattleData().getCollectedCoins()
					- WXBattleController.getBattleData().getConsumedCoins());
		}
	};
}
