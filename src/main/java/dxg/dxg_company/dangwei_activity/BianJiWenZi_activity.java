/*
 * Text editor screen that opens prefilled with the "neirong" extra. On confirm it rejects blank
 * input with a toast. Otherwise it saves the trimmed text through SPUtils, raises a static flag in
 * World, and closes.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.utils.SPUtils;

/**
 * 发布/编辑印迹页面-修改文字 界面（点文字行进入，带原文字 "neirong"）。
 * 完成后存 "bianjineirong" 并设 World.bianjineirong，印迹页面 onResume 按 "position" 替换该行
 */
public class BianJiWenZi_activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_tianjia;
    private EditText et_neirong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianjia_wen_zi_activity);
        tv_tianjia = (TextView) findViewById(R.id.tv_tianjia);
        et_neirong = (EditText) findViewById(R.id.et_neirong);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // A missing extra yields null, which shows as an empty field.
        et_neirong.setText(getIntent().getStringExtra("neirong"));
        iv_back.setOnClickListener(this);
        tv_tianjia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tianjia:
                // Trimming means whitespace-only input counts as empty and the screen stays open.
                String neirong = et_neirong.getText().toString().trim();
                if (neirong.equals("")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    //回到印迹页面时替换该行文字
                    SPUtils.put(this, "bianjineirong", neirong);
                    // Set after the text is saved, so whatever checks the flag can read the new
                    // value.
                    World.bianjineirong = true;
                    finish();
                }
                break;
        }
    }
}
