/*
 * Fires a series of fireballs at the skill's target point. lanch drops the first one on the point
 * itself. The update handler then drops another every duration milliseconds, each offset into a
 * different quadrant around the point, until setFireballCount's number have been made. init must
 * run first, because fireballs are added to the parent it stores.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.wechat.heros.skill.Skill;

import java.util.Random;

public class FireBallAttack extends GameNode2D
{

    /**
     * Exclusive upper bound of the random extra offset added on top of the fixed 70 by 40 offset.
     */
    private static int OFFSET_SEED = 30;

    protected float _aimCenterX;
    protected float _aimCenterY;

    protected float _offsetCenterX;
    protected float _offsetCenterY;

    protected GameNode2D _parent;

    /**
     * The number of fireballs dropped so far in the current series.
     */
    public int count;

    /**
     * Minimum gap in milliseconds between drops; the check requires strictly more than this.
     */
    public long duration = 250;

    private long _lastTimeStamp = 0;

    protected boolean _isStart = false;

    private Random _random = new Random();

    private float _damage = 0;

    private int _fireballNumber = 0;

    public void init(GameNode2D parent)
    {
        parent.addChild(this);
        move(0, 0);
        _parent = parent;

        setVisible(false);

        registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                update();

            }
        });
    }

    public void setFireballCount(int count)
    {
        _fireballNumber = count;
    }

    protected void attack(float damage)
    {

        FireBall fireBall = EffectCreater.createFireBall();

        fireBall.attack(_parent, _offsetCenterX, _offsetCenterY, damage);

    }

    /**
     * The target is read from Skill.centerX and Skill.centerY, and the first fireball lands on it
     * with no offset.
     */
    public void lanch(float aimCenterX, float aimCenterY, float damage)
    {
        setVisible(true);
        count = 0;

        _aimCenterX = Skill.centerX;
        _aimCenterY = Skill.centerY;

        _offsetCenterX = _aimCenterX;
        _offsetCenterY = _aimCenterY;
        Debug.err("center:" + Skill.centerX + "  " + Skill.centerY);
        _lastTimeStamp = System.currentTimeMillis();
        attack(damage);
        count++;
        // A count of 1 or less ends the series right after this first drop.
        if (count >= _fireballNumber)
        {
            _isStart = false;
            setVisible(false);
            end();
        } else
        {
            _isStart = true;
        }
        // The damage is stored for the later drops in update; the first drop used the argument
        // directly.
        _damage = damage;
    }

    protected void end()
    {

    }

    protected void update()
    {
        if (!_isStart)
        {
            return;
        }

        // Returns because it is not yet time for the next drop.
        if ((System.currentTimeMillis() - _lastTimeStamp) <= duration)
        {
            return;
        }

        if (count >= _fireballNumber)
        {
            _isStart = false;
            setVisible(false);
            end();
        } else
        {
            // follow-up fireballs cycle around the four quadrants of the aim point
            int seed = count % 4;

            // For example, count 1 gives seed 1, so X is the aim X minus 70 to 99 and Y is the aim
            // Y plus 40 to 69. Count 4 wraps back to seed 0.
            switch (seed)
            {
            case 0:
                _offsetCenterX = _aimCenterX + 70
                        + _random.nextInt(OFFSET_SEED);
                _offsetCenterY = _aimCenterY + 40
                        + _random.nextInt(OFFSET_SEED);
                break;

            case 1:
                _offsetCenterX = _aimCenterX - 70
                        - _random.nextInt(OFFSET_SEED);
                _offsetCenterY = _aimCenterY + 40
                        + _random.nextInt(OFFSET_SEED);
                break;

            case 2:
                _offsetCenterX = _aimCenterX - 70
                        - _random.nextInt(OFFSET_SEED);
                _offsetCenterY = _aimCenterY - 40
                        - _random.nextInt(OFFSET_SEED);
                break;

            case 3:
                _offsetCenterX = _aimCenterX + 70
                        + _random.nextInt(OFFSET_SEED);
                _offsetCenterY = _aimCenterY - 40
                        - _random.nextInt(OFFSET_SEED);
                break;

            }

            // The timer is reset from this drop, so drops are spaced by more than duration
            // whatever the frame rate.
            _lastTimeStamp = System.currentTimeMillis();
            attack(_damage);
            count++;
        }

    }

}
