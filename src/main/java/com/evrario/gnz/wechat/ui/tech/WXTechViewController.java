/*
 * Sends a tech upgrade to the server and, on success, copies the server's tech levels, gold and
 * task lists into local game data.
 */
package com.evrario.gnz.wechat.ui.tech;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.UpgradeTechQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.data.user.UserController;

import java.util.List;

public class WXTechViewController {

    /**
     * The listener runs only when the response's error code is 0. On a non-zero code or an abort,
     * no local data changes and the listener is not called.
     */
    public static void upgradeTech(int techID, final Runnable listener) {
        NetUtil.upgradeTech(techID, new QueryFinishListener() {
            @Override
            public void onQueryFinish(RPCQuery query) {
                ResponseBody responseBody = query.getResponseBody();
                int errorCode = responseBody.getErrorCode();

                if (errorCode == 0) {
                    UpgradeTechQuery.UpgradeTechResponseBody trueResponseBody = (UpgradeTechQuery.UpgradeTechResponseBody) responseBody;
                    List<int[]> techInfo = trueResponseBody.getTechInfo();

                    // Each entry is a [techID, level] pair: [21, 3] sets tech 21 to level 3. IDs
                    // with no local setting are skipped.
                    for (int i = 0; i < techInfo.size(); i++) {
                        WXTechSetting setting = WXGameData.techSetting.get(techInfo.get(i)[0]);
                        if (setting != null) {
                            setting.setCurrentLevel(techInfo.get(i)[1]);
                        }
                    }

                    // Coins are set to the server's gold value rather than adjusted locally, and
                    // both task lists are replaced before the notifications below, so listeners
                    // read fresh data.
                    UserController.setCoins(trueResponseBody.getGold());
                    WXGameData.questList = trueResponseBody.getDailyTaskInfo();
                    WXGameData.achieveList = trueResponseBody.getAchieveTaskInfo();

                    WXQuestController.notifyQuestProgressUpdate(0, 0);
                    WXQuestController.notifyAchieveProgressUpdate(0, 0);
                    if(listener != null){
                        listener.run();
                    }
                }
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query) {
            }
        });

    }
}
