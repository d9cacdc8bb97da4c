/*
 * Builds and fills a modal item-details popup. A translucent full-screen mask holds the background
 * panel, and that panel holds every widget. The constructor builds all widgets once. Each show
 * stores the item, attaches the mask to the UI node and calls refreshDetails, which switches
 * widget visibility and text between a gun layout and a material layout based on the item's
 * setting. The material layout can also build clickable stage buttons that leave the dialog and
 * load the world map at the chosen stage. Hiding only detaches the mask, and the controller then
 * drops this instance.
 */
package com.evrario.gnz.wechat.ui.itemdetails;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.LevelSettingManager;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.inventory.WXInventoryController;
import com.evrario.gnz.wechat.ui.menu.WXMenuController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;

public class WXItemDetailsDialog {
	private WXItemObject _item;

	private BaseNode2D _mask;

	private Sprite2D _bg;

	private Sprite2D itembg1;

	private Sprite2D itembg2;

	private Sprite2D _closeButton;

	private NativeTextSprite _itemNameLabel;

	private NativeTextSprite _itemLvLabel;

	private WXWeaponSmallGrid grid;

	private boolean _touchStatus = false;

	// weapon attribute
	private BaseNode2D _gunAttrNode;
	private NativeTextSprite _gunDamageLabel;
	private NativeTextSprite _gunSpeedLabel;
	private NativeTextSprite _gunCostLabel;

	// material attribute
	private BaseNode2D _materialAttrNode;
	private NativeTextSprite _materialSourceDescLabel;

	// star icons
	private Sprite2D[] _itemStar = new Sprite2D[5];

	private NativeTextSprite _descriptionLabel;
	private NativeTextSprite _sourceLabel;

	private NativeTextSprite label1;
	private NativeTextSprite label2;

	private Sprite2D goFuben;

	private WXList _getwayList;

	private int _sceneJumpCount = 0;

	/**
	 * The order matters: initialDialog creates _bg, and the attribute nodes and the source list
	 * are then added to it, so calling them earlier would throw a NullPointerException.
	 */
	public WXItemDetailsDialog() {
		createMask();
		initialDialog();
		createGunAttrNode();
		createMaterialAttrNode();
		createGetWayList();
	}

	/**
	 * The 854x480 rectangle at 60% black covers the screen, and intercept stops touches from
	 * reaching what lies behind the dialog.
	 */
	private void createMask() {
		GLRectangle mask = new GLRectangle(854, 480);
		mask.setRGBA(0, 0, 0, 0.6f);
		_mask = mask;
		_mask.setIntercept(true);
	}

	private BaseNode2D getNode() {
		return _mask;
	}

	private void createGunAttrNode() {
		// This node shares its (0, 60) offset with the material attribute node; refreshDetails
		// shows only one of the two for a given item.
		_gunAttrNode = new Sprite2D();
		_bg.addChild(_gunAttrNode);
		_gunAttrNode.move(0, 60);

		NativeTextSprite damage = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(damage);
		damage.setText("伤害");
		damage.move(-100, 0);
		NativeTextSprite speed = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(speed);
		speed.setText("射速");
		speed.move(35, 0);
		NativeTextSprite cost = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(cost);
		cost.setText("消耗");
		cost.move(-100, -30);

		// Value labels sit 50 units to the right of their captions in a pale yellow colour. They
		// stay empty until refreshDetails fills them for a gun.
		_gunDamageLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(_gunDamageLabel);
		_gunDamageLabel.move(-50, 0);
		_gunDamageLabel.setRGBA(1, 1, 0.69f, 1);
		_gunSpeedLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(_gunSpeedLabel);
		_gunSpeedLabel.move(85, 0);
		_gunSpeedLabel.setRGBA(1, 1, 0.69f, 1);
		_gunCostLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_gunAttrNode.addChild(_gunCostLabel);
		_gunCostLabel.move(-50, -30);
		_gunCostLabel.setRGBA(1, 1, 0.69f, 1);
	}

	private void createGetWayList() {
		// Holds the stage buttons for one material case. It is placed on the second item
		// background and is masked once per show.
		_getwayList = new WXList();
		_getwayList.setSize(300, 80);
		_getwayList.setOrientation(false);
		_getwayList.setVisible(true);
		_getwayList.setTouchable(true);
		_bg.addChild(_getwayList);
		_getwayList.move(0, -132);
	}

	private void createMaterialAttrNode() {
		_materialAttrNode = new Sprite2D();
		_bg.addChild(_materialAttrNode);
		_materialAttrNode.move(0, 60);

		_materialSourceDescLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_materialAttrNode.addChild(_materialSourceDescLabel);
		_materialSourceDescLabel.move(0, -10);
		_materialSourceDescLabel.setAlign(NativeTextSprite.Align.Middle);
		_materialSourceDescLabel.setScaleSelf(0.9f);
	}

	private void initialDialog() {
		// Every other widget is a child of this panel, so its 1.2 scale and position also apply to
		// them.
		_bg = new Sprite2D(WXResourcesManager.get("wx_itemdetails_bg"));
		getNode().addChild(_bg);
		_bg.setTouchable(true);

		_bg.move(0, 0);
		_bg.setScaleSelf(1.2f);

		// Closing goes through the controller rather than calling hide directly, so the cached
		// dialog reference is cleared as well.
		_closeButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_itemdetails_close"), 1.0f,
				new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						Audios.soundClose.play();
						WXItemDetailsController.hideItemDetailsDialog();
					}

				});
		_bg.addChild(_closeButton);
		_closeButton.move(160, 185);
		_closeButton.setScaleSelf(1.2f);

		grid = new WXWeaponSmallGrid();
		_bg.addChild(grid);
		grid.move(-100, 138);

		_itemNameLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(_itemNameLabel);
		_itemNameLabel.move(-40, 130);

		_itemLvLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(_itemLvLabel);
		_itemLvLabel.move(50, 130);
		_itemLvLabel.scaleSelf(0.8f);

		itembg1 = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itembg"));
		_bg.addChild(itembg1);
		itembg1.move(0, -40);
		itembg1.setScaleSelf(1.2f);

		itembg2 = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itembg"));
		_bg.addChild(itembg2);
		itembg2.move(0, -140);
		itembg2.setScaleSelf(1.2f);

		Debug.err("itembg2 = " + itembg2.width() + "  " + itembg2.height());

		_descriptionLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(_descriptionLabel);
		_descriptionLabel.move(-135, -45);
		_descriptionLabel.setAlign(NativeTextSprite.Align.Left);
		_descriptionLabel.setScaleSelf(0.9f);

		_sourceLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(_sourceLabel);
		_sourceLabel.move(-115, -152);
		_sourceLabel.setAlign(NativeTextSprite.Align.Left);
		_sourceLabel.setScaleSelf(0.9f);

		// Hidden by default; refreshDetails makes it visible only for type-2 materials that have a
		// non-empty sourceDesc2.
		goFuben = new Sprite2D(WXResourcesManager.get("wx_itemdetails_fuben"));
		_bg.addChild(goFuben);
		goFuben.move(125, -132);
		goFuben.setScaleSelf(0.9f);

		goFuben.setVisible(false);

		// Closes both this dialog and the inventory view first, then switches the menu page
		// through App.run instead of inside the click handler.
		goFuben.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				WXItemDetailsController.hideItemDetailsDialog();
				WXInventoryController.hideInventroyView();

				App.run(new App.FrameRunner(5, new Runnable() {
					@Override
					public void run() {

						WXBattleController.itemForList = 2;
						WXMenuController.getInstance().toPage(WXMenuController.Page.Countparts);

					}
				}));
			}
		});

		label1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(label1);
		label1.move(-135, -22);
		label1.setRGBA(0.23f, 0.667f, 0.91f, 1);
		label1.setText("武器说明");

		label2 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(label2);
		label2.move(-135, -122);
		label2.setRGBA(0.23f, 0.667f, 0.91f, 1);
		label2.setText("获取途径");

		// Creates all five star sprites at x = -30, -6, 18, 42, 66; refreshDetails decides how
		// many are visible.
		for (int i = 0; i < 5; i++) {
			Debug.err("WX_INVENTORY_STAR= " + WXResourcesManager.get("wx_itemdetails_star"));
			_itemStar[i] = new Sprite2D(WXResourcesManager.get("wx_itemdetails_star"));
			_bg.addChild(_itemStar[i]);
			_itemStar[i].move(i * 24 - 30, 118);

		}
	}

	/**
	 * Clears the stage buttons from any earlier show first, so buttons do not pile up. If the item
	 * ID has no setting, nothing is updated. If the setting is neither a gun nor a material, only
	 * the shared fields at the top are refreshed.
	 */
	private void refreshDetails() {
		_getwayList.removeAll();

		WXItemSetting setting = WXGameData.getItemSetting(_item.getID());
		if (setting != null) {
			grid.setItemIcon(setting.getIconName());
			grid.setCountText(_item.getCount());
			_itemNameLabel.setText(setting.getName(), 160);
			_itemLvLabel.setText("lv " + _item.getLevel());

			grid.setCornericon(setting);
			WXWeaponViewController.setItemNameColor(_itemNameLabel, setting.getStar());
			if (setting.isGun()) {
				_sourceLabel.setVisible(true);
				_getwayList.setVisible(false);
				WXGunSetting gunSetting = (WXGunSetting) setting;
				// The leading spaces indent the first line of the wrapped description, which wraps
				// at 296.
				_descriptionLabel.setText("      " + gunSetting.description, 296);
				_sourceLabel.setText(gunSetting.sourceDescription, 260);

				_gunAttrNode.setVisible(true);
				_materialAttrNode.setVisible(false);

				itembg1.setVisible(true);
				label1.setVisible(true);
				_descriptionLabel.setVisible(true);
				_itemLvLabel.setVisible(true);

				// Damage is the level-scaled power times 10, rounded up; for example, a power of
				// 2.35 gives ceil(23.5) = 24.
				_gunDamageLabel.setText("" + (int) Math.ceil(gunSetting.getPower(_item.getLevel())*10));
				_gunSpeedLabel.setText("" + gunSetting.getShootInterval());
				_gunCostLabel.setText("" + gunSetting.getBulletCost());

				// Shows the first star-count sprites; a 3-star gun shows indices 0 to 2 and hides
				// 3 and 4.
				for (int i = 0; i < 5; i++) {
					if (i < setting.getStar()) {
						_itemStar[i].setVisible(true);
					} else {
						_itemStar[i].setVisible(false);
					}

				}

				grid.setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(gunSetting.starLevel));
				grid.regist(_item.getID());

			} else if (setting.isMaterial()) {
				WXMaterialSetting materialSetting = (WXMaterialSetting) setting;

				for (int i = 0; i < 5; i++) {
					if (_itemStar[i] != null) {
						_itemStar[i].setVisible(false);
					}
				}
				// Type-2 materials list their sources either as stage buttons, when sourceDesc2 is
				// empty, or as plain text from sourceDesc2.
				if (materialSetting.materialType == 2) {
					if (materialSetting.sourceDesc2.equals("")) {
						// sourceDesc is a comma-separated list of 1-based stage numbers. Each
						// entry must parse as an integer, or NumberFormatException is thrown out
						// of show.
						String[] desc = materialSetting.sourceDesc.split(",");
						_sourceLabel.setVisible(false);
						_getwayList.setVisible(true);

						// Stage indices up to the unlocked count minus 1 are playable; with 10
						// unlocked levels, maxLv is 9.
						int maxLv = WXGameData.gameSetting.getUnlockedLevelCount() - 1;
						for (int i = 0; i < desc.length; i++) {
							// Converts the entry to a 0-based index; for example, "45" gives stage
							// 44, and 44 / 42 = 1 selects the europe image.
							final int stage = Integer.parseInt(desc[i]) - 1;
							String nameImage;

							// 42 stages per map
							switch (stage / 42) {
							case 0:
								nameImage = "wx_itemdetails_usa";
								break;
							case 1:
								nameImage = "wx_itemdetails_europe";
								break;
							case 2:
								nameImage = "wx_itemdetails_egypt";
								break;
							default:
								nameImage = "wx_itemdetails_usa";
								break;
							}

							String text = LevelSettingManager.getLevelStageText(stage);
							Sprite2D getWay = UIUtil.createScaleButton(WXResourcesManager.get(nameImage), 1.0f,
									new FClickListener() {
										@Override
										public void onClick(float x, float y) {
											Audios.soundClick.play();
											// Allows only one scene jump per show, since the
											// counter is reset in show.
											if (_sceneJumpCount == 0) {
												_sceneJumpCount++;
												WXItemDetailsController.hideItemDetailsDialog();
												WXBattleController.setBattleMode(WXBattleController.BattleMode.Stage);
												WXWeaponViewController.hasStartButton = true;
												WXWorldController.worldState = WXWorldController.WorldState.chooseStage;
												WXWorldController._chooseStageLv = stage;
												WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
												// Loads the Loading scene and passes WorldMap as the
												// "scene" user data, without pushing or unloading
												// the current scene. Before this, the world state
												// and the chosen stage are set so the map opens on
												// that stage.
												op.setShouldPushCurrentScene(false);
												op.putUserData("scene", WXSceneController.SceneType.WorldMap);

												op.setUnloadLastScene(false);
												WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
											}
										}
									});
							getWay.setSize(80, 50);

							_getwayList.addChild(getWay);
							// Buttons are laid out 75 units apart starting at -110, giving x =
							// -110, -35, 40, 115 for four entries.
							getWay.move(i * 75 - 110, -15);

							// Stages beyond maxLv get a lock overlay, are greyed out and cannot be
							// touched; with maxLv 9, the entry "11" (stage 10) is locked.
							if (stage > maxLv) {
								Sprite2D locked = new Sprite2D(WXResourcesManager.get("wx_itemdetails_locked"));
								getWay.addChild(locked);
								locked.scaleSelf(0.6f);
								getWay.setRGBA(0.6f, 0.6f, 0.6f, 1);
								getWay.setTouchable(false);
							} else {
								getWay.setTouchable(true);
							}

							TextSprite info = Utils.createItemDetialNumberSrpite();
							getWay.addChild(info);
							info.move(-5, -18);
							info.setText(text);

						}
						// The stage buttons take the place of the description area, so the first
						// background, its heading and the description are hidden.
						_materialSourceDescLabel.setText(materialSetting.purposeDesc, 260);
						itembg1.setVisible(false);
						label1.setVisible(false);
						_descriptionLabel.setVisible(false);
					} else {
						itembg1.setVisible(false);
						label1.setVisible(false);

						_sourceLabel.setVisible(true);
						_getwayList.setVisible(false);
						_sourceLabel.setText(materialSetting.sourceDesc2, 250);
						_materialSourceDescLabel.setText(materialSetting.purposeDesc, 260);
						goFuben.setVisible(true);
					}

				} else {
					_sourceLabel.setVisible(true);
					_getwayList.setVisible(false);

					_descriptionLabel.setText("      " + materialSetting.description, 296);
					_sourceLabel.setText(materialSetting.sourceDesc, 250);
					_materialSourceDescLabel.setText(materialSetting.purposeDesc, 260);

					_descriptionLabel.setVisible(true);
					itembg1.setVisible(true);
					label1.setVisible(true);
				}

				_itemLvLabel.setVisible(false);
				_materialAttrNode.setVisible(true);
				_gunAttrNode.setVisible(false);

				grid.setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(materialSetting.starLevel));
				grid.regist(_item.getID());
				// The count shown for materials is always 1, replacing the item count set earlier
				// in this method.
				grid.setCountText(1);
			}
		}
	}

	public void show(WXItemObject item) {
		_item = item;
		// Resetting the counter lets a stage button trigger a jump again for this show.
		_sceneJumpCount = 0;
		Audios.soundWindowOpen.play();
		App.getUINode().addChild(getNode());
		getNode().setVisible(true);
		// Centres the mask: 427 and 240 are half of its 854x480 size.
		getNode().moveTo(427, 240);
		// Runs after the mask is attached, so the widgets are filled while already in the UI tree;
		// the list mask is set after they are filled.
		refreshDetails();
		_getwayList.setMask(true);
		// A back-key press closes the dialog the same way as the close button and returns true.
		getNode().registeKeybackListener(new FkeybackListener() {

			@Override
			public boolean onKeyBack() {
				WXItemDetailsController.hideItemDetailsDialog();
				return true;
			}

		});
		Debug.err("tip view show");
	}

	/**
	 * Only detaches and hides the mask; the controller, which calls this, then drops its reference
	 * to the dialog.
	 */
	public void hide() {
		getNode().setVisible(false);
		getNode().removeSelf();

		Debug.err("tip view hide");
	}
}
