/*
 * Fragment that only supplies its layout; initEvents is empty, so it registers no listeners.
 */
package dxg.dxg_company.travelb;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.BaseFragment;

public class ShengneiFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shengnei_group;
    }

    @Override
    protected void initEvents() {

    }


}
