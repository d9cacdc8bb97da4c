/*
 * Builds and runs a modal shop dialog: the constructor creates a hidden mask, a root node holding
 * a background with a close button, a title sprite, one WXBankItemList per BankListSetting keyed
 * by reward type, and a text label. show attaches the mask and root to the UI node, plays a pop-in
 * scale animation, then calls select, which hides the previous list, shows the requested one and
 * swaps the title texture. The close button and the back key both run hideAndRemoveSelf, which
 * restores the saved touch-interception flag. reflashBank rebuilds only the Diamond list.
 */
package com.evrario.gnz.wechat.ui.bank;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.WXUIControler;
import com.evrario.gnz.wechat.ui.bank.WXBankItemList.BankListSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WXBank
{
    /**
     * Root of the dialog; the background, title, lists and text label are all added under it, so
     * it must exist before createBackground runs.
     */
    private GameNode2D _pNode;

    /**
     * One list per reward type; a repeated type in BankSetting overwrites the map entry, while the
     * earlier list stays a hidden child of the root.
     */
    private HashMap<RewardType, WXBankItemList> _listMap = new HashMap<RewardType, WXBankItemList>();
    private BlackMask _mask;
    private WXBankItemList _selectedList;
    private Sprite2D _title;
    /**
     * Value of Scene2D.interceptTouch saved by show and written back by hide.
     */
    private boolean _touchStatus;
    private NativeTextSprite _titleForCharge;

    public WXBank(BankSetting bankSetting)
    {
        createMask();
        _pNode = new GameNode2D();

        createBackground();
        _title = createBankTitle();

        for (int i = 0; i < bankSetting.getSize(); i++)
        {
            BankListSetting setting = bankSetting.getListSetting(i);
            WXBankItemList list = createBankItemList(setting);

            _listMap.put(setting.getRewardType(), list);
        }
        createChargeTwo();
    }

    /**
     * Replaces the Diamond list. It drops the old entry and builds a new list from each Diamond
     * setting in bankSetting, so the last one wins if there are several. It then makes the Diamond
     * list the shown one, whatever was selected before, and leaves the title as it is. With no
     * Diamond entry, the previous list is hidden and _selectedList becomes null.
     */
    public void reflashBank(BankSetting bankSetting)
    {
    	_listMap.remove(RewardType.Diamond);
    	for (int i = 0; i < bankSetting.getSize(); i++)
        {
            BankListSetting setting = bankSetting.getListSetting(i);
            if(setting.getRewardType() == RewardType.Diamond)
            {
            	 WXBankItemList list = createBankItemList(setting);
                 _listMap.put(setting.getRewardType(), list);
            }
        
        }
    	
    	WXBankItemList list = _listMap.get(RewardType.Diamond);   
        if (_selectedList != null)
        {
            // This detaches the selected list only when it is no longer in the map, which is the
            // case for the old Diamond list; other lists stay children of the root node.
            if (!_listMap.containsValue(_selectedList))
                _selectedList.removeSelf();
            _selectedList.hide();
        }

        if (list != null)
        {
            list.show();
        }

        _selectedList = list;
    }
    public void show(RewardType type)
    {

    	// Saves the global flag and clears it while the dialog is open; hide writes the saved
    	// value back.
    	_touchStatus = Scene2D.interceptTouch;
        if (_touchStatus)
        {
                Scene2D.interceptTouch = false;
        }
        WXUIControler.showDialog();
        App.getUINode().addChild(_mask);
        _mask.moveTo(427, 240);
        App.getUINode().addChild(getNode());

        getNode().setVisible(true);
        getNode().moveTo(427, 240);
        // Five durations totalling 110+65+70+80+90 = 415 ms pair with six scale values that start
        // at 0.7, overshoot to 1.05 and settle at 1.
        int[] duration = { 110, 65, 70, 80, 90 };
        Animation.getInstance().executeScaleByDuration(getNode(), duration,
                new float[] { 0.7f, 1.05f, 0.98f, 1, 0.99f, 1 });
        _mask.setVisible(true);
        _mask.prepare();
        // Runs on every open so the requested list and title are current; showChargeTwo then shows
        // the text label only for Diamond.
        select(type);
        showChargeTwo(type);
    }

    private void showChargeTwo(RewardType type)
    {
        if (type == RewardType.Diamond)
            _titleForCharge.setVisible(true);
        else
            _titleForCharge.setVisible(false);
    }
	
    private void createChargeTwo()
    {
        _titleForCharge = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _titleForCharge.setText("首次充值双倍奖励");
        getNode().addChild(_titleForCharge);
        _titleForCharge.move(-280, 140);
    }
    /**
     * While the root still has an animation, hide reschedules itself on the root every 250 ms.
     * Once the animation is gone it restores the touch flag, hides the root and mask, and tells
     * WXUIControler that the dialog closed.
     */
    private void hide()
    {
        // Wait for a running animation to finish before hiding
        if (getNode().getAnimation() != null)
        {
            getNode().excute(new BaseNode2D.TimeRunner(250, new Runnable()
            {
                @Override
                public void run()
                {
                    hide();
                }

            }));
        }
        else
        {
            Scene2D.interceptTouch = _touchStatus;
            getNode().setVisible(false);
            _mask.setVisible(false);
            WXUIControler.hideDialog();
        }
    }

    public void hideAndRemoveSelf()
    {
        hide();
        _mask.removeSelf();
        getNode().removeSelf();
    }

    /**
     * Gold, Diamond and Life each map to a title texture. The previously shown list is hidden
     * before the new one is shown. A type with no list leaves nothing shown and sets _selectedList
     * to null.
     */
    public void select(RewardType type)
    {
        WXBankItemList list = _listMap.get(type);
        String titleName = null;

        switch (type)
        {
        case Gold:
            titleName = "wx_buy_coin_text";
            break;
        case Diamond:
            titleName = "wx_buy_diamond_text";
            break;
        case Life:
            titleName = "wx_buy_life_text";
            break;
        default:
            break;
        }

        _title.setTextureRegion(WXResourcesManager.get(titleName));
        
        if (_selectedList != null)
        {
            _selectedList.hide();
        }

        if (list != null)
        {
            list.show();
        }

        _selectedList = list;
    }

    public BaseNode2D getNode()
    {
        return _pNode;
    }

    /**
     * The mask is fully transparent (alpha 0), has an empty down listener and interception on; its
     * back-key handler closes the dialog and returns true.
     */
    private void createMask()
    {
        _mask = new BlackMask();
        _mask.moveTo(427, 240);
        _mask.setVisible(false);
        _mask.registeDownListener(new FDownListener()
        {
            @Override
            public void onDown(float x, float y)
            {
            }
        });
        _mask.setIntercept(true);
        _mask.setRGBA(0, 0, 0, 0f);
        _mask.registeKeybackListener(new FkeybackListener()
        {
            @Override
            public boolean onKeyBack()
            {
                hideAndRemoveSelf();
                return true;
            }
        });
    }

    private Sprite2D createBackground()
    {

        Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_friend_reward_bg"));
        
        Sprite2D close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                Audios.new_soundUpButtonClose.play();
                hideAndRemoveSelf();
            }
        });

        bg.addChild(close);
        getNode().addChild(bg);
        bg.setTouchable(true);
        // The close button is a child of the background, so this offset is relative to it and it
        // moves with it.
        close.move(330, 158);
        return bg;
    }

    private Sprite2D createBankTitle()
    {
        Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_buy_coin_text"));
        getNode().addChild(title);
        title.move(0, 155);
        return title;
    }

    /**
     * Every list starts hidden; only select or reflashBank shows one.
     */
    private WXBankItemList createBankItemList(BankListSetting listSetting)
    {
        WXBankItemList itemList = new WXBankItemList(listSetting);
        getNode().addChild(itemList);
        itemList.hide();
        return itemList;
    }

    /**
     * Ordered copy of the list settings passed in; getListSetting(type) returns the first entry
     * with that type, or null if there is none.
     */
    public static class BankSetting
    {
        private List<BankListSetting> _bankSettingMap;

        public BankSetting(BankListSetting... bankListSettings)
        {
            _bankSettingMap = new ArrayList<BankListSetting>();
            for (int i = 0; i < bankListSettings.length; i++)
            {
                _bankSettingMap.add(bankListSettings[i]);
            }

        }

        public int getSize()
        {
            return _bankSettingMap.size();
        }

        public BankListSetting getListSetting(int index)
        {
            return _bankSettingMap.get(index);
        }

        public BankListSetting getListSetting(RewardType type)
        {
            for (int i = 0; i < getSize(); i++)
            {
                BankListSetting setting = getListSetting(i);

                if (setting.getRewardType() == type)
                {
                    return setting;
                }
            }

            return null;
        }
    }
}
