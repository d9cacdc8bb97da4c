// Stand-in for the engine's 2D camera (the maker's engine is not in the source). Nothing renders,
// so it only names the type that AbsTouchEvent.applyTransform takes.
package com.solbelor.glengine3d.engine.camera;

public class Camera2D {
}
