/*
 * Performs the /z/temp_login call, which exchanges an account and password for credentials.
 * LoginRequestBody builds the query string from only those two values and does not start from the
 * SelfInfo user query. On success, setSuccessResponseBody parses the reply into a
 * LoginResponseBody carrying the openid, openkey and pf strings and stores it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginQuery extends RPCQuery {
    /**
     * constructor
     */
    public LoginQuery() {
        super();
    }

    /**
     * 获取命令字
     * @return {String} 命令字
     */
    public String getCommandPath() {
        return "/z/temp_login";
    }

    /**
     * 初始化结果
     * @param responseJsonObject 服务器返回的json对象
     * @throws JSONException json解析异常
     */
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        LoginResponseBody responseBody = new LoginResponseBody();
        // A JSONException from parsing leaves _responseBody unchanged, since the assignment below
        // is then never reached.
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }

    /**
     * Response实体类
     */
    public static class LoginResponseBody extends ResponseBody {
        public LoginResponseBody() {
        }
        
        public String getOpenId() {
            return this._openId;
        }
        
        public String getOpenKey() {
            return this._openKey;
        }
        
        public String getPF() {
            return this._pf;
        }

        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            // All three keys are required, because getString throws JSONException on the first one
            // that is absent, and the body is then not stored.
            this._openId = jsonObject.getString("openid");
            this._openKey = jsonObject.getString("openkey");
            this._pf = jsonObject.getString("pf");
        }
        
        private String _openId;
        private String _openKey;
        private String _pf;
    }

    /**
     * Request实体类
     */
    public static class LoginRequestBody implements RequestBody {
        public LoginRequestBody(String account, String password) {
            this._account = account;
            this._password = password;
        }
        
        public String getAccount() {
            return this._account;
        }
        
        public String getPassword() {
            return this._password;
        }
        
        public String genQueryString() {
            // Both values pass through RPCUtil.URLEncode before joining; for example, account bob
            // and password pw produce account=bob&password=pw whenever the encoder leaves them
            // unchanged.
            String result = "account=" + RPCUtil.URLEncode(this._account) + "&" + "password=" + RPCUtil.URLEncode(this._password);
            return result;
        }
        
        private String _account;
        private String _password;
    }
}
