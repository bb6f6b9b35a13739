/*
 * Shows a pull-to-refresh list of groups fetched from a getGroups endpoint with search_type
 * "international" and group_type 4, and opens TuanDetailInfoActivity for a tapped row. initEvents
 * binds the views and asks for page 1. A pull down sets the page counter num back to 1 and calls
 * qingqiu_show, which rebuilds the shared list, while a pull up raises num and calls
 * qingqiu_show01, which appends to it. Both parse each JSON item into a ShouYeLuXing_entity whose
 * icons follow its score tier, group type and user_mark fields. initView must run before any reply
 * arrives, because both reply handlers touch lly_hide and lv_listview.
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeLuXing_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * Fragment holding three pieces of shared state: the page counter num, the last search text and
 * one list that backs every adapter set on lv_listview. Because each adapter is built over that
 * same list, a clicked row position is always a valid index into it for as long as the adapter and
 * list agree.
 */
public class InternationalGroupFragmentBase extends BaseFragment {

    /**
     * Set to GONE in onStart and on every reply with code 1. It becomes VISIBLE only when
     * qingqiu_show gets a reply whose code is not 1; qingqiu_show01 never shows it.
     */
    private LinearLayout lly_hide;
    private TwinklingRefreshLayout twRefresh;
    private ListView lv_listview;
    /**
     * Read again from SPUtils on every request, so a user id stored after this fragment was
     * created is picked up by the next refresh or load-more.
     */
    private int user_id;
    /**
     * A new client is made for each request and stored here, so after several calls this field
     * holds only the newest one; earlier requests still finish through their own handlers.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt on every request just like the client, so parameters from one call never leak into
     * the next.
     */
    private RequestParams params;
    private String token;
    private int page = 1;
    /**
     * Rows shown in lv_listview. qingqiu_show clears it before filling it, qingqiu_show01 only
     * adds to the end, and the item click listener reads from it by position.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Page last asked for, starting at 1. Refresh sets it to 1, load-more raises it before
     * sending, and a failed load-more lowers it again. qingqiu_show01's handler compares its own
     * page with this field to drop replies that arrive after a refresh.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";
    /**
     * Called by BaseFragment once the root view exists, since initView looks its views up in
     * mRootView.
     */
    @Override
    protected void initEvents() {
        // Must come before the first request, because that request's success handler writes
        // lly_hide and sets an adapter on lv_listview; with the fields still null it would throw.
        initView();
        // The first load asks for page num, which is 1 at this point, with an empty search text,
        // and stores both for later load-more calls.
        qingqiu_show(num, "");
    }

    /**
     * Runs every time the fragment is started again, not just once.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Hides lly_hide each time the fragment starts, so a view left visible by an earlier reply
        // with a code other than 1 stays hidden until the next reply decides again.
        lly_hide.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internaltional_group;
    }

    /**
     * Binds the three views from the inflated layout and installs the pull listeners and the row
     * click listener; it must run before any request method.
     */
    private void initView() {
        lly_hide = (LinearLayout)mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView)mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        // Called right after the layout is found; the header view, its arrow and colour, and the
        // refresh listener are all set after this call.
        twRefresh.startRefresh();
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());//头视图
        headerView.setArrowResource(R.drawable.arrow);
        // An ARGB literal: the leading ff makes the header text fully opaque.
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);//下拉刷新的视图
        twRefresh.setOverScrollBottomShow(false);
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The Handler binds to the looper of the thread running onRefresh, and the reload
                // is delayed by 1000 ms. finishRefreshing is called right after the request is
                // sent, so the header closes before the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting num back to 1 before asking again also makes any load-more reply
                        // still on its way for page 2 or higher fail the page check in
                        // qingqiu_show01 and be dropped. The search text is also reset, because
                        // qingqiu_show stores the empty string passed here.
                        num = 1;
                        qingqiu_show(num, "");
                        twRefresh.finishRefreshing();
                    }
                },1000);
            }

            // Pull-up handler; it reuses the 1000 ms delay and then asks for the next page through
            // qingqiu_show01.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised before the request is sent. With pages 1 and 2 on
                        // screen, num becomes 3 and page 3 is asked for; if that request fails,
                        // its handler puts num back to 2 so the next pull asks for page 3 again.
                        num++;
                        qingqiu_show01(num);
                        // Called as soon as the request is sent; the new rows show up later, when
                        // the success handler appends them and sets the new adapter.
                        twRefresh.finishLoadmore();
                    }
                },1000);
            }
        });
        // Opens the detail screen for the tapped group, passing its id and numeric type and an
        // empty type_title.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly. That holds because every adapter set on
                // lv_listview is built over this same list, and the list view has no header rows.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id comes from getIntValue, so an item that had no group_id in its JSON
                // opens the detail screen with 0.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is kept as a string from the JSON and parsed only here. A value that
                // is null or not a number throws NumberFormatException when that row is tapped.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                intent.putExtra("type_title", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Called as this fragment's page becomes shown or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing sets World.LX_jiben03 to true. Hiding clears LX_jiben01, LX_jiben02 and
        // LX_jiben04. Neither branch touches any other World flag.
        if (isVisibleToUser) {
            World.LX_jiben03 = true;
        } else {
            World.LX_jiben01 = false;
            World.LX_jiben02 = false;
            World.LX_jiben04 = false;
        }
    }

    /**
     * Loads one page of groups and, on success, replaces the whole list with it. It sends city,
     * location, user id and token from SharedPreferences, plus the given page and search text, which
     * are kept for load-more.
     */
    public void qingqiu_show(final int num, String search_neirong){
        // Storing the page and search text lets a later load-more carry on with the same query.
        // For example, qingqiu_show(1, "paris") followed by a pull up asks for page 2 with
        // search_text "paris".
        this.num = num;
        this.search_neirong = search_neirong;
        // City and coordinates are read as stored strings. Only this method sends lat and lan;
        // qingqiu_show01 sends the city but no location.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // A fresh client and parameter set per call, so the fields always refer to the newest
        // request.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        // user_id is read with SPUtils.getInt and sent as a number, while the token, city and
        // coordinates are sent as the strings stored in SharedPreferences.
        params.put("user_id", user_id);//用户编号
        params.put("token", token);//用户码
        params.put("place", chengshi);//地区
        // These two fixed values choose the category of groups; qingqiu_show01 sends the same
        // pair, so pages from either method belong to one result set.
        params.put("search_type", "international");
        params.put("group_type", 4);//活动类型
        params.put("page", num);//页码
        params.put("search_text", search_neirong);//查询内容
        params.put("lat", Latitude);//纬度
        // The longitude value is sent under the key "lan".
        params.put("lan", Longitude);//经度
        // The handler is an anonymous inner class, so it reads list, lly_hide and lv_listview as
        // they are when the reply arrives, not as they were when the request was sent.
        client.post("https://api.travel-app.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The String(byte[]) constructor decodes with the platform default charset, which
                // is UTF-8 on Android.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue returns 0 when "code" is missing, so such a reply takes the else
                // branch and shows lly_hide.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 counts as success. For any other code the old rows stay in list and
                // on screen.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    // Clearing happens only after the code check passes, so a reply with another
                    // code keeps the old rows. A code-1 reply with an empty data array leaves an
                    // empty list on screen.
                    list.clear();
                    // A code-1 reply must carry a "data" array: getJSONArray gives null when the
                    // key is absent, and js.size() would then throw.
                    com.alibaba.fastjson.JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {

                        // Each element must be an object; the fields below are read from it one by
                        // one.
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // split(" ") keeps only the first word of each place for the row, so
                        // "Tokyo Japan" shows as "Tokyo". An empty string still splits into one
                        // element, so all[0] is always there, but a null place_start throws.
                        final String [] all = place_start.split(" ");/**出发地*/
                        final String [] all01 = place_last.split(" ");/**目的地*/
                        String group_cover = object.getString("cover");/**旅行团封面图*/
                        String payment_mode = object.getString("payment_mode");/**会费*/
                        String group_name = object.getString("group_name");/**旅行团名称*/
                        String look_over = object.getString("look_over");/**浏览度*/
                        String limit_man = object.getString("limit_man");/**发起旅行团男用户限制*/
                        String limit_woman = object.getString("limit_woman");/**发起旅行团女用户限制*/
                        String lack_man = object.getString("lack_man");/**男用户缺少人数*/
                        String lack_woman = object.getString("lack_woman");/**女用户缺少人数*/
                        String cost = object.getString("mean_spend");/**人均费用*/
                        // Keeps the first 10 characters of the time, which times() then parses as
                        // seconds. A value such as "1500000000123" becomes "1500000000"; a value
                        // shorter than 10 characters throws StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0,10);/**开始时间*/
                        String return_time = object.getString("return_time").substring(0,10);/**返回时间*/
                        // times turns the 10-character seconds string into a month-and-day text,
                        // and these two strings are what the row receives as its start and return
                        // dates.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_starttime = Long.valueOf(start_time);
                        long lcc_returntime = Long.valueOf(return_time);
                        String time_day1 = sdf.format(new Date(lcc_starttime * 1000));//开始
                        String time_day2 = sdf.format(new Date(lcc_returntime * 1000));//返回
                        String start_time_year = time_day1.substring(6,10);//开始
                        String return_time_year = time_day2.substring(6,10);//返回
                        // getIntValue gives 0 when group_id is missing; the row then opens detail
                        // with group_id 0.
                        int group_id = object.getIntValue("group_id");/**旅行团id*/
                        final String group_type = object.getString("group_type");/**旅行团类型*/
                        // getIntValue gives 0 when "score" is missing. The first tier below covers
                        // 0 and negative scores, so such a group gets s1.
                        final int score = object.getIntValue("score");/**用户资产*/
                        String status_title = object.getString("status_title");/**旅行团当前状态*/
                        String type_title = object.getString("type_title");/**旅行团类型*/

                        Log.e("group_name", ""+group_name);
                        Log.e("look_over", ""+look_over);
                        // Each item must hold a "user_mark" object: getJSONObject gives null when
                        // it is absent, and the next line would throw.
                        com.alibaba.fastjson.JSONObject object_user_mark = object.getJSONObject("user_mark");
                        // seed and agang are compared as strings below. getString turns a JSON
                        // number 1 into "1", so numeric and string forms match alike, but a
                        // missing seed gives null and seed.equals throws.
                        String seed = object_user_mark.getString("seed");
                        String agang = object_user_mark.getString("agang");
                        // 按积分区间选等级图标，按旅行团类型选类型图标，按用户标记选角标
                        if (score <= 5000) {
                            // Icons are picked from a fixed table, with an upper bound included in
                            // each tier. Scores up to 5000 give s1, (5000,20000] give s2,
                            // (20000,40000] give s3, (40000,70000] give s4, (70000,120000] give
                            // s5, (120000,200000] give s6, and anything above 200000 gives s7. So
                            // 5000 gives s1 and 5001 gives s2. Within each tier, group_type "1",
                            // "3" or "5" gives txt_cheng and every other type gives txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // The badge follows the user mark. seed "1" gives gold whatever
                                // agang is; seed "0" lets agang choose, "1" giving
                                // bangyouhui_jiaobiao and "0" giving the plain 1. Any other pair,
                                // such as seed "0" with agang "2", matches no branch, so that
                                // group gets no row at all.
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    // Passes the int 1 in the last slot where the other branches
                                    // pass a badge drawable id; how that value is drawn is decided
                                    // by ShouYeLuXing_adapter.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                // Same three badge branches as above; the only change is
                                // txt_jiben, which every group_type other than "1", "3" and "5"
                                // gets, including a null type.
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        }
                    }
                    // A new adapter over the refilled list is set on each success, replacing the
                    // old one. The row click listener keeps working because it reads the same
                    // list.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                }else{
                    // Shown only for a reply whose code is not 1; list and the adapter keep the
                    // rows they had.
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Loads page num and appends its groups to the list. It sends the kept search text and no location.
     * The shared list is not cleared, so each page is added after the ones already there.
     */
    private void qingqiu_show01(final int num){
        // Unlike qingqiu_show it stores neither the page nor the search text. The caller has
        // already raised the num field, and search_neirong is whatever the last qingqiu_show call
        // left.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // A new client and parameter set are made for this request as well, replacing the ones in
        // the fields.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);//用户编号
        params.put("token", token);//用户码
        params.put("place", chengshi);//地区
        params.put("search_type", "international");
        params.put("group_type", 4);//活动类型
        params.put("page", num);//页码
        // Sending the stored field keeps an appended page on the same search as the rows above it,
        // so pages from different queries do not mix.
        params.put("search_text", search_neirong);
        // Same endpoint and category as qingqiu_show, but without lat and lan.
        client.post("https://api.travel-app.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A reply for a page beyond the current counter (a refresh came in between) is ignored.
                if (num > InternationalGroupFragmentBase.this.num) {
                    return;
                }
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // For any code other than 1 nothing changes: no rows are added and lly_hide keeps
                // its state.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    // The list is not cleared, so an empty data array adds nothing, yet a new
                    // adapter is still set below. A "data" key that is missing gives null and
                    // js.size() throws.
                    com.alibaba.fastjson.JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {

                        // Items are not checked against rows already in list, so a group that the
                        // server returns on two pages shows up twice.
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // As in qingqiu_show, only the first word of the place names is kept, and
                        // a null place throws here.
                        final String [] all = place_start.split(" ");/**出发地*/
                        final String [] all01 = place_last.split(" ");/**目的地*/
                        String group_cover = object.getString("cover");/**旅行团封面图*/
                        String payment_mode = object.getString("payment_mode");/**会费*/
                        String group_name = object.getString("group_name");/**旅行团名称*/
                        String look_over = object.getString("look_over");/**浏览度*/
                        String limit_man = object.getString("limit_man");/**发起旅行团男用户限制*/
                        String limit_woman = object.getString("limit_woman");/**发起旅行团女用户限制*/
                        String lack_man = object.getString("lack_man");/**男用户缺少人数*/
                        String lack_woman = object.getString("lack_woman");/**女用户缺少人数*/
                        String cost = object.getString("mean_spend");/**人均费用*/
                        // Needs at least 10 characters in start_time and return_time; shorter
                        // values throw before any row for this item is added.
                        String start_time = object.getString("start_time").substring(0,10);/**开始时间*/
                        String return_time = object.getString("return_time").substring(0,10);/**返回时间*/
                        // These month-and-day strings are what the appended row shows as its
                        // dates.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_starttime = Long.valueOf(start_time);
                        long lcc_returntime = Long.valueOf(return_time);
                        String time_day1 = sdf.format(new Date(lcc_starttime * 1000));//开始
                        String time_day2 = sdf.format(new Date(lcc_returntime * 1000));//返回
                        String start_time_year = time_day1.substring(6,10);//开始
                        String return_time_year = time_day2.substring(6,10);//返回
                        // group_id is 0 when missing, and that is the id a tap on this row passes
                        // to the detail screen.
                        int group_id = object.getIntValue("group_id");/**旅行团id*/
                        final String group_type = object.getString("group_type");/**旅行团类型*/
                        // A missing or zero score matches the first tier below, so that group
                        // gets s1.
                        final int score = object.getIntValue("score");/**用户资产*/
                        String status_title = object.getString("status_title");/**旅行团当前状态*/
                        String type_title = object.getString("type_title");/**旅行团类型*/

                        Log.e("group_name", ""+group_name);
                        Log.e("look_over", ""+look_over);
                        // A missing user_mark object gives null here, so the seed lookup on the
                        // next line throws and the rest of the page is lost.
                        com.alibaba.fastjson.JSONObject object_user_mark = object.getJSONObject("user_mark");
                        String seed = object_user_mark.getString("seed");
                        String agang = object_user_mark.getString("agang");
                        // 按积分区间选等级图标，按旅行团类型选类型图标，按用户标记选角标
                        if (score <= 5000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // seed "1" means gold; seed "0" with agang "1" or "0" picks the
                                // other two badges; any other combination adds no row for this
                                // group.
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {//老用户种子
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {//邦友会资格
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {//没有任何资格认证
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        }
                    }
                    // The new adapter covers every page in list, old and new. It goes through
                    // Utils.setAdapterKeepingPlace, whereas qingqiu_show calls setAdapter
                    // directly.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // The counter steps back so the next load-more asks for this page again.
                if (num == InternationalGroupFragmentBase.this.num) {
                    InternationalGroupFragmentBase.this.num--;
                }
            }
        });
    }
    /**
     * Takes a seconds value as a decimal string and returns its month and day as "MM月dd日",
     * formatted in the device's default time zone.
     */
    public String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long lcc = Long.valueOf(time);
        // Integer.parseInt needs the value to fit in an int: "1500000000" works, while anything
        // above 2147483647 or any non-digit text throws NumberFormatException.
        int i = Integer.parseInt(time);
        // i * 1000L widens to long before multiplying. For i = 1500000000 the product is
        // 1500000000000 ms; done in int arithmetic it would overflow.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

}
