/*
 * Names the rect-rect and circle-point checker pairings.
 */
package com.evrario.gnz.wechat.collision;

public enum CollisionCheckerType {
	CollisionRectRectChecker, CollisionCirclePointChecker,
}
