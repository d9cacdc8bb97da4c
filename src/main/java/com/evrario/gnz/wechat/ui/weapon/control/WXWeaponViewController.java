/*
 * Holds static UI state and helpers for the weapon screens. showGunDetailWindow records the chosen
 * gun type and inventory slot in static fields, which the getters later read back from another
 * scene, and then broadcasts the gun's settings through NotificationCenter. The other helpers
 * colour item names by quality and check whether the inventory holds enough promotion materials
 * for an item.
 */
package com.evrario.gnz.wechat.ui.weapon.control;

import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.weapon.GunType;
import com.evrario.gnz.wechat.data.weapon.WXGunSetting;
import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXWeaponViewController {
	public static final String EventShowGunDetail="eventWeaponViewShowGunDetail";
	public static final String EventShowTipsDialog="eventShowTipsDialog";
	public static boolean hasStartButton=false;
	/** 用以跨Scene 传值 **/
	private static GunType _currentSelectedGun=null;	
	private static int _currentSelectGunInventoryPos=0;
	
	/**
	 * Stores the selection before notifying, so listeners can already read it through the getters.
	 * The event name posted here is the literal "OpenEquileMenu", not EventShowGunDetail.
	 */
	public static void showGunDetailWindow(GunType type,int inventoryPos){
		_currentSelectedGun=type;
		_currentSelectGunInventoryPos=inventoryPos;
		WXGunSetting gun=WXGameData.weaponSetting.getGun(type);
		NotificationCenter.getInstance().notifyEvent("OpenEquileMenu", gun,inventoryPos);	
	}
	
	public static void showTipsDialog(String title,String text){
		NotificationCenter.getInstance().notifyEvent(EventShowTipsDialog,title,text);	
	}
	
	public static GunType getCurrentSelectedGunType(){
		return _currentSelectedGun;
	}
	
	public static int getCurrentSelectGunInventoryPos(){
		return _currentSelectGunInventoryPos;
	}
	
	
	/**
	 * Quality 1 to 5 maps to white, green, cyan, magenta and orange. Any other value leaves the
	 * sprite's current colour unchanged.
	 */
	public static void setItemNameColor(NativeTextSprite text,int quility){
		if(quility==1){
			text.setRGBA(1f,1f,1f,1f);
		}else if(quility==2){
			text.setRGBA(0.2f,1f,0.2f,1f);
		}else if(quility==3){
			text.setRGBA(0.2f,1f,1f,1f);
		}else if(quility==4){
			text.setRGBA(1f,0.4f,1f,1f);
		}else if(quility==5){
			text.setRGBA(1f,0.6f,0.2f,1f);
		}			
		
	}
	
	/**
	 * Returns false for ids of 0 or below, and for items that are not guns, because their material
	 * arrays stay null.
	 */
	public static boolean isPromoteAbleWeapon(int itemID){
		
		WXGunSetting gun = WXGameData.weaponSetting.getGun(GunType.valueOf(itemID));
		
		
		boolean able=false;
		
		int[] m_item_types=null;
		int[] m_item_counts=null;
		if(itemID>0){
			if(gun.isGun()){
				m_item_types=gun.promoteMaterials;
				m_item_counts=gun.promoteMaterialsCount;					
			}
			int m_i=0;
			int m_temp_item_count=0;
			// Checks at most the first four material slots. A slot counts as met when the
			// inventory total for that type is at least the required count.
			for(m_i=0;m_i<4;m_i++){
				if(m_item_types!=null && m_i<m_item_types.length && m_item_types[m_i]>0){
					int totol_count = WXGameData.countInventoryItem(m_item_types[m_i]);
					if(m_item_counts[m_i]<=totol_count){
						m_temp_item_count++;
					}
				}
			}

			// The item is promotable only when the met count reaches the number of material types.
			// For example, two types with both met gives 2 >= 2.
			if(m_item_types!=null && m_temp_item_count>=m_item_types.length){
				able=true;
			}
		}	
		return able;
	}
}
