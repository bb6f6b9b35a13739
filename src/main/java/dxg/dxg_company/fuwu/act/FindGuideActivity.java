/*
 * Lists guides for the place received from the search form, and lets the user step a shown day
 * forward or back or pick it from a calendar dialog. setTitle wires the views, starts the
 * guide-list request with the place extra and sets the day label to today. The response builds a
 * GuiAdapter, and a click on an item opens GuideDetailActivity with the incoming extras plus that
 * guide's id. currentYear, currentMonth and currentDay are the shared day state, with a 1-based
 * month. setNext, setPreVious and SendMessageValue change this state, and setTvTime shows it as
 * month and day.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.adapter.GuiAdapter;
import dxg.dxg_company.fuwu.bean.GuideBean;
import dxg.dxg_company.fuwu.fragment.CalendarFragment;
import dxg.dxg_company.ui.TitleBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;

/**
 * Implements CalendarFragment.CallBackValue so that the calendar dialog opened from ll_date can
 * report the chosen day back through SendMessageValue.
 */
public class FindGuideActivity extends BaseActivity implements View.OnClickListener,CalendarFragment.CallBackValue {
    private TextView tv_time;
    /**
     * The month runs from 1 to 12 here, not 0 to 11 as in Calendar.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private Calendar calendar;
    private String place;
    private AsyncHttpClient client;
    private RecyclerView recycleview;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_guide;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("向导").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        findViewById(R.id.ll_date).setOnClickListener(this);
        tv_time = ((TextView) findViewById(R.id.tv_time));
        // place is null when the extra is missing, and it is sent that way.
        place = getIntent().getStringExtra("place");
        Log.e("place","place="+place);
        // The request is asynchronous and its handler runs later on the UI thread, after
        // recycleview below has been set up, so initRecy can use it.
        getData();
        recycleview = ((RecyclerView) findViewById(R.id.recyclerView));
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setItemAnimator(new DefaultItemAnimator());
        findViewById(R.id.tv_pre).setOnClickListener(this);
        findViewById(R.id.tv_after).setOnClickListener(this);
        initEvents();
    }

    /**
     * Posts only the place to the guide-list endpoint and, on success, reads the data array into
     * GuideBean items.
     */
    private void getData() {
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("place",place);
        client.post("https://uapi.guide-app.example/app/public/android/Serve/getGuideUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("e","object="+object);
                // A missing data array gives an empty list, so an empty adapter is still
                // installed.
                JSONArray data = object.getJSONArray("data");
                //解析JsonArray数组
                List<GuideBean> list = data == null ? new ArrayList<GuideBean>()
                        : JSONObject.parseArray(data.toString(), GuideBean.class);
                initRecy(list);

            }
        });

    }

    /**
     * Each response gets a new adapter; list is final so that the click listener can map the
     * clicked position back to its GuideBean.
     */
    private void initRecy(final List<GuideBean> list) {
        final GuiAdapter adapter = new GuiAdapter(this, list, R.layout.item_guide);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FindGuideActivity.this,GuideDetailActivity.class);
                // The place and date chosen on GuideActivity go on to the booking.
                intent.putExtras(getIntent());
                // position indexes the same list that the adapter was built from.
                int guide_id = list.get(position).getGuide_id();
                intent.putExtra("guide_id",guide_id);
                startActivity(intent);
            }
        });

    }

    private void initEvents() {
        initTime();
    }

    /**
     * Resets the day state to today; Calendar.MONTH is 0-based, hence the +1, so January is stored
     * as 1.
     */
    private void initTime() {
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        setTvTime();
    }

    /**
     * Shows month and day only, e.g. 3月5日 for month 3, day 5; the year is kept but not shown.
     */
    private void setTvTime() {
        tv_time.setText(currentMonth + "月" + currentDay + "日");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.tv_pre:
                // Each step changes the day state first and only then refreshes the label.
                setPreVious();
                setTvTime();
                break;
            case R.id.ll_date:
                // A new dialog is made for each click; the picked day comes back through
                // SendMessageValue.
                CalendarFragment calendarFragment = new CalendarFragment();
                calendarFragment.show(getSupportFragmentManager(),"calendarFragment");
                break;
            case R.id.tv_after:
                setNext();
                setTvTime();
                break;
        }
    }

    /**
     * Moves forward one day and wraps at the month's length. February has 29 days in a leap year
     * (divisible by 4 but not by 100, or divisible by 400) and 28 otherwise, so day 28 of February
     * in a non-leap year goes to 1 March.
     */
    private void setNext() {
        if (currentMonth == 2) {
            if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                // 闰年
                currentDay += 1;
                if (currentDay > 29) {
                    currentDay = 1;
                    currentMonth += 1;
                }
            } else {
                currentDay += 1;
                if (currentDay > 28) {
                    currentDay = 1;
                    currentMonth += 1;
                }
            }
        } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5
                || currentMonth == 7 || currentMonth == 8 || currentMonth == 10) {
            currentDay += 1;
            if (currentDay > 31) {
                currentDay = 1;
                currentMonth += 1;
            }
        } else if (currentMonth == 12) {
            currentDay += 1;
            if (currentDay > 31) {
                currentDay = 1;
                currentMonth = 1;
                currentYear += 1;
            }
        } else {
            currentDay += 1;
            if (currentDay > 30) {
                currentDay = 1;
                currentMonth += 1;
            }
        }
    }
    /**
     * Moves back one day; on underflow the day becomes the length of the previous month, so each
     * branch is keyed by the month being left.
     */
    private void setPreVious() {
        // Leaving March lands on the last day of February: 29 in a leap year, else 28.
        if (currentMonth == 3) {
            currentDay -= 1;
            if (currentDay < 1) {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                        || (currentYear % 400 == 0)) {
                    currentDay = 29;
                    currentMonth -= 1;
                } else {
                    currentDay = 28;
                    currentMonth -= 1;
                }
            }
        } else if (currentMonth == 1) {
            currentDay -= 1;
            if (currentDay < 1) {
                currentDay = 31;
                currentMonth = 12;
                currentYear -= 1;
            }
        } else if (currentMonth == 2 || currentMonth == 4 || currentMonth == 6
                || currentMonth == 8 || currentMonth == 9 || currentMonth == 11) {
            currentDay -= 1;
            if (currentDay < 1) {
                currentDay = 31;
                currentMonth -= 1;
            }
        } else {
            currentDay -= 1;
            if (currentDay < 1) {
                currentDay = 30;
                currentMonth -= 1;
            }
        }
    }


    /**
     * Called by CalendarFragment; strValue must be a CalendarDay or the cast below throws
     * ClassCastException.
     */
    @Override
    public void SendMessageValue(Object strValue) {
        Log.e("e","SendMessageValue= "+strValue.toString());
        CalendarDay value =  (CalendarDay) strValue;
        currentYear = value.getYear();
        // CalendarDay months start at 0, so 0 becomes 1 here to match the 1-based day state.
        currentMonth = value.getMonth()+1;// 对应显示区日历  月份，保持一致
        currentDay = value.getDay();
        value.getCalendar();
        setTvTime();

    }
}
