package com.evrario.gnz.wechat.data;

import com.evrario.gnz.wechat.data.weapon.GunCatagory;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.data.weapon.WeaponSetting;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.weapon.WXGunDetailsView;
import com.evrario.gnz.wechat.ui.weapon.WXGunEquipTip;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponView;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

import static com.evrario.gnz.wechat.data.weapon.GunCatagory.*;

/**
 * The gun tables, the settings built from them and the listeners the weapon screens hand on.
 * Rows of DATA follow GunType's declaration order: the classic guns 1 to 19, the four families
 * 101-105 (light machine gun), 201-205 (shotgun), 301-305 (sniper), 401-405 (cannon), whose last
 * two digits are the star, and 501.
 */
public class WeaponSettingManager
{
    /**
     * Spread of the gun being fired: Gun sets it to 0.2 on a press and widens it to 1 while firing.
     */
    public static float factor = 0.2f;

    /**
     * Per gun: star, power, power per level, bullets per batch, spread angle, shoot interval (16 at
     * most, higher is faster), coins per shot, bullet speed, blast range, offset x, offset y.
     */
    public static float[][] DATA = {
            { 1,   6, 0.6f, 3,  6, 12, 1, 5,   0, 0, 0 }, // UMP
            { 1,   5, 0.5f, 4,  8, 13, 1, 5,   0, 0, 0 }, // UZI
            { 2,  20,    2, 1,  0,  6, 3, 5,   0, 0, 0 }, // M870P
            { 2,   8, 0.8f, 3,  5, 12, 1, 5,   0, 0, 0 }, // MP5
            { 3,  40,    4, 1,  0,  4, 4, 8,   0, 0, 0 }, // M95
            { 1,   8, 0.8f, 1,  2, 10, 0, 5,   0, 0, 0 }, // DE, the free pistol every battle has
            { 2,  10,    1, 3,  6, 12, 2, 5,   0, 0, 0 }, // AK
            { 2,   9, 0.9f, 3,  5, 12, 1, 5,   0, 0, 0 }, // M4
            { 3,   9, 0.9f, 5,  8, 13, 2, 5,   0, 0, 0 }, // M249
            { 3,  50,    5, 1,  0,  4, 5, 3,  80, 0, 0 }, // RPG
            { 3,  25, 2.5f, 1,  0,  6, 3, 5,   0, 0, 0 }, // DOUBLE_BARREL
            { 4,  60,    6, 1,  0,  4, 5, 8,   0, 0, 0 }, // M82A1
            { 4,  10,    1, 6, 10, 14, 2, 5,   0, 0, 0 }, // GATLING
            { 4,  45, 4.5f, 2,  6,  4, 5, 3,  80, 0, 0 }, // M202A1
            { 4,  40,    4, 3,  8,  5, 5, 3,  70, 0, 0 }, // M32
            { 5,  16, 1.6f, 3,  5, 13, 2, 5,   0, 0, 0 }, // GOLDEN_AK
            { 5,  14, 1.4f, 1,  0, 12, 2, 6,   0, 0, 0 }, // ELECTRIC_GUN
            { 5,  80,    8, 1,  0,  5, 6, 3, 100, 0, 0 }, // GOLDEN_RPG
            { 5,  14, 1.4f, 6, 10, 14, 3, 5,   0, 0, 0 }, // GOLDEN_GATLING
            { 1,   6, 0.6f, 3,  5, 12, 1, 5,   0, 0, 0 }, // 101
            { 2,   9, 0.9f, 3,  5, 12, 1, 5,   0, 0, 0 }, // 102
            { 3,  13, 1.3f, 3,  5, 13, 2, 5,   0, 0, 0 }, // 103
            { 4,  18, 1.8f, 3,  5, 13, 2, 5,   0, 0, 0 }, // 104
            { 5,  24, 2.4f, 3,  5, 14, 3, 5,   0, 0, 0 }, // 105
            { 1,  18, 1.8f, 1,  0,  6, 3, 5,   0, 0, 0 }, // 201
            { 2,  26, 2.6f, 1,  0,  6, 3, 5,   0, 0, 0 }, // 202
            { 3,  36, 3.6f, 1,  0,  6, 4, 5,   0, 0, 0 }, // 203
            { 4,  48, 4.8f, 1,  0,  6, 4, 5,   0, 0, 0 }, // 204
            { 5,  62, 6.2f, 1,  0,  6, 5, 5,   0, 0, 0 }, // 205
            { 1,  35, 3.5f, 1,  0,  4, 4, 8,   0, 0, 0 }, // 301
            { 2,  50,    5, 1,  0,  4, 4, 8,   0, 0, 0 }, // 302
            { 3,  70,    7, 1,  0,  4, 5, 8,   0, 0, 0 }, // 303
            { 4,  95, 9.5f, 1,  0,  4, 5, 8,   0, 0, 0 }, // 304
            { 5, 125, 12.5f, 1, 0,  4, 6, 8,   0, 0, 0 }, // 305
            { 1,  40,    4, 1,  0,  4, 5, 3,  70, 0, 0 }, // 401
            { 2,  58, 5.8f, 1,  0,  4, 5, 3,  75, 0, 0 }, // 402
            { 3,  80,    8, 1,  0,  4, 6, 3,  80, 0, 0 }, // 403
            { 4, 108, 10.8f, 1, 0,  4, 6, 3,  90, 0, 0 }, // 404
            { 5, 140,   14, 1,  0,  4, 7, 3, 100, 0, 0 }, // 405
            { 5,  30,    3, 3,  5, 16, 3, 6,   0, 0, 0 }, // 501
    };

    /**
     * Per star (1 to 5): price in gold (to buy or unlock, and what selling gives), exp the gun gives
     * when used up as upgrade material, level count after which it unlocks.
     */
    public static float[][] GUN_UPRADE_DATA = {
            {  500,  50, -1 },
            { 1000, 100,  9 },
            { 2000, 200, 19 },
            { 4000, 400, 29 },
            { 8000, 800, 39 },
    };

    /**
     * Exp from level i - 1 to level i (100 * (i - 1)); guns start at level 1 and stop at 30. The
     * weapon screens read entry level + 1, so it reaches one past the top level.
     */
    public static int[] GUN_UPGRADEEXP = { 0, 0, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200,
            1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800,
            2900, 3000 };

    /** GUN_1 to GUN_19 and GUN_501: name, title, icon and battle frames ("gun_" + key + "_" + i). */
    private static final Object[][] NAMED = {
            { "UMP", "gun_title_ump", "gun_icon_ump", "ump", 4, CATEGORY_LIGHT_MACHINE_GUN },
            { "UZI", "gun_title_uzi", "gun_icon_uzi", "uzi", 4, CATEGORY_LIGHT_MACHINE_GUN },
            { "M870P", "gun_title_m870P", "gun_icon_m870p", "m870p", 3, CATEGORY_BARREL },
            { "MP5", "gun_title_mp5", "gun_icon_mp5", "mp5", 3, CATEGORY_LIGHT_MACHINE_GUN },
            { "M95", "gun_title_95m", "gun_icon_95m", "95m", 3, CATEGORY_SNIFER },
            { "沙漠之鹰", "gun_title_de", "gun_icon_de", "de", 4, CATEGORY_PISTOL },
            { "AK47", "gun_title_ak", "gun_icon_ak", "ak", 3, CATEGORY_AK },
            { "M4", "gun_title_m4", "gun_icon_m4", "m4", 3, CATEGORY_LIGHT_MACHINE_GUN },
            { "M249", "gun_title_m249", "gun_icon_m249", "m249", 4, CATEGORY_HEAVY_MACHINE_GUN },
            { "RPG", "gun_title_rpg", "gun_icon_rpg", "rpg", 4, CATEGORY_CANNON },
            { "双管猎枪", "gun_title_double_barrel", "gun_icon_barrel", "double_barrel", 4, CATEGORY_BARREL },
            { "M82A1", "gun_title_silver_m82a1", "gun_icon_silver_m82a1", "silver_m82a1", 3, CATEGORY_SNIFER },
            { "加特林", "gun_title_gatling", "gun_icon_gatling", "gatling", 5, CATEGORY_HEAVY_MACHINE_GUN },
            { "M202A1", "gun_title_m202a1", "gun_icon_m202a1", "m202a1", 4, CATEGORY_CANNON },
            { "M32", "gun_title_m32", "gun_icon_m32", "m32", 4, CATEGORY_CANNON },
            { "黄金AK", "gun_title_golden_ak", "gun_icon_golden_ak", "golden_ak", 3, CATEGORY_AK },
            { "电磁枪", "gun_title_lasergun", "gun_icon_electricgun", "electric_gun", 3, CATEGORY_ELEC },
            { "黄金RPG", "gun_title_golden_rpg", "gun_icon_goldenbazooka", "goldenbazooka", 4, CATEGORY_CANNON },
            { "黄金加特林", "gun_title_golden_gatling", "gun_icon_goldengatling", "goldengatling", 5, CATEGORY_HEAVY_MACHINE_GUN },
            { "黄金冲锋枪", "gun_title_golden_ak", "gun_icon_golden_ak", "golden_ak", 3, CATEGORY_LIGHT_MACHINE_GUN },
    };

    /**
     * The families 1 to 4: name, art key ("wx_newgun_" / "wx_newguntitle_" + key + "_" + star) and
     * battle frames as in NAMED.
     */
    private static final Object[][] FAMILIES = {
            { "冲锋枪", "m4", "m4", 3, CATEGORY_LIGHT_MACHINE_GUN },
            { "散弹枪", "shotgun", "m870p", 3, CATEGORY_BARREL },
            { "狙击枪", "snipe", "silver_m82a1", 3, CATEGORY_SNIFER },
            { "榴弹炮", "missile", "rpg", 4, CATEGORY_CANNON },
    };

    /** Builds the setting of the gun at position index of GunType. */
    public static WXGunSetting createGunSetting(int index)
    {
        // index is the gun's position in GunType, and DATA[index] must be the row for that same
        // gun.
        GunType type = GunType.indexOf(index);
        float[] data = DATA[index];
        int star = (int) data[0];
        // The star picks the trade row: star 3 costs 2000, gives 200 exp and unlocks after level
        // 19.
        float[] trade = GUN_UPRADE_DATA[star - 1];
        int price = (int) trade[0];
        // The hundreds of the id: the classic guns 1 to 19 give 0, 203 gives 2 and 501 gives 5.
        int family = type.getId() / 100;

        Object[] row;
        int promoteGunID = 0;
        int[] materials = null, materialsCount = null;
        if (family >= 1 && family <= 4)
        {
            Object[] f = FAMILIES[family - 1];
            // Built in NAMED's layout of name, title, image, frame key, frame count and category.
            // For id 203, FAMILIES[1] gives the title "wx_newguntitle_shotgun_3" and frames
            // "gun_m870p_0" to "gun_m870p_2".
            row = new Object[] { f[0] + "" + star, "wx_newguntitle_" + f[1] + "_" + star,
                    "wx_newgun_" + f[1] + "_" + star, f[2], f[3], f[4] };
            // A family gun promotes to the next star with four materials of its own, ids
            // family * 1000 + star * 10 + 1..4.
            if (star < 5)
            {
                // The next star of the same family. A star-5 gun keeps promotion id 0 and null
                // materials.
                promoteGunID = type.getId() + 1;
                materials = new int[4];
                materialsCount = new int[] { 1, 1, 1, 1 };
                for (int k = 0; k < 4; k++)
                {
                    // For id 203 these are 2031 to 2034.
                    materials[k] = family * 1000 + star * 10 + k + 1;
                }
            }
        }
        else
        {
            // The classic guns read NAMED by GunType position, so GunType's first 19 entries must
            // follow NAMED's order. Any other family takes NAMED's last row.
            row = NAMED[family == 0 ? index : NAMED.length - 1];
        }
        String title = (String) row[1];
        String image = (String) row[2];
        GunCatagory catagory = (GunCatagory) row[5];

        // GUN_UPGRADEEXP has entries 0 to 31, so length - 2 gives the top level, 30. The last
        // entry is only read as top level + 1.
        WXGunSetting gun = new WXGunSetting(type, (String) row[0], true, (int) trade[2], price, GUN_UPGRADEEXP.length - 2,
                data[2], 0, 0, price, data[1], title, image, title, image, getDescription(catagory),
                price, 100, 100, promoteGunID, 0, materials, materialsCount, (int) trade[1],
                "可在关卡、副本和随机宝箱中获得", star, image);

        // The frame count comes from the row: UMP has 4 frames, "gun_ump_0" to "gun_ump_3".
        String[] frames = new String[(Integer) row[4]];
        for (int i = 0; i < frames.length; i++)
        {
            frames[i] = "gun_" + row[3] + "_" + i;
        }
        gun.setGunAnimationTexNames(frames);
        gun.setCagatory(catagory);
        gun.setFirePosition(0, 30);
        gun.setBatchBulletAmount((int) data[3]);
        // The bullets of one batch, DATA column 3, leave 50 ms apart.
        gun.setBatchBulletInterval(50);
        gun.setMaxBulletOffsetAngle((int) data[4]);
        // Only light machine guns, CATEGORY_BARREL guns and snipers get a talent; every other
        // category gets none.
        if (catagory == CATEGORY_LIGHT_MACHINE_GUN)
        {
            gun.addTelent(new TalentSetting(TalentType.TALENT_CRIT, 0.05f, 0.002f));
        }
        else if (catagory == CATEGORY_BARREL)
        {
            gun.addTelent(new TalentSetting(TalentType.TALENT_STUN, 0.05f, 0.002f));
        }
        else if (catagory == CATEGORY_SNIFER)
        {
            // A sniper shot goes through every zombie on its line.
            gun.addTelent(new TalentSetting(TalentType.TALENT_PIERCE, 1, 0));
        }
        return gun;
    }

    private static String getDescription(GunCatagory catagory)
    {
        // The default covers every category not listed, such as the AK, heavy machine gun and
        // electric categories.
        switch (catagory)
        {
            case CATEGORY_PISTOL:
                return "备用手枪，射击不消耗金币";
            case CATEGORY_BARREL:
                return "近距离威力巨大，是对抗狗群的最佳选择";
            case CATEGORY_SNIFER:
                return "一枪可以穿透一条线上的僵尸";
            case CATEGORY_CANNON:
                return "爆炸会伤害范围内的所有僵尸";
            default:
                return "射速快，适合对付成群的僵尸";
        }
    }

    /** Every gun of GunType, none bought, equipped or upgraded yet. */
    public static WeaponSetting createWeaponSetting()
    {
        // Built in GunType order, so guns[i] is the gun at GunType position i.
        WXGunSetting[] guns = new WXGunSetting[GunType.values().length];
        for (int i = 0; i < guns.length; i++)
        {
            guns[i] = createGunSetting(i);
        }
        return new WeaponSetting(guns);
    }

    /** The item whose details were opened last: inventory position, or 10000 + body slot. */
    private static int _selectedPosition = -1;

    /** The gun waiting for the equip tip to name its body slot. */
    private static GunType _equipGun;

    /**
     * The weapon view: a gun opens its details window; start fights the chosen stage, or the
     * endless mode.
     */
    public static WXWeaponView.IWXWeaponListener weaponViewListener = new WXWeaponView.IWXWeaponListener()
    {
        @Override
        public void onClickItem(WXGunSetting slot, int position)
        {
            // The upgrade and equip handlers below act on this position; 10000 and above are body
            // slots.
            _selectedPosition = position;
            NotificationCenter.getInstance().notifyEvent(WXWeaponViewController.EventShowGunDetail, slot, position);
        }

        @Override
        public void onClickStartButton()
        {
            boolean endless = WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless;
            // Mode 2 is endless, 1 the stage mode. Stage and difficulty are sent one higher than
            // the controller's values.
            WXFightingControl.startFighting(endless ? 2 : 1, WXBattleController.getStageLevel() + 1,
                    WXBattleController.getBattleDiffi() + 1, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                            op.putUserData("scene", WXSceneController.SceneType.Battle);
                            // Keeps the current scene loaded while the loading scene carries the
                            // battle in.
                            op.setUnloadLastScene(false);
                            WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);
                        }
                    }, null);
        }
    };

    /** The gun details window's buttons, each for the gun it shows. */
    public static WXGunDetailsView.IGunInforWindowListener gunDetailWindowListener = new WXGunDetailsView.IGunInforWindowListener()
    {
        /** Upgrades the item the details were opened for, with no materials picked. */
        @Override
        public void onClickUpgradeButton(WXGunSetting gunSetting)
        {
            // Stays -1 until an item has been opened, so nothing is sent before that.
            if (_selectedPosition >= 0)
            {
                WXWeaponController.upgradeOnServer(_selectedPosition, new int[0], null);
            }
        }

        @Override
        public void onClickBuyButton(WXGunSetting gunSetting)
        {
            WXWeaponController.buyOnServer(gunSetting.type);
        }

        /** Equipping asks for the body slot through the equip tip; gunSlotsListener gets it. */
        @Override
        public void onClickEquipButton(WXGunSetting gunSetting)
        {
            _equipGun = gunSetting.type;
            WXWeaponController.startEquip(gunSetting.type);
        }

        @Override
        public void onClickUnEquipButton(WXGunSetting gunSetting)
        {
            WXWeaponController.unequipOnServer(gunSetting.type, WXGameData.weaponSetting.indexOfGunSlot(gunSetting.type));
        }

        @Override
        public void onClickUnlock(WXGunSetting gunSetting)
        {
            // Unlocking sends the same request as buying.
            WXWeaponController.buyOnServer(gunSetting.type);
        }
    };

    /** The equip tip's body slots: equips the gun whose details asked for it, from the bag. */
    public static WXGunEquipTip.GunSlotListener gunSlotsListener = new WXGunEquipTip.GunSlotListener()
    {
        @Override
        public void onClickItem(int position)
        {
            // Only a gun opened from the inventory (below 10000) is equipped; one opened from a
            // body slot is ignored. _equipGun stays set after the call, so a later click reuses
            // it.
            if (_equipGun != null && _selectedPosition >= 0 && _selectedPosition < 10000)
            {
                WXWeaponController.equipOnServer(position, _equipGun, _selectedPosition, null);
            }
        }
    };
}
