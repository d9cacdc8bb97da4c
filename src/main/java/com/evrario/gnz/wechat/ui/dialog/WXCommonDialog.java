/*
 * Wraps a generic dialog around a GameNode2D root rather than being a node itself. A background, a
 * confirm button and a close button hang off the root, while the dimming mask stays a separate
 * node. show attaches the mask and then the root to App.getUINode, so the mask sits under the
 * content, and it plays a pop-in scale. hide waits out any running animation before removing both.
 * The buttons only report to the IDialogListener set with setListener, so closing is left to
 * whatever handles onClickBack and onClickClose.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXCommonDialog {
	private BlackMask _bottomMask;
	//内部元素的根节点
	private GameNode2D _pNode;
	
	protected Sprite2D _bg;
	protected Sprite2D _back;
	protected Sprite2D _close;

	public WXCommonDialog(){
		
		createBottomMask();//初始化底层蒙版层
		
		// Must exist before createBackground and the button builders run, because each of them
		// adds its sprite to this root.
		_pNode=new GameNode2D(); //给内部元素的根节点
				
		_bg= createBackground();
		
		createBackButton();
		
		createCloseButton();

		getNode().registeKeybackListener(new FkeybackListener() {
			public boolean onKeyBack() {
				// The back key is ignored while the show animation still runs; otherwise it hides
				// the dialog.
				if(getNode().getAnimation()==null) {
				hide();
				}
				return true;
			}
		});
	}
	
	public void hide(){
		// While an animation runs, hide reschedules itself on the root after 250 and checks again,
		// repeating until the animation has ended.
		if (getNode().getAnimation() != null) {
			//动画未结束时延迟关闭
			getNode().excute(new BaseNode2D.TimeRunner(250, new Runnable() {
	
				@Override
				public void run() {
					hide();
				}
			}));
		} else {
			
	
		getNode().removeSelf();//内部元素也从渲染队列中删除
		getNode().setVisible(false);
		
		_bottomMask.setVisible(false);
		_bottomMask.removeSelf();//同样将蒙版从渲染队列里删除
		}
	}
	
	public void show(){
		
		// The mask is added first so it lies beneath the dialog root in the UI node.
		App.getUINode().addChild(_bottomMask);
		App.getUINode().addChild(getNode());
		getNode().setVisible(true);
		_bottomMask.setVisible(true);
		_bottomMask.prepare(); //蒙版重新设置渲染队列
		_close.setVisible(true);
		getNode().moveTo(427, 240);
		//显示动态出现的效果
		int[] duration = {110, 65, 70, 80, 90};
		float[] scale = {0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f};
	    _bg.setScaleSelf(0.85f);
	    Debug.err("dlg show:"+getNode().getScaleX()+" animation:"+(getNode().getAnimation()!=null));
	    // Scale is reset to 1.0 before the check. The animation starts only when none is running,
	    // and its end handler sets the scale back to 1.0.
	    getNode().scale(1.0f);
	    if(getNode().getAnimation() == null) {
	    	
		//给根节点执行缩放动画
	    Animation.getInstance().executeScaleByDuration(getNode(), duration, scale);
	    getNode().whenAnimationEnd(new com.solbelor.glengine3d.engine.animition.AnimationEndListener() {
			
			@Override
			public void onAnimationEnd() {
				getNode().scale(1.0f);
				
			}
		});
	    }
	}
	
	public BaseNode2D getNode()
	{
		return _pNode;
	}
	
	/**
	 * Detaches the root and the mask at once, without hiding them or waiting for an animation.
	 */
	public void removeSelfAll(){
		getNode().removeSelf();
		_bottomMask.removeSelf();//同样将蒙版从渲染队列里删除
	}
	
	protected IDialogListener _listener;
	

	
	public void setListener(IDialogListener _listener) {
		this._listener = _listener;
	}
	
	//创建蒙版层
	private void createBottomMask() {
		// Not added to the root; show adds it to the UI node on its own.
		_bottomMask = new BlackMask();
		
		_bottomMask.setVisible(false);
		_bottomMask.setIntercept(true);
	}
	
	//将背景添加到渲染队列
	protected Sprite2D createBackground() {
		Sprite2D bg = new Sprite2D(WXResourcesManager
				.get("wx_newcommon_bg1"));
		getNode().addChild(bg);
		return bg;
	}
	
	//显示向前功能的键 并设定点击事件
	protected Sprite2D createBackButton() {
		_back = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_common_dialog_comfirm"),1.1f,new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if(Audios.new_soundUpButtonClose!=null)
					Audios.new_soundUpButtonClose.play();
				if (_listener != null) {
					// Only notifies the listener; the dialog is not hidden here.
					_listener.onClickBack();
				}
			}
		});
		getNode().addChild(_back);
		_back.move(0, -168f);
		return _back;
	}
	
	public interface IDialogListener {
		public void onClickBack();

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
				if (_listener != null) {
					// Only notifies the listener; the dialog is not hidden here.
					_listener
							.onClickClose();
				}
			}
		});
		getNode().addChild(_close);
		_close.scaleSelf(0.8f);
		_close.move(263, 166);
		return _close;
	}
	
	public void hideConfirmButton(){
		_back.setVisible(false);
	}
}
