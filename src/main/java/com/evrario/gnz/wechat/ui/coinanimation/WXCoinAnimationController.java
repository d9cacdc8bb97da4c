/*
 * Picks which reward animation to play from the gold and diamond amounts. Each call builds a new
 * animator that starts at (427, 240) and heads to (427, 290). Nothing is created when neither
 * amount is positive.
 */
package com.evrario.gnz.wechat.ui.coinanimation;

import com.solbelor.glengine3d.math.geom.Point2f;

public class WXCoinAnimationController {

	public static void showGoldDiamondAinmation(int gold, int diamond) {
		// both
		if (gold > 0 && diamond > 0) {
			WXAllAnimation allAnimation = new WXAllAnimation();
			allAnimation.show(new Point2f(427, 240),
					new Point2f(427, 240 + 50), gold, diamond);
		}
		// only gold
		else if (gold > 0) {
			 WXCoinsAnimation coin= new WXCoinsAnimation();
			 coin.show(new Point2f(427, 240), new Point2f(427, 240 + 50), gold);
		}
		// only diamond
		else if (diamond > 0) {
			WXGemAnimation gem = new WXGemAnimation();
			gem.show(new Point2f(427, 240), new Point2f(427, 240 + 50), diamond);
		}
	}
}
