/*
 * Builds a modal popup that shows a before/after player level and a before/after stamina value,
 * drawn over a half-transparent 854 by 480 mask. The constructor builds the whole sprite tree once
 * under the mask. show() attaches the mask to the UI root, fills in the four numbers, scales the
 * background in and then spins one decoration sprite in an endless loop. hide() is reached from
 * the confirm button or the back key and detaches the mask again.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXClubUpDialog {

	/**
	 * Root of the dialog and the only node attached to the UI tree; every sprite and text below is
	 * a descendant of it.
	 */
	private BaseNode2D _mask;

	
	private Sprite2D _bg;
	private Sprite2D _clubup2;
	private Sprite2D _clubup3_1;
	private Sprite2D _clubup4_1;
	
	private NativeTextSprite _level1;
	private NativeTextSprite _level2;
	
	private Sprite2D _clubup3_2;
	private Sprite2D _clubup4_2;
	private NativeTextSprite _hp1;
	private NativeTextSprite _hp2;
	private Sprite2D _clubup5;
	
	private Sprite2D _backButton;
	
	public WXClubUpDialog() {
		createMask();
		initialDialog();
	}

	private void createMask() {
		GLRectangle mask = new GLRectangle(854,480);
		mask.setRGBA(0, 0, 0, 0.5f);
		this._mask = mask;
		this._mask.setIntercept(true);
	}
	
	private BaseNode2D getNode() {
		return this._mask;
	}
	
	private void initialDialog() {
		this._bg = new Sprite2D(WXResourcesManager.get("wx_club_up_1"));
		getNode().addChild(this._bg);
		this._bg.setTouchable(true);
		this._bg.move(0,0);
		
		// The confirm button closes the dialog; it sits 160 units below the background's centre.
		this._backButton = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_common_dialog_comfirm"), 1.0f, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.soundClose.play();
				hide();
			}
		});
		this._bg.addChild(this._backButton);
		this._backButton.move(0, -160);
		
		
		// This is the sprite rotated by doBGRotateAnimation; it shares the offset (10,95) with
		// _clubup2.
		this._clubup5 = new Sprite2D(WXResourcesManager.get("wx_club_up_5"));
		this._bg.addChild(this._clubup5);
		this._clubup5.move(10,95);
		
		this._clubup2 = new Sprite2D(WXResourcesManager.get("wx_club_up_2"));
		this._bg.addChild(this._clubup2);
		this._clubup2.move(10,95);
		
		this._clubup3_1 = new Sprite2D(WXResourcesManager.get("wx_club_up_3"));
		this._bg.addChild(this._clubup3_1);
		this._clubup3_1.move(10,-20);
		
		this._clubup4_1 = new Sprite2D(WXResourcesManager.get("wx_club_up_4"));
		this._bg.addChild(this._clubup4_1);
		this._clubup4_1.move(20,-20);
		
		
		// Static caption; the two level values are placed to its right at x = -40 and x = 60 on
		// the same row.
		NativeTextSprite text1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(text1);
		text1.move(-160,-35);
		text1.setText("玩家等级：");
		
		this._level1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(this._level1);
		this._level1.move(-40,-35);
				
		this._level2 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(this._level2);
		this._level2.move(60,-35);
		
		this._clubup3_2 = new Sprite2D(WXResourcesManager.get("wx_club_up_3"));
		this._bg.addChild(this._clubup3_2);
		this._clubup3_2.move(10,-90);
		
		this._clubup4_2 = new Sprite2D(WXResourcesManager.get("wx_club_up_4"));
		this._bg.addChild(this._clubup4_2);
		this._clubup4_2.move(20,-90);
				
		// Second row, 70 units below the level row, laid out with the same x offsets for the
		// stamina values.
		NativeTextSprite text2 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(text2);
		text2.move(-160,-105);
		text2.setText("当前体力：");
		
		this._hp1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(this._hp1);
		this._hp1.move(-40,-105);
				
		this._hp2 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		this._bg.addChild(this._hp2);
		this._hp2.move(60,-105);
	}

	/**
	 * Rotates _clubup5 from 0 to 360 degrees with a duration value of 2000 * 2 = 4000, pivoting on
	 * its current translation. When the rotation ends, a zero-delay runner calls this method
	 * again, so the spin repeats until its animation or runner list is cleared.
	 */
	private void doBGRotateAnimation() {
		Animation.getInstance().executeRotateByDuration(this._clubup5, new int[] {2000 * 2},
				this._clubup5.translateX(),this._clubup5.translateY(),new float[] { 0,360.0f });
		this._clubup5.whenAnimationEnd(new AnimationEndListener() {
			@Override
			public void onAnimationEnd() {
				_clubup5.excute(new BaseNode2D.TimeRunner(0, new Runnable() {
					@Override
					public void run() {
						doBGRotateAnimation();
					}
				}));
			}
		});
	}
	
	public void show(int level1,int level2,int hp1,int hp2) {
		Audios.soundWindowOpen.play();
		App.getUINode().addChild(getNode());
		getNode().setVisible(true);
		// 427,240 is half of the mask's 854 by 480 size, which centres the mask at that point.
		getNode().moveTo(427.0f, 240.0f);
		// Clears animations and runners still pending on the mask from an earlier showing.
		getNode().stopAnimation();
		getNode().cleanRunnerList();

		getNode().registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});

        // Scales the background from 0.5 to 1.0 with a duration value of 3; the spin starts only
        // after this ends.
        Animation.getInstance().executeScale(this._bg,
                        new int[] { 3 },
                        new float[] { 0.5f, 1.0f });
        this._bg.whenAnimationEnd(new AnimationEndListener() {
        	@Override
        	public void onAnimationEnd() {
        		doBGRotateAnimation();
        	}
        });

        // String concatenation turns each int into its decimal text, e.g. 12 becomes "12".
        this._level1.setText(""+level1);
        this._level2.setText(""+level2);
        this._hp1.setText(""+hp1);
        this._hp2.setText(""+hp2);
        
        // Stops any spin loop left from a previous showing; the new loop begins only after the
        // scale-in registered above has ended.
        this._clubup5.setVisible(true);
        this._clubup5.stopAnimation();
		this._clubup5.cleanRunnerList();
	}
	
	public void hide() {
		getNode().setVisible(false);
		getNode().removeSelf();
	}
	
}
