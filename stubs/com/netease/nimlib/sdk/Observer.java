// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.Observer): receives pushed events on the main looper.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
