/*
 * Modal pause dialog: a black mask, a background, a title and three buttons, hidden until show is
 * called. show centres it at (427, 240) and pauses the box minor level, and hide reverses that.
 * Every button notifies the listener and then hides the dialog. The close and continue buttons
 * both resume the playing music and report onContinueButtonClick, but only continue plays the
 * close sound. Quit plays the click sound and reports onQuitButtonClick.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.minor.BoxMinorLevelControl;

public class WXPauseDialog extends BaseNode2D {

	private Sprite2D _bg;
	private Sprite2D _continueButton;
	private Sprite2D _quitButton;
	private WXPauseDialogListener _listener;

	public WXPauseDialog() {
		createMask();
		createBg();
		createContinueButton();
		createQuitButton();
		setVisible(false);
	}

	private void createMask() {
		addChild(UIUtil.createBlackMask());
	}

	/**
	 * Only the background is scaled to 0.8. The title and close button are children of the dialog
	 * itself, so the close button takes its own 0.8 scale.
	 */
	private void createBg() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg_notitle"));
		addChild(_bg);
		_bg.scaleSelf(0.8f);

		Sprite2D pauseText = new Sprite2D(
				WXResourcesManager.get("wx_pause_title"));
		addChild(pauseText);
		pauseText.move(0, 20);

		Sprite2D closeButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newcommon_close"), 1f, new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						AudioCenter.getInstance().resumeInPlayingMusic();

						if (_listener != null) {
							_listener.onContinueButtonClick();
						}
						hide();
					}
				});
		addChild(closeButton);
		closeButton.scaleSelf(0.8f);
		closeButton.move(225, 119);
	}

	private void createQuitButton() {
		_quitButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_pause_exit"), 1.2f,
				new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						// The listener runs before hide, so on quit the box minor level is resumed
						// only after onQuitButtonClick returns.
						Audios.soundClick.play();

						if (_listener != null) {
							_listener.onQuitButtonClick();
						}
						hide();
					}
				});
		addChild(_quitButton);
		_quitButton.move(-100, -100);
	}

	private void createContinueButton() {
		_continueButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_pause_continue"), 1.2f,
				new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						Audios.soundClose.play();
						AudioCenter.getInstance().resumeInPlayingMusic();

						if (_listener != null) {
							_listener.onContinueButtonClick();
						}
						hide();
					}
				});
		addChild(_continueButton);
		_continueButton.setIntercept(true);
		_continueButton.move(100, -100);
	}

	public void show() {
		setVisible(true);
		moveTo(427f, 240f);
		BoxMinorLevelControl.setPauseMinorBox();
	}

	/**
	 * Called by all three buttons. It does not resume music; the close and continue handlers do
	 * that themselves.
	 */
	public void hide() {
		setVisible(false);
		BoxMinorLevelControl.resumePauseMinorBox();
	}

	public void setPauseDialogListener(WXPauseDialogListener lis) {
		_listener = lis;
	}

	public interface WXPauseDialogListener {
		public abstract void onContinueButtonClick();

		public abstract void onQuitButtonClick();
	}
}
