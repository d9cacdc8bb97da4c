// Stand-in for the engine's MathUtil (the maker's engine is not in the source): random numbers in
// [min, max), with reversed bounds swapped, and distance.
package com.solbelor.glengine3d.math;

import java.util.Random;

public class MathUtil {
    private static final Random _random = new Random();

    public static int random(int a, int b) {
        long min = Math.min(a, b);
        long max = Math.max(a, b);
        return (int) (min + (long) (_random.nextDouble() * (max - min)));
    }

    public static float random(float a, float b) {
        float min = Math.min(a, b);
        return min + _random.nextFloat() * (Math.max(a, b) - min);
    }

    public static float dis(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
