/*
 * Hotel order screen whose title back icon and submit button share the activity as their click
 * listener; submitting only shows a toast.
 */
package dxg.dxg_company.fuwu.act;

import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 订单
 */
public class OrderHotelActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_hotel;
    }

    @Override
    public void setTitle() {

        new TitleBuilder(this).setTitleText("城市便捷酒店")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);

        findViewById(R.id.tv_submitorder).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: the title icon id closes the screen, the submit button id shows a
        // toast, and any other id is ignored.
        switch (view.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.tv_submitorder:
                ToastUtil.showToast(this, "提交订单");
                break;
        }
    }
}
