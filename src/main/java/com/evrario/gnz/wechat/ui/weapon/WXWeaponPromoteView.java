/*
 * Shows the promotion screen for one gun: the selected gun on the left, the gun it promotes into
 * on the right, up to four required materials with owned/needed counts, and buttons to promote,
 * upgrade or go back. setCurrentGunPosition is the central refresh. It resolves the stored
 * position into an item, refreshes both gun views and the hint sprites, then rebuilds the material
 * slots through resetMaterials. The promote button resets the block-animation counters and sends
 * the request to the server. A later setCurrentGunPosition call that finds
 * WXWeaponController.promotedoor set turns on isUpdate, and the per-frame updateVoidSprite then
 * plays the blue-block fly-in and fly-out sequence.
 */
package com.evrario.gnz.wechat.ui.weapon;

import android.opengl.GLES20;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.text.RichTextLabel;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.itemdetails.WXItemDetailsController;
import com.evrario.gnz.wechat.ui.menu.weapon.MenuWeaponPage;

public class WXWeaponPromoteView extends BaseNode2D{
	
	private Sprite2D _srcGunView;
	private Sprite2D _destGunView;


	private WXGunItemView _currGun;
	private WXGunItemView _destGun;
	private Sprite2D _promoteBtn;
	private Sprite2D _backBtn;
	private Sprite2D _upgradeBtn;
	private Sprite2D _pleaseSelectGunSpr;
	private Sprite2D _isTopLevelSpr;
	
	/**
	 * Four material slots; each grid at index i shows its count in the label at _text[i].
	 */
	private WXWeaponSmallGrid[] _materialGrids = new WXWeaponSmallGrid[4];
	private Sprite2D _expProg;
	private NativeTextSprite _needGoldText;
	private RichTextLabel [] _text = new RichTextLabel [4];

	/**
	 * -1 means nothing is selected, values from 10000 up index the equip slots, and any other
	 * value is an inventory index; see getCurrentGunObject.
	 */
	private int _currentGunPosition;

	/**
	 * Set by playAnimation and cleared by stopAllAnimation; the delayed small-light runners check
	 * it so that a stop before their delay keeps them from starting.
	 */
	private boolean _isPlaying;
	private Sprite2D[] _bigLight = new Sprite2D[3];
	private Sprite2D _scaleHero;
	private Sprite2D[] _blueBlockLeft = new Sprite2D[6];
	private Sprite2D[] _blueBlockRight = new Sprite2D[6];
	private AnimitedSprite2D[] _smallLight = new AnimitedSprite2D[3];
	private Sprite2D[] _hero = new Sprite2D[2];

	private MenuWeaponPage.IWXWeaponPageListener _pageListener;
	
	/**
	 * Step of the block sequence; it only takes the values -1, 0, 3, 5, 6 and 7, and each step
	 * launches the next blocks.
	 */
	private int blockAppearNum = -1;
	
	/**
	 * Milliseconds of frame time gathered since the last step; it is reset to 0 each time a step
	 * fires.
	 */
	private int blockAppearDuration = 0;
	
	/**
	 * Pass counter: passes 0 and 1 fly blocks in on the left, and passes 2 and 3 fly them out on
	 * the right.
	 */
	private int loop = 0;
	
	private boolean isUpdate = false;
	
	private Sprite2D _voidSprite;
	/**
	 * One point per block index 0..5, matched to the same index in _blueBlockLeft and
	 * _blueBlockRight; fly-in pairs each point with (267,270) and fly-out with (660,270).
	 */
	private int[][] blockPositionIn = {{100,100},{380,100},{430,70},{430,400},{100,400},{100,100}};
	private int[][] blockPositionOut = {{500,100},{780,100},{810,70},{810,400},{500,400},{500,100}};

	
	/**
	 * The order matters: createAnimation reads _currGun and adds children to _srcGunView and
	 * _destGunView, which createGunView builds, and resetMaterials needs the grids and labels from
	 * createMaterials. With position -1, every lookup gets the zero placeholder item.
	 */
	public WXWeaponPromoteView(){
		setTouchable(true);
		_currentGunPosition = -1;
		createGunView();
		createOtherButton();
		createMaterials();
		createPleaseSelectGunSprite();
		createAnimation();
		resetMaterials();
		
	}
	
	private void createGunView() {
		/** src gun view */
		WXItemObject item = getCurrentGunObject();
		_srcGunView = new Sprite2D();
		addChild(_srcGunView);
		_srcGunView.setTouchable(true);
		_srcGunView.move(-162, 30);
		if (item != null && item.isValid()) {
			_currGun = new WXGunItemView(item);
		}else {
			_currGun = new WXGunItemView();
		}		
		_srcGunView.addChild(_currGun.getNode());
		_currGun.setGunItemClickListener(new WXGunItemView.IGunItemListener() {
			@Override
			public void onClickGunItem() {
				if (_pageListener != null) {
					_pageListener.onClickPromoteViewCurrentGun();
				}
			}
		});
		
		/** dest gun view */
		_destGunView = new Sprite2D();
		addChild(_destGunView);
		_destGunView.move(238, 30);
		if (item != null && item.isValid()) {
			// The preview keeps the source's count, level and exp and swaps in promoteGunID; a
			// value of 0 or less means the gun has no further form, so an empty view is shown
			// instead.
			int promoteGunID = ((WXGunSetting)WXGameData.getItemSetting(item.getID())).promoteGunID;
			if (promoteGunID > 0) {
				WXItemObject nextItem = new WXItemObject(promoteGunID, item.getCount(), item.getLevel(), item.getExp());
				_destGun = new WXGunItemView(nextItem);
			}else {
				_destGun = new WXGunItemView();
			}
		}else {
			_destGun = new WXGunItemView();
		}
		_destGunView.addChild(_destGun.getNode());
		
		Sprite2D arrow = new Sprite2D(WXResourcesManager.get("wx_weapon_rightarrow"));
		addChild(arrow);
		arrow.move(38, 30);
		
		// Never given an image; it exists only so that its update handler can run the block
		// sequence once per frame.
		_voidSprite = new Sprite2D();
		addChild(_voidSprite);
		_voidSprite.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				updateVoidSprite();
			}
		});
	}
	
	
	/**
	 * Each frame adds the frame time; a step fires once more than 80 ms (fly-in) or 60 ms
	 * (fly-out) has passed. Fly-in trace: -1 plays the sound and goes to 0, 0 launches blocks 0
	 * and 1 and goes to 3, 3 launches 2 and 3, 5 launches 4, 6 launches 5 and goes to 7. At 7,
	 * pass 1 restarts at 0 without the sound, and pass 2 goes to -1 so the fly-out sound plays.
	 */
	private void updateVoidSprite(){
		//BLOCK
		if(isUpdate){
			blockAppearDuration += Clock.frameDuration();
			// loop < 2 keeps this branch to the two fly-in passes; the else branch only takes over
			// once loop reaches 2.
			if(blockAppearDuration > 80 && blockAppearNum <= 7 && loop < 2){
				blockAppearDuration = 0;
				
				switch (blockAppearNum) {
				case -1:
					blockAppearNum += 1;
					Audios.new_soundBlockFlyIn.play();
					break;
				case 0:
					blockAppearNum = 3;
					animationEachClubIn(0);
					animationEachClubIn(1);
					break;
				case 3:
					blockAppearNum = 5;
					animationEachClubIn(2);
					animationEachClubIn(3);
					break;
				case 5:
					blockAppearNum = 6;
					animationEachClubIn(4);
					break;
				case 6:
					blockAppearNum = 7;
					animationEachClubIn(5);
					break;

				case 7:
					loop += 1;	
					if(loop == 1){
						blockAppearNum = 0;
					}else{
						blockAppearNum = -1;					
					}
					
					break;
				}
			}else if(blockAppearDuration > 60 && blockAppearNum <= 7 && loop >= 2 && loop <= 3){
				blockAppearDuration = 0;
				
				switch (blockAppearNum) {
				case -1:
					blockAppearNum += 1;
					Audios.new_soundBlockFlyOut.play();
					break;
				case 0:
					blockAppearNum = 3;

					animationEachClubOut(0);
					animationEachClubOut(1);
					break;
				case 3:
					blockAppearNum = 5;

					animationEachClubOut(2);
					animationEachClubOut(3);
					
					break;
				case 5:
					blockAppearNum = 6;

					animationEachClubOut(4);
					
					break;
				case 6:
					blockAppearNum = 7;

					animationEachClubOut(5);
					
					break;
				case 7:
					// loop is 3 only at the end of the second fly-out pass; clearing isUpdate
					// stops all further steps until the promote button resets the counters and
					// promotedoor turns the sequence on again.
					if(loop == 3){
						isUpdate = false;
						Audios.new_soundLevelUp.play();
						blockAppearNum = -1;
					}
					loop += 1;
					
					blockAppearNum = 0;		
									
					break;
				}
			
			}
		}
	}
	
	
	/**
	 * Shows left block i and tweens it between (267,270) and blockPositionIn[i] over 200 ms while
	 * alpha goes from 1 to 0.25, then hides it when the animation ends. t is a final copy of the
	 * index for the listener.
	 */
	private void animationEachClubIn(int i){
		final int t = i ;
		_blueBlockLeft[i].setVisible(true);
		Animation.getInstance().executeMoveByDuration(_blueBlockLeft[i], new int[]{200}, new float[]{267,270,blockPositionIn[i][0],blockPositionIn[i][1]});
		Animation.getInstance().executeColorByDuration(_blueBlockLeft[i], new int[]{200}, 
				new float[][] {{1,1,1,1}, {1,1,1,0.25f}});
		_blueBlockLeft[i].whenAnimationEnd(new AnimationEndListener() {
			
			@Override
			public void onAnimationEnd() {
				_blueBlockLeft[t].setVisible(false);
				
			}
		});
		
		
	}
	
	
	/**
	 * The mirror of animationEachClubIn on the destination side: 210 ms between
	 * blockPositionOut[i] and (660,270), with alpha rising from 0.3 to 0.9, and the block is
	 * hidden when the animation ends.
	 */
	private void animationEachClubOut(int i){
		final int t = i;
		_blueBlockRight[i].setVisible(true);
		Animation.getInstance().executeMoveByDuration(_blueBlockRight[i], new int[]{210}, new float[]{blockPositionOut[i][0],blockPositionOut[i][1],660,270});
		Animation.getInstance().executeColorByDuration(_blueBlockRight[i], new int[]{210}, 
				new float[][] {{1,1,1,0.3f}, {1,1,1,0.9f}});
		_blueBlockRight[i].whenAnimationEnd(new AnimationEndListener() {
			
			@Override
			public void onAnimationEnd() {
				_blueBlockRight[t].setVisible(false);
				
			}
		});
	}
	
	
	
	/**
	 * Both hints sit over the gun slots: the select-gun prompt over the source gun and the
	 * top-level marker over the destination; setCurrentGunPosition toggles them.
	 */
	private void createPleaseSelectGunSprite() {
		_pleaseSelectGunSpr = new Sprite2D(WXResourcesManager.get("wx_weapon_selectgun"));
		addChild(_pleaseSelectGunSpr);
		_pleaseSelectGunSpr.move(-160, 35);
		
		_isTopLevelSpr = new Sprite2D(WXResourcesManager.get("wx_weapon_toplevel"));
		addChild(_isTopLevelSpr);
		_isTopLevelSpr.move(235, 35);
		_isTopLevelSpr.setVisible(false);
	}

	/**
	 * The buttons are children of bottomBG, so their offsets are relative to it and they inherit
	 * its 0.8 scale.
	 */
	private void createOtherButton() {
		Sprite2D bottomBG = new Sprite2D(WXResourcesManager.get("wx_newmenu_bottom"));
		addChild(bottomBG);
		bottomBG.move(0, -185);
		bottomBG.setScaleSelf(0.8f);
		bottomBG.setTouchable(true);
		
		_promoteBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_promotebig"), 1, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.soundWindowOpen.play();
				// Resetting the counters before the request means the sequence starts from the
				// sound step once setCurrentGunPosition later sees promotedoor.
				blockAppearNum = -1;
				blockAppearDuration =0;
				loop = 0;
               WXWeaponController.promoteOnServer(_currentGunPosition);	
               
			}
		});
		bottomBG.addChild(_promoteBtn);
		_promoteBtn.move(0,10);
		_promoteBtn.setIntercept(true);
		
		_upgradeBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_upgrade"), 1, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.soundWindowOpen.play();
				if (_pageListener != null) {
					_pageListener.onClickUpgradeButton();
				}
			}
		});
		bottomBG.addChild(_upgradeBtn);
		_upgradeBtn.move(-280, -21);
		_upgradeBtn.setIntercept(true);

		_backBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_back"), 1, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.soundWindowOpen.play();
				if (_pageListener != null) {
					_pageListener.onClickPromoteViewBackButton();
				}
			}
		});
		bottomBG.addChild(_backBtn);
		_backBtn.move(280,-21);
		_backBtn.setIntercept(true);
		
	}
	
	
	private void createMaterials(){
		Sprite2D label = new Sprite2D(WXResourcesManager.get("wx_weapon_label_jjcl"));
		addChild(label);
		label.move(-380,162);
		label.setScaleSelf(0.8f);
		for (int i = 0; i < 4; i++) {
			Sprite2D gridBack = new Sprite2D(WXResourcesManager.get("wx_weapon_gridbg"));
			addChild(gridBack);
			gridBack.setTouchable(true);
			// Slots are stacked 65 px apart, at y = 115, 50, -15 and -80.
			gridBack.move(-380,115 - i*65);
			gridBack.setScaleSelf(1f);
			
			_materialGrids[i] = new WXWeaponSmallGrid();
			gridBack.addChild(_materialGrids[i]);
			
			_text[i] = new RichTextLabel(WXFontCache.getInstance().getFont("TestFont"));
			_materialGrids[i].addChild(_text[i]);
			_text[i].scrollEnable(false);
			_text[i].setSize(120,40);
			_text[i].setText("");
			_text[i].move(32,25);
			
		}
	}
	
	/**
	 * Adds the counts of every inventory entry with this ID, so a material split across several
	 * stacks is counted in full; it returns 0 when none is held.
	 */
	private int caclmaterialSum (int materialId) {
		int sum = 0;
		for (int i = 0; i < WXGameData.inventory.count(); i++) {
			if (materialId == WXGameData.inventory.getItem(i).getID()) {
				sum += WXGameData.inventory.getItem(i).getCount();
			}
		}

		return sum;
	}
	
	
	/**
	 * materials and materialsCount stay null for an invalid item, so all four slots are blanked.
	 * Otherwise they are read in parallel by index, and a slot past the list or with an ID of 0 or
	 * less is blanked.
	 */
	private void resetMaterials() {
		int materials [] = null;
		int materialsCount [] = null;

		WXItemObject item = getCurrentGunObject();
		if (item != null && item.isValid()) {
			WXGunSetting setting = (WXGunSetting)WXGameData.getItemSetting(getCurrentGunObject().getID());
			materials = setting.promoteMaterials;
			materialsCount = setting.promoteMaterialsCount;
		}
		
		for (int i = 0; i < 4; i++) {
			
			if (materials == null || i >= materials.length || materials[i] <= 0) {
				_materialGrids[i].setItemGridBg("");
				_materialGrids[i].setItemIcon("");
				_text[i].setText("");
			}else {
				WXItemSetting setting = WXGameData.getItemSetting(materials[i]);
				_materialGrids[i].regist(materials[i]);
				
				int total = caclmaterialSum(materials[i]);
				// When enough is held, the slot shows the full icon and the background for the
				// item's star; otherwise it shows the gray icon and the star-1 background.
				if (materialsCount[i] <= total) {
					_materialGrids[i].setItemIcon(setting.getIconName());
					_materialGrids[i].setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(setting.getStar()));
				}else {
					_materialGrids[i].setItemIcon(((WXMaterialSetting)setting).getGrayIconName());
					_materialGrids[i].setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(1));
				}
				
				// Example: 3 owned of 5 needed gives "3/5", with 3 in red and "/5" in white; 5 or
				// more owned shows plain text.
				if (total < materialsCount[i]) {
					_text[i].setText("[color=FF0000][scale=0.7]" + String.format("%d",total)
					+ "[color=FFFFFF]/" +String.format("%d",materialsCount[i]));
				}else {
					_text[i].setText("[scale=0.7]" + String.format("%d",total) + 
							"/" + String.format("%d",materialsCount[i]));
				}
			}
		}
	}
	
	/**
	 * Example: 10002 reads equip slot 2, 5 reads inventory entry 5, and -1 builds a fresh all-zero
	 * item instead of reading stored data.
	 */
	private WXItemObject getCurrentGunObject() {
		if (_currentGunPosition < 0) {
			return new WXItemObject(0,0,0,0);
		}else if (_currentGunPosition >= 10000) {
			// positions from 10000 up address the equip slots
			return WXGameData.equipSlots.getSlotItem(_currentGunPosition-10000);
		}else {
			return WXGameData.inventory.getItem(_currentGunPosition);
		}
	}

	public void setCurrentGunPosition(int position) {
		// The promotedoor flag is used once: it starts the block sequence on the next frames and
		// is cleared, so later refreshes do not restart it.
		if(WXWeaponController.promotedoor){
			this.isUpdate = true;
			WXWeaponController.promotedoor = false;
		}
			
		
		_currentGunPosition = position;
		
		WXItemObject item = getCurrentGunObject();
		// Unlike the other callers, this branch calls isValid without a null check on the item.
		if (item.isValid()) {
			_currGun.refreshGunItem(item);
			_currGun.setLevel(item.getLevel());
			int promoteGunID = ((WXGunSetting)WXGameData.getItemSetting(item.getID())).promoteGunID;
			if (promoteGunID > 0) {
				WXItemObject nextItem = new WXItemObject(promoteGunID, item.getCount(), item.getLevel(), item.getExp());
				_destGun.refreshGunItem(nextItem);
				_destGun.setLevel(nextItem.getLevel());
				_isTopLevelSpr.setVisible(false);
			}else {
				_destGun.refreshGunItemEmpty();
				_isTopLevelSpr.setVisible(true);
			}
			_pleaseSelectGunSpr.setVisible(false);			
		}else {
			_currGun.refreshGunItemEmpty();
			_destGun.refreshGunItemEmpty();
			_pleaseSelectGunSpr.setVisible(true);
			_isTopLevelSpr.setVisible(false);
		}
		resetMaterials();
	}
	
	/**
	 * A restart first stops any running effects. The two hero images flash yellow with alpha held,
	 * then fade, and _scaleHero grows from 1 to 1.25 over 300 ms; the end listeners put their
	 * scales back to 1.
	 */
	private void playAnimation() {
		if (_isPlaying) {
			stopAllAnimation();
		}
		_isPlaying = true;
		for (int i = 0; i < 2; ++i) {
			_hero[i].setRGBA(1f, 1f, 0f, 1f);
			_hero[i].setScaleSelf(1f);
			Animation.getInstance().executeColorByDuration(_hero[i], new int[]{200,100 - i * 40}, 
					new float[][]{{1f, 1f, 0f, 1f},{1f, 1f, 0f, 1f},{1f, 1f, 0f, 0f}});
			final int t = i;
			_hero[i].whenAnimationEnd(new AnimationEndListener() {
				
				@Override
				public void onAnimationEnd() {
					_hero[t].setScaleSelf(1f);
				}
			});
		}
		
		_scaleHero.setRGBA(1f, 1f, 1f, 0.7f);
		_scaleHero.setScaleSelf(1f);
		_scaleHero.setVisible(true);
		Animation.getInstance().executeScaleByDuration(_scaleHero, new int[]{300}, new float[]{1f, 1.25f});
		Animation.getInstance().executeColorByDuration(_scaleHero, new int[]{300}, 
				new float[][] {{1f,1f,1f,0.7f}, {1f,1f,1f,1f}});
		_scaleHero.whenAnimationEnd(new AnimationEndListener() {
			@Override
			public void onAnimationEnd() {
				_scaleHero.setScaleSelf(1f);
			}
		});
		
		
		boolean isShowBig = true;
		for (int i = 0; i < 3; ++i) {
			final int t = i;
			if (isShowBig || !isShowBig && i != 2) {
				_bigLight[i].setVisible(true);
				// Each light has two tween segments: alpha 0→1 over i*200+1 ms, then 1→0 over 500
				// ms. For example, light 2 takes 401 ms to appear, then fades out.
				Animation.getInstance().executeColorByDuration(_bigLight[i], new int[]{i*200 + 1,500},
						new float[][] {{1f,1f,1f,0f}, {1f,1f,1f,1f},{1f,1f,1f,0f}});
				_bigLight[i].whenAnimationEnd(new AnimationEndListener() {
					
					@Override
					public void onAnimationEnd() {
						_bigLight[t].setVisible(false);
					}
				});
			}
			_smallLight[i].setVisible(true);
			_smallLight[i].setScaleSelf(0.001f);
			// The small lights start 100, 200 and 300 ms after the call, set to near-zero scale
			// until then; the _isPlaying check skips the start if stopAllAnimation ran in between.
			_smallLight[i].excute(new BaseNode2D.TimeRunner(i * 100 + 100 , new Runnable() {	
				@Override
				public void run() {
					if (_isPlaying) {
						_smallLight[t].setScaleSelf(1f);
						_smallLight[t].setAction(GameData.SIMPLE_ACTION);
						_smallLight[t].resumeFrameAnimation();
					}
				}
			}));
		}
	}

	/**
	 * Lights and blocks are children of the gun view nodes, so their offsets are relative to the
	 * gun slots, not to this view.
	 */
	private void createAnimation() {
		for (int i = 0; i < 2; ++i) {
			_hero[i] = _currGun.getImage();
		}
		_scaleHero = _currGun.getImage();
		_scaleHero.setRGBA(1f, 1f, 1f, 1f);
		_scaleHero.setVisible(false);

		for (int i = 0; i < 3; ++i) {
			_bigLight[i] = new Sprite2D(WXResourcesManager.get("wx_upgrade_white_light"));
			_srcGunView.addChild(_bigLight[i]);
			_bigLight[i].setVisible(false);
		}
		_bigLight[0].move(30, 180);
		_bigLight[1].move(30, -40);
		_bigLight[1].setScaleSelf(2f);
		_bigLight[2].move(-120, 50);
		_bigLight[2].setScaleSelf(0.6f);
		
		
	
	for (int i = 0; i < 6; ++i) {
		_blueBlockLeft[i] = new Sprite2D(WXResourcesManager.get("club"));
		// GL_ONE/GL_ONE blending adds each block's colour onto what is beneath, so overlapping
		// blocks brighten instead of covering each other.
		_blueBlockLeft[i].setBlendFun(GLES20.GL_ONE,GLES20.GL_ONE);
		_srcGunView.addChild(_blueBlockLeft[i]);
		_blueBlockLeft[i].setVisible(false);
	}
	
	for (int i = 0; i < 6; ++i) {
		_blueBlockRight[i] = new Sprite2D(WXResourcesManager.get("club"));
		_blueBlockRight[i].setBlendFun(GLES20.GL_ONE,GLES20.GL_ONE);
		_destGunView.addChild(_blueBlockRight[i]);
		_blueBlockRight[i].setVisible(false);
	}

		for (int i = 0; i < 3; ++i) {
			_smallLight[i] = Utils.createOnceAnimited(0, 17, "wx_upgrade_small_light");
			_srcGunView.addChild(_smallLight[i]);
			// The offsets give (30,-30), (-30,40) and (-40,110); the extra 50 only applies to the
			// third light.
			_smallLight[i].move(30 - i * 60 + (i == 2 ? 50 : 0), i * 70 - 30);
			_smallLight[i].setVisible(false);
			_smallLight[i].pauseFrameAnimation();
		}
	}

	/**
	 * Resets every scale to 1, so a tween cut off mid-way leaves no enlarged sprite; the small
	 * lights are also paused and hidden so they stay ready for the next play.
	 */
	public void stopAllAnimation() {
		_isPlaying = false;
		for(int i = 0; i < 2; ++i) {
			_hero[i].stopAnimation();
			_hero[i].setScaleSelf(1f);
		}
		_scaleHero.stopAnimation();
		_scaleHero.setScaleSelf(1f);
		
		for (int i = 0; i < 3; ++i) {
			_bigLight[i].stopAnimation();
			_bigLight[i].setVisible(false);
			_smallLight[i].pauseFrameAnimation();
			_smallLight[i].setVisible(false);
			_smallLight[i].stopAnimation();
		}
	}
	
	/**
	 * Clearing the selection with -1 opens the view empty, with the select-gun hint showing.
	 */
	public void show() {
		setVisible(true);
		moveTo(427, 240);
		setCurrentGunPosition(-1);
	}
	
	public void hide() {
		setVisible(false);
	}

	/**
	 * Re-applies the stored position so inventory changes, such as material counts after a
	 * promotion, appear. It also consumes a pending promotedoor flag.
	 */
	public void update() {
		setCurrentGunPosition(_currentGunPosition);
	}
	
	public void setPageListener(MenuWeaponPage.IWXWeaponPageListener listener) {
		_pageListener = listener;
	}
}
