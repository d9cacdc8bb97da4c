/*
 * A timer that lives as a scene node. start records the wall-clock time and fires the listener's
 * start. The per-frame update handler then calls check until the elapsed milliseconds exceed the
 * duration, at which point the listener's end fires and the timer stops. Visibility follows
 * whether the timer is running.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

public class SkillTimer extends Sprite2D
{

    private long _duration;
    private long _startTime;
    private boolean _isEnd = false;
    private SkillTimerListener _listener;

    public SkillTimer(SkillTimerListener listener)
    {
        _listener = listener;

        registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                if (!_isEnd)
                {
                    check();
                }

            }
        });
        // The timer begins idle and hidden, so nothing is checked before the first start.
        stop();
    }

    public void start(long duration)
    {
        // Calling start while the timer is running restarts the count and calls the listener's
        // start again with no end in between.
        _duration = duration;

        _startTime = System.currentTimeMillis();
        _isEnd = false;
        setVisible(true);
        if (_listener != null)
        {
            _listener.start();
        }
    }

    public void stop()
    {
        setVisible(false);
        _isEnd = true;
    }

    public void check()
    {
        long now = System.currentTimeMillis();
        // The comparison is strictly greater, so with a duration of 0, end fires on the first
        // update at least 1 ms after start.
        if ((now - _startTime) > _duration)
        {
            if (_listener != null)
            {
                _listener.end();
            }

            // Setting _isEnd here stops the update handler from calling check again, so end fires
            // once per start.
            stop();

        }
    }

    public boolean isEnd()
    {
        return _isEnd;
    }
}
