/*
 * Recycles zombie and sand-drill objects through ArrayPool instances and draws the active ones on
 * one layer node. Zombies come from getFreeElement, are stepped each frame by updateZombies, and
 * go back through free, either directly or via the "battleFreeZombie" notification once
 * registerObserver has run. updateZombies ends with sortZombies, which rebuilds the layer's
 * children from the active lists, so both drawing order and removal from view follow those lists.
 * Whether WXBattleStage's friend unit is alive decides whether zombies are re-routed toward wall
 * points or toward friend attack points.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.NotificationCenter.IObserver;
import com.evrario.gnz.wechat.ui.battle.WXBattleStage;
import com.evrario.gnz.wechat.ui.battle.control.DynamicPathControl;
import com.evrario.gnz.zombie.traverse.HaloTraverser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ZombiePool {

	private int _zRow;

	private int _zCol;

	/**
	 * Zombies in play, kept in drawing order by sortZombies; updateZombies steps only members of
	 * this list, and free removes from it.
	 */
	private List<Zombie> _activeZombies = new ArrayList<Zombie>();

	private ArrayList<Zombie> _arrayZombies = new ArrayList<Zombie>();
	
	private List<SandDrill> _activeSandDrills = new ArrayList<SandDrill>();

	private HaloTraverser _haloTraverser = new HaloTraverser();

	private boolean _isDynamicPath = false;

	private ZombieCompare _zomieCompare = new ZombieCompare();

	private ZombieDeadObserver _deadObserver = new ZombieDeadObserver();

	private FreeZombieObserver _freeObserver = new FreeZombieObserver();

	private EnhanceZombieObserver _enhanceObserver = new EnhanceZombieObserver();

	/**
	 * Recycled sand drills; getSandDrill grows this pool whenever no free drill remains.
	 */
	private ArrayPool<SandDrill> sandDrills = new ArrayPool<SandDrill>();
	
	/**
	 * One pool per ZombieType, filled in the constructor for every key of ZombieSettingManager;
	 * getZombiePool returns null for a type missing from that key set.
	 */
	public HashMap<ZombieType, ArrayPool<Zombie>> zombiePoolMap = new HashMap<ZombieType, ArrayPool<Zombie>>();

	private GameNode2D _zombieLayer;

	private MapSetting _mapSetting;

	public ZombiePool(MapSetting mapSetting) {
		// Initialize zombie pool map.
		for (ZombieType key : ZombieSettingManager.keyset()) {
			zombiePoolMap.put(key, new ArrayPool<Zombie>());
		}

		_zombieLayer = new GameNode2D();

		_mapSetting = mapSetting;

	}

	/**
	 * The layer is added to the parent before its bottom-left corner is moved to the origin.
	 */
	public void attachTo(GameNode2D parent) {
		parent.addChild(_zombieLayer);
		_zombieLayer.moveBLTo(0, 0);
	}

	public GameNode2D getZombieLayer() {
		return _zombieLayer;
	}

	public ArrayPool<Zombie> getZombiePool(ZombieType zombieType) {
		return zombiePoolMap.get(zombieType);
	}

	/**
	 * Reads the _isDead flag of busy elements only; if no zombie has been handed out, it returns
	 * true.
	 */
	public boolean isAllZombieDead() {
		for (ZombieType type : zombiePoolMap.keySet()) {
			ArrayList<Zombie> busyPool = zombiePoolMap.get(type).getBusyPool();
			for (int j = 0; j < busyPool.size(); j++) {
				if (busyPool.get(j)._isDead == false) {
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * When every pooled drill is busy, a new one is built from the zombie_drill_out frame
	 * sequence. The drill is reset and added to both the layer and the active list, so sortZombies
	 * keeps drawing it until freeSandDrill.
	 */
	public SandDrill getSandDrill(){
		
		if (sandDrills.isAllBusy()){
			SandDrill drill = new SandDrill(Utils.createSequence(0, 6, "zombie_drill_out"), this);
			sandDrills.add(drill);
		}
		
		SandDrill ret = sandDrills.getFreeElement();
		ret.reset();
		_zombieLayer.addChild(ret);
		_activeSandDrills.add(ret);
		return ret;
	}
	
	/**
	 * The drill is not detached here; the next sortZombies drops it from the layer because it is
	 * no longer in the active list.
	 */
	public void freeSandDrill(SandDrill drill){
		_activeSandDrills.remove(drill);
		sandDrills.freeElement(drill);
	}

	public Zombie getFreeElement(ZombieSetting zombieSetting) {
		return getFreeZombieElement(zombieSetting);
	}

	/**
	 * If the pool reports all busy, a new instance is added first so getFreeElement has one to
	 * return. The zombie is then reset, tracked as active, made collidable and attached to the
	 * layer.
	 */
	private Zombie getFreeZombieElement(ZombieSetting zombieSetting) {
		ArrayPool<Zombie> pool = getZombiePool(zombieSetting.getType());
		if (pool.isAllBusy()) {
			Zombie zombie = createZombie(zombieSetting);
			pool.add(zombie);
		}

		Zombie zombie = pool.getFreeElement();
		zombie.reset();
		_activeZombies.add(zombie);
		_arrayZombies.add(zombie);
		zombie.enableCollision();
		zombie.attachTo(_zombieLayer);
		return zombie;
	}

	/**
	 * Maps the setting's type to a subclass, with plain Zombie as the fallback. Each instance gets
	 * a DefaultZombieAction listener bound to this pool and is created only when its pool has no
	 * free element.
	 */
	private final Zombie createZombie(ZombieSetting zombieSetting) {
		Zombie zombie;

		switch (zombieSetting.getType()) {
		case ZombieDog: {
			zombie = new DogZombie(zombieSetting);
			break;
		}

		case ZombieFat: {
			zombie = new FatZombie(zombieSetting);
			break;
		}

		case ZombieDoctor: {
			zombie = new DoctorZombie(zombieSetting);
			break;
		}

		case ZombieButcher: {
			zombie = new ButcherZombie(zombieSetting);
			break;
		}

		case ZombieSpray: {
			zombie = new SprayZombie(zombieSetting);
			break;
		}

		case ZombieSplit: {
			zombie = new SplitZombie(zombieSetting);
			break;
		}

		case ZombieBomb: {
			zombie = new BombZombie(zombieSetting);
			break;
		}

		case ZombiePortal: {
			zombie = new PortalZombie(zombieSetting);
			break;
		}

		default: {
			zombie = new Zombie(zombieSetting);
			break;
		}
		}

		zombie.setListener(new DefaultZombieAction(zombie, this));

		return zombie;
	}

	/**
	 * Pausing the layer also stops updateZombies, which returns early while the layer is paused.
	 */
	public void setPause(boolean isPaused) {
		if (isPaused) {
			_zombieLayer.pause();
		} else {
			_zombieLayer.resume();
		}
	}

	public void setZombieRowCol(int row, int col) {
		_zRow = row;
		_zCol = col;
	}

	public void updateZombies() {
		if (_zombieLayer.isPause()) {
			return;
		}
		
		// With no living friend unit, a zombie flagged for a dynamic path and with change count 1
		// gets a new path toward a random wall point.
		if(WXBattleStage._friend == null || !WXBattleStage._friend.isAlive()){
			for(int i = 0; i < _activeZombies.size(); i++){
				Zombie zombie = _activeZombies.get(i);
				if(zombie.getDynamicPath() && 
						zombie.getChangePathCount() == 1){
					
					// Math.random() is below 1, so the index stays in range; with 4 wall points,
					// 0.9 gives 3.6, truncated to 3. The array must not be empty.
					int num = (int) (Math.random() * MapData.WALL_POINT_GRID.length);
					// If the stored row or column is zero, the path is built without them;
					// otherwise both are passed.
					if(zombie.getZRow() == 0 ||  zombie.getZCol() == 0){
						DynamicPathControl.craeteDynamicPath(MapData.WALL_POINT_GRID[num][0], MapData.WALL_POINT_GRID[num][1], zombie);
					}else{
						DynamicPathControl.createDynamicPathWithZRowAndZCol(MapData.WALL_POINT_GRID[num][0], 
								MapData.WALL_POINT_GRID[num][1], zombie.getZRow(), zombie.getZCol() ,zombie);
					}
					
					if(zombie.getPathWrapper() != null){
						zombie.getPathWrapper().setOver(false);
					}
					
					zombie.disableAttack();
					zombie.update();
					
					// Clearing the flag makes this re-route happen once per flagged zombie.
					zombie.setDynamicPath(false);
				}else{
					zombie.update();
				}
			}
		}else{
			for (int i = 0; i < _activeZombies.size(); i++) {
				Zombie zombie = _activeZombies.get(i);
				// An index is picked for every zombie but used only when the condition below
				// holds.
				int num = (int) (Math.random() * WXBattleStage.friendAttackedPoints.length);
				// A zombie beyond x 560 and y 110, with no dynamic path and change count 0, is
				// routed to a random friend attack point. It stores that point as its row and
				// column and gets change count 1, so this branch no longer applies to it.
				if(zombie.getCenterX() > 560 && 
						zombie.getCenterY() > 110 && !zombie.getDynamicPath() && zombie.getChangePathCount() == 0){
					DynamicPathControl.craeteDynamicPath(WXBattleStage.friendAttackedPoints[num][0],
							WXBattleStage.friendAttackedPoints[num][1], zombie);
					zombie.setZRow(WXBattleStage.friendAttackedPoints[num][0]);
					zombie.setZCol(WXBattleStage.friendAttackedPoints[num][1]);
					zombie.update();
					
					zombie.setChangePathCount(1);
				}else{
					zombie.update();
				}
			}
		}

		
		// Sorting always runs after the updates, so the layer's children match the active lists
		// after every unpaused update.
		sortZombies();
	}

	public int getRow() {
		return _zRow;
	}

	public int getCol() {
		return _zCol;
	}

	/**
	 * The zombie's type must have a pool (see zombiePoolMap). Its node stays on the layer until
	 * the next sortZombies rebuilds the children.
	 */
	public void free(Zombie zombie) {
		ArrayPool<Zombie> pool = getZombiePool(zombie.getType());
		pool.freeElement(zombie);
		_activeZombies.remove(zombie);
		zombie.disableCollision();
	}

	/**
	 * Only living, non-spray zombies are affected, and only when their root centre lies within
	 * radius r of (x, y).
	 */
	private void enhanceZombies(float x, float y, float r) {
		for (int i = 0; i < _activeZombies.size(); i++) {
			Zombie zombie = _activeZombies.get(i);
			if (zombie.isAlive() && !(zombie instanceof SprayZombie)
					&& Utils.isInCircle(zombie.getRoot().centerX(), zombie.getRoot().centerY(), x, y, r)) {
				zombie.gasEnhance();
			}
		}
	}

	/**
	 * Zombies are re-added in sorted order, and drills are added after all of them.
	 */
	public void sortZombies() {
		Collections.sort(_activeZombies, _zomieCompare);
		_zombieLayer.removeAll();
		for (int i = 0; i < _activeZombies.size(); i++) {
			_zombieLayer.addChildWithNoMove(_activeZombies.get(i).getRoot());
		}
		
		for (int i = 0; i < _activeSandDrills.size(); i++) {
			_zombieLayer.addChildWithNoMove(_activeSandDrills.get(i));
		}
	}

	public int getActiveZombieCount() {
		return _activeZombies.size();
	}

	public List<Zombie> getActiveZombies() {
		return _activeZombies;
	}

	/**
	 * Pair with unregisterObserver, which removes the same three observers under the same names.
	 */
	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().addObserver("battleFreeZombie", _freeObserver);
		NotificationCenter.getInstance().addObserver("baseUnitEnhance", _enhanceObserver);
	}

	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("battleKillZombie", _deadObserver);
		NotificationCenter.getInstance().removeObserver("battleFreeZombie", _freeObserver);
		NotificationCenter.getInstance().removeObserver("baseUnitEnhance", _enhanceObserver);
	}

	/**
	 * Subscribed to "battleKillZombie" but takes no action.
	 */
	public class ZombieDeadObserver implements IObserver {
		@Override
		public void onTrigger(Object... objs) {
		}
	}

	public class FreeZombieObserver implements IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Expects the zombie to free as the first argument.
			Zombie zombie = (Zombie) (objs[0]);
			free(zombie);
		}
	}

	public class EnhanceZombieObserver implements IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Expects x, y and radius as three Float arguments, in that order; they are unboxed
			// when passed to enhanceZombies.
			Float x = (Float) (objs[0]);
			Float y = (Float) (objs[1]);
			Float r = (Float) (objs[2]);
			enhanceZombies(x, y, r);
		}
	}

	/**
	 * Dead zombies order before living ones. Within each group, a larger bottom comes first: for
	 * bottoms 100 and 50, 100 < 50 is false and the values differ, so compare returns -1 and the
	 * zombie with bottom 100 is placed first.
	 */
	public class ZombieCompare implements Comparator<Zombie> {
		@Override
		public int compare(Zombie z1, Zombie z2) {
			if (z1.isAlive()) {
				if (!z2.isAlive()) {
					return 1;
				}
			} else {
				if (z2.isAlive()) {
					return -1;
				}
			}

			// Sort zombie by their bottom.
			return z1.getRoot().bottom() < z2.getRoot().bottom() ? 1 : (z1.getRoot().bottom() == z2.getRoot().bottom() ? 0 : -1);
		}
	}
}
