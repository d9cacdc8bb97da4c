/*
 * Schedules zombie appearances by wall-clock time. update triggers an appearance once the current
 * time passes the stored next time. Each appearance sets the next time to the interval plus a
 * random offset of up to half the interval either way. Subclasses decide when all have appeared
 * and what an appearance does.
 */
package com.evrario.gnz.wechat.ui.battle.control;

import com.solbelor.glengine3d.math.MathUtil;

public abstract class SpotControl
{
    private long _lastZombieAppearTime = 0;
    private int _zombieAppearInterval = 2000;
    /**
     * Because this starts at 0 and reset sets it back to 0, the next update call spawns at once.
     */
    private long _nextZombieAppearTime = 0;

    public void reset()
    {
        _lastZombieAppearTime = 0;
        _nextZombieAppearTime = 0;
    }

    public void setInterval(int interval)
    {
        _zombieAppearInterval = interval;
    }

    public long getLastZombieAppearTime()
    {
        return _lastZombieAppearTime;
    }

    public long getNextZombieAppearTime()
    {
        return _nextZombieAppearTime;
    }

    public int getInterval()
    {
        return _zombieAppearInterval;
    }

    public void appearZombie()
    {
        if (!isAllAppeared())
        {
            _lastZombieAppearTime = System.currentTimeMillis();
            // With the default 2000, the next appearance falls roughly 1000 to 3000 ms later.
            _nextZombieAppearTime = _lastZombieAppearTime + getInterval() + MathUtil.random(-getInterval() / 2, getInterval() / 2);
            onZombieAppear();
        }
    }

    public void update()
    {
        long now = System.currentTimeMillis();
        if (!isAllAppeared())
        {
            if (now > getNextZombieAppearTime())
            {
                appearZombie();
            }
        }
    }

    public abstract boolean isAllAppeared();

    protected abstract void onZombieAppear();
}
