/*
 * Holds static friend state shared across the UI: four friend lists, a reward counter, two
 * event-name strings, the current friend view, two sprites that can be hidden, and a cache of
 * 50x50 texture regions loaded from image files. It also sorts friend lists by stars and provides
 * a comparator that orders by power, then score. tryUpdateFriends stores the callback and calls it
 * straight away, and banFriend sends a request whose reply is not read.
 */
package com.evrario.gnz.wechat.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.tool.WXTool;
import com.evrario.gnz.wechat.ui.friend.WXFriendView;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WXFriendControl
{
	private static IGetFriendCallback _iGetFriendCallback;

	private static WXFriendView friendView;
	
	public static int friendRewardCount = 0;
	
	public static String updateFriendRedPoint = "updateFriendRedPoint";
	public static String updateFrienViewRedPoint = "updateFrienViewRedPoint";

	public static ArrayList<FriendInfo> friendLevelList = new ArrayList<FriendInfo>();
	public static ArrayList<FriendInfo> friendEndlessList = new ArrayList<FriendInfo>();
	public static ArrayList<FriendInfo> friendLastWeekEndlessList = new ArrayList<FriendInfo>();
	public static ArrayList<FriendInfo> friendPowerList = new ArrayList<FriendInfo>();

	/**
	 * Orders by stars, highest first: stars 5 and 3 give 3 - 5 = -2, so the 5-star friend sorts
	 * ahead.
	 */
	private static final Comparator<FriendInfo> friendRankComparator = new Comparator<FriendInfo>()
	{
		@Override
		public int compare(FriendInfo arg0, FriendInfo arg1)
		{
			return arg1.stars() - arg0.stars();
		}
	};

	/**
	 * Orders by power, highest first; equal power falls back to score, highest first. With power
	 * 10 and score 40 against power 10 and score 70, the result 70 - 40 = 30 puts the second
	 * friend first.
	 */
	public static final Comparator<FriendInfo> friendPowerComparator = new Comparator<FriendInfo>()
	{
		@Override
		public int compare(FriendInfo arg0, FriendInfo arg1)
		{
			if (arg0.power() != arg1.power()) {
				return arg1.power() - arg0.power();
			}
			else {
				return arg1.score() - arg0.score();
			}
		}
	};
	
	private int friendPanelState = 0;
	
	private float lastUpdateFriendsTimestamp = 0;

	public static void setTouchItem(Sprite2D items)
	{
		item = items;
	}
	public static void setTouchItemNode(Sprite2D items)
	{
		itemNode = items;
	}

	public static void setFriendView(WXFriendView fView)
	{
		friendView = fView;
	}

	public static WXFriendView getFriendView()
	{
		return friendView;
	}

	/**
	 * This method and the one below do nothing when no sprite has been set.
	 */
	public static void setVisibelFalse()
	{
		if (item != null)
			item.setVisible(false);
	}
	public static void setVisibelFalseNode()
	{
		if (itemNode != null)
			itemNode.setVisible(false);
	}

	private static Sprite2D item, itemNode;
	public interface IGetFriendCallback
	{
		public void getFriendEnd();
	}

	public static void banFriend(String friendOpenId)
	{

		NetUtil.banFriend(friendOpenId, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{

			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{

			}
		});
	}
	
	/**
	 * Calls the callback at once on the calling thread without sending any request; the callback
	 * must be non-null.
	 */
	public static void tryUpdateFriends(IGetFriendCallback iGetFriendCallback)
	{
		_iGetFriendCallback = iGetFriendCallback;
		_iGetFriendCallback.getFriendEnd();
	}
	
	/**
	 * Sorts the given list in place; Collections.sort is stable, so friends with equal stars keep
	 * their order.
	 */
	public static final void updateRankList(List<FriendInfo> list) {
		Collections.sort(list, friendRankComparator);
	}
	
	/**
	 * Keyed by file path. Failed loads are not stored, so each later call for that path tries the
	 * file again.
	 */
	private static HashMap<String, TextureRegion> _textureRegionMap = new HashMap<String, TextureRegion>();
	
	// loads the image file at the given path once and caches it as a 50x50 region
	public static TextureRegion getTexteureRegion(String key)
	{
		TextureRegion re = _textureRegionMap.get(key);
		if (re == null)
		{
			if (WXTool.isFileExist(key))
			{
			    Texture t = null;
				try
				{
					// Any exception during open, decode or texture load is printed and leaves t
					// null, so the method returns null.
					InputStream is = new BufferedInputStream(new FileInputStream(new File(key)));
				    Bitmap bt = null; 
				    if(is != null)
				    	bt = BitmapFactory.decodeStream(is);
				    if(bt != null)
				    	t = TextureManager.getInstance().loadBitmap(bt);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				if(t != null)
				{
					// The region always covers the texture's top-left 50x50 area, whatever the
					// bitmap's size.
					TextureRegion tr = TextureRegionManager.getInstance().createTextureRegion(t, 0, 0, 50, 50);
					_textureRegionMap.put(key, tr);
					return tr;
				}
			}
			re = null;
		}
		return re;
	}
}
