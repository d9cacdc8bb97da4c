/*
 * Runs the snowball minor level. The constructor builds timed spawn controllers from
 * MinorSettingManager.SnowballZombieData, then saves and zeroes tech entries 11 to 13 and swaps
 * the equipped slots for a fixed loadout. update, called every frame, starts each controller once
 * its delay has passed and reports a win a single time when every controller has spawned all its
 * zombies and the pool reports all of them dead. destroy puts the saved tech levels and equipment
 * back, so it must run for the player to get their own setup again.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.data.minor.MinorSettingManager;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.ui.battle.control.BaseLevelControl;
import com.evrario.gnz.wechat.ui.battle.control.FixedSpotControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.zombie.Zombie;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SnowballMinorLevelControl extends BaseLevelControl {
	/**
	 * Parallel to _spotUpdateTimes: entry i is a spawn controller, and the matching time entry is
	 * the wall-clock millisecond after which that controller starts updating.
	 */
	private List<FixedSpotControl>			_spotCtrls = new ArrayList<FixedSpotControl>();
	private List<Long>						_spotUpdateTimes = new ArrayList<Long>();
	/**
	 * Latches after the first win report, so doBattleFinish runs only once even though update
	 * keeps being called.
	 */
	private boolean							_battleFinish = false;

	// [Tech]
	private int 							_techFireballLevel = 0;
	private int 							_techIceLevel = 0;
	private int 							_techNuclearLevel = 0;
	// [Weapon]
	private List<WXItemObject>				_origEquips = new ArrayList<WXItemObject>();
	
	
	@Override
	public void registerObserver() {
		super.registerObserver();
	}

	@Override
	public void unregisterObserver() {
		super.unregisterObserver();
	}

	/**
	 * Controllers are built first, then tech and gear are swapped. Both swaps hold until destroy
	 * undoes them.
	 */
	public SnowballMinorLevelControl(MapSetting mapSetting) {
		super(mapSetting);
		
		createZombieSpotCtrl();
		setSpecialTechLevel();
		setSpecialGun();
	}
	
	private void setSpecialTechLevel(){
		// Reads the current levels before zeroing them. A second call would save the zeros and
		// lose the real levels.
		_techFireballLevel = WXGameData.techSetting.get(11).getCurrentLevel();
		_techIceLevel = WXGameData.techSetting.get(12).getCurrentLevel();
		_techNuclearLevel = WXGameData.techSetting.get(13).getCurrentLevel();
		WXGameData.techSetting.get(11).setCurrentLevel(0);
		WXGameData.techSetting.get(12).setCurrentLevel(0);
		WXGameData.techSetting.get(13).setCurrentLevel(0);
	}
	
	private void restoreTechLevel(){
		// Logs the values about to be written back, through the engine's error channel.
		Debug.err("restore tech level:"+_techFireballLevel+" "+_techIceLevel+" "+_techNuclearLevel);
		WXGameData.techSetting.get(11).setCurrentLevel(_techFireballLevel);
		WXGameData.techSetting.get(12).setCurrentLevel(_techIceLevel);
		WXGameData.techSetting.get(13).setCurrentLevel(_techNuclearLevel);
	}
	
	private void setSpecialGun(){
		// Saves every slot, however many there are, but only slots 0 to 3 are overwritten below.
		// Slot 0 gets item 501 and slots 1 to 3 get all-zero items.
		for(int i=0;i<WXGameData.equipSlots.getSlotCount();i++){
			_origEquips.add(WXGameData.equipSlots.getSlotItem(i));
		}
		WXGameData.equipSlots.setSlotItem(0, new WXItemObject(501,1,1,1));
		WXGameData.equipSlots.setSlotItem(1, new WXItemObject(0,0,0,0));
		WXGameData.equipSlots.setSlotItem(2, new WXItemObject(0,0,0,0));
		WXGameData.equipSlots.setSlotItem(3, new WXItemObject(0,0,0,0));
		// Selects slot 0 as the main gun, so the fixed item is the one in use.
		WXGameData.weaponSetting.setMainUsingGunIndex(0);
	}
	
	private void restoreSpecialGun(){
		// Reloads the saved slot items in their original order.
		WXGameData.equipSlots.initial(_origEquips);
	}

	private void createZombieSpotCtrl(){
		Random rand = new Random();
		// Exactly 20 wave rows are read, and a row with no entries is skipped. Columns used: 0 and
		// 8 to 10 build the zombie setting (column 10 is divided by 10, so 15 becomes 1.5f), 1 is
		// the start delay, 2 the count, 3 the interval, and 4 to 7 the snowball attributes.
		for (int i = 0; i < 20; i++) {
			// Copied into a final local so the generator below can read this wave's row later.
			final int wave = i;
			if(MinorSettingManager.SnowballZombieData[i].length > 0){
				final ZombieSetting setting = ZombieSettingManager.createSnowballZombieSetting(MinorSettingManager.SnowballZombieData[i][0],MinorSettingManager.SnowballZombieData[i][8], MinorSettingManager.SnowballZombieData[i][9], MinorSettingManager.SnowballZombieData[i][10]/10.0f);
				for (int c = 0; c < 3; c++) {
					// c % 3 + 0 is just c here, so the three controllers use spots 0, 1 and 2.
					int index = c % 3 + 0;
					WXSpotSetting spotSetting = getMapSetting().getSpot(index);
					FixedSpotControl ctrl = new FixedSpotControl(spotSetting,
							MapData.WALL_POINT_GRID, getAStar(),
							new FixedSpotControl.IZombieGenerator() {
								@Override
								public Zombie createZombie(int x, int y, WXSpotSetting.AppearDirection direction) {
									// Pooled zombies share this wave's setting and then get this
									// wave's snowball attributes from columns 4 to 7.
									Zombie zombie = getZombiePool().getFreeElement(setting);
									zombie.setGridPosition(x, y);
									zombie.setDirection(direction);
									zombie.setSnowballAttributeEnable(true);
									zombie.setSnowballTriggerAttacked(MinorSettingManager.SnowballZombieData[wave][4]);
									zombie.setSnowballBumpCeiling(MinorSettingManager.SnowballZombieData[wave][5]);
									zombie.setSnowballCrashDamage(MinorSettingManager.SnowballZombieData[wave][6]);
									zombie.setSnowballContinueTime(MinorSettingManager.SnowballZombieData[wave][7]);
									return zombie;
								}
							});
					// Each of the three controllers is given the full count from column 2, not a
					// third of it.
					ctrl.setZombieCount(MinorSettingManager.SnowballZombieData[i][2]);
					ctrl.setInterval(MinorSettingManager.SnowballZombieData[i][3]);
					_spotCtrls.add(ctrl);
					// The delay is measured from construction, not from attach or the first
					// update. A column-1 value of 3000 starts spawning 3000 ms after the level
					// object is created.
					_spotUpdateTimes.add(System.currentTimeMillis()+MinorSettingManager.SnowballZombieData[i][1]);
				}
			}
		}
	}
	
	@Override
	public void attachTo(GameNode2D layer) {
		super.attachTo(layer);
	}

	private int 	_frameCount = 0;
	@Override
	public void update() {
		super.update();
		// Starts true. With no controllers at all, the win can fire as soon as the pool reports
		// every zombie dead.
		boolean isAllAppeared = true;
		for (int i = 0; i < _spotCtrls.size(); i++) {
			// A controller that has not started yet is still checked below, so its unspawned
			// zombies keep isAllAppeared false.
			if (System.currentTimeMillis() > _spotUpdateTimes.get(i)){
				_spotCtrls.get(i).update();
			}
			if (!_spotCtrls.get(i).isAllAppeared()) {
				isAllAppeared = false;
			}
		}
		if(isAllAppeared){
			if(getZombiePool().isAllZombieDead() && !_battleFinish){
				_battleFinish = true;
				doBattleFinish();								
			}
		}
		if(_spotCtrls.size()>0 && _frameCount%10==0){
			// Progress comes from the first controller only. For example, 12 remaining out of 30
			// reports 0.4. It is sent on frames 0, 10, 20 and so on.
			WXBattleController.notifyUpdateStageProgress((float)_spotCtrls.get(0).getRestZombieCount()/_spotCtrls.get(0).getTotalZombieCount());
		}
		_frameCount++;
	}
	
	private void doBattleFinish(){
		// Reports a minor-mode win to the battle controller.
		WXBattleController.minorWinGame();
	}

	@Override
	public void destroy() {
		super.destroy();
		
		// The restores run after the base teardown, giving back the tech levels and gear that were
		// swapped out in the constructor.
		restoreTechLevel();
		restoreSpecialGun();
	}

}
