package com.evrario.gnz.wechat.collision;

import com.solbelor.glengine3d.math.geom.Point2f;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon shape kept as an ordered vertex list. The order defines the edges LinePolygonChecker
 * walks, including the closing edge from the last point back to the first.
 */
public class PolygonCollision extends BaseCollision {

	private List<Point2f> _points = new ArrayList<Point2f>();

	@Override
	public int getType() {
		return TYPE_POLYGON;
	}

	/**
	 * Each point reference is appended in argument order.
	 */
	public void addPoint(Point2f... ps) {
		for (int i = 0; i < ps.length; i++) {
			_points.add(ps[i]);
		}
	}

	public int getPointSize() {
		return _points.size();
	}

	public Point2f getPoint(int index) {
		return _points.get(index);
	}

}
