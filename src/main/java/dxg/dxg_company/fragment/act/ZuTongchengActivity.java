/*
 * Screen that only supplies the activity_zu_tongchengtuan layout to BaseActivity; its setTitle
 * hook sets nothing up.
 */
package dxg.dxg_company.fragment.act;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;

public class ZuTongchengActivity extends BaseActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_zu_tongchengtuan;
    }

    @Override
    public void setTitle() {

    }
}
