/*
 * Bottom-sheet dialog that lets the user pick a date range on a DayPickerView and hands the picked
 * days back to a caller. onCreateDialog builds and sizes the dialog window, then calls initView,
 * which configures the calendar and records each completed range in days. Tapping the confirm text
 * passes days to a CallBackValue receiver and closes the dialog. Before any range has been picked,
 * the tap does nothing.
 */
package dxg.dxg_company.fuwu.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SimpleMonthAdapter;

import dxg.dxg_company.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateFragment extends DialogFragment implements View.OnClickListener {
   private DayPickerView dayPickerview;
    private TextView tv_sure;
    private int month;
    private int date2;
    private CallBackValue callBackValue;
    private int month1;
    /**
     * Holds the last range reported by the picker. It stays null until a range completes, and
     * onClick uses that null as its gate.
     */
    public List<SimpleMonthAdapter.CalendarDay> days;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay_detail);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //修改弹出框动画，位置在底部
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dialog height is three fifths of the display height in pixels, so a 1920-pixel-tall
        // screen gives 1152; the multiply runs before the integer divide, so no fraction is
        // dropped early.
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()*3/5;
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        dayPickerview = (DayPickerView) dialog.findViewById(R.id.dpv_calendar);
        tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // The calendar starts at the current month.
        dataModel.yearStart = Calendar.getInstance().get(Calendar.YEAR);
        dataModel.monthStart = Calendar.getInstance().get(Calendar.MONTH);
        // The picker shows 16 months from the current one. leastDaysNum 2 and mostDaysNum 100 go
        // to the picker as range bounds, and its failure callback alertSelectedFail only shows a
        // short toast.
        dataModel.monthCount = 16;
        dataModel.defTag = "￥100";
        dataModel.leastDaysNum = 2;
        dataModel.mostDaysNum = 100;
        dayPickerview.setParameter(dataModel,
                new DatePickerController() {

                    @Override
                    public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
                        Date date = day.getDate();
                        month = date.getMonth();
                        date2 = date.getDate();
                        Log.e("month","month="+month+
                                " day="+day.getDate().getDate());
                        Log.e("month2","day2="+day.getDate().getDay());

                    }

                    @Override
                    public void onDateRangeSelected(
                            List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                        Log.e("day","size="+selectedDays.size());
                        // Only the first day's month goes to month1; the whole list is kept in
                        // days for the confirm tap.
                        SimpleMonthAdapter.CalendarDay day = selectedDays.get(0);
                        month1 = day.getDate().getMonth();
                        days = selectedDays;

                    }

                    @Override
                    public void alertSelectedFail(
                            DatePickerController.FailEven failEven) {
                        Toast.makeText(dialog.getContext(), "alertSelectedFail", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }


    @Override
    public void onClick(View v) {
        if(days!=null){
            // The parent fragment or host activity stands in for callBackValue when it is unset.
            CallBackValue target = callBackValue;
            if(target == null && getParentFragment() instanceof CallBackValue){
                target = (CallBackValue) getParentFragment();
            }else if(target == null && getActivity() instanceof CallBackValue){
                target = (CallBackValue) getActivity();
            }
            if(target != null){
                target.SendMessageValue(days);
            }
            getDialog().dismiss();
        }
    }
    /**
     * Takes effect whenever it is set before the confirm tap, since onClick reads the field only
     * then; DomesticFragment sets it right after show.
     */
    public void setCallBackValue(CallBackValue callBackValue){
        this.callBackValue = callBackValue;
    }
    //定义一个传值的接口
    public interface CallBackValue {
         /**
          * Receives the picked days typed as Object. The only value passed here is the List of
          * CalendarDay from days, so receivers cast it back.
          */
         public void SendMessageValue(Object strValue);
    }
}
