/*
 * Makes a node pulse by moving its alpha between from and to by delta on each update, turning
 * around at either bound. setTimer and start both restart an optional GameTimer. Once that timer
 * expires and isEndByTimer is set, each update hides the node. stop() pauses updates and restores
 * full opacity, and start() resumes from the current alpha.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class GradientEffect {
	private BaseNode2D _node;

	private boolean _isUp = true;

	private float _alpha = 0.1f;
	private float _from = 0;
	private float _to = 0;
	private float _delta = 0;

	private GameTimer _timer;
	private boolean _isEndByTimer;
	/**
	 * Starts as true, so the pulse runs from the node's first update without a call to start().
	 */
	private boolean _isStart = true;

	public GradientEffect(BaseNode2D node, float from, float to, float delta) {
		this._node = node;
		this._from = from;
		this._to = to;
		_delta = delta;
		_alpha = from;
		node.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				if (_isStart) {
					update();
				}
			}
		});
	}

	public GameTimer getTimer() {
		return _timer;
	}

	public void start() {
		_isStart = true;
		if (_timer != null) {
			_timer.start();
		}
	}

	public void stop() {
		_node.setRGBA(1, 1, 1, 1);
		_isStart = false;
	}

	public void setTimer(GameTimer timer, boolean isEndByTimer) {
		this._timer = timer;
		this._isEndByTimer = isEndByTimer;
		if (_timer != null) {
			_timer.start();
		}
	}

	public void update() {
		if (_timer != null) {
			_timer.check();
			if (_timer.isEnd() && _isEndByTimer) {
				_node.setVisible(false);
			}
		}

		// With from 0, to 1 and delta 0.25, alpha goes 0.25, 0.5, 0.75, 1.0, then back down to 0
		// and up again. The bound is reached before the direction flips, so a delta that does not
		// divide the range evenly overshoots it.
		if (_isUp) {
			_alpha += _delta;
			if (_alpha >= _to) {
				_isUp = false;
			}
		} else {
			_alpha -= _delta;
			if (_alpha <= _from) {
				_isUp = true;
			}
		}
		_node.setRGBA(1, 1, 1, _alpha);
	}

	public void end() {
		if (_node != null)
			_node.setVisible(false);
	}
}
