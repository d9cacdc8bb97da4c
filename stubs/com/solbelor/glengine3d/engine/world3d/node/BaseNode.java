// Stand-in for the engine's node base class (the maker's engine is not in the source): the global
// switches for click and back-key callbacks.
package com.solbelor.glengine3d.engine.world3d.node;

public class BaseNode {
    public static boolean isClickEnableGlobalOn = true;
    public static boolean isKeyBackGlobalOn = true;
}
