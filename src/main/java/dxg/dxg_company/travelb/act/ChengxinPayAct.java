/*
 * Collects a sincerity-deposit payment by Alipay or WeChat for the level passed in the flag extra.
 * onCreate maps the flag to the shown amount, and the confirm button posts user_id, token, a rank
 * of 1 to 3 and the picked channel to the sincerityCERT endpoint. An Alipay reply is paid on a
 * worker thread whose result reaches mHandler as message 4; a WeChat reply becomes a PayReq sent
 * through wxapi. WeChat outcomes return as broadcasts to Myrecever, whose success path posts
 * message 5 to handler, opening the deposit screen and finishing.
 */
package dxg.dxg_company.travelb.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.WoDeChengYiJin_activity;
import dxg.dxg_company.entities.PayResult;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import org.apache.http.Header;

/**
 * 诚信团支付
 */

public class ChengxinPayAct extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Bound by ChengxinPayAct$$ViewBinder; the pay field is the btn_confirm view, which is also
     * the id onClick switches on.
     */
    @Bind(R.id.btn_confirm)
    Button btn_pay;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_body)
    TextView tv_body;
    /**
     * Level key from the launching intent, one of flagA, flagB or flagC; it chooses both the shown
     * amount and the sincerity_rank sent to the server.
     */
    private String flag;
    private ImageView iv_alipay;
    private ImageView iv_wechatPay;
    /**
     * Channel choice; both start false and an icon tap sets exactly one, so confirm does nothing
     * until an icon has been tapped.
     */
    boolean alipay;
    boolean wxpay;
    /**
     * Created on confirm before any WeChat request is sent, so it is set by the time wxPay uses it
     * inside a reply callback.
     */
    private IWXAPI wxapi;

    /**
     * Message 5 comes only from Myrecever on a success broadcast; it opens the deposit screen for
     * the 诚信团 type and closes this payment screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5) {
                Intent intent = new Intent(ChengxinPayAct.this, WoDeChengYiJin_activity.class);
                intent.putExtra("tuan_type", "诚信团");
                startActivity(intent);
                Log.e("e", "finish");
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengxin_pay);
        ButterKnife.bind(this);
        new TitleBuilder(this).setTitleText("付款").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        flag = getIntent().getStringExtra("flag");
        // Example: flagB shows 1000 and the B-level body text; any other flag value leaves both
        // views as laid out.
        if (flag.equals("flagA")) {
            tv_money.setText("2000");
            tv_body.setText("诚信团A级诚信金");
        } else if (flag.equals("flagB")) {
            tv_money.setText("1000");
            tv_body.setText("诚信团B级诚信金");
        } else if (flag.equals("flagC")) {
            tv_money.setText("200");
            tv_body.setText("诚信团C级诚信金");
        }

        // TitleBuilder wires the back icon to this listener too, so onClick handles title_leftIco
        // alongside the payment views.
        btn_pay.setOnClickListener(this);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        iv_wechatPay = (ImageView) findViewById(R.id.iv_wechatpay);

        iv_alipay.setOnClickListener(this);
        iv_wechatPay.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_leftIco:
                finish();
                break;

            case R.id.iv_alipay:
                // Setting both flags on each tap keeps the two choices exclusive, and the two
                // icons swap to match.
                alipay = true;
                wxpay = false;
                iv_alipay.setImageResource(R.drawable.icon_gou_edit);
                iv_wechatPay.setImageResource(R.drawable.oval);
                break;

            case R.id.iv_wechatpay:
                wxpay = true;
                alipay = false;
                iv_wechatPay.setImageResource(R.drawable.icon_gou_edit);
                iv_alipay.setImageResource(R.drawable.oval);
                break;

            case R.id.btn_confirm:
                // Example: with the flag true and Alipay chosen, only qingqiu_chengxinyonghu(1)
                // runs and the WeChat branch below is skipped.
                if (World.chengxinyonghu == true) {
                    if (alipay) {
                        qingqiu_chengxinyonghu(1);
                    } else if (wxpay) {
                        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        wxapi.registerApp("YOUR_WECHAT_APP_ID");
                        qingqiu_chengxinyonghu(2);
                    }
                }

                // This WeChat branch runs whether or not the block above ran. It recreates wxapi
                // and checks that the WeChat client is installed; if the client is missing it
                // shows a toast and returns. commit() runs only when the block above did not
                // already send the order.
                if (wxpay) {
                    wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    if (!wxapi.isWXAppInstalled()) {
                        ToastUtil.showToast(this, "您还没有安装微信客户端");
                        return;
                    }
                    if (World.chengxinyonghu != true) {
                        commit();
                    }
                }
                break;
        }

    }

    /**
     * 请求诚信用户
     */
    private void qingqiu_chengxinyonghu(final int type) {
        // Builds the order request: type 1 sends channel alipay, type 2 sends wxpay, and the flag
        // picks sincerity_rank 1, 2 or 3; any other type or flag omits that parameter.
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(ChengxinPayAct.this, "user_id"));
        params.put("token", SPUtils.getString(ChengxinPayAct.this, "token"));
        if (type == 1) {
            params.put("channel", "alipay");
        } else if (type == 2) {
            params.put("channel", "wxpay");
        }

        if (flag.equals("flagA")) {
            params.put("sincerity_rank", 1);
        } else if (flag.equals("flagB")) {
            params.put("sincerity_rank",2);
        } else if (flag.equals("flagC")) {
            params.put("sincerity_rank", 3);
        }
        client.post("https://api.example/android/api/sincerityCERT", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Network or HTTP errors only show the throwable text; no payment starts.
                ToastUtil.showToast(ChengxinPayAct.this, throwable.toString());
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("eeeeeee", object.toString());
                // For Alipay only a code of 1 is acted on; its data.ali_pay string is the order
                // handed to PayTask, and other codes end without any message.
                if (type == 1) {
                    int code = object.getIntValue("code");
                    if (code == 1) {
                        String ali_pay = object.getJSONObject("data").getString("ali_pay");
                        final String orderInfo = ali_pay;   // 订单信息

                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask.pay blocks until the Alipay flow ends, which is why it
                                // runs on its own thread and hands the raw result back through
                                // mHandler as message 4.
                                PayTask alipay = new PayTask(ChengxinPayAct.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 4;
                                msg.obj = result;
                                ChengxinPayAct.this.mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else if (type == 2) {
                    // For WeChat the data object goes straight to wxPay, which stops with a
                    // failure toast when it is null.
                    JSONObject data = object.getJSONObject("data");
                    Log.e("weixinweixin", object.toString());
                    wxPay(data);
                }

            }
        });

    }

    /**
     * Created on the main thread, so the Alipay result posted from the worker thread is handled
     * there and the toasts are shown from the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 4) {
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(DemoCache.getContext(), "支付确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(DemoCache.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Same request as qingqiu_chengxinyonghu but with no channel parameter, used for WeChat when
     * World.chengxinyonghu is not true; every reply's data goes to wxPay.
     */
    private void commit() {
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(ChengxinPayAct.this, "user_id"));
        params.put("token", SPUtils.getString(ChengxinPayAct.this, "token"));
        if (flag.equals("flagA")) {
            params.put("sincerity_rank", 1);
        } else if (flag.equals("flagB")) {
            params.put("sincerity_rank", 2);
        } else if (flag.equals("flagC")) {
            params.put("sincerity_rank", 3);
        }
        client.post("https://api.example/android/api/sincerityCERT", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showToast(ChengxinPayAct.this, throwable.toString());

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                Log.e("e", object.toString());
                JSONObject data = object.getJSONObject("data");
                wxPay(data);

            }
        });
    }

    private void wxPay(JSONObject data) {
        // An error reply carries no data, so there is no order to pay.
        if (data == null) {
            ToastUtil.showToast(ChengxinPayAct.this, "支付失败");
            return;
        }
        // All values come from the server reply; the partner id is the mch_id field and the time
        // stamp is passed on as text.
        String sign = data.getString("sign");
        String timestamp = data.getString("timestamp");
        String prepay_id = data.getString("prepay_id");
        String mch_id = data.getString("mch_id");
        String nonce_str = data.getString("nonce_str");
        String appid = data.getString("appid");

        Log.e("e", "appid=" + appid + "sign=" + sign + "timestamp=" + timestamp + "prepay_id=" + prepay_id);

        PayReq request = new PayReq();
        // The request uses the same app id constant that wxapi was created and registered with;
        // the reply's appid is only logged.
        request.appId = "YOUR_WECHAT_APP_ID";
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = timestamp + "";
        request.sign = sign;
        request.partnerId = mch_id;
        // Fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        // sendReq only reports whether the request was handed to WeChat; the payment outcome
        // arrives later through the broadcast Myrecever listens for.
        boolean b = wxapi.sendReq(request);
        Log.e("e", "b_= " + b);

    }

    private Myrecever myrecever;

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        if (myrecever == null) {
            myrecever = new Myrecever();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.chargedot.lianzhuang.PAY_SUCCESS");
            filter.addAction("com.chargedot.lianzhuang.PAY_FAIL");
            // On API 33 and above, only broadcasts from this app reach Myrecever.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(myrecever, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(myrecever, filter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if (myrecever != null) {
            unregisterReceiver(myrecever);
        }

    }

    // wx pay callback receiver

    class Myrecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {

            String action = data.getAction();

            // Action strings must match those added to the filter in onResume; any other action is
            // ignored.
            if ("com.chargedot.lianzhuang.PAY_SUCCESS".equals(action)) {
                ToastUtil.showToast(ChengxinPayAct.this, "支付成功");

                try {
                    // Pauses 300 ms before posting message 5; an interruption only prints its
                    // trace, and the message is still sent.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(5);
            } else if ("com.chargedot.lianzhuang.PAY_FAIL".equals(action)) {
                ToastUtil.showToast(ChengxinPayAct.this, "支付失败");
            }
        }

    }

    /**
     * A single client is shared by both order requests; as a field initializer it exists before
     * onCreate runs.
     */
    private AsyncHttpClient client = new AsyncHttpClient();
}
