/*
 * Opens a screen that only displays its layout, with no data, listeners or state of its own.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dxg.dxg_company.R;

public class QuPingJia_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_ping_jia_activity);
    }
}
