/*
 * Runs the hot-journeys page: a trailer video at the top, three entry buttons, and a paged list of
 * hot journeys with pull-to-refresh. Each onStart requests the trailer first. The trailer reply,
 * or its failure, then requests page 1 of the list. Pull-down and pull-up resend the list request
 * for page 1 or for the next page after a two-second delay. The field num holds the current page
 * and is shared by the refresh callbacks and the reply handlers. After each successful reply a new
 * adapter is built over the shared list. The publish button checks saved flags and then opens a
 * dialog that stores a main type and a sub type through SPUtils before it opens the publish page.
 */
package dxg.dxg_company.letu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.MainActivity;
import dxg.dxg_company.activity.login.IdCardAct;
import dxg.dxg_company.activity.login.LoginActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.FaBiaoYinJi_activity;
import dxg.dxg_company.dangwei_activity.LuXingYinJi_activity;
import dxg.dxg_company.dangwei_activity.TongChengYinJi_activity;
import dxg.dxg_company.dangwei_activity.YinJi_dange_activity;
import dxg.dxg_company.dangwei_adapter.ReMenYinJi_adapter;
import dxg.dxg_company.dangwei_entity.ReMenYinJi_entity;
import dxg.dxg_company.utils.SPUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class LetuBangActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;//返回按钮
    private LinearLayout lly_lly01;//旅行印迹
    private LinearLayout lly_lly02;//同城印迹
    private LinearLayout lly_lly03;//发布印迹

    private TwinklingRefreshLayout trl_allorder;      //上拉加载下拉刷新
    /**
     * Backing rows for the list view. The item click reads this list by position, so it must stay
     * in step with the adapter. Each successful reply builds a new adapter over this same list
     * instead of copying it.
     */
    private ArrayList<ReMenYinJi_entity> list = new ArrayList<>();
    private ListView lv_listview;//热门印迹listview
    private JCVideoPlayerStandard player;//小视频


    @Override
    public int getLayoutRes() {
        return R.layout.activity_letu;
    }

    @Override
    public void setTitle() {

        // All view lookups, click listeners, refresh views and the item click handler are set up
        // from here.
        ninView();
    }

    private void ninView() {
        back = (ImageView) findViewById(R.id.back);
        lly_lly01 = (LinearLayout) findViewById(R.id.lly_lly01);
        lly_lly02 = (LinearLayout) findViewById(R.id.lly_lly02);
        lly_lly03 = (LinearLayout) findViewById(R.id.lly_lly03);
        player = (JCVideoPlayerStandard) findViewById(R.id.player_list_video);

        lv_listview = (ListView) findViewById(R.id.lv_listview);//热门印迹listview
        //全屏
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trailer_url stays null until a trailer reply with code 1 sets it, so a tap
                // before that passes null to startFullscreen.
                Log.e("videoUrl11111", "" + trailer_url);
                player.startFullscreen(LetuBangActivity.this, JCVideoPlayerStandard.class,
                        trailer_url, "");
                // Clicking the start button right after going fullscreen starts playback with no
                // second tap.
                player.startButton.performClick();
                //直接全屏播放
            }
        });

        lly_lly03.setOnClickListener(this);
        lly_lly02.setOnClickListener(this);
        lly_lly01.setOnClickListener(this);
        back.setOnClickListener(this);

        trl_allorder = (TwinklingRefreshLayout) findViewById(R.id.refresh_allorder);//下拉刷新


        // The Sina-style pull-down header gets the arrow drawable and the gold text color before
        // it is attached to the layout.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow); //箭头图标
        headerView.setTextColor(getResources().getColor(R.color.gold)); //标题文本颜色
        trl_allorder.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);//尾部view
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);//越界回弹时不显示刷新头部
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() { //初始化上拉加载下拉刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The Handler is created on the main thread, so the delayed runnable also runs
                // there and can touch num and the views directly. The 2000 ms delay comes before
                // the request is sent, not after it.
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Refresh starts again from page 1. The old rows stay until the page-1 reply
                        // replaces them.
                        num = 1;
                        qingqiu_huoquyinji(num);
                        // finishRefreshing runs right after the request is sent, not when the
                        // reply arrives. The header therefore closes before the new rows appear.
                        trl_allorder.finishRefreshing();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        // num advances before the request and steps back if the request fails or
                        // returns another code.
                        num++;
                        qingqiu_huoquyinji(num);
                        // As with refresh, the footer closes as soon as the request for the next
                        // page is sent.
                        trl_allorder.finishLoadmore();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        });

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes list directly. Ad rows are built with journey id 100 (see the
                // ad branch below), so tapping one shows only the "not open yet" toast.
                int journey_id = list.get(position).getJourney_id();
                if (journey_id == 100) {
                    Toast.makeText(DemoCache.getContext(), "暂未开启，敬请期待", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(LetuBangActivity.this, YinJi_dange_activity.class);//跳转到单个印迹页面
                    // The id is passed as a String extra under the key "Journey_id", built by
                    // concatenating it onto an empty string.
                    intent.putExtra("Journey_id", "" + list.get(position).getJourney_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, including returns from other pages, so the trailer and the
        // first page are fetched again each time.
        qingqiu_shipin();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
            case R.id.lly_lly01:
                Intent intent1 = new Intent(this, LuXingYinJi_activity.class);//跳转到旅行印迹页面
                startActivity(intent1);
                break;
            case R.id.lly_lly02:
                Intent intent2 = new Intent(this, TongChengYinJi_activity.class);//跳转到同城印迹页面
                startActivity(intent2);
                break;
            case R.id.lly_lly03:
                // Reads the boolean "travellogin" from the private "spname" preferences. When the
                // key is absent the value is false. When the value is false the identity check
                // runs; otherwise the login dialog is shown.
                SharedPreferences sp = getSharedPreferences("spname", MODE_PRIVATE);
                boolean login = sp.getBoolean("travellogin", false);
                if (!login) {
                    String check_identity = SPUtils.getString(DemoCache.getContext(), "check_identity");
                    if (!check_identity.equals("1") && check_identity != "1") {
                        new dxg.dxg_company.dialog.AlertDialog(this).builder().setMsg("此功能只对实名认证用户开放,是否前去实名认证并填写资料").setCancelable(false).setTitle("温馨提示").setNegativeButton("随便逛逛", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "随便逛逛" opens MainActivity but leaves this page on the back
                                // stack.
                                startActivity(new Intent(LetuBangActivity.this, MainActivity.class));
                            }
                        }).setPositiveButton("去实名", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "去实名" opens IdCardAct and finishes this page.
                                startActivity(new Intent(v.getContext(), IdCardAct.class));
                                finish();
                            }
                        }).show();
                    } else {//发布印迹
                        // Both choice keys are emptied before the dialog opens, so choices left
                        // from an earlier dialog cannot pass the checks in the confirm button.
                        SPUtils.put(DemoCache.getContext(), "xiaoleixing", "");
                        SPUtils.put(DemoCache.getContext(), "yinjileixing", "");
                        dialog_show();

                    }
                } else {
                    new dxg.dxg_company.dialog.AlertDialog(this).builder().setMsg("此功能只对登录用户开放,请您完成登录").setCancelable(false).setTitle("温馨提示").setNegativeButton("继续浏览", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("去完成登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LetuBangActivity.this, LoginActivity.class));
                            finish();
                        }
                    }).show();
                }

                break;
        }
    }

    /**
     * 发布印迹显示dialog
     */
    private void dialog_show() {
        // The dialog is kept in a field so the option listeners and shezhi can reach its window
        // after this method returns.
        myDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        myDialog.show();
        // The content view is set on the window after show(). Every findViewById below looks up
        // views in this layout.
        myDialog.getWindow().setContentView(R.layout.mydialog_yinji);
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        luxing = (LinearLayout) myDialog.getWindow().findViewById(R.id.lly_luxing);
        tongcheng = (LinearLayout) myDialog.getWindow().findViewById(R.id.lly_tongcheng);
        // Both sub-option panels and all eight check marks start hidden. Picking a main type
        // reveals only the panel for that type.
        luxing.setVisibility(View.GONE);
        tongcheng.setVisibility(View.GONE);
        // shezhi reads the window's attributes, so it runs after show() has created the window.
        shezhi();
        myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);
        // Picking 旅行 stores it as the main type, shows the travel sub panel and hides the city
        // panel. It also moves the main check mark from iv_02 to iv_01.
        myDialog.getWindow().findViewById(R.id.lly_luyingyinji).setOnClickListener(new View.OnClickListener() {//旅行印迹选择
            @Override
            public void onClick(View v) {
                String yinjileixing = "旅行";
                SPUtils.put(LetuBangActivity.this, "yinjileixing", yinjileixing);
                luxing.setVisibility(View.VISIBLE);
                tongcheng.setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_guowai).setOnClickListener(new View.OnClickListener() {//旅行印迹--国外
            @Override
            public void onClick(View v) {
                // Each travel sub option stores its value under "xiaoleixing" and shows only its
                // own check mark of the pair.
                String xiaoleixing = "国外";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_guonei).setOnClickListener(new View.OnClickListener() {//旅行印迹--国内
            @Override
            public void onClick(View v) {
                String xiaoleixing = "国内";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.VISIBLE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_tongchengyinji).setOnClickListener(new View.OnClickListener() {//同城印迹选择
            @Override
            public void onClick(View v) {
                // Picking 同城 mirrors the travel choice: it stores the main type, shows the city
                // panel, and moves the check mark to iv_02.
                String yinjileixing = "同城";
                SPUtils.put(LetuBangActivity.this, "yinjileixing", yinjileixing);
                luxing.setVisibility(View.GONE);
                tongcheng.setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_meishi).setOnClickListener(new View.OnClickListener() {//同城印迹选择--美食
            @Override
            public void onClick(View v) {
                // Each of the four city sub options stores its value and leaves only its own check
                // mark visible among iv_tongcheng_01 to 04.
                String xiaoleixing = "美食";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);

            }
        });
        myDialog.getWindow().findViewById(R.id.lly_yule).setOnClickListener(new View.OnClickListener() {//同城印迹选择--娱乐
            @Override
            public void onClick(View v) {
                String xiaoleixing = "娱乐";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);

            }
        });
        myDialog.getWindow().findViewById(R.id.lly_tiyu).setOnClickListener(new View.OnClickListener() {//同城印迹选择--体育
            @Override
            public void onClick(View v) {
                String xiaoleixing = "体育";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);

            }
        });
        myDialog.getWindow().findViewById(R.id.lly_qita).setOnClickListener(new View.OnClickListener() {//同城印迹选择--其他
            @Override
            public void onClick(View v) {
                String xiaoleixing = "其他";
                SPUtils.put(LetuBangActivity.this, "xiaoleixing", xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.VISIBLE);

            }
        });
        myDialog.getWindow().findViewById(R.id.bt_quxiao).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog. The stored keys are emptied again when the
                // dialog is next opened.
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().findViewById(R.id.bt_queding).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                // Confirm reads both choices back from SPUtils rather than from local state. The
                // main type is checked first, so with neither set the user sees "请选择发布类型".
                String xiaoleixing = SPUtils.getString(LetuBangActivity.this, "xiaoleixing");
                String yinjileixing = SPUtils.getString(LetuBangActivity.this, "yinjileixing");
                if (yinjileixing == null || yinjileixing.equals("")) {
                    Toast.makeText(LetuBangActivity.this, "请选择发布类型", Toast.LENGTH_SHORT).show();
                } else {
                    if (xiaoleixing == null || xiaoleixing.equals("")) {
                        Toast.makeText(LetuBangActivity.this, "请选择...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The publish page opens only when both values are non-null and non-empty.
                        // The dialog is dismissed after startActivity.
                        Intent intent = new Intent(LetuBangActivity.this, FaBiaoYinJi_activity.class);//跳转到发表印迹页面
                        startActivity(intent);
                        myDialog.dismiss();
                    }
                }
            }
        });//确定
    }

    /**
     * Holds the publish dialog built in dialog_show. It is null until the first publish click
     * passes the checks.
     */
    private AlertDialog myDialog = null;//发布印迹dialog
    LinearLayout luxing;
    LinearLayout tongcheng;
    /**
     * URL of the trailer. It is set only by a trailer reply with code 1 and is read by the
     * fullscreen click handler.
     */
    String trailer_url;
    /**
     * Set by times() and read right after, inside the list loop, as the date for the entry being
     * built.
     */
    String times;//格式化后的时间

    /**
     * 请求获取视频接口
     */
    private void qingqiu_shipin() {
        // A new client is created on each call. The POST is sent with empty parameters.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post("https://api.travelapp.example/android/api/getJourneyTrailer", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset before it is parsed by
                // fastjson.
                String body = new String(responseBody);
                Log.e("body_shipin", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // fastjson's getIntValue returns 0 when "code" is missing, so such a reply skips
                // the code == 1 branch.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    trailer_url = data.getString("trailer_url");//视频地址
                    String cover = data.getString("cover");//视频封面图片
                    Log.e("trailer_url", "" + trailer_url);
                    // setUp returns a boolean. The cover image is loaded into the thumbnail only
                    // when it returns true.
                    boolean b = player.setUp(trailer_url
                            , 1, "");
                    if (b) {
                        // Glide is given the application context, so the image load is not tied to
                        // this activity's lifecycle.
                        Glide.with(LetuBangActivity.this.getApplication())
                                .load(cover)
                                .centerCrop()
                                .into(player.thumbImageView);
                    }
                }
                // The hot list is loaded after the trailer reply, whatever its code, or after the
                // trailer request fails.
                num = 1;
                qingqiu_huoquyinji(num);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed trailer request still loads page 1, so the list does not depend on the
                // trailer.
                num = 1;
                qingqiu_huoquyinji(num);
            }

        });
    }

    /**
     * Current page of the hot list. Inside qingqiu_huoquyinji the parameter of the same name
     * shadows this field. There, num is the page that was requested and LetuBangActivity.this.num
     * is the field.
     */
    int num = 1;

    /**
     * 请求获取热门印迹列表
     * 印级0-5000 S1
     * 5000-20000  S2
     * 20000-40000 S3
     * 40000-70000 S4
     * 70000-120000 S5
     * 120000-200000 S6
     * 200000以上  S7
     */
    private void qingqiu_huoquyinji(final int num) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The page number is sent as the "page" form parameter, starting at 1.
        params.put("page", num);
        client.post("https://api.travelapp.example/android/api/journey/getHotJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_huoquyinji", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {
                    // The first page replaces the list; a later page (load-more) is added to it.
                    if (num == 1) {
                        list.clear();
                    }

                    // Each element of "data" is either an ad (mark_type "gg") or a journey.
                    // Elements are appended to list in reply order.
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject data1 = data.getJSONObject(i);
                        String mark_type = data1.getString("mark_type");
                        if (mark_type.equals("gg")) {//是否是广告 为gg时是广告
                            String cover = data1.getString("cover");
                            // An ad row keeps only its cover, placed in the first constructor
                            // slot. It has empty strings, level icon 0, and journey id 100, which
                            // the item click treats as "not open".
                            list.add(new ReMenYinJi_entity(cover, "", 0, "", "", "", "", "", "", 100));

                        } else {
                            //热门印迹
                            String bg_photo = data1.getString("bg_photo");//会员头像
                            String cover = data1.getString("cover");//图片
                            String title = data1.getString("title");//标题
                            String address = data1.getString("address");//地址
                            String time = data1.getString("time");//时间
                            String nick_name = data1.getString("nick_name");//用户昵称
                            String look_over = data1.getString("look_over");//浏览数
                            String laud_num = data1.getString("laud_num");//点赞数
                            int score = data1.getIntValue("score");//会员等级分数
                            int Journey_id = data1.getIntValue("journey_id");
                            // times() must run before the list.add calls below, because they read
                            // the field times that it sets.
                            times(time);
                            // A score of 0 or below takes the first branch, so that entry gets S1
                            // in the list. Each upper bound is inclusive: 5000 gives S1 and 5001
                            // gives S2.
                            if (score <= 5000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (5000 < score && score <= 20000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (20000 < score && score <= 40000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s3, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (40000 < score && score <= 70000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (70000 < score && score <= 120000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s5, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (120000 < score && score <= 200000) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s6, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            } else if (200000 < score) {
                                list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s7, title, address, times, nick_name, look_over, laud_num, Journey_id));
                            }
                        }
                    }

                    // The first visible row and its pixel offset are saved before setAdapter,
                    // which would otherwise reset the scroll position.
                    int first = lv_listview.getFirstVisiblePosition();
                    View top = lv_listview.getChildAt(0);
                    int offset = top == null ? 0 : top.getTop();
                    ReMenYinJi_adapter adapter = new ReMenYinJi_adapter(LetuBangActivity.this, list);
                    lv_listview.setAdapter(adapter);
                    // Only load-more pages restore the saved position. Page 1 is shown from the
                    // top.
                    if (num > 1) {
                        lv_listview.setSelectionFromTop(first, offset);
                    }
                } else {
                    // The field steps back only if it still equals the page this reply was for. A
                    // refresh that reset it to 1 in the meantime is therefore left alone. Page 1
                    // never steps back.
                    if (num > 1 && LetuBangActivity.this.num == num) {
                        LetuBangActivity.this.num--;
                    }
                    // The server's "msg" is shown as a toast. For example, a request for page 3
                    // that gets another code moves num from 3 back to 2, so the next pull-up asks
                    // for page 3 again.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(LetuBangActivity.this, msg, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request uses the same rule as a non-1 code. The error's toString is
                // shown to the user.
                if (num > 1 && LetuBangActivity.this.num == num) {
                    LetuBangActivity.this.num--;
                }
                Toast.makeText(LetuBangActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable", "" + error);
            }

        });
    }

    private void shezhi() {
        // The dialog window is made full screen width, with a height that fits its content.
        Window dialogWindow = myDialog.getWindow();
        WindowManager.LayoutParams mParams = dialogWindow.getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        dialogWindow.setAttributes(mParams);
    }

    @Override
    public void onBackPressed() {
        // When the player's backPress returns true, the press is consumed and the activity stays
        // open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every video is released whenever the page is paused, including when another page is
        // opened from here.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 时间戳(秒)转换为yyyy.MM.dd
     */
    public String times(String time) {

        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");

        // Text that is not numeric or does not fit in an int throws NumberFormatException. That
        // exception passes out into the list reply handler.
        int i = Integer.parseInt(time);

        // The seconds are multiplied by 1000L, so the product is a long. For example, 2000000000
        // seconds becomes 2000000000000 ms with no int overflow.
        times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
