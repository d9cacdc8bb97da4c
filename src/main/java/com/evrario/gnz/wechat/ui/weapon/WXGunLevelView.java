/*
 * Shows a gun level as a blue number sprite scaled to 0.7 inside its own node, which WXGunItemView
 * places on its card and toggles visible.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.util.Utils;

public class WXGunLevelView
{
    private GameNode2D _node = new GameNode2D();
    private TextSprite _levelNumber;
    private Sprite2D _line;

    public WXGunLevelView()
    {
        createBg();
    }

    private void createBg()
    {
        _levelNumber = Utils.createWXNewBlueNumSprite();
        _node.addChild(_levelNumber);
        _levelNumber.setScaleSelf(0.7f);
        _levelNumber.move(0, -2);
        _levelNumber.setText("0");
        _levelNumber.setAlign(3);
    }

    public void setLevel(int level)
    {
        // The number is written with a literal "l" before it, so level 7 is set as "l7"; the
        // initial "0" from createBg has no prefix.
        _levelNumber.setText("l" + level);
    }

    public void setMaxLevel(int maxLevel)
    {
    }

    public GameNode2D getNode()
    {
        return _node;
    }
}
