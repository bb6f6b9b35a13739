/*
 * Shows a pull-to-refresh list of groups fetched from the getGroups endpoint with group_type 6,
 * and starts TuanDetailInfoActivity when a row is tapped. initEvents wires the views and asks for
 * page 1. A pull-down reloads page 1 through qingqiu_show, which replaces the contents of list and
 * installs a new adapter. A pull-up asks qingqiu_show01 for the next page and appends its rows to
 * the same list. Both requests read city, user_id and token from SPUtils, share num, refreshGen
 * and list, and turn each JSON row into a ShouYeLuXing_entity whose icon, label drawable and badge
 * come from its score, group_type and user_mark fields.
 */
package dxg.dxg_company.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * mRootView, used by initView, is not declared here and is inherited from BaseFragment. It must
 * already hold the inflated layout from getLayoutId when initView runs, or every findViewById call
 * below fails.
 */
public class TongChengFragment005 extends BaseFragment {

    /**
     * Stays null until initView runs. onStart and the first-page response handler both call
     * setVisibility on it, so initView has to run before either of them.
     */
    private LinearLayout lly_hide;
    /**
     * Shows the rows of list. Its adapter is replaced after each code-1 first page. Appended pages
     * notify the current adapter when it is a BaseAdapter, or install a new one otherwise.
     */
    private ListView lv_listview;
    private int page = 1;
    /**
     * Single backing list for every row on screen: qingqiu_show clears and refills it,
     * qingqiu_show01 appends to it, each adapter is built over it, and the item click handler
     * indexes it by row position. Rows and positions stay matched only while every change to it is
     * followed by an adapter refresh on the same pass.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();

    /**
     * Both of its listeners post their work one second later. They close their animation right
     * after sending the request, not when the reply arrives.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * Page number of the latest request. It is reset to 1 on refresh, raised by one on each
     * load-more, and lowered again by a failed load-more. Example: after pages 1, 2 and 3 have
     * loaded, num is 3 and the next load-more asks for page 4.
     */
    private int num = 1;
    /**
     * Advanced by every first-page request, so later-page responses sent before it are dropped.
     */
    private int refreshGen;
    /**
     * Recreated on every request, so these fields only hold the most recent client and parameters.
     * Each response handler works from its own captured locals, not from these fields.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    /**
     * Read afresh from SPUtils before each request, so a changed login or token is picked up by
     * the next load without recreating the fragment.
     */
    private int user_id;
    private String token;

    @Override
    protected void initEvents() {
        // Views must be wired before the first request, because its response handler writes into
        // lly_hide, list and lv_listview. num is still 1 here, so this first request asks for page
        // 1.
        initView();
        qingqiu_show(num);
    }
    @Override
    public void onStart() {
        // Android requires the super call; skipping it makes the framework throw when the fragment
        // starts.
        super.onStart();
        // Runs on every start. A panel left visible by an earlier rejected first page is hidden
        // again, even though list may stay empty until the next code-1 first page.
        lly_hide.setVisibility(View.GONE);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call keeps the fragment's own visibility hint in step before the shared flags
        // are changed.
        super.setUserVisibleHint(isVisibleToUser);
        // The World fields are static flags read through the class. Becoming visible sets
        // Tongcheng_jiben05. Becoming hidden clears Tongcheng_jiben01 to 04 and leaves
        // Tongcheng_jiben05 as it was.
        if (isVisibleToUser) {
            World.Tongcheng_jiben05=true;
        }else {
            World.Tongcheng_jiben02=false;
            World.Tongcheng_jiben03=false;
            World.Tongcheng_jiben04=false;
            World.Tongcheng_jiben01=false;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain lly_hide, lv_listview and refresh, because initView looks up all
        // three by id and uses them without null checks.
        return R.layout.fragment_fujin_group;
    }

    private void initView() {
        // findViewById returns null for an id missing from the layout. The later setVisibility,
        // setAdapter or refresh calls on these fields would then throw NullPointerException.
        lly_hide = (LinearLayout)mRootView.findViewById(R.id.lly_hide);
        lv_listview= (ListView)mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        twRefresh.startRefresh();
        // The header is built on DemoCache.getContext() rather than the fragment's activity. Its
        // arrow drawable and the opaque text colour 0xff745D5C are set before it is attached to
        // the layout.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);
        twRefresh.setOverScrollBottomShow(false);
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() binds to the looper of the thread running onRefresh, and the
                // runnable runs there after 1000 ms. num is reset before the request, so a
                // following load-more continues from page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num=1;
                        qingqiu_show(num);
                        // Called straight after the request is sent, so the header closes without
                        // waiting for the reply. The list changes later, when onSuccess runs.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay as refresh. Because num is changed inside the runnable, a
                // pull-up moves num only when the delayed work actually runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raises num before sending. After page 1 this asks for page 2, and if
                        // that request fails its onFailure lowers num back so the same page is
                        // asked for again.
                        num=num+1;
                        qingqiu_show01(num);
                        // Like finishRefreshing above, this closes the footer before the new page
                        // arrives.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        //listView的监听
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // position is used directly as an index into list. This relies on the adapter
                // presenting list's entries in the same order, position for position.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id is an int read with getIntValue, so a row whose JSON lacks it opens the
                // detail screen with id 0.
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type is held as a string, so it is parsed here. Integer.parseInt throws
                // NumberFormatException for a non-numeric value, and a null group_type throws as
                // well.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));//group_type
                // A fixed string is sent as type_title, not the per-row type_title read from the
                // JSON.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);
            }
        });
    }
    /**
     * Loads one page, in practice page 1, and replaces the whole list with it. It advances
     * refreshGen before sending, so load-more replies still in flight are ignored. Unlike
     * qingqiu_show01, it also sends lat and lan. On a code other than 1 it shows lly_hide and
     * leaves the current rows and adapter in place.
     */
    private void qingqiu_show(int num) {
        //参数
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // Latitude and Longitude are read as strings and sent as lat and lan without conversion.
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        Log.e("chengshi", "" + chengshi);
        // Must change before the request is sent, because a load-more sent earlier captured the
        // old value. Example: refreshGen is 3 and a load-more captures 3; a refresh raises it to
        // 4; the late load-more reply compares 3 with 4 and is dropped.
        refreshGen++;
        // A fresh client and parameter set replace the fields. An earlier request still in flight
        // is not cancelled, and its handler still runs when its reply comes.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // user_id is read as an int and token as a string, and both are sent unchanged as form
        // parameters.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);//目前位置
        params.put("search_type", "other");//search_type
        // These fixed values are the same in qingqiu_show01, so first and later pages come from
        // the same query apart from lat and lan.
        params.put("group_type",6);//同城基本团
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        // Callers pass 1 here: initEvents at startup, and the refresh runnable right after
        // resetting num.
        params.put("page", num);
        // post is asynchronous. This method returns at once, and list, lly_hide and the adapter
        // change only inside onSuccess.
        client.post("https://api.groups.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // new String(bytes) uses the platform default charset. A body that is not a JSON
                // object makes parseObject throw before list is touched.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue yields 0 when code is absent. That falls into the else branch and
                // shows lly_hide.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Clearing happens only after a code-1 reply, so a rejected first page keeps
                    // the rows already shown.
                    list.clear();
                    // Hidden as soon as a code-1 reply arrives, before any row is built, even if
                    // data then turns out to be empty.
                    lly_hide.setVisibility(View.GONE);
                    // An empty data array leaves list empty and still installs a new adapter, so
                    // the ListView shows no rows while lly_hide stays hidden.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int index = 0; index < js.size(); index++) {
                        JSONObject object = js.getJSONObject(index);
                        // getString returns null for a missing key, so a row without place_start
                        // throws at split.
                        String place_start = object.getString("place_start");
                        String[] split = place_start.split(" ");
                        // Fields read with getString are passed to the entity as they are, nulls
                        // included. A missing key causes trouble only for the fields that methods
                        // are called on: place_start, the two times, group_type and user_mark.
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        // mean_spend is kept as the raw string and becomes the cost argument of
                        // the entity.
                        String cost = object.getString("mean_spend");
                        // Keeps only the first ten characters of each timestamp string. A
                        // millisecond value such as 1700000000123 is cut to the seconds value
                        // 1700000000, and a string shorter than ten characters makes substring
                        // throw StringIndexOutOfBoundsException.
                        String start_Time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns each ten-digit seconds string into a month-and-day label.
                        // These two labels are what the entity receives as its start and return
                        // times.
                        String startTime = times(start_Time);
                        String returnTime = times(return_time);

                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
                        Long s = Long.valueOf(start_Time);
                        Long returntime = Long.valueOf(return_time);
                        String time = sdr.format(new Date(s * 1000L));
                        String returnTimeS = sdr.format(new Date(returntime * 1000L));
                        String stime=time.substring(6,10);
                        String atime=returnTimeS.substring(6,10);

                        // getIntValue gives 0 for a missing group_id, and that 0 is what the click
                        // handler later sends.
                        int group_id = object.getIntValue("group_id");
                        // Kept as a string. It chooses the label drawable below and is parsed to
                        // an int only when the row is clicked.
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        /**
                         * 查看团标识
                         */
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        // user_mark must be an object on every row, or this line throws. A missing
                        // seed makes seed.equals throw. A missing agang throws only when seed is
                        // "0", because && skips the agang test otherwise.
                        String seed = user_mark.getString("seed");
                        String agang = user_mark.getString("agang");

                        // The score picks the level icon by half-open range: up to 5000 s1, (5000,
                        // 20000] s2, (20000, 40000] s3, (40000, 70000] s4, (70000, 120000] s5,
                        // (120000, 200000] s6, above 200000 s7. A score of 0 or less gets s1, and
                        // getIntValue reads a missing score as 0, so such a group also gets s1.
                        if (score <= 5000) {
                            // Each score tier makes the same two choices. First, group_type "1",
                            // "3" or "5" uses the txt_cheng label and any other value uses
                            // txt_jiben. Second, seed "1" gives the gold badge, seed "0" with
                            // agang "1" gives bangyouhui_jiaobiao, and any other combination
                            // passes the plain int 1. Example: score 30000, group_type "2", seed
                            // "0" and agang "1" give s3, txt_jiben and bangyouhui_jiaobiao.
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    // Arguments in order are: cover, tier icon, label drawable,
                                    // group_name, an empty string, the two date labels, limit_man,
                                    // limit_woman, cost, lack_man, lack_woman, payment_mode,
                                    // group_name again, look_over, group_id, group_type and the
                                    // badge value. Only the icon, label and badge differ among the
                                    // branches.
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 5000 && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 20000 && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }

                            }
                        } else if (score > 40000 && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 70000 && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 120000 && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 200000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        }
                    }
                    // A new adapter is built over list after every code-1 first page and replaces
                    // the one on the ListView. qingqiu_show01 later notifies whichever adapter
                    // this installs.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);

                }else {
                    // lly_hide appears only when the first page comes back with a code other than
                    // 1. onStart or a code-1 first page hides it again.
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failed first page changes nothing here: num, list, lly_hide and the adapter keep
            // their values, and the header has already been closed by the refresh runnable.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }
    /**
     * Fetches the next page for load-more and appends its rows to list. Before sending, it records
     * the requested page and the current refreshGen, and both callbacks check them, so a refresh
     * issued in the meantime takes precedence over this reply. It sends no lat or lan, so later
     * pages depend only on place, search_type, group_type and page.
     */
    private void qingqiu_show01(int num) {
        //参数
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // As in qingqiu_show, a new client replaces the field without touching requests already in
        // flight.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);//目前位置
        params.put("search_type", "other");//search_type
        params.put("group_type",6);//同城基本团
        params.put("page", num);
        // Copied into finals because the anonymous handler can only capture effectively final
        // locals, and because the field num may change before the reply arrives. requestedPage
        // keeps the page this request actually asked for.
        final int requestedPage = num;
        // This method never advances refreshGen. It only records the value current when the
        // request left, so later load-mores do not invalidate each other.
        final int gen = refreshGen;
        client.post("https://api.groups.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // A reply is parsed and logged even when the gen check below will reject it.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // Unlike qingqiu_show, the list is not cleared here: each further page is appended
                // after the rows already shown. A code other than 1 leaves the list and lly_hide
                // untouched, and so does a reply to a request sent before the latest refresh.
                if (code == 1 && gen == refreshGen) {
                    // An empty data array adds nothing and still reaches the notify step. num
                    // stays raised, so the next load-more asks for the page after it.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int index = 0; index < js.size(); index++) {
                        JSONObject object = js.getJSONObject(index);
                        String place_start = object.getString("place_start");
                        String[] split = place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // The ten-character cut and the per-row field rules are the same as on the
                        // first page, so every failure case described there holds for appended
                        // rows too.
                        String start_Time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        String startTime = times(start_Time);
                        String returnTime = times(return_time);

                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
                        Long s = Long.valueOf(start_Time);
                        Long returntime = Long.valueOf(return_time);
                        String time = sdr.format(new Date(s * 1000L));
                        String returnTimeS = sdr.format(new Date(returntime * 1000L));
                        String stime=time.substring(6,10);
                        String atime=returnTimeS.substring(6,10);

                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        /**
                         * 查看团标识
                         */
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        String seed = user_mark.getString("seed");
                        String agang = user_mark.getString("agang");

                        // Tier, label and badge selection repeat the first-page rules exactly, so
                        // a row looks the same whether it arrives on page 1 or on a later page.
                        if (score <= 5000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 5000 && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 20000 && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }

                            }
                        } else if (score > 40000 && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 70000 && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 120000 && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        } else if (score > 200000) {
                            if (group_type.equals("1") || group_type.equals("3")||group_type.equals("5")) {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else{
                                    list.add(new ShouYeLuXing_entity(
                                            group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", startTime,returnTime, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id,group_type,1));
                                }
                            }
                        }
                    }
                    // Notifying the adapter over the appended list makes the new page appear
                    // below the earlier rows.
                    if (lv_listview.getAdapter() instanceof BaseAdapter) {
                        ((BaseAdapter) lv_listview.getAdapter()).notifyDataSetChanged();
                    } else {
                        // Reached when the ListView holds no BaseAdapter, for example when no
                        // first page has succeeded yet and getAdapter returns null. A new adapter
                        // over list is installed instead.
                        ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                        lv_listview.setAdapter(adapter);
                    }

                }
            }

            // A failed load-more steps num back if no refresh or newer load-more has changed it, so
            // the next load-more asks for the same page.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Example: num is 3 when a page-3 request fails, so num drops to 2 and the next
                // load-more raises it back to 3. If a refresh has raised refreshGen or reset num,
                // or a newer load-more has already moved num to 4, the check fails and num is left
                // alone.
                if (gen == refreshGen && requestedPage == TongChengFragment005.this.num) {
                    TongChengFragment005.this.num = requestedPage - 1;
                }

            }
        });
    }
    /**
     * 时间戳（秒）转日期
     */
    public String times(String time){
        // Formats month and day only, using the device's default time zone and locale, so the same
        // seconds value can give a different label on another device.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long s = Long.valueOf(time).longValue();
        // Integer.parseInt needs the string to be a decimal int. Multiplying by 1000L widens the
        // value to long before the product, so the millisecond value does not wrap. Example:
        // 1700000000 becomes 1700000000000.
        int seconds = Integer.parseInt(time);
        // Date takes milliseconds since the epoch, which is why the seconds value was scaled by
        // 1000 first.
        String times = sdr.format(new Date(seconds * 1000L));
        return times;
    }
}
