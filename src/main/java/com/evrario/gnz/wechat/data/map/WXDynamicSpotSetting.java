/*
 * Spot setting that places appearances at grid points picked at random from a list supplied
 * through the protected setRandomPoints.
 */
package com.evrario.gnz.wechat.data.map;

import com.evrario.gnz.data.MapData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXDynamicSpotSetting extends WXSpotSetting {
	
	/**
	 * Starts empty; until it is replaced, getRandomAvaliablePoint throws on get(0).
	 */
	private List<MapSetting.Point> _avaliablePoints=new ArrayList<MapSetting.Point>();
	
	public WXDynamicSpotSetting(){
		super(AppearType.UP);
		setAppearDirection(AppearDirection.Down);
	}
	
	/**
	 * Keeps the given list itself, so later changes by the caller show up here.
	 */
	protected void setRandomPoints(List<MapSetting.Point>randomPoints){
		_avaliablePoints = randomPoints;
	}
	
	public MapSetting.Point getRandomAvaliablePoint(){
		// Math.random is below 1, so the cast yields 0 to size-1.
		int randomIndex = (int) (Math.random()*_avaliablePoints.size());
		return _avaliablePoints.get(randomIndex);
	}
	
	public MapSetting.Point getRandomPointInRadius(float centerX,float centerY,float radius){
		List<MapSetting.Point> points = new ArrayList<MapSetting.Point>();
		points.addAll(_avaliablePoints);
		// The shuffled copy leaves the stored order intact and makes the first match random.
		Collections.shuffle(points);
		if(points!=null){
			for( int i = 0;i<points.size();i++){
				MapSetting.Point tempPoint = points.get(i);
				float[] pointPos = MapData.locate2BottomXY(tempPoint.row, tempPoint.col);
				float x = pointPos[0];
				float y = pointPos[1];
				// Squared distance avoids a square root. With centre (100,200) and radius 60, a
				// point at (130,205) passes (925 ≤ 3600, 205 < 210) while (100,215) fails the y
				// limit.
				if( (centerX - x)*(centerX - x) + (centerY - y)*(centerY - y) <= radius*radius){
					if( y < radius/6.0f + centerY){
						return tempPoint;
					}
				}
			}
		}
		return null;
	}
}
