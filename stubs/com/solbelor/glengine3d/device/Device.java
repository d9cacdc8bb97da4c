// Stand-in for the engine's Device (the maker's engine is not in the source): the standard
// 854x480 world size, the screen-to-world rates and the multi-touch switch.
package com.solbelor.glengine3d.device;

public class Device {
    public static int STANDARD_SCREEN_WIDTH = 854;
    public static int STANDARD_SCREEN_HEIGHT = 480;
    public static boolean SUPPORT_MULTI_TOUCH = true;
    public static float rateX = 1;
    public static float rateY = 1;
}
