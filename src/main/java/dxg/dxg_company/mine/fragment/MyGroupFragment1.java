/*
 * Shows the signed-in user's tour groups in a pull-to-refresh list inside a fragment, loaded from
 * a remote endpoint with optional filters. initEvents calls initView, which sets up the refresh
 * layout and the row click. setUserVisibleHint starts the refresh animation when the page becomes
 * visible and updates flags on World. qingqiu_show turns four filter labels into request
 * parameters, parses the JSON reply into ShouYeLuXing_entity rows and attaches a fresh adapter.
 * The list field is shared: the response handler rebuilds it, and the click listener reads it by
 * position, so list order must match row order.
 */
package dxg.dxg_company.mine.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeLuXing01_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Fragment that owns one ListView and one TwinklingRefreshLayout. It also implements
 * View.OnClickListener, but its onClick body is empty, so any view that registers this fragment
 * gets no action on a click.
 */
public class MyGroupFragment1 extends BaseFragment implements View.OnClickListener {
    ShouYeLuXing01_adapter adapter;
    /**
     * Backing data for the ListView. It is cleared and refilled on each successful reply. The item
     * click listener indexes into it by row position, so it must hold exactly the rows the current
     * adapter shows.
     */
    List<ShouYeLuXing_entity> list = new ArrayList<>();
    private ListView lv_listview;
    /**
     * Holds the last value returned by times, overwritten on every call.
     */
    String times;
    /**
     * Holds the last value returned by times02, overwritten on every call.
     */
    String times02;
    private TwinklingRefreshLayout trl;
    /**
     * Created when the fragment is constructed. It is used only by postRefreshing to delay the
     * start of the refresh animation.
     */
    private Handler handler = new Handler();
    /**
     * Mirrors the visibility given to setUserVisibleHint: true while the page is visible to the
     * user, false after it is hidden.
     */
    protected boolean isVisible;

    @Override
    protected void initEvents() {
        // initView looks views up through mRootView, so it needs the base class to have inflated
        // getLayoutId before initEvents runs.
        initView();//初始化
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain the views with ids lv_listview and refresh, which initView
        // looks up.
        return R.layout.mygroup_fragment1;
    }

    /**
     * Finds the list and refresh views, installs the header and footer indicators, and registers
     * the refresh and row-click listeners.
     */
    private void initView() {
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        // Assigned here and read later by postRefreshing and by both refresh callbacks. Each of
        // those callbacks needs initView to have run first.
        trl = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        // ProgressLayout draws the pull-down indicator shown while a refresh is in progress.
        trl.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        // LoadingView draws the indicator shown at the bottom while more items are loading.
        trl.setBottomView(loadingView);
        //是否越到顶部
        trl.setOverScrollRefreshShow(false);
        // Refresh and load-more gestures are both answered the same way: the matching indicator is
        // dismissed after a fixed 2000 ms delay.
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A new Handler is made here, not the field. It binds to the thread that calls
                // onRefresh, and the finish call is posted to that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the pull-down refresh state two seconds after the gesture began.
                        trl.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Uses the same pattern as onRefresh: a delayed post ends the load-more state
                // after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismisses the bottom loading indicator.
                        trl.finishLoadmore();
                    }
                }, 2000);
            }
        });
        // Opens the detail screen for the tapped row. The position is used directly as an index
        // into list, which holds because the adapter is always built from that same list.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // DemoCache.getContext() supplies the context for the Intent, and startActivity is
                // then called on the fragment.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as a String on the entity but sent as an int. A value that
                // is not a whole number makes Integer.parseInt throw NumberFormatException, and
                // the tap fails before startActivity.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // The detail screen always receives this fixed title text, whatever the group's
                // actual type is.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);
            }
        });

    }


    /**
     * Called by the framework when this page becomes visible or hidden, for example in a
     * ViewPager. The branch reads getUserVisibleHint() after super has stored the new value, so it
     * always acts on the value just passed in.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Starts the refresh animation 250 ms later. This needs trl to be assigned by the time
            // the delayed runnable runs.
            postRefreshing();
            isVisible = true;
            Log.e("999999", "999999");
            // World.luxingtuan is a shared static flag. It is set true while this page is visible
            // and reset to false when the page is hidden.
            World.luxingtuan = true;
        } else {
            isVisible = false;
            Log.e("88888", "88888");
            // Hiding the page clears both shared flags, including World.tongchengtuan, which this
            // fragment never sets to true itself.
            World.luxingtuan = false;
            World.tongchengtuan = false;

        }
    }

    /**
     * Fetches the user's groups with filters taken from four display labels: sp01 group kind, sp02
     * created or joined, sp03 sort order, sp04 status. A label that matches no known text adds no
     * parameter, so the server default applies. Each label is compared with equals, so all four
     * must be non-null or a NullPointerException is thrown.
     */
    public void qingqiu_show(String sp01, String sp02, String sp03, String sp04) {
        // A new client is made per call, so two calls in quick succession run in parallel.
        // Whichever reply arrives last decides the final list and adapter.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The user id and token are read from SPUtils storage on each call. They go out with every
        // request, together with any filters that match.
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        //判断赋值查询
        if (sp01 != "全部" && !sp01.equals("全部")) {
            //sc_type
            if (sp01 == "诚信团" || sp01.equals("诚信团")) {
                // The sc_type filter is skipped entirely when sp01 is the all option. Otherwise
                // the two group-kind labels map to cx and jb; any other label adds nothing.
                params.put("sc_type", "cx");
            } else if (sp01 == "基本团" || sp01.equals("基本团")) {
                params.put("sc_type", "jb");
            }
        }
            //is_create
            if (sp02 == "组建的团" || sp02.equals("组建的团")) {
                // is_create maps the created label to zj and the joined label to cj. It is checked
                // independently of sp01, so each filter can be combined with any other.
                params.put("is_create", "zj");
            } else if (sp02 == "参加的团" || sp02.equals("参加的团")) {
                params.put("is_create", "cj");
            }
            //order_by
            if (sp03 == "最早发布" || sp03.equals("最早发布")) {
                // order_by becomes asc for the earliest-published label and desc for the
                // newest-published label.
                params.put("order_by", "asc");
            } else if (sp03 == "最新发布" || sp03.equals("最新发布")) {
                params.put("order_by", "desc");
            }
            //group_status
            if (sp04 == "正在进行" || sp04.equals("正在进行")) {
                // Each status label maps to a numeric group_status: in progress 3, completed 4,
                // waiting to depart 2, forming 1. These integers are what the server receives.
                params.put("group_status", 3);
            } else if (sp04 == "已完成" || sp04.equals("已完成")) {
                params.put("group_status", 4);
            } else if (sp04 == "待出发" || sp04.equals("待出发")) {
                params.put("group_status", 2);
            } else if (sp04 == "正在组团" || sp04.equals("正在组团")) {
                params.put("group_status", 1);
            }
        // This is a GET request, so params are sent as a query string. The reply is handled in
        // onSuccess or onFailure on the client's callback thread.
        client.get("https://api.example/android/api/getUserTourGroup", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset and parsed by fastjson.
                // Only code == 1 is treated as success; any other code takes the else branch.
                String body = new String(bytes);
                Log.e("body_wodezutuan_shang", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Clearing before the loop means a successful reply replaces the list rather
                    // than appending to it.
                    list.clear();
                    // Each element of data becomes at most one row. A missing field in an element
                    // makes the later string calls throw, and parsing stops for the whole reply.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // Only the first space-separated token of each place string is shown. For
                        // example, "A B" gives "A". An empty string still yields one element, so
                        // index 0 exists.
                        String[] all = place_start.split(" ");
                        String[] all01 = place_last.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Keeps the first 10 characters as epoch seconds. For example,
                        // "1500000000123" becomes "1500000000". A value shorter than 10 characters
                        // throws StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times formats these seconds as month.day for the row. Because times uses
                        // Integer.parseInt, seconds above 2147483647 throw NumberFormatException.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        // Seconds are multiplied by 1000 to get the milliseconds Date expects. For
                        // example, 1500000000 becomes 1500000000000.
                        String time_start = format.format(new Date(lcc * 1000L));
                        String time_last = format.format(new Date(lcc2 * 1000L));
                        String time_start_year = time_start.substring(6, 10);
                        String time_last_year = time_last.substring(6, 10);
                        // group_id is read as an int, and fastjson's getIntValue yields 0 when the
                        // field is absent. Together with group_type, it is what the row click
                        // later passes to the detail screen.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        //判断标签
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        //认证
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");
                        // Score tiers choose the level icon: up to 5000 s1, (5000,20000] s2,
                        // (20000,40000] s3, (40000,70000] s4, (70000,120000] s5, (120000,200000]
                        // s6, above 200000 s7. A boundary value belongs to the lower tier, so 5000
                        // gives s1 and 5001 gives s2. A score of 0 or less takes the first branch
                        // and gets s1.
                        if (score <= 5000) {
                            // Group types "1", "3" and "5" get the txt_cheng label; every other
                            // type gets txt_jiben. Only this score tier's txt_cheng branch has a
                            // plain else that catches any other seed and agang pair.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //诚信团
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                //基本团
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Every tier from here on repeats the same group-type and badge
                            // selection. Only the level drawable changes, from s2 up to s7.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold, status_title));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao, status_title));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1, status_title));
                                }
                            }
                        }
                    }
                    // A new adapter is created on each reply and attached to the list, so the view
                    // always reflects the rebuilt list. The adapter field is not updated by this.
                    ShouYeLuXing01_adapter adapter = new ShouYeLuXing01_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // On a non-success code, the list is emptied and an empty adapter is attached,
                    // so stale rows disappear. The server's msg text is then shown as a toast.
                    list.clear();
                    ShouYeLuXing01_adapter adapter = new ShouYeLuXing01_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            // Network or HTTP failure shows only a toast. The list and adapter keep whatever they
            // showed before.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(DemoCache.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Turns a string of epoch seconds into month.day text in the device's default time zone, and
     * stores it in the times field. Long.valueOf and Integer.parseInt both parse the same string,
     * so a non-numeric value throws NumberFormatException.
     */
    public String times(String time) {
        // 时间格式
        // 此处获得string类型的时间
        SimpleDateFormat sdr = new SimpleDateFormat("MM.dd");
        // 字符串转成date类型
        Long lcc = Long.valueOf(time);//传过来的时间
        int i = Integer.parseInt(time);
        // The int is multiplied by 1000L, so the product is computed as a long and does not
        // overflow. For example, 1500000000 becomes 1500000000000 ms.
        times = sdr.format(new java.util.Date(i * 1000L));
        return times;
    }

    /**
     * Same conversion as times, but the result is stored in times02, so the two callers keep
     * separate last values.
     */
    public String times02(String time) {
        // 时间格式
        // 此处获得string类型的时间
        SimpleDateFormat sdr = new SimpleDateFormat("MM.dd");
        // 字符串转成date类型
        Long lcc = Long.valueOf(time);//传过来的时间
        int i = Integer.parseInt(time);
        // The long multiply keeps the millisecond value exact for any int of seconds.
        times02 = sdr.format(new java.util.Date(i * 1000L));
        return times02;

    }

    /**
     * Starts the refresh animation after 250 ms on the fragment's handler. If trl is still null
     * when the runnable runs, calling startRefresh throws.
     */
    private void postRefreshing() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // startRefresh shows the header and calls onRefresh, which dismisses it after
                // another 2000 ms.
                trl.startRefresh();
            }
        }, 250);
    }
}
