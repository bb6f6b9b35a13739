/*
 * Stand-in for the calendarview library's SimpleMonthAdapter (com.henry.calendarview), which no
 * registry serves. It builds DayPickerView's months in code: a title, the week days and a cell per
 * day (with DataModel.defTag under it, and its CalendarDay as tag). The first tap picks the start
 * day, the second the end day: the range start..end (both included) goes to
 * onDateRangeSelected, or alertSelectedFail when it holds fewer than leastDaysNum or more than
 * mostDaysNum days. A day before the start starts again from it.
 */
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Months are built from plain TextViews in a BaseAdapter, and getView always creates a new view.
 * The library's SimpleMonthAdapter is a RecyclerView adapter that recycles canvas-drawn month
 * views.
 */
public class SimpleMonthAdapter extends BaseAdapter {

    /** 一天；month 与 java.util.Calendar 相同，从 0 开始 */
    public static class CalendarDay {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public Date getDate() {
            return calendar().getTime();
        }

        Calendar calendar() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            return c;
        }

        boolean after(CalendarDay other) {
            return calendar().after(other.calendar());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && ((CalendarDay) o).year == year
                    && ((CalendarDay) o).month == month && ((CalendarDay) o).day == day;
        }

        @Override
        public int hashCode() {
            return (year * 12 + month) * 31 + day;
        }

        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context context;
    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private final List<TextView> cells = new ArrayList<>();
    private CalendarDay first;
    private CalendarDay last;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.context = context;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return model.monthCount;
    }

    /** 第 position 个月的第一天 */
    @Override
    public Calendar getItem(int position) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(model.yearStart, model.monthStart, 1);
        c.add(Calendar.MONTH, position);
        return c;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Calendar month = getItem(position);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 16, 0, 16);
        view.addView(title);
        LinearLayout row = newRow(view);
        for (String w : WEEK) {
            addCell(row, w, null);
        }
        row = newRow(view);
        int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blank; i++) {
            addCell(row, "", null);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                row = newRow(view);
            }
            CalendarDay day = new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d);
            addCell(row, d + (model.defTag == null ? "" : "\n" + model.defTag), day);
        }
        while (row.getChildCount() < 7) {
            addCell(row, "", null);
        }
        return view;
    }

    private LinearLayout newRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(context);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, String text, final CalendarDay day) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (day == null) {
            return;
        }
        cell.setTag(day);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(day);
            }
        });
        cells.add(cell);
    }

    private void onDayClick(CalendarDay day) {
        if (first == null || last != null || first.after(day)) {
            first = day;
            last = null;
            controller.onDayOfMonthSelected(day);
        } else {
            List<CalendarDay> range = new ArrayList<>();
            Calendar c = first.calendar();
            while (!c.after(day.calendar())) {
                range.add(new CalendarDay(c));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (range.size() < model.leastDaysNum) {
                first = null;
                controller.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
            } else if (model.mostDaysNum > 0 && range.size() > model.mostDaysNum) {
                first = null;
                controller.alertSelectedFail(DatePickerController.FailEven.NO_REACH_MOST_DAYS);
            } else {
                last = day;
                controller.onDayOfMonthSelected(day);
                controller.onDateRangeSelected(range);
            }
        }
        paint();
    }

    /** 起止日深色，中间的日子浅色 */
    private void paint() {
        for (TextView cell : cells) {
            CalendarDay d = (CalendarDay) cell.getTag();
            boolean end = d.equals(first) || d.equals(last);
            boolean inside = first != null && last != null && d.after(first) && last.after(d);
            cell.setBackgroundColor(end ? Color.rgb(0xff, 0x88, 0x00) : inside ? Color.rgb(0xff, 0xe0, 0xb0) : Color.TRANSPARENT);
            cell.setTextColor(end ? Color.WHITE : Color.DKGRAY);
        }
    }
}
