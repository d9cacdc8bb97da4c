/*
 * Compares only the rectangle's centre with the circle: it is a hit when MathUtil.dis between the
 * two centres is at most the radius.
 */
package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.MathUtil;

public class RectCircleChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		RectCollision rect;
		CircleCollision circle;
		if (spSrc.getType() == ICollision.TYPE_RECT) {
			rect = ((RectCollision) spSrc);
			circle = ((CircleCollision) spDst);
		} else {
			rect = ((RectCollision) spDst);
			circle = ((CircleCollision) spSrc);
		}

		// Example: a rect with left 0, bottom 0 and size 4 by 4 has centre (2,2). A circle at
		// (2,5) with r 3 is at distance 3 and hits, because the bound is inclusive.
		if (MathUtil.dis(rect.getCenterX(), rect.getCenterY(),
				circle.getCenterX(), circle.getCenterY()) <= circle.getR()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_RECT | ICollision.TYPE_CIRCLE;
	}

}
