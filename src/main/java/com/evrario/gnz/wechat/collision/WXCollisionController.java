/*
 * Wires the game's collision rules into the shared WXCollisionManager and spawns short-lived hit
 * areas for explosions and skills. init installs one listener that picks an action from the source
 * and destination layer pair, registers which layer pairs are tested, and registers the shape
 * checkers. It must run before a check pass for hits to reach the listener. The manager passes the
 * lower-numbered layer of a pair as the source, so every branch tests the smaller layer on the
 * source side. The add methods put a circle or fan area on a layer with its ExplosionSetting
 * attached and queue its removal through App.run, committing the setting's kill counter first
 * where the listener can count kills.
 */
package com.evrario.gnz.wechat.collision;

import com.evrario.gnz.boss.AbsBoss;
import com.evrario.gnz.boss.WXBossBullet;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.bullet.HeroBullet.ExplosionSetting;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;
import com.evrario.gnz.zombie.BaseUnit;
import com.evrario.gnz.zombie.FatZombie;
import com.evrario.gnz.zombie.Zombie;

public class WXCollisionController {
	
	/**
	 * Calling this again replaces the listener and any checker with the same mask, but appends
	 * every layer pair a second time, so each pair would then be tested twice per pass.
	 */
	public static void init(){
		WXCollisionManager.getInstance().setListener(new WXCollisionManager.CollisionManagerListener() {
			@Override
			public void onCollision(ICollision srcCollision,ICollision dstCollision) {
				// The wave's attached object must be a FatZombie, or the cast throws.
				if(srcCollision.getLayer() == WXCollisionLayers.LayerFatZombieExplosion && dstCollision.getLayer() == WXCollisionLayers.LayerWall){
					FatZombie fatZombie = (FatZombie)srcCollision.getAttached();
					fatZombie.showWaveAndHitWall();
				}
				else if(srcCollision.getLayer() == WXCollisionLayers.LayerHeroBullet && dstCollision.getLayer() == WXCollisionLayers.LayerBaseUnit){
					HeroBullet srcBullet = (HeroBullet)srcCollision.getAttached();
					BaseUnit dstUnit = (BaseUnit)dstCollision.getAttached();
					// The unit applies the bullet's effect itself; the bullet is not exploded
					// here, unlike the obstacle and boss branches.
					dstUnit.hurtByBullet(srcBullet);
				}
				else if(srcCollision.getLayer() == WXCollisionLayers.LayerBaseUnit && dstCollision.getLayer() == WXCollisionLayers.LayerExplosion){
					BaseUnit srcUnit = (BaseUnit)srcCollision.getAttached();
					ExplosionSetting dstSetting = (ExplosionSetting)dstCollision.getAttached();
					
					// Butcher and spray zombies get their damage rate set to 3 before the hit, so
					// a 10-damage explosion deals 30 to them; other units keep whatever rate they
					// already carry.
					if(srcUnit instanceof Zombie && (((Zombie)srcUnit).getZombie() == ZombieType.ZombieButcher||((Zombie)srcUnit).getZombie() == ZombieType.ZombieSpray)){
						srcUnit.setDamageRate(3);
					}
					srcUnit.hurt(dstSetting.getDamage()*srcUnit.getDamageRate(), -999, false, dstSetting.getBulletType(),false);
					// The sound plays once per unit hit, so one blast that covers five units plays
					// it five times.
					Audios.soundCannonBomb.play();
				
					//burning explosions set the unit on fire
					if(dstSetting.isBurn()){
						srcUnit.burn();
					}
					dstSetting.isStun();
					
					// A unit that died from this hit adds its full life, truncated to int, to the
					// explosion's kill counter; the add methods commit that counter when they
					// remove the area.
					if(!srcUnit.isAlive())
						dstSetting.getZombieKilledCounter().addCount((int) srcUnit.getSetting().getLife());
				}
				else if(srcCollision.getLayer() == WXCollisionLayers.LayerBaseUnit && dstCollision.getLayer() == WXCollisionLayers.LayerSkillIce){
					BaseUnit srcUnit = (BaseUnit)srcCollision.getAttached();
					ExplosionSetting dstSetting = (ExplosionSetting)dstCollision.getAttached();
					
					// The setting's damage is truncated and multiplied by 1000 to form the freeze
					// argument: a damage of 2.5 passes 2000.
					srcUnit.freeze(1000*(long)(dstSetting.getDamage()));
				}else if(srcCollision.getLayer() == WXCollisionLayers.LayerBaseUnit && dstCollision.getLayer() == WXCollisionLayers.LayerSkillIceHurt){
					BaseUnit srcUnit = (BaseUnit)srcCollision.getAttached();
					ExplosionSetting dstSetting = (ExplosionSetting)dstCollision.getAttached();
					
					// Plain damage with no damage-rate scaling, no sound and no kill counting.
					srcUnit.hurt(dstSetting.getDamage(), -999, false, true);
				}
				else if(srcCollision.getLayer() == WXCollisionLayers.LayerHeroBullet && dstCollision.getLayer() == WXCollisionLayers.LayerObstacle){
					HeroBullet srcBullet = (HeroBullet)srcCollision.getAttached();
					// A bullet that reaches a map obstacle explodes there.
					srcBullet.explode();
				}else if(srcCollision.getLayer() == WXCollisionLayers.LayerHeroBullet && dstCollision.getLayer() == WXCollisionLayers.LayerBonusProp){
					// hero bullets hitting bonus props have no effect
				}else if((srcCollision.getLayer() == WXCollisionLayers.LayerHeroBullet || srcCollision.getLayer() == WXCollisionLayers.LayerExplosion || srcCollision.getLayer() == WXCollisionLayers.LayerSkillBullet) && dstCollision.getLayer() == WXCollisionLayers.LayerBoss){
					// Three source layers share this branch, so the action is chosen by the class
					// of the attached object; a source carrying anything else does nothing.
					AbsBoss dstBoss = (AbsBoss)dstCollision.getAttached();
					
					Object srcObject = srcCollision.getAttached();
					if(srcObject instanceof HeroBullet){
						HeroBullet srcBullet = (HeroBullet)srcCollision.getAttached();
						dstBoss.hurt(srcBullet.getDamage());
						// Unlike a hit on a unit, a bullet that hurts the boss also explodes.
						srcBullet.explode();
					}else if(srcObject instanceof ExplosionSetting){
						ExplosionSetting setting = (ExplosionSetting)srcObject;
						dstBoss.hurt(setting.getDamage());
						
						// An explosion area is not removed on hitting the boss; it stays until its
						// queued removal.
						Audios.soundCannonBomb.play();
					}
				}else if(srcCollision.getLayer() == WXCollisionLayers.LayerHeroBullet && dstCollision.getLayer() == WXCollisionLayers.LayerBossBullet){
					HeroBullet srcBullet = (HeroBullet)srcCollision.getAttached();
					WXBossBullet dstBossBullet = (WXBossBullet)dstCollision.getAttached();
					
					// A hero bullet and a boss bullet that meet both explode.
					srcBullet.explode();
					dstBossBullet.explosion();
				}else if(srcCollision.getLayer() == WXCollisionLayers.LayerBaseUnit && dstCollision.getLayer() == WXCollisionLayers.LayerSnowball){
					BaseUnit srcUnit = (BaseUnit)srcCollision.getAttached();
					Zombie snowball = (Zombie)dstCollision.getAttached();
					
					// The damage comes from the snowball zombie, and a zombie it kills is credited
					// to that snowball.
					srcUnit.hurt(snowball.getSnowballCarshDamage(), -999, false, false);
					if(!srcUnit.isAlive() && srcUnit instanceof Zombie){
						((Zombie)srcUnit).killedBySnowball(snowball);
					}
					
				}else if(srcCollision.getLayer() == WXCollisionLayers.LayerObstacle && dstCollision.getLayer() == WXCollisionLayers.LayerSnowball){
					Zombie snowball = (Zombie)dstCollision.getAttached();
					// The snowball zombie itself reacts to the obstacle; the obstacle's attached
					// object is not used.
					snowball.onCrashMapObstacle();
				}
			}
		});
		
		// layer pairs that are checked against each other
		WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerFatZombieExplosion, WXCollisionLayers.LayerWall, true);
        // Each pair is stored under its lower layer, so the order of the two layer arguments does
        // not matter.
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerHeroBullet, WXCollisionLayers.LayerBaseUnit, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerExplosion, WXCollisionLayers.LayerBaseUnit, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerSkillBullet, WXCollisionLayers.LayerBaseUnit, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerBaseUnit, WXCollisionLayers.LayerSkillIce, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerBaseUnit, WXCollisionLayers.LayerSkillIceHurt, true);
       
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerHeroBullet, WXCollisionLayers.LayerObstacle, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerHeroBullet, WXCollisionLayers.LayerBonusProp, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerHeroBullet, WXCollisionLayers.LayerBoss, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerSkillBullet, WXCollisionLayers.LayerBoss, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerExplosion, WXCollisionLayers.LayerBoss, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerHeroBullet, WXCollisionLayers.LayerBossBullet, true);
        
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerBaseUnit, WXCollisionLayers.LayerSnowball, true);
        WXCollisionManager.getInstance().setLayerFilter(WXCollisionLayers.LayerObstacle, WXCollisionLayers.LayerSnowball, true);
        
        // The manager picks a checker from the two shapes' types, so a pair of shapes with no
        // matching checker here is never reported.
        WXCollisionManager.getInstance().registerCollisionChecker(new CirclePointChecker());
        WXCollisionManager.getInstance().registerCollisionChecker(new RectLineChecker());
        WXCollisionManager.getInstance().registerCollisionChecker(new RectCircleChecker());
        WXCollisionManager.getInstance().registerCollisionChecker(new RectFanChecker());
        WXCollisionManager.getInstance().registerCollisionChecker(new LinePolygonChecker());
        WXCollisionManager.getInstance().registerCollisionChecker(new PolygonCircleChecker());
	}
	
	/**
	 * Unlike the other add methods, both steps are deferred: the area is added inside one runner,
	 * and its removal is queued from inside that runner, so it exists between the two callbacks.
	 */
	public static void addBulletExplosionOneFrame(float x,float y,ExplosionSetting setting){
		// The shape is built at call time, so its position and radius come from the arguments now
		// even though it joins the manager later.
		final CircleCollision explosion = new CircleCollision(x, y,setting.getDamageRange());
		App.run(new App.FrameRunner(0, new Runnable() {
			@Override
			public void run() {
				explosion.setLayer(WXCollisionLayers.LayerExplosion);
		        explosion.setAttached(setting);
		        
		        WXCollisionManager.getInstance().addCollision(explosion);
		        
		        App.run(new App.FrameRunner(0, new Runnable() {
					@Override
					public void run() {
						// The counter is committed before removal so it includes every kill
						// recorded while the area was present.
						setting.getZombieKilledCounter().commit();
						WXCollisionManager.getInstance().removeCollision(explosion);
					}
				}));
			}
		}));
	}
	
	/**
	 * Fan-shaped area between startDegree and endDegree with the damage range as its radius, added
	 * to the manager at once.
	 */
	public static void addBulletBarrelCollisionOneFrame(float x,float y,float startDegree,float endDegree,ExplosionSetting setting){
		final FanCollision explosion = new FanCollision(x, y,startDegree,endDegree, setting.getDamageRange());
		explosion.setLayer(WXCollisionLayers.LayerExplosion);
		explosion.setAttached(setting);
		
		WXCollisionManager.getInstance().addCollision(explosion);

		// Removal is queued with a runner given 1, not the 0 used by addBulletExplosionOneFrame.
		App.run(new App.FrameRunner(1, new Runnable() {
			@Override
			public void run() {
				setting.getZombieKilledCounter().commit();
				WXCollisionManager.getInstance().removeCollision(explosion);
			}
		}));
	}
	
	/**
	 * Same as addBulletExplosionOneFrame except that the area is added immediately rather than
	 * from a runner.
	 */
	public static void addSkillExplosionOneFrame(float x,float y,ExplosionSetting setting){
		final CircleCollision explosion = new CircleCollision(x, y,setting.getDamageRange());
		explosion.setLayer(WXCollisionLayers.LayerExplosion);
        explosion.setAttached(setting);
        
        WXCollisionManager.getInstance().addCollision(explosion);

		App.run(new App.FrameRunner(1, new Runnable() {
			@Override
			public void run() {
				setting.getZombieKilledCounter().commit();
				WXCollisionManager.getInstance().removeCollision(explosion);
			}
		}));
	}
	
	public static void addIceExplosionOneFrame(float x,float y,ExplosionSetting setting){
		final CircleCollision explosion = new CircleCollision(x, y,setting.getDamageRange());
		// The SkillIce layer reaches only the freeze branch of the listener, which does not count
		// kills.
		explosion.setLayer(WXCollisionLayers.LayerSkillIce);
        explosion.setAttached(setting);
        
        WXCollisionManager.getInstance().addCollision(explosion);

		
		App.run(new App.FrameRunner(1, new Runnable() {
			@Override
			public void run() {
				// No counter commit here, since this layer's branch never adds to the kill
				// counter.
				WXCollisionManager.getInstance().removeCollision(explosion);
			}
		}));
	}
	
	public static void addIceHurtExplosionOneFrame(float x,float y,ExplosionSetting setting){
		final CircleCollision explosion = new CircleCollision(x, y,setting.getDamageRange());
		// The SkillIceHurt layer reaches the plain damage branch, without the damage-rate scaling
		// of ordinary explosions.
		explosion.setLayer(WXCollisionLayers.LayerSkillIceHurt);
        explosion.setAttached(setting);
        
        WXCollisionManager.getInstance().addCollision(explosion);

		App.run(new App.FrameRunner(1, new Runnable() {
			@Override
			public void run() {
				setting.getZombieKilledCounter().commit();
				WXCollisionManager.getInstance().removeCollision(explosion);
			}
		}));
	}
}
