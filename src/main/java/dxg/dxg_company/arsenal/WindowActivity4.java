/*
 * Runs a popup that offers to replace or delete an image, or cancel. The choice is not put in the
 * result intent; it is left in the static flags World.tihuantupian or World.shanchu. Nothing here
 * sets them back to false, so a flag stays true until other code resets it. Every click ends with
 * RESULT_OK and finish.
 */
package dxg.dxg_company.arsenal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;

/**
 图片替换和删除的弹窗
 */

public class WindowActivity4 extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_tihuan;
    private TextView tv_shanchu;
    private TextView tv_quxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_item4);
        initView();
    }

    private void initView() {
        tv_tihuan = (TextView) findViewById(R.id.tv_tihuan);
        tv_shanchu = (TextView) findViewById(R.id.tv_shanchu);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_tihuan.setOnClickListener(this);
        tv_shanchu.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
    }

    public void onClick(View v) {
        Intent mIntent = getIntent();
        switch (v.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_tihuan:
                World.tihuantupian = true;
                break;
            case R.id.tv_shanchu:
                World.shanchu = true;
                break;
        }
        this.setResult(RESULT_OK, mIntent);// 设置结果码和结果值
        finish();
    }
}
