/*
 * Plays one gold reward popup. The constructor adds a hidden root holding a gold icon and a "+
 * count" label to the UI node. show() drives a chain of end listeners: a scale pop of the root, a
 * 20-long hold on the icon, then the root moving to the target while icon and label fade. When the
 * label's fade ends, dismiss() detaches the root.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXCoinsAnimation {
	private GameNode2D _root;
	private String _gold;
	private Sprite2D _showIcon;
	private TextSprite _showAddScore;

	public WXCoinsAnimation() {
		_root = new GameNode2D();
		App.getUINode().addChild(_root);

		_gold = "wx_gold_1";
		_showIcon = new Sprite2D(WXResourcesManager.get(_gold));

		_showAddScore = Utils.createWXTimeNumSprite();

		_root.addChild(_showAddScore);
		_root.addChild(_showIcon);
		_root.setVisible(false);

	}

	/**
	 * Each call shifts the icon and label again and moves the root by `from`.
	 */
	public void show(final Point2f from, final Point2f to, int count) {

		_showAddScore.setText(" + " + count);
		_showIcon.move(-60, 0);
		_showAddScore.setAlign(1);
		// With align 1, the label is shifted by half the icon width minus 60. For an icon width of
		// 40, that is -40.
		_showAddScore.move(_showIcon.width()/2 - 60, 0);
		_root.setVisible(true);

		_root.move(from.x, from.y);
		
		// Scale keys 0.5, 2 and 1 over segments of 1 and 5 make the group overshoot and settle.
		Animation.getInstance().executeScale(_root, new int[] { 1, 5 },
				new float[] { 0.5f, 2f, 1f });

		_root.whenAnimationEnd(new AnimationEndListener() {

			@Override
			public void onAnimationEnd() {
				// Start and end points are the same, so this 20-long move works as a hold before
				// the fly-out.
				Animation.getInstance().executeMove(_showIcon,
						new int[] { 20 },
						new float[] { from.x-60, from.y, from.x-60,
								from.y });
				_showIcon.whenAnimationEnd(new AnimationEndListener() {

					@Override
					public void onAnimationEnd() {
						// The root travels from `from` to `to` over 10 while the icon and label
						// fade to alpha 0 over 9.
						Animation.getInstance().executeMove(_root,
								new int[] { 10 },
								new float[] { from.x, from.y, to.x,
										to.y });
						Animation.getInstance().executeColor(_showIcon,
								new int[] { 9 },
								new float[][] { { 1f, 1f, 1f, 1f },
										{ 1f, 1f, 1f, 0f } });
						Animation.getInstance().executeColor(_showAddScore,
								new int[] { 9 },
								new float[][] { { 1f, 1f, 1f, 1f },
										{ 1f, 1f, 1f, 0f } });
						// Dismissal waits on the label's fade ending.
						_showAddScore.whenAnimationEnd(new AnimationEndListener() {

							@Override
							public void onAnimationEnd() {
								dismiss();

							}
						});

					}
				});

			}
		});

		
		
		
	}

	/**
	 * Hides the root and detaches it, together with its icon and label, from the UI node.
	 */
	private void dismiss() {
		_root.setVisible(false);
		_root.removeSelf();
	}

}
