/*
 * Builds the battle HUD bar: a background strip, a coin counter with an animated coin, up to four
 * weapon slot buttons and a floating gold-reward popup. Slot and arrow clicks go to the single
 * WXBattleChangeGunListener given to setListener, and with no listener they only play the click
 * sound. Two NotificationCenter observers drive the bar: "battleAddGoldShow" starts the reward
 * popup at a point, and "battleWeaponSwitch" moves the slot highlight. registerObserver and
 * unregisterObserver add and remove both observers, which are created once per bar, so the two
 * calls should be made in pairs.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.Slider;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.prop.BonusProp;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class WXBattleBottom extends BaseNode2D {
	/**
	 * Full bar length in the life slider's units, which showLife scales by a fraction.
	 */
	private final float LIFE_SLIDER_MAX_SLIDER =320; 
	private WXBattleChangeGunListener _listener;
	private Sprite2D              _bottom;
	
	private TextSprite            _diamondText;
	private TextSprite				_goldText;
	private AnimitedSprite2D    _gold;

	private Sprite2D              _addGoldTitle;
	private TextSprite              _addGoldText;
	
	private Slider                _life;
	
	
	private Random _random = new Random();
	
	/**
	 * Room for at most four slot buttons; entries past the gun slot count stay null.
	 */
	private Sprite2D[] _weaponGrids = new Sprite2D[4];
	
	private addGoldShowObserver _addGoldShowObserver = new addGoldShowObserver();
	private WeaponSwitchObserver _weaponSwitchObserver = new WeaponSwitchObserver();

	public WXBattleBottom() {
		setSize(854, 200);
		setTouchable(true);
		initBg();

		createGoldAndDiamond();
		createGoldAdd();
		createWeaponGrids();
		// Passing 99 makes the highlight fall back to the main gun index unless there are more
		// than 99 slots.
		this.refreshWeaponGrids(99);
	}

	private void initBg() {
		_bottom = new Sprite2D(WXResourcesManager.get("wx_battle_scene_component_1"));
		addChild(_bottom);
	}
	private void createLifeProgress()
	{
		_life = new Slider();
		_life.resetSlider("wx_battle_blood_left", "wx_battle_blood_middle",
				"wx_battle_blood_right");
		_bottom.addChild(_life);
		_life.moveBLTo(-111, -26);
		_life.setLength(LIFE_SLIDER_MAX_SLIDER);
	}
	
	public void showLife(float percent)
	{
		// For example 0.5 gives a bar 160 long; values outside 0 to 1 are not clamped here.
		float length = percent*LIFE_SLIDER_MAX_SLIDER;
		_life.setLength(length);
	}
	
	private void createTurnGunButton() {
		Sprite2D left = UIUtil.createScaleButton(WXResourcesManager.get("wx_battle_swap_gun_left"),
				1.1f,
				new FClickListener() {
					@Override
					public void onClick(float offsetX, float offsetY) {
						Audios.soundClick.play();
						if(_listener != null)
						{
							_listener.onTurnToPreClick();
						}
					}
		});
		
		Sprite2D right = UIUtil.createScaleButton(WXResourcesManager.get("wx_battle_swap_gun_right"),
				1.1f,
				new FClickListener() {
					@Override
					public void onClick(float offsetX, float offsetY) {
						Audios.soundClick.play();
						if(_listener != null)
						{
							_listener.onTurnToNextClick();
						}
					}
		});
				
		addChild(left);
		addChild(right);
		
		left.move(-100, -15);
		right.move(97, -15);
		left.setMulTouch(true);
		right.setMulTouch(true);
	}

	public interface WXBattleChangeGunListener
	{
		public void onSelectGun(int gunIndex);
		public void onTurnToNextClick();
		public void onTurnToPreClick();
	}
	

	public void createWeaponGrids() {
		// The loop stops at the smaller of the slot count and the array size, so any slot past the
		// fourth gets no button.
		for (int i = 0; i < WXGameData.weaponSetting.getGunSlotSize() && i < 4; i++) {
			final GunType gunType = WXGameData.weaponSetting.getGunSlots(i);
			// Copied into a final local so each click listener reports its own slot index.
			final int index = i;
			Sprite2D grid = UIUtil.createScaleButton(WXResourcesManager.get("wx_battle_grid_new"), 1,
					new FClickListener() {
						@Override
						public void onClick(float offsetX, float offsetY) {
							Audios.soundClick.play();
							if(_listener != null)
							{
								_listener.onSelectGun(index);
							}
						}
					});
			addChild(grid);
			grid.setScaleSelf(0.74f);
			// Slots sit 70 apart starting at x 165: 165, 235, 305 and 375.
			grid.move(165 + i*70, -20);
			_weaponGrids[i] = grid;

			// An empty slot, or a gun with no setting, keeps a clickable grid with no weapon icon.
			if (gunType == null
					|| WXGameData.weaponSetting.getGun(gunType) == null)
				continue;
			WXGunSetting setting = WXGameData.weaponSetting.getGun(gunType);
			Sprite2D weapon = UIUtil.createCommonButton(WXResourcesManager.get(setting.imageTexture));
			grid.addChild(weapon);
			weapon.setScaleSelf(0.74f);
		}
	}

	public void refreshWeaponGrids(int currIndex)
	{
		int currSelected = WXGameData.weaponSetting.getMainUsingGunIndex();
		// An index at or above the slot count falls back to the main gun; a negative index passes
		// this check and leaves every grid unhighlighted.
		if(currIndex < WXGameData.weaponSetting.getGunSlotSize())
		{
			currSelected = currIndex;
		}
		
		for (int i = 0; i < WXGameData.weaponSetting.getGunSlotSize() && i < 4; i++) {
			// Only the grid texture changes, so weapon icons already added as children stay in
			// place.
			if (currSelected == i) {
				_weaponGrids[i].setTextureRegion(WXResourcesManager.get("wx_battle_grid_newh"));
			} else {
				_weaponGrids[i].setTextureRegion(WXResourcesManager.get("wx_battle_grid_new"));
			}
		}
		
	}
	
	private void createGoldAndDiamond() {
		Sprite2D topRightBar = new Sprite2D(WXResourcesManager.get("wx_battle_scene_component_2"));
		addChild(topRightBar);
		topRightBar.move(290, 405);

		
		_gold = Utils.createSimpleAnimited(0, 21, "wx_gold");
		_goldText = Utils.createWXGoldNumSprite();

		addChild(_goldText);
		addChild(_gold);
		_gold.setFrameFrequent(4);
		
		_gold.setScaleSelf(0.9f);
		_goldText.setScaleSelf(0.9f);		
		
		// Starts from the saved user coins; refreshGold replaces the text later.
		_goldText.setText(WXGameData.userSetting.getCoins()+"");
		
		_goldText.moveBLTo(225, 408);
		
		_gold.moveBLTo(187, 393);
	}

	
	private void createGoldAdd()
	{
		_addGoldTitle = new Sprite2D(WXResourcesManager.get("wx_bonus_gold_reward"));
		_addGoldText = Utils.createWXGoldNumSprite();
		addChild(_addGoldText);
		addChild(_addGoldTitle);
		// Both popup sprites are created once and hidden, and showAddShowAnimation reuses them for
		// every reward.
		_addGoldText.setVisible(false);	
		_addGoldTitle.setVisible(false);
	}
	
	private void createGoldAddShow()
	{	
		// Each call adds a new one-shot burst (frames 0 to 11) at twice the size under the coin
		// icon, and GL_ONE, GL_ONE blending adds its colour to what lies behind it.
		final AnimitedSprite2D anim = Utils.createOnceAnimited(0, 11, "wx_battle_add_gold");
		anim.setScaleSelf(2.0f);
		_gold.addChild(anim);
		anim.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
	}

	private void showAddShowAnimation(float x, float y) {
		_random.nextInt(3);
		
		_addGoldText.setVisible(true);

		_addGoldTitle.setVisible(true);
		
		// The reward shown here is the same value credited when the text's movement ends.
		_addGoldText.setText("+" + BonusProp.getGoldReward());
		// The text rises 40 units over 20 steps, starting 80 to the right of the given point,
		// while the title rises from the point itself over 19 steps.
		Animation.getInstance().executeMove(_addGoldText,
				new int[] { 20 },
				new float[] { 
				80+x, y,
				80+x, 40 + y });
		
		Animation.getInstance().executeMove(_addGoldTitle,
				new int[] { 19 },
				new float[] { 
				x, y,
				x, 40 + y });
		
		Animation.getInstance().executeColor(_addGoldTitle,
				new int[]{19},new float[][]{
				{1,1,1,1},
				{1,1,1,0.5f}
				});
		
		

		// once the title has risen, fly the amount up to the gold counter
		_addGoldTitle
				.whenAnimationEnd(new AnimationEndListener() {
					@Override
					public void onAnimationEnd() {

						// Starts from the text's current center so the flight continues from
						// wherever the rise left it, ending at (700, 480) in 10 steps.
						Animation.getInstance().executeMove(_addGoldText,
								new int[] { 10 },
								new float[] { 
								_addGoldText.centerX(), _addGoldText.centerY(), 
								700, 480 });										
						_addGoldTitle.setVisible(false);						
					}
				});
		
		_addGoldText
				.whenAnimationEnd(new AnimationEndListener() {
					@Override
					public void onAnimationEnd() {
						// Coins are credited only here, when the text's movement ends, and then
						// the burst plays on the coin icon.
						_addGoldText.setVisible(false);	
						WXBattleController.addCoins(BonusProp.getGoldReward());
						createGoldAddShow();											
					}
				});
		
	}

	public void refreshGold(int coins) {
		_goldText.setText("" + coins);
	}

	public void refreshDiamond(int diamonds) {
		_diamondText.setText("" + diamonds);
	}
	
	public class addGoldShowObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs) {
			// The poster must pass boxed Float x and y as the first two arguments, or the casts
			// fail.
			float x = (Float)objs[0];
			float y = (Float)objs[1];
			showAddShowAnimation(x, y);
		}
		
	}
	
	public class WeaponSwitchObserver implements NotificationCenter.IObserver 
	{
		@Override
		public void onTrigger(Object... objs) {
			// Expects a boxed Integer slot index as the first argument.
			int currIndex = (Integer)objs[0];
			refreshWeaponGrids(currIndex);
		}
	}
	
	
 	public void setListener(WXBattleChangeGunListener lis) {
		_listener = lis;
	}


	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("battleAddGoldShow", _addGoldShowObserver);
		NotificationCenter.getInstance().addObserver("battleWeaponSwitch", _weaponSwitchObserver);
	}
	
	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("battleAddGoldShow", _addGoldShowObserver);
		NotificationCenter.getInstance().removeObserver("battleWeaponSwitch", _weaponSwitchObserver);
	}
	
}
