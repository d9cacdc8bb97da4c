/*
 * Passes the line's endpoints and the rectangle's left, bottom, right and top to
 * Utils.isLineCollisionWithRect. Either argument order is accepted.
 */
package com.evrario.gnz.wechat.collision;

import com.evrario.gnz.util.Utils;

public class RectLineChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		RectCollision srcRect;
		LineCollision srcLine;
		// The order is chosen by getType, so the rect must report TYPE_RECT and the other argument
		// must be a LineCollision.
		if (spSrc.getType() == ICollision.TYPE_RECT) {
			srcRect = ((RectCollision) spSrc);
			srcLine = ((LineCollision) spDst);
		} else {
			srcRect = ((RectCollision) spDst);
			srcLine = ((LineCollision) spSrc);
		}

		return Utils.isLineCollisionWithRect(srcLine.getX1(), srcLine.getY1(),
				srcLine.getX2(), srcLine.getY2(), srcRect.getLeft(),
				srcRect.getBottom(), srcRect.getRight(), srcRect.getTop());
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_RECT | ICollision.TYPE_LINE;
	}
}
