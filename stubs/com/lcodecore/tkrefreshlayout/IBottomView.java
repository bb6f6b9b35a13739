/*
 * Stand-in for TwinklingRefreshLayout's footer contract (com.lcodecore.tkrefreshlayout), which no
 * registry serves: what the layout asks of the view shown while loading more.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** 开始加载更多 */
    void startAnim();

    /** 加载结束，回到初始状态 */
    void onFinish();
}
