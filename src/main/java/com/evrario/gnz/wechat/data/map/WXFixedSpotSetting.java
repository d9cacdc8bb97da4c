package com.evrario.gnz.wechat.data.map;

public class WXFixedSpotSetting extends WXSpotSetting {
	private int _col;
	private int _row;
	private float _lightBottom;
	private float _lightLeft;
	
	public WXFixedSpotSetting() {
		super(AppearType.WALK);
	}
	
	public void setPosition(int row,int col){
		_row=row;
		_col=col;
	}
	
	public int getRow(){
		return _row;
	}
	
	public int getCol(){
		return _col;
	}
	
	public void setLightPosition(float posBottom,float posLeft){
		_lightBottom=posBottom;
		_lightLeft=posLeft;
	}
	
	/**
	 * False only for the -999,-999 position that marks no light; a real light may sit partly off
	 * the screen, at a negative position.
	 */
	public boolean hasLight(){
		return this._lightBottom>-999&&this._lightLeft>-999;
	}
	
	public float getLightBottom(){
		return _lightBottom;
	}
	
	public float getLightLeft(){
		return _lightLeft;
	}
	
}
