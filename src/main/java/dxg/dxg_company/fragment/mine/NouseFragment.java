/*
 * Fragment for the unused-coupon tab; it only supplies fragment_nouse as its layout and registers
 * no events.
 */
package dxg.dxg_company.fragment.mine;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.BaseFragment;

/**
 * 未使用的fragment
 */
public class NouseFragment extends BaseFragment {
    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nouse;
    }
}
