/*
 * Shows a list of hotels for a city and lets the user search them and open one in a detail screen.
 * `setTitle` wires everything in order: it creates the shared HTTP client and starts a one-shot
 * location fix. It then builds the refreshable list, which fires the first city request. Last it
 * hooks up the search box and the drop-down filter menu. Both the city load and the search post a
 * form to the same endpoint and hand the parsed JSON to `initView`, which replaces the list's
 * adapter on each successful reply.
 */
package dxg.dxg_company.fuwu;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.act.HotelDetailActivity;
import dxg.dxg_company.fuwu.adapter.DropMenuAdapter;
import dxg.dxg_company.fuwu.adapter.HotelAdapter2;
import dxg.dxg_company.fuwu.bean.HotelBean;

import java.util.List;

import org.apache.http.Header;

/**
 * 酒店
 */

public class HotelActivity extends BaseActivity implements View.OnClickListener, OnFilterDoneListener {
    private DropDownMenu dropDownMenu;
    private String[] roots = {"附近","热门商圈","江岸区"};
    private String[] root2 ={"价格","由低到高","由高到低"};
    private String[] root3 ={"离我最近","好评优先","智能排序"};
    private String[][] sub_items = {
            {"海淀区", "西城区", "石景山区", "东城区", "朝阳区"},
            {"离我最近", "人气最高", "评价最好", "人均最低", "人均最高"},
            {"全部类型", "优惠券商户", "闪惠商户", "预约服务", "上门服务"}
    };
    private String[][] sub_items2 = {
            {"星级", "经济型", "商务型", "舒适型", "高档型"},
            {"离我最近", "人气最高", "评价最好", "人均最低", "人均最高"},
            {"全部类型", "优惠券商户", "闪惠商户", "预约服务", "上门服务"}
    };
    private String[][] sub_items3 = {
            {"星级", "经济型", "商务型", "舒适型", "高档型"},
            {"离我最近", "人气最高", "评价最好", "人均最低", "人均最高"},
            {"全部类型", "优惠券商户", "闪惠商户", "预约服务", "上门服务"}
    };
    private ImageView iv_allchoose;
    private ImageView iv_price;
    private ImageView iv_sort;
    private PopupWindow mPopupWindow;
    private LinearLayout popupLayout;
    private ListView rootListView;
    private ListView subListView;
    private FrameLayout subLayout;
    private int selectedPosition;
    private EditText searchBox;
    private ImageView iv_clear;
    private AsyncHttpClient client;
    /**
     * Two cities are kept: `city` comes from the launching intent's "city" extra and feeds the
     * initial load, while `city1` is filled by the location callback and feeds searches, so it
     * stays null until a fix arrives.
     */
    private String city;
    private String city1;
    private AMapLocationClient mLocationClient;
    /**
     * Latitude and longitude stay at 0.0 until the location callback succeeds, and a search sent
     * before then carries those zeros.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private ViewGroup emptyView;
    int flag = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_hotel;
    }

    @Override
    public void setTitle() {
        // The client must exist before `inView` runs, because `inView` ends by calling `getData`,
        // which posts through this client.
        client = new AsyncHttpClient();
        findViewById(R.id.back).setOnClickListener(this);

        // `getStringExtra` returns null when the launching intent has no "city" extra, and that
        // null is what `getData` later sends as "place".
        city = getIntent().getStringExtra("city");

        Log.e("城市", "city=" + city);
        initLocation();
        inView();
        initSearch();
        initFilterDropDownView();
    }

    private void initSearch() {
        searchBox = (EditText) findViewById(R.id.et_search);
        iv_clear = (ImageView) findViewById(R.id.iv_search_clear);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty box hides the clear button and the empty-state view but sends no
                // request, so the list keeps whatever results it last showed.
                String searchText = editable.toString();
                if (TextUtils.isEmpty(searchText)) {
                    iv_clear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else{
                    iv_clear.setVisibility(View.VISIBLE);
                    Log.e("搜索text", searchText);
                    //获取商户列表信息
                    getSearchData(searchText);
                }

            }
        });
        iv_clear.setOnClickListener(this);
    }

    //搜索获取商铺数据
    private void getSearchData(final String searchText) {
        RequestParams params = new RequestParams();
        params.put("place",city1);
        params.put("search_text",searchText);
        params.put("lat", latitude);
        params.put("lan", longitude);
        client.post("https://uapi.service.example/public/android/Serve/getHotelUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Drops stale replies: if the user types "a" and then "ab", a late reply for "a"
                // finds "a" ≠ "ab" and returns without touching the list.
                if (!searchText.equals(searchBox.getText().toString())) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(s);
                // A `code` of 1 counts as success and rebuilds the list. Any other code shows the
                // empty-state view and leaves the old adapter in place.
                if (object.getIntValue("code") == 1) {
                    emptyView.setVisibility(View.GONE);
                    initView(object);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //高德地图
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
        // Only one fix is requested, so `city1` and the coordinates are set at most once per
        // launch unless that fix fails.
        option.setOnceLocation(true);//只定位一次
        // 设置定位参数
        mLocationClient.setLocationOption(option);
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // An error code of 0 marks a good fix. On any other code the fields keep their
                    // previous values.
                    if (aMapLocation.getErrorCode() == 0) {
                        city1 = aMapLocation.getCity();
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                    }
                }
            }
        });
        // 启动定位
        mLocationClient.startLocation();
    }

    private void initFilterDropDownView() {
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        dropDownMenu.setOnClickListener(this);
        String[] titleList = new String[]{"全城", "价格/星级", "智能排序"};

        // The activity is passed as the filter-done listener, so menu choices come back through
        // `onFilterDone`.
        DropMenuAdapter adapter = new DropMenuAdapter(this, titleList, this);
        dropDownMenu.setMenuAdapter(adapter);
    }

    private void inView() {
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.mFilterContentView);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));


        //设置上下拉刷新
        ProgressLayout headerView = new ProgressLayout(this);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOverScrollRefreshShow(false);
        // Pull-down and pull-up only play their animations. Each handler posts a task that closes
        // the header or footer after 1500 ms.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The `Handler` is created inside the callback on the UI thread, so the delayed
                // `finishRefreshing` also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
        // The first load is issued only after the layout manager and refresh views are set, so its
        // reply has a ready RecyclerView to fill.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // Only the intent city is sent here, with no search text or coordinates, which gives the
        // unfiltered list for that city.
        params.put("place", city);
        client.post("https://uapi.service.example/public/android/Serve/getHotelUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // No code check is done here, because `initView` tests `code` itself and ignores
                // the reply unless it is 1.
                JSONObject object = JSONObject.parseObject(s);
                Log.e("酒店", "object=" + object);
                initView(object);

            }
        });
    }


    /**
     * Turns the reply's "data" array into `HotelBean` objects and installs a fresh
     * `HotelAdapter2`, replacing any earlier list. `beanList` is final so the click listener
     * indexes the same list the adapter shows.
     */
    private void initView(JSONObject object) {
        if (object.getIntValue("code") == 1) {
            JSONArray data = object.getJSONArray("data");
            final List<HotelBean> beanList = JSONObject.parseArray(data.toString(), HotelBean.class);
            String nick_name = beanList.get(0).getNick_name();
            Log.e("ename", "nick_name=" + nick_name);

            HotelAdapter2 hotelAdapter = new HotelAdapter2(HotelActivity.this, beanList);

            recyclerview.setAdapter(hotelAdapter);

            hotelAdapter.setOnItemClickListener(new HotelAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //酒店详情
                    Intent intent = new Intent(HotelActivity.this, HotelDetailActivity.class);
                    // The detail screen receives only the tapped hotel's `shop_id`, read from the
                    // adapter position in this reply's list.
                    intent.putExtra("shop_id", beanList.get(position).getShop_id());
                    startActivity(intent);
                }
            });
        }
    }



    @Override
    protected void onDestroy() {
        // The location client is stopped and released before `super.onDestroy()`, so no location
        // callback can write to fields of a finished activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // `setText("")` already fires `afterTextChanged` with empty text, which hides both
            // views. The next two calls repeat that explicitly.
            case R.id.iv_search_clear:
                searchBox.setText("");
                emptyView.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            // Tapping the filter menu hides the soft keyboard so it does not cover the drop-down.
            // Control then falls into `default`, which only breaks.
            case R.id.dropDownMenu:
                hideKeyBoard();
                default:
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyBoard() {
        InputMethodManager mInputMgr = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view has focus,
        // since the focused view's window token is needed.
        if (mInputMgr.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                mInputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘

            }
        }
    }
}
