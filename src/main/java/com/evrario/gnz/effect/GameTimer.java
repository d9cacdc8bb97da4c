/*
 * Wall-clock timer that its owner polls. start() records the current time, and each check() made
 * after more than the duration in milliseconds has passed calls the listener and marks the timer
 * ended.
 */
package com.evrario.gnz.effect;

public class GameTimer {
	private long _startTime;
	private boolean _isEnd = false;
	private TimerListener _listener;
	private long _duration;

	public GameTimer(long duration, TimerListener listener) {
		this._duration = duration;
		this._listener = listener;
	}

	public void start() {
		_startTime = System.currentTimeMillis();
		_isEnd = false;
	}

	public void check() {
		long now = System.currentTimeMillis();
		if (now - _startTime > _duration) {
			if (_listener != null) {
				_listener.end();
			}
			_isEnd = true;
		}
	}

	public boolean isEnd() {
		return _isEnd;
	}
}
