/*
 * Shows either SmsbackFragment or EmailFragment in one shared container and switches between them
 * when the two tab TextViews are tapped. Each fragment is created once, on first use, and added
 * under a fixed tag. After that it is only hidden or shown. Every switch hides whichever fragments
 * exist and then shows the chosen one in a single transaction, so only one fragment is visible at
 * a time. onClick swaps the tab colours together with each switch.
 */
package dxg.dxg_company.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.EmailFragment;
import dxg.dxg_company.fragment.SmsbackFragment;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.ui.swipebacklayout.SwipeBackActivity;

/**
 * 找回密码 ----> 短信找回 邮箱找回
 */

public class UpdateActivity extends SwipeBackActivity implements View.OnClickListener{

    EmailFragment emailFragment;
    SmsbackFragment smsbackFragment;
    @Bind(R.id.tv_sms_back)
    TextView tv_sms_back;
    @Bind(R.id.tv_email_back)
    TextView tv_email_back;

    private String tag = "tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already restored the added fragments, so they
        // are looked up by the same tags used in add. Without this lookup, a second
        // SmsbackFragment would be added to the container.
        if (savedInstanceState != null) {
            smsbackFragment = (SmsbackFragment) getSupportFragmentManager().findFragmentByTag("smsback");
            emailFragment = (EmailFragment) getSupportFragmentManager().findFragmentByTag("emailback");
        }
        initView();
    }

    private void initView() {
        new TitleBuilder(this)
                .setTitleText("密码找回")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        // The SMS fragment is the default and is shown on every onCreate, including after
        // recreation, whichever tab was showing before.
        initSmsbackFragment();
        tv_sms_back.setOnClickListener(this);
        tv_email_back.setOnClickListener(this);
    }

    private void initSmsbackFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added only on the first call. Later calls reuse the
        // instance, so tapping the same tab twice hides and reshows it without adding a copy.
        if (smsbackFragment == null) {
            smsbackFragment = new SmsbackFragment();
            transaction.add(R.id.fl_forgetpassword_container, smsbackFragment, "smsback");
        }
        hideFragment(transaction);
        transaction.show(smsbackFragment);
        transaction.commit();
    }

    /**
     * Hides every fragment created so far and skips null ones; callers then show one. Transaction
     * operations run in order, so a show after a hide leaves that fragment visible.
     */
    private  void  hideFragment(FragmentTransaction transaction){
      if(smsbackFragment != null)  transaction.hide(smsbackFragment);
        if (emailFragment != null)
            transaction.hide(emailFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.tv_sms_back:
                tv_email_back.setBackgroundColor(getResources().getColor(R.color.white));
                tv_sms_back.setBackgroundColor(getResources().getColor(R.color.gold));
                initSmsbackFragment();
                break;
            case R.id.tv_email_back:
                Log.e(tag, "showemailfragment");
                tv_email_back.setBackgroundColor(getResources().getColor(R.color.gold));
                tv_sms_back.setBackgroundColor(getResources().getColor(R.color.white));
                initEmailbackFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Works like initSmsbackFragment for the email tab, using the tag "emailback" that onCreate
     * looks up.
     */
    private void initEmailbackFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (emailFragment == null) {
            emailFragment = new EmailFragment();
            transaction.add(R.id.fl_forgetpassword_container, emailFragment, "emailback");
        }
        hideFragment(transaction);
        transaction.show(emailFragment);
        transaction.commit();
    }
}
