// Stand-in for the engine's GL draw state (the maker's engine is not in the source): the blend
// factor and clip rectangle that the text sprites set; nothing renders.
package com.solbelor.glengine3d.opengl.status;

import com.solbelor.glengine3d.math.geom.RectF;

public class GLStatus {
    public int srcBlend;
    public RectF maskRect = new RectF();
}
