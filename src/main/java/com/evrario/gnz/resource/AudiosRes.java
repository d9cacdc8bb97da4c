/*
 * Turns audio loading into a list of loadable resources, one per Audios load step. Each instance's
 * load runs one Audios.load call on WXSingleThreadExecuteor and then hands the listener to
 * SceneManager.
 */
package com.evrario.gnz.resource;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.wechat.resources.WXResourceObject;
import com.evrario.gnz.wechat.tool.WXSingleThreadExecuteor;
import com.tencent.tmgp.bjsj2.GameActivity;

import java.util.ArrayList;

public class AudiosRes extends WXResourceObject
{

	public static ArrayList<WXResourceObject> getAllAudioRes()
	{
		ArrayList<WXResourceObject> list = new ArrayList<WXResourceObject>();
		// init must run before the loop: MAX_SOUND_COUNT is 0 until then, and the list would be
		// empty.
		Audios.init();
		for (int i = 0; i < Audios.MAX_SOUND_COUNT; i++)
			list.add(new AudiosRes());
		return list;
	}

	@Override
	protected void onunloadResources()
	{

	}

	@Override
	protected void onloadResources(final Runnable listener)
	{
		WXSingleThreadExecuteor.getInstance().execute(new Runnable()
		{
			@Override
			public void run()
			{
				// The listener is passed to SceneManager only after this load call returns.
				Audios.load(GameActivity.INSTANCE);
				SceneManager.getInstance().run(new Runnable()
				{
					@Override
					public void run()
					{
						listener.run();
					}
				});
			}
		});
	}

}
