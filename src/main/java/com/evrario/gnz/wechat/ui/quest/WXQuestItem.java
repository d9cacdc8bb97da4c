/*
 * Plain data for one quest or achievement row: text, id and type, progress against a target
 * amount, award counts and category, defaulting to an empty daily quest.
 */
package com.evrario.gnz.wechat.ui.quest;

import com.evrario.gnz.wechat.ui.quest.WXQuestView.QuestCategory;

public class WXQuestItem {
    public String title;
    public String nextTitle;
    public int id;
    public int type;
    public int questTarget;
    public int questAmount;
    /**
     * A negative value is read by the row view as already submitted: it shows amount/amount and
     * the done marker.
     */
    public int questProg;
    public int awardGold;
    public int awardDiamond;
    public int awardHp;
    public QuestCategory category;

    public WXQuestItem() {
        title = "";
        nextTitle = "";
        id = 0;
        type = 0;
        questAmount = 0;
        questProg = 0;
        category = QuestCategory.DAILYQUEST;
    }
}
