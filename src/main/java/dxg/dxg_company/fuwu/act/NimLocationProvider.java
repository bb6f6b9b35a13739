/*
 * Satisfies the UI kit's location interface with empty methods: requestLocation never calls its
 * callback and openMap does nothing.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Context;

import com.netease.nim.uikit.LocationProvider;

/**
 * 地图实现类
 */
public class NimLocationProvider implements LocationProvider {
    public void requestLocation(Context context, Callback callback) {
    }

    public void openMap(Context context, double lng, double lat, String address) {
    }
}
