/*
 * Builds a column of menu buttons for the free box, quest, email, activity and onClickCountparts
 * actions, which slides in from off-screen left. Each button plays the same sound and forwards its
 * tap to one ButtonsListener set through setTouchListener. Red-point sprites hang on four of the
 * buttons. Their visibility is set once while the buttons are built, and later changed by observer
 * objects that registerObserver hooks into NotificationCenter and unregisterObserver removes with
 * the same event keys. The free box point is also repolled on a repeating two-second timer. show,
 * hide and showNoAni slide or snap the whole column horizontally.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.network.WXFriendControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.evrario.gnz.wechat.ui.box.WXRandomBox;
import com.evrario.gnz.wechat.ui.box.WXRandomBoxController;

public class WXMenuFuntionButtons extends BaseNode2D
{
	/**
	 * Receives the column's taps. Each button calls exactly one of these methods, and a tap is
	 * dropped while no listener is set.
	 */
	public interface ButtonsListener
	{
		void onClickAwardBox();

		void onClickQuest();

		void onClickEmail();

		void onClickFriend();

		void onClickHandbook();

		void onClickActivity();

		void onClickCountparts();
	}

	/**
	 * Red-point badges are added as children of their button, mostly at (18, 20) from it, so they
	 * move and scale with the button.
	 */
	private Sprite2D _randomBoxRedPoint;
	private Sprite2D _emailCountBottom;
	private Sprite2D _questRedPoint;
	private Sprite2D _activityRedPoint;
	private Sprite2D _redIcon;
	private Sprite2D _boxButton;
	private Sprite2D _boxButton1;
	private Sprite2D _box;
	private TextSprite num;
	/**
	 * Stays null until setTouchListener is called, and every click handler checks for null before
	 * forwarding.
	 */
	private ButtonsListener _touchListener;
	private int _frameCount = 0;
	private int _cycleFrame = 20;
	private int _shakeTimes = 0;
	/**
	 * Resting position of the column. show and hide slide between x = -153 and this x at the same
	 * y = 260.
	 */
	private final float POS_X = 47;
	private final float POS_Y = 260;

	/**
	 * The buttons built here get vertical offsets of 120 (box), 55 (quest), -5 (email), -125
	 * (activity) and -65 (onClickCountparts), each scaled to 0.8.
	 */
	public WXMenuFuntionButtons()
	{

		setSize(75, 400);
		createAwardBoxButton();
		createTaskButtos();

		createEmailButton();

		createHandbookButtos();
		createCountpartsButton();
	}

	// Re-checks the free box red point every two seconds
	private void checkAwardBoxState()
	{
		// Each run refreshes the point and then calls this method again to queue the next run, so
		// the check repeats without a loop.
		_boxButton.excute(new TimeRunner(2000, new Runnable()
		{
			@Override
			public void run()
			{
				checkAwardBoxRedPoint();
				checkAwardBoxState();
			}
		}));
	}

	private void createAwardBoxButton()
	{

		_boxButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_newawardbox_button_up"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickAwardBox();
						}
					}
				});
		addChild(_boxButton);
		_boxButton.scale(0.8f);
		_boxButton.move(0, 120);

		_randomBoxRedPoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
		_boxButton.addChild(_randomBoxRedPoint);
		_randomBoxRedPoint.move(18, 20);

		// Sets the point from the current free box count right away, because the first timed check
		// only runs two seconds later.
		checkAwardBoxRedPoint();
		checkAwardBoxState();

	}

	private void checkAwardBoxRedPoint()
	{
		// Any count above zero shows the point; zero or below hides it.
		if (WXRandomBox.getFreeBoxCount() > 0)
		{
			_randomBoxRedPoint.setVisible(true);
		}
		else
		{
			_randomBoxRedPoint.setVisible(false);
		}
	}

	private void createTaskButtos()
	{
		Sprite2D btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newquest_button_down"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickQuest();
						}
					}
				});
		addChild(btn);
		btn.scale(0.8f);
		btn.move(0, 55);

		_questRedPoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
		btn.addChild(_questRedPoint);
		_questRedPoint.move(18, 20);
		// Starts hidden and is only changed by an updateRedPoint notification. Nothing here reads
		// quest state directly.
		_questRedPoint.setVisible(false);

	}

	private void createEmailButton()
	{
		Sprite2D btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newemail_button_down"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickEmail();
						}
					}
				});
		addChild(btn);
		btn.move(0, -5);
		btn.scale(0.8f);

		_emailCountBottom = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
		btn.addChild(_emailCountBottom);
		_emailCountBottom.move(18, 20);

		// Reads the first entry of the shared email counts. At zero or below the badge starts
		// hidden; otherwise it keeps its state as created until UpdateEmailsCountObserver changes
		// it.
		if (WXGameData.emailsCount[0] <= 0)
		{
			_emailCountBottom.setVisible(false);
		}

	}

	private void createRankListButton()
	{
		Sprite2D btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newrank_button_down"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickFriend();
						}
					}
				});
		addChild(btn);
		btn.scale(0.8f);
		btn.move(0, -65);

		// The badge is created only when friend rewards are pending at build time, so _redIcon can
		// stay null. UpdateFriendRedPointObserver checks for that case. The badge sits at half the
		// button's scaled width and height from the button.
		if (WXFriendControl.friendRewardCount > 0)
		{
			_redIcon = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
			btn.addChild(_redIcon);
			_redIcon.move(btn.width() * btn.getScaleX() / 2, btn.height() * btn.getScaleY() / 2);
		}
	}

	private void createHandbookButtos()
	{
		Sprite2D btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newActivity_button_up"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickActivity();
						}
					}
				});
		addChild(btn);
		btn.scale(0.8f);
		btn.move(0, -125);

		// No state is read here. Only UpdateActiveRedPointObserver sets this point, from the first
		// two activity flags.
		_activityRedPoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
		btn.addChild(_activityRedPoint);
		_activityRedPoint.move(18, 20);

	}

	private void createCountpartsButton()
	{
		Sprite2D btn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcountparts_button_up"), 1.2f,
				new FClickListener()
				{
					@Override
					public void onClick(float x, float y)
					{
						Audios.new_soundLeftButtonOpen.play();
						if (_touchListener != null)
						{
							_touchListener.onClickCountparts();
						}
					}
				});
		addChild(btn);
		btn.scale(0.8f);
		btn.move(0, -65);

	}

	/**
	 * Stops any animation still running on the column first, then slides it from x = -153 to POS_X
	 * over the given duration. hide runs the same path in reverse without stopping a running
	 * animation.
	 */
	public void show(int duration)
	{
		stopAnimation();
		Animation.getInstance()
				.executeMoveByDuration(this, new int[]{duration}, new float[]{-153, POS_Y, POS_X, POS_Y});
	}

	/**
	 * Places the column at its resting position at once, with no slide.
	 */
	public void showNoAni()
	{
		moveTo(POS_X, POS_Y);
	}

	public void hide(int duration)
	{
		Animation.getInstance()
				.executeMoveByDuration(this, new int[]{duration}, new float[]{POS_X, POS_Y, -153, POS_Y});
	}

	public void setTouchListener(ButtonsListener listener)
	{
		_touchListener = listener;
	}

	/**
	 * Expects objs[0] to be an Integer count. A missing or non-Integer argument throws, and so
	 * does null, when it is unboxed for the comparison.
	 */
	public class UpdateEmailsCountObserver implements NotificationCenter.IObserver
	{

		@Override
		public void onTrigger(Object... objs)
		{
			Integer i = (Integer) objs[0];
			if (i > 0)
			{
				_emailCountBottom.setVisible(true);
			}
			else
			{
				_emailCountBottom.setVisible(false);
			}
		}
	}

	/**
	 * The observer instances are kept in fields so unregisterObserver removes the same objects
	 * that registerObserver added. Field initializers run before the constructor body, so all five
	 * exist by then.
	 */
	private UpdateEmailsCountObserver _updateEmailsCountObserver = new UpdateEmailsCountObserver();

	public class UpdateRandomBoxCountObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			// Ignores its arguments and rereads the free box count, matching
			// checkAwardBoxRedPoint.
			if (WXRandomBox.getFreeBoxCount() > 0)
			{
				_randomBoxRedPoint.setVisible(true);
			}
			else
			{
				_randomBoxRedPoint.setVisible(false);
			}

		}
	}

	public class UpdateActiveRedPointObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			if (WXActivityView.redpointState[0] || WXActivityView.redpointState[1])
			{
				_activityRedPoint.setVisible(true);
			}
			else
			{
				_activityRedPoint.setVisible(false);
			}
		}
	}

	public class UpdateQuestRedPointObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			// objs[0] must be a Boolean. It is unboxed straight into the badge's visibility.
			boolean flag = (Boolean) objs[0];
			_questRedPoint.setVisible(flag);
		}
	}

	public class UpdateFriendRedPointObserver implements NotificationCenter.IObserver
	{
		@Override
		public void onTrigger(Object... objs)
		{
			// _redIcon exists only if friend rewards were pending when the friend button was
			// built; without it there is nothing to update.
			if (_redIcon == null)
			{
				return;
			}
			if (WXFriendControl.friendRewardCount > 0)
			{
				_redIcon.setVisible(true);
			}
			else
			{
				_redIcon.setVisible(false);
			}
		}
	}

	private UpdateRandomBoxCountObserver _updateRandomBoxCountObserver = new UpdateRandomBoxCountObserver();
	private UpdateActiveRedPointObserver _updateActiveRedPointObserver = new UpdateActiveRedPointObserver();
	private UpdateQuestRedPointObserver _updateQuestRedPointObserver = new UpdateQuestRedPointObserver();
	private UpdateFriendRedPointObserver _updateFriendRedPointObserver = new UpdateFriendRedPointObserver();

	/**
	 * Pairs each observer with its event key. unregisterObserver must use the same keys and
	 * instances, or the observers stay registered and keep changing these sprites.
	 */
	public void registerObserver()
	{
		NotificationCenter.getInstance().addObserver("UserSetAllEmailsCount",
				_updateEmailsCountObserver);
		NotificationCenter.getInstance().addObserver(WXRandomBoxController.EventRandomBoxStatusRefresh,
				_updateRandomBoxCountObserver);
		NotificationCenter.getInstance().addObserver(WXActiviteController.rushMenuActiveRedPoint,
				_updateActiveRedPointObserver);
		NotificationCenter.getInstance().addObserver("updateRedPoint", _updateQuestRedPointObserver);
		NotificationCenter.getInstance().addObserver(WXFriendControl.updateFriendRedPoint,
				_updateFriendRedPointObserver);
	}

	public void unregisterObserver()
	{
		NotificationCenter.getInstance().removeObserver("UserSetAllEmailsCount",
				_updateEmailsCountObserver);
		NotificationCenter.getInstance().removeObserver(WXRandomBoxController.EventRandomBoxStatusRefresh,
				_updateRandomBoxCountObserver);
		NotificationCenter.getInstance().removeObserver(WXActiviteController.rushMenuActiveRedPoint,
				_updateActiveRedPointObserver);
		NotificationCenter.getInstance().removeObserver("updateRedPoint",
				_updateQuestRedPointObserver);
		NotificationCenter.getInstance().removeObserver(WXFriendControl.updateFriendRedPoint,
				_updateFriendRedPointObserver);
	}
}
