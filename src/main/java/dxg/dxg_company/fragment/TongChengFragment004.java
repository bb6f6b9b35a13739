/*
 * Shows a paged list of groups fetched from the getGroups endpoint, with pull-down to reload the
 * first page and pull-up to append the next. initEvents wires the views and sends the first-page
 * request. Pull-down resets num to 1 and calls qingqiu_show, which clears and refills list;
 * pull-up raises num and calls qingqiu_show01, which appends to the same list. Both reply handlers
 * turn each JSON entry into one ShouYeLuXing_entity whose level image, label image and badge come
 * from score, group_type and user_mark. refreshGen lets a first-page request drop load-more
 * replies sent before it, and num is stepped back when a load-more fails; tapping a row opens
 * TuanDetailInfoActivity for the group at that position.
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
 * Relies on BaseFragment for mRootView and for calling initEvents. initView reads every view from
 * mRootView, so mRootView must already hold the inflated fragment_fujin_group layout when
 * initEvents runs.
 */
public class TongChengFragment004 extends BaseFragment {
    /**
     * Hosts both gestures. The pull-down and pull-up callbacks set up in initView close its
     * animation with finishRefreshing or finishLoadmore.
     */
    private TwinklingRefreshLayout twRefresh;
    private int page = 1;
    /**
     * Backing rows for the list view, shared by both request paths. A first-page reply clears and
     * refills it, and a later-page reply appends to it. The row click looks rows up here by
     * position, so this must stay the same list the current adapter was built over.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Gets a fresh adapter after each accepted code 1 reply, and its row click reads from list.
     */
    private ListView lv_listview;
    /**
     * Replaced with a new instance on every request. A slow earlier request can still deliver
     * after a newer one; a later-page reply sent before a refresh is dropped through refreshGen.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt by each request method just before its post, so values from an earlier request never
     * carry over into the next one.
     */
    private RequestParams params;
    /**
     * user_id and token are read again from SPUtils on every request, so a newly stored login is
     * used by the next post.
     */
    private int user_id;
    private String token;
    /**
     * Empty-state container. It is shown when a first-page reply carries a code other than 1, and
     * hidden again by a successful first-page reply and by onStart.
     */
    private LinearLayout lly_hide;

    @Override
    protected void initEvents() {
        initView();
        qingqiu_show(num);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the empty-state view each time the fragment starts, so it stays hidden until a
        // first-page reply with a code other than 1 shows it again. lly_hide is assigned in
        // initView, so initEvents must have run before onStart reaches this call.
        lly_hide.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        // Layout handed to BaseFragment. initView's findViewById lookups for lly_hide, lv_listview
        // and refresh expect those ids to be present in it.
        return R.layout.fragment_fujin_group;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            World.Tongcheng_jiben04 = true;
        } else {
            World.Tongcheng_jiben02 = false;
            World.Tongcheng_jiben03 = false;
            World.Tongcheng_jiben01 = false;
            World.Tongcheng_jiben05 = false;
        }
    }

    /**
     * Page number of the newest request. Pull-down sets it to 1, pull-up raises it before asking,
     * and a failed load-more lowers it again when the guard in onFailure allows. Both request
     * methods take a parameter of the same name, which shadows this field inside them.
     */
    private int num = 1;
    /**
     * Advanced by every first-page request, so later-page responses sent before it are dropped.
     */
    private int refreshGen;

    /**
     * Looks up the three views, styles the pull-down header, and installs the pull-down/pull-up
     * listener and the row click. The listener callbacks and reply handlers reach the views later
     * through these fields, so this must run before any request is sent.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        twRefresh.startRefresh();
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        // The color is a 32-bit ARGB value whose top byte 0xff makes the header text fully opaque.
        headerView.setTextColor(0xff745d5c);
        twRefresh.setHeaderView(headerView);
        //设置是否允许越界回弹
        twRefresh.setOverScrollBottomShow(false);
        //刷新监听
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 下拉刷新回调
             * @param refreshLayout
             */
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload is posted with a one-second delay on a Handler bound to the calling
                // thread's Looper. The Runnable sends the request and then ends the animation
                // straight away, so the spinner stops before the reply arrives and the list only
                // changes later, when onSuccess runs.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Resetting to 1 matches the list this reload is about to clear, so the
                        // next pull-up asks for page 2 again.
                        num = 1;
                        // qingqiu_show also advances refreshGen, which makes any load-more still
                        // in flight discard its reply.
                        qingqiu_show(num);
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            /**
             * 上拉加载回调
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Uses the same one-second delay as the pull-down. finishLoadmore runs right after
                // the request is sent, not when the page arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // num is advanced before the request, so the first pull-up asks for page
                        // 2. An empty page still advances it, and a failed one steps it back.
                        // Only a pull-down resets it to 1.
                        num++;
                        // qingqiu_show01 captures this num and the current refreshGen at send
                        // time, so later changes to either are judged against what was actually
                        // requested.
                        qingqiu_show01(num);
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        // position indexes list directly. This relies on the adapter showing list in the same
        // order with no header view added to the ListView.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type is stored as a string and turned into an int here. Integer.parseInt
                // throws NumberFormatException for null or for anything that is not a plain
                // integer, such as "3a".
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // The title extra is the same fixed string for every row of this list.
                intent.putExtra("type_title", "同城基本团");
                startActivity(intent);
            }
        });
    }

    /**
     * 联网请求拿到数据并显示
     */

    private void qingqiu_show(int num) {
        // Reads the city and the stored coordinates from SPUtils on every call, so a newly saved
        // location is used by the next reload. Latitude and Longitude are sent only by this
        // first-page request; qingqiu_show01 posts without lat and lan.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // String concatenation turns a null city into the text "null" in the log instead of
        // throwing.
        Log.e("chengshi", chengshi + "");
        // Advanced before the post. A load-more sent earlier captured the old value, so its reply
        // fails the gen check in qingqiu_show01 and is not appended to the list that this reply is
        // about to rebuild.
        refreshGen++;
        // A new client is created per call, and requests from earlier calls keep running on their
        // own clients.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        // These parameters are shared with qingqiu_show01: user id and token for the account, the
        // city as place, search_type motion, group_type 6, and page taken from the num argument.
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "motion");
        params.put("group_type", 6);
        params.put("page", num);
        // The longitude goes out under the key lan, next to lat.
        params.put("lat", Latitude);
        params.put("lan", Longitude);

        // The reply comes back through AsyncHttpResponseHandler. onSuccess handles any reply the
        // library treats as successful, and the JSON code field then decides whether rows are
        // shown.
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String(byte[]) decodes the body with the platform default charset.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue yields 0 when code is absent, which takes the empty-state branch.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Clearing first makes a first-page reply replace every page loaded before,
                    // instead of appending to them.
                    list.clear();
                    // Hidden before parsing, so a previous empty state disappears even when data
                    // has no entries; an empty array leaves list empty, and the adapter below then
                    // shows no rows.
                    lly_hide.setVisibility(View.GONE);
                    // fastjson returns null here when data is absent, in which case js.size()
                    // throws.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        place_start.split(" ");
                        // The remaining fields are read as strings and passed unchanged into the
                        // entity. getString gives null for any field that is absent.
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Only the first ten characters are kept and treated as seconds since the
                        // epoch: "1500000000" stays as it is, and "1500000000000" is cut to
                        // "1500000000". A value shorter than ten characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns those seconds into a month-and-day string, and these two
                        // strings are what the entity receives as its start and return dates.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc1 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000L));
                        String time_last = format.format(new Date(lcc1 * 1000L));
                        time_start.substring(6, 10);
                        time_last.substring(6, 10);

                        // group_id and group_type go into the entity and are what the row click
                        // later puts into the Intent. score picks the level image below.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");

                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");
                        // user_mark holds seed and agang, the two flags that choose the badge
                        // passed as the entity's last argument. An absent user_mark gives null,
                        // and reading seed from it then throws.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");


                        // The score picks the level image: up to 5000 s1, 5001–20000 s2,
                        // 20001–40000 s3, 40001–70000 s4, 70001–120000 s5, 120001–200000 s6,
                        // above 200000 s7. A score of 0 or below falls in the first band and the
                        // group gets s1. getIntValue also returns 0 for a missing score, so those
                        // groups get s1 too.
                        if (score <= 5000) {
                            // Every int score lands in exactly one band, since the bands run from
                            // all values up to 5000 through everything above 200000 with no gap,
                            // so each data entry adds exactly one row. Within a band the label
                            // image is txt_cheng when group_type is "1", "3" or "5", and txt_jiben
                            // for any other value; a null group_type throws on equals.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // Badge choice: seed "1" gives gold whatever agang is; seed "0"
                                // with agang "1" gives bangyouhui_jiaobiao; any other pair, such
                                // as seed "0" with agang "0", passes the plain int 1 instead of a
                                // drawable id.
                                if (seed.equals("1")) {
                                    // Only the level image, the label image and the last argument
                                    // differ between branches. Every other argument is identical
                                    // across all 42 calls in this chain.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        // Example: score 3000, group_type "1", seed "0" and agang
                                        // "0" reach this call and add a row with s1, txt_cheng and
                                        // 1.
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    // Example: a score of 0, or a score absent from the entry,
                                    // with group_type "6" and seed "1" ends here with s1,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Covers scores 5001 to 20000; 5000 itself stayed in the first band.
                            // Example: score 12000, group_type "3", seed "0" and agang "1" add s2,
                            // txt_cheng and bangyouhui_jiaobiao.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            // Covers scores 20001 to 40000, which take s3. Example: score 20001
                            // with group_type "2" and seed "1" gives s3, txt_jiben and gold.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            // Covers scores 40001 to 70000, which take s4; a score of exactly
                            // 40000 stays with s3.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            // Covers scores 70001 to 120000, which take s5. Example: score 100000,
                            // group_type "5" and seed "1" give s5, txt_cheng and gold.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            // Covers scores 120001 to 200000, which take s6; 200000 itself is the
                            // top of this band.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (200000 < score) {
                            // Every score above 200000 takes s7. There is no upper limit, so this
                            // band reaches the largest int that getIntValue can return.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        }
                    }
                    // Uses plain setAdapter, unlike the keep-place call in the load-more path, so
                    // after a reload the list starts again from its first row.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // Any code other than 1 only shows the empty-state view. list and the adapter
                    // are left as they were, so earlier rows are not removed.
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failed first-page request changes nothing: list, the adapter, num and lly_hide
            // keep their previous state, and the Runnable has already closed the pull-down
            // animation.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Requests the page in num and appends its entries to list. Unlike qingqiu_show, it leaves
     * refreshGen alone, does not clear list or touch lly_hide, and sends no coordinates.
     */
    private void qingqiu_show01(int num) {
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // Assigning a new client does not cancel the request that a previous call started on the
        // old one.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "motion");
        params.put("group_type", 6);
        params.put("page", num);
        // Both values are captured at send time, because the field num and refreshGen keep
        // changing while the request is out. Example: a pull-up sends page 3 with gen 4; a
        // pull-down then raises refreshGen to 5 and sets num to 1; when page 3's reply arrives, 4
        // differs from 5 and the reply is dropped.
        final int requested = num;
        final int gen = refreshGen;
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes with the platform default charset, as the first-page handler does.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // A reply with any code other than 1 adds nothing and leaves num where the pull-up
                // put it, since only onFailure steps num back.
                if (code == 1) {
                    // The check sits after the code test, so a reply with another code is ignored
                    // whatever its generation. Only a code 1 reply from the current generation is
                    // appended.
                    if (gen != refreshGen) {
                        return;
                    }
                    // Parsing and band choice match qingqiu_show, except that rows are appended
                    // and list is never cleared, so page N's rows follow those of pages 1 to N-1.
                    // Nothing compares group_id with rows already in list, so an entry returned on
                    // two pages appears twice.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Uses the same ten-character cut as the first-page handler. A shorter
                        // value throws before this entry's row is added, and rows already appended
                        // from earlier entries of the page stay in list.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc1 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000L));
                        String time_last = format.format(new Date(lcc1 * 1000L));
                        time_start.substring(6, 10);
                        time_last.substring(6, 10);

                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // A score absent from the entry reads as 0 and takes the first band, as it
                        // does on the first page.
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");

                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");
                        // An absent user_mark gives null here, and reading seed from it throws,
                        // just as in the first-page handler.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");


                        // Uses the same score bands as the first-page handler: up to 5000 takes
                        // s1, each later band takes the next image, and everything above 200000
                        // takes s7.
                        if (score <= 5000) {
                            // group_type "1", "3" or "5" gives txt_cheng, and any other value
                            // gives txt_jiben, exactly as in qingqiu_show.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // seed "1" gives gold, seed "0" with agang "1" gives
                                // bangyouhui_jiaobiao, and any other pair passes the int 1.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Example: score 20000 is still in this band and takes s2; 20001 moves
                            // on to s3.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            // Example: score 30000, group_type "6", seed "0" and agang "0" append
                            // s3, txt_jiben and 1.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            // Example: score 70000 is the top of the s4 band.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            // Example: score 70001, group_type "1" and seed "1" append s5,
                            // txt_cheng and gold.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            // Covers scores 120001 to 200000, which take s6, as on the first page.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        } else if (200000 < score) {
                            // Every score above 200000 takes s7, with no upper limit.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                    } else {
                                        list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is rebuilt over the full list, old pages plus the new one, once
                    // the whole page has been parsed. The scroll position is kept so the list
                    // does not jump back to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            // On failure num is stepped back if no refresh or newer load-more has changed it, so
            // the next pull-up asks for the same page again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Both parts of the test are needed. gen == refreshGen fails once a pull-down has
                // reset num to 1 and cleared list, so that reset is not undone. requested == num
                // fails once another pull-up has moved num further: with requested 3 and num 4,
                // nothing changes. With gen unchanged and requested 3 equal to num 3, num drops to
                // 2, and the next pull-up asks for page 3 again.
                if (gen == refreshGen && requested == TongChengFragment004.this.num) {
                    // The qualified name is needed because qingqiu_show01's num parameter shadows
                    // the field inside this handler. A bare num-- would target the captured
                    // parameter, which Java does not allow to be modified from here, and it would
                    // not touch the field anyway.
                    TongChengFragment004.this.num--;
                }
            }
        });
    }

    /**
     * Parses str as whole seconds, scales it to milliseconds and formats it as MM月dd日 in the
     * device's default time zone and locale. The same value can therefore show a different day on
     * devices in different zones.
     */
    public String times(String str) {
        // A new formatter is created per call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long.valueOf(str);
        // Integer.parseInt accepts at most 2147483647, so a ten-digit value above that, or any
        // non-digit text, throws NumberFormatException here.
        int i = Integer.parseInt(str);
        // i is an int but 1000L is a long, so the product is computed in long and does not
        // overflow: 1500000000 becomes 1500000000000 milliseconds.
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

}
