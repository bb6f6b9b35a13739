/*
 * Coupon screen with two swipeable tabs: the unused list and the used list. setTitle does all the
 * wiring. It hooks the back icon to finish and the rule label to a toast, then attaches a pager
 * adapter whose page count and tab titles both come from TITLES. The tab strip is bound after the
 * adapter is set, so it can read the page titles from it.
 */
package dxg.dxg_company.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;
import dxg.dxg_company.utils.ToastUtil;

/**
 * 我的优惠券界面
 */
public class MyYouhuiActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager_myyouhui;
    private PagerSlidingTabStrip tabs_myyouhui;

    /**
     * Tab labels; their count fixes the number of pages, so position 0 is the unused tab and
     * position 1 is the used tab.
     */
    private static String[] TITLES = {"未使用", "已使用"};

    @Override
    public int getLayoutRes() {
        return R.layout.activity_youhui;
    }

    @Override
    public void setTitle() {
        ImageView back = (ImageView) findViewById(R.id.title_leftIco);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyYouhuiActivity.this.finish();
            }
        });
        findViewById(R.id.tv_use_rule).setOnClickListener(this);

        tabs_myyouhui = (PagerSlidingTabStrip) findViewById(R.id.myyouhui_tabs);
        pager_myyouhui = (ViewPager) findViewById(R.id.myyouhui_pager);

        MYyouhuiAdapter adapter = new MYyouhuiAdapter(getSupportFragmentManager());
        pager_myyouhui.setAdapter(adapter);
        tabs_myyouhui.setViewPager(pager_myyouhui);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use_rule:
                ToastUtil.showToast(this, "使用规则");
                break;
        }
    }

    class MYyouhuiAdapter extends FragmentPagerAdapter {

        public MYyouhuiAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // getCount returns 2, so only positions 0 and 1 reach here and each gets a fresh
            // fragment.
            if (position == 0) {//未使用页面
                fragment = new NouseFragment();
            } else if (position == 1) {//已使用页面
                fragment = new UseFragment();
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLES; with two titles, position 1 maps to index
            // 1.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

    }
}
