/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: a
 * FrameLayout holding the list child from the layout, with a header shown at the top while
 * refreshing and a footer at the bottom while loading more. Pulling the list down past its top
 * (or startRefresh()) starts a refresh, pulling it up past its end (or startLoadMore()) a
 * load-more; each runs on the main looper and calls the listener's onRefresh/onLoadMore, so a
 * listener set right after startRefresh() is still called. finishRefreshing()/finishLoadmore()
 * hide the header/footer again.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullDistance;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean overScrollBottomShow = true;
    private boolean overScrollRefreshShow = true;
    private boolean floatRefresh;
    private float downY;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setHeaderView(new SinaRefreshView(context));
        setBottomView(new LoadingView(context));
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        View v = header.getView();
        v.setVisibility(refreshing ? VISIBLE : GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        View v = bottom.getView();
        v.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 越界回弹时是否显示底部（只影响回弹效果，这里没有回弹动画） */
    public void setOverScrollBottomShow(boolean show) {
        overScrollBottomShow = show;
    }

    /** 越界回弹时是否显示头部（只影响回弹效果，这里没有回弹动画） */
    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    /** 头部浮在列表上面刷新；这里头部本来就叠在列表上 */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    return;
                }
                refreshing = true;
                headerView.getView().setVisibility(VISIBLE);
                headerView.getView().bringToFront();
                headerView.startAnim();
                if (listener != null) {
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void startLoadMore() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                bottomView.getView().setVisibility(VISIBLE);
                bottomView.getView().bringToFront();
                bottomView.startAnim();
                if (listener != null) {
                    listener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /**
     * The header is hidden at once. The library instead animates the header back up before it
     * resets it.
     */
    public void finishRefreshing() {
        refreshing = false;
        headerView.onFinish();
        headerView.getView().setVisibility(GONE);
    }

    /**
     * The footer also disappears at once here, where the library animates it away.
     */
    public void finishLoadmore() {
        loadingMore = false;
        bottomView.onFinish();
        bottomView.getView().setVisibility(GONE);
    }

    /** 布局里的列表（不是头部和底部的那个子 View） */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView.getView() && child != bottomView.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content != null && Math.abs(dy) > touchSlop) {
                    dragging = dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Nothing moves while the finger drags, and only the distance at release decides
                // what happens. In the library, the header or footer follows the pull as it
                // happens.
                float dy = ev.getY() - downY;
                if (dy > pullDistance) {
                    startRefresh();
                } else if (dy < -pullDistance) {
                    startLoadMore();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return true;
    }
}
