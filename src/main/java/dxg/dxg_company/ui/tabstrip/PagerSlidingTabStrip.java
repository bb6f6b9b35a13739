/*
 * Shows one text tab per page of a ViewPager inside a horizontal scroll view and draws an
 * indicator line under the current tab. setViewPager must be called before anything appears: it
 * registers a page-change listener and then rebuilds the tabs from the pager's adapter. Scroll
 * callbacks store the page index and scroll fraction in shared fields that onDraw reads to slide
 * the indicator between two tabs, while page selection recolours the tabs and scrolls the strip
 * toward the chosen one. Tapping a tab only asks the pager to change page, so all state updates
 * arrive through the listener.
 */
package dxg.dxg_company.ui.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个标签（文字取自适配器的getPageTitle），点击标签翻页，
 * 当前页的标签下画一条指示线，随翻页移动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF6600;

    /**
     * Holds one TextView per page in adapter order, so child index equals page index; onDraw and
     * updateTabStyles both rely on that.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPager pager;
    /**
     * Page index and fraction (0 up to but not including 1) toward the next page from the last
     * onPageScrolled call; onDraw reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch to the full strip width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Views that are ViewGroups skip onDraw by default; without this the indicator and
        // baseline would never be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp converted to pixels, e.g. 6px on a screen with density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Target scroll puts the tab's center at the strip's center, bringing the
                    // selected tab toward the middle.
                    smoothScrollTo(tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must run after the pager field is set, since it reads the adapter from it; the pager
        // needs an adapter by now.
        notifyDataSetChanged();
    }

    /** 按适配器重建标签 */
    private void notifyDataSetChanged() {
        // Clearing first means a rebuild replaces the tabs instead of appending duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes empty text so the tab still takes its slot and keeps child
            // index equal to page index.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the per-iteration final copy of the index, so each tab opens its own
                    // page.
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally among all tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starts the indicator at the pager's current page with no offset, since no scroll
        // callback may have arrived yet.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTabStyles(currentPosition);
        invalidate();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Linear blend toward the next tab: with offset 0.25, current left 0 and next left 200,
        // left becomes 50; both ends blend, so width changes smoothly too.
        if (currentOffset > 0f && next != null) {
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        int height = getHeight();
        // The one paint is reused: a 1px full-width baseline first, then the colour is reset and
        // the indicator drawn over it.
        indicatorPaint.setColor(Color.LTGRAY);
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, indicatorPaint);
        indicatorPaint.setColor(COLOR_SELECTED);
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
