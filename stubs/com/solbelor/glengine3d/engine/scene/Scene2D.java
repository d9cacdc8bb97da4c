// Stand-in for the engine's 2D scene (the maker's engine is not in the source): the root of the
// node tree that the frame loop updates, draws and dispatches touches to. While interceptTouch is
// set, a touch that a node intercepts does not reach the screen-touch listeners below it.
package com.solbelor.glengine3d.engine.scene;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

public class Scene2D {
    public static boolean interceptTouch = false;

    public GameNode2D root = new GameNode2D();
}
