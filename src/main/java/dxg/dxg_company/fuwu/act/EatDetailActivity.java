/*
 * Shows one shop: a header picture, a logo, the name and address, a list of its items, and map,
 * call and favourite actions. setTitle raises the loading and white covers, looks up views in
 * init, posts shop_id to the commodity-list endpoint and styles the toolbar. The request returns
 * asynchronously, so initToolBar runs before any response arrives. On success, initReyclerview
 * fills the item list and initView fills the header. initView also stores lat, lon, the service
 * phone, the name and the server's shop id, which the click handlers in onClick read. Until a load
 * succeeds, those handlers see defaults. The AsyncHttpClient created in initData is reused for the
 * favourite post.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.adapter.EatAdapter;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class EatDetailActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager vp;
    private Toolbar mToolBar;
    private CollapsingToolbarLayout mCollToolbar;
    private NestedScrollView nestScrollview;
    private RecyclerView recyclerview;
    private CircleImageView circleview;
    private TextView tv_name, tv_address;
    /**
     * shop_id comes from the intent. shop_id1 is the id the server returns, used for item clicks
     * and the favourite post.
     */
    private int shop_id, shop_id1;
    /**
     * Stays 0.0 until initView runs, so the map opens at 0,0 if tapped before a successful load.
     */
    private double lat;
    private double lon;
    private String shop_name, service_phone;
    private View loading;
    private CoordinatorLayout coordi;
    private LinearLayout ll_white;
    private FloatingActionButton mFab;
    private ImageView iv_bg_pic;
    /**
     * Created in initData, which runs in setTitle before any click can reach the favourite branch.
     */
    private AsyncHttpClient client;
    /**
     * Picture URLs from shop_info. initView appends to this list rather than replacing it.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_eat_detail;
    }

    /**
     * The loading view and white cover stay up until shop info has arrived or the load fails.
     * init must come first because initToolBar and the request callback use the views it looks up.
     */
    @Override
    public void setTitle() {
        //设置白色背景
        loading = findViewById(R.id.loading);
        coordi = (CoordinatorLayout) findViewById(R.id.coordi);
        loading.setVisibility(View.VISIBLE);
        ll_white = (LinearLayout) findViewById(R.id.ll_white);
        ll_white.setVisibility(View.VISIBLE);
        // A missing extra gives 0, and that value is still posted.
        shop_id = getIntent().getIntExtra("shop_id", 0);
        init();
        initData(shop_id);
        initToolBar();
    }

    /**
     * Builds a new client and posts the shop id. Both the failure callback and the non-1 code path
     * drop the covers and show a toast.
     */
    private void initData(int shop_id) {
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        client.post("https://api.example/public/android/Serve/getCommodityList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                ToastUtil.showToast(EatDetailActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e("onsuccess", "s= " + s);
                // The response must be JSON with an integer code. A code of 1 is success, and any
                // other code shows msg.
                JSONObject object = JSONObject.parseObject(s);
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                if (code == 1) {
                    // A success response is expected to carry data with com_list and shop_info.
                    // The list is filled before the header.
                    JSONObject data = object.getJSONObject("data");
                    JSONArray com_list = data.getJSONArray("com_list");
                    // fastjson maps each array element onto an EatDetailBean through its setters,
                    // matching keys to property names.
                    final List<EatDetailBean> beanList = JSONObject.parseArray(com_list.toString(), EatDetailBean.class);
                    initReyclerview(beanList);
                    JSONObject shop_info = data.getJSONObject("shop_info");
                    initView(shop_info);
                } else {
                    loading.setVisibility(View.GONE);
                    ll_white.setVisibility(View.GONE);
                    ToastUtil.showToast(EatDetailActivity.this, msg);
                }
            }
        });
    }

    /**
     * Wraps the list in a vertical layout manager with auto-measure on and nested scrolling off.
     * This way the list sizes to its content and scrolls with the surrounding NestedScrollView
     * instead of on its own.
     */
    private void initReyclerview(final List<EatDetailBean> beanList) {
        Log.e("size", "bean_size= " + beanList.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setNestedScrollingEnabled(false);
        EatAdapter adapter = new EatAdapter(this, beanList, R.layout.item_eatdetail);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EatDetailBean bean = beanList.get(position);
                Intent intent = new Intent(EatDetailActivity.this, TaoCanActivity.class);
                intent.putExtra("shop_id", shop_id1);
                intent.putExtra("com_id", beanList.get(position).getCom_id());
                startActivity(intent);
            }
        });//增加点击事件
    }

    private void initView(JSONObject shop_info) {
        String cover = shop_info.getString("cover");
        String address = shop_info.getString("address");
        shop_name = shop_info.getString("shop_name");
        mCollToolbar.setTitle(shop_name);
        service_phone = shop_info.getString("service_phone");
        // getIntValue and getDoubleValue return 0 when the key is missing.
        shop_id1 = shop_info.getIntValue("shop_id");
        lat = shop_info.getDoubleValue("lat");
        lon = shop_info.getDoubleValue("lon");
        Log.e("e","cover="+cover+" address="+address+" shop_name="+shop_name+" service_phone="+service_phone+" shop_id="+shop_id1);
        JSONArray picture = shop_info.getJSONArray("picture");
        // Expects picture to be present. Each entry is read as a string URL.
        for (int i = 0; i < picture.size(); i++) {
            String pictureString = picture.getString(i);
            list.add(pictureString);
        }
        // Only the first picture is loaded, into the collapsing header's background.
        initViewpager();
        tv_name.setText(shop_name);
        Glide.with(getApplicationContext()).load(cover).into(circleview);
        tv_address.setText(address);
        // The content becomes visible now, but the covers stay on top for the delay below.
        coordi.setVisibility(View.VISIBLE);

        // The covers stay up for 1000 ms after the content is shown. After that they are removed
        // and the favourite button appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                mFab.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    private void initViewpager() {
        // Guards against an empty picture array, which would make list.get(0) throw.
        if (list.isEmpty()) return;
        Log.e("url",list.get(0)+" size="+list.size());
        Glide.with(getApplicationContext()).load(list.get(0)).into(iv_bg_pic);
    }

    /**
     * Sets white title text for both the expanded and collapsed states. The toolbar gets an empty
     * title, and the shop name is set on the collapsing layout in initView.
     */
    private void initToolBar() {
        /**
         * 设置ActionBar title的颜色
         */
        mCollToolbar.setExpandedTitleColor(Color.WHITE);
        mCollToolbar.setCollapsedTitleTextColor(Color.WHITE);
        setToolbar(mToolBar, "");

    }

    private void init() {
        mCollToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        iv_bg_pic = (ImageView) findViewById(R.id.iv_pic);
        mFab = (FloatingActionButton) findViewById(R.id.fab_like);
        mFab.setSelected(false);
        mFab.setOnClickListener(this);
        findViewById(R.id.ll_locate).setOnClickListener(this);
        nestScrollview = (NestedScrollView) findViewById(R.id.nestscrollview);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        circleview = (CircleImageView) findViewById(R.id.iv_hotel_tou);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        findViewById(R.id.tv_contact).setOnClickListener(this);
    }

    /**
     * Pages over list while recycling ImageViews. destroyItem puts a removed view into cache, and
     * instantiateItem takes one from cache or makes a new one when the cache is empty.
     */
    PagerAdapter adapter = new PagerAdapter() {
        List<ImageView> cache = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (cache.isEmpty()) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                cache.add(imageView);
            }
            // After the check above, the cache holds at least one view, so remove(0) cannot fail.
            ImageView imageView = cache.remove(0);
            Glide.with(EatDetailActivity.this).load(list.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            cache.add((ImageView) object);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the stored coordinates and the shown address as the keyword for the map
            // screen.
            case R.id.ll_locate: {
                Intent i = new Intent(EatDetailActivity.this, Map3dActivity.class);
                i.putExtra("lat", lat);
                i.putExtra("lon", lon);
                Log.e("吃玩经纬度", lat + "===" + lon);
                i.putExtra("keyword", tv_address.getText().toString().trim());
                startActivity(i);
                break;
            }
            // Opens a bottom popup with two phone rows. The window is dimmed to alpha 0.5 while it
            // shows, and the dismiss listener restores alpha 1.
            case R.id.tv_contact: {
                final View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow2, null);
                LinearLayout llphone1 = (LinearLayout) view.findViewById(R.id.ll_phone1);
                LinearLayout llphone2 = (LinearLayout) view.findViewById(R.id.ll_phone2);
                TextView phone1 = (TextView) view.findViewById(R.id.tv_phone1num);
                phone1.setText(service_phone);
                final TextView phone2 = (TextView) view.findViewById(R.id.tv_phone2num);
                TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A background drawable is needed for setOutsideTouchable to close the popup on
                // outside touches.
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                popupWindow.setOutsideTouchable(true);
                View parent = getWindow().getDecorView();
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                // The same params object is captured and changed again in the dismiss listener to
                // undo the dimming.
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
                // One dial intent is shared by both rows. Each row sets its own tel: data just
                // before starting it. ACTION_DIAL opens the dialer without placing the call.
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                llphone1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        intent.setData(Uri.parse("tel:" + service_phone));
                        startActivity(intent);
                    }
                });
                llphone2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second number comes from the popup layout's own text, not from the
                        // server response.
                        String num2 = phone2.getText().toString().trim();
                        intent.setData(Uri.parse("tel:" + num2));
                        startActivity(intent);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            }
            case R.id.fab_like: {
                // The button starts unselected, so the first tap selects it and posts the favourite.
                // Tapping a selected button only clears it locally.
                if (mFab.isSelected()) {
                    mFab.setSelected(false);
                } else {
                    mFab.setSelected(true);
                    Log.e("col_id","id="+shop_id1+"---shop_name="+shop_name);
                    // The favourite is posted with the user id and token from SPUtils, type SHOP,
                    // the server shop id as col_id and the shop name as col_content.
                    RequestParams params = new RequestParams();
                    int user_id = SPUtils.getInt(this, "user_id");
                    String token = SPUtils.getString(this, "token");
                    params.put("user_id", user_id);
                    params.put("token", token);
                    params.put("type", "SHOP");
                    params.put("col_id", shop_id1);
                    params.put("col_content", shop_name);
                    client.post("https://api.example/android/api/pushCollection", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // Only a network failure reverts the selection. A server code other
                            // than 1 keeps the button selected and shows the message.
                            mFab.setSelected(false);
                            ToastUtil.showToast(EatDetailActivity.this, "添加收藏失败");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String s) {
                            Log.e("添加收藏","body="+s);
                            JSONObject object = JSONObject.parseObject(s);
                            int code = object.getIntValue("code");
                            String msg = object.getString("msg");
                            if (code==1){
                                ToastUtil.showToast(EatDetailActivity.this,"添加收藏成功");
                            }else{
                                ToastUtil.showToast(EatDetailActivity.this,msg);
                            }
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }
}
