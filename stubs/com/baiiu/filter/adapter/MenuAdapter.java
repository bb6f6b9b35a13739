/*
 * Stand-in for the DropDownMenu library's MenuAdapter (com.baiiu.filter.adapter), which no registry
 * serves: gives DropDownMenu its tabs and the view each tab opens.
 */
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    /** 菜单（标签）个数 */
    int getMenuCount();

    /** 第 position 个标签的标题 */
    String getMenuTitle(int position);

    /** 打开的视图离底部的距离（像素） */
    int getBottomMargin(int position);

    /** 第 position 个标签打开的视图；parentContainer 是放它的容器 */
    View getView(int position, FrameLayout parentContainer);
}
