// Stand-in for the engine's game-controller hooks (the maker's engine is not in the source), called
// by GLGameActivity in this order: shortload, shortLoadComplete, loadResources, concreatInit; and
// afterDestroyed when the activity is destroyed.
package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

public interface IGameController {
    void shortload(GL10 gl);

    void shortLoadComplete();

    void loadResources();

    void concreatInit();

    void afterDestroyed();
}
