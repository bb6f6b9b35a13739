/*
 * Collects a report against a single item: six check boxes and a free-text field feed a request
 * that goes out when the submit button is tapped. Each box's listener adds or removes its own
 * trimmed label in a shared list, so the list always mirrors the currently ticked boxes in the
 * order they were ticked. The submit handler reads the user id and token from stored preferences
 * and the item id from the launching intent, then posts everything asynchronously. A reply whose
 * code is 1 shows a confirmation and closes the screen, and a transport failure shows a retry
 * message.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 举报页面
 */
public class JuBao_activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_back;
    private Button tijiao_btn;
    private EditText et_etneirong;
    /**
     * Holds the trimmed labels of ticked boxes in tick order, for example ticking box 3 then box 1
     * gives [label3, label1]; it is sent as the report reasons and starts empty, so an empty list
     * is posted when nothing is ticked.
     */
    private ArrayList<String> list = new ArrayList<>();
    String ch01 = "该印记含有违法信息";
    String ch02 = "该印记内容涉嫌广告";
    String ch03 = "该印记内容涉及侵权";
    String ch04 = "该印记含有不良内容";
    String ch05 = "该印记内容虚假不实";
    String ch06 = "其他";
    private CheckBox checkbox01;
    private CheckBox checkbox02;
    private CheckBox checkbox03;
    private CheckBox checkbox04;
    private CheckBox checkbox05;
    private CheckBox checkbox06;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_bao_activity);

        // Must run after setContentView, because every lookup depends on the inflated layout and
        // would return null before it.
        ninView();
    }

    //初始化控件
    private void ninView() {
        // These ids must exist in the layout; a missing id leaves the field null and the listener
        // setup below would throw.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tijiao_btn = (Button) findViewById(R.id.tijiao_btn);
        et_etneirong = (EditText) findViewById(R.id.et_etneirong);
        checkbox01 = (CheckBox) findViewById(R.id.checkbox01);
        checkbox02 = (CheckBox) findViewById(R.id.checkbox02);
        checkbox03 = (CheckBox) findViewById(R.id.checkbox03);
        checkbox04 = (CheckBox) findViewById(R.id.checkbox04);
        checkbox05 = (CheckBox) findViewById(R.id.checkbox05);
        checkbox06 = (CheckBox) findViewById(R.id.checkbox06);

        // The listener fires only when the state actually changes, so a label is added once per
        // tick and removed once per untick; remove drops the first matching string, which keeps
        // the list free of duplicates as long as box labels differ.
        checkbox01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox01.isChecked()) {
                    list.add(checkbox01.getText().toString().trim());
                } else if (!checkbox01.isChecked()) {
                    list.remove(checkbox01.getText().toString().trim());
                }
            }
        });
        checkbox02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox02.isChecked()) {
                    list.add(checkbox02.getText().toString().trim());
                } else if (!checkbox02.isChecked()) {
                    list.remove(checkbox02.getText().toString().trim());
                }
            }
        });
        checkbox03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox03.isChecked()) {
                    list.add(checkbox03.getText().toString().trim());
                } else if (!checkbox03.isChecked()) {
                    list.remove(checkbox03.getText().toString().trim());
                }
            }
        });
        checkbox04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox04.isChecked()) {
                    list.add(checkbox04.getText().toString().trim());
                } else if (!checkbox04.isChecked()) {
                    list.remove(checkbox04.getText().toString().trim());
                }
            }
        });
        checkbox05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox05.isChecked()) {
                    list.add(checkbox05.getText().toString().trim());
                } else if (!checkbox05.isChecked()) {
                    list.remove(checkbox05.getText().toString().trim());
                }
            }
        });
        checkbox06.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkbox06.isChecked()) {
                    list.add(checkbox06.getText().toString().trim());
                } else if (!checkbox06.isChecked()) {
                    list.remove(checkbox06.getText().toString().trim());
                }
            }
        });


        // Both views share this activity as their click handler, and onClick tells them apart by
        // view id.
        tijiao_btn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Back closes the screen without sending anything; submit starts the network request and
     * leaves the screen open until a reply arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tijiao_btn:
                qingqiu_jubao();
                break;
        }
    }

    //请求举报这款印记
    private void qingqiu_jubao() {
        // A new client is built for each tap, so repeated taps send separate independent requests.
        final AsyncHttpClient client = new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        // The item id comes from the extra named Journey_id with a capital J; if the caller omits
        // it, the value is null and the request is still sent.
        String journey_id = getIntent().getStringExtra("Journey_id");
        Log.e("journey_id", "" + journey_id);

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("journey_id", journey_id);
        // The whole reason list is passed as one multi-valued parameter rather than being joined
        // into a single string.
        params.put("des", list);
        params.put("content", et_etneirong.getText().toString().trim());
        client.post("https://uapi.service.example/android/api/reportJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_jubaoyinji", "body = " + body);
                // The body is parsed as a JSON object and only its code field is read; a non-JSON
                // body would make this call throw inside the handler.
                int code = JSON.parseObject(body).getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 gives feedback; any other code leaves the screen open with no
                // message.
                if (code == 1) {
                    Toast.makeText(JuBao_activity.this, "举报成功等待审核", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            // Runs for network errors and non-success HTTP statuses, not for a successful reply
            // that carries an error code.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(JuBao_activity.this, "举报失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
