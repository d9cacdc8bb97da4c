/*
 * Callbacks from SkillTimer: start runs inside start(), and end runs once the duration has passed.
 */
package com.evrario.gnz.wechat.heros.skill;

public interface SkillTimerListener
{

    public void start();

    public void end();
}
