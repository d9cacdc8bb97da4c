/*
 * Draws one weapon property row as a sprite whose children are a name text, a value text, an icon
 * and a slider bar. Each setPropertyValue overload rewrites the name, the value text and the bar
 * length, and the bar length is 152 when value equals that overload's maximum.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.Slider;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXGunPropertyItemView extends Sprite2D
{
    private NativeTextSprite _textValue;
    private Slider _sliderBar;
    private NativeTextSprite _proName;
    private Sprite2D _icon;

    public WXGunPropertyItemView()
    {
        createValueText();
        createSlider();
        createPropertyIcon();
    }

    private void createPropertyIcon()
    {
        _icon = new Sprite2D();
        addChild(_icon);
        _icon.setScaleSelf(0.8f);
        _icon.move(-80, 0);
    }

    private void createSlider()
    {
        _sliderBar = new Slider();
        addChild(_sliderBar);
        _sliderBar.move(-46, 12.5f);
    }

    private void createValueText()
    {
        _proName = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _proName.setScaleSelf(0.8f);
        addChild(_proName);
        _proName.move(-50, -20);

        _textValue = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _textValue.setScaleSelf(0.8f);
        addChild(_textValue);
        _textValue.move(50, -20);
    }

    public void setIcon(String iconName)
    {
        _icon.setTextureRegion(WXResourcesManager.get(iconName));
    }

    /**
     * Treats value as a fraction of 1: 0.35 shows "35%" after rounding up and sets a bar length of
     * 53.2.
     */
    public void setPropertyValue(String propertyIconName, String propertyName, float value)
    {
        _proName.setText(propertyName);
        _icon.setTextureRegion(WXResourcesManager.get(propertyIconName));
        _textValue.setText((int) Math.ceil(value * 100) + "%");
        _sliderBar.setLength(152 * value);
    }

    /**
     * maxIndex chooses the scale 100, 16 or 70, and any other index falls back to 100. For
     * example, value 8 with index 1 shows "8" and gives a length of 152 * 8 / 16 = 76. A negative
     * value shows "0" but still reaches the slider unchanged.
     */
    public void setPropertyValue(float value, int maxIndex, String propertyName)
    {
        _proName.setText(propertyName);

        float maxValue = 100;
        switch (maxIndex) {
        case 0:
            maxValue = 100;
            break;
        case 1:
            maxValue = 16;
            break;
        case 2:
            maxValue = 70;
            break;
        default:
            maxValue = 100;
            break;
        }

        if (value >= 0) {
            _textValue.setText("" + (int) Math.ceil(value));
        }
        else {
            _textValue.setText("0");
        }
        _sliderBar.setLength(152 * value / maxValue);
    }

    /**
     * The text shows value times 10 rounded up, e.g. 2.34 as "24", while the bar uses the unscaled
     * value against max.
     */
    public void setPropertyValue(float value, float max, String propertyName)
    {
        _proName.setText(propertyName);
        if (value >= 0) {
            _textValue.setText("" + (int) Math.ceil(value * 10));
        }
        else {
            _textValue.setText("0");
        }
        _sliderBar.setLength(152 * value / max);
    }
}
