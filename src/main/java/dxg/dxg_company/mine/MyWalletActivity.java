/*
 * Wallet screen that sends taps on its rows to other screens or dialogs. initView attaches the
 * activity itself as the one click listener for every row, and onClick switches on the tapped
 * view's id. Back closes the screen, charge and bank card open their activities, and edit shows a
 * Dialogfra2. The withdraw and bill rows only show a toast with their label.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.Dialogfra2;
import dxg.dxg_company.utils.ToastUtil;

public class MyWalletActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // initView must run after setContentView, because findViewById only searches the inflated
        // activity_wallet layout.
        initView();
    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_charge).setOnClickListener(this); //充值
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_bill).setOnClickListener(this);//账单
        findViewById(R.id.ll_bankcard).setOnClickListener(this);//银行卡
        findViewById(R.id.ll_tixian).setOnClickListener(this);//提现

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                Dialogfra2 dialogfra2=new Dialogfra2();
                // The tag lets the fragment manager find this dialog instance later.
                dialogfra2.show(getSupportFragmentManager(),"dialogfra2");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_charge:
                startActivity(new Intent(this,ChargeActivity.class));
                break;
            case R.id.ll_bankcard:
                startActivity(new Intent(this,BankCardActivity.class));//跳转到银行卡界面
                break;
            case R.id.ll_tixian:
                ToastUtil.showToast(this,"提现");
                break;
            case R.id.ll_bill:
                ToastUtil.showToast(this,"账单");
                break;

        }
    }

}
