package com.evrario.gnz.wechat.collision;

public interface CollisionListener {
	/**
	 * when collision happen. this method will be called
	 * 
	 * @param collision
	 *            the collision that collision happened.
	 * */
	public void onCollision(ICollision collision);
}
