/*
 * Shows the signed-in user's own entries in a paged, pull-to-refresh list. It lets the user pick
 * rows in an edit mode and delete those rows on the server, and it opens a two-level type dialog
 * before going to a publish screen. Each successful page request turns the JSON rows into
 * entities, replaces or extends list, and rebuilds the adapter. The selection handlers keep three
 * things in step: the checkbox flag on each entity, the ids in list02 and the entities in list03.
 * Edit mode is the shared World.quanju flag, which the bottom popup turns on and onStart turns
 * off.
 */
package dxg.dxg_company.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.dangwei_activity.FaBiaoYinJi_activity;
import dxg.dxg_company.dangwei_activity.YinJi_dange_activity;
import dxg.dxg_company.dangwei_adapter.GeRenZhongXin_YinJi_adapter;
import dxg.dxg_company.dangwei_entity.GeRen_ReMenYinJi_entity;
import dxg.dxg_company.dangwei_entity.YinJi_entity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Handles its own clicks for the back button, the two select buttons, the delete button and the
 * menu icon in onClick.
 */
public class MyMarkActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_xuanze;

    /**
     * Built again on each dialog_show call, and the dialog's listeners reach their marker views
     * through it.
     */
    private AlertDialog myDialog;
    private LinearLayout luxing;
    private LinearLayout tongcheng;

    /**
     * Result code of whichever request answered last, either the list request or the delete
     * request. The edit button in click1 works only while it is 1.
     */
    private int code;
    /**
     * Rows behind the adapter. It stays null until the first successful load, and each entity also
     * carries its own checkbox flag.
     */
    private List<GeRen_ReMenYinJi_entity> list;
    private GeRenZhongXin_YinJi_adapter adapter;
    private List<YinJi_entity> data;
    private ListView lv_listview;
    private LinearLayout lly_bianji;
    private TextView tv_quxiaochoose;
    private TextView tv_allchoose;
    private TwinklingRefreshLayout refreshLayout;
    private ArrayList list01;
    /**
     * Journey ids of the checked rows, sent as journey_id by the delete request.
     */
    private ArrayList list02 = new ArrayList();
    /**
     * Page to request next. It is reset to 1 on start and on refresh, and load-more increments it.
     */
    private int num = 1;
    private int checkedNum;//选中的条数（num 是页码）

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mymark;
    }

    @Override
    public void setTitle() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, not only at first start. It reloads the first
        // page and hides the edit bar.
        num = 1;
        qingqiu_huoquyinji(num);

        lly_bianji.setVisibility(View.GONE);
        tv_quxiaochoose.setVisibility(View.GONE);
        tv_allchoose.setVisibility(View.VISIBLE);
        World.quanju = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView looks views up by id, so the content view must already be in place. onStart,
        // which the framework calls after onCreate, relies on the views it stores.
        initView();

    }

    private void initView() {

        iv_xuanze = (ImageView) findViewById(R.id.iv_xuanze);
        iv_xuanze.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        lly_bianji = (LinearLayout) findViewById(R.id.lly_bianji);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_quxiaochoose = (TextView) findViewById(R.id.tv_quxiaochoose);
        tv_allchoose = (TextView) findViewById(R.id.tv_allchoose);

        tv_allchoose.setOnClickListener(this);
        tv_quxiaochoose.setOnClickListener(this);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Both handlers wait 1500 ms before sending the request. They end the animation as
                // soon as the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num = 1;
                        qingqiu_huoquyinji(num);

                        refreshLayout.finishRefreshing();
                    }
                },1500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is advanced before the call. The new page number is passed in
                        // and is also kept for the next load-more.
                        num++;
                        qingqiu_huoquyinji(num);
                        refreshLayout.finishLoadmore();
                    }
                },1500);
            }
        });


        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //编辑模式：切换选中状态
                if (World.quanju == true){
                    Toast.makeText(MyMarkActivity.this, "item= " + position, Toast.LENGTH_SHORT).show();
                    // The row's views come from the ViewHolder kept in the tapped view's tag, so
                    // the toggle acts on the checkbox the user sees.
                    GeRenZhongXin_YinJi_adapter.ViewHolder viewHolder = (GeRenZhongXin_YinJi_adapter.ViewHolder) view.getTag();
                    //改变CheckBox的状态
                    viewHolder.checkbox.toggle();
                    //将CheckBox的选中状况记录下来
                    list.get(position).setCheckbox(viewHolder.checkbox.isChecked());
                    //调整选定条目
                    if (viewHolder.checkbox.isChecked() == true) {
                        // A newly checked row adds its id and entity. Unchecking removes the first
                        // equal id and that entity, so checkedNum stays in step with both lists.
                        checkedNum++;
                        list02.add(list.get(position).getJourney_id());
                        list03.add(list.get(position));

                    } else {
                        Log.e("1111111", "11111");
                        Log.e("12222222", "" + list.get(position));
                        list02.remove(list.get(position).getJourney_id());
                        list03.remove(list.get(position));

                        checkedNum--;
                    }

                }else{
                    // Outside edit mode a tap sets the shared World.bianji flag and opens the
                    // detail screen for that row, passing its id under the key Journey_id.
                    World.bianji = true;
                    Intent intent = new Intent(MyMarkActivity.this,YinJi_dange_activity.class);
                    intent.putExtra("Journey_id", list.get(position).getJourney_id());
                    startActivity(intent);
                }

            }
        });
    }

    //全选
    private void quanxuan() {
        checkedNum = 0;
        // The id and entity lists are reset here. Every row is then checked, so every id is
        // collected once.
        list02.clear();
        list03.clear();

        // With 3 rows the loop leaves checkedNum at 3, with three ids and three entities in the
        // lists.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheckbox(true);
            if (list.get(i).getCheckbox() == true) {
                list02.add(list.get(i).getJourney_id());
                list03.add(list.get(i));
                checkedNum ++;
            }
        }

        //通知数据改变
        adapter.notifyDataSetChanged();
    }

    //反选
    private void fanxuan() {
        // Inverts the selection row by row. A checked row is unchecked and its id and entity
        // removed; an unchecked row is checked, then added and counted by the second test. Because
        // checkedNum starts at 0, it counts only rows checked by this call. Example: with A
        // checked and B, C unchecked, the call ends with B and C checked and checkedNum at 2. The
        // adapter is notified on each pass of the loop.
        checkedNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheckbox() == true) {
                list.get(i).setCheckbox(false);
                list02.remove(list.get(i).getJourney_id());
                list03.remove(list.get(i));

            } else {
                list.get(i).setCheckbox(true);
            }
            //通知数据改变
            adapter.notifyDataSetChanged();
            if (list.get(i).getCheckbox() == true) {
                list02.add(list.get(i).getJourney_id());
                list03.add(list.get(i));
                checkedNum ++;
            }

        }

    }

    /**
     * The API level matches the one on click1, which the menu icon case calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_allchoose:
                // The two select buttons swap their visibility, so only one of them shows at a
                // time.
                tv_allchoose.setVisibility(View.GONE);
                tv_quxiaochoose.setVisibility(View.VISIBLE);
                quanxuan();
                break;
            case R.id.tv_quxiaochoose:
                tv_allchoose.setVisibility(View.VISIBLE);
                tv_quxiaochoose.setVisibility(View.GONE);
                fanxuan();
                break;
            case R.id.tv_delete:
                Log.e("list02", "" + list02);
                // Sends whatever list02 holds at this moment, which may be nothing.
                qingqiu_shanchu();
                break;
            case R.id.iv_xuanze:
                click1();
                break;
        }
    }

    /**
     * Posts the selected ids. On code 1 it drops the selected entities from list, clears both
     * selection lists and the count, and redraws the current adapter. Any other code shows the
     * server's msg.
     */
    private void qingqiu_shanchu() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // user_id and token are read from SPUtils on each call, and both requests send the same
        // pair.
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("journey_id", list02);

        asyncHttpClient.post("https://uapi.company.example/android/api/journey/delJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_shanchu", "body = " + body);

                JSONObject object = JSON.parseObject(body);
                // Stored in the shared field, so a delete that returns another code also blocks
                // the edit button until a later request returns 1.
                code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(MyMarkActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // removeAll matches by equals against list03, which the selection handlers
                    // fill with entities taken from list itself.
                    list.removeAll(list03);
                    list02.clear();
                    list03.clear();
                    checkedNum = 0;
                    adapter.notifyDataSetChanged();

                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(MyMarkActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
    /**
     * Entities of the checked rows, kept beside list02 so a successful delete can take them out of
     * list without reloading the page.
     */
    private ArrayList<GeRen_ReMenYinJi_entity> list03 = new ArrayList<>();
    /**
     * Returns the live list, not a copy. The edit button builds its adapter over it.
     */
    public List<GeRen_ReMenYinJi_entity> getdata() {
        return list;
    }

    /**
     * The parameter num hides the field, and the response callback reads the parameter. Each
     * response therefore acts on the page it asked for, even if the field has moved on since.
     */
    private void qingqiu_huoquyinji(int num) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        
        params.put("page",num);
        params.put("token", token);
        params.put("user_id", user_id);

        asyncHttpClient.post("https://uapi.company.example/android/api/journey/getUserJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_huoquyinji", "body = " + body);

                JSONObject object = JSON.parseObject(body);
                code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // The first page (and a refresh) replaces the list, so the selections on the
                    // old entities are cleared; a later page (load-more) is added to it.
                    if (num == 1 || list == null) {
                        list = new ArrayList<>();
                        list02.clear();
                        list03.clear();
                        checkedNum = 0;
                    }

                    // Each element of data becomes one entity. An empty array leaves list as it
                    // was, or empty after a first-page reset.
                    JSONArray array = object.getJSONArray("data");

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        String bg_photo = object1.getString("bg_photo");
                        String cover = object1.getString("cover");
                        String title = object1.getString("title");
                        String address = object1.getString("address");
                        String time = object1.getString("time");
                        String nick_name = object1.getString("nick_name");
                        String look_over = object1.getString("look_over");
                        String laud_num = object1.getString("laud_num");
                        // getIntValue gives 0 when score is absent, and such rows fall in the
                        // first band.
                        int score = object1.getIntValue("score");
                        String Journey_id = object1.getString("journey_id");
                        
                        // times() writes the formatted date into the field times, which the
                        // constructors below read. The call must therefore come first in each
                        // pass.
                        times(time);

                        // Bands are inclusive at the top: 5000 maps to s1 and 5001 to s2. Rows
                        // with a score of 0 or below match the first branch and are added with
                        // s1.
                        if (score <= 5000){
                            list.add(new GeRen_ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (5000 < score && score <= 20000){
                            list.add(new GeRen_ReMenYinJi_entity( bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (20000 < score && score <= 40000){
                            list.add(new GeRen_ReMenYinJi_entity(bg_photo, cover, R.drawable.s3, title, address, times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (40000 < score && score <= 70000){
                            list.add(new GeRen_ReMenYinJi_entity( bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (70000 < score && score <= 120000){
                            list.add(new GeRen_ReMenYinJi_entity( bg_photo, cover, R.drawable.s5, title, address,  times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (120000 < score && score <= 200000){
                            list.add(new GeRen_ReMenYinJi_entity( bg_photo, cover, R.drawable.s6, title, address,  times, nick_name, look_over, laud_num,Journey_id,false));
                        }else if (200000 < score){
                            list.add(new GeRen_ReMenYinJi_entity( bg_photo, cover, R.drawable.s7, title, address,  times, nick_name, look_over, laud_num,Journey_id,false));
                        }

                    }

                    // A new adapter is built and set after every successful response, whether it
                    // is page 1 or a later page, and it always wraps the same list object.
                    adapter = new GeRenZhongXin_YinJi_adapter(MyMarkActivity.this, list);

                    lv_listview.setAdapter(adapter);
                    
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(MyMarkActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request only shows the error text and leaves list unchanged.
                Toast.makeText(MyMarkActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable", "" + error);
            }
        });
    }
    /**
     * Last date formatted by times(). The parsing loop in qingqiu_huoquyinji reads it right after
     * each call.
     */
    private String times;
    /**
     * Treats date as seconds since 1970, multiplies by 1000L to get milliseconds and formats as
     * yyyy.MM.dd in the device's default time zone. For example, 86400 becomes 86400000 ms, one
     * day after the epoch. date must be a decimal integer that fits in an int; otherwise parsing
     * throws NumberFormatException.
     */
    public String times(String date) {
        //format的格式可以任意
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long time = Long.valueOf(date);

        int wj = Integer.parseInt(date);

        //秒级时间戳转为毫秒
        times = sdr.format(new Date(wj * 1000L));

        return times;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void click1() {
        View view = View.inflate(this, R.layout.popu_item11, null);
        // measure(0, 0) passes unspecified size specs, so the view reports its natural height.
        // That height becomes the popup's height.
        view.measure(0, 0);
        int size = view.getMeasuredHeight();
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, size, true);
        // The activity window is dimmed to half opacity while the popup shows. The dismiss
        // listener sets it back to full opacity.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setBackgroundAlpha(1f);
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_bianji = (TextView) view.findViewById(R.id.tv_bianji);
        TextView tv_fabiao = (TextView) view.findViewById(R.id.tv_fabiao);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit mode is entered only when the last answered request returned code 1.
                // Otherwise a network error message is shown and nothing changes.
                if (code ==1) {
                    popupWindow.dismiss();
                    lly_bianji.setVisibility(View.VISIBLE);
                    World.quanju = true;
                    adapter.notifyDataSetChanged();
                    // A fresh adapter over the same list replaces the old one, so the rows are
                    // laid out again now that World.quanju is true.
                    adapter = new GeRenZhongXin_YinJi_adapter(MyMarkActivity.this, getdata());
                    lv_listview.setAdapter(adapter);

                }else{
                    Toast.makeText(MyMarkActivity.this, "请求服务器失败，请检查网络", Toast.LENGTH_SHORT).show();
                }

            }

        });

        tv_fabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                dialog_show();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (fully transparent) to 1 (fully opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void dialog_show() {
        // The custom layout is set after show(), once the dialog window exists, and all views are
        // then looked up through that window.
        myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.mydialog_yinji);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for input fields inside the
        // dialog.
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        luxing = (LinearLayout) myDialog.getWindow().findViewById(R.id.lly_luxing);
        tongcheng = (LinearLayout) myDialog.getWindow().findViewById(R.id.lly_tongcheng);

        // Both sub-option groups and every selection marker start hidden, so each opening shows
        // nothing picked.
        luxing.setVisibility(View.GONE);
        tongcheng.setVisibility(View.GONE);

        SPUtils.put(MyMarkActivity.this,"yinjileixing","");
        SPUtils.put(MyMarkActivity.this,"xiaoleixing","");

        shezhi();

        myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);

        myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.GONE);

        myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
        myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);

        myDialog.getWindow().findViewById(R.id.lly_luyingyinji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a main type shows only that type's sub-option group and its marker. A
                // sub-choice stored earlier under the other group stays stored.
                String yinjileixing = "旅行";
                SPUtils.put(MyMarkActivity.this,"yinjileixing",yinjileixing);

                luxing.setVisibility(View.VISIBLE);
                tongcheng.setVisibility(View.GONE);

                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.GONE);
            }
        });

        myDialog.getWindow().findViewById(R.id.lly_guowai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sub-option stores its value under xiaoleixing and shows only its own marker
                // within its group.
                String xiaoleixing = "国外";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);

                myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_guonei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoleixing = "国内";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);

                myDialog.getWindow().findViewById(R.id.iv_luxing_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_luxing_02).setVisibility(View.VISIBLE);
            }
        });

        myDialog.getWindow().findViewById(R.id.lly_tongchengyinji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yinjileixing = "同城";
                SPUtils.put(MyMarkActivity.this,"yinjileixing",yinjileixing);

                luxing.setVisibility(View.GONE);
                tongcheng.setVisibility(View.VISIBLE);

                myDialog.getWindow().findViewById(R.id.iv_02).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_01).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_meishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoleixing = "美食";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);

                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_yule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoleixing = "娱乐";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);

                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_tiyu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoleixing = "体育";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.VISIBLE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.GONE);
            }
        });
        myDialog.getWindow().findViewById(R.id.lly_qita).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoleixing = "其他";
                SPUtils.put(MyMarkActivity.this,"xiaoleixing",xiaoleixing);

                myDialog.getWindow().findViewById(R.id.iv_tongcheng_01).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_02).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_03).setVisibility(View.GONE);
                myDialog.getWindow().findViewById(R.id.iv_tongcheng_04).setVisibility(View.VISIBLE);
            }
        });

        myDialog.getWindow().findViewById(R.id.bt_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().findViewById(R.id.bt_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come from SPUtils. They are cleared each time the dialog opens, so
                // only choices made in this opening count.
                String xiaoleixing = SPUtils.getString(MyMarkActivity.this,"xiaoleixing");
                String yinjileixing = SPUtils.getString(MyMarkActivity.this,"yinjileixing");

                // A missing main type is reported first. With a main type but no sub-type, the
                // second toast shows. The dialog stays open after the publish screen starts.
                if (yinjileixing != null && !yinjileixing.equals("")){
                    if (xiaoleixing != null && !xiaoleixing.equals("")){
                        startActivity(new Intent(MyMarkActivity.this, FaBiaoYinJi_activity.class));
                    }else{
                        Toast.makeText(MyMarkActivity.this, "请选择...", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(MyMarkActivity.this, "请选择发布类型", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Stretches the dialog window to the full screen width, with its height fitted to the content.
     * It is called after show(), when the window's attributes exist.
     */
    private void shezhi() {
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

}
