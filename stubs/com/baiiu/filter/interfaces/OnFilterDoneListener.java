/*
 * Stand-in for the DropDownMenu library's OnFilterDoneListener (com.baiiu.filter.interfaces), which
 * no registry serves: what a menu's view calls when the user has picked a filter.
 */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
