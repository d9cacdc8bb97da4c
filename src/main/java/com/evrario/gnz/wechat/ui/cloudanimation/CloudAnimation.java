/*
 * Builds a node holding cloud sprites that gather around its parent's center and later slide away
 * vertically. The constructor creates the sprites once and registers an empty click listener.
 * play() places every sprite near the parent's center, shows it and sets the shown flag.
 * disappear() schedules each sprite to move 240 units up or down and hides it when that move ends.
 * isShown() reports the flag that play() sets and disappear() clears.
 */
package com.evrario.gnz.wechat.ui.cloudanimation;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.ArrayList;

public class CloudAnimation extends GameNode2D {
	/**
	 * POS_Y is the dividing line in disappear(). A cloud whose centerY is greater than POS_Y moves
	 * by +240 in y, and any other cloud moves by -240, so each cloud leaves away from this line.
	 */
	private int                          POS_X        = 427;
	private int                          POS_Y        = 240;
	/**
	 * Number of sprites the constructor builds. play() and disappear() walk cloudList instead of
	 * this field, so changing it affects both through the list.
	 */
	private int                          cloudnums    = 2;
	/**
	 * Length of the single segment passed to executeMoveByDuration for each cloud's exit move.
	 */
	private int                          duration     = 500;
	private ArrayList<Sprite2D>          cloudList    = new ArrayList<Sprite2D>();
	private boolean                      isShow       = false;

	public CloudAnimation() {
		createAnimation();
	}

	private void createAnimation() {
		// The list is emptied before filling, so cloudList only ever holds the sprites made by
		// this call.
		cloudList.clear();
		for (int i = 0; i < cloudnums; i++) {
			final Sprite2D cloud = new Sprite2D(
					WXResourcesManager.get("clouds"));
			// Each cloud is a child of this node, so showing or hiding the node also affects every
			// cloud.
			addChild(cloud);
			cloudList.add(cloud);
			cloud.setScaleSelf(4f);

			// swallows clicks while the clouds are shown
			registeClickListener(new FClickListener() {

				@Override
				public void onClick(float x, float y) {

				}
			});
		}
	}

	public void play() {
		isShow = true;
		setVisible(true);
		for (int i = 0; i < cloudList.size(); i++) {
			final Sprite2D cloud = cloudList.get(i);
			float height;
			// Even indices get a positive y offset between 5 and 15, and odd indices get a
			// negative one between -5 and -15. With two clouds they end up on opposite sides of
			// the parent's center line.
			if (i % 2 == 0) {
				height = 5f + (float) (Math.random() * 10);
			} else {
				height = -5f - (float) (Math.random() * 10);
			}
			// Index 0 gets (0-1)*145 = -145, and any later index is overridden to 80. With two
			// clouds they sit at center-145 and center+80.
			int x = (i - 1) * 145;
			if (i > 0) {
				x = 80;
			}
			// Positions come from getParent(), so play() needs this node to be attached to a
			// parent first.
			cloud.moveTo(x + getParent().centerX(), getParent().centerY()
					+ height);
			// Clouds hidden by an earlier disappear() are shown again here.
			cloud.setVisible(true);

		}
	}

	public void disappear() {
		// Handles the first half of the list, delaying cloud i by i*150. With two clouds, only
		// index 0 runs here, with no delay.
		for (int i = 0; i < cloudList.size() / 2; i++) {
			final Sprite2D cloud = cloudList.get(i);
			cloud.excute(new BaseNode2D.TimeRunner(i * 150, new Runnable() {

				@Override
				public void run() {
					// Direction is chosen when the runner fires, from the cloud's position at that
					// moment.
					if (cloud.centerY() > POS_Y) {
						Animation.getInstance().executeMoveByDuration(cloud,
								new int[] { duration },
								new float[] { cloud.centerX(),
										cloud.centerY(), cloud.centerX(),
										cloud.centerY() + 240 });
					} else {
						Animation.getInstance().executeMoveByDuration(cloud,
								new int[] { duration },
								new float[] { cloud.centerX(),
										cloud.centerY(), cloud.centerX(),
										cloud.centerY() - 240 });

					}
					// Hides the cloud once its exit move finishes, so a later play() starts from
					// hidden sprites.
					cloud.whenAnimationEnd(new AnimationEndListener() {

						@Override
						public void onAnimationEnd() {
							cloud.setVisible(false);

						}
					});

				}
			}));

		}

		// Handles the second half, starting at size/2 and delaying by (i - size/2)*100. With two
		// clouds, index 1 also starts with no delay.
		for (int i = cloudList.size() / 2; i < cloudList.size(); i++) {
			final Sprite2D cloud = cloudList.get(i);
			cloud.excute(new BaseNode2D.TimeRunner((i - cloudList.size() / 2) * 100,
					new Runnable() {

						@Override
						public void run() {
							if (cloud.centerY() > POS_Y) {
								Animation.getInstance().executeMoveByDuration(
										cloud, new int[] { duration },
										new float[] { cloud.centerX(),
												cloud.centerY(),
												cloud.centerX(),
												cloud.centerY() + 240 });
							} else {
								Animation.getInstance().executeMoveByDuration(
										cloud, new int[] { duration },
										new float[] { cloud.centerX(),
												cloud.centerY(),
												cloud.centerX(),
												cloud.centerY() - 240 });

							}
							cloud.whenAnimationEnd(new AnimationEndListener() {

								@Override
								public void onAnimationEnd() {

									cloud.setVisible(false);

								}
							});

						}
					}));

		}
		// The flag is cleared as soon as the moves are scheduled, before any of them has finished.
		isShow = false;

	}

	/**
	 * True between play() and the next disappear() call.
	 */
	public boolean isShown() {
		return isShow;
	}
}
