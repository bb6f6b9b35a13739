/*
 * Supplies the fragment_shengnei_group layout to BaseFragment and wires no events.
 */
package dxg.dxg_company.fragment;

import dxg.dxg_company.R;

public class ShengneiFragmentBase extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shengnei_group;
    }

    @Override
    protected void initEvents() {

    }
}
