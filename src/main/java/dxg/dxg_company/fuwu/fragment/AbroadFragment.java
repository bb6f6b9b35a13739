/*
 * BaseFragment that supplies only its layout, fragment_abroad, and registers no events of its own.
 */
package dxg.dxg_company.fuwu.fragment;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.BaseFragment;

/**
 * 服务中的出境游账单详情
 */
public class AbroadFragment extends BaseFragment {

    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_abroad;
    }
}
