/*
 * Shows bomb ghosts, images that grow and fade out at given positions, using a pool of sprites
 * that get reused. Each call takes a free sprite, resets its color and scale, places it on a
 * private layer and runs a delayed scale-and-fade animation. The sprite is removed and freed when
 * the animation ends. attachTo must add the layer to a parent before any ghost can be seen.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.utils.ArrayPool;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

/**
 * 在指定位置显示炸弹残影
 */
public class BombGhostControl {
    private ArrayPool<Sprite2D> _bombGhostPool = new ArrayPool<Sprite2D>();
    private GameNode2D _bombGhostLayer = new GameNode2D();

    public void attachTo(GameNode2D parent) {
        parent.addChild(_bombGhostLayer);
        _bombGhostLayer.moveTo(0, 0);
    }

    public void showGhostAt(float x, float y, float delay) {
        // A new sprite is created only when every pooled sprite is busy.
        if (_bombGhostPool.isAllBusy()) {
            Sprite2D bombghost = new Sprite2D(WXResourcesManager
                    .get("wx_bomb_image"));
            _bombGhostPool.add(bombghost);
        }

        final Sprite2D bg = _bombGhostPool.getFreeElement();
        // The reset is needed because a reused sprite finishes its last run at alpha 0 and scale
        // 2.
        bg.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
        bg.setScaleSelf(1.0f);
        _bombGhostLayer.addChild(bg);
        bg.moveTo(x, y);

        // Both animations use two segments: a hold lasting delay seconds converted to ms (0.5
        // becomes 500), then 600 ms going from scale 1 to 2 and from alpha 1 to 0.
        Animation.getInstance().executeScaleByDuration(bg, new int[]{(int) (1000 * delay), 600},
                new float[]{1.0f, 1.0f, 2.0f});
        Animation.getInstance().executeColorByDuration(bg, new int[]{(int) (1000 * delay), 600},
                new float[][]{{1.0f, 1.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 1.0f, 0.0f}});
        bg.whenAnimationEnd(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // Detaching the sprite and then freeing it lets the next call reuse it.
                bg.removeSelf();
                _bombGhostPool.freeElement(bg);
            }
        });
    }
}
