/*
 * Drives a pop-in animation on a node from its per-frame update. The scale grows by delta from the
 * start value until it reaches the target, then shrinks down to exactly 1. Once settled it waits
 * 20 more updates, then lowers alpha by 0.05 per update. When alpha reaches zero it calls the
 * optional end listener and hides the node. reset() restores the starting state so the effect can
 * play again.
 */
package com.evrario.gnz.effect;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class BubbleEffect {
	private BaseNode2D _node;

	private boolean _isUp = true;
	private boolean _isEnd = false;

	private float _fromScale = 0;
	private float _toScale = 0;
	private float _scale = 0;
	private float _deltaScale = 0;
	private float _alpha = 1;
	private float _stopFrameCount = 0;

	private EndListener _listener;

	public BubbleEffect(BaseNode2D node, float from, float to, float delta) {
		this._node = node;
		this._fromScale = from;
		this._toScale = to;
		_scale = _fromScale;
		this._deltaScale = delta;
		node.registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				update();
			}
		});
	}

	public void reset() {
		this._scale = _fromScale;
		this._isUp = true;
		_isEnd = false;
		_alpha = 1;
		_stopFrameCount = 0;
	}

	public void setEndListener(EndListener endListener) {
		this._listener = endListener;
	}

	public void update() {
		if (!_isEnd) {
			if (_isUp) {
				_scale += _deltaScale;
				if (_scale >= _toScale) {
					_isUp = false;
				}
			} else {
				_scale -= _deltaScale;

				// The shrink ends at 1, not at the start scale. With from 0.5, to 1.5 and delta
				// 0.25, the scale runs 0.75, 1.0, 1.25, 1.5, then 1.25, 1.0 and stops.
				if (_scale <= 1) {
					_scale = 1;
					_isEnd = true;
				}
			}
			_node.setScaleSelf(_scale);
		} else {

			if (_stopFrameCount < 20) {
				_stopFrameCount++;
			} else {
				_alpha -= 0.05f;
				_node.setRGBA(1, 1, 1, _alpha);
				if (_alpha <= 0) {
					if (_listener != null)
						_listener.onEnd();
					_node.setVisible(false);
				}
			}
		}
	}
}
