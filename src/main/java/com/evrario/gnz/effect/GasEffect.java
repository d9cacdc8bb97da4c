/*
 * Sprite that plays the spray gas animation once and then hides. It moves to the next frame
 * whenever built-up frame time exceeds 120, the same way AttackSmoke does. play() restarts it from
 * the first frame with a random alpha between 0.5 and 1.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class GasEffect extends Sprite2D {
	private int _frameIndex = 0;

	private TextureRegion[] _frames;

	private int _timeCount = 0;

	public GasEffect(float radius) {
		super(WXResourcesManager.get("spray_zombie_gas_0"));

		// Scale is the diameter divided by 150, so a radius of 75 gives scale 1 and a radius of
		// 150 gives 2.
		scaleSelf(2 * radius / 150);
		_frames = Utils.getTextureRegionArray(0, 8, "spray_zombie_gas");

		registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				if (_timeCount > 120) {
					_timeCount = 0;
					_frameIndex++;

					if (_frameIndex >= _frames.length) {
						setVisible(false);
						return;
					}

					setTextureRegion(_frames[_frameIndex]);
				}

				_timeCount += Clock.frameDuration();

			}
		});
	}

	public void play() {
		setVisible(true);
		_frameIndex = 0;
		_timeCount = 0;
		setRGBA(1, 1, 1, MathUtil.random(0.5f, 1));
		setTextureRegion(_frames[0]);
	}
}
