/*
 * Shows a success screen with a back arrow and a continue button. The continue button picks the
 * next screen from the type_title01 extra of the launching Intent and then closes this one.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.fragment.TongchengActivity;
import dxg.dxg_company.travelb.TravelBangActivity;

public class ZuTuanChengGong_activity extends AppCompatActivity {
    private TextView btn_jixuguangguang;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_tuan_cheng_gong_activity);
        ninView();
    }

    private void ninView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_jixuguangguang = (TextView) findViewById(R.id.btn_jixuguangguang);
        btn_jixuguangguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read at click time, not in onCreate, and equals is called on it
                // directly, so the launching Intent must supply type_title01.
                String type_title = getIntent().getStringExtra("type_title01");
                // Only the exact title 同城基本团 leads to TongchengActivity; every other value goes to
                // TravelBangActivity.
                if (type_title.equals("同城基本团")) {
                    startActivity(new Intent(DemoCache.getContext(), TongchengActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(DemoCache.getContext(), TravelBangActivity.class));
                    finish();
                }
            }
        });
    }
}
