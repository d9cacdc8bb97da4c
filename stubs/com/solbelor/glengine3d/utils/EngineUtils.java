// Stand-in for the engine's EngineUtils (the maker's engine is not in the source): segment
// intersection, writing the crossing point into out when one is asked for.
package com.solbelor.glengine3d.utils;

import com.solbelor.glengine3d.math.geom.Line;
import com.solbelor.glengine3d.math.geom.Point2f;

public class EngineUtils {
    public static boolean cross(Line a, Line b, Point2f out) {
        float dxa = a.x2 - a.x1, dya = a.y2 - a.y1;
        float dxb = b.x2 - b.x1, dyb = b.y2 - b.y1;
        float den = dxa * dyb - dya * dxb;
        if (den == 0) {
            return false;
        }
        float t = ((b.x1 - a.x1) * dyb - (b.y1 - a.y1) * dxb) / den;
        float u = ((b.x1 - a.x1) * dya - (b.y1 - a.y1) * dxa) / den;
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return false;
        }
        if (out != null) {
            out.x = a.x1 + t * dxa;
            out.y = a.y1 + t * dya;
        }
        return true;
    }
}
