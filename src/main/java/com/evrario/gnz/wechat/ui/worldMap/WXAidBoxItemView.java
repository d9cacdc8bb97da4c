/*
 * Draws one reward box on the aid-box track: a box icon, a star cost label, and a connector line
 * to the next box. Its state comes from the box's star requirement, the player's total stars, and
 * whether the box has been opened. Clicking it either shows the required star count or opens the
 * box and plays an opening animation. The parent list calls refreshState to reorient the line,
 * choose its texture and re-derive the state.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import android.opengl.GLES20;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSetting;
import com.evrario.gnz.wechat.data.battle.WXLevelBoxSettingManager;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXAidBoxItemView extends BaseNode2D {
	private Sprite2D _grid;
	private Sprite2D _line;
	private int _boxID;
	private int _needStar;
	private BoxState _state;
	
	/**
	 * Starts true to match the active line texture created in createConnectLine, so refreshState
	 * swaps the texture only when the value really changes.
	 */
	private boolean _nextIsActive=true;
	
	private float _lineInitPosY=0;
	private float _lineInitPosX=0;
	
	public WXAidBoxItemView(int boxID){
		setSize(85,87);
		_boxID=boxID;
		checkBoxState();
		createBoxGrid();
		createConnectLine();
		createStarLabel();
		setBoxGridIcon();
	}

	/**
	 * The opened flag is checked first, but a star total below needStar then forces LOCK. So an
	 * opened box still shows as locked if the total drops below its requirement.
	 */
	private void checkBoxState(){
		WXLevelBoxSetting setting=WXLevelBoxSettingManager.getInstance().getBoxSetting(_boxID);
		_needStar=setting.needStar;
		
		_state=WXGameData.gameSetting.isLevelBoxOpened(_boxID)?BoxState.OPENED:BoxState.ACTIVE;
		if(WXGameData.userSetting.getAllStar()<setting.needStar){
			_state=BoxState.LOCK;
		}
	}
	
	private void createBoxGrid(){
		_grid=new Sprite2D(WXResourcesManager.get("wx_aidbox_boxlock"));
		addChild(_grid);
		_grid.move(0,0);
		_grid.setTouchable(true);
		// Re-reads the star total and setting on each click instead of trusting _state, which may
		// be stale until the next refreshState.
		_grid.registeClickListener(new FClickListener(){
			@Override
			public void onClick(float x, float y) {
				Audios.new_soundNormalFrame.play();

				int currStar=WXGameData.userSetting.getAllStar();
				WXLevelBoxSetting setting=WXLevelBoxSettingManager.getInstance().getBoxSetting(_boxID);

				if(currStar<setting.needStar){
					WXWorldController.showLevelBoxAwardDialog(
						"达到"+setting.needStar+"星后领取",setting.awardDiamond,setting.awardGold
					,new Runnable(){
						@Override
						public void run() {
						}
					});
				}else{
					if(!WXGameData.gameSetting.isLevelBoxOpened(_boxID)){
						// Only unopened boxes are opened. The state and icon are not changed here;
						// they update on the next refreshState.
						WXWorldController.openLevelBox(_boxID,new Runnable(){
							@Override
							public void run() {
								showOpenAnimation();
							}
						});
					}
				}
			}
		});
	}
	
	private void setBoxGridIcon(){
		String iconStr="wx_aidbox_boxlock";
		if(_state==BoxState.OPENED)
			iconStr="wx_aidbox_boxopened";
		else if(_state==BoxState.ACTIVE)
			iconStr="wx_aidbox_boxactive";
		
		_grid.setTextureRegion(WXResourcesManager.get(iconStr));
	}

	private void createConnectLine(){
		_line=new Sprite2D(WXResourcesManager.get("wx_aidbox_lineactive"));
		addChild(_line);
		_line.move(74,-25);
		_line.setScaleSelf(1.3334f);
	}
	
	private void createStarLabel(){
		Sprite2D star=new Sprite2D(WXResourcesManager.get("wx_friend_star"));
		addChild(star);
		star.move(-15f,-50);
		
		TextSprite starNum=Utils.createWXBlueNumSprite();
		addChild(starNum);
		starNum.move(0,-50);
		starNum.setText(""+_needStar);
	}
	
	public BoxState getState(){
		return _state;
	}
	
	/**
	 * Recomputes the state and swaps the grid icon only when the state changed, which avoids
	 * resetting the texture needlessly.
	 */
	public void refreshState(boolean isEndNode,boolean nextIsActive){	
		// Boxes below the parent's centre flip their line vertically and shift it 40 up, and the
		// reverse undoes this. The isFlipY checks keep repeated calls from flipping or shifting
		// twice.
		if(centerY()<getParent().centerY()){
			if(!_line.isFlipY()){
				_line.flipYSelf();
				_line.move(0,40);
			}
		}else{
			if(_line.isFlipY()){
				_line.flipYSelf();
				_line.move(0,-40);
			}
		}
		
		// The last box in the list has no successor, so its line is hidden.
		if(isEndNode){
			_line.setVisible(false);
		}else{
			_line.setVisible(true);
			
			if(nextIsActive != _nextIsActive){
				_nextIsActive=nextIsActive;
				if(_nextIsActive){
					_line.setTextureRegion(WXResourcesManager.get("wx_aidbox_lineactive"));
				}else{
					_line.setTextureRegion(WXResourcesManager.get("wx_aidbox_line"));
				}
			}
		}
		
		BoxState oldState=_state;
		checkBoxState();
		if(oldState!=_state){
			setBoxGridIcon();
		}
	}
	
	/**
	 * Builds a throwaway node in which the box's two halves, clipped by a 49x45 mask, slide 15
	 * units outward. A TimeRunner created with 150 then reveals an additively blended light that
	 * fades in, scales up and rotates.
	 */
	private void showOpenAnimation(){
		final BaseNode2D aniNode=new GameNode2D();
		final BaseNode2D mask=new GameNode2D();
		addChild(aniNode);
		
		mask.setSize(49,45);
		aniNode.addChild(mask);
		mask.setMask(true);
		
		final Sprite2D left=new Sprite2D(WXResourcesManager.get("wx_aidbox_openleft"));
		final Sprite2D right=new Sprite2D(WXResourcesManager.get("wx_aidbox_openright"));
		final Sprite2D light=new Sprite2D(WXResourcesManager.get("wx_aidbox_openlight"));
		mask.addChild(left);
		mask.addChild(right);
		aniNode.addChild(light);
		light.setVisible(false);
		light.move(-5,0);
		light.setBlendFun(GLES20.GL_ONE,GLES20.GL_ONE);
		
		// The three points are start, 15 left, then held at 15 left.
		Animation.getInstance().executeMove(left,new int[]{5,8},new float[]{
			left.centerX(),left.centerY(),left.centerX()-15f,left.centerY(),left.centerX()-15f,left.centerY()
		});
		Animation.getInstance().executeMove(right,new int[]{5,8},new float[]{
			right.centerX(),right.centerY(),right.centerX()+15f,right.centerY(),right.centerX()+15f,right.centerY()
		});
		mask.excute(new TimeRunner(150,new Runnable(){
			@Override
			public void run() {
				light.setVisible(true);
				Animation.getInstance().executeColor(light,new int[]{4},new float[][]{
					{1f,1f,1f,0.3f},{1f,1f,1f,0.8f}
				});
				Animation.getInstance().executeScale(light,new int[]{3},new float[]{0.8f,1.5f});
				Animation.getInstance().executeRotateByDuration(light,new int[]{200},light.translateX(),light.translateY(),new float[]{
					0,90f
				});
			}
		}));
		// Removes the whole animation node once the right half's move ends. This assumes the right
		// half's animation ends last.
		right.whenAnimationEnd(new AnimationEndListener(){
			@Override
			public void onAnimationEnd() {
				aniNode.removeSelf();
			}
		});
		
		mask.setMask(true);
	}
	
	public static enum BoxState{
		OPENED,ACTIVE,LOCK
	}
}
