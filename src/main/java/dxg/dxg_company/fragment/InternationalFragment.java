/*
 * Empty placeholder page: initEvents does nothing and only the international layout is shown.
 */
package dxg.dxg_company.fragment;

import dxg.dxg_company.R;

public class InternationalFragment extends BaseFragment {


    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_international;
    }
}
