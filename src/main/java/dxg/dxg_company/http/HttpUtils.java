/*
 * Sends form-encoded POSTs through one shared AsyncHttpClient with a 30-second timeout, joining
 * the relative path onto BASE_URL. Results come back only through the handler passed in.
 */
package dxg.dxg_company.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 接口请求：传相对路径（如"getOneGroup"），拼上接口根地址后POST。
 */
public class HttpUtils {

    /** 接口根地址（同一接口在MemAdapter里的完整地址即 .../android/api/AddFriendSendIM） */
    public static final String BASE_URL = "https://uapi.app.example/android/api/";

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(30000);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        // No slash is inserted and BASE_URL already ends with one, so the relative path must not
        // start with a slash.
        return BASE_URL + relativeUrl;
    }
}
