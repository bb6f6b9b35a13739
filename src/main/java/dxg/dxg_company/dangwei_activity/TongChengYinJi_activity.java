/*
 * Shows a pull-to-refresh list of 同城 journey entries, loaded page by page from getJourneyList. Two
 * drop-down pop-ups set the order (fabu) and the category (meishi) that every request sends.
 * Refresh and pop-up choices call qingqiu_huoquyinji, which on a successful reply replaces the
 * shared list with page 1. Load-more raises num and calls qingqiu_huoquyinji01, which appends to
 * the list. Each reply entry becomes a ReMenYinJi_entity with a badge drawable chosen by score
 * band and a date formatted by times(). Tapping a row opens YinJi_dange_activity with that row's
 * journey id.
 */
package dxg.dxg_company.dangwei_activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_adapter.ReMenYinJi02_adapter;
import dxg.dxg_company.dangwei_entity.ReMenYinJi_entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * Listens for clicks on the back button and on the two filter bars. The fields num, fabu, meishi
 * and list hold the paging and filter state that every request path reads and updates.
 */
public class TongChengYinJi_activity extends AppCompatActivity implements View.OnClickListener {


    private ImageView lv_imageview01;
    private ImageView lv_imageview02;
    private TextView tv_yanse01;
    private TextView tv_yanse02;
    private LinearLayout lly_zuixinfabu;
    private LinearLayout lly_meishi;
    private ListView lv_listview;
    private ImageView back;
    private LinearLayout lly_lly;

    /**
     * Page counter sent as "page". Refresh and every pop-up choice reset it to 1, and load-more
     * increments it before its request.
     */
    int num=1;
    private TwinklingRefreshLayout trl_allorder;
    /**
     * The same list instance is handed to each new adapter and read by the item click handler, so
     * row positions map directly to indexes here.
     */
    private ArrayList<ReMenYinJi_entity> list=new ArrayList<>();
    /**
     * Current order sent as "orderBy". It starts as 最新发布 and is changed only by the first pop-up.
     */
    private String fabu="最新发布";
    /**
     * Current category sent as "country". It stays empty until the second pop-up sets it.
     */
    private String meishi="";
    /**
     * Holds the last date produced by times(). The entity constructors read this field right after
     * times() writes it.
     */
    private String times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_cheng_yin_ji_activity);
        ninView();
    }

    /**
     * Binds the views and attaches the click listeners to the back button and both filter bars. It
     * then sets up the refresh layout and the row click handler.
     */
    private void ninView() {
        lv_imageview01 = (ImageView) findViewById(R.id.lv_imageview01);
        lv_imageview02 = (ImageView) findViewById(R.id.lv_imageview02);
        tv_yanse01 = (TextView) findViewById(R.id.tv_yanse01);
        tv_yanse02 = (TextView) findViewById(R.id.tv_yanse02);
        lly_zuixinfabu = (LinearLayout) findViewById(R.id.lly_zuixinfabu);
        lly_meishi = (LinearLayout) findViewById(R.id.lly_meishi);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        back = (ImageView) findViewById(R.id.back);
        lly_lly = (LinearLayout) findViewById(R.id.lly_lly);
        back.setOnClickListener(this);
        lly_meishi.setOnClickListener(this);
        lly_zuixinfabu.setOnClickListener(this);

        // The refresh layout gets a SinaRefreshView header with the arrow drawable and gold text,
        // plus a LoadingView footer, and over-scroll refresh display is turned off.
        trl_allorder = (TwinklingRefreshLayout) findViewById(R.id.refresh_allorder);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));
        trl_allorder.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(TongChengYinJi_activity.this);
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);
        trl_allorder.startRefresh();
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The reload runs 1500 ms after the pull, on a Handler made on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied and an empty adapter is set before the request is
                        // sent, so the old rows are gone while it is in flight. On success
                        // qingqiu_huoquyinji sets a new adapter.
                        list.clear();
                        lv_listview.setAdapter(new ReMenYinJi02_adapter(TongChengYinJi_activity.this,list));
                        num=1;
                        qingqiu_huoquyinji(num,fabu,meishi);
                        // The refresh header closes as soon as the request is sent. The reply
                        // arrives later on the async client's callback.
                        trl_allorder.finishRefreshing();
                    }
                }, 1500);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is raised before the request. qingqiu_huoquyinji01 keeps this value
                        // as its final parameter and lowers num again if that page fails.
                        num++;
                        qingqiu_huoquyinji01(num,fabu,meishi);
                        trl_allorder.finishLoadmore();
                    }
                }, 1500);
            }
        });

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(TongChengYinJi_activity.this,YinJi_dange_activity.class);
                // The id is sent as a String, built by concatenating an empty string with the
                // entity's journey id.
                intent.putExtra("Journey_id",""+list.get(position).getJourney_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button closes the activity. Each filter bar highlights its arrow and label,
        // then opens its pop-up below lly_lly. The pop-up's dismiss listener puts the default look
        // back.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.lly_zuixinfabu://最新发布
                lv_imageview01.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse01.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp(lly_lly);
                break;
            case R.id.lly_meishi://美食
                lv_imageview02.setImageResource(R.drawable.icon_xiala_seceled);
                tv_yanse02.setTextColor(getResources().getColor(R.color.indicator_color));
                showPopUp02(lly_lly);
                break;
        }

    }
/*
获取印迹列表
参数
page    请求的页码
jouyType    要获取事件类型码
orderBy 排序方式码
可选值（最新发布，热门印记，好评优先，最多分享）
country可选值（美食，娱乐，运动，其他）
*/
    private void qingqiu_huoquyinji(int num, String fabu, String meishi) {
        // Requests one page and, on code 1, replaces the list with that page's entries. A fresh
        // client and params are built on every call; the page, order and category come from the
        // arguments and jouyType is always 同城.
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        params.put("page",num);
        params.put("jouyType","同城");
        params.put("orderBy",fabu);
        params.put("country",meishi);
        client.post("https://api.example/android/api/journey/getJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset, then parses it as a JSON
                // object that carries code, data and msg.
                String body = new String(bytes);
                Log.e("body_huoquyinji","body = " + body);
                JSONObject jsobj01= JSON.parseObject(body);
                int code = jsobj01.getIntValue("code");
                Log.e("code","code = " + code);
                // Only code 1 counts as success. Any other code empties the list, sets an empty
                // adapter and shows the server's msg in a Toast.
                if (code == 1){
                    // Clearing here makes this call replace the rows rather than append, even when
                    // num is above 1.
                    list.clear();
                    JSONArray data = jsobj01.getJSONArray("data");
                    for (int j=0;j<data.size();j++) {
                        JSONObject js = data.getJSONObject(j);
                        String bg_photo = js.getString("bg_photo");
                        String cover = js.getString("cover");
                        String title = js.getString("title");
                        String address = js.getString("address");
                        String time = js.getString("time");
                        String nick_name = js.getString("nick_name");
                        String look_over = js.getString("look_over");//浏览数量
                        String laud_num = js.getString("laud_num");//点赞数量
                        int score= js.getIntValue("score");//印记分数
                        int journey_id = js.getIntValue("journey_id");//journey_id
                        // Called only for its side effect of writing the times field, which the
                        // constructor calls below read. It must run before those calls, or each
                        // row would show the previous entry's date. A time value that is not
                        // numeric throws from times().
                        times(time);
                        /*
                        印记等级划分为七个
                        5000及以下
                        5001-20000
                        20001-40000
                        40001-70000
                        70001-120000
                        120001-200000
                        200001-
                         */
                        if (score<=5000){
                            // The upper bound of each band is inclusive. For example, 5000 gives
                            // s1, 5001 gives s2, 200000 gives s6 and 200001 gives s7. The bands
                            // cover every int, so each entry is added exactly once.
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s1,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (5000<score&&score<=20000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s2,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (20000<score&&score<=40000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s3,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (40000<score&&score<=70000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s4,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (70000<score&&score<=120000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s5,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (120000<score&&score<=200000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s6,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (200000<score){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s7,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }
                    }
                    // The adapter is rebuilt around the same list rather than notified of the
                    // change, so the ListView starts again at the top.
                    ReMenYinJi02_adapter megmentadapter=new ReMenYinJi02_adapter(TongChengYinJi_activity.this,list);
                    lv_listview.setAdapter(megmentadapter);
                }else {
                    // The list is cleared and an empty adapter is set, so a failed filter choice
                    // shows an empty page instead of stale rows.
                    list.clear();
                    ReMenYinJi02_adapter megmentadapter=new ReMenYinJi02_adapter(TongChengYinJi_activity.this,list);
                    lv_listview.setAdapter(megmentadapter);
                    String msg = jsobj01.getString("msg");
                    Toast.makeText(TongChengYinJi_activity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network failure leaves the list and num unchanged and only shows the
                // throwable's text in a Toast and the log.
                Toast.makeText(TongChengYinJi_activity.this, ""+throwable.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable",""+throwable);
            }
        });
    }
/*
获取印迹列表
 */
    private void qingqiu_huoquyinji01(final int num, String fabu, String meishi) {
        // Fetches the next page for load-more with the same parameters as qingqiu_huoquyinji. It
        // differs in three ways: the list is never cleared, the scroll position is kept, and num
        // is wound back on a bad reply.
        AsyncHttpClient client=new AsyncHttpClient();
        RequestParams params=new RequestParams();
        params.put("page",num);
        params.put("jouyType","同城");
        params.put("orderBy",fabu);
        params.put("country",meishi);
        client.post("https://api.example/android/api/journey/getJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Parses the reply the same way as the first-page request: default-charset string,
                // JSON object, then the int code.
                String body = new String(bytes);
                Log.e("body_huoquyinji","body = " + body);
                JSONObject jsobj01= JSON.parseObject(body);
                int code = jsobj01.getIntValue("code");
                Log.e("code","code = " + code);
                // Load-more appends to the existing list without clearing, so page num follows the
                // pages already shown. On a non-1 code or a failure the current items stay and num
                // steps back so the same page is asked for again.
                if (code == 1){
                    JSONArray data = jsobj01.getJSONArray("data");
                    for (int j=0;j<data.size();j++) {
                        JSONObject js = data.getJSONObject(j);
                        String bg_photo = js.getString("bg_photo");
                        String cover = js.getString("cover");
                        String title = js.getString("title");
                        String address = js.getString("address");
                        String time = js.getString("time");
                        String nick_name = js.getString("nick_name");
                        String look_over = js.getString("look_over");//浏览数量
                        String laud_num = js.getString("laud_num");//点赞数量
                        int score= js.getIntValue("score");//印记分数
                        int journey_id = js.getIntValue("journey_id");
                        // Fills the times field that the constructor calls below read as the row's
                        // date.
                        times(time);
                        // Same seven score bands as the first-page request; a score of 0 or below
                        // gets s1.
                        if (score<=5000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s1,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (5000<score&&score<=20000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s2,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (20000<score&&score<=40000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s3,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (40000<score&&score<=70000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s4,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (70000<score&&score<=120000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s5,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (120000<score&&score<=200000){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s6,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }else if (200000<score){
                            list.add(new ReMenYinJi_entity(bg_photo,cover,R.drawable.s7,title,address,times,nick_name,look_over,laud_num,journey_id));
                        }
                    }
                    // setAdapter returns the ListView to the top. Saving the first visible row and
                    // reselecting it afterwards keeps the user at the same place while new rows
                    // are added at the bottom.
                    int pos=lv_listview.getFirstVisiblePosition();
                    ReMenYinJi02_adapter megmentadapter=new ReMenYinJi02_adapter(TongChengYinJi_activity.this,list);
                    lv_listview.setAdapter(megmentadapter);
                    lv_listview.setSelection(pos);
                }else {
                    // num is lowered only if it still equals the page this request asked for. If a
                    // later load-more has already moved num, it is left alone.
                    if (TongChengYinJi_activity.this.num==num) TongChengYinJi_activity.this.num=num-1;
                    String msg = jsobj01.getString("msg");
                    Toast.makeText(TongChengYinJi_activity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Applies the same guarded step-back for network failures, so the next load-more
                // asks for this page again.
                if (TongChengYinJi_activity.this.num==num) TongChengYinJi_activity.this.num=num-1;
                Toast.makeText(TongChengYinJi_activity.this, ""+throwable.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable",""+throwable);
            }
        });
    }
    //声明方法 时间戳转换成正常日期
       public String times(String req) {
        // Turns a Unix time in seconds into a yyyy.MM.dd string in the device's default time zone.
        // It stores the result in the times field and also returns it.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long.valueOf(req);
        // The string is parsed as an int, so a value past the int range throws
        // NumberFormatException. Multiplying by 1000L is done in long arithmetic, so turning
        // seconds into milliseconds does not overflow. For example, "86400" becomes 86,400,000 ms.
        int int_time = Integer.parseInt(req);
        times = sdr.format(new Date(int_time * 1000L));
         return times;
    }

    /**
     * Shows the order menu from popu_item as a full-width drop-down under v. Each of its four
     * entries sets fabu, resets num to 1, reloads page 1 with the current meishi, shows the choice
     * on the bar label and closes the menu.
     */
    private void showPopUp(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // 是否获取焦点
        // A focusable pop-up takes key input, so Back closes it. The outside-touch setting below
        // lets a tap elsewhere dismiss it.
        final PopupWindow pop = new PopupWindow(view, width, height, focusable);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));// 设置点击屏幕其他地方使 PopupWindow 消失，要设置背景，否则点击外部不会消失
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {//设置pop消失后图标事件
            @Override
            public void onDismiss() {
                // Undoes the highlight set in onClick. It runs on every dismissal: after a choice,
                // an outside tap or Back.
                lv_imageview01.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse01.setTextColor(getResources().getColor(R.color.bank_bg01));
                Log.e("1111", "1111");
            }
        });

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pop.showAsDropDown(v);//在v下方显示弹出窗口
        TextView textView01 = (TextView) view.findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num goes back to 1 because the new order starts a fresh listing. Later load-more
                // calls then ask for page 2 onward under the new filter.
                num=1;
                fabu="最新发布";
                // Choosing an order also sends the current country, as refresh and load-more do.
                qingqiu_huoquyinji(num,fabu,meishi);
                // The label changes as soon as the request is sent, before any reply. A failed
                // request still shows the new order name.
                tv_yanse01.setText(fabu);
                pop.dismiss();
            }
        });
        TextView textView02 = (TextView) view.findViewById(R.id.tv_textview02);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                fabu="热门印记";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();
            }
        });
        TextView textView03 = (TextView) view.findViewById(R.id.tv_textview03);
        textView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                fabu="好评优先";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();
            }
        });
        TextView textView04 = (TextView) view.findViewById(R.id.tv_textview04);
        textView04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                fabu="最多分享";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();
            }
        });
    }
    private void showPopUp02(View v) {
        // Shows the category menu from popu_item02 with the same setup as showPopUp. Its four
        // entries set meishi to 美食, 娱乐, 运动 or 其他 and reload page 1, and it restores the second
        // bar's arrow and color on dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_item02, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // 是否获取焦点
        final PopupWindow pop = new PopupWindow(view, width, height, focusable);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));// 设置点击屏幕其他地方使 PopupWindow 消失，要设置背景，否则点击外部不会消失
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {//设置pop消失后图标事件
            @Override
            public void onDismiss() {
                lv_imageview02.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse02.setTextColor(getResources().getColor(R.color.bank_bg01));
                Log.e("1111", "1111");
            }
        });

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pop.showAsDropDown(v);//在v下方显示弹出窗口
        TextView textView01 = (TextView) view.findViewById(R.id.tv_textview01);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                // Once a category is picked, the pop-ups offer no choice that sets meishi back to
                // the empty string it starts with.
                meishi="美食";
                // Choosing a category also sends the last order held in fabu, as refresh and
                // load-more do.
                qingqiu_huoquyinji(num,fabu,meishi);
                // The category bar shows the chosen name as soon as the request goes out, whether
                // or not it succeeds.
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });
        TextView textView02 = (TextView) view.findViewById(R.id.tv_textview02);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                meishi="娱乐";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });
        TextView textView03 = (TextView) view.findViewById(R.id.tv_textview03);
        textView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                meishi="运动";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });
        TextView textView04 = (TextView) view.findViewById(R.id.tv_textview04);
        textView04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=1;
                meishi="其他";
                qingqiu_huoquyinji(num,fabu,meishi);
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });
    }
    /**
     * Builds a pop-up from popu_item with the same size, focus and background settings as
     * showPopUp. It then shows it relative to lly_lly with the given gravity value and zero
     * offsets, not as a drop-down.
     */
    private void popupwindow() {
        //获取自定义布局文件的视图
        View popupView = LayoutInflater.from(this).inflate(R.layout.popu_item, null);
        // 创建PopupWindow实例
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // 是否获取焦点
        PopupWindow pop = new PopupWindow(popupView, width, height, focusable);
        pop.setBackgroundDrawable(new ColorDrawable(0x11000000));// 设置点击屏幕其他地方使 PopupWindow 消失，要设置背景，否则点击外部不会消失
        // Unlike showPopUp, it attaches no dismiss listener and no click handlers to the pop-up's
        // entries.
        pop.showAtLocation(lly_lly, 4, 0, 0);
    }
}
