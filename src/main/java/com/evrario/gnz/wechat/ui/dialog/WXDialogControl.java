/*
 * Manages one shared, lazily built instance each of the text, small-text and rich-text dialogs,
 * plus a static flag. On first use of a dialog kind, the matching create method builds it with
 * empty text, attaches its node to App's UI node and hides it. Later show calls reuse that
 * instance: they fill in new text and then install a listener, either the caller's or a default
 * one that only hides the dialog. Destroy removes every created dialog and clears the singleton,
 * so the next getInstance call starts from scratch.
 */
package com.evrario.gnz.wechat.ui.dialog;

import com.evrario.gnz.game.App;

public class WXDialogControl
{
	/**
	 * Created on the first getInstance call and set back to null by Destroy, so a call after
	 * Destroy returns a new controller that has no dialogs yet.
	 */
	private static WXDialogControl _instance;
	/**
	 * Each dialog field stays null until its first show call builds it, and all callers then share
	 * that one instance.
	 */
	private WXTextDialog            _commonDialog;
	private WXSmallTextDialog       _commonSmallDialog;
	private WXRichTextDialog        _commonRichDialog;
	

	public static WXDialogControl getInstance()
	{
		if (_instance == null)
		{
			_instance = new WXDialogControl();
		}
		return _instance;
	}

	private void createTextDialog()
	{
		// Built with empty title and text, attached to the UI node and hidden at once, so it only
		// appears after a show method fills it in.
		_commonDialog = new WXTextDialog("", "");
		App.getUINode().addChild(_commonDialog.getNode());
		_commonDialog.hide();
		
		
	}

	public void showTextDialog(String title, String content)
	{
		if (_commonDialog == null)
		{
			createTextDialog();
		}
		_commonDialog.show(title, content);
		// The listener is set after show and replaces any earlier one, so a previous caller's
		// callbacks stop firing. This default listener hides the dialog on either button.
		_commonDialog.setListener(new WXCommonDialog.IDialogListener()
		{
			
			@Override
			public void onClickClose()
			{
				_commonDialog.hide();
			}
			
			@Override
			public void onClickBack()
			{
				_commonDialog.hide();
			}
		});
	}
	
	public void showTextDialog(String title, String content, WXCommonDialog.IDialogListener listener)
	{
		if (_commonDialog == null)
		{
			createTextDialog();
		}
		_commonDialog.show(title, content);
		_commonDialog.setListener(listener);
	}
	
	/**
	 * hideClose is unboxed, so passing null throws. The close button is hidden only after the
	 * three-argument overload has already shown the dialog.
	 */
	public void showTextDialog(String title, String content,Boolean hideClose, WXCommonDialog.IDialogListener listener)
	{
		showTextDialog(title, content, listener);
		if(hideClose)
			_commonDialog.hideCloseButton();
	}

	/**
	 * Only this overload passes a text scale through. The other text overloads make the dialog
	 * reset its content scale to 1.0.
	 */
	public void showTextDialog(String title, String content, WXCommonDialog.IDialogListener listener, float textscale)
	{
		if (_commonDialog == null)
		{
			createTextDialog();
		}
		_commonDialog.show(title, content, textscale);
		_commonDialog.setListener(listener);
	}
	
	public void hideTextDialog()
	{
		// Does nothing if the dialog was never created, so it can be called at any time.
		if (_commonDialog != null)
		{
			_commonDialog.hide();
		}
	}
	
	
	private void createSmallTextDialog()
	{
		_commonSmallDialog = new WXSmallTextDialog("");
		App.getUINode().addChild(_commonSmallDialog.getNode());
		_commonSmallDialog.hide();
	}

	public void showSmallTextDialogForInfor(String content[])
	{
		if (_commonSmallDialog == null)
		{
			createSmallTextDialog();
		}
		// content needs at least three entries, because showInfor reads indexes 0 to 2 and ignores
		// the rest.
		_commonSmallDialog.showInfor(content);
		_commonSmallDialog.setListener(new WXCommonDialog.IDialogListener()
		{
			
			@Override
			public void onClickClose()
			{
				_commonSmallDialog.hide();
			}
			
			@Override
			public void onClickBack()
			{
				_commonSmallDialog.hide();
			}
		});
	}
	
	
	public void showSmallTextDialog(String content)
	{
		if (_commonSmallDialog == null)
		{
			createSmallTextDialog();
		}
		_commonSmallDialog.show(content);
		_commonSmallDialog.setListener(new WXCommonDialog.IDialogListener()
		{
			
			@Override
			public void onClickClose()
			{
				_commonSmallDialog.hide();
			}
			
			@Override
			public void onClickBack()
			{
				_commonSmallDialog.hide();
			}
		});
	}
	
	public void showSmallTextDialog(String content, WXCommonDialog.IDialogListener listener)
	{
		if (_commonSmallDialog == null)
		{
			createSmallTextDialog();
		}
		_commonSmallDialog.show(content);
		_commonSmallDialog.setListener(listener);
	}
	
	public void hideSmallTextDialog()
	{
		if (_commonSmallDialog != null)
		{
			_commonSmallDialog.hide();
		}
	}
	
	
	/**
	 * Each created dialog is removed from the scene and set to null, and then the singleton is
	 * dropped. Dialogs are rebuilt on demand after that.
	 */
	public void Destroy()
	{
		if (_commonDialog != null)
		{
			_commonDialog.removeSelfAll();
			_commonDialog = null;
		}

		if (_commonRichDialog != null)
		{
			_commonRichDialog.removeSelfAll();
			_commonRichDialog = null;
		}
		if (_commonSmallDialog != null)
		{
			_commonSmallDialog.removeSelfAll();
			_commonSmallDialog = null;
		}

		_instance = null;
	}
	
	
	
	private void createRichTextDialog()
	{
		_commonRichDialog = new WXRichTextDialog("", "");
		App.getUINode().addChild(_commonRichDialog.getNode());
		_commonRichDialog.hide();
	}
	
	public void showRichTextDialog(String title, String content)
	{
		if (_commonRichDialog == null)
		{
			createRichTextDialog();
		}
		
		_commonRichDialog.show(title, content);
		_commonRichDialog.setListener(new WXCommonDialog.IDialogListener()
		{
			
			@Override
			public void onClickClose()
			{
				_commonRichDialog.hide();
			}
			
			@Override
			public void onClickBack()
			{
				_commonRichDialog.hide();
			}
		});
	}
	
	public void showRichTextDialog(String title, String content, WXCommonDialog.IDialogListener listener)
	{
		if (_commonRichDialog == null)
		{
			createRichTextDialog();
		}
		
		_commonRichDialog.show(title, content);
		_commonRichDialog.setListener(listener);
	}
	
	public void hideRichTextDialog()
	{
		if (_commonRichDialog != null)
		{
			_commonRichDialog.hide();
		}
	}
	
	public static boolean adDialogFlag = false;
	
}
