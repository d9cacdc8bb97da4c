/*
 * Holds one tutorial step as a set of final values: focus point and scale, screen lock, the
 * speaker name, text, position and type of the dialog, an auto-next value, and flags for the fight
 * tutorial view, saving to the server and pausing battle. All three constructors fill the same
 * fields. They differ only in which values come from the caller and which get defaults. Focus and
 * dialog coordinates are wrapped in newly created Point2f objects for each step.
 */
package com.evrario.gnz.wechat.ui.tutorial;

import com.solbelor.glengine3d.math.geom.Point2f;

public class TutorialStep
{
    /**
     * This is the only constructor that lets the caller set isShowFightTutorialView; the focus
     * scale is fixed at 0.5 on both axes.
     */
    public TutorialStep(int stepNo, float focusX, float focusY, boolean lockScreen, String talkerName, String dialogText,
            float dialogX, float dialogY, int dialogType, int autoNextStep, boolean isShowFightTutorialView, boolean isSaveToServer, boolean isPauseBattle)
    {
        this.stepNo = stepNo;
        this.focusPosition = new Point2f(focusX, focusY);
        this.lockScreen = lockScreen;
        this.talkerName = talkerName;
        this.dialogText = dialogText;
        this.dialogPosition = new Point2f(dialogX, dialogY);
        this.dialogType = dialogType;
        this.autoNextStep = autoNextStep;
        this.isShowFightTutorialView = isShowFightTutorialView;
        this.isSaveToServer = isSaveToServer;
        this.isPauseBattle = isPauseBattle;
        this.focusScaleX = 0.5f;
        this.focusScaleY = 0.5f;
    }

    /**
     * Same as the first constructor without the fight-view argument, which is forced to false; the
     * focus scale still defaults to 0.5.
     */
    public TutorialStep(int stepNo, float focusX, float focusY, boolean lockScreen, String talkerName, String dialogText,
            float dialogX, float dialogY, int dialogType, int autoNextStep, boolean isSaveToServer, boolean isPauseBattle)
    {
        this.stepNo = stepNo;
        this.focusPosition = new Point2f(focusX, focusY);
        this.lockScreen = lockScreen;
        this.talkerName = talkerName;
        this.dialogText = dialogText;
        this.dialogPosition = new Point2f(dialogX, dialogY);
        this.dialogType = dialogType;
        this.autoNextStep = autoNextStep;
        this.isShowFightTutorialView = false;
        this.isSaveToServer = isSaveToServer;
        this.isPauseBattle = isPauseBattle;
        this.focusScaleX = 0.5f;
        this.focusScaleY = 0.5f;
    }
    
    /**
     * Takes explicit focus scales instead of the 0.5 default, but the fight-view flag is false
     * here, so no constructor sets both a custom scale and the fight view.
     */
    public TutorialStep(int stepNo, float focusX, float focusY, boolean lockScreen, String talkerName, String dialogText,
            float dialogX, float dialogY, int dialogType, int autoNextStep, boolean isSaveToServer, boolean isPauseBattle,
            float focusScaleX, float focusScaleY)
    {
        this.stepNo = stepNo;
        this.focusPosition = new Point2f(focusX, focusY);
        this.lockScreen = lockScreen;
        this.talkerName = talkerName;
        this.dialogText = dialogText;
        this.dialogPosition = new Point2f(dialogX, dialogY);
        this.dialogType = dialogType;
        this.autoNextStep = autoNextStep;
        this.isShowFightTutorialView = false;
        this.isSaveToServer = isSaveToServer;
        this.isPauseBattle = isPauseBattle;
        this.focusScaleX = focusScaleX;
        this.focusScaleY = focusScaleY;
    }

    public final Point2f focusPosition;

    public final boolean lockScreen;

    public final String talkerName;

    public final String dialogText;

    public final Point2f dialogPosition;

    public final int dialogType;

    public final int autoNextStep;

    public final boolean isShowFightTutorialView;

    public final boolean isSaveToServer;
    
    public final boolean isPauseBattle;

    /**
     * Stored as given; no constructor checks its range or uniqueness.
     */
    public final int stepNo;
    
    /**
     * 0.5 unless the scale-taking constructor is used.
     */
    public final float focusScaleX;
    
    public final float focusScaleY;
}
