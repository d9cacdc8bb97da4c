/*
 * Two battle states for a friend helper, each with a numeric id.
 */
package com.evrario.gnz.wechat.friend;

public enum FriendState
{
	Stay(1),			// 站立
	Attack(2);			// 进攻
	
	private int _id = 0;
	
	private FriendState(int id)
	{
		_id = id;
	}
	
	public int getId()
	{
		return _id;
	}
}
