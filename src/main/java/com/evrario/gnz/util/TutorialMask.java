/*
 * Shows a single shared tutorial overlay: a 40% black 854x480 rectangle on the UI node that dims
 * the screen, marks a focus point with a mask circle, two pulsing rings and a bobbing finger, and
 * can show a bottom dialog panel or a speech bubble. Each showMaskAt and showDrag variant goes
 * through innerShowMaskAt, which attaches the overlay, saves Scene2D.interceptTouch and places the
 * focus sprites; most then register a click listener that hides the mask and runs the stored
 * callback. Down and up listeners decide whether a press inside the focus circle counts as a tap.
 * hideMask restores the saved and global flags, and destroyTutorial drops the instance.
 */
package com.evrario.gnz.util;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.math.geom.RectF;
import com.evrario.gnz.game.App;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialView;

public class TutorialMask extends GLRectangle {
	/**
	 * Shared instance, assigned at the end of the constructor and cleared by destroyTutorial.
	 */
	private static TutorialMask _mask;
	/**
	 * Value of Scene2D.interceptTouch saved when the mask is shown and written back by
	 * innerHideMask.
	 */
	private boolean interceptTouchState;
	/**
	 * Two ring sprites that ScaleCircleEffect scales and fades each time the finger completes a
	 * bob cycle.
	 */
	private Sprite2D[] _circleAnimation = new Sprite2D[2];
	/**
	 * Bob direction: true moves the finger +2 on y each frame, false moves it -2;
	 * _clickArrowMoveCount counts frames and the direction flips at 15.
	 */
	private boolean _clickArrowFlag = true;
	private int _clickArrowMoveCount = 0;
	private WXTutorialView _view = new WXTutorialView();
	private Runnable _callBack = null;

	/**
	 * Whether presses outside the focus circle are swallowed; set from the enforce argument and
	 * reset to true on every hide.
	 */
	private boolean _intercept = true;
	/**
	 * Position of the last press that began inside the focus circle; -1000,-1000 is the reset
	 * value written when a press starts or ends outside it.
	 */
	private float _lastTouchX = -1000, _lastTouchY = -1000;

	private boolean _isShown = false;
	private BaseNode2D _dialogBg;
	private Sprite2D _dialogTalkerSpr;
	private NativeTextSprite _dialogText, _dialogTalkerName;
	private Sprite2D _bubbleDialogLeft;
	private NativeTextSprite _bubbleDialogLeftText;
	private Sprite2D _bubbleDialogRight;
	private NativeTextSprite _bubbleDialogRightText;
	private Sprite2D _clickArrow, _circle, _maskCircle;
	private GLRectangle _touchArea;

	private TutorialMask() {
		// Fixed 854x480 size; innerShowMaskAt centres it at (427, 240).
		super(854, 480);
		setRGBA(0, 0, 0, 0.4f);

		addChild(_view.getRoot());
		_view.hide();
		_dialogBg = new GameNode2D();
		addChild(_dialogBg);
		// The dialog panel sits 172 units off the mask's centre on y and stays hidden until
		// showDialog uses its default case.
		_dialogBg.move(0, -172);
		_dialogBg.setVisible(false);

		Sprite2D dialogBg = new Sprite2D(
				WXResourcesManager.get("wx_tutorial_dialog"));
		_dialogBg.addChild(dialogBg);
		dialogBg.setScaleSelf(1.6f);
		dialogBg.move(0, -10);

		_dialogTalkerSpr = new Sprite2D();
		_dialogBg.addChild(_dialogTalkerSpr);
		_dialogTalkerSpr.move(-330, 30);

		_dialogText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		_dialogBg.addChild(_dialogText);
		_dialogText.move(-100, -15);
		_dialogTalkerName = new NativeTextSprite(WXFontCache.getInstance()
				.getFont("TestFont"));
		_dialogBg.addChild(_dialogTalkerName);
		_dialogTalkerName.move(-100, 15);
		_dialogTalkerName.setRGBA(0.87f, 0.462f, 0.023f, 1.0f);
		_bubbleDialogLeft = new Sprite2D(
				WXResourcesManager.get("wx_tutorial_bubble2"));
		addChild(_bubbleDialogLeft);
		_bubbleDialogLeft.setVisible(false);
		_bubbleDialogLeft.setScaleSelf(1.5f);
		_bubbleDialogLeftText = new NativeTextSprite(WXFontCache.getInstance()
				.getFont("TestFont"));
		_bubbleDialogLeft.addChild(_bubbleDialogLeftText);
		_bubbleDialogLeftText.move(-95, 20);
		_bubbleDialogLeftText.setRGBA(0, 0, 0, 1);

		_bubbleDialogRight = new Sprite2D(
				WXResourcesManager.get("wx_tutorial_bubble2"));
		addChild(_bubbleDialogRight);
		_bubbleDialogRight.setVisible(false);
		_bubbleDialogRight.setScaleSelf(1.5f);
		_bubbleDialogRightText = new NativeTextSprite(WXFontCache.getInstance()
				.getFont("TestFont"));
		_bubbleDialogRight.addChild(_bubbleDialogRightText);
		_bubbleDialogRightText.move(-95, 20);
		_bubbleDialogRightText.setRGBA(0, 0, 0, 1);

		_clickArrow = new Sprite2D(
				WXResourcesManager.get("wx_tutorial_finger"));
		// Per-frame bob: 15 frames of +2 (30 units) then 15 frames of -2, so one cycle is 30
		// frames, and the ring effect restarts at the end of each cycle.
		_clickArrow.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				if (_clickArrowFlag) {
					_clickArrow.move(0, 2);
					_clickArrowMoveCount++;
					if (_clickArrowMoveCount >= 15) {
						_clickArrowMoveCount = 0;
						_clickArrowFlag = false;
					}
				} else {
					_clickArrow.move(0, -2);
					_clickArrowMoveCount++;
					if (_clickArrowMoveCount >= 15) {
						_clickArrowMoveCount = 0;
						_clickArrowFlag = true;
						/**
						 * 引导的帧动画
						 */
						ScaleCircleEffect();
					}
				}
			}
		});
		_circle = new Sprite2D(WXResourcesManager.get("wx_tutorial_circle"));
		_circle.setRGBA(1.0f, 1.0f, 1.0f, 0.0f);
		_circle.setScaleSelf(0.5f);

		for (int i = 0; i < 2; i++) {
			_circleAnimation[i] = new Sprite2D(WXResourcesManager.get("wx_tutorial_circle"));
			addChild(_circleAnimation[i]);
		}

		_maskCircle = new Sprite2D(
				WXResourcesManager.get("wx_tutorial_maskcircle"));
		addChild(_maskCircle);
		_maskCircle.setColorFixed(false);
		// Scaled threefold and drawn with its own blend function instead of the default one.
		_maskCircle.setScaleSelf(3, 3);
		_maskCircle.setBlendFun(774, 1);

		addChild(_clickArrow);
		addChild(_circle);
		// Sized like the circle at its initial 0.5 scale; the showMaskAt overload with focus
		// scales and showDragAndDialog resize it after changing the circle's scale.
		_touchArea = new GLRectangle(_circle.width(), _circle.height());
		addChild(_touchArea);
		_touchArea.setRGBA(1.0f, 0.0f, 0.0f, 0.5f);

		// A press inside the circle's bounds records its point and turns interception off so the
		// node beneath receives it; any other press clears the point and intercepts according to
		// _intercept. Global clicks are re-enabled in both cases.
		registeDownListener(new FDownListener() {
			@Override
			public void onDown(float x, float y) {
				RectF rect = new RectF(_circle.left(), _circle.bottom(), _circle.right(), _circle.top());
				if (rect.contains(x, y)) {
					setIntercept(false);
					_lastTouchX = x;
					_lastTouchY = y;
					Debug.err("touch down in _circle. un intercept." + " focus " + _lastTouchX + " " + _lastTouchY);
				} else {
					_lastTouchX = -1000;
					_lastTouchY = -1000;
					if (_intercept) {
						setIntercept(true);
					} else {
						setIntercept(false);
					}
				}
				BaseNode.isClickEnableGlobalOn = true;
			}
		});

		_circle.registeDownListener(new FDownListener() {
			@Override
			public void onDown(float x, float y) {
			}
		});

		// Releasing outside the circle cancels the pending press and turns global clicks off until
		// the next down on the mask turns them back on.
		_circle.registeUpListener(new FUpListener() {
			@Override
			public void onUp(float x, float y) {
				if (!_circle.contains(x, y)) {
					_lastTouchX = -1000;
					_lastTouchY = -1000;
					BaseNode.isClickEnableGlobalOn = false;
				}
			}
		});


		// A tap on the focus counts only when the circle is visible, no loading mask is shown, and
		// both the recorded press and this release lie inside the circle; the callback then runs
		// at once, unlike the click listeners, which defer it.
		registeUpListener(new FUpListener() {

			@Override
			public void onUp(float x, float y) {
				if (_circle.isVisible()
						&& !WXLoadingMaskControl.getInstance()
								.isShownLoadingMask()) {
					RectF rect = new RectF(_circle.left(),_circle.bottom(),_circle.right(),_circle.top());
					if(rect.contains(_lastTouchX, _lastTouchY)&&rect.contains(x, y)) {
						Debug.err("_circle click and contains ." );
						hideMask();
						if (_callBack != null) {
							_callBack.run();
						}
					}
				}
			}
		});

		setIntercept(true);
		// Storing itself here means getInstance's own assignment writes the same reference again.
		_mask = this;
	}

	/**
	 * Creates the overlay on first use; later calls return the same object until destroyTutorial
	 * clears it.
	 */
	public static TutorialMask getInstance() {

		if (_mask == null) {
			_mask = new TutorialMask();
		}
		return _mask;
	}

	/**
	 * Lets callers test for an overlay without creating one.
	 */
	public static boolean haveInstance() {
		return _mask != null;
	}
	
    /**
     * 引导的帧动画
     */
	private void ScaleCircleEffect(){
		
		// Both rings restart each cycle: ring 0 gets scale values 0.45 and 1, ring 1 gets 1.45 and
		// 2, over one 500 step, while alpha rises 0 to 1 in 50, holds for 300 and fades to 0 in
		// 150 (50 + 300 + 150 = 500).
		for(int i = 0; i < 2; i++){
			// Copied into a final local so the end listener can index its own ring.
			final int t = i;
			_circleAnimation[i].setVisible(true);
			// Stopping first keeps a new cycle from starting on top of an unfinished one.
			_circleAnimation[i].stopAnimation();
			_circleAnimation[i].setScaleSelf(1.0f);
			
			Animation.getInstance().executeScaleSelfByDuration(
					_circleAnimation[i],
					new int[] { 500 }, new float[] { 0.45f + 1  * i,
							1 + 1 * i });
			Animation.getInstance().executeColorByDuration(
					_circleAnimation[i],
					new int[] { 50, 300,
							150 },
					new float[][] { new float[] { 1, 1, 1, 0 },
							new float[] { 1.0f, 1.0f, 1.0f, 1 },
							new float[] { 1.0f, 1.0f, 1.0f, 1 },
							new float[] { 1.0f, 1.0f, 1.0f, 0 } });
			_circleAnimation[i].whenAnimationEnd(new AnimationEndListener() {

				@Override
				public void onAnimationEnd() {
					_circleAnimation[t].setVisible(false);
				}
			});
		}
	}

	/**
	 * A negative focusX hides the finger and circle, leaving only the dim and dialog. dialogText
	 * must be non-null because isEmpty is called on it. With enforce true, a click closes the mask
	 * only while the circle is hidden, so a visible focus must be tapped through the up listener;
	 * with enforce false, any click closes it. The stored callback runs two frames after hiding,
	 * and this overload leaves _callBack unchanged.
	 */
	public void showMaskAt(float focusX, float focusY, boolean enforce,
			int dialogType, String talkerName, String dialogText,
			float dialogX, float dialogY, final int talkerID) {
		_clickArrowMoveCount = 0;
		// The back key stays off until hideMask or destroyTutorial turns it on again.
		BaseNode.isKeyBackGlobalOn = false;
		innerShowMaskAt(focusX, focusY);

		if (focusX >= 0) {
			_clickArrow.setVisible(true);
			_circle.setVisible(true);
		} else {
			_clickArrow.setVisible(false);
			_circle.setVisible(false);
		}
		if (!dialogText.isEmpty()) {
			showDialog(dialogType, talkerName, dialogText, dialogX, dialogY,
					talkerID);
		} else {
			hideDialog();
		}
		_intercept = enforce;
		if (enforce) {
			registeClickListener(new FClickListener() {
				@Override
				public void onClick(float x, float y) {
					if (!_circle.isVisible()) {
						hideMask();
						App.run(new App.FrameRunner(2, new Runnable() {

							@Override
							public void run() {
								if (_callBack != null) {
									_callBack.run();
								}
							}
						}));
					}
				}
			});
		} else {
			registeClickListener(new FClickListener() {
				@Override
				public void onClick(float x, float y) {
					hideMask();
					App.run(new App.FrameRunner(2, new Runnable() {

						@Override
						public void run() {
							if (_callBack != null) {
								_callBack.run();
							}
						}
					}));
				}
			});
		}
	}

	/**
	 * Clearing _callBack after the call means a callback from an earlier step cannot run when this
	 * step is closed.
	 */
	public void showMaskAt(float x, float y, boolean enforce) {
		showMaskAt(x, y, enforce, 0, "", "", 0, 0, 0);
		_callBack = null;
	}

	public void showMaskAt(float x, float y, boolean enforce, Runnable event) {
		showMaskAt(x, y, enforce, 0, "", "", 0, 0, 0);
		_callBack = event;
	}

	/**
	 * hideMask resets the circle to scale 0.5, so custom focus scales apply only to this step; the
	 * touch area is resized to match.
	 */
	public void showMaskAt(float focusX, float focusY, boolean enforce,
			int dialogType, String talkerName, String dialogText,
			float dialogX, float dialogY, int talkerID, float focusScaleX,
			float focusScaleY, Runnable event) {
		showMaskAt(focusX, focusY, enforce, dialogType, talkerName, dialogText,
				dialogX, dialogY, talkerID);
		_circle.setScaleSelf(focusScaleX, focusScaleY);
		_touchArea.setSize(_circle.width(), _circle.height());
		_callBack = event;
	}

	/**
	 * 不改变视觉位置
	 * 
	 * @param dialogType
	 * @param talkerName
	 * @param dialogText
	 * @param dialogX
	 * @param dialogY
	 * @param event
	 */
	public void showMaskAt(int dialogType, String talkerName,
			String dialogText, float dialogX, float dialogY, Runnable event) {
		// A focus x of -1000 hides the finger and circle, so with enforce true any click on the
		// mask closes it.
		showMaskAt(-1000, 0, true, dialogType, talkerName, dialogText, dialogX,
				dialogY, 0);
		_callBack = event;
	}

	/**
	 * Dims the screen with interception on; no click listener is registered here and _callBack is
	 * left as it was.
	 */
	public void showMaskOnlyBG() {
		innerShowMaskAt(-1000, 0);
		_intercept = true;
		_circle.setVisible(true);
	}

	/**
	 * Swaps the tap focus for the drag animation view. innerShowMaskAt is still needed to attach
	 * the mask and save interception, and it makes _maskCircle visible again at (300, 300).
	 */
	public void showDrag(int animationType) {
		_circle.setVisible(false);
		_touchArea.setVisible(false);
		_maskCircle.setVisible(false);

		_clickArrowMoveCount = 0;
		BaseNode.isKeyBackGlobalOn = false;
		innerShowMaskAt(300, 300);
		_clickArrow.setVisible(false);
		_view.show(animationType);

		_dialogBg.setVisible(false);
		_bubbleDialogLeft.setVisible(false);
		_bubbleDialogRight.setVisible(false);
	}

	/**
	 * With focusX >= 0 the circle is moved there at scale 1 but kept hidden, so the mask's up
	 * listener never reports a tap, and a click closes the mask only if the recorded press lies
	 * inside the circle. A negative focusX lets any click close it. In both branches the callback
	 * runs one frame after hiding.
	 */
	public void showDragAndDialog(final int dialogType,
			final String talkerName, final String dialogText,
			final float dialogX, final float dialogY, final int talkerID,
			int dragAniType, final float focusX, final float focusY,
			Runnable event) {
		showDrag(dragAniType);
		_callBack = event;

		if (!dialogText.isEmpty()) {
			showDialog(dialogType, talkerName, dialogText, dialogX, dialogY,
					talkerID);
		} else {
			hideDialog();
		}
		// _maskCircle, made visible by innerShowMaskAt inside showDrag, is hidden again in both
		// branches.
		if (focusX >= 0) {
			_circle.setVisible(false);
			_circle.moveTo(focusX, focusY);
			_circle.setScaleSelf(1f);
			_touchArea.setSize(_circle.width(), _circle.height());
			_touchArea.moveTo(focusX, focusY);
			_touchArea.setVisible(false);
			_maskCircle.setVisible(false);
		} 
		else {
			_maskCircle.setVisible(false);
		}
		
		final boolean focusLocked = focusX >= 0 ? true : false;
		registeClickListener(new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (focusLocked) {
					if (_circle.contains(_lastTouchX, _lastTouchY)) {
						hideMask();
						App.run(new App.FrameRunner(1, new Runnable() {
							@Override
							public void run() {
								if (_callBack != null) {
									_callBack.run();
								}
							}
						}));
					}
				} else {
					hideMask();
					App.run(new App.FrameRunner(1, new Runnable() {
						@Override
						public void run() {
							if (_callBack != null) {
								_callBack.run();
							}
						}
					}));
				}
			}
		});
	}

	/**
	 * Besides detaching, restores the back key and global clicks, and resets the circle to its
	 * default 0.5 scale for the next step.
	 */
	public void hideMask() {
		innerHideMask();
		BaseNode.isKeyBackGlobalOn = true;
		BaseNode.isClickEnableGlobalOn = true;
		_circle.setScaleSelf(0.5f);
	}

	public boolean isMaskShown() {
		return _isShown;
	}

	/**
	 * Hiding first when already attached restores interceptTouchState before it is saved again;
	 * otherwise a second show would save true and leave interception on after the final hide.
	 */
	private void innerShowMaskAt(float x, float y) {
		if (_parent != null) {
			innerHideMask();
		}
		_isShown = true;
		App.getUINode().addChild(this);

		moveTo(854 * 0.5f, 480 * 0.5f);

		interceptTouchState = Scene2D.interceptTouch;
		Scene2D.interceptTouch = true;

		/**
		 * maskcircle
		 */
		_maskCircle.moveTo(x, y);
		_maskCircle.setVisible(true);

		// The finger sits 45 along x and -50 along y from the focus, and its bob restarts in the
		// +2 phase.
		_clickArrow.moveTo(x + 45, y - 50);
		_clickArrowFlag = true;
		_circle.moveTo(x, y);
		_touchArea.moveTo(x, y);
		_touchArea.setVisible(false);
		
		// Rings wait hidden and stopped at the focus until the next bob cycle starts them.
		for(int i = 0; i < 2; i++){
			_circleAnimation[i].moveTo(x, y);
			_circleAnimation[i].setVisible(false);
			_circleAnimation[i].stopAnimation();
		}
	}

	private void showDialog(int dialogType, String talkerName,
			String dialogText, float x, float y, int talkerID) {
		// Type 1 uses the left bubble and type 2 the right bubble, each placed at (x, y); any
		// other type fills the bottom panel, where talkerID 0 or 1 picks a portrait and other ids
		// hide it. This method only shows; the other dialog kinds keep their visibility.
		switch (dialogType) {
		case 1:
			_bubbleDialogLeft.setVisible(true);
			_bubbleDialogLeftText.setText(dialogText, 180);
			_bubbleDialogLeft.moveTo(x, y);
			break;
		case 2:
			_bubbleDialogRight.setVisible(true);
			_bubbleDialogRightText.setText(dialogText, 180);
			_bubbleDialogRight.moveTo(x, y);
			break;
		default:
			_dialogText.setText(dialogText, 400);
			_dialogBg.setVisible(true);
			if (talkerID == 0) {
				_dialogTalkerSpr.setTextureRegion(WXResourcesManager
						.get("wx_hero_show_1"));
				_dialogTalkerSpr.setVisible(true);
			} else if (talkerID == 1) {
				_dialogTalkerSpr.setTextureRegion(WXResourcesManager
						.get("wx_hero_show_4"));
				_dialogTalkerSpr.setVisible(true);
			} else {
				_dialogTalkerSpr.setVisible(false);
			}
			_dialogTalkerName.setText(talkerName);
			break;
		}
	}

	private void hideDialog() {
		_dialogBg.setVisible(false);
		_bubbleDialogLeft.setVisible(false);
		_bubbleDialogRight.setVisible(false);
	}

	/**
	 * Resets _intercept to true, clears the shown flag, detaches from the UI node and restores the
	 * interception flag saved by innerShowMaskAt.
	 */
	private void innerHideMask() {
		_view.hide();
		hideDialog();
		_intercept = true;
		_isShown = false;
		removeSelf();

		Scene2D.interceptTouch = interceptTouchState;
	}

	/**
	 * Detaches the current instance, turns the back key and global clicks back on, and drops the
	 * instance so the next getInstance builds a fresh overlay.
	 */
	public static void destroyTutorial() {
		if (_mask != null) {
			_mask.removeSelf();
		}
		/**
		 * 引导之后有些按键变化需要修改回来
		 */
		BaseNode.isKeyBackGlobalOn = true;
		BaseNode.isClickEnableGlobalOn = true;
		_mask = null;
	}
}
