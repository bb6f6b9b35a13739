/*
 * Final verification screen. Its one button picks a path from the "spname" state. A logged-in
 * user, meaning a token is present and travellogin is false, sets World.shenfenzhengzhen and goes
 * to MainActivity. A guest who arrived with a "password" extra is logged in with the stored phone.
 * Anyone else goes to LoginActivity. A successful login writes the returned session and profile
 * fields into "spname" before opening MainActivity.
 */
package dxg.dxg_company.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.googleorc.idnumberorc.World;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import org.apache.http.Header;

/**
 * 实名认证完成。
 * 已登录: 置 World.shenfenzhengzhen，首页 onResume 时重新登录刷新 check_identity，回到主界面。
 * 未登录(游客): 带了 "password" 就用 "spname" 的手机号登录，否则去登录页。
 */
public class RenzhengDoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Plain password from the intent extra; when it is null or empty, a guest tap goes to the
     * login page.
     */
    private String password;
    private View loading;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renzheng_done;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("实名认证");
        password = getIntent().getStringExtra("password");
        loading = findViewById(R.id.loading);
        findViewById(R.id.btn_renzheng_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
        // A token alone is not enough: with travellogin still true, a leftover token takes the
        // guest path.
        if (!sp.getBoolean("travellogin", false) && !TextUtils.isEmpty(sp.getString("token", ""))) {
            World.shenfenzhengzhen = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (!TextUtils.isEmpty(password)) {
            // The phone is read from "spname"; an empty value is still sent as the username.
            login(sp.getString("phone", ""));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void login(final String phone) {
        loading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("username", phone);
        // The same MD5 encoding is stored below as dengleMD5 and as password.
        params.put("password", MD5Utils.encode(password));
        new AsyncHttpClient().post("https://uapi.app.example/android/api/login", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                loading.setVisibility(View.GONE);
                JSONObject object = JSON.parseObject(new String(bytes));
                // Any code other than 1 shows the server message and falls back to the login page,
                // ending this screen.
                if (object.getIntValue("code") != 1) {
                    ToastUtil.showToast(RenzhengDoneActivity.this, object.getString("msg"));
                    startActivity(new Intent(RenzhengDoneActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                // getIntValue yields 0 for a missing numeric field, so absent user_id, score or
                // gender are stored as 0.
                JSONObject data = object.getJSONObject("data");
                //存取用户登录信息，同登录页
                SharedPreferences.Editor editor = getSharedPreferences("spname", MODE_PRIVATE).edit();
                editor.putString("token", data.getString("token"));
                editor.putInt("user_id", data.getIntValue("user_id"));
                editor.putString("sincerity", data.getString("sincerity"));
                editor.putInt("score", data.getIntValue("score"));
                editor.putBoolean("islogin", true);
                editor.putString("user_name", data.getString("user_name"));
                editor.putString("phone", data.getString("phone"));
                editor.putString("mail", data.getString("mail"));
                editor.putString("des", data.getString("des"));
                editor.putString("check_identity", data.getString("check_identity"));
                editor.putString("face_id", data.getString("face_id"));
                editor.putString("diyichidenglu", "diyichidenglu");
                editor.putInt("gender", data.getIntValue("gender"));
                editor.putString("dengleMD5", MD5Utils.encode(password));
                // Clearing the guest flag means the first branch of onClick now matches this
                // session.
                editor.putBoolean("travellogin", false);
                editor.commit();
                SPUtils.put(RenzhengDoneActivity.this, "cover_url", data.getString("cover"));
                SPUtils.put(RenzhengDoneActivity.this, "accid", data.getString("accid"));
                SPUtils.put(RenzhengDoneActivity.this, "acctoken", data.getString("acctoken"));
                // 启动页静默登录用的账号密码
                SPUtils.put(RenzhengDoneActivity.this, "username", phone);
                SPUtils.put(RenzhengDoneActivity.this, "password", MD5Utils.encode(password));
                startActivity(new Intent(RenzhengDoneActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                loading.setVisibility(View.GONE);
                // On a network failure the user stays here and can tap again.
                ToastUtil.showToast(RenzhengDoneActivity.this, "请求服务器失败");
            }
        });
    }
}
