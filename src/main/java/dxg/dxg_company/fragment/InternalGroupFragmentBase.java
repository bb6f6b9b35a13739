/*
 * Empty placeholder page: initEvents does nothing and only the internal-group layout is shown.
 */
package dxg.dxg_company.fragment;

import dxg.dxg_company.R;

public class InternalGroupFragmentBase extends BaseFragment {
    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal_group_base;
    }
}
