/*
 * Effect sprite animated from texture regions 0 to 8 of the wx_prop_recover_eff set at frame
 * frequency 3. init places it at 100, 60 in the parent, hidden, and show and hide toggle its
 * visibility.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.util.Utils;

public class PropPowerAnimation implements SkillAnimationInterface
{

    private AnimitedSprite2D _animation;

    public PropPowerAnimation()
    {
        FrameSequence2D seq = new FrameSequence2D(
                Utils.getTextureRegionArray(0, 8, "wx_prop_recover_eff"),
                new Action(0));

        _animation = new AnimitedSprite2D(new FrameSequence2D[]
        {
            seq
        });
        _animation.setFrameFrequent(3);
    }

    @Override
    public void init(GameNode2D parent)
    {
        parent.addChild(_animation);
        _animation.move(100, 60);
        // The sprite stays hidden until show, so being attached does not display it.
        _animation.setVisible(false);
    }

    @Override
    public void show()
    {
        _animation.setVisible(true);
    }

    @Override
    public void hide()
    {
        _animation.setVisible(false);
    }

}
