/*
 * Gives the filter library's drop-down menu its tab count and tab titles from the titles array,
 * plus a bottom margin per tab; the array is held by reference, so the count and titles follow its
 * contents.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.util.UIUtil;
import com.loopj.android.http.AsyncHttpClient;

public class DropMenuAdapter2 implements MenuAdapter {
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    private final AsyncHttpClient client;
    private final Context mContext;

    public DropMenuAdapter2(Context context,String[] titles, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        client = new AsyncHttpClient();
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        // position must lie between 0 and titles.length - 1.
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Tab 3 gets no bottom margin; every other tab gets the value UIUtil.dp computes from 140
        // and mContext.
        return position==3?0:UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {

        return null;
    }


}
