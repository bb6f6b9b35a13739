/*
 * Shows a list of food shops loaded from one backend endpoint, and lets the user narrow it by
 * keyword search or by a three-tab filter drop-down. A one-shot location fix fills latitude and
 * longitude, which later search requests send along, and saves the city name to preferences. Each
 * successful reply is parsed into FoodBean objects and passed to initAdapter, which swaps in a
 * fresh HotelAdapter; tapping a row opens EatDetailActivity with that shop's id. Filter choices
 * come back through onFilterDone, which reads the FilterUrl singleton and the static World flags
 * to pick which request to send.
 */
package dxg.dxg_company.fuwu.act;

import android.app.Service;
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
import android.widget.ImageView;
import android.widget.ListView;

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
import dxg.dxg_company.adapter.XrecyclerviewAdapter;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.bean.FoodBean;
import dxg.dxg_company.entities.FilterUrl;
import dxg.dxg_company.fuwu.adapter.DropMenuAdapter;
import dxg.dxg_company.fuwu.adapter.HotelAdapter;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.List;

import org.apache.http.Header;

/**
 * Serves as the click handler for the back and clear-search views, and as the filter callback
 * given to DropMenuAdapter.
 */
public class EatDrinkActivity extends BaseActivity implements View.OnClickListener, OnFilterDoneListener {

    private RecyclerView recyclerview;
    private HotelAdapter hotelAdapter;
    private ListView mResultListView;
    private TwinklingRefreshLayout refreshLayout; //刷新控件
    DropDownMenu dropDownMenu;
    /**
     * One shared HTTP client for every request here; it must exist before initView runs, because
     * initView starts the first load.
     */
    private AsyncHttpClient client;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_eatdrink;
    }

    @Override
    public void setTitle() {
        // Created first because initView calls getDatas, which posts through this client straight
        // away.
        client = new AsyncHttpClient();
        findViewById(R.id.back).setOnClickListener(this);
        // Starts location before the search box is wired; until a fix arrives, latitude and
        // longitude stay at their default 0.0.
        initLocation();
        initView();
        initSearch();
        initFilterDropDownView();
    }

    /**
     * 初始化定位的方法
     */
    private AMapLocationClient mLocationClient;

    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix only, so the listener below fires once, not on every move.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 means the fix succeeded; a null or failed fix is ignored and
                // the coordinates keep their old values.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();
                    Log.e("EatDrinkActivity", city);
                    // Saves the city name in shared preferences under the key "chengshi".
                    SPUtils.put(EatDrinkActivity.this, "chengshi", city);
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }
            }
        });
        mLocationClient.startLocation();
    }


    /**
     * Search box whose text changes drive getSearchData.
     */
    private EditText searchBox;
    private ImageView iv_clear;
    /**
     * Shown when a search reply has a code other than 1; hidden on success, on clearing and on
     * empty text.
     */
    private ViewGroup emptyView;

    /**
     * 初始化Search
     */

    private void initSearch() {
        searchBox = (EditText) findViewById(R.id.et_search);
        iv_clear = (ImageView) findViewById(R.id.iv_search_clear);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String keyword = s.toString();
                // Clearing the text only hides the clear icon and the empty view; the list keeps
                // whatever results it last showed, and nothing is reloaded.
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    Log.e("搜索text", keyword);
                    // Fires a request on every text change, so typing "面条" one character at a time
                    // sends one request per edit, and their replies can arrive in any order.
                    getSearchData(keyword);
                }

            }
        });
        iv_clear.setOnClickListener(this);
    }

    /**
     * 获取搜索内容
     *
     * @param keyword
     */
    private void getSearchData(final String keyword) {
        RequestParams params = new RequestParams();
        params.put("search_text", keyword);
        Log.e("经度", latitude + "");
        params.put("lat", latitude);
        params.put("lan", longitude);

        client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The keyword captured when the request was made is compared with the box's
                // current text, so only a failure for the latest keyword is shown.
                if (keyword.equals(searchBox.getText().toString())) {
                    ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Drops stale replies: if the user typed "面" and then "面条", the reply for "面" no
                // longer matches the box and is ignored.
                if (!keyword.equals(searchBox.getText().toString())) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(responseString);
                // A code of 1 means results were returned; any other code shows the empty view and
                // leaves the old adapter in place.
                if (object.getIntValue("code") == 1) {

                    JSONArray data = object.getJSONArray("data");
                    List<FoodBean> list = JSONObject.parseArray(data.toString(), FoodBean.class);
                    emptyView.setVisibility(View.GONE);
                    initAdapter(list);

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 初始化筛选下拉菜单
     */
    private void initFilterDropDownView() {
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        // Tapping the container with id ll hides the soft keyboard.
        findViewById(R.id.ll).setOnClickListener(clickListener);

        String[] titleList = {"全部美食", "附近", "智能排序"};
        // Passes this activity as the OnFilterDoneListener, so every filter selection comes back
        // through onFilterDone.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleList, this));
    }

    /**
     * 点击外部区域时隐藏软键盘
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyBoard();
        }
    };

    /**
     * Hides the keyboard only if the input method is active and some view holds focus; with no
     * focused view it does nothing.
     */
    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager)
                getSystemService(Service.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }

    }


    private void initView() {

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.mFilterContentView);
        recyclerview = (RecyclerView) findViewById(R.id.recy);
        // The header and footer views supply the pull-to-refresh and load-more animations.
        ProgressLayout progressLayout = new ProgressLayout(this);
        refreshLayout.setHeaderView(progressLayout); //设置 头部刷新
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        // Turns off the refresh indicator when the list is over-scrolled.
        refreshLayout.setOverScrollRefreshShow(false);
        // 刷新和加载更多只在延迟 2 秒后结束动画
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The Handler is created on the UI thread, so finishRefreshing runs on that
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishRefreshing();

                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }

        });

        // The first load sends no filter parameters, so the full list is shown on entry.
        getDatas();

        XrecyclerviewAdapter adapter = new XrecyclerviewAdapter();


    }

    /**
     * Posts with no parameters and shows every item returned; used on entry and when a filter is
     * reset to "全部" or "全城".
     */
    private void getDatas() {
        client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("eat", "s= " + object);
                JSONArray data = object.getJSONArray("data");
                // The reply's code is not checked here; only a missing data array is treated as
                // empty, which shows a toast and keeps the current list.
                if (data == null) {
                    ToastUtil.showToast(EatDrinkActivity.this, "当前数据为空");
                    return;
                }
                List<FoodBean> foodBeanList = JSONObject.parseArray(data.toString(), FoodBean.class);

                initAdapter(foodBeanList);

            }
        });

    }

    /**
     * Builds a new adapter on each call, replacing the old one; the click listener keeps this
     * call's list, so a position always indexes the list being shown.
     */
    private void initAdapter(final List<FoodBean> foodBeanList) {
        hotelAdapter = new HotelAdapter(this, foodBeanList);
        recyclerview.setAdapter(hotelAdapter);

        hotelAdapter.setOnItemClickListener(new HotelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(EatDrinkActivity.this, EatDetailActivity.class);
                // The clicked row's shop_id is the only extra passed to the detail screen.
                int shop_id = foodBeanList.get(position).getShop_id();
                intent.putExtra("shop_id", shop_id);

                startActivity(intent);

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also triggers afterTextChanged, which hides these same views.
                searchBox.setText("");
                emptyView.setVisibility(View.GONE);
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
        }

    }


    /**
     * Activity退出时，应该将filterUrl里的参数还原
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FilterUrl is a shared singleton, so it is cleared here; otherwise the next visit would
        // start with this visit's filter choices. The location client is then stopped and
        // released.
        FilterUrl.instance().clear();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 筛选完成后更新菜单标题并按所选条件重新请求数据
     *
     * @param position
     * @param positionTitle
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {


        // For any position other than 3, the tab title is taken from FilterUrl's stored position
        // and title, not from this method's parameters.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        String s = FilterUrl.instance().toString();
        Log.e("onFilterDone", position + "---s=" + s);
        // Closes the menu before sending the new request.
        dropDownMenu.close();


        /**
         * 菜单列表分为两类：单类列表（排序）和双类列表（城市、大小标签）
         */
        if (World.isFirstDropMenu) {
            //单类列表
            String singleListPosition = FilterUrl.instance().getSingleListPosition();
            // The sort tab uses the single-list choice; the position argument is passed but not
            // read by changeSingleData.
            changeSingleData(singleListPosition, position);

            // The World flags are static and are reset to false once handled, so a later callback
            // takes the double-list branch unless a flag is set true again.
            World.isFirstDropMenu = false;
        } else {


            //双类列表
            //做多条件，城市和--大小标签
            if (World.isCity) {
                // Both branches read the left and right picks from FilterUrl; only the method they
                // are sent to differs.
                String left = FilterUrl.instance().getDoubleListLeft();

                String right = FilterUrl.instance().getDoubleListRight();
                changeCityData(left, right);
                World.isCity = false;
            } else {
                String left = FilterUrl.instance().getDoubleListLeft();

                String right = FilterUrl.instance().getDoubleListRight();
                changeData(left, right);
            }


        }
    }

    /**
     * Sends requests for a city filter. Whatever the branch, the reply that fills the list comes
     * from the final post, which sends the same params: none for "全城", or city set to the
     * right-hand pick otherwise.
     */
    private void changeCityData(String left, String right) {
        Log.e("changeCityData", "left=" + left + "---right=" + right);

        RequestParams params = new RequestParams();
        if (left.equals("全城")) {


            // Does not read this reply; a success only triggers getDatas, which loads and shows
            // the unfiltered list.
            client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    getDatas();

                }
            });

        } else {
            // 查询城市的数据
            params.put("city", right);
            // Does not read this reply; the list is filled by the post that follows.
            client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }
            });
        }

        // Sends params as the branch above left them, and renders the reply with code 1 meaning
        // success.
        client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSONObject.parseObject(responseString);
                Log.e("返回城市数据", "" + object);
                // On success the list is shown again, since an earlier empty reply may have hidden
                // it; any other code hides the list and shows a toast.
                if (object.getIntValue("code") == 1) {
                    JSONArray data = object.getJSONArray("data");
                    List<FoodBean> beanList = JSONObject.parseArray(data.toString(), FoodBean.class);
                    initAdapter(beanList);
                    recyclerview.setVisibility(View.VISIBLE);

                } else {
                    recyclerview.setVisibility(View.GONE);

                    ToastUtil.showToast(EatDrinkActivity.this, "当前数据为空");
                }
            }
        });

    }


    /**
     * Maps the sort label to a sort_type value; any label not matched sends no sort_type, so the
     * server's default order applies.
     */
    private void changeSingleData(String singleListPosition, int position) {
        Log.e("singleListPosition", singleListPosition);
        RequestParams params = new RequestParams();
        // For example, "离我最近" sends sort_type=range, "好评优先" sends comment and "人气最高" sends sales.
        if (singleListPosition.equals("离我最近")) {
            params.put("sort_type", "range");

        } else if (singleListPosition.equals("好评优先")) {
            params.put("sort_type", "comment");

        } else if (singleListPosition.equals("人气最高")) {
            params.put("sort_type", "sales");

        }


        client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSONObject.parseObject(responseString);
                Log.e("eat", "s= " + object);
                int code = object.getIntValue("code");
                // When the code is not 1, the toast shows the server's own msg text, unlike the
                // other filter requests.
                String msg = object.getString("msg");
                if (code == 1) {

                    JSONArray data = object.getJSONArray("data");
                    List<FoodBean> foodBeanList = JSONObject.parseArray(data.toString(), FoodBean.class);
                    initAdapter(foodBeanList);
                    recyclerview.setVisibility(View.VISIBLE);

                } else {
                    recyclerview.setVisibility(View.GONE);

                    ToastUtil.showToast(EatDrinkActivity.this, msg);
                }
            }
        });
    }

    /**
     * Sends the category filter: left is the main type and right the sub-type.
     */
    private void changeData(String left, String right) {
        Log.e("大小标签", left + "==" + right);

        RequestParams params = new RequestParams();
        // "全部" resets the filter by loading the unfiltered list through getDatas, so no category
        // parameters are sent.
        if (left.equals("全部")) {
            getDatas();

        } else {
            // The left and right picks are sent as com_type and specific_type.
            params.put("com_type", left);
            params.put("specific_type", right);
            client.post("https://uapi.service.example/api/public/android/Serve/getCommodityUserList", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ToastUtil.showToast(EatDrinkActivity.this, "响应后台失败");
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    JSONObject object = JSONObject.parseObject(s);
                    Log.e("返回吃喝", "" + object);
                    // A code of 1 shows the parsed list; any other code hides the list and shows a
                    // toast.
                    if (object.getIntValue("code") == 1) {
                        JSONArray data = object.getJSONArray("data");
                        List<FoodBean> beanList = JSONObject.parseArray(data.toString(), FoodBean.class);
                        initAdapter(beanList);
                        recyclerview.setVisibility(View.VISIBLE);

                    } else {
                        recyclerview.setVisibility(View.GONE);

                        ToastUtil.showToast(EatDrinkActivity.this, "当前数据为空");
                    }


                }
            });
        }


    }


    /**
     * Written by the location listener and read by getSearchData; both are 0.0 until the first
     * successful fix.
     */
    private double latitude;
    private double longitude;
}
