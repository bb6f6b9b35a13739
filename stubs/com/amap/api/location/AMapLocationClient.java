/*
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), which no
 * registry serves. It is the device's position source: there is no GPS or AMap service here, so
 * it reports the position given by Java system properties, delivered to the listener on the main
 * looper:
 *   amap.city (default 北京市), amap.district (东城区),
 *   amap.latitude (39.9289), amap.longitude (116.4164),
 *   amap.errorCode (0 = success) and amap.errorInfo, to report a failed fix instead.
 * With setOnceLocation(true) one fix is reported per startLocation(); otherwise one every
 * 2 s until stopLocation().
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, 2000L);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** 非阻塞：定位结果稍后在主线程回调给监听器 */
    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** 释放：停止定位并不再回调 */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** 读取设定的位置（系统属性），组成一次定位结果 */
    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        int code = Integer.parseInt(System.getProperty("amap.errorCode", "0").trim());
        location.setErrorCode(code);
        if (code != AMapLocation.LOCATION_SUCCESS) {
            location.setErrorInfo(System.getProperty("amap.errorInfo", "定位失败"));
            return location;
        }
        location.setCity(System.getProperty("amap.city", "北京市"));
        location.setDistrict(System.getProperty("amap.district", "东城区"));
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "39.9289")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "116.4164")));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
