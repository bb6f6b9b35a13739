/*
 * Screen that gives BaseActivity the activity_my_team layout and leaves setTitle empty, so no
 * title is set.
 */
package dxg.dxg_company.im.act;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;

public class MyTeamListActivity extends BaseActivity {


    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_team;
    }

    @Override
    public void setTitle() {

    }
}
