/*
 * Payment-success screen that only sets its layout and a title bar whose back icon finishes the
 * activity.
 */
package dxg.dxg_company.fuwu.act;

import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void setTitle() {
        // The back listener is an anonymous class, so the activity itself needs no click handler.
        new TitleBuilder(this)
                .setTitleText("支付成功界面")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
