/*
 * Treats the rectangle as its centre point. It reports a hit when that point is within the fan's
 * radius and its angle from the fan centre lies strictly between the start and end degrees.
 */
package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.MathUtil;

public class RectFanChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		RectCollision srcRect;
		FanCollision srcFan;
		if (spSrc instanceof RectCollision) {
			srcRect = ((RectCollision) spSrc);
			srcFan = ((FanCollision) spDst);
		} else {
			srcRect = ((RectCollision) spDst);
			srcFan = ((FanCollision) spSrc);
		}

		float rectCenterX = srcRect.getCenterX();
		float rectCenterY = srcRect.getCenterY();
		// atan2 converted to degrees gives -180 to 180. Example: a fan at (0,0) and a rect centre
		// at (0,5) give 90 degrees and distance 5, a hit for radius 10 and degrees 0 to 180.
		double radian = Math.atan2(rectCenterY - srcFan.getCenterY(),
				rectCenterX - srcFan.getCenterX());
		double degree = 180 * radian / Math.PI;

		double dis = MathUtil.dis(rectCenterX, rectCenterY, srcFan.getCenterX(),
				srcFan.getCenterY());
		if (dis < srcFan.getRadius() && degree > srcFan.getStartDegree() && degree < srcFan.getEndDegree()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_RECT | ICollision.TYPE_FAN;
	}

}
