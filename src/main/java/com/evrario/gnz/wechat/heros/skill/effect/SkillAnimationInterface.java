/*
 * Contract for skill visuals: init attaches the effect to a parent, then show and hide toggle it.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

public interface SkillAnimationInterface
{

    public void init(GameNode2D parent);

    public void show();

    public void hide();

}
