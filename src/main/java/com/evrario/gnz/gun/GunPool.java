/*
 * Builds the list of guns a shooter can switch between and looks them up by type, list index or
 * equip slot. The player's pool takes each equip slot holding a valid gun item, in slot order.
 * Every pool then gets a GUN_DE gun appended last with slot index -1, so a pool built with isSelf
 * false holds just that one gun.
 */
package com.evrario.gnz.gun;

import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.weapon.GunType;

import java.util.ArrayList;

public class GunPool
{
	private ArrayList<Gun> _gunList;
	
	public GunPool(boolean isSelf)
	{
		int handX = 427;
		int handY = 7;

		// Guns of the other side pivot 50 units further along x, at 477 instead of 427.
		if(!isSelf)
		{
			handX += 50;
		}
		
		_gunList = new ArrayList<Gun>();
		int gunmTotal = 0;
		
		if(isSelf)
		{
			for(int i=0;i<WXGameData.equipSlots.getSlotCount();i++)
			{
				WXItemObject equip = WXGameData.equipSlots.getSlotItem(i);
				if (!equip.isValid()) continue;
				if (!equip.isGun()) continue;
				_gunList.add(new Gun(equip, i));
				// gunmTotal is the index of the gun just added, so its rotation point is set right
				// after it joins the list.
				_gunList.get(gunmTotal++).initialRotatePoint(handX, handY);
			}
		}
		
		//add de gun as the last
		WXItemObject deGun = new WXItemObject(GunType.GUN_DE.getId(), 1, 1, 0);
		_gunList.add(new Gun(deGun, -1));
		_gunList.get(gunmTotal++).initialRotatePoint(handX, handY);

	}
	
	public final Gun get(GunType gunType)
	{
		Gun result = null;
		for(int i=0;i<_gunList.size();i++)
		{
			Gun gun = _gunList.get(i);
			if (gun.type == gunType) 
			{ 
				result = gun;
				break;
			}
		}
		
		return result;
	}
	
	public final int getGunIndex(GunType gunType)
	{
		int result = -1;
		for(int i=0;i<_gunList.size();i++)
		{
			Gun gun = _gunList.get(i);
			if (gun.type == gunType) 
			{ 
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	public final int getGunIndex(int equipSlot)
	{
		int result = -1;

		for(int i=0;i<_gunList.size();i++)
		{
			Gun gun = _gunList.get(i);
			// Passing -1 finds the appended GUN_DE gun, since equipped guns keep slot indices from
			// 0 up.
			if (gun.getEquipSlotIndex() == equipSlot) 
			{ 
				result = i;
				break;
			}
		}
		
		return result;
	}

	
	public final Gun get(int gunIndex)
	{
		return _gunList.get(gunIndex);
	}
	
	public final int getCount()
	{
		return _gunList.size();
	}
	
	public final int getNiewbieGunIndex()
	{
		int result = 0;
		for(int i=0;i<_gunList.size();i++)
		{
			Gun gun = _gunList.get(i);
			if (gun.type == GunType.GUN_DE) 
			{ 
				result = i;
				break;
			}
		}
		
		return result;
	}
}
