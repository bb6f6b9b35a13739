/*
 * Runs a popup that offers two ways to recover an account, the appeal screen or the SMS screen,
 * plus cancel. Each choice starts its screen, then the popup sets RESULT_OK with its own launch
 * intent and finishes, so it is gone from the back stack when the user returns.
 */
package dxg.dxg_company.arsenal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.UpdateActivity;
import dxg.dxg_company.dangwei_activity.ShenShuZhaoHui_activity;

/**
 选择申诉找回或短信找回的弹窗
 */

public class WindowActivity3 extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_shenshu;
    private TextView tv_duanyinzhaohui;
    private TextView tv_quxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_item3);
        initView();
    }

    private void initView() {
        tv_shenshu = (TextView) findViewById(R.id.tv_shenshu);
        tv_duanyinzhaohui = (TextView) findViewById(R.id.tv_duanyinzhaohui);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_shenshu.setOnClickListener(this);
        tv_duanyinzhaohui.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
    }

    public void onClick(View v) {
        Intent mIntent = getIntent();
        switch (v.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_shenshu:
                startActivity(new Intent(WindowActivity3.this, ShenShuZhaoHui_activity.class));
                break;
            case R.id.tv_duanyinzhaohui:
                startActivity(new Intent(WindowActivity3.this, UpdateActivity.class));
                break;
        }
        // Each branch falls through to here, so one click always closes the popup.
        this.setResult(RESULT_OK, mIntent);// 设置结果码和结果值
        finish();
    }
}
