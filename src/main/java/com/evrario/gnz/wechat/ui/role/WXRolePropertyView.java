/*
 * Shows the details of one role in a panel that slides horizontally: portrait, name texture,
 * ability description, and in the bottom area either a use button, an in-use label or text on how
 * to obtain the role. setup(RoleSetting) fills the panel and checks WXGameData.heroSetting for
 * which role ids are owned and which role is current. show and hide move the panel between its
 * resting point (POS_X, POS_Y) and a point 600 units to the right. The use button reports through
 * RoleChooseListener.
 */
package com.evrario.gnz.wechat.ui.role;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXRolePropertyView extends BaseNode2D
{

    public interface RoleChooseListener
    {
        void onRoleSelected();
    }

    /**
     * Resting position of the panel; show, hide and resetPosition use POS_X + 600 as the
     * off-screen point.
     */
    private final int POS_X = 702;
    private final int POS_Y = 220;

    private Sprite2D _bg;
    private Sprite2D _photo;

    private Sprite2D _nameTex;

    private AnimitedSprite2D _wordLight;

    private boolean _isRunningAnimation;

    private WXRoleUpgradeAnimation _animationNode;

    private RoleChooseListener _listener;

    private Sprite2D _useButton;
    private NativeTextSprite des; // 特技描述
    private NativeTextSprite _roleUsing;
    private NativeTextSprite _getWay;

    /**
     * These build steps must run before setup, which writes to _photo, _nameTex, des, _useButton,
     * _roleUsing and _getWay.
     */
    public WXRolePropertyView()
    {
        init();
        createRole();
        initProperties();
        cteateUseButton();
    }

    private void init()
    {
        _bg = new Sprite2D(WXResourcesManager.get("newrole_info"));
        addChild(_bg);

        _photo = new Sprite2D();
         addChild(_photo);
         _photo.move(-5, 108);
        _photo.scaleSelf(0.8f);
        
        des = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg.addChild(des);
        des.setAlign(NativeTextSprite.Align.Middle);
        des.move(0, -50);
        des.scaleSelf(0.85f);

        Sprite2D imageBg = new Sprite2D(WXResourcesManager.get("wx_newmenurole_frame"));
        _bg.addChild(imageBg);
        imageBg.scaleSelf(0.8f);
        imageBg.move(0, 90);
    }

    private void initProperties()
    {
        _isRunningAnimation = false;

        Sprite2D nameBg = new Sprite2D(WXResourcesManager.get("newrole_name_bg"));
        addChild(nameBg);
        nameBg.move(0, -10);
        nameBg.scaleSelf(0.8f);

        _nameTex = new Sprite2D();
        nameBg.addChild(_nameTex);
    }

    /**
     * Makes the panel visible and cancels any animation still running on it, such as an unfinished
     * hide. It then slides the panel from POS_X + 600 to POS_X over the given duration.
     */
    public void show(int time)
    {
        setVisible(true);
        stopAnimation();
        Animation.getInstance().executeMoveByDuration(this, new int[] { time }, new float[] { POS_X + 600f, POS_Y, POS_X,
                POS_Y });
    }

    /**
     * The panel stays visible while it slides out and is hidden only when the move ends.
     */
    public void hide(int time)
    {
        Animation.getInstance().executeMoveByDuration(this, new int[] { time }, new float[] { POS_X, POS_Y,
                POS_X + 600f, POS_Y });
        whenAnimationEnd(new AnimationEndListener()
        {

            @Override
            public void onAnimationEnd()
            {
                setVisible(false);
            }
        });
    }

    /**
     * Places the panel at the off-screen start point without changing visibility or running an
     * animation.
     */
    public void resetPosition()
    {
        moveTo(POS_X + 600f, POS_Y);
    }

    /**
     * The use button, in-use label and obtain text share the bottom area (y -165, -150, -135) and
     * all start hidden; setup and isShowBuyButton pick which ones appear.
     */
    private void cteateUseButton()
    {

        _useButton = UIUtil.createScaleButton(WXResourcesManager.get("newrole_use_bt"), 1.2f, new FClickListener()
            {
                @Override
                public void onClick(float x, float y)
                {
                    Audios.soundClose.play();
                    // The listener is called without a null check, so setRoleChooseListener must
                    // run before the button can be pressed.
                    _listener.onRoleSelected();
                }
            });
        addChild(_useButton);
        _useButton.scale(0.75f);
        _useButton.move(0, -165);
        _useButton.setVisible(false);

        _roleUsing = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        addChild(_roleUsing);
        _roleUsing.move(0, -150);
        _roleUsing.setVisible(false);
        _roleUsing.setAlign(NativeTextSprite.Align.Middle);
        _roleUsing.setText("已选择", 150);

        _getWay = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        addChild(_getWay);
        _getWay.move(0, -135);
        _getWay.setAlign(NativeTextSprite.Align.Middle);
        _getWay.setVisible(false);
        _getWay.scaleSelf(0.85f);
       
    }

    /**
     * Shows the obtain text only for roles not owned. For an unowned role with id 3, the first
     * check shows the text and the second hides it again, so that role never shows it.
     */
    public void isShowBuyButton(RoleSetting roleSetting)
    {

        if (isContainsId(roleSetting))
        {
            _getWay.setVisible(false);
        }
        else
        {
            _getWay.setVisible(true);
            _getWay.setText(roleSetting.getGetWay(), 160);
        }
        int roleId = roleSetting.getRoleName().getID();
        if (!WXGameData.heroSetting.idIsContains(roleId))
        {
            if (roleId == 3)
            {
                _getWay.setVisible(false);
            }
        }
    }

    public void setRoleChooseListener(RoleChooseListener listener)
    {
        _listener = listener;
    }

    private void createRole()
    {
        _animationNode = null;
    }

    private void setRoleMainProperty(String imageName, String nameTextrue, int id)
    {

        _photo.setTextureRegion(WXResourcesManager.get(imageName));
        _nameTex.setTextureRegion(WXResourcesManager.get(nameTextrue));

        // The use button shows only for owned roles; setup may hide it again when this role is the
        // current one.
        if (WXGameData.heroSetting.idIsContains(id))
        {
            _useButton.setVisible(true);
        }
        else
        {
            _useButton.setVisible(false);
        }

        stopLevelUpAnimation();
    }

    public boolean isContainsId(RoleSetting roleSetting)
    {

        int roleId = roleSetting.getRoleName().getID();
        return WXGameData.heroSetting.idIsContains(roleId);
    }

    public void playLevelUpAnimation()
    {

    }

    private void stopLevelUpAnimation()
    {
        _isRunningAnimation = false;
    }

    public void setup(RoleSetting roleSetting)
    {
        setRoleMainProperty(roleSetting.getmiddleImageName(), roleSetting.getNameTex(), roleSetting.getRoleName()
                .getID());
        des.setText("特技：" + roleSetting.getDescription(), 160);

        RoleSetting nowRole = WXGameData.heroSetting.getCurrentRole();

        // The current role must be non-null. Roles are compared by id, not by object, and the
        // current role gets the in-use label instead of the use button. As a result, an owned
        // non-current role shows the button and an unowned one shows the obtain text.
        if (nowRole.getRoleName().getID() == roleSetting.getRoleName().getID())
        {
            _roleUsing.setVisible(true);
            _useButton.setVisible(false);
        }
        else
        {
            _roleUsing.setVisible(false);
        }
        isShowBuyButton(roleSetting);
    }
}
