/*
 * Runs a popup for changing a group's limits on men and women. It reads the group id and type from
 * the launch intent, takes two numbers of at most two characters each, and posts them together
 * with the stored user id and token. Confirm (tv_tv02) queues the request, then the activity sets
 * RESULT_OK and closes without waiting for a reply. The outcome is reported only by toasts shown
 * through DemoCache's context, not this activity's. Cancel and any touch-down no control handles
 * also close the popup.
 */
package dxg.dxg_company.arsenal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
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
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.utils.SPUtils;

import org.apache.http.Header;

/**
 修改团男女人数上限的弹窗
 */

public class WindowActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_men;
    private EditText et_women;
    private TextView tv_tv01;
    private TextView tv_tv02;
    private String group_id01;
    private String group_type01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_item6);
        initView();
    }

    private void initView() {
        et_men = (EditText) findViewById(R.id.et_men);
        et_women = (EditText) findViewById(R.id.et_women);
        // Caps each field at two characters, so at most 99 when only digits are typed.
        et_men.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        et_women.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        tv_tv01 = (TextView) findViewById(R.id.tv_tv01);
        tv_tv02 = (TextView) findViewById(R.id.tv_tv02);
        tv_tv01.setOnClickListener(this);
        tv_tv02.setOnClickListener(this);

        //接受
        Intent intent = getIntent();
        // Null if the caller did not pass them; they are sent as they are.
        group_id01 = intent.getStringExtra("group_id01");
        group_type01 = intent.getStringExtra("group_type01");

    }

    public void onClick(View v) {
        Intent mIntent = getIntent();
        switch (v.getId()) {
            case R.id.tv_tv01:
                finish();
                break;
            case R.id.tv_tv02:
                qingqiu_renshu();
                break;
        }
        // On confirm this runs right after the request is queued, so RESULT_OK means the request
        // was sent, not that the server accepted it.
        this.setResult(RESULT_OK, mIntent);// 设置结果码和结果值
        finish();
    }

    private void qingqiu_renshu() {

        AsyncHttpClient client = new AsyncHttpClient();
        //这里是传递的参数
        RequestParams params = new RequestParams();
        //token和user_id需要调用共享参数调取
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("group_id", group_id01);
        params.put("group_type", group_type01);
        params.put("add_man", et_men.getText().toString().trim());
        params.put("add_woman", et_women.getText().toString().trim());

        client.post("https://uapi.backend.example/android/api/group/setGroupLimit", params, new AsyncHttpResponseHandler() {
            //请求正确的回调
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                //获取到服务器传递回来的json
                String body = new String(bytes);
                Log.e("body_all_weishiyong", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(DemoCache.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            //请求失败的回调
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Reached on a network error or an HTTP error status, with one fixed message
                // whatever the cause.
                Toast.makeText(DemoCache.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //未被控件处理的按下事件关闭窗口
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method, so tapping outside the
        // controls closes the popup; returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("111111111", "22222222");
            finish();
        }
        return false;
    }
}
