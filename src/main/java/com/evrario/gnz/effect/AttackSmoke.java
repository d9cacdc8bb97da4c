/*
 * Plays a one-shot smoke animation on a sprite. play() shows it with a random alpha and the first
 * frame, and a per-frame update handler moves to the next frame each time more than 120 units of
 * frame time have built up. After the last frame the sprite hides itself, and EffectManager checks
 * that visibility to know the smoke can be replayed.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class AttackSmoke extends Sprite2D {
	private int _frameIndex = 0;

	private TextureRegion[] _frames;

	private int _timeCount = 0;

	public AttackSmoke() {
		super(WXResourcesManager.get("attack_smoke_0"));
		_frames = Utils.getTextureRegionArray(0, 6, "attack_smoke");

		registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				// The count is checked before this frame's time is added, and any time over 120 is
				// dropped when it resets to zero.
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
		setRGBA(1, 1, 1, MathUtil.random(0f, 1f));
		setTextureRegion(_frames[0]);
	}
}
