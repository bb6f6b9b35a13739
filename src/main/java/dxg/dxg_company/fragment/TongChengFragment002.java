/*
 * Shows a paged list of groups from a remote getGroups service, with pull-to-refresh and
 * load-more. intiView wires up the refresh layout and row clicks. qingqiu_show fetches page 1,
 * clears list and sets a new adapter, and qingqiu_show01 appends later pages to that same list.
 * The fields num and refreshGen link the two loaders: a refresh resets num to 1 and raises
 * refreshGen, and a load-more reply changes list or num only if refreshGen has not moved since it
 * was sent. Each reply row becomes a ShouYeLuXing_entity whose tier, label and marker drawables
 * come from score, group_type and seed/agang.
 */
package dxg.dxg_company.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeTongCheng_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * All state lives in instance fields shared by both loaders and the click handler. Nothing here
 * cancels a request, so replies can arrive in any order, and each one runs against the current
 * values of these fields.
 */
public class TongChengFragment002 extends BaseFragment {
    private ListView lv_listview;
    /**
     * Backing data for every adapter set on lv_listview. qingqiu_show clears and refills it, and
     * qingqiu_show01 appends to it. Because each adapter is built over this same instance, a
     * clicked row position indexes straight into it.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    /**
     * Reassigned together with params on every request; neither object is reused by a later call.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    /**
     * Re-read from SPUtils before each request, together with token, so a changed stored value is
     * used from the next request on.
     */
    private int user_id;
    private String token;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Page number of the latest request. It is 1 after initEvents or a refresh, and onLoadMore
     * raises it by one before each load-more. It drops by one again when that load-more fails or
     * gets a code other than 1, unless a refresh came in between. Example: at 2, a load-more asks
     * for page 3; if that reply fails, num returns to 2, so the next load-more asks for page 3
     * again.
     */
    private int num=1;
    /**
     * Advanced by every first-page request, so later-page responses sent before it are dropped.
     */
    private int refreshGen;
    /**
     * Layout shown only when a first-page reply carries a code other than 1. onStart hides it, and
     * so does every code-1 first-page reply.
     */
    private LinearLayout lly_hide;

    /**
     * Binds the views before the first request is sent. The reply handler writes to lly_hide and
     * lv_listview, so both must already be assigned when it runs. The first request asks for page
     * num, which is still 1 here.
     */
    @Override
    protected void initEvents() {


        intiView();

        qingqiu_show(num);

    }

    /**
     * Hides the empty-state layout on every start, so a layout shown by an earlier rejected reply
     * does not stay on screen. lly_hide must already be bound by intiView when this runs, or this
     * call throws.
     */
    @Override
    public void onStart() {
        super.onStart();

        lly_hide.setVisibility(View.GONE);

    }


    /**
     * Updates static flags on World as the fragment's visibility changes; nothing in this class
     * reads them. Becoming visible sets Tongcheng_jiben02 to true. Becoming hidden clears
     * Tongcheng_jiben01, 03, 04 and 05 and leaves 02 as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            World.Tongcheng_jiben02=true;
        } else {
            World.Tongcheng_jiben01=false;
            World.Tongcheng_jiben03=false;
            World.Tongcheng_jiben04=false;
            World.Tongcheng_jiben05=false;

        }

    }

    /**
     * The layout must contain views with the ids lly_hide, lv_listview and refreshLayout, since
     * intiView finds them by those ids and casts them to the types it uses.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal_group;
    }


    /**
     * Finds the three views in mRootView, sets up the refresh header and adds the refresh and
     * row-click listeners. Both refresh callbacks wait 2000 ms on a new Handler before sending a
     * request. Each then closes its indicator right after sending, not when the reply arrives.
     */
    private void intiView() {
        lly_hide=(LinearLayout)mRootView.findViewById(R.id.lly_hide);

        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        refreshLayout=(TwinklingRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Puts the layout into its refreshing state while it is being set up. initEvents requests
        // the first page itself, right after this method returns.
        refreshLayout.startRefresh();
        // Replaces the default header with one that uses the app's arrow drawable and a fixed ARGB
        // text color.
        SinaRefreshView headerView1 = new SinaRefreshView(DemoCache.getContext());
        headerView1.setArrowResource(R.drawable.arrow);
        headerView1.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView1);
        refreshLayout.setOverScrollBottomShow(false);


        //设置下拉刷新和上拉加载监听
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // A Handler built with no arguments uses the looper of the current thread, so the
                // run below executes two seconds later on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束下拉刷新

                        num=1;
                        // num must be back at 1 before this call, because later load-mores count
                        // up from the field. qingqiu_show also raises refreshGen, so any load-more
                        // reply still pending will find it changed.
                        qingqiu_show(num);


                        // Closes the indicator as soon as the request is sent. The list itself
                        // changes later, when onSuccess runs.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // Same two-second delay as the refresh path, on a Handler tied to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        //结束上拉刷新
                        num=num+1;

                        // num is raised first so the new page number is sent, and qingqiu_show01
                        // lowers it again if the request fails or is rejected. If two load-mores
                        // fire before either reply arrives, each raises num, so they ask for
                        // consecutive pages.
                        qingqiu_show01(num);


                        // Like finishRefreshing above, this runs right after the request is sent,
                        // not after the reply.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });


//listview列表的点击事件


        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position i is used as an index into list. This works because every adapter set on
            // lv_listview is built over this same list.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id is an int read with getIntValue, so a row without one sends 0.
                intent.putExtra("group_id", list.get(i).getGroup_id());
                // The detail screen receives group_type as an int, so the stored string must parse
                // with Integer.parseInt; a null or non-numeric value throws NumberFormatException
                // here.
                intent.putExtra("group_type", Integer.parseInt(list.get(i).getGroup_type()));
                // The title extra is the same fixed string for every row.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);

            }
        });

    }


    /**
     * Sends page num (callers pass 1) with the stored city, latitude and longitude. On a code-1
     * reply it replaces the contents of list and sets a new adapter. It does not capture
     * refreshGen, so its reply is applied whatever happened after sending. If two first-page
     * requests overlap, each reply clears and rebuilds list, and the one that arrives last decides
     * what is shown.
     */
    private void qingqiu_show(int num) {
        // City and coordinates are read from SPUtils under these keys and sent exactly as stored.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // Raised before sending, so a load-more already in flight keeps the old value it captured.
        refreshGen++;
        // Each call builds a new client and parameter set and overwrites these fields. An earlier
        // request still in flight keeps its own handler; a later-page reply to a request sent
        // before this call sees refreshGen changed and leaves list alone.
        client = new AsyncHttpClient();
        params = new RequestParams();


        // user_id and token are re-read from SPUtils for each request and stored in the fields as
        // well as sent.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place",chengshi);
        // search_type and group_type are fixed filters that qingqiu_show01 also sends, so both
        // methods query the same set and differ in page and coordinates.
        params.put("search_type", "cate");
        params.put("group_type", 6);
        // This is the method parameter, which shadows the num field. Here it is the value the
        // caller passed.
        params.put("page",num);
        // Only this first-page request sends the stored coordinates; qingqiu_show01 leaves them
        // out.
        params.put("lat",Latitude);
        params.put("lan",Longitude);


        client.post("https://api.groups.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // new String(bytes) decodes with the platform's default charset, and the whole
                // body is then logged at error level.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue returns 0 when code is missing, so such a reply takes the else
                // branch and shows lly_hide.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {

                    // list is cleared only after a code-1 reply, so a rejected reply or a failure
                    // leaves the old rows on screen.
                    list.clear();
                    lly_hide.setVisibility(View.GONE);

                    // An empty data array leaves list empty and sets an empty adapter; lly_hide
                    // is hidden in that case too.
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Each element of data adds exactly one entity. Every score falls into exactly
                    // one tier, and in each tier every group_type and seed branch ends in
                    // list.add, so list finishes with js.size() rows in reply order.
                    for (int i2 = 0; i2 < js.size(); i2++) {
                        JSONObject json = js.getJSONObject(i2);
                        String start = json.getString("place_start");
                        String start1[] = start.split(" ");
                        // These strings go into the entity exactly as read. getString returns null
                        // for a missing key, and nothing here replaces that null.
                        String picture = json.getString("cover");
                        String pay = json.getString("payment_mode");
                        String group_name = json.getString("group_name");
                        String type = json.getString("look_over");
                        String men = json.getString("limit_man");
                        String woman = json.getString("limit_woman");
                        String men_have = json.getString("lack_man");
                        String woman_have = json.getString("lack_woman");
                        String price = json.getString("mean_spend");
                        // start_time and return_time must be at least ten characters long, or
                        // substring throws. Their first ten characters are read as whole seconds.
                        // Example: a start_time of 1500000000 followed by more digits keeps
                        // 1500000000.
                        String data_start = json.getString("start_time").substring(0, 10);
                        String data_end = json.getString("return_time").substring(0, 10);
                        // times turns those seconds into a month-and-day string in the device's
                        // default time zone. These two strings are the start and end values given
                        // to the entity.
                        String month_start = times(data_start);
                        String month_end = times(data_end);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_time_start = Long.valueOf(data_start);
                        long lcc_time_end = Long.valueOf(data_end);

                        String days_start = format.format(new Date(lcc_time_start * 1000));
                        String days_end = format.format(new Date(lcc_time_end * 1000));
                        String day_start = days_start.substring(6, 10);
                        String day_end = days_end.substring(6, 10);
                        int group_id = json.getIntValue("group_id");
                        // group_type is kept as a string. It picks the label drawable below and is
                        // passed unchanged into the entity.
                        String group_type = json.getString("group_type");

                        int score = json.getIntValue("score");
                        String status_title = json.getString("status_title");
                        String type_title = json.getString("type_title");

                        // seed and agang come from the nested user_mark object. The equals calls
                        // below are made on seed, so seed must not be null, and user_mark must be
                        // present for these two reads.
                        JSONObject user_mark = json.getJSONObject("user_mark");
                        String seed=user_mark.getString("seed");
                        String agang=user_mark.getString("agang");



                        // Score picks the badge drawable by half-open tiers: up to 5000 s1,
                        // (5000,20000] s2, (20000,40000] s3, (40000,70000] s4, (70000,120000] s5,
                        // (120000,200000] s6, and above 200000 s7. For example, 5000 gets s1 and
                        // 5001 gets s2. A score of 0 or below falls in the first tier, so the row
                        // gets s1. That includes the 0 getIntValue returns for a missing field.
                        if (score<=5000){

                            // group_type "1", "3" or "5" selects txt_cheng and any other value
                            // selects txt_jiben. The comparison is on strings, so a group_type of
                            // "01" gets txt_jiben.
                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                // The marker is chosen in this order: seed "1" gives gold whatever
                                // agang is; seed "0" with agang "1" gives bangyouhui_jiaobiao; any
                                // other pair, such as seed "0" with agang "0", or seed "2", passes
                                // the int literal 1.
                                if (seed.equals("1")){
                                    // Constructor arguments in order: cover, tier drawable, label
                                    // drawable, group_name, an empty string, start and end
                                    // month-day, limit_man, limit_woman, mean_spend, lack_man,
                                    // lack_woman, payment_mode, group_name again, look_over,
                                    // group_id, group_type and the marker.
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }
                            }

                        }else if (5000<score&&score<=20000){
                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (20000<score&&score<=40000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (40000<score&&score<=70000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (70000<score&&score<=120000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (120000<score&&score<=200000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (200000<score){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }


                    }
                    // A new adapter is built over the refilled list and set with plain setAdapter,
                    // while qingqiu_show01 uses Utils.setAdapterKeepingPlace instead.
                    ShouYeTongCheng_adapter tongcheng_shouye_adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(tongcheng_shouye_adapter);


                }else {

                    // This is the only place that shows lly_hide; onStart or a code-1 reply
                    // hides it again.
                    lly_hide.setVisibility(View.VISIBLE);

                }

            }

            // A failed first-page request changes nothing: list, the adapter, num and lly_hide all
            // keep their state.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }




    /**
     * Sends page num without coordinates. On a code-1 reply, and only if refreshGen is unchanged,
     * it appends the rows to list and sets a new adapter over it. Otherwise it may lower num so
     * the same page can be asked for again. The captured generation makes a refresh that happens
     * before the reply turn that reply into a no-op for both list and num.
     */
    private void qingqiu_show01(int num) {
        // Captured at send time and compared with the live field in each callback; it is final so
        // the anonymous handler can read it.
        final int gen = refreshGen;

        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");

        client = new AsyncHttpClient();
        params = new RequestParams();


        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place",chengshi);
        params.put("search_type", "cate");
        params.put("group_type", 6);
        // page is the parameter. The field num already holds the same value, because onLoadMore
        // raised it just before this call.
        params.put("page",num);


        client.post("https://api.groups.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                // Both checks are needed. Example: pages 1 and 2 are shown and a load-more asks
                // for page 3 with gen 1; then the user refreshes, so refreshGen becomes 2. When
                // the page 3 reply arrives, 1 differs from 2, so nothing is appended to the
                // refreshed list. A code-1 reply with an empty data array appends nothing, still
                // resets the adapter and leaves num raised.
                if (code == 1 && gen == refreshGen) {


                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int i2 = 0; i2 < js.size(); i2++) {
                        JSONObject json = js.getJSONObject(i2);
                        String start = json.getString("place_start");
                        String start1[] = start.split(" ");
                        String picture = json.getString("cover");
                        String pay = json.getString("payment_mode");
                        String group_name = json.getString("group_name");
                        String type = json.getString("look_over");
                        String men = json.getString("limit_man");
                        String woman = json.getString("limit_woman");
                        String men_have = json.getString("lack_man");
                        String woman_have = json.getString("lack_woman");
                        String price = json.getString("mean_spend");
                        String data_start = json.getString("start_time").substring(0, 10);
                        String data_end = json.getString("return_time").substring(0, 10);
                        String month_start = times(data_start);
                        String month_end = times(data_end);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_time_start = Long.valueOf(data_start);
                        long lcc_time_end = Long.valueOf(data_end);

                        String days_start = format.format(new Date(lcc_time_start * 1000));
                        String days_end = format.format(new Date(lcc_time_end * 1000));
                        String day_start = days_start.substring(6, 10);
                        String day_end = days_end.substring(6, 10);
                        int group_id = json.getIntValue("group_id");
                        String group_type = json.getString("group_type");

                        int score = json.getIntValue("score");
                        String status_title = json.getString("status_title");
                        String type_title = json.getString("type_title");

                        // seed/agang are nested in user_mark, as on the first page
                        JSONObject user_mark = json.getJSONObject("user_mark");
                        // If a row has no user_mark object, both values are read from top-level
                        // seed and agang keys of the row.
                        String seed = user_mark != null ? user_mark.getString("seed") : json.getString("seed");
                        String agang = user_mark != null ? user_mark.getString("agang") : json.getString("agang");



                        // Same tiers, labels, markers and argument order as in qingqiu_show. Each
                        // row again adds exactly one entity, here appended after the rows already
                        // in list.
                        if (score<=5000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s1, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }
                            }

                        }else if (5000<score&&score<=20000){
                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s2, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }

                        }else if (20000<score&&score<=40000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s3, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }

                        }else if (40000<score&&score<=70000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s4, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (70000<score&&score<=120000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s5, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }

                        }else if (120000<score&&score<=200000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s6, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }


                            }

                        }else if (200000<score){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_cheng, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(picture, R.drawable.s7, R.drawable.txt_jiben, group_name, "", month_start, month_end, men, woman, price, men_have, woman_have, pay, group_name, type, group_id, group_type, 1));
                                }

                            }

                        }

                    }
                    // Because list holds every page loaded so far, this adapter shows all of them,
                    // not only the newest page. The scroll position is kept so the list does not
                    // jump back to the top.
                    ShouYeTongCheng_adapter tongcheng_shouye_adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, tongcheng_shouye_adapter);


                } else if (gen == refreshGen) {
                    // The parameter num shadows the field, so the qualified name is needed; a
                    // plain num-- would change only the local copy. Lowering the field lets the
                    // next load-more ask for this same page again.
                    TongChengFragment002.this.num--;
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network failure rolls back the page counter the same way, under the same
                // generation guard.
                if (gen == refreshGen) {
                    TongChengFragment002.this.num--;
                }
            }
        });

    }


    /**
     * Formats a string of whole seconds as month and day in the device's default time zone.
     * Integer.parseInt accepts values up to 2147483647 only; a larger or non-numeric string throws
     * NumberFormatException. Multiplying by 1000L makes the product a long: 1500000000 * 1000
     * would overflow int, while 1500000000 * 1000L gives 1500000000000 milliseconds.
     */
    public String times(String time){

        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc_time = Long.valueOf(time);
        int times = Integer.parseInt(time);
        String times2 = sdr.format(new Date(times * 1000L));

        return times2;

    }

}
