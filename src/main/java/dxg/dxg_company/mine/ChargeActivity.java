/*
 * Collects a top-up amount and payment channel, asks ChargePresenter to create an order through
 * getInfo, and gets the outcome back through the View callbacks showContent or showFail, each of
 * which closes the loading dialog first. A created order only produces a toast, since no payment
 * step follows. The presenter is detached from this view in onDestroy.
 */
package dxg.dxg_company.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.bean.ChargeBean;
import dxg.dxg_company.mvp.contact.ChargePresent;
import dxg.dxg_company.mvp.presenter.ChargePresenter;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 钱包充值: 输入金额、选支付宝或微信，经 ChargePresenter 向服务器创建充值订单(createCharge)。
 * 这里没有支付客户端，订单创建后按未支付处理。
 */
public class ChargeActivity extends BaseActivity implements View.OnClickListener, ChargePresent.View {
    private EditText et_amount;
    private RadioButton rb_alipay;
    private ChargePresenter presenter;
    private ProgressAlertDialog dialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_charge;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("充值")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        et_amount = (EditText) findViewById(R.id.et_charge_amount);
        rb_alipay = (RadioButton) findViewById(R.id.rb_charge_alipay);
        // The first channel is preselected so one is always set; isChecked then yields "alipay",
        // otherwise "wx".
        rb_alipay.setChecked(true);
        findViewById(R.id.btn_charge).setOnClickListener(this);
        presenter = new ChargePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftIco:
                finish();
                break;
            case R.id.btn_charge:
                String amount = et_amount.getText().toString().trim();
                double value;
                try {
                    // Unparseable text counts as 0, so empty input, "abc" and "-5" all fail the
                    // check below, while "10.5" passes.
                    value = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    ToastUtil.showToast(this, "请输入充值金额");
                    return;
                }
                showProgressDialog();
                // The typed text, not the parsed double, is sent, so "10.50" reaches the server as
                // typed and the body reads A帮钱包充值10.50元.
                presenter.getInfo(SPUtils.getInt(this, "user_id"), SPUtils.getString(this, "token"), amount,
                        "127.0.0.1", rb_alipay.isChecked() ? "alipay" : "wx", "钱包充值", "A帮钱包充值" + amount + "元");
                break;
        }
    }

    @Override
    public void showContent(ChargeBean chargeBean) {
        dismissProgressDialog();
        ToastUtil.showToast(this, "支付未完成");
    }

    @Override
    public void showFail(String error) {
        dismissProgressDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void showProgressDialog() {
        // The dialog reference is kept so dismissProgressDialog closes this same dialog.
        dialog = showLoadingDialog("正在创建订单...");
    }

    @Override
    public void dismissProgressDialog() {
        closeLoadingDialog(dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
