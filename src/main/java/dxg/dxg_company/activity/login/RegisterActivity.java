/*
 * Registers a phone account in two requests. The code button checks the phone, locks itself for 60
 * seconds and posts the phone to CheckPhone. The register button runs check() and then posts the
 * phone, the code and the MD5 of the password. A reply with code 1 stores the phone and the guest
 * flag, saves the phone as savename, and opens WindowActivity7 for a result; whatever that screen
 * returns ends this one. timer is kept in a field so onDestroy can cancel the countdown.
 */
package dxg.dxg_company.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.WindowActivity7;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import org.apache.http.Header;

/**
 * 注册: 手机号 + 短信验证码 + 密码。
 * 验证码和找回密码一样走 CheckPhone；注册成功后弹出 WindowActivity7（去实名 / 随便逛逛 / 去登录）。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult finishes on this request code whatever the result code is.
     */
    private static final int REQUEST_CHOOSE = 1;
    private EditText mPhonenumEdit, mEditYanzma, mEditSetpassword, mEditPasswordagain;
    private Button get_code;
    private View loading;
    private CountDownTimer timer;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("注册")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        mPhonenumEdit = (EditText) findViewById(R.id.phonenum_edit);
        mEditYanzma = (EditText) findViewById(R.id.edit_yanzma);
        mEditSetpassword = (EditText) findViewById(R.id.edit_setpassword);
        mEditPasswordagain = (EditText) findViewById(R.id.edit_passwordagain);
        get_code = (Button) findViewById(R.id.btn_get_yanzhengma);
        loading = findViewById(R.id.loading);
        get_code.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.btn_get_yanzhengma:
                String phone = mPhonenumEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.showToast(this, "手机号不能为空");
                } else if (!isMobileNO(phone)) {
                    ToastUtil.showToast(this, "手机号格式错误，请检查");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_register:
                if (check()) {
                    register();
                }
                break;
        }
    }

    //获取验证码
    private void getCode(String phone) {
        loading.setVisibility(View.VISIBLE);
        // The countdown starts before the reply arrives, so the button stays locked for 60 seconds
        // even when the request fails.
        startCountDown();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        new AsyncHttpClient().post("https://uapi.backend.example/android/api/CheckPhone", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                loading.setVisibility(View.GONE);
                // The server's "msg" is shown whether or not a code was sent.
                JSONObject object = JSON.parseObject(new String(bytes));
                ToastUtil.showToast(RegisterActivity.this, object.getString("msg"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                loading.setVisibility(View.GONE);
                ToastUtil.showToast(RegisterActivity.this, "请求服务器失败");
            }
        });
    }

    //60秒内不能重复获取
    private void startCountDown() {
        get_code.setClickable(false);
        // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds left, so 45300 ms
        // remaining shows (45).
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_code.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                get_code.setText("获取");
                get_code.setClickable(true);
            }
        }.start();
    }

    /**
     * Checks phone, code, password presence, length 6-20 and the repeat, in that order. It shows
     * only the first failure and returns true only when all pass.
     */
    private boolean check() {
        String phone = mPhonenumEdit.getText().toString().trim();
        // Trimmed before every check, so "  12345 " counts as 5 characters and fails the 6-20
        // rule.
        String pwd = mEditSetpassword.getText().toString().trim();
        if (!isMobileNO(phone)) {
            // isMobileNO is false for empty input, so one branch covers both messages by testing
            // for "".
            ToastUtil.showToast(this, phone.equals("") ? "手机号不能为空" : "手机号格式错误，请检查");
        } else if (TextUtils.isEmpty(mEditYanzma.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入验证码");
        } else if (pwd.equals("")) {
            ToastUtil.showToast(this, "请输入密码");
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showToast(this, "请设置密码在6-20位之间！");
        } else if (!pwd.equals(mEditPasswordagain.getText().toString().trim())) {
            ToastUtil.showToast(this, "两次输入的密码不一样!");
            mEditPasswordagain.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    //提交注册
    private void register() {
        loading.setVisibility(View.VISIBLE);
        final String phone = mPhonenumEdit.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", mEditYanzma.getText().toString().trim());
        // Only the MD5Utils encoding of the trimmed password is sent.
        params.put("password", MD5Utils.encode(mEditSetpassword.getText().toString().trim()));
        new AsyncHttpClient().post("https://uapi.backend.example/android/api/register", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                loading.setVisibility(View.GONE);
                JSONObject object = JSON.parseObject(new String(bytes));
                ToastUtil.showToast(RegisterActivity.this, object.getString("msg"));
                // Any other code only shows the message and leaves the user on this screen to
                // retry.
                if (object.getIntValue("code") == 1) {
                    // 实名认证(checkCardId)从 "spname" 读手机号；登录页预填 savename；
                    // 还没登录，按游客处理(travellogin)，同登录页的游客入口
                    SharedPreferences.Editor editor = getSharedPreferences("spname", MODE_PRIVATE).edit();
                    editor.putString("phone", phone);
                    editor.putBoolean("travellogin", true);
                    editor.commit();
                    SPUtils.put(RegisterActivity.this, "savename", phone);
                    // Started for a result, so this screen stays underneath until WindowActivity7
                    // returns.
                    startActivityForResult(new Intent(RegisterActivity.this, WindowActivity7.class), REQUEST_CHOOSE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                loading.setVisibility(View.GONE);
                ToastUtil.showToast(RegisterActivity.this, "请求服务器失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WindowActivity7 选完后本页就结束
        if (requestCode == REQUEST_CHOOSE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null when no code was ever requested; cancelling stops ticks that would update
        // the button after destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    private boolean isMobileNO(String phone) {
        // Eleven digits, a leading 1 and a second digit from 3 to 9; 13812345678 passes,
        // 12812345678 fails on the second digit.
        return !TextUtils.isEmpty(phone) && phone.matches("[1][3-9]\\d{9}");
    }
}
