/*
 * Shows a gem reward as an icon with a " + N" label that pops in at a start point, pauses, then
 * flies to a target point while fading out. The constructor builds the root node under the UI
 * node, hidden, with the label and icon as its children. Each stage of show starts from the end
 * callback of the stage before it: scale on the root, a stationary move on the icon, then the
 * flight and fades. The last fade detaches the root, and show does not re-attach it, so each
 * instance plays once.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXGemAnimation {
    private GameNode2D _root;
    private Sprite2D _showIcon;
    private String _gold;
    private TextSprite _showAddScore;

    public WXGemAnimation() {
        _root = new GameNode2D();
        App.getUINode().addChild(_root);
        _gold = "wx_diamond_1";
        _showIcon = new Sprite2D(WXResourcesManager.get(_gold));
        _showAddScore = Utils.createWXTimeNumSprite();
        _root.addChild(_showAddScore);
        _root.addChild(_showIcon);
        _root.setVisible(false);
    }

    public void show(final Point2f from, final Point2f to, int goldNum) {
        _showAddScore.setText(" + " + goldNum);
        // Shifts the icon 60 units left of the root origin so that the label can sit beside it.
        _showIcon.move(-60, 0);
        _showAddScore.setAlign(1);
        // The label is placed at half the icon's width minus 60; for an icon 40 wide that is x =
        // -40, next to the icon at -60.
        _showAddScore.move(_showIcon.width() / 2 - 60, 0);

        _root.setVisible(true);
        _root.move(from.x, from.y);
        // Pop-in: scale runs 0.5 to 2 in a stage timed 1, then 2 back to 1 in a stage timed 5.
        Animation.getInstance().executeScale(_root, new int[]{1, 5}, new float[]{0.5f, 2, 1});
        _root.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                // Start and end points are equal, so the icon does not travel; the step only
                // provides a pause timed 20 before the flight.
                Animation.getInstance().executeMove(_showIcon, new int[]{20}, new float[]{from.x - 60,
                        from.y, from.x - 60, from.y});// 移动
                _showIcon.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd() {
                        // Flies the whole group from the start point to the target.
                        Animation.getInstance().executeMove(_root, new int[]{10}, new float[]{from.x,
                                from.y, to.x, to.y});
                        // Both fades take alpha from 1 to 0 in a stage timed 9, one step shorter
                        // than the flight's 10.
                        Animation.getInstance().executeColor(_showIcon, new int[]{9}, new float[][]{{1, 1, 1, 1},
                                {1, 1, 1, 0}});
                        Animation.getInstance().executeColor(_showAddScore, new int[]{9}, new float[][]{{1, 1, 1, 1},
                                {1, 1, 1, 0}});

                        // Dismissal follows the label fade, so the root is removed when the fade
                        // ends, before the flight's last step.
                        _showAddScore.whenAnimationEnd(new AnimationEndListener() {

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

    private void dismiss() {
        _root.setVisible(false);
        _root.removeSelf();
    }
}
