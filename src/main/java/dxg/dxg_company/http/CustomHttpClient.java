/*
 * Sends loopj HTTP requests tagged with an integer requestFlag and reports each outcome to the
 * listener given at construction. Every request gets an HttpResponseHandler bound to its flag, and
 * that handler routes results into doHttpSuccess or doHttpFailure. Those methods clear any pending
 * record for the flag and call the listener. doPost goes through doHttpRequest and the shared
 * static client, which adds or strips user_id. doGet and Post build a fresh client on each call
 * and send the params unchanged.
 */
package dxg.dxg_company.http;

import android.content.Context;
import android.util.SparseArray;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.model.HttpRequestModel;
import dxg.dxg_company.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class CustomHttpClient {
    private final Context context;
    /**
     * Keyed by requestFlag; it holds the request details only for calls made with hasToLogin.
     * Reusing a flag overwrites the earlier entry.
     */
    private SparseArray<HttpRequestModel> requestArray;
    private AsyncHttpClient mClient;
    private BaseHttpClient.HttpFinishListener httpFinishListener;

    public CustomHttpClient(Context context, BaseHttpClient.HttpFinishListener httpFinishListener) {
        this.context = context;
        this.httpFinishListener = httpFinishListener;
        requestArray = new SparseArray<>();
    }

    /**
     * 发送post请求
     */
    public boolean doPost(String url, Map<String, String> params, int requestFlag, boolean hasToLogin) {

        return doHttpRequest(url, "post", params, requestFlag, hasToLogin);
    }

    private boolean doHttpRequest(String url, String requestMethod, Map<String, String> params, int requestFlag, boolean hasToLogin) {
        //如果params为空
        if (params == null) {
            params = new HashMap<>();
        }

        if (hasToLogin) {
            //请求
            requestArray.put(requestFlag, new HttpRequestModel(url, params, requestMethod, hasToLogin));
            // This writes into the caller's map when one was passed, replacing any user_id already
            // there with the stored value.
            params.put("user_id", dxg.dxg_company.utils.AndroidUtils.getStringByKey(context, "user_id"));

        } else {

            // Requests that need no login never send a caller-supplied user_id.
            if (params.get("user_id") != null) {
                params.remove("user_id");
            }
        }
        // Method names must match exactly; doPost always passes "post".
        if (requestMethod.equals("get")) {
            StringBuffer urlBuffer = new StringBuffer(url).append(Utility.parseGetURL(params));
            BaseHttpClient.doGet(urlBuffer.toString(), new HttpResponseHandler(requestFlag));
            // 发送post请求
        } else if (requestMethod.equals("post")) {
            BaseHttpClient.doPost(url, params, new HttpResponseHandler(requestFlag));
        }
        // Always true, so the caller learns success or failure only later through the listener.
        return true;
    }

    /**
     * 发送get请求
     */
    public void doGet(String url, int requestFlag, Map<String, String> params) {
        StringBuilder urlBuffer = new StringBuilder(url).append(Utility.parseGetURL(params));
        // Each call replaces mClient with a new client; no user_id is added or removed here.
        mClient = BaseHttpClient.getNewHttpClient();
        mClient.get(urlBuffer.toString(), new HttpResponseHandler(requestFlag));

    }

    /**
     * Same as doPost but on a new client each time, without user_id handling or a requestArray
     * entry.
     */
    public void Post(String url, int requestFlag, Map<String, String> params) {
        AsyncHttpClient client = BaseHttpClient.getNewHttpClient();
        RequestParams requestParams = new RequestParams(params);
        client.post(url, requestParams, new HttpResponseHandler(requestFlag));
    }


    private void doHttpFailure(int requestFlag, String errorMessage) {
        // Only login requests have an entry, so others go straight to the listener.
        if (requestArray.indexOfKey(requestFlag) >= 0) {
            requestArray.delete(requestFlag);
        }
        httpFinishListener.onHttpFinishFailure(requestFlag, errorMessage);
    }


    private void doHttpSuccess(int requestFlag, JSONObject jsonObject) {
        if (requestArray.indexOfKey(requestFlag) >= 0) {
            requestArray.delete(requestFlag);
        }
        httpFinishListener.onHttpFinishSuccess(requestFlag, jsonObject);
    }

    /**
     * HTTP响应结果响应方法
     */
    public class HttpResponseHandler extends JsonHttpResponseHandler {

        /**
         * Captured per request so responses arriving in any order still map back to their flag.
         */
        public int requestFlag;

        public HttpResponseHandler(int requestFlag) {
            this.requestFlag = requestFlag;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            // Both failure overloads discard the status and body and report the same localized
            // http_request_error text.
            doHttpFailure(requestFlag, context.getResources().getString(R.string.http_request_error));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // 无响应体（如网络错误）或 JSON 错误响应走这里
            super.onFailure(statusCode, headers, throwable, errorResponse);
            doHttpFailure(requestFlag, context.getResources().getString(R.string.http_request_error));
        }


        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // The parsed JSON object is passed to the listener unchanged.
            super.onSuccess(statusCode, headers, response);
            doHttpSuccess(requestFlag, response);
        }
    }
}
