// Stand-in for the engine's scene-graph node (the maker's engine is not in the source). Positions
// are kept in the 854x480 world (y up) as the node's centre; moving, scaling or rotating a node
// carries its subtree along, while the ...Self forms touch the node alone. addChild puts the child
// on the parent's centre. Each frame SceneManager updates the attached, unpaused tree (update hook,
// update handler, velocity, due TimeRunners, tweens), dispatches touches and back keys topmost
// first, and calls writeDrawData() on visible nodes; nothing is rendered.
package com.solbelor.glengine3d.engine.world3d.node;

import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.modify.Modify2D;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseNode2D extends BaseNode {
    /** Runs a Runnable once, delayMs of frame time after excute(). */
    public static class TimeRunner {
        private final Runnable _runnable;
        private long _rest;

        public TimeRunner(int delayMs, Runnable runnable) {
            _rest = delayMs;
            _runnable = runnable;
        }
    }

    protected Modify2D _modify = new Modify2D();
    protected BaseNode2D _parent;
    protected ArrayList<BaseNode2D> _children = new ArrayList<BaseNode2D>();
    /** Unscaled size: width() and height(). */
    protected RectF _size = new RectF();
    protected boolean _isVisiable = true;

    private int _tag;
    private boolean _paused;
    private float _vx, _vy, _ax, _ay;
    private IUpdateHandler _updateHandler;
    private final ArrayList<TimeRunner> _runners = new ArrayList<TimeRunner>();

    private boolean _touchable;
    private boolean _isIntercept;
    private boolean _mulTouch;
    private FClickListener _clickLis;
    private FDownListener _downLis;
    private FUpListener _upLis;
    private FkeybackListener _keybackLis;
    private FTouchListener _screenTouchLis;

    /** Per pointer id: the nodes that took its down, topmost first. */
    private static final HashMap<Integer, ArrayList<BaseNode2D>> _downTargets =
            new HashMap<Integer, ArrayList<BaseNode2D>>();
    /** Per pointer id: the node that intercepted its down, if any. */
    private static final HashMap<Integer, BaseNode2D> _interceptors = new HashMap<Integer, BaseNode2D>();

    // ---- hierarchy

    public void addChild(BaseNode2D child) {
        addChildWithoutMove(child);
        child.moveTo(translateX(), translateY());
    }

    public void addChild(BaseNode2D child, int tag) {
        child._tag = tag;
        addChild(child);
    }

    void addChildWithoutMove(BaseNode2D child) {
        child.detach();
        child._parent = this;
        _children.add(child);
    }

    private void detach() {
        if (_parent != null) {
            _parent._children.remove(this);
            _parent = null;
        }
    }

    public void removeSelf() {
        detach();
    }

    public void removeChild(int index) {
        _children.get(index).removeSelf();
    }

    public void removeChild(BaseNode2D child) {
        if (child._parent == this) {
            child.removeSelf();
        }
    }

    public void removeAll() {
        while (!_children.isEmpty()) {
            _children.get(_children.size() - 1).removeSelf();
        }
    }

    public void removeChildren(int tag) {
        for (int i = _children.size() - 1; i >= 0; i--) {
            if (_children.get(i)._tag == tag) {
                _children.get(i).removeSelf();
            }
        }
    }

    public int size() {
        return _children.size();
    }

    public BaseNode2D childByIndex(int index) {
        return _children.get(index);
    }

    public BaseNode2D childByTag(int tag) {
        for (BaseNode2D child : _children) {
            if (child._tag == tag) {
                return child;
            }
        }
        return null;
    }

    public int tag() {
        return _tag;
    }

    public BaseNode2D getParent() {
        return _parent;
    }

    public void moveTop() {
        if (_parent != null) {
            _parent._children.remove(this);
            _parent._children.add(this);
        }
    }

    public void moveBottom() {
        if (_parent != null) {
            _parent._children.remove(this);
            _parent._children.add(0, this);
        }
    }

    public void moveUp() {
        if (_parent != null) {
            ArrayList<BaseNode2D> list = _parent._children;
            int i = list.indexOf(this);
            if (i < list.size() - 1) {
                list.set(i, list.get(i + 1));
                list.set(i + 1, this);
            }
        }
    }

    // ---- geometry

    public void move(float dx, float dy) {
        _modify.translateX += dx;
        _modify.translateY += dy;
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).move(dx, dy);
        }
    }

    public void moveTo(float x, float y) {
        move(x - translateX(), y - translateY());
    }

    public void reMoveTo(float x, float y) {
        if (_parent == null) {
            moveTo(x, y);
        } else {
            moveTo(_parent.translateX() + x, _parent.translateY() + y);
        }
    }

    public void moveCenterTo(float x, float y) {
        moveTo(x, y);
    }

    public void moveBLTo(float x, float y) {
        moveTo(x + width() / 2, y + height() / 2);
    }

    public void moveTLTo(float x, float y) {
        moveTo(x + width() / 2, y - height() / 2);
    }

    public float translateX() {
        return _modify.translateX;
    }

    public float translateY() {
        return _modify.translateY;
    }

    public float centerX() {
        return _modify.translateX;
    }

    public float centerY() {
        return _modify.translateY;
    }

    public float width() {
        return _size.width() * Math.abs(_modify.scaleX);
    }

    public float height() {
        return _size.height() * Math.abs(_modify.scaleY);
    }

    public float left() {
        return centerX() - width() / 2;
    }

    public float right() {
        return centerX() + width() / 2;
    }

    public float top() {
        return centerY() + height() / 2;
    }

    public float bottom() {
        return centerY() - height() / 2;
    }

    public void setSize(float width, float height) {
        _size.right = width;
        _size.top = height;
    }

    public boolean contains(float x, float y) {
        return Math.abs(x - centerX()) <= width() / 2 && Math.abs(y - centerY()) <= height() / 2;
    }

    public float getScaleX() {
        return _modify.scaleX;
    }

    public float getScaleY() {
        return _modify.scaleY;
    }

    public void setScaleSelf(float scale) {
        setScaleSelf(scale, scale);
    }

    public void setScaleSelf(float scaleX, float scaleY) {
        _modify.scaleX = scaleX;
        _modify.scaleY = scaleY;
    }

    public void scaleSelf(float factor) {
        setScaleSelf(_modify.scaleX * factor, _modify.scaleY * factor);
    }

    /** Scales the subtree about this node's centre. */
    public void scale(float factor) {
        scaleAbout(factor, translateX(), translateY());
    }

    private void scaleAbout(float factor, float px, float py) {
        scaleSelf(factor);
        move((translateX() - px) * (factor - 1), (translateY() - py) * (factor - 1));
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).scaleChildAbout(factor, px, py);
        }
    }

    private void scaleChildAbout(float factor, float px, float py) {
        scaleSelf(factor);
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).scaleChildAbout(factor, px, py);
        }
    }

    public void setRotateSelf(float angle) {
        _modify.rotateAngle = angle;
    }

    public void rotateSelf(float angle) {
        _modify.rotateAngle += angle;
    }

    public float getRotateAngle() {
        return _modify.rotateAngle;
    }

    /** Rotates the subtree about this node's centre, counter-clockwise in degrees. */
    public void rotate(float angle) {
        rotate(angle, translateX(), translateY());
    }

    /** Rotates the subtree about (pivotX, pivotY), counter-clockwise in degrees. */
    public void rotate(float angle, float pivotX, float pivotY) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float x = translateX() - pivotX;
        float y = translateY() - pivotY;
        _modify.translateX = pivotX + x * cos - y * sin;
        _modify.translateY = pivotY + x * sin + y * cos;
        _modify.rotateAngle += angle;
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).rotate(angle, pivotX, pivotY);
        }
    }

    // ---- motion

    public void setV(float vx, float vy) {
        _vx = vx;
        _vy = vy;
    }

    public void setAcc(float ax, float ay) {
        _ax = ax;
        _ay = ay;
    }

    public float getVx() {
        return _vx;
    }

    public float getVy() {
        return _vy;
    }

    // ---- look

    public void setVisible(boolean visible) {
        _isVisiable = visible;
    }

    public boolean isVisible() {
        return _isVisiable;
    }

    public void setRGBA(float r, float g, float b, float alpha) {
        _modify.r = r;
        _modify.g = g;
        _modify.b = b;
        _modify.alpha = alpha;
    }

    public float getAlpha() {
        return _modify.alpha;
    }

    /** Rendering only. */
    public void setColorFixed(boolean fixed) {
    }

    /** Rendering only. */
    public void setBlendFun(int src, int dst) {
    }

    /** Rendering only: clipping to the node's rectangle. */
    public void setMask(boolean mask) {
    }

    /** Called once per frame on visible, attached nodes; nothing is rendered. */
    protected void writeDrawData() {
    }

    // ---- per-frame behaviour

    /** One handler per node: a new one replaces the old, null clears it. */
    public void registeUpdate(IUpdateHandler handler) {
        _updateHandler = handler;
    }

    protected void onManagerUpdate() {
    }

    public void pause() {
        _paused = true;
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).pause();
        }
    }

    public void resume() {
        _paused = false;
        for (int i = 0; i < _children.size(); i++) {
            _children.get(i).resume();
        }
    }

    boolean isPaused() {
        return _paused;
    }

    public void excute(TimeRunner runner) {
        _runners.add(runner);
    }

    public void cleanRunnerList() {
        _runners.clear();
    }

    /**
     * Back to how a new node stands, for pooled reuse: at the origin, unscaled and unrotated
     * (with its subtree), white, with no tweens, runners or motion.
     */
    public void reset() {
        stopAnimation();
        cleanRunnerList();
        setV(0, 0);
        setAcc(0, 0);
        setRGBA(1, 1, 1, 1);
        if (_modify.scaleX != 0) {
            scale(1 / _modify.scaleX);
        }
        rotate(-_modify.rotateAngle);
        moveTo(0, 0);
    }

    public void whenAnimationEnd(AnimationEndListener listener) {
        Animation.getInstance().setEndListener(this, listener);
    }

    public void stopAnimation() {
        Animation.getInstance().stop(this);
    }

    /** Non-null while a tween runs on this node. */
    public Object getAnimation() {
        return Animation.getInstance().get(this);
    }

    /**
     * Engine frame step, called by SceneManager on the scene root: updates this node and its
     * subtree unless paused. Nodes removed during the walk are skipped.
     */
    public void updateTree() {
        if (_paused) {
            return;
        }
        onManagerUpdate();
        if (_updateHandler != null) {
            _updateHandler.onUpdate();
        }
        if (_vx != 0 || _vy != 0 || _ax != 0 || _ay != 0) {
            _vx += _ax;
            _vy += _ay;
            move(_vx, _vy);
        }
        if (!_runners.isEmpty()) {
            for (TimeRunner runner : new ArrayList<TimeRunner>(_runners)) {
                runner._rest -= Clock.frameDuration();
                if (runner._rest <= 0 && _runners.remove(runner)) {
                    runner._runnable.run();
                }
            }
        }
        Animation.getInstance().update(this);
        for (BaseNode2D child : new ArrayList<BaseNode2D>(_children)) {
            if (child._parent == this) {
                child.updateTree();
            }
        }
    }

    /** Engine draw pass, called by SceneManager on the scene root. */
    public void drawTree() {
        if (!_isVisiable) {
            return;
        }
        writeDrawData();
        for (BaseNode2D child : new ArrayList<BaseNode2D>(_children)) {
            if (child._parent == this) {
                child.drawTree();
            }
        }
    }

    // ---- touch and keys

    public void registeClickListener(FClickListener lis) {
        _clickLis = lis;
        _touchable = true;
    }

    public void registeDownListener(FDownListener lis) {
        _downLis = lis;
        _touchable = true;
    }

    public void registeUpListener(FUpListener lis) {
        _upLis = lis;
        _touchable = true;
    }

    public void registeKeybackListener(FkeybackListener lis) {
        _keybackLis = lis;
    }

    /** The listener gets the raw touch events, in world coordinates. */
    public void registeScreenTouch(FTouchListener lis) {
        _screenTouchLis = lis;
    }

    public void setTouchable(boolean touchable) {
        _touchable = touchable;
    }

    /** An intercepting node keeps a touch down from the nodes below it. */
    public void setIntercept(boolean intercept) {
        _isIntercept = intercept;
    }

    /** Whether the node also takes downs of a second finger. */
    public void setMulTouch(boolean mulTouch) {
        _mulTouch = mulTouch;
    }

    /** Ends a press on this subtree now: its nodes get their up, and no click follows. */
    public void notifyUp(AbsTouchEvent event) {
        for (ArrayList<BaseNode2D> targets : _downTargets.values()) {
            for (BaseNode2D node : new ArrayList<BaseNode2D>(targets)) {
                if (node.isInSubtreeOf(this)) {
                    targets.remove(node);
                    if (node._upLis != null) {
                        node._upLis.onUp(event.getX(), event.getY());
                    }
                }
            }
        }
    }

    private boolean isInSubtreeOf(BaseNode2D ancestor) {
        for (BaseNode2D n = this; n != null; n = n._parent) {
            if (n == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Visible nodes of the subtree in draw order. */
    private void collectVisible(ArrayList<BaseNode2D> out) {
        if (_isVisiable) {
            out.add(this);
            for (int i = 0; i < _children.size(); i++) {
                _children.get(i).collectVisible(out);
            }
        }
    }

    /**
     * Engine touch dispatch, called by SceneManager on the scene root with an event in world
     * coordinates. A down goes to the visible touchable nodes under the point, topmost first, until
     * one intercepts; the up goes to the same nodes, each followed by its click if the point is
     * still on it. Screen-touch listeners get every event, except below an intercepting node while
     * Scene2D.interceptTouch is set.
     */
    public void dispatchTouch(AbsTouchEvent event) {
        ArrayList<BaseNode2D> nodes = new ArrayList<BaseNode2D>();
        collectVisible(nodes);
        int action = event.getAction();
        int id = event.getCurrentPointerId();
        float x = event.getCurrentX();
        float y = event.getCurrentY();
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL;
        if (down) {
            _interceptors.remove(id);
            ArrayList<BaseNode2D> targets = new ArrayList<BaseNode2D>();
            _downTargets.put(id, targets);
            for (int i = nodes.size() - 1; i >= 0; i--) {
                BaseNode2D node = nodes.get(i);
                if (node._screenTouchLis != null) {
                    node._screenTouchLis.onTouchEvent(event);
                }
                if (_interceptors.containsKey(id) || !node._touchable || !node.contains(x, y)
                        || (action == MotionEvent.ACTION_POINTER_DOWN && !node._mulTouch)) {
                    continue;
                }
                targets.add(node);
                if (node._downLis != null) {
                    node._downLis.onDown(x, y);
                }
                if (node._isIntercept) {
                    _interceptors.put(id, node);
                    if (Scene2D.interceptTouch) {
                        return;
                    }
                }
            }
            return;
        }
        if (up) {
            ArrayList<BaseNode2D> targets = _downTargets.remove(id);
            if (targets != null) {
                for (BaseNode2D node : targets) {
                    if (node._upLis != null) {
                        node._upLis.onUp(x, y);
                    }
                    if (node._clickLis != null && BaseNode.isClickEnableGlobalOn && node.contains(x, y)
                            && action != MotionEvent.ACTION_CANCEL) {
                        node._clickLis.onClick(x, y);
                    }
                }
            }
        }
        BaseNode2D interceptor = up ? _interceptors.remove(id) : _interceptors.get(id);
        for (int i = nodes.size() - 1; i >= 0; i--) {
            BaseNode2D node = nodes.get(i);
            if (node._screenTouchLis != null && node.isInSubtreeOf(this)) {
                node._screenTouchLis.onTouchEvent(event);
            }
            if (node == interceptor && Scene2D.interceptTouch) {
                return;
            }
        }
    }

    /** Engine back-key dispatch: topmost first, until a listener consumes the key. */
    public void dispatchKeyBack() {
        if (!BaseNode.isKeyBackGlobalOn) {
            return;
        }
        ArrayList<BaseNode2D> nodes = new ArrayList<BaseNode2D>();
        collectVisible(nodes);
        for (int i = nodes.size() - 1; i >= 0; i--) {
            BaseNode2D node = nodes.get(i);
            if (node._keybackLis != null && node.isInSubtreeOf(this) && node._keybackLis.onKeyBack()) {
                return;
            }
        }
    }
}
