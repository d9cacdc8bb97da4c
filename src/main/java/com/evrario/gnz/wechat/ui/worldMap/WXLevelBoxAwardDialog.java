/*
 * Shows a modal award dialog for a level box. A half-transparent 854 x 480 mask intercepts touches
 * and holds the panel. Each show re-adds the mask to the UI node, fills in the description and the
 * diamond and gold rows, and stores a callback. The confirm and close buttons run that callback
 * and then ask WXWorldController to hide the dialog. The back key only hides it.
 */
package com.evrario.gnz.wechat.ui.worldMap;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXLevelBoxAwardDialog
{
    private BaseNode2D _mask;
    private Sprite2D _bg;
    NativeTextSprite _description;
    NativeTextSprite _diamondNumText;
    NativeTextSprite _goldNumText;
    private Sprite2D _backButton;
    private Sprite2D _diamondIcon;
    private Sprite2D _goldIcon;

    private int _diamondOrigPosY;
    private int _goldOrigPosY;

    private int _awardDiamond;
    private int _awardGold;

    private Runnable _confirmlis = null;

    public WXLevelBoxAwardDialog()
    {
        createMask();
        initialDialog();
    }

    /**
     * The mask is the dialog's root node; every other part hangs off it through the background.
     */
    private void createMask()
    {
        GLRectangle mask = new GLRectangle(854, 480);
        mask.setRGBA(0, 0, 0, 0.5f);
        this._mask = mask;
        this._mask.setIntercept(true);
    }

    private BaseNode2D getNode()
    {
        return this._mask;
    }

    private void initialDialog()
    {
        this._bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg_notitle"));
        this.getNode().addChild(_bg);
        this._bg.setTouchable(true);
        _bg.move(0, 0);
        _bg.scaleSelf(0.8f);

        // The confirm and close buttons both run the stored callback before the dialog is hidden,
        // so either tap counts as accepting the award.
        this._backButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_stageNew_confirm"), 1.0f, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundClose.play();
                if (_confirmlis != null)
                {
                    _confirmlis.run();
                }
                WXWorldController.hideLevelBoxAwardDialog();
            }
        });
        this._bg.addChild(_backButton);
        _backButton.move(0, -115);

        Sprite2D closebutton = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.0f, new FClickListener()
        {
            public void onClick(float x, float y)
            {
                Audios.soundClose.play();
                if (_confirmlis != null)
                {
                    _confirmlis.run();
                }
                WXWorldController.hideLevelBoxAwardDialog();
            }
        });
        _bg.addChild(closebutton);
        closebutton.move(225, 119);
        closebutton.scaleSelf(0.8f);

        this._description = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this._bg.addChild(_description);
        _description.move(0, 60);
        _description.setAlign(NativeTextSprite.Align.Middle);

        this._diamondIcon = new Sprite2D(WXResourcesManager.get("wx_stagenew_diamond"));
        this._bg.addChild(_diamondIcon);
        this._diamondIcon.move(-60, 30);

        this._diamondNumText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this._bg.addChild(_diamondNumText);
        this._diamondNumText.move(-30, 15);

        // These record the y positions used by the move calls above and below; show moves rows
        // back to them, so they must stay in step with those calls.
        this._diamondOrigPosY = 30;

        this._goldIcon = new Sprite2D(WXResourcesManager.get("wx_stagenew_gold"));
        this._bg.addChild(_goldIcon);
        this._goldIcon.move(-60, 0);

        this._goldNumText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        this._bg.addChild(_goldNumText);
        this._goldNumText.move(-30, -15);

        this._goldOrigPosY = 0;
    }

    /**
     * Reattaches the mask to the UI node and centres it at (427, 240), half of 854 x 480. It then
     * replaces the callback and back-key listener, and lays out the rows; a row with an amount of
     * zero or less shows no icon and empty text.
     */
    public void show(String description, int awardDiamond, int awardGold, Runnable listener)
    {
        Audios.soundWindowOpen.play();
        App.getUINode().addChild(this.getNode());
        this.getNode().setVisible(true);
        this.getNode().moveTo(427, 240);

        this._awardDiamond = awardDiamond;
        this._awardGold = awardGold;
        this._description.setText(description, 285);

        this._confirmlis = listener;

        // The back key hides the dialog without running the stored callback, unlike the two
        // buttons.
        getNode().registeKeybackListener(new FkeybackListener()
        {
            public boolean onKeyBack()
            {
                WXWorldController.hideLevelBoxAwardDialog();
                return true;
            }
        });

        if (_awardDiamond > 0)
        {
            this._diamondNumText.setText("" + _awardDiamond);
            this._diamondIcon.setVisible(true);
        }
        else
        {
            this._diamondNumText.setText("");
            this._diamondIcon.setVisible(false);
        }

        if (_awardGold > 0)
        {
            this._goldNumText.setText("" + _awardGold);
            this._goldIcon.setVisible(true);

            // without a diamond row, gold takes the diamond row's place
            if (!this._diamondIcon.isVisible())
            {
                // Example: 0 diamonds and 500 gold moves the gold icon to (-60, 30) and its text
                // to (-30, 15). reMoveTo also restores the normal row when the next show has both
                // amounts.
                this._goldIcon.reMoveTo(-60, _diamondOrigPosY);
                this._goldNumText.reMoveTo(-30, _diamondOrigPosY - 15);
            }
            else
            {
                this._goldIcon.reMoveTo(-60, _goldOrigPosY);
                this._goldNumText.reMoveTo(-30, _goldOrigPosY - 15);
            }
        }
        else
        {
            this._goldNumText.setText("");
            this._goldIcon.setVisible(false);
        }
    }

    /**
     * Hides the mask and detaches it from its parent; show adds it back, so one instance can be
     * shown again.
     */
    public void hide()
    {
        this.getNode().setVisible(false);
        this.getNode().removeSelf();
    }
}
