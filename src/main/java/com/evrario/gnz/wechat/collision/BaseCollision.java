/*
 * Holds the layer, the optional listener and the attached object that each concrete shape shares.
 * Subclasses supply only getType and their own geometry.
 */
package com.evrario.gnz.wechat.collision;

public abstract class BaseCollision implements ICollision {
	private int _layer = DEFAULT_LAYER;
	private CollisionListener _listener;
	private Object _attached;

	public void setListener(CollisionListener listener) {
		_listener = listener;
	}

	public void setLayer(int layer) {
		_layer = layer;
	}

	public int getLayer() {
		return _layer;
	}

	/**
	 * With no listener set, the notification is silently dropped.
	 */
	public void notifyCollision(ICollision colliion) {
		if (_listener != null) {
			_listener.onCollision(colliion);
		}
	}

	public void setAttached(Object attached) {
		_attached = attached;
	}

	public Object getAttached() {
		return _attached;
	}
}
