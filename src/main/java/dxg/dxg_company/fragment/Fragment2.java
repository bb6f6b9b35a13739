/*
 * Fragment that only supplies the fragment2 layout and does nothing in initEvents.
 */
package dxg.dxg_company.fragment;

import dxg.dxg_company.R;

class Fragment2 extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment2;
    }

    @Override
    protected void initEvents() {

    }
}
