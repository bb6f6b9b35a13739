/*
 * Base activity that enables swipe-back. onCreate creates a SwipeBackLayout, and onPostCreate
 * moves the window's content into it. The other methods forward to that layout, so they work only
 * after onCreate.
 */
package dxg.dxg_company.ui.swipebacklayout;

import android.os.Bundle;

import dxg.dxg_company.activity.BaseActivity_haolong;

/**
 * 可左滑返回的界面基类。子类自己setContentView；内容在onPostCreate时放进SwipeBackLayout。
 */
public class SwipeBackActivity extends BaseActivity_haolong implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate, after the subclass's onCreate has set its content, so the layout
        // wraps the finished view tree.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
