/*
 * Switches the game between registered scenes while loading and releasing the resources each scene
 * declares. A singleton holds the scenes by type, a stack of earlier scene types and a full-screen
 * touch mask. loadToScene attaches the mask and pushes the outgoing type onto the stack. It then
 * asks the target scene for its ResourceSetting and starts loading only the part not shared with
 * the outgoing scene. onProgress counts each finished resource; at the last one it unloads the old
 * scene, calls onLoad on the new one and detaches the mask. back pops the stack and goes through
 * the Loading scene, passing the popped type as "scene" user data.
 */
package com.evrario.gnz.wechat.resources;

import android.content.Context;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.audio.AudioCenter;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FkeybackListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.evrario.gnz.game.App;

import java.util.HashMap;
import java.util.Stack;

public class WXSceneController {
	public enum SceneType {
		None, Logon, Menu, LevelMode, Weapon, Role, Email, End, Loading, Battle, WorldMap
	}
	/**
	 * A new one is built for each transition in loadResourcesFromScene, holding the from and to
	 * types and a copy of the option's user data. The same object reaches both
	 * onGenerateResourcesSetting and onLoad.
	 */
	public static class BundleData
	{
		private HashMap<String, Object> _userData = new HashMap<String, Object>();
		private SceneType _from;
		private SceneType _to;
		
		public BundleData(SceneType from, SceneType to)
		{
			_from = from;
			_to = to;
		}
		public void addUserData(HashMap<String, Object> userData)
		{
			_userData.putAll(userData);
		}
		public Object getUserData(String key)
		{
			return _userData.get(key);
		}
		public SceneType getSceneFrom()
		{
			return _from;
		}
		public SceneType getSceneTo()
		{
			return _to;
		}
	}

	/**
	 * generateResSetting keeps the setting the scene returns, so later transitions and unload can
	 * compare it with the neighbouring scene's setting.
	 */
	public static abstract class AbsScene 
	{
		private ResourceSetting _resSetting = null;
		protected abstract void onLoad(BundleData bundle);
		protected abstract void onUnload();
		
		/*
		 * add resource here if you need
		 */
		protected abstract ResourceSetting onGenerateResourcesSetting(BundleData bundle);
		private void resetReseourcesSetting()
		{
		}
		private ResourceSetting generateResSetting(BundleData bundle)
		{
			_resSetting = this.onGenerateResourcesSetting(bundle);
			return _resSetting;
		}
		private ResourceSetting getResourceSetting()
		{
			return _resSetting;
		}
	}
	
	public static class LoadingOption
	{
		private AsyncLoadingObserver _observer;
		/**
		 * When set to false, loadResourcesFromScene adds the outgoing scene's ResourceSetting to
		 * the user data under "preRes".
		 */
		private boolean _shouldUnloadLastScene = true;
		private HashMap<String, Object> _userData = new HashMap<String, Object>();
		/**
		 * When true, which is the default and also the case when no option is given, the outgoing
		 * type is pushed so back can return to it. back sets it to false so the return trip pushes
		 * nothing.
		 */
		private boolean _shouldPushCurrentScene = true;
		
		public void setObserver(AsyncLoadingObserver observer)
		{
			_observer =  observer;
		}
		public void setUnloadLastScene(boolean shouldUnloadLastScene)
		{
			_shouldUnloadLastScene =  shouldUnloadLastScene;
		}
		public void setShouldPushCurrentScene(boolean shouldPushCurrentScene)
		{
			_shouldPushCurrentScene =  shouldPushCurrentScene;
		}
		public boolean shouldPushCurrentScene()
		{
			return _shouldPushCurrentScene;
		}
		public void putUserData(String key, Object value)
		{
			_userData.put(key, value);
		}
		public boolean shouldUnloadLaseScene()
		{
			return _shouldUnloadLastScene;
		}
		protected AsyncLoadingObserver getObserver()
		{
			return _observer;
		}
	}
	
	public interface AsyncLoadingObserver
	{
		public void onLoadingProgressUpdate(float percent);
	}
	
	private static WXSceneController _instance = null;
	private Context _context;
	private HashMap<SceneType, AbsScene> _sceneMap = new HashMap<WXSceneController.SceneType, WXSceneController.AbsScene>();
	private SceneType _currentSceneType = SceneType.None;
	private Stack<SceneType> _sceneStack = new Stack<WXSceneController.SceneType>();
	private LoadingOption _option;
	
	/**
	 * Having a parent is the flag that marks a load in progress; it is detached in onProgress once
	 * the last step completes.
	 */
	private GameNode2D _touchMask = new GameNode2D();
	
	public static WXSceneController getInstance() {
		if (_instance == null) {
			_instance = new WXSceneController();
		}
		return _instance;
	}

	/**
	 * The mask spans 10000 by 10000 units, is set to intercept, and has empty down and click
	 * handlers and a key-back handler that returns true.
	 */
	private WXSceneController() {
		_touchMask.setSize(10000, 10000);
		_touchMask.setIntercept(true);
		_touchMask.registeDownListener(new FDownListener() {

			@Override
			public void onDown(float x, float y) {}
		});
		_touchMask.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {}
		});
		_touchMask.registeKeybackListener(new FkeybackListener() {
			
			@Override
			public boolean onKeyBack() {
				return true;
			}
		});
	}
	public SceneType getCurrenSceneType()
	{
		return _currentSceneType;
	}
	public void loadRes(WXResourceObject res, Runnable onCompleted)
	{
		res.onloadResources(onCompleted);
	}
	public void unloadRes(WXResourceObject res)
	{
		res.onunloadResources();
	}
	public void BindContext(Context ctx) {
		_context = ctx;
	}
	public Context getContext() {
		return _context;
	}
	public void register(SceneType type, AbsScene scene) {
		_sceneMap.put(type, scene);
	}

	public void loadToScene(SceneType nextSceneType) {
		loadToScene(nextSceneType, null);
	}

	public void loadToScene(SceneType nextSceneType, LoadingOption option) {
		// An overlapping call is dropped, not queued, so the scene requested second is never
		// loaded.
		if(_touchMask.getParent() != null){
			Debug.print("call " + nextSceneType + " but loading..");
			return;
		}
		if(nextSceneType == SceneType.Battle)
		{
			AudioCenter.getInstance().pauseAll();
		}else if(nextSceneType == SceneType.Menu)
		{
			AudioCenter.getInstance().pauseAll();
		}
		// When there is no UI node yet, the mask is not attached, so a second call would not be
		// refused as overlapping.
		if(App.getUINode() != null){
			App.getUINode().addChild(_touchMask);
		}
		_option = option;
		Debug.print("load to scene=" + nextSceneType);
		final SceneType from = _currentSceneType;
		final SceneType to = nextSceneType;
		AbsScene toScene = _sceneMap.get(to);
		if (toScene == null) {
			Debug.err("Cant find a scene with type=" + nextSceneType);
			return;
		}

		if (_option == null || _option.shouldPushCurrentScene()) {
			_sceneStack.add(_currentSceneType);
		}
		// The type changes before any resource loads, so when onProgress calls unload(from), the
		// new scene already counts as current.
		_currentSceneType = to;
		loadResourcesFromScene(from, to);
	}

	/**
	 * Popping happens before the lookup, so the entry is gone even if its scene is not registered.
	 */
	public void back() {
		if (_sceneStack.size() == 0) {
			Debug.err("Scene stack is empty.");
			return;
		}
		SceneType backSceneType = _sceneStack.pop();
		AbsScene toScene = _sceneMap.get(backSceneType);
		if (toScene == null) {
			Debug.err("Cant find a scene with type=" + backSceneType);
			return;
		}
		
		LoadingOption op = new LoadingOption();
		op.setShouldPushCurrentScene(false);
		op.putUserData("scene", backSceneType);
		op.setUnloadLastScene(false);

		loadToScene(SceneType.Loading, op);
	}

	public void unload(SceneType sceneType) {
		AbsScene scene = _sceneMap.get(sceneType);
		AbsScene currentScene = _sceneMap.get(_currentSceneType);
		if (scene != null)
		{
			scene.onUnload();
			ResourceSetting sceneRes = scene.getResourceSetting();
			ResourceSetting currentRes = null;
			if(currentScene != null)
			{
				currentRes = currentScene.getResourceSetting();
			}
			// For Menu to Battle, _currentSceneType is already Battle here, so only Menu resources
			// absent from Battle's setting are unloaded.
			unloadResourcesFromScene(sceneRes.removeAll(currentRes));
			scene.resetReseourcesSetting();
		}else
		{
			Debug.err("Unregisted Scene,type="+sceneType);
		}
	}

	/**
	 * With 4 resources the observer sees 0, 0.25, 0.5, 0.75 and 1.0. Only the step equal to total
	 * finishes the switch.
	 */
	private void onProgress(SceneType from, SceneType to, BundleData bundle, int step, int total)
	{
		Debug.print("onLoading,step=" + step + ",total=" + total);
		AbsScene toScene = _sceneMap.get(to);
		if (_option != null && _option.getObserver() != null) {
			_option.getObserver().onLoadingProgressUpdate((float) (step * 1.0f / total));
		}

		if (step == total) {
			unload(from);
			toScene.onLoad(bundle);
			_touchMask.removeSelf();
		}
	}
	/**
	 * Counts completion callbacks for the current load; it is reset to 0 before each load starts.
	 */
	private int _step = 0;
	private void loadResourcesFromScene(final SceneType from,final SceneType to) {
		Debug.print("========start load======");
		AbsScene toScene = _sceneMap.get(to);
		AbsScene fromScene = _sceneMap.get(from);
		final BundleData bundle = new BundleData(from, to);
		if(_option != null){
			if(!_option.shouldUnloadLaseScene() && fromScene != null)
			{
				_option.putUserData("preRes", fromScene.getResourceSetting());
			}
			bundle.addUserData(_option._userData);
		}
		toScene.generateResSetting(bundle);
		
		ResourceSetting setting = toScene.getResourceSetting();
		if(fromScene != null)
		{
			// Removes from the new setting whatever retainAll reports as shared with the outgoing
			// scene, so shared resources are not loaded again.
			setting = setting.removeAll(setting.retainAll(fromScene.getResourceSetting()));
		}
		
		final int totalStep = setting.getResourcesSize();
		_step = 0;
		// Reporting step 0 first means a setting with no resources completes the switch right
		// here; the observer then gets 0f/0, which is NaN.
		onProgress(from, to, bundle, 0, totalStep);
		
		for (int i = 0; i < totalStep; i++) {
			WXResourceObject res = setting.getResources(i);
			res.onloadResources(new Runnable() {

				@Override
				public void run() {
					onProgress(from, to, bundle, ++_step, totalStep);
				}
			});
		}
	}

	private void unloadResourcesFromScene(ResourceSetting resSetting) 
	{
		Debug.print("=====start unload=====");
		for(int i = 0; i < resSetting.getResourcesSize(); i++)
		{
			Debug.print("unload res,step="+i+",total="+resSetting.getResourcesSize());
			resSetting.getResources(i).onunloadResources();
		}
	}
}
