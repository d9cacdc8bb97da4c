/*
 * Holds one image name and an x, y position, set only in the constructor and read through getters;
 * the int literals in the tables are widened to float.
 */
package com.evrario.gnz.wechat.data.map;

public class WXMapMaskSetting {
	private String _imageName;
	private float _positionX;
	private float _positionY;
	
	public WXMapMaskSetting(String imageName, float x, float y) {
		this._imageName = imageName;
		this._positionX = x;
		this._positionY = y;
	}

	public String getImageName() {
		return _imageName;
	}

	public float getPositionX() {
		return _positionX;
	}

	public float getPositionY() {
		return _positionY;
	}
}
