/*
 * Shows an account appeal form and sends its ten text fields to the server's appeal endpoint.
 * onCreate inflates the layout and binds the views through ninView, and then a click on the back
 * icon closes the screen while the submit button runs qingqiu. qingqiu reads and trims every
 * field, posts them as form parameters, and parses the reply body as JSON. The screen closes only
 * when the reply's "code" field is 1.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;

import org.apache.http.Header;

/**
 * 申诉找回的界面
 */
public class ShenShuZhaoHui_activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Each view field is null until ninView runs and stays bound for the life of the activity.
     */
    private ImageView iv_return; //退出界面
    private EditText et_youxiang01;  //用户名
    private EditText et_youxiang02;  //真实姓名
    private EditText et_youxiang03;  //证件类型
    private EditText et_youxiang04;  //证件号
    private EditText et_youxiang05;  //平台使用密码
    private EditText et_youxiang06;  //平台使用电话
    private EditText et_youxiang07;  ///平台使用邮箱
    private EditText et_youxiang08;  //城市
    private EditText et_youxiang09;  //平台使用组名称
    private EditText et_youxiang10;  //接收邮箱地址
    private Button bt_button; //提交申诉


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_shu_zhao_hui_activity);
        // This must come after setContentView, because findViewById searches the layout that was
        // just inflated and would return nothing before it.
        ninView();
//        沉浸状态栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //浅色状态栏，图标显示为深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    private void ninView() {
        iv_return = (ImageView) findViewById(R.id.iv_return);
        et_youxiang01 = (EditText) findViewById(R.id.et_youxiang01);
        et_youxiang02 = (EditText) findViewById(R.id.et_youxiang02);
        et_youxiang03 = (EditText) findViewById(R.id.et_youxiang03);
        et_youxiang04 = (EditText) findViewById(R.id.et_youxiang04);
        et_youxiang05 = (EditText) findViewById(R.id.et_youxiang05);
        et_youxiang06 = (EditText) findViewById(R.id.et_youxiang06);
        et_youxiang07 = (EditText) findViewById(R.id.et_youxiang07);
        et_youxiang08 = (EditText) findViewById(R.id.et_youxiang08);
        et_youxiang09 = (EditText) findViewById(R.id.et_youxiang09);
        et_youxiang10 = (EditText) findViewById(R.id.et_youxiang10);
        bt_button = (Button) findViewById(R.id.bt_button);

        // The activity itself is the click listener, so both views route through onClick, which
        // tells them apart by view id.
        iv_return.setOnClickListener(this);
        bt_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_return:  // 退出此界面
                finish();
                break;
            case R.id.bt_button:  //提交申请
                qingqiu();
                break;
        }
    }

    /**
     * 进行网络请求
     */
    private void qingqiu() {
        // Each tap builds a new client and sends its own request, and nothing here stops a second
        // tap while the first is still pending.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        //用户名
        String user_name = et_youxiang01.getText().toString().trim();
        //真实姓名
        String real_name = et_youxiang02.getText().toString().trim();
        //证件类型
        String card_type = et_youxiang03.getText().toString().trim();
        //证件号
        String card_id = et_youxiang04.getText().toString().trim();
        //平台使用密码
        String pass_used = et_youxiang05.getText().toString().trim();
        //电话
        String phone = et_youxiang06.getText().toString().trim();
        //平台邮箱
        String mail_used = et_youxiang07.getText().toString().trim();
        //城市
        String city = et_youxiang08.getText().toString().trim();
        //组名称
        String group_used = et_youxiang09.getText().toString().trim();
        //接收邮箱
        String received_mail = et_youxiang10.getText().toString().trim();

        // The keys sent differ from some local names: card_id goes out as "card_num" and phone as
        // "phone_used". Fields are not checked before sending, so empty input goes out as empty
        // strings.
        params.put("user_name", user_name);
        params.put("real_name", real_name);
        params.put("card_type", card_type);
        params.put("card_num", card_id);
        params.put("pass_used", pass_used);
        params.put("phone_used", phone);
        params.put("mail_used", mail_used);
        params.put("city", city);
        params.put("group_used", group_used);
        params.put("received_mail", received_mail);
        client.post("https://api.example/app/public/api/addAppeal", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statuCode, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform's default charset.
                String body = new String(bytes);
                Log.e("body","body = "+body);
                JSONObject jsonObject = JSON.parseObject(body);
                // fastjson's getIntValue yields 0 when the key is absent, so a reply without
                // "code" takes the same path as a rejected one.
                int code = jsonObject.getIntValue("code");

                // For example, code 0 or 2 leaves the form open with its input and shows no
                // message, while code 1 shows the success toast and then closes the screen.
                if(code == 1){
                    Toast.makeText(ShenShuZhaoHui_activity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            // A failed request shows a short message and keeps the form open with its input.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(ShenShuZhaoHui_activity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
