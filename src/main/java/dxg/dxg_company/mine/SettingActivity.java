/*
 * Settings screen that shows the cached data size, clears that cache, opens sub-screens and logs
 * the user out. initView builds the title bar, registers the activity as the single click listener
 * and fills the cache label, and onClick then dispatches by view id. The cache label and the
 * loading overlay are kept as fields because the clear-cache branch changes both after a delay.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.mine.activity.AboutBangActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.DataCleanManager;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

public class SettingActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Shows the cache size text, and is hidden when the size is "0K" or after a clear.
     */
    private TextView tv_cache_size;
    private View loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();

    }

    private void initView() {

        TitleBuilder titleBuilder=new TitleBuilder(this);
        titleBuilder.setTitleText("设置中心");
        titleBuilder.setLeftIco(R.drawable.nav_icon_back_default);
        titleBuilder.setLeftIcoListening(this);

        findViewById(R.id.rl_message_remind).setOnClickListener(this);

        findViewById(R.id.rl_clean_cache).setOnClickListener(this);

        findViewById(R.id.rl_abouta).setOnClickListener(this);

        findViewById(R.id.btn_quit_login).setOnClickListener(this);
        findViewById(R.id.rl_account_safe).setOnClickListener(this);

        tv_cache_size = (TextView) findViewById(R.id.tv_cache_size);

        // Reading the size can throw; any exception is only printed, which leaves the label with
        // its layout text and still visible.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            Log.e("size","cache="+totalCacheSize);

            // Only the exact string "0K" hides the label; any other result is shown after the 缓存
            // prefix.
            if(totalCacheSize.equals("0K")){
                tv_cache_size.setVisibility(View.GONE);
            }else{
                tv_cache_size.setText("缓存："+totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loading = findViewById(R.id.loading);




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.rl_message_remind://新消息提醒

                startActivity(new Intent(this,MessageRemindActivity.class));
                break;
            case R.id.rl_account_safe://账号安全
                startActivity(new Intent(this,AccountSafeActivity.class));
                break;
            case R.id.rl_clean_cache://清除缓存
               // The overlay is shown first, and then clearAllCache runs on this thread before the
               // delayed hide is posted.
               loading.setVisibility(View.VISIBLE);
                DataCleanManager.clearAllCache(this);
                // The Handler is created on the UI thread, so after 1500 ms the runnable hides the
                // overlay and the size label there; the label is hidden rather than measured
                // again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                        tv_cache_size.setVisibility(View.GONE);
                    }
                },1500);
                break;
            case R.id.rl_abouta://关于a帮
                ToastUtil.showToast(this,"关于A帮");
                Intent i=new Intent(this, AboutBangActivity.class);
                startActivity(i);
                break;
            case R.id.btn_quit_login://退出登录：清掉启动页重新登录用的 token 和密码，退出云信，关掉本次登录的界面
                // Empty strings overwrite the stored token and password rather than removing the
                // keys.
                SPUtils.put(this, "token", "");
                SPUtils.put(this, "password", "");
                NIMClient.getService(AuthService.class).logout();
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on
                // the login screen cannot return to a screen from the old session.
                startActivity(new Intent(this,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;

        }
    }

}
