/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which no registry serves: the
 * callback for a QQ share or login result.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
