/*
 * Shows a loading scene while WXSceneController switches to the target scene passed in the bundle
 * under "scene". onLoad builds a background sprite at the top of the UI node and hangs onto it a
 * tip text with an optional picture, two counter-rotating circles, a progress bar and an animated
 * bullet with looping smoke. It then asks the controller to load the target scene without pushing
 * this one. Its progress observer drives the bar and the bullet position. The resources to load
 * are two fixed bundles plus any extra setting passed under "preRes", and onUnload detaches the
 * background together with the tree built under it.
 */
package com.evrario.gnz.wechat.ui.loading;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.ResourceSetting;
import com.evrario.gnz.wechat.resources.WXDrawableRes;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.WXConstant;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

import java.util.Random;

public class WXLoadingScene extends WXSceneController.AbsScene {
	private Sprite2D _blackMask;	
	private ResourceSetting _setting = new ResourceSetting();
	/**
	 * Set from the bundle in onLoad before createAllAnimation runs, which reads it to choose
	 * between battle tips and general tips.
	 */
	private WXSceneController.SceneType _targetScenetype = WXSceneController.SceneType.None;
	private int _rdImageIndex = 0;

	/**
	 * Indices 0 and 1 hold right-facing smoke added before the bullet sprites; 2 and 3 hold
	 * left-facing smoke added after them.
	 */
	private Sprite2D[] _smoke = new Sprite2D[4];
	private GameNode2D _bulletNode;
	private Sprite2D _loadingProgressBar;

	public WXLoadingScene() {
		this._setting.addResources(new WXDrawableRes(
				R.drawable.wx_loading_background, "wx_loading_background.json",
				0.8339844f, 0.8333333f));
		this._setting.addResources(new WXDrawableRes(
				R.drawable.wx_loading_new, "wx_loading_new.json",
				0.8339844f, 0.8333333f));
	}

	@Override
	protected ResourceSetting onGenerateResourcesSetting(WXSceneController.BundleData bundleData) {
		ResourceSetting reeSetting = new ResourceSetting(this._setting);

		Object obj = bundleData.getUserData("preRes");
		// Without "preRes" only the two base bundles are loaded; when present, the value must be a
		// ResourceSetting or the cast throws.
		if (obj != null) {
			ResourceSetting rs = (ResourceSetting) obj;
			reeSetting.addResources(rs.getResList());
		}
		return reeSetting;
	}

	private Sprite2D createBlackMask() {
		Sprite2D mask = new Sprite2D(
				WXResourcesManager.get("wx_loading_bg"));
		return mask;
	}

	private void rotateSpriteForever(final BaseNode2D targetNode, final float duration, final float ro) {
		// Rotates from 0 to ro over duration seconds, for example 2.4 gives one 2400 ms turn. The
		// end listener then queues the same call with zero delay, so the turn repeats
		// indefinitely.
		Animation.getInstance().executeRotateByDuration(targetNode,
				new int[] { (int) (1000 * duration) },
				targetNode.translateX(), targetNode.translateY(),
				new float[] { 0, ro });
		
		targetNode.whenAnimationEnd(new AnimationEndListener() {
			
			@Override
			public void onAnimationEnd() {
				targetNode.excute(new BaseNode2D.TimeRunner(0, new Runnable() {
					
					@Override
					public void run() {
						rotateSpriteForever(targetNode, duration, ro);
					}
				}));
			}
		});
	}

	private void createProgressBar() {
		_loadingProgressBar = new Sprite2D(WXResourcesManager.get("wx_loading_pro_bar"));
		_blackMask.addChild(_loadingProgressBar);
		_loadingProgressBar.move(-2, -200);
	}

	private void setLoadingPercent(float percent){
		// percent is passed as the horizontal extent of the bar's visible part. The bullet moves
		// with it: x = 230 + 400 * percent, so 0 puts it at 230, 0.5 at 430 and 1 at 630.
		_loadingProgressBar.setPart(0, 0, percent, 1);
		_bulletNode.moveTo(230f + 400f * percent, 40f);
	}
	
	private void createAllAnimation() {
		Random rd = new Random();
		// A value from 0 to 3, one for each of the dog, doctor, sniper and fat tips below.
		_rdImageIndex = rd.nextInt(4);

        String[] texts = {"散弹枪是对抗狗群的最佳选择，强烈推荐您尝试！",
                "博士会瞬间移动到城防下面，记得提升城防血量噢！",
                "狙击枪可以一枪穿透一条线上的僵尸！强烈推荐！",
                "胖子在近处爆炸会造成大量损伤，不要让它靠近城防！",
                "武器进阶材料会在关卡与副本中掉落"};
        String image = "";
        String tips = texts[0];
        // Tutorial steps 305 and 505 (step 5 of sections 3 and 5) force the dog and sniper tips.
        // Otherwise one of four tips is chosen at random. texts[4] is never chosen here.
        if(WXTutorialController.getStep(3) == 5){
            image = "tips_dog";
            tips = texts[0];
        }else if(WXTutorialController.getStep(5) == 5){
            image = "tips_sniper";
            tips = texts[2];
        }else {
            if (_rdImageIndex == 0) {
                image = "tips_dog";
                tips = texts[0];
            } else if (_rdImageIndex == 1) {
                image = "tips_doctor";
                tips = texts[1];
            } else if (_rdImageIndex == 2) {
                image = "tips_sniper";
                tips = texts[2];
            } else {
                image = "tips_fat";
                tips = texts[3];
            }
        }
        // Any target other than Battle replaces the chosen tip with a random entry of
        // WXConstant.tips and drops the picture.
        if(this._targetScenetype != WXSceneController.SceneType.Battle){
			int rdTip = rd.nextInt(WXConstant.tips.length);
			tips = WXConstant.tips[rdTip];
        	image = "";
        }
        // An empty name adds no picture sprite, so only the text is shown.
        if(!image.isEmpty()){
        	Sprite2D tipImage = new Sprite2D(WXResourcesManager.get(image));
        	_blackMask.addChild(tipImage);
        	tipImage.move(-100, 65);
        }
		
		NativeTextSprite tips1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_blackMask.addChild(tips1);
		tips1.move(-75, -85);
		tips1.setAlign(NativeTextSprite.Align.Middle);
		tips1.setText(tips, 340);
        tips1.setScaleSelf(0.8f);

        Sprite2D bigCircle = new Sprite2D(
                WXResourcesManager.get("wx_loading_earth_circle_0"));
        _blackMask.addChild(bigCircle);
        bigCircle.move(252, 158);
        // The two circles share a centre and turn opposite ways at different speeds: -360 over 2.4
        // s and 360 over 2 s. The earth sprite is added after both of them.
        rotateSpriteForever(bigCircle, 2.4f, -360);

        Sprite2D smallCircle = new Sprite2D(
                WXResourcesManager.get("wx_loading_earth_circle_1"));
        _blackMask.addChild(smallCircle);
        smallCircle.move(252, 158);
        rotateSpriteForever(smallCircle, 2f, 360);

        Sprite2D earth = new Sprite2D(WXResourcesManager.get("wx_loading_bg_earth"));
        _blackMask.addChild(earth);
        earth.move(252, 158);
    }

	private void runRightBar() {
	}

	private void createBullet() {
		_bulletNode = new GameNode2D();
		_blackMask.addChild(_bulletNode);

		for (int i = 0; i < 2; i++) {
			_smoke[i] = new Sprite2D(WXResourcesManager.get("wx_loading_smoke_right"));
			_bulletNode.addChild(_smoke[i]);
		}
		FrameSequence2D frameSequence2ds[] = new FrameSequence2D[1];
		// The nine frames play light 0 up to 4 and back down to 0.
		TextureRegion[] textureRegionF0 = { WXResourcesManager.get("wx_loading_light_0"),
				WXResourcesManager.get("wx_loading_light_1"), WXResourcesManager.get("wx_loading_light_2"),
				WXResourcesManager.get("wx_loading_light_3"), WXResourcesManager.get("wx_loading_light_4"),
				WXResourcesManager.get("wx_loading_light_3"), WXResourcesManager.get("wx_loading_light_2"),
				WXResourcesManager.get("wx_loading_light_1"), WXResourcesManager.get("wx_loading_light_0"), };
		frameSequence2ds[0] = new FrameSequence2D(textureRegionF0, new Action(
				0));

		AnimitedSprite2D light = new AnimitedSprite2D(frameSequence2ds);
		_bulletNode.addChild(light);
		light.move(20, 0);
		
		AnimitedSprite2D backLight = Utils.createSimpleAnimited(0, 8, "wx_loading_fire");
		_bulletNode.addChild(backLight);
		backLight.move(-50, 0);

		AnimitedSprite2D bullet = Utils.createSimpleAnimited(0, 2, "wx_loading_bullet");
		bullet.setFrameFrequent(2);
		_bulletNode.addChild(bullet);

		for (int i = 0; i < 2; i++) {
			_smoke[i + 2] = new Sprite2D(WXResourcesManager.get("wx_loading_smoke_left"));
			_bulletNode.addChild(_smoke[i + 2]);
		}

		// Each smoke starts fully transparent and begins its loop after a delay of 50 for even i
		// and 550 for odd i, so the two sprites of each pair start 500 apart.
		for (int i = 0; i < 4; i++) {
			_smoke[i].setRGBA(1, 1, 1, 0);
			_smoke[i].setScaleSelf(1.0f);
			// Copied into a final local because the anonymous Runnable can only capture final or
			// effectively final variables.
			final int t = i;

			_smoke[i].excute(new BaseNode2D.TimeRunner((i % 2) * 500 + 50, new Runnable() {
				@Override
				public void run() {
					runSmoke( _smoke[t]);
				}
			}));
		}
	}

	private void runSmoke(final BaseNode2D node) {
		// Stopping first drops any running animation, so the new color, scale and move start from
		// the reset state.
		node.stopAnimation();
		node.setScaleSelf(1f);
		// The position is set before translateX and translateY are read below, so every cycle
		// drifts from the same starting point.
		node.moveTo(_bulletNode.translateX(), _bulletNode.translateY());
		// Over 1000 ms each puff fades its alpha from 1 to 0, grows from scale 1 to 2.6 and drifts
		// 40 units left. The end listener then restarts it with zero delay.
		Animation.getInstance().executeColorByDuration(node, new int[] { 1000 }, new float[][] {
				{ 1, 1, 1, 1 }, { 1, 1, 1, 0 } });

		Animation.getInstance().executeScaleByDuration(node,
				new int[] { 1000 },
				new float[] { 1, 2.6f });

		Animation.getInstance().executeMoveByDuration(node, new int[] { 1000 },
				new float[] { node.translateX(), node.translateY(),
						node.translateX() - 40, node.translateY(), });
		
		node.whenAnimationEnd(new AnimationEndListener() {
			
			@Override
			public void onAnimationEnd() {
				node.excute(new BaseNode2D.TimeRunner(0, new Runnable() {
					
					@Override
					public void run() {
						runSmoke(node);
					}
				}));
				
			}
		});
	}
	
	
	private float percent = 0f;
	@Override
	public void onLoad(WXSceneController.BundleData bundleData) {
		final WXSceneController.SceneType type = (WXSceneController.SceneType) bundleData.getUserData("scene");
		this._targetScenetype = type;

		_blackMask = createBlackMask();
		App.getUINode().addChild(_blackMask);
		// The background and everything built on it go to the top of the UI node before the
		// children are added.
		_blackMask.moveTop();
		_blackMask.moveTo(427, 240);
		createAllAnimation();
		createProgressBar();
		createBullet();
		setLoadingPercent(0);
		
		final WXSceneController.LoadingOption option = new WXSceneController.LoadingOption();
		// This scene is not pushed. The incoming bundle is handed on under "lastSceneBundle".
		option.setShouldPushCurrentScene(false);
		option.putUserData("lastSceneBundle", bundleData);
		option.setObserver(new WXSceneController.AsyncLoadingObserver() {
			
			@Override
			public void onLoadingProgressUpdate(float progress) {
				// The bar runs 0.2 ahead of the reported progress and is capped at 1; for example,
				// 0.5 shows 0.7 and 0.9 gives 1.1, which is clamped to 1.
				percent = 0.2f + progress;
				if(percent > 1f)
					percent = 1f;
				setLoadingPercent(percent);
			}
		});
		
		// The switch is handed to App.run as a FrameRunner instead of being called directly inside
		// onLoad, after all the visuals above are built.
		App.run(new App.FrameRunner(1, new Runnable() {

			@Override
			public void run() {
				WXSceneController.getInstance().loadToScene(type, option);
			}
		}));
	}

	@Override
	public void onUnload() {
		// The null check covers an unload without a prior load. Nulling the field makes a second
		// unload skip the removal.
		if(_blackMask != null)
			_blackMask.removeSelf();
		_blackMask = null;
	}
}
