/*
 * Shows five category tab pages under a sliding tab strip and refreshes flagged pages with a
 * search text on demand. initEvents builds a TypeAdapter on the child fragment manager whose
 * getItem returns the five page fields in TITLES order, and instantiateItem writes the manager's
 * instances back into those fields. onResume(String) then calls qingqiu_show(1, text) on each page
 * whose World.Tongcheng flag is set.
 */
package dxg.dxg_company.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;

/**
 * 同城
 */
public class ChengxinFragment01 extends BaseFragment {

    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    /**
     * Five titles give five pages; getItem and the field order follow the same sequence.
     */
    private static String[] TITLES = {"全部", "美食", "娱乐", "运动", "其他"};
    /**
     * These fields hold the same instances the adapter returns (after a restore, the ones the
     * manager hands back), which lets onResume reach them directly.
     */
    private TongChengFragment01 tongChengFragment01 = new TongChengFragment01();
    private TongChengFragment02 tongChengFragment02 = new TongChengFragment02();
    private TongChengFragment03 tongChengFragment03 = new TongChengFragment03();
    private TongChengFragment04 tongChengFragment04 = new TongChengFragment04();
    private TongChengFragment05 tongChengFragment05 = new TongChengFragment05();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chengxin;
    }

    @Override
    protected void initEvents() {
        initView();
    }

    private void initView() {
        // Both views come from mRootView, which must already be inflated when initEvents runs.
        pager = (ViewPager) mRootView.findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) mRootView.findViewById(R.id.tabs);
        adapter = new TypeAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Called after setAdapter because the strip reads its tab count and titles from the
        // pager's adapter.
        tabs.setViewPager(pager);
    }

    //按搜索内容重新请求已标记的页面
    public void onResume(String search_neirong) {
        if (World.Tongcheng_chengxin01) {
            tongChengFragment01.qingqiu_show(1, search_neirong);
        }
        if (World.Tongcheng_chengxin02) {
            tongChengFragment02.qingqiu_show(1, search_neirong);
        }
        if (World.Tongcheng_chengxin03) {
            tongChengFragment03.qingqiu_show(1,  search_neirong);
        }
        if (World.Tongcheng_chengxin04) {
            tongChengFragment04.qingqiu_show(1, search_neirong);
        }
        if (World.Tongcheng_chengxin05) {
            tongChengFragment05.qingqiu_show(1,  search_neirong);
        }
    }


    /**
     * viewpager的适配器
     */
    class TypeAdapter extends FragmentPagerAdapter {

        public TypeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 match getCount; no other position is asked for while TITLES has
            // five entries.
            return position == 0 ?
                    tongChengFragment01 :
                    position == 1 ?
                            tongChengFragment02 :
                            position == 2 ?
                                    tongChengFragment03 : position == 3 ?
                                    tongChengFragment04 : position == 4 ?
                                    tongChengFragment05 : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast follows position alone, so the manager's page at position k must be of the
            // k-th class.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                tongChengFragment01 = (TongChengFragment01) item;
            } else if (position == 1) {
                tongChengFragment02 = (TongChengFragment02) item;
            } else if (position == 2) {
                tongChengFragment03 = (TongChengFragment03) item;
            } else if (position == 3) {
                tongChengFragment04 = (TongChengFragment04) item;
            } else if (position == 4) {
                tongChengFragment05 = (TongChengFragment05) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Modulo maps any position into the five titles, e.g. 7 gives index 2, "娱乐".
            return TITLES[position % TITLES.length];
        }
    }
}
