/*
 * Shows a power-ranked list of the player's friends on the battle stage and keeps invite status in
 * the shared WXFriendControl.friendPowerList up to date. show() clears the child FriendsPowerList,
 * sorts the shared list with friendPowerComparator, and adds every entry except the player's own
 * openId. It then makes the list visible and masked. registerObserver and unregisterObserver pair
 * the "updateFriendsPowerList" observer with the list's own selection observer, so they are meant
 * to be called together.
 */
package com.evrario.gnz.wechat.friend;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

import java.util.Collections;

public class BattleStageFriendsView extends BaseNode2D
{
	private FriendsPowerList _friendsList;
	private UpdateFriendsPowerListObserver _updateObserver = new UpdateFriendsPowerListObserver();
	
	public BattleStageFriendsView()
	{
		setSize(300, 350);
		_friendsList = createRankList();
	}
	
	private FriendsPowerList createRankList()
	{
		FriendsPowerList friendPowerList = new FriendsPowerList();
		friendPowerList.setSize(300, 350);
		addChild(friendPowerList);
		// The list starts hidden, and showRank() reveals it once show() has filled it.
		friendPowerList.setVisible(false);
		return friendPowerList;
	}
	
	public void show()
	{
		_friendsList.reset();
		// Sorting is done in place on the static list, so every other reader of friendPowerList
		// sees the new order too.
		Collections.sort(WXFriendControl.friendPowerList, WXFriendControl.friendPowerComparator);
		for(int i = 0; i < WXFriendControl.friendPowerList.size(); i++)
		{
			FriendInfo friendInfo = WXFriendControl.friendPowerList.get(i);
			// The comparison is called on SelfInfo.openId, so an entry whose openId is null does
			// not match and is still added.
			if (!SelfInfo.openId.equals(friendInfo.openId()))
			{
				_friendsList.addFriend(friendInfo);
			}
		}
		showRank();
	}
	
	public void showRank()
	{
		_friendsList.setVisible(true);
		_friendsList.setMask(true);
	}
	
	public FriendsPowerList getFriendList()
	{
		return _friendsList;
	}
	
	public void registerObserver()
	{
		NotificationCenter.getInstance().addObserver("updateFriendsPowerList", _updateObserver);
		_friendsList.registerObserver();
	}
	
	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("updateFriendsPowerList", _updateObserver);
		_friendsList.unregisterObserver();
	}
	
	public class UpdateFriendsPowerListObserver implements NotificationCenter.IObserver
	{
		@Override public void onTrigger(Object... objs)
		{
			// The first argument must be the friend's openId as a String, or the cast throws
			// ClassCastException.
			String fOpenId = (String) objs[0];
			for(int i = 0; i < WXFriendControl.friendPowerList.size(); i++)
			{
				FriendInfo friendInfo = WXFriendControl.friendPowerList.get(i);
				if (friendInfo.openId() != null && friendInfo.openId().equals(fOpenId))
				{
					// Only the first matching entry is marked with status 1, and entries with a
					// null openId are skipped. Rows that are already built do not change until
					// show() runs again.
					WXFriendControl.friendPowerList.get(i).setInviteStatus(1);
					break;
				}
			}
		}
	}

}
