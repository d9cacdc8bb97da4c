/*
 * Plays a list of sprites one after another, each going through the same pop-in, pause, and
 * fly-and-fade sequence between a start and an end point. The index _now is kept across calls, and
 * dismiss advances it to start the next sprite or, after the last one, detaches the root. The
 * child node _rootChild has no content and only carries a fade whose end callback times each
 * dismissal.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;

import java.util.ArrayList;

public class WXWeapsAnimation {
    private ArrayList<Sprite2D> weaps = new ArrayList<Sprite2D>();
    /**
     * Index of the sprite now playing; it is never reset, so a later show only starts if its list
     * is longer than the count already played.
     */
    private int _now = 0;

    private Point2f _pointStart;

    private Point2f _pointEnd;

    private GameNode2D _root;
    private GameNode2D _rootChild;
    private Sprite2D _spriteNow;

    public WXWeapsAnimation() {
        _root = new GameNode2D();
        App.getUINode().addChild(_root);
        _rootChild = new GameNode2D();
        _root.addChild(_rootChild);
        _root.setVisible(false);
    }

    /**
     * Each call first resets the root to the start point and replays its scale, so every sprite
     * begins from the same place.
     */
    public void Animation(int AnimationCount) {
        _spriteNow = weaps.get(AnimationCount);

        _root.addChild(_spriteNow);

        _root.setVisible(true);
        _root.move(_pointStart.x, _pointStart.y);
        Animation.getInstance().executeScale(_root, new int[]{1, 5}, new float[]{0.5f, 2, 1});

        _root.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                // Start and end are equal, so this move works only as a pause timed 20.
                Animation.getInstance().executeMove(_spriteNow, new int[]{20}, new float[]{_pointStart.x
                        - 60, _pointStart.y, _pointStart.x - 60, _pointStart.y});// 移动

                _spriteNow.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd() {
                        Animation.getInstance().executeMove(_root, new int[]{10}, new float[]{_pointStart.x,
                                _pointStart.y, _pointEnd.x, _pointEnd.y});
                        Animation.getInstance().executeColor(_spriteNow, new int[]{9}, new float[][]{{1, 1, 1, 1},
                                {1, 1, 1, 0}});
                        // This fade on the empty node is what signals that the current sprite is
                        // done.
                        Animation.getInstance().executeColor(_rootChild, new int[]{9}, new float[][]{{1, 1, 1, 1},
                                {1, 1, 1, 0}});

                        _rootChild.whenAnimationEnd(new AnimationEndListener() {

                            @Override
                            public void onAnimationEnd() {
                                dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    public void show(Point2f from, Point2f to, ArrayList<Sprite2D> weaps) {
        // An empty list, or one no longer than _now, plays nothing.
        if (_now < weaps.size()) {
            this.weaps = weaps;
            _pointStart = from;
            _pointEnd = to;
            Animation(_now);
        }
    }

    // Advances to the next sprite, or removes the node once all have been shown
    private void dismiss() {
        _now++;
        if (_now == weaps.size()) {
            _root.setVisible(false);
            _root.removeSelf();
        } else {
            // The finished sprite is removed and any running animations on both nodes are stopped
            // before the next sprite is added.
            if (_spriteNow != null) {
                _spriteNow.removeSelf();
            }
            _root.stopAnimation();
            _rootChild.stopAnimation();
            Animation(_now);
        }
    }

}
