/*
 * Shows the activity_watch_member layout and leaves the title hook empty.
 */
package dxg.dxg_company.mine.fragment;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;

public class WatchMemberActivity extends BaseActivity
{

	@Override
	public int getLayoutRes() {
		return R.layout.activity_watch_member;
	}

	@Override
	public void setTitle() {

	}
}
