/*
 * Full-screen guide screen held in portrait, showing four GuideFragment pages in a ViewPager. Each
 * page gets a drawable, its page number from 1 to 4 and this activity. The FragmentPagerAdapter
 * returns these prebuilt fragments by position.
 */
package dxg.dxg_company.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGuidePage extends BaseActivity_haolong {
    private ViewPager vp_pane;
    private List<Fragment> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guide_page);

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置屏幕竖屏显示
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // This runs on every resume, not just at creation, so portrait is set again each time
            // the screen comes back.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void init() {
        // datas must be filled before setAdapter, because getCount and getItem read it.
        datas = new ArrayList<>();
        datas.add(new GuideFragment(R.drawable.guide_1, 1,MyGuidePage.this));
        datas.add(new GuideFragment(R.drawable.guide_2, 2,MyGuidePage.this));
        datas.add(new GuideFragment(R.drawable.guide_3, 3,MyGuidePage.this));
        datas.add(new GuideFragment(R.drawable.guide_4, 4,MyGuidePage.this));
        vp_pane = (ViewPager) findViewById(R.id.vp_pane);
        vp_pane.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same prebuilt fragment for a position; the count is 4, from
                // datas.size().
                return datas.get(position);
            }

            @Override
            public int getCount() {
                return datas.size();
            }
        });
    }
}
