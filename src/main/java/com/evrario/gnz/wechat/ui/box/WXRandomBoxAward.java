/*
 * Plays the reward sequence for an opened box on a dimmed full-screen overlay, then offers buttons
 * to open the same box once or ten times. A show overload fills up to ten result grids and starts
 * a drop of the box sprite. When the sprite lands, the background starts spinning and the box
 * frames play; the end of their first pass starts the chain in doNextGridJumpAnimation. That chain
 * flies one grid per step into place, adds a three-second spotlight for each gun, and finally
 * reveals the repeat buttons. _jumpGridIndex is the shared state that orders these steps and
 * decides when the overlay may close.
 */
package com.evrario.gnz.wechat.ui.box;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.MathUtil;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.List;

public class WXRandomBoxAward {
	private Sprite2D _animationBG;
	private FrameSequence2D _animationSeq;
	private AnimitedSprite2D _animationSpr;
	/**
	 * Y the box sprite drops onto: the sprite's local Y plus 240, which is half the overlay height
	 * and matches the (427, 240) position show() gives the overlay.
	 */
	private float _animationSprInitPosY;
	
	private GLRectangle _weaponAwardNode;
	private Sprite2D _weaponAwardIconSpr;
	private Sprite2D _weaponAwardSparkSpr;
	private Sprite2D _weaponAwardNameSpr;
	private int _weaponAwardStarAniCount;
	/**
	 * Star sprites for the gun spotlight; the splash animates only the first ten of them.
	 */
	private Sprite2D[] _weaponAwardStar1 = new Sprite2D[16];
	
	private BaseNode2D _mask;
	private WXWeaponSmallGrid[] _itemGrids;
	/**
	 * Resting centre of each grid, so show() can snap grids back to place after an earlier run
	 * moved them.
	 */
	private Point2f[] _itemGridsPoss;
	private WXItemObject[] _items;
	private Sprite2D _repeat1Btn;
	private Sprite2D _repeat10Btn;
	/**
	 * Is -1 while the box drops and 0 once it has landed, before any grid flies; after that it
	 * counts the grids already launched. doNextGridJumpAnimation advances it before the fly-in
	 * ends, so end callbacks find the current item at _jumpGridIndex-1.
	 */
	private int _jumpGridIndex;
	private int _boxID;
	private IButtonListener _listener;
	
	/**
	 * Receives repeat-button clicks with the box ID from the last show call; the overlay stays
	 * open, so the receiver decides what follows.
	 */
	public interface IButtonListener{
		public void onClickRepeatOne(int boxID);
		public void onClickRepeatTen(int boxID);
	}
	
	public WXRandomBoxAward() {
		_mask = createMask();
		createAnimationNodes();
		createItemGrids();
		createRepeatButton();
		createWeaponAwardSprites();
		hide();
	}
	
	public BaseNode2D getNode() {
		return _mask;
	}

	private GLRectangle createMask(){
		GLRectangle rectangle = new GLRectangle(854.0f, 480.0f);
		rectangle.setIntercept(true);
		rectangle.setTouchable(true);
        rectangle.setRGBA(0, 0, 0, 0.7f);
        
        // The back key is always consumed and plays the close sound, but it closes the overlay
        // only once the repeat buttons are showing, that is after the whole sequence.
        rectangle.registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				Audios.soundClose.play();
				if(_repeat1Btn.isVisible())
					WXRandomBoxAward.this.hide();
				return true;
			}
        });
        
        rectangle.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				// Backdrop taps close the overlay only when no grid is left to fly in and the
				// buttons are visible; during the sequence they are swallowed.
				if(_items==null || _jumpGridIndex>=_items.length){
					Audios.soundClose.play();
					if(_repeat1Btn.isVisible())
						WXRandomBoxAward.this.hide();
				}
			}
		});
        
		return rectangle;
	}
	
	private void createItemGrids(){
		_itemGrids = new WXWeaponSmallGrid[10];
		_itemGridsPoss = new Point2f[10];
		for(int i=0;i<_itemGrids.length;i++){
			_itemGrids[i] = new WXWeaponSmallGrid();
			_mask.addChild(_itemGrids[i]);
			// Two rows of five: i%5 picks a column 90 apart starting at -190, and i/5 drops the
			// row by 86; for example, i=7 lands at (-10, -106).
			_itemGrids[i].move(i%5*90-190, -20-i/5*86);
			_itemGrids[i].setVisible(false);
			_itemGridsPoss[i] = new Point2f(_itemGrids[i].centerX(), _itemGrids[i].centerY());
		}
	}
	
	private void createAnimationNodes(){
		_animationBG = new Sprite2D(WXResourcesManager.get("wx_box_ani_bg"));
		_mask.addChild(_animationBG);
		_animationBG.move(0, 140);
		_animationBG.setScaleSelf(2);
		
		_animationSeq = new FrameSequence2D(Utils.getTextureRegionArrayByNames(0, 20, "wx_box_ani"), new Action(0, 3));
		_animationSpr = new AnimitedSprite2D(new FrameSequence2D[]{_animationSeq});
		_mask.addChild(_animationSpr);
		_animationSpr.move(0, 140);
		_animationSpr.setFrameFrequent(2);
		_animationSpr.setScaleSelf(1.6f);
		_animationSprInitPosY = _animationSpr.centerY()+240.0f;
		
		_animationSeq.setFrameSequenceEndLis(new FrameSequenceListener(){
			@Override
			public void notifySequenceEnd() {
				// This runs at the end of every pass of the box frames. The index check lets only
				// the first pass after landing start the grid chain, because doAnimation holds the
				// index at -1 during the drop and the chain moves it past 0.
				if(_jumpGridIndex==0)
					doNextGridJumpAnimation();
			}
		});
	}
	
	private void createRepeatButton(){
		_repeat1Btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_box_repeat1"), 1, new FClickListener(){
			@Override
			public void onClick(float x, float y) {
				Audios.soundClose.play();
				if(_listener!=null)
					_listener.onClickRepeatOne(_boxID);
			}
		});
		_mask.addChild(_repeat1Btn);
		_repeat1Btn.move(-150, -185);
		
		_repeat10Btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_box_repeat10"), 1, new FClickListener(){
			@Override
			public void onClick(float x, float y) {
				Audios.soundClose.play();
				if(_listener!=null)
					_listener.onClickRepeatTen(_boxID);
			}
		});
		_mask.addChild(_repeat10Btn);
		_repeat10Btn.move(150, -185);
	}
	
	private void createWeaponAwardSprites(){
		_weaponAwardNode = new GLRectangle(854.0f, 480.0f);
		_mask.addChild(_weaponAwardNode);
		_weaponAwardNode.move(0, 20);
		_weaponAwardNode.setVisible(false);
		_weaponAwardNode.setRGBA(0, 0, 0, 1f);
		
		_weaponAwardSparkSpr = new Sprite2D(WXResourcesManager.get("wx_box_weapon_spark"));
		_weaponAwardNode.addChild(_weaponAwardSparkSpr);
		_weaponAwardSparkSpr.move(0, 0);
		_weaponAwardSparkSpr.setScaleSelf(2.6f);
		
		_weaponAwardIconSpr = new Sprite2D();
		_weaponAwardNode.addChild(_weaponAwardIconSpr);
		_weaponAwardIconSpr.move(0, 0);
		
		for(int i=0;i<16;i++){
			_weaponAwardStar1[i] = new Sprite2D(WXResourcesManager.get("wx_box_weapon_star"));
			_weaponAwardNode.addChild(_weaponAwardStar1[i]);
		}
		
		_weaponAwardNameSpr = new Sprite2D();
		_weaponAwardNode.addChild(_weaponAwardNameSpr);
		_weaponAwardNameSpr.move(0, -150);
	}
	
	/**
	 * Spins the background a full turn, then re-queues itself through a zero-delay runner on the
	 * node, looping until doAnimation stops the animation and clears the runner list.
	 */
	private void doBGRotateAnimation(){
		Animation.getInstance().executeRotateByDuration(_animationBG, new int[]{4000}, 
				_animationBG.translateX(), _animationBG.translateY(), new float[]{0, 360});
		_animationBG.whenAnimationEnd(new AnimationEndListener(){
			@Override
			public void onAnimationEnd() {
				_animationBG.excute(new BaseNode2D.TimeRunner(0, new Runnable(){
					@Override
					public void run() {
						doBGRotateAnimation();
					}
				}));
			}
		});
	}
	
	private void doAnimation(){
		// Stop any spin left from an earlier run and drop its queued restart, so only one loop
		// runs after landing.
		_animationBG.setVisible(false);
		_animationBG.stopAnimation();
		_animationBG.cleanRunnerList();
		
		// -1 keeps the frame-sequence listener from starting the grid chain during the drop.
		_jumpGridIndex = -1;
		_animationSpr.pauseFrameAnimation();
		// Drops the box sprite by 60 onto its resting Y while its frames are paused.
		Animation.getInstance().executeMove(_animationSpr, new int[]{4}, 
				new float[]{_animationSpr.centerX(), _animationSprInitPosY-60, _animationSpr.centerX(), _animationSprInitPosY});
		Audios.new_soundBouns.play();
		
		_animationSpr.whenAnimationEnd(new AnimationEndListener() {
			@Override
			public void onAnimationEnd() {
				_animationBG.setVisible(true);
				_jumpGridIndex = 0;
				doBGRotateAnimation();
				
				_animationSpr.resumeFrameAnimation();
				// Frames restart from the first, so the end-of-sequence callback comes only after
				// a full pass.
				_animationSeq.resetIndex();
			}
		});
	}
	
	private void showWeaponAwardAnimationStarSplash(){
		// Eight targets on a ring of radius 180 around the overlay centre (427, 240); the
		// diagonals use 127, about 180 divided by the square root of 2.
		float[] destPosX = new float[]{0+427, 1*127+427, 1*180+427, 1*127+427, 0+427, -1*127+427, -1*180+427, -1*127+427};
		float[] destPosY = new float[]{1*180+240,1*127+240, 0+240, -1*127+240, -1*180+240, -1*127+240, 0+240, 1*127+240};
		for(int i=0;i<10;i++){
			final int index = i;
			// Each of the first ten stars starts after 50 plus 320 times a random value, so the
			// stars burst at staggered times.
			_weaponAwardNode.excute(new BaseNode2D.TimeRunner(50+320*MathUtil.getRandom(10), new Runnable(){
				@Override
				public void run() {
					// Reshow and reset the star, since an earlier spotlight may have left it faded
					// and shrunk.
					_weaponAwardStar1[index].setVisible(true);
					_weaponAwardStar1[index].stopAnimation();
					_weaponAwardStar1[index].setScaleSelf(1);
					
					// The star flies from the centre to a random ring point while it fades from
					// half alpha to clear and shrinks to half size.
					int rnd = MathUtil.getRandom(8);
					Animation.getInstance().executeMove(_weaponAwardStar1[index], new int[]{6}, 
							new float[]{0+427, 0+240, destPosX[rnd], destPosY[rnd]});
					Animation.getInstance().executeColor(_weaponAwardStar1[index], new int[]{8}, 
							new float[][]{{1,1,1, 0.5f}, {1,1,1, 0f}});
					Animation.getInstance().executeScale(_weaponAwardStar1[index], new int[]{8}, new float[]{1, 0.5f});
				}
			}));
		}
	}
	
	private void showWeaponAwardAnimation(){
		// _jumpGridIndex was already advanced, so index-1 names the gun that just flew in; the
		// cast relies on isGun() having held for it.
		WXGunSetting setting = (WXGunSetting) _items[_jumpGridIndex-1].getSetting();
		_weaponAwardIconSpr.setTextureRegion(WXResourcesManager.get(setting.detailImageTexture));
		_weaponAwardNameSpr.setTextureRegion(WXResourcesManager.get(setting.nameTexture));
		_weaponAwardNode.setVisible(true);
		// Clear the animations and spin handler left by an earlier gun before resetting the
		// spark's scale, rotation and alpha.
		_weaponAwardSparkSpr.stopAnimation();
		_weaponAwardSparkSpr.registeUpdate(null);
		for(int i=0;i<16;i++)
			_weaponAwardStar1[i].setVisible(false);
		
		_weaponAwardStarAniCount = 0;
		_weaponAwardSparkSpr.setScaleSelf(0.8f);
		_weaponAwardSparkSpr.setRotateSelf(0);
		_weaponAwardSparkSpr.setRGBA(1, 1, 1, 0.3f);
		
		// The icon fades in from 0.4 alpha while it drops from 50 above its spot to 15 above, then
		// to rest.
		Animation.getInstance().executeColor(_weaponAwardIconSpr, new int[]{10}, 
				new float[][]{{1, 1, 1, 0.4f}, {1, 1, 1, 1}});
		Animation.getInstance().executeMove(_weaponAwardIconSpr, new int[]{3, 3}, 
				new float[]{_weaponAwardIconSpr.centerX(), _weaponAwardIconSpr.centerY()+50, 
				_weaponAwardIconSpr.centerX(), _weaponAwardIconSpr.centerY()+15, 
				_weaponAwardIconSpr.centerX(), _weaponAwardIconSpr.centerY()});
		
		// The spark grows from 0.8 to 3 times and brightens; when its animations end it spins 3
		// per update and the star splash begins.
		Animation.getInstance().executeScaleSelf(_weaponAwardSparkSpr, new int[]{10}, 
				new float[]{0.8f,3f});
		Animation.getInstance().executeColor(_weaponAwardSparkSpr, new int[]{14}, 
				new float[][]{{1, 1, 1, 0.3f}, {1, 1, 1, 0.9f}});
		_weaponAwardSparkSpr.whenAnimationEnd(new AnimationEndListener() {
			@Override
			public void onAnimationEnd() {
				_weaponAwardSparkSpr.registeUpdate(new IUpdateHandler(){
					@Override
					public void onUpdate() {
						_weaponAwardSparkSpr.rotateSelf(3);
					}
				});
				showWeaponAwardAnimationStarSplash();
			}
		});

		// After 3000 the spotlight closes and the chain moves to the next grid, whether or not the
		// spark has finished.
		_mask.excute(new BaseNode2D.TimeRunner(3000, new Runnable(){
			@Override
			public void run() {
				_weaponAwardNode.setVisible(false);
				doNextGridJumpAnimation();
			}
		}));
	}
	
	private void doNextGridJumpAnimation(){
		// The chain ends after ten grids or after the last item, whichever comes first. Only then
		// do the repeat buttons appear, which also allows the overlay to close.
		if(_jumpGridIndex>=10 || _jumpGridIndex>=_items.length){
			_repeat1Btn.setVisible(true);
			_repeat10Btn.setVisible(true);
			WXTutorialController.checkShowTutorial(705,null);
			return;
		}
		
		// a single award flies into the middle slot of the first row
		int i;
		if(_items.length<2){
			// Slot 2 holds _items[0] here, because show() fills every slot past the list with the
			// first item.
			i = 2;
		}else{
			i = _jumpGridIndex;
		}
		_itemGrids[i].setVisible(true);
		// The grid flies to its resting centre while the update handler below spins it 32 per
		// update.
		Animation.getInstance().executeMove(_itemGrids[i], new int[]{6}, 
				new float[]{_animationBG.centerY(), _animationBG.centerY(), 
				_itemGrids[i].centerX(), _itemGrids[i].centerY()});
		Audios.new_soundNewWeaponFlyIn.play();
		final int aniGridNo = i;
		_itemGrids[i].whenAnimationEnd(new AnimationEndListener(){
			@Override
			public void onAnimationEnd() {
				// Stop the spin and square the grid, then either show a gun spotlight or move
				// straight to the next grid.
				_itemGrids[aniGridNo].registeUpdate(null);
				_itemGrids[aniGridNo].setRotateSelf(0);
				
				if(_items[_jumpGridIndex-1].isGun()){
					showWeaponAwardAnimation();
				}else{
					doNextGridJumpAnimation();
				}
			}
		});
		
		_itemGrids[i].registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate() {
				_itemGrids[aniGridNo].rotateSelf(32);
			}
		});
		
		// Advanced after scheduling, so the end callback, which runs later, sees a count that
		// includes this grid.
		_jumpGridIndex++;
	}
	
	/**
	 * The other overloads funnel here. Each run resets all ten grids (content, animations,
	 * runners, spin handler, visibility and position), because the same grids are reused across
	 * runs.
	 */
	public void show(WXItemObject[] itemList, int boxID){
		_items = itemList;
		_boxID = boxID;
		
		// The overlay is attached to the UI root on every show, and hide() detaches it again.
		App.getUINode().addChild(getNode());
		for(int i=0;i<10;i++){
			if(i<_items.length){
				_itemGrids[i].refreshView(_items[i]);
			}else{
				// Spare slots still get the first item, so slot 2 has content when a single award
				// is shown there.
				_itemGrids[i].refreshView(_items[0]);
			}
			_itemGrids[i].stopAnimation();
			_itemGrids[i].cleanRunnerList();
			_itemGrids[i].registeUpdate(null);
			_itemGrids[i].setVisible(false);
			_itemGrids[i].moveTo(_itemGridsPoss[i].x, _itemGridsPoss[i].y);
		}
		
		_repeat1Btn.setVisible(false);
		_repeat10Btn.setVisible(false);
		_weaponAwardNode.setVisible(false);
		
		// Centre of the 854x480 overlay.
		getNode().moveTo(427, 240);
		getNode().setVisible(true);

		doAnimation();
	}
	
	public void show(WXItemObject item, int boxID){
		WXItemObject[] items = new WXItemObject[1];
		// Wraps a new WXItemObject built from the given item's ID, count, level and experience.
		items[0] = new WXItemObject(item.getID(),item.getCount(),item.getLevel(),item.getExp());
		show(items, boxID);
	}
	
	public void show(List<Integer> awardList, int boxID){
		WXItemObject[] items = new WXItemObject[awardList.size()];
		for(int i=0;i<awardList.size();i++){
			// Awards given as bare IDs become items with count, level and experience all set to 1.
			items[i] = new WXItemObject(awardList.get(i), 1, 1, 1);
		}
		show(items,boxID);
	}
	
	/**
	 * Hides the overlay and removes it from its parent; show() attaches it again.
	 */
	public void hide(){
		getNode().setVisible(false);
		getNode().removeSelf();
	}
	
	public void setButtonListener(IButtonListener listener){
		_listener = listener;
	}
}
