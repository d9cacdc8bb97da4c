/*
 * Shows a notice dialog made of a dimming mask, a frame, a scrolling list with one image button
 * per notice from WXActivityManager, and a close button. The constructor builds everything hidden.
 * show positions the dialog, reveals it with the mask and plays a pop-in scale; hide, the close
 * button and the back key remove both. show does not attach the dialog to a parent, so the caller
 * must add it to the scene first and again after each hide. Clicking a notice either asks the
 * activity controller, through NotificationCenter, to open an activity view, or opens a rich text
 * dialog with the notice text.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.activity.WXActiveNoticeItem;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.tencent.tmgp.bjsj2.GameActivity;

import java.util.HashMap;
import java.util.Iterator;

//公告对话框
public class WXCommonAdDialog  extends Sprite2D  {
	protected Sprite2D _bg;

	private BlackMask _bottomMask;
	protected Sprite2D _close;
	private WXList _wxlist; //内部滑动列表
	public WXCommonAdDialog(){
		
		setTouchable(true);
		
		// The mask is added first so it is the lowest child, under the background, list and
		// buttons.
		createBottomMask();
		
		createBackground();
		
		createList();
		initInfo();
		
		createCloseButton();
		
		//先隐藏
		this.setVisible(false);

		this.registeKeybackListener(new FkeybackListener() {
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});
	}
	
	/**
	 * Called from the constructor; it must run before initInfo, which adds children to
	 * _wxlist.
	 */
	private void createList() {
		_wxlist = new WXList();
		addChild(_wxlist);
		_wxlist.setSize(630, 250);
		_wxlist.move(0, 0);
		_wxlist.setTouchable(true);
		_wxlist.setFixedMode(false);
		_wxlist.setOrientation(true);
	}

	/**
	 * 初始化滑动列表单元对象
	 */
	private void initInfo() {
		// HashMap values come back in no defined order, so the notices are not listed by their
		// keys.
		HashMap<Integer, WXActiveNoticeItem> map = WXActivityManager.getInstance().getNoticeMap();
		Iterator<WXActiveNoticeItem> iterator = map.values().iterator();
		int i = 0;
		while(iterator.hasNext()) {
			WXActiveNoticeItem item = iterator.next();
			String str = item.getIcon();
			// Declared final so each button's listener keeps its own notice text.
			final String context = item.getContext();
			
            FClickListener inputClick = new FClickListener() {
				@Override
				public void onClick(float x, float y) {
					if(Audios.soundClose!=null){
						Audios.soundClose.play();
					}
					// The keywords pay, active and login open the matching activity view, and any
					// other text is shown as the notice body. A null context would throw on
					// equals.
					if (context.equals("pay")) {
						NotificationCenter.getInstance().notifyEvent(
								WXActiviteController.openActivityView,WXActivityView.ActivityType.PAY);
					} else if(context.equals("active")){
						NotificationCenter.getInstance().notifyEvent(
								WXActiviteController.openActivityView,WXActivityView.ActivityType.ACTIVITE);
					} else if(context.equals("login")){
						NotificationCenter.getInstance().notifyEvent(
								WXActiviteController.openActivityView,WXActivityView.ActivityType.LOGIN);
					} else{
						showNotices(context);
					}
				}
            };
            
            Sprite2D ad = UIUtil.createScaleButton(WXResourcesManager.get(str),1.1f,inputClick);
            _wxlist.addChild(ad);
			ad.setSize(530, 110);
			// Stacks items 110 apart from y 65 downward, so the third notice, i = 2, lands at 65 -
			// 220 = -155.
			ad.move(-5, 65-i*110);
			i=i+1;
		}
	}

	public void hide(){
		
		this.removeSelf();//内部控件也从渲染队列中删除
		this.setVisible(false);
		
		_bottomMask.setVisible(false);
		_bottomMask.removeSelf();

	}
	
	public void show(){

		// Raised here, and nothing in this class clears it.
		WXDialogControl.adDialogFlag  = true;
		this.moveTo(432, 245);
		this.setVisible(true);
		
		_bottomMask.setVisible(true);
		_bottomMask.prepare();//将底层遮罩层渲染到渲染队列中
		
		_close.setVisible(true);
		
        //显示动态出现的效果
		int[] duration = {110, 65, 70, 80, 90};
		// Five durations pair with six scale values. The dialog starts at 0.7, overshoots to 1.05
		// and settles at 1.0, and the durations add up to 415.
		float[] scale = {0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f};
	
		//执行动画 此处this表示给谁加特效
		com.solbelor.glengine3d.engine.animition.Animation.getInstance().executeScaleByDuration(this, duration, scale);
	}
	
	//将蒙版层 添加进渲染队列
	private void createBottomMask() {
		_bottomMask = new BlackMask();
		this.addChild(_bottomMask);
		_bottomMask.setVisible(false);
		// The mask starts hidden; show makes it visible and hide detaches it from this dialog.
		_bottomMask.setIntercept(true);
	}
	
	//将背景添加到渲染队列
	protected void createBackground() {
		_bg = new Sprite2D(WXResourcesManager
				.get("wx_newcommon_bg_notitle"));
		this.addChild(_bg);
	}
	
	public interface IADDialogListener {
		public void onClickClose();
	}
	
	public void hideCloseButton(){
		_close.setVisible(false);
	}

	//将关闭键 添加到渲染队列 并设定点击事件
	protected Sprite2D createCloseButton() {
		_close = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_newcommon_close"),1.1f,new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if(Audios.soundClose!=null){
					Audios.soundClose.play();
				}
				// The web view is made invisible before the dialog is removed.
				GameActivity.INSTANCE.setInVisibleWebview();
				hide();
			}
		});
		addChild(_close);
		_close.move(281, 149);
		return _close;
	}
	
	private void showNotices(String context){
		
		// Both callbacks of the rich text dialog only hide that dialog, so this notice dialog
		// stays open beneath it.
		WXDialogControl.getInstance().showRichTextDialog("活动公告", context, new WXCommonDialog.IDialogListener(){

			@Override
			public void onClickClose() {
				WXDialogControl
				.getInstance()
				.hideRichTextDialog();
			}

			@Override
			public void onClickBack() {
				WXDialogControl
				.getInstance()
				.hideRichTextDialog();
			}});
	}
}
