/*
 * Stand-in for the Qiyu SDK's YSFOptions (com.qiyukf.unicorn.api), which no registry serves: the
 * SDK options the app keeps in DemoCache.ysfOptions.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}
