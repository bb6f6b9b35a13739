/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Payment is
 * a billing service that cannot be had here, so every order answers unpaid: pay() returns the
 * Alipay result string with resultStatus 6001 (用户中途取消), in the
 * "resultStatus={..};memo={..};result={..}" form that PayResult parses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** 阻塞调用（须在子线程）；这里没有支付宝，订单一律未支付 */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
