/*
 * A static pool of gold-number text sprites that grows on demand. When every pooled sprite is
 * busy, a new one is created, pooled and attached to the given parent, and then a free sprite is
 * reset and returned.
 */
package com.evrario.gnz.wechat.heros;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.util.Utils;

public class CoinsPool {
    private static ArrayPool<TextSprite> _coinsPool;

    /**
     * Must run before getCoinText or freeElement, both of which use the pool.
     */
    public static void init() {
        _coinsPool = new ArrayPool<TextSprite>();
    }

    public static TextSprite getCoinText(BaseNode2D parent) {
        if (_coinsPool.isAllBusy()) {
            TextSprite coinSprite = Utils.createWXGoldNumSprite();
            _coinsPool.add(coinSprite);
            parent.addChild(coinSprite);
        }
        TextSprite ret = _coinsPool.getFreeElement();
        ret.reset();
        return ret;
    }

    public static void freeElement(TextSprite meteor) {
        _coinsPool.freeElement(meteor);
    }
}
