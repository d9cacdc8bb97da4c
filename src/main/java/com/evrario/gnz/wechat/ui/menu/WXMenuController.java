/*
 * Keeps one shared record of which menu page is showing, mapping each Page value to the IMenuPage
 * registered for it. toPage pushes the current page onto a history stack, then calls onHide on the
 * old page and onShow on the new one. back pops that stack and calls the same pair in reverse. A
 * page must be registered before it is navigated to, because its lookup result is used without a
 * null check.
 */
package com.evrario.gnz.wechat.ui.menu;

import com.solbelor.glengine3d.debug.Debug;

import java.util.HashMap;
import java.util.Stack;

public class WXMenuController {
	private HashMap<Page, IMenuPage> _pageMap = new HashMap<Page, IMenuPage>();
	private Page _currentPage = Page.None;
	private Stack<Page> _pageStack = new Stack<Page>();
	
	public enum Page{
		None,
		Menu,
		Hero,
		Weapon,
		Email,
		Quest,
		Achieve,
		Tech,
        Countparts
	}
	
	public interface IMenuPage{
		public void hideSelf();
		public void showSelf();
		public void onHide(Page toPage);
		public void onShow(Page fromPage);
	}
	
	public void registerPage(Page pageType, IMenuPage page){
		_pageMap.put(pageType, page);
	}
	
	public IMenuPage getCurrentPage(){
		return _pageMap.get(_currentPage);
	}
	public Page getCurrentPageNo(){
        return _currentPage;
    }
	public void toPage(Page toPage){
		Page from = _currentPage;
		_pageStack.push(from);
		_currentPage = toPage;
		
		IMenuPage fromPage = _pageMap.get(from);
		if(fromPage != null){
			fromPage.onHide(toPage);
		}
		
		_pageMap.get(toPage).onShow(from);
		
		Debug.err(from +":Page to:" + _currentPage);
	}
	
  
	public void back(){
		Debug.err("onKeyBack==" + _pageStack.size());
		if(0 < _pageStack.size()){
			Page from = _currentPage;
			Page to = _pageStack.pop();
			Debug.err("from==" + from + "   to ==" + to);
			// The first toPage pushes None, so popping that entry removes it but leaves the
			// current page unchanged.
			if(to != null &&to != Page.None){
				_currentPage = to;
				_pageMap.get(from).onHide(to);
				_pageMap.get(to).onShow(from);
			}
		}
	}
	
	private static WXMenuController _instance;
	public static WXMenuController getInstance(){
		if(_instance == null){
			_instance = new WXMenuController();
		}
		return _instance;
	}
	
	public static void destroy(){
		_instance = null;
	}
}
