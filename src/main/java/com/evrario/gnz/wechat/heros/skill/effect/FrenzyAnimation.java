/*
 * Skill visual made of a start animation and a fire sprite alongside a node placed at 100, 80 in
 * the parent. show sets the start animation to action 1 and makes all three visible. hide hides
 * the fire sprite and the node.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;

public class FrenzyAnimation implements SkillAnimationInterface
{

    private AnimitedSprite2D _beginAnimation;

    private AnimitedSprite2D _fire;

    private GameNode2D _node = new GameNode2D();

    private void initialEvent()
    {

        _beginAnimation.setVisible(true);

        _fire.setVisible(true);

        _node.registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {

            }
        });

    }

    @Override
    public void init(GameNode2D parent)
    {
        // initialEvent makes both sprites visible. The lines below then hide the node and the
        // start animation, so nothing shows until show.
        initialEvent();

        parent.addChild(_node);

        _node.move(100, 80);
        _node.setVisible(false);
        _beginAnimation.setVisible(false);
    }

    @Override
    public void show()
    {
        _beginAnimation.setVisible(true);
        // This selects action 1 again on every show.
        _beginAnimation.setAction(new Action(1));
        _fire.setVisible(true);
        _node.setVisible(true);
    }

    @Override
    public void hide()
    {
        // _beginAnimation keeps its visibility here; show sets it again anyway.
        _fire.setVisible(false);
        _node.setVisible(false);

    }
}
