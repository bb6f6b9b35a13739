/*
 * Callback fired when a WheelView's current item changes, receiving the old and new values.
 */
package dxg.dxg_company.view.widget;

/*对应于WheelView所有Item变化事件*/
public interface OnWheelChangedListener {
	 
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
