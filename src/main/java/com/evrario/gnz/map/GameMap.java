/*
 * Draws a map background with one pulsing light per zombie spot, an optional mask layer and a
 * grid, and shakes itself and the mask layer on request. render attaches the node and registers
 * update, which runs shaking and then lighting every frame. The shake state is shared by shake,
 * shaking and checkShakeStatus, and shaking moves the mask layer, so drawMasks must run before a
 * shake starts. The map also hands out random available points and keeps a queue of minion spawn
 * points.
 */
package com.evrario.gnz.map;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.data.MapData;
import com.evrario.gnz.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameMap extends GameNode2D {

	public int[][] gridData;
	public ZombieSpot[] spots;
	/**
	 * Parallel to spots: light i is placed at spot i's light position and faded by lighting.
	 */
	private Sprite2D[] spotLights;
	public TextureRegion mapTexture;
	private Sprite2D _mapSprite;
	/**
	 * _alpha is one value shared by every light; it bounces between 0.3 and about 1, and _isUp
	 * gives its direction.
	 */
	private boolean _isUp = true;
	private float _alpha = 0.3f;
	/**
	 * Alternates frames during a shake: true means offset on the next frame, false means snap back
	 * to the origin.
	 */
	private boolean _switch = false;
	private long _shakeStartTime = 0;
	private long _shakeDuration = 600;
	private long _shakeSeed = 2;
	private boolean _isShaking = false;
	private Random _random = new Random();
	public ArrayList<MapObstacle> obstacles;
	public ArrayList<MapPoint> availablePoints;
	/**
	 * FIFO queue of spawn positions: added at the end, taken from the front.
	 */
	private List<float[]> minionSpawnPoint=new ArrayList<float[]>();
	public MapMask[] mapMasks;
	private GameNode2D _maskLayer;

	/**
	 * mapTexture and spots must be set first; the registered handler makes update run every frame.
	 */
	public void render(GameNode2D parent) {
		parent.addChild(this);
		_mapSprite = createSprite(mapTexture);
		_mapSprite.moveBLTo(0, 0);

		spotLights = new Sprite2D[spots.length];
		for (int i = 0; i < spots.length; i++) {
			spotLights[i] = createSprite(ZombieSpot.light);
			spotLights[i].moveBLTo(spots[i].lightleft, spots[i].lightBottom);
		}

		registeUpdate(new IUpdateHandler() {
			@Override
			public void onUpdate() {
				GameMap.this.update();
			}
		});
	}

	public void drawMasks(GameNode2D parent) {

		_maskLayer = new GameNode2D();
		parent.addChild(_maskLayer);
		_maskLayer.moveBLTo(0, 0);

		if (mapMasks != null) {

			for (int i = 0; i < mapMasks.length; i++) {
				Sprite2D node = _maskLayer.createSprite(mapMasks[i].texture);
				node.moveBLTo(mapMasks[i].left, mapMasks[i].bottom);
			}
		}
	}

	public void drawGrid(GameNode2D parent) {

		// 17 rows by 31 columns, 28 units per cell
		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 31; j++) {
				Sprite2D node;
				if (gridData[i][j] == 1 || gridData[i][j] == 2) {
					node = parent.createSprite(ZombieSpot.redBlock);
				} else {
					node = parent.createSprite(ZombieSpot.grayBlock);
				}
				// Row 0 is drawn at the top: row 0 gets y = 16*28 = 448, row 16 gets y = 0, and
				// column 30 gets x = 840.
				node.moveBLTo(j * 28, (16 - i) * 28);
			}
		}
	}

	public void update() {
		shaking();
		lighting();
	}

	private void lighting() {
		// The step and the direction flip happen once per spot inside this loop, so with 3 spots
		// alpha moves 0.015 per frame and every light shows the same value.
		for (int i = 0; i < spots.length; i++) {
			if (_isUp) {
				_alpha += 0.005f;
				if (_alpha >= 1f) {
					_isUp = false;
				}
			} else {
				_alpha -= 0.005f;
				if (_alpha <= 0.3f) {
					_isUp = true;
				}
			}
			spotLights[i].setRGBA(1f, 1f, 1f, _alpha);

		}
	}

	public void shaking() {
		checkShakeStatus();
		if (_isShaking) {
			// One frame offsets the map and masks diagonally by the shake amplitude and the next
			// frame resets them to the origin, so the shake flickers around the origin rather than
			// drifting.
			if (_switch) {
				int ret = MathUtil.getRandom(5);
				switch (ret) {
				case 1:
					move(_shakeSeed, -_shakeSeed);
					_maskLayer.move(_shakeSeed, -_shakeSeed);
					break;
				case 2:
					move(_shakeSeed, _shakeSeed);
					_maskLayer.move(_shakeSeed, _shakeSeed);
					break;
				case 3:
					move(-_shakeSeed, _shakeSeed);
					_maskLayer.move(-_shakeSeed, _shakeSeed);
					break;
				case 4:
					move(-_shakeSeed, -_shakeSeed);
					_maskLayer.move(-_shakeSeed, -_shakeSeed);
					break;
				// Any other result moves the same way as case 4.
				default:
					move(-_shakeSeed, -_shakeSeed);
					_maskLayer.move(-_shakeSeed, -_shakeSeed);
					break;
				}

				_switch = false;
			} else {
				moveBLTo(0, 0);
				_maskLayer.moveBLTo(0, 0);
				_switch = true;
			}
		}
	}

	/**
	 * The amplitude is replaced on every call, but a call during a running shake keeps the first
	 * start time and duration.
	 */
	public void shake(int shakeRange, long duration) {
		_shakeSeed = shakeRange;
		if (!_isShaking) {
			_isShaking = true;
			_switch = true;
			_shakeDuration = duration;
			_shakeStartTime = System.currentTimeMillis();
		}
	}

	/**
	 * Once the duration has passed this resets the map and, once drawn, the mask layer to the
	 * origin every frame.
	 */
	private void checkShakeStatus() {
		long now = System.currentTimeMillis();
		if ((now - _shakeStartTime) > _shakeDuration) {
			_isShaking = false;
			_switch = false;
			moveBLTo(0, 0);
			if (_maskLayer != null) {
				_maskLayer.moveBLTo(0, 0);
			}
		}
	}

	public MapPoint getRandomPoint() {
		MapPoint point = null;
		// Null only when the list itself is null; otherwise every point is equally likely.
		if (availablePoints != null) {
			int length = availablePoints.size();
			int index = _random.nextInt(length);
			point = availablePoints.get(index);
		}
		return point;
	}

	public MapPoint getRandomPointInRadius(float centerX, float centerY, float radius) {
		List<MapPoint> points = new ArrayList<MapPoint>();
		points.addAll(availablePoints);
		// Shuffling a copy makes the pick random among matching points while leaving
		// availablePoints in its order.
		Collections.shuffle(points);
		
		MapPoint tempPoint;
		float x, y;
		if (points != null) {
			for (int i = 0; i < points.size(); i++) {
				tempPoint = points.get(i);
				float[] pointPos = MapData.locate2BottomXY(tempPoint.i, tempPoint.j);
				x = pointPos[0];
				y = pointPos[1];

				if (((centerX - x) * (centerX - x) + (centerY - y) * (centerY - y)) <= radius * radius) {
					// Besides lying inside the circle, the point must be below centerY + radius/6:
					// with centerY 100 and radius 60, y must be under 110.
					if (y < (radius / 6 + centerY)) {
						return tempPoint;
					}
				}
			}
		}
		// Null when no point meets both tests.
		return null;
	}
	
	public float[] getAndRemoveMinionSpawnPoint() {
		// Returns the oldest queued point, or null when the queue is empty.
		return minionSpawnPoint.size() > 0 ? minionSpawnPoint.remove(0) : null;
	}
	
	public void addMinionSpawnPoint(float[] point){
		minionSpawnPoint.add(point);
	}
}
