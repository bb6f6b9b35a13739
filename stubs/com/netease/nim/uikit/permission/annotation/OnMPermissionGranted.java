// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.permission.annotation.OnMPermissionGranted): marks the method
// MPermission calls for the request code in value().
package com.netease.nim.uikit.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionGranted {
    int value();
}
