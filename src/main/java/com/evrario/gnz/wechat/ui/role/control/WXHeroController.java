/*
 * Sends hero training to the server or applies it locally, depending on WXGameData.isOnline, and
 * broadcasts EventTranin through NotificationCenter with the affected RoleSetting. A hero at level
 * 0 is treated as locked, so training unlocks it; otherwise training upgrades it, and nothing
 * happens once the hero is at max level. The server paths act only in their success callbacks.
 */
package com.evrario.gnz.wechat.ui.role.control;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.protocol.UpgradeHeroWeaponQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXHeroController {
    public final static String EventTranin = "heroTrain";
    public final static String RoleInfoUpdate = "roleInfoUpdate";

    /**
     * Sends the ID of heroSetting's current role to the server.
     */
    public static void changeHero() {
        RoleSetting hero = WXGameData.heroSetting.getCurrentRole();
        NetUtil.changeHero(hero.getRoleName().getID());
    }

    /**
     * Requests exactly one level up: a hero at level 3 of max 5 asks for level 4, while a hero
     * already at 5 sends no request.
     */
    public static void upgradeOnServer(final RoleName roleName) {
        final RoleSetting hero = WXGameData.heroSetting.getRole(roleName);

        if (hero.getLevel() != hero.getMaxLevel()) {
            NetUtil.upgradeHero(roleName.getID(), hero.getLevel() + 1, new QueryFinishListener() {
                @Override
                public void onQueryFinish(RPCQuery query) {
                    // The response body is cast to the weapon-upgrade response type, because only
                    // that type carries the achievement task info read below.
                    UpgradeHeroWeaponQuery.UpgradeHeroWeaponResponseBody res = (UpgradeHeroWeaponQuery.UpgradeHeroWeaponResponseBody) query.getResponseBody();
                    NotificationCenter.getInstance().notifyEvent(EventTranin, hero);
                    //更新任务刷新
                    WXGameData.achieveList = res.getAchieveTaskInfo();
                    // The achievement list is replaced before this notification, so quest
                    // listeners read the server's new data.
                    WXQuestController.notifyAchieveProgressUpdate(0, 0);
                }

                @Override
                public void onQueryAbort(int errorCode, RPCQuery query) {

                }
            });
        }
    }

    /**
     * Picks one of four paths: online or offline, then unlock for level 0 or upgrade for any other
     * level.
     */
    public static void trainningHero(RoleName heroName) {
        RoleSetting hero = WXGameData.heroSetting.getRole(heroName);
        if (WXGameData.isOnline) {
            if (hero.getLevel() == 0) {
                unlockOnServer(heroName);
            } else {
                upgradeOnServer(heroName);
            }
        } else {
            if (hero.getLevel() == 0) {
                unlock(heroName);
            } else {
                upgrade(heroName);
            }
        }
    }

    /**
     * On the offline path this method only fires EventTranin, and only while the hero is below max
     * level.
     */
    public static void upgrade(RoleName heroName) {
        RoleSetting hero = WXGameData.heroSetting.getRole(heroName);

        if (hero.getLevel() != hero.getMaxLevel()) {
            NotificationCenter.getInstance().notifyEvent(EventTranin, hero);
        }
    }

    /**
     * Local unlock runs only after the server confirms; on abort the error code is logged and
     * local state stays as it was.
     */
    public static void unlockOnServer(final RoleName roleName) {
        NetUtil.unlockHero(roleName.getID(), new QueryFinishListener() {
            @Override
            public void onQueryFinish(RPCQuery query) {
                unlock(roleName);
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query) {
                Debug.err("errCode=" + errorCode);
            }
        });
    }

    /**
     * The ID is added to heroSetting before the event fires, so listeners that read heroSetting
     * during the event already find it.
     */
    public static void unlock(RoleName roleName) {
        RoleSetting hero = WXGameData.heroSetting.getRole(roleName);
        WXGameData.heroSetting.addRoleIdlist(roleName.getID());
        NotificationCenter.getInstance().notifyEvent(EventTranin, hero);
    }
}
