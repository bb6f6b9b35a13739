/*
 * Handles login by phone number and password. onCreate inflates and binds views, asks for storage
 * permissions and creates the HTTP client with this activity as listener. The login button
 * validates the input, then doLogin posts the username and MD5-hashed password under request flag
 * 2004. onHttpFinishSuccess stores the returned profile in the "spname" preferences; when code is
 * 1 it logs into the IM SDK with the returned accid and acctoken, sets up notifications and opens
 * MainActivity. The guest button skips the server and opens MainActivity with a travel-login flag
 * set.
 */
package dxg.dxg_company.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.config.Preferences;
import dxg.dxg_company.config.UserPreferences;
import dxg.dxg_company.http.BaseHttpClient;
import dxg.dxg_company.http.CustomHttpClient;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.MD5Utils;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.utils.VerifyInputContentUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录/注册页面
 */
public class LoginActivity extends Activity implements View.OnClickListener, BaseHttpClient.HttpFinishListener {

    /**
     * This request code links the MPermission request to the annotated callbacks below, which must
     * use the same value.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private String phoneNum;
    private String password;
    private EditText phonenum_edit;
    private EditText password_edit;
    private View loading;
    @Bind(R.id.youke_login_btn)
    Button btn_youke;
    private AbortableFuture<LoginInfo> loginRequest;
    private String mail = null;
    private CustomHttpClient httpclient;
    /**
     * The map is reused for every login attempt; doLogin overwrites both of its keys each time.
     */
    private HashMap<String, String> map;
    private String token;
    private int user_id;
    private String sincerity;

    boolean flag2;
    boolean islogin;

    private String cover;//头像
    private String accid;//账号
    private String acctoken;//yunxin token

    /**
     * These storage permissions are requested at start-up; refusing them only shows a toast, and
     * login still works.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private TitleBuilder mTitleBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife.bind must follow setContentView so that btn_youke can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        requestBasicPermission();
        new TitleBuilder(this)
                .setTitleText("登录");
        // The activity is both the context and the HttpFinishListener, so results come back to
        // onHttpFinishSuccess or onHttpFinishFailure carrying the flag passed to doPost.
        httpclient = new CustomHttpClient(this, this);
        map = new HashMap<String, String>();
        initView();
        initListener();
    }
    private void requestBasicPermission() {
        MPermission.with(LoginActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }
    /**
     * A denial and a "never ask again" reply are both routed here, and both only show a toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to MPermission, which calls whichever method is annotated for
        // this request code and outcome.
        MPermission.onRequestPermissionsResult(LoginActivity.this, requestCode, permissions, grantResults);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void onParseIntent() {
        // The kicked client type picks the label put into the kickout dialog: 4, 16 and 32 each
        // have their own label, and any other value falls back to the default label. String.format
        // inserts that label into kickout_content.
        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        switch (type) {
            case 4:
                client = "电脑端";
                break;
            case 16:
                client = "网页端";
                break;
            case 32:
                client = "服务端";
                break;
            default:
                client = "移动端";
                break;
        }
        EasyAlertDialogHelper.showOneButtonDiolag(this,
                getString(R.string.kickout_notify),
                String.format(getString(R.string.kickout_content), client),
                getString(R.string.ok), true,
                null);
    }
    private void initListener() {
        // Tapping the root layout outside the input fields dismisses the soft keyboard.
        findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("e", "关闭软键盘");
                hideKeyBoard();
            }
        });
        findViewById(R.id.regiest_now_tv).setOnClickListener(this);
        findViewById(R.id.forget_password_tv).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.youke_login_btn).setOnClickListener(this);

    }
    private void back() {
        finish();
        setActivityBackAnimation();
    }

    protected void setActivityBackAnimation() {
        // This is called right after finish() so that the slide animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void initView() {
        phonenum_edit = (EditText) findViewById(R.id.phonenum_edit);
        password_edit = (EditText) findViewById(R.id.password_edit);
        loading = findViewById(R.id.loading);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regiest_now_tv:
                hideKeyBoard();
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password_tv:
                hideKeyBoard();
                startActivity(new Intent(this, UpdateActivity.class));
                break;
            case R.id.login_btn:
                // vertify also stores the trimmed values in phoneNum and password. The keyboard is
                // hidden and the request sent only when both checks pass.
                if (vertify()) {
                    hideKeyBoard();
                    doLogin();
                }
                break;
            case R.id.youke_login_btn:
                startActivity(new Intent(this, MainActivity.class));
                //存入sharedpreference  游客登陆flag
                SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                flag2 = true;
                editor.putBoolean("travellogin", flag2);
                editor.commit();
                finish();
                break;
        }
    }

    /**
     * 执行登录逻辑
     */
    private void doLogin() {
        // Both fields are trimmed, and the password is hashed with MD5Utils.encode before it goes
        // into the request and into the SPUtils copy.
        map.put("username", phonenum_edit.getText().toString().trim());
        map.put("password", MD5Utils.encode(password_edit.getText().toString().trim()));
        SPUtils.put(DemoCache.getContext(), "username", phonenum_edit.getText().toString().trim());
        SPUtils.put(DemoCache.getContext(), "password", MD5Utils.encode(password_edit.getText().toString().trim()));
        // Without a network the user gets a toast, the loading view stays hidden and no request is
        // sent.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        } else {
            loading.setVisibility(View.VISIBLE);
            //保存用户名，下次进来显示
            SPUtils.put(this, "savename", phonenum_edit.getText().toString());
            // Flag 2004 marks this request so that onHttpFinishSuccess can recognise its response.
            httpclient.doPost("https://uapi.app.example/android/api/login", map, 2004, false);
        }
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    protected void hideKeyBoard() {
        InputMethodManager inputMsg = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (inputMsg.isActive()) {
            View curView = getCurrentFocus();
            if (curView != null) {
                inputMsg.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
        }
    }

    private boolean vertify() {
        phoneNum = phonenum_edit.getText().toString().trim();
        password = password_edit.getText().toString().trim();
        // && short-circuits, so the password is checked only after the phone number passes.
        return VerifyInputContentUtil.verifyPhoneNumber(this, phoneNum)
                && VerifyInputContentUtil.verifyPassword(this, password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //读取SharePerferences  用户名并设置给输入框
        String user_name = SPUtils.getString(this, "savename");
        if (!TextUtils.isEmpty(user_name)) {
            phonenum_edit.setText(user_name);
            phonenum_edit.setSelection(user_name.length());

        }

    }

    @Override
    public void onHttpFinishSuccess(int flag, JSONObject jsonObject) {
        switch (flag) {
            case 2004:
                // msg is read before "data" is parsed, so it is still available for the error
                // toast when code is not 1.
                final String msg = jsonObject.optString("msg");
                Log.e("登录msg", "msg=" + msg);
                try {
                    // getJSONObject throws when "data" is missing or is not an object, which skips
                    // all the saving below, but the code check after the catch still runs. The opt
                    // calls return "" or 0 for missing keys.
                    JSONObject localJSONObject = jsonObject.getJSONObject("data");
                    token = localJSONObject.optString("token");//token
                    user_id = localJSONObject.optInt("user_id");//user_id
                    String check_identity = localJSONObject.optString("check_identity");//实名状态
                    accid = localJSONObject.optString("accid");//yunxin账号
                    acctoken = localJSONObject.optString("acctoken");//yunxin token
                    cover = localJSONObject.optString("cover");//头像
                    sincerity = localJSONObject.optString("sincerity");//信誉分
                    String user_name = localJSONObject.optString("user_name");//姓名
                    mail = localJSONObject.optString("mail");//邮箱
                    String phone = localJSONObject.optString("phone");//手机号
                    int gender = localJSONObject.optInt("gender");//性别
                    String des = localJSONObject.optString("des");//个人描述

                    String face_id = localJSONObject.optString("face_id");//脸部识别Id
                    //存入sharedpreference  用户token
                    SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("token", token);
                    editor.putInt("user_id", user_id);
                    editor.putString("sincerity", sincerity);
                    editor.putInt("score", localJSONObject.optInt("score"));
                    editor.putBoolean("islogin", true);
                    editor.putString("user_name", user_name);
                    editor.putString("phone", phone);
                    editor.putString("mail", mail);
                    editor.putString("des", des);
                    editor.putString("check_identity", check_identity);
                    editor.putString("face_id", face_id);
                    editor.putString("diyichidenglu", "diyichidenglu");
                    SPUtils.put(this,"cover_url",cover);
                    editor.putInt("gender", gender);
                    // This is the MD5 of the current password field, the same hash that doLogin
                    // sent in the request.
                    editor.putString("dengleMD5", MD5Utils.encode(password_edit.getText().toString().trim()));
                    editor.commit();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A code of 1 means success; any other value shows the server's msg and hides the
                // loading view.
                if (jsonObject.optInt("code") == 1) {
                    //登录成功，保存accid和acc_token
                    // 登录
                    NimUIKit.doLogin(new LoginInfo(accid, acctoken), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            DemoCache.setAccount(accid);
                            SPUtils.put(LoginActivity.this, "accid", accid);
                            SPUtils.put(LoginActivity.this, "acctoken", acctoken);
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailed(int code) {
                            ToastUtil.showToast(LoginActivity.this, "失败");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUtil.showToast(LoginActivity.this, exception.toString());
                        }
                    });
                // These steps run right after the IM login is started, without waiting for its
                // callback, so MainActivity can open while the IM login is still in progress.
                initNotificationConfig();
                //将游客登陆flag设置为false
                flag2 = false;
                // Setting the travel-login flag to false marks this session as an account login
                // rather than a guest visit.
                SPUtils.put(LoginActivity.this, "travellogin", flag2);
                // 进入主界面
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                }else {
                    ToastUtil.showToast(LoginActivity.this, msg);
                    loading.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Turns IM notifications on and applies the status-bar configuration. If UserPreferences has
     * no saved configuration, the DemoCache default is used and saved so later logins reuse it.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(true);
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }



    @Override
    public void onHttpFinishFailure(int flag, String errorMsg) {
        // Any failed request, whatever its flag, hides the loading view and shows the error text.
        loading.setVisibility(View.GONE);
        ToastUtil.showToast(LoginActivity.this, errorMsg);
    }

    @Override
    public void onDrawableSucess(int flag, Drawable drawable) {

    }
}
