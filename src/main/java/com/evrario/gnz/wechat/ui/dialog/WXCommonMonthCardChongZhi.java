/*
 * Shows a month-card offer dialog with the same layout and flow as the first-charge dialog: a
 * mask, a frame, an offer picture, a close button and a charge button, all children of this
 * sprite. The charge button starts a WXPay payment with 2 as its first argument. On success it
 * calls WXQQPayControl.QQPay(250, 0) and shows a month-card success text dialog, and on failure a
 * failure text dialog. show only positions, reveals and animates the dialog, so the caller must
 * attach it to the scene. hide, the close button and the back key remove it together with its
 * mask.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXQQPayControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wxapi.WXPay;

public class WXCommonMonthCardChongZhi extends Sprite2D {
	protected Sprite2D _bg;
	private BlackMask _bottomMask;
	protected Sprite2D _close;
	protected Sprite2D _bgSprite;
	protected Sprite2D _chongzhi;

	public WXCommonMonthCardChongZhi() {

		setTouchable(true);

		createBottomMask();

		createBackground();

		createCloseButton();

		createChongZhiButton();

		// 先隐藏
		this.setVisible(false);

		this.registeKeybackListener(new FkeybackListener() {
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});
	}

	private void createChongZhiButton() {
		FClickListener inputClick = new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				if(Audios.soundClose!=null){
					Audios.soundClose.play();
				}
				// Neither payment callback hides this dialog, so it stays open after either
				// outcome.
				WXPay.payDuanDai(2, new Runnable() {
					public void run() {
						//增加商品并上报数据
						WXQQPayControl.QQPay(250, 0);
                         WXDialogControl.getInstance().showSmallTextDialog("月卡充值成功");
					}
				}, new Runnable() {
					public void run() {
						WXDialogControl.getInstance().showSmallTextDialog("支付失败");
					}
				});
			}
		};

		this._chongzhi = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_commo_ad_chongzhi"),1.0f,inputClick);
		addChild(_chongzhi);
		_chongzhi.move(0, -160);
	}

	public void hide() {
		// Removes the dialog first; the mask, as its child, is then hidden and detached as well.
		this.removeSelf();// 内部控件也从渲染队列中删除
		this.setVisible(false);

		_bottomMask.setVisible(false);
		_bottomMask.removeSelf();

	}

	public void show() {

		this.moveTo(427, 240);

		this.setVisible(true);
		_bottomMask.setVisible(true);
		_bottomMask.prepare();// 将底层遮罩层渲染到渲染队列中
		_close.setVisible(true);

		// 显示动态出现的效果
		int[] duration = {110, 65, 70, 80, 90};
		// Five durations pair with six scale values, taking the dialog from 0.7 through an
		// overshoot of 1.05 to 1.0.
		float[] scale = {0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f};

		// 执行动画 此处this表示给谁加特效
		Animation.getInstance().executeScaleByDuration(this, duration, scale);
	}

	// 将蒙版层 添加进渲染队列
	private void createBottomMask() {
		_bottomMask = new BlackMask();
		addChild(_bottomMask);
		_bottomMask.setVisible(false);
		// The mask starts hidden and is revealed only by show.
		_bottomMask.setIntercept(true);
	}

	// 将背景添加到渲染队列
	protected void createBackground() {
		_bg = new Sprite2D(WXResourcesManager
				.get("wx_newcommon_bg_notitle"));
		this.addChild(_bg);
		this._bgSprite = new Sprite2D(WXResourcesManager
				.get("wx_monthcard_charge"));
		this.addChild(_bgSprite);
		// The month-card picture is drawn over the frame at 0.8 scale.
		this._bgSprite.setScaleSelf(0.8f);
	}

	public void hideCloseButton() {
		_close.setVisible(false);
	}

	protected Sprite2D createCloseButton() {
		_close = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_newcommon_close"),1.1f, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if(Audios.soundClose!=null){
					Audios.soundClose.play();
				}
				hide();
			}
		});
		addChild(_close);
		// Top-right corner of the frame, at 281, 149 from the dialog centre.
		_close.move(281, 149);
		return _close;
	}
}
