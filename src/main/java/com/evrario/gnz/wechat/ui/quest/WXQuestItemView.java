/*
 * Renders one 764x100 quest or achievement row: a description with progress, award icons, a title
 * flag for achievements, and a status marker that is a submit button, an in-progress sprite or a
 * done sprite. Every child built for one item is tagged relative to _tagBase, so replaceItemData
 * can slide the old set out, raise the base by TAG_STEP_GAP, build a new set and slide it in. A
 * static field holds the one selected row across all instances, and clicking a background selects
 * that row and unselects the previous one. The submit button calls WXQuestController.submitQuest,
 * then picks a reward animation from the controller's static gold and diamond fields and resets
 * both to zero.
 */
package com.evrario.gnz.wechat.ui.quest;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.text.RichTextLabel;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.quest.AchieveType;
import com.evrario.gnz.wechat.data.quest.QuestType;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.coinanimation.WXAllAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXCoinsAnimation;
import com.evrario.gnz.wechat.ui.coinanimation.WXGemAnimation;
import com.evrario.gnz.wechat.ui.quest.WXQuestView.QuestCategory;

public class WXQuestItemView extends BaseNode2D {
    private WXQuestItem _item;
    /**
     * Each set of children uses tags _tagBase+1 to _tagBase+12, so a gap of 100 keeps sets apart;
     * after one replacement the new set uses 101 to 112.
     */
    public static final int TAG_STEP_GAP = 100;

    /**
     * Starts at 0, the same tag the two background sprites get, so the backgrounds never fall in
     * the "tag > 0" range that gets animated and removed.
     */
    private int _tagBase = 0;

    private Sprite2D _bg;
    private Sprite2D _bgSelect;

    /**
     * True only while the current set shows a submit button.
     */
    private boolean _isReach = false;

    /**
     * Shared by all rows, so at most one row is highlighted at a time.
     */
    private static WXQuestItemView _selectedItem = null;

    /**
     * Looked up by createAchieveTitle with index 5 * (id / 10 - 1) + id % 10, covering ids whose
     * tens digit is 1 to 8 and units digit 0 to 4; id 23 gives 5 * 1 + 3 = 8, the entry
     * "wx_quest_23".
     */
    private static String[] _nameflag = {"wx_quest_10", "wx_quest_11", "wx_quest_12",
            "wx_quest_13", "wx_quest_14",

            "wx_quest_20", "wx_quest_21", "wx_quest_22",
            "wx_quest_23", "wx_quest_24",

            "wx_quest_30", "wx_quest_31", "wx_quest_32",
            "wx_quest_33", "wx_quest_34",

            "wx_quest_40", "wx_quest_41", "wx_quest_42",
            "wx_quest_43", "wx_quest_44",

            "wx_quest_50", "wx_quest_51", "wx_quest_52",
            "wx_quest_53", "wx_quest_54",

            "wx_quest_60", "wx_quest_61", "wx_quest_62",
            "wx_quest_63", "wx_quest_64",

            "wx_quest_70", "wx_quest_71", "wx_quest_72",
            "wx_quest_73", "wx_quest_74",

            "wx_quest_80", "wx_quest_81", "wx_quest_82",
            "wx_quest_83", "wx_quest_84"
    };

    /**
     * Builds the background first, then the first tagged set, all with _tagBase at 0.
     */
    public WXQuestItemView(WXQuestItem item) {

        _item = item;
        setSize(764f, 100f);

        createBg();
        createDesc();
        createAwardDesc();
        createAchieveTitle();
        createSubmitButton();

        setMask(true);
    }

    public void replaceItemData(final WXQuestItem item) {
        // A different id swaps the whole content; the same id is treated as the quest having been
        // submitted.
        if (item.id != _item.id) {

            for (int i = 0; i < size(); i++) {
                final BaseNode2D node = childByIndex(i);

                // Matches any tag from 1 to _tagBase+99, which covers the current set and any
                // older set still sliding out, but never the tag-0 backgrounds.
                if (node.tag() > 0 && node.tag() < _tagBase + TAG_STEP_GAP) {
                    // Moves the node from its position to 40 units further along y.
                    Animation.getInstance().executeMove(node, new int[]{6}, new float[]{node.centerX(), node.centerY(),
                            node.centerX(), node.centerY() + 40});

                    // Removal waits for the animation end so the node stays visible while it
                    // slides.
                    node.whenAnimationEnd(new AnimationEndListener() {

                        @Override
                        public void onAnimationEnd() {

                            node.removeSelf();
                        }
                    });
                }
            }

            _item = item;

            // Raised before the create calls so the new children get tags above every old one,
            // which is what the check below relies on.
            _tagBase += TAG_STEP_GAP;

            createDesc();
            createAwardDesc();
            createAchieveTitle();
            createSubmitButton();

            for (int i = 0; i < size(); i++) {
                BaseNode2D node = childByIndex(i);

                // The create calls placed the new nodes at their final positions, so each one is
                // moved from 40 units back to where it was placed.
                if (node.tag() >= _tagBase) {
                    Animation.getInstance().executeMove(node, new int[]{6}, new float[]{node.centerX(), node.centerY() - 40,
                            node.centerX(), node.centerY()});
                }
            }

            setMask(true);
        } else {

            // Tag +12 is the done sprite and +10 the submit button; this path expects the submit
            // button to be present in the current set.
            BaseNode2D node = childByTag(_tagBase + 12);

            if (node == null) {
                ((Sprite2D) childByTag(_tagBase + 10)).setVisible(false);
                Sprite2D doneSpr = new Sprite2D(WXResourcesManager.get("wx_quest_done"));
                addChild(doneSpr, _tagBase + 12);
                // Same spot createSubmitButton uses for its done sprite, so the marker replaces
                // the button in place.
                doneSpr.move(225f, 0f);
            } else {
                ((Sprite2D) childByTag(_tagBase + 10)).setVisible(false);
                ((Sprite2D) node).setTextureRegion(WXResourcesManager.get("wx_quest_done"));
            }
            _isReach = false;
        }
    }

    public int getItemQuestID() {
        return _item.id;
    }

    public int getItemQuestType() {
        return _item.type;
    }

    private void createBg() {
        // An empty hidden sprite whose visibility is the selection state; the click handler below
        // reads it to decide whether to select.
        _bgSelect = new Sprite2D();
        addChild(_bgSelect, 0);
        _bgSelect.setVisible(false);

        _bg = new Sprite2D(WXResourcesManager.get("wx_quest_item_back"));
        addChild(_bg, 0);
        _bg.move(0f, 0f);

        _bg.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                if (!_bgSelect.isVisible()) {
                    setSelected();
                }
            }
        });
    }

    /**
     * Shows this row's highlight, clears the previous row's, then records this row; the click
     * check keeps the previous row from being this one.
     */
    private void setSelected() {
        _bgSelect.setVisible(true);
        _bg.setTextureRegion(WXResourcesManager.get("wx_quest_item_back"));

        if (_selectedItem != null) {
            _selectedItem.setUnselected();
        }

        _selectedItem = this;
    }

    private void setUnselected() {
        _bgSelect.setVisible(false);
        _bg.setTextureRegion(WXResourcesManager.get("wx_quest_item_back"));
    }

    /**
     * Builds rich-text markup: a white label, the yellow "progress/amount" figure, then a white
     * unit; a type with no case here leaves the text empty.
     */
    private String formatQuestDescText() {
        String text = "";
        int prog = _item.questProg;

        // A submitted quest displays as complete, so progress -1 with amount 5 becomes "5/5".
        if (prog < 0) {
            prog = _item.questAmount;
        }

        switch (QuestType.valueOf(_item.type)) {
            case BATTLE_COUNT:
                text = "[color=FFFFFF]参加  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]场战斗";
                break;
            case MONSTER_COUNT:
                text = "[color=FFFFFF]击杀僵尸  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]只";
                break;
            case SKILL_COUNT:
                text = "[color=FFFFFF]使用  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次技能";
                break;
            case COMBO_COUNT:
                text = "[color=FFFFFF]累计连击数  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次";
                break;
            case DOUBLE_KILL_COUNT:
                text = "[color=FFFFFF]强化装备  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次";
                break;
            case GOLD_COUNT:
                text = "[color=FFFFFF]获得金币 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]";
                break;
            case RANDBABY:
                text = "[color=FFFFFF]抽取宝箱 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次";
                break;
            case UPSKILL:
                text = "[color=FFFFFF]升级技能 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次";
                break;

        }

        return text;
    }

    /**
     * Achievement counterpart of formatQuestDescText; WEAPON_COUNT shows only the target amount,
     * without progress.
     */
    private String formatAchieveDescText() {
        String text = "";

        int prog = _item.questProg;

        if (prog < 0) {
            prog = _item.questAmount;
        }

        switch (AchieveType.valueOf(_item.type)) {
            case WEAPON_COUNT:
                text = "[color=FFFFFF]集齐四种类型的  [color=F6E52F]" + _item.questAmount + " [color=FFFFFF]星枪";
                break;
            case MONSTER_COUNT:
                text = "[color=FFFFFF]击杀僵尸  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]只";
                break;
            case SKILL_COUNT:
                text = "[color=FFFFFF]使用  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次技能";
                break;
            case COMBO_COUNT:
                text = "[color=FFFFFF]累计连击数  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]次";
                break;
            case DOUBLE_KILL_COUNT:
                text = "[color=FFFFFF]技能总等级达到  [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]级";
                break;
            case WEAPON_UPGRADE_COUNT:
                text = "[color=FFFFFF]武器总等级达到 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]";
                break;
            case GOLD_COUNT:
                text = "[color=FFFFFF]获得金币 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]";
                break;
            case QUEST_COUNT:
                text = "[color=FFFFFF]累计完成 [color=F6E52F]" + prog + "/" + _item.questAmount + " [color=FFFFFF]个任务";
                break;
        }

        return text;
    }

    private void createDesc() {
        RichTextLabel descNode = new RichTextLabel(WXFontCache.getInstance().getFont("FontBlue"));
        addChild(descNode, _tagBase + 1);

        // Achievements sit 3 units lower than daily quests, 6 units apart in all, leaving room for
        // the title flag.
        if (_item.category == QuestCategory.ACHIEVE) {
            descNode.move(-90f, -3f);

        } else {

            descNode.move(-90f, 3f);
        }

        String text;

        // Any category other than DAILYQUEST gets the achievement wording.
        if (_item.category == QuestCategory.DAILYQUEST) {
            text = formatQuestDescText();
        } else {
            text = formatAchieveDescText();
        }

        descNode.setSize(380f, 30f);
        descNode.scrollEnable(false);
        descNode.setText(text);
    }

    /**
     * Each award is an icon at baseX and its "xN" text 25 units to the right at baseY; gold, when
     * present, shifts the next slot by stepX.
     */
    private void createAwardDesc() {

        int baseX = 85;
        int baseY = -15;
        int stepX = -90;

        // Daily quests lay awards leftwards (gold at 85, next at -5), achievements rightwards
        // (gold at 55, next at 170).
        if (_item.category == QuestCategory.ACHIEVE) {

            baseX = 55;
            baseY = -15;
            stepX = 115;


        }

        if (_item.awardGold > 0) {
            Sprite2D gold = new Sprite2D(WXResourcesManager.get("wx_activity_gold_icon"));
            NativeTextSprite coinsText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));

            addChild(coinsText, _tagBase + 2);
            addChild(gold, _tagBase + 3);

            coinsText.move(baseX + 25, baseY);
            gold.move(baseX, 0);
            coinsText.setAlign(NativeTextSprite.Align.Left);
            coinsText.setText("x" + _item.awardGold);
            baseX += stepX;
        }

        // Diamond and hp both use the slot after gold and tags +4 and +5.
        if (_item.awardDiamond > 0) {
            Sprite2D diamond = new Sprite2D(WXResourcesManager.get("wx_activity_diamon_icon"));
            NativeTextSprite diamondText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            addChild(diamondText, _tagBase + 4);
            addChild(diamond, _tagBase + 5);

            diamondText.move(baseX + 25, baseY);
            diamond.move(baseX, 0);
            diamondText.setAlign(NativeTextSprite.Align.Left);
            diamondText.setText("x" + _item.awardDiamond);
        }

        if (_item.awardHp > 0) {
            Sprite2D heart = new Sprite2D(WXResourcesManager.get("wx_activity_hp_icon"));
            NativeTextSprite heartText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
            addChild(heartText, _tagBase + 4);
            addChild(heart, _tagBase + 5);

            heartText.move(baseX + 25, baseY);
            heart.move(baseX, 0);
            heartText.setAlign(NativeTextSprite.Align.Left);
            heartText.setText("x" + _item.awardHp);
        }
    }

    /**
     * Only achievements get the flag (tag +6) and the name sprite (tag +9) at the row's upper
     * left.
     */
    private void createAchieveTitle() {
        if (_item.category == QuestCategory.ACHIEVE) {
            Sprite2D flag = new Sprite2D(WXResourcesManager.get("wx_quest_flag"));

            Sprite2D Nameflag = new Sprite2D(WXResourcesManager.get
                    (_nameflag[5 * ((_item.id / 10) - 1) + _item.id % 10]));  //画旗子的地方

            addChild(flag, _tagBase + 6);
            addChild(Nameflag, _tagBase + 9);

            Nameflag.move(-203f, 20f);

            flag.move(-266f, 20f);

        }
    }

    public boolean isReach() {
        return _isReach;
    }

    /**
     * Picks the status marker: progress at or above the amount gives a submit button (tag +10),
     * progress 0 or more but below it gives the doing sprite (+11), and negative progress gives
     * the done sprite (+12); progress 3 of 5 shows doing.
     */
    private void createSubmitButton() {
        if (_item.questProg >= _item.questAmount) {
            Sprite2D sumbitBtn = UIUtil.createScaleButton(WXResourcesManager.get("wx_quest_submit"), 1.0f,
                    new FClickListener() {

                        @Override
                        public void onClick(float x, float y) {

                            if (Audios.soundClose != null) {

                                Audios.soundClose.play();
                            }

                            // The reward shown next comes from WXQuestController.gold and diamond
                            // as they stand after this call.
                            WXQuestController.submitQuest(_item.category.value(), _item.id);

                            // Both rewards nonzero plays the combined animation; otherwise only
                            // the single nonzero one is animated, and none when both are zero.
                            if (WXQuestController.gold != 0 && WXQuestController.diamond != 0) {
                                WXAllAnimation allAnimation = new WXAllAnimation();
                                Audios.new_soundGetGems.play();
                                allAnimation.show(new Point2f(427, 240), new Point2f(427, 290),
                                        WXQuestController.gold, WXQuestController.diamond);
                            } else if (WXQuestController.gold != 0) {
                                WXCoinsAnimation coin = new WXCoinsAnimation();
                                Audios.new_soundGetGems.play();
                                coin.show(new Point2f(427, 240), new Point2f(427, 290), WXQuestController.gold);
                            } else if (WXQuestController.diamond != 0) {
                                WXGemAnimation gem = new WXGemAnimation();
                                Audios.new_soundGetGems.play();
                                gem.show(new Point2f(427, 240), new Point2f(427, 290), WXQuestController.diamond);
                            }
                            // Zeroed so a later submit does not reuse these amounts.
                            WXQuestController.gold = 0;
                            WXQuestController.diamond = 0;
                        }

                    });
            addChild(sumbitBtn, _tagBase + 10);
            sumbitBtn.move(225f, -2f);

            // The controller's reach count is raised each time a submit button is built, including
            // for a set built by replaceItemData.
            if (_item.category == QuestCategory.ACHIEVE) {

                WXQuestController.increaseAchieveReachCount();

            } else {

                WXQuestController.increaseQuestReachCount();

            }

            _isReach = true;

        } else if (_item.questProg >= 0) {

            Sprite2D doingSpr = new Sprite2D(WXResourcesManager.get("wx_quest_doing"));
            addChild(doingSpr, _tagBase + 11);
            doingSpr.move(225f, 0f);

            _isReach = false;

        } else {

            Sprite2D doneSpr = new Sprite2D(WXResourcesManager.get("wx_quest_done"));
            addChild(doneSpr, _tagBase + 12);
            doneSpr.move(225f, 0f);

            _isReach = false;
        }
    }
}
