/*
 * A single row in a friend ranking list. It builds a background sprite with the name, club level,
 * star count, a rank medal or label, an avatar and a life button. The constructor creates the
 * children in order, and every later step attaches to the `_bg` that `createBg` makes. On the
 * current player's own row, the button toggles whether they accept life gifts. It does this
 * through a server switch call and the "UserSetRejectHpStatus" notification, backed by the shared
 * `SelfInfo.isRejectHp` and `WXGameData.isReceiveHp`. On any other row, the button sends life and
 * shows a hook or forbid mark according to `receiveLifeStatus`.
 */
package com.evrario.gnz.wechat.ui.friend;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXSetSelfReceiveSwitchControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXAvatarCache;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.menu.FriendInfo;
import com.evrario.gnz.wechat.ui.menu.WXFriendsControl;

public class WXFriendItem extends BaseNode2D {
	private Sprite2D _bg;

	private NativeTextSprite _levelText;
	private Sprite2D _nodeOther;
	private FriendInfo _info;
	private OtherInfo _otherInfo;
	private IClickFriendListener _emailListener;
	/**
	 * Horizontal offset taken off the x positions of the label, star count and star icon; for
	 * example, the label lands at 170 - 50 - 20 = 100.
	 */
	private float _leftMove = 50;
	private int _receiveLifeStatus;
	/**
	 * `_sendLifeOk` and `_sendLifeForbid` are created only on other players' rows; on the own row
	 * only `_sendLife` exists.
	 */
	private Sprite2D _sendLife = null;
	private Sprite2D _sendLifeOk = null;
	private Sprite2D _sendLifeForbid = null;
	
	/**
	 * Snapshot of `SelfInfo.isRejectHp` taken when the life button is built.
	 */
	private int count = 0;
	private ISendLifeCallback _listener;
	private Sprite2D _heroIcon;
	private BlackMask _mask;
	
	public static interface IClickFriendListener {
		public void onClickFriend();
	}
	
	public static interface ISendLifeCallback {
		public void onSendLifeEnd(OtherInfo otherInfo);
	}
	
	/**
	 * Overloaded with the `IClickFriendListener` version below, so a literal null argument is
	 * ambiguous and does not compile without a cast.
	 */
	public void setFriendClickEvent(ISendLifeCallback callback) {
		_listener = callback;
	}
	
	/**
	 * `_info` and `_otherInfo` must be set before `createBg`, which reads `_info.openId()`, and
	 * `createBg` must run before the other create methods, which all add children to `_bg`.
	 */
	public WXFriendItem(final FriendInfo friendInfo, OtherInfo otherInfo) {
		setSize(575, 70);
		_info = friendInfo;
		_otherInfo = otherInfo;
		_receiveLifeStatus = friendInfo.receiveLifeStatus();
		_open = false;
		createBg();
		createName(friendInfo.name());
		createLevel(friendInfo.currentHeroLevel());
		createLabel();
		createStars(friendInfo.stars());
		createStar();
		createRankTitle(friendInfo.rank());
		
		createSendLife(friendInfo.openId());
		
		createHeroAndLevel(friendInfo);
		
		// The mask is shown while the receive-switch request is in flight and hidden again in its
		// `onEnd` callback.
		_mask = new BlackMask();
		_mask.setIntercept(true); 
		_mask.setVisible(false);
	}

	private boolean _hadPhoto = false;
	private void createLevel(int level) {
		Sprite2D bgLabel = new Sprite2D(WXResourcesManager.get("wx_friend_blue"));
		if (SelfInfo.openId != null && SelfInfo.openId.equals(_info.openId())) {
			bgLabel = new Sprite2D(WXResourcesManager.get("wx_friend_blue"));
		}
		_bg.addChild(bgLabel);
		bgLabel.move(-70f, -15f);
		
		_levelText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		bgLabel.addChild(_levelText);
		_levelText.setAlign(NativeTextSprite.Align.Middle);
		_levelText.move(0f, -15f);
		_levelText.setText("Lv." +_otherInfo.currentClubLevel);
	}
	

	public Sprite2D getBg() {
		if(_bg != null) {
			return _bg;
		}
		return null;
	}
	
	private void createBg() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_friend_bg2"));
		addChild(_bg);
		if (SelfInfo.openId != null && SelfInfo.openId.equals(_info.openId())) {
			_bg.setTextureRegion(WXResourcesManager.get("wx_friend_bg3"));
		}
		_nodeOther = new Sprite2D(WXResourcesManager.get("wx_friend_bg3"));
		_bg.addChild(_nodeOther );
		_nodeOther.setVisible(false);
		
		// Tapping opens the friend detail view only on other players' rows; tapping the own row
		// does nothing.
		_bg.registeClickListener (new FClickListener() {
			
			@Override
			public void onClick(float x, float y) {
				if (!SelfInfo.openId.equals(_info.openId())) {
					WXFriendInfor infor = new WXFriendInfor(_otherInfo);
					infor.show();
					infor.getList().setMask(true);
				}
			}
		});
	}
	
	public void setFriendClickEvent(IClickFriendListener listener) {
		_emailListener = listener;
	}

	private void createName(String name) {
		NativeTextSprite nameText = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBlue"));
		_bg.addChild(nameText);
		nameText.setAlign(NativeTextSprite.Align.Middle);
		
		// The name is cut to at most 9 characters, then to 4 if more than two of them are above
		// code 128. For example, a 6-character Chinese name becomes its first 4 characters plus
		// "...", while "PlayerOneTwo" becomes "PlayerOne...".
		name = name.substring(0, Math.min(9, name.length()));
		int gbCharCnt = 0;
		for (int i = 0;i < name.length(); ++i)
		{
			if(name.charAt(i) > 128)
				++gbCharCnt;
		}
		if (gbCharCnt > 2) {
			name = name.substring(0, Math.min(4, name.length()));
		}
		
		// The ellipsis is added whenever the shown text is shorter than the full name.
		if (name.length() < _info.name().length()) {
			name += "...";
		}
		
		nameText.moveBLTo(-70, -2f);
		nameText.setText(name);		
		nameText.setScaleSelf(0.3f);
		{
			if (SelfInfo.openId != null) {
				
				if (SelfInfo.openId.equals(_info.openId())) {
					nameText.setRGBA(1f, 1f, 1f, 1f);
				}
				else {
					nameText.setRGBA(1f, 1f, 1f, 1f);
				}
			}
		}
	}

	private void createScore(int score) {
		
		TextSprite scoreText = Utils.createWXWhiteScoreNumSprite();
		_bg.addChild(scoreText);
		scoreText.setText("0");
		// Endless, LastWeekEndless and Normal types show the score; any other type keeps "0".
		switch (_info.type()) {
		case Endless:
		case LastWeekEndless:
			scoreText.setText(score + "");
			break;

		case Normal:
			scoreText.setText(score + "");
			break;

		default:
			break;
		}
		scoreText.moveBLTo(-60f, -12f);
	}

	private void createLabel() {
		Sprite2D _bgLabelL = new Sprite2D(WXResourcesManager.get("wx_friend_topL"));

		_bg.addChild(_bgLabelL);

		_bgLabelL.move(170f-_leftMove - 20f, 0f);
	}
	
	private void createStars(int stars) {
		TextSprite starsText = Utils.createWXFriendNumSprite();
		_bg.addChild(starsText);
		starsText.setText("0");
		starsText.setText(stars + "");
		// x = 215 - 50 - 20 = 145, just left of the star icon at 240 - 50 - 8 = 182.
		starsText.moveBLTo(215f-_leftMove-20f, 0f);
	}
	
	private void createStar() {
		Sprite2D star = new Sprite2D(WXResourcesManager.get("wx_friend_star"));
		_bg.addChild(star);
		star.setScaleSelf(1.0f);
		star.moveBLTo(240f-_leftMove-8f, -8f);
	}
	
	// The first three ranks show a medal sprite, all others a text label.
	private void createRankTitle(int rankIndex) {
		// `rankIndex` is zero-based, so 3 displays "第4名" (4th place); 0, 1 and 2 get champion,
		// winner and silver sprites, and any negative value also falls through to the silver
		// sprite.
		if (rankIndex > 2) {
			NativeTextSprite nameText = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBlue"));
			_bg.addChild(nameText);
			nameText.setAlign(NativeTextSprite.Align.Middle);
			
			String name = "第" + (rankIndex + 1) +"名" ;
			name = name.substring(0, Math.min(9, name.length()));
			int gbCharCnt = 0;
			for (int i = 0;i < name.length(); ++i)
			{
				if(name.charAt(i) > 128)
					++gbCharCnt;
			}
			if (gbCharCnt > 2) {
				name = name.substring(0, Math.min(6, name.length()));
			}
			
			if (name.length() < name.length()) {
				name += "...";
			}
			
			nameText.move(-260f, 0f);
			nameText.setText("第" + (rankIndex + 1) +"名" );		
			nameText.setScaleSelf(0.9f);
			{
				if (SelfInfo.openId != null) {
					
					if (SelfInfo.openId.equals(_info.openId())) {
						nameText.setRGBA(0.8f, 0.8f, 0.8f, 1f);
					}
					else {
						nameText.setRGBA(0.8f, 0.8f, 0.8f, 1f);
					}
				}
			}
		}
		else if(rankIndex == 0) {
			Sprite2D rank = new Sprite2D(WXResourcesManager.get("wx_friend_champion"));
			_bg.addChild(rank) ;
			rank.move(-260f, 0f);
		}
		else if (rankIndex == 1) {
			Sprite2D rank = new Sprite2D(WXResourcesManager.get("wx_friend_winner"));
			_bg.addChild(rank) ;
			rank.move(-260f, 0f);
		}
		else {
			Sprite2D rank = new Sprite2D(WXResourcesManager.get("wx_friend_sliver"));
			_bg.addChild(rank) ;
			rank.move(-260f, 0f);
		}
	}
	
	private String getRejectHpName(){
		// An `isRejectHp` of 0 shows the "on" texture; any other value shows "off".
		return SelfInfo.isRejectHp == 0?"wx_send_life_on":"wx_send_life_off";
	}
	
	private void createSendLife(final String openid) {
		count = SelfInfo.isRejectHp;
		WXGameData.isReceiveHp = SelfInfo.isRejectHp;
	
		// If either openId is null, no life button is created or added to the row.
		if (SelfInfo.openId != null && openid != null) {
			if (SelfInfo.openId.equals(openid)) {
				// `NotificationCenter` keeps this row's observer until `unregisterObserver` is
				// called, and only the own row registers it.
				registerObserver();
				_sendLife = UIUtil.createScaleButton(WXResourcesManager.get(getRejectHpName()),
								1.1f, new FClickListener() {
									
									@Override
									public void onClick(float x, float y) {
										Audios.soundClick.play();
										
										_mask.setVisible(true);
										_mask.prepare();
										// Requests the opposite of the current setting: 0 becomes
										// 1 and 1 becomes 0.
										final int status = (SelfInfo.isRejectHp + 1)  % 2;
										
										WXSetSelfReceiveSwitchControl.SetSwitch(1, status,new WXSetSelfReceiveSwitchControl.ISetSelfReceiveLifeSwithCallback() {
											
											@Override
											public void onEnd() {
												_mask.setVisible(false);
												
												// The status the server confirmed is stored once the
												// call ends, the old one if it aborted; the button
												// texture is changed by
												// setUserRejectStatusObserver when the
												// "UserSetRejectHpStatus" notification arrives, not
												// here.
												UserController.setUserRejectHpStatus(WXGameData.isReceiveHp);
												
											}
										});
									}
								});
			}
			else
			{
				_sendLifeOk = new Sprite2D(WXResourcesManager.get("wx_hook"));
				_sendLifeForbid = new Sprite2D(WXResourcesManager.get("wx_forbid"));
				_sendLife = UIUtil.createScaleButton(
						WXResourcesManager.get("wx_send_life_ok"),1.1f, 
						new FClickListener() {

							@Override
							public void onClick(float x, float y) {
								// Status 1 means life can be sent. On success, the hook is shown,
								// `_listener` is told, and a `FriendInfo` with status 2 is pushed
								// to `WXFriendsControl` so the friend list records the gift.
								if (_info.receiveLifeStatus() == 1) {
									NetUtil.sendLife(openid, new QueryFinishListener() {
										@Override
										public void onQueryFinish(RPCQuery query) {
											_sendLifeOk.setVisible(true);
											if (_listener != null) {
												_listener.onSendLifeEnd(_otherInfo);
											}
											
											FriendInfo info = new FriendInfo();
											info.setOpenId(openid);
											info.setReceiveLifeStatus(2);
											
											info.setCurrentHeroId(_info.currentHeroId());
											info.setCurrentHeroLevel(_info.currentHeroLevel());
											WXFriendsControl.updateFriendInfo(info);
											
										}

										// On abort, no marks or statuses change, so the player can
										// tap again to retry.
										@Override
										public void onQueryAbort(int errorCode,
												RPCQuery query) {

										}
									});
								} else {
									// Status 2 shows an "already sent today" dialog; any other
									// value shows "the other player refused".
									if (_info.receiveLifeStatus() == 2) {
										WXDialogControl.getInstance().showTextDialog("送体力提示", "今天已赠送");
									}
									else {
										WXDialogControl.getInstance().showTextDialog("送体力提示", "对方拒绝赠送");
									}
								}
							}
						});
				
				// The marks are children of the button, so they move and scale with it.
				_sendLife.addChild(_sendLifeOk);
				_sendLife.addChild(_sendLifeForbid);
				_sendLifeOk.move(5f, 5f);
				_sendLifeForbid.move(15f, -15f);
				_sendLifeForbid.setScaleSelf(0.5f);
				
				// A status outside 1 to 3 leaves both marks visible as created.
				if (_info.receiveLifeStatus() == 1) {
					_sendLifeForbid.setVisible(false);
					_sendLifeOk.setVisible(false);
				}
				
				if (_info.receiveLifeStatus() == 2) {
					_sendLifeOk.setVisible(true);
					_sendLifeForbid.setVisible(false);
				}
				
				if (_info.receiveLifeStatus() == 3) {
					_sendLifeForbid.setVisible(true);
					_sendLifeOk.setVisible(false);
				}
				
			}
			_bg.addChild(_sendLife);
			_sendLife.move(260f, 0f);
			
			_sendLife.setIntercept(true);
		}
	}
	
	/**
	 * Applies the same status-to-mark mapping as construction. It touches `_sendLifeOk` and
	 * `_sendLifeForbid`, which exist only on other players' rows.
	 */
	public void setReceiveLifeStatus(final int receiveLifeStatus) {
		_receiveLifeStatus = receiveLifeStatus;
		if (_receiveLifeStatus == 1) {
			_sendLifeForbid.setVisible(false);
			_sendLifeOk.setVisible(false);
		}
		
		if (_receiveLifeStatus == 2) {
			_sendLifeOk.setVisible(true);
			_sendLifeForbid.setVisible(false);
		}
		
		if (_receiveLifeStatus == 3) {
			_sendLifeForbid.setVisible(true);
			_sendLifeOk.setVisible(false);
		}
	}
	
	private void createHeroAndLevel(FriendInfo friendInfo) {
		
		// `_heroIcon` starts with the default photo and is swapped for the loaded avatar when
		// `WXAvatarCache` calls back.
		_heroIcon = new Sprite2D(WXResourcesManager.get("wx_default_photo"));
		
		final Sprite2D photoMask = new Sprite2D(WXResourcesManager.get("wx_itemdetails_itemgrid1"));
		_bg.addChild(photoMask);
		
		WXAvatarCache.getInstance().loadAvatar(_otherInfo.figureUrl, new WXAvatarCache.IAvatarLoadListener() {
			
			@Override
			public void onAvatarLoadDone(TextureRegion avatarImage) {
				_heroIcon.setTextureRegion(avatarImage);
				// The callback's 1.2 scale replaces the 0.7 set below only if the callback runs
				// after this method has returned.
				_heroIcon.setScaleSelf(1.2f);
			}
		});

		
		photoMask.moveBLTo(-185f, -30f);
		
		photoMask.addChild(_heroIcon);
		photoMask.setScaleSelf(0.7f);
		_heroIcon.setScaleSelf(0.7f);
	}
	
	private void createPhoto(String url) {
		final Sprite2D photoMask = new Sprite2D(WXResourcesManager.get("wx_photo_mask"));
		
		// A null URL places a static default photo; otherwise a `WXAvatarView` loads the image.
		if (url == null) {
			Sprite2D defaultPhoto = new Sprite2D(WXResourcesManager.get("wx_default_photo"));
			_bg.addChild(defaultPhoto);
			defaultPhoto.moveBLTo(-125.6f, -28.4f);
		}
		else {
			final WXAvatarView photo = new WXAvatarView();
			photo.setAvatar(url, new WXAvatarView.ISetAvatarListener() {

				@Override
				public void onSetAvatarEnd() {
					_bg.addChild(photo);
					photo.move(-96f, 1f);
					photo.setScaleSelf(1.2f);
					
					_hadPhoto = true;
					
					photo.addChild(photoMask);
				}
			});
			
			// `_hadPhoto` is set only inside the callback, so if the avatar was set before this
			// check, the view and mask are not added a second time.
			if (!_hadPhoto) {
				_bg.addChild(photo);
				_bg.addChild(photoMask);
				photoMask.moveBLTo(-125.6f, -28.4f);
			}
		}
	}
	
	public void registerObserver() {
        NotificationCenter.getInstance().addObserver("UserSetRejectHpStatus", _setUserRejectStatusObserver);
    }

    public void unregisterObserver() {
        NotificationCenter.getInstance().removeObserver("UserSetRejectHpStatus",  _setUserRejectStatusObserver);
    }
    
    /**
     * One observer instance per row, so `removeObserver` receives the same object that
     * `addObserver` was given.
     */
    private setUserRejectStatusObserver _setUserRejectStatusObserver = new setUserRejectStatusObserver();
    private boolean _open;
    
    public class setUserRejectStatusObserver implements NotificationCenter.IObserver {
        @Override
        public void onTrigger(Object... objs) {
            // The first argument must be an Integer; an empty argument list or another type throws
            // here.
            int status = (Integer) objs[0];
            
            // Only the own row reacts: it stores the new status in `SelfInfo.isRejectHp` and swaps
            // the button texture, with 1 giving "off" and anything else "on", matching
            // `getRejectHpName`.
            if (SelfInfo.openId.equals(_info.openId())) {
            	SelfInfo.isRejectHp = status;
            	if (status == 1) {
            		_sendLife.setTextureRegion(WXResourcesManager.get("wx_send_life_off"));
            	} else {
            		_sendLife.setTextureRegion(WXResourcesManager.get("wx_send_life_on"));
            	}
            }
        }
    }
}
