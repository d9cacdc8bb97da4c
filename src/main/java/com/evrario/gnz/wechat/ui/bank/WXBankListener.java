/*
 * Receives the reward type and setting of a tapped bank tile.
 */
package com.evrario.gnz.wechat.ui.bank;

import com.evrario.gnz.wechat.data.RewardType;

public interface WXBankListener
{
    public void onClickItem(RewardType type, WXBankItemList.BankItemSetting setting);
    
}
