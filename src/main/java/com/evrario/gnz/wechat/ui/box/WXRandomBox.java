/*
 * Shows a modal panel of three random boxes, each with a single-open button, a ten-open button,
 * diamond prices and its free-open status. Static arrays hold each box's remaining free opens and
 * the absolute millisecond time its next free open unlocks. setBoxStatus fills these arrays, and
 * refresh reads them to switch the single button between its free and paid look. The mask's
 * per-frame update drives a once-a-second countdown redraw. Every open goes through
 * WXRandomBoxController.openRandomBox, whose callback refreshes the panel and shows the award
 * view, and the award view's repeat buttons follow the same path.
 */
package com.evrario.gnz.wechat.ui.box;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.text.RichTextLabel;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.tutorial.WXTutorialController;

import java.util.List;

public class WXRandomBox {
	/**
	 * Indexed by box ID minus one and shared by all instances, so status set before a panel exists
	 * is still seen when it opens.
	 */
	protected static int[] _boxRemainCount = new int[3];
	/**
	 * Absolute System.currentTimeMillis() time at which the box's next free open unlocks, not a
	 * remaining duration.
	 */
	protected static long[] _freeBoxTime = new long[3];
	private Sprite2D _bg;
	private RichTextLabel[] _boxTips = new RichTextLabel[3];
	private RichTextLabel[] _boxCountTexts = new RichTextLabel[3];
	/**
	 * Box i uses slot i*2 for its single-open button and slot i*2+1 for its ten-open button; the
	 * diamond icon and label arrays use the same layout.
	 */
	private Sprite2D[] _buyButtons = new Sprite2D[6];
	//钻石图标
	private Sprite2D[] _priceDiamondIcon = new Sprite2D[6];
	//钻石标签
	private NativeTextSprite[]    _priceDiamondLabel = new NativeTextSprite[6];
	private NativeTextSprite[]    _priceFreeLabel    = new NativeTextSprite[3];
	
	/**
	 * Throttles checkUpdate so the countdown text is redrawn at most once per second instead of
	 * every frame.
	 */
	private long                  _lastRefreshTime = System.currentTimeMillis();
	private BlackMask		 	  _mask;
	private WXRandomBoxAward      _awardView;
	private boolean               _touchStatus;
	
	
	/**
	 * boxID runs from 1 to 3 and nextFreeTime is in seconds from now; for example, 90 sets the
	 * unlock time to now plus 90000 ms, and 0 makes the box free at once.
	 */
	public static void setBoxStatus(int boxID, int remainCount, int nextFreeTime){
		_boxRemainCount[boxID - 1] = remainCount;
		_freeBoxTime[boxID - 1]    = System.currentTimeMillis() + nextFreeTime * 1000;
	}
	
	/**
	 * A box counts only when it has free opens left and its unlock time has passed, so the result
	 * is 0 to 3.
	 */
	public static int getFreeBoxCount(){
		int count = 0;
		long currTime = System.currentTimeMillis();
		for(int i = 0; i < 3; i++){
			if(_boxRemainCount[i] > 0 && _freeBoxTime[i] <= currTime){
				count ++;
			}
		}
		return count;
	}
	
	/**
	 * The background must exist before createBoxs, because every box element is added as a child
	 * of _bg; the award view starts hidden until an open succeeds.
	 */
	public WXRandomBox(){
		_mask = createMask();
		createBackground();
		createBoxs();
		
		_awardView = new WXRandomBoxAward();
		_awardView.hide();
		
		setAwardViewButtonListener();
	}
	
	public void show(){
		_touchStatus = Scene2D.interceptTouch;
		App.getUINode().addChild(getNode());
		getNode().moveTo(427, 240);
		// refresh runs before the nodes become visible, so the first frame already shows current
		// countdowns and prices.
		_mask.prepare();
		
		App.getUINode().addChild(_bg);
		_bg.moveTo(427, 240);
		refresh();
		_bg.setVisible(true);
		getNode().setVisible(true);
		
		// Five durations step the background's vertical scale through six values, 0.7 to an
		// overshoot of 1.05 and settling at 1, over 415 ms in total.
		int[] duration = new int[]{110, 65, 70, 80, 90};
		float[] scaleY = new float[]{0.7f, 1.05f, 0.98f, 1f, 0.99f, 1f};
		Animation.getInstance().executeScaleByDuration(_bg, duration, scaleY);
	}
	
	public void hide(){
		_awardView.hide();
		// The tutorial check runs only when the panel was actually visible, so a second hide call
		// does not repeat it.
		if(getNode().isVisible()){
			WXTutorialController.checkShowTutorial(801, null);
		}
		getNode().setVisible(false);
		getNode().removeSelf();
		
		_bg.setVisible(false);
		_bg.removeSelf();
	}
		
	public BaseNode2D getNode(){
		return _mask;
	}
	
	/**
	 * With an unlock time T, the panel redraws each second until T+1000; the extra second lets the
	 * redraw after the countdown ends switch the button to its free look. After that, nothing more
	 * is redrawn.
	 */
	private void checkUpdate(){
		long currTime = System.currentTimeMillis();
		if(currTime - _lastRefreshTime >= 1000){
			if(currTime < _freeBoxTime[0] + 1000 || currTime < _freeBoxTime[1] + 1000 || currTime < _freeBoxTime[2] + 1000){
				_lastRefreshTime = currTime;
				refresh();
			}
		}
	}
	
	/**
	 * The back key closes the panel and returns true to report the key as handled, and the mask's
	 * update handler is the only caller of checkUpdate.
	 */
	private BlackMask createMask(){
		BlackMask mask = new BlackMask();
		mask.registeDownListener(new FDownListener() {
			@Override
			public void onDown(float x, float y) {
			}
		});
		mask.setIntercept(true);
		mask.setRGBA(0f, 0f, 0f, 0.2f);
		mask.registeKeybackListener(new FkeybackListener() {
			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});
		
		mask.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				checkUpdate();
			}
		});
		return mask;
	}
	
	private void createBackground(){
		_bg = new Sprite2D(WXResourcesManager.get("wx_box_bg"));
		_bg.setTouchable(true);

		//close button.
		Sprite2D close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.new_soundLeftButtonClose.play();
				hide();
			}
		});
		_bg.addChild(close);
		// Offsets are relative to the background, placing the close button at its upper right and
		// the title above centre.
		close.move(330, 156);

		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_box_title"));
		_bg.addChild(title);
		title.move(0f, 154f);
	}
	
	private void createBoxs(){
		String[] boxNames = {"wx_box_box1", "wx_box_box2", "wx_box_box3"};
		for(int i = 0; i < 3; i ++){
			final Sprite2D boxSpr = new Sprite2D(WXResourcesManager.get(boxNames[i]));
			_bg.addChild(boxSpr);
			// Gives x offsets of -240, 0 and 240 for boxes 1 to 3.
			boxSpr.move(i * 240 - 240, 35);
			
			//信息提示框
			_boxTips[i] = new RichTextLabel(WXFontCache.getInstance().getFont("TestFont"));
			_bg.addChild(_boxTips[i]);
			_boxTips[i].setSize(200, 40);
			_boxTips[i].scrollEnable(false);
			_boxTips[i].move(i * 235 - 220, -30);
			if (i == 1) {
				_boxTips[i].setText("可能获得[color=ECF586]2~4[color=FFFFFF]星材料");
			} else if (i == 2) {
				_boxTips[i].setText("可能获得[color=ECF586]3~5[color=FFFFFF]星材料");
			} else {
				_boxTips[i].setText("可能获得[color=ECF586]1~3[color=FFFFFF]星材料");
			}
			
			//剩余免费次数提示
			_boxCountTexts[i] = new RichTextLabel(WXFontCache.getInstance().getFont("TestFont"));
			_bg.addChild(_boxCountTexts[i]);
			_boxCountTexts[i].setSize(200, 40);
			_boxCountTexts[i].scrollEnable(false);
			_boxCountTexts[i].move(i * 235 - 216, -50);
			// Placeholder text only; refresh replaces it with real status before the panel is
			// shown.
			_boxCountTexts[i].setText("今日剩余免费次数[color=ECF586]1/5[color=FFFFFF]");
			
			//按钮
			final int boxID = i + 1;
			_buyButtons[i * 2] = UIUtil.createScaleButton(WXResourcesManager.get("wx_new_box_buy_free"), 1.1f, new FClickListener() {
				@Override
				public void onClick(float x, float y) {
					Audios.soundClose.play();
					int count = 0;
					// The count sent is 0 for a free open and 1 for a paid single open when no
					// free opens remain or the unlock time has not yet arrived.
					if(_boxRemainCount[boxID - 1] <= 0 || _freeBoxTime[boxID - 1] > System.currentTimeMillis()){
						count = 1;
					}
					// The result comes back through the listener, which refreshes first so the
					// used free open or new countdown is visible behind the award view.
					WXRandomBoxController.openRandomBox(boxID, count, new IOpenRandomBoxListener() {
						@Override
						public void onBoxOpen(List<Integer> awardItems) {
							refresh();
							_awardView.show(awardItems, boxID);
						}
					});
				}
			});
			_bg.addChild(_buyButtons[i * 2]);
			_buyButtons[i * 2].setScaleSelf(0.8f);
			_buyButtons[i * 2].move(i * 231 - 229, -100);
			
			//10连抽
			_buyButtons[i * 2 + 1] = UIUtil.createScaleButton(WXResourcesManager.get(i == 2 ? "wx_new_buy10_red" : "wx_new_box_buy10"), 1.1f, new FClickListener() {
				@Override
				public void onClick(float x, float y) {
					Audios.soundClose.play();
					WXRandomBoxController.openRandomBox(boxID, 10, new IOpenRandomBoxListener() {
						@Override
						public void onBoxOpen(List<Integer> awardItems) {
							refresh();
							_awardView.show(awardItems, boxID);
						}
					});
				}
			});
			_bg.addChild(_buyButtons[i * 2 + 1]);
			_buyButtons[i * 2 + 1].setScaleSelf(0.8f);
			_buyButtons[i * 2 + 1].move(i * 231 - 229, -149);
			
			//钻石图标
			_priceDiamondIcon[i * 2] = new Sprite2D(WXResourcesManager.get("wx_diamond_0"));
			_bg.addChild(_priceDiamondIcon[i * 2]);
			_priceDiamondIcon[i * 2].setScaleSelf(0.7f);
			_priceDiamondIcon[i * 2].move(i * 231 - 305, -100);
			
			_priceDiamondIcon[i * 2 + 1] = new Sprite2D(WXResourcesManager.get("wx_diamond_0"));
			_bg.addChild(_priceDiamondIcon[i * 2 + 1]);
			_priceDiamondIcon[i * 2 + 1].setScaleSelf(0.7f);
			_priceDiamondIcon[i * 2 + 1].move(i * 231 - 305, -149);
			
			//价格标签
			int price;
			// These single-open prices must match those in refresh, which rewrites the label
			// whenever the box is not free.
			if (i == 0) {
				price = 10;
			} else if (i == 1) {
				price = 100;
			} else {
				price = 300;
			}
			_priceDiamondLabel[i * 2] = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
			_bg.addChild(_priceDiamondLabel[i * 2]);
			_priceDiamondLabel[i * 2].move(i * 231 - 277, -115);
			_priceDiamondLabel[i * 2].setText(price + "");
			
			int tenPrice;
			// The ten-open price is nine times the single price: 90, 900 and 2700.
			if (i == 0) {
				tenPrice = 90;
			} else if (i == 1) {
				tenPrice = 900;
			} else {
				tenPrice = 2700;
			}
			_priceDiamondLabel[i * 2 + 1] = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
			_bg.addChild(_priceDiamondLabel[i * 2 + 1]);
			_priceDiamondLabel[i * 2 + 1].move(i * 231 - 277, -164);
			_priceDiamondLabel[i * 2 + 1].setText(tenPrice + "");
			
		}		
	}
	
	/**
	 * The repeat buttons mirror the panel buttons, making the same free-or-paid decision for one
	 * open and always asking for 10 on the ten button.
	 */
	private void setAwardViewButtonListener(){
		_awardView.setButtonListener(new WXRandomBoxAward.IButtonListener() {
			@Override
			public void onClickRepeatOne(int boxID) {
				int count = 0;
				// A final copy of the parameter lets the inner callback use it.
				final int boxIDStatic = boxID;
				if(_boxRemainCount[boxID - 1] <= 0 || _freeBoxTime[boxID - 1] > System.currentTimeMillis()){
					count = 1;
				}
				WXRandomBoxController.openRandomBox(boxID, count, new IOpenRandomBoxListener() {
					@Override
					public void onBoxOpen(List<Integer> awardItems) {
						refresh();
						_awardView.show(awardItems, boxIDStatic);
					}
				});
			}
			
			@Override
			public void onClickRepeatTen(int boxID) {
				final int boxIDStatic = boxID;
				WXRandomBoxController.openRandomBox(boxID, 10, new IOpenRandomBoxListener() {
					@Override
					public void onBoxOpen(List<Integer> awardItems) {
						refresh();
						_awardView.show(awardItems, boxIDStatic);
					}
				});
			}
		});
	}
	
	/**
	 * Each box is in one of three states, checked in this order: counting down to a free open,
	 * free now with opens left, or out of free opens. Only the paid states show the diamond price
	 * beside the single button.
	 */
	protected void refresh(){
		int[] maxCounts = {5, 3, 1};
		int price;
		for(int i = 0; i < 3; i++){
			if (i == 0) {
				price = 10;
			} else if (i == 1) {
				price = 100;
			} else {
				price = 300;
			}
			if(_freeBoxTime[i] > System.currentTimeMillis()){
				// For example, 3725 seconds left displays as 01:02:05; Math.max keeps the text
				// from going negative when the time passes between the check and this read.
				int second = (int)(_freeBoxTime[i] - System.currentTimeMillis()) / 1000;
				second = Math.max(0, second);
				_boxCountTexts[i].setText("[color=ECF586]" + String.format("%02d", second / 3600) + ":" + String.format("%02d", (second % 3600) / 60) + ":" + String.format("%02d", second % 60) + "[color=FFFFFF] 后免费领取");
				_buyButtons[i * 2].setTextureRegion(WXResourcesManager.get("wx_new_box_buy1"));
				_priceDiamondLabel[i * 2].setText(price + "");
				_priceDiamondIcon[i * 2].setVisible(true);
				_priceDiamondLabel[i * 2].setVisible(true);
			}else if(_boxRemainCount[i] > 0){
				// Only box 1 shows a remaining-count text, always over 5; the other boxes clear
				// their status line.
				if (i == 0) {
					_boxCountTexts[i].setText("今日免费宝箱[color=ECF586]" + _boxRemainCount[i] + "/5[color=FFFFFF]");
				} else {
					_boxCountTexts[i].setText("");
				}
				_buyButtons[i * 2].setTextureRegion(WXResourcesManager.get("wx_new_box_buy_free"));
				_priceDiamondIcon[i * 2].setVisible(false);
				_priceDiamondLabel[i * 2].setVisible(false);
			}else{
				
				if (i == 0) {
					_boxCountTexts[i].setText("今日免费次数已用完");
				} else {
					_boxCountTexts[i].setText("");
				}
				
				_buyButtons[i * 2].setTextureRegion(WXResourcesManager.get("wx_new_box_buy1"));
				_priceDiamondLabel[i * 2].setText(price + "");
				_priceDiamondLabel[i * 2].setVisible(true);
				_priceDiamondIcon[i * 2].setVisible(true);
			}
		}
	}
	
	/**
	 * Called by WXRandomBoxController when an open finishes, with the list of awarded items passed
	 * to the award view.
	 */
	public static interface IOpenRandomBoxListener{
		public void onBoxOpen(List<Integer> awardItems);
	}
}
