/*
 * A point shape whose coordinates are fixed at construction. getType reports TYPE_POINT so the
 * collision code can tell it apart from other shapes.
 */
package com.evrario.gnz.wechat.collision;

/**
 * A single point.
 */
public class PointCollision extends BaseCollision {
	private float _x;
	private float _y;

	public PointCollision(float x, float y) {
		_x = x;
		_y = y;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	@Override
	public int getType() {
		return TYPE_POINT;
	}

}
