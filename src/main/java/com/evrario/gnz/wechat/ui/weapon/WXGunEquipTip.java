/*
 * A popup of weapon slots over a black mask, kept on its own GameNode2D. The constructor builds
 * the mask first and the four slots after it. show centres the node at (427, 240), makes the node
 * and mask visible, prepares the mask and registers a back-key handler. Clicking a slot logs,
 * plays the equip sound, hides the popup and passes the slot index 0 to 3 to the GunSlotListener.
 * Clicking the mask or pressing back only hides it.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXGunEquipTip
{

    private GameNode2D     _node  = new GameNode2D();

    private BlackMask      _blackMask;


    private BaseNode2D[]   _equipSlots;
    
    private GunSlotListener _listener;

    public WXGunEquipTip()
    {

        // The mask is created first, so it becomes the node's first child, ahead of the four
        // slots.
        createBlackMask();
        createEquipAnimation();
        createSlots();
    }


    private void createSlots()
    {
        _equipSlots = new BaseNode2D[4];

        for (int i = 0; i < 4; i++)
        {
            // The loop index is copied because the anonymous listener can only capture an
            // effectively final variable.
            final int position = i;

            Sprite2D equipSlot = new Sprite2D();

            equipSlot.setTextureRegion(WXResourcesManager.get("wx_weapon_selected_circle"));
            _equipSlots[i] = equipSlot;

            // Slot 0 is built and gets a click listener like the others but starts hidden, which
            // leaves three visible slots.
            if (i == 0) _equipSlots[i].setVisible(false);

            _node.addChild(equipSlot);
            // Slots sit 90 apart at x = -133, -43, 47 and 137, with y at -200.
            equipSlot.move(i * 90 - 133, -200);
            equipSlot.setIntercept(true);

            equipSlot.registeClickListener(new FClickListener()
            {

                @Override
                public void onClick(float x, float y)
                {
                    Debug.err("click slot");
                    Audios.soundEquip.play();

                    // The popup is hidden before the listener is notified, so a listener that
                    // shows it again is not undone by this hide.
                    hide();
                    
                    // Without a listener, a click still plays the sound and hides the popup.
                    if(_listener != null)
                    {
                        _listener.onClickItem(position);
                    }
                }
            });
        }
    }
    
    public void setGunEquipListener(GunSlotListener listener)
    {
        this._listener = listener;
    }


    public void show()
    {
        this.getNode().moveTo(427, 240);
        this.getNode().setVisible(true);
        this._blackMask.setVisible(true);

        this._blackMask.prepare();

        // Each show registers a new back-key listener that hides the popup and returns true.
        this.getNode().registeKeybackListener(new FkeybackListener()
        {
            @Override
            public boolean onKeyBack()
            {
                hide();
                return true;
            }
        });
    }

    /**
     * Shared by slot clicks, mask clicks and the back key.
     */
    public void hide()
    {
        this._node.setVisible(false);
    }

    /**
     * Hides first, then detaches the node from its parent.
     */
    public void hideAndRemoveSelf()
    {
        this.hide();
        this.getNode().removeSelf();
    }

    public BaseNode2D getNode()
    {
        return _node;
    }

    private void createEquipAnimation()
    {
        
    }

    /**
     * The mask starts hidden and intercepts clicks. Clicking it closes the popup without calling
     * the slot listener.
     */
    private void createBlackMask()
    {
        _blackMask = new BlackMask();
        _blackMask.setVisible(false);
        _blackMask.setIntercept(true);
        _node.addChild(_blackMask);

        _blackMask.registeClickListener(new FClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                hide();
            }

        });
    }
    
    /**
     * position is the slot index 0 to 3, in the order the slots were created.
     */
    public interface GunSlotListener
    {
        public void onClickItem(int position);
    }

}
