/*
 * Plain data record for one mail entry: sender and text fields, three gift type/count pairs, and a
 * marker string that selects the official sender icon.
 */
package com.evrario.gnz.wechat.ui.email;

public class WXEmailItem {
	public String sender;
	public int id;
	public String name;
	public String imageURL;
	public String title;
	public String time;
	public int giftType;
	public int giftCount;
	public String content;
	
	public int giftType2;
	public int giftCount2;
	
	public int giftType3;
	public int giftCount3;
	
	public static final String IMGURL_SENDER_OFFICIAL = "IMG_SENDER_OFFICIAL";
}
