/*
 * Lists three platforms, each with a fixed integer id that id() returns.
 */
package com.evrario.gnz.wechat.network;

public enum Platform {
	QQ(0),
	Weixin(1),
	Game(2);
	
	private int _id;
	
	private Platform(int id){
		this._id = id;
	}
	
	public int id(){
		return this._id;
	}

}
