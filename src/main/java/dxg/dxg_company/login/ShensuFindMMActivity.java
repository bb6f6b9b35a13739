/*
 * Shows the activity_shensu_find_password layout under a title bar titled 申诉找回; its back icon
 * finishes the activity, and nothing else is wired up here.
 */
package dxg.dxg_company.login;

import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

public class ShensuFindMMActivity extends BaseActivity {


    @Override
    public int getLayoutRes() {
        return R.layout.activity_shensu_find_password;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("申诉找回").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
