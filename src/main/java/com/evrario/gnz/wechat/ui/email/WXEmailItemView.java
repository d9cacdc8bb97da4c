/*
 * Builds one 520×70 row of the mail list: a clickable background, then the sender name, an avatar
 * and a title with gift icons that depends on the mail type. The constructor adds these children
 * in that order. Clicking the background passes the item's content string to the listener last
 * given to setEmailClickEvent. Friend and system mail show up to two gift icons, each chosen by
 * gift type and labelled with its count; activity mail shows a title only.
 */
package com.evrario.gnz.wechat.ui.email;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.common.WXAvatarView;

public class WXEmailItemView extends BaseNode2D {
	/**
	 * Shared by all rows: each friend row built overwrites it with that item's content, so it
	 * holds the value from the most recently built friend row.
	 */
	public static String SEND_LIFE_NAME = "";
	private TextSprite _title;
	private TextSprite _time;
	private Sprite2D _image;
	private NativeTextSprite _nickName;
	private NativeTextSprite _emailContent;
	private IClickEmailListener _emailListener;
	private WXEmailView.EmailType _emailType;
	/**
	 * Set from item.content in setEmailData and passed to the click listener.
	 */
	private String content;

	public WXEmailItemView(final WXEmailItem item, final WXEmailView.EmailType emailType) {
		setSize(520, 70);
		createBg();
		setEmailData(item, emailType);

	}

	/**
	 * The background sprite, shifted 20 right, is the only element given a click listener, so the
	 * row responds only to taps on it.
	 */
	private void createBg() {
		Sprite2D _bg = new Sprite2D(
				WXResourcesManager.get("wx_newemail_itembg"));
		addChild(_bg);
		_bg.move(20, 0);
		_bg.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float startX, float startY) {
				// _emailListener is null until setEmailClickEvent runs, so clicks before then are
				// dropped; the field is read at click time, so a listener set later still takes
				// effect.
				if (_emailListener != null) {
					_emailListener.onClickEmail(content);
				}
			}
		});
	}

	/**
	 * The friend and system branches differ only in the title text: friend rows show item.content
	 * through SEND_LIFE_NAME, and system rows show item.title. Any other type adds nothing.
	 */
	private void createOther(WXEmailView.EmailType type, WXEmailItem item) {
		if (type == WXEmailView.EmailType.friend) {

			SEND_LIFE_NAME = item.content;
			NativeTextSprite title = new NativeTextSprite(WXFontCache
					.getInstance().getFont("TestFont"));
			title.setText(SEND_LIFE_NAME);
			addChild(title);
			title.setScaleSelf(0.66f);
			title.move(-180, -26);

			Sprite2D gift;
			NativeTextSprite giftCount;
			// Types 1, 2 and 3 map to the hp, gold and diamond icons with an "x<count>" label; any
			// other type gets the box icon with no label. For giftType 2 and giftCount 5 the row
			// gets the gold icon at (190, 0), with "x5" placed at (20, -15) inside it.
			if (item.giftCount > 0) {
				boolean isHaveCount = true;
				if (item.giftType == 1) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_hp_icon"));
				} else if (item.giftType == 2) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_gold_icon"));
				} else if (item.giftType == 3) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_diamon_icon"));
				} else {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_boxAward_icon"));
					isHaveCount = false;
				}
				addChild(gift);
				if (isHaveCount) {
					giftCount = new NativeTextSprite(WXFontCache.getInstance()
							.getFont("TestFont"));
					giftCount.setText("x" + item.giftCount);
					gift.addChild(giftCount);
					giftCount.move(20, -15);
				}
				gift.move(190, 0);
			}
			// The second gift uses the same mapping but sits at (60, 0), left of the first; a zero
			// or negative count skips it.
			if (item.giftCount2 > 0) {
				boolean isHaveCount = true;
				if (item.giftType2 == 1) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_hp_icon"));
				} else if (item.giftType2 == 2) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_gold_icon"));
				} else if (item.giftType2 == 3) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_diamon_icon"));
				} else {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_boxAward_icon"));
					isHaveCount = false;
				}
				addChild(gift);
				if (isHaveCount) {
					giftCount = new NativeTextSprite(WXFontCache.getInstance()
							.getFont("TestFont"));
					giftCount.setText("x" + item.giftCount2);
					gift.addChild(giftCount);
					giftCount.move(20, -15);
				}
				gift.move(60, 0);
			}
		} else if (type == WXEmailView.EmailType.system) {
			NativeTextSprite title = new NativeTextSprite(WXFontCache
					.getInstance().getFont("TestFont"));
			title.setText(item.title);
			addChild(title);
			title.setScaleSelf(0.66f);
			title.move(-180, -26);
			Sprite2D gift;
			NativeTextSprite giftCount;
			if (item.giftCount > 0) {
				boolean isHaveCount = true;
				if (item.giftType == 1) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_hp_icon"));
				} else if (item.giftType == 2) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_gold_icon"));
				} else if (item.giftType == 3) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_diamon_icon"));
				} else {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_boxAward_icon"));
					isHaveCount = false;
				}
				addChild(gift);
				if (isHaveCount) {
					giftCount = new NativeTextSprite(WXFontCache.getInstance()
							.getFont("TestFont"));
					giftCount.setText("x" + item.giftCount);
					gift.addChild(giftCount);
					giftCount.move(20, -15);
				}
				gift.move(190, 0);
			}
			if (item.giftCount2 > 0) {
				boolean isHaveCount = true;
				if (item.giftType2 == 1) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_hp_icon"));
				} else if (item.giftType2 == 2) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_gold_icon"));
				} else if (item.giftType2 == 3) {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_diamon_icon"));
				} else {
					gift = new Sprite2D(
							WXResourcesManager.get("wx_activity_boxAward_icon"));
					isHaveCount = false;
				}
				addChild(gift);
				if (isHaveCount) {
					giftCount = new NativeTextSprite(WXFontCache.getInstance()
							.getFont("TestFont"));
					giftCount.setText("x" + item.giftCount2);
					gift.addChild(giftCount);
					giftCount.move(20, -15);
				}
				gift.move(60, 0);
			}
		} else if (type == WXEmailView.EmailType.activity) {
			NativeTextSprite title = new NativeTextSprite(WXFontCache
					.getInstance().getFont("TestFont"));
			title.setText(item.title);
			addChild(title);
			title.setScaleSelf(0.66f);
			title.move(-180, -26);
		}
	}

	/**
	 * A null URL adds no avatar. The official marker draws the system icon at once; any other
	 * string is loaded through WXAvatarView, and the frame is built and attached only in its
	 * completion callback, so the avatar appears after loading, or never if the callback does not
	 * fire.
	 */
	private void createImage(String imageURL) {
		if (imageURL != null) {
			final WXAvatarView photo = new WXAvatarView();
			if (WXEmailItem.IMGURL_SENDER_OFFICIAL.equals(imageURL)) {
				Sprite2D bg = new Sprite2D(
						WXResourcesManager.get("wx_itemdetails_itemgrid_1"));
				bg.scaleSelf(0.8f);
				photo.setTextureRegion(WXResourcesManager
						.get("wx_system_icon"));
				bg.addChild(photo);
				photo.setScaleSelf(0.8f);
				photo.move(0, 2);
				addChild(bg);
				bg.move(-220, 0);
			} else {
				photo.setAvatar(imageURL, new WXAvatarView.ISetAvatarListener() {
					@Override
					public void onSetAvatarEnd() {
						Sprite2D bg = new Sprite2D(
								WXResourcesManager
										.get("wx_itemdetails_itemgrid_1"));
						bg.scaleSelf(0.8f);
						bg.addChild(photo);
						// A loaded avatar is scaled 1.2 inside the 0.8 frame, while the official
						// icon is scaled 0.8.
						photo.setScaleSelf(1.2f);
						addChild(bg);
						bg.move(-220, 0);
					}
				});
			}
		}
	}

	/**
	 * A null name leaves _nickName null; otherwise the label's bottom-left corner is placed at
	 * (-180, 0).
	 */
	private void createName(String name) {
		if (name != null) {
			_nickName = new NativeTextSprite(WXFontCache.getInstance().getFont(
					"TestFont"));
			addChild(_nickName);
			_nickName.moveBLTo(-180, 0);
			_nickName.setText(name);
		}
	}

	private void createContent(String content) {
		if (content != null) {
			_emailContent = new NativeTextSprite(WXFontCache.getInstance()
					.getFont("TestFont"));
			addChild(_emailContent);
			_emailContent.setText(content);
		}
	}

	/**
	 * content is stored first, so the click handler that createBg already attached reads this
	 * item's text.
	 */
	private void setEmailData(final WXEmailItem item, final WXEmailView.EmailType emailType) {
		content = item.content;
		// setName
		createName(item.name);
		createImage(item.imageURL);
		createOther(emailType, item);
	}

	/**
	 * Replaces any earlier listener; passing null turns off click handling.
	 */
	public void setEmailClickEvent(IClickEmailListener listener) {
		_emailListener = listener;
	}

	public interface IClickEmailListener {
		public void onClickEmail(String content);
	}
}
