/*
 * Fragment that only supplies the fragment_1 layout and does nothing in initEvents.
 */
package dxg.dxg_company.fragment;

import dxg.dxg_company.R;

class Fragment1 extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initEvents() {

    }
}
