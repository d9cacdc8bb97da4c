/*
 * One row of the friends power list. A background sprite holds the friend's name, avatar, invite
 * control and power label. If either invite flag in FriendInfo is 1, the row shows a fixed
 * already-invited sprite. Otherwise it shows a clickable button that toggles isPressed, plus an
 * overlay sprite that marks the selection. A selection is stored in the static
 * FriendsPowerList._invitedId as this row's sortNum, which FriendsPowerList uses as an index into
 * its _list.
 */
package com.evrario.gnz.wechat.friend;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;

public class FriendsPowerItem extends BaseNode2D
{
	private FriendInfo _info;
	public FriendInfo getInfo(){
		return _info;
	}
	
	public FriendsPowerItem(FriendInfo info, int sortNum)
	{
		_info = info;
		createBg();
		createName(info.name());
		createPhoto(info.imageUrl());
		createInvitedButton(info.isInvited(), info.inviteStatus());
		createPower(info.power());
		_sortNum = sortNum;
	}
	
	private Sprite2D _bg;
	private void createBg()
	{
		_bg = new Sprite2D(WXResourcesManager.get("wx_invite_friend_select"));
		addChild(_bg);
		_bg.setTouchable(true);
	}
	
	private void createName(String name)
	{
		NativeTextSprite tempName = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		tempName.setText(name);
		_bg.addChild(tempName);
		tempName.move(-50, 0);
	}
	
	private boolean _hadPhoto = false;
	
	/**
	 * A null url gives the default photo. Otherwise the avatar and mask are placed at once, and
	 * when loading ends the listener adds the avatar again, moves and scales it, and puts the mask
	 * on the photo. If the listener has already run by the time setAvatar returns, _hadPhoto skips
	 * the immediate placement.
	 */
	private void createPhoto(String url)
	{
		final Sprite2D photoMask = new Sprite2D(WXResourcesManager.get("wx_photo_mask"));
		if (url == null)
		{
			Sprite2D photo = new Sprite2D(WXResourcesManager.get("wx_default_photo"));
			_bg.addChild(photo);
			photo.moveBLTo(-125.6f, -28.4f);
		}
		else 
		{
			final WXAvatarView photo = new WXAvatarView();
			photo.setAvatar(url, new WXAvatarView.ISetAvatarListener(){
				@Override public void onSetAvatarEnd()
				{
					_bg.addChild(photo);
					photo.move(-96, 1);
					photo.setScaleSelf(1.2f);
					_hadPhoto = true;
					photo.addChild(photoMask);
				}
			});
			if (!_hadPhoto)
			{
				_bg.addChild(photo);
				_bg.addChild(photoMask);
				photoMask.moveBLTo(-125.6f, -28.4f);
			}
		}
	}
	
	public boolean isPressed = false;
	public Sprite2D _invitedButton;
	public Sprite2D _invitingButton;
	private int _sortNum;
	
	private void createInvitedButton(int wechatInvite, int quan)
	{
		// A value of 1 in either flag counts as already invited, and then no click handler is
		// created.
		if (wechatInvite == 1 || quan == 1)
		{
			_invitingButton = new Sprite2D(WXResourcesManager.get("wx_hasinvited"));
			_bg.addChild(_invitingButton);
			_invitingButton.move(100, 0);
		}
		else 
		{
			_invitedButton = new Sprite2D(WXResourcesManager.get("wx_invited"));
			_invitingButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_inviting"), 1.3f, new FClickListener()
			{	
				@Override
				public void onClick(float x, float y)
				{
					Audios.new_soundInviteFriend.play();
					isPressed = !isPressed;
					if (isPressed)
					{
						// Called before _invitedId is overwritten, so anything that reads it at
						// this point still sees the previous selection.
						WXBattleController.updateFriendsPowerListSelectedState();
						FriendsPowerList._invitedId = _sortNum;
						_invitedButton.setVisible(isPressed);
					}
					else 
					{
						// Deselecting clears the shared selection to -1, meaning no row is chosen.
						FriendsPowerList._invitedId = -1;
						_invitedButton.setVisible(isPressed);
					}
				}
			});
			_bg.addChild(_invitingButton);
			_invitingButton.move(100, 0);
			
			_bg.addChild(_invitedButton);
			_invitedButton.move(100, 0);
			_invitedButton.setVisible(false);
		}
	}
	
	private void createPower(int power)
	{
		NativeTextSprite powerText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		powerText.setText("战力：" + power);
		addChild(powerText);
		powerText.move(-50, -25);
	}
}
