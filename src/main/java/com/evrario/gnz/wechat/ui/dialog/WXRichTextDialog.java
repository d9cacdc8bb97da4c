/*
 * Shows a dialog with a bold, centred, scaled-down title and a rich-text body in a fixed-size,
 * left-aligned label. It extends WXCommonDialog and adds its two text nodes to the base node. Both
 * show overloads set the title and the content scale, call the base show, and only then set the
 * body text.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.text.RichTextLabel;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXRichTextDialog extends WXCommonDialog{
	private NativeTextSprite _title;
	private RichTextLabel  _content;
	
	/**
	 * With no listener given, both the close and back buttons just hide this dialog.
	 */
	public WXRichTextDialog(String title, String text)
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
	
	public WXRichTextDialog(String title, String text, IDialogListener listener)
	{
		createTitle(title);
		createDescription(text);
		setListener(listener);
	}
	
	private void createTitle(String text)
	{
		NativeTextSprite textSprite = new NativeTextSprite(WXFontCache.getInstance().getFont("FontBold"));
		getNode().addChild(textSprite);
		textSprite.move(0, 146);
		textSprite.setText(text);
		_title = textSprite;
		_title.scaleSelf(0.8f);
		_title.setAlign(NativeTextSprite.Align.Middle);
	}
	
	private void createDescription(String text)
	{
		RichTextLabel textSprite = new RichTextLabel(WXFontCache.getInstance().getFont("TestFont"));
		// The label is sized 470 by 228 before it is attached and filled, so the text is set into
		// a fixed area.
		textSprite.setSize(470, 228);
		getNode().addChild(textSprite);
		textSprite.move(0, -4);
		textSprite.setAlign(RichTextLabel.Align.Left);
		textSprite.setText(text);
		_content = textSprite;
	}
	
	/**
	 * The content scale is reset to 1.0 on every call, so a scale set by the other overload does
	 * not carry over.
	 */
	public void show(String title, String text)
	{
		Debug.err("Show text Dialog.");
		_title.setText(title);
		_content.setScaleSelf(1.0f);
		super.show();
		_content.setText(text);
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
