// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.RequestCallbackWrapper): one onResult for all outcomes.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(LocalImServer.CODE_OK, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(LocalImServer.CODE_EXCEPTION, null, exception);
    }
}
