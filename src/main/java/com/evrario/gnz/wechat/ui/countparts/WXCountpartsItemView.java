/*
 * Draws one countpart tile: a background, the name, a status label, and two icons that show only
 * while the tile is selected. chooseItem switches to the selected background and icons, and
 * refresh switches back; both redo the label. The constructor starts checkTime, a
 * self-rescheduling timer whose ticks call timeFresh. timeFresh writes a countdown, a remaining
 * count or a used-up message from WXCountpartsManager's times and ServerMinorInfo counts. While
 * the club level is below the unlock level, the label shows that level in red and timeFresh leaves
 * it alone.
 */
package com.evrario.gnz.wechat.ui.countparts;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXCountpartsItemView extends BaseNode2D {

    private Sprite2D                 _bg;
    private Sprite2D                 _nameIcon, _smallIcon;
    private NativeTextSprite _nameText, _unlockLevel;
    /**
     * Position of this tile in its list, kept for callers; it starts at 0.
     */
    private int indexForList = 0;
    private WXCountpartsInfo        _countpartInfo;

    public WXCountpartsItemView(WXCountpartsInfo info) {
        setSize(140, 128);
        _countpartInfo = info;
        createBg();
        checkTime();
    }

    private void createBg() {
        // bg add
        _bg = new Sprite2D(WXResourcesManager.get("wx_counterpart_item_locked"));
        addChild(_bg);

        _nameText = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg.addChild(_nameText);
        _nameText.setText(_countpartInfo.getName());
        _nameText.setAlign(NativeTextSprite.Align.Middle);
        _nameText.move(0, -7);
        _unlockLevel = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg.addChild(_unlockLevel);
        _unlockLevel.scaleSelf(0.64f);
        _unlockLevel.move(65, -38);
        _unlockLevel.setAlign(NativeTextSprite.Align.Right);
        // This is the same check chooseItem and refresh make: locked tiles show the unlock level
        // in red, and id 4 gets no status text at this point.
        if (WXGameData.userSetting.getClublevel() < _countpartInfo.getUnlockLevel()) {
            _unlockLevel.setText(new StringBuilder(String.valueOf(_countpartInfo.getUnlockLevel())).append("级开启").toString());
            _unlockLevel.setRGBA(1, 0.2f, 0.2f, 1);
        }else if(_countpartInfo.getId()!=4){
            timeFresh();
        }

        _smallIcon = new Sprite2D(WXResourcesManager.get(_countpartInfo.getSmallBgIcon()));
        _bg.addChild(_smallIcon);
        _smallIcon.move(5, 5);
        _smallIcon.setVisible(false);
        _nameIcon = new Sprite2D(WXResourcesManager.get(_countpartInfo.getNameIcon()));
        _bg.addChild(_nameIcon);
        _nameIcon.move(-22, 32);
        _nameIcon.setVisible(false);
    }

    public void chooseItem() {
        _bg.setTextureRegion(WXResourcesManager.get("wx_counterpart_itembg"));
        if (WXGameData.userSetting.getClublevel() < _countpartInfo.getUnlockLevel()) {
            _unlockLevel.setText(new StringBuilder(String.valueOf(_countpartInfo.getUnlockLevel())).append("级开启").toString());
            _unlockLevel.setRGBA(1, 0.2f, 0.2f, 1);
        }else if(_countpartInfo.getId()!=4){
            timeFresh();
        }
        _unlockLevel.moveTop();
        _nameText.setVisible(false);
        _smallIcon.setVisible(true);
        _nameIcon.setVisible(true);
    }

    public void refresh() {
        _bg.setTextureRegion(WXResourcesManager.get("wx_counterpart_item_locked"));
        if (WXGameData.userSetting.getClublevel() < _countpartInfo.getUnlockLevel()) {
            _unlockLevel.setText(new StringBuilder(String.valueOf(_countpartInfo.getUnlockLevel())).append("级开启").toString());
            _unlockLevel.setRGBA(1, 0.2f, 0.2f, 1);
        }else if(_countpartInfo.getId()!=4){
            timeFresh();
        }
        _unlockLevel.moveTop();
        _nameText.setVisible(true);
        _smallIcon.setVisible(false);
        _nameIcon.setVisible(false);
    }

    /**
     * Each TimeRunner of 1000 refreshes the label and then calls checkTime again, so every tick
     * schedules the next one. Each extra call starts another chain.
     */
    public void checkTime() {
        excute(new TimeRunner(1000, new Runnable() {

            @Override
            public void run() {
                timeFresh();
                checkTime();
            }
        }));
    }

    /**
     * Does nothing for locked tiles, so the lock text stays.
     */
    public void timeFresh() {
        if (WXGameData.userSetting.getClublevel()>= _countpartInfo.getUnlockLevel() ) {
            int time = 0;
            int left = 0;
            // Next times are absolute epoch seconds from setMinorInfo, so subtracting the current
            // second gives the seconds left.
            int nowTime = (int) (System.currentTimeMillis() / 1000);
            switch (_countpartInfo.getId()) {
                case 1:
                    time = WXCountpartsManager.getInstance().getGoldBoxNextTime() - nowTime;
                    left = WXCountpartsManager.getInstance().getMinorInfo().goldBoxRestCount;
                    break;
                case 2:
                    time = WXCountpartsManager.getInstance().getNightNextTime() - nowTime;
                    left = WXCountpartsManager.getInstance().getMinorInfo().nightRestCount;
                    break;
                case 3:
                    time = WXCountpartsManager.getInstance().getSnowballNextTime() - nowTime;
                    left = WXCountpartsManager.getInstance().getMinorInfo().snowballRestCount;
                    break;
                // Id 4 ends with both values at -1 and so gets empty text. Ids outside 1 to 4 keep
                // time and left at 0 and so show the used-up message.
                case 4:
                    time = -1;
                    left = -1;
                default:
                    break;
            }

            // Shows an HH:MM:SS countdown in red, but only while runs remain. For example, 3725
            // gives 01:02:05 (3725/3600=1, 125/60=2, 3725%60=5). Otherwise a positive count shows
            // in white, zero shows the used-up text in red, and a negative count clears the label.
            if (time > 0&&left>0) {
                _unlockLevel.setText(new StringBuilder(String.format("%02d", time / 3600)).append(":").append(String.format("%02d", time % 3600 / 60)).append(":").append(String.format("%02d", time % 60)).toString());
                _unlockLevel.setRGBA(1, 0.2f, 0.2f, 1);
            }else if(left>0){
                _unlockLevel.setText(new StringBuilder("剩余").append(left).append("次").toString());
                _unlockLevel.setRGBA(1, 1, 1, 1);
            }else if(left==0){
                _unlockLevel.setRGBA(1, 0.2f, 0.2f, 1);
                _unlockLevel.setText(new StringBuilder("副本次数已用完").toString());
            }else{
                _unlockLevel.setText(new StringBuilder("").toString());
            }
        }
    }
    
    public void setIndexForList(int indexList){
        indexForList = indexList;
    }
    
    public int getIndexForList(){
        return indexForList;
    }
}
