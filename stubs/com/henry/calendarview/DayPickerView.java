/*
 * Stand-in for the calendarview library's DayPickerView (com.henry.calendarview), which no registry
 * serves: a scrolling list of months, built in code (see SimpleMonthAdapter), in which the user taps
 * a first and a last day. DataModel says which months to show (monthStart as in
 * java.util.Calendar, 0 = January), the tag written under every day, and how many days a range
 * may hold.
 */
package com.henry.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class DayPickerView extends ScrollView {

    public static class DataModel {
        public int yearStart;
        public int monthStart;
        public int monthCount;
        public String defTag;
        public int leastDaysNum;
        public int mostDaysNum;
    }

    private final LinearLayout months;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        SimpleMonthAdapter adapter = new SimpleMonthAdapter(getContext(), dataModel, controller);
        months.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            months.addView(adapter.getView(i, null, months));
        }
    }
}
