/*
 * onCreate copies the Intent extras into fields, writes the header views and calls initData, which
 * posts the search. Only a success response whose code is 1 reaches initRcy, which binds the list
 * and refresh views and installs the adapter. The loading overlay shown in setTitle is hidden by a
 * timer, not by the request's outcome.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.bean.FlyBean;
import dxg.dxg_company.fuwu.adapter.FlyAdapter;
import dxg.dxg_company.ui.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Flight result screen. It shows the route and date from the Intent extras, posts the two codes
 * and the date to the flight search endpoint and lists the flights that come back.
 */
public class TicketFlyActivity extends BaseActivity{
    private TextView tv_start;
    private TextView tv_end;
    private String from;
    private String to;
    private String date;
    private TextView tv_date;
    private RecyclerView rcy;
    private TwinklingRefreshLayout twRefresh;
    private FlyAdapter adapter;
    private List<FlyBean> list = new ArrayList<>();
    private View loading;
    private String code;
    private String code2;
    private AsyncHttpClient clinet;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket_fly;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("机票查询").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // initView binds the header TextViews that onCreate writes after super.onCreate, so it has
       // to run before those lines.
       initView();
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        // Hides the overlay after a fixed 2000 ms, whether or not the flight response has arrived
        // by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);

            }
        },2000);
    }

    private void initView() {
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        to = intent.getStringExtra("to");
        date = intent.getStringExtra("date");
        code = intent.getStringExtra("code");
        code2 = intent.getStringExtra("code2");
        Log.e("e","code1= "+code+" code2= "+code2);
        tv_end.setText(to);
        tv_start.setText(from);
        // Drops the first five characters, so a year-MM-dd string such as the one TicketActivity
        // builds becomes MM-dd. This throws if date is null or shorter than five characters.
        String substring = date.substring(5);
        tv_date.setText(substring);
        initData();
    }

    private void initData() {
        clinet = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("from",code);
        params.put("to",code2);
        Log.e("0","date="+date);
        Log.e("code","code="+code+"code2="+code2);
        params.put("date",date);
        clinet.post("https://api.ticketservice.example/api/public/android/Serve/searchFlyList",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed request only shows a toast; no list is built and no retry is made.
                Toast.makeText(TicketFlyActivity.this, "航班查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e("s_fly","s="+s);
                JSONObject json = JSONObject.parseObject(s);
                // code 1 carries the flights in data; any other code leaves the list empty.
                if (json.getIntValue("code") == 1) {
                    initRcy(JSONObject.parseArray(json.getString("data"), FlyBean.class));
                }
            }
        });

    }

    /**
     * The parameter shadows the list field, so the adapter gets the parsed response while the
     * field stays empty.
     */
    private void initRcy(List<FlyBean> list) {
        rcy = (RecyclerView) findViewById(R.id.rcy_fly);
       twRefresh = (TwinklingRefreshLayout) findViewById(R.id.refresh_fly);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the bottom over-scroll effect of the refresh layout.
        twRefresh.setOverScrollBottomShow(false);
        adapter = new FlyAdapter(list);
        rcy.setAdapter(adapter);
        addListener();
    }

    private void addListener() {
    }
}
