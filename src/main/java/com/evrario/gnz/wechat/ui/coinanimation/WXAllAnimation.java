/*
 * Shows a "+ count" label with a gold icon, then the same for diamonds. Each pops in with a scale,
 * holds, then flies to a target while fading out. The constructor adds both roots, hidden, to the
 * UI node. show() lays out both groups and runs the gold chain through nested end listeners. The
 * diamond chain starts only when the gold label's fade ends. Each root removes itself from its
 * parent at the end of its chain.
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

public class WXAllAnimation {

	/**
	 * Added to the UI node in the constructor and detached in dismissGlod().
	 */
	private GameNode2D _rootCoin = new GameNode2D();

	private String _gold;
	private Sprite2D _showIconGold;
	private TextSprite _showAddScoreGold;

	/**
	 * Stays hidden until the gold label's fade finishes.
	 */
	private GameNode2D _rootDiamon;

	private String _diamon;
	private Sprite2D _showIconDiamon;
	private TextSprite _showAddScoreDiamon;

	public WXAllAnimation() {
		App.getUINode().addChild(_rootCoin);

		_gold = "wx_gold_1";
		_showIconGold = new Sprite2D(WXResourcesManager.get(_gold));

		_showAddScoreGold = Utils.createWXTimeNumSprite();

		_rootCoin.addChild(_showAddScoreGold);
		_rootCoin.addChild(_showIconGold);
		_rootCoin.setVisible(false);

		_rootDiamon = new GameNode2D();
		App.getUINode().addChild(_rootDiamon);
		_diamon = "wx_diamond_1";
		_showIconDiamon = new Sprite2D(WXResourcesManager.get(_diamon));

		_showAddScoreDiamon = Utils.createWXTimeNumSprite();

		_rootDiamon.addChild(_showAddScoreDiamon);
		_rootDiamon.addChild(_showIconDiamon);
		_rootDiamon.setVisible(false);

	}

	// animates the gold count first, then the diamond count, removing each
	// one when its animation ends.
	public void show(final Point2f from, final Point2f to, int goldCount,
			int diamonCount) {

		_showAddScoreGold.setText(" + " + goldCount);
		// The icon is shifted 60 left and the label is shifted by half the icon width minus 60.
		// For example, an icon width of 40 moves the label by -40.
		_showIconGold.move(-60, 0);
		_showAddScoreGold.setAlign(1);
		_showAddScoreGold.move(
				_showIconGold.width() / 2 - 60, 0);
		_rootCoin.setVisible(true);

		_rootCoin.move(from.x, from.y);

		_showAddScoreDiamon.setText(" + " + diamonCount);
		_showIconDiamon.move(-60, 0);
		_showAddScoreDiamon.setAlign(1);
		_showAddScoreDiamon.move(
				_showIconDiamon.width() / 2 - 60, 0);

		// The diamond root is positioned now but stays invisible until the gold part ends.
		_rootDiamon.move(from.x, from.y);

		// Scale keys 0.5, 2 and 1 over segments of 1 and 5 make the group overshoot and settle.
		Animation.getInstance().executeScale(_rootCoin, new int[] { 1, 5 },
				new float[] { 0.5f, 2f, 1f });

		_rootCoin.whenAnimationEnd(new AnimationEndListener() {

			@Override
			public void onAnimationEnd() {
				// Start and end points are identical, so this 20-long move only holds the icon
				// still as a pause before the fly-out.
				Animation.getInstance().executeMove(_showIconGold,
						new int[] { 20 },
						new float[] { from.x - 60, from.y, from.x - 60, from.y });
				_showIconGold.whenAnimationEnd(new AnimationEndListener() {

					@Override
					public void onAnimationEnd() {
						// The root moves from `from` to `to` over 10 while the icon and label fade
						// alpha from 1 to 0 over 9.
						Animation.getInstance().executeMove(_rootCoin,
								new int[] { 10 },
								new float[] { from.x, from.y, to.x, to.y });
						Animation.getInstance().executeColor(_showIconGold,
								new int[] { 9 },
								new float[][] { { 1f, 1f, 1f, 1f },
										{ 1f, 1f, 1f, 0f } });
						Animation.getInstance().executeColor(_showAddScoreGold,
								new int[] { 9 },
								new float[][] { { 1f, 1f, 1f, 1f },
										{ 1f, 1f, 1f, 0f } });
						// The rest of the sequence waits on the label's fade, not on the root's
						// move.
						_showAddScoreGold
								.whenAnimationEnd(new AnimationEndListener() {

									@Override
									public void onAnimationEnd() {
										// Gold is removed before diamond appears, so the two
										// groups are shown one after the other.
										dismissGlod();

										_rootDiamon.setVisible(true);
										// The diamond group repeats the gold steps: scale pop,
										// 20-long hold, then move with fades.
										Animation.getInstance().executeScale(
												_rootDiamon, new int[] { 1, 5 },
												new float[] { 0.5f, 2f, 1f });
										_rootDiamon
												.whenAnimationEnd(new AnimationEndListener() {

													@Override
													public void onAnimationEnd() {
														Animation
																.getInstance()
																.executeMove(
																		_showIconDiamon,
																		new int[] { 20 },
																		new float[] {
																				from.x - 60,
																				from.y,
																				from.x - 60,
																				from.y });
														_showIconDiamon
																.whenAnimationEnd(new AnimationEndListener() {

																	@Override
																	public void onAnimationEnd() {
																		Animation
																				.getInstance()
																				.executeMove(
																						_rootDiamon,
																						new int[] { 10 },
																						new float[] {
																								from.x,
																								from.y,
																								to.x,
																								to.y });
																		Animation
																				.getInstance()
																				.executeColor(
																						_showIconDiamon,
																						new int[] { 9 },
																						new float[][] {
																								{
																										1f,
																										1f,
																										1f,
																										1f },
																								{
																										1f,
																										1f,
																										1f,
																										0f } });
																		Animation
																				.getInstance()
																				.executeColor(
																						_showAddScoreDiamon,
																						new int[] { 9 },
																						new float[][] {
																								{
																										1f,
																										1f,
																										1f,
																										1f },
																								{
																										1f,
																										1f,
																										1f,
																										0f } });
																		_showAddScoreDiamon
																				.whenAnimationEnd(new AnimationEndListener() {

																					@Override
																					public void onAnimationEnd() {
																						// Ends the whole sequence by detaching the diamond
																						// group.
																						dismissDiamon();
																					}
																				});

																	}
																});

													}
												});
									}
								});

					}
				});

			}
		});

	}

	/**
	 * Hides and detaches the gold root, taking its icon and label with it.
	 */
	private void dismissGlod() {
		_rootCoin.setVisible(false);
		_rootCoin.removeSelf();
	}

	private void dismissDiamon() {
		_rootDiamon.setVisible(false);
		_rootDiamon.removeSelf();
	}

}
