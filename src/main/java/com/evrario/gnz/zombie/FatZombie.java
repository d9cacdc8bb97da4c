/*
 * Zombie that registers a circular collision of radius 130 at its centre when it dies, removes it
 * through a queued runner, and shakes the screen. It can also show a shock wave that expands and
 * fades, then damages the wall once it has faded out. The wave sprite is built once, and
 * showWaveAndHitWall re-adds it and restarts its scale and alpha. Sniper-category guns get a 3x
 * damage rate.
 */
package com.evrario.gnz.zombie;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.collision.CircleCollision;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class FatZombie extends Zombie {

	public static final int FAT_ZOMBIE_EXPLORE_RANGE = 130;
	/**
	 * Wall damage dealt when the wave finishes, 20 by default.
	 */
	public float damage = 20f;

	private Sprite2D _wave;
	private float _waveScale = 0.3f;
	private float _waveAlpha = 1.0f;

	/**
	 * Created at 0,0; dead moves it to the zombie's centre before registering it.
	 */
	private CircleCollision _exploreCollision = new CircleCollision(0, 0, FAT_ZOMBIE_EXPLORE_RANGE);

	public FatZombie(ZombieSetting zombieSetting) {
		super(zombieSetting);
		initWave();
		getRoot().setScaleSelf(0.9f);
		_exploreCollision.setLayer(1);
		_exploreCollision.setAttached(this);
		setSnowballScale(1.24f);
	}

	private void initWave() {
		_wave = new Sprite2D(WXResourcesManager.get("wave_fat_zombie"));
		_wave.setScaleSelf(_waveScale);
		_wave.setRGBA(1.0f, 1.0f, 1.0f, _waveAlpha);
		_wave.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				// Each update adds 0.4 to the scale and takes 0.08 from the alpha. Alpha first
				// drops below 0 on the 13th update, at scale 5.5, which is when the wall is hit
				// and the wave removed.
				_waveScale += 0.4f;
				_waveAlpha -= 0.08F;

				_wave.setScaleSelf(_waveScale);
				_wave.setRGBA(1.0f, 1.0f, 1.0f, _waveAlpha);

				if (_waveAlpha < 0) {
					WXBattleController.hitWall(damage);
					_wave.removeSelf();
				}
			}
		});
	}

	private void resetWave() {
		_waveScale = 0.3f;
		_waveAlpha = 1.0f;

		_wave.setScaleSelf(_waveScale);
		_wave.setRGBA(1.0f, 1.0f, 1.0f, _waveAlpha);
	}

	public void showWaveAndHitWall() {
		getRoot().addChild(_wave);
		// Resetting after the add makes each showing start again from scale 0.3 and full alpha.
		resetWave();
	}

	@Override
	public void dead(boolean isGuard) {
		super.dead(isGuard);

		_exploreCollision.setPosition(getRoot().centerX(), getRoot().centerY());
		WXCollisionManager.getInstance().addCollision(_exploreCollision);

		// The explosion area is removed through App.FrameRunner with a count of 1, so it is
		// registered only briefly.
		App.run(new App.FrameRunner(1, new Runnable() {
			@Override
			public void run() {
				WXCollisionManager.getInstance().removeCollision(_exploreCollision);
			}
		}));

		WXBattleController.shockScreen();
	}

	@Override
	public void hurtByBullet(HeroBullet bullet) {
		GunType type = bullet.getGunType();
		WXGunSetting setting = WXGameData.weaponSetting.getGun(type);
		float damageRate = 1.0f;
		// Sniper guns triple the rate; a gun with no setting keeps 1.0.
		if (setting != null && setting.getCatagory() == GunCatagory.CATEGORY_SNIFER) {
			damageRate = 3.0f;
		}
		super.hurtByBullet(bullet, damageRate);
	}

}
