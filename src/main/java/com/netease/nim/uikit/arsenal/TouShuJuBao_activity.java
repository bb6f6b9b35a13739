/*
 * Shows a report screen with five category headers and seven report rows. Each header toggles a
 * hidden sub-list, and each report row opens a second report activity carrying a fixed "remark"
 * text. Every click goes through the single onClick, which compares the view id against each R.id
 * in turn. Each category keeps its own int flag (1 collapsed, 2 expanded), which must stay in step
 * with its arrow image and sub-list visibility. onResume forces all five back to collapsed, so
 * coming back from the second screen shows a folded list. ninView must run in onCreate so that the
 * fields exist before onResume uses them.
 */
package com.netease.nim.uikit.arsenal;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;

public class TouShuJuBao_activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_WDZH;
    private LinearLayout lly_tousu2_1;
    private ImageView ib_leibie1, ib_leibie2, ib_leibie3, ib_leibie4, ib_leibie5;
    private LinearLayout lly_tousu2_2, lly_tousu2_3, lly_tousu2_4, lly_tousu2_5, lly_tousu2_6, lly_tousu2_7;
    private LinearLayout lly_lly1, lly_lly2, lly_lly3, lly_lly4, lly_lly5;
    /**
     * Expansion flag for category 1: 1 means lly_lly1 is hidden and ib_leibie1 shows
     * icon_xiala_default, and 2 means the list is visible with icon_xiala_seceled. The other four
     * flags follow the same scheme for their own index.
     */
    private int category1Expanded = 1;
    private int category2Expanded = 1;
    private int category3Expanded = 1;
    private int category4Expanded = 1;
    private int category5Expanded = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_shu_ju_bao_activity);
        ninView();
    }

    /**
     * Runs on first display and again on every return to the foreground, for example after the
     * report activity started from onClick is closed, so expanded categories are folded again each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重置隐藏的分类
        lly_lly1.setVisibility(View.GONE);
        lly_lly2.setVisibility(View.GONE);
        lly_lly3.setVisibility(View.GONE);
        lly_lly4.setVisibility(View.GONE);
        lly_lly5.setVisibility(View.GONE);
        // The arrow images are reset as well, so each icon matches the GONE sub-list and the flag
        // reset below.
        ib_leibie1.setImageResource(R.drawable.icon_xiala_default);
        ib_leibie2.setImageResource(R.drawable.icon_xiala_default);
        ib_leibie3.setImageResource(R.drawable.icon_xiala_default);
        ib_leibie4.setImageResource(R.drawable.icon_xiala_default);
        ib_leibie5.setImageResource(R.drawable.icon_xiala_default);
        // The flags must be reset together with the views. A flag left at 2 while its sub-list is
        // GONE would make the next tap collapse an already hidden list, and a second tap would be
        // needed to open it.
        category1Expanded = 1;
        category2Expanded = 1;
        category3Expanded = 1;
        category4Expanded = 1;
        category5Expanded = 1;
    }

    /**
     * Looks up every view once and registers this activity as listener for the back image, the
     * seven report rows and the five category arrows. The five sub-list containers get no listener
     * because they are only shown or hidden. An id missing from the layout would make findViewById
     * return null, and the following setOnClickListener or onResume calls would throw.
     */
    private void ninView() {
        iv_WDZH = (ImageView) findViewById(R.id.iv_WDZH);
        iv_WDZH.setOnClickListener(this);
        lly_tousu2_1 = (LinearLayout) findViewById(R.id.lly_tousu2_1);
        lly_tousu2_1.setOnClickListener(this);

        lly_lly1 = (LinearLayout) findViewById(R.id.lly_lly1);
        lly_lly2 = (LinearLayout) findViewById(R.id.lly_lly2);
        lly_lly3 = (LinearLayout) findViewById(R.id.lly_lly3);
        lly_lly4 = (LinearLayout) findViewById(R.id.lly_lly4);
        lly_lly5 = (LinearLayout) findViewById(R.id.lly_lly5);

        ib_leibie1 = (ImageView) findViewById(R.id.ib_leibie1);
        ib_leibie2 = (ImageView) findViewById(R.id.ib_leibie2);
        ib_leibie3 = (ImageView) findViewById(R.id.ib_leibie3);
        ib_leibie4 = (ImageView) findViewById(R.id.ib_leibie4);
        ib_leibie5 = (ImageView) findViewById(R.id.ib_leibie5);

        lly_tousu2_2 = (LinearLayout) findViewById(R.id.lly_tousu2_2);
        lly_tousu2_3 = (LinearLayout) findViewById(R.id.lly_tousu2_3);
        lly_tousu2_4 = (LinearLayout) findViewById(R.id.lly_tousu2_4);
        lly_tousu2_5 = (LinearLayout) findViewById(R.id.lly_tousu2_5);
        lly_tousu2_6 = (LinearLayout) findViewById(R.id.lly_tousu2_6);
        lly_tousu2_7 = (LinearLayout) findViewById(R.id.lly_tousu2_7);
        lly_tousu2_2.setOnClickListener(this);
        lly_tousu2_3.setOnClickListener(this);
        lly_tousu2_4.setOnClickListener(this);
        lly_tousu2_5.setOnClickListener(this);
        lly_tousu2_6.setOnClickListener(this);
        lly_tousu2_7.setOnClickListener(this);

        ib_leibie1.setOnClickListener(this);
        ib_leibie2.setOnClickListener(this);
        ib_leibie3.setOnClickListener(this);
        ib_leibie4.setOnClickListener(this);
        ib_leibie5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // library module: R.id values are not constants, so no switch
        int id1 = v.getId();
        // Toggle example for category 1: the first tap sees flag 1, shows lly_lly1, switches the
        // arrow and sets the flag to 2. The next tap sees 2 and undoes all three. Categories
        // toggle independently, so several can be open at once.
        if (id1 == R.id.ib_leibie1) {
            if (category1Expanded == 1) { // 展开二级
                ib_leibie1.setImageResource(R.drawable.icon_xiala_seceled);
                lly_lly1.setVisibility(View.VISIBLE);
                category1Expanded = 2;
            } else {// 收缩
                ib_leibie1.setImageResource(R.drawable.icon_xiala_default);
                lly_lly1.setVisibility(View.GONE);
                category1Expanded = 1;
            }
        } else if (id1 == R.id.ib_leibie2) {
            if (category2Expanded == 1) { // 展开二级
                ib_leibie2.setImageResource(R.drawable.icon_xiala_seceled);
                lly_lly2.setVisibility(View.VISIBLE);
                category2Expanded = 2;
            } else {// 收缩
                ib_leibie2.setImageResource(R.drawable.icon_xiala_default);
                lly_lly2.setVisibility(View.GONE);
                category2Expanded = 1;
            }
        } else if (id1 == R.id.ib_leibie3) {
            if (category3Expanded == 1) { // 展开二级
                ib_leibie3.setImageResource(R.drawable.icon_xiala_seceled);
                lly_lly3.setVisibility(View.VISIBLE);
                category3Expanded = 2;
            } else {// 收缩
                ib_leibie3.setImageResource(R.drawable.icon_xiala_default);
                lly_lly3.setVisibility(View.GONE);
                category3Expanded = 1;
            }
        } else if (id1 == R.id.ib_leibie4) {
            if (category4Expanded == 1) { // 展开二级
                ib_leibie4.setImageResource(R.drawable.icon_xiala_seceled);
                lly_lly4.setVisibility(View.VISIBLE);
                category4Expanded = 2;
            } else {// 收缩
                ib_leibie4.setImageResource(R.drawable.icon_xiala_default);
                lly_lly4.setVisibility(View.GONE);
                category4Expanded = 1;
            }
        } else if (id1 == R.id.ib_leibie5) {
            if (category5Expanded == 1) { // 展开二级
                ib_leibie5.setImageResource(R.drawable.icon_xiala_seceled);
                lly_lly5.setVisibility(View.VISIBLE);
                category5Expanded = 2;
            } else {// 收缩
                ib_leibie5.setImageResource(R.drawable.icon_xiala_default);
                lly_lly5.setVisibility(View.GONE);
                category5Expanded = 1;
            }
        } else if (id1 == R.id.lly_tousu2_1) {
            // A ComponentName built from a Context takes that context's package name, so this
            // class string must name an activity declared in this app's manifest. The intent is
            // explicit, so the VIEW action set below does not decide which activity starts.
            ComponentName comp1 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent1 = new Intent();
            // The remark extra is the only data sent; the row branches below repeat this block and
            // change only the remark string.
            intent1.putExtra("remark", "提交给星河团队审核");
            intent1.setComponent(comp1);
            intent1.setAction("android.intent.action.VIEW");
            startActivity(intent1);
        } else if (id1 == R.id.lly_tousu2_2) {
            ComponentName comp2 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent2 = new Intent();
            intent2.putExtra("remark", "把此账号拉入黑名单");
            intent2.setComponent(comp2);
            intent2.setAction("android.intent.action.VIEW");
            startActivity(intent2);
        } else if (id1 == R.id.lly_tousu2_3) {
            ComponentName comp3 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent3 = new Intent();
            intent3.putExtra("remark", "冒充他人欺诈骗钱（提交给星河团队审核）");
            intent3.setComponent(comp3);
            intent3.setAction("android.intent.action.VIEW");
            startActivity(intent3);
        } else if (id1 == R.id.lly_tousu2_4) {
            ComponentName comp4 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent4 = new Intent();
            intent4.putExtra("remark", "通过其他方法欺诈骗钱（提交给星河团队审核）");
            intent4.setComponent(comp4);
            intent4.setAction("android.intent.action.VIEW");
            startActivity(intent4);
        } else if (id1 == R.id.lly_tousu2_5) {
            ComponentName comp5 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent5 = new Intent();
            intent5.putExtra("remark", "头像不是本人（提交给星河团队审核）");
            intent5.setComponent(comp5);
            intent5.setAction("android.intent.action.VIEW");
            startActivity(intent5);
        } else if (id1 == R.id.lly_tousu2_6) {
            ComponentName comp6 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent6 = new Intent();
            intent6.putExtra("remark", "资料中还有不合规的文字描述（提交给星河团队审核）");
            intent6.setComponent(comp6);
            intent6.setAction("android.intent.action.VIEW");
            startActivity(intent6);
        } else if (id1 == R.id.lly_tousu2_7) {
            ComponentName comp7 = new ComponentName(this, "dxg.dxg_company.dangwei_activity.TouSuJuBao2_activity");
            Intent intent7 = new Intent();
            intent7.putExtra("remark", "资料中还有不合规的文字描述（提交给星河团队审核）");
            intent7.setComponent(comp7);
            intent7.setAction("android.intent.action.VIEW");
            startActivity(intent7);
        } else if (id1 == R.id.iv_WDZH) {
            // The back image closes this screen and sets no result.
            finish();
        }
    }
}
