/*
 * Effect sprite animated from texture regions 0 to 10 of the wx_prop_recover_eff set at frame
 * frequency 3. init places it at 100, 60 in the parent, hidden. show and hide toggle it, and
 * show(x, y) first moves it.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.evrario.gnz.util.Utils;

public class PropRecoveryAnimation implements SkillAnimationInterface
{

    private AnimitedSprite2D _animation = null;

    public PropRecoveryAnimation()
    {
        FrameSequence2D seq = new FrameSequence2D(
                Utils.getTextureRegionArray(0, 10, "wx_prop_recover_eff"),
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
        _animation.setVisible(false);
    }

    @Override
    public void show()
    {
        _animation.setVisible(true);
    }

    /**
     * The sprite is moved before it becomes visible, so it never appears at its old position.
     */
    public void show(float x, float y)
    {
        _animation.moveTo(x, y);
        _animation.setVisible(true);
    }

    @Override
    public void hide()
    {
        _animation.setVisible(false);
    }
}
