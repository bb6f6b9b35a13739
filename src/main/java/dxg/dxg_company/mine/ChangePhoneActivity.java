/*
 * Lets the user change the account's phone number in two server steps: request a verification code
 * for the new number, then submit that number with the account password and the code. Both steps
 * are asynchronous POSTs through AsyncHttpClient. Each reply is parsed as JSON, where "code" equal
 * to 1 means success and "msg" carries the server's text. setTitle binds the four views that both
 * request methods read later. The user id and token come from the same shared preferences that
 * hold the current phone.
 */
package dxg.dxg_company.mine;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are bound once in setTitle, and the request methods read their text again on
     * each click, so every request sends the current input.
     */
    private EditText et_yanzhengma;
    private EditText et_mima;
    private TextView tv_shoujihao01;
    private EditText et_shoujihao;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void setTitle() {
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        et_mima = (EditText) findViewById(R.id.et_mima);
        tv_shoujihao01 = (TextView) findViewById(R.id.tv_shoujihao01);
        et_shoujihao = (EditText) findViewById(R.id.et_shoujihao);

        // This is the stored current number and is display only; the new number is taken from
        // et_shoujihao.
        String phone = SPUtils.getString(DemoCache.getContext(), "phone");
        tv_shoujihao01.setText(phone);

        new TitleBuilder(this).setTitleText("更换手机号")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        // The finish button, the send-code label and the back icon all route to onClick below.
        findViewById(R.id.btn_finishphone).setOnClickListener(this);
        findViewById(R.id.tv_send_verificcode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            // Clicking here sends only the new number; an empty field still goes out as an empty
            // "phone" value, and the server's "msg" is what the user sees.
            case R.id.tv_send_verificcode:
                Toast.makeText(DemoCache.getContext(),"yanzhengma",Toast.LENGTH_SHORT).show();
                qingqiu_yanzhengma();
                break;
            case R.id.btn_finishphone:
                qingqiu_setshouji();
                break;
        }
    }

    /**
     * Collects user_id and token from preferences, plus the trimmed new phone, password and code
     * from the form. It posts them together; a reply code of 1 shows a toast and closes the
     * screen, and any other code shows the server's "msg".
     */
    private void qingqiu_setshouji() {
        String shoujihao = et_shoujihao.getText().toString().trim();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        String mima = et_mima.getText().toString().trim();
        String code = et_yanzhengma.getText().toString().trim();
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("phone", shoujihao);
        // The password is sent as the result of MD5Utils.encode, not as typed.
        params.put("pass_word", MD5Utils.encode(mima));
        params.put("code", code);

        // The handler is created on the UI thread, so the library delivers these callbacks there
        // and they can show toasts and finish the activity.
        client.post("https://api.example/android/api/setPhone", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // This decodes with the platform default charset, which is UTF-8 on Android.
                String body = new String(bytes);
                Log.e("body_beijingtu", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // fastjson's getIntValue yields 0 when "code" is absent, so a reply such as
                // {"msg":"x"} takes the else branch and shows "x".
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(DemoCache.getContext(), "更换成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success, so after an error the typed values stay
                    // and the user can correct them and resubmit.
                    ChangePhoneActivity.this.finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(DemoCache.getContext(), "更换失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts only the trimmed new number to request a verification code, then shows the server's
     * "msg" whether or not "code" is 1.
     */
    private void qingqiu_yanzhengma() {
        String shoujihao = et_shoujihao.getText().toString().trim();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("phone", shoujihao);
        client.post("https://api.example/android/api/CheckPhone", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_beijingtu", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // "msg" is read before the branch because both outcomes display it.
                String msg = jsonObject.getString("msg");
                if (code == 1) {
                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(DemoCache.getContext(),"验证码发送失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
