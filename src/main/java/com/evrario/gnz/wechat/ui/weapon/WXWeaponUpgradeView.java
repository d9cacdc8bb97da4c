/*
 * Builds a 2D weapon-upgrade screen: a left pane with the chosen gun and its experience bar, a
 * right pane with three tabbed lists of inventory items, and a bottom row of promote, upgrade and
 * back buttons. Item-view listeners toggle inventory positions into _currMaterialList, and the
 * upgrade button sends those positions with the gun position to
 * WXWeaponController.upgradeOnServer. After a result, the two-argument refreshCurrentGunItem arms
 * per-frame fields that expProgUpdate steps through: flying blocks, then level-by-level bar
 * filling, then the gun glow. The constructor's call order matters, because later builders attach
 * to nodes made by earlier ones.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.menu.weapon.MenuWeaponPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WXWeaponUpgradeView extends BaseNode2D
{
	public WXWeaponUpgradeView()
	{
		setTouchable(true);
		
		//当前选择的枪的位置，-1表示未选择
		_currGunPosition = -1;
		// Position -1 yields a fresh placeholder object, which createGunView below reads to pick
		// its view constructor.
		_currGunItem = getCurrentGunObject();
		
		//创建节点
		createGunView();
		// createMaterialView must run before createMaterialList, which adds each list under
		// _materialView; createAinmaition must follow createGunView, since it attaches to _currGun
		// and _srcGunView.
		createMaterialView();
		createOtherButton();
		createUpgradeExpProgress();
		createPleaseSelectGunSprite();
		createAinmaition();
		
		//初始化各个列表
		createMaterialList(MaterialType.WEAPON);
		createMaterialList(MaterialType.PROMOTE_MATERIAL);
		createMaterialList(MaterialType.UPGRADE_MATERIAL);
		
		// Passing true leaves each item view's own visibility as it is; false would hide every
		// view added.
		resetMaterialList(MaterialType.WEAPON, true);
		resetMaterialList(MaterialType.PROMOTE_MATERIAL, true);
		resetMaterialList(MaterialType.UPGRADE_MATERIAL, true);
		
		//初始化列表完之后，显示经验材料列表
		showMaterialList(MaterialType.UPGRADE_MATERIAL);
		
		//最后更新当前枪的显示
		refreshCurrentGunItem(_currGunPosition);
	}
	
	
	//位置>=10000表示装备槽中的枪，否则为背包中的位置
	private WXItemObject getCurrentGunObject()
	{
		// Worked cases: position 10002 reads equip slot 2, position 5 reads inventory index 5, and
		// any negative position returns a new empty object.
		return _currGunPosition < 0 ? new WXItemObject(0,0,0,0) 
									: (_currGunPosition >= 10000 ? 
									   WXGameData.equipSlots.getSlotItem(_currGunPosition - 10000) : 
								       WXGameData.inventory.getItem(_currGunPosition));
	}
	
	/**
	 * Restarts cleanly if a glow is already running: the gun image is tinted yellow and fades back
	 * to white, and its end listener calls stopUpgradeAnimation, which clears _isPlayAnimation.
	 * Meanwhile two light sprites fade in and out.
	 */
	public void playAnimation()
	{
		if(_isPlayAnimation)
		{
			stopUpgradeAnimation();
		}
		
		_isPlayAnimation = true;
		
		_animationNode.setVisible(true);
		
		//枪图片自身发光
		_currGun.getImage()
				 .setRGBA(1.0f, 1.0f, 0.0f, 1.0f);
		Animation.getInstance().executeColorByDuration(_currGun.getImage(), 
				new int[]{300, 700}, 
				new float[][]{{1.0f, 1.0f, 0.0f, 1.0f}, {1.0f, 1.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 1.0f, 1.0f}});
		_currGun.getImage()
				 .whenAnimationEnd(new AnimationEndListener()
				 								{
					 								@Override
													public void onAnimationEnd()
													{
					 									_currGun.getImage()
					 											 .setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
					 									stopUpgradeAnimation();
													}
													
				 								});
		
		// Light i's first keyframe lasts 1 + i * 200, so light 0 starts at once and light 1 after
		// 201; each light hides itself when its own animation ends.
		for(int i = 0; i < 2; i++)
		{
			final int index = i;
			_bigLight[i].setVisible(true);
			Animation.getInstance().executeColorByDuration(_bigLight[i], 
					new int[]{1 + i * 200, 500}, 
					new float[][]{{1.0f, 1.0f, 1.0f, 0.0f},{1.0f, 1.0f, 1.0f, 1.0f},{1.0f, 1.0f, 1.0f, 0.0f}});
			_bigLight[i].whenAnimationEnd(new AnimationEndListener()
											{
												@Override
												public void onAnimationEnd()
												{
													_bigLight[index].setVisible(false);
												}
											});
		}
	}
	
	/**
	 * Called both when playAnimation restarts and from the gun image's end listener; it resets the
	 * tint and hides both lights.
	 */
	private void stopUpgradeAnimation()
	{
		_isPlayAnimation = false;
		
		_currGun.getImage()
				.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		
		_currGun.getImage()
				.stopAnimation();
		
		for(int i = 0; i < 2; i++)
		{
			_bigLight[i].stopAnimation();
			_bigLight[i].setVisible(false);
		}
		
	}
	
	/**
	 * The light node is a child of the gun view's node, so it moves with the gun. The six blocks
	 * sit under _srcGunView with blend function (1, 1), hidden until animationEachClub shows them.
	 * The lights take fixed offsets and scales.
	 */
	private void createAinmaition()
	{
		_isPlayAnimation = false;
		
		_animationNode = new GameNode2D();
		_animationNode.setVisible(false);
		_currGun.getNode().addChild(_animationNode);

		for(int i = 0; i < 6; i++)
		{
			_blueBlock[i] = new Sprite2D(WXResourcesManager.get("club"));
			_blueBlock[i].setBlendFun(1, 1);
			_srcGunView.addChild(_blueBlock[i]);
			_blueBlock[i].setVisible(false);
		}
		_bigLight[0] = new Sprite2D(WXResourcesManager.get("wx_upgrade_white_light"));
		_animationNode.addChild(_bigLight[0]);
		_bigLight[0].setVisible(false);
		
		_bigLight[1] = new Sprite2D(WXResourcesManager.get("wx_upgrade_white_light"));
		_animationNode.addChild(_bigLight[1]);
		_bigLight[1].setVisible(false);
		
		_bigLight[0].move(-50.0f, 30.0f);
		_bigLight[0].setScaleSelf(0.4f);
		
		_bigLight[1].move(50.0f, -30.0f);
		_bigLight[1].setScaleSelf(0.8f);
		
		_animationNode.setBlendFun(1, 1);
	}
	
	/**
	 * Items with an ID above zero get a populated view, others an empty one. Clicks on the gun are
	 * forwarded to _pageListener.onClickUpgradeViewCurrentGun.
	 */
	private void createGunView()
	{
		_srcGunView = new Sprite2D();
		addChild(_srcGunView);
		_srcGunView.move(-210.0f, 30.0f);
		if(_currGunItem.getID() > 0)
		{
			_currGun = new WXGunItemView(_currGunItem);
		}else{
			_currGun = new WXGunItemView();
		}
		_srcGunView.setTouchable(true);
		_srcGunView.addChild(_currGun.getNode());
		_currGun.setGunItemClickListener(new WXGunItemView.IGunItemListener()
											{
												@Override
												public void onClickGunItem()
												{
													_pageListener.onClickUpgradeViewCurrentGun();
												}
											});
	}
	
	private void resetGunView()
	{
		// Only a valid gun is drawn; otherwise the empty view and the select-a-gun prompt are
		// shown.
		if(_currGunItem.isValid() && _currGunItem.isGun())
		{
			_currGun.refreshGunItem(_currGunItem);
			_pleaseSelectGunSpr.setVisible(false);
		}else{
			_currGun.refreshGunItemEmpty();
			_pleaseSelectGunSpr.setVisible(true);
		}
	}
	
	private void createMaterialView()
	{
		_materialView = new Sprite2D(WXResourcesManager.get("wx_weapon_listbg"));
		addChild(_materialView);
		// The tab buttons below sit at x = -110, 0 and 110 along the top of this panel.
		_materialView.move(210.0f, 30.0f);
		_materialView.setTouchable(true);
		//经验卡材料栏
		createMaterialTabButton(MaterialType.UPGRADE_MATERIAL, "wx_weapon_button_highl", "wx_weapon_button_normal", -110.0f, 108.0f, "wx_weapon_label_qtcl");
		//破阶材料栏
		createMaterialTabButton(MaterialType.PROMOTE_MATERIAL, "wx_weapon_button_highl", "wx_weapon_button_normal", 0.0f, 108.0f, "wx_weapon_label_jjcl");
		//武器栏
		createMaterialTabButton(MaterialType.WEAPON, "wx_weapon_button_highl", "wx_weapon_button_normal", 110.0f, 108.0f, "wx_weapon_label_wuqi");
	}
	
	/**
	 * Each tab click switches lists and then drops every selection on every list, both the item
	 * views' states and the position list and the controller's idForResave, so a selection never
	 * spans two tabs.
	 */
	private BaseNode2D createMaterialTabButton(final MaterialType type, String selectedImage, String unselectedImage, float moveX, float moveY, String titleImage)
	{
		WXCommonTab tabBtn = new WXCommonTab(selectedImage, unselectedImage, type);
		_materialView.addChild(tabBtn);
		tabBtn.move(moveX, moveY);
		tabBtn.unselect();
		tabBtn.registeClickListener(new FClickListener()
										{
											@Override
											public void onClick(float touchX, float touchY)
											{
												Audios.new_soundNormalChange.play();
												showMaterialList(type);
												resetMaterialSelectState();
												_currMaterialList.clear();
												WXWeaponController.idForResave.clear();
											}
										});
		_materialTabMap.put(type, tabBtn);
		Sprite2D tabTitleSpr = new Sprite2D(WXResourcesManager.get(titleImage));
		// Depth 100 keeps the title above the tab's own images.
		tabBtn.addChild(tabTitleSpr, 100);
		return tabBtn;
	}
	
	/**
	 * The update handler on _expProg calls expProgUpdate every frame, so the bar animation needs
	 * no other driver.
	 */
	private void createUpgradeExpProgress()
	{
		Sprite2D progBG = new Sprite2D(WXResourcesManager.get("wx_weapon_progbg"));
		addChild(progBG);
		progBG.move(-182.0f, -95.0f);
		
		_expProg = new Sprite2D(WXResourcesManager.get("wx_weapon_prog"));
		progBG.addChild(_expProg);
		_expProg.move(0.0f, 1.0f);
		
		_expLevelText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		
		// Recorded at full scale, before any scaling; every later placement uses -_expWidth/2 +
		// width()/2 + 1, which at scale 1 works out to x = 1.
		_expWidth = _expProg.width();
		
		_expProg.registeUpdate(new IUpdateHandler()
										{
											@Override
											public void onUpdate()
											{
												expProgUpdate();
											}
										});
		
		_expLabelText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		progBG.addChild(_expLabelText);
		_expLabelText.move(0.0f, -10.0f);
		_expLabelText.setScaleSelf(0.8f);
		_expLabelText.setAlign(NativeTextSprite.Align.Middle);
	}
	
	/**
	 * Moves block i from its clubPosition entry to the fixed point (217, 270) over one 200
	 * keyframe while its alpha rises from 0.25 to 1, then hides it.
	 */
	private void animationEachClub(int i)
	{
		final int index = i;
		_blueBlock[i].setVisible(true);
		Animation.getInstance().executeMoveByDuration(_blueBlock[i], new int[]{200},
				new float[]{clubPosition[i][0], clubPosition[i][1], 217.0f, 270.0f});
		Animation.getInstance().executeColorByDuration(_blueBlock[i], new int[]{200},
				new float[][]{{1.0f,1.0f,1.0f,0.25f},{1.0f,1.0f,1.0f,1.0f}});
		_blueBlock[i].whenAnimationEnd(new AnimationEndListener()
							{
								@Override
								public void onAnimationEnd()
								{
										_blueBlock[index].setVisible(false);
								}
							});
	}
	
	//每帧更新：先播放方块飞入动画，再逐级推进经验条直到当前等级
	private void expProgUpdate()
	{
		// Each time more than 80 of frame time has piled up, clubAppearNum steps 0→3 (blocks 0 and
		// 1), 3→5 (2 and 3), 5→6 (block 4), 6→7 (block 5), then 7 back to 0 with loop + 1. On the
		// second pass through 7, loop reaches 2, so the blocks stop and the glow plays: twelve
		// blocks in all.
		if(isClubUpdate)
		{
			clubAppearDuration += Clock.frameDuration();
			if(clubAppearDuration > 80 && clubAppearNum <= 7 && loop < 2)
			{
				Audios.new_soundBlockFlyIn.play();
				clubAppearDuration = 0.0f;
				switch(clubAppearNum)
				{
				case 0: clubAppearNum = 3; animationEachClub(0); animationEachClub(1);break;
				case 3: clubAppearNum = 5; animationEachClub(2); animationEachClub(3);break;
				case 5: clubAppearNum = 6; animationEachClub(4);break;
				case 6: clubAppearNum = 7; animationEachClub(5);break;
				case 7: loop++; if(loop > 1){isClubUpdate = false;playAnimation();loop=0;} clubAppearNum = 0;break;
				}
			}
		}
		
		// Bar filling runs in the same frames as the blocks. gate is the level being drawn and
		// climbs until it passes the gun's new level.
		if(isFresh && gate <= _currGunItem.getLevel())
		{
			_expLabelText.setVisible(false);
			duration += Clock.frameDuration();
			if(duration > 10.0f)
			{
				duration = 0.0f;
				// The step is totalGate / 100, so the whole fill takes about 100 steps however
				// many levels are crossed. With old level 3 and new level 5, totalGate is 3, the
				// step is 0.03, and each level's bar takes about 33 steps.
				percent += totalGate * 1.0 / 100;
				// The target check runs before the overflow check, so on the final level the bar
				// stops at percentTotal and the label shows exp against the next level's
				// requirement.
				if(gate == _currGunItem.getLevel() && percent >= percentTotal )
				{
					percent = percentTotal;
					isFresh = false;
					_currGun.setLevel(gate);
					int expTotal = WeaponSettingManager.GUN_UPGRADEEXP[_currGunItem.getLevel()+1];
					_expLabelText.setVisible(true);
					_expLabelText.setText(_currGunItem.getExp() + "/" + expTotal, 150);
					_expProg.getParent().setVisible(true);
				}
				// A full bar moves the shown level up by one and restarts the fill from zero for
				// the next level.
				if(percent >= 1.0f)
				{
					_expProg.setScaleSelf(1.0f, 1.0f);
					_expProg.reMoveTo(-_expWidth/2.0f+_expProg.width()/2.0f+1,1.0f);
					gate ++;
					percent = 0.0f;
					_currGun.setLevel(gate);
				}
				else
				{
					_expProg.setScaleSelf(percent, 1.0f);
					_expProg.reMoveTo(-_expWidth/2.0f+_expProg.width()/2.0f+1,1.0f);
				}
			}
		}
	}
	
	private void createPleaseSelectGunSprite()
	{
		_pleaseSelectGunSpr = new Sprite2D(WXResourcesManager.get("wx_weapon_selectgun"));
		addChild(_pleaseSelectGunSpr);
		_pleaseSelectGunSpr.move(-210.0f, 35.0f);
	}

	//刷新当前枪的显示
	public void refreshCurrentGunItem(int currGunPosition)
	{
		_currGunPosition = currGunPosition;
		_currGunItem = getCurrentGunObject();
		
		// WXWeaponController.door acts as a one-shot flag. The glow plays only when the gun's
		// level is now above WXWeaponController.Gunlevel, and clearing the flag keeps later
		// refreshes from replaying it.
		if(WXWeaponController.door && _currGunItem.getLevel() > WXWeaponController.Gunlevel && _currGunItem.isValid() && _currGunItem.isGun() )
		{
			playAnimation();
			WXWeaponController.door = false;
		}
		
		if(_currGunItem.isValid() && _currGunItem.isGun())
		{
			// Math.max(1, …) guards a zero table entry, and the fraction is clamped to 1. For
			// example, exp 150 against 300 gives scale 0.5 and the label "150/300".
			int expTotal = WeaponSettingManager.GUN_UPGRADEEXP[_currGunItem.getLevel()+1];
			float percent = (float)_currGunItem.getExp() / Math.max(1, expTotal);
			percent = Math.min(percent, 1.0f);
			_expProg.setScaleSelf(percent, 1.0f);
			_expProg.reMoveTo(-_expWidth/2.0f+_expProg.width()/2.0f+1,1.0f);
			_expLabelText.setText(_currGunItem.getExp()+"/"+expTotal, 150);
			_expProg.getParent().setVisible(true);
		}else{
			_expProg.getParent().setVisible(false);
		}
		resetGunView();
		// The level is set after resetGunView, so it applies to whichever view state was just
		// chosen.
		_currGun.setLevel(_currGunItem.getLevel());
	}
	
	//刷新当前枪，并从旧的等级和经验开始播放经验增长动画
	public void refreshCurrentGunItem(int currGunPosition, WXItemObject oldGunItem)
	{
		_currGunPosition = currGunPosition;
		_currGunItem = getCurrentGunObject();
		
		// This overload clears the flag without playing; here the glow comes from expProgUpdate
		// once the blocks finish.
		if(WXWeaponController.door && _currGunItem.getLevel() > WXWeaponController.Gunlevel && _currGunItem.isValid() && _currGunItem.isGun() )
		{
			WXWeaponController.door = false;
		}
		
		if(_currGunItem.isValid() && _currGunItem.isGun())
		{
			// Arms expProgUpdate. The bar starts at the old level's fill fraction and aims for
			// percentTotal on the new level, with every counter reset so each result replays the
			// whole sequence.
			isFresh = true;
			isClubUpdate = true;
			gate = oldGunItem.getLevel();
			int expTotal = WeaponSettingManager.GUN_UPGRADEEXP[_currGunItem.getLevel()+1];
			percentTotal = (float) _currGunItem.getExp()/Math.max(1, expTotal);
			percent = (float)oldGunItem.getExp() / Math.max(1, WeaponSettingManager.GUN_UPGRADEEXP[oldGunItem.getLevel() + 1]);
			duration = 0.0f;
			clubAppearDuration = 0.0f;
			clubAppearNum = 0;
			loop = 0;
			
			totalGate = 0;
			// Counts the levels from old to new inclusive: old 3, new 5 gives 3.
			totalGate = _currGunItem.getLevel() - oldGunItem.getLevel() + 1;
		}else{
			_expProg.getParent().setVisible(false);
		}
		resetGunView();
	}
	
	private void createOtherButton()
	{
		Sprite2D btnBG = new Sprite2D(WXResourcesManager.get("wx_newmenu_bottom"));
		addChild(btnBG);
		btnBG.move(0.0f, -185.0f);
		btnBG.setScaleSelf(0.8f);
		btnBG.setTouchable(true);
		
		_promoteBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_compose"), 1.0f, 
				new FClickListener()
				{
					@Override
					public void onClick(float touchX, float touchY)
					{
						Audios.soundWindowOpen.play();
						if(_pageListener != null)
						{
							_pageListener.onClickPromoteButton();
						}
					}
				});
		btnBG.addChild(_promoteBtn);
		_promoteBtn.move(-280.0f, -21.0f);
		_promoteBtn.setIntercept(true);
		
		_upgradeBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_upgradebig"), 1.0f, 
				new FClickListener()
				{
					@Override
					public void onClick(float touchX, float touchY)
					{
						Audios.soundWindowOpen.play();
						// While a request is pending, further clicks only play the sound.
						if(!_waitServerResponse)
						{
							if(_currGunPosition < 0)
							{
								WXDialogControl.getInstance().showSmallTextDialog("请选择需要升级的武器");
							}
							else
							{
								// The gun is dropped from the materials so it cannot consume
								// itself. indexOf boxes the int, and remove(int) removes by index,
								// so the index is looked up first.
								int index = _currMaterialList.indexOf(_currGunPosition);
								if(index >= 0)
								{
									_currMaterialList.remove(index);
								}

								if(_currMaterialList.size() > 0)
								{
									// The positions are copied out and the selection is cleared
									// before the request starts; the callback only lifts the wait
									// flag.
									int[] materials = new int[_currMaterialList.size()];
									for(int i = 0; i < _currMaterialList.size(); i ++)
									{
										materials[i] = _currMaterialList.get(i);
									}
									_currMaterialList.clear();
									resetMaterialSelectState();
									_waitServerResponse = true;
									WXWeaponController.upgradeOnServer(_currGunPosition, materials, new Runnable()
									{
										@Override
										public void run()
										{
											_waitServerResponse = false;
										}
									});
								}
								else
								{
									WXDialogControl.getInstance().showSmallTextDialog("请先选择升级材料");
								}
							}
						}
					}
				});
		btnBG.addChild(_upgradeBtn);
		_upgradeBtn.move(0.0f, 10.0f);
		_upgradeBtn.setIntercept(true);
		
		_backBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_weapon_back"), 1.0f, 
				new FClickListener()
				{
					@Override
					public void onClick(float touchX, float touchY)
					{
						Audios.soundWindowOpen.play();
						if(_pageListener != null)
						{
							_pageListener.onClickUpgradeViewBackButton();
						}
					}
				});
		btnBG.addChild(_backBtn);
		_backBtn.move(280.0f, -21.0f);
		_backBtn.setIntercept(true);
	}
	
	/**
	 * One list per type, each 360 by 198 and hidden until showMaterialList picks it.
	 */
	public void createMaterialList(MaterialType listType)
	{
		WXList materialList = new WXList();
		_materialView.addChild(materialList);
		materialList.setSize(360.0f, 198.0f);
		materialList.move(0.0f, -22.0f);
		materialList.setTouchable(true);
		materialList.setFixedMode(false);
		materialList.setOrientation(true);
		materialList.setVisible(false);
		_materialListMap.put(listType, materialList);
	}
	
	/**
	 * All pooled item views are freed first so the three rebuilds reuse them. Only the list on
	 * show passes true; the others add their views hidden.
	 */
	public void resetMaterialListAll()
	{
		_currMaterialList.clear();
		
		freeUpgradeItemviewPool();
		resetMaterialList(MaterialType.WEAPON, _currMaterialListType == MaterialType.WEAPON);
		resetMaterialList(MaterialType.PROMOTE_MATERIAL, _currMaterialListType == MaterialType.PROMOTE_MATERIAL);
		resetMaterialList(MaterialType.UPGRADE_MATERIAL, _currMaterialListType == MaterialType.UPGRADE_MATERIAL);
		showMaterialList(_currMaterialListType);
	}
	
	/**
	 * Only the item views' visual state changes; callers clear _currMaterialList and idForResave
	 * themselves.
	 */
	private void resetMaterialSelectState()
	{
		Iterator<?> iter = _materialListMap.entrySet().iterator();
		Map.Entry<MaterialType, WXList> entry;
		BaseNode2D node;
		WXList val;
		// 遍历列表
		while (iter.hasNext())
		{
			entry = (Map.Entry<MaterialType, WXList>) iter.next();
			val = entry.getValue();
			for (int i = 0; i < val.size(); i++)
			{
				node = val.childByIndex(i);
				if (node instanceof WXWeaponUpgradeItemView)
				{
					((WXWeaponUpgradeItemView) node).setSelectState(false);
				}
			}
		}
	}
	
	/**
	 * A free pooled view is refreshed with the new item; when none is free, a new view is added to
	 * the pool and then taken from it.
	 */
	private WXWeaponUpgradeItemView createUpgradeItemViewFromPool(WXItemObject itemObject)
	{
		WXWeaponUpgradeItemView itemView = _itemViewPool.getFreeElement();
		if(itemView == null)
		{
			_itemViewPool.add(new WXWeaponUpgradeItemView(itemObject));
			itemView = _itemViewPool.getFreeElement();
		}
		else
		{
			itemView.refreshView(itemObject);
		}
		return itemView;
	}

	private void freeUpgradeItemviewPool()
	{
		_itemViewPool.freeAll();
	}
	
	private void resetMaterialList(MaterialType listType, boolean isHide)
	{
		// Positions are inventory indexes, the same numbering that _currGunPosition uses below
		// 10000.
		int all = WXGameData.inventory.count();
		int index = 0;
		WXList materialList = _materialListMap.get(listType);
		materialList.removeAll();
		for(int i = 0; i < all; i++)
		{
			final int position = i;
			final WXItemObject itemObject = WXGameData.inventory.getItem(i);
			WXWeaponUpgradeItemView itemView = null;
			// WEAPON takes guns, PROMOTE_MATERIAL takes materials whose setting type is 2, and
			// every other list type, NONE included, takes setting type 1.
			switch(listType)
			{
			case WEAPON:
					if(itemObject.isGun())
					{
					itemView = createUpgradeItemViewFromPool(itemObject);
					index ++;
					}
				break;
			case PROMOTE_MATERIAL:
					if(itemObject.isMaterial())
					{
						WXMaterialSetting itemSet = WXGameData.materialSetting.getMaterialSetting(itemObject.getID());
						if(itemSet.materialType == 2)
						{
    						itemView = createUpgradeItemViewFromPool(itemObject);
    						index ++;
    					}
					}
				break;
			default:
					if(itemObject.isMaterial())
					{
						WXMaterialSetting itemSet = WXGameData.materialSetting.getMaterialSetting(itemObject.getID());
						if(itemSet.materialType == 1)
						{
    						itemView = createUpgradeItemViewFromPool(itemObject);
    						index ++;
    					}
					}
				break;
			}
			
			if(itemView != null)
			{
				if(!isHide)
				{
					itemView.setVisible(false);
				}
				
				materialList.addItem(itemView);
				// index is bumped before placement, so the first match sits at y = 50, the second
				// at -20, and so on down in steps of 70.
				itemView.move(0.0f, 120 - index * 70);
				// Clicking the current gun's own position removes it from the selection and
				// returns false; any other position is toggled in or out and true is returned.
				itemView.setSelectButtonListener(new WXWeaponUpgradeItemView.SelectButtonListener()
													{
														@Override
														public boolean onClick()
														{
															
															int index = _currMaterialList.indexOf(position);
															if(position == _currGunPosition)
															{
																if(index >= 0)
																{
																	_currMaterialList.remove(index);
																}
																return false;
															}
															else
															{	
																if(index < 0)
																{
																	_currMaterialList.add(position);
																}
																else
																{
																	_currMaterialList.remove(index);
																}
																return true;
															}
														}
													});
				// idForResave holds item IDs, not positions, so every inventory entry with a
				// listed ID is pre-selected. Its position is toggled, which removes it if it is
				// already in the list.
				if(WXWeaponController.idForResave.indexOf(itemObject.getID()) != -1)
				{
					itemView.setSelectState(true);
					int selectIndex = _currMaterialList.indexOf(position);
					if(position == _currGunPosition)
					{
						if(selectIndex >= 0)
						{
							_currMaterialList.remove(selectIndex);
						}
					}
					else
					{
						if(selectIndex < 0)
						{
							_currMaterialList.add(position);
						}
						else
						{
							_currMaterialList.remove(selectIndex);
						}
					}
				}
				for(int x=0;x<WXWeaponController.idForResave.size();x++)
				{
				}
			}
		}
	}
	
	/**
	 * Re-showing the current type only re-masks the list; the +1/-1 child moves cancel out. When
	 * switching, the old tab goes back up 5 and the new one drops 5, each with its first child
	 * shifted the other way, and the new type is stored last.
	 */
	public void showMaterialList(MaterialType listType)
	{
		WXList materialList = _materialListMap.get(_currMaterialListType);
		if(_currMaterialListType == listType)
		{
			if(materialList != null)
			{
				materialList.setMask(true);
				materialList.setVisible(true);
				materialList.moveAllChildren(0.0f, 1.0f);
				materialList.moveAllChildren(0.0f, -1.0f);
			}
		}
		else
		{
			WXCommonTab currTab = _materialTabMap.get(_currMaterialListType);
			if(currTab != null)
			{
				currTab.unselect();
				currTab.move(0.0f,5.0f);
				currTab.childByIndex(0).move(0.0f,-5.0f);
			}
			if(materialList != null)
			{
				materialList.setVisible(false);
			}
			WXCommonTab newTab = _materialTabMap.get(listType);
			if(newTab != null)
			{
				newTab.select();
				newTab.move(0.0f,-5.0f);
				newTab.childByIndex(0).move(0.0f,5.0f);
			}
			materialList = _materialListMap.get(listType);
			if(materialList != null)
			{
				materialList.setMask(true);
				materialList.setVisible(true);
				materialList.moveAllChildren(0.0f, 1.0f);
				materialList.moveAllChildren(0.0f, -1.0f);
			}
			
			_currMaterialListType = listType;
		}
	}
	
	public void show()
	{
		// Every call resets to no gun, clears the view states and controller IDs, and lifts any
		// pending-server wait.
		moveTo(427.0f, 240.0f);
		_currGunPosition = -1;
		_currGunItem = getCurrentGunObject();
		refreshCurrentGunItem(_currGunPosition);
		resetMaterialSelectState();
		WXWeaponController.idForResave.clear();
		showMaterialList(_currMaterialListType);
		setVisible(true);
		_waitServerResponse = false;
	}
	
	public void hide()
	{
		setVisible(false);
		
		// The selected positions are cleared here, not in show.
		_currMaterialList.clear();
	}
	
	public void update()
	{
		// Re-reads whatever now sits at the same position, with no bar animation.
		refreshCurrentGunItem(_currGunPosition);
	}
	
	public void setPageListener(MenuWeaponPage.IWXWeaponPageListener listener)
	{
		_pageListener = listener;
	}
	
	private MenuWeaponPage.IWXWeaponPageListener _pageListener;
	
	private WXGunItemView _currGun;
	private Sprite2D _srcGunView;
	private GameNode2D _animationNode;
	
	private Sprite2D _materialView;
	
	private HashMap<String, float[]> _animationBigLightPoint;	
	
	private HashMap<MaterialType, WXCommonTab> _materialTabMap = new HashMap<MaterialType, WXCommonTab>();
	private HashMap<MaterialType, WXList> _materialListMap = new HashMap<MaterialType, WXList>();
	
	private MaterialType _currMaterialListType;
	/**
	 * Inventory positions currently chosen as materials; a position may appear at most once,
	 * because every add is preceded by an indexOf check.
	 */
	private List<Integer> _currMaterialList = new ArrayList<Integer>();
	
	private Sprite2D _promoteBtn;
	private Sprite2D _upgradeBtn;
	private Sprite2D _backBtn;
	
	private Sprite2D _expProg;
	private Sprite2D _bigLight[] = new Sprite2D[2];
	private Sprite2D _yellowGun[] = new Sprite2D[2];
	private Sprite2D _pleaseSelectGunSpr;
	private Sprite2D _blueBlock[] = new Sprite2D[6];
	
	private NativeTextSprite _expLevelText;
	private NativeTextSprite _expLabelText;
	private float _expWidth;
	private WXItemObject _currGunItem;
	/**
	 * -1 means no gun, 10000 and above is an equip slot, and any other value is an inventory
	 * index.
	 */
	private int _currGunPosition;
	private boolean _isPlayAnimation;
	
	/**
	 * Set when an upgrade request goes out and cleared by that request's callback or by show.
	 */
	private boolean _waitServerResponse = false;
	
	/**
	 * One pool serves all three lists, and freeAll releases every view at once.
	 */
	private ArrayPool<WXWeaponUpgradeItemView> _itemViewPool = new ArrayPool<WXWeaponUpgradeItemView>();
	
	/**
	 * isFresh, gate, percent, percentTotal and totalGate drive the bar fill in expProgUpdate;
	 * duration is its step timer.
	 */
	private boolean isFresh = false;
	private int gate = 0;
	private float percent = 0;
	private float percentTotal = 0;
	private final float EXPCHANGEDURATION = 2.0f;
	private float duration = 0;
	private float clubAppearDuration = 0.0f;
	private int  clubAppearNum = 0;
	/**
	 * Start points for the six blocks, indexed the same as _blueBlock.
	 */
	private int[][] clubPosition = {{50, 100}, {330, 100},{380, 70}, {380, 400}, {50, 400},{50, 100}};
	/**
	 * clubAppearDuration, clubAppearNum and loop belong to the block sequence, which runs while
	 * this flag is true.
	 */
	private boolean isClubUpdate = false;
	private int loop = 0;
	private int totalGate = 0;
	
	/**
	 * NONE serves as no list type and falls into resetMaterialList's default branch.
	 */
	enum MaterialType
	{
		NONE,
		WEAPON,
		PROMOTE_MATERIAL,
		UPGRADE_MATERIAL
	}
}
