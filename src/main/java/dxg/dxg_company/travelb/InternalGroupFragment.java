/*
 * Shows a paged list of travel groups in a pull-to-refresh ListView, fetched by POST from a
 * getGroups endpoint with search_type "domestic" and group_type 1, and opens
 * TuanDetailInfoActivity for a tapped row. initEvents first wires the views and then requests page
 * 1 through qingqiu_show, which replaces the shared list. A pull-down resets to page 1 after a
 * 2000 ms delay, and a pull-up raises num and calls qingqiu_show01, which appends the next page to
 * the same list. Both response paths turn each JSON group into a ShouYeLuXing_entity, choosing a
 * level drawable from score, a label drawable from group_type and a corner mark from the user_mark
 * seed/agang pair. The fields list, num and search_neirong are the state shared between the two
 * request paths, the refresh listener and the click handler.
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
 * Its views are looked up inside mRootView, which comes from BaseFragment, so nothing here can run
 * before that root view exists.
 */
public class InternalGroupFragment extends BaseFragment {
    /**
     * Set once in intiView. The refresh listener's parameters use the same name and shadow this
     * field inside the callbacks.
     */
    private TwinklingRefreshLayout refreshLayout;
    private ListView lv_listview;
    /**
     * The one backing list for every page. qingqiu_show clears and refills it, qingqiu_show01
     * appends to it, and the click handler indexes it by ListView position, so row order on screen
     * must match its order.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Replaced with a new AsyncHttpClient on every request, so it only ever refers to the client
     * of the most recent call.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt for every request, so no parameter carries over from one request to the next.
     */
    private RequestParams params;
    /**
     * Reread from SPUtils before each request, so a changed stored user id is picked up by the
     * next request.
     */
    private int user_id;
    /**
     * Reread from SPUtils before each request and sent alongside user_id.
     */
    private String token;
    /**
     * Empty-state view. It is shown only when a first-page response has a code other than 1, and
     * hidden in onStart and on every code-1 response.
     */
    private LinearLayout lly_hide;
    /**
     * Current 1-based page. qingqiu_show sets it, load-more raises it by one, and a failed
     * load-more may lower it again.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";
    /**
     * Runs the view setup and then the first-page load.
     */
    @Override
    protected void initEvents() {
        // Must run first: it assigns lly_hide, lv_listview and refreshLayout, which the response
        // handlers of the request below use.
        intiView();
        // Page 1 with empty search text. Because qingqiu_show stores its arguments, this call also
        // resets search_neirong to "".
        qingqiu_show(num, "");
    }

    /**
     * Hides the empty-state view whenever the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A view left visible from an earlier visit is hidden here until the next first-page
        // response decides again.
        lly_hide.setVisibility(View.GONE);
    }

    /**
     * Supplies the layout for this fragment.
     */
    @Override
    public int getLayoutId() {
        // This layout must contain lly_hide, lv_listview and refreshLayout, because intiView casts
        // those ids directly without checks.
        return R.layout.fragment_internal_group;
    }
    /**
     * Looks up the views, styles the refresh header and installs the refresh and item-click
     * listeners. It sends no request itself.
     */
    private void intiView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        refreshLayout = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Puts the layout into its refreshing state at once, while initEvents sends the first-page
        // request directly.
        refreshLayout.startRefresh();
        // Uses the application context from DemoCache rather than the fragment's activity.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        // 0xff745D5C is an ARGB value with alpha ff, so the header text is fully opaque.
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        // Turns off the overscroll effect at the bottom edge; pull-up loading still goes through
        // onLoadMore.
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Pull-down handler: after the delay it reloads page 1 through qingqiu_show.
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The Handler binds to the thread that runs onRefresh, and Runnable.run fires
                // there 2000 ms later. The delay comes before the request is sent, not after the
                // response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging before the request. qingqiu_show assigns the same value
                        // again from its argument.
                        num = 1;
                        // Passing "" drops any search text, so after a pull-down the later
                        // load-more pages also search with empty text.
                        qingqiu_show(num, "");
                        // Called right after the request is sent, so the indicator closes before
                        // the response arrives. The list itself only changes later, in onSuccess.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            // Pull-up handler: after the same 2000 ms delay it fetches the next page and appends
            // it.
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // num is raised before the request and lowered again only when the request fails,
                // so an empty page is not asked for again on the next pull. finishLoadmore runs as
                // soon as the request is sent, not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1 is shown, num becomes 2 and page 2 is requested.
                        num = num + 1;
                        // Passes the raised num. qingqiu_show01 keeps its own copy of it so a
                        // failure can tell whether num has moved on since.
                        qingqiu_show01(num);
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        // Opens the detail screen for the tapped row, using the tap position as a direct index
        // into list.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Built with the application context from DemoCache, not the fragment's activity.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // Sent as an int extra, taken from the entity at the tapped position.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as a String and parsed here, for example "3" becomes 3. A
                // non-numeric type makes parseInt throw NumberFormatException at this line.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // This screen always sends an empty type_title.
                intent.putExtra("type_title", "");
                // Started from the fragment, so the fragment's host activity launches
                // TuanDetailInfoActivity.
                startActivity(intent);
            }
        });
    }
    /**
     * Updates static flags on World as the fragment becomes visible or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call runs first, so the base Fragment records the visibility before the flags
        // change.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Becoming visible sets only LX_chengxin02; the other flags are left as they are.
            World.LX_chengxin02=true;
        }else {
            // Becoming hidden clears LX_chengxin01, LX_chengxin03 and LX_chengxin04 but leaves
            // LX_chengxin02 unchanged.
            World.LX_chengxin01=false;
            World.LX_chengxin03=false;
            World.LX_chengxin04=false;
        }
    }
    /**
     * Public entry that restarts paging at the given page and search text. On a code-1 response it
     * replaces the whole list; on any other code it empties the list and shows the empty state.
     */
    public void qingqiu_show(int num, String search_neirong) {
        // Storing the page here is what load-more counts up from.
        this.num = num;
        // Storing the text here is what qingqiu_show01 sends again as search_text for later pages.
        this.search_neirong = search_neirong;
        // The stored city, sent as place.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // Latitude and Longitude are read as strings and sent as lat and lan without conversion.
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // A fresh client and parameter set per call, replacing the fields from any earlier
        // request.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // Read at request time, so the values stored at that moment are used.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        // Fixed filters: this screen always asks for "domestic" with group_type 1, whatever the
        // search text.
        params.put("search_type", "domestic");
        params.put("group_type", 1);
        // Page number as passed in, 1-based; initEvents and the refresh listener both pass 1.
        params.put("page", num);
        params.put("search_text", search_neirong);
        // The longitude is sent under the key "lan", next to "lat".
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        // The response handler is created on the main thread, and loopj delivers its callbacks on
        // that thread's looper, so onSuccess can touch the views directly.
        client.post("https://api.travelgroup.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                // fastjson's getIntValue yields 0 when "code" is missing, which counts as a
                // failure in the check below.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 counts as success. Any other value, including a missing code, takes
                // the empty-state branch.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    // Clearing before filling makes a first-page load replace the list. Example:
                    // 25 rows on screen and a refresh that returns 10 groups leaves 10 rows.
                    list.clear();
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Rows are added in server order. A group whose seed/agang pair matches no
                    // branch adds nothing, so a list index can differ from its index in "data".
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // split(" ") cuts on single spaces and only element 0 is used. Example: "A
                        // B" gives "A"; a value with no space is kept whole.
                        String all[] = place_start.split(" ");
                        String all01[] = place_last.split(" ");
                        // The "cover" value becomes the first constructor argument of each row.
                        final String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");

                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        // The "mean_spend" value is passed to the entity as cost.
                        final String cost = object.getString("mean_spend");
                        // Keeps only the first ten characters. Example: a 13-digit value such as
                        // "1500000000123" is cut to "1500000000", a ten-digit seconds count; a
                        // shorter value makes substring throw.
                        final String start_time = object.getString("start_time").substring(0, 10);
                        final String return_time = object.getString("return_time").substring(0, 10);
                        // times turns the ten-digit seconds string into month-day text. These two
                        // results are the dates passed into each row.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000L));
                        String time_last = format.format(new Date(lcc2 * 1000L));
                        String start_time2 = time_start.substring(6, 10);
                        String return_time2 = time_last.substring(6, 10);
                        // getIntValue gives 0 when group_id is missing, and that 0 is what a tap
                        // later sends as the extra.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // A missing score reads as 0 and so gets the s1 badge.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        // The nested user_mark object supplies seed and agang, the pair that picks
                        // each row's last constructor argument.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // Score picks the level badge: up to 5000 gets s1, (5000, 20000] s2,
                        // (20000, 40000] s3, (40000, 70000] s4, (70000, 120000] s5, (120000,
                        // 200000] s6 and anything above 200000 gets s7. Each upper bound is
                        // inclusive, so a score of 20000 still gets s2. A score of 0 or below
                        // takes the first branch, and that group gets s1.
                        if (score <= 5000) {
                            // The comparison is on exact strings: "1", "3" and "5" get txt_cheng,
                            // and any other type, for example "2", gets txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // The last constructor argument is R.drawable.gold when seed is
                                // "1", whatever agang holds; bangyouhui_jiaobiao when seed is "0"
                                // and agang is "1"; and the plain int 1 when both are "0". Any
                                // other pair, such as seed "2", adds no row.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                // Same seed/agang choice as above; only the second drawable,
                                // txt_jiben, differs.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        }
                    }
                    // The adapter is built only after the loop, over the fully rebuilt list.
                    // Setting a new adapter directly shows the list from its first row.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // A non-1 code empties the list and swaps in an adapter over the empty list,
                    // so no stale rows stay behind the empty-state view.
                    list.clear();
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    // Only this first-page path shows the empty state; the load-more path never
                    // does.
                    lly_hide.setVisibility(View.VISIBLE);
                }

            }

            // A failed request leaves the list and views as they were. num and search_neirong were
            // already updated on entry, so the next load-more builds on them.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }
    /**
     * Fetches page num and appends its groups to list. It reads user_id and token through the
     * application context, so it does not depend on the fragment still being attached.
     */
    private void qingqiu_show01(int num) {
        // The city is reread for every page, so changing the stored city between pages changes
        // which place later pages ask for.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // Captured as a final local so onFailure can compare it with the field num, which may
        // change while the request is in flight.
        final int page = num;
        client = new AsyncHttpClient();
        params = new RequestParams();
        // Reread for every page, like qingqiu_show does.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "domestic");
        params.put("group_type", 1);
        // The page as raised by onLoadMore, for example 2 for the first pull-up after a fresh
        // load.
        params.put("page", num);
        // The search text stored by the last qingqiu_show call, so later pages keep the filter of
        // the first page.
        params.put("search_text", search_neirong);
        // This page request sends no lat or lan, unlike qingqiu_show, so later pages are fetched
        // without a position.
        client.post("https://api.travelgroup.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // On a non-1 code num stays raised, so the next pull-up asks for the page after
                // this one.
                if (code == 1) {
                    // Hides the empty state, since code 1 means the list has content to show.
                    lly_hide.setVisibility(View.GONE);
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Rows are appended after the existing ones with no duplicate check, so a
                    // group returned on two pages appears twice.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        String all[] = place_start.split(" ");
                        String all01[] = place_last.split(" ");
                        final String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");

                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        final String cost = object.getString("mean_spend");
                        // Same ten-character slicing as the first-page path; a shorter value makes
                        // substring throw here as well.
                        final String start_time = object.getString("start_time").substring(0, 10);
                        final String return_time = object.getString("return_time").substring(0, 10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000L));
                        String time_last = format.format(new Date(lcc2 * 1000L));
                        String start_time2 = time_start.substring(6, 10);
                        String return_time2 = time_last.substring(6, 10);
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // A missing score reads as 0, which takes the s1 branch below.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // Same tier, type and seed/agang rules as in qingqiu_show. Scores of 0 or
                        // below get s1; unmatched seed/agang pairs add no row.
                        if (score <= 5000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        }
                    }
                    // A fresh adapter is built over the same list for every page, so the ListView
                    // shows the whole accumulated list. The scroll position is kept so the list
                    // does not jump back to the top.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Rolls back only if num still equals the page this request asked for. Example:
                // page 3 fails while num is 3, so num becomes 2; if a refresh has set num to 1
                // meanwhile, it stays 1.
                if (InternalGroupFragment.this.num == page) {
                    // For page 2 this gives 1, so the next pull-up asks for page 2 again.
                    InternalGroupFragment.this.num = page - 1;
                }
            }
        });
    }
    /*处理出发日期*/
    public String times(String time) {
        // A new formatter is made on every call and is never shared between calls.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long lcc = Long.valueOf(time);
        // Integer.parseInt throws NumberFormatException for values above 2147483647, for example
        // "2147483648", and for anything that is not digits.
        int times = Integer.parseInt(time);
        // The 1000L literal makes the multiplication a long one. Example: 1500000000 becomes
        // 1500000000000 milliseconds without int overflow.
        String date = sdr.format(new Date(times * 1000L));
        return date;
    }
}
