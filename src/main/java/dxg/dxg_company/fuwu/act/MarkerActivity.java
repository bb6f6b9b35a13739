/*
 * Shows a back-button title bar and the lat and lon intent extras as text. They are filled inside
 * setTitle, which needs the views from the getLayoutRes layout.
 */
package dxg.dxg_company.fuwu.act;

import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 券码页的商家定位：extras "lat"、"lon"。
 * 地图渲染不在本工程里，这里显示标记点的经纬度。
 */
public class MarkerActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_marker;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("商家位置").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Absent extras fall back to 0 and print as 0.0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lon = getIntent().getDoubleExtra("lon", 0);
        ((TextView) findViewById(R.id.tv_latlon)).setText("纬度：" + lat + "\n经度：" + lon);
    }
}
