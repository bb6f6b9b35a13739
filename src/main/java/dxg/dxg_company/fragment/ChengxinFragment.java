/*
 * Shows four search-result tab pages under a sliding tab strip and lets a caller re-run a search
 * on some of them. initEvents wires the pager: a TypeAdapter on the child fragment manager maps
 * positions 0 to 3 to the four page fields, and the strip takes its tabs from that pager. A caller
 * passes the search text to onResume01, which calls qingqiu_show(1, text) only on pages whose
 * World flag is set, so those flags are shared state other code must set first.
 */
package dxg.dxg_company.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.travelb.AllGroupFragment;
import dxg.dxg_company.travelb.FujinFragment;
import dxg.dxg_company.travelb.InternalGroupFragment;
import dxg.dxg_company.travelb.InternationalGroupFragment;
import dxg.dxg_company.ui.tabstrip.PagerSlidingTabStrip;

/**
 * Hosts four tab pages in a ViewPager. The page instances are made with this fragment and handed
 * to the adapter, which keeps the fields on the instances the manager shows, so onResume01 can
 * call them directly.
 */
public class ChengxinFragment extends BaseFragment {
    private AllGroupFragment allGroupFragment = new AllGroupFragment();
    private InternalGroupFragment internalGroupFragment = new InternalGroupFragment();
    private InternationalGroupFragment internationalGroupFragment = new InternationalGroupFragment();
    private FujinFragment fujinFragment = new FujinFragment();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    /**
     * Title order matches getItem order, and its length of four is the page count.
     */
    private static String[] TITLES = {"全部", "国内", "国际", "附近"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chengxin;
    }

    @Override
    protected void initEvents() {
        initView();
    }

    private void initView() {
        // Reads from mRootView, so the root view must be inflated before initEvents runs.
        pager = (ViewPager) mRootView.findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) mRootView.findViewById(R.id.tabs);
        // The child manager ties the pages to this fragment's own lifecycle rather than the
        // activity's.
        adapter = new TypeAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);

        // The strip builds its tabs from the pager's adapter, so setAdapter has to come first.
        tabs.setViewPager(pager);
    }

    //按搜索内容重新请求已标记的页面
    public void onResume01(String search_neirong) {
        // onResume01 is an ordinary method, not a lifecycle override, so it runs only when called
        // with the search text; each flag is checked on its own, so several pages can be refreshed
        // in one call.
        if(World.LX_chengxin01){
            allGroupFragment.qingqiu_show(1, search_neirong);
        }
        if(World.LX_chengxin02){
            internalGroupFragment.qingqiu_show(1, search_neirong);
        }
        if(World.LX_chengxin03){
            internationalGroupFragment.qingqiu_show(1, search_neirong);
        }
        if(World.LX_chengxin04){
            fujinFragment.qingqiu_show(1, search_neirong);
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
            return position == 0 ?
                    allGroupFragment :
                    position == 1 ?
                            internalGroupFragment :
                            position == 2 ?
                                    internationalGroupFragment : position == 3 ?
                                    fujinFragment : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position in range, e.g. position 5 gives index 1, "国内".
            return TITLES[position % TITLES.length];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back restored pages, so the fields follow what it returns.
            Object item = super.instantiateItem(container, position);
            // The instanceof check leaves the field as it was if the manager returns an unexpected
            // type.
            if (position == 0 && item instanceof AllGroupFragment) {
                allGroupFragment = (AllGroupFragment) item;
            } else if (position == 1 && item instanceof InternalGroupFragment) {
                internalGroupFragment = (InternalGroupFragment) item;
            } else if (position == 2 && item instanceof InternationalGroupFragment) {
                internationalGroupFragment = (InternationalGroupFragment) item;
            } else if (position == 3 && item instanceof FujinFragment) {
                fujinFragment = (FujinFragment) item;
            }
            return item;
        }
    }
}
