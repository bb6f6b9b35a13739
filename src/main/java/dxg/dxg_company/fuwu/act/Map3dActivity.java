/*
 * Location screen with a back-button title bar. It shows the keyword extra as the place name and
 * the lat and lon extras as text. The views are filled inside setTitle, so they must already exist
 * in the layout from getLayoutRes.
 */
package dxg.dxg_company.fuwu.act;

import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 商家/酒店位置：extras "keyword"（地址）、"lat"、"lon"。
 * 地图渲染不在本工程里，这里显示地点名和经纬度。
 */
public class Map3dActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_map3d;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("位置").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        String keyword = getIntent().getStringExtra("keyword");
        // Missing coordinates default to 0 and display as 0.0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lon = getIntent().getDoubleExtra("lon", 0);
        ((TextView) findViewById(R.id.tv_keyword)).setText(keyword);
        ((TextView) findViewById(R.id.tv_latlon)).setText("纬度：" + lat + "\n经度：" + lon);
    }
}
