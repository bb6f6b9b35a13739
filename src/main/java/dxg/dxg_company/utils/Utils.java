/*
 * Two helpers: a connectivity check and an adapter swap that keeps a ListView's scroll position.
 */
package dxg.dxg_company.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utils {

    /** 当前是否有可用网络 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Requires an active network that is connected, not merely present.
        return info != null && info.isConnected();
    }

    /** 换上新的 adapter，并保持列表当前的滚动位置（加载更多后不跳回顶部） */
    public static void setAdapterKeepingPlace(ListView lv, ListAdapter adapter) {
        // First visible item and its top pixel offset are captured before setAdapter resets the
        // scroll; e.g. item 20 scrolled 30px up gives offset -30, restored below.
        int first = lv.getFirstVisiblePosition();
        View top = lv.getChildAt(0);
        int offset = top == null ? 0 : top.getTop();
        lv.setAdapter(adapter);
        lv.setSelectionFromTop(first, offset);
    }
}
