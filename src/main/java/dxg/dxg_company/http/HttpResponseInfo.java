/*
 * Generic envelope that Gson fills from a server reply; the payload type T comes from the caller's
 * declared type, and only read accessors exist.
 */
package dxg.dxg_company.http;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的外层结构：code、msg和数据（result，服务器也可能叫data）。
 */
public class HttpResponseInfo<T> {

    private int code;
    private String msg;
    @SerializedName(value = "result", alternate = {"data"})
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
