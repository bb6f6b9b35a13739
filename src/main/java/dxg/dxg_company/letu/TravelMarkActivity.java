/*
 * Shows the travel-mark layout, and onClick finishes the activity for any view; the back icon is
 * the only view that registers it.
 */
package dxg.dxg_company.letu;

import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;

public class TravelMarkActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_travel_mark;
    }

    @Override
    public void setTitle() {
        findViewById(R.id.iv_ly_mark_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
