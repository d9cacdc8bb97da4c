/*
 * A vertical list of FriendsPowerItem rows whose row counter, selected index and item list are
 * static, so every instance shares them. addFriend numbers each row with the next _size and stacks
 * it 70 units below the previous row. reset() clears all three and removes the children. The
 * selection observer, registered under "updateFriendsPowerListSelectedState", toggles the row at
 * _invitedId.
 */
package com.evrario.gnz.wechat.friend;

import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

import java.util.ArrayList;

public class FriendsPowerList extends WXList
{
	private static int _size;
	public static int _invitedId = -1;
	public static final ArrayList<FriendsPowerItem> _list = new ArrayList<FriendsPowerItem>();
	private FriendsInvitedStateObserver _observer = new FriendsInvitedStateObserver();
	
	@Override
	public void reset()
	{
		_size = 0;
		_invitedId = -1;
		_list.clear();
		removeAll();
	}
	
	public FriendsPowerList()
	{
		_size = 0;
	}
	
	public int getInvited()
	{
		return _invitedId;
	}
	
	public FriendsPowerItem addFriend(FriendInfo info)
	{
		// Rows are placed by child count: the first row is centred at top()-42 and the second at
		// top()-112. This assumes the rows are the only children.
		FriendsPowerItem item = new FriendsPowerItem(info, _size++);
		item.setSize(295, 82);
		addChild(item);
		_list.add(item);
		item.moveCenterTo(centerX(), top() - 42 - (_children.size() - 1) * 70);
		return item;
	}
	
	public void registerObserver()
	{
		NotificationCenter.getInstance().addObserver("updateFriendsPowerListSelectedState", _observer);
	}
	
	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("updateFriendsPowerListSelectedState", _observer);
	}
	
	public class FriendsInvitedStateObserver implements NotificationCenter.IObserver
	{
		@Override public void onTrigger(Object... objs)
		{
			// -1 means no row is selected. Otherwise the index matches the row's position in
			// _list, because sortNum and _list both start from 0 at reset.
			if (_invitedId != -1)
			{
				FriendsPowerItem item = _list.get(_invitedId);
				item.isPressed = !item.isPressed;
				// Toggles the previously selected row and moves its overlay onto its own button at
				// offset 0, shown only while that row is still pressed.
				item._invitingButton.addChild(item._invitedButton);
				item._invitedButton.move(0, 0);
				item._invitedButton.setVisible(item.isPressed);
			}
		}
	}
}
