/*
 * A draggable, scrolling list node that lays its children out along one axis: vertical when
 * _orientation is true, horizontal otherwise. An anonymous touch listener lets one captured
 * pointer drag the children, with damping past either end. On release the listener either starts a
 * spring-back animation through startMoving or turns the drag velocity into a fling. After that,
 * onManagerUpdate moves the list on each frame: it runs the onMovingAnimation step, or slows the
 * fling and bounces back past an end, and in fixed mode tryFixed snaps an item to the list's left
 * edge. Every shift of the children goes through moveAllChildren, which also updates visibility,
 * the move-one paging check and the listener. _moveV, _inAutoMove and _isOnMovingAnimation are the
 * state shared across these steps.
 */
package com.evrario.gnz.wechat.tool;

import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.resource.Audios;

public class WXList extends BaseNode2D
{
  /**
   * When false the touch listener returns false at once, so the list ignores all touches.
   */
  public boolean movable = true;
  /**
   * Speed loss per frame while coasting; onManagerUpdate recomputes it from |_moveV| on every
   * frame.
   */
  private float _acceleration;
  /**
   * Enables snapping through tryFixed during auto-move; _isNoFixedMode turns it off for the
   * current motion only and is cleared by the next fresh press.
   */
  private boolean _isFixedMode  = false;
  private boolean _isNoFixedMode = false;
  /**
   * When true, moveAllChildren limits each shift so the content edges are not pulled inside the
   * list bounds.
   */
  private boolean _isForceFrame = false;
  private long _moveDeltaTime;
  private long _moveStartTime;
  /**
   * Id of the pointer that owns the drag, or -1 when none does; while it is set, only that
   * pointer's coordinates are used.
   */
  private int _currentPointId = -1;
  private float _deltaX;
  /**
   * Horizontal distance requested through moveAllChildren since the last fresh press; checkMoveOne
   * compares it with the first child's width.
   */
  private float _moveDis = 0;

  /**
   * Velocity along the active axis: during a drag it is a smoothed per-event delta, and after
   * release it is in units per second, multiplied by Clock.frameDurationSecond.
   */
  private float _moveV;
  private ListViewListener _listener = null;

  private float _downX = 0;
  
  /**
   * Set once tryFixed has started a snap, so the snap is not restarted on every frame; a fresh
   * press clears it.
   */
  private boolean _inFixed =false;
  private int     _fixedItemIndex = 0;
  private float   _lastMovingDis = 0;
  /**
   * Remaining offset of the current startMoving animation; when its sign flips, the target has
   * been passed.
   */
  private float   _movingDis = 0;
  private boolean _isOnMovingAnimation = false;
  /**
   * Change in _moveV per second while an animation runs.
   */
  private float   _acc = 0;
  private boolean _orientation         = true;
  /**
   * While true, onManagerUpdate drives motion; a press, stop(), or the end of the motion clears
   * it.
   */
  private boolean _inAutoMove = false;
  private boolean _isMoveOne = false;


  public WXList()
  {
    // All of the list's touch handling lives in this listener, which keeps its press state in the
    // fields below.
    this.registeScreenTouch(new FTouchListener()
    {
      // True while a pointer that went down inside the list is dragging it; this is also the
      // listener's return value.
      private boolean _isPressed = false;
      // Last coordinate on the active axis; it is set at the end of each event, so each move delta
      // is measured from the previous event.
      private float _last ;
      private float _down ;
      public boolean onTouchEvent(AbsTouchEvent event)
      {
        if(!movable)
        {
          return false;
        }
        final int size = event.getPointerCount();
        // An event that carries no pointers is ignored.
        if(size < 1)
        {
          return false;
        }
        float x = event.getX();
        float y = event.getY();
        AbsTouchEvent actualEvent = null;
        if(_currentPointId > -1)
        {
          // follow only the pointer that started the drag
          for(int i = 0; i < size; i++)
          {
            if(_currentPointId == event.getPointerId(i))
            {
              // Wraps the owning pointer as a one-pointer event, so the children later get its
              // coordinates through notifyUp.
              actualEvent = new WXTouchEvent(event.getX(i), event.getY(i), event.getPointerId(i), event.getAction());
              break;
            }
          }

          // If the owning pointer is not in this event, the event is dropped and _last stays
          // unchanged.
          if(actualEvent == null)
          {
            return false;
          }
          x = actualEvent.getX();
          y = actualEvent.getY();
        }
        switch(event.getAction())
        {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_POINTER_DOWN:
            // The start time and _downX are taken from the event's default pointer on every down,
            // including a second finger.
            _moveStartTime = System.currentTimeMillis();
            _downX = event.getX();
            // A pointer that goes down while a drag is already owned changes nothing else.
            if (_currentPointId > -1)
            {
              
            }
            else
            {
              _isNoFixedMode = false;
              _moveDis = 0;
              // The first pointer strictly inside the list rectangle (top above bottom) claims the
              // drag, plays the click sound, zeroes the velocity and cancels snapping and
              // coasting.
              for (int i = 0; i < size; i++)
              {
                x = event.getX(i);
                y = event.getY(i);
                // The two branches differ only in the axis they read.
                if (_orientation)
                {
                  _last = y;
                  if (x > left() && x < right() && y > bottom() && y < top())
                  {
                    if (_currentPointId < 0)
                    {
                      Audios.new_soundNormalClick1.play();
                      
                      _currentPointId = event.getPointerId(i);
                      _isPressed = true;
                      _moveV = 0;
                      _down = event.getY(i);
                      _inFixed = false;
                      _inAutoMove = false;
                      break;
                    }
                    else
                    {
                      _isPressed = false;
                    }
                  }
                  else
                  {
                    _isPressed = false;
                  }
                }
                else
                {
                  _last = x;
                  if (x > left() && x < right() && y > bottom() && y < top())
                  {
                    if (_currentPointId < 0)
                    {
                      Audios.new_soundNormalClick1.play();
                      
                      _currentPointId = event.getPointerId(i);
                      _isPressed = true;
                      _moveV = 0;
                      _down = event.getX(i);
                      _inFixed = false;
                      _inAutoMove = false;
                      break;
                    }
                    else
                    {
                      _isPressed = false;
                    }
                  }
                  else
                  {
                    _isPressed = false;
                  }
                }
              }
            }
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_POINTER_UP:
            _moveDeltaTime = System.currentTimeMillis() - _moveStartTime;
            _deltaX = event.getX() - _downX;
            
            // The drag ends only when the event's current pointer id matches the owner.
            if(_currentPointId == event.getCurrentPointerId() && _isPressed)
            {
              if (_orientation)
              {
                // If the content is shorter than the list, its first item springs back to the list
                // top: with top 500 and item top 480, startMoving(20, 20, 300). Otherwise a gap at
                // either end springs back, and with no gap the drag becomes a fling.
                if (height() > (getItemTop() - getItemBottom()))
                {
                  float dis = top() - getItemTop();
                  startMoving(dis, dis, dis < 0 ? -300 : 300);
                }
                else if (top() - getItemTop() > 0)
                {
                  float dis = top() - getItemTop();
                  startMoving(dis, dis, 300);
                }
                else if (bottom() - getItemBottom() < 0)
                {
                  float dis = bottom() - getItemBottom();
                  startMoving(dis, dis, -300);
                }
                else
                {
                  // Averaged per-event delta scaled into a fling speed: an average of 10 gives
                  // 300.
                  _moveV = 30 * _moveV;
                  _acceleration = Math.abs(_moveV) / 17;
                  _isOnMovingAnimation = false;
                }
              }
              else
              {
                if (width() > (getItemRight() - getItemLeft()))
                {
                  float dis = left() - getItemLeft();
                  // The horizontal spring-back starts at three times the distance per second,
                  // where the vertical one starts at the distance itself.
                  startMoving(dis, dis * 3, dis < 0 ? -300 : 300);
                }
                else if (left() - getItemLeft() < 0)
                {
                  float dis = left() - getItemLeft();
                  startMoving(dis, dis * 3, -300);
                }
                else if (right() - getItemRight() > 0)
                {
                  float dis = right() - getItemRight();
                  startMoving(dis, dis * 3, 300);
                }
                else
                {
                  _moveV = 30 * _moveV;
                  _acceleration = Math.abs(_moveV) / 17;
                  _isOnMovingAnimation = false;
                }
              }
              _currentPointId = -1;
              
              {
                // Hands the motion over to onManagerUpdate, which runs either the armed animation
                // or the fling.
                _inAutoMove = true;
              }   
              _isPressed = false;
            }
            break;
          case MotionEvent.ACTION_MOVE:
            if(_isPressed)
            {
              if (_orientation)
              {
                // The velocity is smoothed as the average of its previous value and this event's
                // delta: 8 and 12 give 10.
                _moveV = (_moveV + (y - _last)) / 2;
                {
                  // dragging past either end gets damped
                  float top = top() - getItemTop();
                  float bottom = bottom() - getItemBottom();
                  float per = 1;
                  if (top > 0)
                  {
                    // A top overshoot of 60 gives per = 1 - 60/150 = 0.6; from 135 onwards per
                    // stays at the 0.1 floor, so the content still moves slowly.
                    per =  (1 - top / 150);
                    if (per < 0.1f)
                    {
                      per = 0.1f;
                    }
                  }
                  else if (bottom < 0)
                  {
                    // The bottom overshoot is negative: -30 gives per = 0.8.
                    per =  (1 + bottom / 150);
                    if (per < 0.1f)
                    {
                      per = 0.1f;
                    }
                  }
                  moveAllChildren(0, per * (y - _last));
                }
                // Once the pointer is more than 5 units from the press, each child gets notifyUp
                // with the wrapped event.
                if(Math.abs(y - _down) > 5)
                {
                  int count = _children.size();
                  for(int i = 0; i < count; i++)
                  {
                    ((BaseNode2D)_children.get(i)).notifyUp(actualEvent);
                  }
                }
              }
              else
              {
                _moveV = (_moveV + (x - _last)) / 2;
                {
                  // The signs are flipped from the vertical case: left is positive when the first
                  // item starts to the right of the list's left edge.
                  float left = getItemLeft() - left();
                  float right = getItemRight() - right();
                  float per = 1;
                  if (left > 0)
                  {
                    per =  (1 - left / 150);
                    if (per < 0.1f)
                    {
                      per = 0.1f;
                    }
                  }
                  else if (right < 0)
                  {
                    per =  (1 + right / 150);
                    if (per < 0.1f)
                    {
                      per = 0.1f;
                    }
                  }
                  moveAllChildren(per * (x - _last), 0);
                }
                if(Math.abs(x - _down) > 5)
                {
                  int count = _children.size();
                  for(int i = 0; i < count; i++)
                  {
                    ((BaseNode2D)_children.get(i)).notifyUp(actualEvent);
                  }
                }
              }
            }
            break;
        }

        // _last is updated after every event, including the down, so the first move is measured
        // from the press.
        if (_orientation)
        {
          _last = y;
        }
        else
        {
          _last = x;
        }
        return _isPressed;
      }
    });
  }

  /**
   * Stops coasting; with _inAutoMove false, onManagerUpdate no longer moves anything.
   */
  public void stop()
  {
    _inAutoMove = false;
    _moveV = 0;
  }
  
  public void setFixedMode(boolean isFixedMode)
  {
    _isFixedMode = isFixedMode;
  }
 
  /**
   * Turns on the horizontal paging that checkMoveOne applies.
   */
  public void setMoveOneItem(boolean isMoveOne)
  {
    _isMoveOne = isMoveOne;
  }
  
  public void setForceFrame(boolean b)
  {
    _isForceFrame = b;
  }

  public void setMoveable(boolean movable)
  {
    this.movable = movable;
  }

  /**
   * Runs after each shift, only when horizontal, move-one is on and snapping is not turned off. It
   * reads the first child's width, so it expects at least one child.
   */
  private void checkMoveOne()
  {
    if(_isMoveOne && !_isNoFixedMode && !_orientation)
    {
      // Once past one item width, the speed is set to ±200 and a snap starts: with width 200,
      // _moveDis -210 and _moveV -50, it gives -200 and then tryFixed.
      if(Math.abs(_moveDis) > _children.get(0).width())
      {
        if(_moveV < 0)
        {
          _moveV = -200;
        }
        else
        {
          _moveV = 200;
        }
        tryFixed();
      }
      else
      {
        // Below that distance, a fast swipe is boosted to ±1500; to the left only while the last
        // child's center is still right of the list center.
        if(_moveV < -250 && _children.get(_children.size() - 1).centerX() > centerX())
        {
          _moveV = -1500;
        }
        else if(_moveV > 250)
        {
          _moveV = 1500;
        }
      }
    }
  }
  
  /**
   * The order of adds sets which children are first and last, and those two give the content
   * edges.
   */
  public void addItem(BaseNode2D item)
  {
    super.addChild(item);
  }

  public void moveAllChildren(float dx, float dy)
  {
    float realDx = dx;
    float realDy = dy;
    if(_isForceFrame)
    {
      // Clamp example: with list left 0, item left -10 and dx 30, realDx becomes 10. The right
      // check uses realDx, so it decides when both apply.
      if(getItemLeft() + dx > left())
      {
        realDx = left() - getItemLeft();
      }

      if(getItemRight() + realDx < right())
      {
        realDx = (right() - getItemRight());
      }

      if(getItemTop() + realDy < top())
      {
        realDy = (top() - getItemTop());
      }

      if(getItemBottom() + realDy > bottom())
      {
        realDy = (bottom() - getItemBottom());
      }
    }

    int count = _children.size();
    BaseNode2D node = null;
    float y    = 0;
    float x    = 0;
    float w    = 0;
    float h    = 0;
    for(int i = 0; i < count; i++)
    {
      node = (BaseNode2D)_children.get(i);
      node.move(realDx, realDy);

      y    = node.centerY();
      x    = node.centerX();
      w    = node.width();
      h    = node.height();
      // Visibility is tested against the standard screen rectangle, not the list bounds; a child
      // that is only partly on screen stays visible.
      if(((y + h / 2 > 0 && y - h / 2 < Device.STANDARD_SCREEN_HEIGHT)) && (x + w / 2>0 && x - w / 2 < Device.STANDARD_SCREEN_WIDTH)) 
      {
        node.setVisible(true);
      }
      else
      {
        node.setVisible(false);
      }
    }
    // Adds the requested dx, not the clamped realDx, and ignores dy.
    _moveDis += dx;
    checkMoveOne();
    
    if(_listener != null)
    {
      // The listener is called after every shift.
      _listener.onMoveUpdate();
    }
    
  }


  /**
   * Runs the same visibility pass as moveAllChildren without moving anything.
   */
  public void updateVisible()
  {
    int count = _children.size();
    BaseNode2D node = null;
    float y    = 0;
    float x    = 0;
    float w    = 0;
    float h    = 0;
    for(int i = 0; i < count; i++)
    {
      node = (BaseNode2D)_children.get(i);

      y    = node.centerY();
      x    = node.centerX();
      w    = node.width();
      h    = node.height();
      if(((y + h / 2 > 0 && y - h / 2 < Device.STANDARD_SCREEN_HEIGHT)) && (x + w / 2>0 && x - w / 2 < Device.STANDARD_SCREEN_WIDTH)) 
      {
        node.setVisible(true);
      }
      else
      {
        node.setVisible(false);
      }
    }

  }

  public float getItemLeft()
  {
    // With no children the extent shrinks to the list center; otherwise the first child is taken
    // as the leftmost one.
    return _children.size() == 0 ? centerX() : _children.get(0).left();
  }

  public float getItemRight()
  {
    return _children.size() == 0 ? centerX() : _children.get(_children.size() - 1).right();
  }

  /**
   * Fraction of the overflow scrolled past the start. With content 1000, height 400 and the item
   * top 300 above the list top, it gives 300/600 = 0.5; it is 0 when the content fits and can pass
   * 1 beyond the end.
   */
  public float getPercent()
  {
    float per = 0;
    if (_orientation)
    {
      float dis = getItemTop() - getItemBottom() - height();
      if (dis <= 0)
      {
        per = 0;
      }
      else
      {
        dis = getItemTop() - top();
        if (dis <= 0)
        {
          dis = 0;
        }
        per = dis / (getItemTop() - getItemBottom() - height());
      }
    }
    else
    {
      float dis = getItemRight() - getItemLeft() - width();
      if (dis <= 0)
      {
        per = 0;
      }
      else
      {
        dis = left() - getItemLeft();
        if (dis <= 0)
        {
          dis = 0;
        }
        per = dis / (getItemRight() - getItemLeft() - width());
      }
    }
    return per;
  }

  public float getItemTop()
  {
    return _children.size() == 0 ? centerY() : _children.get(0).top();
  }

  public float getItemBottom()
  {
    return _children.size() == 0 ? centerY() : _children.get(_children.size() - 1).bottom();
  }

  public void setOrientation(boolean b)
  {
    _orientation = b;
  }

  /**
   * Aligns the first item with the list's starting edge.
   */
  public void layout()
  {
    if (_orientation)
    {
      moveAllChildren(0, top() - getItemTop());
    }
    else
    {
      moveAllChildren(left() - getItemLeft(), 0);
    }
  }

  /**
   * Unclamped progress. Vertical is 0 at the start; horizontal measures from the far end, so it is
   * 1 at the start and 0 at the end.
   */
  public float getProgress()
  {
    if (_orientation)
    {
      return (getItemTop() - top()) / (getItemTop() - getItemBottom() - height());
    }
    else
    {
      return (getItemRight() - right()) / (getItemRight() - getItemLeft() - width());
    }
  }

  @Override
  protected void onManagerUpdate()
  {
    super.onManagerUpdate();

    if (_inAutoMove)
    {
      // Snapping is tried before the motion step, so it can switch the list into an animation on
      // this frame.
      if(_isFixedMode && !_isNoFixedMode)
      {
        tryFixed();
      }
      if (_isOnMovingAnimation)
      {
        onMovingAnimation();
      }
      else
      {
        // Slowdown is 1/12 of the speed per frame, and at least 30 below 250: 600 gives 50, 200
        // gives 30. Past an end it is multiplied by 20.
        _acceleration = Math.abs(_moveV) / 12;
        if(Math.abs(_moveV) < 250)
        {
          _acceleration = 30;
        }
        if (_orientation)
        {
          float bottom = bottom() - getItemBottom();
          float top = top() - getItemTop();
          // slow down much faster once past an end
          if (bottom < 0)
          {
            _acceleration *= 20;
          }
          else if (top > 0)
          {
            _acceleration *= 20;
          }
          
          if (_moveV > 0 )
          {
            _moveV -= _acceleration;
            if (bottom < 0)
            {
              if (_moveV < 0)
              {
                // When the speed crosses zero while past the bottom, a spring-back starts and this
                // frame moves nothing.
                startMoving(bottom, bottom * 3, -100);
                return;
              }
            }
            else if (_moveV < 0)
            {
              _moveV = 0;
            }
          }
          else if (_moveV < 0)
          {
            _moveV += _acceleration;
            if (top > 0)
            {
              if (_moveV > 0)
              {
                startMoving(top, top * 3, 100);
                return;
              }
            }
            else if (_moveV > 0)
            {
              _moveV = 0;
            }
          }
          // Distance this frame is velocity times frame time: 600 × 0.016 = 9.6.
          moveAllChildren(0, _moveV * Clock.frameDurationSecond());
        }
        else
        {
          float left = left() - getItemLeft();
          float right = right() - getItemRight();
          if (left < 0)
          {
            _acceleration *= 20;
          }
          else if (right > 0)
          {
            _acceleration *= 20;
          }
          if (_moveV < 0)
          {
            _moveV += _acceleration;
            if (right > 0)
            {
              if (_moveV > 0)
              {
                startMoving(right, right * 3, 100);
                return;
              }
            }
            else if (_moveV > 0)
            {
              _moveV = 0;
            }
          }
          else if (_moveV > 0)
          {
            _moveV -= _acceleration;
            if (left < 0)
            {
              if (_moveV < 0)
              {
                startMoving(left, left * 3, -100);
                return;
              }
            }
            else if (_moveV < 0)
            {
              _moveV = 0;
            }
          }
          moveAllChildren(_moveV * Clock.frameDurationSecond(), 0);
        }
        // The fling ends only once the branches above have clamped the velocity to exactly 0.
        if (_moveV == 0)
        {
          _inAutoMove = false;
        }
      }
    }
  }

  /**
   * Returns the index of the child whose left edge is nearest; ties keep the earlier one, and with
   * no children it returns 0.
   */
  private int getCloseItemLeftTo(float left)
  {
    float min = 100000;
    int index = 0;
    float dis = 0;
    for(int i = 0; i < _children.size();i++)
    {
      BaseNode2D item = _children.get(i);
      dis = Math.abs(item.left() - left);
      if(dis < min)
      {
        min = dis;
        index = i;
      }
    }
    return index;
  }

  private void onMovingAnimation()
  {
    if(_isOnMovingAnimation)
    {
      // Example: remaining 40 at speed 40 with a 0.016 s frame steps 0.64 and leaves 39.36; with
      // acc 300 the speed then becomes 44.8.
      float deltaMoving = _moveV * Clock.frameDurationSecond();
      float movingDis = _movingDis - deltaMoving;

      // stop exactly at the target once it would be overshot
      if(_movingDis * movingDis <= 0)
      {
        deltaMoving = _movingDis;
        movingDis = 0;
        _isOnMovingAnimation = false;
        _inAutoMove = false;
      }
      _lastMovingDis = _movingDis;
      _movingDis = movingDis;
      // Acceleration is applied after the step, so it only affects the next frame.
      _moveV += _acc * Clock.frameDurationSecond();
      if (_orientation)
      {
        moveAllChildren(0, deltaMoving);
      }
      else
      {
        moveAllChildren(deltaMoving, 0);
      }
    }
  }

  /**
   * Arms an animation that shifts the children by dis, starting at speed v and changing by acc per
   * second; it does not set _inAutoMove. Near-zero dis and v together cancel it.
   */
  private void startMoving(float dis, float v, float acc)
  {
    _isOnMovingAnimation = true;
    _movingDis = dis;
    _acc       = acc;
    _moveV     = v;
    if(Math.abs(_movingDis) < 0.000001f && Math.abs(_moveV) < 0.000001f)
    {
      _isOnMovingAnimation = false;
      _movingDis = 0;
      _moveV     = 0;
    }
  }
  
  /**
   * Constant-speed shift: 300 over 0.5 s gives 600 per second. It is ignored while an animation
   * runs, and turns off snapping until the next press.
   */
  public void moveAllChildrenDuration(float dis, float durationTime)
  {
    if(!_isOnMovingAnimation)
    {
      startMoving(dis, dis  / durationTime, 0);
      _inAutoMove = true;
      _isNoFixedMode = true;
    }
  }
  
  public boolean isOnMovingAnimation()
  {
    return _isOnMovingAnimation;
  }

  /**
   * Runs at most once per motion. At speeds in (-400, 0], the end of the content is aligned with
   * the list's right edge if it has moved inside it; otherwise the nearest item is aligned with
   * the list's left edge. Speeds in [0, 400) use only the nearest item, and 0 takes the first
   * branch.
   */
  private void tryFixed()
  {
    if(!_inFixed)
    {
      int fixed = 400;
      if(_moveV > -fixed && _moveV <= 0)
      {
        _inFixed = true;
        float dis = 0;
        BaseNode2D item = null;

        if(getItemRight() < right())
        {
          _fixedItemIndex = size() - 1;
          dis = right()- getItemRight();

        }
        else
        {
          _fixedItemIndex = getCloseItemLeftTo(left());
          item = _children.get(_fixedItemIndex);           
          dis = left() - item.left();
        }
        // Example: _moveV -100 and dis 30 give signum(-3000) = -1, so acc = 500.
        float acc = -Math.signum(_moveV * dis) * 500;
        startMoving(dis,dis * 3, acc);
      }
      else if(_moveV >= 0 && _moveV < fixed)
      {
        _inFixed = true;
        _fixedItemIndex = getCloseItemLeftTo(left());
        BaseNode2D item = _children.get(_fixedItemIndex);

        float dis = left() - item.left();
        float acc = Math.signum(_moveV * dis) * 500;
        startMoving(dis, dis * 3, acc);
      }
    }
  }

  /**
   * Width of the mask rectangle held in the inherited _modify status.
   */
  public float maskWidth()
  {
    return _modify.status.maskRect.width();
  }

  public float maskHeight()
  {
    return _modify.status.maskRect.height();
  }

  public void setListListener(ListViewListener listener)
  {
    _listener = listener;
  }

  /**
   * Called after every shift of the children.
   */
  public interface ListViewListener
  {
    public void onMoveUpdate();
  }


  /**
   * A one-pointer snapshot: the indexed getters ignore the index, and applyTransform and obtain do
   * nothing, so the captured coordinates stay as they are.
   */
  public class WXTouchEvent extends AbsTouchEvent
  {
    public WXTouchEvent(float x, float y, int id, int action)
    {
      _id= id;
      _x = x;
      _y = y;
      _action = action;
    }

    float _x;
    float _y;
    int _id;
    int _action;
    @Override
    public void applyTransform(Camera2D camera)
    {
      
    }
    @Override
    public void obtain(MotionEvent e)
    {
      
    }
    @Override
    public float getX()
    {
      return _x;
    }
    
    @Override
    public float getY()
    {
      return _y;
    }
    
    @Override
    public float getCurrentX()
    {
      return _x;
    }
    
    @Override
    public float getCurrentY()
    {
      return _y;
    }
    
    @Override
    public int getCurrentPointerId()
    {
      return _id;
    }
    
    @Override
    public float getX(int index)
    {
      return _x;
    }
    
    @Override
    public float getY(int index)
    {
      return _y;
    }
    
    @Override
    public int getPointerId(int index)
    {
      return _id;
    }
    
    @Override
    public int getAction()
    {
      return _action;
    }
    
    @Override
    public int getPointerCount()
    {
      return 1;
    }
    @Override
    public boolean supportMultiTouch()
    {
      return false;
    }
    
  }
}
