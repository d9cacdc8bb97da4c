/*
 * Draws one day's cell in the cumulative-login reward grid: a background, an icon grid, a "day N"
 * label, a highlight effect and a signed marker. rushInfo compares the cell's day with the total
 * login days from WXActivityManager. Days not yet reached get the black background and gray icons.
 * Reached, unclaimed days get the highlight and a click listener that claims the award. After a
 * claim the cell redraws itself, the login red-point state is recomputed over every configured
 * day, and a coin, gem or combined animation plays.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.material.WXMaterialSetting;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.coinanimation.WXAllAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.Iterator;
import java.util.TreeMap;

public class WXActivityLoginItem extends BaseNode2D {
	private Sprite2D _bg;
	private WXWeaponSmallGrid _grid;
	private NativeTextSprite _loginAwardDay;
	private Sprite2D _awardState;

	public WXActivityLoginItem() {
		setSize(120, 96);
		createBg();
		createItemEffect();
		createLoginAwardDay();
		createAwardState();
	}

	private void createBg() {// 创建背景
		_bg = new Sprite2D(
				WXResourcesManager.get("wx_activity_login_itembg"));
		addChild(_bg);
		_bg.scaleSelf(0.8f);

		_grid = new WXWeaponSmallGrid();
		_bg.addChild(_grid);

		_bg.setTouchable(true);
	}

	private void createLoginAwardDay() {// 显示几天的奖励
		_loginAwardDay = new NativeTextSprite(WXFontCache.getInstance()
				.getFont("TestFont"));
		_bg.addChild(_loginAwardDay);
		_loginAwardDay.move(0, -55);
		_loginAwardDay.setAlign(NativeTextSprite.Align.Middle);
	}

	private void createAwardState() {// 提示已领取信息
		_awardState = new Sprite2D(
				WXResourcesManager.get("wx_activity_login_signed"));
		_bg.addChild(_awardState);
		_awardState.scaleSelf(0.8f);
		_awardState.setVisible(false);
	}

	private void createItemEffect() {
		_itemEffect = new Sprite2D(
				WXResourcesManager.get("wx_activity_login_itemeffect"));
		_bg.addChild(_itemEffect);
		_itemEffect.scaleSelf(0.8f);
		_itemEffect.setVisible(false);
	}

	private Sprite2D _itemEffect;

	/**
	 * @param setting
	 * @param type
	 *            0：可领取 1：已领取
	 */
	public void rushInfo(final ActivityLoginSetting setting, int type) {
		final int loginDay = setting.getloginDay();
		_loginAwardDay.setText("第" + loginDay + "天");

		int[] items = setting.getitems();
		int gold = setting.getgold();
		int diamond = setting.getdiamond();
		int roleID = setting.getRoleId();

		int nowloginday = WXActivityManager.getInstance().getTotalloginday();

		// flag is true for a day the player has not reached yet; it drives the black background,
		// the gray icons and the lack of a click listener.
		final boolean flag;
		if (loginDay > nowloginday) {
			flag = true;
		} else {
			flag = false;
		}

		if (flag) {
			_bg.setTextureRegion(WXResourcesManager
					.get("wx_activity_login_item_black"));
		}

		// Only a reached day passed with type 0 becomes clickable.
		if (!flag && type == 0) {
			_bg.registeClickListener(new FClickListener() {

				@Override
				public void onClick(float x, float y) {
					Audios.soundWindowOpen.play();
					WXActiviteController.loginAward(loginDay, new Runnable() {
						@Override
						public void run() {
							int state = 0;
							WXDialogControl.getInstance()
									.showSmallTextDialog(
											"您已成功领取了第" + loginDay + "天的累计登录奖励");
							// The redraw state comes from the manager's record of claimed days, so
							// the cell switches to the signed marker only once that record
							// includes this day.
							if (WXActivityManager.getInstance()
									.isLogin(loginDay)) {
								state = 1;
							}
							rushInfo(setting, state);

							TreeMap<Integer, ActivityLoginSetting> loginMap = WXActivityManager
									.getInstance().getLoginMap();
							Iterator<Integer> it = loginMap.keySet().iterator();

							// Shadows the outer flag. Here it becomes true if any configured day
							// up to the total login days is still unclaimed, and that sets
							// redpointState[0].
							boolean flag = false;
							while (it.hasNext()) {
								int loginday = it.next();
								if (!WXActivityManager.getInstance().isLogin(
										loginday)
										&& loginday <= WXActivityManager
												.getInstance()
												.getTotalloginday()) {
									flag = true;
								}
							}

							if (flag) {
								WXActivityView.redpointState[0] = true;
							} else {
								WXActivityView.redpointState[0] = false;
							}
							WXActivityView.rushRedPoint();

							// Gold and diamonds together play the combined animation; otherwise
							// the single currency present plays, and a reward with neither plays
							// none.
							if (setting.getgold() > 0
									&& setting.getdiamond() > 0) {

								WXAllAnimation All = new WXAllAnimation();
								All.show(new Point2f(427, 240), new Point2f(
										427, 280), setting.getgold(),
										setting.getdiamond());
							} else if (setting.getgold() > 0) {
								WXCoinsAnimation Coin = new WXCoinsAnimation();
								Coin.show(new Point2f(427, 240), new Point2f(
										427, 280), setting.getgold());
							} else if (setting.getdiamond() > 0) {
								WXGemAnimation Gem = new WXGemAnimation();
								Gem.show(new Point2f(427, 240), new Point2f(
										427, 280), setting.getdiamond());

							}
						}
					});
				}
			});

		}

		// The display picks one reward, in order: an item when gold, diamonds and role are all
		// zero, then gold, then diamonds, then a role. items is read as {id, count}, so it needs
		// at least two entries in this branch.
		if (gold == 0 && diamond == 0 && roleID == 0) {// 显示道具
			int id = items[0];
			int num = items[1];
			WXItemSetting awarditem = WXGameData.getItemSetting(id);
			String icon = "";

			// For a day not yet reached, only guns and materials have gray icons; any other item
			// type keeps the empty icon name.
			if (awarditem != null && flag) {
				if (awarditem.isGun()) {
					WXGunSetting gun = (WXGunSetting) awarditem;
					icon = gun.getGrayIcon();
				} else if (awarditem.isMaterial()) {
					WXMaterialSetting material = (WXMaterialSetting) awarditem;
					icon = material.getGrayIconName();
				}
			} else if (awarditem != null) {
				icon = awarditem.getIconName();
			}

			if (awarditem != null) {
				_grid.setItemIcon(icon);
				_grid.setCountText(num);
				// The item id is registered on the grid only for claimed days or days not yet
				// reached.
				if (type == 1 || flag) {
					_grid.regist(awarditem.getID());
				}

			}
		} else if (gold > 0) {// 显示金币
			if (flag) {
				_grid.setItemIcon("wx_newgold_icon_black");
			} else {
				_grid.setItemIcon("wx_newgold_icon");
			}
			_grid.setCountText(gold);
		} else if (diamond > 0) {// 显示钻石
			if (flag) {
				_grid.setItemIcon("wx_newdiamonds_icon_black");
			} else {
				_grid.setItemIcon("wx_newdiamonds_icon");
			}
			_grid.setCountText(diamond);
		} else if (roleID > 0) {// 显示英雄
			RoleName name = RoleName.valueOf(roleID);
			RoleSetting role = WXGameData.heroSetting.getRole(name);
			// A role without a gray image falls back to its normal small image even for a day not
			// yet reached.
			if (flag) {
				if (role.getGrayImageIcon() == null
						|| role.getGrayImageIcon().equals("")) {
					_grid.setItemIcon(role.getSmallImageName());
				} else {
					_grid.setItemIcon(role.getGrayImageIcon());
				}
			} else {
				_grid.setItemIcon(role.getSmallImageName());
			}
		}

		// A future day with type 0 matches neither branch, so the marker and effect keep their
		// earlier visibility. For example, day 3 with total login days 5 and type 0 shows the
		// effect; with type 1 it shows the signed marker.
		if (type == 0 && !flag) {
			_awardState.setVisible(false);
			_itemEffect.setVisible(true);
		} else if (type == 1) {
			_awardState.setVisible(true);
			_itemEffect.setVisible(false);
		}
	}
}
