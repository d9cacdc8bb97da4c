/*
 * Builds a top-corner HUD sprite that shows the player's coins, diamonds and life, with add
 * buttons and a back/setting button pair that share one spot. The constructor registers four
 * NotificationCenter observers, builds the child sprites, and creates a bank stored in a static
 * field that other code reads through getBank. The coin, diamond and life labels are redrawn by
 * notifications. The life label also runs a timer that re-requests the heart count. The
 * "menuShowBank" notification either opens the bank or, for Life, runs a chain of confirm dialogs
 * before buying. hideAndRemove and unregisterObserver are separate calls, and an owner discarding
 * the panel needs both.
 */
package com.evrario.gnz.wechat.ui.common;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bank.WXBankData;
import com.evrario.gnz.wechat.data.hero.HeroData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.bank.WXBank;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

public class WXLeftCornerPanel extends Sprite2D {

	/**
	 * Static, so each new panel replaces it and getBank returns the bank of the most recently
	 * built panel; hideAndRemove sets it to null, which ShowBankObserver checks before showing a
	 * non-Life bank.
	 */
	private static WXBank _bank;
	private LeftCornerPanelTouchListener _touchListener;
	private TextSprite _coinsText, _gemsText, _hpText,_doubleCharge;
	private Sprite2D _backBtn, _settingBtn;
	/**
	 * Owner-supplied callbacks set through the setters; every click handler checks for null, so a
	 * click with no callback set only plays its sound.
	 */
	private Runnable _backListener, _settingListener, _addHeartListener;
	private Sprite2D _addHeartButton;

	/**
	 * Kept as fields so the same instances are passed to both addObserver and removeObserver.
	 */
	private UpdateCoinsObserver _coinsObserver = new UpdateCoinsObserver();
	private UpdateDiamondsObserver _diamondObserver = new UpdateDiamondsObserver();
	private ShowBankObserver _showbankObserver = new ShowBankObserver();
	private UpdateLifeObserver _lifeObserver = new UpdateLifeObserver();

	public enum Mode {
		Setting, Back
	}

	public interface LeftCornerPanelTouchListener {
		public void onClickAddGems();

		public void onClickAddCoins();

		public void onClickAddHearts();
	}

	public interface LeftCornerTouchListener {
		void onClickBack();

		void onClickSetting();
	}

	public WXLeftCornerPanel() {
		registerObserver();

		setTouchable(true);
		createBar();

		// The back and setting buttons are both placed at (-379, 20), and setMode keeps only one
		// of them visible.
		_backBtn = createBackButton();
		_backBtn.setIntercept(true);
		_settingBtn = createSettingButton();

		// Must run after both buttons exist, because setMode dereferences both fields.
		setMode(Mode.Setting);
		// 加金币按钮
		createAddCoinsButton();
		// 加钻石按钮
		createAddGemsButton();
		// 金币
		createCoinsText();
		// 钻石
		createGemsText();
		
		_addHeartButton = createAddHeartButton();
		// 生命
		createLifeText();

		_bank = createBank();

		// These handlers use _bank directly, so they rely on the static bank still being set when
		// a button is clicked.
		setTouchListener(new LeftCornerPanelTouchListener() {

			@Override
			public void onClickAddGems() {
				_bank.show(RewardType.Diamond);
			}

			@Override
			public void onClickAddCoins() {
				_bank.show(RewardType.Gold);
			}

			@Override
			public void onClickAddHearts() {
				UserController.showBank((RewardType.Life));
			}
		});

	}

	private void createBar() {
		Sprite2D bar = new Sprite2D(WXResourcesManager.get("wx_newmenu_top"));
		addChild(bar);
		bar.setScaleSelf(0.8f);
		bar.move(0, 20);
	}
	
	

	public static WXBank getBank() {
		return _bank;
	}

	private WXBank createBank() {
		WXBank bank = new WXBank(WXBankData.bankSetting);
		return bank;
	}

	private void setTouchListener(LeftCornerPanelTouchListener listener) {
		_touchListener = listener;
	}

	

	private void createAddCoinsButton() {
		// Positions passed to move are relative to this panel; the coin add button sits at x 142,
		// just past the coin label at x 125.
		Sprite2D addCoinsBtn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newmenu_add"), 1.2f,
				new FClickListener() {
					public void onClick(float x, float y) {
						Audios.new_soundUpButtonOpen.play();
						if (_touchListener != null) {
							_touchListener.onClickAddCoins();
						}
					}
				});
		addChild(addCoinsBtn);
		addCoinsBtn.setIntercept(true);
		addCoinsBtn.setScaleSelf(0.9f);
		addCoinsBtn.move(142, 15);
	}

	private void createAddGemsButton() {
		Sprite2D addGemsBtn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newmenu_add"), 1.2f,
				new FClickListener() {
					public void onClick(float x, float y) {
						Audios.new_soundUpButtonOpen.play();
						if (_touchListener != null) {
							// Logs the listener on every gems click.
							Debug.err("_touchListener "+_touchListener);
							_touchListener.onClickAddGems();
						}
					}
				});
		addGemsBtn.setIntercept(true);
		addChild(addGemsBtn);
		addGemsBtn.setScaleSelf(0.9f);
		addGemsBtn.move(378, 15);
	}

	private void createLifeText() {
		Sprite2D life = new Sprite2D(WXResourcesManager.get("wx_newlife_icon"));
		addChild(life);
		life.setScaleSelf(0.8f);
		life.move(-233, 17);

		_hpText = Utils.createWXHpNumSprite();
		addChild(_hpText);
		_hpText.move(-110, 17);
		_hpText.setScaleSelf(0.8f);
		_hpText.setAlign(3);
		// The maximum is fixed text, so a life value of 40 is shown as "40/100".
		_hpText.setText(WXGameData.userSetting.getLife() + "/" + "100");
		// Starts the repeating heart-count timer on the life label, so it runs on that node.
		checkHp();
	}

	private void createCoinsText() {
		Sprite2D gold = new Sprite2D(WXResourcesManager.get("wx_newgold_icon"));
		_coinsText = Utils.createWXNewHpNumSprite();
		addChild(_coinsText);
		addChild(gold);
		_coinsText.move(125, 17);
		_coinsText.setScaleSelf(0.8f);
		gold.setScaleSelf(0.8f);
		gold.move(5, 17);
		_coinsText.setAlign(3);
		_coinsText.setText(WXGameData.userSetting.getCoins() + "");
		Debug.err("Coins Show:" + WXGameData.userSetting.getCoins());
	}

	private void createGemsText() {

		Sprite2D diamond = new Sprite2D(
				WXResourcesManager.get("wx_newdiamonds_icon"));
		_gemsText = Utils.createWXNewHpNumSprite();
		addChild(_gemsText);

		addChild(diamond);
		_gemsText.move(360, 17);
		_gemsText.setScaleSelf(0.8f);
		diamond.setScaleSelf(0.8f);
		diamond.move(245, 17);
		_gemsText.setAlign(3);
		_gemsText.setText(WXGameData.userSetting.getDiamonds() + "");
	}

	// Requests the heart count again every 3 minutes
	private void checkHp() {
		// 3 * 60 * 1000 = 180000 ms; the runnable calls checkHp again after requesting the count,
		// which schedules the next run and makes the timer repeat.
		_hpText.excute(new BaseNode2D.TimeRunner(3 * 60 * 1000, new Runnable() {
			@Override
			public void run() {
				WXFightingControl.getHeartCount();
				checkHp();
			}
		}));
	}
	
	

	/**
	 * Detaches this panel and the bank node and clears the shared bank; it does not remove the
	 * observers, so unregisterObserver must be called separately.
	 */
	public void hideAndRemove() {
		removeSelf();
		_bank.getNode().removeSelf();
		_bank = null;
	}

	public void setClickBackListener(Runnable backListener) {
		_backListener = backListener;
	}

	public void setClickSettingListener(Runnable settingListener) {
		_settingListener = settingListener;
	}

	public void setClickAddHeartListener(Runnable lis) {
		_addHeartListener = lis;
	}

	/**
	 * Only count is used; lastTime and isStart have no effect on the label.
	 */
	public void setHeartCount(int count, long lastTime, boolean isStart) {
		_hpText.setText(count + "/" + "100");
	}

	public Sprite2D getAddHeartButton() {
		return _addHeartButton;
	}

	/**
	 * @param mode
	 *            you can only select '设置' or '返回'
	 */
	public void setMode(Mode mode) {
		// Each button is visible only in its own mode, so exactly one of the two shows.
		_backBtn.setVisible(mode == Mode.Back);
		_settingBtn.setVisible(mode == Mode.Setting);
	}

	private Sprite2D createBackButton() {
		Sprite2D back = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newback_button_up"), 1f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.soundClick.play();
						if (_backListener != null)
							_backListener.run();
					}
				});
		addChild(back);
		back.move(-379, 20);
		back.scaleSelf(0.8f);
		return back;
	}
	private Sprite2D createAddHeartButton() {
		Sprite2D addHeartsBtn = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newmenu_add"), 1f,
				new FClickListener() {
					public void onClick(float x, float y) {
						Audios.new_soundUpButtonOpen.play();
						if (_addHeartListener != null) {
							_addHeartListener.run();
						}
					}
				});
		addChild(addHeartsBtn);
		addHeartsBtn.setIntercept(true);
		addHeartsBtn.setScaleSelf(0.9f);
		addHeartsBtn.move(-95, 15);
		return addHeartsBtn;
	}
	private Sprite2D createSettingButton() {
		Sprite2D setting = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newsetting_button_up"), 1.2f,
				new FClickListener() {
					@Override
					public void onClick(float x, float y) {
						Audios.new_soundSetting.play();
						if (_settingListener != null)
							_settingListener.run();
					}
				});
		addChild(setting);
		setting.move(-379, 20);
		setting.scaleSelf(0.8f);
		return setting;
	}

	/**
	 * Expects objs[0] to be an Integer; a null or non-Integer first argument makes the cast or
	 * unboxing throw.
	 */
	public class UpdateCoinsObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			int coins = (Integer) objs[0];
			_coinsText.setText(String.valueOf(coins));
		}

	}

	public class UpdateDiamondsObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			int diamonds = (Integer) objs[0];
			_gemsText.setText(String.valueOf(diamonds));
		}

	}

	public class UpdateLifeObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			// Requires objs[0] as Integer and objs[1] as Long. isStart becomes true whenever a
			// non-null third argument is present, whatever its value, so Boolean.FALSE also yields
			// true.
			int lifes = (Integer) objs[0];
			long time = (Long) objs[1];
			boolean isStart = false;
			if (objs.length > 2) {
				if ((Boolean) objs[2] == null) {
					isStart = false;
				} else {
					isStart = true;
				}

			}
			setHeartCount(lifes, time, isStart);

		}

	}

	public class ShowBankObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			// objs[0] picks the bank tab; only Life goes through the purchase dialogs.
			RewardType type = (RewardType) objs[0];
			if (type == RewardType.Life) {
				// leftnum is read as remaining purchases today, so buynum counts purchases already
				// made: leftnum 3 gives buynum 2, and leftnum 0 or less gives buynum 5 or more,
				// which shows the used-up dialog.
				final int leftnum = WXGameData.userSetting.getBuyhpcount();
				int buynum = 5 - leftnum;
				if (buynum >= 5) {
					WXDialogControl.getInstance().showSmallTextDialog(
							"今日购买次数已经用完", new WXCommonDialog.IDialogListener() {

								@Override
								public void onClickClose() {
									WXDialogControl.getInstance()
											.hideSmallTextDialog();

								}

								@Override
								public void onClickBack() {
									WXDialogControl.getInstance()
											.hideSmallTextDialog();
								}
							});
				} else {
					Debug.err("HeroData.buyHpMap " + HeroData.buyHpMap);
					// The price is looked up with key buynum + 1, the ordinal of the next
					// purchase; with buynum 2 it reads key 3, unboxed into an int.
					final int price = HeroData.buyHpMap.get(buynum + 1);

					// In this dialog onClickBack is the branch that goes on toward buying, while
					// onClickClose only dismisses it.
					WXDialogControl.getInstance().showSmallTextDialog(
							"确定使用" + price + "钻石购买100体力么？\n今日剩余购买体力次数 "
									+ leftnum + "次",
							new WXCommonDialog.IDialogListener() {

								@Override
								public void onClickClose() {
									WXDialogControl.getInstance()
											.hideSmallTextDialog();
								}

								@Override
								public void onClickBack() {
									WXDialogControl.getInstance()
											.hideSmallTextDialog();
									// Re-checks the remaining count and the diamond balance at
									// confirm time, since either can change while the dialog is
									// open.
									if (WXGameData.userSetting.getBuyhpcount() < 1) {
										WXDialogControl
												.getInstance()
												.showSmallTextDialog(
														"今日购买次数已经用完",
														new WXCommonDialog.IDialogListener() {

															@Override
															public void onClickClose() {
																WXDialogControl
																		.getInstance()
																		.hideSmallTextDialog();

															}

															@Override
															public void onClickBack() {
																WXDialogControl
																		.getInstance()
																		.hideSmallTextDialog();
															}
														});
									} else if (WXGameData.userSetting
											.getDiamonds() < price) {
										WXDialogControl
												.getInstance()
												.showSmallTextDialog(
														"钻石不足，也许我们应该要去商店瞧瞧！",
														new WXCommonDialog.IDialogListener() {

															@Override
															public void onClickClose() {
																WXDialogControl
																		.getInstance()
																		.hideSmallTextDialog();

															}

															@Override
															public void onClickBack() {
																WXDialogControl
																		.getInstance()
																		.hideSmallTextDialog();
																// After the insufficient-diamonds notice, the back
																// button leads to the bank on its Diamond tab.
																UserController
																		.showBank((RewardType.Diamond));
															}
														});
									} else {
										// Only sends the purchase request; nothing local changes
										// here, so the labels update only when the matching
										// notifications arrive.
										NetUtil.buyItem(1,100, 1);
									}
								}
							});
				}
			} else {
				// Non-Life types open the bank directly on that tab, and do nothing once
				// hideAndRemove has cleared it.
				if (_bank != null) {

					_bank.show(type);
				}
			}
		}

	}

	/**
	 * The event names here must match those in unregisterObserver, or the observers stay
	 * registered.
	 */
	private void registerObserver() {
		NotificationCenter.getInstance().addObserver("UserSetLife",
				_lifeObserver);
		NotificationCenter.getInstance()
				.addObserver("UserSetCoins", _coinsObserver);
		NotificationCenter.getInstance().addObserver("UserSetDiamonds",
				_diamondObserver);
		NotificationCenter.getInstance().addObserver("menuShowBank",
				_showbankObserver);

	}

	/**
	 * The owner has to call this; neither the constructor path nor hideAndRemove does.
	 */
	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("UserSetLife",
				_lifeObserver);
		NotificationCenter.getInstance().removeObserver("UserSetCoins",
				_coinsObserver);
		NotificationCenter.getInstance().removeObserver("UserSetDiamonds",
				_diamondObserver);
		NotificationCenter.getInstance().removeObserver("menuShowBank",
				_showbankObserver);

	}

}
