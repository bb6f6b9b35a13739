/*
 * Stand-in for TwinklingRefreshLayout's header contract (com.lcodecore.tkrefreshlayout), which no
 * registry serves: what the layout asks of the view shown while refreshing.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** 开始刷新（显示正在刷新） */
    void startAnim();

    /** 刷新结束，回到初始状态 */
    void onFinish();
}
