/*
 * Runs the scripted tutorial battle. The constructor saves the player's equipment, then installs a
 * fixed loadout, tech levels and coin balance, and builds six spawn controllers. Each unpaused
 * update runs the base level, then starts the other spawners and a one-time boss according to how
 * many zombies the main spawner still has left. The ending starts once the waves are spent or the
 * boss is dead, and only when tutorial step 0 has reached 14. It chains fireball volleys, a
 * tutorial prompt and a white fade, then saves the tutorial step and loads the menu through the
 * loading scene; destroy puts the player's state back.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D.TimeRunner;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.heros.skill.Skill;
import com.evrario.gnz.wechat.heros.skill.effect.FireBallAttack;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.resources.WXSceneController.LoadingOption;
import com.evrario.gnz.wechat.resources.WXSceneController.SceneType;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.NotificationCenter.IObserver;
import com.evrario.gnz.wechat.ui.battle.control.BossControl.BossType;
import com.evrario.gnz.wechat.ui.battle.control.FixedSpotControl.IZombieGenerator;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.zombie.Bonus;
import com.evrario.gnz.zombie.Zombie;

import java.util.ArrayList;
import java.util.List;

public class TutorialLevelControl extends BaseLevelControl
{
	/**
	 * Main spawner: its remaining count gates the other spawners and the boss in update, and it
	 * feeds the progress bar.
	 */
	private FixedSpotControl	_spotCtrl;
	private FixedSpotControl	_spotCtrlNormal2;
	private FixedSpotControl	_spotCtrlSpecialZombieFat1;
	private FixedSpotControl	_spotCtrlSpecialZombieDog1;
	private FixedSpotControl	_spotCtrlSpecialZombieDog2;
	private FixedSpotControl	_spotCtrlSpecialZombieDoctor1;

	private GLRectangle _whiteAniNode;

	private BossControl _bossControl;

	private GameNode2D _explodeNode;

	/**
	 * Snapshot of every equip slot, taken before slots 0 to 3 are overwritten; destroy hands it to
	 * equipSlots.initial.
	 */
	private List<WXItemObject> _origEquips = new ArrayList<>();

	// set once the ending sequence has started
	private boolean _isEnding = false;

	/**
	 * Counts only unpaused updates, because update returns before the increment while paused; it
	 * throttles progress notifications.
	 */
	private int _frameCount = 0;
	
	private GameNode2D _gameLayer;
	
	private boolean _isPaused = false;
	
	/**
	 * Pausing also pauses the zombie pool, so existing zombies freeze as well as the spawners that
	 * update skips.
	 */
	private void setPaused(boolean isPaused)
	{
		_isPaused = isPaused;		
		getZombiePool().setPause(_isPaused);
	}

	public TutorialLevelControl(MapSetting mapsetting)
	{
		super(mapsetting);

		// The copy must happen before the setSlotItem calls below, or the snapshot would hold the
		// tutorial items.
		for (int i = 0; i < WXGameData.equipSlots.getSlotCount(); i++)
		{
			_origEquips.add(WXGameData.equipSlots.getSlotItem(i));
		}

		WXGameData.equipSlots.setSlotItem(0, new WXItemObject(105, 1, 1, 1));
		WXGameData.equipSlots.setSlotItem(1, new WXItemObject(205, 1, 1, 1));
		WXGameData.equipSlots.setSlotItem(2, new WXItemObject(305, 1, 1, 1));
		WXGameData.equipSlots.setSlotItem(3, new WXItemObject(405, 1, 1, 1));
		// set tech
		WXGameData.techSetting.get(12).setCurrentLevel(2);
		WXGameData.techSetting.get(13).setCurrentLevel(2);
		UserController.setCoins(50000);

		WXSpotSetting spotSetting = getMapSetting().getSpot(1);
		_spotCtrl = new FixedSpotControl(spotSetting, MapData.WALL_POINT_GRID, getAStar(),
				new IZombieGenerator()
				{
					public Zombie createZombie(int startGridRow, int startGridCol,
							@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
					{
						Zombie zombie =
								getZombiePool().getFreeElement(ZombieSettingManager.getZombieSetting(
										0, ZombieType.ZombieUS_1));
						zombie.setGridPosition(startGridRow, startGridCol);
						zombie.setDirection(direction);
						return zombie;
					}
				});
		// 67 zombies in total; the gates in update compare the remaining count against this
		// figure.
		_spotCtrl.setZombieCount(67);
		_spotCtrl.setInterval(1200);

		_spotCtrlNormal2 =
				new FixedSpotControl(getMapSetting().getSpot(2), MapData.WALL_POINT_GRID,
						getAStar(), new IZombieGenerator()
						{
							public Zombie createZombie(int startGridRow, int startGridCol,
									@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
							{
								Zombie zombie = getZombiePool().getFreeElement(
										ZombieSettingManager.getZombieSetting(0,
												ZombieType.ZombieUS_2));
								zombie.setGridPosition(startGridRow, startGridCol);
								zombie.setDirection(direction);
								return zombie;
							}
						});
		_spotCtrlNormal2.setZombieCount(45);
		_spotCtrlNormal2.setInterval(1300);

		_spotCtrlSpecialZombieFat1 =
				new FixedSpotControl(getMapSetting().getSpot(2), MapData.WALL_POINT_GRID,
						getAStar(), new IZombieGenerator()
						{
							public Zombie createZombie(int startGridRow, int startGridCol,
									@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
							{
								Zombie zombie = getZombiePool().getFreeElement(
										ZombieSettingManager.getSpecialZombieSetting(1, 0,
												ZombieType.ZombieFat));
								// Shifts the start cell one step back from the appear direction:
								// Left gives col+1, Right gives col-1, Down gives row-1, and any
								// other direction is left unchanged. For example, a Left
								// appearance at (5,0) places the zombie at (5,1).
								switch (direction) {
									case Left:
										startGridCol++;
										break;
									case Right:
										startGridCol--;
										break;
									case Down:
										startGridRow--;
										break;
									default:
										break;
								}
								zombie.setGridPosition(startGridRow, startGridCol);
								zombie.setDirection(direction);
								return zombie;
							}
						});
		_spotCtrlSpecialZombieFat1.setZombieCount(20);
		_spotCtrlSpecialZombieFat1.setInterval(3000);

		_spotCtrlSpecialZombieDog1 =
				new FixedSpotControl(getMapSetting().getSpot(1), MapData.WALL_POINT_GRID,
						getAStar(), new IZombieGenerator()
						{
							public Zombie createZombie(int startGridRow, int startGridCol,
									@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
							{
								Zombie zombie = getZombiePool().getFreeElement(
										ZombieSettingManager.getSpecialZombieSetting(1, 0,
												ZombieType.ZombieDog));
								switch (direction) {
									case Left:
										startGridCol++;
										break;
									case Right:
										startGridCol--;
										break;
									case Down:
										startGridRow--;
										break;
									default:
										break;
								}
								zombie.setGridPosition(startGridRow, startGridCol);
								zombie.setDirection(direction);
								return zombie;
							}
						});
		_spotCtrlSpecialZombieDog1.setZombieCount(55);
		_spotCtrlSpecialZombieDog1.setInterval(1200);

		_spotCtrlSpecialZombieDog2 =
				new FixedSpotControl(getMapSetting().getSpot(3), MapData.WALL_POINT_GRID,
						getAStar(), new IZombieGenerator()
						{
							public Zombie createZombie(int startGridRow, int startGridCol,
									@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
							{
								Zombie zombie = getZombiePool().getFreeElement(
										ZombieSettingManager.getSpecialZombieSetting(1, 0,
												ZombieType.ZombieDog));
								switch (direction) {
									case Left:
										startGridCol++;
										break;
									case Right:
										startGridCol--;
										break;
									case Down:
										startGridRow--;
										break;
									default:
										break;
								}
								zombie.setGridPosition(startGridRow, startGridCol);
								zombie.setDirection(direction);
								return zombie;
							}
						});
		_spotCtrlSpecialZombieDog2.setZombieCount(43);
		_spotCtrlSpecialZombieDog2.setInterval(1200);

		_spotCtrlSpecialZombieDoctor1 =
				new FixedSpotControl(getMapSetting().getSpot(3), MapData.WALL_POINT_GRID,
						getAStar(), new IZombieGenerator()
						{
							public Zombie createZombie(int startGridRow, int startGridCol,
									@SuppressWarnings("rawtypes") WXSpotSetting.AppearDirection direction)
							{
								Zombie zombie = getZombiePool().getFreeElement(
										ZombieSettingManager.getSpecialZombieSetting(1, 0,
												ZombieType.ZombieDoctor));
								zombie.setGridPosition(startGridRow, startGridCol);
								zombie.setDirection(direction);
								return zombie;
							}
						});
		_spotCtrlSpecialZombieDoctor1.setZombieCount(20);
		_spotCtrlSpecialZombieDoctor1.setInterval(2000);
	}

	@Override
	public void attachTo(GameNode2D layer)
	{
		super.attachTo(layer);
		_gameLayer = layer;
	}

	@Override
	public void update()
	{
		if (_isPaused) {
			return;
		}
		super.update();

		// check generate zombie
		_spotCtrl.update();
		// With 67 in total, the dog spawners start once the rest count is 63, that is 4 below the
		// start.
		if (_spotCtrl.getRestZombieCount() < 64)
		{
			_spotCtrlSpecialZombieDog1.update();
			_spotCtrlSpecialZombieDog2.update();
		}

		// The second normal spawner, fat and doctor start once the rest count drops below 60, 8
		// below the start of 67.
		if (_spotCtrl.getRestZombieCount() < 60)
		{
			_spotCtrlNormal2.update();
			_spotCtrlSpecialZombieFat1.update();
			_spotCtrlSpecialZombieDoctor1.update();
		}

		// The null check means the boss is created and attached only once per level, once the rest
		// count drops below 45.
		if (_spotCtrl.getRestZombieCount() < 45)
		{
			if (_bossControl == null)
			{
				_bossControl = new BossControl(BossType.Europe);
				_bossControl.attachTo(_gameLayer);
			    
			    // Calls moveChildDownByIndex size-3 times, on indices falling from the last one.
			    // For a layer of 10 children that is 7 calls, on indices 9 down to 3.
			    for(int i=0;i<_gameLayer.size()-3;i++) {
			    	_gameLayer.moveChildDownByIndex( (_gameLayer.size()-1) - i);
			    }
			}
		}

		// The end condition holds either when the main and second normal spawners are nearly empty
		// and all four special spawners have released everything, or when the boss is dead.
		if ( (_spotCtrl.getRestZombieCount() < 3 && _spotCtrlNormal2.getRestZombieCount() < 2
				&& _spotCtrlSpecialZombieFat1.isAllAppeared() && _spotCtrlSpecialZombieDog1.isAllAppeared()
				&& _spotCtrlSpecialZombieDoctor1.isAllAppeared()
				&& _spotCtrlSpecialZombieDog2.isAllAppeared()) || (_bossControl != null && _bossControl.isDead()))
		{
			// If the tutorial has not reached step 14, the check simply repeats on later frames.
			// doTutorialStageEnd may run many times, since its own flag starts the ending only
			// once.
			if (WXTutorialController.getStep(0) >= 14) {
				doTutorialStageEnd();	
			}			
		}

		if (_frameCount % 10 == 0)
		{
			// The float cast avoids integer division. For example, 30 remaining of 67 reports
			// about 0.448. The notification goes out on frames 0, 10, 20 and so on.
			WXBattleController.notifyUpdateStageProgress((float) _spotCtrl.getRestZombieCount()
					/ _spotCtrl.getTotalZombieCount());
		}

		++_frameCount;
	}

	private void doTutorialStageEnd()
	{

		// The flag stays set for the rest of the level, so repeated end checks cannot start the
		// explosion sequence twice.
		if (!_isEnding)
		{
			_isEnding = true;
			explodeAnimation();
		}
	}

	/**
	 * Every launched fireball is appended here; nothing in this class removes them.
	 */
	private List<FireBallAttack> _explodeFireBalls = new ArrayList<FireBallAttack>();

	private void lanchFireballEffect(int fireBallCount, float startY)
	{
		for (int i = 0; i < fireBallCount; i++)
		{
			FireBallAttack fireball = new FireBallAttack();
			fireball.init(_explodeNode);
			fireball.setFireballCount(10);
			// The static Skill centre is set before each launch. Columns cycle i%3, giving x of
			// 180, 440 and 700. Launch y drops by 120 for every three fireballs (i/3) from 240,
			// while centerY drops by 120 for every four (i/4) from startY. For 6 fireballs the
			// launch y values are 240, 240, 240, 120, 120 and 120.
			Skill.centerX = (i % 3) * 260 + 180;
			Skill.centerY = startY - (i / 4) * 120;
			fireball.lanch((i % 3) * 260 + 180, 240 - (i / 3) * 120, 100);
			_explodeFireBalls.add(fireball);
		}
	}

	private void explodeAnimation()
	{
		_explodeNode = new GameNode2D();
		App.getUINode().addChild(_explodeNode);
		lanchFireballEffect(6, 240);

		// Schedules four three-fireball volleys on the explode node at 700, 2700, 4700 and 6700.
		for (int i = 0; i < 4; i++)
		{
			_explodeNode.excute(new TimeRunner(700 + i * 2000, new Runnable()
			{
				public void run()
				{
					lanchFireballEffect(3, 190);
				}
			}));
		}

		// At 1200 it asks the tutorial for step 15. Only that callback launches the last volley
		// and starts the white fade, so the exit waits on the tutorial.
		_explodeNode.excute(new TimeRunner(1200, new Runnable()
		{
			public void run()
			{

				WXTutorialController.checkShowTutorial(15, new Runnable()
				{
					public void run()
					{
						lanchFireballEffect(3, 190);
						whiteScreenAnimation();
					}
				});

			}
		}));
	}

	private void whiteScreenAnimation()
	{
		// A full 854x480 rectangle centred at (427, 240), animated from transparent white to
		// opaque white over a duration of 20.
		_whiteAniNode = new GLRectangle(854, 480);
		_whiteAniNode.setRGBA(1, 1, 1, 0);
		App.getUINode().addChild(_whiteAniNode);

		_whiteAniNode.moveTo(854 / 2f, 480 / 2f);
		Animation.getInstance().executeColor(_whiteAniNode, new int[] { 20 },
				new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });

		_whiteAniNode.whenAnimationEnd(new AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{
				// Once the fade completes, the tutorial step is saved. Only in the save callback
				// does the game go to the Loading scene, carrying Menu as its target scene,
				// without pushing the current scene or unloading the last one.
				WXFightingControl.saveTutorialStep(new Runnable()
				{
					
					@Override
					public void run()
					{
						LoadingOption op = new LoadingOption();

						op.setShouldPushCurrentScene(false);
						op.putUserData("scene", SceneType.Menu);
						op.setUnloadLastScene(false);
						WXSceneController.getInstance().loadToScene(SceneType.Loading, op);
					}
				});
			}
		});
	}

	public class TouchEventObserver implements IObserver
	{
		/**
		 * Touch events are accepted and ignored in this level.
		 */
		public void onTrigger(Object... arg1)
		{
		}
	}

	public class BaseUnitDeadObserver implements IObserver
	{
		public void onTrigger(Object... objs)
		{
			Object obj = objs[0];
			if (obj instanceof Zombie)
			{
				Zombie zombie = (Zombie) obj;
				
				// Score is life x 0.25, doubled for special types, scaled by 1 + scoreAddPercent
				// and rounded up. For example, life 100, special, with 0.5 gives 25 x 2 x 1.5 =
				// 75.
				float addScore = zombie.getSetting().getLife() * 0.25f;
				if (zombie.getType().isSpecial()) {
					addScore = addScore *2;
				}
				WXBattleController.addScore((int) Math.ceil( (1 + WXBattleController.getBattleData().scoreAddPercent) * addScore));
				
				// Coins are the zombie's award scaled by 1 + coinsAddPercent and rounded up. For
				// example, 3 with 0.5 gives 4.5, which becomes 5.
				float coins = zombie.getCoinsAward()
				* (1 + WXBattleController.getBattleData().coinsAddPercent);
				WXBattleController.addCoins((int) Math.ceil(coins));
				
			}
			else if (obj instanceof Bonus)
			{
			}
		}
	}
	
	public class TutorialLevelPauseEventObserver implements IObserver
	{
	
		@Override
		public void onTrigger(Object... objs)
		{
			// The first argument must be a Boolean; a null or other type fails at the cast or the
			// unboxing.
			boolean isPause = (Boolean) objs[0];
			setPaused(isPause);
		}
		
	}

	@Override
	public void registerObserver()
	{
		super.registerObserver();
		// The same observer instances must be passed to removeObserver, which is why they are held
		// in fields.
		NotificationCenter.getInstance().addObserver("battleDispatchTouchEvent", _touchEvtObserver);
		NotificationCenter.getInstance().addObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().addObserver("tutorialLevelPause", _pauseObserver);
	}

	@Override
	public void unregisterObserver()
	{
		super.unregisterObserver();
		NotificationCenter.getInstance().removeObserver("battleDispatchTouchEvent", _touchEvtObserver);
		NotificationCenter.getInstance().removeObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().removeObserver("tutorialLevelPause", _pauseObserver);
	}

	private TouchEventObserver _touchEvtObserver = new TouchEventObserver();
	private BaseUnitDeadObserver _deadObserver = new BaseUnitDeadObserver();
	private TutorialLevelPauseEventObserver _pauseObserver = new TutorialLevelPauseEventObserver();

	@Override
	public void destroy()
	{
		super.destroy();
		// Equipment comes back from the snapshot, but the gun index, coins (5000) and tech levels
		// (0) are set to fixed values, not to those in place before the constructor.
		WXGameData.equipSlots.initial(_origEquips);
		WXGameData.weaponSetting.setMainUsingGunIndex(0);
		// coins
		UserController.setCoins(5000);
		// set tech
		WXGameData.techSetting.get(12).setCurrentLevel(0);
		WXGameData.techSetting.get(13).setCurrentLevel(0);

		// The ending nodes exist only if the ending started. Nulling them means a second destroy
		// does not remove them again.
		if (_explodeNode != null) {
			_explodeNode.removeSelf();
			_explodeNode = null;
		}
		
		if (_whiteAniNode != null) {
			_whiteAniNode.removeSelf();
			_whiteAniNode = null;
		}
		
	}
}
