/*
 * Singleton event bus that maps event names to observer lists kept in order of registration.
 * notifyEvent passes its varargs to each observer of that name. Adding the same observer twice
 * makes it fire twice, and removeObserver takes out only one occurrence.
 */
package com.evrario.gnz.wechat.tool;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationCenter {
	public interface IObserver {
		public void onTrigger(Object... params);
	}
	
	private HashMap<String, ArrayList<IObserver>> _observerMap = new HashMap<String, ArrayList<IObserver>>();
	private static NotificationCenter _instance;

	private NotificationCenter() {
		
	}
	public void addObserver(String eventName, IObserver observer) {
		if (!_observerMap.containsKey(eventName)) {
			_observerMap.put(eventName, new ArrayList<NotificationCenter.IObserver>());
		}
		ArrayList<IObserver> observerList = _observerMap.get(eventName);
		observerList.add(observer);
	}
	public boolean removeObserver(String eventName, IObserver observer) {
		if (!_observerMap.containsKey(eventName)) {
			return false;
		}
		ArrayList<IObserver> observerList = _observerMap.get(eventName);
		return observerList.remove(observer);
	}
	public void removeObservers(String eventName) {
		_observerMap.remove(eventName);
	}
	public void removeAllObservers(){
		_observerMap.clear();
	}
	/**
	 * An unknown name does nothing. size() is read on every pass, so an observer added to the same
	 * event during notification is called in that pass.
	 */
	public void notifyEvent(String eventName, Object... params) {
		ArrayList<IObserver> observerList = _observerMap.get(eventName);
		if (observerList == null) {
			return;
		}
		for(int i = 0; i < observerList.size(); i++){
			observerList.get(i).onTrigger(params);
		}
	}
	public static NotificationCenter getInstance(){
		if(_instance == null){
			_instance = new NotificationCenter();
		}
		return _instance;
	}
}
