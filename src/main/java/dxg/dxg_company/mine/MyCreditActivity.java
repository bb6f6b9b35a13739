/*
 * Shows the user's stored score as an arc gauge, with a tier label (S1 to S7), the current and
 * next tier icons, and that tier's perk text, plus rows that open related screens. onCreate binds
 * the views once and attaches click handling. onStart re-reads the score on every start, so a
 * score saved elsewhere appears when the user returns here.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shinelw.library.ColorArcProgressBar;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dangwei_activity.XinYongZuJi_activity;
import dxg.dxg_company.travelb.act.WebActivity03;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

public class MyCreditActivity extends BaseActivity implements View.OnClickListener {

    //记分的滚动条
    private ColorArcProgressBar bar2;
    private ImageView iv_01;
    private ImageView iv_02;
    private TextView tv_jibiepanduan;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mycredit;
    }

    @Override
    public void setTitle() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Keeps the gauge, icons and label in fields because onStart rewrites them on each start. The
     * back, rl_tequan, rl_jifen and rl_foot views only need a listener, so they are not stored.
     */
    private void initView() {
        tv_jibiepanduan = (TextView) findViewById(R.id.tv_jibiepanduan);
        iv_01 = (ImageView) findViewById(R.id.iv_01);
        iv_02 = (ImageView) findViewById(R.id.iv_02);
        bar2 = (ColorArcProgressBar) findViewById(R.id.bar2);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        findViewById(R.id.rl_tequan).setOnClickListener(this);
        findViewById(R.id.rl_jifen).setOnClickListener(this);
        findViewById(R.id.rl_foot).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_tequan:
                startActivity(new Intent(this, MyTequanActivity.class));
                break;
            case R.id.rl_jifen:
                startActivity(new Intent(this, WebActivity03.class));

                break;
            case R.id.rl_foot:
                startActivity(new Intent(this, XinYongZuJi_activity.class));
                // The toast is shown after the footprint screen is launched, so it appears on top
                // of the new screen.
                ToastUtil.showToast(this, "信用足迹");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every onStart rather than once in onCreate, so the gauge follows changes made
        // while this screen was hidden.
        int score = SPUtils.getInt(this, "score");
        Log.e("scorescore", score + "");
        // Each tier's gauge maximum is the next tier's lower bound, so the arc fills toward the
        // next level. For example, a score of 12000 takes the S2 branch: the maximum is 20000, the
        // arc is 60% full, and the icons show s2 then s3. A score of 0 or below matches no branch,
        // so the views keep their layout defaults.
        if (score > 0  && score < 5000) {
            //类型1的
            bar2.setMaxValues(5000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s1);
            iv_02.setImageResource(R.drawable.s2);
            tv_jibiepanduan.setText("S1 : 惊喜在等你, 珍惜特权哟~!");
        } else if (5000 <= score && score < 20000) {
            //类型2的
            bar2.setMaxValues(20000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s2);
            iv_02.setImageResource(R.drawable.s3);
            tv_jibiepanduan.setText("S2 : C级诚意金减半");
        } else if (20000 <= score && score < 40000) {
            //类型3的
            bar2.setMaxValues(40000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s3);
            iv_02.setImageResource(R.drawable.s4);
            tv_jibiepanduan.setText("S3 : 免交C级诚意金，B级诚意金减半");
        } else if (40000 <= score && score < 70000) {
            //类型4的
            bar2.setMaxValues(70000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s4);
            iv_02.setImageResource(R.drawable.s5);
            tv_jibiepanduan.setText("S4 : 免交C/B诚意金，A级诚意金减半");
        } else if (70000 <= score && score < 120000) {
            //类型5的
            bar2.setMaxValues(120000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s5);
            iv_02.setImageResource(R.drawable.s6);
            tv_jibiepanduan.setText("S5 : 免交所有诚意金");
        } else if (120000 <= score && score < 200000) {
            //类型6的
            bar2.setMaxValues(200000);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s6);
            iv_02.setImageResource(R.drawable.s7);
            tv_jibiepanduan.setText("S6 : 免交所有诚意金");
        } else if (score >= 200000) {
            //类型7的
            bar2.setMaxValues(score);
            bar2.setCurrentValues(score);
            iv_01.setImageResource(R.drawable.s7);
            iv_02.setImageResource(R.drawable.s7);
            tv_jibiepanduan.setText("S7 : 免交所有诚意金");
        }
    }
}
