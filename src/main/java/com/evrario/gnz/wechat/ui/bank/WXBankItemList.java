/*
 * One horizontal row of shop tiles for a single reward type, inside a 652x394 WXList. The
 * constructor turns each BankItemSetting of a BankListSetting into a WXBankItem and lays the tiles
 * out left to right. It wires taps on both the tile and its price bar to the setting's
 * WXBankListener. Settings are read only during construction, so changing a BankListSetting later
 * needs a new list, as WXBank.reflashBank builds.
 */
package com.evrario.gnz.wechat.ui.bank;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.tool.WXList;

import java.util.ArrayList;

public class WXBankItemList extends BaseNode2D
{
    private WXList _itemList;
    private WXBankListener _listener;

    public WXBankItemList(BankListSetting setting)
    {
        createList();

        for (int i = 0; i < setting.getSize(); i++)
        {
            createItem(setting.getRewardType(), setting.getItem(i));
        }
        // Stored after the items exist; the click handlers read this field when tapped, not when
        // created, so they still see it.
        _listener = setting.getListener();
    }

    private void createList()
    {
        _itemList = new WXList();
        addChild(_itemList);
        _itemList.move(0, 10);
        _itemList.setTouchable(true);
        _itemList.setOrientation(false);
        _itemList.setFixedMode(false);
        _itemList.setSize(652, 394);
    }

    /**
     * Re-enables the WXList mask on every show; hide only changes visibility.
     */
    public void show()
    {
        setVisible(true);
        _itemList.setMask(true);
    }

    public void hide()
    {
        setVisible(false);
    }

    private void createItem(final RewardType type, final BankItemSetting setting)
    {
    	
        WXBankItem item = new WXBankItem(type);
        item.setCost(setting.getCost());
        // A cost of exactly 2 shows empty extra text instead of the setting's text.
        if (setting.getCost() == 2)
            item.setSend("");
        else
            item.setSend(setting.getsend()); 
        item.setTuijian(setting.getIsTuijian(), setting.getCost());
        item.setReward(setting.getReward()); 
        item.setImage(setting.getImage());      
        _itemList.addChild(item);
       
        // Tiles step 162 apart: a list size of 1 gives x = -242, 2 gives -80, and 3 gives 82.
        item.move((_itemList.size() - 1) * 162 - 242, -10);
        item.registeClickListener(new FClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                Audios.soundClick.play();
                if (_listener != null)
                {
                    _listener.onClickItem(type, setting);
                }
            }
        });
        // The price bar gets its own listener with the same callback, so a tap on either one
        // reports the same type and setting.
        item.getPriceBar().registeClickListener(new  FClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                Audios.soundClick.play();
                if (_listener != null)
                {
                    _listener.onClickItem(type, setting);
                }
            }
        });
    }

    /**
     * Holds the cost, reward, goods image name, extra text and badge flag for one tile; the
     * three-argument constructor leaves the text null and the flag false.
     */
    public static class BankItemSetting
    {
        private int _cost;
        private int _reward;
        private String _image;
        private String _send;
        private boolean _istuijian;
        public BankItemSetting(int cost, int reward, String image)
        {
            _cost = cost;
            _reward = reward;
            _image = image;
        }

        public BankItemSetting(int cost, int reward, String send,boolean istuijian ,String image)
        {
            _cost = cost;
            _reward = reward;
            _send=send;
            _istuijian=istuijian;
            _image = image;
        }
        public boolean getIsTuijian()
        {
        	return _istuijian;
        }
        public int getCost()
        {
            return _cost;
        }
        public String getsend()
        {
            return _send;
        }
        public String getImage()
        {
            return _image;
        }

        public int getReward()
        {
            return _reward;
        }
    }

    /**
     * Holds the reward type, tap listener and ordered tile settings for one list; resetBankList
     * and AddBankItem edit the tiles before a WXBankItemList is built from it.
     */
    public static class BankListSetting
    {
        private RewardType _rewardType;
        private WXBankListener _listener;
        private ArrayList<BankItemSetting> _bankItemSetting = new ArrayList<WXBankItemList.BankItemSetting>();

        public BankListSetting(RewardType rewardType, WXBankListener listener)
        {
            this._rewardType = rewardType;
            _listener = listener;
        }
        
        public void resetBankList()
        {
        	this._bankItemSetting.clear();
        }
        
        public void AddBankItem(BankItemSetting bankItemSetting)
        {
            _bankItemSetting.add(bankItemSetting);
        }

        public int getSize()
        {
            return _bankItemSetting.size();
        }

        public BankItemSetting getItem(int index)
        {
            return _bankItemSetting.get(index);
        }

        public RewardType getRewardType()
        {
            return _rewardType;
        }

        /**
         * Private, but reachable from WXBankItemList because members of a nested class are visible
         * to its enclosing class.
         */
        private WXBankListener getListener()
        {
            return _listener;
        }
    }
}
