/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry
 * serves: a dialog (see view.BasePickerView) with wheels for year, month, day, hour, minute and
 * second, each shown or hidden by Builder.setType and labelled by setLabel. The year wheel spans
 * setRangDate (1900..2100 without one) and the chosen date is kept within that range. returnData()
 * (the 确定 button) hands the date, and the View given to show(v), to OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int contentSize;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 依次为 年 月 日 时 分 秒 是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** 是否只在选中项显示单位；这里每项都带单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            // The flag is dropped, whereas the library, given true, shows the unit only beside the
            // selected item.
            return this;
        }

        /** 分割线颜色；这里的滚轮用系统样式 */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 外部遮罩颜色；这里用对话框自己的遮罩 */
        public Builder setBackgroundId(int color) {
            // The color is dropped, whereas the library paints it behind the picker when the
            // picker is not a dialog.
            return this;
        }

        /** 选择器挂在哪个 View 下；这里总是用对话框 */
        public Builder setDecorView(ViewGroup decorView) {
            // The view is dropped, whereas the library attaches a non-dialog picker to the given
            // view group.
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder b) {
        super(b.context, 0, null, null, true, b.contentSize, 0);
        listener = b.listener;
        // 只有显示年份时才限定日期范围
        boolean ranged = b.type[0] && b.startDate != null && b.endDate != null;
        start = ranged ? b.startDate : null;
        end = ranged ? b.endDate : null;
        // Only the year wheel follows setRangDate here, so months, days and times outside the
        // range in a boundary year stay selectable and are moved back into range by clamp when
        // returnData runs, whereas the library narrows those wheels in the first and last year.
        int[] min = {ranged ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {ranged ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            final String label = b.labels[i] == null ? "" : b.labels[i];
            final boolean pad = i > 0;
            NumberPicker wheel = addWheel();
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (pad && value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            wheel.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        setDate(b.date == null ? Calendar.getInstance() : b.date);
    }

    /** 设置当前选中的时间 */
    public void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        for (int i = 0; i < 6; i++) {
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 2) {
                updateDays();
            }
            wheels[i].setValue(value);
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(selectedTime().getTime(), clickView);
        }
    }

    private Calendar selectedTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(),
                wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(c);
    }

    /** 日的滚轮随所选年月的天数变化 */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }
}
