/*
 * Shows the aid-box reward popup, a horizontally scrolling list of WXAidBoxItemView entries over a
 * dimming overlay that blocks input. Each show() recounts the player's stars, builds or extends
 * the list to cover every unlocked box plus up to four locked ones, refreshes each item's state
 * and line, and scrolls to the first active box. An observer on "EventOpenAidBox" refreshes item
 * states while registerObserver is in effect, and unregisterObserver must remove it again.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSetting;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSettingManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXList;

import java.util.List;

public class WXAidBoxView extends BaseNode2D{

	private Sprite2D _bg;
	private WXList _boxList;
	private GLRectangle _mask;
	private TextSprite _starCount;
	
	private OpenAidBoxObserver _openAidBoxObserver=new OpenAidBoxObserver();
	
	/**
	 * The popup is built hidden and only appears through show().
	 */
	public WXAidBoxView(){
		createBackground();
		createCloseButton();
		createBoxList();
		createStarLabel();
		hide();
	}
	
	public void show(){
		
		// The first call builds the list. Later calls only append boxes that became visible, so
		// existing items keep their state and their flipped lines.
		if(_boxList.size()==0){
			buildBoxItems();
		}else{
			appendBoxItems();
		}
		refreshBoxItemState();
		adjustBoxListScrollPosition();
		
		_starCount.setText(""+WXGameData.userSetting.getAllStar());
		
		this.setVisible(true);
	}
	
	public void hide(){
		this.setVisible(false);
	}
	
	private void createBackground(){
		// The full-screen 854x480 rectangle swallows touches behind the popup, and the back key
		// closes it.
		_mask=new GLRectangle(854,480);
		addChild(_mask);
		_mask.setIntercept(true);
		_mask.setRGBA(0f,0f,0f,0.3f);
		_mask.registeKeybackListener(new FkeybackListener(){
			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});
		
		_bg=new Sprite2D(WXResourcesManager.get("wx_aidbox_bg"));
		_mask.addChild(_bg);
		_bg.move(0,0);
		_bg.setTouchable(true);
		
		Sprite2D title=new Sprite2D(WXResourcesManager.get("wx_aidbox_title"));
		_bg.addChild(title);
		title.move(0,160);
	}
	
	private void createCloseButton(){
		Sprite2D close=UIUtil.createScaleButton(
            WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener() {
                @Override
                public void onClick(float x, float y) {
                    Audios.soundClose.play();
                    hide();
                }
            });
		_bg.addChild(close);
		close.move(344,161);
	}
	
	private void createBoxList(){
		_boxList=new WXList();
		_bg.addChild(_boxList);
		_boxList.setSize(526,265);
		_boxList.move(-2,0);
		_boxList.setOrientation(false);
		_boxList.setMask(true);
	}
	
	private void createStarLabel(){
		Sprite2D label=new Sprite2D(WXResourcesManager.get("wx_aidbox_starlabel"));
		_bg.addChild(label);
		label.move(200,-162);
		
		_starCount=Utils.createWXBlueNumSprite();
		_bg.addChild(_starCount);
		_starCount.move(240,-162);
		
		Sprite2D star=new Sprite2D(WXResourcesManager.get("wx_stagenew_star"));
		_bg.addChild(star);
		star.move(288,-162);
	}
	
	/**
	 * Sums the stars of level indices 0 to 125 and stores the sum as the user's total, so the
	 * other views read it afterwards. Example: with 20 boxes of which 6 are unlocked, it returns 6
	 * + 4 = 10. With 18 unlocked, it returns 18 + 2 = 20.
	 */
	private int countShowBoxNumber(){
		List<WXLevelBoxSetting> boxs=WXLevelBoxSettingManager.getInstance().getBoxListAll();
		
		int currStar=0;
		for(int idx=0;idx<126;idx++)
			currStar+=WXGameData.gameSetting.getLevelStar(idx);
		
		WXGameData.userSetting.setAllStar(currStar);
		
		int count=0;
		for(int i=0;i<boxs.size();i++){
			if(boxs.get(i).needStar<=currStar)
				count++;
		}
		
		int num=(boxs.size()-count);
		if(num<4){
			count+=num;
		}else{
			count+=4;
		}
		return count;
	}
	
	private void buildBoxItems(){
		_boxList.removeAll();
		
		List<WXLevelBoxSetting> boxs=WXLevelBoxSettingManager.getInstance().getBoxListAll();
		
		int showCount=countShowBoxNumber();
		
		// Items take the first showCount settings in list order and zigzag across the list. Index
		// 0 sits at (-220, 22) and index 1 at (-69, -18).
		for(int count=0;count<showCount;count++){
			WXLevelBoxSetting setting=boxs.get(count);
			
			WXAidBoxItemView view=new WXAidBoxItemView(setting.boxID);
			_boxList.addItem(view);
			view.move(count*151-220,22-(count%2)*40);
		}
		
		_boxList.setMask(true);
	}
	
	private void appendBoxItems(){
		List<WXLevelBoxSetting> boxs=WXLevelBoxSettingManager.getInstance().getBoxListAll();
		// The list is laid out before new items are added. The appended items use the same
		// position formula as buildBoxItems.
		_boxList.layout();
		
		int showCount=countShowBoxNumber();
		for(int count=_boxList.size();count<showCount;count++){
			WXLevelBoxSetting setting=boxs.get(count);
			
			WXAidBoxItemView view=new WXAidBoxItemView(setting.boxID);
			_boxList.addItem(view);
			view.move(count*151-220,22-(count%2)*40);
		}
		
		_boxList.setMask(true);
	}
	
	/**
	 * The last item hides its line. Items below size-5 get the active line texture. Example: with
	 * 10 items, items 0 to 4 are active and items 5 to 8 are plain.
	 */
	private void refreshBoxItemState(){
		for(int i=0;i<_boxList.size();i++){
			BaseNode2D node=_boxList.childByIndex(i);
			if(node instanceof WXAidBoxItemView){
				((WXAidBoxItemView) node).refreshState(i==_boxList.size()-1,i<_boxList.size()-5);
			}
		}
	}
	
	/**
	 * Finds the first ACTIVE box. If its index is above 3, all children shift so that its centre
	 * meets the list's centre. With no active box, the index stays 0 and the list is not moved.
	 */
	private void adjustBoxListScrollPosition(){
		int activeItemIndex=0;
		float activeItemPos=0;
		
		for(int i=0;i<_boxList.size();i++){
			BaseNode2D node=_boxList.childByIndex(i);
			if(node instanceof WXAidBoxItemView && ((WXAidBoxItemView) node).getState()==WXAidBoxItemView.BoxState.ACTIVE){
				activeItemPos=node.centerX();
				activeItemIndex=i;
				break;
			}
		}
		
		if(activeItemIndex > 3){
			_boxList.moveAllChildren(_boxList.centerX()-activeItemPos,0);
		}
	}
	
	protected void registerObserver() {
		NotificationCenter.getInstance().addObserver("EventOpenAidBox", _openAidBoxObserver);
	}

	protected void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("EventOpenAidBox", _openAidBoxObserver);
	}
	
	public class OpenAidBoxObserver implements NotificationCenter.IObserver{
		@Override
		public void onTrigger(Object... objs) {
			refreshBoxItemState();
		}
	}
}
