/*
 * Builds one row of the sweep result list from a WXStageSweepAwardInfo: a header text, diamond,
 * gold and exp icons with their amounts, and a 2x5 grid of item slots. The row's height and a
 * shared vertical offset depend on whether a sixth item exists and whether the info is a numbered
 * sweep or the cumulative total. Every child is placed with _heightOffset added. The dialog reads
 * height() to stack the rows.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.itemdetails.WXItemDetailsController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

public class WXStageSweepAwardItem extends BaseNode2D {
	private NativeTextSprite _awardDesc, _diamondNumText, _goldNumText, _expNumText, _countDesc;
	private Sprite2D _diamondIcon, _goldIcon, _expIcon;
	private Sprite2D[] _itemIcon = new Sprite2D[10]; 
	private WXStageSweepAwardInfo _info;
	private float _heightOffset = 0;

	public WXStageSweepAwardItem(WXStageSweepAwardInfo info) {
		_info = info;

		// Examples: a numbered sweep with at most five items has height 180 and offset 0. A
		// cumulative row with six or more items has height 45 + 200 = 245 and offset -30. Reading
		// index 5 needs itemList to have at least six entries.
		int height = 0;
		height += (_info.itemList[5] > 0 ? 45 : 0); 
		height += (_info.itemIdx > 0 ? 180 : 200);
		_heightOffset += (_info.itemList[5] > 0 ? -20 : 0);
		_heightOffset += (_info.itemIdx > 0 ? 0 : -10);
		setSize(400, height);

		createAwardDesc();
	}

	///////////////////////////////////////////////////////////////////////////
	/////////////////// build ui///////////////////////
	//////////////////////////////////////////////////////////////////////////
	public void createAwardDesc() {
		Sprite2D countBack = new Sprite2D(
				WXResourcesManager.get("wx_stagenew_textback"));
		addChild(countBack);
		countBack.move(0, 35 + _heightOffset);

		_countDesc = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_countDesc);
		_countDesc.move(0, 20 + _heightOffset);
		_countDesc.setAlign(NativeTextSprite.Align.Middle);
		_countDesc.setAcc(0, 0);
		// A positive itemIdx shows the sweep number. 0 shows the cumulative label and adds a
		// completion badge.
		if(_info.itemIdx > 0) {
			_countDesc.setText("第" + _info.itemIdx + "次扫荡", 200);
		} else{
			_countDesc.setText("累积奖励", 200);
			Sprite2D completeSpr = new Sprite2D(
					WXResourcesManager.get("wx_stagenew_complete"));
			addChild(completeSpr);
			completeSpr.move(0, 78 + _heightOffset);
		}
		
		_awardDesc = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_awardDesc);
		_awardDesc.move(-140, -20 + _heightOffset);

		_diamondIcon = new Sprite2D(
				WXResourcesManager.get("wx_stagenew_diamond"));
		addChild(_diamondIcon);
		_diamondIcon.move(90, -40 + _heightOffset);

		_diamondNumText = new NativeTextSprite(
				WXFontCache.getInstance().getFont("TestFont"));
		addChild(_diamondNumText);
		_diamondNumText.move(120, -55 + _heightOffset);

		_goldIcon = new Sprite2D(WXResourcesManager.get("wx_stagenew_gold"));
		addChild(_goldIcon);
		_goldIcon.move(70, -10 + _heightOffset);

		_goldNumText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_goldNumText);
		_goldNumText.move(100, -25 + _heightOffset);

		_expIcon = new Sprite2D(WXResourcesManager.get("wx_stagenew_exp"));
		addChild(_expIcon);
		_expIcon.move(-30, -10 + _heightOffset);

		_expNumText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_expNumText);
		_expNumText.move(0, -25 + _heightOffset);

		// An amount of 0 or less hides the icon and blanks its text. The same rule applies to gold
		// and exp.
		if (_info.awardDiamond > 0) {
			_diamondNumText.setText("" + _info.awardDiamond);
			_diamondIcon.setVisible(true);
		} else {
			_diamondNumText.setText("");
			_diamondIcon.setVisible(false);
		}

		if (_info.awardGold > 0) {
			_goldNumText.setText("" + _info.awardGold);
			_goldIcon.setVisible(true);			
		} else {
			_goldNumText.setText("");
			_goldIcon.setVisible(false);
		}

		if (_info.awardExp > 0) {
			_expNumText.setText("" + _info.awardExp);
			_expIcon.setVisible(true);			
		} else {
			_expNumText.setText("");
			_expIcon.setVisible(false);
		}

		// item
		for (int i = 0; i < 10; i++) {
			WXWeaponSmallGrid grid = new WXWeaponSmallGrid();
			addChild(grid);
			// x = 60*(i%5) - 120 spans -120 to 120, and slots 5 to 9 sit 55 lower. For example, i
			// = 7 lands at (0, -115 + offset).
			grid.move(60 * (i % 5) - 120, -60 - 55 * (i / 5) + _heightOffset);
			
			NativeTextSprite itemCount = new NativeTextSprite(WXFontCache.getInstance().getFont(
					"TestFont"));			
			addChild(itemCount);
			itemCount.move(60 * (i % 5) - 100, -85 - 55 * (i / 5) + _heightOffset);
			itemCount.setAlign(NativeTextSprite.Align.Right);
			itemCount.setScaleSelf(0.7f);
			
			// Id 0 hides the slot. A positive id gets a background chosen by the item's star, its
			// icon, and its count, with the count hidden when it is 0. A negative id leaves an
			// empty grid visible in the first row, or in any row when a sixth item exists;
			// otherwise the slot is hidden.
			if (_info.itemList[i] == 0) {
				grid.setVisible(false);
				itemCount.setVisible(false);
			} else if (_info.itemList[i] > 0) {
				WXItemSetting setting = WXGameData.getItemSetting(_info.itemList[i]);	
				String iconName = setting.getIconName();
				grid.setItemGridBg(WXItemDetailsController.getItemGridBGNameByStar(setting.getStar()));
				grid.setItemIcon(iconName);
				grid.regist(_info.itemList[i]);
				itemCount.setText("" + _info.itemNum[i], 50);
				if (_info.itemNum[i] == 0) {
					itemCount.setVisible(false);
				}
			} else if(i < 5 || _info.itemList[5] > 0){
			} else {
				grid.setVisible(false);
				itemCount.setVisible(false);
			}
		}

		_awardDesc.setText("获得奖励  ");
	}
}
