/*
 * Skill visual with an appear animation, a big animation and a node. show sets the appear
 * animation to action 1 and shows it and the node; hide hides the node.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;

public class SteelArmorAnimation implements SkillAnimationInterface
{

    private AnimitedSprite2D _appearAnimation;
    private AnimitedSprite2D _bigAnimation;
    private GameNode2D _node = new GameNode2D();

    @Override
    public void show()
    {
        _appearAnimation.setVisible(true);

        _appearAnimation.setAction(new Action(1));

        _node.setVisible(true);
    }

    @Override
    public void hide()
    {
        _node.setVisible(false);
    }

    @Override
    public void init(GameNode2D parent)
    {

    }

}
