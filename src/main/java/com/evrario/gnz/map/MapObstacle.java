/*
 * Wraps a polygon collision on layer 8 that is attached back to this obstacle and built from a
 * flat coordinate array.
 */
package com.evrario.gnz.map;

import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.wechat.collision.PolygonCollision;

/**
 * Map obstacle.
 */
public class MapObstacle {

	private PolygonCollision _polygonCollision;

	public MapObstacle(float[] pointArray) {
		_polygonCollision = new PolygonCollision();
		_polygonCollision.setAttached(this);
		_polygonCollision.setLayer(8);
		// Values are read as x, y pairs; an odd trailing value is ignored, so six floats give
		// three points.
		for (int i = 0; i < pointArray.length / 2; i++) {
			float x = pointArray[i * 2], y = pointArray[i * 2 + 1];
			_polygonCollision.addPoint(new Point2f(x, y));
		}
	}

	public PolygonCollision getCollision() {
		return _polygonCollision;
	}
}
