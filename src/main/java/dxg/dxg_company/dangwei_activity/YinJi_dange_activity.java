/*
 * Shows the detail page of one journey, chosen by the "Journey_id" Intent extra. Each onResume
 * posts that id and the stored user id to the showJourney endpoint, fills the header texts and
 * images, and sets the like, collect and edit controls from the returned flags and the shared
 * World.bianji flag. It also turns the "content" array into image and text rows for the ListView
 * adapter. The like and collect taps swap their icons at once, then send a request and restore the
 * icons if the server refuses or the call fails. The is_laud and collection fields carry state
 * from the load to those handlers. Leaving by the back icon or the system back key resets
 * World.bianji to false.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.BaseActivity_haolong;
import dxg.dxg_company.arsenal.MyShare;
import dxg.dxg_company.arsenal.ProgressAlertDialog;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.YinJiXiangQing_tupian_adapter;
import dxg.dxg_company.dangwei_entity.YinJiXiangQing_tupian_entity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class
YinJi_dange_activity extends BaseActivity_haolong implements View.OnClickListener {
    /**
     * Like flag from the server: 1 once the current user has liked this journey, 0 before. The
     * load sets it, a successful like request sets it to 1, and the like tap reads it.
     */
    int is_laud;
    /**
     * Collect flag from the server, 1 or 0. The load sets it, a successful collect request sets it
     * to 1, and the collect tap reads it.
     */
    int collection;
    private ScrollView mScrollView;
    private LinearLayout lly_fenxiang;
    private ImageView iv_back;
    private ListView lv_listview;
    private ImageView iv_iv01;
    private ImageView iv_iv02;
    private TextView tv_tv01;
    private TextView tv_tv02;
    private TextView tv_tv03;
    private TextView tv_tv04;
    private TextView tv_tv05;
    private TextView tv_tv06;
    private TextView tv_tv07;
    private TextView tv_tv08;
    private TextView tv_tv09;
    private TextView tv_tv10;
    private TextView tv_tv11;
    private TextView tv_tv12;
    private LinearLayout lly_dianzan;
    /**
     * Rows for the content ListView. Each successful load clears and refills it, so repeated
     * onResume calls don't stack duplicate rows.
     */
    private ArrayList<YinJiXiangQing_tupian_entity> list = new ArrayList<>();
    YinJiXiangQing_tupian_adapter adapter;
    private ImageView tv_shoucang;
    private ImageView tv_shoucang01;
    private LinearLayout lly_jubao;
    /**
     * Assigned from the Intent at the start of qingqiu_show, before the request is sent, and
     * forwarded to the report and edit screens.
     */
    String Journey_id;
    //私有的常量
    private static final int TYPE_WEMZI = 0;
    /**
     * Row types given to each entity: 0 for a text row, 1 for an image row.
     */
    private static final int TYPE_TUPIAN = 1;
    private List<String> list02 = new ArrayList<>();
    private ImageView iv_ivdianzhan01;
    private ImageView iv_ivdianzhan02;
    /**
     * Handle of the open loading dialog. The load and the collect request each overwrite it when
     * they open one, and their callbacks close whatever it refers to at that moment.
     */
    private ProgressAlertDialog progressDiaglog;


    /**
     * Last date string produced by times(), shown in tv_tv05.
     */
    private String times;
    private TextView tv_bianji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_ji_dange_activity);
        ninView();
    }

    private void ninView() {
        lly_fenxiang = (LinearLayout) findViewById(R.id.lly_fenxiang);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        iv_ivdianzhan01 = (ImageView) findViewById(R.id.iv_ivdianzhan01);
        iv_ivdianzhan02 = (ImageView) findViewById(R.id.iv_ivdianzhan02);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_iv01 = (ImageView) findViewById(R.id.iv_iv01);
        iv_iv02 = (ImageView) findViewById(R.id.iv_iv02);
        tv_tv01 = (TextView) findViewById(R.id.tv_tv01);
        tv_tv02 = (TextView) findViewById(R.id.tv_tv02);
        tv_tv03 = (TextView) findViewById(R.id.tv_tv03);
        tv_tv04 = (TextView) findViewById(R.id.tv_tv04);
        tv_tv05 = (TextView) findViewById(R.id.tv_tv05);
        tv_tv06 = (TextView) findViewById(R.id.tv_tv06);
        tv_tv07 = (TextView) findViewById(R.id.tv_tv07);
        tv_tv08 = (TextView) findViewById(R.id.tv_tv08);
        tv_tv09 = (TextView) findViewById(R.id.tv_tv09);
        tv_tv10 = (TextView) findViewById(R.id.tv_tv10);
        tv_tv11 = (TextView) findViewById(R.id.tv_tv11);
        tv_tv12 = (TextView) findViewById(R.id.tv_tv12);
        lly_dianzan = (LinearLayout) findViewById(R.id.lly_dianzan);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        tv_shoucang = (ImageView) findViewById(R.id.tv_shoucang);
        tv_shoucang01 = (ImageView) findViewById(R.id.tv_shoucang01);
        lly_jubao = (LinearLayout) findViewById(R.id.lly_jubao);
        tv_bianji = (TextView) findViewById(R.id.tv_bianji);

        // Starts the page scrolled 20 pixels down.
        mScrollView.smoothScrollTo(0, 20);
        // Keeps the ListView nested in the ScrollView from taking focus, so filling it doesn't
        // make the page jump to the list.
        lv_listview.setFocusable(false);

        iv_back.setOnClickListener(this);
        lly_fenxiang.setOnClickListener(this);
        lly_dianzan.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        tv_shoucang01.setOnClickListener(this);
        lly_jubao.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
    }

    /**
     * Reloading on each resume means a return from the edit or report screen shows fresh data.
     * Each reload opens another loading dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        qingqiu_show();

    }

    private void qingqiu_show() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        // Stored in the field because onClick forwards it later.
        Journey_id = getIntent().getStringExtra("Journey_id");
        params.put("journey_id", Journey_id);
        params.put("user_id", user_id);
        Log.e("Journey_id", "" + Journey_id);
        Log.e("user_iduser_id", "" + user_id);
        // Each branch of both callbacks closes this dialog.
        progressDiaglog = showLoadingDialog(
                "给力加载中。。。");
        client.post("https://api.service.example/android/api/journey/showJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset.
                String body = new String(bytes);
                Log.e("body_yinjishow", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                // A code of 1 means success. Any other code shows the server's "msg" text instead.
                if (code == 1) {
                    list.clear();
                    JSONObject data = object.getJSONObject("data");

                    String title = data.getString("title");//标题
                    String journey_id = data.getString("journey_id");
                    // Saves the returned id in preferences under "yinji_id".
                    SPUtils.put(DemoCache.getContext(), "yinji_id", journey_id);

                    String look_over = data.getString("look_over");//浏览人数
                    String nick_name = data.getString("nick_name");//昵称
                    String time = data.getString("time");//时长

                    String address = data.getString("address");//地点
                    String pay = data.getString("pay");//费用
                    String person = data.getString("person");//参与人数
                    String city = data.getString("city");//地名
                    String create_time = data.getString("create_time");//时间戳

                    String bg_photo = data.getString("bg_photo");//背景图片
                    SPUtils.put(DemoCache.getContext(), "beijingtu", bg_photo);
                    String cover = data.getString("cover");//头像

                    String laud_num = data.getString("laud_num");//点赞人数
                    String share_num = data.getString("share_num");//分享人数
                    // fastjson's getIntValue yields 0 for a missing key, so an absent flag counts
                    // as not liked; the same holds for collection.
                    is_laud = data.getIntValue("is_laud");//是否点赞
                    collection = data.getIntValue("collection");//是否收藏
                    // Converts the seconds timestamp and stores the result in the times field,
                    // which is read a few lines below.
                    times(create_time);
                    Glide.with(DemoCache.getContext()).load(bg_photo).asBitmap().into(iv_iv01);
                    Glide.with(DemoCache.getContext()).load(cover).asBitmap().into(iv_iv02);
                    tv_tv11.setText(share_num);//分享人数
                    tv_tv10.setText(laud_num);//点赞人数
                    tv_tv09.setText(person);//参与人数
                    tv_tv08.setText(pay);//费用
                    tv_tv07.setText(address);//地点
                    tv_tv06.setText(time);//时长
                    tv_tv05.setText(times);//时间戳
                    tv_tv04.setText(city);//城市
                    tv_tv03.setText(nick_name);//昵称
                    tv_tv02.setText(look_over);//阅读人数
                    tv_tv01.setText(title);//标题

                    // Only 0 and 1 change the like icons. Any other value leaves them as they are.
                    if (is_laud == 1) {
                        iv_ivdianzhan02.setVisibility(View.VISIBLE);
                        iv_ivdianzhan01.setVisibility(View.GONE);
                    } else if (is_laud == 0) {
                        iv_ivdianzhan02.setVisibility(View.GONE);
                        iv_ivdianzhan01.setVisibility(View.VISIBLE);
                    }
                    // World.bianji is a shared static flag. When it is true, the edit button
                    // replaces both collect icons.
                    if (World.bianji) {
                        tv_shoucang.setVisibility(View.GONE);
                        tv_shoucang01.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                    } else {
                        if (collection == 1) {
                            tv_shoucang01.setVisibility(View.VISIBLE);
                            tv_shoucang.setVisibility(View.GONE);
                            tv_bianji.setVisibility(View.GONE);
                        } else if (collection == 0) {
                            tv_shoucang01.setVisibility(View.GONE);
                            tv_shoucang.setVisibility(View.VISIBLE);
                            tv_bianji.setVisibility(View.GONE);

                        }
                    }

                    // Each element must be a String, or the cast below throws ClassCastException.
                    // Web addresses (see check) become image rows and all others become text
                    // rows.
                    JSONArray content = data.getJSONArray("content");//后台解析出来的数据
                    for (int j = 0; j < content.size(); j++) {
                        String s = (String) content.get(j);
                        Log.e("content", s + "");
                        boolean check = check(s);
                        Log.e("checkcheck", check + "");
                        if (check) { //图片地址，按图片处理
                            list.add(new YinJiXiangQing_tupian_entity(s, "", TYPE_TUPIAN));
                        } else {
                            list.add(new YinJiXiangQing_tupian_entity("", s, TYPE_WEMZI));
                        }
                    }

                    Log.e("listlist", "" + list);
                    //设置适配 创建适配
                    adapter = new YinJiXiangQing_tupian_adapter(YinJi_dange_activity.this, list);
                    lv_listview.setAdapter(adapter);
                    BaseActivity_haolong.closeLoadingDialog(progressDiaglog);

                } else {
                    BaseActivity_haolong.closeLoadingDialog(progressDiaglog);
                    String msg = object.getString("msg");
                    Toast.makeText(YinJi_dange_activity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                BaseActivity_haolong.closeLoadingDialog(progressDiaglog);

            }
        });
    }

    //判断是否为图片地址：以字母开头的协议名加 "://"，中间无空格
    public static boolean check(String fstrData) {
        if (fstrData.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The like and collect taps change the icons before their request returns. The request
     * callbacks undo that on refusal or failure.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_fenxiang:
                // Opens the separate MyShare screen.
                startActivity(new Intent(YinJi_dange_activity.this, MyShare.class));
                break;
            case R.id.lly_jubao:
                Intent intent = new Intent(YinJi_dange_activity.this, JuBao_activity.class);
                intent.putExtra("Journey_id", Journey_id);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Cleared before finishing so the next detail screen opens in collect mode unless
                // the flag is set again.
                World.bianji = false;
                finish();
                break;
            case R.id.lly_dianzan:
                // Shows the liked icon right away. qingqiu_dianzhan restores the unliked icon if
                // the server refuses or the request fails.
                if (is_laud == 0) {
                    iv_ivdianzhan02.setVisibility(View.VISIBLE);
                    iv_ivdianzhan01.setVisibility(View.GONE);
                    qingqiu_dianzhan();
                } else {
                    Toast.makeText(this, "您已经赞过", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_shoucang:
                // Shows the collected icon right away. qingqiu_shoucang restores it on refusal or
                // failure.
                if (collection == 0) {
                    tv_shoucang01.setVisibility(View.VISIBLE);
                    tv_shoucang.setVisibility(View.GONE);
                    qingqiu_shoucang();
                } else {
                    Toast.makeText(this, "您已经收藏过", Toast.LENGTH_SHORT).show();
                }
                break;
            // The filled icon only reports that the journey is already collected.
            case R.id.tv_shoucang01:
                Toast.makeText(this, "您已经收藏了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_bianji:
                Intent intent01 = new Intent(YinJi_dange_activity.this, YinJi_dange_bianji_activity.class);
                intent01.putExtra("Journey_id", Journey_id);
                startActivity(intent01);
                break;
        }
    }

    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setSilent(false);
        oks.setDialogMode();
        // title标题
        oks.setTitle(getString(R.string.share));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本，啦啦啦~");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        // url是分享链接
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);
    }

    //收藏
    private void qingqiu_shoucang() {

        // Posts the journey id as "col_id" with type "JOURNEY", the user id and the stored token.
        // It adds the journey to the user's collection and uses the shared loading dialog.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        // Read again from the Intent into a local variable that shadows the field; both come from
        // the same extra.
        String Journey_id = getIntent().getStringExtra("Journey_id");
        params.put("col_id", Journey_id);
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("type", "JOURNEY");
        progressDiaglog = showLoadingDialog(
                "给力加载中。。。");
        client.post("https://api.service.example/android/api/pushCollection", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_yinjishow", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Later taps on the empty icon now only show a toast.
                    collection = 1;
                    Toast.makeText(YinJi_dange_activity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    BaseActivity_haolong.closeLoadingDialog(progressDiaglog);


                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(YinJi_dange_activity.this, msg, Toast.LENGTH_SHORT).show();
                    Toast.makeText(YinJi_dange_activity.this, "收藏不成功", Toast.LENGTH_SHORT).show();
                    // Restores the icons that the collect tap swapped.
                    tv_shoucang01.setVisibility(View.GONE);
                    tv_shoucang.setVisibility(View.VISIBLE);
                    BaseActivity_haolong.closeLoadingDialog(progressDiaglog);

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                BaseActivity_haolong.closeLoadingDialog(progressDiaglog);
                // A network failure restores the icons but shows no message.
                tv_shoucang01.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.VISIBLE);

            }
        });
    }

    //点赞
    private void qingqiu_dianzhan() {
        // Sends the like for this journey with the user id and token. Unlike the other requests,
        // it opens no loading dialog.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        String Journey_id = getIntent().getStringExtra("Journey_id");
        params.put("journey_id", Journey_id);
        params.put("user_id", user_id);
        params.put("token", token);
        client.post("https://api.service.example/android/api/postLaudJourney", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_yinjishow", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    is_laud = 1;
                    // Bumps the shown count locally instead of reloading; for example, "12"
                    // becomes "13". parseInt throws NumberFormatException if the text is not a
                    // plain integer.
                    String a = tv_tv10.getText().toString().trim();
                    int b = Integer.parseInt(a);
                    Log.e("bbbbb", "" + b);
                    tv_tv10.setText(b + 1 + "");
                    Toast.makeText(YinJi_dange_activity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Restores the unliked icon that the tap showed.
                    iv_ivdianzhan02.setVisibility(View.GONE);
                    iv_ivdianzhan01.setVisibility(View.VISIBLE);
                    String msg = object.getString("msg");
                    Toast.makeText(YinJi_dange_activity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                iv_ivdianzhan02.setVisibility(View.GONE);
                iv_ivdianzhan01.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Turns a Unix timestamp in seconds into "yyyy.MM.dd" in the device's default time zone,
     * stores it in the times field and returns it. For example, "86400" becomes 86,400,000 ms, one
     * day after the epoch.
     */
    public String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long.valueOf(time);
        // Parsing as int means input longer than int range, such as a millisecond timestamp,
        // throws NumberFormatException.
        int i = Integer.parseInt(time);
        // The L suffix makes the multiply long. In int, 1,500,000,000 × 1000 would overflow.
        times = sdr.format(new Date(i * 1000L));
        return times;
    }

    /**
     * Clears the edit-mode flag the same way as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        World.bianji = false;
    }
}
