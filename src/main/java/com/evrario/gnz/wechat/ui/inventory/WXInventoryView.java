/*
 * Runs the inventory panel: a transparent touch-blocking root holding a background, three tabbed
 * lists (weapons and two material kinds), a sell button and a gold readout. buildItemList fills
 * the lists from WXGameData's equipped slots and inventory using pooled item views, keyed by
 * position, with equipped slots offset by 10000. Each selection change recomputes the sale value
 * and stores it in WXInventoryController.gold. The sell button posts "EventSellItems" through
 * NotificationCenter, and the observer registered in the constructor confirms rare items, plays
 * the coin animation, calls WXInventoryController.sellItem and rebuilds the lists in its callback.
 * show and hide attach and detach the root and save and restore Scene2D.interceptTouch.
 */
package com.evrario.gnz.wechat.ui.inventory;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXInventoryView
{

	private BaseNode2D _maskNode = null;
	private Sprite2D _closeBtn = null;

	private Sprite2D _bg;

	/**
	 * One WXList and one tab per ItemType; NULL never gets an entry, so lookups with it return
	 * null.
	 */
	private HashMap<ItemType, WXList> _itemListMap = new HashMap<ItemType, WXList>();
	private HashMap<ItemType, WXCommonTab> _itemTabMap = new HashMap<ItemType, WXCommonTab>();

	/**
	 * Starts as NULL so the first showItemList call takes the switching branch and finds no
	 * previous tab or list to undo.
	 */
	private ItemType _selectedListType = ItemType.NULL;

	/**
	 * Every view currently placed in a list, keyed by position: inventory index, or slot index
	 * plus 10000 for equipped items.
	 */
	private HashMap<Integer, WXInventoryItemView> _itemViewAll = new HashMap<Integer, WXInventoryItemView>();
	private ArrayPool<WXInventoryItemView> _itemViewPool = new ArrayPool<WXInventoryItemView>();

	/**
	 * Selected positions; the select listeners and cleanSelectedList keep at most one entry, and
	 * the sell code reads only index 0.
	 */
	private List<Integer> _selectedItems = new ArrayList<Integer>();

	private sellItemObserver _sellItemObserver = new sellItemObserver();

	enum ItemType
	{
		WEAPON, UPGRADE_MATERIAL, PROMOTE_MATERIAL, NULL
	}

	private Sprite2D _sellItemBtn;
	private Sprite2D _sellLabel;
	private NativeTextSprite _notsellLabel;
	private TextSprite _sellGoldLabel;

	private boolean _touchStatus;

	private BlackMask _bBlackMask;

	/**
	 * Order matters: the background must exist before the close button, lists, tabs and labels are
	 * added to it, the lists before buildItemList fills them, and the labels before
	 * updateSellGoldNumber touches them.
	 */
	public WXInventoryView()
	{
		_bBlackMask = new BlackMask();
		_bBlackMask.setVisible(false);

		this.createMaskNode();

		this.createBackground();
		this.createCloseButton();

		this.createItemLists();
		this.createOtherButtons();
		this.createSellLabel();

		this.buildItemList();

		this.showItemList(ItemType.WEAPON);

		updateSellGoldNumber();
		registerObserver();
	}

	/**
	 * A fully transparent 854x480 rectangle that intercepts touches below the panel and routes the
	 * back key to the controller's hide.
	 */
	private GLRectangle createMaskNode()
	{
		GLRectangle mask = new GLRectangle(854, 480);
		mask.setRGBA(0, 0, 0, 0);
		mask.setIntercept(true);

		_maskNode = mask;

		_maskNode.registeKeybackListener(new FkeybackListener()
		{
			@Override
			public boolean onKeyBack()
			{
				WXInventoryController.hideInventroyView();
				return true;
			}
		});

		return mask;
	}

	public BaseNode2D getNode()
	{
		return _maskNode;
	}

	private Sprite2D createBackground()
	{
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_inventory_bg"));
		getNode().addChild(bg);

		_bg = bg;
		_bg.setTouchable(true);

		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_inventory_title"));
		_bg.addChild(title);
		// Places the title 190 units above the background's centre.
		title.move(0, 190);

		return bg;
	}

	private BaseNode2D createCloseButton()
	{
		_closeBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_inventory_close"), 1, new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				if (Audios.soundClose != null)
					Audios.soundClose.play();
				WXInventoryController.hideInventroyView();
			}
		});

		_bg.addChild(_closeBtn);
		_closeBtn.move(308, 197);

		return this._closeBtn;
	}

	private void createItemLists()
	{
		createItemList(ItemType.WEAPON);
		createItemList(ItemType.PROMOTE_MATERIAL);
		createItemList(ItemType.UPGRADE_MATERIAL);

		// Tabs sit in one row at y 140, 160 units apart (x -210, -50, 110); the creation order of
		// the lists does not affect this layout.
		createItemTabButton(ItemType.WEAPON, "wx_inventory_tabhighl", "wx_inventory_tabnormal", -210, 140, "wx_inventory_labelweapon");
		createItemTabButton(ItemType.UPGRADE_MATERIAL, "wx_inventory_tabhighl", "wx_inventory_tabnormal", -50, 140, "wx_inventory_labelmaterial1");
		createItemTabButton(ItemType.PROMOTE_MATERIAL, "wx_inventory_tabhighl", "wx_inventory_tabnormal", 110, 140, "wx_inventory_labelmaterial2");
	}

	private BaseNode2D createItemTabButton(final ItemType type, String selectedImage, String unselectedImage, float moveX, float moveY, String titleImage)
	{
		WXCommonTab tab = new WXCommonTab(selectedImage, unselectedImage, type);
		_bg.addChild(tab);
		tab.move(moveX, moveY);

		// Every tab starts unselected; showItemList applies the selected look and the 10-unit
		// offset.
		tab.unselect();

		tab.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				showItemList(type);
			}
		});

		_itemTabMap.put(type, tab);

		Sprite2D title = new Sprite2D(WXResourcesManager.get(titleImage));
		// Adds the label image at z-order 100 so it draws over the tab's own image.
		tab.addChild(title, 100);

		return tab;
	}

	/**
	 * Every list shares the same 614x280 area, 35 units below the background's centre; only the
	 * visible one shows, so switching tabs is just a visibility change.
	 */
	public void createItemList(final ItemType type)
	{
		WXList list = new WXList();
		_bg.addChild(list);
		list.setSize(614, 280);
		list.move(0, -35);
		list.setTouchable(true);
		list.setFixedMode(false);
		list.setOrientation(true);

		list.setVisible(false);

		_itemListMap.put(type, list);
	}

	/**
	 * A free pooled view is refreshed with the new data; when the pool has none, a new view built
	 * from the data is added and then taken back out as the free element.
	 */
	private WXInventoryItemView createItemViewFromPool(WXItemObject item, boolean equipped, int position)
	{
		WXInventoryItemView view = _itemViewPool.getFreeElement();
		if (view == null)
		{
			_itemViewPool.add(new WXInventoryItemView(item, equipped, position));
			view = _itemViewPool.getFreeElement();
		}
		else
		{
			view.refreshView(item, equipped, position);
		}
		return view;
	}

	private void freeUpgradeItemviewPool()
	{
		_itemViewPool.freeAll();
	}

	/**
	 * Rebuilds all three lists from scratch: clears the map and the lists, frees every pooled view
	 * for reuse, then adds equipped items first and inventory items after, so equipped ones head
	 * each list.
	 */
	private void buildItemList()
	{
		int invTotal = WXGameData.inventory.count();
		int position = 0;
		int itemCount = 0;

		_itemViewAll.clear();
		_itemListMap.get(ItemType.WEAPON).removeAll();
		_itemListMap.get(ItemType.UPGRADE_MATERIAL).removeAll();
		_itemListMap.get(ItemType.PROMOTE_MATERIAL).removeAll();
		freeUpgradeItemviewPool();

		int equipTotal = WXGameData.equipSlots.getSlotCount();

		for (int i = 0; i < equipTotal; i++)
		{
			// equipped slots are keyed from 10000 to keep them apart from inventory positions
			position = i + 10000;
			final int temp = position;

			WXItemObject item = WXGameData.equipSlots.getSlotItem(i);
			// Empty equipment slots are skipped; inventory entries get no such check.
			if (!item.isValid())
				continue;

			WXInventoryItemView view = createItemViewFromPool(item, true, position);

			if (item.isGun())
			{
				// itemCount is the item's index within its own list, read before adding it, and it
				// drives the grid placement below.
				itemCount = _itemListMap.get(ItemType.WEAPON).size();
				_itemListMap.get(ItemType.WEAPON).addItem(view);
			}
			else if (item.isMaterial())
			{
				WXMaterialSetting s = (WXMaterialSetting) item.getSetting();
				// materialType 1 sorts into the upgrade list; any other value goes to the promote
				// list.
				if (s.materialType == 1)
				{
					itemCount = _itemListMap.get(ItemType.UPGRADE_MATERIAL).size();
					_itemListMap.get(ItemType.UPGRADE_MATERIAL).addItem(view);
				}
				else
				{
					itemCount = _itemListMap.get(ItemType.PROMOTE_MATERIAL).size();
					_itemListMap.get(ItemType.PROMOTE_MATERIAL).addItem(view);
				}
			}

			// Two-column grid: x is -155 for even indexes and 152 for odd ones, and y drops 75 per
			// row from 100; index 3 gives x 152, y 25.
			view.move(itemCount % 2 * 307 - 155, 100 - itemCount / 2 * 75);

			view.setSelectListener(new Runnable()
			{

				@Override
				public void run()
				{
					// Tapping an unselected item deselects the others and makes it the only
					// selection; tapping the selected item clears it.
					if (_selectedItems.indexOf(temp) < 0)
					{
						for (int i = 0; i < _selectedItems.size(); i++)
						{
							_itemViewAll.get(_selectedItems.get(i)).setSelectState(false);
						}

						_selectedItems.clear();
						_selectedItems.add(temp);
					}
					else
					{
						// The Integer cast picks List.remove(Object), so the value is removed
						// rather than the element at that index.
						_selectedItems.remove((Integer) temp);
					}
					updateSellGoldNumber();
				}
			});

			_itemViewAll.put(position, view);

		}

		// Inventory positions run from 0 to count-1, below the 10000 equipped offset, so both sets
		// can share _itemViewAll and _selectedItems without clashing.
		for (int i = 0; i < invTotal; i++)
		{
			position = i;
			final int temp = position;

			WXItemObject item = WXGameData.inventory.getItem(i);
			WXInventoryItemView view = createItemViewFromPool(item, false, position);

			if (item.isGun())
			{
				itemCount = _itemListMap.get(ItemType.WEAPON).size();
				_itemListMap.get(ItemType.WEAPON).addItem(view);
			}
			else if (item.isMaterial())
			{
				WXMaterialSetting s = (WXMaterialSetting) item.getSetting();
				if (s.materialType == 1)
				{
					itemCount = _itemListMap.get(ItemType.UPGRADE_MATERIAL).size();
					_itemListMap.get(ItemType.UPGRADE_MATERIAL).addItem(view);
				}
				else
				{
					itemCount = _itemListMap.get(ItemType.PROMOTE_MATERIAL).size();
					_itemListMap.get(ItemType.PROMOTE_MATERIAL).addItem(view);
				}
			}

			view.move(itemCount % 2 * 307 - 155, 100 - itemCount / 2 * 75);

			view.setSelectListener(new Runnable()
			{

				@Override
				public void run()
				{
					if (_selectedItems.indexOf(temp) < 0)
					{
						for (int i = 0; i < _selectedItems.size(); i++)
						{
							_itemViewAll.get(_selectedItems.get(i)).setSelectState(false);
						}

						_selectedItems.clear();
						_selectedItems.add(temp);
					}
					else
					{
						_selectedItems.remove((Integer) temp);
					}
					updateSellGoldNumber();
				}
			});
			_itemViewAll.put(position, view);
		}
	}

	private void createOtherButtons()
	{
		_sellItemBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_inventory_btnsell"), 1.1f, new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				{
					if (Audios.new_soundSell != null)
						Audios.new_soundSell.play();
					// Only the first selected position is handled: inventory positions post the
					// sell event with item, position and full stack count, equipped positions show
					// a refusal dialog, and an empty selection shows a prompt.
					if ((_selectedItems.size() > 0)
							&& (_selectedItems.get(0) < 10000))
					{
						WXItemObject item = WXGameData.inventory.getItem(_selectedItems.get(0));
						Debug.err("sell click : " + _selectedItems.size() + " addr:"
								+ _selectedItems.toString());
						NotificationCenter.getInstance().notifyEvent(
								"EventSellItems", item, _selectedItems.get(0),
								item.getCount());
					}
					else if ((_selectedItems.size() > 0)
							&& (_selectedItems.get(0) >= 10000))
					{
						WXDialogControl.getInstance().showSmallTextDialog("已经装备的武器不能出售。",
								new WXCommonDialog.IDialogListener()
								{
									@Override
									public void onClickClose()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}

									@Override
									public void onClickBack()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}
								});
					}
					else if (_selectedItems.size() == 0)
					{
						WXDialogControl.getInstance().showSmallTextDialog("请选择要出售的道具。",
								new WXCommonDialog.IDialogListener()
								{
									@Override
									public void onClickClose()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}

									@Override
									public void onClickBack()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}
								});
					}

				}

			}
		});

		_bg.addChild(_sellItemBtn);
		_sellItemBtn.move(210, -210);
		// The 1.5 scale is applied on top of the button's own 1.1 press scale factor.
		_sellItemBtn.scaleSelf(1.5f);
	}

	private void createSellLabel()
	{
		this._sellLabel = new Sprite2D(WXResourcesManager.get("wx_inventory_labelgold"));
		_bg.addChild(_sellLabel);
		_sellLabel.move(-210, -195);

		// Text label shown instead of a gold amount when a selection is worth nothing, which is
		// the case for equipped items.
		_notsellLabel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(_notsellLabel);
		_notsellLabel.move(-240, -210);
		_notsellLabel.setText("已经装备的武器不能出售。");

		_sellGoldLabel = Utils.createWXWhiteNumSprite();
		_bg.addChild(_sellGoldLabel);
		_sellGoldLabel.move(-100, -195);
		_sellGoldLabel.setText("");
	}

	/**
	 * Sums the sell prices of selected inventory positions, multiplies by the stack count, and
	 * updates the labels; equipped positions add nothing. A material with sellPrice 20 and count 3
	 * gives 60.
	 */
	private void updateSellGoldNumber()
	{
		int gold = 0;
		for (int i = 0; i < _selectedItems.size(); i++)
		{
			int pos = _selectedItems.get(i);

			if (pos < 10000)
			{
				WXItemObject item = WXGameData.inventory.getItem(pos);
				int count = item.getCount();

				if (item.isGun())
					gold += ((WXGunSetting) item.getSetting()).sellPrice;
				else if (item.isMaterial())
					gold += ((WXMaterialSetting) item.getSetting()).sellPrice;

				gold *= count;
			}
		}
		// Zero gold with a selection shows the text label; zero gold with no selection hides every
		// sell label.
		if (gold > 0)
		{
			_sellLabel.setVisible(true);
			_notsellLabel.setVisible(false);
			_sellGoldLabel.setText(gold + "");
		}
		else
		{
			_sellLabel.setVisible(false);
			_sellGoldLabel.setText("");
			if (_selectedItems.size() > 0)
			{
				_notsellLabel.setVisible(true);
			}
			else
			{
				_notsellLabel.setVisible(false);
			}
		}
		// Published for the sell observer, which uses it to decide whether to play the coin
		// animation and how many coins to show.
		WXInventoryController.gold = gold;
	}

	/**
	 * Re-selecting the current type only makes its list visible again; a new type clears the
	 * selection and swaps tab looks and list visibility.
	 */
	private void showItemList(ItemType listType)
	{
		WXList currentList = _itemListMap.get(_selectedListType);
		if (_selectedListType == listType)
		{
			if (currentList != null)
			{
				currentList.setVisible(true);
				currentList.setMask(true);

				currentList.moveAllChildren(0, 1);
			}
		}
		else
		{
			Debug.err("inc showItemList");
			cleanSelectedList();

			WXCommonTab currentTab = _itemTabMap.get(_selectedListType);
			if (currentTab != null)
			{
				currentTab.unselect();
				// The old tab moves up 10 while its first child moves down 10, so the child stays
				// put on screen; the new tab gets the reverse below.
				currentTab.move(0, 10);
				currentTab.childByIndex(0).move(0, -10);
			}

			if (currentList != null)
			{
				currentList.setVisible(false);
			}

			WXCommonTab showTab = _itemTabMap.get(listType);
			if (showTab != null)
			{
				showTab.select();
				showTab.move(0, -10);
				showTab.childByIndex(0).move(0, 10);
			}

			WXList showList = _itemListMap.get(listType);
			if (showList != null)
			{
				showList.setVisible(true);
				showList.setMask(true);

				showList.moveAllChildren(0, 1);
			}

			_selectedListType = listType;
		}
	}

	/**
	 * Positions change after a sale, so the selection is cleared after the rebuild and the current
	 * tab is shown again before the labels are refreshed.
	 */
	public void resetItemList()
	{
		Debug.err("inv resetItemList");
		buildItemList();
		_selectedItems.clear();

		showItemList(_selectedListType);
		updateSellGoldNumber();
	}

	/**
	 * Unlike the select listeners, this clears the visual state of every view, not just the
	 * selected ones.
	 */
	private void cleanSelectedList()
	{
		_selectedItems.clear();
		Debug.err("inv cleanSelectedList");
		for (Map.Entry<Integer, WXInventoryItemView> entry : _itemViewAll.entrySet())
		{
			entry.getValue().setSelectState(false);
		}
		updateSellGoldNumber();
	}

	public void show()
	{
		// The previous touch-intercept flag is saved and turned off while the panel is open; hide
		// restores it, so show and hide must be called in pairs.
		_touchStatus = Scene2D.interceptTouch;
		if (_touchStatus)
			Scene2D.interceptTouch = false;

		Debug.err("inc show");
		cleanSelectedList();

		App.getUINode().addChild(_bBlackMask);
		// The black mask is added first, so the panel at z-order 100 draws above it.
		App.getUINode().addChild(this.getNode(), 100);

		// (427, 240) is the centre of the 854x480 area the mask covers.
		this.getNode().moveTo(427, 240);

		this.getNode().setVisible(true);

		// Five durations drive the six scale keyframes: a pop from 0.7 past 1.05 that settles at
		// 1.
		int[] duration = new int[] { 110, 65, 70, 80, 90 };
		Animation.getInstance().executeScaleByDuration(this.getNode(), duration,
				new float[] { 0.7f, 1.05f, 0.98f, 1f, 0.99f, 1f });
		_bBlackMask.setVisible(true);
		_bBlackMask.prepare();
		this.showItemList(_selectedListType);
	}

	public void hide()
	{
		Scene2D.interceptTouch = _touchStatus;

		this.getNode().setVisible(false);
		this.getNode().removeSelf();

		_bBlackMask.setVisible(false);
		_bBlackMask.removeSelf();
	}

	private void registerObserver()
	{
		NotificationCenter.getInstance().addObserver("EventSellItems",
				_sellItemObserver);
	}

	/**
	 * The observer holds this view through the inner class, so this must be called when the view
	 * is discarded.
	 */
	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("EventSellItems",
				_sellItemObserver);
	}

	/**
	 * Reacts to the sell event: objs[0] is the item, but the position comes from _selectedItems
	 * and the count from the item.
	 */
	public class sellItemObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			final WXItemObject item = (WXItemObject) objs[0];
			// Star rank and gun-or-material kind are read from the setting looked up by item ID.
			WXItemSetting _setting = WXGameData.getItemSetting(item.getID());
			Debug.err("item sell event : " + _selectedItems.size() + " addr:"
					+ _selectedItems.toString());
			if (_setting.isGun())
			{
				// Five-star guns need confirmation; below five, the sale runs at once. Guns above
				// five stars match neither branch and are not sold.
				if (_setting.getStar() == 5)
				{
					WXDialogControl.getInstance().showSmallTextDialog("这是稀有道具，确定要出售吗？",
							new WXCommonDialog.IDialogListener()
					{
						@Override
						public void onClickClose()
						{
							WXDialogControl.getInstance().hideSmallTextDialog();
						}

						// The dialog's back callback is the confirm path here: it plays coins when
						// gold is non-zero, then sells.
						@Override
						public void onClickBack()
						{
							if (WXInventoryController.gold != 0)
							{
								WXCoinsAnimation _coin = new WXCoinsAnimation();
								// Coins fly 50 units up from the screen centre, one animation for
								// the amount computed at selection time.
								_coin.show(new Point2f(427, 240),
										new Point2f(427, 290), WXInventoryController.gold);
							}
							WXDialogControl.getInstance().hideSmallTextDialog();
							WXInventoryController.sellItem(_selectedItems.get(0),
									item.getCount(), new Runnable()
							{
								@Override
								public void run()
								{
									// Runs after the controller finishes the sale, rebuilding the
									// lists from the updated data.
									resetItemList();
								}
							});
							WXDialogControl.getInstance().hideSmallTextDialog();
						}
					});
				}
				else if (_setting.getStar() < 5)
				{
					if (WXInventoryController.gold != 0)
					{
						WXCoinsAnimation _coin = new WXCoinsAnimation();
						_coin.show(new Point2f(427, 240),
								new Point2f(427, 290), WXInventoryController.gold);
					}
					WXDialogControl.getInstance().hideSmallTextDialog();
					WXInventoryController.sellItem(_selectedItems.get(0),
							item.getCount(), new Runnable()
					{
						@Override
						public void run()
						{
							resetItemList();
						}
					});
				}

			}
			else
			{
				// Non-gun items follow the same rule, except the direct sale also requires a
				// non-empty selection.
				if (_setting.getStar() == 5)
				{
					WXDialogControl.getInstance().showSmallTextDialog("这是稀有道具，确定要出售吗？",
							new WXCommonDialog.IDialogListener()
					{
						@Override
						public void onClickClose()
						{
							WXDialogControl.getInstance().hideSmallTextDialog();
						}

						@Override
						public void onClickBack()
						{
							if (WXInventoryController.gold != 0)
							{
								WXCoinsAnimation _coin = new WXCoinsAnimation();
								_coin.show(new Point2f(427, 240),
										new Point2f(427, 290), WXInventoryController.gold);
							}
							WXDialogControl.getInstance().hideSmallTextDialog();
							WXInventoryController.sellItem(_selectedItems.get(0),
									item.getCount(), new Runnable()
							{
								@Override
								public void run()
								{
									resetItemList();
								}
							});
						}
					});
				}
				else if ((_selectedItems.size() > 0))
				{
					if (WXInventoryController.gold != 0)
					{
						WXCoinsAnimation _coin = new WXCoinsAnimation();
						_coin.show(new Point2f(427, 240),
								new Point2f(427, 290), WXInventoryController.gold);
					}
					WXInventoryController.sellItem(_selectedItems.get(0),
							item.getCount(), new Runnable()
					{
						@Override
						public void run()
						{
							resetItemList();
						}
					});
				}
			}
		}
	}

}
