/*
 * Builds one shared BonusPropSetting for every BonusPropType value when the class loads, then
 * hands them out by type or at random. Since every caller gets the same instance for a type,
 * changing one changes it for all callers.
 */
package com.evrario.gnz.wechat.data.bonusprop;

import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.bonusprop.BonusPropSetting.BonusPropType;

import java.util.HashMap;

public class BonusPropSettingManager
{
    private static HashMap<BonusPropType, BonusPropSetting> _propSetting = new HashMap<BonusPropType, BonusPropSetting>();
    /**
     * Rows are taken by enum position, so there must be a row for each BonusPropType constant.
     * With too few rows, class initialization fails with an index error.
     */
    private static String[][] propExplosionAnimations = new String[][]{
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add"),
        Utils.getNamesArray(0,16,"buff_add")};
    static
    {
        BonusPropType[] types = BonusPropType.values();
        for(int i=0;i<types.length;i++){
            BonusPropSetting prop = new BonusPropSetting(types[i]);
            // Every prop gets the same regular-animation frame names; only the explosion row is
            // taken per type.
            prop.setAnimation(Utils.getNamesArray(0,7, "buff_bottom_effct"));           
            prop.setExplosionAnimation(propExplosionAnimations[i]);
            _propSetting.put(types[i], prop);
        }
    }

    public static BonusPropSetting getProp(BonusPropType type)
    {
        // Returns the shared instance for the type, or null if the type is not in the map.
        return _propSetting.get(type);
    }
    
    public static BonusPropSetting getRandomProp(){
    	BonusPropSetting bonus = getProp(BonusPropType.random());
        return bonus;
    }

}
