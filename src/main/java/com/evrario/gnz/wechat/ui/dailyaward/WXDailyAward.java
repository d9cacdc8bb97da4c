/*
 * Builds a seven-slot daily reward panel on a half-transparent mask, and that mask is the root
 * node that getNode returns. The constructor creates the mask and lays out four slots in a top row
 * and three in a lower row shifted right, then adds the claim and close buttons. Callers fill the
 * amounts and place the today highlight with setDay. They may then overwrite single amounts with
 * setAwardInfo. They learn of a claim through the Runnable set by setClickClaimListener, which
 * both the claim button and the back key run.
 */
package com.evrario.gnz.wechat.ui.dailyaward;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.ArrayList;

public class WXDailyAward {
    private static final int ITEM_TOTAL = 7;

    /**
     * Default amounts by slot index. setDay copies entry i into slot i, so the array must hold at
     * least as many entries as there are slots.
     */
    public static int DIALY_REWARD[] = {288, 488, 688, 1088, 1688, 2288, 3288};

    private ArrayList<WXDailyAwardItem> _itemList = new ArrayList<WXDailyAwardItem>();

    private GLRectangle _blackMask;

    private Sprite2D _todayHighLight;

    private Sprite2D _claimButton;

    private Runnable _claimListener;

    public WXDailyAward() {
        _blackMask = createMask();

        createItems();
        createClaimButton();

        createCloseButton();

        // The back key plays the close sound and runs the claim listener, the same action as the
        // claim button.
        getNode().registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                Audios.soundClose.play();
                if (_claimListener != null)
                    _claimListener.run();

                return true;
            }
        });
    }

    public void hide() {
        getNode().removeSelf();
    }

    public void setClickClaimListener(Runnable listener) {
        _claimListener = listener;
    }

    /**
     * day is one-based: 1 maps to slot 0 and 7 to slot 6, and 0 or less wraps to slot 6.
     */
    public void setDay(int day, boolean isTodayClaimed) {
        day -= 1;
        if (day < 0) {
            day = 6;
        }

        // Resets every slot to its default amount, so a setAwardInfo call must come after setDay
        // or it is overwritten.
        for (int i = 0; i < _itemList.size(); i++) {
            _itemList.get(i).setAwardAmount(DIALY_REWARD[i]);
        }

        // The highlight is placed in absolute coordinates, root translation plus slot offset,
        // without the 10-unit lift the slots get in createItems. For day 6, slot 5 lands at x -56,
        // y -98 from the root.
        _todayHighLight.moveTo(
                getNode().translateX() + calculateItemX(day),
                getNode().translateY() + calculateItemY(day));
    }

    public void setAwardInfo(int day, int diamondAmount) {
        // Here day is a zero-based slot index. Values of 7 or more are ignored, and a negative
        // value makes ArrayList.get throw.
        if (day < 7) {
            _itemList.get(day).setAwardAmount(diamondAmount);
        }
    }

    public BaseNode2D getNode() {
        return _blackMask;
    }

    /**
     * Four columns 154 apart start at -255, and the second row is shifted right by 45. Index 5
     * gives 1*154 - 255 + 1*45 = -56.
     */
    private float calculateItemX(int index) {
        return index % 4 * 154 - 255 + index / 4 * 45;
    }

    /**
     * Row 0 sits at 44 and row 1 at 44 - 142 = -98. Integer division puts indices 0 to 3 in row 0
     * and 4 to 6 in row 1.
     */
    private float calculateItemY(int index) {
        return 85 - 41 - index / 4 * 142;
    }

    private GLRectangle createMask() {
        // Uses the same 854 by 480 that the button offsets below subtract from. Half alpha dims
        // whatever is drawn beneath.
        GLRectangle blackMask = new GLRectangle(854f, 480f);
        blackMask.setRGBA(0, 0, 0, 0.5f);
        blackMask.setIntercept(true);
        blackMask.registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y) {

            }
        });
        blackMask.registeKeybackListener(new FkeybackListener() {
            @Override
            public boolean onKeyBack() {
                hide();
                return true;
            }
        });

        return blackMask;
    }

    private void createItems() {
        for (int i = 0; i < ITEM_TOTAL; i++) {
            WXDailyAwardItem item = new WXDailyAwardItem();
            getNode().addChild(item);
            // Slots are lifted 10 above the grid position that setDay uses for the highlight.
            item.move(calculateItemX(i), calculateItemY(i) + 10f);

            _itemList.add(item);
        }
    }

    private void createClaimButton() {
        _claimButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.2f, new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                Audios.soundClose.play();
                if (_claimListener != null)
                    _claimListener.run();
            }
        });

        getNode().addChild(_claimButton);
        // Sits at x 265, on the same y of -98 as the lower row of slots.
        _claimButton.move(
                854f - 589f,
                -98f);
    }

    private void createCloseButton() {
        Sprite2D closeButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.2f, new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                Audios.soundClose.play();
                hide();
            }
        });

        getNode().addChild(closeButton);
        // Lands at x 330, y 160 from the mask centre.
        closeButton.move(
                854f - 524f,
                480f - 320f);
    }
    /**设置领奖按钮的可见性
     * @param flag 是否可见
     */
    public void setclaimButtonVisible(boolean flag){
    	_claimButton.setVisible(flag);
    }
}
