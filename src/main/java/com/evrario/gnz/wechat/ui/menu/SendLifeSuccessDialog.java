/*
 * Shows a modal confirmation that life was sent to a friend, with a mask, a background, the
 * friend's avatar and name, a life icon with an arrow, prompt texts, and back, tell and close
 * buttons. Everything is built once in the constructor: show(info) fills in the friend and makes
 * the dialog visible, and hide() detaches the avatar and hides the dialog. The tell button shares
 * a send-life message for the shown friend and hides the dialog when sharing ends; the back key,
 * back button and close button all just hide it.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXFriendShareControl;
import com.evrario.gnz.wechat.network.WXShareInfo;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;

public class SendLifeSuccessDialog extends BaseNode2D {
	private Sprite2D _bg;
	private NativeTextSprite _title;
	private Sprite2D _photoMask;
	private WXAvatarView _friendPhoto;
	private NativeTextSprite _friendName;
	private Sprite2D _life;
	private Sprite2D _arrow;
	private NativeTextSprite _sendText;
	private NativeTextSprite _tellText;
	private Sprite2D _back;
	private Sprite2D _tellIt;
	private Sprite2D _close;
	private BlackMask _mask;
	private FriendInfo _info;
	private boolean _hasPhoto=false;

	public SendLifeSuccessDialog() {
		super();
		createMask();
		createBg();
		createFriend();
		createLife();
		createText();
		createButton();
		createClose();
		registeKeybackListener(new FkeybackListener() {

			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});
	}

	private void createMask() {
		_mask = new BlackMask();
		addChild(_mask);
		_mask.setIntercept(true);
	}

	private void createBg() {
		_bg = new Sprite2D(
				WXResourcesManager
						.get("wx_newcommon_bg1"));
		addChild(_bg);
	}

	private void createClose() {
		_close = UIUtil
				.createScaleButton(
						WXResourcesManager
								.get("wx_close"),
						1.1f, new FClickListener() {

							@Override
							public void onClick(float x, float y) {
								hide();
							}
						});
		addChild(_close);
		_close.move(240, 124);
	}

	/**
	 * The photo mask and the avatar are only created here; show attaches them once the avatar is
	 * set, and hide detaches them again.
	 */
	private void createFriend() {
		_photoMask = new Sprite2D(
				WXResourcesManager
						.get("wx_photo_mask"));
		_friendPhoto = new WXAvatarView();
		_friendName = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		addChild(_friendName);
		_friendName.move(50, -35);
	}

	private void createLife() {
		_life = new Sprite2D(
				WXResourcesManager.get("wx_life_0"));
		addChild(_life);
		_life.setScaleSelf(2);
		_life.move(-80, 35);

		_arrow = new Sprite2D(
				WXResourcesManager.get("wx_send_life_arrow"));
		addChild(_arrow);
		_arrow.move(-10, 25);

		_sendText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		// The send text is a child of the life icon, so its offset is measured from that icon
		// rather than from the dialog.
		_life.addChild(_sendText);
		_sendText.setText("体力已成功送给");
		_sendText.move(-80, -65);
	}

	private void createText() {
		_title = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		_title.setText("赠送体力");
		addChild(_title);
		_title.setScaleSelf(1.3f);
		_title.move(-60, 108);

		_tellText = new NativeTextSprite(WXFontCache.getInstance().getFont(
				"TestFont"));
		_tellText.setText("马上告诉TA这个好消息！");
		addChild(_tellText);
		_tellText.setScaleSelf(1.2f);
		_tellText.move(-120, -110);
	}

	private void createButton() {

		_back = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_commond_dialog_back"), 1.1f,
				new FClickListener() {

					@Override
					public void onClick(float x, float y) {
						hide();
					}
				});

		_tellIt = UIUtil.createScaleButton(WXResourcesManager
				.get("wx_tell"), 1.1f, new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				// Reads _info, so show must have been called before this button is used.
				WXFriendShareControl.Share(WXShareInfo
						.sendLifeToFrindInfo(_info.openId()),new WXFriendShareControl.IShareCallback() {
					
					@Override
					public void onShareEnd() {
						hide();
					}
				});

			}
		});

		addChild(_back);
		addChild(_tellIt);

		_back.move(-100, -175);
		_tellIt.move(100, -175);

	}

	/**
	 * Clearing the avatar's children and detaching it lets the next show re-add the avatar and the
	 * photo mask without attaching them twice.
	 */
	public void hide() {
		_friendPhoto.removeAll();
		_friendPhoto.removeSelf();
		setVisible(false);
	}

	public void show(FriendInfo info) {
		_info = info;
		setVisible(true);
		_mask.prepare();
		// The avatar's attachment, scale, position and photo mask are applied only when the avatar
		// view reports completion.
		_friendPhoto.setAvatar(info.imageUrl(), new WXAvatarView.ISetAvatarListener() {
			
			@Override
			public void onSetAvatarEnd() {
				addChild(_friendPhoto);
			    _friendPhoto.setScaleSelf(1.2f);
			    _friendPhoto.move(70, 30);
			    _friendPhoto.addChild(_photoMask);
			}
		});
		// Concatenation yields a String even for a null name, which then displays as "null".
		_friendName.setText(info.name() + "");
	}
}
