/*
 * Pairwise test: check decides a hit, and getTypeMask gives the OR of the two type bits it
 * handles.
 */
package com.evrario.gnz.wechat.collision;

public interface ICollisionChecker {
	public boolean check(ICollision spSrc, ICollision spDst);

	public int getTypeMask();
}
