/*
 * Splash screen shown full-screen for a fixed delay, then it picks the next screen. A worker
 * thread sleeps and then signals the handler, which runs on the main thread. With no stored token
 * it opens the guide. With a token and the gesture flag it opens gesture login. Otherwise it logs
 * in again with the stored username and password. A success saves the session, logs into NIM and
 * opens MainActivity; any other code opens LoginActivity; a failed request still opens
 * MainActivity.
 */
package dxg.dxg_company.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.GestureLoginActivity;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.arsenal.MySimpleRecorder;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

public class MyLogoPage extends BaseActivity_haolong {
    /**
     * Delay in seconds; 2 gives a sleep of 2000 ms.
     */
    private int second = 2;


    @Override
    protected void onResume() {
        super.onResume();
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logo_page);

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Sleeping on a worker thread keeps the main thread free during the splash.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(second * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The handler ignores the message's what value, so any message starts the routing.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }


    /**
     * A no-argument Handler binds to the looper of the thread that creates it; this field is set
     * while the activity is built, so handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears the "fromStart" record to an empty string on every launch.
            MySimpleRecorder.writeRecord(MyLogoPage.this,"selectCommunity","fromStart","");
            String username = SPUtils.getString(DemoCache.getContext(), "token");
            // TextUtils.isEmpty is true for both null and "", so a token that is missing or blank
            // counts as a first run.
            if (TextUtils.isEmpty(username)) {
                // diyichidenglu is set true only on the no-token path, and false with denglu true
                // on the token path.
                World.diyichidenglu = true;
                startActivity(new Intent(MyLogoPage.this, MyGuidePage.class));
            } else {
                World.diyichidenglu = false;
                World.denglu = true;
                Log.e("lalallala", "lalalalala");
                boolean isGesture = SPUtils.getBoolean(MyLogoPage.this, "isGesture");
                Log.e("isGesture", isGesture + "");
                if (isGesture) {//存在手势密码
                    Intent intent = new Intent(MyLogoPage.this, GestureLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    qingqiu4();
                }

            }
            // Each branch finishes the splash; on the qingqiu4 path this happens right after the
            // request is sent, before its response arrives.
            finish();
        }
    };

    /**
     * Sends the stored username and password to the login endpoint and picks the next screen from
     * the reply.
     */
    private void qingqiu4() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String username01 = SPUtils.getString(DemoCache.getContext(), "username");
        String password01 = SPUtils.getString(DemoCache.getContext(), "password");
        params.put("username", username01);
        params.put("password", password01);
        client.post("https://uapi.company.example/android/api/login", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String body = new String(responseBody);
                Log.e("body", "body received");
                JSONObject object = JSON.parseObject(body);
                // Only code 1 counts as success; any other code opens LoginActivity.
                int code = object.getIntValue("code");
                if (code == 1) {
                    JSONObject data = object.getJSONObject("data");
                    String token = data.getString("token");
                    int user_id = data.getIntValue("user_id");
                    String check_identity = data.getString("check_identity");
                    String accid = data.getString("accid");
                    String acctoken = data.getString("acctoken");

                    String cover = data.getString("cover");
                    String sincerity = data.getString("sincerity");
                    String user_name = data.getString("user_name");
                    String mail = data.getString("mail");
                    String phone = data.getString("phone");
                    int gender = data.getIntValue("gender");
                    String des = data.getString("des");
                    String face_id = data.getString("face_id");
                    //存取用户登录信息
                    SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("token", token);
                    editor.putInt("user_id", user_id);
                    editor.putString("sincerity", sincerity);
                    editor.putInt("score", data.getIntValue("score"));
                    editor.putBoolean("islogin", true);
                    editor.putString("user_name", user_name);
                    editor.putString("phone", phone);
                    editor.putString("mail", mail);
                    editor.putString("des", des);
                    Log.e("check_identity111", check_identity + "");
                    editor.putString("check_identity", check_identity);
                    editor.putString("face_id", face_id);
                    editor.putString("diyichidenglu", "diyichidenglu");
                    SPUtils.put(MyLogoPage.this, "accid", accid);
                    SPUtils.put(MyLogoPage.this, "acctoken", acctoken);
                    // The login callback is null, so the NIM login result is not checked here.
                    NimUIKit.doLogin(new LoginInfo(accid, acctoken), null);//云信登录，同 LoginActivity
                    SPUtils.put(MyLogoPage.this, "cover_url", cover);
                    editor.putInt("gender", gender);
                    // commit writes every editor value above in one step, including gender, which
                    // is added after the SPUtils calls.
                    editor.commit();
                    boolean travelLogin = false;
                    SPUtils.put(MyLogoPage.this, "travellogin", travelLogin);
                    Toast.makeText(MyLogoPage.this, "您登录成功", Toast.LENGTH_SHORT).show();
                    Intent mintent = new Intent(MyLogoPage.this, MainActivity.class);
                    startActivity(mintent);
                } else {
                    startActivity(new Intent(MyLogoPage.this, LoginActivity.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(MyLogoPage.this, "请求服务器失败", Toast.LENGTH_SHORT).show();
                //请求失败时也跳转到主页
                startActivity(new Intent(MyLogoPage.this, MainActivity.class));
            }
        });
    }
}
