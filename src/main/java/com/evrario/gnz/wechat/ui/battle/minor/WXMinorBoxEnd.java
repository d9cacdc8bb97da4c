/*
 * Builds and plays the result panel shown at the end of a minor battle stage. The constructor lays
 * out a background, a text node under it, icons, number sprites and an empty award list. show()
 * runs the background animation first. When that ends, it fills the numbers from the battle data
 * and the bonus counters, fills the award list and starts the win title. The title runs a chain of
 * callbacks: a slide-in, a pulse of the whole panel, then a screen shake with a wing animation
 * replacing the title and a delayed light effect; when the wing sequence ends, the title fades
 * back in.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import android.opengl.GLES10;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.end.WXEndBg;
import com.evrario.gnz.wechat.ui.end.WXEndNormal;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.ArrayList;

public class WXMinorBoxEnd extends BaseNode2D
{
	private WXEndBg _bg;
	/**
	 * Alias of this, used inside the anonymous listeners in createWin where this would name the
	 * listener itself.
	 */
	private BaseNode2D node = this;
	private BaseNode2D _textNode;
	private Sprite2D _gold,_timeIcon;
	private TextSprite _winCoins, _finishGold, _clubExp,_winCoinsGold1,_winCoinsGold2,_winCoinsGold3,_coinsUsed;
	private WXList _itemlist;
	private WXEndNormal.IEndOfAnimationListener _listener;
	
	public WXMinorBoxEnd()
	{
		// init must run first because it creates _textNode, and each later create method adds its
		// children to that node.
		init();
		createIconAndText();
		createItemList();
		createItemListProp();
	}
	
	private void createItemListProp()
	{
		// Starts empty; cteateFinishAwardItems fills it with one grid per award id once the panel
		// is shown.
		_itemlist = new WXList();
		_itemlist.setSize(275,70);
		_itemlist.setOrientation(false);
		_itemlist.setVisible(true);
		_itemlist.setTouchable(true);
		_textNode.addChild(_itemlist);
		_itemlist.move(0,-150);
	}
	
	private void createItemList()
	{
		// Three bonus icons sit in a row at x -120, 0 and 120; each number sprite below sits 35 to
		// the right of its icon (-85, 35, 155) and is filled from a MinorBonusControl counter in
		// goldAnimation.
		Sprite2D goldSmall = new Sprite2D(WXResourcesManager.get("wx_minorendgold"));
		_textNode.addChild(goldSmall);
		goldSmall.move(-120,-40);
		
		Sprite2D goldBig = new Sprite2D(WXResourcesManager.get("wx_minorendbgold"));
		_textNode.addChild(goldBig);
		goldBig.move(0,-40);
		
		Sprite2D goldTime = new Sprite2D(WXResourcesManager.get("wx_minorendtime"));
		_textNode.addChild(goldTime);
		goldTime.move(120,-40);
		
		_winCoinsGold1 =  Utils.cteateBattelEndNumSprite();
		_textNode.addChild(_winCoinsGold1);
		_winCoinsGold1.move(-85,-40);
		
		_winCoinsGold2 =  Utils.cteateBattelEndNumSprite();
		_textNode.addChild(_winCoinsGold2);
		_winCoinsGold2.move(35,-40);
		
		_winCoinsGold3 =  Utils.cteateBattelEndNumSprite();
		_textNode.addChild(_winCoinsGold3);
		_winCoinsGold3.move(155,-40);
	}
	
	private void createIconAndText()
	{
		Sprite2D fightInfo = new Sprite2D(WXResourcesManager.get("wx_battelend_fightinfo"));
		_textNode.addChild(fightInfo);
		fightInfo.move(-190,10);
		
		Sprite2D costGold = new Sprite2D(WXResourcesManager.get("wx_battelend_costicon"));
		_textNode.addChild(costGold);
		costGold.move(-115,-140);
		
		// The number sprites are children of their icons, so moving an icon moves its number too,
		// which keeps a fixed offset of 20 to the right.
		_timeIcon = new Sprite2D(WXResourcesManager.get("wx_battelend_goldicon"));
		_textNode.addChild(_timeIcon);
		_coinsUsed = Utils.cteateBattelEndNumSprite();
		_timeIcon.addChild(_coinsUsed);
		_timeIcon.move(-70,-140);
		_coinsUsed.move(20,0);
		
		
		Sprite2D getGold = new Sprite2D(WXResourcesManager.get("wx_battelend_geticon"));
		_textNode.addChild(getGold);
		getGold.move(40,-140);

		_gold = new Sprite2D(WXResourcesManager.get("wx_battelend_goldicon"));
		_textNode.addChild(_gold);
		_winCoins = Utils.cteateBattelEndNumSprite();
		_gold.addChild(_winCoins);
		_gold.move(85,-140);
		_winCoins.move(20,0);
		

		
	}
	
	private void init()
	{
		// All panel content hangs under the background, so the background's show animation carries
		// it along.
		_bg = new WXEndBg();
		addChild(_bg);
		
		// Shifted up 30; goldAnimation makes it visible and scales it, which pops every icon and
		// number at once.
		_textNode = new GameNode2D();
		_bg.addChild(_textNode);
		_textNode.move(0,30);
	}
	
	public void show()
	{
		setVisible(true);
		_bg.setIsMinor(true);
		// Numbers, awards and title start only after the background animation ends.
		_bg.showBg(true, new AnimationEndListener(){

			@Override
			public void onAnimationEnd()
			{
				goldAnimation();
				createTitleAnimation();
				_bg.setbgTextgion();
			}});
	}
	
	private void goldAnimation()
	{
		Audios.soundEndItem.play();
		_textNode.setVisible(true);
		// Values are read at show time, so the battle data and the MinorBonusControl counters must
		// be final before show() is called.
		int coins = WXBattleController.getBattleData().getCollectedCoins();
		_coinsUsed.setText(""+WXBattleController.getBattleData().getConsumedCoins());
		_winCoins.setText(""+coins);
		_winCoinsGold1.setText(""+MinorBonusControl.goldCount);
		_winCoinsGold2.setText(""+MinorBonusControl.bigGlodCount);
		_winCoinsGold3.setText(""+MinorBonusControl.timeCount);
		// Scales the text node through 0.3, 1.2 and 1.0, so the content overshoots and then
		// settles; the int array pairs with the two transitions between those three values.
		Animation.getInstance().executeScale(_textNode,
				new int[]
				{ 4, 2 }, new float[]
				{ 0.3f, 1.2f, 1.0f });
		Audios.soundEndScore.play();
		// A short 1.0 to 0.9 to 1.0 pulse of the whole panel.
		Animation.getInstance().executeScale(node, new int[]
		{ 1, 1 }, new float[]
		{ 1.0f, 0.9f, 1.0f });
		cteateFinishAwardItems();
	}
	
	public void cteateFinishAwardItems()
	{
		// Clearing first keeps repeated calls from stacking grids; with an empty id list the list
		// simply stays empty.
		_itemlist.removeAll();
		ArrayList<Integer> list = WXBattleController.getBattleData().getawardItemIds();
		for (int i = 0; i < list.size(); i++)
		{
			int id = list.get(i);
			WXWeaponSmallGrid grid = new WXWeaponSmallGrid(id);
			_itemlist.addChild(grid);
			// Grids are 80 apart starting at -75, so the ids at index 0, 1 and 2 land at x -75, 5
			// and 85.
			grid.move(i * 80-75, 0);
		}
	}
	
	private void createTitleAnimation()
	{
		Audios.soundEndScore.play();
		createWin();
	}
	
	public void setEndLister(WXEndBg.IWXEndListener listener,WXEndNormal.IEndOfAnimationListener iEndOfAnimationListener)
	{
		// The end listener goes to the background, while the animation listener is only stored in
		// this object.
		_bg.setListener(listener);
		_listener = iEndOfAnimationListener;
	}
	
	private void createWin()
	{
		Debug.err("Win:");
		final Sprite2D win = new Sprite2D(WXResourcesManager.get("wx_battelend_win_title"));
		
		final FrameSequence2D wingAnimationSeq = new FrameSequence2D(
				Utils.getTextureRegionArrayByNames(0, 11, "wx_end_ani_1"),
				new Action(0, 3));

		// Plays frames 0 to 11 of wx_end_ani_1; it is built here but added to the panel only after
		// the title's pulse.
		final AnimitedSprite2D wing = new AnimitedSprite2D(new FrameSequence2D[]
		{ wingAnimationSeq });
	
		// Uses frames 0 to 14 and is scaled 3.2 to cover the title; it is added now but stays
		// hidden until 300 after the wing appears.
		final AnimitedSprite2D  lightWing = Utils.createSimpleAnimited(0, 14, "wx_end_ani_2");
		addChild(lightWing);
		lightWing.setVisible(false);
		lightWing.setFrameFrequent(2);
		lightWing.setScaleSelf(3.2f);
		
		// The title starts 265 above centre at 0.8 scale, then slides down 150 with an ease-back
		// over 0.2, ending at 115.
		addChild(win);
		win.move(0, 265);
		win.scaleSelf(0.8f);
		win.setBlendFun(GLES10.GL_ONE, GLES10.GL_DST_ALPHA);
		
		UIUtil.animationMoveEaseBackIn(win, 0.2f, 0, -150);
		
		// When the slide ends, the panel pulses. When the pulse ends, the screen shakes and the
		// wing replaces the title at its centre offset by (-3, -14). After 300, the light effect
		// appears 10 below the title centre.
		win.whenAnimationEnd(new AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{
				Animation.getInstance().executeScale(node, new int[]
				{ 1, 1 }, new float[]
				{ 1.0f, 0.9f, 1.0f });
				node.whenAnimationEnd(new AnimationEndListener()
				{
					@Override
					public void onAnimationEnd()
					{
						WXBattleController.shockScreen();
						node.addChild(wing);
						wing.setFrameFrequent(2);
						wing.setScaleSelf(1.6f);
						wing.moveTo(win.centerX() - 3, win.centerY() - 14);
						win.setVisible(false);
						node.excute(new TimeRunner(300, new Runnable()
						{
							@Override
							public void run()
							{
								lightWing.setVisible(true);
								lightWing.moveTo(win.centerX(), win.centerY()-10);
							}
						}));
					}
				});
			}
		});
		
		// When the wing sequence finishes, the title is shown again, fading from 0.3 to full alpha
		// while the wing fades out; clearing the listener makes this run once.
		wingAnimationSeq.setFrameSequenceEndLis(new FrameSequenceListener()
		{
			@Override
			public void notifySequenceEnd()
			{
				win.setVisible(true);
				Animation.getInstance().executeColor(win, new int[]
				{ 4 }, new float[][]
				{ new float[]
				{ 1f, 1f, 1f, 0.3f }, new float[]
				{ 1f, 1f, 1f, 1f }, });
				Animation.getInstance().executeColor(wing, new int[]
				{ 4 }, new float[][]
				{ new float[]
				{ 1f, 1f, 1f, 1f }, new float[]
				{ 1f, 1f, 1f, 0f }, });
				wingAnimationSeq.setFrameSequenceEndLis(null);
			}
		});
		
		// For its first 150 ms the title keeps the GL_ONE, GL_DST_ALPHA blend set above; after
		// that it switches to standard alpha blending.
		win.registeUpdate(new IUpdateHandler()
		{
			protected long _startTime = System.currentTimeMillis();

			public void onUpdate()
			{
				long currTime = System.currentTimeMillis();
				if (currTime > _startTime + 150)
				{
					win.setBlendFun(GLES10.GL_ONE, GLES10.GL_ONE_MINUS_SRC_ALPHA);
					// Pushing _startTime far past the current time keeps the condition false on
					// later frames, so the blend switch happens once.
					_startTime = 1410064408L + currTime;
				}
			}
		});
		
	}
}
