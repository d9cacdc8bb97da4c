/*
 * Builds a reward popup on a half-transparent 854×480 rectangle that acts as the root of
 * everything shown. The constructor adds a scaled background, a close button and a confirm button
 * to that rectangle, and either button removes the rectangle from its parent. rushInfo then fills
 * it with item grids, laid out by how many items there are, followed by gold and diamond rows
 * placed around them. Callers attach getNode(), not this object, because every child is added to
 * the rectangle.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.material.WXItemSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.itemdetails.WXItemDetailsController;
import com.evrario.gnz.wechat.ui.weapon.WXWeaponSmallGrid;

import java.util.ArrayList;

/**
 * 
 * 奖励展示界面
 * 
 *
 */
public class WXActivityShowItemsView extends BaseNode2D {
    /**
     * Holds one grid per reward entry from the last createItemViews call, with slots in the same
     * order as the list.
     */
    private WXWeaponSmallGrid[] grids = null;

    /**
     * Root of the popup, returned by getNode; every sprite, text and grid in this class is added
     * to it.
     */
    private GLRectangle         _blackMask;

    public WXActivityShowItemsView() {
        // The mask must exist before createBg and createButton run, since both add their children
        // to _blackMask.
        _blackMask = createMask();
        // 底板
        createBg();
        // 按钮
        createButton();
    }

    /**
     * Returns the mask rather than this node, because the content hangs off the mask; the button
     * handlers remove this same node to dismiss the popup.
     */
    public BaseNode2D getNode() {
        return _blackMask;
    }

    private GLRectangle createMask() {
        // Sized to 854×480 and filled with 50%-alpha black so the scene behind stays visible but
        // dimmed.
        GLRectangle blackMask = new GLRectangle(854, 480);
        blackMask.setRGBA(0, 0, 0, 0.5f);
        blackMask.setIntercept(true);
        return blackMask;
    }

    private void createBg() {
        GLRectangle blackMask = new GLRectangle(854, 480);
        blackMask.setRGBA(0, 0, 0, 0.5f);
        blackMask.setIntercept(true);

        // The background and the close button are both scaled to 0.8, so the offset (225, 119)
        // places the button relative to the reduced background.
        Sprite2D bg = new Sprite2D(
                WXResourcesManager.get("wx_newcommon_bg_notitle"));
        _blackMask.addChild(bg);
        bg.scaleSelf(0.8f);

        // 关闭按钮
        Sprite2D closeButton = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_newcommon_close"), 1.0f,
                new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        // Removes the whole popup in one step by detaching the mask from its
                        // parent.
                        WXActivityShowItemsView.this.getNode().removeSelf();
                    }
                });
        _blackMask.addChild(closeButton);
        closeButton.scaleSelf(0.8f);
        closeButton.move(225, 119);

    }

    private void createButton() {
        // 确认
        Sprite2D button = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_common_dialog_comfirm"), 1.0f,
                new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        WXActivityShowItemsView.this.getNode().removeSelf();
                    }
                });
        _blackMask.addChild(button);
        // Offset 150 below centre, under the item rows and currency rows that rushInfo places
        // higher up.
        button.move(0, -150);
    }

    /**
     * Each list entry is {itemId, count}, and the item id is used both to look up the setting and
     * for regist. For a size of 0, or above 8, the array is allocated but no grid is created.
     */
    private void createItemViews(ArrayList<Integer[]> list) {
        int size = list.size();
        grids = new WXWeaponSmallGrid[size];
        // One to three items go in a single row spaced 100 apart and centred on zero, so the x
        // offsets are 0, then -50/50, then -100/0/100.
        if (size == 1) {
            // 单列显示
            // 位置居中 不移动

            grids[0] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[0]);

            WXItemSetting awarditem = WXGameData.getItemSetting(list.get(0)[0]);
            grids[0].setItemIcon(awarditem.getIconName());
            grids[0].setCountText(list.get(0)[1]);
            grids[0].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem.getStar()));
            grids[0].regist(list.get(0)[0]);
        } else if (size == 2) {
            // 双列显示
            // 位置向左平移n
            grids[0] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[0]);

            WXItemSetting awarditem = WXGameData.getItemSetting(list.get(0)[0]);
            grids[0].setItemIcon(awarditem.getIconName());
            grids[0].setCountText(list.get(0)[1]);
            grids[0].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem.getStar()));
            grids[0].regist(list.get(0)[0]);
            grids[0].move(-50, 0);

            grids[1] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[1]);

            WXItemSetting awarditem1 = WXGameData.getItemSetting(list.get(1)[0]);
            grids[1].setItemIcon(awarditem1.getIconName());
            grids[1].setCountText(list.get(1)[1]);
            grids[1].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem1.getStar()));
            grids[1].regist(list.get(1)[0]);
            grids[1].move(50, 0);

        } else if (size == 3) {
            // 三列显示
            // 位置向左平移2n
            grids[0] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[0]);

            WXItemSetting awarditem = WXGameData.getItemSetting(list.get(0)[0]);
            grids[0].setItemIcon(awarditem.getIconName());
            grids[0].setCountText(list.get(0)[1]);
            grids[0].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem.getStar()));
            grids[0].regist(list.get(0)[0]);
            // The middle grid of three is not moved and stays at the centre.
            grids[0].move(-100, 0);

            grids[1] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[1]);

            WXItemSetting awarditem1 = WXGameData.getItemSetting(list.get(1)[0]);
            grids[1].setItemIcon(awarditem1.getIconName());
            grids[1].setCountText(list.get(1)[1]);
            grids[1].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem1.getStar()));
            grids[1].regist(list.get(1)[0]);

            grids[2] = new WXWeaponSmallGrid();
            _blackMask.addChild(grids[2]);

            WXItemSetting awarditem2 = WXGameData.getItemSetting(list.get(2)[0]);
            grids[2].setItemIcon(awarditem2.getIconName());
            grids[2].setCountText(list.get(2)[1]);
            grids[2].setItemGridBg(WXItemDetailsController
                    .getItemGridBGNameByStar(awarditem2.getStar()));
            grids[2].regist(list.get(2)[0]);
            grids[2].move(100, 0);

        } else if (size >= 4 && size <= 8) {
            // 一行4个道具 最多两行

            for (int i = 0; i < list.size(); i++) {
                WXItemSetting awarditem = WXGameData
                        .getItemSetting(list.get(i)[0]);
                grids[i] = new WXWeaponSmallGrid();
                _blackMask.addChild(grids[i]);
                grids[i].setItemIcon(awarditem.getIconName());
                grids[i].setCountText(list.get(i)[1]);
                grids[i].setItemGridBg(WXItemDetailsController
                        .getItemGridBGNameByStar(awarditem.getStar()));
                grids[i].regist(list.get(i)[0]);
                // Column x = 95*(i%4) - 145 gives -145, -50, 45 and 140, and row y = 50 - 75*(i/4)
                // gives 50 or -25. For example, i = 5 lands at (-50, -25).
                grids[i].move(95 * ((i) % 4) - 95 - 50, 50 - 75 * ((i) / 4));
            }

        }
    }

    /**
     * Builds the item grids first, then adds currency rows. A row is drawn only for a positive
     * amount, so negative amounts, or both amounts being zero, draw nothing. Each call adds new
     * nodes to the mask without removing earlier ones.
     */
    public void rushInfo(int gold, int diamond, ArrayList<Integer[]> list) {

        createItemViews(list);

        // The item count decides the currency y offset. With items present the icons drop to -75
        // (text -90) so they sit below the grids; with no items they sit at 0 (text -15).
        int size = list.size();

        // When both currencies are shown, gold goes on the left (icon x -90) and diamonds on the
        // right (icon x 60).
        if (gold > 0 && diamond > 0) {
            Sprite2D awardView = new Sprite2D(
                    WXResourcesManager.get("wx_newgold_icon"));
            _blackMask.addChild(awardView);
            awardView.scaleSelf(0.6f);

            NativeTextSprite text = new NativeTextSprite(WXFontCache
                    .getInstance().getFont("TestFont"));
            _blackMask.addChild(text);
            text.setText("x" + gold);

            if (size > 0) {
                awardView.move(-90, -75);
                // Each amount label is offset from its icon by +20 in x and -15 in y, so -90
                // becomes -70 here.
                text.move(-70, -90);
            } else {
                awardView.move(-90, 0);
                text.move(-70, -15);
            }

            Sprite2D awardView2 = new Sprite2D(
                    WXResourcesManager.get("wx_newdiamonds_icon"));
            _blackMask.addChild(awardView2);
            awardView2.scaleSelf(0.6f);

            NativeTextSprite text2 = new NativeTextSprite(WXFontCache
                    .getInstance().getFont("TestFont"));
            _blackMask.addChild(text2);
            text2.setText("x" + diamond);

            if (size > 0) {
                awardView2.move(60, -75);
                text2.move(80, -90);
            } else {
                awardView2.move(60, 0);
                text2.move(80, -15);
            }

        } else if (gold > 0 && diamond == 0) {
            Sprite2D awardView = new Sprite2D(
                    WXResourcesManager.get("wx_newgold_icon"));
            _blackMask.addChild(awardView);
            awardView.scaleSelf(0.6f);

            NativeTextSprite text = new NativeTextSprite(WXFontCache
                    .getInstance().getFont("TestFont"));
            _blackMask.addChild(text);
            text.setText("x" + gold);
            if (size > 0) {
                awardView.move(-25, -75);
                text.move(-5, -90);
            } else {
                awardView.move(-25, 0);
                text.move(-5, -15);
            }

        } else if (gold == 0 && diamond > 0) {
            Sprite2D awardView = new Sprite2D(
                    WXResourcesManager.get("wx_newdiamonds_icon"));
            _blackMask.addChild(awardView);
            awardView.scaleSelf(0.6f);

            NativeTextSprite text = new NativeTextSprite(WXFontCache
                    .getInstance().getFont("TestFont"));
            _blackMask.addChild(text);
            text.setText("x" + diamond);

            if (size > 0) {
                awardView.move(-25, -75);
                text.move(-5, -90);
            } else {
                awardView.move(-25, 0);
                text.move(-5, -15);
            }

        }

    }

}
