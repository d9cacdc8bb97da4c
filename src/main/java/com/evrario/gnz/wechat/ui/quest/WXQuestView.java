/*
 * Shows a popup panel with two lists, daily quests and achievements, switched by two tabs; both
 * lists are filled from WXGameData when the panel is built. The constructor creates the mask, the
 * parent node, the background, the close button and one list per category, fills the lists, then
 * adds the tabs. Once registerObserver has been called, the two inner observers react to progress
 * events from NotificationCenter. They either rebuild a whole list or replace one item, then call
 * showRedPoint to broadcast a red-point flag for each tab and one for the panel as a whole.
 * _selectedCategory is shared by showQuestList, show and the tab listeners; it records which tab
 * is raised and which list is showing.
 */
package com.evrario.gnz.wechat.ui.quest;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.ui.elements.BlackMask;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.QuestInfo;
import com.evrario.gnz.wechat.data.quest.WXAchieveSetting;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.quest.WXQuestSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.common.WXCommonTab;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class WXQuestView extends BaseNode2D {
	private GameNode2D _pNode;
	private BlackMask _bottomMask;
	private Sprite2D _closeBtn = null;
	/**
	 * Holds exactly one list per category, keyed by DAILYQUEST and ACHIEVE; the build, replace,
	 * hide and red-point methods all fetch from this map without a null check.
	 */
	private HashMap<QuestCategory, WXQuestList> _questListMap = new HashMap<QuestCategory, WXQuestList>();
	private HashMap<QuestCategory, WXCommonTab> _questTabMap = new HashMap<QuestCategory, WXCommonTab>();
	/**
	 * Stays NONE until the first showQuestList call; NONE has no tab or list, so that first switch
	 * has nothing to deselect.
	 */
	private QuestCategory _selectedCategory = QuestCategory.NONE;
	/**
	 * Reused on every rebuild as a scratch ordering of WXGameData.questList, with completed
	 * entries first.
	 */
	private Vector<QuestInfo> _questVector = new Vector<QuestInfo>();
	private Vector<QuestInfo> _achieveVector = new Vector<QuestInfo>();
	private QuestProgressUpdateObserver _questProgressUpdateObserver = new QuestProgressUpdateObserver();
	private AchieveProgressUpdateObserver _achieveProgressUpdateObserver = new AchieveProgressUpdateObserver();

	/**
	 * Both createQuestList calls must run before buildQuestList and buildAchieveList, because
	 * those methods call removeAll on the map entries.
	 */
	public WXQuestView() {
		createBottomMask();
		createParentNode();
		createBackground();
		createCloseButton();
		createQuestList(QuestCategory.DAILYQUEST);
		createQuestList(QuestCategory.ACHIEVE);

		buildQuestList();
		buildAchieveList();

		// 両ボタン
		createTabButton(QuestCategory.DAILYQUEST, "wx_inventory_tabhighl", "wx_inventory_tabnormal", -210, 168,
				"wx_quest_title_quest");
		// Both tabs start unselected and both lists start hidden; nothing is displayed until show
		// or showQuestList picks a category.
		createTabButton(QuestCategory.ACHIEVE, "wx_inventory_tabhighl", "wx_inventory_tabnormal", -50, 168,
				"wx_quest_title_achie");

	}

	private void createParentNode() {
		_pNode = new GameNode2D();
		// Pressing back closes the panel through hide and returns true.
		_pNode.registeKeybackListener(new FkeybackListener() {

			@Override
			public boolean onKeyBack() {
				hide();
				return true;
			}
		});

		addChild(_pNode);
	}

	private GameNode2D getNode() {
		return _pNode;
	}

	private void createBottomMask() {
		_bottomMask = new BlackMask();
		addChild(_bottomMask);
		_bottomMask.setVisible(false);
		_bottomMask.setIntercept(true);
	}

	private Sprite2D createBackground() {
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg1"));
		getNode().addChild(bg);
		bg.move(0, 30);

		Sprite2D smallBg = new Sprite2D(WXResourcesManager.get("wx_activty_showitem_bg1"));
		bg.addChild(smallBg);
		smallBg.move(0, -50);

		Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_quest_title"));
		getNode().addChild(title);
		title.move(0, 223);

		return bg;
	}

	private BaseNode2D createCloseButton() {
		// The close sound plays only if it has been loaded; the panel is closed either way.
		_closeBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 0.9f, new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (Audios.new_soundLeftButtonClose != null) {
					Audios.new_soundLeftButtonClose.play();
				}

				hide();
			}
		});
		getNode().addChild(_closeBtn);
		_closeBtn.move(310, 226);

		return _closeBtn;
	}

	private BaseNode2D createTabButton(final QuestCategory category, String selectedImage, String unselectedImage,
			float moveX, float moveY, String titleImage) {

		final WXCommonTab tab = new WXCommonTab(selectedImage, unselectedImage, category);
		getNode().addChild(tab);
		tab.move(moveX, moveY);

		// Starts at the lowered position; showQuestList raises a tab by 10 on selection and lowers
		// it again by the same amount when it is deselected.
		tab.unselect();
		tab.registeClickListener(new FClickListener() {
			@Override
			public void onClick(float x, float y) {
				Audios.new_soundNormalChange.play();
				showQuestList(category);
			}
		});
		_questTabMap.put(category, tab);

		// Tab title
		Sprite2D title = new Sprite2D(WXResourcesManager.get(titleImage));
		// showQuestList shifts the children at index 0 and 1 of each tab, so the order in which
		// children are added to a tab matters.
		tab.addChild(title, 100);
		title.scaleSelf(0.8f);

		return tab;
	}

	/**
	 * When switching tabs, each tab shift is paired with an opposite shift of the tab's first two
	 * children. The shifts must stay equal and opposite so that repeated select/deselect cycles
	 * return to the start position. Picking the tab that is already selected only shows its list
	 * again, with no movement.
	 */
	public void showQuestList(QuestCategory category) {
		// Hideするディテールリスト
		WXQuestList currentList = _questListMap.get(_selectedCategory);

		if (_selectedCategory == category) {
			// 現在選択されたタブと、切り替えるタブが同じである場合
			if (currentList != null) {
				currentList.show();
			}
		} else {
			WXCommonTab currentTab = _questTabMap.get(_selectedCategory);
			if (currentTab != null) {
				currentTab.unselect();
				currentTab.move(0, 10);
				currentTab.childByIndex(0).move(0, -10);
				currentTab.childByIndex(1).move(0, -10);
			}
			if (currentList != null) {
				currentList.hide();
			}

			// Show
			WXCommonTab showTab = _questTabMap.get(category);
			if (showTab != null) {
				showTab.select();
				showTab.move(0, -10);
				showTab.childByIndex(0).move(0, 10);
				showTab.childByIndex(1).move(0, 10);
			}

			WXQuestList showList = _questListMap.get(category);
			if (showList != null) {
				showList.show();
			}

			_selectedCategory = category;
		}
	}

	/**
	 * The list's node is attached under the parent node, so it scales with the panel's open
	 * animation; it stays hidden until its tab is selected.
	 */
	private WXQuestList createQuestList(QuestCategory type) {
		WXQuestList list = new WXQuestList();
		getNode().addChild(list.getNode());
		list.setup();

		_questListMap.put(type, list);
		list.hide();

		return list;
	}

	public void buildQuestList() {
		_questListMap.get(QuestCategory.DAILYQUEST).removeAll();

		// The reach counter is reset before the list is refilled, so the count reflects only the
		// items added below.
		WXQuestController.clearQuestReachCount();

		_questVector.removeAllElements();

		// Completed quests are inserted at index 0, so they end up in reverse order ahead of the
		// rest: for [A done, B open, C done] the order becomes [C, A, B].
		for (int i = 0; i < WXGameData.questList.size(); i++) {
			QuestInfo info = WXGameData.questList.get(i);
			WXQuestSetting setting = WXGameData.questSetting.getQuestSetting(info.id);
			if (info.progress >= setting.questAmount) {
				// 完了（受け取ってないも）一気最初移動
				_questVector.insertElementAt(info, 0);
			} else {
				_questVector.add(info);
			}
		}

		for (int i = 0; i < _questVector.size(); i++) {
			WXQuestItem item = new WXQuestItem();

			QuestInfo info = _questVector.get(i);
			WXQuestSetting setting = null;
			setting = WXGameData.questSetting.getQuestSetting(info.id);
			// Quests with no setting are skipped and get no row.
			if (setting != null) {
				item.id = info.id;
				item.category = QuestCategory.DAILYQUEST;
				item.type = setting.type;
				item.questTarget = setting.questTarget;
				item.questAmount = setting.questAmount;
				item.questProg = info.progress;
				item.awardDiamond = setting.awardDiamond;
				item.awardGold = setting.awardGold;
				item.awardHp = setting.awardHp;
				_questListMap.get(QuestCategory.DAILYQUEST).addItem(item);
			}
		}
		Debug.err("build quest item list. reach count :" + WXQuestController.getAchieveReachCount() + " "
				+ WXQuestController.getQuestReachCount());
	}

	/**
	 * クエスト
	 * 
	 * @param questID
	 */
	public void replaceQuestItem(int questID) {
		// IDs below 10000 are treated as quests and mapped to the next quest in their chain. A
		// result of 0 means there is no next quest, so the same ID is refreshed instead. Example:
		// if questID is 12 and its next quest is 13, only the row for 13 is rebuilt.
		int nextID = 0;
		if (questID < 10000) {// クェストの場合
			nextID = WXGameData.questSetting.getNextQuestID(questID);
		}

		if (nextID == 0) {
			nextID = questID;
		}

		// The ordering is rebuilt the same way buildQuestList builds it, so the search below sees
		// the same sequence as the displayed list.
		_questVector.removeAllElements();

		for (int i = 0; i < WXGameData.questList.size(); i++) {
			QuestInfo info = WXGameData.questList.get(i);
			WXQuestSetting setting = WXGameData.questSetting.getQuestSetting(info.id);
			if (info.progress >= setting.questAmount) {
				// 完了（受け取ってないも）一気最初移動
				_questVector.insertElementAt(info, 0);
			} else {
				_questVector.add(info);
			}
		}

		for (int i = 0; i < _questVector.size(); i++) {
			QuestInfo info = _questVector.get(i);

			// Only the first entry whose id matches is used; the break after it ends the loop even
			// when that entry has no setting.
			if (info.id != nextID) {
				continue;
			}

			WXQuestSetting setting = WXGameData.questSetting.getQuestSetting(info.id);
			WXQuestItem item = new WXQuestItem();
			if (setting != null) {
				item.id = info.id;
				item.category = QuestCategory.DAILYQUEST;
				item.type = setting.type;
				item.questTarget = setting.questTarget;
				item.questAmount = setting.questAmount;
				item.questProg = info.progress;
				item.awardDiamond = setting.awardDiamond;
				item.awardGold = setting.awardGold;
				item.awardHp = setting.awardHp;
				// The existing row is swapped in place rather than the whole list being rebuilt.
				_questListMap.get(QuestCategory.DAILYQUEST).replaceSameTypeItem(item);
			}
			break;
		}
	}

	protected void buildAchieveList() {
		_questListMap.get(QuestCategory.ACHIEVE).removeAll();

		// The achievement reach counter is cleared separately from the quest counter, so
		// rebuilding one list does not touch the other's count.
		WXQuestController.clearAchieveReachCount();

		_achieveVector.removeAllElements();

		for (int i = 0; i < WXGameData.achieveList.size(); i++) {
			QuestInfo info = WXGameData.achieveList.get(i);
			WXAchieveSetting setting = WXGameData.questSetting.getAchieveSetting(info.id);
			if (info.progress >= setting.questAmount) {
				// 完了（受け取ってないも）一気最初移動
				_achieveVector.insertElementAt(info, 0);
			} else {
				_achieveVector.add(info);
			}
		}

		for (int i = 0; i < _achieveVector.size(); i++) {
			WXQuestItem item = new WXQuestItem();
			QuestInfo info = _achieveVector.get(i);

			WXAchieveSetting setting = WXGameData.questSetting.getAchieveSetting(info.id);
			if (setting != null) {
				item.id = info.id;
				item.category = QuestCategory.ACHIEVE;
				item.type = setting.type;
				item.questTarget = setting.questTarget;
				item.questAmount = setting.questAmount;
				item.questProg = info.progress;
				item.awardDiamond = setting.awardDiamond;
				item.awardGold = setting.awardGold;
				item.awardHp = setting.awardHp;
				item.title = setting.title;
				// The row also carries the title of the next achievement in the chain; when the
				// next ID has no setting, nextTitle is left unset.
				int nextID = WXGameData.questSetting.getNextAchieveID(info.id);
				WXAchieveSetting settingNext = WXGameData.questSetting.getAchieveSetting(nextID);
				if (settingNext != null) {
					item.nextTitle = settingNext.title;
				}
				_questListMap.get(QuestCategory.ACHIEVE).addItem(item);
			}
		}
		Debug.err("build AchieveList reach count:" + WXQuestController.getAchieveReachCount() + " "
				+ WXQuestController.getQuestReachCount());
	}

	/**
	 * achieve
	 * 
	 * @param questID
	 */
	public void replaceAchieveItem(int questID) {
		// Unlike replaceQuestItem, the next-ID lookup applies to every ID here, with no 10000
		// range check; 0 again falls back to the given ID.
		int nextID = WXGameData.questSetting.getNextAchieveID(questID);

		if (nextID == 0) {
			nextID = questID;
		}

		_achieveVector.removeAllElements();

		for (int i = 0; i < WXGameData.achieveList.size(); i++) {
			QuestInfo info = WXGameData.achieveList.get(i);

			// Achieve完了した場合
			WXAchieveSetting setting = WXGameData.questSetting.getAchieveSetting(info.id);
			if (info.progress >= setting.questAmount) {
				_achieveVector.insertElementAt(info, 0);
			} else {
				// Achieve完了してない場合
				_achieveVector.add(info);
			}
		}

		for (int i = 0; i < _achieveVector.size(); i++) {
			QuestInfo info = _achieveVector.get(i);

			if (info.id != nextID) {
				continue;
			}

			WXAchieveSetting setting = WXGameData.questSetting.getAchieveSetting(info.id);
			WXQuestItem item = new WXQuestItem();

			if (setting != null) {
				item.id = info.id;
				item.category = QuestCategory.ACHIEVE;
				item.type = setting.type;
				item.questTarget = setting.questTarget;
				item.questAmount = setting.questAmount;
				item.questProg = info.progress;
				item.awardDiamond = setting.awardDiamond;
				item.awardGold = setting.awardGold;
				item.awardHp = setting.awardHp;
				item.title = setting.title;
				int nextID2 = WXGameData.questSetting.getNextAchieveID(info.id);
				WXAchieveSetting settingNext = WXGameData.questSetting.getAchieveSetting(nextID2);
				if (settingNext != null) {
					item.nextTitle = settingNext.title;
				}
				_questListMap.get(QuestCategory.ACHIEVE).replaceSameTypeItem(item);
			}
			break;
		}
	}

	public void show() {
		// Moves the panel to the top before it becomes visible.
		this.moveTop();
		setVisible(true);
		// Six scale values, starting small and overshooting past 1.0 before settling at 1.0, run
		// against five durations, one per step between consecutive values.
		int duration[] = { 110, 65, 70, 80, 90 };
		Animation.getInstance().executeScaleByDuration(getNode(), duration,
				new float[] { 0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f });

		_bottomMask.setVisible(true);
		_bottomMask.prepare();

		// Reopens the last tab the user selected; on the first open it defaults to daily quests.
		if (_selectedCategory == QuestCategory.NONE) {
			showQuestList(QuestCategory.DAILYQUEST);
		} else {
			showQuestList(_selectedCategory);
		}
	}

	/**
	 * This overload skips moveTop and the mask setup done by show(), and it jumps straight to the
	 * given category.
	 */
	public void show(QuestCategory category) {
		setVisible(true);
		int duration[] = { 110, 65, 70, 80, 90 };
		Animation.getInstance().executeScaleByDuration(getNode(), duration,
				new float[] { 0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1.0f });

		showQuestList(category);
	}

	/**
	 * Scans the child nodes of each list and casts every child to WXQuestItemView, so a list node
	 * must contain only item views. One event is sent per tab, then an overall flag that is true
	 * if either tab has a reached item.
	 */
	public void showRedPoint() {
		// achive
		boolean flag = false;

		for (int i = 0; i < _questListMap.get(QuestCategory.ACHIEVE).getNode().size(); i++) {
			WXQuestItemView item = (WXQuestItemView) _questListMap.get(QuestCategory.ACHIEVE).getNode().childByIndex(i);
			if (item.isReach()) {
				flag = true;
				break;
			}
		}

		NotificationCenter.getInstance().notifyEvent("updateAchieveTabPoint", flag, QuestCategory.ACHIEVE);

		// quest
		boolean flag1 = false;
		for (int i = 0; i < _questListMap.get(QuestCategory.DAILYQUEST).getNode().size(); i++) {
			WXQuestItemView item = (WXQuestItemView) _questListMap.get(QuestCategory.DAILYQUEST).getNode()
					.childByIndex(i);
			if (item.isReach()) {
				flag1 = true;
				break;
			}
		}
		NotificationCenter.getInstance().notifyEvent("updateQuestTabPoint", flag1, QuestCategory.DAILYQUEST);

		// テーブルポイント判断
		if (!flag && !flag1) {
			NotificationCenter.getInstance().notifyEvent("updateRedPoint", false);
		} else {
			NotificationCenter.getInstance().notifyEvent("updateRedPoint", true);
		}
	}

	/**
	 * Both lists are hidden, but _selectedCategory is kept, so the next show() reopens the same
	 * tab.
	 */
	public void hide() {
		_bottomMask.setVisible(true);
		setVisible(false);

		_questListMap.get(QuestCategory.DAILYQUEST).hide();
		_questListMap.get(QuestCategory.ACHIEVE).hide();
	}

	/**
	 * Until this is called, progress events do not update the lists; each registration must be
	 * matched by unregisterObserver.
	 */
	public void registerObserver() {
		NotificationCenter.getInstance().addObserver("QuestProgressUpdate", _questProgressUpdateObserver);
		NotificationCenter.getInstance().addObserver("AchieveProgressUpdate", _achieveProgressUpdateObserver);
	}

	public void unregisterObserver() {
		NotificationCenter.getInstance().removeObserver("QuestProgressUpdate", _questProgressUpdateObserver);
		NotificationCenter.getInstance().removeObserver("AchieveProgressUpdate", _achieveProgressUpdateObserver);

		// Each tab is also told to unregister its own observers, which were registered inside
		// WXCommonTab.
		Iterator iter = _questTabMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			WXCommonTab val = (WXCommonTab) entry.getValue();
			val.unregisterObserver();
		}
	}

	public static enum QuestCategory {
		NONE(0), DAILYQUEST(1), ACHIEVE(2);

		private int _value;

		private QuestCategory(int value) {
			this._value = value;
		}

		public int value() {
			return this._value;
		}

		/**
		 * Overloads the enum's built-in valueOf(String) with a lookup by numeric value; any value
		 * not found returns NONE instead of throwing.
		 */
		public static QuestCategory valueOf(int value) {
			QuestCategory[] types = QuestCategory.values();
			for (int i = 0; i < types.length; i++) {
				if (types[i].value() == value) {
					return types[i];
				}
			}

			return QuestCategory.NONE;
		}
	}

	public class QuestProgressUpdateObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// The first argument must be an Integer quest ID. A positive ID replaces one row; zero
			// or a negative ID rebuilds the whole list.
			int questID = (int) objs[0];
			if (questID > 0) {
				replaceQuestItem(questID);
			} else {
				buildQuestList();
			}

			showRedPoint();

			WXQuestList list = _questListMap.get(QuestCategory.DAILYQUEST);
			// A list that is already showing is shown again so it picks up the changed rows; a
			// hidden list stays hidden.
			if (list != null && list.isVisible()) {
				list.show();
			}
		}
	}

	public class AchieveProgressUpdateObserver implements NotificationCenter.IObserver {
		@Override
		public void onTrigger(Object... objs) {
			// Mirrors the quest observer for achievements: a positive ID replaces one row,
			// otherwise the whole achievement list is rebuilt.
			int questID = (int) objs[0];
			if (questID > 0) {
				replaceAchieveItem(questID);
			} else {
				buildAchieveList();
			}

			showRedPoint();

			WXQuestList list = _questListMap.get(QuestCategory.ACHIEVE);
			if (list != null && list.isVisible()) {
				list.show();
			}
		}
	}
}
