/*
 * Collects destination, date, language and sex, each through its own picker, and shows each choice
 * as text in a label. The city comes back from CityPickerActivity through onActivityResult and the
 * language through LanuageFragment's onSend callback. The date comes from a year-month-day
 * TimePickerView and the sex from a single-choice dialog. On search, only the destination and date
 * labels are read and sent on as extras.
 */
package dxg.dxg_company.fuwu.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.henry.calendarview.SimpleMonthAdapter;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.fragment.DateFragment;
import dxg.dxg_company.fuwu.fragment.LanuageFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Guide search form with destination, date, language and sex. The search button passes the
 * destination and date labels on to FindGuideActivity, which hands them to the booking.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener,LanuageFragment.SendInfo,DateFragment.CallBackValue {
    private TimePickerView pvTime;
    private TextView tv_date;
    private LinearLayout popupLayout;
    private PopupWindow mPopupWindow;
    private TextView tv_male;
    /**
     * Entries shown by the sex dialog; the tapped index picks the label text.
     */
    private String[] sexArry = new String[]{"男孩", "女孩"};// 性别选择
    private TextView tv_date2;
    private TextView tv_date3;
    private TextView tv_white;
    /**
     * Request code that onActivityResult matches to recognise the city picker's result.
     */
    private static final int REQUEST_CODE_PICK_CITY = 222;
    private TextView tv_yuyan;
    /**
     * Shows the picked destination city and is what the search sends as place.
     */
    private TextView tv_hotel;
    private String city;
    private ImageView iv_sex;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    public void setTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_find_hotel).setOnClickListener(this);
        findViewById(R.id.rl_destination).setOnClickListener(this);
        findViewById(R.id.rl_language).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        tv_date = ((TextView) findViewById(R.id.tv_date));
        tv_date2 = ((TextView) findViewById(R.id.tv_date2));
        tv_date3 = ((TextView) findViewById(R.id.tv_date3));
        findViewById(R.id.rl_timepicker).setOnClickListener(this);

        tv_male = ((TextView) findViewById(R.id.tv_male_));
        tv_yuyan = ((TextView) findViewById(R.id.tv_yuyan));
        tv_hotel = ((TextView) findViewById(R.id.tv_city_hotel));
        iv_sex = ((ImageView) findViewById(R.id.iv_sex));
        tv_white = ((TextView) findViewById(R.id.tv_white));

        // pvTime must exist before any click on rl_timepicker, which calls show() on it.
        initTimePicker();
    }

    /**
     * Builds the date picker once, with year, month and day wheels only, starting on today and
     * limited to the range below; a selection writes the formatted date into tv_date.
     */
    private void initTimePicker() {

        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // The range starts today and is 1069 days long.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 1069);

// 时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // tv_date's text is what the search sends as date.
                tv_date.setText(getTime(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize((int) (14 * 1.5))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();



    }
    // 格式化时间的方法
    private String getTime(Date date) {
        // The pattern gives a four-digit year and two-digit month and day joined by hyphens; a new
        // formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.rl_destination:
                Intent intent1 = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_PICK_CITY);
                break;

            case R.id.rl_timepicker:

                pvTime.show();
                break;

            case R.id.rl_sex:
                // 设置单选
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Index 1 preselects the second entry of sexArry; which is the index the user
                // taps.
                builder.setSingleChoiceItems(sexArry, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_male.setText(sexArry[which]);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;

            case R.id.rl_language:
                //弹窗选择语言
                LanuageFragment fragment = new LanuageFragment();
                fragment.show(getSupportFragmentManager(),"fragment");
                // show() commits the fragment asynchronously, so the callback registered right
                // after it is in place before the user can choose.
                fragment.setSendInfo(this);

                break;
            case R.id.btn_find_hotel:
                //查询向导
                Intent intent = new Intent(this, FindGuideActivity.class);
                // Both extras are the label texts as shown, trimmed; a field the user never set
                // sends whatever text its label holds.
                intent.putExtra("place",tv_hotel.getText().toString().trim());
                intent.putExtra("date",tv_date.getText().toString().trim());
                startActivity(intent);

                break;
        }
    }

    /**
     * Wires the man and woman options inside popupLayout; both dismiss mPopupWindow, so it must be
     * set before either is tapped.
     */
    private void findView(LinearLayout popupLayout) {
        View.OnClickListener listenr = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_man:
                        tv_male.setText("男");
                        mPopupWindow.dismiss();
                        break;
                    case R.id.tv_woman:
                        tv_male.setText("女");
                        mPopupWindow.dismiss();
                        break;

                }
            }
        };

        popupLayout.findViewById(R.id.tv_man).setOnClickListener(listenr);
        popupLayout.findViewById(R.id.tv_woman).setOnClickListener(listenr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than OK and leaves the label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY:

                    // data is checked because a result can arrive without an intent.
                    if (resultCode == RESULT_OK && data != null) {
                        city = data.getStringExtra("picked_city");
                        tv_hotel.setText(city);

                    }

                    break;

            }
        }

    }



    @Override
    public void onSend(String s) {
        // Receives the language chosen in LanuageFragment.
        tv_yuyan.setText(s);
    }

    @Override
    public void SendMessageValue(Object strValue) {
        Log.e("days","size="+strValue.toString());
        // DateFragment must pass a List of CalendarDay; only the List type is checked at runtime,
        // not the element type.
        List<SimpleMonthAdapter.CalendarDay> calendarDays = (List<SimpleMonthAdapter.CalendarDay>) strValue;
        if (calendarDays != null && calendarDays.size()>2) {// 时间三件套
            for(int i =0;i<calendarDays.size();i++) {
            }
        }
    }
}
