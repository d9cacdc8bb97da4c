/*
 * Keeps the most recently selected role in a static field, shared by all callers.
 */
package com.evrario.gnz.wechat.ui.role.control;

import com.evrario.gnz.wechat.data.hero.RoleName;

public class WXHeroViewConroller {
    private static RoleName _selectedRole;

    public static void selectRole(RoleName role){
        _selectedRole = role;
    }
}
