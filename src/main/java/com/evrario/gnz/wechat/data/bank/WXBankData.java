/*
 * Holds the static bank catalog for gold, life and diamond entries and the single listener that
 * handles a click on any of them. initialBankData resets and refills the three lists and wraps
 * them in bankSetting, so it must run before bankSetting is read. Gold and life entries take their
 * first two numbers from the goldItem and lifeItem tables; diamond entries are fixed in
 * initdiamonddata. On a gold or life click the listener either adjusts local counts directly when
 * offline or, online, checks the diamond balance and calls NetUtil.buyItem; a diamond click picks
 * a payment call from the entry's cost.
 */
package com.evrario.gnz.wechat.data.bank;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXQQPayControl;
import com.evrario.gnz.wechat.ui.bank.WXBank;
import com.evrario.gnz.wechat.ui.bank.WXBankItemList;
import com.evrario.gnz.wechat.ui.bank.WXBankListener;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wxapi.WXPay;

public class WXBankData {

    public static void initialBankData() {
        goldList.resetBankList();
        // Row i of goldItem becomes the entry with icon name wx_bank_coins_(i+1); goldItem needs
        // at least six rows or these lines throw ArrayIndexOutOfBoundsException.
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[0][0], goldItem[0][1], "wx_bank_coins_1"));
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[1][0], goldItem[1][1], "wx_bank_coins_2"));
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[2][0], goldItem[2][1], "wx_bank_coins_3"));
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[3][0], goldItem[3][1], "wx_bank_coins_4"));
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[4][0], goldItem[4][1], "wx_bank_coins_5"));
        goldList.AddBankItem(new WXBankItemList.BankItemSetting(goldItem[5][0], goldItem[5][1], "wx_bank_coins_6"));

        lifeList.resetBankList();
        // Same pattern as gold, reading lifeItem rows 0 to 5 and icon names wx_bank_life_1 to
        // wx_bank_life_6.
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[0][0], lifeItem[0][1], "wx_bank_life_1"));
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[1][0], lifeItem[1][1], "wx_bank_life_2"));
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[2][0], lifeItem[2][1], "wx_bank_life_3"));
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[3][0], lifeItem[3][1], "wx_bank_life_4"));
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[4][0], lifeItem[4][1], "wx_bank_life_5"));
        lifeList.AddBankItem(new WXBankItemList.BankItemSetting(lifeItem[5][0], lifeItem[5][1], "wx_bank_life_6"));

        diamondList.resetBankList();
        initdiamonddata();


        // bankSetting is assigned only here, so it stays null until initialBankData has run once.
        bankSetting = new WXBank.BankSetting(goldList, diamondList, lifeList);

    }


    @SuppressWarnings("unused")
    private static boolean isInCharge(int[] charge, int paynum) {
        boolean flag = false;
        for (int i = 0; i < charge.length; i++) {
            if (charge[i] / 10 == paynum) {
                flag = true;
            }
        }
        return flag;
    }

    private static void initdiamonddata() {
        // The loop covers i from 0 to 3, adding four diamond entries whose icon names use i + 2,
        // giving wx_bank_diamond_2 to wx_bank_diamond_5; their first numbers 4, 6, 15 and 30 are
        // the costs the listener switches on.
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    WXBankItemList.BankItemSetting temp = new WXBankItemList.BankItemSetting(
                            4, 40, "", false, "wx_bank_diamond_" + (i + 2));
                    diamondList.AddBankItem(temp);
                    break;
                case 1:
                    temp = new WXBankItemList.BankItemSetting(6, 66, "", true,
                            "wx_bank_diamond_" + (i + 2));
                    diamondList.AddBankItem(temp);
                    break;
                case 2:
                    temp = new WXBankItemList.BankItemSetting(15, 180, "", true,
                            "wx_bank_diamond_" + (i + 2));
                    diamondList.AddBankItem(temp);
                    break;
                case 3:
                    temp = new WXBankItemList.BankItemSetting(30, 390, "", true,
                            "wx_bank_diamond_" + (i + 2));
                    diamondList.AddBankItem(temp);
                    break;
                case 4:
                    temp = new WXBankItemList.BankItemSetting(50, 1000, "", true,
                            "wx_bank_diamond_" + (i));
                    diamondList.AddBankItem(temp);
                    break;
                case 5:
                    temp = new WXBankItemList.BankItemSetting(100, 2500, "", true,
                            "wx_bank_diamond_" + (i));
                    diamondList.AddBankItem(temp);
                    break;
            }
        }
    }

    /**
     * One listener is shared by all three lists; the RewardType argument tells which list the
     * clicked item belongs to.
     */
    private static final WXBankListener listener = new WXBankListener() {

        @Override
        public void onClickItem(RewardType type, final WXBankItemList.BankItemSetting item) {
            Debug.err("[ClickBank] type=" + type);
            switch (type) {
                case Gold:

                    // Offline the purchase is settled locally: coins rise by the reward and
                    // addDiamonds gets the negated cost, e.g. a cost of 10 subtracts 10 diamonds.
                    if (!WXGameData.isOnline) {
                        UserController.addCoins(item.getReward());
                        UserController.addDiamonds(item.getCost() * -1);

                    } else {
                        // Online, a balance below the cost stops the purchase; the bank panel is
                        // closed first if one is showing, then a short text dialog appears.
                        if (WXGameData.userSetting.getDiamonds() < item.getCost()) {
                            if (WXLeftCornerPanel.getBank() != null) {
                                WXLeftCornerPanel.getBank().hideAndRemoveSelf();
                            }
                            WXDialogControl
                                    .getInstance()
                                    .showSmallTextDialog("钻石不足，也许我们应该要去商店瞧瞧！",
                                            new WXCommonDialog.IDialogListener() {

                                                @Override
                                                public void onClickClose() {
                                                    WXDialogControl
                                                            .getInstance()
                                                            .hideSmallTextDialog();
                                                }

                                                @Override
                                                public void onClickBack() {
                                                    // Back closes the dialog and reopens the bank on the
                                                    // diamond list.
                                                    WXDialogControl
                                                            .getInstance()
                                                            .hideSmallTextDialog();
                                                    UserController
                                                            .showBank(RewardType.Diamond);
                                                }
                                            });

                        } else
                            NetUtil.buyItem(2, item.getReward(), 2);
                    }

                    break;
                case Diamond:
                    // Chooses the payment route by cost: 50 and 100 call WXPay.pay with 1 and 2,
                    // while 4, 6, 15 and 30 map to item ids 4 to 7 for payDuanDai; any other cost
                    // falls through and does nothing.
                    switch (item.getCost()) {
                        case 50:
                            WXPay.pay(1, item.getReward());
                            break;

                        case 100:
                            WXPay.pay(2, item.getReward());
                            break;
                        case 4:
                        case 6:
                        case 15:
                        case 30:
                            int itemID = 0;
                            switch (item.getCost()) {
                                case 4:
                                    itemID = 4;
                                    break;
                                case 6:
                                    itemID = 5;
                                    break;
                                case 15:
                                    itemID = 6;
                                    break;
                                case 30:
                                    itemID = 7;
                                    break;
                            }

                            // The first Runnable runs on success, crediting the reward through
                            // WXQQPayControl.QQPay and showing a success dialog; the second shows
                            // a failure dialog.
                            WXPay.payDuanDai(itemID, new Runnable() {
                                @Override
                                public void run() {
                                    WXQQPayControl.QQPay(item.getReward(), 0);
                                    WXDialogControl.getInstance().showSmallTextDialog("支付成功");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    WXDialogControl.getInstance().showSmallTextDialog("支付失败");
                                }
                            });
                            break;
                    }
                    break;
                case Life:

                    // Life mirrors the gold branch: offline it adds the reward to life and
                    // subtracts the cost from diamonds.
                    if (!WXGameData.isOnline) {
                        UserController.addLife(item.getReward());
                        UserController.addDiamonds(item.getCost() * -1);

                    } else {
                        if (WXGameData.userSetting.getDiamonds() < item.getCost()) {
                            // Close and Back both call hideTextDialog; Back then reopens the bank
                            // on the diamond list.
                            WXDialogControl.getInstance().showSmallTextDialog(
                                    "钻石不足，也许我们应该要去商店瞧瞧！",
                                    new WXCommonDialog.IDialogListener() {

                                        @Override
                                        public void onClickClose() {
                                            WXDialogControl.getInstance()
                                                    .hideTextDialog();
                                        }

                                        @Override
                                        public void onClickBack() {
                                            WXDialogControl.getInstance()
                                                    .hideTextDialog();
                                            UserController
                                                    .showBank(RewardType.Diamond);
                                        }
                                    });
                        } else
                            NetUtil.buyItem(1, item.getReward(), 1);
                    }

                    break;
            }
        }
    };

    /**
     * Static fields initialize in textual order, so listener, declared above, is already set when
     * these lists are built; moving it below them would hand each list a null listener.
     */
    private static final WXBankItemList.BankListSetting goldList = new WXBankItemList.BankListSetting(
            RewardType.Gold, listener);

    private static final WXBankItemList.BankListSetting diamondList = new WXBankItemList.BankListSetting(
            RewardType.Diamond, listener);

    private static final WXBankItemList.BankListSetting lifeList = new WXBankItemList.BankListSetting(
            RewardType.Life, listener);

    public static WXBank.BankSetting bankSetting;

    /**
     * Six rows, one per gold entry; every row currently holds the same pair, so all six gold
     * entries show identical numbers.
     */
    public static int[][] goldItem = {{10, 1000}, {10, 1000}, {10, 1000},
            {10, 1000}, {10, 1000}, {10, 1000},};

    /**
     * Six rows, one per life entry, read by index in initialBankData; as with goldItem, every row
     * holds the same pair.
     */
    public static int[][] lifeItem = {{10, 100}, {10, 100}, {10, 100}, {10, 100},
            {10, 100}, {10, 100},};
}
