/*
 * Shows a user's vouchers in two tabs, unused and used, each one a fragment in the same container.
 * A fragment is created and added the first time its tab is chosen. After that, every switch hides
 * all existing fragments and shows the chosen one in a single transaction, so each fragment keeps
 * its views between switches. The two indicator images mark the active tab, and the rules text
 * opens a dialog that lists how the voucher may be used. The screen starts on the unused tab.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_fragment.WeiShiYong_fragment;
import dxg.dxg_company.dangwei_fragment.YiShiYong_fragment;
import dxg.dxg_company.dialog.AlertDialog;

public class YouHui_activity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout lly_weishiyong;
    private LinearLayout lly_yishiyong;
    private ImageView iv_wei;
    private ImageView iv_yi;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_activity);
        ninView();
    }

    /**
     * Null until their tab is first chosen. hideFragment relies on null meaning the fragment was
     * never added.
     */
    WeiShiYong_fragment weiShiYong_fragment;
    YiShiYong_fragment yiShiYong_fragment;
    private TextView tv_shiyong;

    private void ninView() {
        lly_weishiyong = (LinearLayout) findViewById(R.id.lly_weishiyong);
        lly_yishiyong = (LinearLayout) findViewById(R.id.lly_yishiyong);
        iv_wei = (ImageView) findViewById(R.id.iv_wei);
        iv_yi = (ImageView) findViewById(R.id.iv_yi);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_shiyong = (TextView) findViewById(R.id.tv_shiyong);
        tv_shiyong.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        lly_weishiyong.setOnClickListener(this);
        lly_yishiyong.setOnClickListener(this);
        // Only the unused-tab indicator is visible at start, matching the fragment shown next.
        iv_yi.setVisibility(View.GONE);
        weishiyong_Fragment();
    }

    /**
     * 未使用的
     */
    private void weishiyong_Fragment() {
        // 开启一个fragment事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Creates and adds the fragment only once. Later calls reuse the same instance, so its
        // state survives switches.
        if (weiShiYong_fragment == null) {
            weiShiYong_fragment = new WeiShiYong_fragment();
            ft.add(R.id.fl_forgetpassword_container1, weiShiYong_fragment);
        }
        // Runs after the add in the same transaction. The show that follows undoes the hide for
        // the chosen fragment, so only that one stays visible.
        hideFragment(ft);
        ft.show(weiShiYong_fragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_weishiyong:
                iv_wei.setVisibility(View.VISIBLE);
                iv_yi.setVisibility(View.GONE);
                weishiyong_Fragment();
                break;
            case R.id.lly_yishiyong:
                iv_wei.setVisibility(View.GONE);
                iv_yi.setVisibility(View.VISIBLE);
                yishiyong_Fragment();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shiyong:
                // Builds the rules dialog with its builder, then sets the title, the numbered rule
                // text and shows it.
                new AlertDialog(this).builder().setTitle(
                        "抵扣券使用规则").setMsg("1.本券在购买帮惠券时抵扣支付金额" +
                        "\n\n2.本券需在有效期内使用，过期无效。\n\n" +
                        "3.本券每次限用一张，不限抵扣金额。\n\n" +
                        "4.本券为乐途赠送产品，不可转让，退款。\n\n" +
                        "5.本券不与其他优惠券共享，最终解释权归乐途所有。").show();
                break;
        }
    }

    /**
     * 已使用的
     */
    private void yishiyong_Fragment() {
        // 开启一个fragment事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Same lazy creation as the unused tab, added to the same container.
        if (yiShiYong_fragment == null) {
            yiShiYong_fragment = new YiShiYong_fragment();
            ft.add(R.id.fl_forgetpassword_container1, yiShiYong_fragment);
        }
        hideFragment(ft);
        ft.show(yiShiYong_fragment);
        ft.commit();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        //如果不为空，就先隐藏起来
        if (weiShiYong_fragment != null) {
            // Each fragment is hidden only if it exists, since hiding a fragment that was never
            // created would pass null to the transaction.
            ft.hide(weiShiYong_fragment);

        }
        if (yiShiYong_fragment != null) {
            ft.hide(yiShiYong_fragment);
        }
    }
}
