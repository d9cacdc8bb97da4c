/*
 * Builds the settings dialog: a title image, sound and music toggle switches, three bottom buttons
 * and a group-info text line. The toggles report user clicks through ISettingListener, while
 * setSound and setMusic only move the switches without notifying anyone. The bottom buttons open
 * other dialogs through WXDialogControl, or open an Android AlertDialog that asks for a gift-card
 * ID and passes it to WXEmailsControl.getGift. SettingTurn is the switch widget: it keeps an
 * on/off flag, slides a knob sprite to match, and calls its listener on each click.
 */
package com.evrario.gnz.wechat.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.rpc.RPCClient;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.network.WXEmailsControl;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;
import com.tencent.tmgp.bjsj2.GameActivity;

public class WXSettingDialog extends WXCommonDialog
{
    public interface ISettingListener
    {
        public void onSoundTurn(boolean isOn);
        public void onMusicTurn(boolean isOn);
    }

    public static String                      SoundConfigKey   = "SoundConfigKey";
    public static String                      MusicConfigKey   = "MusicConfigKey";

    /**
     * May be null. Both toggle callbacks check for null before forwarding.
     */
    private ISettingListener                  _settingListener;
    private SettingTurn                     _soundTurn;
    private SettingTurn                     _musicTurn;
    private Sprite2D                        _openIDButton;
    private Sprite2D                        _exitQQButton;
    private Sprite2D                        _webSiteButton;

    public WXSettingDialog()
    {

        createTitle();
        _soundTurn = createSoundTurn();
        _musicTurn = createMusicTurn();


        createBottomButtons();

        // The base dialog's confirm button is hidden, so only close and back remain.
        hideConfirmButton();
    }

    public void setSettingListener(ISettingListener listener)
    {
        _settingListener = listener;
    }

    public void setSound(boolean isSoundOn)
    {
        // Calls setTurn directly rather than going through a click, so ISettingListener is not
        // notified.
        _soundTurn.setTurn(isSoundOn);
    }

    public void setMusic(boolean isMusicOn)
    {
        _musicTurn.setTurn(isMusicOn);
    }

    private void createTitle()
    {
        Sprite2D title = new Sprite2D(WXResourcesManager.get("wx_setting_title"));
        getNode().addChild(title);
        title.scaleSelf(0.8f);
        title.move(0, 161);
    }
    
    private void openLiBao()
	{
		// The EditText and builder use GameActivity.INSTANCE as their context, so that activity
		// must exist when the button is pressed.
		final EditText inputServer = new EditText(GameActivity.INSTANCE);
		AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.INSTANCE);
		builder.setTitle("输入你的礼品卡ID")
				.setIcon(android.R.drawable.ic_dialog_info).setView(inputServer)
				.setNegativeButton("Cancel", null);

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// The typed text is read only when the positive button is pressed, and it is
				// passed on as entered, which may be empty.
				String apkey = inputServer.getText().toString();
				WXEmailsControl.getGift(apkey);
			}
		});
		// Calling setNegativeButton a second time on the same builder replaces the earlier label
		// and null handler, so the cancel button shows this text and dismisses explicitly.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.show();
	}

    private void createBottomButtons()
    {
    	// The handler, not the field or texture name, decides the action: this button shows the
    	// three-line info dialog.
    	_exitQQButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_game_website"), 1.0f, new FClickListener(){
			@Override
			public void onClick(float x, float y)
			{
				String temp[] ={"电话：000-00000000", "邮箱：help@studio.example ", "微信：Sample_Studio" };
				WXDialogControl.getInstance().showSmallTextDialogForInfor(temp);
			}
        });
    	getNode().addChild(_exitQQButton);
    	_exitQQButton.move(0,-160);
    	
    	// This button opens the gift-card input dialog.
    	_webSiteButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_logout_button"), 1.0f, new FClickListener(){
			@Override
			public void onClick(float x, float y)
			{
				openLiBao();
			}
		});
        getNode().addChild(_webSiteButton);
        _webSiteButton.move(160, -160);

        _openIDButton = UIUtil.createScaleButton(WXResourcesManager.get("wx_menu_id"), 1.0f, new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {
            	
            	Audios.soundClick.play();
                String contentText = SelfInfo.openId;
                // The test server is checked first. If it matches, "[Web]" is appended and the dev
                // check is skipped, so the ID gets at most one tag.
                if (RPCClient.isTestServerAddr())
                {
                	contentText += "[Web]";
                }
                else if (RPCClient.isDevServerAddr())
                {
                	contentText += "[Dev]";
                }
                WXDialogControl.getInstance().showSmallTextDialog(contentText);
            }
        });
        getNode().addChild(_openIDButton);
        _openIDButton.move(-160, -160);
        
        NativeTextSprite text = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        text.setText("暴击僵尸2交流群：100000000");
		getNode().addChild(text);
		text.setAlign(NativeTextSprite.Align.Middle);
		text.move(0.0f, -90.0f);
    }

    private SettingTurn createSoundTurn()
    {
        NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBold"));
        getNode().addChild(textSprite);
        textSprite.move(-100, 47);
        textSprite.setText("音效");

        // The switch starts at the negation of AudioCenter's isSoundOn().
        SettingTurn turn = new SettingTurn(!AudioCenter.getInstance().isSoundOn());
        getNode().addChild(turn);
        turn.move(50, 70);

        turn.setTurnListener(new SettingTurn.ITurnListener()
        {

            @Override
            public void onTurn(boolean isOn)
            {
        		Audios.soundClick.play();
                // isOn is the switch's state after the click toggled it.
                if (_settingListener != null) _settingListener.onSoundTurn(isOn);

            }
        });

        return turn;
    }

    private SettingTurn createMusicTurn()
    {
        NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBold"));
        getNode().addChild(textSprite);
        textSprite.move(-100, -23);
        textSprite.setText("音乐");

        // The music switch starts at AudioCenter's isMusicMute() value as returned.
        SettingTurn turn = new SettingTurn(AudioCenter.getInstance().isMusicMute());
        getNode().addChild(turn);
        turn.move(50, 0);

        turn.setTurnListener(new SettingTurn.ITurnListener()
        {

            @Override
            public void onTurn(boolean isOn)
            {
        		Audios.soundClick.play();
                if (_settingListener != null) _settingListener.onMusicTurn(isOn);

            }
        });

        return turn;
    }

    /**
     * A switch made of a background sprite and a child knob sprite. _isTurnOn is the only state,
     * and setTurn keeps the knob's position and texture consistent with it.
     */
    public static class SettingTurn extends Sprite2D
    {
        public interface ITurnListener
        {
            public void onTurn(boolean isOn);
        }

        ITurnListener         _listener;
        private Sprite2D     _turn;
        boolean              _isTurnOn;

        public SettingTurn(boolean defaultTurn)
        {
            super(WXResourcesManager.get("wx_setting_bottom"));

            _turn = createTurn();

            setTurn(defaultTurn);

            registeDownListener(new FDownListener()
            {

                @Override
                public void onDown(float x, float y)
                {

                }
            });

            registeClickListener(new FClickListener()
            {

                @Override
                public void onClick(float x, float y)
                {
                    // The switch flips first and then notifies, so the listener always receives
                    // the new state.
                    setTurn(!_isTurnOn);
                    if (_listener != null) _listener.onTurn(_isTurnOn);
                }

            });
        }

        public void setTurnListener(ITurnListener listener)
        {
            _listener = listener;
        }

        public void setTurn(boolean isOn)
        {
            _isTurnOn = isOn;
            // The knob's x is the switch's own translateX plus -45 when on or +45 when off. For
            // example, at translateX 50 the knob goes to 5 when on and 95 when off.
            _turn.moveTo((isOn ? -45 : 45) + this.translateX(), this.translateY());
            _turn.setTextureRegion(WXResourcesManager.get(isOn ? "wx_setting_on" : "wx_setting_off"));
        }

        private Sprite2D createTurn()
        {
            Sprite2D turn = new Sprite2D(WXResourcesManager.get("wx_setting_on"));
            addChild(turn);
            return turn;
        }

    }
}
