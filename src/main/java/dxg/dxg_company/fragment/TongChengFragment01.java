/*
 * Shows a paged list of tour groups for the city saved in SPUtils, fetched from a getGroups
 * endpoint with the user's id and token. initEvents builds the views and requests page 1. A
 * pull-down refresh reloads page 1 with no search text, and a pull-up advances num and appends the
 * next page to the same list. Both loaders turn each JSON item into a ShouYeLuXing_entity whose
 * level badge, type label and corner mark come from score, group_type and user_mark, then hand the
 * list to a new ShouYeTongCheng_adapter. The list, the page counter num and the search text are
 * shared by these paths, and tapping a row opens TuanDetailInfoActivity for the group at that
 * position.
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
 * 同城
 */
public class TongChengFragment01 extends BaseFragment {
    /**
     * Replaced by a new AsyncHttpClient at the start of each request in both loaders, so it holds
     * only the client of the latest request.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt for every request. Both loaders fill it from scratch, so no parameter from an
     * earlier page carries over except through search_neirong and num.
     */
    private RequestParams params;
    /**
     * Read again from SPUtils on every request, so a changed stored id takes effect on the next
     * load without rebuilding the fragment.
     */
    private int user_id;
    /**
     * Like user_id, reloaded from SPUtils each time a request is built and sent as the token
     * parameter.
     */
    private String token;
    /**
     * One list shared by both loaders, every adapter built here and the item click listener.
     * qingqiu_show clears it before filling, qingqiu_show01 only appends, and row positions in the
     * ListView index straight into it.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    /**
     * The view shown when a page-1 request answers with a code other than 1. It is hidden again by
     * a successful load and in every onStart.
     */
    private LinearLayout lly_hide;
    /**
     * The ListView that shows list. It gets a fresh adapter after every successful load.
     */
    private ListView lv_listview;
    /**
     * The pull-to-refresh container around the list. Its listener drives both the page-1 reload
     * and the load-more path.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * The page last requested. It starts at 1, is set by qingqiu_show, rises by one on each
     * pull-up and steps back by one when that page fails.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";

    /**
     * Views must be looked up before the first request, because the request's callback writes to
     * lly_hide and lv_listview. The empty search text loads page 1 unfiltered.
     */
    @Override
    protected void initEvents() {
        initView();
        qingqiu_show(num, "");
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, so a "nothing found" view left visible from an
        // earlier load is hidden whenever the fragment comes back.
        super.onStart();
        // lly_hide is assigned in initView, so this line needs initView to have run first or it
        // throws a NullPointerException.
        lly_hide.setVisibility(View.GONE);
    }

    /**
     * 用于设置Fragment是否可见，每次当此Fragment被设置为可见或者不可见时，都会被调用。
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass call comes first so the fragment's own visibility state is recorded
        // before the shared World flags change.
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible sets only Tongcheng_chengxin01. Becoming hidden clears flags 02 to 05
        // and leaves flag 01 as it was, so the two branches touch disjoint flags.
        if (isVisibleToUser) {
            World.Tongcheng_chengxin01 = true;
        } else {
            // These four writes run each time the fragment is reported hidden, even if it was
            // never visible before.
            World.Tongcheng_chengxin02 = false;
            World.Tongcheng_chengxin03 = false;
            World.Tongcheng_chengxin04 = false;
            World.Tongcheng_chengxin05 = false;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain lly_hide, lv_listview and refresh_base, since initView casts
        // each lookup to its type and uses it directly.
        return R.layout.fragment_all_group_base;
    }

    /**
     * Needs mRootView to be inflated from getLayoutId's layout. Each findViewById result is cast
     * and used without a null check.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        //刷新框架
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_base);
        // Puts the layout into its refreshing state before the header and listener are set. The
        // first data itself comes from the qingqiu_show call in initEvents, not from this line.
        twRefresh.startRefresh();
        // The header view is built on DemoCache's context, not on the fragment's activity.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);//可以设置图片
        // The colour is a packed ARGB int; the leading FF makes the header text fully opaque.
        headerView.setTextColor(0xFF745D5C);
        // Custom header for the pull-down gesture, replacing the layout's default header view.
        twRefresh.setHeaderView(headerView); //设置头部刷新
        // Hides the over-scroll effect at the bottom edge; the load-more callback is set below
        // regardless.
        twRefresh.setOverScrollBottomShow(false);

        // Both callbacks wait one second on a Handler before acting, and both call the finish
        // method right after sending the request rather than after its reply.
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {//下拉刷新会调用这里
                // new Handler() binds to the Looper of the thread that runs onRefresh, so the
                // Runnable runs back on that same thread after the 1000 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Page resets to 1 before the call. qingqiu_show also stores the empty
                        // string as search_neirong, so a pull-down always drops any active search.
                        num = 1;
                        // The reply arrives later and replaces list entirely, so rows appended by
                        // earlier pull-ups are discarded on refresh.
                        qingqiu_show(num, "");
                        // The request is asynchronous, so the refresh header closes as soon as it
                        // is sent, while the new rows appear whenever the reply comes in.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {//上拉加载更多会调用这里
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // num advances before the request is sent. The first pull-up therefore
                        // asks for page 2; a failed page, or one answered with a code other than
                        // 1, steps num back so it is asked for again on the next pull.
                        num++;
                        // Sends the current search_neirong with the new page, so paging continues
                        // the search that qingqiu_show last set.
                        qingqiu_show01(num);
                        // Like finishRefreshing above, this closes the footer immediately;
                        // appended rows show up only once the response is handled.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });
        // Positions come straight from the ListView, which shows list through the adapter built on
        // it, so position and list index match.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // list.get throws IndexOutOfBoundsException if list shrank after the tap was
                // dispatched, for example if a refresh reply cleared it.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as a string but sent as an int, so a value that is not a
                // decimal number, or null, throws here and no activity starts.
                intent.putExtra("group_type", Integer.parseInt((list.get(position).getGroup_type())));
                // The title extra is the same fixed text for every row, whatever group_type the
                // item carries.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);
            }
        });
    }

    /**
     * 请求指定页的同城团列表，search_neirong为搜索内容，结果替换当前列表
     */
    public void qingqiu_show(int num, String search_neirong) {
        // The parameters shadow the fields, so this.num and this.search_neirong are written here.
        // qingqiu_show01 reads search_neirong later so further pages repeat the same search.
        this.num = num;
        this.search_neirong = search_neirong;
        // City, latitude and longitude are read from SPUtils as strings on every call, so a
        // position stored after the last load is used at once.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // A fresh client per call; the previous request, if still running, keeps its own client
        // and callback.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // SPUtils.getInt supplies the id and getString the token; both go out as plain form
        // parameters with each request.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // The longitude is sent under the key "lan", next to "lat".
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        // place carries the stored city string as it is.
        params.put("place", chengshi);
        params.put("search_type", "all");
        // Both requests fix group_type at 5 and search_type at "all". Only page, place, search text
        // and, in this method, coordinates vary.
        params.put("group_type", 5);
        // page is the method's parameter, the same value just stored into this.num.
        params.put("page", num);
        // An empty string sends an empty search_text, which asks for the unfiltered list.
        params.put("search_text", search_neirong);
        // loopj posts asynchronously and calls the handler's methods on the Looper thread it was
        // created on, here the caller's thread, so the callbacks can touch views when this is
        // called from the main thread.
        client.post("https://travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String body = new String(responseBody);
                Log.e("body_tongcheng01", "body = " + body);
                // A body that is not a JSON object makes parseObject throw or return null, and the
                // callback ends before the list is touched.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue yields 0 when "code" is absent, so a reply without a code takes the
                // empty-list branch below.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Cleared only on code 1, so the old rows stay until a good reply arrives,
                    // then page 1 replaces everything.
                    list.clear();
                    // Hides the empty-view that an earlier failed search may have shown.
                    lly_hide.setVisibility(View.GONE);
                    // A missing "data" array gives null here, and js.size() then throws before any
                    // row or adapter is set.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] place_starts = place_start.split(" ");

                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");//男限制人数
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Keeps the first ten characters as a seconds timestamp; a millisecond
                        // value such as "1500000000123" becomes "1500000000". A string shorter
                        // than ten characters throws StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns the seconds string into month and day in the device time
                        // zone; "86400" is 1970-01-02 08:00 in UTC+8 and prints as 01月02日.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
/////格式化时间
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);

                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        String time_start00 = time_start.substring(6, 10);
                        String time_last00 = time_last.substring(6, 10);

                        // getIntValue gives 0 for a missing group_id, so such a row would open the
                        // detail screen with id 0.
                        int group_id = object.getIntValue("group_id");//团id
                        // Kept as a string for the type test below and for the click handler,
                        // which parses it to an int.
                        String group_type = object.getString("group_type");//团类型
                        // score alone selects the level badge through the chain of bands below.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");
                        // seed and agang are compared with equals on the string itself, so a
                        // user_mark without either key yields null and the first equals call
                        // throws.
                        com.alibaba.fastjson.JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");

                        // Score picks the level badge. Scores up to 5000 go to the else branch
                        // and get s1. Above that, each band's upper bound is inclusive: up to
                        // 20000 is s2, 40000 is s3, 70000 is s4, 120000 is s5 and 200000 is s6,
                        // and anything higher is s7. So 20000 gets s2 and 20001 gets s3.
                        if (score > 5000) {
                            // A score of 0 or below does not enter the outer branch; it goes to
                            // the else branch, so that item gets s1. A missing
                            // score reads as 0 through getIntValue and gets s1 the same way.
                            if (5000 < score && score <= 20000) {
                                // Types "1", "3" and "5" get the txt_cheng label; any other string
                                // gets txt_jiben. A null group_type throws on the first equals.
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    //同城旅行团
                                    if (seed.equals("1")) {
                                        // Every constructor call here and below passes group_name
                                        // twice and an empty fifth string; only the badge, label
                                        // and corner-mark arguments differ between branches.
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (20000 < score && score <= 40000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (40000 < score && score <= 70000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (70000 < score && score <= 120000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (120000 < score && score <= 200000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (200000 < score) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            }
                        } else {
                            // Scores of 5000 and below take this branch and get s1; the type label
                            // and corner mark are picked by the same rules as in the bands above.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }

                        }
                    }
                    // A new adapter on the refilled list; because the adapter works on this same
                    // list, click positions line up with the rows drawn.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    // Setting an adapter on page 1 puts the list back at its top.
                    lv_listview.setAdapter(adapter);
                } else {
                    // A code other than 1 empties the list and sets an adapter over it, so no
                    // stale rows from an earlier search remain visible.
                    list.clear();
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    // Shown only for page-1 replies; a non-1 code on a later page leaves this view
                    // as it is.
                    lly_hide.setVisibility(View.VISIBLE);
                }

            }

            // A failed page-1 request leaves list, adapter and lly_hide untouched, while num and
            // search_neirong already hold the values of the request that failed.
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
            }
        });
    }

    /**
     * Loads page num and appends its rows to list. It sends no lat or lan; the search term
     * given to qingqiu_show is carried into later pages.
     */
    private void qingqiu_show01(int num) {
        // The city is read again here, so if the stored city changed since page 1, later pages are
        // asked for the new city.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // Replaces the client field as qingqiu_show does; the two methods share it and params.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "all");
        // Same fixed group_type and search_type as page 1, so every page comes from the same
        // filtered list.
        params.put("group_type", 5);
        params.put("page", num);
        // Uses the field, not a parameter, so the search text set by the last qingqiu_show call is
        // repeated.
        params.put("search_text", search_neirong);
        // Captured so the callbacks can compare the page they answer against the current num,
        // which may have moved on before the reply.
        final int page = num;
        client.post("https://travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decoded with the platform default charset, as on page 1.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                // As on page 1, a body that is not a JSON object stops the callback before any row
                // is appended.
                JSONObject jsonObject = JSON.parseObject(body);
                // A missing code reads as 0 and takes the step-back branch.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // On a code other than 1 the rows already loaded stay on screen, lly_hide keeps
                // its state and num steps back to the last page loaded.
                if (code == 1) {
                    // A later page that answers with rows hides the empty-view, even if page 1 had
                    // shown it.
                    lly_hide.setVisibility(View.GONE);
                    // A null "data" array throws on js.size(), and num is then not stepped back.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] place_starts = place_start.split(" ");

                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Same ten-character cut as on page 1; a shorter value throws and stops
                        // the rest of this page.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // Same month-day formatting through times as on page 1.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
/////格式化时间
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);

                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        String time_start00 = time_start.substring(6, 10);
                        String time_last00 = time_last.substring(6, 10);

                        // A missing id reads as 0 through getIntValue.
                        int group_id = object.getIntValue("group_id");//团id
                        String group_type = object.getString("group_type");//团类型
                        // As on page 1, score alone picks the badge band.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");
                        // As in qingqiu_show, seed and agang are read from the nested user_mark
                        // object. Each item must carry it, or the next line throws and the rest of
                        // the page is not added.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");

                        // Same band limits and branch order as on page 1, so an item gets the same
                        // badge, label and corner mark on whatever page it arrives.
                        if (score > 5000) {

                            if (5000 < score && score <= 20000) {
                                // Types "1", "3" and "5" get txt_cheng, any other type gets
                                // txt_jiben, exactly as on page 1.
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    //同城旅行团
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (20000 < score && score <= 40000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (40000 < score && score <= 70000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (70000 < score && score <= 120000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (120000 < score && score <= 200000) {
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            } else if (200000 < score) {
                                // Anything above 200000 ends up here with the s7 badge.
                                if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }

                                } else {
                                    if (seed.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                    } else if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }

                            }

                        } else {
                            // Scores of 5000 and below, and a missing score read as 0, get the s1
                            // badge here.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }

                        }
                    }
                    // A new adapter is set over the grown list each time a page arrives, so it
                    // always shows page 1 through the latest page together. The scroll position
                    // is kept so the list does not jump back to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    // The adapter is handed to Utils together with the ListView, so the list is
                    // not set directly as it is on page 1.
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                } else if (TongChengFragment01.this.num == page) {
                    TongChengFragment01.this.num = page - 1;
                }
            }

            // A failed page leaves the rows already shown, and num steps back so the next pull
            // asks for that page again.
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // The same guard as for a non-1 code: num moves back only when no newer refresh or
                // pull-up has changed it since this page was sent.
                if (TongChengFragment01.this.num == page) {
                    TongChengFragment01.this.num = page - 1;
                }
            }
        });
    }

    //时间戳转月日
    public String times(String time) {
        // SimpleDateFormat formats in the device's default time zone and locale, so the same
        // timestamp can show a different day in another zone.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc = Long.valueOf(time);

        // Integer.parseInt accepts values up to 2147483647, so a seconds string above that, or a
        // non-number, throws NumberFormatException.
        int i = Integer.parseInt(time);
        // Multiplying by 1000L widens to long first, so the milliseconds do not overflow int;
        // 1500000000 becomes 1500000000000 ms.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
