/*
 * Same tabbed pager as the group page, here with five titled tabs served by five TongChengFragment
 * instances created as fields. Only the first tab takes part in search: onResume passes the search
 * text to tongChengFragment001 when its World flag is set, and instantiateItem keeps just that
 * field pointing at the instance the child FragmentManager holds.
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

public class JibenFragment01 extends BaseFragment {


    private PagerSlidingTabStrip tab_jiben;
    private ViewPager vp_jiben;
    private static String[] TITLES = new String[]{"全部", "美食", "娱乐", "运动", "其他"};
    TypeJibenAdapter adapter;
    private TongChengFragment001 tongChengFragment001 = new TongChengFragment001();
    private TongChengFragment002 tongChengFragment002 = new TongChengFragment002();
    private TongChengFragment003 tongChengFragment003 = new TongChengFragment003();
    private TongChengFragment004 tongChengFragment004 = new TongChengFragment004();
    private TongChengFragment005 tongChengFragment005 = new TongChengFragment005();

    @Override
    protected void initEvents() {
        initView();
    }

    /**
     * Takes a String, so it overloads rather than overrides the lifecycle onResume(); it runs only
     * when a caller invokes it directly.
     */
    public void onResume(String search_neirong){
        // Only the first tab is refreshed; the other four do not receive the search text.
        if (World.Tongcheng_jiben01){
            tongChengFragment001.qingqiu_show(1,search_neirong);
        }
    }

    private void initView() {
        tab_jiben = (PagerSlidingTabStrip) mRootView.findViewById(R.id.tab_jiben);
        vp_jiben = (ViewPager) mRootView.findViewById(R.id.vp_jiben);
        adapter = new TypeJibenAdapter(getChildFragmentManager());
        vp_jiben.setAdapter(adapter);
        tab_jiben.setViewPager(vp_jiben);

    }

    @Override
    public int getLayoutId() {
        // Shares the group page's layout, so the same tab_jiben and vp_jiben ids are looked up.
        return R.layout.fragment_jiben_tuan;
    }

    class TypeJibenAdapter extends FragmentPagerAdapter {

        public TypeJibenAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 follow the TITLES order, and getCount returns 5, so the pager never
            // requests the null case.
            if (position == 0) {
                return tongChengFragment001;
            }
            else  if (position == 1) {
                return tongChengFragment002;
            }
            else  if (position == 2) {
                return tongChengFragment003;
            }
            else  if (position == 3) {
                return tongChengFragment004;
            }
            else  if (position == 4) {
                return tongChengFragment005;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Only the first tab's field follows a restored instance, matching the only fragment
            // onResume reaches.
            if (position == 0) {
                tongChengFragment001 = (TongChengFragment001) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position % TITLES.length];
        }

    }

}
