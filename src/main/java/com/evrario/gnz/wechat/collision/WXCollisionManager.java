/*
 * Keeps collision shapes grouped by layer number and, on each checkCollisions call, tests every
 * shape of a layer against every shape of each layer paired with it, reporting hits to one
 * listener. setLayerFilter decides which pairs are tested, registerCollisionChecker supplies the
 * geometry test for each combination of shape types, and addCollision and removeCollision keep the
 * per-layer lists. One shared instance comes from getInstance, and pairs are stored so that the
 * lower-numbered layer is the source.
 */
package com.evrario.gnz.wechat.collision;

import android.annotation.SuppressLint;

import com.solbelor.glengine3d.debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WXCollisionManager {
		
	private static WXCollisionManager _instance;
	
	/**
	 * Shapes per layer number; a shape is filed under the layer it reports when added, so changing
	 * its layer before removeCollision leaves it in the old list.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer,List<ICollision>> _collisionMap = new HashMap<Integer, List<ICollision>>();
	/**
	 * Lower layer of each pair mapped to the higher layers it is tested against.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer,List<Integer>> _layerFilter = new HashMap<Integer, List<Integer>>();
	/**
	 * Checkers keyed by their type mask; registering another checker with the same mask replaces
	 * the first.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer,ICollisionChecker> _checkerMap = new HashMap<Integer,ICollisionChecker>();
	private CollisionManagerListener _listener;
	
	public void description(){
		for(Integer key : _collisionMap.keySet()){
			Debug.err("layer="+key+",size="+_collisionMap.get(key).size());
		}
	}
	
	public void setListener(CollisionManagerListener value){
		_listener = value;
	}
	
	public void registerCollisionChecker(ICollisionChecker value){
		_checkerMap.put(value.getTypeMask(), value);
	}
	
	public void addCollision(ICollision object){
		List<ICollision> collistionList = _collisionMap.get(object.getLayer());
		if(collistionList == null){
			collistionList = new ArrayList<ICollision>();
			_collisionMap.put(object.getLayer(), collistionList);
		}
		// A shape already in the list (by equals) is not added again.
		if(!collistionList.contains(object))
			collistionList.add(object);
	}
	
	public void removeCollision(ICollision object){
		List<ICollision> collistionList = _collisionMap.get(object.getLayer());
		if(collistionList != null){
			collistionList.remove(object);
		}
	}
	public void removeAllCollisions(){
		_collisionMap.clear();
	}
	
	public void setLayerFilter(Integer layer1,Integer layer2,boolean checkCollision){
		Integer minLayer = Math.min(layer1, layer2);
		Integer maxLayer = Math.max(layer1, layer2);
		
		if(!_layerFilter.containsKey(minLayer))
			_layerFilter.put(minLayer, new ArrayList<Integer>());

		// Removing drops one occurrence; adding does not look for an existing entry, so adding the
		// same pair twice makes it tested twice per pass.
		if(!checkCollision)
			_layerFilter.get(minLayer).remove(maxLayer);
		else 
			_layerFilter.get(minLayer).add(maxLayer);
	}
	
	@SuppressLint("UseSparseArrays")
	public void checkCollisions(){
		// The map copy lets the listener add shapes on new layers during the pass; the lists
		// inside are still shared, which is why each pair is copied again below.
		HashMap<Integer,List<ICollision>> collisionMap = new HashMap<Integer, List<ICollision>>(_collisionMap);
		for(Integer layer : collisionMap.keySet()){
			List<ICollision> srcCollisions = collisionMap.get(layer);
			if(srcCollisions.size() == 0)
				continue;
						
			// Only layers that were the lower side of some pair have an entry, which keeps the
			// smaller layer as the source.
			List<Integer> checkLayerList = _layerFilter.get(layer);
			if(checkLayerList == null)
				continue;
			
			for(int i = 0;i < checkLayerList.size();i++){
				Integer checkLayer = checkLayerList.get(i);
				List<ICollision> dstCollisions = collisionMap.get(checkLayer);
				if(dstCollisions == null)
					continue;
				
				checkCollision(srcCollisions, dstCollisions);
			}
		}
	}
	
	private void checkCollision(List<ICollision> srcCollisions,List<ICollision> dstCollisions){
		// The copies let the listener add or remove shapes while iterating; a shape removed
		// mid-pass is still tested against the rest of this pair.
		List<ICollision> copySrcCollections = new ArrayList<ICollision>(srcCollisions);
		List<ICollision> copyDstCollections = new ArrayList<ICollision>(dstCollisions);		
		
		for(int i = 0;i < copySrcCollections.size();i++){
			for(int j = 0;j < copyDstCollections.size();j++){
				checkCollision(copySrcCollections.get(i), copyDstCollections.get(j));
			}
		}
	}
	private void checkCollision(ICollision srcCollision,ICollision dstCollision){
		// OR is symmetric, so swapping source and destination types picks the same checker; a pair
		// without a registered checker is skipped without a report.
		int typeMask = srcCollision.getType() | dstCollision.getType();
		ICollisionChecker checker = _checkerMap.get(typeMask);
		if(checker == null)
			return;
		
		boolean ret = checker.check(srcCollision, dstCollision);
		if(ret && _listener != null)
			_listener.onCollision(srcCollision,dstCollision);		
	}
	
	/**
	 * Created on the first call; all callers then share the same layers, filters and listener.
	 */
	public static WXCollisionManager getInstance(){
		if(_instance == null)
			_instance = new WXCollisionManager();
		
		return _instance;
	}
	
	public interface CollisionManagerListener{
		void onCollision(ICollision srcCollision,ICollision dstCollision);
	}
}
