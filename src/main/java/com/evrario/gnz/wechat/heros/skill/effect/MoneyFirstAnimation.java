/*
 * Skill visual with an appear animation, a big animation and an icon animation, plus one node.
 * init attaches the node to the parent at 100, 50 and hides it. show sets the appear animation to
 * action 1, shows it and the big animation, hides the icon and shows the node. hide only hides the
 * node.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;

public class MoneyFirstAnimation implements SkillAnimationInterface
{

    private AnimitedSprite2D _appearAnimation;
    private AnimitedSprite2D _bigAnimation;
    private AnimitedSprite2D _moneyIconAnimation;
    private GameNode2D _node = new GameNode2D();

    @Override
    public void show()
    {
        _appearAnimation.setVisible(true);
        _appearAnimation.setAction(new Action(1));
        _bigAnimation.setVisible(true);
        // The icon is hidden on every show, and nothing in this class makes it visible.
        _moneyIconAnimation.setVisible(false);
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

        _node.registeUpdate(new IUpdateHandler()
        {
            @Override
            public void onUpdate()
            {

            }
        });

        parent.addChild(_node);

        _node.move(100, 50);

        // The node stays attached but invisible until show.
        hide();

    }

}
