/*
 * Contract for driving a battle level: a per-frame update, a paired register and unregister of
 * observers, access to the zombie pool, attaching to a layer, and destroy.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.zombie.ZombiePool;

public interface ILevelController
{
    void update();
    
    void registerObserver();
    
    void unregisterObserver();
    
    ZombiePool getZombiePools();
    
    void destroy();
    
    void attachTo(GameNode2D layer);
}
