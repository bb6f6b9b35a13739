/*
 * Lets the user bind an email address in two steps: the code button checks the typed address and
 * asks the server to mail a verification code, then the submit button sends the address, the
 * encoded password and the code to be saved. The address sent on submit is the one held in
 * emailStr from the last code request, not a fresh read of the email field, so a code request has
 * to come first. The submit request also carries the user_id and token kept in SPUtils storage. A
 * server "code" of 1 counts as success in both requests.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import org.apache.http.Header;

public class YouXiang_activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private Button btn_button;
    private Button btn_get_code;
    private EditText et_edittext01;
    private EditText emailEdit, et_edittext03;
    /**
     * Assigned only in the btn_get_code branch of onClick, so it stays null until the user asks
     * for a code and keeps its old value if the email field is edited afterwards.
     */
    private String emailStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_xiang_activity);
        // Runs after setContentView because it looks the views up with findViewById, and it wires
        // all three clickable views to this activity's onClick.
        ninView();
    }

    private void ninView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        btn_button = (Button) findViewById(R.id.btn_button);
        et_edittext01 = (EditText) findViewById(R.id.et_edittext01);
        emailEdit = (EditText) findViewById(R.id.emailEdit);
        et_edittext03 = (EditText) findViewById(R.id.et_edittext03);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_get_code.setOnClickListener(this);
        btn_button.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back arrow, the code button and the submit button, chosen by
        // view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                // emailStr is overwritten here before validation, so even an address that fails
                // the format check becomes the one a later submit sends; trimming makes
                // whitespace-only input count as empty.
                emailStr = emailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(emailStr)) {
                    ToastUtil.showToast(this, "邮箱不能为空");
                } else if (emailValidation(emailStr)) {
                    qingqiu_huoqu(emailStr);
                } else {
                    ToastUtil.showToast(this, "邮箱格式不正确");
                }
                break;
            case R.id.btn_button:
                String edit01 = et_edittext01.getText().toString().trim();
                String edit03 = et_edittext03.getText().toString().trim();
                // The password is checked before the code, and only the first empty field is
                // reported.
                if (edit01 == ""||edit01.equals("")) {
                    ToastUtil.showToast(this, "登录密码不能为空");
                } else if (edit03 == ""||edit03.equals("")) {
                    ToastUtil.showToast(this, "验证码不能为空");
                } else {
                    qingqiu_wancheng(edit01,edit03);
                }
                break;
        }
    }

    /**
     * 完成请求
     * @param password
     * @param et_edittext03
     */
    private void qingqiu_wancheng(String password, String et_edittext03) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("mail", emailStr);
        // The password goes through MD5Utils.encode before it is added, so the typed text itself
        // is not put into the params.
        password = MD5Utils.encode(password);
        params.put("pass_word", password);
        params.put("code", et_edittext03);
        // user_id and token are read from SPUtils storage at call time, not taken from this
        // screen.
        params.put("user_id",user_id);
        params.put("token",token);
        client.post("https://app.example/android/api/setMail", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset and parsed as JSON, and
                // its integer "code" decides the outcome.
                String body = new String(bytes);
                Log.e("body_yanzhengma", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                // A code of 1 closes the screen; any other value shows the server's "msg" text and
                // leaves the screen open for another try.
                if (code == 1) {
                    Toast.makeText(YouXiang_activity.this, "邮箱设置成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    String msg = object.getString("msg");
                    Toast.makeText(YouXiang_activity.this,msg,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Runs on network errors and non-2xx responses; the response body is not read
                // here.
                Toast.makeText(YouXiang_activity.this, "邮箱设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取邮箱验证码
     *
     * @param emailEdit
     */
    private void qingqiu_huoqu(String emailEdit) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("mail", emailEdit);
        client.post("https://app.example/android/api/checkMail", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_yanzhengma", "body = " + body);
                // fastjson's getIntValue gives 0 when "code" is absent, so a reply without it is
                // treated like any other non-1 code.
                int code = JSON.parseObject(body).getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 gives feedback; any other code returns without telling the user
                // anything.
                if (code == 1) {
                    Toast.makeText(YouXiang_activity.this, "获取邮箱验证码成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(YouXiang_activity.this, "获取邮箱验证码失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 正则表达式的模式
    public boolean emailValidation(String email) {
        //验证邮箱的正则表达式
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return email.matches(regex);
    }
}
