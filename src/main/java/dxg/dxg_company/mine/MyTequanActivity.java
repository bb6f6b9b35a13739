/*
 * Shows the user's privilege level derived from the "score" stored in SPUtils. setTitle builds the
 * text listing all seven levels once. onStart recomputes the current level each time the page
 * becomes visible, so a score changed elsewhere shows on return. LOWER, ICONS and TEQUAN are
 * parallel arrays indexed by level 0 to 6 and must stay the same length.
 */
package dxg.dxg_company.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;

/**
 * 我的特权: 按信用分 "score" 定等级（分段同 MyCreditActivity），显示当前等级的特权和各级特权一览。
 */
public class MyTequanActivity extends BaseActivity {
    /** 各级下限，S1..S7 */
    private static final int[] LOWER = {0, 5000, 20000, 40000, 70000, 120000, 200000};
    /**
     * Icon for each level, at the same index as its lower bound in LOWER and its text in TEQUAN.
     */
    private static final int[] ICONS = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4,
            R.drawable.s5, R.drawable.s6, R.drawable.s7};
    private static final String[] TEQUAN = {"惊喜在等你, 珍惜特权哟~!", "C级诚意金减半", "免交C级诚意金，B级诚意金减半",
            "免交C/B诚意金，A级诚意金减半", "免交所有诚意金", "免交所有诚意金", "免交所有诚意金"};

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_tequan;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("我的特权")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < TEQUAN.length; i++) {
            // Each line reads "S<n> : text" with n = index + 1. The trim below drops the final
            // newline.
            all.append("S").append(i + 1).append(" : ").append(TEQUAN[i]).append('\n');
        }
        ((TextView) findViewById(R.id.tv_tequan_all)).setText(all.toString().trim());
    }

    @Override
    protected void onStart() {
        super.onStart();
        int score = SPUtils.getInt(this, "score");
        ImageView iv_level = (ImageView) findViewById(R.id.iv_tequan_level);
        TextView tv_current = (TextView) findViewById(R.id.tv_tequan_current);
        // A zero or negative score hides the icon and shows no level.
        if (score <= 0) {
            iv_level.setVisibility(View.GONE);
            tv_current.setText("暂无信用等级");
            return;
        }
        int level = 0;
        // Climbs while the next lower bound is reached. For example, score 25000 passes 5000 and
        // 20000 but not 40000, so it ends at level 2, shown as S3. Scores from 1 to 4999 stay at
        // level 0 (S1). Scores of 200000 or more stop at the last index, 6.
        while (level + 1 < LOWER.length && score >= LOWER[level + 1]) {
            level++;
        }
        iv_level.setVisibility(View.VISIBLE);
        iv_level.setImageResource(ICONS[level]);
        tv_current.setText("当前等级 S" + (level + 1) + " : " + TEQUAN[level]);
    }
}
