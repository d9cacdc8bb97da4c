/*
 * Builds an allied battle character from a RoleSetting, made of leg and body frame animations, a
 * blood bar, a name label and a gun, and drives it each frame through a registered update handler.
 * Each frame, estimation() either stops firing in Stay or, in Attack, aims the gun and body at the
 * position last given to setZombiePosition. The same handler refreshes the blood bar and, once the
 * accumulated frame time passes 20000, may swap the gun for a random weapon of the current friend.
 * _isAlive, _changeWeaponTimes and _lastAgnel are static, so every instance shares them. hurt()
 * subtracts damage, and at zero or below it hides every part and notifies WXBattleController.
 */
package com.evrario.gnz.wechat.friend;

import android.annotation.SuppressLint;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.gun.Gun;
import com.evrario.gnz.gun.GunPool;
import com.evrario.gnz.tencent.FriendsWeapon;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.heros.Body;
import com.evrario.gnz.wechat.heros.Leg;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.zombie.ZombieBlood;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

@SuppressLint("UseSparseArrays")
public class Friends extends GameNode2D
{
	public GameNode2D gunLayer;
	/**
	 * Is 1 while attacking, so stopFire() runs only once, on the first Stay frame after an attack.
	 */
	private int flag = 0;
	private float _minZombieDisX = 0;
	private float _minZombieDisY = 0;
	public  Gun _gun;
    private WXGunSetting gunSetting;
    public FriendState _state;
    private RoleName _name;
	private float _posX;
	private float _posY;
	private float _life;
	private Body _body;
	private Leg _leg;
	private Action[] _legAction;
	private Action[] _bodyActions;
	private ZombieBlood _bloodBar;
	private GunPool _gunPool;
	private HashMap<TalentType, TalentSetting> _talents;
	/**
	 * Frame durations summed since the last weapon swap. It is static, so each new Friends resets
	 * it for all instances.
	 */
	private static long _changeWeaponTimes = 0;
	private NativeTextSprite _friendsName;
	
	/**
	 * Static, so each constructor sets it true for all instances and any instance's death sets it
	 * false for all.
	 */
	private static boolean _isAlive = false;

	public Friends(RoleSetting roleSetting, float x, float y){
		_posX = x;
		_posY = y;
		
		_leg = createLeg(roleSetting);
		_body = createBody(roleSetting);
		_name = roleSetting.getRoleName();
		_life = roleSetting.getBaseLife();
		_state = FriendState.Stay;
		
		_bloodBar = new ZombieBlood(_life, this);
		_bloodBar.setMaxBlood(_life);
	    _bloodBar.moveBlood(95, 80);
		_bloodBar.update(_life);
						
		_friendsName = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		// Must run before setText because it may rewrite WXGameData.friendName. For example,
		// "ABCDEFGH" becomes "ABCDEF..".
		changeFriendsName();
		_friendsName.setText(WXGameData.friendName, 150);
		_friendsName.setAlign(NativeTextSprite.Align.Middle);
        addChild(_friendsName);
        _friendsName.move(90, -22);
       
		_isAlive = true;
		_changeWeaponTimes = 0;
		
		// An unknown weapon type falls back to GUN_101 before the gun setting is built.
		if (GunType.indexOf(WXGameData.friendWeaponType) == -1)
		{
			WXGameData.friendWeaponType = GunType.GUN_101;
		}
		gunSetting = WeaponSettingManager.createGunSetting(GunType.indexOf(WXGameData.friendWeaponType));
		_gun = new Gun(gunSetting, 0);
		
		_talents = new HashMap<TalentType, TalentSetting>();
		
		// Talents are keyed by type, so a later talent of the same type replaces an earlier one.
		for(int i = 0; i < roleSetting.getTalentSize(); i++){
			addTalent(roleSetting.getTalent(i));
		}
		// Resets the shared rotation baseline, since the new body starts unrotated.
		_lastAgnel = 0;
		
		registeUpdate(new IUpdateHandler()
		{	
			@Override
			public void onUpdate()
			{
				estimation();
				_bloodBar.update(_life);
				
				_changeWeaponTimes += Clock.frameDuration();
				// Past the threshold, each frame has an even chance to swap. The counter keeps
				// growing until a swap happens, so the swap follows soon after.
				if (_changeWeaponTimes > 1000 * 20)
				{
					boolean canWeaponChange = new Random().nextBoolean();
					if (canWeaponChange)
					{
						_changeWeaponTimes = 0;
						gunLayer.removeChild(_gun);
						
						int index = -1;
						// Math.random() * size is never negative, so the loop ends after one pass
						// with an index from 0 to size-1. An empty weapon list makes index 0, and
						// get(0) then throws.
						List<FriendsWeapon> weaponList = WXFriendControl.friendPowerList.get(WXGameData.indexOfFriend).friendsWeapon();
						while (index == -1)
						{
							int num =(int) (Math.random() * weaponList.size());
							index = num;
						}
						
						WXGameData.friendWeaponType = GunType.valueOf(weaponList.get(index).id);
						gunSetting = WeaponSettingManager.createGunSetting(GunType.indexOf(WXGameData.friendWeaponType));
						_gun = new Gun(gunSetting, 0);
						// The new gun starts from its base setting, so talents are applied again
						// for it.
						applyHeroTalent();
						gunLayer.addChild(_gun);
						_gun.move(_gun.x + (float)_gun.width() / 2,_gun.y + (float)_gun.height() / 2);
						
						// Rotating by 0 - _lastAgnel returns the body to zero rotation after the
						// swap.
						float angle = 0;
						_body.rotate(angle - _lastAgnel, _posX, _posY);
						_lastAgnel = angle;
					}
				}
			}
		});
		
		init();
		applyHeroTalent();
	}
	
	void changeFriendsName(){
		String name = WXGameData.friendName;
		if(name.length()>6){
			name = name.substring(0, 6);
			WXGameData.friendName = name + "..";
		}
	}
		
	public boolean isAlive(){
		return _isAlive;
	}
		
	private static float _lastAgnel = 0;
	
	private void estimation(){
		if(_state == FriendState.Stay){
			if(flag != 0){
				flag = 0;
				stopFire();
			}
		}else if(_state == FriendState.Attack){
			flag = 1;
			rotateTowardsZombie(_minZombieDisX, _minZombieDisY, true);
		}
		
	}
	
	public void hurt(float life){
		_life -= life;
		_bloodBar.show();
		// Life at or below zero ends the friend, including an exact 0.
		if(_life <=0){
			_isAlive = false;
			destory();
			WXBattleController.friendDead();
		}
	}
	
	private void destory(){
		gunLayer.removeAll();
		_friendsName.setVisible(false);
		_leg.setVisible(false);
		_body.setVisible(false);
		_gun.setVisible(false);
		gunLayer.setVisible(false);
		_bloodBar.hide();
	}
	
	public void setLegAction(int index){
		_leg.setAction(_legAction[index]);
	}
	
	private Leg createLeg(RoleSetting roleSetting){
		// Each leg image becomes its own single-frame sequence, and its Action id equals its
		// index. The default action 2 and the aim bands' indices 0, 1, 2 and 4 need at least five
		// leg images.
		_legAction = new Action[roleSetting.getLegImageCount()];
		FrameSequence2D[] runAnimation = new FrameSequence2D[roleSetting.getLegImageCount()];
		for(int i = 0; i < roleSetting.getLegImageCount(); i ++){
			Action runAction = new Action(i);
			FrameSequence2D runSq = new FrameSequence2D(new TextureRegion[]{WXResourcesManager.get(roleSetting.getLegImage(i))}, runAction);
			runAnimation[i] = runSq;
			_legAction[i] = runAction;
		}
		
		Leg leg = new Leg(runAnimation);
		leg.setAction(_legAction[2]);
		return leg;
	}
	
	public void setBodyAction(int index){
		// Skips setAction when the action is already current, so a running animation is not
		// restarted each frame.
		if(_body.getCurrentAction() != _bodyActions[index])
			_body.setAction(_bodyActions[index]);
	}
	
	/**
	 * Action layout: idle actions take 0 to idleCount-1, fire actions take the next fireCount
	 * slots, and victory takes the last slot. With 5 idle and 5 fire, idle is 0-4, fire is 5-9 and
	 * victory is 10, which matches the body indices that rotateTowardsZombie uses for aiming (0-4)
	 * and firing (5-9).
	 */
	public Body createBody(RoleSetting roleSetting){
		int idleCount = roleSetting.getIdleAnimationCount();
		int fireCount = roleSetting.getFireAnimationCount();
		_bodyActions = new Action[idleCount + fireCount + 1];
		FrameSequence2D[] runAnimation = new FrameSequence2D[idleCount + fireCount + 1];
		for(int i = 0; i < idleCount; i ++){
			Action runAction = new Action(i);
			FrameSequence2D runSq = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting.getIdleAnimation(i)), runAction);
			 
			_bodyActions[i] = runAction;
			runAnimation[i] = runSq;
		}
		
		for(int i = 0; i < fireCount; i ++){
			Action runAction = new Action(i + idleCount);
			FrameSequence2D runSq = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting.getFireAnimation(i)), runAction);
			_bodyActions[i + idleCount] = runAction;
			runAnimation[i + idleCount] = runSq;
		}
		
		Action victoryAction = new Action(idleCount + fireCount);
		FrameSequence2D victorySq = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting.getVirtoryAnimation()), victoryAction);
		_bodyActions[idleCount + fireCount] = victoryAction;
		runAnimation[idleCount + fireCount] = victorySq;
		
		Body body = new Body(runAnimation);
		// Starts on body action 2, the same one the straight-ahead aim band uses when not firing.
		body.setAction(_bodyActions[2]);
		
		return body;
	}
	
	public void addTalent(TalentSetting talent){
		_talents.put(talent.type, talent);
	}
	
	private void init(){
		gunLayer = new GameNode2D();
		addChild(gunLayer);
		
		gunLayer.addChild(_gun);
		gunLayer.moveBLTo(0, 0);
		
		_gun.move(_gun.x + (float)_gun.width() / 2, _gun.y + (float)_gun.height() / 2);
		
		addChild(_leg);
		_leg.moveBLTo(54, -2);
		
		addChild(_body);
		_body.moveBLTo(2, 0);
		
		// Per-role body offset. HeroMask and Trainer are moved by zero.
		if(_name == RoleName.HeroLoli){
			_body.move(2, 5);
		}else if(_name == RoleName.HeroMask){
			_body.move(0, 0);
		}else if(_name == RoleName.Trainer){
			_body.move(0, 0);
		}
	}
	
	/**
	 * Greed and revenge go into the battle data. The other talents change the current _gun, so
	 * they must be applied again after every new gun. For example, a shoot interval of 500 with
	 * speed 0.25 becomes 400, and power 100 with power talent 0.25 becomes 125. The loop runs
	 * exactly once.
	 */
	private void applyHeroTalent(){
		if(_talents.containsKey(TalentType.TALENT_GREED)){
			TalentSetting greedRate = _talents.get(TalentType.TALENT_GREED);
			WXBattleController.getBattleData().setGreedRate(greedRate.getCurrentValue());
		}
		
		if(_talents.containsKey(TalentType.TALENT_REVENGE)){
			TalentSetting revengeRate = _talents.get(TalentType.TALENT_REVENGE);
			WXBattleController.getBattleData().setRevengeValue(revengeRate.getCurrentValue());
		}
		
		for(int i = 0; i < 1; i ++){
			if(_talents.containsKey(TalentType.TALENT_SPEED)){
				TalentSetting rate = _talents.get(TalentType.TALENT_SPEED);
				_gun.setShootInterval(_gun.getShootInterval() / (1.0f + rate.getCurrentValue()));
			}
			
			if(_talents.containsKey(TalentType.TALENT_POWER)){
				TalentSetting rate = _talents.get(TalentType.TALENT_POWER);
				_gun.setPower(_gun.getPower() * (1.0f + rate.getCurrentValue()));
			}
			
			if(_talents.containsKey(TalentType.TALENT_CRIT)){
				TalentSetting critRate = _talents.get(TalentType.TALENT_CRIT);
				_gun.addCritPercent(critRate.getCurrentValue());
			}
			
			if(_talents.containsKey(TalentType.TALENT_STUN)){
				TalentSetting stunRate = _talents.get(TalentType.TALENT_STUN);
				_gun.addStunPercent(stunRate.getCurrentValue());
			}
			
			if(_talents.containsKey(TalentType.TALENT_PIERCE)){
				TalentSetting pierceRate = _talents.get(TalentType.TALENT_PIERCE);
				_gun.addPenetratingPercent(pierceRate.getCurrentValue());
			}
			
			if(_talents.containsKey(TalentType.TALENT_DEAD)){
				TalentSetting deadRate = _talents.get(TalentType.TALENT_DEAD);
				_gun.addFatalPercent(deadRate.getCurrentValue());
			}
		}
	}
	
	/**
	 * Stored only. The next Attack frame in estimation() aims at it.
	 */
	public void setZombiePosition(float x, float y){
		_minZombieDisX = x;
		_minZombieDisY = y;
	}

	/**
	 * rotation is the atan2 angle in degrees minus 90. For example, dx=0 and dy>0 give 90, so
	 * rotation is 0 and the result is leg 2 with body 2 or 7, while dx>0 and dy=0 give rotation
	 * -90, so the result is leg 0 with body 0 or 5. A value outside -90 to 90 matches no band and
	 * leaves the animations unchanged, but the body still rotates.
	 */
	public void rotateTowardsZombie(float zombieX, float zombieY,boolean attack){
		_gun.rotateByTouch(zombieX, zombieY, _posX, _posY, true);
		double dis_y = zombieY - _posY;   
	    double dis_x = zombieX - _posX;   
	    float angle = (float)(Math.atan2(dis_y, dis_x) * 180 / Math.PI);   
	    float rotation = angle - 90;
	     
	    if(rotation <= 90 && rotation >= 54){
	    	setLegAction(4);
	    	if(attack){
	    		setBodyAction(9);
	    	}else{
	    		setBodyAction(4);
	    	}
	    }
		
	    // This band sets no leg action, so the leg keeps its previous one. At the shared edges 54,
	    // 18, -18 and -54 two bands match, and the later band's body action wins.
	    if(rotation <= 54 && rotation >= 18){
	    	if(attack){
	    		setBodyAction(8);
	    	}else{
	    		setBodyAction(3);
	    	}
	    }
	    if(rotation <= 18 && rotation >= -18){
	    	setLegAction(2);
	    	if(attack){
	    		setBodyAction(7);
	    	}else{
	    		setBodyAction(2);
	    	}
	    }
	    
	    if(rotation <= -18 && rotation >= -54){
	    	setLegAction(1);
	    	if(attack){
	    		setBodyAction(6);
	    	}else{
	    		setBodyAction(1);
	    	}
	    }
	    
	    if(rotation <= -54 && rotation >= -90){
	    	setLegAction(0);
	    	if(attack){
	    		setBodyAction(5);
	    	}else{
	    		setBodyAction(0);
	    	}
	    }
	    
		// _lastAgnel holds the rotation already applied, so only the difference is rotated here.
		// Because _lastAgnel is static, all instances share it.
		_body.rotate(rotation - _lastAgnel, _posX, _posY);
		_lastAgnel = rotation;
	}
	
	public void stopFire(){
		_gun.stopFire(false);
		WXBattleController.stopContinuousKill();
	}
}
