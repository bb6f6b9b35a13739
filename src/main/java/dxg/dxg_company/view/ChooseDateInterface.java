/*
 * Callback through which a date chooser hands back the selected time as an int array.
 */
package dxg.dxg_company.view;

/*选中日期*/
public interface ChooseDateInterface {

	public void sure(int[] time);
 
}
