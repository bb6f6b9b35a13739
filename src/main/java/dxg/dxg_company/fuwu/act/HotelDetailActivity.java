/*
 * Loads one hotel shop by posting shop_id to getHotelList and fills a collapsing-toolbar detail
 * screen. initAdapter splits the reply: hotel_info goes to set, which fills the header, phone,
 * coordinates and pictures, and home_list becomes HotelEntity rows in the RecyclerView. A loading
 * view and a white cover stay up until one second after the list is bound, and the favourite FAB
 * appears at that point. Taps open a map at the hotel's coordinates, a bottom popup for dialling,
 * a detail screen, or toggle the favourite. Selecting the favourite posts to pushCollection with
 * the AsyncHttpClient created in initRv.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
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
import dxg.dxg_company.fuwu.act.bean.HotelEntity;
import dxg.dxg_company.fuwu.adapter.HotelDetailAdapter;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HotelDetailActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView recyclerview;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_type;
    CollapsingToolbarLayout mCollToolbar;
    Toolbar mToolBar;
    private ImageView iv_bg_pic;
    private TextView tv_detail;
    private CircleImageView circleview;
    /**
     * Picture URLs from hotel_info; set appends to it, and the first entry becomes the header
     * background.
     */
    private List<String> list = new ArrayList<>();
    private String cover;
    private LinearLayout ll_white;
    private View loading;
    private String hotel_name;
    /**
     * Defaults to 0 when the Intent has no "shop_id" extra; it is sent to getHotelList and later
     * as col_id of the favourite.
     */
    private int shop_id;
    private String service_phone;
    private String cover1;
    private AsyncHttpClient client;
    private FloatingActionButton mFab;
    /**
     * Comes from hotel_info and differs from shop_id; it is passed on to JiuDetailActivity under
     * the "shop_id" key.
     */
    private int hotel_id;
    private String phone;
    /**
     * getDoubleValue yields 0.0 when lat is missing, and that value is still passed to the map
     * screen.
     */
    private double lat;
    private String hotel_level;
    private double lon;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    public void setTitle() {
        Intent intent = getIntent();
        shop_id = intent.getIntExtra("shop_id", 0);
        Log.e("id", "shop_id=" + shop_id);
        init();
        // setToolBar runs after init because it styles mCollToolbar, which init binds.
        setToolBar();
    }

    private void init() {
        mCollToolbar = (CollapsingToolbarLayout) findViewById(R.id.collToolBar);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        ll_white = (LinearLayout) findViewById(R.id.ll_white);
        loading = findViewById(R.id.loading);
        mFab = (FloatingActionButton) findViewById(R.id.fab_like);
        // The FAB starts unselected. The favourite request is sent only when a tap moves it from
        // unselected to selected, so the first tap sends it.
        mFab.setSelected(false);
        // The FAB click handler uses client, which only exists once initRv has run inside init.
        mFab.setOnClickListener(this);
        findViewById(R.id.ll_locate).setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_bg_pic = (ImageView) findViewById(R.id.iv_pic);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_detail.setOnClickListener(this);
        circleview = (CircleImageView) findViewById(R.id.iv_hotel_tou);
        tv_type = (TextView) findViewById(R.id.tv_type);
        findViewById(R.id.tv_contact).setOnClickListener(this);
        // The request is sent only after every view its callbacks touch has been bound above.
        initRv();
        Log.e("url", "cover="+cover+" cover1="+cover1);
    }

    private void initRv() {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        client = new AsyncHttpClient();
        client.post("https://uapi.travel.example/app/public/android/Serve/getHotelList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the loading view and the white cover are hidden so the screen is not
                // left blocked; the FAB stays as the layout sets it.
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                ToastUtil.showToast(HotelDetailActivity.this, "加载失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("s", "body=" + object);

                initAdapter(object);
            }
        });
    }

    private void initAdapter(JSONObject object) {
        // The reply must contain data with both hotel_info and home_list; set fills the header
        // before setAdapter builds the list.
        JSONObject data = object.getJSONObject("data");
        JSONObject hotel_info = data.getJSONObject("hotel_info");
        JSONArray home_list = data.getJSONArray("home_list");
        set(hotel_info);
        setAdapter(home_list);
    }

    private void setAdapter(JSONArray home_list) {
        // home_list is turned back into JSON text and parsed by fastjson into HotelEntity objects;
        // the list is final so the item listener can index into it.
        final List<HotelEntity> entityList = JSONObject.parseArray(home_list.toString(), HotelEntity.class);
        Log.e("size", "size= " + entityList.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure, together with nested scrolling turned off, lets the list size itself to
        // its content so that scrolling is driven by the enclosing collapsing layout.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setNestedScrollingEnabled(false);
        HotelDetailAdapter adapter = new HotelDetailAdapter(this, entityList, R.layout.item_hoteldetail);
        recyclerview.setAdapter(adapter);
        // The overlays are removed and the FAB shown a fixed 1000 ms after the adapter is set,
        // whether or not the images have finished loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                mFab.setVisibility(View.VISIBLE);
            }
        }, 1000);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes entityList, the same list the adapter was built from.
                HotelEntity entity = entityList.get(position);
                Intent intent = new Intent(HotelDetailActivity.this, OrderHotelActivity.class);

                startActivity(intent);
            }
        });

    }

    private void set(JSONObject hotel_info) {
        String address = hotel_info.getString("address");
        cover1 = hotel_info.getString("cover");
        hotel_level = hotel_info.getString("hotel_level");
        hotel_name =hotel_info.getString("hotel_name");
        service_phone = hotel_info.getString("service_phone");
        Log.e("hotel_name",hotel_name);
         // The hotel name becomes the collapsing toolbar title; setToolBar gives it white text
         // both expanded and collapsed.
         mCollToolbar.setTitle(hotel_name);
        save(service_phone, cover1);
        lat = hotel_info.getDoubleValue("lat");
        lon = hotel_info.getDoubleValue("lon");
        hotel_id = hotel_info.getIntValue("hotel_id");
        Log.e("jiudian","service_phone="+service_phone);
        tv_name.setText(hotel_name);
        tv_address.setText(address);
        tv_type.setText(hotel_level);
        JSONArray picture = hotel_info.getJSONArray("picture");
        // Pictures are appended to the field list and the list is never cleared, so each call adds
        // to what is already there.
        for (int i = 0; i < picture.size(); i++) {
            list.add(picture.getString(i));
        }
        // Loading through the application context ties the Glide request to the app's lifecycle
        // rather than to this activity.
        Glide.with(getApplicationContext()).load(list.get(0)).into(iv_bg_pic);
        Log.e("set", "cover="+cover1);
    }
    private void save(String service_phone, String cover) {


        this.phone = service_phone;
        this.cover = cover;
        // save keeps the phone and cover in fields and shows the cover in the small circular hotel
        // image.
        Glide.with(getApplicationContext()).load(cover).into(circleview);

    }
    private void setToolBar() {
        mCollToolbar.setExpandedTitleColor(0xFFFFFFFF);
        mCollToolbar.setCollapsedTitleTextColor(0xFFFFFFFF);
        // BaseActivity's setToolbar is given an empty title; the visible title is set on
        // mCollToolbar in set.
        setToolbar(mToolBar, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_locate: {
                Intent intent = new Intent(this, Map3dActivity.class);
                // The map screen receives the displayed address text as "keyword" and the
                // coordinates as double extras "lat" and "lon".
                intent.putExtra("keyword", tv_address.getText().toString().trim());
                Log.e("酒店经纬度", lat + "===" + lon);
                intent.putExtra("lat",lat);
                intent.putExtra("lon", lon);
                startActivity(intent);
                break;
            }
            case R.id.tv_contact: {


                final View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow2, null);
                LinearLayout llphone1 = (LinearLayout) view.findViewById(R.id.ll_phone1);

                LinearLayout llphone2 = (LinearLayout) view.findViewById(R.id.ll_phone2);
                final TextView phone1 = (TextView) view.findViewById(R.id.tv_phone1num);
                // Only the first row shows service_phone; the second row's number is whatever text
                // the popup layout already holds.
                phone1.setText(service_phone);

                final TextView phone2 = (TextView) view.findViewById(R.id.tv_phone2num);

                TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);

                // The popup spans the full width at its content height. The transparent background
                // and outside touch let a tap outside close it.
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置背景颜色，这里使用了默认的透明颜色
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                //设置外部是否可以点击
                popupWindow.setOutsideTouchable(true);
                //设置出现位置为底部
                View parent = getWindow().getDecorView();
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

                //设置popupWindow的背景下降时效果
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                //设置透明度
                params.alpha = 0.5f;
                //设置添加属性
                getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1.0f;
                        getWindow().setAttributes(params);
                    }
                });


                // Both rows share one ACTION_DIAL Intent; each tap sets its data to "tel:" plus
                // the row's trimmed number before starting it. The dialler opens with the number
                // filled in and does not place the call.
                final Intent i = new Intent();
                i.setAction(Intent.ACTION_DIAL);


                llphone1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String num1 = phone1.getText().toString().trim();
                        i.setData(Uri.parse("tel:" + num1));
                        startActivity(i);
                    }
                });
                llphone2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String num2 = phone2.getText().toString().trim();
                        i.setData(Uri.parse("tel:" + num2));
                        startActivity(i);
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
            case R.id.fab_like:
                // Only the change from unselected to selected sends a request; tapping a selected
                // FAB just clears it locally and sends nothing to the server.
                if (mFab.isSelected()) {
                    mFab.setSelected(false);
                } else {
                    mFab.setSelected(true);
                    Log.e("id", "hotel_id=" + hotel_id+ "------name="+hotel_name);
                    RequestParams params;
                    params = new RequestParams();
                    int user_id = SPUtils.getInt(HotelDetailActivity.this, "user_id");
                    String token = SPUtils.getString(HotelDetailActivity.this, "token");
                    params.put("user_id", user_id);
                    params.put("token", token);
                    params.put("type", "HOTEL");
                    // The favourite is stored with type HOTEL, shop_id as col_id and the hotel
                    // name as col_content.
                    params.put("col_id", shop_id);
                    params.put("col_content", hotel_name);
                    client.post("https://uapi.travel.example/android/api/pushCollection", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // A network failure puts the FAB back to unselected, so the next tap
                            // tries the request again.
                            mFab.setSelected(false);
                            ToastUtil.showToast(HotelDetailActivity.this, "收藏失败");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String body) {
                            Log.e("收藏酒店response","body="+body);
                            JSONObject object = JSONObject.parseObject(body);
                            int code = object.getIntValue("code");
                            String msg = object.getString("msg");
                            // Any code other than 1 shows the server's msg, and the FAB stays
                            // selected.
                            if (code == 1) {
                                ToastUtil.showToast(HotelDetailActivity.this, "添加收藏成功");
                            } else {
                                ToastUtil.showToast(HotelDetailActivity.this, msg);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_detail: {
                // hotel_id is sent under the "shop_id" key, so the detail screen receives the
                // hotel's id rather than this screen's shop_id.
                Intent intent1 = new Intent(this, JiuDetailActivity.class);
                intent1.putExtra("shop_id", hotel_id);
                startActivity(intent1);
                break;
            }
        }
    }
}
