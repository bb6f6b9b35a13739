/*
 * Declares one teardown method that presenters implement for their views.
 */
package dxg.dxg_company.base;

public interface BasePresent {
	//用来释放Preser对应View的资源
	void detachView();
}
