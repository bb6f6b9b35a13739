/*
 * Stand-in for the DropDownMenu library's DropDownMenu (com.baiiu.filter), which no registry
 * serves. Built in code: a row of tabs (titles from the MenuAdapter) above the content, which is
 * whatever the layout puts inside the DropDownMenu. Tapping a tab opens the view the adapter gives
 * for it over the content (getBottomMargin pixels short of the bottom, on a dimmed background);
 * tapping the same tab or the dimmed part, or close(), shuts it. setPositionIndicatorText renames
 * a tab.
 */
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout contentFrame;
    private final FrameLayout panelHolder;
    private View[] panels = new View[0];
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(context, 44)));
        contentFrame = new FrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        panelHolder = new FrameLayout(context);
        panelHolder.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        panelHolder.setVisibility(GONE);
        panelHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        contentFrame.addView(panelHolder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 布局里写在 DropDownMenu 之内的子 View 是内容，放到标签行下面 */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            contentFrame.addView(child, contentFrame.indexOfChild(panelHolder), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabs.removeAllViews();
        panelHolder.removeAllViews();
        int count = adapter.getMenuCount();
        panels = new View[count];
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextColor(Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            View panel = adapter.getView(i, panelHolder);
            if (panel != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                lp.bottomMargin = adapter.getBottomMargin(i);
                panel.setVisibility(GONE);
                panel.setClickable(true);
                panelHolder.addView(panel, lp);
            }
            panels[i] = panel;
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setText(text);
        }
    }

    public void close() {
        for (View panel : panels) {
            if (panel != null) {
                panel.setVisibility(GONE);
            }
        }
        panelHolder.setVisibility(GONE);
        setTabSelected(openPosition, false);
        openPosition = -1;
    }

    private void open(int position) {
        close();
        if (panels[position] == null) {
            return;
        }
        openPosition = position;
        // Panels and the dimmed background appear and vanish at once here, whereas the library
        // animates them in and out.
        panels[position].setVisibility(VISIBLE);
        panelHolder.setVisibility(VISIBLE);
        panelHolder.bringToFront();
        setTabSelected(position, true);
    }

    private void setTabSelected(int position, boolean selected) {
        if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setTextColor(selected ? Color.rgb(0xff, 0x66, 0x00) : Color.DKGRAY);
        }
    }
}
