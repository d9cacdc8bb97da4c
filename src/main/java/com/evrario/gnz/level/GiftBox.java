/*
 * Drives a single gift box that pops up, bursts into smoke, reveals a gun and flies off, all
 * through static state shared by every call. init must run first: it builds the node with a frame,
 * a gun sprite and an animated box, fills the wave table and registers the update handler. show
 * places the box, gives it an upward launch and sets _isJumping. The update handler then lands it,
 * plays the smoke, reveals the gun and, twenty updates later, animates it away. Key waves pick a
 * fixed gun from the table, while the plain show picks the first equipped gun.
 */
package com.evrario.gnz.level;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.MathUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.HashMap;

public class GiftBox
{
    private static GameNode2D _giftBox;
    private static Sprite2D   _frame;
    private static Sprite2D   _gun;
    
    private static AnimitedSprite2D _box;
    
    public static final Action ACTION_NORMAL = new Action(1);
    
    public static final Action ACTION_SMOKE = new Action(2);
    
    private static int _frameCount = 0;
    
    private static boolean _isBlasted = false;
    private static boolean _isJumping = false;
    private static float _destY = 0;
    
    private static GunType _gunType = null;
    
    public static final int CHANCE = 10000;
    
    /**
     * Maps a global sub-level to the gun its key wave gives; levels not in the map give no box.
     */
    private static HashMap<Integer,GunType>  _keyWaveGiftBox = new HashMap<Integer,GunType>();
    
    public static void init(GameNode2D parent)
    {
    	_giftBox = new GameNode2D();
    	parent.addChild(_giftBox);
        
    	FrameSequence2D  s1 = new FrameSequence2D(new TextureRegion[] {WXResourcesManager.get("box")}, ACTION_NORMAL);
        FrameSequence2D  s2 = new FrameSequence2D(Utils.getTextureRegionArray(0, 4, "smoke_c"), ACTION_SMOKE);
        FrameSequence2D[] seqs = new FrameSequence2D[]
        { s1, s2 };
        
    	_frame = _giftBox.createSprite(WXResourcesManager.get("gift_box_frame"));
    	_gun = new Sprite2D();
    	_giftBox.addChild(_gun);
    	_box = _giftBox.createAnimitedSprite(seqs);
        _box.setAction(ACTION_NORMAL);
        _box.setFrameFrequent(2);
        
        // Everything starts hidden, and before the first show the box stays on ACTION_NORMAL, so
        // the reveal check in the update handler cannot fire.
        _giftBox.setVisible(false);
        _gun.setVisible(false);
        _frame.setVisible(false);
        _box.setVisible(false);
        
        initKeyWaveGiftBox();
        initUpdate();
    }
    
    private static void initUpdate()
    {
    	_giftBox.registeUpdate(new IUpdateHandler(){

			@Override
			public void onUpdate() {
				if(_isJumping)
				{
					// The negative vertical velocity test keeps this from firing while the box is
					// still rising from its start height; the jump ends once the box is moving
					// down below that height.
					if(_giftBox.centerY() < _destY && _giftBox.getVy() < 0)
					{
						_giftBox.setV(0, 0);
						_giftBox.setAcc(0, 0);
						
						_isJumping = false;
						
						//开始爆炸动画
						_box.setAction(ACTION_SMOKE);
					}
				}
				
                if (!_isBlasted)
                {
                    // smoke finished: reveal the gun in its frame
                    if( _box.getCurrentAction() == GiftBox.ACTION_SMOKE &&
                    	_box.isLastFrame() )
                    { 
                    	_box.setVisible(false);
                    	_frame.setVisible(true);
                    	_gun.setVisible(true);
                    	
                    	_isBlasted = true;
                    }                    
                }
                else
                {
                    // _frameCount is reset only in show and keeps counting past 20, so moveBox
                    // runs once per reveal.
                    _frameCount++;
                    
                    // after a short pause the revealed box flies away
                    if (_frameCount == 20)
                    {
						moveBox();
                    }
                }
			}
    		
    	});
    }

    private static void moveBox() { 
    	
    	// Any running animation on the node is stopped before the move to (427, 10) starts; the
    	// sound plays when that move ends.
    	_giftBox.stopAnimation();
    	
    	
        Animation.getInstance().executeMove(_giftBox, new int[]{20}, new float[]{
        		_giftBox.centerX(), 
        		_giftBox.centerY(), 
        		427, 
        		10});

        _giftBox.whenAnimationEnd(new AnimationEndListener()
        {
            
            @Override
            public void onAnimationEnd()
            {
            	Audios.soundGiftBoxYeah.play();
            }
        });
    }
    
    private static void show(float giftBoxX, float giftBoxY, GunType giftGun)
    {
    	// A null result means nothing is shown and no state changes.
    	giftGun = generateGiftGun(giftGun);
    	
    	if(giftGun != null)
    	{
            WXGunSetting gun = WXGameData.weaponSetting
                            .getGun(giftGun);
    		
    		// 显示礼品盒
            Audios.soundGiftBoxShow.play();
            _frameCount = 0;
            _giftBox.setVisible(true);
            // The gun's texture is set now but stays hidden until the smoke ends; the frame is
            // hidden and the box is reset to ACTION_NORMAL, so a box from an earlier show starts
            // over.
            _gun.setVisible(false);
            
            _gunType = giftGun;
            // show the gift gun's image
            _gun.setTextureRegion(WXResourcesManager.get(gun.imageTexture));
            _frame.setVisible(false);
            _box.setVisible(true);
            _box.setAction(ACTION_NORMAL);
            
            // The launch height becomes the landing line the update handler checks against.
            _destY = giftBoxY;
            
            _giftBox.moveTo(giftBoxX, giftBoxY);
            _giftBox.setV(2, 10);
            _giftBox.setAcc(0, -1);
                        
            _isBlasted = false;
            _isJumping = true;
    	}
    }

    private static void initKeyWaveGiftBox(){

    	_keyWaveGiftBox.put(7, GunType.GUN_DOUBLE_BARREL);
    	_keyWaveGiftBox.put(15, GunType.GUN_DOUBLE_BARREL);
    	_keyWaveGiftBox.put(34, GunType.GUN_M82A1);
    	_keyWaveGiftBox.put(81, GunType.GUN_GOLDEN_AK);
    }
    
    /**
     * For example, level 34 shows a box holding GUN_M82A1, while level 35 returns without showing
     * anything.
     */
    public static void showKeyWave(float giftBoxX, float giftBoxY, int globalSubLevel){
    	GunType giftGun = _keyWaveGiftBox.get(globalSubLevel);

		
    	if (giftGun == null)
    	{
    		return;
    	}
    	
    	show(giftBoxX, giftBoxY, giftGun);
    }
    
    public static void show(float giftBoxX, float giftBoxY)
    {
    	show(giftBoxX, giftBoxY, null);
    }
    
    /**
     * Always returns true, so only GameData.isGiftBoxShowed gates a random gift.
     */
    private static boolean isNotSpecificWave()
    {
    	return true;
    }
    
    /**
     * A fixed gun marks the gift box as shown; a random request only proceeds while no box has
     * been shown yet, and gives the gun in the first equipped slot.
     */
    private static GunType generateGiftGun(GunType giftGun)
    {
        if (giftGun != null)
        {
        	GameData.isGiftBoxShowed = true;
        
        }
        else if (GameData.isGiftBoxShowed == false
                && isNotSpecificWave() == true)
        {
            MathUtil.getRandom(CHANCE);
            
            int count = WXGameData.weaponSetting
                    .getFirstEquipedGunSlotPosition();

            // A negative position leaves giftGun null, so show skips the box entirely.
            if (count < 0)        // no gun in backpack
            {        
            	giftGun = null;
            }
            else
            {
                giftGun = WXGameData.weaponSetting.getGunSlots(count);
            }
        }

        return giftGun;
    }
}
