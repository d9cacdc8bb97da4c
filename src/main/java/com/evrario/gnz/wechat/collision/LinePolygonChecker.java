/*
 * Detects a line segment crossing a polygon edge. It tests each consecutive vertex pair, then the
 * closing edge, with EngineUtils.cross.
 */
package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.geom.Line;
import com.solbelor.glengine3d.utils.EngineUtils;

public class LinePolygonChecker implements ICollisionChecker {
	/**
	 * The scratch lines are static, so every instance shares them and calls must not overlap
	 * across threads.
	 */
	private static Line _tempLine1 = new Line();
	private static Line _tempLine2 = new Line();

	@Override
	public boolean check(ICollision spSrc, ICollision spDst) {
		LineCollision srcLine;
		PolygonCollision srcPolygon;
		// Accepts either argument order; whichever argument is not a LineCollision is cast to
		// PolygonCollision.
		if (spSrc instanceof LineCollision) {
			srcLine = ((LineCollision) spSrc);
			srcPolygon = ((PolygonCollision) spDst);
		} else {
			srcLine = ((LineCollision) spDst);
			srcPolygon = ((PolygonCollision) spSrc);
		}
		return checkLine(srcLine, srcPolygon);
	}

	public boolean checkLine(LineCollision line, PolygonCollision polygon) {
		_tempLine1.set(line.getX1(), line.getY1(), line.getX2(), line.getY2());
		int pointSize = polygon.getPointSize();

		// check the Polygon's every edge
		for (int i = 0; i < pointSize - 1; i++) {
			// For a triangle with points 0, 1 and 2, this loop tests edges 0-1 and 1-2.
			_tempLine2.set(polygon.getPoint(i), polygon.getPoint(i + 1));
			if (EngineUtils.cross(_tempLine1, _tempLine2, null)) {
				return true;
			}
		}
		// Closing edge, here 2-0. A polygon with no points makes getPoint(-1) throw.
		_tempLine2.set(polygon.getPoint(pointSize - 1), polygon.getPoint(0));
		return EngineUtils.cross(_tempLine1, _tempLine2, null);
	}

	@Override
	public int getTypeMask() {
		return ICollision.TYPE_LINE | ICollision.TYPE_POLYGON;
	}
}
