/*
 * Lets the user pick a payment channel by tapping one of two icons, which set the alipay and wxpay
 * flags; confirm then posts buyChargeCoupon and passes the returned payload to the Alipay SDK or
 * the WeChat SDK. Alipay's PayTask runs on a worker thread and reports through handler, which
 * turns the result status into a toast. The WeChat branch creates and registers wxapi right before
 * it posts, and both WeChat response paths send through that object. The carousel at the top shows
 * three bundled drawables and scrolls only while the screen is resumed.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.entities.PayResult;
import dxg.dxg_company.loopviewpager.AutoLoopViewPager;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Payment screen for the com_id and shop_id in the intent, or for the order_no of an unpaid order
 * (我的订单 > 去支付). The user picks Alipay or WeChat Pay, then buyChargeCoupon is posted with the
 * matching channel.
 */
public class TaoCanPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Channel flags set by the icon taps. Each tap sets one flag and clears the other. Both start
     * false, and while both are false the confirm button does nothing.
     */
    boolean alipay;
    boolean wxpay;

    private ImageView iv_alipay;
    private ImageView iv_wechatPay;
    private CirclePageIndicator indicator;
    private AutoLoopViewPager pager;
    /**
     * Created only in the WeChat branch of confirm. fikuan's WeChat path and wxPay both call
     * sendReq on it.
     */
    private IWXAPI wxapi;
    private AsyncHttpClient client;
    private int shop_id;
    private int com_id;
    private String token;
    private int user_id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_taocan_pay;
    }

    @Override
    public void setTitle() {
        // The back icon does not leave at once: it asks first. "中途放弃" finishes the screen, and
        // "继续" keeps it open.
        new TitleBuilder(this).setTitleText("支付")
        .setLeftIco(R.drawable.nav_icon_back_default)
        .setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("e", "AlertDialog");
                new AlertDialog(TaoCanPayActivity.this).builder().setMsg("您的订单信息暂未完成，建议继续")
                        .setPositiveButton("中途放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setNegativeButton("继续", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();


            }
        });
        // initView only binds views and the carousel. The ids read below are first needed when
        // confirm is tapped.
        initView();
        Intent intent = getIntent();
        // Both default to 0 when the screen is opened with only an order_no extra.
        com_id = intent.getIntExtra("com_id",0);
        shop_id = intent.getIntExtra("shop_id",0);
        token = SPUtils.getString(this, "token");

        user_id = SPUtils.getInt(this, "user_id");
        // This one client is reused for every buyChargeCoupon post from this screen.
        client = new AsyncHttpClient();
    }

    private void initView() {
        pager = (AutoLoopViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        getData();
         iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
         iv_wechatPay = (ImageView) findViewById(R.id.iv_wechatpay);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        iv_alipay.setOnClickListener(this);
        iv_wechatPay.setOnClickListener(this);
    }

    /**
     * The carousel shows these three local drawables; no network images are loaded.
     */
    private int[] imageViewIds={
            R.drawable.one,
            R.drawable.two,
            R.drawable.three,
    };
    private void getData() {
        // The pager gets its adapter before the indicator is attached to it.
        pager.setAdapter(mAdapter);
        indicator.setViewPager(pager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pager.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.stopAutoScroll();
    }


    PagerAdapter mAdapter = new PagerAdapter()
    {
        List<ImageView> cache = new ArrayList<>();

        @Override
        public int getCount() {
            return imageViewIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ImageView imageView;

            // A view is reused from cache or created new. The image, layout params and scale type
            // are set again on every call, so a recycled view carries nothing over from its last
            // page.
            imageView = cache.isEmpty() ? new ImageView(container.getContext()) : cache.remove(0);
            imageView.setImageResource(imageViewIds[position]);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,height);

            imageView.setLayoutParams(params);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);


            container.addView(imageView);
            return imageView;
        }



        //每次调用destoryItem后，要将该View放入缓存中
        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // The view is detached before it is cached, so adding it again later does not fail
            // with an existing parent.
            container.removeView(((View) obj));
            cache.add(((ImageView)obj));
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_alipay:
                Log.e("e", "支付宝");
                alipay = true;
                wxpay = false;
                iv_alipay.setImageResource(R.drawable.icon_gou_edit);
                iv_wechatPay.setImageResource(R.drawable.oval);
                break;
            case R.id.iv_wechatpay:
                Log.e("e", "微信");
                wxpay = true;
                alipay = false;
                iv_wechatPay.setImageResource(R.drawable.icon_gou_edit);
                iv_alipay.setImageResource(R.drawable.oval);
                break;
            case R.id.btn_confirm:
                // wxpay is checked first. With alipay, an order_no extra means an existing order
                // is paid through fikuan; otherwise a new coupon is bought by shop_id and com_id.
                if (wxpay) {
                    // wxapi is registered before commit because the WeChat response handlers send
                    // the payment request through it.
                    wxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    commit();
                }else if (alipay && getIntent().getStringExtra("order_no") != null) {
                    fikuan();
                }else if (alipay) {
                    RequestParams params = new RequestParams();
                    params.put("shop_id",shop_id);
                    params.put("com_id",com_id);
                    params.put("user_id",user_id);
                    params.put("token",token);
                    params.put("channel","alipay");
                    // Here code, ali_pay and msg are read from inside the data object. Example:
                    // {"data":{"code":1,"ali_pay":"s"}} calls aliPay("s"), while
                    // {"data":{"code":0,"msg":"m"}} toasts "m".
                    client.post("https://api.shop.example/public/android/Serve/buyChargeCoupon",params,new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ToastUtil.showToast(TaoCanPayActivity.this, "网络请求失败");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Log.e("王五返回支付宝",responseString);
                            JSONObject object = JSONObject.parseObject(responseString);

                            JSONObject jsonObject = object.getJSONObject("data");

                            int code = jsonObject.getIntValue("code");

                            if (code == 1) {

                                String ali_pay = jsonObject.getString("ali_pay");

                                aliPay(ali_pay);

                            }else {

                                String msg = jsonObject.getString("msg");

                                Toast.makeText(TaoCanPayActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }



                        }
                    });
                }
        }
    }


    /**
     * PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a new thread. The
     * raw result string is passed to handler as a message with what 4.
     */
    private void aliPay(final  String ali_pay) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TaoCanPayActivity.this);
                String result = alipay.pay(ali_pay, true);
                Log.e("支付宝返回result",result);
                Message msg = new Message();
                msg.what = 4 ;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * handler is created on the main thread when the field is initialized, so handleMessage runs
     * on the UI thread and can show toasts. Only resultStatus decides the toast: "9000" shows
     * success, "8000" shows that the result is being confirmed, and anything else shows failure.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            if (msg.what ==4) {
                PayResult result = new PayResult((String) msg.obj);
                String resultInfo = result.getResult();
                String resultStatus = result.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showToast(TaoCanPayActivity.this, "付款成功");
                }else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showToast(TaoCanPayActivity.this, "支付结果确认中");
                }else {
                    ToastUtil.showToast(TaoCanPayActivity.this, "支付失败");
                }
            }
        };
    };
    /**
     * Pays an existing order by the order_no extra. If the response has no data object, nothing
     * happens.
     */
    private void fikuan() {
        RequestParams params = new RequestParams();

        Intent intent = getIntent();
        String order_no = intent.getStringExtra("order_no");
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("order_no",order_no);
        // Example: from the Alipay branch alipay is true, so channel is "alipay"; from commit
        // wxpay is set and alipay is false, so channel is "wxpay".
        params.put("channel",alipay ? "alipay" : "wxpay");
        client.post("https://api.shop.example/public/android/Serve/buyChargeCoupon",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showToast(TaoCanPayActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("obj_quzhifu", "obj=" + object);
                JSONObject data = object.getJSONObject("data");
                if (data!=null && alipay) {
                    aliPay(data.getString("ali_pay"));
                } else if (data!=null) {
                    JSONObject wx_pay = data.getJSONObject("wx_pay");
                    String appid = wx_pay.getString("appid");
                    String mch_id = wx_pay.getString("mch_id");
                    String nonce_str = wx_pay.getString("nonce_str");
                    String prepay_id = wx_pay.getString("prepay_id");
                    String sign = wx_pay.getString("sign");
                    String timestamp = wx_pay.getString("timestamp");
                    Log.e("e2", "appid=" + appid + "--sign=" + sign + "--timestamp=" + timestamp + "--prepay_id=" + prepay_id + "--nonce_str=" + nonce_str);
                    // Maps the server fields onto the WeChat request. partnerId takes mch_id and
                    // packageValue is fixed to "Sign=WXPay". sendReq returns whether the request
                    // was handed to WeChat, and that result is only logged.
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.prepayId = prepay_id;
                    request.nonceStr = nonce_str;
                    request.timeStamp = timestamp + "";
                    request.sign = sign;
                    request.partnerId = mch_id;

                    request.packageValue = "Sign=WXPay";
                    boolean b = wxapi.sendReq(request);

                    Log.e("e2", "b_= " + b);
                }
            }
        });
    }

    /**
     * Buys a new coupon by shop_id and com_id on the wxpay channel, then passes the whole parsed
     * response to wxPay.
     */
    private void wechatData() {
        RequestParams params = new RequestParams();

        params.put("shop_id",shop_id);
        params.put("com_id",com_id);
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("channel","wxpay");
        client.post("https://api.shop.example/public/android/Serve/buyChargeCoupon",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showToast(TaoCanPayActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("obj", "obj=" + object);
                wxPay(object);
            }
        });
    }

    /**
     * Expects data.wx_pay to hold appid, mch_id, nonce_str, prepay_id, sign and timestamp, mapped
     * the same way as in fikuan's WeChat path. It only sends the request to WeChat; no payment
     * result is handled here.
     */
    private void wxPay(JSONObject object) {

        JSONObject data = object.getJSONObject("data");
        if (data!=null) {
            JSONObject wx_pay = data.getJSONObject("wx_pay");
            String appid = wx_pay.getString("appid");
            String mch_id = wx_pay.getString("mch_id");
            String nonce_str = wx_pay.getString("nonce_str");
            String prepay_id = wx_pay.getString("prepay_id");
            String sign = wx_pay.getString("sign");
            String timestamp = wx_pay.getString("timestamp");
            Log.e("e2", "appid=" + appid + "--sign=" + sign + "--timestamp=" + timestamp + "--prepay_id=" + prepay_id + "--nonce_str=" + nonce_str);
            PayReq request = new PayReq();
            request.appId = appid;
            request.prepayId = prepay_id;
            request.nonceStr = nonce_str;
            request.timeStamp = timestamp + "";
            request.sign = sign;
            request.partnerId = mch_id;

            request.packageValue = "Sign=WXPay";
            boolean b = wxapi.sendReq(request);

            Log.e("e2", "b_= " + b);

        }

    }


    /**
     * Only the WeChat branch of confirm calls this, after wxapi has been registered.
     */
    private void commit() {
        // An order from 我的订单 is paid by its number, a new one by shop_id and com_id.
        if (getIntent().getStringExtra("order_no") != null) {
            fikuan();
        } else {
            wechatData();
        }

    }


}
