/*
 * Builds in code a dialog with a cancel/confirm bar above three wheels for year, month and day,
 * starting at today. The year wheel covers the current year plus the next YEAR_COUNT - 1; month
 * and day wheels are cyclic. A year or month change rebuilds the day adapter through updateDays so
 * the day range follows DateUtil.getNumberOfDays, clamping the chosen day. Confirm dismisses the
 * dialog and then passes {year, month 1–12, day} to sure.
 */
package dxg.dxg_company.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import dxg.dxg_company.view.widget.OnWheelChangedListener;
import dxg.dxg_company.view.widget.WheelAdapter;
import dxg.dxg_company.view.widget.WheelView;

import java.util.Calendar;

/**
 * 日期选择对话框：年、月、日三个滚轮（日数随年月变化，见DateUtil），确定后把{年,月,日}交给ChooseDateInterface.sure。
 */
public class TimePickerDialog extends Dialog {

    /**
     * With starting year Y the wheel offers Y through Y+9.
     */
    private static final int YEAR_COUNT = 10;

    /**
     * May be null; the confirm handler checks before calling it.
     */
    private final ChooseDateInterface chooseDateInterface;
    private final int startYear;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public TimePickerDialog(Context context, ChooseDateInterface chooseDateInterface) {
        super(context);
        this.chooseDateInterface = chooseDateInterface;
        // Window features must be requested before setContentView, which Android rejects
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Calendar now = Calendar.getInstance();
        // Item 0 of the year wheel is this year; getYear adds the selected index to it.
        startYear = now.get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消");
        TextView ok = button(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);
        setContentView(root);

        yearWheel.setAdapter(new NumberAdapter(startYear, startYear + YEAR_COUNT - 1, "年"));
        monthWheel.setAdapter(new NumberAdapter(1, 12, "月"));
        monthWheel.setCyclic(true);
        // Calendar.MONTH is zero-based, matching the item index directly (index 0 shows 1).
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
        // Builds the day adapter from the selected year and month before the day is set on it.
        updateDays();
        dayWheel.setCyclic(true);
        // DAY_OF_MONTH is one-based, so 1 is subtracted for the index.
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);

        // Only year and month changes can alter the day count, so the day wheel gets no listener.
        OnWheelChangedListener dateChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        yearWheel.addChangingListener(dateChanged);
        monthWheel.addChangingListener(dateChanged);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the selection.
                dismiss();
                if (TimePickerDialog.this.chooseDateInterface != null) {
                    // Day index is zero-based, hence +1.
                    TimePickerDialog.this.chooseDateInterface.sure(new int[]{getYear(), getMonth(), dayWheel.getCurrentItem() + 1});
                }
            }
        });
    }

    private int getYear() {
        return startYear + yearWheel.getCurrentItem();
    }

    private int getMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    /** 按当前年月重设日的范围 */
    private void updateDays() {
        int days = DateUtil.getNumberOfDays(getYear(), getMonth());
        // Clamped before the adapter is replaced: the 31st (index 30) moving to a 30-day month
        // gives min(30, 29) = 29, the 30th.
        int day = Math.min(dayWheel.getCurrentItem(), days - 1);
        dayWheel.setAdapter(new NumberAdapter(1, days, "日"));
        dayWheel.setCurrentItem(day);
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static class NumberAdapter implements WheelAdapter {
        private final int min;
        private final int max;
        private final String unit;

        NumberAdapter(int min, int max, String unit) {
            this.min = min;
            this.max = max;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range: 1 to 12 gives 12 items.
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            // An index outside the range yields null.
            return index >= 0 && index < getItemsCount() ? (min + index) + unit : null;
        }

        @Override
        public int getMaximumLength() {
            // Widest label length, e.g. max 31 with a one-char unit gives 3.
            return String.valueOf(max).length() + unit.length();
        }
    }
}
