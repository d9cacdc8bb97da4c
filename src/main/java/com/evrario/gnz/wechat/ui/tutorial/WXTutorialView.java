/*
 * Shows an animated finger hint with a caption on a node tree that starts hidden. An update
 * handler registered in the constructor moves the finger every frame. show picks the mode, resets
 * the finger's start position and swaps the caption, and hide only hides the root. In mode 1 the
 * finger slides diagonally toward (440, 260), with its speed depending on its x region, and
 * restarts once past that point; any other mode swings it horizontally between x 307 and 627.
 * attachTo adds the root to a layer and centres it at (427, 240).
 */
package com.evrario.gnz.wechat.ui.tutorial;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXTutorialView
{
    private GameNode2D _root       = new GameNode2D();

    /**
     * 1 selects the diagonal drag animation; any other value selects horizontal swinging.
     */
    private int        _animationType = 0;

    /**
     * _text and _finger are declared further down, but Java runs all field initialisers before the
     * constructor body, so they are already set here.
     */
    public WXTutorialView()
    {
        _root.addChild(_text);
        _text.move(0, 50);
        _text.setAlign(NativeTextSprite.Align.Middle);
        _text.setText("滑动屏幕消灭僵尸");
        _text.setRGBA(0, 1, 1, 1);

        _root.addChild(_finger);
        _finger.move(0, -30);
        _finger.setScaleSelf(0.6f);

        _root.setVisible(false);

        _root.registeUpdate(new IUpdateHandler()
        {
            @Override
            public void onUpdate()
            {
                if (_animationType == 1)
                {
                    float destX = 440.f;
                    float destY = 260.f;
                    // Base step per frame: (440-40)/28 ≈ 14.29 in x and (260-30)/28 ≈ 8.21 in y.
                    float vx = (destX - 40) / 28;
                    float vy = (destY - 30) / 28;

                    // The speed eases by region: a fifth below x 80, half below 150, full up to
                    // 420, then a fourteenth past 420. For example, the first steps from x 50 move
                    // about 2.86 in x.
                    if (_finger.centerX() < 80)
                    {
                        vx = vx / 5;
                        vy = vy / 5;
                    }
                    else if (_finger.centerX() < 150)
                    {
                        vx = vx / 2;
                        vy = vy / 2;
                    }
                    else
                    {
                        if (_finger.centerX() > 420)
                        {
                            vx = vx / 14;
                            vy = vy / 14;
                        }
                    }
                    
                    _finger.move(vx, vy);
                    // Once past either destination coordinate, the finger restarts at (50, 20),
                    // the same start that show uses for this mode.
                    if (_finger.centerX() > destX || _finger.centerY() > destY)
                    {
                        _finger.moveTo(50, 20);
                    }
                    
                }
                else
                {
                    // _vx keeps its sign across frames and across show calls, and flips only when
                    // the finger is left of 307 or right of 627.
                    if (_finger.centerX() < 307)
                    {
                        _vx = 10;
                    }

                    if (_finger.centerX() > 627)
                    {
                        _vx = -10;
                    }
                    
                    _finger.move(_vx, 0);
                }
            }

        });
    }

    private Sprite2D           _finger = new Sprite2D(WXResourcesManager.get("wx_tutorial_finger"));

    private NativeTextSprite      _text  = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));

    public GameNode2D getRoot()
    {
        return _root;
    }

    public void attachTo(BaseNode2D layer)
    {
        layer.addChild(_root);
        _root.moveTo(427, 240);
    }

    /**
     * Horizontal step for the swinging mode. It starts rightward and only the update handler
     * changes it.
     */
    private float _vx = 10;

    /**
     * Sets the mode read by the next update, moves the finger to that mode's start and sets the
     * caption, so calling it again restarts the animation.
     */
    public void show(int animationType)
    {
        _root.setVisible(true);
        this._finger.setVisible(true);
        _animationType = animationType;
        if (_animationType == 1)
        {
            this._finger.moveTo(50, 20);
            _text.setText("拖动光圈释放技能");
        }
        else
        {
            this._finger.moveTo(427, 210);
            _text.setText("滑动屏幕消灭僵尸");
        }
    }

    public void hide()
    {
        _root.setVisible(false);
    }
}
