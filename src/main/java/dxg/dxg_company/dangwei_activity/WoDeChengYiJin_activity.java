/*
 * Shows the user's compensation balance (loss_fee) and 诚意金 amount, and handles refund, top-up and
 * withdrawal requests against the remote API. onStart calls qingqiu_show, which loads loss_fee,
 * sincerity_rank, sincerity_fee and account into fields and fills the screen. The withdraw button
 * reads those fields. When no saved account exists it opens the entry dialog (dialog_show);
 * otherwise it opens the saved-account dialog (dialog_show01). The four submit methods all post to
 * applyGetLossFee and then re-fetch. Their callbacks dismiss the dialog held in myDialog or
 * myDialog01, so that field must already hold the dialog the request came from.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseActivity_haolong;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.travelb.act.ChengxinUserNoteAct;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

/**
 * Is the click listener for its four buttons. showLoadingDialog and closeLoadingDialog are not
 * declared here, so they come from BaseActivity_haolong.
 */
public class WoDeChengYiJin_activity extends BaseActivity_haolong implements View.OnClickListener {
    private Button login_chongHI;
    private ImageView back;
    private Button login_btn;
    private TextView tv_textView;
    private Button bt_tixian;
    /**
     * Stays null until the first successful fetch, and each later successful fetch replaces it.
     * The withdraw check treats null as too low.
     */
    private String loss_fee;
    private TextView tv_sincerity_rank;

    /**
     * Holds the account-entry dialog. It is replaced each time dialog_show runs, and the bank-card
     * and 支付宝 submit callbacks dismiss whatever it holds when the response arrives.
     */
    private AlertDialog myDialog = null;
    /**
     * Holds the saved-account dialog built by dialog_show01. The two *_tixian submit callbacks
     * dismiss it.
     */
    private AlertDialog myDialog01 = null;
    /**
     * These flags are static, so every instance of this activity shares them. dialog_show resets
     * both flags, and the confirm handler branches only on yinhangka.
     */
    private static boolean yinhangka;
    private static boolean zhofubao;
    EditText xingming;
    EditText et_zhanghao;
    TextView et_xingming01;
    TextView et_zhanghao01;
    TextView et_kaihu01;

    EditText et_kaihu;
    /**
     * These fields keep the last values read by the confirm handler. The bank-card branch writes
     * all three; the other branch writes only zhaohao and name.
     */
    String zhaohao;
    String name;
    String kaihu;
    private ProgressAlertDialog progressDiaglog;
    /**
     * Holds the saved payout account as JSON text, or null when the response has no "account" key.
     * dialog_show01 parses it as an object with "des" and a nested "account" object.
     */
    String account;
    /**
     * Both values come from the last successful fetch. The screen shows sincerity_fee, and
     * sincerity_rank only decides whether the user has 诚意金.
     */
    int sincerity_rank;
    int sincerity_fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ninView, because findViewById only finds views once this layout is set.
        setContentView(R.layout.activity_wo_de_cheng_yi_jin_activity);
        ninView();

    }

    /**
     * Looks up the screen's views and sends the clicks of back, refund, top-up and withdraw to
     * onClick. The text views it stores are written by qingqiu_show.
     */
    private void ninView() {
        login_chongHI = (Button) findViewById(R.id.login_chongHI);
        back = (ImageView) findViewById(R.id.back);
        login_btn = (Button) findViewById(R.id.login_btn);
        tv_textView = (TextView) findViewById(R.id.tv_textView);
        bt_tixian = (Button) findViewById(R.id.bt_tixian);
        tv_sincerity_rank = (TextView) findViewById(R.id.tv_sincerity_rank);
        bt_tixian.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        back.setOnClickListener(this);
        login_chongHI.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_btn://申请退款
                // Sends the refund request right away, with no confirmation step.
                qingqiu_tuikuan();
                break;
            case R.id.login_chongHI://去充值
                // When ChengxinUserNoteAct closes, onStart runs again here and reloads the
                // balances.
                startActivity(new Intent(this, ChengxinUserNoteAct.class));
                break;
            case R.id.bt_tixian://提现
                // loss_fee holds the server's value as text, possibly with decimals, so 999 is
                // refused and 1000 may proceed. Before any value has loaded, withdrawal is refused.
                if (loss_fee == null || Double.parseDouble(loss_fee) < 1000) {
                    new dxg.dxg_company.dialog.AlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("补偿金不足1000，不能提现。")
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                } else {

                    // A null account means the server reported no saved payout method. The user
                    // must then enter one; otherwise the saved one is shown for direct withdrawal.
                    if (account == null) {
                        dialog_show();
                    } else {
                        dialog_show01();
                    }
                }
                break;
        }
    }

    //后台获取信息
    @Override
    protected void onStart() {
        // Runs on every return to the foreground, not only on first creation, so balances shown
        // after top-up or another screen are reloaded.
        super.onStart();
        Log.e("0000000", "0000000");
        qingqiu_show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("222222", "222222");
    }

    /**
     * Posts the stored user_id and token, and on code 1 overwrites the five fields and two text
     * views. Any other code leaves the previous values and display unchanged without a message, so
     * a withdraw check then uses stale or null data.
     */
    private void qingqiu_show() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        client.post("https://api.service.example/android/api/getUserLossFee", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The bytes are decoded with the platform default charset.
                String body = new String(bytes);
                Log.e("body_chengyijin", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The text is shown as sent: for example, "1500.00" appears unchanged in
                    // tv_textView and passes the withdraw threshold.
                    loss_fee = data.getString("loss_fee");
                    sincerity_rank = data.getIntValue("sincerity_rank");
                    sincerity_fee = data.getIntValue("sincerity_fee");
                    // fastjson's getString returns null for an absent key, which later makes the
                    // withdraw button open the entry dialog instead of the saved-account one.
                    account = data.getString("account");
                    Log.e("accountaccount", account + "");
                    tv_textView.setText(loss_fee);
                    // Rank 0 means the user has no 诚意金. The rank text is then set to 0 and a
                    // toast is shown.
                    if (sincerity_rank == 0) {
                        tv_sincerity_rank.setText("0");
                        Toast.makeText(WoDeChengYiJin_activity.this, "你还不是诚意金用户,目前诚意金为0", Toast.LENGTH_SHORT).show();
                    } else {
                        // When the rank is nonzero, the fee amount is shown in the rank view, not
                        // the rank number.
                        tv_sincerity_rank.setText(sincerity_fee + "");
                    }

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failed fetch only shows a toast; fields and views keep whatever the last
                // success set.
                Toast.makeText(WoDeChengYiJin_activity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to refund the 诚意金. The loading dialog is shown before the post and closed on
     * success, server error and network failure alike, so no path leaves it on screen.
     */
    private void qingqiu_tuikuan() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        progressDiaglog = showLoadingDialog("给力加载中。。。");
        client.post("https://api.service.example/android/api/refundedCERT", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_tuikaun", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {
                    // Re-fetching after a refund updates the displayed 诚意金 and balance. The
                    // loading dialog closes only after the re-fetch request has been started.
                    qingqiu_show();
                    Toast.makeText(WoDeChengYiJin_activity.this, "退款成功，最迟1-3个工作日到账", Toast.LENGTH_SHORT).show();
                    closeLoadingDialog(progressDiaglog);
                } else {
                    closeLoadingDialog(progressDiaglog);
                    // On a non-1 code the server's own "msg" text is shown to the user.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(WoDeChengYiJin_activity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                closeLoadingDialog(progressDiaglog);
                Toast.makeText(WoDeChengYiJin_activity.this, "退款失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits a bank-card payout account from the entry dialog. The nested map carries account
     * number, name and bank under the key "et_kaihu", with des set to 银行卡.
     */
    private void qingqiu_queding(String zhaohao, String name, String kaihu) {
        ArrayMap<String, String> am = new ArrayMap<>();
        am.put("account", zhaohao);
        am.put("name", name);
        am.put("et_kaihu", kaihu);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("des", "银行卡");
        params.put("account", am);
        // The response handling differs from qingqiu_queding_tixian only in which dialog field it
        // dismisses.
        client.post("https://api.service.example/android/api/applyGetLossFee", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_yinhangka", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                // Both branches re-fetch, so the saved account is refreshed whether or not the
                // server accepted it. On a network failure only a toast is shown and the dialog
                // stays open.
                if (code == 1) {
                    qingqiu_show();
                    Toast.makeText(WoDeChengYiJin_activity.this, "银行卡提交成功", Toast.LENGTH_SHORT).show();
                    myDialog.dismiss();
                } else {
                    qingqiu_show();
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(WoDeChengYiJin_activity.this, msg, Toast.LENGTH_SHORT).show();
                    myDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(WoDeChengYiJin_activity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the same bank-card request as qingqiu_queding but is called from the saved-account
     * dialog, so its callbacks dismiss myDialog01. The kaihu argument there comes from the saved
     * "openback" value.
     */
    private void qingqiu_queding_tixian(String zhaohao, String name, String kaihu) {
        ArrayMap<String, String> am = new ArrayMap<>();
        am.put("account", zhaohao);
        am.put("name", name);
        am.put("et_kaihu", kaihu);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("des", "银行卡");
        params.put("account", am);
        client.post("https://api.service.example/android/api/applyGetLossFee", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_yinhangka", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {
                    qingqiu_show();
                    Toast.makeText(WoDeChengYiJin_activity.this, "银行卡提交成功", Toast.LENGTH_SHORT).show();
                    myDialog01.dismiss();
                } else {
                    qingqiu_show();
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(WoDeChengYiJin_activity.this, msg, Toast.LENGTH_SHORT).show();
                    myDialog01.dismiss();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(WoDeChengYiJin_activity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Submits a 支付宝 account from the entry dialog, with only account and name in the map and des
     * set to 支付宝. It dismisses myDialog when the server replies.
     */
    private void qingqiu_queding01(String zhaohao, String name) {
        ArrayMap<String, String> am = new ArrayMap<>();
        am.put("account", zhaohao);
        am.put("name", name);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("des", "支付宝");
        params.put("account", am);
        client.post("https://api.service.example/android/api/applyGetLossFee", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_zhifubao", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    qingqiu_show();
                    Toast.makeText(WoDeChengYiJin_activity.this, "支付宝提交成功", Toast.LENGTH_SHORT).show();
                    myDialog.dismiss();
                } else {
                    qingqiu_show();
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(WoDeChengYiJin_activity.this, msg, Toast.LENGTH_SHORT).show();
                    myDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(WoDeChengYiJin_activity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Withdraws to a saved 支付宝 account from the saved-account dialog. It sends the same request as
     * qingqiu_queding01 but dismisses myDialog01.
     */
    private void qingqiu_queding01_tixian(String zhaohao, String name) {
        ArrayMap<String, String> am = new ArrayMap<>();
        am.put("account", zhaohao);
        am.put("name", name);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(WoDeChengYiJin_activity.this, "user_id");
        String token = SPUtils.getString(WoDeChengYiJin_activity.this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("des", "支付宝");
        params.put("account", am);
        client.post("https://api.service.example/android/api/applyGetLossFee", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_zhifubao", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    qingqiu_show();
                    Toast.makeText(WoDeChengYiJin_activity.this, "支付宝提交成功", Toast.LENGTH_SHORT).show();
                    myDialog01.dismiss();
                } else {
                    qingqiu_show();
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(WoDeChengYiJin_activity.this, msg, Toast.LENGTH_SHORT).show();
                    myDialog01.dismiss();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(WoDeChengYiJin_activity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes the saved-account dialog span the screen width and wrap its height. It is called after
     * show and setContentView, once the window has its custom content.
     */
    private void shezhi01() {
        Window win = myDialog01.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    /**
     * Gives the entry dialog the same full-width, wrap-height window sizing as shezhi01 gives the
     * saved-account dialog.
     */
    private void shezhi() {
        Window win = myDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    //弹窗显示
    private void dialog_show01() {
        // The dialog is shown first and its window content then replaced by mydialog01. The view
        // lookups below work only after that replacement.
        myDialog01 = new AlertDialog.Builder(this).create();
        myDialog01.show();
        myDialog01.getWindow().setContentView(R.layout.mydialog01);
        shezhi01();
        // Parses the saved account text. A bank entry is expected to carry "openback" inside the
        // nested "account" object, while a 支付宝 entry needs only name and account.
        JSONObject jsonObject = JSON.parseObject(account);
        final String des = jsonObject.getString("des");
        JSONObject account_json = jsonObject.getJSONObject("account");
        String name = account_json.getString("name");
        String zhanghao = account_json.getString("account");
        Log.e("namename", name + "");
        Log.e("zhanghaozhanghao", zhanghao + "");
        Log.e("desdes", des + "");
        TextView et_fangshi = (TextView) myDialog01.getWindow().findViewById(R.id.et_fangshi01);
         et_xingming01 = (TextView) myDialog01.getWindow().findViewById(R.id.et_xingming01);
         et_zhanghao01 = (TextView) myDialog01.getWindow().findViewById(R.id.et_zhanghao01);
         et_kaihu01 = (TextView) myDialog01.getWindow().findViewById(R.id.et_kaihu01);
        LinearLayout lly_kaihu01 = (LinearLayout) myDialog01.getWindow().findViewById(R.id.lly_kaihu01);
        // Only the exact des 支付宝 hides the bank row; any other des value is displayed as 银行卡 with
        // the bank shown.
        if(des == "支付宝"||des.equals("支付宝")){
            lly_kaihu01.setVisibility(View.GONE);
            et_fangshi.setText("支付宝");
            et_xingming01.setText(name);
            et_zhanghao01.setText(zhanghao);
        }else{
            // "openback" is read only in the bank branch, so a 支付宝 entry without it still
            // displays.
            String openback = account_json.getString("openback");
            lly_kaihu01.setVisibility(View.VISIBLE);
            et_fangshi.setText("银行卡");
            et_xingming01.setText(name);
            et_zhanghao01.setText(zhanghao);
            et_kaihu01.setText(openback);
        }

        // Closes this dialog and opens the blank entry form, letting the user replace the saved
        // account before withdrawing.
        myDialog01.getWindow().findViewById(R.id.bt_queding01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog01.dismiss();
                dialog_show();
            }
        });
        // Withdraws with the values displayed in this dialog, which were copied from the saved
        // account, so the same data is posted back with the request.
        myDialog01.getWindow().findViewById(R.id.bt_tixian01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(des == "支付宝"||des.equals("支付宝")){
                    String xingming01 = et_xingming01.getText().toString().trim();
                    String zhanghao01 = et_zhanghao01.getText().toString().trim();
                    qingqiu_queding01_tixian(zhanghao01,xingming01);
                }else{
                    String xinging01 = et_xingming01.getText().toString().trim();
                    String zhanghao01 = et_zhanghao01.getText().toString().trim();
                    String kaihu01 = et_kaihu01.getText().toString().trim();
                    qingqiu_queding_tixian(zhanghao01,xinging01,kaihu01);
                }
            }
        });
    }



    //弹窗显示
    private void dialog_show() {
        // Clearing both flags starts each form with no method chosen. If the user confirms without
        // choosing, the else branch runs. Its name row is hidden and empty, so the form toasts
        // 姓名不能为空.
        yinhangka = false;
        zhofubao = false;
        myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.mydialog);
        // Lets the soft keyboard appear for the EditTexts inside the dialog window.
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//加这个是为了输入法显示
        shezhi();
        xingming = (EditText) myDialog.getWindow().findViewById(R.id.et_xingming);
        et_zhanghao = (EditText) myDialog.getWindow().findViewById(R.id.et_zhanghao);
        et_kaihu = (EditText) myDialog.getWindow().findViewById(R.id.et_kaihu);
        // The check marks and all input rows stay hidden until the user picks a payout method
        // below.
        myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.lly_name).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.lly_zhanghao).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.lly_kaihu).setVisibility(View.GONE);
        //选择银行卡
        myDialog.getWindow().findViewById(R.id.lly_yinhangla).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinhangka = true;
                zhofubao = false;
                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.lly_name).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.lly_zhanghao).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.lly_kaihu).setVisibility(View.VISIBLE);
            }
        });
        //选择支付宝
        myDialog.getWindow().findViewById(R.id.lly_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinhangka = false;
                zhofubao = true;
                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.lly_name).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.lly_zhanghao).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.lly_kaihu).setVisibility(View.GONE);
            }
        });

        // Cancel closes the form without sending any request.
        myDialog.getWindow().findViewById(R.id.bt_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });


        //确定
        myDialog.getWindow().findViewById(R.id.bt_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // yinhangka set means bank card was chosen; otherwise the 支付宝 path runs, which is
                // also used when no choice was made.
                if (yinhangka) {
                    // Trimming makes whitespace-only input count as empty; for example, "   "
                    // becomes "" and fails the check below.
                    zhaohao = et_zhanghao.getText().toString().trim();
                    name = xingming.getText().toString().trim();
                    kaihu = et_kaihu.getText().toString().trim();

                    // Fields are checked in order name, account, bank, and only the first empty
                    // one is reported. For example, name "Li" with a blank account shows 账号不能为空
                    // and sends nothing.
                    if ((name != "") && !(name.equals(""))) {
                        if ((zhaohao != "") && !(zhaohao.equals(""))) {
                            if ((kaihu != "") && !(kaihu.equals(""))) {
                                qingqiu_queding(zhaohao, name, kaihu);
                            } else {
                                Toast.makeText(WoDeChengYiJin_activity.this, "开户行号不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(WoDeChengYiJin_activity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WoDeChengYiJin_activity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Only name and account are read here, because the 支付宝 form has no bank field.
                    zhaohao = et_zhanghao.getText().toString().trim();
                    name = xingming.getText().toString().trim();
                    if ((name != "") && !(name.equals(""))) {
                        if ((zhaohao != "") && !(zhaohao.equals(""))) {
                            // These locals shadow the fields with the same trimmed text that was
                            // just checked, and they are what qingqiu_queding01 receives.
                            String zhaohao = et_zhanghao.getText().toString().trim();
                            String name = xingming.getText().toString().trim();
                            qingqiu_queding01(zhaohao,name);
                        } else {
                            Toast.makeText(WoDeChengYiJin_activity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WoDeChengYiJin_activity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
