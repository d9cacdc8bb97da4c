/*
 * Shows a dialog with a bold, centred title above a centred plain-text body, extending
 * WXCommonDialog. Both show overloads set the title and the content scale, call the base show, and
 * then set the body text.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXTextDialog extends WXCommonDialog
{
	private NativeTextSprite _title;
	private NativeTextSprite _content;

	/**
	 * Without a listener, close and back both just hide the dialog.
	 */
	public WXTextDialog(String title, String text)
	{
		createTitle(title);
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

	public WXTextDialog(String title, String text, IDialogListener listener)
	{
		createTitle(title);
		createDescription(text);
		setListener(listener);
	}

	private void createTitle(String text)
	{
		NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBold"));
		getNode().addChild(textSprite);
		textSprite.move(0, 150);
		textSprite.setText(text);
		_title = textSprite;
		_title.setAlign(NativeTextSprite.Align.Middle);
	}

	private void createDescription(String text)
	{
		NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
		getNode().addChild(textSprite);
		textSprite.move(0, -10);
		textSprite.setText(text);
		_content = textSprite;
		_content.setAlign(NativeTextSprite.Align.Middle);
	}

	/**
	 * The scale is reset to 1.0 here, and the text is set with 400 as the second argument. The
	 * scaled overload uses the one-argument setText instead.
	 */
	public void show(String title, String text)
	{
		Debug.err("Show text Dialog.");
		_title.setText(title);
		_content.setScaleSelf(1.0f);
		super.show();
		_content.setText(text, 400);
	}

	public void show(String title, String text, float textScale)
	{
		Debug.err("Show text Dialog.");
		_title.setText(title);
		_content.setScaleSelf(textScale);
		super.show();
		_content.setText(text);
	}
}
