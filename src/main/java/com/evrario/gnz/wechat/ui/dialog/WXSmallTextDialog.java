/*
 * Shows a small, untitled dialog in one of two layouts. The first is a single centred content
 * line; the second is three centred lines at y 40, 0 and -40. createDescription builds all four
 * text nodes at once, with the extra three hidden. show and showInfor then toggle visibility so
 * that only one layout is visible at a time. The class overrides the base dialog's background,
 * back-button and close-button hooks to use its own textures, positions and sounds.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXSmallTextDialog extends WXCommonDialog
{
	private NativeTextSprite _content;
	/**
	 * These three lines are used only by showInfor. They start out holding the same text as
	 * _content but hidden.
	 */
	private NativeTextSprite _phone;
	private NativeTextSprite _mail;
	private NativeTextSprite _weixin;
	public WXSmallTextDialog(String text)
	{
		createDescription(text);

		setListener(new IDialogListener()
		{

			@Override
			public void onClickClose()
			{
				hide();
			}

			@Override
			public void onClickBack()
			{
				hide();
			}
		});
	}

	@Override
	protected Sprite2D createBackground()
	{
		// Replaces the base background with a no-title texture, which suits this dialog having no
		// title node.
		Sprite2D bg = new Sprite2D(WXResourcesManager.get("wx_newcommon_bg_notitle"));
		getNode().addChild(bg);
		return bg;
	}

	@Override
	protected Sprite2D createBackButton()
	{
		// Assigns the inherited _back field and uses the confirm texture. The click sound plays
		// only if it is loaded, and the click then goes to onClickBack.
		_back = UIUtil.createScaleButton(WXResourcesManager.get("wx_common_dlg_confirm"), 1.1f, new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				if (Audios.soundClick != null)
				{
					Audios.soundClick.play();
				}
				if (_listener != null) _listener.onClickBack();
			}
		});
		getNode().addChild(_back);
		_back.move(0, -118);
		return _back;
	}

	@Override
	protected Sprite2D createCloseButton()
	{
		// The close button sits at the top right (238, 126) at 0.8 scale. It plays its own sound
		// only if loaded, then calls onClickClose.
		_close = UIUtil.createScaleButton(WXResourcesManager.get("wx_newcommon_close"), 1.1f, new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				if (Audios.new_soundUpButtonClose != null)
				{
					Audios.new_soundUpButtonClose.play();
				}
				if (_listener != null) _listener.onClickClose();
			}
		});
		getNode().addChild(_close);
		_close.move(238, 126);
		_close.scaleSelf(0.8f);
		return _close;
	}

	public WXSmallTextDialog(String text, IDialogListener listener)
	{
		createDescription(text);
		setListener(listener);
	}

	private void createDescription(String text)
	{
		NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(textSprite);
		textSprite.move(0, 10);
		textSprite.setText(text);
		_content = textSprite;
		_content.setAlign(NativeTextSprite.Align.Middle);
		
		NativeTextSprite texts = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(texts);
		texts.move(0, 40);
		texts.setText(text);
		_phone = texts;
		_phone.setAlign(NativeTextSprite.Align.Middle);
		_phone.setVisible(false);
		
		NativeTextSprite textss = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(textss);
		textss.move(0, 0);
		textss.setText(text);
		_mail = textss;
		_mail.setAlign(NativeTextSprite.Align.Middle);
		_mail.setVisible(false);
		
		NativeTextSprite texts1 = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(texts1);
		texts1.move(0, -40);
		texts1.setText(text);
		_weixin = texts1;
		_weixin.setAlign(NativeTextSprite.Align.Middle);
		_weixin.setVisible(false);
	}

	

	public void show(String text)
	{
		_content.setScaleSelf(1.0f);
		super.show();
		// This overload passes 300 as the second setText argument, while the scaled overload uses
		// the one-argument form.
		_content.setText(text, 300);
		_content.setVisible(true);
		_phone.setVisible(false);
		_mail.setVisible(false);
		_weixin.setVisible(false);
	}
	
	
	/**
	 * text must have at least three entries or an index exception is thrown. Extra entries are
	 * ignored, and the single content line is hidden.
	 */
	public void showInfor(String []text)
	{
		_content.setScaleSelf(1.0f);
		super.show();
		_content.setVisible(false);
		_phone.setText(text[0]);
		_mail.setText(text[1]);
		_weixin.setText(text[2]);
		_phone.setVisible(true);
		_mail.setVisible(true);
		_weixin.setVisible(true);
	}
	

	/**
	 * Like show(String), this shows only the content line, here with the given scale.
	 */
	public void show(String text, float textScale)
	{
		_content.setScaleSelf(textScale);
		super.show();
		_content.setText(text);
		_content.setVisible(true);
		_phone.setVisible(false);
		_mail.setVisible(false);
		_weixin.setVisible(false);
	}
}
