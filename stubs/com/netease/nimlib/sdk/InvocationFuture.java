// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.InvocationFuture): pending result of an IM call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
