/*
 * Callback for a click on a WheelView item, receiving the clicked item's index.
 */
package dxg.dxg_company.view.widget;

/*对外类的接口，对应于WheelView中所有Item*/
public interface OnWheelClickedListener {
 
	void onItemClicked(WheelView wheel, int itemIndex);
}
