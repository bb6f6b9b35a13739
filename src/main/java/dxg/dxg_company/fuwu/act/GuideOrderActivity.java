/*
 * Shows a guide's picture, name, language and price taken from the launching Intent, collects a
 * service address and contact phone, and places a paid guide order. setTitle reads the extras
 * first and then calls initView, so the views are bound only after the fields they display are
 * filled. Tapping tv_offer checks the two inputs and posts them with the stored user_id and token
 * to buyChargeGuide. If the reply is a success that carries data, wxPay turns its wx_pay object
 * into a WeChat PayReq. Tapping the root layout hides the soft keyboard.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import org.apache.http.Header;

public class GuideOrderActivity extends BaseActivity implements View.OnClickListener {


    private String cover;
    private String name;
    /**
     * Read from the "lanuage" extra, shown in tv_lanuage and logged.
     */
    private String lanuage;
    private CircleImageView iv;
    private TextView tv_name;
    /**
     * Price text from the "tv_jiage" extra, shown unchanged in tv_price; despite the prefix it is
     * a String, not a view.
     */
    private String tv_jiage;
    private TextView tv_price;
    private LinearLayout ll_main;
    private AsyncHttpClient client;
    /**
     * Falls back to 0 when the Intent has no "id" extra; it is sent as guide_id with the order.
     */
    private int guide_id;
    private EditText et_address;
    private EditText et_contact_phone;
    private IWXAPI wxapi;
    /**
     * Kept after setTitle so the order request can still read the "place" and "date" extras when
     * the button is tapped.
     */
    private Intent intent;
    private TextView tv_lanuage;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_order;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("订单信息")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The extras must be read before initView runs, because initView writes name, lanuage and
        // tv_jiage into the views.
        intent = getIntent();
        cover = intent.getStringExtra("cover");
        name = intent.getStringExtra("name");
        lanuage = intent.getStringExtra("lanuage");
        tv_jiage = intent.getStringExtra("tv_jiage");
        guide_id = intent.getIntExtra("id", 0);
        Log.e("e", "lanuage=" + lanuage + "--guide_id=" + guide_id);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_offer).setOnClickListener(this);
        iv = (CircleImageView) findViewById(R.id.iv_tou);
        et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        et_address = (EditText) findViewById(R.id.et_address);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_main.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_lanuage = (TextView) findViewById(R.id.tv_lanuage);
        tv_name.setText(name);
        tv_lanuage.setText(lanuage);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price.setText(tv_jiage);
        // Glide loads the cover URL asynchronously into the circular avatar.
        Glide.with(this).load(cover).into(iv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main:
                Log.e("ll", "点击根布局软键盘消失");
                hideKeyBoard();
                break;
            case R.id.tv_offer:
                // Both inputs are trimmed first, so text made only of spaces counts as empty and
                // shows the toast instead of sending a request.
                if (!et_address.getText().toString().trim().isEmpty() && !et_contact_phone.getText().toString().trim().isEmpty()) {
                    client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    // user_id and token come from SharedPreferences through SPUtils and identify
                    // the logged-in user to the server.
                    int user_id = SPUtils.getInt(this, "user_id");
                    String token = SPUtils.getString(this, "token");
                    params.put("user_id", user_id);
                    params.put("token", token);
                    params.put("guide_id", guide_id);
                    params.put("name", name);
                    // des and order_time are taken straight from the Intent extras "place" and
                    // "date"; this screen has no input for them.
                    params.put("des", intent.getStringExtra("place"));
                    params.put("order_time", intent.getStringExtra("date"));
                    params.put("address", et_address.getText().toString().trim());
                    params.put("phone", et_contact_phone.getText().toString().trim());
                    client.post("https://uapi.travel.example/app/public/android/Serve/buyChargeGuide", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            Log.e("ai", "onFailure code=" + i, throwable);
                            ToastUtil.showToast(GuideOrderActivity.this, "网络错误，请稍后重试");
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            JSONObject object = JSONObject.parseObject(s);
                            Log.e("ai", "object=" + object);
                            String msg = object.getString("msg");
                            int code = object.getIntValue("code");
                            // Any code other than 1 shows the server message (or an expired-login
                            // hint when none is given), and payment is not started.
                            if (code != 1) {
                                ToastUtil.showToast(GuideOrderActivity.this, msg != null && !msg.isEmpty() ? msg : "失效，请重新登录");
                            } else {
                                // Payment starts only when data is present; a code of 1 without a
                                // data object ends without any message.
                                JSONObject data = object.getJSONObject("data");
                                if (data != null) {
                                    wxPay(data);
                                }

                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(this, "不能为空哦");
                }
                break;
        }
    }

    private void wxPay(JSONObject data) {
        // The API object is created and registered with the same app id before sendReq. The PayReq
        // fields are copied from the server's wx_pay object, with mch_id used as partnerId and the
        // fixed package value Sign=WXPay that WeChat app payment uses.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");
        JSONObject wx_pay = data.getJSONObject("wx_pay");
        String appid = wx_pay.getString("appid");
        String mch_id = wx_pay.getString("mch_id");
        String nonce_str = wx_pay.getString("nonce_str");
        String prepay_id = wx_pay.getString("prepay_id");
        String sign = wx_pay.getString("sign");
        String timestamp = wx_pay.getString("timestamp");
        PayReq request = new PayReq();
        request.appId = appid;
        request.prepayId = prepay_id;
        request.nonceStr = nonce_str;
        request.timeStamp = "" + timestamp;
        request.sign = sign;
        request.partnerId = mch_id;
        request.packageValue = "Sign=WXPay";
        // The boolean only says whether the request was handed to WeChat, and it is only logged
        // here; the outcome of the payment is not handled in this method.
        boolean b = wxapi.sendReq(request);
        Log.e("e3", "b_= " + b);

    }

    /**
     * Hides the keyboard only when an input method is active and some view has focus, using that
     * view's window token; otherwise it does nothing.
     */
    protected void hideKeyBoard() {  //输入法的实现
        InputMethodManager inputMsg = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }


    }
}
