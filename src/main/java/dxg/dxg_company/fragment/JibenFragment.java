/*
 * Group-listing page with four titled tabs (all, domestic, international, nearby) held in a pager.
 * Each tab's fragment is created once as a field; the adapter hands these instances out and, in
 * instantiateItem, updates the fields to the instances the child FragmentManager actually holds.
 * onResume01 lets the parent push a search string into whichever tabs the World flags mark, by
 * calling qingqiu_show with 1 and that string on the matching field, so the fields must point at
 * the live fragments for the call to reach the shown page.
 */
package dxg.dxg_company.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.travelb.fragment.InternalGroupFragment01;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;

public class JibenFragment extends BaseFragment {


    private PagerSlidingTabStrip tab_jiben;
    private ViewPager vp_jiben;
    private static String[] TITLES = new String[]{"全部", "国内", "国际", "附近"};
    TypeJibenAdapter adapter;
    /**
     * Created with the page so onResume01 has a target even before the pager adds them; the
     * adapter may swap them for restored instances.
     */
    private AllGroupFragmentBase allGroupFragmentBase = new AllGroupFragmentBase();
    private InternalGroupFragment01 internalGroupFragment01 = new InternalGroupFragment01();
    private InternationalGroupFragmentBase internationalGroupFragmentBase = new InternationalGroupFragmentBase();
    private FujinFragmentBase fujinFragmentBase=new FujinFragmentBase();

    @Override
    protected void initEvents() {
        initView();
    }

    /**
     * Each flag is checked on its own, so several tabs can reload in one call, and with no flag
     * set nothing happens.
     */
    public void onResume01(String search_neirong){
        if (World.LX_jiben01){
            allGroupFragmentBase.qingqiu_show(1,search_neirong);
        }
        if (World.LX_jiben02){
            internalGroupFragment01.qingqiu_show(1,search_neirong);
        }
        if (World.LX_jiben03){
            internationalGroupFragmentBase.qingqiu_show(1,search_neirong);
        }
        if (World.LX_jiben04){
            fujinFragmentBase.qingqiu_show(1,search_neirong);
        }
    }

    private void initView() {
        // mRootView comes from BaseFragment and must already be inflated when initEvents runs.
        tab_jiben = (PagerSlidingTabStrip) mRootView.findViewById(R.id.tab_jiben);
        vp_jiben = (ViewPager) mRootView.findViewById(R.id.vp_jiben);
        adapter = new TypeJibenAdapter(getChildFragmentManager());
        vp_jiben.setAdapter(adapter);
        tab_jiben.setViewPager(vp_jiben);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiben_tuan;
    }

    class TypeJibenAdapter extends FragmentPagerAdapter {

        public TypeJibenAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map 0 to all, 1 to internal, 2 to international and 3 to nearby; getCount
            // limits the pager to these four, so the null return is not reached through it.
            if (position == 0) {
                return allGroupFragmentBase;
            }
            else  if (position == 1) {
                return internalGroupFragment01;
            }
            else  if (position == 2) {
                return internationalGroupFragmentBase;
            }
            else  if (position == 3) {
                return fujinFragmentBase;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager hands back its own instances, so the fields follow them.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                allGroupFragmentBase = (AllGroupFragmentBase) item;
            } else if (position == 1) {
                internalGroupFragment01 = (InternalGroupFragment01) item;
            } else if (position == 2) {
                internationalGroupFragmentBase = (InternationalGroupFragmentBase) item;
            } else if (position == 3) {
                fujinFragmentBase = (FujinFragmentBase) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With four titles the modulo leaves positions 0 to 3 unchanged.
            return TITLES[position % TITLES.length];
        }

    }

}
