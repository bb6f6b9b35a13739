/*
 * Shows a pull-to-refresh list of travel groups fetched page by page from the getGroups endpoint,
 * and opens a detail screen when a row is tapped. initEvents wires the views and asks for page 1.
 * A pull-down waits one second, resets the page counter num to 1 and calls qingqiu_show, which
 * replaces list. A pull-up raises num and calls qingqiu_show01, which appends to list. Both
 * loaders turn each group into a ShouYeLuXing_entity whose icons follow its score tier, its
 * group_type and its seed and agang flags, and both drop groups whose flag pair matches none of
 * the three accepted pairs; the click listener reads the same shared list by position.
 */
package dxg.dxg_company.travelb;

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
import dxg.dxg_company.dangwei_adapter.ShouYeLuXing_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * Works only after initView has filled its view fields, because onStart and every reply handler
 * touch lly_hide or lv_listview. The entity list is the one source for rows and for tap lookups,
 * so its order has to match the positions the ListView reports.
 */
public class AllGroupFragment extends BaseFragment {
    /**
     * Empty-state layout. It is made visible when a refresh reply carries a code other than 1, and
     * hidden again by onStart and by any reply whose code is 1.
     */
    private LinearLayout lly_hide;
    private int page = 1;
    /**
     * Rows in display order. qingqiu_show clears it before refilling it, qingqiu_show01 appends to
     * it, and the item click reads it by ListView position, so it must hold the same rows in the
     * same order as the adapter shows.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    private ListView lv_listview;
    /**
     * Rebuilt on every request by both loaders. Each request keeps the params object it was posted
     * with, so a later call only points these fields at new objects and does not alter a request
     * already sent.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    /**
     * Reloaded from SPUtils right before each request, so a change to the stored login values
     * takes effect on the next refresh or load-more without re-creating the fragment.
     */
    private int user_id;
    private String token;
    /**
     * Hosts both the pull-down refresh and the pull-up load-more; initView gives it a custom
     * header and turns off the bottom over-scroll effect.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * Page number of the latest request. initEvents and each refresh set it to 1 through
     * qingqiu_show, onLoadMore raises it by one before sending, and a failed load-more steps it
     * back. Example: after a refresh and two load-mores it is 3, and the next load-more sends page
     * 4.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";

    /**
     * Layout id for this fragment. It must contain lly_hide, lv_listview and refresh, since
     * initView finds them in mRootView and casts them to LinearLayout, ListView and
     * TwinklingRefreshLayout; a missing id or a different view type fails at that lookup.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_group;
    }

    /**
     * Order matters here: initView assigns the view fields that the reply handler of qingqiu_show
     * writes to, so the first request is sent only afterwards.
     */
    @Override
    protected void initEvents() {
        initView();
        // num is still 1 at this point, so the first request asks for page 1. Passing an empty
        // string also resets search_neirong, so load-mores send no search text until qingqiu_show
        // is called with one.
        qingqiu_show(num, "");
    }

    /**
     * Runs each time the fragment is started and hides the empty state. It relies on initView
     * having set lly_hide, or this call throws NullPointerException. The layout shows again only
     * when a later refresh reply has a code other than 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        lly_hide.setVisibility(View.GONE);
    }

    /**
     * Finds the views inside mRootView, sets up the refresh header and both refresh callbacks, and
     * attaches the tap handler. Requests leave this screen only from the refresh callbacks and
     * from initEvents.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        // 刷新控件的id
        twRefresh = (TwinklingRefreshLayout) mRootView
                .findViewById(R.id.refresh);
        // 每次进入界面，主动刷新一次
        twRefresh.startRefresh();
        // The pull-down header shows the arrow drawable and a fixed text color. It only changes
        // how the pull is drawn, not which request runs.
        SinaRefreshView headerView = new SinaRefreshView(
                DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);
        twRefresh.setOverScrollBottomShow(false);// 底部不显示不刷新
        // Both callbacks wait one second, send their request, and end the refresh or load-more
        // animation right away. The spinner therefore stops before the reply arrives, and list and
        // adapter change later in the reply handler.
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // new Handler() binds to the looper of the thread that runs onRefresh, and
                // postDelayed runs the body 1000 ms later on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting num before the call makes the request ask for page 1;
                        // qingqiu_show then stores the same value in the field again.
                        num = 1;
                        // The empty search text replaces any kept search_neirong. A pull-down
                        // therefore always lists groups without a search filter, and the
                        // load-mores that follow page through that unfiltered result.
                        qingqiu_show(num, "");
                        // Stops the header animation at once; the request sent on the line before
                        // is still pending at this point.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay as the refresh, so the counter changes when the delayed
                // body runs, not at the moment the pull is made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is raised before the request. After a code-other-than-1 page, the
                        // next load-more asks for the page after it; a failed page steps num back
                        // so it is asked for again. The raised value is what qingqiu_show01 sends
                        // as page.
                        num++;
                        // The raised value is also the final parameter that the failure handler of
                        // qingqiu_show01 later compares with the field, to tell whether num has
                        // moved on since this request.
                        qingqiu_show01(num);
                        // Ends the load-more animation without waiting for the reply.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        // Maps a tapped row back to its group by position in list, and opens
        // TuanDetailInfoActivity with that group's id and type.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // startActivity here is the Fragment method, which launches through the host
                // activity. The intent itself is built with the context from DemoCache.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id was read with getIntValue, so a group whose reply had no id carries 0
                // into the extra.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is kept as a string in the entity and parsed here to an int extra.
                // For example "3" becomes 3, while a value that is not a whole number makes
                // parseInt throw NumberFormatException.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // From this screen the type_title extra is always an empty string.
                intent.putExtra("type_title", "");
                startActivity(intent);
            }
        });
    }
    /**
     * Called when this fragment is marked visible or not visible to the user. It only sets shared
     * flags on World and touches no views, so it does not depend on initView having run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Showing the page sets only LX_chengxin01; the other three flags are left as they are
            // on this path.
            World.LX_chengxin01=true;
        }else {

            // Hiding the page clears LX_chengxin02 to LX_chengxin04 and leaves LX_chengxin01
            // unchanged.
            World.LX_chengxin02=false;
            World.LX_chengxin03=false;
            World.LX_chengxin04=false;
        }
    }
    /**
     * Fetches one page of groups with the given search text, plus the city and coordinates stored
     * through SPUtils. On code 1 it replaces list with the groups that pass the group_type and
     * flag rules, and sets a fresh adapter. On any other code it empties the list and shows
     * lly_hide. A transport failure changes nothing on screen.
     */
    public void qingqiu_show(int num, String search_neirong) {
        // Storing num and the search text before sending lets onLoadMore continue from this page
        // with the same search. Both values stay stored even if the request later fails.
        this.num = num;
        this.search_neirong = search_neirong;
        // City and coordinates are read from SPUtils on each call, so the reply follows whatever
        // location was stored last. Latitude and Longitude are sent as strings under the keys lat
        // and lan.
        String chengshi = SPUtils.getString(DemoCache.getContext(),
                "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(),
                "Latitude");// 纬度
        String Longitude = SPUtils.getString(DemoCache.getContext(),
                "Longitude");// 经度
        client = new AsyncHttpClient();
        params = new RequestParams();
        // user_id and token are read at send time. Together with place, the fixed search_type and
        // group_type, page, search_text and the two coordinates, the form carries nine fields.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");// 从本地取
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        // search_type and group_type are constants for this screen; only page and search_text come
        // from the arguments.
        params.put("search_type", "all");
        params.put("group_type", 1);
        // This is the argument num, not the field, though the two are equal here because the field
        // was set at the top of the method.
        params.put("page", num);
        params.put("search_text", search_neirong);
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        // post sends the form asynchronously and returns at once. loopj delivers the callbacks
        // below on the looper of the thread that built the handler, which lets them touch views
        // when that is the main thread.
        client.post("https://api.travel.example/android/api/getGroups", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // 请求成功后执行的代码
                        String body = new String(bytes);
                        Log.e("body_remenluxingtuan", "body = " + body);
                        // The bytes were decoded with the platform default charset, which is UTF-8
                        // on Android, and parseObject expects a JSON object at the top level.
                        JSONObject jsonObject = JSON.parseObject(body);// 获取json对像
                        // getIntValue yields 0 for a missing code, so a reply without one takes
                        // the empty-state branch, like any code other than 1.
                        int code = jsonObject.getIntValue("code");
                        Log.e("code", "code = " + code);
                        if (code == 1) {
                            // A code-1 reply hides the empty state even when data is empty. In
                            // that case list ends up empty, the ListView shows no rows, and
                            // lly_hide stays hidden.
                            lly_hide.setVisibility(View.GONE);
                            // 每一次请求都应该进行清除该集合内容
                            list.clear();
                            // The data array is walked in server order and each accepted group is
                            // appended, so rows keep the order of the reply.
                            JSONArray js = jsonObject.getJSONArray("data");
                            for (int j = 0; j < js.size(); j++) {
                                JSONObject object = js.getJSONObject(j);
                                String place_start = object
                                        .getString("place_start");
                                String place_last = object
                                        .getString("place_last");
                                // Only the first space-separated part of each place is shown.
                                // Example: "Beijing Chaoyang" gives "Beijing". A string with no
                                // space gives the whole string, and one that starts with a space
                                // gives an empty first part.
                                String[] all = place_start.split(" ");
                                String[] all01 = place_last.split(" ");
                                // getString returns null for an absent key, and such nulls pass on
                                // to the entity unchanged. cover becomes the group cover and
                                // mean_spend becomes the cost.
                                String group_cover = object.getString("cover");
                                String payment_mode = object
                                        .getString("payment_mode");
                                String group_name = object
                                        .getString("group_name");
                                String look_over = object
                                        .getString("look_over");
                                String limit_man = object
                                        .getString("limit_man");
                                String limit_woman = object
                                        .getString("limit_woman");
                                String lack_man = object.getString("lack_man");
                                String lack_woman = object
                                        .getString("lack_woman");
                                String cost = object.getString("mean_spend");
                                // Only the first 10 characters of start_time and return_time are
                                // kept, which turns a 13-digit millisecond value into seconds.
                                // Example: "1500000000123" becomes "1500000000". A value shorter
                                // than 10 characters makes substring throw
                                // StringIndexOutOfBoundsException, which ends the handling of this
                                // reply.
                                String start_time = object.getString(
                                        "start_time").substring(0, 10);
                                String return_time = object.getString(
                                        "return_time").substring(0, 10);
                                // times turns each seconds string into the month-and-day text that
                                // the entity carries; both values must pass the parse limits
                                // described at times.
                                String start_time1 = times(start_time);
                                String return_time1 = times(return_time);
                                // 这里也须要转中文日期
                                SimpleDateFormat sdr = new SimpleDateFormat(
                                        "yyyy年MM月dd日");
                                long lcc = Long.valueOf(start_time);
                                long lcc02 = Long.valueOf(return_time);
                                // 转换为中文日期的形式
                                String start_time001 = sdr.format(new Date(lcc
                                        * 1000L));
                                String return_time001 = sdr.format(new Date(
                                        lcc02 * 1000L));
                                String start_time003 = start_time001.substring(
                                        6, 10);
                                String return_time003 = return_time001
                                        .substring(6, 10);
                                // group_id and score use getIntValue, so an absent key gives 0.
                                // group_type stays a string and is compared below with "1", "3"
                                // and "5".
                                int group_id = object.getIntValue("group_id");
                                String group_type = object
                                        .getString("group_type");
                                int score = object.getIntValue("score");
                                String status_title = object
                                        .getString("status_title");
                                String type_title = object
                                        .getString("type_title");
                                Log.e("group_name", group_name + "");
                                Log.e("look_over", look_over + "");
                                // seed and agang come from the nested user_mark object and are
                                // compared as strings; getString also turns a numeric 1 in the
                                // JSON into "1".
                                JSONObject object1 = object.getJSONObject("user_mark");
                                String seed = object1.getString("seed");
                                String agang = object1.getString("agang");
                                // Score picks one of seven tier icons for the second constructor
                                // argument. Up to 5000 gives s1, 5001 to 20000 gives s2, 20001 to
                                // 40000 gives s3, 40001 to 70000 gives s4, 70001 to 120000 gives
                                // s5, 120001 to 200000 gives s6, and anything above 200000 gives
                                // s7. Each upper bound belongs to the lower tier, so 5000 gives s1
                                // and 5001 gives s2. A score of 0 or below takes the first branch,
                                // so the group gets s1. getIntValue yields 0 when
                                // score is absent, so a group without a score gets s1 as well.
                                if (score <= 5000) {

                                    // group_type 1, 3 or 5 picks the txt_cheng label, and any
                                    // other value, such as 2 or 4, picks txt_jiben. This choice
                                    // only changes the third constructor argument and never drops
                                    // a group.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        // The flags choose the last constructor argument and also
                                        // filter. seed "1" gives gold whatever agang is, seed "0"
                                        // with agang "1" gives bangyouhui_jiaobiao, seed "0" with
                                        // agang "0" gives the plain 1, and any other pair adds
                                        // nothing. Example: seed "0" with agang "2" leaves the
                                        // group out of list.
                                        if (seed.equals("1")) {
                                            // Argument order: cover, tier icon, type label, start
                                            // place, end place, start and return dates, limit_man,
                                            // limit_woman, cost, lack_man, lack_woman, payment
                                            // mode, name, look_over, id, type, and the flag badge.
                                            // Example: score 3000, type "1", seed "1" lands here
                                            // with s1, txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Reached only when seed is "0". Example: score 4000,
                                            // type "5", agang "1" gives s1, txt_cheng and
                                            // bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // The final argument here is the int 1 rather than a
                                            // drawable id from R; the entity receives it in the
                                            // same slot as the badge drawables.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Types other than 1, 3 and 5 take the same three flag
                                        // cases, with txt_jiben as the label.
                                        if (seed.equals("1")) {
                                            // Example: score 0, type "2", seed "1" gives s1,
                                            // txt_jiben and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 5000, type "4", seed "0", agang "1"
                                            // gives s1, txt_jiben and bangyouhui_jiaobiao, since
                                            // 5000 still belongs to the first tier.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 100, type "2", seed "0", agang "0"
                                            // gives s1, txt_jiben and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }


                                } else if (5000 < score && score <= 20000) {
                                    // Reached only with a score from 5001 to 20000. The 5000 <
                                    // score half of the test above always holds here, because the
                                    // first branch took every smaller score. Example: a score of
                                    // 12000 gives s2.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 12000, type "3", seed "1" gives s2,
                                            // txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 20000, type "1", seed "0", agang "1"
                                            // gives s2 and bangyouhui_jiaobiao, because the upper
                                            // bound belongs to this tier.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // s2 with txt_cheng and the plain 1 for seed "0" and
                                            // agang "0".
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s2 for types outside 1, 3 and 5: the same flag
                                        // filter, with the txt_jiben label.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 5001, type "2", seed "0", agang "1"
                                            // gives s2, txt_jiben and bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (20000 < score && score <= 40000) {
                                    // Scores 20001 to 40000 land here. 40000 itself still gives
                                    // s3, while 40001 moves on to s4.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 30000, type "5", seed "1" gives s3,
                                            // txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // s3 with txt_cheng and the plain 1; a seed "0" group
                                            // with an agang other than "0" or "1" skips all three
                                            // cases and is not added.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s3 for the remaining group types, with the
                                        // txt_jiben label.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 25000, type "2", seed "0", agang "1"
                                            // gives s3, txt_jiben and bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (40000 < score && score <= 70000) {
                                    // Scores 40001 to 70000 give s4. For example, 70000 gives s4
                                    // and 70001 gives s5.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 50000, type "1", seed "1" gives s4,
                                            // txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s4 for types outside 1, 3 and 5; a seed other than
                                        // "0" or "1" adds nothing here either.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 60000, type "4", seed "0", agang "0"
                                            // gives s4, txt_jiben and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (70000 < score && score <= 120000) {
                                    // Scores 70001 to 120000 give s5. Example: a score of 100000
                                    // gives s5.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 120000, type "3", seed "0", agang "1"
                                            // gives s5 and bangyouhui_jiaobiao, since 120000 is
                                            // the top of this tier.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s5 for the remaining group types, with the
                                        // txt_jiben label.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 80000, type "2", seed "0", agang "1"
                                            // gives s5, txt_jiben and bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (120000 < score && score <= 200000) {
                                    // Scores 120001 to 200000 give s6, and 200000 itself is still
                                    // s6.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 150000, type "5", seed "1" gives s6,
                                            // txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s6 for types outside 1, 3 and 5, with the txt_jiben
                                        // label.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 200000, type "2", seed "0", agang "0"
                                            // gives s6, txt_jiben and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                }else if (200000<score ){
                                    // This last test has no upper bound, so every score above
                                    // 200000, up to Integer.MAX_VALUE, gets s7. Together with the
                                    // earlier tests, every int score reaches exactly one tier.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 250000, type "1", seed "1" gives s7,
                                            // txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s7 for the remaining group types, with the
                                        // txt_jiben label.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 300000, type "2", seed "0", agang "0"
                                            // gives s7, txt_jiben and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                }
                            }
                            // The adapter is set once, after the loop, so the rows change in one
                            // step when the whole page has been parsed. ListView.setAdapter starts
                            // the list again from the top, unlike the load-more path.
                            ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(
                                    DemoCache.getContext(), list);
                            lv_listview.setAdapter(adapter);
                        } else {
                            // A reply with any other code, including a missing code read as 0,
                            // empties list and rebuilds the ListView from it, so rows from the
                            // earlier page disappear.
                            list.clear();
                            ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(
                                    DemoCache.getContext(), list);
                            lv_listview.setAdapter(adapter);
                            // lly_hide becomes visible only here; onStart and the next code-1
                            // reply hide it again.
                            lly_hide.setVisibility(View.VISIBLE);
                        }
                    }

                    // Nothing runs on failure, but num and search_neirong were stored before the
                    // post. A failed refresh therefore still leaves num at 1, and the next
                    // load-more asks for page 2.
                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes,
                                          Throwable throwable) {
                        // 请求失败后执行的代码
                    }
                });
    }

    // 全部团加载更多
    public void qingqiu_show01(final int num) {
        // Fetches page num and appends its groups to list, then sets an adapter over the whole
        // list. The request carries the kept search_text but not lat and lan, unlike qingqiu_show. A
        // reply with any code other than 1 changes nothing, so list, adapter and lly_hide stay as
        // they were.
        String chengshi = SPUtils.getString(DemoCache.getContext(),
                "chengshi");
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");// 从本地取
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);

        params.put("search_type", "all");
        params.put("group_type", 1);
        // This is the parameter num, the value onLoadMore has just raised. The method never writes
        // the field on success; only its failure handler does.
        params.put("page", num);
        params.put("search_text", search_neirong);
        // The reply handler runs later. By then a refresh may have reset num or cleared list, and
        // this reply still appends its page to whatever list holds at that point.
        client.post("https://api.travel.example/android/api/getGroups", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // 请求成功后执行的代码
                        String body = new String(bytes);
                        Log.e("body_remenluxingtuan", "body = " + body);
                        JSONObject jsonObject = JSON.parseObject(body);// 获取json对像
                        // Decoding and parsing follow the refresh path, and a missing code again
                        // reads as 0. Here that means the reply is ignored.
                        int code = jsonObject.getIntValue("code");
                        Log.e("code", "code = " + code);
                        if (code == 1) {
                            // Hides the empty state before rows are added. list is not cleared, so
                            // the new page follows the rows already loaded.
                            lly_hide.setVisibility(View.GONE);
                            // 初始化控件(重置)
                            lv_listview = (ListView) mRootView
                                    .findViewById(R.id.lv_listview);
                            // Example: with 10 rows shown and 10 accepted groups on this page,
                            // list holds 20 rows when the loop ends. Groups whose seed and agang
                            // pair is not accepted are dropped, as in qingqiu_show.
                            JSONArray js = jsonObject.getJSONArray("data");
                            for (int j = 0; j < js.size(); j++) {
                                JSONObject object = js.getJSONObject(j);
                                String place_start = object
                                        .getString("place_start");
                                String place_last = object
                                        .getString("place_last");
                                // Start and end places keep only their first space-separated part,
                                // as in the refresh path.
                                String[] all = place_start.split(" ");
                                String[] all01 = place_last.split(" ");
                                String group_cover = object.getString("cover");
                                String payment_mode = object
                                        .getString("payment_mode");
                                String group_name = object
                                        .getString("group_name");
                                String look_over = object
                                        .getString("look_over");
                                String limit_man = object
                                        .getString("limit_man");
                                String limit_woman = object
                                        .getString("limit_woman");
                                String lack_man = object.getString("lack_man");
                                String lack_woman = object
                                        .getString("lack_woman");
                                String cost = object.getString("mean_spend");
                                // The same 10-character cut of the time values. If substring or a
                                // parse in times throws, the loop stops, groups already appended
                                // from this page stay in list, and the adapter below is not set.
                                String start_time = object.getString(
                                        "start_time").substring(0, 10);
                                String return_time = object.getString(
                                        "return_time").substring(0, 10);
                                String start_time1 = times(start_time);
                                String return_time1 = times(return_time);
                                // 这里也须要转中文日期
                                SimpleDateFormat sdr = new SimpleDateFormat(
                                        "yyyy年MM月dd日");
                                long lcc = Long.valueOf(start_time);
                                long lcc02 = Long.valueOf(return_time);
                                // 转换为中文日期的形式
                                String start_time001 = sdr.format(new Date(lcc
                                        * 1000L));
                                String return_time001 = sdr.format(new Date(
                                        lcc02 * 1000L));
                                String start_time003 = start_time001.substring(
                                        6, 10);
                                String return_time003 = return_time001
                                        .substring(6, 10);
                                // group_id and score default to 0 when absent; group_type stays a
                                // string for the label test.
                                int group_id = object.getIntValue("group_id");
                                String group_type = object
                                        .getString("group_type");
                                int score = object.getIntValue("score");
                                String status_title = object
                                        .getString("status_title");
                                String type_title = object
                                        .getString("type_title");
                                Log.e("group_name", group_name + "");
                                Log.e("look_over", look_over + "");
                                // user_mark has to be a nested object, since seed and agang are
                                // read from it for every group on the page.
                                JSONObject object1 = object.getJSONObject("user_mark");
                                String seed = object1.getString("seed");
                                String agang = object1.getString("agang");
                                // These are the same seven score tiers as in qingqiu_show, with
                                // each upper bound in the lower tier. A score of 0 or less, or a
                                // missing score, gives the group s1.
                                if (score <= 5000) {

                                    // Same label rule as the refresh path: types 1, 3 and 5 get
                                    // txt_cheng, and all others get txt_jiben.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 1000, type "3", seed "1" is appended
                                            // with s1, txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 4999, type "1", seed "0", agang "1"
                                            // is appended with s1 and bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s1 for the remaining group types; a flag pair
                                        // outside the three accepted ones appends nothing.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 0, type "2", seed "0", agang "0" is
                                            // appended with s1, txt_jiben and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s1,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }


                                } else if (5000 < score && score <= 20000) {
                                    // Scores from 5001 to 20000 reach this branch; the lower-bound
                                    // test always holds because smaller scores were taken above.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            // Example: score 9000, type "5", seed "0", agang "1"
                                            // is appended with s2, txt_cheng and
                                            // bangyouhui_jiaobiao.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s2 with the txt_jiben label for types outside 1, 3
                                        // and 5.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s2,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (20000 < score && score <= 40000) {
                                    // Scores 20001 to 40000 reach this branch and get s3.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 40000, type "1", seed "1" is appended
                                            // with s3 and gold, since 40000 is the top of this
                                            // tier.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s3 with txt_jiben for the remaining group types.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s3,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (40000 < score && score <= 70000) {
                                    // Scores 40001 to 70000 reach this branch and get s4.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            // Example: score 45000, type "3", seed "0", agang "0"
                                            // is appended with s4, txt_cheng and the plain 1.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s4 with txt_jiben for the remaining group types.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s4,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (70000 < score && score <= 120000) {
                                    // Scores 70001 to 120000 reach this branch and get s5.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        if (seed.equals("1")) {
                                            // Example: score 110000, type "2", seed "1" is
                                            // appended with s5, txt_jiben and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s5,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                } else if (120000 < score && score <= 200000) {
                                    // Scores 120001 to 200000 reach this branch and get s6.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s6 with txt_jiben for the remaining group types.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s6,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                }else if (200000<score ){
                                    // Every score above 200000 reaches this branch and gets s7, so
                                    // no int score falls through the tier chain.
                                    if (group_type.equals("1")
                                            || group_type.equals("3")
                                            || group_type.equals("5")) {
                                        if (seed.equals("1")) {
                                            // Example: score 500000, type "5", seed "1" is
                                            // appended with s7, txt_cheng and gold.
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_cheng, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    } else {
                                        // Tier s7 with txt_jiben for the remaining group types.
                                        if (seed.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.gold));
                                        } else if (seed.equals("0") && agang.equals("1")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,R.drawable.bangyouhui_jiaobiao));
                                        }else if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(
                                                    group_cover, R.drawable.s7,
                                                    R.drawable.txt_jiben, all[0],
                                                    all01[0], start_time1,
                                                    return_time1, limit_man,
                                                    limit_woman, cost,
                                                    lack_man, lack_woman, payment_mode, group_name,
                                                    look_over, group_id,
                                                    group_type,1));
                                        }

                                    }
                                }
                            }
                            // The adapter covers every page loaded since the last successful
                            // refresh. The scroll position is kept so the list does not jump back
                            // to the top.
                            ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(
                                    DemoCache.getContext(), list);
                            Utils.setAdapterKeepingPlace(lv_listview, adapter);
                        }
                    }

                    // A failed load-more leaves list unchanged and steps num back, unless a refresh
                    // or newer load-more changed it, so the next load-more asks for this page again.
                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes,
                                          Throwable throwable) {
                        // 请求失败后执行的代码
                        if (AllGroupFragment.this.num == num) {
                            // Example: a load-more for page 4 fails while num is still 4, so num
                            // becomes 3 and the next pull asks for page 4 again. If a refresh had
                            // set num to 1 in the meantime, the test fails and num stays 1.
                            AllGroupFragment.this.num = num - 1;
                        }
                    }
                });
    }

    // 时间戳转换为时间
    public String times(String time) {
        // Formats a seconds string as a two-digit month, 月, a two-digit day and 日, in the device's
        // default time zone. The year is not part of the result.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        String lcc = time;
        long ls = Long.valueOf(lcc);
        // parseInt accepts at most 2147483647, so a larger ten-digit value throws
        // NumberFormatException, as does any text that is not a whole number. Callers pass the
        // first 10 characters of the reply's time fields.
        int i = Integer.parseInt(time);
        // i * 1000L is computed as a long because the literal is long, so seconds up to the int
        // maximum become milliseconds without overflow. Example: 1500000000 becomes 1500000000000.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
