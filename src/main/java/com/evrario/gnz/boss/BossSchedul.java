package com.evrario.gnz.boss;

/**
 * Repeating timer ticked by its boss with game frame time: while started, it runs the task each
 * time the given number of milliseconds has passed, until stop(). start() restarts the count.
 */
public class BossSchedul {
	private int _time;
	private Runnable _task;
	private long _elapsed;
	private boolean _isRunning = false;

	public BossSchedul(int time, Runnable task) {
		_time = time;
		_task = task;
	}

	/**
	 * Takes effect on the running count without restarting it.
	 */
	public void setTime(int time) {
		_time = time;
	}

	public void start() {
		_elapsed = 0;
		_isRunning = true;
	}

	public void stop() {
		_isRunning = false;
	}

	/**
	 * The count restarts before the task runs, so the task may itself call start() or stop().
	 */
	void tick(long frameDuration) {
		if (_isRunning) {
			_elapsed += frameDuration;
			// What a frame overshoots is dropped. With a time of 500 and 300 ms frames, the task
			// runs every 600 ms.
			if (_elapsed >= _time) {
				_elapsed = 0;
				_task.run();
			}
		}
	}
}
