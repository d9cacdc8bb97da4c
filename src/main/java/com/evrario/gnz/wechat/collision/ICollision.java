/*
 * Shape contract for collision checks. Each TYPE_ constant is a distinct bit, so checkers can OR
 * two types into a pair mask.
 */
package com.evrario.gnz.wechat.collision;

public interface ICollision {
	int DEFAULT_LAYER = 0;

	int TYPE_RECT = 1;
	int TYPE_CIRCLE = TYPE_RECT << 1;
	int TYPE_POINT = TYPE_RECT << 2;
	int TYPE_LINE = TYPE_RECT << 3;
	int TYPE_FAN = TYPE_RECT << 4;
	int TYPE_POLYGON = TYPE_RECT << 5;

	public void notifyCollision(ICollision collision);

	public int getLayer();

	public int getType();

	public Object getAttached();
}
