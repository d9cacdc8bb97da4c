/*
 * Draws one reward slot as a coin sprite with its amount written in gold digits below it.
 * WXDailyAward creates seven of these and sets each amount through setAwardAmount.
 */
package com.evrario.gnz.wechat.ui.dailyaward;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class WXDailyAwardItem extends Sprite2D {
    private Sprite2D _claim;

    private TextSprite _awardAmount;

    public WXDailyAwardItem() {
        super(WXResourcesManager.get("wx_bank_coins_1"));

        _awardAmount = createAwardAmount();
    }

    public void setIsClaimed(boolean isClaimed) {
        _claim.setVisible(isClaimed);
    }

    public void setAwardAmount(int amount) {
        _awardAmount.setText("" + amount);
    }

    private TextSprite createAwardAmount() {
        TextSprite award = Utils.createWXGoldNumSprite();
        award.setAlign(2);
        award.setScaleSelf(0.85f);
        addChild(award);
        // Placed 48 units below the coin's centre and shrunk to 0.85, so the number sits under the
        // coin image.
        award.move(0f, -48f);
        return award;
    }
}
