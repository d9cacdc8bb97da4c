/*
 * Holds static login flags and two entry points: one hands game login to WXLogonControl, the other
 * loads a stored openid from default preferences into WXLogonControl.Openid and reports whether
 * one was found.
 */
package com.evrario.gnz.wxapi;

import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXControl {

    //发送给QQ的场景
    public static int lastsendToQQScene = 0;

    public static boolean needLogon = true;

    public static void GameLogon() {
        WXLogonControl.handleLoginGame();
    }

    public static boolean cheakLocalAccount() {
        WXLogonControl.Openid = DefaultPreferenceUtil.getString(GameActivity.INSTANCE,
                "game_openid", null);
        return WXLogonControl.Openid != null;
    }

}
