package com.evrario.gnz.wechat.collision;

/**
 * Line segment from (x1, y1) to (x2, y2), such as the stretch a bullet covered in one frame.
 */
public class LineCollision extends BaseCollision {
	private float _x1;
	private float _y1;
	private float _x2;
	private float _y2;

	/**
	 * Can be called again to move the same segment without a new object; (x1, y1) is the start.
	 */
	public void set(float x1, float y1, float x2, float y2) {
		_x1 = x1;
		_y1 = y1;
		_x2 = x2;
		_y2 = y2;
	}

	public float getX1() {
		return _x1;
	}

	public float getY1() {
		return _y1;
	}

	public float getX2() {
		return _x2;
	}

	public float getY2() {
		return _y2;
	}

	@Override
	public int getType() {
		return TYPE_LINE;
	}

}
