/*
 * Sets up the 2D scene with three child nodes and runs a simple per-frame scheduler on top of it.
 * initGame must run first: it creates the nodes and registers the update handlers, so getUINode
 * and debugPrint see null before it. Callers queue FrameRunner tasks, which fire after a number of
 * updates, or TimeRunner tasks, which fire once a wall-clock delay has passed. The runNode handler
 * polls both static lists on each update and drops a task once it has fired, while the
 * collisionNode handler asks the collision manager to check collisions on each of its updates.
 */
package com.evrario.gnz.game;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.collision.WXCollisionManager;

import java.util.ArrayList;
import java.util.List;

public class App
{
    
    private static Scene2D    scene;
    
    private static GameNode2D uiNode;
    private static GameNode2D runNode;
    private static GameNode2D collisionNode;
    
    private static List<FrameRunner> _frameRunners = new ArrayList<FrameRunner>();
    private static List<TimeRunner>  _timeRunners  = new ArrayList<TimeRunner>();
    
    public static long               _startTime    = 0;
    
    public static void initGame()
    {
        scene = SceneManager.getInstance().createScene2D("2d");
        
        //textSprite不再移位置
        TextSprite.ALIGIN_MIDDLE_BUG_FIEXED = true;
        
        uiNode = new GameNode2D();
        collisionNode =  new GameNode2D();
        runNode = new GameNode2D();
        scene.root.addChild(uiNode);
        scene.root.addChild(runNode);
        scene.root.addChild(collisionNode);
        
        runNode.registeUpdate(new IUpdateHandler()
        {
            
            @Override
            public void onUpdate()
            {
                // Iterating a copy lets a runnable call App.run or the clear methods without
                // disturbing this loop; runners it adds wait until the next update, and removal
                // goes by object from the live list.
                final List<FrameRunner> runList = new ArrayList<FrameRunner>(_frameRunners);
                for (int i = 0; i < runList.size(); i++)
                {
                    if (runList.get(i).excute())
                    {
                        _frameRunners.remove(runList.get(i));
                    }
                }
                final List<TimeRunner> timeRunList = new ArrayList<TimeRunner>(_timeRunners);
                for (int i = 0; i < timeRunList.size(); i++)
                {
                    if (timeRunList.get(i).excute())
                    {
                        _timeRunners.remove(timeRunList.get(i));
                    }
                }
                
            }
            
        });
        
        collisionNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				WXCollisionManager.getInstance().checkCollisions();
			}
        	
        });
        
        WXCollisionController.init();
    }
    
    public static GameNode2D getUINode()
    {
        return uiNode;
    }
    
    public static void debugPrint()
    {
        Debug.err("uiChildren=" + uiNode.size());
        
        for (int i = 0; i < uiNode.size(); i++)
        {
            Debug.err("uiChildren" + i + "size:" + uiNode.childByIndex(i).size());
        }
    }
    
    public static void run(final FrameRunner frameRunner)
    {
        // The runner is only polled once initGame has registered the runNode handler; one queued
        // earlier simply waits until then.
        _frameRunners.add(frameRunner);
    }
    
    public static void run(final TimeRunner timeRunner)
    {
        _timeRunners.add(timeRunner);
    }
    
    public static void clearRunList()
    {
        _frameRunners.clear();
        _timeRunners.clear();
    }
    
    public static void clearFrameRunList()
    {
        _frameRunners.clear();
    }
    
    public static class FrameRunner
    {
        
        private int      _restFrameCount;
        private Runnable _runnable;
        
        public FrameRunner(final int frameCount, final Runnable runnable)
        {
            this._restFrameCount = frameCount;
            this._runnable = runnable;
        }
        
        public boolean excute()
        {
            // Counts updates down: with frameCount 2 the checks see 2, 1, then 0, so the runnable
            // runs on the third update; a count of 0 or less runs it on the first.
            if (_restFrameCount-- <= 0)
            {
                _runnable.run();
                return true;
            }
            else
            {
                return false;
            }
            
        }
        
    }
    
    public static class TimeRunner
    {
        
        private Runnable _runnable;
        private long     _targetTime;
        
        /**
         * restTime is in milliseconds from construction, not from the first update; for example,
         * 500 fires on the first update at least half a second after the runner was made.
         */
        public TimeRunner(final int restTime, final Runnable runnable)
        {
            this._targetTime = restTime + System.currentTimeMillis();
            this._runnable = runnable;
        }
        
        public boolean excute()
        {
            if (System.currentTimeMillis() >= _targetTime)
            {
                _runnable.run();
                return true;
            }
            else
            {
                return false;
            }
            
        }
        
    }
}
