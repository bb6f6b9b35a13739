/*
 * Service hub screen that combines a banner carousel, six category shortcuts, a city picker and
 * three horizontal lists of hot hotels, shops and sights. onCreate posts the banner request
 * through CustomHttpClient with flag 444. That reply returns in onHttpFinishSuccess, which builds
 * banlist before the paging adapter is attached. onCreate also starts a one-shot AMap location; a
 * successful fix stores the city and coordinates and triggers the shop and sight requests, while
 * the hotel request is sent at once with a fixed place. Each list response is parsed with fastjson
 * into beans and handed to an init method that fills one RecyclerView and opens a detail screen on
 * tap.
 */
package dxg.dxg_company.fuwu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.CityPickerActivity;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.entities.Banner;
import dxg.dxg_company.fuwu.act.EatDetailActivity;
import dxg.dxg_company.fuwu.act.EatDrinkActivity;
import dxg.dxg_company.fuwu.act.EnjoyplacesActivity;
import dxg.dxg_company.fuwu.act.GuideActivity;
import dxg.dxg_company.fuwu.act.HotelDetailActivity;
import dxg.dxg_company.fuwu.act.JinSeActivity;
import dxg.dxg_company.fuwu.act.JiudianActivity;
import dxg.dxg_company.fuwu.act.TicketActivity;
import dxg.dxg_company.fuwu.adapter.HotHotelAdapter;
import dxg.dxg_company.fuwu.adapter.HotShopAdapter;
import dxg.dxg_company.fuwu.adapter.HotTourAdapter;
import dxg.dxg_company.fuwu.bean.HotHotelBean;
import dxg.dxg_company.fuwu.bean.HotShopBean;
import dxg.dxg_company.fuwu.bean.HotTourBean;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.loopviewpager.AutoLoopViewPager;
import dxg.dxg_company.travelb.act.WebActivity;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;

public class FuwuBangActivity extends BaseActivity implements View.OnClickListener, BaseHttpClient.HttpFinishListener {
    private CustomHttpClient httpClient;
    private EditText et_search;
    private TextView tv_locate;
    private ArrayList<Banner> banlist;
    private AutoLoopViewPager pager;
    private CirclePageIndicator indicator;
    /**
     * city holds the name returned by CityPickerActivity and is only shown in tv_locate; city1 is
     * the located city used for the sight query.
     */
    private String city, city1;
    private LinearLayout ll_more_hotel, ll_more_tour, ll_more_shop;
    /**
     * Shared by the hotel, shop and sight requests; it is assigned in onCreate, so those three
     * methods depend on it being set first.
     */
    private AsyncHttpClient client;
    /**
     * Coordinates from the last successful fix, sent as lat and lan in the shop request.
     */
    private double latitude, longitude;
    private RecyclerView recy, recy2, recy3;//热门酒店、热门商圈、热门景点

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to
     * recognise the city picker's reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * Created in initLocation and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_fuwu;
    }

    /**
     * Registers this activity as the click handler for the back icon, the six category icons, the
     * city label and the three more links, and caches the three list views; the lists stay empty
     * until their data arrives.
     */
    @Override
    public void setTitle() {
        //左侧图标，返回
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        //分类入口
        findViewById(R.id.iv_2).setOnClickListener(this);
        findViewById(R.id.iv_1).setOnClickListener(this);
        findViewById(R.id.iv_3).setOnClickListener(this);
        findViewById(R.id.iv_4).setOnClickListener(this);
        findViewById(R.id.iv_5).setOnClickListener(this);
        findViewById(R.id.iv_6).setOnClickListener(this);
        //定位城市
        tv_locate = (TextView) findViewById(R.id.tv_locate);
        tv_locate.setOnClickListener(this);
        //更多
        ll_more_hotel = (LinearLayout) findViewById(R.id.ll_morepic);
        ll_more_shop = (LinearLayout) findViewById(R.id.ll_more_shop);
        ll_more_tour = (LinearLayout) findViewById(R.id.ll_more_tour);
        ll_more_hotel.setOnClickListener(this);
        ll_more_shop.setOnClickListener(this);
        ll_more_tour.setOnClickListener(this);
        //三行列表
        recy = (RecyclerView) findViewById(R.id.recy);
        recy2 = (RecyclerView) findViewById(R.id.recy2);
        recy3 = (RecyclerView) findViewById(R.id.recy3);
    }

    /**
     * Routes taps by view id. Shortcuts and more links share targets: iv_2 and ll_morepic both
     * open JiudianActivity, iv_1 and ll_more_shop open EatDrinkActivity, and iv_3 and ll_more_tour
     * open EnjoyplacesActivity. iv_5 only shows a not-yet-open toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_locate: //定位页面
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.iv_1://去吃喝玩乐页面
                startActivity(new Intent(this, EatDrinkActivity.class));
                break;
            case R.id.iv_2://去住酒店页面
                startActivity(new Intent(this, JiudianActivity.class));
                break;
            case R.id.iv_3://去享受景点页面
                startActivity(new Intent(this, EnjoyplacesActivity.class));
                break;
            case R.id.iv_4://去门票页面
                startActivity(new Intent(this, TicketActivity.class));
                break;
            case R.id.iv_5://暂未开放
                ToastUtil.showToast(this, "暂未开放,敬请期待");
                break;
            case R.id.iv_6://去导游广场页面
                startActivity(new Intent(this, GuideActivity.class));
                break;
            case R.id.ll_morepic://去住酒店页面
                startActivity(new Intent(this, JiudianActivity.class));
                break;
            case R.id.ll_more_shop://去吃喝玩乐页面
                startActivity(new Intent(this, EatDrinkActivity.class));
                break;
            case R.id.ll_more_tour://去享受景点页面
                startActivity(new Intent(this, EnjoyplacesActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted pick with extras updates the label; cancelling leaves the previous
        // text, and the new city does not reload any list here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY://切换城市
                    if (data != null) {
                        city = data.getStringExtra("picked_city");
                        tv_locate.setText(city);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: httpClient must exist before the banner post, and client must be set
        // before any hot-list request goes out.
        super.onCreate(savedInstanceState);
        httpClient = new CustomHttpClient(this, this);
        // Flag 444 is the key onHttpFinishSuccess switches on to treat the reply as carousel data.
        httpClient.doPost("https://api.example/android/api/getServeCarousel", null, 444, false);
        //高德定位
        initLocation();
        initView();

        client = new AsyncHttpClient();
        // Sent immediately, independent of the location result.
        getHotHotelData();//获取热门酒店数据
    }

    //定位
    private void initLocation() {
        // Builds a high-accuracy, single-shot location client; only a successful result from its
        // listener drives the shop and sight requests.
        mLocationClient = new AMapLocationClient(this);

        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);//只定位一次

        mLocationClient.setLocationOption(option);

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored; an error code other than 0 only shows the default-city
                // toast and sends no request, so the shop and sight lists stay empty.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {//errCode等于0代表定位成功，其他的为定位失败
                        city1 = aMapLocation.getCity();
                        ToastUtil.showToast(FuwuBangActivity.this, "当前定位城市为" + city1);
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        // Shop data is looked up by coordinates, sight data by city name.
                        getHotShopData(latitude, longitude);
                        getTourData(city1);

                    } else {
                        ToastUtil.showToast(FuwuBangActivity.this, "当前默认城市为武汉");
                        //定位失败
                    }
                }
            }
        });

        //启动定位
        mLocationClient.startLocation();
    }

    //获取热门商铺数据
    private void getHotShopData(double latitude, double longitude) {

        // Builds the request from the fix's coordinates; the longitude goes under the key lan.
        RequestParams params = new RequestParams();
        Log.e("经纬度", longitude+"   ----"+latitude);
        params.put("lat", latitude);
        params.put("lan", longitude);

        client.post("https://api.example/app/public/android/Serve/hot/getHotCommodity", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String body) {

                        Log.e("热门商铺", "body=" + body);
                        JSONObject object = JSONObject.parseObject(body);
                        int code = object.getIntValue("code");
                        // Only a reply whose code field equals 1 fills the list; other codes and
                        // onFailure leave recy2 as it was.
                        if (code == 1) {

                            JSONArray data = object.getJSONArray("data");
                            // Re-serialises the data array and parses it into HotShopBean objects
                            // for the adapter.
                            final List<HotShopBean> shopList = JSONObject.parseArray(data.toString(), HotShopBean.class);
                            initRecy3(shopList);
                        }

                    }
                });
    }

    /**
     * Binds the shop list to recy2 as a horizontal row using item_hot; a tap passes that shop's
     * shop_id to EatDetailActivity. Each call replaces the previous layout manager and adapter.
     */
    private void initRecy3(final List<HotShopBean> shopList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy2.setLayoutManager(manager);

        HotShopAdapter adapter = new HotShopAdapter(this, shopList, R.layout.item_hot);
        recy2.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FuwuBangActivity.this, EatDetailActivity.class);
                intent.putExtra("shop_id", shopList.get(position).getShop_id());
                startActivity(intent);
            }
        });
    }

    //获取热门酒店数据
    private void getHotHotelData() {

        RequestParams params = new RequestParams();
        // The place is always 武汉, whatever city was located or picked.
        params.put("place", "武汉");

        client.post("https://api.example/app/public/android/Serve/hot/getHotHotel", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String text) {
                        Log.e("hotHotel", "body=" + text);

                        // Unlike the shop request, no code field is checked; a reply without a
                        // data array simply returns.
                        JSONObject object = JSONObject.parseObject(text);
                        JSONArray data = object.getJSONArray("data");
                        if (data == null) return;
                        final List<HotHotelBean> list = JSONObject.parseArray(data.toString(), HotHotelBean.class);
                        initRecy(list);
                    }
                });

    }

    /**
     * Binds hotels to recy; a tapped item opens HotelDetailActivity with its shop_id. The click
     * listener is set before the adapter is attached.
     */
    private void initRecy(final List<HotHotelBean> list) { //设置View
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(manager);

        HotHotelAdapter adapter = new HotHotelAdapter(this, list, R.layout.item_hot);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FuwuBangActivity.this, HotelDetailActivity.class);
                intent.putExtra("shop_id", list.get(position).getShop_id());
                startActivity(intent);
            }
        });
        recy.setAdapter(adapter);
    }

    //获取热门景点
    private void getTourData(String city1) {

        // A name shorter than two characters cannot be cut to a two-character area, so the request
        // is skipped.
        if (city1 == null || city1.length() < 2) return;
        RequestParams params = new RequestParams();

        Log.e("city1", city1);
        // Only the first two characters are sent: for 武汉市, area becomes 武汉 and the remainder 市 is
        // only logged.
        String s = city1.substring(0, 2);
        String s2 = city1.substring(2);
        Log.e("s", s + "---s2=" + s2);

        params.put("area", s);

        client.post("https://api.example/app/public/android/Serve/getTourListByArea", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Log.e("热门景点", "body=" + s);
                        JSONObject obj = JSONObject.parseObject(s);
                        // A reply without a data array returns without touching recy3.
                        JSONArray data = obj.getJSONArray("data");
                        if (data == null) return;

                        final List<HotTourBean> tourList = JSONObject.parseArray(data.toString(), HotTourBean.class);

                        initRecy2(tourList);
                    }
                });

    }

    /**
     * Binds sights to recy3; a tap sends the item's lj_id as the id extra to JinSeActivity.
     */
    private void initRecy2(final List<HotTourBean> tourList) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy3.setLayoutManager(manager);

        HotTourAdapter adapter = new HotTourAdapter(this, tourList, R.layout.item_hot);
        recy3.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                int  lj_id = tourList.get(position).getLj_id();
                Intent intent = new Intent(FuwuBangActivity.this, JinSeActivity.class);
                intent.putExtra("id", lj_id);
                startActivity(intent);
            }
        });

    }

    /**
     * Only caches the search box; no listener is attached to it.
     */
    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the base teardown; the null check covers a
        // destroy that happens before initLocation ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHttpFinishSuccess(int flag, org.json.JSONObject jsonObject) {
        switch (flag) {
            case 444://解析轮播图数据
                // banlist is rebuilt on each reply. An item whose object can't be read is logged
                // and skipped, so the list can be shorter than the array.
                banlist = new ArrayList<>();
                org.json.JSONArray js = jsonObject.optJSONArray("data");
                if (js != null) {
                    for (int i = 0; i < js.length(); i++) {
                        try {
                            Banner rb = new Banner(js.getJSONObject(i).optString("pic_url"), js.getJSONObject(i).optString("jump_url"));
                            banlist.add(rb);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The pager is set up only once data exists, because mAdapter's getCount reads
                    // banlist.
                    initViewpager();
                }
                break;
        }
    }

    /**
     * Attaches mAdapter to the auto-looping pager first and then binds the dot indicator to that
     * pager.
     */
    private void initViewpager() {
        pager = (AutoLoopViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pager.setAdapter(mAdapter);
        indicator.setViewPager(pager);
    }

    /**
     * Failures are ignored, so the carousel never gets an adapter.
     */
    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {

    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {

    }

    /**
     * Carousel adapter that recycles ImageViews through cache. instantiateItem takes a pooled
     * view, making one when the pool is empty, and destroyItem puts the removed view back. For
     * example, the first two pages create two views; once page 0 is destroyed, its view returns to
     * the pool and serves the next page.
     */
    private PagerAdapter mAdapter = new PagerAdapter() {

        List<ImageView> cache = new ArrayList<ImageView>();

        @Override
        public int getCount() {
            return banlist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, the same object instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if (cache.isEmpty()) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                cache.add(iv);
            }

            ImageView iv = cache.remove(0);

            // Glide loads this page's pic_url into the reused view and shows default_image while
            // loading and on error, so the old banner is replaced at once.
            Glide.with(container.getContext())
                    .load(banlist.get(position).getPic_url())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(iv);
            container.addView(iv);
            // The listener is replaced on every reuse, so it opens the current page's jump_url,
            // passed to WebActivity as the cover extra.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(), WebActivity.class);
                    i.putExtra("cover", banlist.get(position).getJump_url());
                    // Shared-element transitions need Lollipop or later; the tapped view is
                    // matched under the name shareView, and older versions start the screen
                    // without the animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                FuwuBangActivity.this, v, "shareView");
                        startActivity(i, options.toBundle());
                    } else {
                        startActivity(i);
                    }
                }
            });
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            cache.add((ImageView) object);
        }
    };
}
