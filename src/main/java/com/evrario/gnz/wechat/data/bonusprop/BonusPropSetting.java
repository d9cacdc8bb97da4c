/*
 * Describes one kind of bonus prop: its type, the frame names of its regular and explosion
 * animations, and the image name chosen from its type.
 */
package com.evrario.gnz.wechat.data.bonusprop;

public class BonusPropSetting
{
    public enum BonusPropType
    {
        GOLD,//金币
        Power,//大招值
        Angry,//愤怒
        Stun,//冰冻
        Treatment,//生命
        BigGOLD,//大金币
        Time;
    	public static BonusPropType random()
    	{
    		BonusPropType[] values = BonusPropType.values();
            // Math.random() lies in [0, 1), so after scaling and truncation every index from 0 to
            // length - 1 is equally likely. With seven values, 0.99 gives 6.93, which becomes 6,
            // Time.
            return  values[(int)(values.length*Math.random())];
    	}
    }
    private BonusPropType _type;
    private String[] _animations;
    private String[] _explosionAnimation;

    public BonusPropSetting(BonusPropType type)
    {
        _type = type;
    }
    /**
     * Despite the parameter name, this sets the regular animation, not the explosion animation.
     */
    protected void setAnimation(String[] explosionAnimation)
    {
        _animations = explosionAnimation;
    }
    public String[] getAnimation()
    {
        return _animations;
    }
    public String[] getExplosionAnimation()
    {
        return _explosionAnimation;
    }
    public void setExplosionAnimation(String[] explodinAnimation)
    {
        _explosionAnimation = explodinAnimation;
    }

    public BonusPropType getType()
    {
        return _type;
    }

    public String GetPropImage()
    {
    	String name;
        // GOLD and BigGOLD map to the same image, and the default branch gives any other constant
        // that image too.
        switch (_type)
        {
        	case GOLD:
        		name="wx_gold_0";
                break;
        	case BigGOLD:
        		name="wx_gold_0";
                break;
        	case Power:
        		name="bonus_bao";
                break;
        	case Angry:
        		name="bonus_angry";
                break;
        	case Stun:
        		name="bonus_stun";
                break;      
        	case Treatment:
        		name="bonus_add_life";
                break; 
        	case Time:
            		name="bonus_time";
                    break;
        	default:
                name="wx_gold_0";
                break;       	
        }
        return name;
    }

}
