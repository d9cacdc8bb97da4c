/*
 * Submits the result of an endless-mode run to /z/finish_endless_fight and reads back the updated
 * totals. The request body holds the run's score, gold gained and spent, sequence number, survival
 * time and difficulty, and genQueryString appends them to the shared user-info query. A successful
 * JSON reply becomes a FinishEndlessResponseBody with the returned sequence number, gold, and this
 * run's and this week's best endless scores.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishEndlessQuery extends RPCQuery {
    public static class FinishEndlessRequestBody implements RequestBody {

        private String _openId;
        private String _openKey;
        private String _pf;
        private String _signature;
        private String _sessionKey;
        private int _sequenceNo;// 序列号 + 1
        private int _incGold;// 本次游戏金币收益引擎获取
        private int _decGold;// 本次游戏消耗金币引擎获取
        private int _maxEndless;// 本次无尽获取的分数
        private int _seviveTime;
        private int _difficulty;

        /**
         * The argument order differs from the field order. maxScore comes before the gold values
         * and sequenceNo, and time is the survival time sent as live_time.
         */
        public FinishEndlessRequestBody(String openId, String openKey,
        		String pf, String signature, String sessionKey, 
                int maxScore, int incGold, int decGold, int sequenceNo, int time, int difficulty) {
            _openId = openId;
            _openKey = openKey;
            _pf = pf;
            _signature = signature;
            _sessionKey = sessionKey;
            _maxEndless = maxScore;
            _incGold = incGold;
            _decGold = decGold;
            _sequenceNo = sequenceNo;
            _seviveTime = time;
            _difficulty = difficulty;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            // Parameters follow a fixed order. For example, score 1500, incGold 80, decGold 20,
            // seq 7, time 95 and difficulty 2 give "<user
            // info>&max_endless=1500&seq=7&inc_gold=80&dec_gold=20&live_time=95&difficulty=2".
            sb.append(SelfInfo.GetUserInfoQuery()).append("&")
                    .append("max_endless=").append(_maxEndless).append("&")
                    .append("seq=").append(_sequenceNo).append("&")
                    .append("inc_gold=").append(_incGold).append("&")
                    .append("dec_gold=").append(_decGold).append("&")
                    .append("live_time=").append(_seviveTime).append("&").append("difficulty=").append(_difficulty);
            return sb.toString();
        }
    }

    public static class FinishEndlessResponseBody extends ResponseBody {
        private String _openId;
        private int _sequenceNo;
        private int _gold;
        private int _thisMaxEndless;
        private int _weekMaxEndless;

        public String getOpenId() {
            return _openId;
        }

        public int getSequenceNo() {
            return _sequenceNo;
        }

        public int getGold() {
            return _gold;
        }
        public int getThisMax() {
        	return _thisMaxEndless;
        }
        public int getWeekMax() {
        	return _weekMaxEndless;
        }
        @Override
        protected void initContentFromJson(JSONObject jsonObject)
                throws JSONException {
            _openId            = jsonObject.getString("openid");
            _sequenceNo        = jsonObject.getInt("seq");
            _gold              = jsonObject.getInt("gold");
            _thisMaxEndless    = jsonObject.getInt("this_max_endless");
            _weekMaxEndless    = jsonObject.getInt("week_max_endless");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/finish_endless_fight";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject)
            throws JSONException {
        FinishEndlessResponseBody res = new FinishEndlessResponseBody();
        res.initFromJson(responseJsonObject);
        _responseBody = res;
    }

}
