/*
 * Declares an empty class that holds no state and has no behaviour.
 */
package com.evrario.gnz.wechat.ui.battle.control;

public class SpotZombieCounter {
}
