/*
 * A pooled node that shows a coin medal popping out at a point. show sets the image and credits
 * coins, then runs move and scale animations; when they end, the image is hidden and a one-shot
 * circle effect plays. When the effect reaches its last frame, the medal hides the effect and
 * frees itself back to MedalPool. Each show call picks a new random drift, so medals shown at the
 * same point take different paths.
 */
package com.evrario.gnz.medal;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Medal extends GameNode2D {
	public static final int TYPE_40 = 1;

	public static final int TYPE_50 = 2;

	public static final int TYPE_70 = 3;

	public static final int TYPE_100 = 4;

	private Sprite2D _medal;

	private AnimitedSprite2D _circleEffect;

	private Random _random;

	/**
	 * Random drift used by show: the X magnitude is 10 to 19 with a random sign, and Y is 10 to
	 * 34.
	 */
	private int _offsetX;
	private int _offsetY;

	public Medal() {
		_medal = createSprite(WXResourcesManager.get("medal_40"));
		addChild(_medal);

		_random = new Random();
		initCircleEffect();
		setVisible(false);

		// When the one-shot effect reaches its last frame it is hidden and the medal returns
		// itself to MedalPool for reuse.
		_circleEffect.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				if (_circleEffect.isLastFrame()) {
					_circleEffect.setVisible(false);
					MedalPool.free(Medal.this);
				}
			}
		});
	}

	public void show(int type, float centerX, float centerY) {
		// setContent also credits coins, so each show call pays out once.
		setContent(type);
		setVisible(true);

		moveTo(centerX, centerY);
		_medal.setVisible(true);
		if (_random.nextInt(2) == 1) {
			_offsetX = _random.nextInt(10) + 10;
		} else {
			_offsetX = -(_random.nextInt(10) + 10);
		}

		// _offsetY / 2 is integer division. Example: from (100, 50) with offsets 12 and 25, the
		// path is (100,50), (112,75), (124,50), (130,62), while the node scales from 0.5 to 1.4.
		_offsetY = _random.nextInt(25) + 10;

		// 位移效果
		Animation.getInstance().executeMove(this, new int[] { 7, 7, 3 },
				new float[] { centerX(), centerY(), centerX() + _offsetX, centerY() + _offsetY,
						centerX() + 2 * _offsetX, centerY(), centerX() + 2.5f * _offsetX, centerY() + _offsetY / 2 });
		// 缩放效果
		Animation.getInstance().executeScale(this, new int[] { 5 }, new float[] { 0.5f, 1.4f });

		// Ends the medal phase: the image is hidden and the circle effect is shown, after which
		// the constructor's update handler frees the medal.
		whenAnimationEnd(new AnimationEndListener() {

			@Override
			public void onAnimationEnd() {
				_medal.setVisible(false);
				_circleEffect.setVisible(true);
			}
		});

	}

	private void initCircleEffect() {
		_circleEffect = Utils.createOnceAnimited(0, 17, "wx_number_animation");
		addChild(_circleEffect);
		// GL_ONE, GL_ONE blending adds the effect's colour onto whatever lies behind it.
		_circleEffect.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
		_circleEffect.setVisible(false);
	}

	private void setContent(int type) {
		// TYPE_40 adds 40 coins, TYPE_50 adds 50, TYPE_70 adds 100 and TYPE_100 adds 200; an
		// unknown type keeps the previous texture and adds none.
		switch (type) {
		case TYPE_40:
			_medal.setTextureRegion(WXResourcesManager.get("medal_40"));
			UserController.addCoins(40);
			break;
		case TYPE_50:
			_medal.setTextureRegion(WXResourcesManager.get("medal_50"));
			UserController.addCoins(50);
			break;
		case TYPE_70:
			_medal.setTextureRegion(WXResourcesManager.get("medal_70"));
			UserController.addCoins(100);
			break;
		case TYPE_100:
			_medal.setTextureRegion(WXResourcesManager.get("medal_100"));
			UserController.addCoins(200);
			break;

		default:
			break;
		}

	}
}
