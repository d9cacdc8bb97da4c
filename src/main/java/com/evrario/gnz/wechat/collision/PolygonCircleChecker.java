/*
 * Reports a hit when any polygon vertex lies strictly closer to the circle centre than the radius.
 * Either argument order works, chosen by getType.
 */
package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.math.geom.Point2f;

public class PolygonCircleChecker implements ICollisionChecker {

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		PolygonCollision polygon;
		CircleCollision circle;

		if (spSrc.getType() == ICollision.TYPE_POLYGON) {
			polygon = (PolygonCollision) spSrc;
			circle = (CircleCollision) spDst;
		} else {
			polygon = (PolygonCollision) spDst;
			circle = (CircleCollision) spSrc;
		}

		int pointSize = polygon.getPointSize();
		// check whether any vertex of the Polygon lies inside the circle
		for (int i = 0; i < pointSize; i++) {
			Point2f point = polygon.getPoint(i);
			// The comparison is strict, unlike CirclePointChecker's <=, so a vertex exactly on the
			// circle does not count. An empty polygon returns false.
			if (MathUtil
					.dis(circle.getCenterX(), circle.getCenterY(), point.x,
							point.y) < circle.getR()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_POLYGON | ICollision.TYPE_CIRCLE;
	}
}
