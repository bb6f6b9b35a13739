/*
 * Shows the success screen after a group is created. onStart copies group_id, group_type and
 * type_title from the launching Intent into fields. The continue button forwards those three
 * values to TuanDetailInfoActivity and closes this screen.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;

public class ZuTuanChengGong_chuangjian_activity extends AppCompatActivity {
    private TextView btn_jixuguangguang;
    private ImageView iv_back;
    /**
     * Holds 0 when the launching Intent has no group_id extra, and group_type falls back the same
     * way.
     */
    private int group_id;
    private int group_type;
    private String type_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_tuan_cheng_gong01_activity);
        ninView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading the extras in onStart, not onCreate, refills the fields each time the screen
        // becomes visible; getIntent still returns the Intent that started the activity unless
        // setIntent has replaced it.
        Intent intent = getIntent();
        group_id = intent.getIntExtra("group_id", 0);
        group_type = intent.getIntExtra("group_type", 0);
        // Null when the extra is absent, and it is passed on to the detail screen unchanged.
        type_title = intent.getStringExtra("type_title");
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
                Log.e("group_id111", group_id + "");
                Log.e("group_type111", group_type + "");
                Intent intent1 = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent1.putExtra("group_id", group_id);
                intent1.putExtra("group_type", group_type);
                intent1.putExtra("type_title", type_title);
                startActivity(intent1);
                // Finishing after starting the detail screen takes this screen off the back stack,
                // so pressing back from the details does not return here.
                finish();
            }
        });
    }
}
