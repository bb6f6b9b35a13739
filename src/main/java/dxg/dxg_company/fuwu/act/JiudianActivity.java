/*
 * Hotel chooser screen with two swipeable tabs. A fragment pager adapter supplies a domestic-hotel
 * fragment at page 0 and an overseas one at page 1. The tab strip is bound to the pager to show
 * the titles from TITLES, and the back view finishes the activity through the shared click
 * handler.
 */
package dxg.dxg_company.fuwu.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.fuwu.fragment.AbroadFragment;
import dxg.dxg_company.fuwu.fragment.DomesticFragment;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;

/**
 * 选酒店
 */
public class JiudianActivity extends FragmentActivity implements View.OnClickListener {

    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    /**
     * Its length sets the page count, and its order must match the positions handled in getItem.
     */
    private static String[] TITLES = {"国内酒店", "国际酒店"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiudian);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs_jiudian);
        pager = (ViewPager) findViewById(R.id.pager_jiudian);
        findViewById(R.id.back).setOnClickListener(this);
        JiuDianChooseAdapter jiuDianChooseAdapter = new JiuDianChooseAdapter(getSupportFragmentManager());
        pager.setAdapter(jiuDianChooseAdapter);

        // Bound after the adapter is set, so the strip can read the page titles from it.
        tabs.setViewPager(pager);
    }

    class JiuDianChooseAdapter extends FragmentPagerAdapter {


        public JiuDianChooseAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 create a fragment and any other position returns null, but
            // getCount limits positions to the two titles.
            Fragment fragment = null;
            if (position == 0) {
                fragment = new DomesticFragment();
            } else if (position == 1) {
                fragment = new AbroadFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With positions 0 and 1 the modulo leaves the index unchanged.
            return TITLES[position % TITLES.length];
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Log.e("tag", "back");
                finish();
                break;
        }
    }
}
