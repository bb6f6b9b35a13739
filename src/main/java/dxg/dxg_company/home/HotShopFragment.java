/*
 * BaseFragment that only supplies the fragment_hotshop layout and leaves initEvents empty.
 */
package dxg.dxg_company.home;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.BaseFragment;

/**
 * 购物界面
 */
public class HotShopFragment extends BaseFragment {


	@Override
	protected void initEvents() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_hotshop;
	}
}
