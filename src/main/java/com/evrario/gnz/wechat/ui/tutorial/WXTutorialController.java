package com.evrario.gnz.wechat.ui.tutorial;

import com.evrario.gnz.util.TutorialMask;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.network.WXFightingControl;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

import java.util.TreeMap;

/**
 * The tutorial's progress and its guide overlays. Step numbers are section * 100 + step; the
 * progress keeps, per section, the last step passed (the 20 values exchanged with the server as
 * new_course_info). A step shows once: when its section's previous step is passed or, for a
 * section's first step, when enough levels are unlocked and the section before has begun.
 */
public class WXTutorialController
{
    /**
     * Steps use sections 0 to 9, the ten entries of SECTION_LEVELS.
     */
    private static int[] _progress = new int[20];

    /** Unlocked levels each section needs before its first step shows. */
    private static final int[] SECTION_LEVELS = { 1, 1, 2, 2, 3, 3, 4, 4, 4, 6 };

    /** The tutorial battle ends after this step; until then the battle cannot be lost. */
    private static final int BATTLE_END_STEP = 15;

    /** The fight step that shows WXTutorialView's skill drag instead of its swipe. */
    private static final int SKILL_STEP = 8;

    private static final String TALKER = "指挥官";
    private static final String START = "点击开始，进入世界地图";
    private static final String STAGE = "选择关卡开始战斗";
    private static final String WIN = "胜利！继续挑战下一关吧";
    private static final String DOG = "小狗跑得很快，用散弹枪对付它们";
    private static final String FAT = "胖子会在城墙前爆炸，用狙击枪远距离消灭它";

    private static final TreeMap<Integer, TutorialStep> STEPS = new TreeMap<Integer, TutorialStep>();

    static
    {
        // Section 0: the tutorial battle. The menu's start button leads to it while step 0 is below 6.
        focus(1, 427, 61, "僵尸来袭！点击开始保卫家园", 427, 200);
        drag(6);
        dialog(7, "点击下方的武器图标可以切换武器", SKILL_STEP, true);
        drag(SKILL_STEP);
        dialog(9, DOG, 10, true);
        dialog(11, FAT, 12, true);
        dialog(13, "将军僵尸来了，用榴弹炮集中火力", 14, true);
        dialog(BATTLE_END_STEP, "火力支援到了！", 0, true);
        // Sections 1, 3 and 5: the first three stages; 303 and 503 pass on to 305 and 505, the
        // state in which the loading tips and the battle bubbles of stages 1-2 and 1-3 show.
        focus(101, 427, 61, START, 427, 200);
        dialog(104, STAGE, 0, false);
        dialog(107, WIN, 0, false);
        focus(201, 147, 36, DOG, 230, 160);
        focus(301, 427, 61, START, 427, 200);
        dialog(303, STAGE, 305, false);
        dialog(306, WIN, 0, false);
        focus(401, 147, 36, FAT, 230, 160);
        focus(501, 427, 61, START, 427, 200);
        dialog(503, STAGE, 505, false);
        dialog(506, WIN, 0, false);
        // Section 6 opens tech and, once passed, the random box (getStep(6) > 0).
        focus(601, 707, 36, "科技已开启，升级科技可以提升实力", 620, 160);
        focus(701, 47, 380, "随机宝箱已开启，快去抽取武器吧", 240, 380);
        dialog(705, "获得的武器和材料会放入背包", 0, false);
        dialog(801, "多余的武器可以作为材料升级武器", 0, false);
        dialog(901, "副本已开启，挑战副本可以获得大量金币", 0, false);
        focus(903, 47, 195, "点击这里进入副本", 240, 195);
    }

    /** A dialog in the bottom panel; a tap anywhere ends it. */
    private static void dialog(int stepNo, String text, int nextStep, boolean inBattle)
    {
        // Dialogs shown in a battle are not saved to the server when they end.
        add(new TutorialStep(stepNo, -1000, 0, true, TALKER, text, 0, 0, 0, nextStep, !inBattle, inBattle));
    }

    /** A bubble beside a button; only a tap on the button ends it, and the tap reaches the button. */
    private static void focus(int stepNo, float x, float y, String text, float bubbleX, float bubbleY)
    {
        add(new TutorialStep(stepNo, x, y, true, TALKER, text, bubbleX, bubbleY, 1, 0, true, false));
    }

    /** WXTutorialView's swipe or skill animation over the paused battle; a tap ends it. */
    private static void drag(int stepNo)
    {
        // The final true makes show() use the fight overlay.
        add(new TutorialStep(stepNo, -1000, 0, true, "", "", 0, 0, 0, 0, true, false, true));
    }

    private static void add(TutorialStep step)
    {
        STEPS.put(step.stepNo, step);
    }

    public static void initialSteps()
    {
        _progress = new int[20];
    }

    public static void setSectionProgress(int[] progress)
    {
        // At most 20 values are copied. A shorter array leaves the remaining sections unchanged.
        System.arraycopy(progress, 0, _progress, 0, Math.min(progress.length, _progress.length));
    }

    public static int[] getSectionProgress()
    {
        // This is the live array, so writes to it change the progress.
        return _progress;
    }

    public static int getStep(int section)
    {
        return _progress[section];
    }

    public static void setStep(int section, int step)
    {
        _progress[section] = step;
    }

    public static boolean isComplete()
    {
        // The last step is 903, so the tutorial is complete once section 9 reaches 3.
        int last = STEPS.lastKey();
        return getStep(last / 100) >= last % 100;
    }

    public static boolean isUnbeatable()
    {
        return getStep(0) < BATTLE_END_STEP;
    }

    /** The dialogs show the hero's portrait from the big hero images. */
    public static boolean needHeroBigImage()
    {
        return !isComplete();
    }

    public static boolean isTutorialShown()
    {
        return TutorialMask.haveInstance() && TutorialMask.getInstance().isMaskShown();
    }

    public static void destroyTutorialView()
    {
        TutorialMask.destroyTutorial();
    }

    /**
     * Shows the step if it is due and no other step is on screen; onDone (may be null) runs when it
     * and the steps it passes on to have ended.
     */
    public static void checkShowTutorial(int stepNo, Runnable onDone)
    {
        TutorialStep step = STEPS.get(stepNo);
        if (step != null && !isTutorialShown() && isDue(stepNo))
        {
            show(step, onDone);
        }
    }

    private static boolean isDue(int stepNo)
    {
        int section = stepNo / 100;
        // For example, step 306 is not due once section 3 has reached 6 or more.
        if (getStep(section) >= stepNo % 100)
        {
            return false;
        }
        // A step needs the previous step of its section passed. 306 needs section 3 at 3 or more,
        // which 303's jump to 5 gives.
        Integer prev = STEPS.lowerKey(stepNo);
        if (prev != null && prev / 100 == section)
        {
            return getStep(section) >= prev % 100;
        }
        // A first step needs levels unlocked and the section before begun. 401 needs 3 levels and
        // section 3 above 0.
        return WXGameData.gameSetting.getUnlockedLevelCount() >= SECTION_LEVELS[section]
                && (section == 0 || getStep(section - 1) > 0);
    }

    private static void show(final TutorialStep step, final Runnable onDone)
    {
        if (step.isPauseBattle)
        {
            // The battle is paused while the overlay shows and resumed in end() before progress
            // moves on.
            WXBattleController.setTutorialLevelPause(true);
        }
        Runnable end = new Runnable()
        {
            @Override
            public void run()
            {
                if (step.isPauseBattle)
                {
                    WXBattleController.setTutorialLevelPause(false);
                }
                int section = step.stepNo / 100;
                TutorialStep next = STEPS.get(step.autoNextStep);
                // A following step with no overlay of its own is passed at once.
                int reached = next == null && step.autoNextStep > 0 ? step.autoNextStep : step.stepNo;
                // Math.max keeps progress from going back when an older step is shown again.
                setStep(section, Math.max(getStep(section), reached % 100));
                if (step.isSaveToServer)
                {
                    WXFightingControl.saveTutorialStep(null);
                }
                if (next != null)
                {
                    // A chained step gets the same onDone, so onDone runs once, after the last
                    // step.
                    show(next, onDone);
                }
                else if (onDone != null)
                {
                    onDone.run();
                }
            }
        };
        TutorialMask mask = TutorialMask.getInstance();
        if (step.isShowFightTutorialView)
        {
            mask.showDragAndDialog(step.dialogType, step.talkerName, step.dialogText, step.dialogPosition.x,
                    step.dialogPosition.y, 0, step.stepNo == SKILL_STEP ? 1 : 0, step.focusPosition.x,
                    step.focusPosition.y, end);
        }
        else
        {
            mask.showMaskAt(step.focusPosition.x, step.focusPosition.y, step.lockScreen, step.dialogType,
                    step.talkerName, step.dialogText, step.dialogPosition.x, step.dialogPosition.y, 0,
                    step.focusScaleX, step.focusScaleY, end);
        }
    }
}
