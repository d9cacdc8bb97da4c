/*
 * Builds touch-responsive sprite buttons and a dimming mask, and moves or scales nodes along
 * easing curves. Each stepped animation samples its curve once every ANI_TIME_DIV_INT
 * milliseconds. It fills a duration array and a flat keyframe array whose first pair is the node's
 * current position. It then hands both to the shared Animation instance to play. getTimes sets the
 * number of steps, and ccCardinalSplineAt with getPoint supplies spline positions. The last
 * keyframe is written as the exact target rather than a sampled value.
 */
package com.evrario.gnz.util;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class UIUtil {

    /**
     * The same step length as ANI_TIME_DIV_INT, in seconds; these fields are public and mutable,
     * so keep the pair in agreement if either is changed.
     */
    public static float ANI_TIME_DIV = 0.04f; // second
    /**
     * Length of one sampled step; every stepped animation below uses it for all steps but the
     * last, which takes whatever time remains.
     */
    public static int ANI_TIME_DIV_INT = 40; // millisecond
    /**
     * Overshoot factor for the back easings; a larger value pulls the node farther past the start
     * or end before it settles, and changing it at runtime affects every later back animation.
     */
    public static float ANI_BACK_OVERSHOOT = 1.70158f;


    /**
     * Makes a sprite that sinks 2 units and fades slightly while pressed, rises back on release,
     * and forwards clicks to clickListener.
     */
    public static Sprite2D createScaleButton(TextureRegion image, final float scale,
                                             FClickListener clickListener) {
        final Sprite2D ret = new Sprite2D(image);
        ret.registeDownListener(new FDownListener() {
            public void onDown(float x, float y) {
                // The -2 here and the +2 in onUp cancel out only when every down is followed by an
                // up; an unmatched down leaves the sprite 2 units lower.
                ret.move(0, -2.0f);
                // Fades from full alpha to 0.8 over the given step count, giving pressed feedback
                // without swapping textures.
                Animation.getInstance().executeColor(
                        ret,
                        new int[] { 5 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f },
                                { 1.0f, 1.0f, 1.0f, 0.8f } });
            }
        });

        ret.registeUpListener(new FUpListener() {

            @Override
            public void onUp(float x, float y) {
                ret.move(0, 2.0f);
                // Starts from 0.7 rather than the 0.8 that onDown ends at, so the release fade
                // begins slightly dimmer before returning to full alpha.
                Animation.getInstance().executeColor(
                        ret,
                        new int[] { 5 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 0.7f },
                                { 1.0f, 1.0f, 1.0f, 1.0f } });
            }

        });

        // Registered after the down and up listeners; how they are ordered when dispatched depends
        // on the engine.
        ret.registeClickListener(clickListener);

        return ret;
    }

    /**
     * Same press and release feedback as createScaleButton, but no click listener is attached, so
     * the caller must register one on the returned sprite.
     */
    public static Sprite2D createCommonButton(TextureRegion image) {
        final Sprite2D ret = new Sprite2D(image);
        ret.registeDownListener(new FDownListener() {
            public void onDown(float x, float y) {
                ret.move(0, -2.0f);
                Animation.getInstance().executeColor(
                        ret,
                        new int[] { 5 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 1.0f },
                                { 1.0f, 1.0f, 1.0f, 0.8f } });
            }
        });

        ret.registeUpListener(new FUpListener() {

            @Override
            public void onUp(float x, float y) {
                ret.move(0, 2.0f);
                Animation.getInstance().executeColor(
                        ret,
                        new int[] { 5 },
                        new float[][] { { 1.0f, 1.0f, 1.0f, 0.7f },
                                { 1.0f, 1.0f, 1.0f, 1.0f } });
            }

        });

        return ret;
    }

    /**
     * Gives press feedback by swapping between two textures instead of moving and fading; the
     * release restores the normal image.
     */
    public static Sprite2D createNormalButton(final TextureRegion image,
            final TextureRegion imagePressed, FClickListener clickListener) {

        final Sprite2D ret = new Sprite2D(image);
        ret.registeDownListener(new FDownListener() {
            public void onDown(float x, float y) {
                ret.setTextureRegion(imagePressed);
            }
        });

        ret.registeUpListener(new FUpListener() {

            @Override
            public void onUp(float x, float y) {
                ret.setTextureRegion(image);
            }

        });

        ret.registeClickListener(clickListener);

        return ret;
    }

    /**
     * Returns a fixed-size black rectangle at 0.7 alpha that sits over other nodes and dims them.
     */
    public static GLRectangle createBlackMask() {
        GLRectangle rectangle = new GLRectangle(854, 480);

        rectangle.setRGBA(0, 0, 0, 0.7f);

        // consumes touches so nodes under the mask do not receive them
        rectangle.registeDownListener(new FDownListener() {

            @Override
            public void onDown(float x, float y) {

            }
        });

        // Combined with the empty down listener, this makes the mask keep the touch instead of
        // letting it fall through.
        rectangle.setIntercept(true);
        return rectangle;
    }

    /**
     * Moves node by (mx, my) over dt seconds while bouncing jumpTimes arcs of the given height on
     * top of the straight path.
     */
    public static void animationJump(BaseNode2D node, float dt, float mx,
            float my, float height, int jumpTimes) {

        if (node == null) {
            Debug.err("animationJump: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        // Seconds become whole milliseconds by truncation, so 0.1049 gives 104; a dt under 1 ms
        // gives 0 and takes the fallback below.
        int time = (int) (dt * 1000);
        // For time 100 this gives 3 steps, with durations 40, 40 and 20.
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        // Two floats per step plus the starting pair; for 3 steps this is 8 values.
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                // The last step absorbs the remainder: 100 - 40*2 = 20 ms, and its keyframe is the
                // exact end point.
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            // Progress at the start of step i, so keyframe i+1 holds the value for time 40*i; the
            // first keyframe after the start therefore repeats the start.
            float per = ((1f * ANI_TIME_DIV_INT * i) / time);

            // Scaling the progress by jumpTimes makes the fractional part below wrap once per
            // jump; with jumpTimes 2, progress 0.75 gives tper 1.5 and hper 0.5.
            float tper = per * jumpTimes;

            // progress within the current jump, 0..1
            float hper = (float) (tper - Math.floor(tper));

            pos[i * 2 + 2] = mx * per + sx;
            // A parabola that is 0 at each jump's ends and peaks at height when hper is 0.5:
            // 4*50*0.5*0.5 = 50 for height 50.
            pos[i * 2 + 1 + 2] = my * per + (4 * (height * hper * (1 - hper)))
                    + sy;
        }

        // Reached when time is 0, which makes length 0 and pos only two values; the node then gets
        // a single move straight to the target.
        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationJump: failed dt: " + dt + " mx: " + mx + " my"
                    + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Eases the move in on a quarter cosine: slow at first and fastest at the end.
     */
    public static void animationMoveEaseSineIn(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseSineIn: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = (((1f * ANI_TIME_DIV_INT * i) / time));

            // 1 - cos(per*PI/2): at per 0.4 this is about 0.19, so the node has covered under a
            // fifth of the distance at 40% of the time.
            float realPer = (float) (-1f
                    * Math.cos(per * Math.PI * 0.5d) + 1);

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseSineIn: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Eases the move out on a quarter sine: fastest at first and slowing towards the target.
     */
    public static void animationMoveEaseSineOut(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseSineOut: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = ((1f * ANI_TIME_DIV_INT * i) / time);

            // At per 0.4, sin(0.2*PI) is about 0.59, well ahead of linear.
            float realPer = (float) Math.sin(per * Math.PI * 0.5d);

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseSineOut: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Slow at both ends and fastest at the midpoint, along half a cosine wave.
     */
    public static void animationMoveEaseSineInOut(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseSineInOut: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = (((1f * ANI_TIME_DIV_INT * i) / time));

            // Maps 0 to 0 and 1 to 1; at per 0.4 this is -0.5*(cos(0.4*PI)-1), about 0.35.
            float realPer = (float) (-0.5f
                    * (Math.cos(per * Math.PI) - 1));

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseSineInOut: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Pulls the node slightly backwards before it accelerates towards the target.
     */
    public static void animationMoveEaseBackIn(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseBackIn: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = (((1f * ANI_TIME_DIV_INT * i) / time));

            // Negative while per is below overshoot/(overshoot+1), about 0.63; at per 0.4 it is
            // about -0.099, so the node sits behind its start by a tenth of the distance.
            float realPer = per * per
                    * ((ANI_BACK_OVERSHOOT + 1) * per - ANI_BACK_OVERSHOOT);

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseBackIn: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Rushes towards the target, passes it slightly, and settles back on the last keyframe.
     */
    public static void animationMoveEaseBackOut(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseBackOut: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            // Shifting progress to the range -1..0 mirrors the back-in curve; at raw progress 0.4,
            // per is -0.6.
            float per = (((1f * ANI_TIME_DIV_INT * i) / time)) - 1;

            // With per -0.6 this gives 0.36*(2.70158*-0.6 + 1.70158) + 1, about 1.029, already 3%
            // past the target.
            float realPer = per * per
                    * ((ANI_BACK_OVERSHOOT + 1) * per + ANI_BACK_OVERSHOOT)
                    + 1;

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseBackOut: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Backs up at the start and overshoots at the end, using a stronger overshoot because each
     * half covers only half the distance.
     */
    public static void animationMoveEaseBackInOut(BaseNode2D node, float dt,
            float mx, float my) {

        if (node == null) {
            Debug.err("animationMoveEaseBackInOut: node must be not null");
            return;
        }

        // About 2.595 with the default factor; each half's curve is halved, so a larger factor
        // keeps the dip and overshoot visible.
        float overshoot = ANI_BACK_OVERSHOOT * 1.525f;

        float sx = node.translateX();
        float sy = node.translateY();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = mx + sx;
                pos[i * 2 + 1 + 2] = my + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            // Doubled progress runs 0..2; below 1 it is the first half, otherwise the second.
            float per = (((1f * ANI_TIME_DIV_INT * i) / time)) * 2;

            float realPer;

            // first half eases in, second half eases out
            if (per < 1) {
                realPer = per * per * ((overshoot + 1) * per - overshoot) / 2;
            } else {
                // Shifts the second half to -1..0 so the mirrored back-out formula ends at 0 and
                // the added 1 lands on the target.
                per -= 2;
                realPer = (per * per * ((overshoot + 1) * per + overshoot)
                        / 2 + 1);
            }

            pos[i * 2 + 2] = mx * realPer + sx;
            pos[i * 2 + 1 + 2] = my * realPer + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            Debug.err("animationMoveEaseBackInOut: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Moves node along a cardinal spline through controlPoint, whose coordinates are offsets added
     * to the node's current position; tension adjusts how tightly the curve bends at each point.
     */
    public static void animationCardinalSpline(BaseNode2D node, float dt,
            Point2f[] controlPoint, float tension) {

        if (node == null) {
            Debug.err("animationCardinalSpline: node must be not null");
            return;
        }

        float sx = node.translateX();
        float sy = node.translateY();

        // With fewer than three points the node goes straight to the last point's offset in one
        // move.
        if (controlPoint.length < 3) {
            float mx = controlPoint[controlPoint.length - 1].x;
            float my = controlPoint[controlPoint.length - 1].y;
            Debug.err("animationCardinalSpline: No need to Use this");

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });
            return;
        }

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        float[] pos = new float[length * 2 + 2];

        pos[0] = sx;
        pos[1] = sy;

        // Each of the controlPoint.length - 1 segments gets an equal share of the progress; with 4
        // points that is 1/3 each.
        float delat = 1.0f / (controlPoint.length - 1);
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                pos[i * 2 + 2] = controlPoint[controlPoint.length - 1].x + sx;
                pos[i * 2 + 1 + 2] = controlPoint[controlPoint.length - 1].y
                        + sy;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = ((1f * ANI_TIME_DIV_INT * i) / time);

            // segment index and local progress within that segment
            int p = (int) (per / delat);
            // With 4 points and per 0.4, p is 1 and lt is (0.4 - 0.333)/0.333, about 0.2, so the
            // node is a fifth of the way from point 1 to point 2.
            float lt = (per - p * delat) / delat;

            // The curve between points p and p+1 also uses their neighbours; getPoint clamps p-1
            // and p+2 at the ends, so the first and last segments reuse the end point.
            Point2f nowY = ccCardinalSplineAt(getPoint(controlPoint, p - 1),
                    getPoint(controlPoint, p), getPoint(controlPoint, p + 1),
                    getPoint(controlPoint, p + 2), tension, lt);

            pos[i * 2 + 2] = nowY.x + sx;
            pos[i * 2 + 1 + 2] = nowY.y + sy;
        }

        if (dur.length < 1 || pos.length < 4) {
            float mx = controlPoint[controlPoint.length - 1].x;
            float my = controlPoint[controlPoint.length - 1].y;
            Debug.err("animationCardinalSpline: failed dt: " + dt + " mx: "
                    + mx + " my" + my);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) },
                    new float[] { sx, sy, sx + mx, sy + my });

            return;
        }

        Animation.getInstance().executeMoveByDuration(node, dur, pos);
    }

    /**
     * Evaluates one cardinal segment at t in 0..1; it returns point1 at t 0 and point2 at t 1,
     * because there b2 and b3 are 1 and the other weights are 0.
     */
    final private static Point2f ccCardinalSplineAt(Point2f point0,
            Point2f point1, Point2f point2, Point2f point3, float tension,
            float t) {
        float t2 = t * t;
        float t3 = t2 * t;

        /*
         * Formula: s(-ttt + 2tt - t)P1 + s(-ttt + tt)P2 + (2ttt - 3tt + 1)P2 +
         * s(ttt - 2tt + t)P3 + (-2ttt + 3tt)P3 + s(ttt - tt)P4
         */
        float s = (1f - tension) / 2f;

        // s scales the tangent terms; tension 0 gives s 0.5, the Catmull-Rom case, and tension 1
        // makes s 0, so all four s terms vanish and the segment runs directly from point1 to
        // point2.
        float b1 = s * ((-t3 + (2 * t2)) - t); // s(-t3 + 2 t2 - t)P1
        float b2 = s * (-t3 + t2) + (2 * t3 - 3 * t2 + 1);// s(-t3 + t2)P2 +
                                                           // (2 t3 - 3 t2 +
                                                           // 1)P2
        float b3 = s * (t3 - 2 * t2 + t) + (-2 * t3 + 3 * t2); // s(t3 - 2 t2 +
                                                                // t)P3 + (-2
                                                                // t3 + 3 t2)P3
        float b4 = s * (t3 - t2); // s(t3 - t2)P4

        // Each axis is the same weighted sum of the four points, so x and y follow one shared
        // parameter t.
        float x = (point0.x * b1 + point1.x * b2 + point2.x * b3 + point3.x
                * b4);
        float y = (point0.y * b1 + point1.y * b2 + point2.y * b3 + point3.y
                * b4);

        return new Point2f(x, y);
    }

    /**
     * Clamps index into the array so the spline's neighbour lookups never go out of bounds; -1
     * becomes 0 and length becomes length-1.
     */
    final private static Point2f getPoint(Point2f[] points, int index) {
        int num = points.length;
        if (index < 0) {
            index = 0;
        } else if (index >= num) {
            index = num - 1;
        }

        return points[index];
    }

    /**
     * 
     * @param value
     *            total amount to split
     * @param divisor
     *            size of one step
     * @return number of steps needed, rounded up
     */
    final private static int getTimes(int value, int divisor) {
        // Integer ceiling: 100/40 gives 2 plus 1 for the remainder, so 3; 80/40 gives exactly 2; 0
        // gives 0.
        return value / divisor + (value % divisor == 0 ? 0 : 1);
    }

    /**
     * Scales node from its current X scale to scale over dt seconds with a sine in-out curve; only
     * getScaleX is read, and the engine decides how the single value is applied.
     */
    public static void animationScaleEaseSineInOut(BaseNode2D node, float dt,
            float scale) {

        if (node == null) {
            Debug.err("animationScaleEaseSineInOut: node must be not null");
            return;
        }

        float ss = node.getScaleX();

        int time = (int) (dt * 1000);
        int length = getTimes(time, ANI_TIME_DIV_INT);

        int[] dur = new int[length];
        // One scale value per step plus the starting value.
        float[] scaleR = new float[length + 1];

        scaleR[0] = ss;

        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                dur[i] = time - ANI_TIME_DIV_INT * i;
                scaleR[i + 1] = scale;
                break;
            }

            dur[i] = ANI_TIME_DIV_INT;
            float per = (((1f * ANI_TIME_DIV_INT * i) / time));

            float realPer = (float) (-0.5f
                    * (Math.cos(per * Math.PI) - 1));

            // Interpolates from the starting scale; at per 0.4 with ss 1 and scale 2 this gives
            // about 1.35.
            scaleR[i + 1] = (scale - ss) * realPer + ss;
        }

        // Only reached when time is 0 and no steps were built.
        if (dur.length < 1 || scaleR.length < 2) {
            Debug.err("animationScaleEaseSineInOut: failed dt: " + dt
                    + " scale: " + scale);

            Animation.getInstance().executeMoveByDuration(node,
                    new int[] { (int) (dt * 1000) }, new float[] { ss, scale });

            return;
        }

        Animation.getInstance().executeScaleByDuration(node, dur, scaleR);
    }
}
