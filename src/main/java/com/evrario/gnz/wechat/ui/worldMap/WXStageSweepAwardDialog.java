/*
 * Shows a modal panel with the results of sweeping a stage: a half-transparent 854x480 mask
 * holding a background, a close button and a scrolling WXList. show stores the totals and the list
 * of per-sweep infos, clears the list, and starts a timer chain that reschedules itself. Each tick
 * adds one WXStageSweepAwardItem; after the last sweep it adds one cumulative item, and one tick
 * later it makes the list touchable and stops. The close button and the back key both hide the
 * dialog through WXWorldController and then run the stored listener. hide restores the
 * Scene2D.interceptTouch value that show saved.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;

import java.util.List;

public class WXStageSweepAwardDialog {
	private BaseNode2D _mask;
	private Runnable _listener;
	private Sprite2D _bg, _backButton;
	private boolean _touchStatus;

	private WXList _awardList;
	private int _awardDiamond, _awardGold, _awardExp;
	private List<WXStageSweepAwardInfo> _awardInfoList;
	private int _moveDis;
	private int _viewListHeight;

	public WXStageSweepAwardDialog() {
		createMask();
		initialDialog();
		createAwardList();
	}

	///////////////////////////////////////////////////////////////////////////
	/////////////////// build ui///////////////////////
	//////////////////////////////////////////////////////////////////////////
	private void createMask() {
		GLRectangle mask = new GLRectangle(854, 480);
		mask.setRGBA(0, 0, 0, 0.5f);
		_mask = mask;
		// Intercepting touches keeps taps on the dim area from reaching the nodes beneath it.
		_mask.setIntercept(true);
	}

	private BaseNode2D getNode() {
		return _mask;
	}

	// 建立主菜单
	private void initialDialog() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg_notitle"));
		getNode().addChild(_bg);
		_bg.setTouchable(true);
		_bg.move(0, 0);
		_bg.scaleSelf(0.8f);

		_backButton = UIUtil.createScaleButton(
				WXResourcesManager.get("wx_newcommon_close"), 1,
				new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						Audios.soundClose.play();
						WXWorldController.hidetageSweepAwardDialog();
						if (_listener != null) {
							_listener.run();
						}
					}
				});
		_bg.addChild(_backButton);
		_backButton.move(225, 119);
		_backButton.scaleSelf(0.8f);
	}

	private void createAwardList() {
		_awardList = new WXList();
		_awardList.setSize(380, 200);
		_awardList.setMoveOneItem(true);
		_awardList.setOrientation(true);
		getNode().addChild(_awardList);
		_awardList.move(0, 7);
	}

	///////////////////////////////////////////////////////////////////////////
	/////////////////// logic///////////////////////
	//////////////////////////////////////////////////////////////////////////
	private void checkAwardListAnimation() {//// 检测战含列表动画
		// The first row is added with no delay. Each later row waits a gap of 600 before it
		// appears.
		int gap = 600;
		if (_awardList.size() == 0) {
			gap = 0;
		}
		getNode().excute(new BaseNode2D.TimeRunner(gap, new Runnable() {

			@Override
			public void run() {
				// 如果item数量不大于战含info
				if (_awardList.size() <= _awardInfoList.size()) {
					if (_awardList.size() < _awardInfoList.size()) {
						int idx = _awardList.size();
						WXStageSweepAwardItem item = new WXStageSweepAwardItem(
								_awardInfoList.get(idx));
						_awardList.addChild(item);
						// Rows stack downward. Each new row goes at 30 minus the height already
						// added, plus the scroll applied so far. For example, after a first row of
						// height 180, the second row lands at -150 + _moveDis.
						item.move(0, 30 - _viewListHeight + _moveDis);
						_viewListHeight += item.height();
					} else if (_awardList.size() == _awardInfoList.size()) {
						// Collects up to 100 positive item ids from all sweeps, in order.
						int[] itemList = new int[100];
						int itemCount = 0;
						for (int i = 0; i < _awardInfoList.size()
								&& itemCount < 100; i++) {
							int[] items = _awardInfoList.get(i).itemList;
							for (int j = 0; j < items.length; j++) {
								if (items[j] > 0 && itemCount < 100) {
									itemList[itemCount] = items[j];
									itemCount++;
								}
							}
						}

						// Merges the ids into at most 10 distinct ids with counts. Each id taken
						// is zeroed so it is not counted twice. For example, [5, 7, 5] becomes
						// itemList10 [5, 7] and itemNum [2, 1]. Any distinct id after the tenth is
						// dropped.
						int[] itemNum = new int[10];
						int[] itemList10 = new int[10];
						int flag = 0;
						for (int i = 0; i < itemCount; i++) {
							if (itemList[i] != 0 && flag < 10) {
								itemList10[flag] = itemList[i];
								itemNum[flag] += 1;
								itemList[i] = 0;
								for (int j = i + 1; j < itemCount; j++) {
									if (itemList[j] != 0
											&& itemList[j] == itemList10[flag]) {
										itemNum[flag] += 1;
										itemList[j] = 0;
									}
								}
								flag++;
								Debug.err("flag " + flag);
							}
						}

						// hp is 0 and itemIdx is 0 here. itemIdx 0 is what makes
						// WXStageSweepAwardItem draw this row as the cumulative award.
						WXStageSweepAwardInfo allAward = new WXStageSweepAwardInfo(
								_awardDiamond, _awardGold, 0, _awardExp,
								itemList10, 0, itemNum);
						WXStageSweepAwardItem item = new WXStageSweepAwardItem(
								allAward);
						_awardList.addChild(item);
						item.move(0, 30 - _viewListHeight + _moveDis);
						_viewListHeight += item.height();
					}
					_awardList.setMask(true);

					checkAwardListAnimation();

					// If the newest row reaches below the list's bottom, all rows slide up by the
					// overflow over 0.3. The distance is added to _moveDis so the next row is
					// placed in the scrolled frame.
					if (_awardList.getItemBottom() < _awardList.bottom()) {
						float dis = Math.abs(_awardList.bottom()
								- _awardList.getItemBottom());
						_awardList.moveAllChildrenDuration(dis, 0.3f);
						_moveDis += dis;
					}
				} else {
					_awardList.setTouchable(true);
				}
			}
		}));
	}

	///////////////////////////////////////////////////////////////////////////
	/////////////////// operator///////////////////////
	//////////////////////////////////////////////////////////////////////////
	public void show(int sweepCount, int awardDiamond, int awardGold,
			int awardExp, List<WXStageSweepAwardInfo> awards, Runnable listener) {//// 显示战含对话框
		Audios.soundWindowOpen.play();
		// The global interceptTouch flag is saved and cleared while the dialog is open; hide puts
		// it back.
		_touchStatus = Scene2D.interceptTouch;
		if (_touchStatus) {
			Scene2D.interceptTouch = false;
		}

		App.getUINode().addChild(getNode());

		getNode().setVisible(true);
		getNode().moveTo(854 / 2, 480 / 2);

		_awardDiamond = awardDiamond;
		_awardGold = awardGold;
		_awardExp = awardExp;
		_awardInfoList = awards;

		// Clearing the old rows and animations lets a second show start from an empty list.
		_awardList.removeAll();
		_awardList.stopAnimation();
		_awardList.stop();

		_moveDis = 0;
		_viewListHeight = 0;

		// 清除现有动作队列和时间队列
		getNode().stopAnimation();
		// Dropping pending runners stops an earlier chain from adding rows to the new list.
		getNode().cleanRunnerList();

		getNode().registeKeybackListener(new FkeybackListener() {

			@Override
			public boolean onKeyBack() {
				WXWorldController.hidetageSweepAwardDialog();
				if (_listener != null) {
					_listener.run();
				}
				return true;
			}
		});

		// 利用时间队列补充动画的不足
		_awardList.setTouchable(false);
		checkAwardListAnimation();

		// _listener is read only by the close and back handlers.
		_listener = listener;
	}

	public void hide() {//// 隐藏战含对话框
		Scene2D.interceptTouch = _touchStatus;
		getNode().setVisible(false);
		getNode().removeSelf();
	}
}
