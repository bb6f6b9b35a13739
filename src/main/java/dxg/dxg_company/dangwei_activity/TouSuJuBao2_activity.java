/*
 * Second step of a report: shows the reason passed in the "remark" extra, lets the user add a
 * description, and posts both to the server together with the stored login data and the reported
 * account read from SPUtils under "account". onCreate caches the reason and the description field,
 * and onClick routes the back and submit buttons. qingqiu_jubao builds the form and sends it. A
 * reply with code 1 shows a toast and closes the screen, any other code shows the server's "msg",
 * and a transport failure only shows a toast, leaving the screen open so the user can submit
 * again.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

/**
 * 投诉举报第二步: 显示所选的举报原因 "remark"，补充说明后提交。
 * 被举报的账号是用户资料页(NewActivity)存下的 "account"。
 */
public class TouSuJuBao2_activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reason chosen on the previous screen; it is null when the extra is absent and is sent
     * unchanged as "remark".
     */
    private String remark;
    private EditText et_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_ju_bao2_activity);
        remark = getIntent().getStringExtra("remark");
        ((TextView) findViewById(R.id.tv_remark)).setText(remark);
        et_des = (EditText) findViewById(R.id.et_tousu_des);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_tousu_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_tousu_submit:
                qingqiu_jubao();
                break;
        }
    }

    //提交举报
    private void qingqiu_jubao() {
        RequestParams params = new RequestParams();
        // user_id and token come from the stored login and identify the reporter; "account" names
        // the user being reported.
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        params.put("token", SPUtils.getString(this, "token"));
        params.put("to_accid", SPUtils.getString(this, "account"));
        params.put("remark", remark);
        // Trimmed, so a description of only spaces is sent as an empty string.
        params.put("des", et_des.getText().toString().trim());
        // The handler runs after the request completes; nothing in the form is cleared, so
        // pressing submit again resends the same input.
        new AsyncHttpClient().post("https://uapi.service.example/android/api/reportUser", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                JSONObject object = JSON.parseObject(new String(bytes));
                if (object.getIntValue("code") == 1) {
                    Toast.makeText(TouSuJuBao2_activity.this, "举报成功等待审核", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(TouSuJuBao2_activity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(TouSuJuBao2_activity.this, "请求服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
