/*
 * A collectible bonus item dropped in battle: an animated sprite and an icon under one root node
 * that fly to a target, then explode and apply their effect. attachTo resets the node for reuse,
 * waits 200 ms, then runs a spline path whose end depends on the type. When the path ends, use()
 * swaps in the explosion and applies the effect. An update handler then waits for the explosion's
 * last frame before reporting the use to the battle controller and detaching. Coin and time
 * effects also raise the MinorBonusControl counters that the minor end panel displays.
 */
package com.evrario.gnz.wechat.ui.battle.prop;

import android.opengl.GLES10;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting.BonusPropType;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.BoxMinorLevelControl;
import com.evrario.gnz.wechat.ui.battle.minor.MinorBonusControl;

public class BonusProp
{
	/**
	 * Base amount multiplied in getGoldReward.
	 */
	private final static int GOLD_REWARD = 10;

	//道具效果持续时间（乘以500毫秒），顺序是   功率，愤怒，晕眩
	private final static int[] EFFECT_TIME = {10,10,10};

	/**
	 * Every sprite is a child of this root, so moving, scaling or removing the root covers the
	 * whole prop.
	 */
	private GameNode2D _root = new GameNode2D();
	private Action _runAction = new Action(0);

	private BonusPropSetting _setting;
	private AnimitedSprite2D _animatedSprite;
	private boolean _inUsing = false;
	private Sprite2D _icon;

	private AnimitedSprite2D _explosionAnimation;

	public BonusProp(BonusPropSetting setting)
	{
		this._setting = setting;

		FrameSequence2D seq = new FrameSequence2D(Utils.getTextureRegionArray(setting.getAnimation()), _runAction);

		_animatedSprite = new AnimitedSprite2D(new FrameSequence2D[]
		{ seq });
		_icon = new Sprite2D(WXResourcesManager.get(setting.GetPropImage()));
		_animatedSprite.setFrameFrequent(2);
		// GL_ONE, GL_ONE is additive blending, so the glow adds to whatever is drawn behind it.
		_animatedSprite.setBlendFun(GLES10.GL_ONE, GLES10.GL_ONE);
		_root.addChild(_animatedSprite);
		_root.addChild(_icon);

		_explosionAnimation = new AnimitedSprite2D(new FrameSequence2D[]
		{ new FrameSequence2D(Utils.getTextureRegionArray(setting.getExplosionAnimation()), new Action(0)) });
		_root.addChild(_explosionAnimation);
		_explosionAnimation.setVisible(false);

		// Big gold explosions are drawn at twice the size.
		if (_setting.getType() == BonusPropType.BigGOLD)
		{
			_explosionAnimation.setScaleSelf(2.0f);
		}
		_explosionAnimation.setBlendFun(GLES10.GL_ONE, GLES10.GL_ONE);
		// Registered once per object and kept across reuse; _inUsing gates it so it acts only
		// between use() and the next attachTo.
		_root.registeUpdate(new IUpdateHandler()
		{
			@Override
			public void onUpdate()
			{
				if (_inUsing && _explosionAnimation.isLastFrame())
				{
					WXBattleController.useBonusProp(BonusProp.this);
					detach();
				}
			}
		});
	}

	public void attachTo(GameNode2D layer)
	{
		layer.addChild(_root);
		// Resets the state because a prop can come back from its pool after an earlier detach.
		_inUsing = false;
		_animatedSprite.setVisible(true);
		_icon.setVisible(true);
		_explosionAnimation.setVisible(false);
		_root.excute(new BaseNode2D.TimeRunner(200, new Runnable()
		{
			@Override
			public void run()
			{
				// The path starts at (0,0), and each target is a fixed point minus the root's
				// current center, so all points are offsets from where the prop sits when the
				// runner fires; a gold prop at (200, 300) ends at offset (434, 166).
				Point2f middlePoint2f = new Point2f(50, -50);
				Point2f targetPoint2f = new Point2f(427-_root.centerX(), 20-_root.centerY()+70);
				if (_setting.getType() == BonusPropType.GOLD)
				{
					targetPoint2f = new Point2f(634- _root.centerX(), 466-_root.centerY());
				}
				else if (_setting.getType() == BonusPropType.BigGOLD)
				{
					targetPoint2f = new Point2f(634 - _root.centerX(), 466 - _root.centerY());
					_root.setScaleSelf(2.0f);
				}
				else if (_setting.getType() == BonusPropType.Time)
				{
					// 854 - 427 gives x 427, the same x as the default target, but at y 466.
					targetPoint2f = new Point2f(854 - _root.centerX()-427, 466 - _root.centerY());
				}
				UIUtil.animationCardinalSpline(_root, 1.5f, new Point2f[]
				{ new Point2f(0, 0), middlePoint2f, targetPoint2f }, 0.0f);
				_root.whenAnimationEnd(new AnimationEndListener()
				{
					@Override
					public void onAnimationEnd()
					{
						use();
					}
				});
			}
		}));
	}
	
	private void PropWorkEffct()
	{
		Debug.err("Prop:"+this._setting.getType().toString());
		
		switch (_setting.getType())
		{
		case GOLD:
			// The coin amount comes from a per-level list indexed by the current minor level.
			int count = WXGameData.minorSetting.getGoldBabyGold1().get(BoxMinorLevelControl.minorLevel);
			WXBattleController.addCoins(count);
			MinorBonusControl.goldCount++;
			break;
		case Power:
			WXBattleController.setGunCrit(true,1.0f);
			// Each timed effect is switched on now and off after EFFECT_TIME times 500 ms, which
			// is 10 * 500 = 5000 ms.
			App.run(new App.TimeRunner(EFFECT_TIME[0]*500, new Runnable()
			{
				@Override
				public void run()
				{
					WXBattleController.setGunCrit(false,1.0f);
				}
			}));
			break;
		case Angry:
			// Turned on with factor 1/3 and turned off later with its reciprocal, 3.
			WXBattleController.multiplyBuffOfShootInterval(true,1.0f/3.0f);
			App.run(new App.TimeRunner(EFFECT_TIME[1]*500, new Runnable()
			{
				@Override
				public void run()
				{
					WXBattleController.multiplyBuffOfShootInterval(false,3.0f);
				}
			}));
			break;
		case Stun:
			WXBattleController.setGunStun(true,1.0f);
			App.run(new App.TimeRunner(EFFECT_TIME[2]*500, new Runnable()
			{
				@Override
				public void run()
				{
					WXBattleController.setGunStun(false,1.0f);
				}
			}));
			break;
		case Treatment:
			WXBattleController.bonusAddBlood(getLifeReward());
			break;
		case BigGOLD:
			int bigCount = WXGameData.minorSetting.getGoldBabyGold2().get(BoxMinorLevelControl.minorLevel);
			WXBattleController.addCoins(bigCount);
			MinorBonusControl.bigGlodCount++;
			break;
		case Time:
			int time = WXGameData.minorSetting.getGoldBabyGold3().get(BoxMinorLevelControl.minorLevel);
			// The setting is multiplied by 1000 before it is added, so a value of 5 adds 5000.
			BoxMinorLevelControl.MINOR_TIME+=time*1000;
			MinorBonusControl.timeCount++;
			break;
		}
	}

	public void detach()
	{
		_root.removeSelf();
        WXBattleController.notifyFreeBonusProp(this);
	}

	public float getCenterX()
	{
		return _root.centerX();
	}

	public float getCenterY()
	{
		return _root.centerY();
	}

	public void moveTo(float x, float y)
	{
		_root.moveTo(x, y);
	}

	public BonusPropSetting getSetting()
	{
		return _setting;
	}

	public BonusPropType getType()
	{
		return getSetting().getType();
	}

	private void use()
	{
		_animatedSprite.setVisible(false);
		_icon.setVisible(false);
		_explosionAnimation.setVisible(true);
		_inUsing = true;
		PropWorkEffct();
	}

	public static int getGoldReward()
	{
		// (stage level + 4 + 1) * 10, so stage 3 gives 80.
		return (int) Math.floor((WXBattleController.getStageLevel()
				+ 4 + 1) * GOLD_REWARD);
	}

	public static int getSocreReward()
	{
		// Always returns 100.
		return (int) Math.floor(100.0);
	}

	public static int getLifeReward()
	{
		// A tenth of the current role's base life, truncated, plus 20: a base life of 250 gives 25
		// + 20 = 45.
		return (int) (WXGameData.heroSetting.getCurrentRole().getBaseLife() * 0.1f) + 20;
	}

}
