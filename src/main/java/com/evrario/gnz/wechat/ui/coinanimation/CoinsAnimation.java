/*
 * Keeps a pool of animated coin sprites under a root node on the UI node. show() sends the
 * requested number of coins from one point through three shrinking hops and a spline toward a
 * target, where a gold effect plays. Coins move from the idle list _coinsArray to the in-flight
 * list _movingArray. Each coin's last move returns it to the idle list and restarts the effect.
 * The effect's end listener calls dismiss() only once no coin is still in flight. dismiss()
 * returns every in-flight coin, hides the root and removes it from its parent.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.ArrayList;

public class CoinsAnimation {
	private GameNode2D _root;
	/**
	 * Idle pool. show() always takes its coins from the end of this list.
	 */
	private ArrayList<AnimitedSprite2D> _coinsArray;
	/**
	 * Coins currently animating. The effect's end listener checks whether this list is empty.
	 */
	private ArrayList<AnimitedSprite2D> _movingArray;

	private int _frames;
	private TextureRegion[] _framesReg;
	/**
	 * Every frame gets the same duration of 2.
	 */
	private int[] _frameDur;
	/**
	 * Half the height of the first coin frame. show() adds it to -from.y to get the vertical
	 * offset of the first hop.
	 */
	private float _bottom;
	private boolean _isShow;

	private AnimitedSprite2D _goldEffect;

	public CoinsAnimation() {
		_root = new GameNode2D();
		App.getUINode().addChild(_root);

		String[] frameNames = {
				"wx_dead_gold_0", 
				"wx_dead_gold_1", 
				"wx_dead_gold_2",
				"wx_dead_gold_3", 
				"wx_dead_gold_4",
				"wx_dead_gold_5", 
				"wx_dead_gold_6", 
				"wx_dead_gold_7"
				};

		_coinsArray = new ArrayList<AnimitedSprite2D>(20);
		_movingArray = new ArrayList<AnimitedSprite2D>(20);

		_frames = frameNames.length;
		_framesReg = new TextureRegion[_frames];
		_frameDur = new int[_frames];
		int i;
		for (i = 0; i < _frames; i++) {
			_framesReg[i] = WXResourcesManager.get(frameNames[i]);
			_frameDur[i] = 2;
		}

		_bottom = _framesReg[0].getHeight() / 2f;
		AnimitedSprite2D as;
		int startF;
		// Builds 20 coins up front, each with its frames rotated by a random start. For example,
		// startF 3 with 8 frames gives the order 3,4,5,6,7,0,1,2, so the coins do not spin in
		// step.
		for (i = 0; i < 20; i++) {
			startF = (int) (Math.random() * _frames);
			TextureRegion[] tempR = new TextureRegion[_frames];
			for (int j = 0; j < _frames; j++) {
				tempR[j] = _framesReg[(j + startF) % _frames];
			}
			as = new AnimitedSprite2D(new FrameSequence2D[] { new FrameSequence2D(
					tempR, new Action(0), _frameDur) });
			// Coins stay paused in the pool until show() resumes them.
			as.pause();

			_root.addChild(as);
			_coinsArray.add(as);
		}

		_isShow = false;
		_root.setVisible(false);

		// The effect sprite is built once and reused. show() moves it to the target and
		// runActionSprite() replays it.
		_goldEffect = Utils.createOnceAnimited(0, 11,
				"wx_battle_add_gold");
		_root.addChild(_goldEffect);
		_goldEffect.setBlendFun(1, 1);
		_goldEffect.setVisible(false);
		_goldEffect.flipYSelf();
		_goldEffect.setScaleSelf(2);
		FrameSequence2D fs = _goldEffect
				.getSequenceByAction(GameData.SIMPLE_ACTION);
		if (fs != null) {
			fs.setFrameSequenceEndLis(new FrameSequenceListener() {

				@Override
				public void notifySequenceEnd() {
					_goldEffect.setVisible(false);
					// When the effect finishes while coins are still flying, nothing is dismissed.
					// A later coin arrival replays the effect, and that ending checks again.
					if (_movingArray.size() < 1) {
						dismiss();
					}
				}
			});
		}
	}

	public void show(final Point2f from, final Point2f to, int coinsCount) {
		Debug.err("CoinsAnimation show");
		// A show that is still running is dismissed first, which returns its in-flight coins to
		// the pool before new ones are taken.
		if (_isShow) {
			dismiss();
		}
		_isShow = true;

		_root.moveTo(from.x, from.y);
		_root.setVisible(true);
		_root.moveTop();

		// ensure enough coins
		int realSize = _coinsArray.size();
		int i;
		AnimitedSprite2D as;
		int startF;
		// Grows the pool when coinsCount exceeds it. Coins added here stay in the pool for later
		// calls.
		if (realSize < coinsCount) {
			for (i = realSize; i < coinsCount; i++) {
				startF = (int) (Math.random() * _frames);
				TextureRegion[] tempR = new TextureRegion[_frames];
				for (int j = 0; j < _frames; j++) {
					tempR[j] = _framesReg[(j + startF) % _frames];
				}
				as = new AnimitedSprite2D(new FrameSequence2D[] { new FrameSequence2D(
						tempR, new Action(0), _frameDur) });
				as.pauseFrameAnimation();

				_root.addChild(as);
				_coinsArray.add(as);
			}
		}
		_goldEffect.moveTo(to.x, to.y);
		for (i = 0; i < coinsCount; i++) {
			// toX is a random value in [-from.x+100, -from.x+754). With from at (427, 240), that
			// range is [-327, 327).
			final float toX = (float) (-from.x + 100f + 654 * Math.random());
			final float toY = -from.y + _bottom;
			// Hop height is 10 plus a random share of (480 - from.y). For from.y = 240, that gives
			// 10 to 250.
			final float hei = (float) (10 + (480f - from.y)
					* Math.random());
			// Base time scales with start height plus twice the hop height. From.y 240 with hei
			// 100 gives 440/650, about 0.68.
			final float tim = 1f * (from.y + 2 * hei) / 650f;

			// The coin is only removed from the idle list after its listener chain is set up, so
			// each loop pass takes a different coin.
			final AnimitedSprite2D as2 = _coinsArray
					.get(_coinsArray.size() - 1);

			// Spline control points are relative, because the spline below starts at (0,0).
			final Point2f endP = new Point2f(to.x - toX - from.x, to.y - toY - from.y);
			final Point2f midP = new Point2f(
					(float) (20 + 800 * Math.random() - toX - from.x),
					(float) (160 + 160 * Math.random() - toY - from.y));

			as2.setVisible(true);
			as2.moveTo(from.x, from.y);

			as2.resume();

			// The three hops cover 4/7, 2/7 and 1/7 of toX, which adds up to toX. They use 0.8,
			// 0.5 and 0.25 of tim and heights hei, hei/2 and hei/4. Only the first hop changes y,
			// by toY.
			UIUtil.animationJump(as2, 0.8f * tim, toX * 4 / 7, toY, hei,
					1);
			as2.whenAnimationEnd(new AnimationEndListener() {

				@Override
				public void onAnimationEnd() {
					// Each next stage is queued through a zero-delay TimeRunner on the coin rather
					// than started directly inside the end callback.
					as2.excute(new BaseNode2D.TimeRunner(0, new Runnable() {

						@Override
						public void run() {
							UIUtil.animationJump(as2, 0.5f * tim, toX * 2 / 7,
									0, 0.5f * hei, 1);
							as2.whenAnimationEnd(new AnimationEndListener() {

								@Override
								public void onAnimationEnd() {
									as2.excute(new BaseNode2D.TimeRunner(0, new Runnable() {

										@Override
										public void run() {
											UIUtil.animationJump(as2, 0.25f
													* tim, toX * 1 / 7, 0,
													0.25f * hei,
													1);
											as2.whenAnimationEnd(new AnimationEndListener() {

												@Override
												public void onAnimationEnd() {
													as2.excute(new BaseNode2D.TimeRunner(0,
															new Runnable() {

																@Override
																public void run() {
																	// The final flight lasts 0.6 and curves from the
																	// coin's current spot through midP to endP.
																	UIUtil.animationCardinalSpline(
																			as2,
																			0.6f,
																			new Point2f[] {
																					new Point2f(
																							0,
																							0),
																					midP,
																					endP },
																			0);
																	as2.whenAnimationEnd(new AnimationEndListener() {

																		@Override
																		public void onAnimationEnd() {
																			// On arrival the coin is hidden, paused and moved
																			// back to the idle pool. The gold effect is then
																			// replayed, once per arriving coin.
																			as2.setVisible(false);
																			as2.pause();

																			_movingArray
																					.remove(as2);
																			_coinsArray
																					.add(as2);

																			runActionSprite();

																		}
																	});

																}
															}));

												}
											});
										}
									}));
								}
							});
						}
					}));
				}
			});

			_coinsArray.remove(as2);
			_movingArray.add(as2);
		}

		// making unused sprite invisible
		int leftSie = _coinsArray.size();
		for (i = 0; i < leftSie; i++) {
			_coinsArray.get(i).setVisible(false);
		}
	}

	public void dismiss() {
		if (_isShow) {
			AnimitedSprite2D as;
			// The size is captured before the loop because the loop shrinks the list. Each pass
			// takes the current last element.
			int size = _movingArray.size();
			for (int i = 0; i < size; i++) {
				as = _movingArray.get(_movingArray.size() - 1);
				as.setVisible(false);
				as.stopAnimation();
				as.pause();

				_movingArray.remove(as);
				_coinsArray.add(as);
			}
			_isShow = false;
			_root.setVisible(false);

			_goldEffect.setVisible(false);
			_goldEffect.pauseFrameAnimation();
			// The root is detached from its parent, after which its children are no longer in the
			// UI tree.
			_root.removeSelf();

		}
	}

	/**
	 * Pausing, setting the simple action and resuming replays the effect's sequence. The end
	 * listener set in the constructor then decides whether to dismiss.
	 */
	private void runActionSprite() {
		_goldEffect.setVisible(true);
		_goldEffect.pauseFrameAnimation();
		_goldEffect.setAction(GameData.SIMPLE_ACTION);
		_goldEffect.resumeFrameAnimation();
	}
}
