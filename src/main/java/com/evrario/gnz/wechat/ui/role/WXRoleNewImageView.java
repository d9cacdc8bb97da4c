/*
 * Builds a profile card sprite: a background with the player's nickname, strength, club level and
 * club experience texts, a clickable portrait frame, and a looping light animation. The
 * constructor reads SelfInfo and WXGameData once to fill every text. refreshRoleView later
 * re-reads only strength, level and experience, and initial supplies the portrait texture.
 * Clicking the frame plays a sound and forwards to the ImageTouchListener if one is set.
 */
package com.evrario.gnz.wechat.ui.role;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.HeroData;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXRoleNewImageView extends Sprite2D {
    private NativeTextSprite textname;
    private NativeTextSprite textpower;
    private NativeTextSprite textlv;
    private NativeTextSprite textExp;
    private Sprite2D image;
    private Sprite2D role_bg;
    /**
     * Optional; while it is null, a click on the frame only plays the sound.
     */
    private ImageTouchListener _touchListener;

    public interface ImageTouchListener {
        void onClickRole();
    }
    public void setTouchListener(ImageTouchListener listener){
            _touchListener = listener;
    }
    public WXRoleNewImageView(RoleSetting setting) {
        Sprite2D bg =  new Sprite2D(WXResourcesManager
                .get("wx_newrolemenu_bg"));
         addChild(bg);
        
        role_bg = UIUtil.createScaleButton(WXResourcesManager.get("wx_newmenurole_frame") ,
                1.2f, new FClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        Audios.soundClick.play();
                        if (_touchListener != null){
                               _touchListener.onClickRole();
                          }
                    }
                });
         addChild(role_bg); 
         
        role_bg.setTouchable(true);
              
        image = new Sprite2D();
        // The portrait is a child of the frame, so its (-7,21) offset is relative to the frame,
        // which itself sits 30 above the card centre.
        role_bg.addChild(image);
        role_bg.move(0,30);  
        image.move(-7,21);       

        textname = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
         bg.addChild(textname);
        String name = SelfInfo.nickName;
        // The nickname is cut to at most 9 characters; SelfInfo.nickName must be non-null, since
        // its length is read directly.
        String dispName = name.substring(0,Math.min(9,name.length()));
        
        // Wide (non-ASCII) characters take more room, so shorten further
        int gbCharCnt = 0;
        // For example, a 4-character CJK name counts 4, which exceeds 2, and substring(0,
        // min(6,4)) keeps all 4, so no ellipsis is added.
        for (int i=0;i<dispName.length();i++) {
            if (dispName.charAt(i) > 0x80) 
                gbCharCnt++;
        }
        
        if (gbCharCnt > 2) 
            dispName =  dispName.substring(0,Math.min(6,dispName.length()));
         
        // Comparing with the original length catches either cut: a 12-letter ASCII name becomes
        // its first 9 letters plus "...".
        if (dispName.length() < name.length())
            dispName = dispName+"...";
        
        textname.setText(dispName);
        textname.setAlign(NativeTextSprite.Align.Middle);
        textname.move(0, 120);
        
        textpower = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        bg.addChild(textpower);
        textpower.setText("战斗力:" + WXGameData.calcStrength());
        textpower.setAlign(NativeTextSprite.Align.Middle);
        textpower.move(0, -85);

        textlv = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        bg.addChild(textlv);
        int level = WXGameData.userSetting.getClublevel();
        textlv.setText("Lv:" + level);
        textlv.setAlign(NativeTextSprite.Align.Middle);
        textlv.move(0, -110);

        textExp = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        bg.addChild(textExp);
        int nextLeve;
        // Level 80 is the cap, so there the required exp of level 80 itself is shown; otherwise
        // the entry for the next level is used, so level 5 shows exp against clubUpNeedExp's entry
        // for 6. The table must hold a value for every key reached here.
        if (level == 80) {
            nextLeve = 80;
        } else {
            nextLeve = level + 1;
        }
        int needExp = HeroData.clubUpNeedExp.get(nextLeve);
        int nowExp = WXGameData.userSetting.getClubexp();
        textExp.setText("Exp:" + nowExp + "/" + needExp);
        textExp.setAlign(NativeTextSprite.Align.Middle);
        textExp.move(0, -135);
    
        AnimitedSprite2D sprite2D = Utils.createSimpleAnimited(0, 15, "wx_menurole_light");
        addChild(sprite2D);
        sprite2D.scaleSelf(1.5f);        
        sprite2D.move(0, 35);
        sprite2D.moveBottom();
        
    }

   /**
    * Repeats the constructor's strength, level and exp logic, including the level-80 cap, so the
    * two must be changed together; the nickname and portrait are left as they are.
    */
   public void refreshRoleView(RoleSetting role){
       textpower.setText("战斗力:" + WXGameData.calcStrength());
       int level = WXGameData.userSetting.getClublevel();
       textlv.setText("Lv:" + level);
       int nextLeve;
       if (level == 80) {
           nextLeve = 80;
       } else {
           nextLeve = level + 1;
       }
       int needExp = HeroData.clubUpNeedExp.get(nextLeve);
       int nowExp = WXGameData.userSetting.getClubexp();
       textExp.setText("Exp:" + nowExp + "/" + needExp);
    }
    
    /**
     * Sets the portrait texture from the role's middle image name; the constructor creates the
     * portrait without one.
     */
    public void initial(RoleSetting roleSetting) {
        image.setTextureRegion(WXResourcesManager.get(roleSetting
                .getmiddleImageName()));
    }
}
