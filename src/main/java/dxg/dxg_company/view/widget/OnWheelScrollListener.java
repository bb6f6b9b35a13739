/*
 * Callbacks marking when a WheelView's scrolling starts and when it finishes.
 */
package dxg.dxg_company.view.widget;

/*接口类*/
public interface OnWheelScrollListener {
 
	void onScrollingStarted(WheelView wheel);
 
	void onScrollingFinished(WheelView wheel);
}
