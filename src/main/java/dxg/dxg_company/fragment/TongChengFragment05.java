/*
 * Shows a pull-to-refresh ListView of groups that the getGroups endpoint returns for group_type 5,
 * and opens TuanDetailInfoActivity for a tapped row. initEvents builds the views and asks for page
 * 1. Pull-to-refresh calls qingqiu_show again, and load-more calls qingqiu_show01 with the next
 * page. Both read user_id, token and chengshi from SPUtils, then map each group to a
 * ShouYeLuXing_entity: the level icon comes from score, the label from group_type and the badge
 * from user_mark. The fields list, num and search_neirong are shared: qingqiu_show replaces list,
 * qingqiu_show01 appends to it, and item clicks index it by position.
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
 * The two request methods repeat the same parsing and the same score, label and badge branches. A
 * change to how one row is built has to be made in both places, or refreshed pages and appended
 * pages will show the same group differently.
 */
public class TongChengFragment05 extends BaseFragment {


    private int page = 1;
    /**
     * Assigned in initView. Both refresh callbacks call finish on it right after posting their
     * request, so its header or footer never waits for the response.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * A new AsyncHttpClient is created by each request method, so this field only refers to the
     * client of the latest request. Earlier requests still report to their own anonymous handlers.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt on every request before any value is put, so no parameter from an earlier request
     * carries over into the next one.
     */
    private RequestParams params;
    /**
     * Re-read from SPUtils at the start of every request, so a user_id stored after this fragment
     * started is sent with the next load.
     */
    private int user_id;
    /**
     * Like user_id, read again from SPUtils for each request and sent as the token parameter.
     */
    private String token;
    /**
     * Given a new adapter on every successful response; its rows are always those of list at that
     * moment.
     */
    private ListView lv_listview;
    /**
     * Empty-state view. It is hidden on start and on every response with code 1. It is shown when
     * the server answers with another code on a first-page request, or when a first-page request
     * fails while list holds no rows.
     */
    private LinearLayout lly_hide;


    /**
     * Backs every adapter this fragment creates, and onItemClick indexes it by list position.
     * qingqiu_show clears it before filling it, and qingqiu_show01 only appends to it. Both change
     * it from their response callbacks, so its contents follow whichever response arrived last.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Page number of the most recent request. It starts at 1 and is set back to 1 by refresh and
     * by qingqiu_show. Each load-more increments it before sending. A failed load-more steps it
     * back only if nothing else changed it while that request was in flight.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";

    /**
     * initView has to run before the first request, because it assigns lly_hide and lv_listview,
     * which the response callbacks of qingqiu_show use. The first load asks for page 1 with an
     * empty search text.
     */
    @Override
    protected void initEvents() {
        initView();
        // Passing num, which is still 1 here, makes the first load identical to a pull-to-refresh.
        qingqiu_show(num, "");

    }

    /**
     * lly_hide is assigned only in initView, so this call relies on initView having run before
     * onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Each start hides the empty-state view, even if the last response had shown it. The view
        // comes back only after a later response sets it visible again.
        lly_hide.setVisibility(View.GONE);
    }

    /**
     * Becoming visible sets World.Tongcheng_chengxin05 to true. Becoming hidden sets the flags 01
     * to 04 to false and leaves 05 unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            World.Tongcheng_chengxin05 = true;
        } else {
            World.Tongcheng_chengxin02 = false;
            World.Tongcheng_chengxin03 = false;
            World.Tongcheng_chengxin04 = false;
            World.Tongcheng_chengxin01 = false;
        }
    }
    /**
     * The layout must contain the ids lly_hide, lv_listview and refresh. initView casts them to
     * LinearLayout, ListView and TwinklingRefreshLayout, and another view type there would throw
     * ClassCastException.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fujin_group;
    }


    /**
     * Looks up the three views from mRootView, sets up the refresh header and the refresh
     * listener, and wires row clicks. It is called only from initEvents, so the listeners are
     * attached once.
     */
    private void initView() {

        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);

        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        twRefresh.startRefresh();

        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        // 0xff745D5C is an ARGB int whose top byte 0xff makes the header text fully opaque.
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);
        twRefresh.setOverScrollBottomShow(false);
        // RefreshListenerAdapter lets this anonymous class override just onRefresh and onLoadMore.
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A Handler built with no argument binds to the Looper of the thread that creates
                // it. The Runnable therefore runs on that thread 1000 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // num is set to 1 here, and qingqiu_show sets it again from its argument,
                        // so either assignment alone leaves the first page as the one requested.
                        num = 1;
                        qingqiu_show(num, "");

                        // finishRefreshing runs right after the request is posted, so the header
                        // closes before the response arrives. The rows change later, in onSuccess.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more uses the same 1000 ms delay on a Handler bound to the creating
                // thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The page counter advances before the request and is rolled back only
                        // when the request fails. After an empty load-more, the next one asks for
                        // the page after it.
                        num++;
                        // Example: with page 2 shown, num becomes 3 and page 3 is requested. If
                        // that request fails while num is still 3, num goes back to 2, and the
                        // next pull-up asks for page 3 again.
                        qingqiu_show01(num);
                        // Like finishRefreshing above, the footer closes as soon as the request is
                        // sent; appended rows appear when onSuccess replaces the adapter.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }


        });

        // Clicks read the row straight from list, so list has to match the adapter that the
        // ListView currently shows.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The Intent is built with the context from DemoCache, while startActivity is
                // called on the fragment.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // position is used directly as an index into list. The group_id extra is the int
                // read from the response, which is 0 when the server sent no group_id.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as text in the entity and parsed to an int for this extra.
                // Text that is not an integer throws NumberFormatException here, and the activity
                // does not start.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // The type_title extra is a fixed string for every row. It is not the type_title
                // that the response carries for the group.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);
            }
        });


    }

    /**
     * Requests page num of type 5 groups and replaces list with the result. It is called with page
     * 1 and an empty search text on start and on pull-to-refresh. The page and search text are
     * kept for load-more.
     */
    public void qingqiu_show(int num, String search_neirong) {
        // The parameters shadow the fields, so this. is needed to store them. A refresh passes an
        // empty text, which also resets the search text that later load-more requests send.
        this.num = num;
        this.search_neirong = search_neirong;


        // Place and coordinates are read from SPUtils on every call, so values saved elsewhere
        // since the last load are used from this request on.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        Log.e("chengshi", "" + chengshi);


        // A new client and a new params object are made for each call. Parameters put on an
        // earlier request are therefore never sent again.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");


        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "other");
        // search_type is the fixed text other and group_type the fixed int 5 in this method.
        // Together with page and search_text they choose which groups the server returns.
        params.put("group_type", 5);
        params.put("lat", Latitude);
        // lat carries the stored Latitude and lan the stored Longitude, both sent as the strings
        // SPUtils returned.
        params.put("lan", Longitude);
        // page is the num argument. The first load and every refresh pass 1.
        params.put("page", num);
        params.put("search_text", search_neirong);

        // qingqiu_show01 posts to the same endpoint. Both literals have to change together, or
        // appended pages would come from a different source than the first page.
        String BASE_URL = "https://api.travel-app.example/android/api/getGroups";
        // loopj calls onSuccess and onFailure on the thread that created the handler, when that
        // thread has a Looper. Here that is the thread running qingqiu_show, so the callbacks may
        // touch the views directly.
        client.post(BASE_URL, params, new AsyncHttpResponseHandler() {
            // On failure list and adapter keep their current state; lly_hide is shown when no
            // rows are present.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                if (list.isEmpty()) {
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                // For a body that is not a JSON object, fastjson throws or returns no object, so
                // nothing below runs and list and the adapter keep their previous state.
                JSONObject jsonObject = JSON
                        .parseObject(body);

                // getIntValue gives 0 when code is absent, so such a body takes the else branch:
                // list is cleared and the empty state is shown.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                if (code == 1) {

                    // Clearing waits until code 1 has been seen, so the previous rows stay on
                    // screen while the request is in flight and when it fails.
                    list.clear();

                    // An empty data array still hides lly_hide here. The list then shows no rows
                    // without the empty-state view.
                    lly_hide.setVisibility(View.GONE);
                    // getJSONArray returns null when data is missing, and the js.size() call in
                    // the loop would then throw NullPointerException.
                    JSONArray js = jsonObject.getJSONArray("data");


                    // Rows are added in the order the server returns them; the score check drops
                    // no group.
                    for (int j = 0; j < js.size(); j++) {
                        // getJSONObject returns null for an element that is not an object, and the
                        // first getString on it would throw NullPointerException.
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");//地点
                        // place_start must be present, because split is called on it directly; a
                        // missing value throws NullPointerException.
                        String[] s = place_start.split(" ");
                        String group_cover = object.getString("cover");//封面（图片）
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");//标题
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");//男
                        String limit_woman = object.getString("limit_woman");//女
                        String lack_man = object.getString("lack_man");//男
                        String lack_woman = object.getString("lack_woman");
                        // cost is read from the mean_spend key but passed to the entity in the
                        // cost position.
                        String cost = object.getString("mean_spend");//费用
                        // Only the first 10 characters are kept, which is the seconds part of a
                        // Unix time. A 13-digit millisecond value such as 1600000000123 is cut to
                        // 1600000000. A string shorter than 10 characters throws
                        // StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0, 10);//时间
                        String return_time = object.getString("return_time").substring(0, 10);//时间


                        // times turns each 10-character value into a month-and-day text.
                        // start_time1 and return_time1 are the date texts the entity receives.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        // SimpleDateFormat uses the device's default time zone and locale, so the
                        // same timestamp can fall on a different day on devices set to other
                        // zones. Characters of the pattern that are not pattern letters are
                        // printed as they stand.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

                        // Long.valueOf throws NumberFormatException for text that is not digits,
                        // such as a date string in the start_time field.
                        long lcc_time = Long.valueOf(start_time);
                        long lcc_time1 = Long.valueOf(return_time);

                        // Date expects milliseconds, so the seconds value is multiplied by 1000L.
                        // The L literal keeps the product in long: 1600000000 * 1000L gives
                        // 1600000000000.
                        String format2 = sdf.format(new Date(lcc_time * 1000L));
                        String format3 = sdf.format(new Date(lcc_time1 * 1000L));

                        String substring = format2.substring(6, 10);
                        String substring1 = format3.substring(6, 10);


                        // group_id is read as an int and becomes the group_id extra on click. A
                        // missing id gives 0.
                        int group_id = object.getIntValue("group_id");

                        // group_type stays a string. The label test calls equals on it, so a
                        // missing group_type throws NullPointerException in the branches below.
                        String group_type = object.getString("group_type");

                        // Only score chooses among the seven tiers below. Every other value read
                        // from the object goes into the entity unchanged, apart from the two date
                        // fields.
                        int score = object.getIntValue("score");//积分

                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");

                        // user_mark must be an object holding seed and agang. getJSONObject
                        // returns null when it is absent, and the getString calls would then
                        // throw. seed must also be present, since equals is called on it.
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        String seed = user_mark.getString("seed");
                        String agang = user_mark.getString("agang");


                        // Score picks the level icon, with each upper bound inclusive: up to 5000
                        // gives s1, 5001–20000 s2, 20001–40000 s3, 40001–70000 s4, 70001–120000
                        // s5, 120001–200000 s6, and above 200000 s7. A score of 0 or below takes
                        // the first branch, and so does a missing score, which getIntValue reads
                        // as 0. Such a group gets s1, so no row the server sent is left out for
                        // its score.
                        if (score <= 5000) {


                            // Label: group_type 1, 3 or 5 gives txt_cheng, and any other text
                            // gives txt_jiben. The same test is repeated in every score tier.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                // Badge: seed 1 gives gold whatever agang is. Seed 0 with agang 1
                                // gives bangyouhui_jiaobiao. Every other pair, such as seed 0 with
                                // agang 0, passes the int 1 in the badge position.
                                if (seed.equals("1")) {
                                    // Constructor arguments in order: cover, level icon, label,
                                    // group_name, an empty string, start and return date texts,
                                    // limit_man, limit_woman, cost, lack_man, lack_woman,
                                    // payment_mode, group_name again, look_over, group_id,
                                    // group_type, badge. Example: score 3000, group_type 5 and
                                    // seed 1 give s1, txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: a score of 0, or a missing score, with group_type
                                    // 1, seed 0 and agang 1 gives s1, txt_cheng and
                                    // bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Seed 1 was handled above, so seed 0 with agang 0, or any
                                    // other seed text, ends here with the badge value 1 in place
                                    // of a drawable id.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {

                                // Reached for group_type 2 or 4, or any text other than 1, 3 and
                                // 5. The three badge cases mirror the branch above, with txt_jiben
                                // as the label.
                                if (seed.equals("1")) {
                                    // Example: score 4999, group_type 2 and seed 1 give s1,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score -10, group_type 4, seed 0 and agang 1 fall
                                    // into the first tier and give s1, txt_jiben and
                                    // bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 5000 is still in this tier, because the bound
                                    // is inclusive. With group_type 2, seed 0 and agang 0 it gives
                                    // s1, txt_jiben and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (5000 < score && score <= 20000) {


                            // Scores from 5001 to 20000 reach this tier and get s2. The lower test
                            // repeats what the first branch already excluded.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 12000, group_type 3 and seed 1 give s2,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 5001, group_type 5, seed 0 and agang 1 give
                                    // s2, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 20000, group_type 1, seed 0 and agang 0 give
                                    // s2, txt_cheng and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                // Any group_type other than 1, 3 and 5 with a score from 5001 to
                                // 20000 lands in this block.
                                if (seed.equals("1")) {
                                    // Example: score 8000, group_type 2 and seed 1 give s2,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 15000, group_type 4, seed 0 and agang 1 give
                                    // s2, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 19999, group_type 2, seed 0 and agang 0 give
                                    // s2, txt_jiben and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (20000 < score && score <= 40000) {


                            // Scores from 20001 to 40000 get s3. 20001 is the smallest such score,
                            // since 20000 was taken by the tier above.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 20001, group_type 1 and seed 1 give s3,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 30000, group_type 3, seed 0 and agang 1 give
                                    // s3, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 40000, group_type 5, seed 0 and agang 0 give
                                    // s3, txt_cheng and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                if (seed.equals("1")) {
                                    // Example: score 25000, group_type 2 and seed 1 give s3,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 35000, group_type 4, seed 0 and agang 1 give
                                    // s3, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (40000 < score && score <= 70000) {

                            // Scores from 40001 to 70000 get s4.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 40001, group_type 5 and seed 1 give s4,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 70000, group_type 3, seed 0 and agang 0 give
                                    // s4, txt_cheng and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                if (seed.equals("1")) {
                                    // Example: score 55000, group_type 2 and seed 1 give s4,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (70000 < score && score <= 120000) {


                            // Scores from 70001 to 120000 get s5.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 70001, group_type 1 and seed 1 give s5,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 120000, group_type 5, seed 0 and agang 0 give
                                    // s5, txt_cheng and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 90000, group_type 2, seed 0 and agang 1 give
                                    // s5, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (120000 < score && score <= 200000) {


                            // Scores from 120001 to 200000 get s6.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {


                                if (seed.equals("1")) {
                                    // Example: score 200000, group_type 3 and seed 1 give s6,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 150000, group_type 4, seed 0 and agang 1 give
                                    // s6, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }


                        } else if (200000 < score) {


                            // This last tier has no upper bound: any int score above 200000 gets
                            // s7. Together with the first tier, which takes everything up to 5000,
                            // every int score matches exactly one tier.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {


                                if (seed.equals("1")) {
                                    // Example: score 200001, group_type 5 and seed 1 give s7,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 500000, group_type 2, seed 0 and agang 0 give
                                    // s7, txt_jiben and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            }


                        }


                    }

                    // A new adapter over list replaces any earlier one. setAdapter shows the
                    // ListView from its first row, which fits a refreshed first page.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);


                } else {
                    // A code other than 1 empties the rows on screen. The empty adapter keeps
                    // onItemClick from reaching rows that were cleared.
                    list.clear();
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);

                }

            }
        });


    }

    /**
     * Loads page num and appends it to list. The request sends only user_id, token, place,
     * search_type, group_type, page and the kept search_text. The lat and lan values that
     * qingqiu_show sends are left out.
     */
    private void qingqiu_show01(int num) {
        // chengshi is read again, so a city saved since the first page is sent with later pages.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");

        // As in qingqiu_show, the client and params are rebuilt, so only the values put below are
        // sent.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");


        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "other");
        // Apart from page, these values match what qingqiu_show sends for place, search_type and
        // group_type, so appended pages come from the same query as the first page.
        params.put("group_type", 5);
        params.put("page", num);
        // search_text is the field that qingqiu_show last stored. After a refresh it is the empty
        // text.
        params.put("search_text", search_neirong);


        String BASE_URL = "https://api.travel-app.example/android/api/getGroups";
        // The callbacks run on the thread that created this handler when it has a Looper, and they
        // append to the same list that item clicks read.
        client.post(BASE_URL, params, new AsyncHttpResponseHandler() {
            // On failure the rows already shown stay, and num steps back so the page is asked
            // for again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                if (TongChengFragment05.this.num == num) {
                    // Example: load-more for page 3 fails while num is still 3, so num becomes 2.
                    // If a refresh set num to 1 while the request was in flight, the check fails
                    // and num stays 1.
                    TongChengFragment05.this.num = num - 1;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Decoding and parsing are the same as in qingqiu_show. A body that is not JSON
                // stops here and nothing is appended.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON
                        .parseObject(body);

                // A missing code reads as 0, which the check below treats like any other
                // non-success code.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);

                // Here a code other than 1 has no else branch. list, the adapter and lly_hide stay
                // as they are, and num keeps the page it was advanced to.
                if (code == 1) {

                    // An appended page with code 1 hides the empty-state view even when data holds
                    // no groups.
                    lly_hide.setVisibility(View.GONE);
                    // A null data array makes js.size() throw, and no rows are appended.
                    JSONArray js = jsonObject.getJSONArray("data");


                    // There is no clear before the loop, so rows follow those already in list, in
                    // server order. If a refresh response replaced list while this request was in
                    // flight, these rows land after the new first page.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");//地点
                        String[] s = place_start.split(" ");
                        String group_cover = object.getString("cover");//封面（图片）
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");//标题
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");//男
                        String limit_woman = object.getString("limit_woman");//女
                        String lack_man = object.getString("lack_man");//男
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");//费用
                        // The same 10-character cut as in qingqiu_show applies, and a shorter
                        // string throws StringIndexOutOfBoundsException before any row for this
                        // group is added.
                        String start_time = object.getString("start_time").substring(0, 10);//时间
                        String return_time = object.getString("return_time").substring(0, 10);//时间


                        // The date texts come from times, in the device's default time zone, just
                        // as for first-page rows.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

                        long lcc_time = Long.valueOf(start_time);
                        long lcc_time1 = Long.valueOf(return_time);

                        String format2 = sdf.format(new Date(lcc_time * 1000L));
                        String format3 = sdf.format(new Date(lcc_time1 * 1000L));

                        String substring = format2.substring(6, 10);
                        String substring1 = format3.substring(6, 10);


                        // The int group_id becomes the click extra for this row at its new
                        // position in list.
                        int group_id = object.getIntValue("group_id");

                        String group_type = object.getString("group_type");

                        int score = object.getIntValue("score");//积分

                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");


                        // Logs every group's group_name and look_over at error level, once per
                        // appended row.
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);

                        // user_mark, seed and agang must be present, as in qingqiu_show, or the
                        // equals calls below throw.
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        String seed = user_mark.getString("seed");
                        String agang = user_mark.getString("agang");

                        // Same score tiers, labels and badges as in qingqiu_show. A score of 0 or
                        // below gives the group s1.
                        if (score <= 5000) {



                            // Label test as in qingqiu_show: group_type 1, 3 or 5 gives txt_cheng,
                            // any other text txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: page 1 holds 10 rows, so the first row appended
                                    // here gets index 10, the position onItemClick later reads for
                                    // it. With score 100, group_type 5 and seed 1 it gets s1,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 0, group_type 1, seed 0 and agang 0 give s1,
                                    // txt_cheng and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }



                            } else {


                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 5000, group_type 2, seed 0 and agang 0 give
                                    // s1, txt_jiben and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }



                        } else if (5000 < score && score <= 20000) {


                            // Scores from 5001 to 20000 get s2 here, matching the tier in
                            // qingqiu_show.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 6000, group_type 3, seed 0 and agang 1 give
                                    // s2, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }



                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }




                        } else if (20000 < score && score <= 40000) {


                            // Scores from 20001 to 40000 get s3.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 40000, group_type 4, seed 0 and agang 1 give
                                    // s3, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }




                        } else if (40000 < score && score <= 70000) {

                            // Scores from 40001 to 70000 get s4.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }




                        } else if (70000 < score && score <= 120000) {


                            // Scores from 70001 to 120000 get s5.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }




                        } else if (120000 < score && score <= 200000) {


                            // Scores from 120001 to 200000 get s6.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {



                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }



                            } else {

                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }




                        } else if (200000 < score) {


                            // Any score above 200000 gets s7, with no upper bound.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {



                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 300000, group_type 2, seed 0 and agang 0 give
                                    // s7, txt_jiben and badge 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 1));
                                }


                            }



                        }

                    }

                    // A fresh adapter over the grown list replaces the previous one after each
                    // appended page. The scroll position is kept so the list does not jump back
                    // to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);


                }

            }
        });


    }

    /**
     * Turns a string of Unix seconds into a month-and-day text in the device's default time zone.
     * Both callers pass the first 10 characters of a time field.
     */
    public String times(String time) {

        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc_time = Long.valueOf(time);
        // Integer.parseInt accepts at most 2147483647, so a 10-digit value above that throws
        // NumberFormatException, as does any text that is not digits. Example: 1600000000 parses
        // within range.
        int i = Integer.parseInt(time);
        // i * 1000L widens i to long before multiplying, so 1600000000 becomes 1600000000000
        // milliseconds without int overflow. A new SimpleDateFormat is made on each call, so no
        // formatter is shared between calls.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }


}
