// Stand-in for the engine's animation action (the maker's engine is not in the source): which
// sequence an animated sprite plays (action) and how (opition: 1 loops, 3 plays once and holds).
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

public class Action {
    public int action;
    public int opition;

    public Action(int action) {
        this(action, 1);
    }

    public Action(int action, int opition) {
        this.action = action;
        this.opition = opition;
    }
}
