/*
 * Dialog that confirms life was sent to a friend. When built with an OtherInfo through the
 * single-argument constructor, it shows the friend's truncated nickname, a life icon with an arrow
 * pointing to the friend's avatar, and a button that shares the news with that friend by openId
 * and closes when sharing ends. The other constructors build only the centred description text,
 * which show() can replace, plus the back and close buttons the base dialog asks for through its
 * create* overrides. Every button path ends in hide().
 */
package com.evrario.gnz.wechat.ui.friend;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXFriendShareControl;
import com.evrario.gnz.wechat.network.WXShareInfo;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXAvatarCache;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;

public class WXSendLifeDialog extends WXCommonDialog {
    private OtherInfo _FriendInfo;

    private NativeTextSprite _content;

    public WXSendLifeDialog(String text) {
        createDescription(text);
        // createLabel, createIcon and createButton all dereference _FriendInfo, so they may only
        // run once it is set.
        if (_FriendInfo != null) {
            createLabel();
            createIcon();
            createButton();
        }
        // Both close and back just hide the dialog, with no further callback.
        setListener(new IDialogListener() {
            @Override
            public void onClickClose() {
                hide();
            }

            @Override
            public void onClickBack() {
                hide();
            }
        });
    }

    private void createIcon() {

        Sprite2D life = new Sprite2D(
                WXResourcesManager.get("wx_life_com"));
        getNode().addChild(life);
        life.move(-100, 80);

        final Sprite2D heroIcon = new Sprite2D(
                WXResourcesManager.get("wx_default_photo"));

        getNode().addChild(heroIcon);
        heroIcon.setScaleSelf(1.0f);
        // The default photo stays in place until the avatar cache calls back; the callback swaps
        // the texture and enlarges it to 1.2.
        WXAvatarCache.getInstance().loadAvatar(_FriendInfo.figureUrl,
                new WXAvatarCache.IAvatarLoadListener() {

                    @Override
                    public void onAvatarLoadDone(TextureRegion avatarImage) {
                        heroIcon.setTextureRegion(avatarImage);
                        heroIcon.setScaleSelf(1.2f);

                    }
                });
        heroIcon.move(100, 80);
        heroIcon.setScaleSelf(1.0f);
        
        Sprite2D to = new Sprite2D(
                WXResourcesManager.get("wx_tutorial_arrow"));
        getNode().addChild(to);
        // The arrow is turned 90 degrees and placed at x = 0, between the life icon at -100 and
        // the avatar at 100.
        to.setRotateSelf(90);
        to.move(0, 80);
    }

    private void createButton() {

        Sprite2D tellButton = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_tell"), 1.1f, new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        if (Audios.soundClose != null) {
                            Audios.soundClose.play();
                        }
                        
                       // The dialog stays open until the share callback reports the end.
                       WXFriendShareControl.Share(
                                WXShareInfo.sendLifeToFrindInfo(_FriendInfo.openId),
                                new WXFriendShareControl.IShareCallback() {
                                    @Override
                                    public void onShareEnd() {
                                        hide();
                                    }
                                });
                    }
                });
        getNode().addChild(tellButton);
        tellButton.move(120, -118);
    }

    private void createLabel() {
        NativeTextSprite ConstantText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("FontBlue"));
        getNode().addChild(ConstantText);
        ConstantText.setText("体力已成功送给");
        ConstantText.setAlign(NativeTextSprite.Align.Middle);
        ConstantText.move(-100, 10);

        NativeTextSprite nameText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("FontBlue"));
        getNode().addChild(nameText);
        
        // Truncation example: a 12-letter ASCII name is cut to 9 letters and gets "...". A name
        // whose first 9 characters hold 3 or more characters above 128 is cut to 6. A 5-character
        // name made only of such characters keeps all 5 and gets no ellipsis.
        String dispName = _FriendInfo.nickName.substring(0, Math.min(9, _FriendInfo.nickName.length()));
        
        // Names with several wide (non-ASCII) characters are cut shorter
        int gbCharCnt = 0;
        for ( int i = 0; i < dispName.length();i++) {
            if (dispName.charAt(i) > 128 )
                gbCharCnt++;
        }

        if ( gbCharCnt > 2)
            dispName = dispName.substring(0, Math.min(6, dispName.length()));
        // The ellipsis is added only when characters were actually removed from the full nickname.
        if ( dispName.length() < _FriendInfo.nickName.length()) {
            dispName += "...";
        }
        nameText.setText(dispName);
        
        nameText.setAlign(NativeTextSprite.Align.Middle);
        nameText.move(100, 10);

        NativeTextSprite TellText = new NativeTextSprite(
                WXFontCache.getInstance().getFont("FontBlue"));
        getNode().addChild(TellText);
        TellText.setText("马上告诉他这个好消息");
        TellText.setAlign(NativeTextSprite.Align.Middle);
        TellText.setScaleSelf(1.2f);
        TellText.move(0, -45);

    }

    /**
     * Only this constructor builds the full friend content; the description is left empty.
     */
    public WXSendLifeDialog(OtherInfo infor) {
        _FriendInfo = infor;
        createDescription("");
        createLabel();
        createIcon();
        createButton();
    }

    public WXSendLifeDialog(String text, IDialogListener listener) {
        createDescription(text);
        setListener(listener);
    }

    /**
     * Stores the friend but builds only the description, so the name, icons and tell button are
     * absent.
     */
    public WXSendLifeDialog(String text, IDialogListener listener,
            OtherInfo infor) {
        _FriendInfo = infor;
        createDescription(text);
        setListener(listener);
    }

    @Override
    protected Sprite2D createBackground() {
        Sprite2D bg = new Sprite2D(
                WXResourcesManager.get("wx_newcommon_bg_notitle"));

        getNode().addChild(bg);
        // The background is shrunk to 0.8, and the close button uses the same factor so it sits on
        // the smaller frame.
        bg.scaleSelf(0.8f);
        return bg;
    }

    @Override
    protected Sprite2D createBackButton() {

        _back = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_commond_dialog_back"), 1.1f,
                new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        if (Audios.soundClose != null) {
                            Audios.soundClose.play();
                        }
                        hide();
                    }
                });
        getNode().addChild(_back);
        // The back button sits at (-120, -118), mirroring the tell button at (120, -118).
        _back.move(-120, -118);
        return _back;
    }

    @Override
    protected Sprite2D createCloseButton() {
        _close = UIUtil.createScaleButton(
                WXResourcesManager.get("wx_newcommon_close"), 1.1f,
                new FClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        if (Audios.soundClose != null) {
                            Audios.soundClose.play();
                        }
                        
                        hide();
                    }
                });

        getNode().addChild(_close);
        _close.move(238, 126);

        _close.scaleSelf(0.8f);
        return _close;
    }

    private void createDescription(String text) {

        NativeTextSprite textSprite = new NativeTextSprite(
                WXFontCache.getInstance().getFont("TestFont"));
        getNode().addChild(textSprite);
        textSprite.move(0, 10);

        textSprite.setText(text);
        // Kept in _content so that show() can rewrite the text and scale later.
        _content = textSprite;
        _content.setAlign(NativeTextSprite.Align.Middle);

    }

    public void show(String text) {
        super.show();
        // The scale is reset to 1.0 so that a scale left by the two-argument show does not carry
        // over; the text is set with the extra value 300.
        _content.setScaleSelf(1.0f);
        _content.setText(text, 300);
    }

    public void show(String text, float textScale) {
        super.show();
        // Unlike show(String), this uses the one-argument setText and applies the caller's scale.
        _content.setScaleSelf(textScale);
        _content.setText(text);
    }
}
