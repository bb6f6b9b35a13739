/*
 * Domestic hotel search screen that wires four tappable rows to a city picker, a date-range
 * dialog, a search screen and a hotel list. A picked city returns through onActivityResult into
 * tv_city. The date dialog calls back SendMessageValue, which writes the check-in and check-out
 * text. The find-hotel button then forwards the current city text to HotelActivity.
 */
package dxg.dxg_company.fuwu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.henry.calendarview.SimpleMonthAdapter;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.fuwu.HotelActivity;
import dxg.dxg_company.fuwu.act.SearchActivity;

import java.util.List;

/**
 * 服务中的国内界面,初始为国内游
 */
public class DomesticFragment extends BaseFragment implements View.OnClickListener, DateFragment.CallBackValue {
    private TextView tv_ruzhu;
    private TextView tv_leave;
    private TextView tv_city;
    /**
     * Request code that onActivityResult matches to recognise the city picker's reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private String city;
    private int[] selectedDate = {1971, 0, 1};
    private int[] selectedTime = {12, 0, 0};
    private void initView() {
        mRootView.findViewById(R.id.rl_timepicker).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_destination).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_search).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_find_hotel).setOnClickListener(this);
        tv_city = (TextView) mRootView.findViewById(R.id.tv_city_hotel);
        tv_ruzhu = (TextView) mRootView.findViewById(R.id.tv_ruzhu);
        tv_leave = (TextView) mRootView.findViewById(R.id.tv_leave);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_destination:
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
                break;
            case R.id.rl_timepicker:
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getChildFragmentManager(),"DateFragment");
                // Registering after show still works, because DateFragment reads its callback only
                // when its confirm text is tapped.
                dateFragment.setCallBackValue(this);
                break;
            case R.id.rl_search:
                startActivity(new Intent(v.getContext(), SearchActivity.class));
                break;
            case R.id.btn_find_hotel:
                Intent intent = new Intent(getActivity(), HotelActivity.class);
                // The city comes from the label text, trimmed, so it is whatever tv_city shows at
                // that moment, including any initial text if no city was picked.
                intent.putExtra("city",tv_city.getText().toString().trim());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the city-picker request that carries data updates the label; a
        // cancel leaves the old city in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        city = data.getStringExtra("picked_city");
                        tv_city.setText(city);
                    }
                    break;
            }
        }
    }

    @Override
    protected void initEvents() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_domestic;
    }

    @Override
    public void SendMessageValue(Object strValue) {
        Log.e("days","size="+strValue.toString());
        // Precondition: the value is a non-empty List of CalendarDay, as DateFragment sends from
        // its days field.
        List<SimpleMonthAdapter.CalendarDay> day = (List<SimpleMonthAdapter.CalendarDay>) strValue;
        //返回的是一个集合对象，在最后一个选择品把该返回的数据进行处理
        SimpleMonthAdapter.CalendarDay dayStart = day.get(0);
        SimpleMonthAdapter.CalendarDay dayEnd = day.get(day.size()-1);
        // Date.getMonth counts from zero, so one is added for display; a January day yields 1.
        int monthStart = dayStart.getDate().getMonth()+1;
        int dateStart = dayStart.getDate().getDate();
        int yearStart = dayStart.getDate().getYear();
        int monthEnd = dayEnd.getDate().getMonth()+1;
        int dateEnd = dayEnd.getDate().getDate();
        int yearEnd = dayEnd.getDate().getYear();
        // Nights are the list size minus one, so a list of three days running from the 5th to the
        // 7th of January shows 1月5日 入住 and 1月7日 退房 共2晚.
        tv_ruzhu.setText(monthStart+"月"+dateStart+"日 入住");
        tv_leave.setText(monthEnd+"月"+dateEnd+"日 退房"
        +" 共"+(day.size()-1)+"晚");
    }
}
