/*
 * Builds the top-centre battle HUD panel on a background sprite and picks its content by battle
 * mode. Endless mode gets a remaining-time counter with a highlight ring. Minor_Box gets a
 * countdown number plus wave banners. Every other mode gets a level progress bar with a label and
 * wave banners. After construction the owner calls registerObserver, and the inner observer
 * classes then take NotificationCenter events to update counters, play the add-time effect or
 * flash wave banners; unregisterObserver must run under the same battle mode, because both methods
 * choose their topics by reading it again.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.battle.WaveSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsManager;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class WXBattleTopMiddle extends BaseNode2D {
	private Sprite2D _bg;
	private Sprite2D _progress;
	private AnimitedSprite2D _progressLight;
	private AnimitedSprite2D _timeCircle;
	private List<Sprite2D> _circleList = new ArrayList<Sprite2D>();
	private int _showCircleDuration = 0;
	private TextSprite _timeCountDown;
	private TextSprite _addTimeAnimation;
	private Sprite2D _addTimePoint;
	private Sprite2D _addTimeTitle;
	private Sprite2D _keyWave;
	private Sprite2D _waveTitle;
	private TextSprite _waveText;
	private TextSprite _minorTime;
	
	private UpdateTimeObserver _timeObserver = new UpdateTimeObserver();
	private ShowAddTimeObserver _showAddTimeObserver = new ShowAddTimeObserver();
	private ShowWaveObserver _showWaveObserver = new ShowWaveObserver();
	private UpdateMinorTimeShowObserver _UpdateMinorTimeShowObserver = new UpdateMinorTimeShowObserver();
	
	private long _lastTime = 0;
	
	/**
	 * createBg must run first, since each mode's layout attaches its counters and bars to _bg.
	 */
	public WXBattleTopMiddle() {
		createBg();
		createOther();
	}

	private void createBg() {
		_bg = new Sprite2D(WXResourcesManager.get("wx_battle_progress_bottom"));
		addChild(_bg);
	}
	
	private void createOther() {
		if(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Endless) {
			endlessUI();
		} else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box){
			minor_boxUI();
		} else {
			normalUI();
		}
	}
	/**
	 * Needs _timeCountDown to exist already, because the ring is a child of that text sprite and
	 * moves with it. Its update handler counts engine updates in _showCircleDuration up to 100 and
	 * then hides the ring. Once showCircle resets the counter, the ring stays visible for about
	 * 100 updates.
	 */
	private void createCircle() {
		_timeCircle = Utils.createSimpleAnimited(0, 19, "wx_battle_add_gold");
		_timeCountDown.addChild(_timeCircle);
		_timeCircle.move(30, -20);
		_timeCircle.setScaleSelf(2);
		_timeCircle.setVisible(false);
		_timeCircle.registeUpdate(new IUpdateHandler(){

			@Override
			public void onUpdate() {
				if(_showCircleDuration < 100) {
					_showCircleDuration ++;
				} else {
					_timeCircle.setVisible(false);
				}
			}
		});
	}
	
	private void showCircle() {
		_timeCircle.setVisible(true);
		_showCircleDuration = 0;
	}
	
	private void endlessUI() {
		_timeCountDown = Utils.createWXTimeNumSprite();
		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_remain_time"));
		addChild(title);
		title.move(-30, 15f);
		_bg.addChild(_timeCountDown);
		_timeCountDown.move(15, 15f);
		// Shows a bare "0" until the first rest-time event replaces it with whole seconds and an
		// "s" suffix.
		_timeCountDown.setText("0");
		initAddTime();
		title.setScaleSelf(0.7f);
		_timeCountDown.setScaleSelf(0.7f);
		
		createCircle();
	}
	
	private void initAddTime() {
	}
	
	/**
	 * Expects two Float arguments, the position where the effect starts. The amount shown is fixed
	 * at "30", which matches the 30000 ms that showAddTimeAnimation adds.
	 */
	public class ShowAddTimeObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			float x = (Float)objs[0];
			float y = (Float)objs[1];
			showAddTimeAnimation(x, y, "30");
		}
		
	}
	
	/**
	 * The point sprite rises 40 units from a spot 80 to the right of x, while the title rises from
	 * x and fades to half alpha. When the title finishes, the point flies to (507, 440), the title
	 * hides and the counter's ring is shown. When the point's animation ends, 30000 ms goes to
	 * WXBattleController.addTime and the point is hidden.
	 */
	private void showAddTimeAnimation(float x, float y, String time) {
		_addTimePoint.setVisible(true);
		_addTimeTitle.setVisible(true);
		_addTimeAnimation.setText("+" + time);
		
		Animation.getInstance().executeMove(_addTimePoint, new int[] {20}, new float[]{x + 80, y, x + 80, y + 40});
		Animation.getInstance().executeMove(_addTimeTitle, new int[] {19}, new float[]{x, y, x, y + 40});
		
		Animation.getInstance().executeColor(_addTimeTitle, new int[]{19}, new float[][]{{1, 1, 1, 1}, {1, 1, 1, 0.5f}});
		_addTimeTitle.whenAnimationEnd(new AnimationEndListener(){

			@Override
			public void onAnimationEnd() {
				Animation.getInstance().executeMove(_addTimePoint, new int[]{10}, new float[]{_addTimePoint.centerX(), _addTimePoint.centerY(), 507, 440});
				_addTimeTitle.setVisible(false);
				showCircle();
			}	
		});
		
		_addTimePoint.whenAnimationEnd(new AnimationEndListener(){

			@Override
			public void onAnimationEnd() {
				WXBattleController.addTime(30000);				
				_addTimePoint.setVisible(false);
			}	
		});
	}
	
	private void normalUI() {
		_progress = new Sprite2D(WXResourcesManager.get("wx_battle_progress"));
		_progressLight = Utils.createSimpleAnimited(0, 3, "wx_battle_progress_light");
		// Additive blending (GL_ONE, GL_ONE) makes the light strip brighten whatever lies beneath
		// it instead of covering it.
		_progressLight.setBlendFun(GL10.GL_ONE, GL10.GL_ONE);
		_progress.addChild(_progressLight);
		_bg.addChild(_progress);
		
		NativeTextSprite level = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		_bg.addChild(level);
		// These modes show an empty label. Minor_Box never reaches this branch through
		// createOther, since that mode takes minor_boxUI.
		if(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Tutorial||WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Snowball||WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box) {
			level.setText("");
		} else if (WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Tower) {
			int stage = WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
			// A ladderNextLevel of -1 is shown as stage 20.
			if(stage == -1) {
				stage = 20;
			}
			level.setText("挑战塔第" +stage + "关");
		} else {
			level.setText(getCountryString());
		}
		level.setScaleSelf(0.6f);
		
		level.setAlign(NativeTextSprite.Align.Middle);
		level.move(0, -20);
		_progress.move(0, 13.5f);
		
		createWave();
	}
	
	/**
	 * This mode builds no progress bar, so showProgress and addFlag have no bar to work on here.
	 */
	private void minor_boxUI() {
		_minorTime=Utils.createWXNewBlueNumSprite();
		_bg.addChild(_minorTime);
			_minorTime.move(0, 10f);
		_minorTime.setText("0");
		_minorTime.setAlign(2);
		
		createWave();
	}
	
	// Stage level maps to a chapter of 6 levels, 7 chapters per country
	private String getCountryString() {
		// Example: level 50 gives 50 % 42 = 8, then 8 / 6 + 1 = 2, and 50 % 6 + 1 = 3, so the text
		// is the country followed by "2 - 3".
		return WXBattleController.getStageCountry() + " " + (WXBattleController.getStageLevel() % 42 / 6 + 1) + " - "+  (WXBattleController.getStageLevel()%6 + 1);
	}
	/**
	 * Needs the normal-mode bar. A percent of exactly 1 adds no flag. Otherwise the flag is offset
	 * from the bar's centre by (percent - 0.5) of its width, so 0.25 lands a quarter-width left of
	 * centre. Each call adds a new flag, and none are removed here.
	 */
	public void addFlag(float percent) {
		if(percent != 1) {
			Sprite2D flag = new Sprite2D(WXResourcesManager.get("wx_battlo_progress_floag"));
			_progress.addChild(flag);
			flag.move(_progress.width() * (percent - 0.5f), 0);
		}
	}
	
	/**
	 * Needs the normal-mode bar. Shows the horizontal fraction 1 - percent of the bar and moves
	 * the light to the centre plus (0.5 - percent) widths. For percent 0.3, the bar shows 70% and
	 * the light sits 0.2 widths right of centre, at the visible part's edge.
	 */
	public void showProgress(float percent) {
		_progress.setPart(0, 0, 1 - percent, 1);
		_progressLight.moveTo(_progress.centerX() + (1 - percent- 0.5f) * _progress.width(), _progress.centerY());
	}
	
	/**
	 * Both banners start hidden 200 below this node and appear only through ShowWaveObserver. The
	 * wave number is a child of the title, so it scales and fades with it.
	 */
	private void createWave() {
		_keyWave = new Sprite2D(WXResourcesManager.get("wave_key_sequence"));
		_waveTitle = new Sprite2D(WXResourcesManager.get("wave_wave"));
		_waveText = Utils.createWxWaveSprite();
		_waveTitle.addChild(_waveText);
		
		
		addChild(_keyWave);
		addChild(_waveTitle);
		
		_keyWave.move(0, -200);
		_waveTitle.move(0, -200);
		
		_keyWave.setVisible(false);
		_waveTitle.setVisible(false);
	}
	
	/**
	 * Expects a WaveSetting and an Integer wave index, in that order.
	 */
	public class ShowWaveObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			WaveSetting setting = (WaveSetting)objs[0];
			int waveIndex = (Integer)objs[1];
			// A key wave plays the warning sound and blinks the key banner. Nine segments of 10
			// move across ten colour keyframes that alternate between full and half alpha, and
			// then the banner hides.
			if(setting.isKeyWave()) {
				Audios.soundWarning.play();
				_keyWave.setVisible(true);
				Animation.getInstance().executeColor(_keyWave, new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10}, new float[][]{{1, 1, 1, 1}, {1, 1, 1, 0.5f},
						{1, 1, 1, 1}, {1, 1, 1, 0.5f},{1, 1, 1, 1}, {1, 1, 1, 0.5f},
						{1, 1, 1, 1}, {1, 1, 1, 0.5f},{1, 1, 1, 1}, {1, 1, 1, 0.5f}});
				_keyWave.whenAnimationEnd(new AnimationEndListener(){

					@Override
					public void onAnimationEnd() {
						_keyWave.setVisible(false);
					}
					
				});
				
			} else {
				// An ordinary wave shows its index and grows the title from 0.5 to full scale over
				// 3. It then holds the title opaque for 20 and fades it to 0.4 alpha over 20
				// before hiding it.
				_waveTitle.setVisible(true);
				_waveText.setText(waveIndex + "");
				Animation.getInstance().executeScale(_waveTitle, new int[]{3}, new float[]{0.5f, 1f});
				Animation.getInstance().executeColor(_waveTitle, new int[]{20, 20}, new float[][]{{1, 1, 1, 1}, {1, 1, 1, 1}, {1, 1, 1, 0.4f}});
				
				_waveTitle.whenAnimationEnd(new AnimationEndListener(){

					@Override
					public void onAnimationEnd() {
						_waveTitle.setVisible(false);
					}
					
				});
			}
		}
		
	}
	
	/**
	 * Takes the remaining time in milliseconds as an Integer and shows whole seconds. From 15
	 * seconds down the number turns red (15999 ms divides to 15), and nothing in this class turns
	 * it back.
	 */
	public class UpdateMinorTimeShowObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			int time=(Integer)objs[0];
			if (time/1000<=15) {
				_minorTime.setRGBA(1.0f, 0.0f, 0.0f, 1.0f);
			} 
			_minorTime.setText(time/1000 + "");
		}
	}
	
	/**
	 * Takes the remaining time in milliseconds as a Long and shows whole seconds with an "s"; for
	 * example, 45999 becomes "45s".
	 */
	public class UpdateTimeObserver implements NotificationCenter.IObserver {

		@Override
		public void onTrigger(Object... objs) {
			long time = (Long)objs[0];
			
			_timeCountDown.setText((time / 1000) + "s");
		}
		
	}
	
	
	/**
	 * Endless mode has no wave banners, so it skips battleNextWave. Only Minor_Box builds
	 * _minorTime, so only that mode listens to battleShowMinorTime.
	 */
	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("battleEndlessUpdateRestTime", _timeObserver);
		NotificationCenter.getInstance().addObserver("battleAddEndlessTimeShow", _showAddTimeObserver);
		
		if(WXBattleController.getBattleMode() != WXBattleController.BattleMode.Endless) {
			NotificationCenter.getInstance().addObserver("battleNextWave", _showWaveObserver);
		}
		if(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box) {
			NotificationCenter.getInstance().addObserver("battleShowMinorTime", _UpdateMinorTimeShowObserver);
		}
	}
	
	/**
	 * Uses the same conditions as registerObserver. If the battle mode differs from the one at
	 * registration, an observer could stay attached or be removed without having been added.
	 */
	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("battleEndlessUpdateRestTime", _timeObserver);
		NotificationCenter.getInstance().removeObserver("battleAddEndlessTimeShow", _showAddTimeObserver);
		
		if(WXBattleController.getBattleMode() != WXBattleController.BattleMode.Endless) {
			NotificationCenter.getInstance().removeObserver("battleNextWave", _showWaveObserver);
		}
		if(WXBattleController.getBattleMode() == WXBattleController.BattleMode.Minor_Box) {
			NotificationCenter.getInstance().removeObserver("battleShowMinorTime", _UpdateMinorTimeShowObserver);
		}
	}
}
