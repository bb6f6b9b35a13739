/*
 * Payment-management screen built on BaseActivity: it supplies activity_paymanage as its layout
 * and uses the setTitle hook to attach itself as the click listener for back and both password
 * rows.
 */
package dxg.dxg_company.mine;

import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.utils.ToastUtil;

/**支付管理*/
public class PayManageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_paymanage;
    }

    @Override
    public void setTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_updatepwd).setOnClickListener(this);
        findViewById(R.id.rl_forgetpwd).setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Back finishes the screen, and the two password rows only show a toast naming the action.
        switch (v.getId()) {
            case R.id.back:
               finish();
                break;
            case R.id.rl_updatepwd: //修改支付密码
                ToastUtil.showToast(this,"修改支付密码");
                break;
            case R.id.rl_forgetpwd://忘记支付密码
                ToastUtil.showToast(this,"忘记支付密码");
                break;

        }
    }

}
