/*
 * Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth), which no registry serves.
 * Only the members the app calls. There is no QQ client here: nothing is shared or logged in through it.
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    /** The QQ client never answers here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
