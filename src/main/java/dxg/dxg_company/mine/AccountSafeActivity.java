/*
 * Runs the account and security screen: it shows the user's account name, phone and mailbox, opens
 * the screens that change them, and drives the gesture lock from a switch. The switch state is
 * kept in preferences under isGesture: onResume copies it onto the switch, and the switch listener
 * writes it back. onResume also requests getUserInfo and saves the returned mail and phone to
 * preferences, while the labels are filled from preferences straight away. setTitle looks up the
 * views and registers listeners, and onResume writes to those views, so setTitle must run first.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.GestureLoginActivity;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.YouXiang_activity;
import dxg.dxg_company.dialog.AlertDialog;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.mine.activity.CreateGestureActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.utils.cache.ACache;

import org.apache.http.Header;

public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {
    private SwitchButton switchButton;
    /**
     * Mirrors the switch's latest change, set by the switch listener.
     */
    boolean isGesture;
    private TextView tv_banghao, tv_shoujihao, tv_youxianghao;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after CreateGestureActivity closes, so
        // the switch follows the saved flag.
        boolean isOpen = SPUtils.getBoolean(this, "isGesture");
        Log.e("手势锁", "" + isOpen);
        if (isOpen) {
            switchButton.setChecked(true);
            switchButton.isChecked();
        }else{
            switchButton.setChecked(false);
        }

        // The saved token and user_id identify the user to getUserInfo.
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("token", token);
        HttpUtils.post("getUserInfo", requestParams, new AsyncHttpResponseHandler() {//发起请求
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                JSONObject jsonObject = JSON.parseObject(body);
                Log.e("获取个人资料", jsonObject + "");
                JSONObject data = jsonObject.getJSONObject("data");
                Log.e("datadata", data + "");
                // If the reply has no data object, nothing is saved and the stored mail and phone
                // stay as they were.
                if (data == null) {
                    return;
                }
                String mail = data.getString("mail");
                String phone = data.getString("phone");
                // These are only saved, not shown, because the labels below were already filled;
                // the new values appear on the next onResume.
                SPUtils.put(DemoCache.getContext(), "mail", mail);
                SPUtils.put(DemoCache.getContext(), "phone", phone);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
        // These are read right after the asynchronous request is sent, so they hold values saved
        // earlier, not the reply to this request.
        String user_name = SPUtils.getString(DemoCache.getContext(), "user_name");
        String phone = SPUtils.getString(DemoCache.getContext(), "phone");
        String mail = SPUtils.getString(DemoCache.getContext(), "mail");
        tv_banghao.setText(user_name);
        tv_shoujihao.setText(phone);
        // Values shorter than five characters are shown as 未设置; for example, a four-character
        // value counts as unset.
        if (mail.length() < 5) {
            tv_youxianghao.setText("未设置");
        } else {
            tv_youxianghao.setText(mail);
        }

    }

    @Override
    public void setTitle() {
        // The views are looked up here, and onResume depends on them being set.
        tv_banghao = (TextView) findViewById(R.id.tv_banghao);
        tv_shoujihao = (TextView) findViewById(R.id.tv_shoujihao);
        tv_youxianghao = (TextView) findViewById(R.id.tv_youxianghao);

        // The back icon reports to onClick under the id title_leftIco.
        new TitleBuilder(this).setTitleText("账户与安全").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
        findViewById(R.id.rl_phonenum).setOnClickListener(this);
        findViewById(R.id.rl_emailnum).setOnClickListener(this);
        findViewById(R.id.rl_loginpwd).setOnClickListener(this);
        findViewById(R.id.tv_gesture).setOnClickListener(this);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // These calls run before the listener is attached, so they trigger no callback; the shown
        // state is set later from preferences in onResume.
        switchButton.toggle();     //switch state
        switchButton.toggle(false);//switch without animation
        switchButton.setShadowEffect(true);//enable shadow effect
        switchButton.setEnabled(true);//enable button
        switchButton.setEnableEffect(false);//disable the switch animation
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.e("isChecked", isChecked + "");
                if (isChecked) {
                    isGesture = true;
                    // The flag is saved as on only when a gesture is already stored; otherwise
                    // CreateGestureActivity sets it once a gesture has been drawn.
                    SPUtils.put(AccountSafeActivity.this, "isGesture", ACache.get(AccountSafeActivity.this).getAsBinary(GestureLoginActivity.GESTURE_PASSWORD) != null);
                    // World.diyichidenglu is a shared static flag. When it is set, it is cleared
                    // and gesture setup opens directly. While it stays false, switching on asks
                    // through a dialog first.
                    if (World.diyichidenglu) {
                        World.diyichidenglu = false;
                        //  首次开启，直接进入手势设置
                        Intent intent = new Intent(AccountSafeActivity.this, CreateGestureActivity.class);
                        startActivity(intent);
                    } else {
                        // 已设置过手势密码，提示是否重新设置
                        new AlertDialog(AccountSafeActivity.this).builder()
                                .setMsg("您已经设置过了手势密码，是否要重新设置？")
                                .setCancelable(false)
                                .setTitle("温馨提示")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    // Cancel does nothing here, so the switch stays on.
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("重新设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(AccountSafeActivity.this, CreateGestureActivity.class);
                                        startActivity(intent);
                                    }
                                }).show();
                    }
                    // This toast appears on every switch-on, whether the setup screen or the
                    // dialog comes next.
                    ToastUtil.showToast(AccountSafeActivity.this, "开启手势锁");

                } else {
                    isGesture = false;
                    // Switching off saves false at once and leaves the stored gesture in ACache
                    // untouched.
                    SPUtils.put(AccountSafeActivity.this, "isGesture", false);
                    ToastUtil.showToast(AccountSafeActivity.this, "关闭手势锁");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_phonenum:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_emailnum:
                // The email screen replaces this one: this activity is finished, so going back
                // from there does not return here.
                Intent intent_youxiang = new Intent(this, YouXiang_activity.class);
                startActivity(intent_youxiang);
                finish();
                break;
            case R.id.rl_loginpwd:
                Intent intent1 = new Intent(this, UpdateLoinpwdActivitvy.class);
                startActivity(intent1);
                break;
            case R.id.tv_gesture:
                ToastUtil.showToast(AccountSafeActivity.this, "进入手势锁设置");
                // Opens gesture setup directly, without changing the switch or the saved flag.
                Intent gesture = new Intent(this, CreateGestureActivity.class);
                startActivity(gesture);
                break;
            // This is the title bar's back icon, delivered through setLeftIcoListening.
            case R.id.title_leftIco:
                finish();
                break;
        }
    }


}
