/*
 * Screen for changing the login password: setTitle wires the three input fields, the submit
 * button, the forgot-password link and the title bar. Tapping submit trims the inputs and checks
 * the new password's length and that both new entries match. qingqiu then posts the old and new
 * password, each passed through MD5Utils.encode, together with the stored user_id and token. The
 * JSON code in the server's reply decides between a success toast that opens the login screen and
 * a toast showing the server's msg.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.arsenal.WindowActivity3;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

/**
 * 修改登录密码
 */
public class UpdateLoinpwdActivitvy extends BaseActivity implements View.OnClickListener {

    private Button bt_button;
    private TextView tv_forget_password;
    private EditText et_edittext01;
    private EditText et_edittext02;
    private EditText et_edittext03;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_updatepwd;
    }
    private void ninView() {
        tv_forget_password = (TextView)findViewById(R.id.tv_forget_password);
        bt_button = (Button) findViewById(R.id.bt_button);
        et_edittext01 = (EditText) findViewById(R.id.et_edittext01);//原密码
        et_edittext02 = (EditText) findViewById(R.id.et_edittext02);//新密码
        et_edittext03 = (EditText) findViewById(R.id.et_edittext03);//重复密码
        bt_button.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
    }

    @Override
    public void setTitle() {
        // ninView runs first so the fields and listeners exist before any click can arrive.
        ninView();
        TitleBuilder mBuilder = new TitleBuilder(this);
        mBuilder.setTitleText("修改登录密码");
        mBuilder.setLeftIco(R.drawable.nav_icon_back_default);
        mBuilder.setLeftIcoListening(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;

            case R.id.bt_button:
                String edittext01 = et_edittext01.getText().toString().trim();
                String edittext02 = et_edittext02.getText().toString().trim();
                String edittext03 = et_edittext03.getText().toString().trim();

                // Both bounds are exclusive: the new password must be 7 to 31 characters after
                // trimming, so 6 or 32 characters lead to the length toast.
                if (edittext02.length()>6&&edittext02.length()<32){
                    //两次密码输入是否一致
                    if (edittext02==edittext03||edittext02.equals(edittext03)) {
                        // Only a pair that passes the length check and matches reaches the
                        // request; the repeated entry itself is never sent.
                        qingqiu(edittext01,edittext02);
                    } else {
                        Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "密码长度不符合规定",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_forget_password:
                //忘记密码
                Intent mIntent = new Intent();
                mIntent.setClass(this, WindowActivity3.class);
                startActivity(mIntent);
                break;
        }
    }
    //修改登录密码
    private void qingqiu(String edittext01, String edittext02) {
        //数据请求
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The credentials come from SPUtils, the same store that SettingActivity empties on
        // logout.
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // Only the encoded forms of both passwords go into the request, never the typed text.
        params.put("password",MD5Utils.encode(edittext01));
        params.put("n_password",MD5Utils.encode(edittext02));
        client.post("https://uapi.app.example/android/api/setPassword", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The response bytes are decoded with the platform default charset before fastjson
                // parses them.
                String body = new String(bytes);
                Log.e("body_addGuide", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                // getIntValue yields 0 when code is absent, so a reply without a code takes the
                // failure branch and shows msg.
                int code = object.getIntValue("code");
                // Success means code is exactly 1; any other value, such as 0, shows the server's
                // msg.
                if (code == 1) {//修改成功
                    Toast.makeText(UpdateLoinpwdActivitvy.this, "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(UpdateLoinpwdActivitvy.this, LoginActivity.class));
                } else {    // 修改失败
                    String msg = object.getString("msg");
                    Toast.makeText(UpdateLoinpwdActivitvy.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // onFailure covers both network errors and non-2xx HTTP statuses, and both get the
                // same network-check toast.
                Toast.makeText(UpdateLoinpwdActivitvy.this, "修改失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
