/*
 * Shows a pull-to-refresh, paged list of travel journey entries from a remote journey-list
 * endpoint, filtered by an order label and a country label picked from two drop-down popups. Two
 * request methods share the backing list and the page counter: one replaces the list with a fresh
 * page, the other appends the next page and keeps the scroll position. Both parse the JSON reply,
 * format each entry's timestamp through times(), which leaves its result in a field read right
 * after, and pick a score badge before adding an entity. Tapping a row opens the detail screen
 * with that entry's journey id.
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
 * Acts as the click listener for the back button and the two filter bars; row taps, refresh
 * gestures and popup choices use their own listeners.
 */
public class LuXingYinJi_activity extends AppCompatActivity implements View.OnClickListener{

    private ImageView lv_imageview01,back,lv_imageview02;
    private TextView tv_yanse01,tv_yanse02;
    private ListView lv_listview;
    private LinearLayout lly_zuixinfabu,lly_meishi,lly_lly;
    private TwinklingRefreshLayout trl_allorder;
    /**
     * Page number last requested; starts at 1, is reset to 1 by each full reload and raised by one
     * per load-more, then lowered back if that page does not arrive.
     */
    private int num = 1;
    /**
     * Order label sent as orderBy; replaced by the chosen entry of the first popup and shown in
     * tv_yanse01.
     */
    private String fabu = "最新发布";
    /**
     * Country label sent as country; replaced by the second popup's choice and shown in
     * tv_yanse02.
     */
    private String meishi = "国内";
    /**
     * Scratch slot for the last date string made by times(); each parsing loop reads it right
     * after calling times(), so that call must stay before the entity is built.
     */
    private String times;
    /**
     * Single backing list shared by both loaders, the refresh handler and the row click handler;
     * every adapter is built over this same instance, so row index i maps to list.get(i).
     */
    private ArrayList<ReMenYinJi_entity> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lu_xing_yin_ji_activity);
       // Only wiring happens here; onStart, which follows onCreate, requests page one.
       ninView();
    }

    private void ninView() {
        lv_imageview01 = (ImageView) findViewById(R.id.lv_imageview01);
        lv_imageview02 = (ImageView) findViewById(R.id.lv_imageview02);
        tv_yanse01 = (TextView) findViewById(R.id.tv_yanse01);
        tv_yanse02 = (TextView) findViewById(R.id.tv_yanse02);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        lly_zuixinfabu = (LinearLayout) findViewById(R.id.lly_zuixinfabu);
        lly_meishi = (LinearLayout) findViewById(R.id.lly_meishi);
        back = (ImageView) findViewById(R.id.back);
        lly_lly = (LinearLayout) findViewById(R.id.lly_lly);
        back.setOnClickListener(this);
        lly_meishi.setOnClickListener(this);
        lly_zuixinfabu.setOnClickListener(this);

        //实现下拉刷新和上拉加载
        trl_allorder = (TwinklingRefreshLayout) findViewById(R.id.refresh_allorder);
        //下拉刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));
        trl_allorder.setHeaderView(headerView);
        //上拉加载
        LoadingView loadingView = new LoadingView(this);
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);
        trl_allorder.startRefresh();

        // Both handlers read num, fabu and meishi, the same fields the popups change, so a refresh
        // or load-more uses the filters last chosen.
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Clearing and binding an empty adapter empties the screen at once; the
                        // request below refills the same list when its reply arrives.
                        list.clear();
                        lv_listview.setAdapter(new ReMenYinJi02_adapter(LuXingYinJi_activity.this,list));
                        num = 1;
                        qingqiu_huoquyinji(num,fabu,meishi);
                        // Called right after the request is sent rather than when it returns, so
                        // the header closes before the new rows appear.
                        trl_allorder.finishRefreshing();
                    }
                },1500);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // The page is raised before the request; qingqiu_huoquyinji01 lowers it
                        // again on failure or a non-success code, so the next load-more asks for
                        // the same page. Example: with num at 2 this requests page 3; if that
                        // fails, num returns to 2.
                        num++;
                        qingqiu_huoquyinji01(num,fabu,meishi);
                        trl_allorder.finishLoadmore();
                    }
                },1500);
            }
        });

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(LuXingYinJi_activity.this,YinJi_dange_activity.class);
                // The id goes as a string extra under the key Journey_id; i is valid for the
                // shared list because the bound adapter was built over that same list.
                intent.putExtra("Journey_id",""+list.get(i).getJourney_id());

                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
           switch (view.getId()){
               case R.id.back:
                   finish();
                   break;
               case R.id.lly_zuixinfabu:
                   // Highlights this bar's arrow and label while its popup is open; the popup's
                   // dismiss listener restores them.
                   lv_imageview01.setImageResource(R.drawable.icon_xiala_seceled);
                   tv_yanse01.setTextColor(getResources().getColor(R.color.indicator_color));
                   showPopUp(lly_lly);
                   break;
               case R.id.lly_meishi:
                   lv_imageview02.setImageResource(R.drawable.icon_xiala_seceled);
                   tv_yanse02.setTextColor(getResources().getColor(R.color.indicator_color));
                   showPopUp02(lly_lly);
                   break;
           }
    }
    /**
     * Loads one page and replaces the list contents with it; used by onStart, refresh and every
     * filter choice, each of which first sets num to 1.
     */
    private void qingqiu_huoquyinji(int page,String order,String country) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("jouyType","旅行");
        params.put("orderBy",order);
        params.put("country",country);

        // Form fields: page, a fixed jouyType of 旅行, orderBy and country.
        client.post("https://api.example/android/api/journey/getJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset.
                String body = new String(bytes);
                Log.e("body_huoquyinji", "body = " + body);

                // Expects a JSON object whose integer code is 1 on success, with entries under
                // data; other codes carry text in msg. A missing code reads as 0 and so takes the
                // else branch.
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                  // Cleared here as well as in the refresh handler because onStart and the filter
                  // popups call this method without clearing; without it a new page one would be
                  // appended after the old rows.
                  list.clear();
                    JSONArray array = object.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object1 = array.getJSONObject(j);
                        String bg_photo = object1.getString("bg_photo");
                        String cover = object1.getString("cover");
                        String title = object1.getString("title");
                        String address = object1.getString("address");
                        String time = object1.getString("time");
                        String nick_name = object1.getString("nick_name");
                        String look_over = object1.getString("look_over");
                        String laud_num = object1.getString("laud_num");
                        int score = object1.getIntValue("score");
                        int journey_id = object1.getIntValue("journey_id");
                        // Must run before the entity is built, since the entity takes the field
                        // times that this call sets, not the local time string.
                        times(time);

                        // Score picks the badge: up to 5000 s1, 5001..20000 s2, 20001..40000 s3,
                        // 40001..70000 s4, 70001..120000 s5, 120001..200000 s6, above 200000 s7. A
                        // score of 0 or less, including a missing one (getIntValue gives 0),
                        // takes the first branch, so that entry gets s1.
                        if (score <= 5000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over, laud_num,journey_id));
                        } else if (5000 < score && score <= 20000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over, laud_num,journey_id));
                        } else if (20000< score && score <= 40000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s3, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (40000< score && score <= 70000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (70000< score && score <= 120000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s5, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (120000< score && score <= 200000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s6, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (200000< score) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s7, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }


                        }
                    //绑定适配器
                    ReMenYinJi02_adapter adpter01 = new ReMenYinJi02_adapter(LuXingYinJi_activity.this,list);
                    // A new adapter over the refilled list starts the view at the top, which suits
                    // a first-page load.
                    lv_listview.setAdapter(adpter01);

                } else {
                    // On a non-success code the old rows are removed from the screen before the
                    // server's msg is shown.
                    list.clear();
                    ReMenYinJi02_adapter adpter01 = new ReMenYinJi02_adapter(LuXingYinJi_activity.this,list);
                    lv_listview.setAdapter(adpter01);
                    String msg = object.getString("msg");
                    Toast.makeText(LuXingYinJi_activity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On a transport failure the current rows stay as they are and only the error text
                // is shown.
                Toast.makeText(LuXingYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable", "" + throwable);

            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, including the return from the detail
        // screen. It reloads the first page with the current filters.
        num = 1;
        // Because this also runs on each return from the detail screen, the view goes back to page
        // one at the top and rows added by load-more are dropped.
        qingqiu_huoquyinji(num,fabu,meishi);

    }

    /**
     * Appends the given page to the shared list; page is final so the callbacks can compare it
     * with num to undo the increment made in onLoadMore.
     */
    private void qingqiu_huoquyinji01(final int page, String order, String country) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("jouyType","旅行");
        params.put("orderBy",order);
        params.put("country",country);

        client.post("https://api.example/android/api/journey/getJourneyList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_huoquyinji", "body = " + body);

                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                // No list.clear here: the new entries follow the rows already loaded.
                if (code == 1) {

                    JSONArray array = object.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object1 = array.getJSONObject(j);
                        String bg_photo = object1.getString("bg_photo");
                        String cover = object1.getString("cover");
                        String title = object1.getString("title");
                        String address = object1.getString("address");
                        String time = object1.getString("time");
                        String nick_name = object1.getString("nick_name");
                        String look_over = object1.getString("look_over");
                        String laud_num = object1.getString("laud_num");
                        int score = object1.getIntValue("score");
                        int journey_id = object1.getIntValue("journey_id");
                        times(time);

                        // Same badge thresholds as the first-page loader.
                        if (score <= 5000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s1, title, address, times, nick_name, look_over, laud_num,journey_id));
                        } else if (5000 < score && score <= 20000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s2, title, address, times, nick_name, look_over, laud_num,journey_id));
                        } else if (20000< score && score <= 40000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s3, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (40000< score && score <= 70000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover, R.drawable.s4, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (70000< score && score <= 120000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s5, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (120000< score && score <= 200000) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s6, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }else if (200000< score) {
                            list.add(new ReMenYinJi_entity(bg_photo, cover,R.drawable.s7, title, address, times, nick_name, look_over, laud_num,journey_id));
                        }


                    }
                    //绑定适配器
                    int pos=lv_listview.getFirstVisiblePosition();
                    // Setting a new adapter moves the view back to the top; the first visible
                    // position read just above is restored by setSelection, so the user stays at
                    // the rows they were reading.
                    ReMenYinJi02_adapter adpter01 = new ReMenYinJi02_adapter(LuXingYinJi_activity.this,list);
                    lv_listview.setAdapter(adpter01);
                    lv_listview.setSelection(pos);

                } else {
                    // Undoes the increment only if nothing has moved num since; if a refresh has
                    // already reset it to 1, page no longer matches and num is left alone.
                    // Example: page 3 not delivered while num is 3 gives num 2.
                    if (num == page) {
                        num--;
                    }

                    String msg = object.getString("msg");
                    Toast.makeText(LuXingYinJi_activity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }



            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Same rule as the non-success branch: a page that did not arrive is not counted.
                if (num == page) {
                    num--;
                }
                Toast.makeText(LuXingYinJi_activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                Log.e("throwablethrowable", "" + throwable);

            }
        });

    }
    /**
     * Drop-down of four order choices shown under v; each choice resets to page one, stores its
     * label in fabu, reloads and closes the popup.
     */
    private void showPopUp(View v) {
        View view = LayoutInflater.from(LuXingYinJi_activity.this).inflate(R.layout.popu_item,null);
        int weith = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        // Focusable so it takes touches and the back key; with the background set and outside
        // touch enabled, a tap outside closes it and fires the dismiss listener below.
        final PopupWindow pop = new PopupWindow(view,weith,height,focusable);
        pop.setBackgroundDrawable(new ColorDrawable(0X11000000));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, including the dismiss() after a choice, so the highlight
                // set in onClick is cleared each time.
                lv_imageview01.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse01.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pop.showAsDropDown(v);
        //最新发布
        TextView tv_textview01 = (TextView) view.findViewById(R.id.tv_textview01);
        tv_textview01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                fabu = "最新发布";
                // Choosing an order also sends the current country, as refresh and load-more do.
                qingqiu_huoquyinji(num, fabu,meishi);
                // The label shown is the same string that was sent as orderBy.
                tv_yanse01.setText(fabu);
                pop.dismiss();
            }
        });
        //热门印记
        TextView tv_textview02 = (TextView) view.findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                fabu = "热门印记";
                qingqiu_huoquyinji(num, fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();

            }
        });
        //好评优先
        TextView tv_textview03 = (TextView) view.findViewById(R.id.tv_textview03);
        tv_textview03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                fabu = "好评优先";
                qingqiu_huoquyinji(num, fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();

            }
        });
        //最多分享
        TextView tv_textview04 = (TextView) view.findViewById(R.id.tv_textview04);
        tv_textview04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                fabu = "最多分享";
                qingqiu_huoquyinji(num, fabu,meishi);
                tv_yanse01.setText(fabu);
                pop.dismiss();

            }
        });
    }
    /**
     * Country drop-down with two choices; same pattern as showPopUp, but the choice goes into
     * meishi and is shown in tv_yanse02.
     */
    private void showPopUp02(View v) {
        View view = LayoutInflater.from(LuXingYinJi_activity.this).inflate(R.layout.popu_luxing_item02,null);
        int weith = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        final PopupWindow pop = new PopupWindow(view,weith,height,focusable);
        pop.setBackgroundDrawable(new ColorDrawable(0X11000000));
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lv_imageview02.setImageResource(R.drawable.icon_xiala_default);
                tv_yanse02.setTextColor(getResources().getColor(R.color.bank_bg01));
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pop.showAsDropDown(v);
        //国内
        TextView tv_textview01 = (TextView) view.findViewById(R.id.tv_textview01);
        tv_textview01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                meishi = "国内";
                // Choosing a country also sends the current order, as refresh and load-more do.
                qingqiu_huoquyinji(num, fabu,meishi);
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });
        //国外
        TextView tv_textview02 = (TextView) view.findViewById(R.id.tv_textview02);
        tv_textview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                meishi = "国外";
                qingqiu_huoquyinji(num, fabu,meishi);
                tv_yanse02.setText(meishi);
                pop.dismiss();
            }
        });

    }
    //处理循环时间
    public String times(String times02){
        // Formats a timestamp string in whole seconds as year.month.day in the device's default
        // time zone, stores it in the field times and returns it. times02 must parse as an int; a
        // null, non-numeric or out-of-range value throws NumberFormatException.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");//初始化Formatter的转换格式。
        Long.valueOf(times02).longValue();
        int i = Integer.parseInt(times02);
        // The L makes the product a long; in int arithmetic any time past 2147483 seconds would
        // overflow. Example: 1500000000 becomes 1500000000000 ms before formatting.
        times = sdr.format(new Date(i * 1000L));
        return times;
    }

}
