/*
 * Runs a popup that sends the user to identity verification, the main screen or login. Each choice
 * starts its activity, then the popup finishes with RESULT_OK and its own launch intent. Unlike
 * the other popups, a touch-down outside the controls does not close it; the touch is only logged.
 */
package dxg.dxg_company.arsenal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;

/**
 跳转到身份认证、首页或登录的弹窗
 */

public class WindowActivity7 extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_tv01;
    private TextView tv_tv02;
    private TextView tv_tv03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_item12);
        ninView();
    }

    private void ninView() {
        tv_tv01 = (TextView) findViewById(R.id.tv_tv01);
        tv_tv02 = (TextView) findViewById(R.id.tv_tv02);
        tv_tv03 = (TextView) findViewById(R.id.tv_tv03);
        tv_tv02.setOnClickListener(this);
        tv_tv01.setOnClickListener(this);
        tv_tv03.setOnClickListener(this);

    }

    public void onClick(View v) {
        Intent mIntent = getIntent();
        switch (v.getId()) {
            case R.id.tv_tv01:
                // Builds the intent from the clicked view's context rather than from this
                // activity.
                Intent intent01 = new Intent(v.getContext(), IdCardAct.class);
                startActivity(intent01);
                finish();
                break;
            case R.id.tv_tv02:
                startActivity(new Intent(WindowActivity7.this, MainActivity.class));
                break;
            case R.id.tv_tv03:
                startActivity(new Intent(WindowActivity7.this, LoginActivity.class));
                break;
        }
        this.setResult(RESULT_OK, mIntent);// 设置结果码和结果值
        finish();
    }

    //按下事件只记录日志，不关闭窗口
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs the touch and returns false, so default handling goes on and the popup stays open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("111111111", "22222222");
        }
        return false;
    }
}
