/*
 * Builds the payload for sharing to QQ friends. Each static factory returns a new instance
 * addressed to the given friend open-ID string, with act 1 and the same image and target link;
 * they differ only in summary, title, preview text and gameTag.
 */
package com.evrario.gnz.wechat.network;

public class WXShareInfo {
	public int act;
	/**
	 * Passed through unchanged from the factory argument; the factories neither check nor split
	 * it.
	 */
	public String fopendIds;
	public String gameTag;
	public String imageUrl;
	public String previewText;
	public String summary;
	public String targetUrl;
	public String title;

	/**
	 * Fields are public and mutable, so a caller may adjust any value after a factory returns.
	 */
	public static WXShareInfo addFrindInfo(String fopendIDS) {
		WXShareInfo wxShareInfo = new WXShareInfo();

		wxShareInfo.fopendIds = fopendIDS;
		wxShareInfo.act = 1;
		wxShareInfo.imageUrl = "http://share-cdn.example/share/icon.png";
		wxShareInfo.summary = "僵尸来袭，机枪猛扫！欧巴，不来一发？";
		wxShareInfo.targetUrl = "http://gamecenter.qq.com/gcjump?plat=qq&appId=YOUR_APP_ID&pf=invite";
		wxShareInfo.title = "邀请好友玩游戏";
		wxShareInfo.previewText = "我在暴击僵尸中战斗";
		// The gameTag separates this invite share from the exceed, heart-send and PVP shares built
		// by the other factories.
		wxShareInfo.gameTag = "MEG_INVITE";

		return wxShareInfo;
	}

	public static WXShareInfo passFrindInfo(String fopendIDS) {
		WXShareInfo wxShareInfo = new WXShareInfo();

		wxShareInfo.fopendIds = fopendIDS;
		wxShareInfo.act = 1;
		wxShareInfo.imageUrl = "http://share-cdn.example/share/icon.png";
		wxShareInfo.summary = "我在闯关中超越了你,只要一个手指头就可以轻松超越你，不服来战！";
		wxShareInfo.targetUrl = "http://gamecenter.qq.com/gcjump?plat=qq&appId=YOUR_APP_ID&pf=invite";
		wxShareInfo.title = "我在闯关中超越了你";
		wxShareInfo.previewText = "只要一个手指头就可以轻松超越你，不服来战！";
		wxShareInfo.gameTag = "MEG_FRIEND_EXCEED";

		return wxShareInfo;
	}

	public static WXShareInfo sendLifeToFrindInfo(String fopendIDS) {
		WXShareInfo wxShareInfo = new WXShareInfo();

		wxShareInfo.fopendIds = fopendIDS;
		wxShareInfo.act = 1;
		wxShareInfo.imageUrl = "http://share-cdn.example/share/icon.png";
		wxShareInfo.summary = "送给你一颗心,要回赠吗？两颗在一起才好哦！";
		wxShareInfo.targetUrl = "http://gamecenter.qq.com/gcjump?plat=qq&appId=YOUR_APP_ID&pf=invite";
		wxShareInfo.title = "好友送了一个心给您";
		wxShareInfo.previewText = "要回赠吗？两颗在一起才好哦！";
		wxShareInfo.gameTag = "MEG_HEART_SEND";

		return wxShareInfo;
	}

	/**
	 * Reuses the title and preview text of addFrindInfo; only the summary and gameTag differ.
	 */
	public static WXShareInfo pvpInfo(String fopendIDS) {
		WXShareInfo wxShareInfo = new WXShareInfo();

		wxShareInfo.fopendIds = fopendIDS;
		wxShareInfo.act = 1;
		wxShareInfo.imageUrl = "http://share-cdn.example/share/icon.png";
		wxShareInfo.summary = "加好友";
		wxShareInfo.targetUrl = "http://gamecenter.qq.com/gcjump?plat=qq&appId=YOUR_APP_ID&pf=invite";
		wxShareInfo.title = "邀请好友玩游戏";
		wxShareInfo.previewText = "我在暴击僵尸中战斗";
		wxShareInfo.gameTag = "MEG_SHARE_FRIEND_PVP";

		return wxShareInfo;
	}

}
