/*
 * Wraps an activity's content so that dragging from the left edge slides it right, and finishes
 * the activity once it leaves the screen. attachToActivity swaps the decor view's first child into
 * this layout. Touches go to a ViewDragHelper that captures the content only from an edge drag. On
 * release it settles the content to 0 or to full width, and computeScroll drives each frame of
 * that settle. onViewPositionChanged finishes the activity when the content's left edge reaches
 * the layout width.
 */
package dxg.dxg_company.ui.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 左滑返回布局：包住Activity的内容，从左边缘向右拖动内容，超过三分之一宽度（或快速右滑）松手即关闭页面。
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that begin at the left edge are tracked.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** 把Activity的内容移进本布局 */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // Reparents the decor's first child into this layout, then adds this layout to the decor.
        // The content ends up one level deeper.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** 内容滑出屏幕后关闭页面 */
    public void scrollToFinishActivity() {
        // Before attachToActivity there is no content to slide, so the activity simply finishes.
        if (mContentView == null) {
            if (mActivity != null) {
                mActivity.finish();
            }
            return;
        }
        // Slides the content to full width. The finish itself happens in onViewPositionChanged
        // when the left edge arrives there.
        mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, touches pass through to the content untouched.
        if (!mEnable) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so this layout keeps receiving the rest of the gesture once it has started
        // handling it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one step per frame until ViewDragHelper reports it done.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Capture happens only in onEdgeDragStarted, which grabs mContentView whatever child was
     * touched.
     */
    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false; // 只从左边缘开始拖动
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mEnable && mContentView != null) {
                mDragHelper.captureChildView(mContentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero horizontal range lets the helper treat a sideways drag as draggable; it
            // equals the layout width.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and the layout width, so it can never move left of its
            // start.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            // Any rightward fling closes. Otherwise the content must pass one third of the width.
            // For example, at width 1080 the threshold is 360: released at 400 it closes, at 300
            // it slides back.
            boolean close = xvel > 0 || left > getWidth() / 3;
            mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // isFinishing stops repeated finish calls while the position keeps reporting full
            // width. The exit animation is turned off because the content has already slid away.
            if (left >= getWidth() && getWidth() > 0 && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
