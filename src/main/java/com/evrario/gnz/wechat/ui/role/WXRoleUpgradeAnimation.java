/*
 * Plays a one-shot level-up effect for the current role. It uses two yellow-tinted hero copies
 * that fade out, a semi-transparent copy that grows and fades, up to three white flashes, three
 * small frame-animated sparks started at staggered delays, and a banner sprite that rises and
 * fades. The constructor builds every part hidden, and playAnimation re-reads the current role's
 * image and restarts the parts. The banner's end calls stopAllAnimation, which hides and stops
 * everything. The shared _isPlaying flag tells the delayed spark starters whether the effect is
 * still running.
 */
package com.evrario.gnz.wechat.ui.role;

import android.opengl.GLES20;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXRoleUpgradeAnimation extends GameNode2D
{

    private Sprite2D[] _bigLight = new Sprite2D[3];

    private AnimitedSprite2D[] _smallLight = new AnimitedSprite2D[3];

    private Sprite2D[] _hero = new Sprite2D[2];

    private Sprite2D _scaleHero;
    private Sprite2D _levelUP;

    /**
     * True from playAnimation until stopAllAnimation; the delayed spark runners read it, so they
     * do nothing after a stop.
     */
    private boolean _isPlaying;

    public WXRoleUpgradeAnimation()
    {
        createAinmaition();
    }

    private void createAinmaition()
    {
        setVisible(false);
        // Textures come from the role that is current at construction; playAnimation sets them
        // again, so a role change before a later play is picked up.
        RoleSetting currentRole = WXGameData.heroSetting.getCurrentRole();

        for (int i = 0; i < 2; ++i)
        {

            _hero[i] = new Sprite2D(WXResourcesManager.get(currentRole.getImageName()));
            addChild(_hero[i]);

        }

        _levelUP = new Sprite2D(WXResourcesManager.get("wx_level_up"));
        _levelUP.moveTo(700, 150);
        addChild(_levelUP);

        // additive blending for the glow effects
        setBlendFun(GLES20.GL_ONE, GLES20.GL_ONE);

        _scaleHero = new Sprite2D(WXResourcesManager.get(currentRole.getImageName()));
        _scaleHero.setRGBA(1, 1, 1, 0.7f);
        addChild(_scaleHero);

        for (int i = 0; i < 3; ++i)
        {
            _bigLight[i] = new Sprite2D(WXResourcesManager.get("wx_upgrade_white_light"));
            addChild(_bigLight[i]);
            _bigLight[i].setVisible(false);
           
        }
        _bigLight[0].move(30, 180);
        _bigLight[1].move(30, -40);
        _bigLight[1].setScaleSelf(2);
        _bigLight[2].move(-120, 50);
        _bigLight[2].setScaleSelf(0.6f);

        for (int i = 0; i < 3; ++i)
        {
            _smallLight[i] = Utils.createOnceAnimited(0, 17, "wx_upgrade_small_light");
            addChild(_smallLight[i]);
            // Spark offsets: i=0 gives (30,-30), i=1 gives (-30,40), and i=2 gives x = 30-120+50 =
            // -40 and y = 110, i.e. (-40,110).
            _smallLight[i].move(30 - i * 60 + (i == 2 ? 50 : 0), i * 70 - 30);
            _smallLight[i].setVisible(false);
            _smallLight[i].pauseFrameAnimation();
        }

    }

    public void playAnimation()
    {
        // Replaying while the effect is running first resets every part, so no old animation keeps
        // running on top of the new one.
        if (_isPlaying)
        {
            stopAllAnimation();
        }

        _isPlaying = true;
        setVisible(true);
        RoleSetting currentRole = WXGameData.heroSetting.getCurrentRole();
        for (int i = 0; i < 2; ++i)
        {
            final int t = i;
		_hero[i].setTextureRegion(WXResourcesManager.get(currentRole.getImageName()));
		_hero[i].setRGBA(1, 1, 0, 1);
		_hero[i].setVisible(true);
		_hero[i].setScaleSelf(1);
        
        // Colour keyframes hold opaque yellow for 200, then fade alpha to 0 over 100 - i*40, which
        // is 100 for the first copy and 60 for the second.
        Animation.getInstance()
                    .executeColorByDuration(
                    _hero[i],
                    new int[] { 200, 100 - i * 40 },
                    new float[][] { { 1, 1, 0, 1 }, { 1, 1, 0, 1 }, 
                            { 1, 1, 0, 0 } });
            _hero[i].whenAnimationEnd(new AnimationEndListener(){
            public void onAnimationEnd()
            {
                _hero[t].setVisible(false);
            };
    });
}

        _scaleHero.setTextureRegion(WXResourcesManager.get(currentRole.getImageName()));
        _scaleHero.setRGBA(1, 1, 1, 0.7f);
        _scaleHero.setScaleSelf(1f);
        _scaleHero.setVisible(true);

        // Grows from 1.0 to 1.25 and fades alpha from 0.7 to 0 over the same 300, so the copy
        // vanishes as it reaches full size.
        Animation.getInstance().executeScaleByDuration(_scaleHero, new int[] { 300 }, new float[] { 1.0f, 1.25f });
        Animation.getInstance().executeColorByDuration(
                _scaleHero,
                new int[] { 300 },
                new float[][] { { 1, 1, 1, 0.7f },
                        { 1, 1, 1, 0f } });

        _scaleHero.whenAnimationEnd(new AnimationEndListener()
        {
            public void onAnimationEnd() 
            {
                _scaleHero.setVisible(false);
            };
        });

        boolean isShowBig = false;
        // Only a role whose name texture equals RoleName.HeroMask gets the third flash; the
        // condition below reduces to isShowBig || i != 2.
        if (currentRole.getNameTex().equals(RoleName.HeroMask))
        {
            isShowBig = true;
        }

        for (int i = 0; i < 3; ++i)
        {
            final int t = i;

            if (isShowBig || (!isShowBig && i != 2))
            {
                _bigLight[i].setVisible(true);
                // Each flash fades in over i*200+1 (1, 201, 401), then fades out over 500, so the
                // flashes peak one after another and the last ends at 901.
                Animation.getInstance().executeColorByDuration(
                        _bigLight[i],
                        new int[] { i * 200 + 1, 500 },
                        new float[][] { { 1, 1, 1, 0f }, { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
                
                _bigLight[i].whenAnimationEnd(new AnimationEndListener(){
                        @Override
                        public void onAnimationEnd()
                        {                    
                        _bigLight[t].setVisible(false);
                    };
                });
            
            }
            
            _smallLight[i].setVisible(true);
            // A near-zero scale keeps each spark effectively unseen until its runner fires after
            // i*100+100 (100, 200, 300) and sets the scale to 1.
            _smallLight[i].setScaleSelf(0.001f);
            _smallLight[i].excute(new BaseNode2D.TimeRunner(i * 100 + 100, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!_isPlaying)
                        {
                            return;
                        }

                        _smallLight[t].setScaleSelf(1);
                        _smallLight[t].setAction(GameData.SIMPLE_ACTION);
                        _smallLight[t].resumeFrameAnimation();
                    }
                }));
        }

        _levelUP.setVisible(true);
        _levelUP.setRGBA(1, 1, 1, 0);
        _levelUP.moveTo(700, 240);
        // The banner fades in over 300, holds for 400 and fades out over 400, 1100 in all, which
        // matches the 1100 rise from y 240 to 400. That is longer than the other timed parts (hero
        // copies at most 300, the growing copy 300, flashes at most 901), so its end listener
        // closes the whole effect.
        Animation.getInstance().executeColorByDuration(
                _levelUP,
                new int[] { 300, 400, 400 },
                new float[][] { { 1, 1, 1, 0 }, { 1, 1, 1, 1f }, { 1, 1, 1, 1 },
                        { 1, 1, 1, 0f } });
        Animation.getInstance().executeMoveByDuration(_levelUP, new int[] { 1100 },
                new float[] { 700, 240, 700, 400 });
        _levelUP.whenAnimationEnd(new AnimationEndListener()
        {
            @Override
            public void onAnimationEnd()
            {
                _levelUP.setVisible(false);
                stopAllAnimation();
            }
        });

    }

    /**
     * Clears _isPlaying first so pending spark runners return, then hides this node and every part
     * and stops their animations. The sparks are paused so that the next play resumes them from
     * its runner. This can also be called from outside to cancel the effect.
     */
    public void stopAllAnimation()
    {

        _isPlaying = false;
        this.setVisible(false);
        int i = 0;
        for (i = 0; i < 2; ++i)
        {
            _hero[i].stopAnimation();
            _hero[i].setVisible(false);
        }

        _scaleHero.stopAnimation();
        _scaleHero.setVisible(false);

        for (i = 0; i < 3; ++i)
        {
            _bigLight[i].stopAnimation();
            _bigLight[i].setVisible(false);
            
            _smallLight[i].pauseFrameAnimation();
            _smallLight[i].setVisible(false);
            _smallLight[i].stopAnimation();
        }

        _levelUP.stopAnimation();
        _levelUP.setVisible(false);

    }
}
