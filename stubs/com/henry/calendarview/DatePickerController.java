/*
 * Stand-in for the calendarview library's DatePickerController (com.henry.calendarview), which no
 * registry serves: what DayPickerView tells its caller about the days tapped.
 */
package com.henry.calendarview;

import java.util.List;

public interface DatePickerController {

    /** 选择失败的原因：天数少于 leastDaysNum，或多于 mostDaysNum */
    enum FailEven {
        NO_REACH_LEAST_DAYS, NO_REACH_MOST_DAYS
    }

    /** 点了某一天 */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    /** 选好了一段日子：从起始日到结束日（含两端）的每一天 */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
