/*
 * Static helpers that buy, upgrade, equip, unequip, unlock and promote guns, working either on
 * local state in WXGameData alone or through NetUtil server requests. Local paths check the price
 * against coins or diamonds, show a shop dialog on a shortfall, and otherwise change the gun
 * setting and broadcast a NotificationCenter event. Server paths add one to every zero-based
 * position before sending and subtract one from positions in the response. On success they rebuild
 * the inventory and equip slots from the response lists, then send events and caller listeners,
 * most of them through SceneManager.run.
 */
package com.evrario.gnz.wechat.data.weapon;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.protocol.ChangeHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.PromoteWeaponQuery;
import com.evrario.gnz.rpc.protocol.UnlockHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UpgradeWeaponQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.weapon.control.WXWeaponViewController;

import java.util.ArrayList;

public class WXWeaponController
{
    public static final String EventNameBuy         = "gunBuy";
    public static final String EventNameUpgrade     = "gunUpgrade";
    public static final String EventNameEquip       = "gunEquip";
    public static final String EventNameStartEquip  = "gunStartEquip";
    public static final String EventNameUnEquip     = "gunUnequip";
    public static final String EventNameUnlock      = "gunUnlock";
    public static final String EventNameInventoryUpdate      = "EventInventoryUpdate";
    
    public static final String EventNamePromoteNum  = "EventNamePromoteNum";// 装备是否有可以进阶的
    public static final String EventNamePromoteWeapon  = "EventPromoteWeapon";// 装备进阶成功
    
    /**
     * Set by upgradeOnServer to the item's level before the upgrade request is sent; this class
     * never reads it.
     */
    public static int Gunlevel = 0;
    /**
     * Set to true by upgradeOnServer when a request starts; nothing in this class resets it.
     */
    public static boolean door = false;
    /**
     * Set to true when a promote request succeeds; nothing in this class resets it.
     */
    public static boolean promotedoor =false;
    public static WXItemObject _theOldObject = null;
    public static ArrayList<Integer> idForResave = new ArrayList<>();
    
    /**
     * Broadcasts the given inventory position as the payload of EventNameInventoryUpdate.
     */
    public static void notifyInventoryUpdate(int position)
    {
    	NotificationCenter.getInstance().notifyEvent(EventNameInventoryUpdate,  position);
    }
    
    /**
     * Server purchase: isGoldBuy chooses which currency is checked and later charged. On a
     * shortfall the dialog's back button opens the bank for that currency, and the method returns
     * without sending a request. Unlike buy, it does not check isBought first.
     */
    public static void buyOnServer(final GunType gunType)
    {
    	final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
    	
    	if(gun.isGoldBuy)
    	{
    		if(WXGameData.userSetting.getCoins() < gun.getPrice())
    		{
    			WXDialogControl.getInstance().showTextDialog("提示", "金币库存不足，是否要去商店看看呢？", new WXCommonDialog.IDialogListener()
    			{
    				public void onClickClose()
    				{
    					WXDialogControl.getInstance().hideTextDialog();
    				}
    				
    				public void onClickBack()
    				{
    					WXDialogControl.getInstance().hideTextDialog();
    					UserController.showBank(RewardType.Gold);
    				}
    			});
    			
    			return;
    		}
    	}
    	else
    	{
    		if(WXGameData.userSetting.getDiamonds() < gun.getPrice())
    		{
    			WXDialogControl.getInstance().showTextDialog("提示", "钻石不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener()
    			{
    				public void onClickClose()
    				{
    					WXDialogControl.getInstance().hideTextDialog();
    				}
    				
    				public void onClickBack()
    				{
    					WXDialogControl.getInstance().hideTextDialog();
    					UserController.showBank(RewardType.Diamond);
    				}
    			});
    			
    			return;
    		}
    	}
    	
        NetUtil.unlockWeapon(gunType.getId(), new QueryFinishListener()
        {
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				final UnlockHeroWeaponQuery.UnlockHeroWeaponResponseBody res = 
						(UnlockHeroWeaponQuery.UnlockHeroWeaponResponseBody)query.getResponseBody();
				if(gun.isGoldBuy)
				{
					// Currency is taken only after the server confirms. The price is negated so
					// the add call subtracts, e.g. price 500 gives addCoins(-500).
					UserController.addCoins(gun.getPrice() * -1);
				}
				else
				{
					UserController.addDiamonds(gun.getPrice() * -1);
				}  
	    	    
	        	gun.setBought(true);
	        	
	        	WXGameData.weaponSetting.getGun(gunType).setBought(true);
        	    NotificationCenter.getInstance().notifyEvent(EventNameBuy, gun);
        	    
                
        	    //set achivetask info
        	    WXGameData.achieveList = res.getAchieveTaskInfo();
        	    //notify achive progress info
        	    WXQuestController.notifyAchieveProgressUpdate(0, 0);
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
                // On failure it only logs: no currency is taken, the gun is not marked bought, and
                // no event is sent.
                Debug.err("errCode="+errorCode);
			}
        });
        
    }
    
    /**
     * Returns true as soon as any valid gun in the inventory has all four promote-material slots
     * satisfied. A slot counts only if its material id is above zero and the required count is at
     * most the total held across all stacks. Since exactly four must count, a gun configured with
     * fewer than four materials never qualifies, e.g. materials {5,7,0,9} reach at most 3.
     */
    public static boolean cheakForPromote()
    {
        int equipTotal = WXGameData.inventory.count();
        for (int i = 0; i < equipTotal; i++) {
            WXItemObject item = WXGameData.inventory.getItem(i);
            if (item.isGun()) {

                int[] materials = null;
                int[] materialsCount = null;
                // For an invalid item, materials stay null and tempCount stays 0, so that item
                // cannot qualify.
                if (item != null && item.isValid()) {
                    WXGunSetting m_setting = (WXGunSetting) WXGameData.getItemSetting(item.getID());
                    materials = m_setting.promoteMaterials;
                    materialsCount = m_setting.promoteMaterialsCount;
                }
                int tempCount = 0;
                for (int m_i = 0; m_i < 4; m_i++) {

                    if (materials != null && m_i < materials.length && materials[m_i] > 0) {
                        int total = caclmaterialSum(materials[m_i]);
                        // materialsCount is indexed in step with materials, so it must be at least
                        // as long for each checked slot.
                        if (materialsCount[m_i] <= total) {
                            tempCount++;
                        }
                    }
                }
                if (tempCount == 4) 
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Adds the counts of every inventory stack with this id, e.g. stacks of 3 and 4 give 7.
     */
    private static int caclmaterialSum(int tId)
    {
        int sum = 0;
        for (int i = 0; i < WXGameData.inventory.count(); i++) {
            if (tId == WXGameData.inventory.getItem(i).getID()) {
                sum += WXGameData.inventory.getItem(i).getCount();
            }
        }
        return sum;
    }
    
    /**
     * Local-only purchase with no server call. An already bought gun is left alone. Otherwise
     * currency is deducted at once and EventNameBuy is sent.
     */
    public static void buy(final GunType gunType)
    {
    	final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
    	
		if(!gun.isBought())
		{
			if(gun.isGoldBuy)
			{
				if(WXGameData.userSetting.getCoins() < gun.getPrice())
				{
					WXDialogControl.getInstance().showTextDialog("提示", "金币库存不足，是否要去商店看看呢？", new WXCommonDialog.IDialogListener()
					{
						public void onClickClose()
						{
							WXDialogControl.getInstance().hideTextDialog();
						}
						
						public void onClickBack()
						{
							WXDialogControl.getInstance().hideTextDialog();
							UserController.showBank(RewardType.Gold);
						}
					});
					
					return;
				}
			}
			else
			{
				if(WXGameData.userSetting.getDiamonds() < gun.getPrice())
				{
					WXDialogControl.getInstance().showTextDialog("提示", "钻石不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener()
					{
						public void onClickClose()
						{
							WXDialogControl.getInstance().hideTextDialog();
						}
						
						public void onClickBack()
						{
							WXDialogControl.getInstance().hideTextDialog();
							UserController.showBank(RewardType.Diamond);
						}
					});
					
					return;
				}
			}
			
			if(gun.isGoldBuy)
			{
				UserController.addCoins(gun.getPrice() * -1);
			}
			else
			{
				UserController.addDiamonds(gun.getPrice() * -1);
			}  
    	    
        	gun.setBought(true);
    	    NotificationCenter.getInstance().notifyEvent(EventNameBuy, gun);
		}

	}
    
	/**
	 * Local upgrade that always charges gold, using the same price as the purchase, and raises the
	 * upgrade level by exactly one per call.
	 */
	public static void upgrade(GunType gunType)
	{
		final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
		if(WXGameData.userSetting.getCoins() < gun.getPrice())
		{
			WXDialogControl.getInstance().showTextDialog("提示", "金币库存不足，是否要去商店看看呢？", new WXCommonDialog.IDialogListener()
			{
				public void onClickClose()
				{
					WXDialogControl.getInstance().hideTextDialog();
				}
				
				public void onClickBack()
				{
					WXDialogControl.getInstance().hideTextDialog();
					UserController.showBank(RewardType.Gold);
				}
			});
		}
		else
		{
			UserController.addCoins(gun.getPrice() * -1);
    	    
        	gun.setUpgradeLevel(gun.getUpgradelevel() + 1);
    	    NotificationCenter.getInstance().notifyEvent(EventNameUpgrade, gun);
		}
	}
	
	/**
	 * weaponPosition below 10000 is an inventory index. From 10000 upward it is an equip slot,
	 * e.g. 10002 reads slot 2. The item must exist, because its id is used right away.
	 */
	public static void upgradeOnServer(final int weaponPosition, int[] materials, final Runnable listener)
	{	
		final int[] matreialPoss = new int[materials.length];
		
		
		// positions from 10000 upward address the body equip slots
		final WXItemObject item;
		if(weaponPosition >= 10000)
		{
		    item = WXGameData.equipSlots.getSlotItem(weaponPosition-10000);
		}
		else
		{
		    item = WXGameData.inventory.getItem(weaponPosition);
		}
		
		final GunType gunType = GunType.valueOf(item.getID());
		
		
		// Material inventory positions are shifted to the server's one-based form, e.g. {0,3} is
		// sent as {1,4}. The weapon position gets the same +1, so 10002 is sent as 10003.
		for(int i = 0; i < materials.length; i++)
		{
			matreialPoss[i] = materials[i] + 1;
		}
			
		// Records the level before the upgrade, since the response replaces the inventory
		// contents.
		Gunlevel =  item.getLevel();
		door = true;
    	
    	NetUtil.upgradeWeapon(weaponPosition + 1, matreialPoss, new QueryFinishListener()
    	{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				UpgradeWeaponQuery.UpgradeWeaponResponseBody res = 
						(UpgradeWeaponQuery.UpgradeWeaponResponseBody)query.getResponseBody();
				
				// The server reports where the upgraded weapon now sits. Subtracting one turns it
				// back into a zero-based index.
				final int weaponNewIndex = res.getWeaponNewIndex() - 1;
				
							
				// Inventory and equip slots are rebuilt wholesale from the response. The captured
				// item variable still refers to the object read before the request.
				WXGameData.inventory.initial(res.getInvItemList());
				WXGameData.equipSlots.initial(res.getBodySlotList());

				WXGameData.questList = res.getDailyTaskInfo();
				WXGameData.achieveList = res.getAchieveTaskInfo();
				
				//notify quest info
				WXQuestController.notifyQuestProgressUpdate(0, 0);
				//notify achive progress info
        	    WXQuestController.notifyAchieveProgressUpdate(0, 0);
        	    
        	    // The event carries the gun setting, the new index and the pre-request item. The
        	    // caller's listener runs after the event, inside the same SceneManager.run task.
        	    SceneManager.getInstance().run(new Runnable()
				{
					@Override
					public void run()
					{			
						
						NotificationCenter.getInstance().notifyEvent(EventNameUpgrade, WXGameData.weaponSetting.getGun(gunType), weaponNewIndex, item);
						if(listener != null)
						{
							listener.run();
						}
						
					}
				});
				
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
                Debug.err("errCode="+errorCode);
                // The listener is also run on failure, through SceneManager.run, so the caller
                // hears back on both outcomes.
                if(listener != null)
				{
                	SceneManager.getInstance().run(new Runnable()
    				{
    					@Override
    					public void run()
    					{
    						listener.run();
    					}
    				});
				}
			}			
    	});
	}
	
	/**
	 * When euipOp is true, the minimum-one check is skipped; equip passes true when it replaces a
	 * gun. If the gun is in no slot, slotPos is -1 and the event still fires with -1.
	 */
	public static void unequip(GunType gunType, boolean euipOp)
	{
	    if(!euipOp  && WXGameData.weaponSetting.getEquipedGunAmount() <= 1)
	    {
	        WXWeaponViewController.showTipsDialog("提示", "您必须至少装备一把武器！");
	        
	        return;
	    }
	    
		WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
	    gun.setEquiped(false);
	    
	    int slotPos = WXGameData.weaponSetting.indexOfGunSlot(gunType);
	    if(slotPos >= 0)
	    {	    	
	    	WXGameData.weaponSetting.setGunSlots(slotPos, null);
	    }

		NotificationCenter.getInstance().notifyEvent(EventNameUnEquip, slotPos, gun);
	}
	
	/**
	 * Sends 10000 as the source position and the one-based slot as the target. The slot index
	 * comes from the caller rather than being looked up. Local state changes only after success.
	 */
	public static void unequipOnServer(final GunType gunType, int equipSlotIndex)
	{
		
		final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
		
		final int slotPos = equipSlotIndex;	    

	    NetUtil.changeWeapon(10000, slotPos + 1, new QueryFinishListener()
    	{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				gun.setEquiped(false);
			    
			    if(slotPos >= 0)
			    {	    	
			    	WXGameData.weaponSetting.setGunSlots(slotPos, null);
			    }
				
			    ChangeHeroWeaponQuery.ChangeHeroWeaponResponseBody res = (ChangeHeroWeaponQuery.ChangeHeroWeaponResponseBody)query.getResponseBody();
				
				WXGameData.inventory.initial(res.getInvItemList());
				WXGameData.equipSlots.initial(res.getBodySlotList());
				
			    NotificationCenter.getInstance().notifyEvent(EventNameUnEquip, slotPos, gun);
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
                Debug.err("errCode="+errorCode);
			}			
    	});
	}
	
	/**
	 * Only announces the gun the player is about to equip; no state changes.
	 */
	public static void startEquip(GunType gunType)
	{
		final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
		NotificationCenter.getInstance().notifyEvent(EventNameStartEquip, gun);
		
	}
	
	/**
	 * A gun already in the slot is removed with unequip(..., true), so the minimum-one check
	 * cannot block it. Its EventNameUnEquip is sent before this gun's EventNameEquip.
	 */
	public static void equip(final int position, final GunType gunType)
	{
	    GunType originalGun = WXGameData.weaponSetting.getGunSlots(position);
	    if(originalGun != null)
	    {
	    	unequip(originalGun, true);
	    }
	    
		final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);
		
		gun.setEquiped(true);	    
	    WXGameData.weaponSetting.setGunSlots(position, gun.type);
	    
		NotificationCenter.getInstance().notifyEvent(EventNameEquip, position, gun);
	}
	
	/**
	 * The displaced gun is read before the request and marked unequipped only on success. Unlike
	 * equip, no EventNameUnEquip is sent for it. Both invPos and bodySlotPosition are sent
	 * one-based.
	 */
	public static void equipOnServer(final int bodySlotPosition, final GunType gunType, int invPos, final Runnable listener)
	{
	    final GunType originalGun = WXGameData.weaponSetting.getGunSlots(bodySlotPosition);
	    
		final WXGunSetting gun = WXGameData.weaponSetting.getGun(gunType);

	    NetUtil.changeWeapon(invPos + 1, bodySlotPosition + 1, new QueryFinishListener()
    	{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				if(originalGun != null)
				{
					WXGameData.weaponSetting.getGun(originalGun).setEquiped(false);
				}
				gun.setEquiped(true);
			    WXGameData.weaponSetting.setGunSlots(bodySlotPosition, gun.type);
			    
			    ChangeHeroWeaponQuery.ChangeHeroWeaponResponseBody res = (ChangeHeroWeaponQuery.ChangeHeroWeaponResponseBody)query.getResponseBody();
				
				WXGameData.inventory.initial(res.getInvItemList());
				WXGameData.equipSlots.initial(res.getBodySlotList());
				
				 SceneManager.getInstance().run(new Runnable()
					{
						@Override
						public void run()
						{
							NotificationCenter.getInstance().notifyEvent(EventNameEquip, bodySlotPosition, gun);
							if(listener != null)
							{
								listener.run();
							}
						}
					});
			}

			// On failure it only logs; the listener is not called here, unlike in upgradeOnServer.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
                Debug.err("errCode="+errorCode);
			}			
    	});
	    
	}
	
	/**
	 * Sets every gun's unlock flag: unlocked once level exceeds unlockLevel + 1, or whenever it is
	 * already bought. With unlockLevel 3, level 5 unlocks it and level 4 does not.
	 */
	public static void unlockAllGunByLevel(int level)
	{
		GunType[] types = GunType.values();
		for(int i = 0; i < types.length; i++)
		{
			WXGunSetting gun = WXGameData.weaponSetting.getGun(types[i]);
			gun.setUnlock(level > gun.unlockLevel + 1  || gun.isBought());
		}
	}
	
	/**
	 * Finds, in GunType.values() order, the first unbought gun for which this level is the first
	 * one that unlockAllGunByLevel unlocks (unlockLevel + 2, e.g. 3 gives 5). Returns null if
	 * there is none.
	 */
	public static WXGunSetting checkHasGunUnlock(int level)
	{
		GunType[] types = GunType.values();
		for(int i = 0; i < types.length; i++)
		{
			WXGunSetting gun = WXGameData.weaponSetting.getGun(types[i]);
			
			if(level == gun.unlockLevel + 2 && !gun.isBought())
			{
				return gun;
			}
		}		
		
		return null;
	}
	
	public static void promoteOnServer(int weaponPosition)
	{
	    // The weapon position is sent one-based. The response's promoted position is turned back
	    // to zero-based below.
	    NetUtil.promoteWeapon(weaponPosition + 1, new QueryFinishListener()
    	{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
			    PromoteWeaponQuery.PromoteWeaponResponseBody res = (PromoteWeaponQuery.PromoteWeaponResponseBody)query.getResponseBody();
			    promotedoor = true;
			    WXGameData.inventory.initial(res.getInvItemList());
				WXGameData.equipSlots.initial(res.getBodySlotList());
				
				final int position = res.getPromoteWeaponPosition() - 1;
				SceneManager.getInstance().run(new Runnable()
				{
					@Override
					public void run()
					{
					    NotificationCenter.getInstance().notifyEvent(EventNamePromoteWeapon, position);
					    notifyInventoryUpdate(position);

						
					}
				});
			    // Runs right after the inventory rebuild, so the check sees post-promotion
			    // materials. This event fires directly rather than through SceneManager.run, with
			    // payload 1 if some gun can still be promoted and 0 otherwise.
			    if(cheakForPromote())
			    {
			        NotificationCenter.getInstance().notifyEvent(EventNamePromoteNum, 1);
			    }
			    else
			    {
			        NotificationCenter.getInstance().notifyEvent(EventNamePromoteNum, 0);
			    }
			}
			@Override
            public void onQueryAbort(int errorCode, RPCQuery query){
			    
                Debug.err("errCode="+errorCode);
            }
    	});

	}
}
