/*
 * Supplies a wheel's items by index as strings, along with their count and a maximum length.
 */
package dxg.dxg_company.view.widget;

public interface WheelAdapter {
    //得到Item条目数
	public int getItemsCount();
 
	public String getItem(int index);
 
	public int getMaximumLength();
}
