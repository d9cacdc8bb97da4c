/*
 * Base for zombies with special skill animations. On death, a random roll can drop a medal of type
 * 1 to 4 at the zombie's centre. Endless mode scales life with the wave number, and each subclass
 * supplies its own zone-based life scaling.
 */
package com.evrario.gnz.zombie;

import com.evrario.gnz.medal.Medal;
import com.evrario.gnz.medal.MedalPool;
import com.evrario.gnz.util.MathUtil;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

/**
 * 包含特殊技能动画的僵尸
 *
 */
public abstract class SpecialZombie extends Zombie
{
	public SpecialZombie(ZombieSetting data)
	{
		super( data);
	}
	
	@Override
	public void dead(boolean isHeadShot)
	{
		super.dead(isHeadShot);

		// The roll picks the medal type by range: 0–2 gives 4, 3–8 gives 3, 9–15 gives 2, 16–24
		// gives 1, and any other value gives no medal.
		int random=MathUtil.getRandom(500);
		int type=0;
		if(random>=0&&random<3)
		{
			type=4;
		}
		else if(random>=3&&random<9)
		{
			type=3;			
		}
		else if(random>=9&&random<16)
		{
			type=2;		
		}
		else if(random>=16&&random<25)
		{
			type=1;		
		}
		if(type>0)
		{
			Medal node=MedalPool.getMedal();
			node.show(type, getRoot().centerX(), getRoot().centerY());
		}
	}
	
	public void setEndlessLifeData(int waveNum)
	{
		// Life grows by 10% per wave, so wave 5 multiplies it by 1.5. The compound assignment
		// casts the result back to `_life`'s type.
		_life*=(1+waveNum*0.1f);
	}
	
	/** 根据区域的难度成倍增加僵尸的生命值 */
	public abstract void setZoneRelativedLifeData();

}
