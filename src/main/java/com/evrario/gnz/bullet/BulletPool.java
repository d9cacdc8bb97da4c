/*
 * Keeps every bullet and muzzle effect in static pools whose sprites are all drawn under the
 * shared poolNode. initBullets must run first: it builds the hero container, three boss pools at
 * list indexes 0 to 2, and the preallocated shine and smoke sprites. The boss creators reuse a
 * free pool element and build a new one only when all are busy, then attach it to poolNode and set
 * its motion. The check methods walk each boss pool's busy list from the end, detaching and
 * freeing hit bullets. The gun-smoke methods reuse the same sprites on every shot and keep their
 * last angles in shared arrays.
 */
package com.evrario.gnz.bullet;

import android.util.Log;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.boss.WXBossBullet;
import com.evrario.gnz.effect.EffectManager;
import com.evrario.gnz.util.Utils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

public class BulletPool {

	/**
	 * Created in initBullets and set to null in destroy; it holds the hero bullet ArrayPool.
	 */
	private static HeroBulletContainer _heroBulletPool;

	/**
	 * Order matters: index 0 holds boss0 Sprite2D bullets, 1 the boss1 pliers bullets and 2 the
	 * boss2 side missiles, and freeBossBullet's index refers to this order.
	 */
	private static ArrayList<ArrayPool> bossBulletsPoolList;

	private static AnimitedSprite2D _shootGunShine;
	private static AnimitedSprite2D _shootGunShine2;
	/**
	 * Each grid is indexed [type-1][puff] with 5 types and 6 puffs. Grids 1 and 2 serve
	 * createShootGunSmoke, grids 3 and 4 serve createFriendsShootGunSmoke.
	 */
	private static AnimitedSprite2D _shootGunSmoke1[][];
	private static AnimitedSprite2D _shootGunSmoke2[][];
	private static AnimitedSprite2D _shootGunSmoke3[][];
	private static AnimitedSprite2D _shootGunSmoke4[][];
	/**
	 * Shared parent of all pooled sprites; it stays null until initBullets and after destroy.
	 */
	public static GameNode2D poolNode;
	
	/**
	 * Each smoke grid is built with its Action, and the same instance is later passed to setAction
	 * to play that sequence.
	 */
	private static Action ShootGunAction1=new Action(1);
	private static Action ShootGunAction2=new Action(2);
	private static Action ShootGunAction3=new Action(3);
	private static Action ShootGunAction4=new Action(4);
	
	/**
	 * Last rotation applied to each reused effect sprite. Slots 0-5 are the smoke puffs and slot 6
	 * is the shine. The shine's rotate call adds to its current rotation, so the stored angle is
	 * subtracted to get the new absolute angle. The puffs are set to their absolute angle.
	 */
	private static float _shootLastAgnel[]=new float[7];
	/**
	 * Same layout as _shootLastAgnel but for the friends' shine and puffs; clearFriendsShootAngle
	 * resets only this array.
	 */
	private static float _friendsShootLastAgnel[]=new float[7];

	public final static void initBullets(GameNode2D parent) {
		// hero pool
		_heroBulletPool = new HeroBulletContainer();
		// poolNode must exist before initPool, because the hero bullets attach to it and the
		// container's per-tick update handler is registered on it.
		poolNode = new GameNode2D();
		_heroBulletPool.initPool(poolNode);

		// boss0pool
		bossBulletsPoolList = new ArrayList<ArrayPool>();
		bossBulletsPoolList.add(new ArrayPool<Sprite2D>());

		// boss1pool
		bossBulletsPoolList.add(new ArrayPool<WXBossBullet>());

		// boss2pool
		bossBulletsPoolList.add(new ArrayPool<WXBossBullet>());

		// createShootGunShine; every effect detaches itself when its sequence ends
		FrameSequence2D shineSeq = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 1, "new_fire_shot"),
				ShootGunAction1);
		// Detaches the shine when its sequence ends, so the next shot can add the same sprite to
		// poolNode again.
		shineSeq.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				_shootGunShine.removeSelf();
			}
		});
		_shootGunShine = new AnimitedSprite2D(
				new FrameSequence2D[] { shineSeq });
		
		FrameSequence2D shineSeq2 = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 1, "new_fire_shot"),
				ShootGunAction1);
		shineSeq2.setFrameSequenceEndLis(new FrameSequenceListener() {
			@Override
			public void notifySequenceEnd() {
				_shootGunShine2.removeSelf();
			}
		});
		_shootGunShine2= new AnimitedSprite2D(
				new FrameSequence2D[] { shineSeq2 });
		
		// The shine's relative rotate is computed against slot 6, so the angles restart at zero
		// together with the freshly built shine sprites.
		for(int i=0;i<7;i++){
			_shootLastAgnel[i]=0;
			_friendsShootLastAgnel[i]=0;
		}

		// createShootGunSmoke
		_shootGunSmoke1=new AnimitedSprite2D[5][];
		for(int i=0;i<5;i++){
			_shootGunSmoke1[i]=new AnimitedSprite2D[6];
			for(int j=0;j<_shootGunSmoke1[i].length;j++){
				// Final copies are needed so that each listener can find its own sprite in the
				// grid.
				final int tpIndex=i;
				final int index=j;
				// Row i takes the texture name with suffix i+1, so type 1 uses "new_bullet_201".
				// Grids 1 and 3 pass (0, 2) and grids 2 and 4 pass (3, 9).
				FrameSequence2D seq=new FrameSequence2D(
						Utils.getTextureRegionArray(0, 2, "new_bullet_20"+(i+1)),
						ShootGunAction1);
				seq.setFrameSequenceEndLis(new FrameSequenceListener() {
					@Override
					public void notifySequenceEnd() {
						_shootGunSmoke1[tpIndex][index].removeSelf();
					}
				});
				// Logs at error level once per sequence, which is 30 lines per grid.
				Log.e("SHOOTSMOKE", seq.toString());
				_shootGunSmoke1[i][j]=new AnimitedSprite2D(
						new FrameSequence2D[] { seq });
			}
		}
		
		_shootGunSmoke2=new AnimitedSprite2D[5][];
		for(int i=0;i<5;i++){
			_shootGunSmoke2[i]=new AnimitedSprite2D[6];
			for(int j=0;j<_shootGunSmoke2[i].length;j++){
				final int tpIndex=i;
				final int index=j;
				FrameSequence2D seq=new FrameSequence2D(
						Utils.getTextureRegionArray(3, 9, "new_bullet_20"+(i+1)),
						ShootGunAction2);
				seq.setFrameSequenceEndLis(new FrameSequenceListener() {
					@Override
					public void notifySequenceEnd() {
						_shootGunSmoke2[tpIndex][index].removeSelf();
					}
				});
				Log.e("SHOOTSMOKE", seq.toString());
				_shootGunSmoke2[i][j]=new AnimitedSprite2D(
						new FrameSequence2D[] { seq });
			}
		}
		
		_shootGunSmoke3=new AnimitedSprite2D[5][];
		for(int i=0;i<5;i++){
			_shootGunSmoke3[i]=new AnimitedSprite2D[6];
			for(int j=0;j<_shootGunSmoke3[i].length;j++){
				final int tpIndex=i;
				final int index=j;
				FrameSequence2D seq=new FrameSequence2D(
						Utils.getTextureRegionArray(0, 2, "new_bullet_20"+(i+1)),
						ShootGunAction3);
				seq.setFrameSequenceEndLis(new FrameSequenceListener() {
					@Override
					public void notifySequenceEnd() {
						_shootGunSmoke3[tpIndex][index].removeSelf();
					}
				});
				Log.e("SHOOTSMOKE", seq.toString());
				_shootGunSmoke3[i][j]=new AnimitedSprite2D(
						new FrameSequence2D[] { seq });
			}
		}
		
		_shootGunSmoke4=new AnimitedSprite2D[5][];
		for(int i=0;i<5;i++){
			_shootGunSmoke4[i]=new AnimitedSprite2D[6];
			for(int j=0;j<_shootGunSmoke4[i].length;j++){
				final int tpIndex=i;
				final int index=j;
				FrameSequence2D seq=new FrameSequence2D(
						Utils.getTextureRegionArray(3, 9, "new_bullet_20"+(i+1)),
						ShootGunAction4);
				seq.setFrameSequenceEndLis(new FrameSequenceListener() {
					@Override
					public void notifySequenceEnd() {
						_shootGunSmoke4[tpIndex][index].removeSelf();
					}
				});
				Log.e("SHOOTSMOKE", seq.toString());
				_shootGunSmoke4[i][j]=new AnimitedSprite2D(
						new FrameSequence2D[] { seq });
			}
		}

		// poolNode joins the parent only after all its pools and effects exist.
		parent.addChild(poolNode);
	}


	/**
	 * type must be 1 to 5 because it selects row type-1. The shine sits 30% of len along angle+90
	 * degrees: with angle 0 and len 100, dx is about 0 and dy is 100, so the shine is at (gunx,
	 * guny+30).
	 */
	public static void createShootGunSmoke(int type,float len,float angle,float gunx,float guny){
		float _degree = (float) ((90+angle) * Math.PI / 180);
		float _dx = (float) (len * Math.cos(_degree));
		float _dy = (float) (len * Math.sin(_degree));
		
		poolNode.addChild(_shootGunShine);
		_shootGunShine.setBlendFun(GL11.GL_ONE,
				GL11.GL_ONE);
		_shootGunShine.moveTo(gunx + _dx*0.3f, guny + _dy*0.3f);
		
		// With a stored angle of 30 and a new angle of 45, this rotates by 15, leaving the shine
		// at 45.
		_shootGunShine.rotate(angle-_shootLastAgnel[6]);
		_shootGunShine.setAction(ShootGunAction1);
		
		_shootLastAgnel[6]=angle;

		// The six puffs fan out along rays at angle+40 to angle+140 in 20-degree steps, centered
		// on the shine's angle+90 ray. Inner puffs from grid 1 sit at 0.7*len and outer puffs from
		// grid 2 sit at len. Each puff's rotation is its ray angle minus 90, so with angle 0 the
		// puff for i=0 has ray 40 and rotation -50.
		for(int i=0;i<6;i++){
			float degree = (float) ((40+i*20+angle) * Math.PI / 180);
			float dx = (float) (len * Math.cos(degree));
			float dy = (float) (len * Math.sin(degree));
			poolNode.addChild(_shootGunSmoke1[type-1][i]);
			_shootGunSmoke1[type-1][i].setBlendFun(GL11.GL_ONE,
					GL11.GL_ONE);
			_shootGunSmoke1[type-1][i].moveTo(gunx + dx*0.7f, guny + dy*0.7f);
			_shootGunSmoke1[type-1][i].setRotateSelf(angle+40+i*20-90);
			_shootGunSmoke1[type-1][i].setAction(ShootGunAction1);
			
			poolNode.addChild(_shootGunSmoke2[type-1][i]);
			_shootGunSmoke2[type-1][i].moveTo(gunx + dx, guny + dy);
			_shootGunSmoke2[type-1][i].setRotateSelf(angle+40+i*20-90);
			_shootGunSmoke2[type-1][i].setAction(ShootGunAction2);
			
			_shootLastAgnel[i]=angle+40+i*20-90;
		}
	}
	
	
	
	/**
	 * Only the friends' angles are reset; the hero's _shootLastAgnel keeps its values.
	 */
	public static void clearFriendsShootAngle(){
		for(int i=0;i<7;i++){
			_friendsShootLastAgnel[i]=0;
		}
	}
	
	
	/**
	 * Works like createShootGunSmoke but uses _shootGunShine2, grids 3 and 4 and
	 * _friendsShootLastAgnel, so the friends' shine keeps its own relative-rotation bookkeeping.
	 */
	public static void createFriendsShootGunSmoke(int type,float len,float angle,float gunx,float guny){
		float _degree = (float) ((90+angle) * Math.PI / 180);
		float _dx = (float) (len * Math.cos(_degree));
		float _dy = (float) (len * Math.sin(_degree));

		poolNode.addChild(_shootGunShine2);
		_shootGunShine2.setBlendFun(GL11.GL_ONE,
				GL11.GL_ONE);
		_shootGunShine2.moveTo(gunx + _dx*0.3f, guny + _dy*0.3f);
		
		_shootGunShine2.rotate(angle-_friendsShootLastAgnel[6]);
		_shootGunShine2.setAction(ShootGunAction1);
		
		_friendsShootLastAgnel[6]=angle;
		
		
		for(int i=0;i<6;i++){
			float degree = (float) ((40+i*20+angle) * Math.PI / 180);
			float dx = (float) (len * Math.cos(degree));
			float dy = (float) (len * Math.sin(degree));
			poolNode.addChild(_shootGunSmoke3[type-1][i]);
			_shootGunSmoke3[type-1][i].setBlendFun(GL11.GL_ONE,
					GL11.GL_ONE);
			
			_shootGunSmoke3[type-1][i].moveTo(gunx + dx*0.7f, guny + dy*0.7f);
			_shootGunSmoke3[type-1][i].setRotateSelf(angle+40+i*20-90);
			_shootGunSmoke3[type-1][i].setAction(ShootGunAction3);
			
			poolNode.addChild(_shootGunSmoke4[type-1][i]);
			_shootGunSmoke4[type-1][i].moveTo(gunx + dx, guny + dy);
			_shootGunSmoke4[type-1][i].setRotateSelf(angle+40+i*20-90);
			_shootGunSmoke4[type-1][i].setAction(ShootGunAction4);
			
			_friendsShootLastAgnel[i]=angle+40+i*20-90;
		}
	}

	/**
	 * Only poolNode and the pools are dropped; effect sprites keep existing. Until initBullets
	 * runs again, any create method dereferences a null poolNode.
	 */
	public final static void destroy() {
		poolNode.removeSelf();
		poolNode = null;
		_heroBulletPool.destroyPool();
		_heroBulletPool = null;

		bossBulletsPoolList.clear();
		bossBulletsPoolList = null;
	}

	/**
	 * Reuses a free boss0 bullet, builds a new one only when all are busy, then places it at (x,
	 * y) with velocity (0, -5) and a random starting rotation.
	 */
	public static void createBoss0Bullet(float x, float y) {

		{

			ArrayPool<Sprite2D> boss0Bullets = bossBulletsPoolList.get(0);

			if (boss0Bullets.isAllBusy()) {
				final Sprite2D bt = BulletCreater.createBossBullet();
				// The spin handler is registered only when the bullet is built, so a reused bullet
				// keeps one handler that turns it 10 each update.
				bt.registeUpdate(new IUpdateHandler() {

					@Override
					public void onUpdate() {
						bt.rotateSelf(10);

					}

				});

				boss0Bullets.add(bt);
			}

			Sprite2D bt = boss0Bullets.getFreeElement();
			poolNode.addChild(bt);
			bt.moveTo(x, y);
			bt.setV(0, -5);
			bt.setRotateSelf(MathUtil.random(0, 360));
		}
	}

	/**
	 * direction scales the random 2 to 5 horizontal speed, so passing -1 sends the bullet the
	 * other way; the vertical speed comes from random(-2, -5).
	 */
	public static void createBoss1PliersBullet(float x, float y,final int direction) {

		{

			ArrayPool<WXBossBullet> boss1PlierBubblets = bossBulletsPoolList
					.get(1);

			if (boss1PlierBubblets.isAllBusy()) {
				FrameSequence2D seq = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 5, "boss1_attack_bullet"),
						new Action(1));

				FrameSequence2D bulletExplosion = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 1, "boss1_pliers_attack"),
						WXBossBullet.ACTION_BOSS_BULLET_EXPLOSION);

				FrameSequence2D disappear = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 5, "rpg_smoke"),
						new Action(3));

				final WXBossBullet bt = new WXBossBullet(new FrameSequence2D[] {
						seq, bulletExplosion, disappear }, 30, 1);

				boss1PlierBubblets.add(bt);
			}

			final WXBossBullet bt = boss1PlierBubblets.getFreeElement();
			bt.enableCollision();
			poolNode.addChild(bt);
			bt.moveTo(x, y);
			bt.setV(MathUtil.random(2, 5) * direction, MathUtil.random(-2, -5));
			bt.registeUpdate(new IUpdateHandler() {

				@Override
				public void onUpdate() {
				float cx=	bt.centerX();
				float cy=bt.centerY();
				// Once the center leaves x 200 to 600 or drops below y 150, the bullet is re-aimed
				// at (427, 50). From (700, 300), dis is about 370.2, which gives a unit direction
				// of about (-0.737, -0.675) scaled by a random factor from 2 to 5.
				if(cx>600||cx<200||cy<150){
					float dis=	MathUtil.dis(427, 50, cx, cy);
					float vx=(427-cx)/dis;
					float vy=(50-cy)/dis;
					float factor=MathUtil.random(2, 5);
					bt.setV(vx*factor, vy*factor);
					// The velocity changed, so the collision data is refreshed to match it.
					bt.updateCollisionData();		
				}
		

				}

			});
		}
	}

	/**
	 * Returns the missile so the caller can keep a handle to it. Each update steers it with a
	 * unit-length acceleration toward (427, 50) and turns it to face its velocity.
	 */
	public static AnimitedSprite2D createBoss2SideBullet(float x, float y) {

		{

			ArrayPool<WXBossBullet> boss2SideBUllets = bossBulletsPoolList
					.get(2);

			if (boss2SideBUllets.isAllBusy()) {
				FrameSequence2D seq = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 1, "boss2_missile"),
						new Action(1));

				FrameSequence2D bulletExplosion = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 1,
								"boss2_missile_attack_eff"),
						WXBossBullet.ACTION_BOSS_BULLET_EXPLOSION);

				FrameSequence2D disappear = new FrameSequence2D(
						Utils.getTextureRegionArray(0, 5, "rpg_smoke"),
						new Action(3));
				final WXBossBullet bt = new WXBossBullet(new FrameSequence2D[] {
						seq, bulletExplosion, disappear }, 20, 2);
				bt.setV(0, 0.1f);
				bt.setAcc(0, 0);

				boss2SideBUllets.add(bt);
			}

			final WXBossBullet bt = boss2SideBUllets.getFreeElement();
			bt.registeUpdate(new IUpdateHandler() {

				@Override
				public void onUpdate() {
					float cx = bt.centerX();
					float cy = bt.centerY();
					float dis = MathUtil.dis(427, 50, cx, cy);
					float ax = (427 - cx) / dis;
					float ay = (50 - cy) / dis;
					bt.setAcc(ax * 1, 1* ay);

					// atan2 gives the velocity heading in degrees, plus 90. The starting velocity
					// (0, 0.1) has heading 90, which gives a rotation of 180.
					bt.setRotateSelf(90+(float)(Math.atan2(bt.getVy(), bt.getVx())
							* 180 / Math.PI));

					bt.updateCollisionData();
				}
			});

			bt.enableCollision();
			// Resets the speed on every reuse, so a recycled missile does not keep its old
			// velocity; the handler recomputes the acceleration.
			bt.setV(0, 0.1f);
			poolNode.addChild(bt);
			bt.moveTo(x, y);

			return bt;
		}
	}

	/**
	 * When all bullets are busy, the pool grows past HeroBulletContainer.BULLET_MAX_COUNT with a
	 * bullet set up like the container's initial ones. Hero bullets stay attached to poolNode and
	 * are shown or hidden, not removed.
	 */
	public static HeroBullet getFreeHeroBullet() {
		if (_heroBulletPool.heroBullets.isAllBusy()) {
			HeroBullet bullet = BulletCreater.createHeroBullet();
			bullet.setVisible(false);
			bullet.attachTo(poolNode);
			_heroBulletPool.heroBullets.add(bullet);
		}

		HeroBullet bullet = _heroBulletPool.heroBullets.getFreeElement();
		bullet.reset();
		bullet.setVisible(true);

		bullet.enableCollision();
		return bullet;
	}

	public static void Add(AnimitedSprite2D sprite) {
		poolNode.addChild(sprite);
	}

	public static ArrayPool<HeroBullet> getHeroCurrentPool() {
		return _heroBulletPool.heroBullets;
	}

	public static synchronized void freeHeroBullet(HeroBullet b) {
		_heroBulletPool.heroBullets.freeElement(b);
	}

	public static synchronized void freeBossBullet(int index, WXBossBullet b) {
		bossBulletsPoolList.get(index).freeElement(b);
	}

	/**
	 * 碰撞返回true表示子弹被击落
	 * 
	 * @param heroBt
	 * @return
	 */
	public static boolean checkHeroBulletCollisionWithBossBullet(
			HeroBullet heroBt,float hurt,float damageRange) {
		// After destroy the list is null, and there is nothing to check.
		if (bossBulletsPoolList == null)
			return false;

		for (int j = 0; j < bossBulletsPoolList.size(); j++) {
			// The raw pools are viewed as BaseNode2D, so the Sprite2D and WXBossBullet pools go
			// through one loop.
			ArrayPool<BaseNode2D> bossBullets = bossBulletsPoolList.get(j);

			ArrayList<BaseNode2D> bossBulletPool = bossBullets.getBusyPool();

			// Walks from the end so that freeing the current element, if it shrinks the busy list,
			// does not skip the next one.
			for (int i = bossBulletPool.size() - 1; i >= 0; i--) {
				BaseNode2D bt = bossBulletPool.get(i);

				// Tests the segment from the hero bullet's last position to its current center
				// against the boss bullet's rectangle, so a fast bullet that jumps past a target
				// between updates still hits it.
				if (Utils.isLineCollisionWithRect(heroBt.centerX(),
						heroBt.centerY(), heroBt.lastPositionX,
						heroBt.lastPositionY,
						bt.left(), bt.bottom(), bt.right(), bt.top())) {
					EffectManager.showDestroySmokeAt(1, bt.centerX(), bt.centerY());
					bt.removeSelf();
					bossBullets.freeElement(bt);
					// notifyHeroBulletCollisioned always returns false, so one hero bullet keeps
					// clearing every boss bullet it crosses and this method returns false.
					if (notifyHeroBulletCollisioned(heroBt, false, false,hurt,damageRange)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Removes every boss bullet closer than r to (x, y).
	 * 
	 * @param x
	 * @param y
	 * @param r
	 * @return
	 */
	public static boolean checkBossBulletWithExplosion(float x, float y,
			float r) {
		// Unlike the hero check, this has no null guard and always returns true. A bullet exactly
		// r away is kept.
		for (int j = 0; j < bossBulletsPoolList.size(); j++) {
			ArrayPool<BaseNode2D> boss0Bullets = bossBulletsPoolList.get(j);

			ArrayList<BaseNode2D> bossBulletPool = boss0Bullets.getBusyPool();

			for (int i = bossBulletPool.size() - 1; i >= 0; i--) {
				BaseNode2D bt = bossBulletPool.get(i);
				if (MathUtil.dis(x, y, bt.centerX(), bt.centerY()) < r) {
					bt.removeSelf();
					boss0Bullets.freeElement(bt);
				}
			}
		}
		return true;
	}

	/**
	 * 散弹枪的碰撞判定 只消灭在扇形内碰撞到的敌方子弹
	 * 
	 * @param cx
	 * @param cy
	 * @param len
	 * @param startAngle
	 * @param endAngle
	 * @return
	 */
	public static boolean checkBossBulletWithShootGun(float cx, float cy,
			float len, float startAngle, float endAngle) {

		// Clears busy boss bullets within len of (cx, cy) whose direction from the center lies
		// between startAngle and endAngle; it always returns true.
		for (int j = 0; j < bossBulletsPoolList.size(); j++) {
			ArrayPool<BaseNode2D> boss0Bullets = bossBulletsPoolList.get(j);

			ArrayList<BaseNode2D> bossBulletPool = boss0Bullets.getBusyPool();

			for (int i = bossBulletPool.size() - 1; i >= 0; i--) {
				BaseNode2D bt = bossBulletPool.get(i);

				if (MathUtil.dis(bt.centerX(), bt.centerY(), cx, cy) > len) {
					continue;
				}
				// atan2 gives degrees in (-180, 180]. Adding 360 below -90 moves the range to
				// [-90, 270), so -135 becomes 225 and a sector crossing 180 stays one interval.
				float degree = (float) (Math.atan2(bt.centerY() - cy,
						bt.centerX() - cx) * 180 / Math.PI);
				if (degree < -90) {
					degree += 360;
				}
				if (degree < startAngle || degree > endAngle) {
					continue;
				} else {
					bt.removeSelf();
					boss0Bullets.freeElement(bt);
				}
			}
		}
		return true;
	}

	/**
	 * Ignores its arguments and returns false.
	 */
	public static boolean notifyHeroBulletCollisioned(HeroBullet heroBt,
			boolean isBreakDown, boolean collisionWithShield,float hurt,float damageRange) {
		return false;
	}

}
