/*
 * Axis-aligned rectangle stored as left, bottom, width and height. Right, top and centre are
 * derived on each call, so set updates all of them at once.
 */
package com.evrario.gnz.wechat.collision;

public class RectCollision extends BaseCollision {
	private float _left;
	private float _bottom;
	private float _width;
	private float _height;

	public RectCollision(float left, float bottom, float width, float height) {
		_left = left;
		_bottom = bottom;
		_width = width;
		_height = height;
	}

	public void set(float left, float bottom, float width, float height) {
		_left = left;
		_bottom = bottom;
		_width = width;
		_height = height;
	}

	/**
	 * Example: left 2 and width 6 give right 8 and centre x 5. Centre y uses bottom and top the
	 * same way, with top = bottom + height.
	 */
	public float getCenterX() {
		return (getLeft() + getRight()) / 2;
	}

	public float getCenterY() {
		return (getTop() + getBottom()) / 2;
	}

	public float getLeft() {
		return _left;
	}

	public float getBottom() {
		return _bottom;
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	public float getRight() {
		return getLeft() + getWidth();
	}

	public float getTop() {
		return getBottom() + getHeight();
	}

	@Override
	public int getType() {
		return TYPE_RECT;
	}

}
