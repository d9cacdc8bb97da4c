/*
 * Draws a row of stars on its own GameNode2D, which callers place through getNode. Each position
 * holds a bottom star and a filled star at the same offset. showStars shows filled stars for the
 * first N positions and bottom stars for the rest. setMaxAmount rebuilds the row with a new
 * length.
 */
package com.evrario.gnz.wechat.ui.weapon;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXGunStarView {
	private Sprite2D[] _stars;
	private Sprite2D[] _starsBottom;
	private int _starAmount = 1;
	private GameNode2D _node = new GameNode2D();

	public WXGunStarView(int starNum) {
		_starAmount = starNum;
		createStars();
	}

	private void createStars() {
		_starsBottom = new Sprite2D[_starAmount];
		for (int i = 0; i < _starAmount; i++) {
			_starsBottom[i] = new Sprite2D(
					WXResourcesManager.get("wx_weapon_star_0"));
			_node.addChild(_starsBottom[i]);
			// Stars are 23px apart, so star 3 sits at x=69.
			_starsBottom[i].move(i * 23, 0);
		}

		_stars = new Sprite2D[_starAmount];
		for (int i = 0; i < _starAmount; i++) {
			_stars[i] = new Sprite2D(
					WXResourcesManager.get("wx_weapon_star_2"));
			_node.addChild(_stars[i]);
			_stars[i].move(i * 23, 0);
		}
	}

	public void setMaxAmount(int count) {
		_starAmount = count;
		for (int i = 0; i < _starsBottom.length; i++) {
			// The old sprites are detached before createStars replaces both arrays.
			_starsBottom[i].removeSelf();
			_stars[i].removeSelf();
		}
		createStars();
	}

	public GameNode2D getNode() {
		return _node;
	}

	public void setBottomStarTex(TextureRegion tex) {
		for (int i = 0; i < _starAmount; i++) {
			_starsBottom[i].setTextureRegion(tex);
		}
	}

	public void showStars(int number) {
		for (int i = 0; i < _starAmount; i++) {
			_stars[i].setVisible(false);
			_starsBottom[i].setVisible(true);
		}

		// Counts above the row length are clamped. With 5 stars, showStars(3) fills positions 0 to
		// 2 and leaves 3 and 4 as bottom stars. A count of zero or less leaves only bottom stars.
		if (number > _starAmount)
			number = _starAmount;

		for (int i = 0; i < number; i++) {
			_stars[i].setVisible(true);
			_starsBottom[i].setVisible(false);
		}
	}
}
