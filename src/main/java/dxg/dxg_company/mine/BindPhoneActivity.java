/*
 * Shows the phone number stored in shared preferences under "phone" and a title bar with a back
 * icon. One click listener serves both controls: the back icon closes this screen, and the change
 * button opens ChangePhoneActivity.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_shoujihao;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void setTitle() {
        // setTitle does all view lookup and listener wiring for this screen, so it must run before
        // any click can arrive.
        tv_shoujihao = (TextView) findViewById(R.id.tv_shoujihao);
        String phone = SPUtils.getString(DemoCache.getContext(), "phone");
        tv_shoujihao.setText("您的手机号:" + phone);

        new TitleBuilder(this).setTitleText("绑定手机号")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        findViewById(R.id.btn_changephone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.btn_changephone:
                Intent intent = new Intent(BindPhoneActivity.this, ChangePhoneActivity.class);
                startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so leaving
                // ChangePhoneActivity does not return here.
                finish();
                break;
        }
    }
}
