/*
 * Circle shape given by a centre and a radius. setPosition moves the centre, and no method here
 * changes the radius after construction.
 */
package com.evrario.gnz.wechat.collision;

public class CircleCollision extends BaseCollision {
	private float _x;
	private float _y;
	private float _r;

	/**
	 * dx and dy become the centre returned by getCenterX and getCenterY.
	 */
	public CircleCollision(float dx, float dy, float r) {
		_x = dx;
		_y = dy;
		_r = r;
	}

	public void setPosition(float dx, float dy) {
		_x = dx;
		_y = dy;
	}

	public float getCenterX() {
		return _x;
	}

	public float getCenterY() {
		return _y;
	}

	public float getR() {
		return _r;
	}

	@Override
	public int getType() {
		return TYPE_CIRCLE;
	}

}
