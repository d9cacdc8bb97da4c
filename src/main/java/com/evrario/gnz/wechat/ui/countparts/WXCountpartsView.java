/*
 * Builds a panel for choosing a minor fight entry and launching it, with all widgets under one
 * parent node. The constructor builds the background and tower view, the fight and reset buttons,
 * the title, the description box, five difficulty tabs, and a list with one item per entry of the
 * manager's countparts map. Clicking a list item sets _curruntId and calls
 * chooseCountPartsFreshInfo, which switches between the tower layout (id 4) and the difficulty
 * layout. The fight button runs fightBtnShowInfo first, then starts a minor fight whose callback
 * writes static WXBattleController fields and loads the Loading scene. The last selection is kept
 * in WXBattleController statics, so show() can restore it while _curruntId is still 0.
 */
package com.evrario.gnz.wechat.ui.countparts;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.tool.WXList;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.battle.minor.MinorFightController;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.worldMap.WXWorldController;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Keeps every widget under _pNode, so hide() and the scale animation in show() act on the whole
 * panel at once.
 */
public class WXCountpartsView extends BaseNode2D
{

    /**
     * Root of all widgets; hide() and show() toggle its visibility and show() animates its scale.
     */
    private GameNode2D _pNode;

    private Sprite2D _titleBg;
    private Sprite2D _infoBg;
    /**
     * One tab per difficulty index 0..4; chooseCountPartsFreshInfo shows only the tabs allowed by
     * the selected entry's getDiffs() and the club level.
     */
    private Sprite2D[] _diffsItem = new Sprite2D[5];
    /**
     * Selected difficulty, used as an index into both _diffsItem and info.getDiffs(); starts at 0
     * and goes back to 0 whenever a non-tower entry is chosen.
     */
    private int _diffindex;
    private Sprite2D _resettingButton;
    /**
     * Id of the selected entry; 0 means none chosen yet, which show() checks. It also picks the
     * fight type and the checks in fightBtnShowInfo.
     */
    private int _curruntId;
    /**
     * List item currently highlighted, kept so its highlight can be cleared with refresh() when
     * another item is picked.
     */
    private WXCountpartsItemView _currentItem;
    
    public GameNode2D getNode()
    {
        return _pNode;
    }

    private Sprite2D _fightButton;

    
    private WXList _itemsList;

    private Sprite2D _titleName;
    private NativeTextSprite _titleNeedLevel;

    private Sprite2D _countpartInfoBg;
    private NativeTextSprite _countpartInfo;

    private AnimitedSprite2D _snowEffect;
    /**
     * Shown in place of the difficulty tabs and the description when the entry with id 4 is
     * selected.
     */
    private WXChallengeTowerItemView _towerView;

    public WXCountpartsView()
    {
    	setTouchable(true);
        // Must run first, because every create method below adds its widgets to getNode().
        createParentNode();

        createBg();

        createStartFightButton();
        createResettingButton();

        createTitle();

        createCountpartInfo();


        createDiffsItem();

        // The list must exist before createListInfo adds items to it.
        createList();

        createListInfo();
    }

    private void createParentNode()
    {
    	
    	_pNode = new GameNode2D();
        addChild(_pNode);
    }
    
    public void hide() {
    	getNode().setVisible(false);
    }


    private void createBg()
    {
        Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_counterpart_total_bg"));
        getNode().addChild(bg);
        bg.scaleSelf(1.25f);
        bg.move(100, -30);

        bg.setTouchable(true);
        // Starts without a texture; chooseCountPartsFreshInfo sets it from info.getBigBg() on each
        // selection.
        _countpartInfoBg = new Sprite2D();
        bg.addChild(_countpartInfoBg);
        _countpartInfoBg.move(0, 30);
        _countpartInfoBg.scaleSelf(1.45f);
        _countpartInfoBg.setTouchable(true);

        _towerView = new WXChallengeTowerItemView();
        _countpartInfoBg.addChild(_towerView);

    }

    private void createStartFightButton()
    {
        _fightButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_counterpart_startfight"), 0.9f,
                new FClickListener()
                {
                    @Override
                    public void onClick(float x, float y)
                    {
                    	Audios.soundWindowOpen.play();
                        // When a check fails, fightBtnShowInfo has already shown a dialog and
                        // returns false, so no fight starts.
                        if (fightBtnShowInfo())
                        {

                            // minor fight types are bit flags: id 1 -> 1, 2 -> 2, 3 -> 4, 4 -> 8
                            final int type = (int) Math.pow(2 , _curruntId-1);
                            // Same value as type; the callback below switches on it.
                            final int mode = type;
                            
                            int minorLevel = 1;
                            // Only the tower (id 4, type 8) uses the ladder level; the other
                            // entries use level 1. startMinorFight receives minorLevel - 1, so a
                            // ladderNextLevel of 7 is passed as 6.
                            if (type == 8) {
                            	minorLevel = (int) WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
                            }
                            // Set before the fight starts so the battle side can read which entry
                            // and level were launched.
                            WXBattleController.currentId = _curruntId;
                            WXBattleController.minorLevel = minorLevel;
                            
                            MinorFightController.startMinorFight(type,
                                    _diffindex, minorLevel - 1, new Runnable()
                                    {

                                        @Override
                                        public void run()
                                        {

                                            WXBattleController.BattleMode battleModel = null;
                                            // Maps the flag back to a battle mode. With _curruntId
                                            // 0, Math.pow(2, -1) is 0.5 and casts to 0, which
                                            // matches no case, so battleModel stays null and no
                                            // scene loads.
                                            switch (mode)
                                            {
                                                case 1:
                                                {
                                                    battleModel = WXBattleController.BattleMode.Minor_Box;
                                                    break;
                                                }
                                                case 2:
                                                {
                                                    battleModel = WXBattleController.BattleMode.Minor_Night;
                                                    break;
                                                }
                                                case 4:
                                                {
                                                    battleModel = WXBattleController.BattleMode.Minor_Snowball;
                                                    break;
                                                }
                                                case 8:
                                                {
                                                    battleModel = WXBattleController.BattleMode.Minor_Tower;
                                                    // Saves the ladder level at fight time; the reset
                                                    // handler later passes it to freshHeroIcon.
                                                    WXCountpartsManager.oldStageLevel = (int) WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
                                                    break;
                                                }
                                            }
                                            if (battleModel != null)
                                            {
                                                WXBattleController.setBattleMode(battleModel);
                                                WXBattleController.level = _diffindex;
                                                // Difficulty index 0..4 selects MinorMapId; any
                                                // other index leaves MinorMapId as it was.
                                                switch (WXBattleController.level) {
    													case 0:
    													{
    														WXBattleController.MinorMapId = 14;
    														break;
    													}
    													case 1:
    													{
    														WXBattleController.MinorMapId = 15;
    														break;
    													}
    													case 2:
    													{
    														WXBattleController.MinorMapId = 17;
    														break;
    													}
    													case 3:
    													{
    														WXBattleController.MinorMapId = 18;
    														break;
    													}
    													case 4:
    													{
    														WXBattleController.MinorMapId = 19;
    														break;
    													}
                                                }
                                                WXWorldController.worldState = WXWorldController.WorldState.stage;
                                                // The Loading scene gets the Battle scene as its
                                                // target through user data, and the current scene
                                                // stays loaded because of setUnloadLastScene(false).
                                                WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
                                                op.putUserData("scene", WXSceneController.SceneType.Battle);
                                                op.setUnloadLastScene(false);
                                                WXSceneController.getInstance().loadToScene(
                                                        WXSceneController.SceneType.Loading, op);
                                            }
                                        }
                                    });

                        }
                    }

                });
        getNode().addChild(_fightButton);
        _fightButton.move(100, -188);
    }

    private void createResettingButton()
    {
        _resettingButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_tower_resetting_button"), 0.9f,
                new FClickListener()
                {
                    @Override
                    public void onClick(float x, float y)
                    {
                        Audios.soundWindowOpen.play();
                        // Read once per click. The values 2, 1 and 0 each select a message; any
                        // other value leaves context empty, so the dialog opens with no text.
                        final int resetNum = (int) WXCountpartsManager.getInstance().getMinorInfo().ladderRestResetCount;
                        String context = "";
                        if (resetNum == 2)
                            context = "确定要免费重置挑战关卡吗？";
                        else if (resetNum == 1)
                            context = "确定要花费100钻石重置挑战关卡吗？";
                        else if (resetNum == 0)
                            context =  "今日重置次数已用完！";
                        WXDialogControl.getInstance().showSmallTextDialog(context,

                        new WXCommonDialog.IDialogListener()
                        {
                            @Override
                            public void onClickClose()
                            {
                                WXDialogControl.getInstance().hideSmallTextDialog();
                            }

                            @Override
                            public void onClickBack()
                            {
                                WXDialogControl.getInstance().hideSmallTextDialog();
                                // With a count of 0 the dialog only informs, and confirming just
                                // closes it. Otherwise the ladder is reset and the view refreshes
                                // in the callback.
                                if (resetNum != 0)
                                {
                                    MinorFightController.resetTowerLadder(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            int level = (int) WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
                            				// A ladderNextLevel of -1 is looked up as tower entry
                            				// 20, the same mapping used in
                            				// chooseCountPartsFreshInfo.
                            				if (level == -1) {
                            					level = 20;
                            				} 
                            				
                                            // freshHeroIcon gets the level saved before this
                                            // reset. Then oldStageLevel takes the new level, so
                                            // the next reset passes this one.
                                            _towerView.freshHeroIcon(WXCountpartsManager.oldStageLevel);
                                            
                                            WXCountpartsManager.oldStageLevel = level;
                                            // getTowerMap is keyed by ladder level; its value is
                                            // cast to WXChallengeTowerItem for the tower view.
                                            WXChallengeTowerItem towerItem = (WXChallengeTowerItem) WXCountpartsManager.getInstance().getTowerMap().get(level);
                                            _towerView.freshInfo(towerItem);
                                        }
                                    });
                                }
                            }
                        });
                    }

                });
        getNode().addChild(_resettingButton);
        _resettingButton.move(295, -135);
        // Stays hidden until the tower entry is selected.
        _resettingButton.setVisible(false);
    }

    private void createDiffsItem()
    {
        for (int i = 0; i < _diffsItem.length; i++)
        {
            _diffsItem[i] = new Sprite2D(WXResourcesManager.get("wx_counterpart_diff_bg"));
            getNode().addChild(_diffsItem[i]);
            // x = i * 75 - 35 spaces the tabs at -35, 40, 115, 190 and 265.
            _diffsItem[i].move(i * 75 - 35, -115);
            Sprite2D info = new Sprite2D(WXResourcesManager.get("wx_counterpart_diff"));
            _diffsItem[i].addChild(info);
            info.move(-5, 0);

            TextSprite num;
                num = Utils.createWXNewBlueNumSprite();
            _diffsItem[i].addChild(num);
            num.move(15, 0);
            // The label is 1-based, so index 0 reads "1".
            num.setText((i + 1) + "");

            // Final copy of the loop index for the listener.
            final int index = i;
            _diffsItem[i].registeClickListener(new FClickListener()
            {
                @Override
                public void onClick(float x, float y)
                {
                    // Updates _diffindex first, so the line below shows the required level of the
                    // newly clicked difficulty. This relies on _curruntId already being a key of
                    // the countparts map.
                    setDiffItemEffect(index);
                    WXCountpartsInfo info = (WXCountpartsInfo) WXCountpartsManager.getInstance().getCountpartsMap().get(_curruntId);
                    _titleNeedLevel.setText("需要等级" + info.getDiffs()[_diffindex]);
                }
            });
        }

        // _diffindex is still 0 here, so the first tab starts selected.
        _diffsItem[_diffindex].setTextureRegion(WXResourcesManager.get("wx_counterpart_diff_select"));
    }

    private void setDiffItemEffect(int index)
    {
        // Clicking the selected tab does nothing. Otherwise the old and new tabs swap textures, so
        // exactly one tab looks selected.
        if (_diffindex != index)
        {
            _diffsItem[_diffindex].setTextureRegion(WXResourcesManager.get("wx_counterpart_diff_bg"));
            _diffsItem[index].setTextureRegion(WXResourcesManager.get("wx_counterpart_diff_select"));
            _diffindex = index;
        }

    }

    private void createList()
    {
        _itemsList = new WXList();
        _itemsList.setSize(170, 350);
		_itemsList.setTouchable(true);
		// The list scrolls one item at a time.
		_itemsList.setMoveOneItem(true);
        getNode().addChild(_itemsList);
        
        _itemsList.move(-320, -10);
    }

    private void createListInfo()
    {
        final TreeMap<Integer, WXCountpartsInfo> map = WXCountpartsManager.getInstance().getCountpartsMap();
        // A TreeMap iterates in ascending id order, so list positions follow id order. count is
        // the position, not the id.
        Iterator<Integer> it = map.keySet().iterator();
        int count = 0;
        for (; it.hasNext();)
        {
            final int id = (int) it.next();
            final WXCountpartsInfo info = map.get(id);
            final WXCountpartsItemView item = new WXCountpartsItemView(info);
            _itemsList.addChild(item );

            // y = 112 - count * 117 stacks items at 112, -5, -122, -239 and so on.
            item.move(0, 112 - count * 117);

            // The position is stored so it can be saved in WXBattleController.itemForList and read
            // back with childByIndex in show().
            item.setIndexForList(count);
            count++;
            item.registeClickListener(new FClickListener()
            {
                @Override
                public void onClick(float x, float y)
                {
                	Audios.soundWindowOpen.play();
                    
                    // Clicking the item that is already selected only plays the sound.
                    if (_curruntId != info.getId())
                    {
                        _curruntId = info.getId();
                        if (_currentItem != null)
                        {
                            // Clears the previous item's highlight before the new item is
                            // highlighted.
                            _currentItem.refresh();
                        }
                        item.chooseItem();
                        
                        playAnimite(info);
                        _currentItem = item;
                        
                        // Saved statically: the map id for data lookups and the list position for
                        // the view, both read by show().
                        WXBattleController.itemIDForList = info.getId();
                        WXBattleController.itemForList = item.getIndexForList();
                    }
                }
            });
        }
    }

    private void createTitle()
    {

        _titleBg = new Sprite2D(WXResourcesManager.get("wx_counterpart_info_title"));
        getNode().addChild(_titleBg);
        _titleBg.move(-25, 150);

        _titleName = new Sprite2D();
        _titleBg.addChild(_titleName);
        _titleName.move(-75, 5);

        // Text is drawn with the cached font "TestFont"; chooseCountPartsFreshInfo and the tab
        // clicks set its text.
        _titleNeedLevel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _titleBg.addChild(_titleNeedLevel);
        _titleNeedLevel.move(25, -5);
        _titleNeedLevel.scaleSelf(0.8f);

    }

    private void createCountpartInfo()
    {
        _infoBg = new Sprite2D(WXResourcesManager.get("wx_counterpart_info_timebg"));
        getNode().addChild(_infoBg);
        _infoBg.move(102, -75);

        _countpartInfo = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _infoBg.addChild(_countpartInfo);
        _countpartInfo.move(-255, -15);

    }



    public void show()
    {
        // Brings the panel in front of its siblings before it becomes visible.
        moveTop();
        getNode().setVisible(true);
        _itemsList.setVisible(true);
        _itemsList.setMask(true);

        // Five durations for six scale values: each duration covers one step, 0.7 -> 1.05 -> 0.98
        // -> 1.0 -> 0.99 -> 1.
        int[] duration = new int[]
        { 110, 65, 70, 80, 90 };
        Animation.getInstance().executeScaleByDuration(getNode(),
                duration, new float[]
                { 0.7f, 1.05f, 0.98f, 1.0f, 0.99f, 1f });
        // Only when nothing is chosen yet. itemIDForList must be a key of the countparts map, and
        // itemForList must be a valid list position.
        if (_curruntId == 0)
        {
        	WXCountpartsInfo info = (WXCountpartsInfo) WXCountpartsManager.getInstance().getCountpartsMap().get(WXBattleController.itemIDForList);
        	_curruntId = info.getId();
        	_currentItem = (WXCountpartsItemView) _itemsList.childByIndex(WXBattleController.itemForList );
        	_currentItem.chooseItem();
        	chooseCountPartsFreshInfo(info);
        }
    }

    private void playAnimite(WXCountpartsInfo info)
    {
        chooseCountPartsFreshInfo(info);
    }

    private void chooseCountPartsFreshInfo(WXCountpartsInfo info)
    {
    	if (info.getUnlockLevel() > WXGameData.userSetting.getClublevel())
    	{
    		_resettingButton.setVisible(false);
    	}
    	
        // Entry id 4 uses the tower layout; all other ids use the difficulty tabs and the
        // description.
        if (info.getId() == 4)
        {
        	int  level = (int) WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel;
        	if (level == -1) {
				level = 20;
			} 
            // Tower entries are keyed by ladder level, with -1 mapped to 20 as in the reset
            // handler.
            WXChallengeTowerItem towerItem = (WXChallengeTowerItem) WXCountpartsManager.getInstance().getTowerMap().get(level);
            
            _countpartInfo.setVisible(false);
            for (int i = 0; i < _diffsItem.length; i++)
            {
                _diffsItem[i].setVisible(false);
            }
            _infoBg.setVisible(false);
            
            _towerView.freshInfo(towerItem);

            _towerView.setVisible(true);
            
            _resettingButton.setVisible(true);
        }
        else
        {
            _resettingButton.setVisible(false);
            _towerView.setVisible(false);
            _infoBg.setVisible(true);
            // Each non-tower selection starts again at difficulty 0.
            setDiffItemEffect(0);
            // An entry with a single difficulty shows no tabs at all.
            if (info.getDiffs().length == 1)
            {
                for (int i = 0; i < _diffsItem.length; i++)
                {
                    _diffsItem[i].setVisible(false);
                }
            }
            else
            {
                int clubLv = WXGameData.userSetting.getClublevel();
                // Tab i is shown only if i is within getDiffs() and getDiffs()[i] is at most the
                // club level. For example, diffs {1, 10, 20} with club level 12 shows tabs 0 and 1
                // and hides tabs 2 to 4.
                for (int i = 0; i < _diffsItem.length; i++)
                {
                    if (i > info.getDiffs().length - 1)
                    {
                        _diffsItem[i].setVisible(false);
                    }
                    else
                    {
                        if (info.getDiffs()[i] > clubLv)
                        {
                            _diffsItem[i].setVisible(false);
                        }
                        else
                        {
                            _diffsItem[i].setVisible(true);
                        }
                    }
                }
            }
            
            _countpartInfo.setVisible(true);
            _infoBg.setVisible(true);
            _countpartInfo.setText(info.getDesc());
        	
        }

        // Both layouts set the big background and the title image from the entry.
        _countpartInfoBg.setTextureRegion(WXResourcesManager.get(info.getBigBg()));
        _titleName.setTextureRegion(WXResourcesManager.get(info.getNameIcon()));
       
        // The tower branch does not reset _diffindex, so getDiffs() must be long enough for the
        // index left from the earlier selection.
        _titleNeedLevel.setText("需要等级" + info.getDiffs()[_diffindex]);

    }

    private boolean fightBtnShowInfo()
    {
    	String context = "";
        	int time = 0, lefTtime = 0;
        	
        	// Works in whole seconds. time is the next allowed time minus now, so a next time of
        	// 1000 and a now of 940 give 60, which means the cooldown is still running.
        	int nowTime = (int) (System.currentTimeMillis() / 1000);
        	// Only ids 1 to 3 fill time and the remaining count. For id 4 both stay 0 and are not
        	// checked.
        	switch (_curruntId) {
        	case 1:
				time = WXCountpartsManager.getInstance().getGoldBoxNextTime() - nowTime;
				lefTtime = (int) WXCountpartsManager.getInstance().getMinorInfo().goldBoxRestCount;
				break;
        	case 2:
        		time = WXCountpartsManager.getInstance().getNightNextTime() - nowTime;
        		lefTtime = (int) WXCountpartsManager.getInstance().getMinorInfo().nightRestCount;
        		break;
        	case 3:
        		time = WXCountpartsManager.getInstance().getSnowballNextTime() - nowTime;
        		lefTtime = (int) WXCountpartsManager.getInstance().getMinorInfo().snowballRestCount;
        		break;
        	}
        	
        	// Life below 6 is checked first and takes priority over every other message.
        	if (WXGameData.userSetting.getLife() < 6)
        	{
        		context = "体力值不足";
        	} else if(_curruntId != 4){
        		// An exhausted count is checked before the cooldown, so when both apply the count
        		// message is the one shown.
        		if (lefTtime <= 0) {
        			context = "今日挑战次数已用完";
        		} else if (time > 0) {
        			context = "副本时间冷却中";
        		}
        	} else {
        		if (WXCountpartsManager.getInstance().getMinorInfo().ladderNextLevel == -1 ) {
        			context = "挑战塔已通关";
        		}
        	}
        
        boolean ret = false;
    	// An empty message means every check passed. Otherwise the message goes in a dialog whose
    	// two buttons only close it, and false is returned.
    	if (!context.equals("")) {
    		WXDialogControl.getInstance().showSmallTextDialog(context,
                  new WXCommonDialog.IDialogListener()
                  {
                      @Override
                      public void onClickClose()
                      {
                          WXDialogControl.getInstance().hideSmallTextDialog();
                      }

                      @Override
                      public void onClickBack()
                      {
                          WXDialogControl.getInstance().hideSmallTextDialog();
                      }
                  });
    	} else {
    		ret = true;
    	}
        return ret;
    }
}
