/*
 * Shows the detail screen for one package (套餐): it reads shop_id and com_id from the launching
 * intent, posts them to getCommodityInfo, and fills the price labels, an image carousel and an
 * item list from the returned data object. Each com_content entry is split into four fields that
 * go into four parallel lists, which the pager adapter and TaoCanAdapter both read. setTitle runs
 * init first, so the views exist before any response arrives and initView writes to them. The 领取
 * button confirms through a dialog, then claims a free coupon and opens QrcCodeActivity with the
 * returned order number. The buy button opens TaoCanPayActivity.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.fuwu.adapter.TaoCanAdapter;
import dxg.dxg_company.loopviewpager.AutoLoopViewPager;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TaoCanActivity extends BaseActivity implements View.OnClickListener{

    private CollapsingToolbarLayout mCollToolbar;
    private Toolbar mToolBar;
    private TwinklingRefreshLayout twrefreshLayout;
    private AutoLoopViewPager pager;
    private CirclePageIndicator indicator;
    private TextView tv_num;
    private TextView tv_type_name;
    private TextView tv_tyep_price;
    private RecyclerView recyclerview;
    /**
     * Loading overlay. It is hidden 500 ms after the detail data is bound, and shown again while a
     * coupon claim is in flight.
     */
    private View view;
    /**
     * These four lists are parallel: index i in urls, names, nums and prices comes from the same
     * com_content entry, so they always grow together.
     */
    private List<String> names= new ArrayList<>();;
    private List<String> urls = new ArrayList<>();
    private List<String> nums= new ArrayList<>();;
    private List<String> prices= new ArrayList<>();;
    private AsyncHttpClient client;
    private ImageView iv_bg;
    private TextView tv_banghuijian;
    private TextView tv_name;
    private TextView tv_normal_price;
    private TextView tv_banghui_juan;
    /**
     * com_id as returned by the server in the detail data. Only the buy button uses it; the detail
     * and coupon requests send com_id1, which comes from the intent.
     */
    private int com_id;
    private TextView tv_menshi_jia;
    private LinearLayout ll_white;
    /**
     * token and user_id are loaded in initToolBar. Both are sent with the coupon claim and
     * forwarded to QrcCodeActivity.
     */
    private String token;
    private int user_id;
    /**
     * The com_id intent extra, 0 when absent. It is posted with both the detail request and the
     * coupon request.
     */
    private int com_id1;
    /**
     * The intent's shop_id. initView reads a local shop_id from the response but never stores it,
     * so the buy button forwards this intent value.
     */
    private int shop_id;
    private LinearLayout ll_bottom;
    /**
     * Client for the coupon claim; request() replaces it with a new one on each claim.
     */
    private AsyncHttpClient client1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_taocan;
    }

    @Override
    public void setTitle() {
        // Order matters: init binds the views, initToolBar loads the login data, and initData
        // starts the request whose response writes into those views.
        init();
        initToolBar();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras default to 0, and the 0 is posted as is.
        shop_id = intent.getIntExtra("shop_id", 0);
         com_id1 = intent.getIntExtra("com_id", 0);
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
            params.put("shop_id",shop_id);
            params.put("com_id",com_id1);
        // The TextHttpResponseHandler is created on the UI thread and delivers its callbacks
        // there, so initView can touch views directly.
        client.post("https://api.shop.example/public/android/Serve/getCommodityInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only initView hides the white cover and the loading view, so they stay visible
                // after a failure.
                ToastUtil.showToast(TaoCanActivity.this,"响应后台失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("object_body", "object=" + object);
                JSONObject data = object.getJSONObject("data");
                initView(data);
            }
        });

    }

    /**
     * Binds the data object to the labels and appends to the shared lists. It runs once per
     * successful detail response.
     */
    private void initView(JSONObject data) {
        String bg_photo = data.getString("bg_photo");
        String com_bh_price = data.getString("com_bh_price");
        String com_ms_price = data.getString("com_ms_price");
        String com_price = data.getString("com_price");
        String com_name = data.getString("com_name");
        // Stores the server's com_id for the buy button. The local shop_id below shadows the field
        // and leaves the intent value in place.
        com_id = data.getIntValue("com_id");
        int shop_id = data.getIntValue("shop_id");
        // tv_banghuijian is bound to the view with id tv_banghui_juan. If com_bh_price is "88",
        // the label reads "帮惠价￥88"; a missing field gives "帮惠价￥null" through string concatenation.
        tv_banghuijian.setText("帮惠价￥"+com_bh_price);
        tv_name.setText(com_name);
        tv_menshi_jia.setText("门市价￥"+com_ms_price);
        tv_normal_price.setText("￥"+com_price);
        JSONArray com_content = data.getJSONArray("com_content");
        // Example: the entry "a.jpg,洗车,1,30" adds "a.jpg" to urls, "洗车" to names, "1" to nums and
        // "30" to prices. An entry with fewer than four comma fields makes split[3] throw.
        for (int i=0;i<com_content.size();i++) {
            // String.valueOf turns a non-string element into its text form before it is split.
            String string = String.valueOf(com_content.get(i));
            Log.e("o", "string=" + string);
            // 每项格式：图片地址,名称,数量,价格
            String[] split = string.split(",");

            // Concatenating an array prints its reference, not its elements.
            Log.e("split", "split=" + split);
            String name = split[0];
            String name1 = split[1];
            String num = split[2];
            String price1 = split[3];
            urls.add(name);
            names.add(name1);
            prices.add(price1);
            nums.add(num);

        }

        // The carousel reads the urls field through mAdapter; initViewpager only logs and does not
        // use its argument.
        initViewpager(urls);
        initRecycler(names,nums,prices);

        // This Handler is created on the main thread, so the runnable hides the white cover and
        // the loading view on the UI thread 500 ms after the pager and list are bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_white.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }, 500);

    }

    /**
     * Nested scrolling is turned off and auto-measure is on, so the list sizes itself to its rows
     * instead of taking scroll gestures from a scrolling parent.
     */
    private void initRecycler(List<String> names, List<String> nums, List<String> prices) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        TaoCanAdapter adapter = new TaoCanAdapter(names, nums, prices);
        recyclerview.setAdapter(adapter);
    }

    private void initViewpager(List<String> imageUrls) {
        Log.e("urls", "urls=" + urls);
        // The pager gets its adapter before the indicator is attached, because the indicator works
        // from the pager's adapter.
        pager.setAdapter(mAdapter);
        indicator.setViewPager(pager);


    }
    /**
     * Carousel adapter over the urls field. ImageViews removed in destroyItem go into cache, and
     * the next instantiateItem takes them back out.
     */
    private PagerAdapter mAdapter = new PagerAdapter()
    {
        List<ImageView> cache = new ArrayList<>();

        @Override
        public int getCount() {
            // The count is 0 until initView fills urls.
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            ImageView imageView;
            // Both branches leave at least one view in cache, so the remove(0) below always has a
            // view to take.
            if(cache.isEmpty())  //  缓存为空时新建一个imageView
            {
                imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                cache.add(imageView);   //将该imageView放入缓存中
            }

            imageView = cache.remove(0);        //取出缓存中的第一个imageView
            // Glide loads the URL into the reused view and shows default_error while loading and
            // on failure, so a recycled view does not go on showing the previous page's image.
            Glide.with(container.getContext()).load(urls.get(position)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).crossFade().into(imageView);
            container.addView(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cast works because urls is created as an ArrayList. position is final,
                    // so each listener opens the detail screen at the page it was created for.
                    Intent intent = new Intent(TaoCanActivity.this,BannerDetailActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) urls);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return imageView;
        }



        //每次调用destoryItem后，要将该View放入缓存中
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // The view is detached before it is cached, so it has no parent when instantiateItem
            // adds it again; adding a view that still has a parent throws.
            container.removeView(((View) obj));
            cache.add(((ImageView)obj));
        }
    };

    /**
     * Loads the stored login token and user_id that the coupon claim sends.
     */
    private void initToolBar() {
        token = SPUtils.getString(this, "token");

        user_id = SPUtils.getInt(this, "user_id");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Auto scroll starts here and stops in onPause, so the carousel does not advance while the
        // screen is hidden.
        pager.startAutoScroll();
    }
    @Override
    protected void onPause() {
        super.onPause();
        pager.stopAutoScroll();
    }
    /**
     * Sets the title with a back icon that finishes the screen, binds the views, and routes tv_gou
     * and tv_buy to onClick.
     */
    private void init() {
        new TitleBuilder(this).setTitleText("套餐详情").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_gou).setOnClickListener(this);
        pager = (AutoLoopViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        view = findViewById(R.id.loading);
        ll_white = (LinearLayout) findViewById(R.id.ll_white);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_banghuijian = (TextView) findViewById(R.id.tv_banghui_juan);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_normal_price = (TextView) findViewById(R.id.tv_normal_price);
        tv_menshi_jia = (TextView) findViewById(R.id.tv_menshi_jia);
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_gou:
                // The positive button shows the loading view and claims the coupon.
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("您领取或购买的仅为优惠劵，并未支付商品价款，需在使用时按对应的优惠价格向商家支付商品价款.")
                        .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.setVisibility(View.VISIBLE);
                                //向服务器领取优惠券
                                request();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
            case R.id.tv_buy:

                // Forwards the server-returned com_id and the intent shop_id. Before the detail
                // request succeeds, com_id is still 0.
                Intent intent = new Intent(this, TaoCanPayActivity.class);
                Log.e("comid", "com_id=" + com_id+" shop_id="+shop_id);
                intent.putExtra("com_id",com_id);
                intent.putExtra("shop_id",shop_id);
                startActivity(intent);
                break;
        }

    }

    /**
     * Claims a free coupon with the intent com_id1 and shop_id plus the login token and user_id.
     * Code 1 means success, and data then holds the order number for the QR screen; any other code
     * toasts msg.
     */
    private void request() {
        client1 = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("shop_id",shop_id);
        params.put("com_id",com_id1);
        params.put("user_id",user_id);
        params.put("token",token);
        client1.post("https://api.shop.example/public/android/Serve/pullFreeCoupon",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Both callbacks hide the loading overlay first, so it is always taken down once
                // the claim ends.
                view.setVisibility(View.GONE);
                ToastUtil.showToast(TaoCanActivity.this,"响应后台失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                view.setVisibility(View.GONE);
                JSONObject object = JSONObject.parseObject(s);
                Log.e("tag", "object=" + object);
                int code = object.getIntValue("code");
                String data = object.getString("data");
                String msg = object.getString("msg");
                // Example: {"code":1,"data":"X"} opens QrcCodeActivity with order_no "X";
                // {"code":0,"msg":"m"} toasts "m".
                if (code == 1) {
                    Intent intent = new Intent(TaoCanActivity.this, QrcCodeActivity.class);
                    intent.putExtra("order_no", data);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("token", token);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(TaoCanActivity.this,msg);
                }
            }
        });
    }

}
