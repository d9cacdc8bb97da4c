/*
 * Shows a combo popup made of a title sprite and a number text, kept as one shared instance
 * created on first use. Each show() records the highest count seen, makes both children visible
 * again, attaches the popup to the UI node if it has no parent, and starts move, fade and scale
 * animations that hide each child when they finish. An update handler advances a frame timer and
 * clears the playing flag once 35 seconds pass after the first show of a run.
 */
package com.evrario.gnz.ui.elements;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class ComboEff extends Sprite2D
{
    private static ComboEff _instance;
    
    private Sprite2D _combo;
    private TextSprite _count;
    
    /**
     * Stays true from a show() until 35 s after the run's first show; later shows in that window
     * keep the original _lastPlayTime.
     */
    private boolean _isPlaying = false;
    
    private float _timeCount;
    
    private long _lastPlayTime;
    
    /**
     * Largest count ever passed to show(); this class never lowers it on the same instance.
     */
    public int maxCombo = 0;
    
    public ComboEff()
    {
        _combo = new Sprite2D(WXResourcesManager.get("wx_combo_title"));
        this.addChild(_combo);
        
        _count = Utils.createWXComboSprite();
        _count.setAlign(3);
        this.addChild(_count);
        
        
        this.registeUpdate(new IUpdateHandler(){

            @Override
            public void onUpdate()
            {
                _timeCount += Clock.frameDurationSecond();
                // Measured from the start of a run, not the latest show, so a streak of shows ends
                // 35000 ms after its first call.
                if (System.currentTimeMillis() - _lastPlayTime > 35000)
                    _isPlaying = false;
            }
            
        });
    }
    
    public void show(int count)
    {
        if (count > maxCombo)
            maxCombo = count;
        
        if (!_isPlaying)
        {
            _lastPlayTime = System.currentTimeMillis();
        }
        _isPlaying = true;
        // Children must be re-shown and reset before the new animations start, because the end
        // listeners of the previous show hid them.
        resetStatus();
        // Only the first show after creation or removal attaches and positions the popup; later
        // calls leave its position alone.
        if (_parent == null)
        {
            App.getUINode().addChild(this);
            moveTo(200, 200);
        }
        
        _combo.moveTo(215f, 200f);
        
        _count.setText(count + "");
        
        Animation.getInstance().executeMove(_count, new int[] { 3 }, new float[] {
                95f,
                200f,
                135f,
                200f
            });
        
        // Three color keys with segment lengths 3 and 17: alpha rises from 0.8 to 1, then falls to
        // 0.4.
        Animation.getInstance().executeColor(_count, new int[] { 3, 17 }, new float[][] {
            {
                1f, 1f, 1f, 0.8f,
            },
            {
                1f, 1f, 1f, 1f,
            },
            {
                1f, 1f, 1f, 0.4f,
            }
        });
        
        Animation.getInstance().executeScale(_combo, 
                new int[] {
                    3
                }, new float[] {
                    0.7f, 
                    1.0f
                });
        Animation.getInstance().executeColor(_combo, new int[] { 3, 17 }, new float[][] {
            {
                1f, 1f, 1f, 0.8f,
            },
            {
                1f, 1f, 1f, 1f,
            },
            {
                1f, 1f, 1f, 0.4f,
            }
        });
        
        
        // whenAnimationEnd is called again on every show, hiding each child once its own animation
        // finishes.
        _count.whenAnimationEnd(new AnimationEndListener(){

            @Override
            public void onAnimationEnd()
            {
                _count.setVisible(false);
            }
            
        });
        
        _combo.whenAnimationEnd(new AnimationEndListener(){

            @Override
            public void onAnimationEnd()
            {
                _combo.setVisible(false);
            }
            
        });
        _timeCount = 0.0f;
    }
    
    private void resetStatus()
    {
        _count.setVisible(true);
        _combo.setVisible(true);
        
        _count.reset();
        _combo.reset();
    }
    
    public static ComboEff getInstance()
    {
        if (_instance == null) _instance = new ComboEff();
        return _instance;
    }
    
    public static void destroy()
    {
        if (_instance != null)
            _instance.removeSelf();
        // With the field nulled, the next getInstance() builds a fresh popup whose maxCombo starts
        // at 0.
        _instance = null;
    }

    public static void showCombo(int currentCombo)
    {
        getInstance().show(currentCombo);
    }

    public static void stop()
    {
        getInstance().stopAnimation();
        // The getInstance() call above guarantees _instance is set before it is read here. Unlike
        // destroy(), the instance is kept, so maxCombo survives and the next show() re-attaches
        // it.
        getInstance().scale(1.0f / _instance.getScaleX());
        getInstance().removeSelf();
    }
}
