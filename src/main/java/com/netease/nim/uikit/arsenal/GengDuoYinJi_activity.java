/*
 * Shows one user's journey list, fetched from a server and drawn by ReMenYinJi_adapter. onCreate
 * inflates the layout and calls ninView, which titles the screen with the nick_name extra, wires
 * the back button, starts the request in qingqiu and installs the row click handler. qingqiu posts
 * the user_id extra and the stored token. A successful response becomes ReMenYinJi_entity rows,
 * each with a badge drawable picked from its score and a date string from times, and a new adapter
 * is set over the list field. The adapter and the click handler share that list, so a clicked
 * position indexes the entity drawn there.
 */
package com.netease.nim.uikit.arsenal;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class GengDuoYinJi_activity extends AppCompatActivity {

    private ImageView iv_back;
    private ListView lv_listview;

    /**
     * Filled only in the response handler and never cleared; the adapter wraps this same list, so
     * row positions and list indexes agree.
     */
    private ArrayList<ReMenYinJi_entity> list = new ArrayList<>();
    private TextView tv_moumou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geng_duo_yin_ji_activity);


        ninView();

    }

    private void ninView() {

        tv_moumou = (TextView) findViewById(R.id.tv_moumou);
        Intent intent = getIntent();
        String nick_name = intent.getStringExtra("nick_name");
        Log.e("nick_namenick_name",""+nick_name);
        // If the extra is missing, the heading reads "null的印记", because string concatenation turns
        // null into the text null.
        tv_moumou.setText(nick_name+"的印记");


        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        // The request is asynchronous, so the list is still empty and no adapter is set when the
        // click listener below is added. Clicks can only happen after the response has filled the
        // list.
        qingqiu();


        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The context form of ComponentName looks the class up under this app's own
                // package name, so the target activity must be registered in this application.
                ComponentName componentName = new ComponentName(GengDuoYinJi_activity.this,  "dxg.dxg_company.dangwei_activity.YinJi_dange_activity");

                Intent intent = new Intent();
                // The id is sent as a String, not an int, so the receiving screen must read it
                // with getStringExtra.
                intent.putExtra("Journey_id",""+list.get(position).getJourney_id());
                intent.setComponent(componentName);         // 设置你原本要跳转的Activity
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);

            }
        });
    }

    private void qingqiu() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        Intent intent = getIntent();
        String user_id = intent.getStringExtra("user_id");

        String token = SPUtils.getString(GengDuoYinJi_activity.this,"token");


        params.put("user_id",user_id);
        params.put("token",token);



        client.post("https://uapi.service.example/android/api/journey/getUserJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String body = new String(bytes);
                Log.e("body_geren_yinji", "body = " + body);

                JSONObject jsonObject = JSON.parseObject(body);
                // fastjson's getIntValue gives 0 when code is absent, so such a response takes the
                // error branch and shows msg.
                int tiaocode = jsonObject.getIntValue("code");
                Log.e("code", "code = " + tiaocode);

                if (tiaocode == 1) {

                    JSONArray data = jsonObject.getJSONArray("data");

                    // Each element becomes one row, in array order; score and journey_id default
                    // to 0 when absent.
                    for (int j = 0; j < data.size(); j++) {

                        JSONObject jsonObject1 = data.getJSONObject(j);

                        String bg_photo = jsonObject1.getString("bg_photo");
                        String cover =  jsonObject1.getString("cover");
                        String title =  jsonObject1.getString("title");
                        String address =  jsonObject1.getString("address");
                        String time =  jsonObject1.getString("time");
                        String nick_name =  jsonObject1.getString("nick_name");
                        String look_over =  jsonObject1.getString("look_over");
                        String laud_num =  jsonObject1.getString("laud_num");
                        int score = jsonObject1.getIntValue("score");
                        int journey_id = jsonObject1.getIntValue("journey_id");

                        // The time field must be a numeric string of seconds; times throws
                        // NumberFormatException otherwise.
                        String times = times(time);


                        // Score sets the badge: up to 5000 is s1, up to 20000 s2, and so on to s7
                        // above 200000. Each band excludes its lower bound, so 5000 gives s1 and
                        // 5001 gives s2. A score of 0 or less, or a missing one (read as 0), falls
                        // in the first band and gets s1.
                        if (score <= 5000) {

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over,laud_num, journey_id));
                        } else if ((5000 < score) && (score <= 20000)){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }else if ((20000 < score) && (score <= 40000)){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s3, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }else if ((40000 < score) && (score <= 70000)){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }else if ((70000 < score) && (score <= 120000)){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s5, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }else if ((120000 < score) && (score <= 200000)){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s6, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }else if (200000 < score){

                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s7, title, address, times, nick_name, look_over,laud_num, journey_id));
                        }
                    }
                    // qingqiu runs once per ninView, so the list holds a single response. A fresh
                    // adapter wraps it and replaces any earlier one.
                    ReMenYinJi_adapter rex = new ReMenYinJi_adapter(GengDuoYinJi_activity.this, list);

                    lv_listview.setAdapter(rex);

                }else {
                    // Any code other than 1 shows the server's msg text as a short toast and
                    // leaves the list unchanged.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(GengDuoYinJi_activity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network errors and error statuses end up here. The list stays empty and the
                // screen shows only a toast.
                Log.e("body_geren_yinji", "request failed, status = " + i, throwable);
                Toast.makeText(GengDuoYinJi_activity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String times;

    // Formats a timestamp in seconds as yyyy.MM.dd
    public String times(String stam){

        // Formats in the device's default time zone, so the same instant can show different dates
        // on devices in different zones.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long.valueOf(stam);

        // Null or non-numeric input throws NumberFormatException here or on the line above, and
        // the value must also fit in an int.
        int d = Integer.parseInt(stam);
        // Multiplying by 1000L widens to long before the product, so large second counts are not
        // cut to 32 bits. For example, 86400 becomes 86,400,000 ms, shown as 1970.01.02 where
        // local time is UTC.
        times = sdr.format(new Date(d * 1000L));

        return times;
    }
}
