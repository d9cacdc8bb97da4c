/*
 * Extends the unit settings with a bonus type fixed at construction, the image name of the item
 * drawn inside the box, and a list of bonus animation names.
 */
package com.evrario.gnz.zombie;

public class BonusSetting extends BaseUnitSetting {

    public static enum BonusType{
        Bonus_gold,       //金币
        Bonus_Strengthen, //强化
        Bonus_Angry,      //愤怒
        Bonus_Stunb,      //眩晕
        Bonus_life,       //加血
        Bonus_BigGlod,    //大金币
        Bonus_time        //时间停滞
    }

    private BonusType _bonusType;

    private String _bonusImageName;

    private String[] _bonusAnimation;

    public BonusSetting(BonusType type) {
        _bonusType = type;
    }

    public BonusType getType() {
        return _bonusType;
    }

    public String[] getBonusAnimation(){
        return _bonusAnimation;
    }

    public void setBonusAnimation(String[] animations){
        _bonusAnimation = animations;
    }

    public String getBonusImage(){
        return _bonusImageName;
    }

    public void setBonusImage(String bonusImage){
        _bonusImageName = bonusImage;
    }

    /**
     * Life grows by half the base per stage: base 100 at stage 2 gives 100 × 2.0 = 200. It reads
     * getLife(), so a life must have been set first.
     */
    public float getLifeByLevel(int stage){
        return getLife() * (1.0F + 0.5F*stage);
    }
}
