/*
 * Reports a hit when a point lies within or on a circle, measured by MathUtil.dis between the
 * centre and the point.
 */
package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.MathUtil;

public class CirclePointChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		// Argument order is fixed: spSrc must be a circle and spDst a point, or the casts throw
		// ClassCastException.
		CircleCollision srcCircle = ((CircleCollision) spSrc);
		PointCollision srcPoint = ((PointCollision) spDst);

		if (MathUtil.dis(srcCircle.getCenterX(), srcCircle.getCenterY(),
				srcPoint.getX(), srcPoint.getY()) <= srcCircle.getR()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_CIRCLE | ICollision.TYPE_POINT;
	}

}
