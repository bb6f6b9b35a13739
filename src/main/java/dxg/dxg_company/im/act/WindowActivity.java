/*
 * Shows a pop-up menu as an activity: the add-friend and my-groups items each start their screen,
 * and every tap handled here then finishes this activity, so the menu does not stay behind the
 * screen it opened.
 */
package dxg.dxg_company.im.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.a_liao.QunZu_activity;

/**
 * 聊天页右上角"+"的弹窗：添加朋友 / 我的群组 / 取消
 */
public class WindowActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_window);
        findViewById(R.id.tv_add_friend).setOnClickListener(this);
        findViewById(R.id.tv_my_team).setOnClickListener(this);
        findViewById(R.id.tv_quxiao).setOnClickListener(this);
        // 点弹窗外面也关闭
        findViewById(R.id.ll_window_bg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and the background have no case and only reach the finish below.
        switch (v.getId()) {
            case R.id.tv_add_friend:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            case R.id.tv_my_team:
                startActivity(new Intent(this, QunZu_activity.class));
                break;
        }
        finish();
    }
}
