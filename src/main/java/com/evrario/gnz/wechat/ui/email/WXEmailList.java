/*
 * Owns a touchable 600×275 list of mail rows and wires each row's click to a
 * WXOpenMailControl.openMail request. When that request finishes, the callback plays reward
 * animations from the totals held in WXOpenMailControl's static fields and then zeroes them. It
 * decrements the per-category counters in WXGameData, pushes them to UserController, and drops the
 * mail from the cached lists in WXEmailsControl. Finally it removes the row and lays out the
 * remaining rows again. Activity rows skip the request and open a notice instead.
 */
package com.evrario.gnz.wechat.ui.email;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.network.WXOpenMailControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.coinanimation.WXAllAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXNewAllAnimation;
import com.evrario.gnz.wechat.ui.menu.WXMenuScene;

import java.util.ArrayList;

public class WXEmailList {
	private WXList _list;

	private IEmailListListener _listener;

	public WXEmailList() {
		_list = createEmailListView();
	}

	public WXList getNode() {
		return _list;
	}

	public void setup() {
		getNode().move(0, -10);
	}

	public void hide() {
		getNode().setVisible(false);
	}

	public void show() {
		getNode().setVisible(true);
		// Turns on both visibility and masking; hide clears only visibility, so the mask stays set
		// afterwards.
		getNode().setMask(true);
	}

	public void removeAllEmails() {
		_list.removeAll();
	}

	public void addEmail(final WXEmailItem item, final WXEmailView.EmailType emailType) {
		final WXEmailItemView emailView = new WXEmailItemView(item, emailType);
		_list.addChild(emailView);
		// The offset uses the size after adding, so the first row lands at y 100 and the second at
		// 25, each row 75 lower than the last; x is shifted by -20.
		emailView.move(-20, _list.size() * -75 + 175);
		emailView
				.setEmailClickEvent(new WXEmailItemView.IClickEmailListener() {
					@Override
					public void onClickEmail(String content) {
						// Activity mail never calls openMail, so none of the counter or animation
						// handling below runs for it.
						if (emailType == WXEmailView.EmailType.activity) {
							WXMenuScene.showNotice(item.id);
						} else {
							// The first argument is the literal 1 for every type; item.id selects
							// the mail.
							WXOpenMailControl.openMail(1, item.id,
									new WXOpenMailControl.IOpenMailCalllback() {
										@Override
										public void openMailEnd() {
											if (emailType == WXEmailView.EmailType.friend) {
												// showItemsAnimation plays its own combined
												// animation when the mail awarded items and then
												// returns false, so the coin-only and gem-only
												// animations below run only for mails without item
												// awards.
												if (showItemsAnimation()) {
													if (WXOpenMailControl.gold != 0
															&& WXOpenMailControl.diamond != 0) {
														WXAllAnimation allAnimation = new WXAllAnimation();
														allAnimation
																.show(new Point2f(
																		427, 240),
																		new Point2f(
																				427,
																				290),
																		WXOpenMailControl.gold,
																		WXOpenMailControl.diamond);
													} else if (WXOpenMailControl.gold != 0) {
														WXCoinsAnimation coin = new WXCoinsAnimation();
														coin.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.gold);
													} else if (WXOpenMailControl.diamond != 0) {
														WXGemAnimation gem = new WXGemAnimation();
														gem.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.diamond);
													}
												}
												// These static totals are cleared once used, so
												// later reads see zero until they are set again.
												WXOpenMailControl.gold = 0;
												WXOpenMailControl.diamond = 0;
												// Index 0 holds the overall count and index 1 the
												// friend count; both drop by one and are passed to
												// UserController.
												WXGameData.emailsCount[1]--;
												WXGameData.emailsCount[0]--;
												UserController.setAllEmailsCount(WXGameData.emailsCount[0]);
												UserController
														.setFriendEmailsCount(WXGameData.emailsCount[1]);
												// Removes each cached friend mail whose id matches
												// the opened one.
												for (int i = 0; i < WXEmailsControl.friendsEmails.size(); i++) {
													if (WXEmailsControl.friendsEmails.get(i).id == item.id) {
														WXEmailsControl.friendsEmails.remove(i);
													}
												}
											} else if (emailType == WXEmailView.EmailType.system) {
												if (showItemsAnimation()) {
													if (WXOpenMailControl.gold != 0
															&& WXOpenMailControl.diamond != 0) {
														WXAllAnimation allAnimation = new WXAllAnimation();
														allAnimation
																.show(new Point2f(
																		427, 240),
																		new Point2f(
																				427,
																				290),
																		WXOpenMailControl.gold,
																		WXOpenMailControl.diamond);
													} else if (WXOpenMailControl.gold != 0) {
														WXCoinsAnimation coin = new WXCoinsAnimation();
														coin.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.gold);
													} else if (WXOpenMailControl.diamond != 0) {
														WXGemAnimation gem = new WXGemAnimation();
														gem.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.diamond);
													}
												}
												WXOpenMailControl.gold = 0;
												WXOpenMailControl.diamond = 0;
												// Index 2 holds the system count; it and the overall
												// count drop by one.
												WXGameData.emailsCount[2]--;
												WXGameData.emailsCount[0]--;
												UserController
														.setSystemEmailsCount(WXGameData.emailsCount[2]);
												UserController.setAllEmailsCount(WXGameData.emailsCount[0]);
												for (int i = 0; i < WXEmailsControl.systemEmails.size(); i++) {
													if (WXEmailsControl.systemEmails.get(i).id == item.id) {
														WXEmailsControl.systemEmails.remove(i);
													}
												}
											} else {
												// Reached by any type other than friend and system.
												// It decrements index 3, sets the activity count to
												// 0, and publishes the overall count again without
												// decrementing it.
												if (showItemsAnimation()) {
													if (WXOpenMailControl.gold != 0
															&& WXOpenMailControl.diamond != 0) {
														WXAllAnimation allAnimation = new WXAllAnimation();
														allAnimation
																.show(new Point2f(
																		427, 240),
																		new Point2f(
																				427,
																				290),
																		WXOpenMailControl.gold,
																		WXOpenMailControl.diamond);
													} else if (WXOpenMailControl.gold != 0) {
														WXCoinsAnimation coin = new WXCoinsAnimation();
														coin.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.gold);
													} else if (WXOpenMailControl.diamond != 0) {
														WXGemAnimation gem = new WXGemAnimation();
														gem.show(new Point2f(
																427, 240),
																new Point2f(
																		427,
																		290),
																WXOpenMailControl.diamond);
													}
												}
												WXOpenMailControl.gold = 0;
												WXOpenMailControl.diamond = 0;
												WXGameData.emailsCount[3]--;
												UserController
														.setActivityEmailsCount(0);
												UserController
														.setAllEmailsCount(WXGameData.emailsCount[0]);
											}
											// The row is removed before the layout loop, so the
											// loop sees only the remaining rows. Each row is
											// centred on the list and then offset, which puts row
											// i at y 100 - 70·i, for example 100, 30, -40.
											emailView.removeSelf();
											for (int i = 0; i < _list.size(); i++) {
												_list.childByIndex(i)
														.moveCenterTo(
																_list
																		.centerX(),
																_list
																		.centerY());
												_list.childByIndex(i).move(-20,
														i * -70 + 100);
											}
											_list.moveAllChildren(0, 1);
											// Restores visibility and the mask after the rows have
											// changed.
											show();

										}
									});

						}
					}

				});
	}

	// Plays the item award animation; returns true when there were no item awards
	private boolean showItemsAnimation() {
		// Each awardItemList entry is read as [itemId, count], and the icon comes from that item's
		// setting. When any items exist, gold above zero picks the coin variant (mode 2);
		// otherwise the gem variant (mode 1) runs with the diamond total, even when that total is
		// zero or less. The flag becomes false only after one of these animations plays.
		boolean isHaveWeaps = true;
		ArrayList<Sprite2D> weapsImage = new ArrayList<Sprite2D>();
		ArrayList<Integer> weapsCount = new ArrayList<Integer>();
		for (int i = 0; i < WXOpenMailControl.awardItemList.size(); i++) {
			Integer[] result = WXOpenMailControl.awardItemList.get(i);
			int id = result[0];
			int count = result[1];
			WXItemSetting setting = WXGameData.getItemSetting(id);
			Sprite2D image = new Sprite2D(WXResourcesManager.get(setting
					.getIconName()));
			weapsCount.add(count);
			weapsImage.add(image);
		}
		if (weapsImage.size() > 0 && weapsImage.size() > 0) {
			if (WXOpenMailControl.gold > 0) {
				WXNewAllAnimation weaps = new WXNewAllAnimation(2);
				weaps.showWeapsAndCoin(new Point2f(427, 240), new Point2f(427,
						290), weapsImage, weapsCount, WXOpenMailControl.gold);
			} else if (WXOpenMailControl.diamond > 0) {
				WXNewAllAnimation weaps = new WXNewAllAnimation(1);
				weaps.showWeapsAndGemAnimation(new Point2f(427, 240),
						new Point2f(427, 290), weapsImage, weapsCount,
						WXOpenMailControl.diamond);
			} else {
				WXNewAllAnimation weaps = new WXNewAllAnimation(1);
				weaps.showWeapsAndGemAnimation(new Point2f(427, 240),
						new Point2f(427, 290), weapsImage, weapsCount,
						WXOpenMailControl.diamond);
			}
			isHaveWeaps = false;
		}
		return isHaveWeaps;
	}

	public void setListener(IEmailListListener listener) {
		_listener = listener;
	}

	/**
	 * The list is created touchable at 600×275 before any rows are added.
	 */
	private WXList createEmailListView() {
		WXList list = new WXList();
		list.setSize(600, 275);
		list.setTouchable(true);
		return list;
	}

	public interface IEmailListListener {
		public void onEmailOpen(WXEmailItem item);
	}
}
