/*
 * Contract an activity implements to expose its SwipeBackLayout, enable or disable swiping, and
 * scroll to finish.
 */
package dxg.dxg_company.ui.swipebacklayout;

/**
 * 左右滑动返回
 * @ClassName: SwipeBackActivityBase
 */
public interface SwipeBackActivityBase {

	public abstract SwipeBackLayout getSwipeBackLayout();

	public abstract void setSwipeBackEnable(boolean enable);

	public abstract void scrollToFinishActivity();

}
