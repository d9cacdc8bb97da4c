/*
 * Builds and drives one battle character, either the player's own hero or an opponent. It
 * assembles a leg sprite, a body frame-sequence sprite, a gun drawn from a GunPool and a wrapper
 * node for skill and buff effects. The constructor collects talents and skills, copies talent
 * values into the shared battle data and into every pooled gun, and then attaches skill effects to
 * the wrapper. Touch input goes through rotate, which tracks one pointer and passes its
 * coordinates to rotateByTouch. That method picks leg and body actions by angle band and turns the
 * body around a pivot, while resetGun swaps guns and keeps their aim. NotificationCenter
 * observers, active between registerObserver and unregisterObserver, show the buff, skill and
 * recovery effects.
 */
package com.evrario.gnz.wechat.heros;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.gun.Gun;
import com.evrario.gnz.gun.GunPool;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.heros.skill.Skill;
import com.evrario.gnz.wechat.heros.skill.SkillFireball;
import com.evrario.gnz.wechat.heros.skill.SkillFrenzy;
import com.evrario.gnz.wechat.heros.skill.SkillGetEnergy;
import com.evrario.gnz.wechat.heros.skill.SkillIce;
import com.evrario.gnz.wechat.heros.skill.SkillMoneyFirst;
import com.evrario.gnz.wechat.heros.skill.SkillNuclear;
import com.evrario.gnz.wechat.heros.skill.SkillSteelArmor;
import com.evrario.gnz.wechat.heros.skill.SkillSuperBullet;
import com.evrario.gnz.wechat.heros.skill.effect.FrenzyAnimation;
import com.evrario.gnz.wechat.heros.skill.effect.MoneyFirstAnimation;
import com.evrario.gnz.wechat.heros.skill.effect.PropRecoveryAnimation;
import com.evrario.gnz.wechat.heros.skill.effect.SteelArmorAnimation;
import com.evrario.gnz.wechat.heros.skill.effect.SuperBulletAnimation;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.prop.BonusProp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class Hero extends GameNode2D {
	private Leg _leg;
	private Body _body;
	private RoleName _name;
	private Sprite2D _avatar;
	/**
	 * False for an opponent: the pivot moves 50 to the right, tech skills and talents are skipped,
	 * and the gun is fixed to the UMP type.
	 */
	private boolean _isSelf = true;
    /**
     * Keyed by talent type, so adding a second talent of the same type replaces the first; tech
     * talents are added after role talents and override them.
     */
    private HashMap<TalentType, TalentSetting> _talents;
    /**
     * Filled only from techs with a level above zero, so an opponent's list stays empty.
     */
    private ArrayList<Skill> _skills;
	protected int _level;
    
	/**
	 * Parent for every skill effect, the recovery animation and the three buff sprites; created in
	 * createSkillWrapper before any skill is initialised on it.
	 */
	private GameNode2D _skillAnimationWrapper;

	/**
	 * These four are shown and hidden only by SkillObserver, according to the flag sent with each
	 * skill notification.
	 */
	private MoneyFirstAnimation _moneyAnimation = new MoneyFirstAnimation();
    private SuperBulletAnimation _powerAnimation = new SuperBulletAnimation(); 
    private SteelArmorAnimation _steelAnimation = new SteelArmorAnimation();
    private FrenzyAnimation _frenzyAnimation = new FrenzyAnimation();
    
    public GameNode2D gunLayer;
    public Gun gun;
    /**
     * Gun type and pool index from before the latest resetGun; backToLastUsingGun switches back to
     * that index.
     */
    private GunType _lastUsingGun = null;
    private int _lastUsingGunIndex = 0;
    private int _currentUsingGunIndex = 0;
    private GunPool _gunPool;
    /**
     * Pointer id that steers the body, or -1 when no pointer is tracked.
     */
    private int _touchId = -1;
    
    private PropRecoveryAnimation _propRecoveryAnimation;
    
    /**
     * Pivot for both the aim-angle calculation and the body rotation in rotateByTouch.
     */
    public float ROTATE_X_POSITION = 427.0f;
    public float ROTATE_Y_POSITION = 20.0f;
    
    /**
     * Overlay sprites for the Angry, Stun and Power bonus props; hidden until PropObserver shows
     * them for a while.
     */
    private Sprite2D _angryBuff;
    private Sprite2D _stunBuff;
    private Sprite2D _strenthenBuff;
    
    /**
     * The order matters: leg and body must exist before init adds them, all talents must be
     * gathered before applyHeroTalent, the pool must exist before init and applyHeroTalent read
     * it, and the wrapper must exist before skills are set up on it.
     */
    public Hero(RoleSetting roleSetting,boolean isSelf)
    {
    	_isSelf = isSelf;
    	if(!_isSelf){
    		// For an opponent the pivot x becomes 427 + 50 = 477.
    		ROTATE_X_POSITION += 50;
    	}
        _leg = createLeg(roleSetting);
        _body = createBody(roleSetting);
        _name = roleSetting.getRoleName();
        _avatar = createAvatar();
        _talents = new HashMap<TalentType, TalentSetting>();
        _skills = new ArrayList<Skill>();
        // The current club level is copied into the battle data during construction.
        int nowClub = WXGameData.userSetting.getClublevel();
        WXBattleController.getBattleData().setClubLv(nowClub);

        for(int i = 0;i < roleSetting.getTalentSize();i++)
        {
            this.addTalent(roleSetting.getTalent(i));
        }
        if(_isSelf){
        	List<Integer> techIDs = WXGameData.techSetting.getTechIDList();
            for(int i = 0;i < techIDs.size();i++)
            {
                WXTechSetting t = WXGameData.techSetting.get(techIDs.get(i));
                // Techs that are missing or still at level 0 contribute nothing.
                if(t != null && t.getCurrentLevel() > 0 )
                {
                    if(t.getSkill() != null){
                        // The tech's current level is written into its skill setting before
                        // Skill.createSkill builds the skill from that setting.
                        t.getSkill().setLevel(t.getCurrentLevel());
                        this.addSkill(Skill.createSkill(t.getSkill()));
                    }
                    if(t.getTalent() != null)
                    {
                        // The talent carries the tech level so its current value can reflect that
                        // level when it is read later.
                        t.getTalent().setLevel(t.getCurrentLevel());
                        addTalent(t.getTalent());
                    }
                }
            }
        }
        _level = roleSetting.getLevel();
        // The pool is built for this side, and init draws the starting gun from it.
        _gunPool = new GunPool(_isSelf);
        init();
        // Runs after init, so the pool's guns exist when talents are applied to them.
        this.applyHeroTalent();
        
        createSkillWrapper();
        for(int i = 0;i < _skills.size();i++)
        {
            // Each collected skill is wired to the effect wrapper by its type.
            this.setSkill(_skills.get(i).type,_skills.get(i));
        }
        
        _propRecoveryAnimation = new PropRecoveryAnimation();
        _propRecoveryAnimation.init(_skillAnimationWrapper);
        
        _angryBuff = new Sprite2D(WXResourcesManager.get("bonus_angry_big"));
        _stunBuff = new Sprite2D(WXResourcesManager.get("bonus_stun_big"));
        _strenthenBuff = new Sprite2D(WXResourcesManager.get("bonus_bao_tag"));
        // Additive blending (one, one), so the overlays brighten what lies under them.
        _angryBuff.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        _stunBuff.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        _strenthenBuff.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
        
        _skillAnimationWrapper.addChild(_angryBuff);
        _skillAnimationWrapper.addChild(_stunBuff);
        _skillAnimationWrapper.addChild(_strenthenBuff);
        
        // All three buffs sit at the same offset, so any that are visible at once overlap.
        _angryBuff.move(170, 100);
        _stunBuff.move(170, 100);
        _strenthenBuff.move(170, 100);
        
        _angryBuff.setVisible(false);
        _stunBuff.setVisible(false);
        _strenthenBuff.setVisible(false);
        
        // Pulses alpha 1 to 0 to 1 in two 20-step segments, repeating forever even while the
        // sprite is hidden.
        Animation.getInstance().executeColorForever(_angryBuff,new int[]{20,20},new float[][]{{1f,1f,1f,1f},{1f,1f,1f,0f},{1f,1f,1f,1f}});
        Animation.getInstance().executeColorForever(_stunBuff,new int[]{20,20}, new float[][]{{1f,1f,1f,1f},{1f,1f,1f,0f},{1f,1f,1f,1f}});
        Animation.getInstance().executeColorForever(_strenthenBuff,new int[]{20,20},new float[][]{{1f,1f,1f,1f},{1f,1f,1f,0f},{1f,1f,1f,1f}});

    }
    private void createSkillWrapper()
    {
    	_skillAnimationWrapper = new GameNode2D();
    	addChild(_skillAnimationWrapper);
    	// Offsets all effects by (0, -5) relative to the hero.
    	_skillAnimationWrapper.move(0,-5);
    }
    /**
     * Casts the skill to the class that matches its type, so a skill whose class does not match
     * its type throws ClassCastException; types not listed are ignored. Fireball and Nuclear
     * initialise their attack object instead of the skill itself.
     */
    public void setSkill(SkillSetting.SkillType type,Skill skill)
    {

        switch(type)
        {
            case SKILL_FIREBALL:
                SkillFireball skillFireball = (SkillFireball)skill;
                skillFireball.getAttack().init(_skillAnimationWrapper);
                break;
            case SKILL_FRENZY:
            	SkillFrenzy skillFrenzy = (SkillFrenzy)skill;
            	skillFrenzy.init(_skillAnimationWrapper);
                break;
            case SKILL_ICE:
            	SkillIce skillIce = (SkillIce)skill;
                skillIce.init(_skillAnimationWrapper);
                break;
            case SKILL_SUPERBULLET:
            	SkillSuperBullet skillSuperBullet = (SkillSuperBullet)skill;
            	skillSuperBullet.init(_skillAnimationWrapper);
                break;
            case SKILL_MONEYFIRST:
            	SkillMoneyFirst skillMoneyFirst = (SkillMoneyFirst)skill;
            	skillMoneyFirst.init(_skillAnimationWrapper);
                break;
            case SKILL_STEELARMOR:
            	SkillSteelArmor skillSteelArmor = (SkillSteelArmor)skill;
            	skillSteelArmor.init(_skillAnimationWrapper);
                break;
            case SKILL_GETENERGY:
            	SkillGetEnergy skillGetEnergy = (SkillGetEnergy)skill;
            	skillGetEnergy.init(_skillAnimationWrapper);
                break;
            case SKILL_NUCLEAR:
            	SkillNuclear skillNuclear = (SkillNuclear)skill;
            	skillNuclear.getAttack().init(_skillAnimationWrapper);
                break;
        }
    }
    /**
     * Copies four battle-wide rates (greed, revenge, dodge, craze) into the battle data, then
     * adjusts every gun in the pool. For example, a speed talent of 0.5 turns a shoot interval of
     * 300 into 300 / 1.5 = 200, and a power talent of 0.2 turns power 10 into 12. Crit, stun,
     * pierce and fatal values are added to the gun's percentages.
     */
    private void applyHeroTalent()
    {
    	if(_talents.containsKey(TalentType.TALENT_GREED)){
    		TalentSetting t = _talents.get(TalentType.TALENT_GREED);
    		WXBattleController.getBattleData().setGreedRate(t.getCurrentValue());
    	}
    	if(_talents.containsKey(TalentType.TALENT_REVENGE)){
    		TalentSetting t = _talents.get(TalentType.TALENT_REVENGE);
    		WXBattleController.getBattleData().setRevengeValue(t.getCurrentValue());
    	}
    	if(_talents.containsKey(TalentType.TALENT_DODGE)){
    		TalentSetting t = _talents.get(TalentType.TALENT_DODGE);
    		WXBattleController.getBattleData().setDodgeRate(t.getCurrentValue());
    	}
    	if(_talents.containsKey(TalentType.TALENT_CRAZE)){
    		TalentSetting t = _talents.get(TalentType.TALENT_CRAZE);
    		WXBattleController.getBattleData().setCrazeRate(t.getCurrentValue());
    	}
    	// The gun talents are applied to every pooled gun, not just the one in use, so switching
    	// guns keeps the bonuses.
    	for(int i = 0;i < _gunPool.getCount();i++){
    		Gun gun = _gunPool.get(i);
    		if(_talents.containsKey(TalentType.TALENT_SPEED)){
    			TalentSetting t = _talents.get(TalentType.TALENT_SPEED);
    			gun.setShootInterval(gun.getShootInterval() / ( t.getCurrentValue() + 1.0f));
    		}
    		if(_talents.containsKey(TalentType.TALENT_POWER)){
    			TalentSetting t = _talents.get(TalentType.TALENT_POWER);
    			gun.setPower(gun.getPower() * (t.getCurrentValue() + 1.0f));
    		}
    		if(_talents.containsKey(TalentType.TALENT_CRIT)){
    			TalentSetting t = _talents.get(TalentType.TALENT_CRIT);
    			gun.addCritPercent(t.getCurrentValue());
    		}
    		if(_talents.containsKey(TalentType.TALENT_STUN)){
    			TalentSetting t = _talents.get(TalentType.TALENT_STUN);
    			gun.addStunPercent(t.getCurrentValue());
    		}
    		if(_talents.containsKey(TalentType.TALENT_PIERCE)){
    			TalentSetting t = _talents.get(TalentType.TALENT_PIERCE);
    			gun.addPenetratingPercent(t.getCurrentValue());
    		}
    		if(_talents.containsKey(TalentType.TALENT_DEAD)){
    			TalentSetting t = _talents.get(TalentType.TALENT_DEAD);
    			gun.addFatalPercent(t.getCurrentValue());
    		}
    	}
    	
    }
    /**
     * Creates gunLayer and mounts the starting gun, then adds leg and body after it, so they are
     * drawn in that order.
     */
    private void init()
    {
        gunLayer = new GameNode2D();
        this.addChild(gunLayer);

        if(_isSelf)
        {
        	// The weapon setting gives a usable main-gun index, and the pool maps it to its own
        	// index.
        	_currentUsingGunIndex = _gunPool.getGunIndex(WXGameData.weaponSetting.getUseableMainUsingGunIndex());
        	gun = _gunPool.get(_currentUsingGunIndex);
        }
        else
        {
        	gun = _gunPool.get(GunType.GUN_UMP);
        }
        gunLayer.addChild(gun);
     
        gunLayer.moveBLTo(0, 0);
        
        // Places the gun by half its width and height from its current x, y; resetGun repeats this
        // same placement after every swap.
        gun.move(gun.x + gun.width()/2,
                gun.y + gun.height()/2);
        
        this.addChild(_leg);
        this.addChild(_body);

        _leg.moveBLTo(54.0f, -2.0f);
        _body.moveBLTo(2.0f, 0.0f);
        // Per-role body offset: HeroLoli shifts by (2, 5), while HeroMask and Trainer shift by
        // zero.
        if(_name == RoleName.HeroLoli)
        {
            _body.move(2.0f,5.0f);
        }
        else if(_name == RoleName.HeroMask)
        {
        	_body.move(0.0f, 0.0f);
        }
        else if(_name == RoleName.Trainer)
        {
            _body.move(0.0f, 0.0f);
        }
        initCoinsPool();
    }
    public void initCoinsPool()
    {
        CoinsPool.init();
    }
    /**
     * Puts the hero into the victory pose: it hides the gun, clears the body rotation and moves
     * the body to a fixed spot before starting the victory action.
     */
    public void victory()
    {
        setLegAction(2);
        gunLayer.setVisible(false);
        _body.setRotateSelf(0);
        _body.moveBLTo(341.0f,8.0f);
        _body.setAction(Body.ACTION_VICTORY);
    }
    /**
     * Steps the main-gun selection forward until a slot holds a gun type, then switches to that
     * gun's pool index; does nothing during a free gun trial.
     */
    public void nextGun()
    {
    	if(!GameData.isFreeTryGun){
    		do
        	{
    			WXGameData.weaponSetting.setMainGunToNext();
        	}while(WXGameData.weaponSetting.getMainUsingGunTypeWithOutSelect() == null);
    		resetGun(_gunPool.getGunIndex(WXGameData.weaponSetting.getMainUsingGunIndex()));
    	}
    }
    
    /**
     * Mirror of nextGun, stepping backward through the main-gun slots.
     */
    public void prevGun()
    {
    	if(!GameData.isFreeTryGun){
    		do
        	{
    			WXGameData.weaponSetting.setMainGunToPre();
        	}while(WXGameData.weaponSetting.getMainUsingGunTypeWithOutSelect() == null);
    		resetGun(_gunPool.getGunIndex(WXGameData.weaponSetting.getMainUsingGunIndex()));
    	}
    }
    
    public void backToFirstGun()
    {
    	// Switches to the pool index of GUN_DE.
    	this.setGun(_gunPool.getGunIndex(GunType.GUN_DE));
    }
    
    public GunType getGunType()
    {
    	// Falls back to GUN_DE when no gun is mounted.
    	return gun == null ? GunType.GUN_DE : gun.type;
    }
    
    public String getGunNameTexture()
    {
    	WXGunSetting setting = WXGameData.weaponSetting.getGun(this.getGunType());
    	return setting.nameTexture;
    }
    
    public void setGun(int gunIndexInPool)
    {
        resetGun(gunIndexInPool);
    }
    
    /**
     * Returns false and keeps the current gun when the pool has no gun for that equip slot, which
     * it signals with a negative index.
     */
    public boolean setGunByEquipSlotIndex(int index)
    {
    	if(_gunPool.getGunIndex(index) < 0)
    	{
    		return false;
    	}
    	
        resetGun(_gunPool.getGunIndex(index));
        
        return true;
    }
    
    /**
     * Swaps the mounted gun for the pooled one at gunIndexInPool. The old gun's aim angle is read
     * first and given to the new gun at the end, so the aim survives the swap. gunLayer is paused
     * while its children are stopped and removed. Calling it with the current index makes the last
     * index equal to the current one.
     */
    private void resetGun(int gunIndexInPool)
    {
    	if(gun != null){
    		gun.stopAnimation();
    	}
    	float lastAgnel  = gun._lastAgnel;
        this.gun.setVisible(false);
        
        this.gunLayer.pause();
        _lastUsingGun = gun.type;
        // Records where the old gun sat so backToLastUsingGun can return to it.
        _lastUsingGunIndex = _currentUsingGunIndex;
        _currentUsingGunIndex = gunIndexInPool;
        this.gun = _gunPool.get(gunIndexInPool);
        for(int i = 0;i < gunLayer.size();i++){
        	gunLayer.childByIndex(i).stopAnimation();
        }
        this.gunLayer.removeAll();
        this.gun.reset();
        this.gunLayer.addChild(this.gun);
        this.gun.setVisible(true);
        this.gun.stopAnimation();
        this.gun.move(this.gun.x + this.gun.width()/2,
                this.gun.y + this.gun.height()/2);
        this.gunLayer.resume();
        this.gun.resetRotate(lastAgnel);
        
        // Tells the battle controller which slot and type are now in use.
        WXBattleController.notifyWeaponSwitch(this.gun.getEquipSlotIndex(), this.gun.type);
    }
    
    public void backToLastUsingGun()
    {
        this.resetGun(_lastUsingGunIndex);
    }
    
    /**
     * Borrows a TextSprite from CoinsPool and launches it from (-60, +60) relative to the hero's
     * centre, with velocity (-3.5, 8) and a y acceleration of -1.5, so it rises and then falls.
     * Its alpha fades from 1 to 0.5 over 40 steps.
     */
    public void showCoinsText(int coins)
    {
        final TextSprite coinsText = CoinsPool.getCoinText(this);
        coinsText.setText(coins+"");
        coinsText.setVisible(true);
        coinsText.setRGBA(1,1,1,1);
        // The listener is set before the animation starts, and it hides the text and returns it to
        // the pool once the animation ends.
        coinsText.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                coinsText.setVisible(false);
                CoinsPool.freeElement(coinsText);
            }
        });

        Animation.getInstance().executeColor(coinsText,new int[]{40},new float[][]{{1f,1f,1f,1f},{1f,1f,1f,0.5f}});
        coinsText.move(this.centerX()-60, this.centerY()+60);
        coinsText.setV(-3.5f, 8.0f);
        coinsText.setAcc(0, -1.5f);
    }
    
    /**
     * The gun handles the event first, and the hero then takes over the gun's static touch id.
     * Only events with a current y above 90 can claim or move the steering pointer, but lifting a
     * pointer is handled at any height.
     */
    public void rotate(AbsTouchEvent event) 
    {
    	gun.rotate(event);
    	this._touchId = Gun._touchId;
    	if(event.getCurrentY() > 90)
    	{
    		switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
				case MotionEvent.ACTION_POINTER_DOWN:
					// A new pointer takes over only when none is tracked or Gun.availableTouch is
					// false.
					if(_touchId == -1 || !Gun.availableTouch)
					{
						this._touchId = event.getCurrentPointerId();
					}
				// Down events fall through into this case with no break, so a newly claimed
				// pointer aims at once.
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++)// 遍历，找到活动点（点）
					{
						if (this._touchId == event.getPointerId(i))
						{
							float x = event.getX(i);
							float y = event.getY(i);
							rotateByTouch(x, y,true);
						}
					}
					break;
			}
    	}
    	if(event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == MotionEvent.ACTION_UP)
    	{
    		// When the last finger lifts, tracking ends and continuous kill stops.
    		if(event.getPointerCount() == 1){
    			_touchId = -1;
    			WXBattleController.stopContinuousKill();
    		}else{
    			if(_touchId == event.getCurrentPointerId()){
            		// When the tracked pointer lifts while others remain, Gun.checkTouchId picks a
            		// replacement. The body is aimed at the lifted point with isFire false, giving
            		// the non-firing pose.
            		_touchId = Gun.checkTouchId(event, _touchId);
            		float x = event.getCurrentX();
    				float y = event.getCurrentY();
    				this.rotateByTouch(x, y, false);
    				if(_touchId == -1){
    					WXBattleController.stopContinuousKill();
    				}
            	}
    		}   		 
    	}

    }
    
    public HashMap<TalentType, TalentSetting> getGunTalents() {
     return this.gun.getTalents();
    }
    
    public float getMissileDamageRange()
    {
    	return gun.damageRange;
    }
    
    private float _lastAgnel = 0;
    /**
     * The angle is atan2 in degrees minus 90, so straight up from the pivot is 0, right is -90 and
     * left is 90. For example, a touch at (527, 120) with the pivot at (427, 20) gives 45 - 90 =
     * -45, which falls in the -54 to -18 band: leg action 1, and body action 6 when firing or 1
     * when not. Body indices 5 to 9 are fire poses and 0 to 4 are aim poses, so _bodyActions needs
     * at least ten entries.
     */
    public void rotateByTouch(float x,float y,boolean isFire)
    {
    	float agnel = (float)(Math.atan2(y - ROTATE_Y_POSITION,x - ROTATE_X_POSITION) * 180.0 / Math.PI) - 90;
    	
    	// A value exactly on a band edge such as 54 matches two bands, and the later one wins. The
    	// 18 to 54 band leaves the leg action unchanged.
    	if(agnel <= 90 && agnel >= 54){
    		this.setLegAction(4);
    		if(isFire)
    		{
    			this.setBodyAction(9);
    		}else
    		{
    			this.setBodyAction(4);
    		}
    	}
    	if(agnel <= 54 && agnel >= 18){
    		if(isFire)
    		{
    			this.setBodyAction(8);
    		}else
    		{
    			this.setBodyAction(3);
    		}
    	}
    	if(agnel <= 18 && agnel >= -18){
    		this.setLegAction(2);
    		if(isFire)
    		{
    			this.setBodyAction(7);
    		}else
    		{
    			this.setBodyAction(2);
    		}
    	}
    	if(agnel <= -18 && agnel >= -54){
    		this.setLegAction(1);
    		if(isFire)
    		{
    			this.setBodyAction(6);
    		}else
    		{
    			this.setBodyAction(1);
    		}
    	}
    	// Points below the pivot give angles under -90, so no band matches and the actions stay
    	// the same, while the body still rotates.
    	if(agnel <= -54 && agnel >= -90){
    		this.setLegAction(0);
    		if(isFire)
    		{
    			this.setBodyAction(5);
    		}else
    		{
    			this.setBodyAction(0);
    		}
    	}
    	// The rotation is relative, turning by the change since the last call, so _lastAgnel must
    	// match the body's actual turn. This field is separate from the gun's own _lastAgnel.
    	_body.rotate(agnel - _lastAgnel, ROTATE_X_POSITION, ROTATE_Y_POSITION);
    	_lastAgnel = agnel;
    }
    

    
    public void addTalent(TalentSetting t)
    {
    	_talents.put(t.type, t);
    }

    private void addSkill(Skill s)
    {
        _skills.add(s);
    }
    
    /**
     * Returns null for an index at or past the end; a negative index throws.
     */
    public Skill getSkill(int idx)
    {
        if(_skills.size() <= idx){
            return null;
        }
        return _skills.get(idx);
    }
    
    public ArrayList<Skill> getSkills()
    {
    	// Returns the live list, so callers that change it change the hero's skills.
    	return _skills;
    }
    
    public int getLevel()
    {
        return _level;
    }
    
    public RoleName getName()
    {
        return _name;
    }
    
    public HashMap<TalentType, TalentSetting> getTalents()
    {
        return _talents;
    }
    
    public Sprite2D getAvatar()
    {
        return _avatar;
    }
    
    private Action[] _bodyActions;
    private Action getBodyAction(int idx)
    {
        return _bodyActions[idx];
    }
    
    public void setBodyAction(int idx)
    {
        // Skips the call when the action is already current, so repeated move events do not keep
        // setting the same action.
        if(_body.getCurrentAction() != _bodyActions[idx])
        {
            _body.setAction(_bodyActions[idx]);
        }
    }
    
    /**
     * Builds the body actions as idle first, then fire, then one victory action at the end. Each
     * Action id equals its array index; for example, 5 idle and 5 fire give 11 entries with
     * victory at index 10. The body starts on action 2.
     */
    public Body createBody(RoleSetting roleSetting)
    {
        int idleAniCnt = roleSetting.getIdleAnimationCount();
        int fireAniCnt = roleSetting.getFireAnimationCount();
        _bodyActions = new Action[idleAniCnt + fireAniCnt+1];
        FrameSequence2D[] bodyFrameSequences2D =
                new FrameSequence2D[idleAniCnt + fireAniCnt+1];
        for (int i = 0; i < idleAniCnt; i++) {
            Action bodyAction = new Action(i);
            FrameSequence2D bodyFrameSequence = new FrameSequence2D(WXUtils
                    .getTextureRegions(roleSetting.getIdleAnimation(i)),
                    bodyAction);
            _bodyActions[i] = bodyAction;
            bodyFrameSequences2D[i] = bodyFrameSequence;
        }
        for(int i = 0;i < fireAniCnt;i++){
        	Action bodyAction = new Action(i+idleAniCnt);
            FrameSequence2D bodyFrameSequence = new FrameSequence2D(WXUtils
                    .getTextureRegions(roleSetting.getFireAnimation(i)),
                    bodyAction);
            _bodyActions[i+idleAniCnt] = bodyAction;
            bodyFrameSequences2D[i+idleAniCnt] = bodyFrameSequence;
        }
        Action bodyAction = new Action(idleAniCnt + fireAniCnt);
        FrameSequence2D bodyFrameSequence = new FrameSequence2D(WXUtils
                .getTextureRegions(roleSetting.getVirtoryAnimation()),
                bodyAction);
        _bodyActions[idleAniCnt + fireAniCnt] = bodyAction;
        bodyFrameSequences2D[idleAniCnt + fireAniCnt] = bodyFrameSequence;
        Body body = new Body(bodyFrameSequences2D);
        body.setAction(_bodyActions[2]);
        return body;
    }
    
    private Action[] _legAction;
    /**
     * Unlike setBodyAction, this sets the action even when it is already current.
     */
    public void setLegAction(int idx)
    {
        this._leg.setAction(_legAction[idx]);
    }
    
    /**
     * Each leg image becomes a one-frame sequence with its own action; the leg starts on action 2,
     * so at least three leg images are needed.
     */
    private Leg createLeg(RoleSetting roleSetting)
    {
        _legAction = new Action[roleSetting.getLegImageCount()];
        FrameSequence2D[] legFrameSequences2D = new FrameSequence2D[roleSetting
                .getLegImageCount()];
        for (int i = 0; i < roleSetting.getLegImageCount(); i++) {
            Action legAction = new Action(i);
            FrameSequence2D legFrameSequence2D = new FrameSequence2D(
                    new TextureRegion[] { WXResourcesManager
                            .get(roleSetting.getLegImage(i)) }, legAction);
            legFrameSequences2D[i] = legFrameSequence2D;
            _legAction[i] = legAction;
        }
        Leg leg = new Leg(legFrameSequences2D);
        leg.setAction(_legAction[2]);
        this.addChild(leg);
        return leg;
    }
    public Sprite2D createAvatar()
    {
        // Returns an empty sprite with no texture.
        Sprite2D myProfile = new Sprite2D();
        return myProfile;
    }
    
    /**
     * Subscribes the three observers by event name; unregisterObserver removes the same three.
     */
    public void registerObserver()
    {
        NotificationCenter.getInstance().addObserver("battleUseBonusProp", _propObserver);
        NotificationCenter.getInstance().addObserver("battleUseSkill", _skillObserver);
        NotificationCenter.getInstance().addObserver("battleBonusAddBlood", _bloodObserver);
    }
    public void unregisterObserver()
    {
        NotificationCenter.getInstance().removeObserver("battleUseBonusProp", _propObserver);
        NotificationCenter.getInstance().removeObserver("battleUseSkill", _skillObserver);
        NotificationCenter.getInstance().removeObserver("battleBonusAddBlood", _bloodObserver);
    }
    
    private bonusAddBloodIObserver _bloodObserver = new bonusAddBloodIObserver();
    private PropObserver _propObserver = new PropObserver();
    public class PropObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
        	
            // objs[0] must be a BonusProp. A treatment prop shows the recovery animation for a
            // 1100 TimeRunner, and Power, Angry and Stun each show their buff sprite for a 5000
            // TimeRunner.
            BonusProp prop = (BonusProp)objs[0];
            if(prop.getType() == BonusPropSetting.BonusPropType.Treatment){
                _propRecoveryAnimation.show();
                excute(new BaseNode2D.TimeRunner(1100, new Runnable() {
                    @Override
                    public void run() {
                        _propRecoveryAnimation.hide();
                    }
                }));
            }else if(prop.getType() == BonusPropSetting.BonusPropType.Power){
            	_strenthenBuff.setVisible(true);
            	excute(new BaseNode2D.TimeRunner(5000, new Runnable() {
                    @Override
                    public void run() {
                    	_strenthenBuff.setVisible(false);
                    }
                }));
            }else if(prop.getType() == BonusPropSetting.BonusPropType.Angry){
            	_angryBuff.setVisible(true);
            	excute(new BaseNode2D.TimeRunner(5000, new Runnable() {
                    @Override
                    public void run() {
                        _angryBuff.setVisible(false);
                    }
                }));
            }else if(prop.getType() == BonusPropSetting.BonusPropType.Stun){
            	_stunBuff.setVisible(true);
            	excute(new BaseNode2D.TimeRunner(5000, new Runnable() {
                    @Override
                    public void run() {
                    	_stunBuff.setVisible(false);
                    }
                }));
            }
        }
    }
    private class bonusAddBloodIObserver implements NotificationCenter.IObserver{
		@Override
		public void onTrigger(Object... objs) {
			// objs[0] must be a Float heal amount for the wall; the recovery animation shows for a
			// 2100 TimeRunner.
			float value = (Float)objs[0];
			WXBattleController.recoverWall(value);
			_propRecoveryAnimation.show();
            excute(new BaseNode2D.TimeRunner(2100, new Runnable() {
                @Override
                public void run() {
                    _propRecoveryAnimation.hide();
                }
            }));
		}
    	
    }
    private SkillObserver _skillObserver = new SkillObserver();
    public class SkillObserver implements NotificationCenter.IObserver
    {
        @Override
        public void onTrigger(Object... objs)
        {
            // objs[0] is the skill type and objs[1] says whether to show (true) or hide (false)
            // its effect. Types with no animation here are ignored.
            SkillSetting.SkillType skill = (SkillSetting.SkillType)objs[0];
            boolean b = (Boolean)objs[1];
            switch (skill) {
			case SKILL_FRENZY:
				if(b){
					_frenzyAnimation.show();
				}else{
					_frenzyAnimation.hide();
				}
				break;
			case SKILL_MONEYFIRST:
				if(b){
					_moneyAnimation.show();
				}else{
					_moneyAnimation.hide();
				}
				break;
			case SKILL_SUPERBULLET:
				if(b){
					_powerAnimation.show();
				}else{
					_powerAnimation.hide();
				}
				break;
			case SKILL_STEELARMOR:
				if(b){
					_steelAnimation.show();
				}else{
					_steelAnimation.hide();
				}
				break;
			}
        }
    }
}
