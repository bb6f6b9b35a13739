/*
 * Shows a bottom-anchored, full-width dialog with a month calendar whose earliest selectable day
 * is today, with today preselected. Picking a day sends that CalendarDay to the host activity
 * through CallBackValue, if the activity implements it, and then closes the dialog, so each
 * opening yields at most one pick. Touching outside closes it without sending anything.
 */
package dxg.dxg_company.fuwu.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import dxg.dxg_company.R;

/**
 * 底部弹出的日历（选一天）。选中的 CalendarDay 交给宿主 Activity 的 CallBackValue，
 * 调用方不设回调，所以宿主必须实现 CallBackValue。
 */
public class CalendarFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_calendar);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The changed attributes are written back to the window so the dialog spans the screen
        // width and sits at the bottom instead of the default centred box.
        window.setAttributes(lp);

        MaterialCalendarView calendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
        // 从今天起可选
        calendarView.state().edit().setMinimumDate(CalendarDay.today()).commit();
        calendarView.setSelectedDate(CalendarDay.today());
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Because of the instanceof check, a host without the interface just sees the
                // dialog close with no value delivered.
                if (getActivity() instanceof CallBackValue) {
                    ((CallBackValue) getActivity()).SendMessageValue(date);
                }
                dismiss();
            }
        });
        return dialog;
    }

    //定义一个传值的接口
    public interface CallBackValue {
        /** 收到的是选中的 CalendarDay */
        void SendMessageValue(Object strValue);
    }
}
