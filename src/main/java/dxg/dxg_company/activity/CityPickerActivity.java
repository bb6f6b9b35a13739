/*
 * Hosts one InternalFragment in fl_city_container, below a back button that only finishes the
 * screen.
 */
package dxg.dxg_company.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.InternalFragment;

/**
 * 城市选择: 城市列表、搜索和定位都在 InternalFragment 里，
 * 选中后它以 RESULT_OK 带 "picked_city" 和 "code" 结束本页。
 */
public class CityPickerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_city_container, new InternalFragment())
                    .commit();
        }
    }
}
