/*
 * Shows the bank card layout with a title bar whose back icon finishes the activity. onClick
 * handles only title_leftIco, the id the back icon reports.
 */
package dxg.dxg_company.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;

public class BankCardActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_bankcard;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("银行卡").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(this);
    }

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a toast naming this screen every time the activity is created.
        ToastUtil.showToast(this,"银行卡界面");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_leftIco: finish() ;break;
        }

    }


}
