/*
 * Displays a fixed screen by inflating its layout on creation; it keeps no state and handles no
 * input.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dxg.dxg_company.R;

public class XinYongJiFen_activity extends AppCompatActivity {
    //信用积分
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_yong_ji_fen_activity);
    }
}
