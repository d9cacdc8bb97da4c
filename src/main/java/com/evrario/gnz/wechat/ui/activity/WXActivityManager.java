/*
 * Holds the activity configuration and the player's activity status that the activity screens
 * read. Four init methods each clear their collection and rebuild it from a JSON object whose
 * "list" array holds one entry per setting. A parse failure is printed and leaves only the entries
 * read before it. Status values are stored and read through plain accessors. The getters return
 * the live collections and arrays held in the fields, and one shared instance is reached through
 * getInstance.
 */
package com.evrario.gnz.wechat.ui.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXActivityManager {
    /**
     * Keyed by login day count, so iteration runs in ascending day order. A day repeated in the
     * JSON replaces the earlier entry.
     */
    private TreeMap<Integer, ActivityLoginSetting> _loginMap = new TreeMap<Integer, ActivityLoginSetting>();
    /**
     * Pay settings in JSON order, with duplicates kept. The tree map below holds the same data
     * keyed and sorted by charge value, and the last entry wins on a repeated value.
     */
    private ArrayList<ActivityPaySetting> _paySettingList = new ArrayList<ActivityPaySetting>();
    private TreeMap<Integer, ActivityPaySetting> _paySettingTreeMap = new TreeMap<Integer, ActivityPaySetting>();
    private TreeMap<Integer, ActivityLevelSetting> _activeLevelMap = new TreeMap<Integer, ActivityLevelSetting>();
    private HashMap<Integer, WXActiveNoticeItem> _noticeMap = new HashMap<Integer, WXActiveNoticeItem>();
    private int _totalloginday = 0;
    private int _monthCardDays = 0;
    private int _cardAwardState = 0;
    private int _hpState = 0;
    /**
     * Day values searched by isLogin; it stays null until setloginState is called.
     */
    private int[] _loginState;
    private int[] _levelAwardStat;
    private int[] _firstCharge;
    private int _newPresentBag;
    /**
     * Cached by initActivePaySettingJson from firstChargeNum, so it is only as current as the last
     * successful pay-settings load.
     */
    private int _firstChargeNum = 0;
    private int _charge30 = 0;
    /**
     * Clears first so a reload never mixes old and new entries. If an entry is malformed, the
     * exception is printed and the map keeps only the entries parsed before it.
     */
    public void initLoginSettingJson(String json) {
        _loginMap.clear();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray jsonArray = jsonObj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++){
                int days = jsonArray.getJSONObject(i).getInt("m_LoginDays");
                int gold = jsonArray.getJSONObject(i).getInt("m_GoldAward");
                int diamond = jsonArray.getJSONObject(i).getInt("m_DiamondAward");
                JSONArray array = jsonArray.getJSONObject(i).getJSONArray("m_ItemAward");
                int[] items = new int[array.length()];
                for(int j=0; j<array.length();j++){
                    items[j] = array.getInt(j);
                }
                int roleId = jsonArray.getJSONObject(i).getInt("m_HeroId");
                _loginMap.put(days, new ActivityLoginSetting(days,items,gold,diamond,roleId));
            }
        }catch (Exception e ){
            e.printStackTrace();
        }

    }
    /**
     * Both pay collections are cleared together, so they describe the same list after a full
     * parse.
     */
    public void initActivePaySettingJson(String json){
        _paySettingTreeMap.clear();
        _paySettingList.clear();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray jsonArray = jsonObj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                int paynum = jsonArray.getJSONObject(i).getInt("m_ChargeValue");
                JSONArray firstarray = jsonArray.getJSONObject(i).getJSONArray("m_FirstChargeAward");
                int[] first = new int[firstarray.length()];
                for (int j = 0; j < firstarray.length(); j++) {
                    first[j] = firstarray.getInt(j);
                }
                JSONArray normalarray = jsonArray.getJSONObject(i).getJSONArray("m_ChargeAward");
                int[] normal = new int[normalarray.length()];
                for (int j = 0; j < normalarray.length(); j++) {
                    normal[j] = normalarray.getInt(j);
                }
                // Two separate setting objects are built, but both refer to the same first and
                // normal arrays.
                _paySettingList.add(new ActivityPaySetting(paynum, first, normal));
                _paySettingTreeMap.put(paynum, new ActivityPaySetting(paynum, first, normal));
            }
            // Runs only after the whole list has parsed. If parsing throws earlier, the previous
            // count stays.
            _firstChargeNum = firstChargeNum();
        }catch (Exception e ){
            e.printStackTrace();
        }
    }
    /**
     * Counts settings whose first-charge award starts with a positive value; for first arrays
     * beginning 0, 5 and 3 the result is 2. It reads element 0, so each first-charge array must
     * have at least one element.
     */
    private int firstChargeNum(){
        int num =0;
        for(int i = 0;i<_paySettingList.size();i++)
        {
            ActivityPaySetting paySetting = _paySettingList.get(i);
            int flag = paySetting.getFirstPayAward()[0];
            if(flag>0)
            {
                num++;
            }
        }
        return num;
    }
    public void initActiveLevelSettingJson( String json){
        _activeLevelMap.clear();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray jsonArray = jsonObj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                int level = jsonArray.getJSONObject(i).getInt("m_Level");
                JSONArray goodarray = jsonArray.getJSONObject(i).getJSONArray("m_Goods");
                // m_Goods is an array of arrays; each inner array becomes one Integer[] in the
                // given order.
                ArrayList<Integer[]> list = new ArrayList<Integer[]>();
                for(int j=0;j<goodarray.length();j++){
                    JSONArray items = goodarray.getJSONArray(j);
                    Integer[] goods = new Integer[items.length()];
                    for(int n=0;n<items.length();n++)
                    {
                        goods[n] = items.getInt(n);
                    }
                    list.add(goods);
                }
                int gold = jsonArray.getJSONObject(i).getInt("m_Gold");
                int diamond = jsonArray.getJSONObject(i).getInt("m_Diamond");
                int nextLv = jsonArray.getJSONObject(i).getInt("m_NextLevel");
                // The level number is the key, so a repeated level keeps the last entry and
                // iteration runs in ascending level order.
                _activeLevelMap.put(level, new ActivityLevelSetting(level, list, gold, diamond, nextLv));
            }
        }catch (Exception e ){
            e.printStackTrace();
        }
    }
    /**
     * Keyed by activity id in a HashMap, so iteration order is unspecified and a repeated id keeps
     * the last entry.
     */
    public void initActiveNoticeJson( String json){
        _noticeMap.clear();
        try {
            JSONObject jsonObj = new JSONObject(json);
            JSONArray jsonArray = jsonObj.getJSONArray("list");
            for (int i = 0;i <jsonArray.length(); i++) {
                int id = jsonArray.getJSONObject(i).getInt("m_ActId");
                String icon = jsonArray.getJSONObject(i).getString("m_Icon");
                String times = jsonArray.getJSONObject(i).getString("m_ActTime");
                String context = jsonArray.getJSONObject(i).getString("m_ActTip");
                _noticeMap.put(id, new WXActiveNoticeItem(id, icon, times, context));
            }
        }catch (Exception e ){
            e.printStackTrace();
        }
    }
    public TreeMap<Integer, ActivityLoginSetting> getLoginMap() {
        return _loginMap;
    }
    public ArrayList<ActivityPaySetting>  getPaySettingList(){return _paySettingList;}
    public TreeMap<Integer,ActivityPaySetting> getPaySettingTreeMap(){return _paySettingTreeMap;}
    public TreeMap<Integer, ActivityLevelSetting> getActiveLevelMap(){
        return  _activeLevelMap;
    }
    public HashMap<Integer,WXActiveNoticeItem> getNoticeMap(){
        return _noticeMap;
    }

    public int getTotalloginday() {
        return _totalloginday;
    }

    public void setTotalloginday(int _totalloginday) {
        this._totalloginday = _totalloginday;
    }

    public int[] getloginState() {
        return _loginState;
    }

    public void setloginState(int[] _loginState) {
        this._loginState = _loginState;
    }

    public int getMonthCardDays() {
        return _monthCardDays;
    }

    public void setMonthCardDays(int _monthCardDays) {
        this._monthCardDays = _monthCardDays;
    }

    public int getCardAwardState() {
        return _cardAwardState;
    }

    public void setCardAwardState(int _cardAwardState) {
        this._cardAwardState = _cardAwardState;
    }
    public int[] getLevelAwardStat() {
        return _levelAwardStat;
    }
    public void setLevelAwardStat(int[] _levelAwardStat) {
        this._levelAwardStat = _levelAwardStat;
    }

    public int getCharge30() {
        return _charge30;
    }

    /**
     * Stores into the same field that getCharge30 returns.
     */
    public void setCharge(int _charge) {
        this._charge30 = _charge;
    }
    public int getHpState() {
        return _hpState;
    }

    public void setHpState(int _hpState) {
        this._hpState = _hpState;
    }

    public int[] getFirstCharge() {
        return _firstCharge;
    }

    public void setFirstCharge(int[] _firstCharge) {
        this._firstCharge = _firstCharge;
    }

    public int getNewPresentBag() {
        return _newPresentBag;
    }

    public void setNewPresentBag(int _newPresentBag) {
        this._newPresentBag = _newPresentBag;
    }

    public int getFirstChargeNum() {
        return _firstChargeNum;
    }

    /**
     * Linear scan of the login-state array that returns true as soon as num equals an element, and
     * false if none match. setloginState must have been called first.
     */
    public boolean isLogin(int num){
        boolean flag = false;
        for(int i = 0;i<_loginState.length;i++)
        {
            if(num == _loginState[i])
            {
                flag = true;
                break;
            }
        }
        return  flag;
    }
    private static WXActivityManager _instance = null;
    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static WXActivityManager getInstance(){
        if(_instance == null){
            _instance = new WXActivityManager();
        }
        return _instance;
    }
}
