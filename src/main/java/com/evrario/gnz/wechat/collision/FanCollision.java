/*
 * Sector shape made of a centre, a radius, and a start and end angle in degrees, all changeable
 * through setters. The no-argument constructor sets everything to zero. The radius and angles must
 * be set before the fan can match anything, because RectFanChecker compares them strictly.
 */
package com.evrario.gnz.wechat.collision;

public class FanCollision extends BaseCollision {

	private float _centerX;
	private float _centerY;
	private float _startDegree;
	private float _endDegree;
	private float _radius;

	public FanCollision(float dx, float dy, float startDegree, float endDegree,
			float radius) {
		_centerX = dx;
		_centerY = dy;
		_startDegree = startDegree;
		_endDegree = endDegree;
		_radius = radius;
	}

	public FanCollision() {
		this(0, 0, 0, 0, 0);
	}

	public void setPosition(float dx, float dy) {
		_centerX = dx;
		_centerY = dy;
	}

	/**
	 * Both bounds are compared against an atan2 angle in degrees, which lies between -180 and 180.
	 */
	public void setDegree(float startDegree, float endDegree) {
		_startDegree = startDegree;
		_endDegree = endDegree;
	}

	public void setRadius(float radius) {
		_radius = radius;
	}

	public float getRadius() {
		return _radius;
	}

	public float getCenterX() {
		return _centerX;
	}

	public float getCenterY() {
		return _centerY;
	}

	public float getStartDegree() {
		return _startDegree;
	}

	public float getEndDegree() {
		return _endDegree;
	}

	@Override
	public int getType() {
		return TYPE_FAN;
	}

}
