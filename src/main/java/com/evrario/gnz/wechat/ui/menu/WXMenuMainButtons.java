/*
 * Builds the main menu's bottom bar: a background, an animated sprite, a level-mode start button
 * in the centre, and two side buttons at x = -280 and x = 280 that report onClickWeapon and
 * onClickTech. Each button plays its own sound and then forwards its tap to one TouchListener.
 * show slides the bar up from y = -143.5 to its resting y, and it also recomputes the red point
 * beside the tech button from nine tech settings. hide slides the bar back down, and showNoAni
 * snaps it into place.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXMenuMainButtons extends BaseNode2D
{
	public static interface TouchListener
	{
		void onClickWeapon();

		void onClickTech();

		void onClickStartLevelMode();

		void onClickStartEndlessMode();

		void onClickRole();
	}

	private final float POS_X = 427;
	private final float POS_Y = 56.5f;
	private TouchListener _touchListener;
	private Sprite2D levelModeGameButton;
	/**
	 * This red point is a child of the bar itself, not of the tech button. It sits at (325, 0),
	 * near the tech button at (280, -20). Only show changes its visibility.
	 */
	Sprite2D _point;

	public WXMenuMainButtons()
	{

		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_newmenu_bottom"));
		addChild(bg);
		bg.scaleSelf(0.8f);

		// The animated sprite uses frames 0 to 11 of the named sequence. It is scaled by 1.5 and
		// aligned to the bottom before the offset is applied.
		AnimitedSprite2D sprite2D = Utils.createSimpleAnimited(0, 11, "wx_menubutton_light");
		addChild(sprite2D);
		sprite2D.scaleSelf(1.5f);
		sprite2D.moveBottom();
		sprite2D.move(-25, 70);
		sprite2D.setFrameFrequent(2);
		createLevelModeButton();
		createScienceTreeButton();
		createWeaponButton();

	}

	public void show(int duration)
	{

		// Stops a running slide first, so show can interrupt an unfinished hide.
		stopAnimation();
		Animation
				.getInstance()
				.executeMoveByDuration(this, new int[] { duration },
						new float[] { POS_X, -143.5f, POS_X, POS_Y });

		// Show the tech red point if any of the nine tech settings can be upgraded
		int flag = 0;
		for (int h = 0; h <= 8; h++)
		{
			// Maps h = 0..8 to keys 11-13, 21-23 and 31-33: the tens digit is h / 3 + 1 and the
			// units digit is h % 3 + 1. For example, h = 5 gives 2 * 10 + 2 + 1 = 23. Each of
			// these keys must be present, because the result is used without a null check.
			WXTechSetting setting = WXGameData.techSetting
					.get(((h / 3) + 1) * 10 + h % 3 + 1);
			if (setting.isUp())
			{
				flag++;
			}
		}

		// Only whether any setting reported true matters; the count is not used further.
		if (flag != 0)
		{
			_point.setVisible(true);
		}
		else
		{
			_point.setVisible(false);
		}

	}

	public void showNoAni()
	{
		moveTo(POS_X, POS_Y);
	}

	public void hide(int duration)
	{
		Animation
				.getInstance()
				.executeMoveByDuration(this, new int[] { duration },
						new float[] { POS_X, POS_Y, POS_X, -143.5f });

	}

	public void setTouchListener(TouchListener listener)
	{
		_touchListener = listener;
	}

	private void createLevelModeButton()
	{
		levelModeGameButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newstart_button_up"), 1.1f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundBeginGame.play();
						if (_touchListener != null)
						{

							_touchListener.onClickStartLevelMode();
						}
					}
				});
		levelModeGameButton.setIntercept(true);
		addChild(levelModeGameButton);
		levelModeGameButton.move(0, 5);
		levelModeGameButton.scaleSelf(0.8f);
	}

	private void createWeaponButton()
	{
		Sprite2D btn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newweapon_button_up"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundWeapon.play();
						if (_touchListener != null)
						{
							_touchListener.onClickWeapon();
						}
					}
				});
		addChild(btn);
		btn.move(-280, -20);
		btn.scaleSelf(0.8f);

	}

	private void createScienceTreeButton()
	{
		Sprite2D btn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newtech_button_up"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundScience.play();
						if (_touchListener != null)
						{
							_touchListener.onClickTech();
						}
					}
				});
		addChild(btn);
		btn.move(280, -20);
		btn.scaleSelf(0.8f);
		_point = new Sprite2D(
				WXResourcesManager.get("wx_weapon_redpoint"));
		addChild(_point);
		_point.move(325, 0);

	}
}
