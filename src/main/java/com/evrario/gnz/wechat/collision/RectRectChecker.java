/*
 * Axis-aligned overlap test that rejects on any of four separating sides. Touching edges count as
 * a hit because each rejection uses a strict comparison.
 */
package com.evrario.gnz.wechat.collision;

public class RectRectChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		RectCollision srcRect = ((RectCollision) spSrc);
		RectCollision dstRect = ((RectCollision) spDst);

		// not left of
		if (srcRect.getRight() < dstRect.getLeft()) {
			return false;
		}
		// not right of
		if (srcRect.getLeft() > dstRect.getRight()) {
			return false;
		}
		 // not top of
		if (srcRect.getBottom() > dstRect.getTop()) {
			return false;
		}
		// not bottom of
		if (srcRect.getTop() < dstRect.getBottom()) {
			return false;
		}

		return true;
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_RECT;
	}

}
