/*
 * Shows a paged list of groups fetched from a remote getGroups endpoint inside a pull-to-refresh
 * layout, and opens a detail screen when a row is tapped. initEvents binds the views and loads
 * page 1. Pulling down resets the shared page counter num to 1 and reloads, while pulling up
 * advances num and appends the next page. Both request paths turn each JSON item into a
 * ShouYeLuXing_entity: a level icon chosen from score, a badge from group_type, and a corner image
 * from the user_mark flags. Both write into the one list field that the adapter and the click
 * listener read. Visibility changes also set or clear static flags on World.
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
 * Fragment for one tab of group listings; the layout comes from getLayoutId and the loading starts
 * in initEvents, both called by BaseFragment.
 */
public class TongChengFragment003 extends BaseFragment {

    private int page = 1;
    /**
     * Empty-state view. Only qingqiu_show's else branch and its onFailure make it visible; onStart
     * and a successful first-page load hide it again.
     */
    private LinearLayout lly_hide;
    /**
     * The same list object is filled by both request handlers and indexed by the click listener,
     * so a row's ListView position must equal its index here.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();             //新建数据模型
    /**
     * Pull-to-refresh container; its listener drives both the reload and the load-more paths
     * through num.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * Page number of the last page asked for. It starts at 1, goes back to 1 on each pull-down
     * refresh, and is raised by each pull-up.
     */
    private int num = 1;
    private ListView lv_listview;

    @Override
    protected void initEvents() {
        // initView must run first: the response handler of qingqiu_show writes to lv_listview and
        // lly_hide, and those fields are only assigned in initView.
        initView();
        qingqiu_show(num);
    }

    @Override
    public int getLayoutId() {
        // initView looks up lly_hide, lv_listview and refresh by id, so this layout must contain
        // all three.
        return R.layout.fragment_internaltional_group;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The empty-state view is hidden again each time the fragment starts. This reads lly_hide,
        // so it relies on initView having already assigned it.
        lly_hide.setVisibility(View.GONE);
    }

    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base call runs first, then the static World flags are updated.
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible only sets Tongcheng_jiben03 to true. Becoming hidden clears the 01, 02,
        // 04 and 05 flags but leaves 03 as it was.
        if (isVisibleToUser) {
            World.Tongcheng_jiben03 = true;
        } else {
            World.Tongcheng_jiben02 = false;
            World.Tongcheng_jiben01 = false;
            World.Tongcheng_jiben04 = false;
            World.Tongcheng_jiben05 = false;
        }
    }

    /**
     * Binds the three views, sets up the refresh header and the pull-down and pull-up callbacks,
     * and adds the row click handler. It must run before either request method.
     */
    private void initView() {

        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);

        // Starts the refresh animation at once. This comes before the header view and listener
        // below are installed.
        twRefresh.startRefresh();

        // Builds the refresh header from the app-wide context in DemoCache rather than from the
        // fragment's activity.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        // The colour is an ARGB int; the leading 0xff makes the text fully opaque.
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);
        twRefresh.setOverScrollBottomShow(false);
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A Handler made on the UI thread posts the reload one second (1000 ms) later.
                // Because the request inside is asynchronous, finishRefreshing runs right after
                // the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the field to 1 means the next pull-up asks for page 2.
                        num = 1;
                        // Goes through qingqiu_show, which clears the list on success, so a
                        // refresh replaces rows instead of adding to them.
                        qingqiu_show(num);
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay as the refresh path. finishLoadmore is likewise called as
                // soon as the request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is advanced before the request is sent and stepped back if the
                        // request fails. A later refresh puts it back to 1.
                        num++;
                        // Uses the append path, which keeps the rows already loaded and adds this
                        // page after them.
                        qingqiu_show01(num);
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        // Opens the detail screen for the tapped row. It reads list directly, which only works
        // because the adapter shows list in the same order.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // position indexes straight into list; there is no header row to subtract.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as a string but sent as an int, so it must be a decimal
                // number; Integer.parseInt throws NumberFormatException otherwise.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // The title extra is the same fixed text for every row opened from this tab.
                intent.putExtra("type_title", "同城基本团");
                // The Intent is built with the DemoCache context but started through the
                // fragment's own startActivity.
                startActivity(intent);
            }
        });
    }

    /**
     * These four fields are overwritten by every request from either method. Only the request
     * setup uses them; the response handlers never read them.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    private int user_id;
    private String token;

    /**
     * Loads one page and replaces the whole list with it; it is used for the first load and for
     * pull-down refresh. The num parameter hides the field of the same name.
     */
    private void qingqiu_show(int num) {
        // City and coordinates come from stored preferences as strings. Only this first-page
        // request sends the coordinates.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // A new client and a new parameter set are built for every call, so nothing from an
        // earlier request carries over.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // The user id and token are read fresh for each request and sent as form fields.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        // search_type and group_type are fixed for this tab. qingqiu_show01 sends the same two
        // values, so the pages it appends come from the same result set.
        params.put("search_type", "game");
        params.put("group_type", 6);
        // Passes the page number given by the caller, not the num field; the two match in the
        // calls shown.
        params.put("page", num);
        params.put("lat", Latitude);//纬度
        params.put("lan", Longitude);//经度

        // The handler is created on the UI thread, so its callbacks run there. That is what lets
        // onSuccess set the adapter and change view visibility directly.
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                // JSON.parseObject gives back a fastjson JSONObject. getIntValue yields 0 when
                // "code" is absent, so a body without a code takes the else branch.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // The old rows are dropped only once the server answers with code 1. A refresh
                    // that fails or returns another code leaves the rows shown before.
                    list.clear();
                    // Each element of the data array becomes exactly one entity, since every score
                    // falls into one of the seven bands below.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] split_place_start = place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Keeps the first ten characters of each timestamp string as whole
                        // seconds. A value shorter than ten characters makes substring throw
                        // StringIndexOutOfBoundsException, which ends the handler.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns the ten-digit seconds string into a month-and-day label.
                        // These labels are what the entity stores; the longer formats below are
                        // not passed on.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_time = Long.valueOf(start_time);
                        long lcc_time02 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc_time * 1000));
                        String time_last = format.format(new Date(lcc_time02 * 1000));
                        String time_st = time_start.substring(6, 10);
                        String time_la = time_last.substring(6, 10);
                        // getIntValue gives 0 for a missing group_id, and that 0 would then be
                        // sent as the detail screen's group_id.
                        int group_id = object.getIntValue("group_id");
                        // group_type is used both for the badge choice below and, as a number, by
                        // the click listener.
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        // Each item needs a user_mark object with seed and agang strings. If
                        // either is absent, the equals calls below run on null and throw.
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        String seed = user_mark.getString("seed");//种子用户
                        String agang = user_mark.getString("agang");
                        // The score picks one of seven level icons, with each upper bound
                        // inclusive: up to 5000 gives s1, (5000, 20000] s2, (20000, 40000] s3,
                        // (40000, 70000] s4, (70000, 120000] s5, (120000, 200000] s6, and anything
                        // above 200000 s7. For example, 5000 gets s1 and 5001 gets s2. A score of
                        // 0 or below takes the first branch, so that group gets s1. A
                        // missing score also reads as 0 through getIntValue.
                        if (score <= 5000) {
                            // Group types "1", "3" and "5" get the txt_cheng badge; every other
                            // value, including an unexpected one, gets txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // A seed of "1" picks the gold corner image whatever agang holds;
                                // agang is only checked when seed is exactly "0".
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                // Same three-way seed and agang choice as above, with the
                                // txt_jiben badge; only the badge differs between the two halves
                                // of each band.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }

                            }

                        } else if (5000 < score && score <= 20000) {
                            // Band two: a score of 20000 still gets s2, and 20001 moves on to s3.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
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
                            // Band three: 20001 through 40000 get s3. For example, 40000 gets s3
                            // and 40001 gets s4.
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
                            // Band four: 40001 through 70000 get s4, so 70000 gets s4 and 70001
                            // gets s5.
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
                            // Band five: 70001 through 120000 get s5, so 120000 gets s5 and 120001
                            // gets s6.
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
                            // Band six: 120001 through 200000 get s6, so 200000 gets s6 and 200001
                            // gets s7.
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
                            // Band seven has no upper bound; every score above 200000 gets s7, up
                            // to the int limit that getIntValue can return.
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

                    }
                    // A new adapter is built over list after every successful first-page load, so
                    // the ListView starts again at the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    // A code of 1 always hides the empty-state view here, even when data held no
                    // items.
                    lly_hide.setVisibility(View.GONE);
                } else {
                    // The empty-state view appears only when the first-page request returns a code
                    // other than 1, or fails while no rows are shown. A code of 1 with an empty
                    // data array leaves an empty list and hides this view.
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A transport failure leaves the current rows on screen. The empty-state view is
                // shown only when there is nothing in list to display.
                if (list.isEmpty()) {
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Loads the page given and appends its rows to list; it is used only by pull-up. num is final
     * so onFailure can compare it with the field.
     */
    private void qingqiu_show01(final int num) {
        // This request sends the city but no coordinates, unlike the first-page request.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "game");
        params.put("group_type", 6);
        // The page number comes from the pull-up handler, which has already raised the field to
        // this value.
        params.put("page", num);

        // Same endpoint and the same fixed filters as qingqiu_show, so pages fetched here follow
        // on from the first page.
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // As in the first-page path, a missing code reads as 0. Any code other than 1
                // skips the rows and leaves num at the raised value, because only onFailure steps
                // it back.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // list is not cleared here, so each successful pull-up adds its items after
                    // the ones already loaded. Earlier pages stay until the next refresh.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] split_place_start = place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Same ten-character cut as the first-page path; a shorter timestamp
                        // string throws here too and drops the whole page.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_time = Long.valueOf(start_time);
                        long lcc_time02 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc_time * 1000));
                        String time_last = format.format(new Date(lcc_time02 * 1000));
                        String time_st = time_start.substring(6, 10);
                        String time_la = time_last.substring(6, 10);
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // Score, seed, agang and group_type drive the same mapping as in
                        // qingqiu_show. A change to that mapping must be made in both handlers, or
                        // appended rows will look different from first-page rows.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        JSONObject user_mark = object.getJSONObject("user_mark");
                        String seed = user_mark.getString("seed");
                        String agang = user_mark.getString("agang");
                        // Same seven bands with the same inclusive upper bounds: a score of 5000
                        // gets s1 and 5001 gets s2.
                        if (score <= 5000) {
                            // Badge rule as on the first page: "1", "3" or "5" give txt_cheng, any
                            // other group_type gives txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // Corner rule as on the first page: gold when seed is "1",
                                // bangyouhui_jiaobiao when seed is "0" and agang is "1", and
                                // otherwise the int 1.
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

                        } else if (5000 < score && score <= 20000) {
                            // A score of 15000 falls here and gets s2, as it would on the first
                            // page.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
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
                            // A score of 30000 falls here and gets s3.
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
                            // A score of 50000 falls here and gets s4.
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
                            // A score of 100000 falls here and gets s5.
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
                            // A score of 150000 falls here and gets s6.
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
                            // A score of 250000 falls here and gets s7.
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

                    }
                    // This rebuilds the adapter over all pages loaded so far, not only the page
                    // just appended. The scroll position is kept so the list does not jump back
                    // to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Steps num back only when it still equals the page this request asked for. For
                // example, if page 3 fails while num is 3, num becomes 2 and the next pull-up asks
                // for page 3 again. If a refresh has already set num to 1, or a later pull-up has
                // raised it to 4, the field is left alone.
                if (TongChengFragment003.this.num == num) {
                    // Uses the captured page minus one, not the field minus one, so the result is
                    // the same however many times the field was read elsewhere.
                    TongChengFragment003.this.num = num - 1;
                }
            }
        });

    }

    /**
     * Formats a whole-seconds timestamp string as a month-and-day label, such as "03月05日", in the
     * device's default time zone and locale.
     */
    public String times(String time) {
        String times;
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // calls.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long lcc_time = Long.valueOf(time);
        // The string is parsed as an int, so it must be a decimal number no larger than
        // 2147483647; a larger or non-numeric value throws NumberFormatException.
        int i = Integer.parseInt(time);
        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic. For example,
        // 1500000000 becomes 1500000000000, which would overflow as an int product.
        times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
