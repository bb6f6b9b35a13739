/*
 * Shows a pull-to-refresh list of groups fetched by POST from a getGroups endpoint with
 * search_type "nearby", one page per request. initEvents wires the views and loads page 1. A
 * pull-down reloads page 1 through qingqiu_show, which replaces the list, while a pull-up advances
 * the num counter and calls qingqiu_show01, which appends to it. Both loaders share the list, the
 * num counter and the stored search text, and turn each JSON item into a ShouYeLuXing_entity whose
 * drawables depend on the score band, group_type, seed and agang. Tapping a row opens
 * TuanDetailInfoActivity with that row's group id and type.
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
 * Fragment that fills getLayoutId and initEvents from BaseFragment and reads its views through the
 * inherited mRootView. All list state lives in the fields below and is changed only from the
 * refresh callbacks and the HTTP response handlers.
 */
public class FujinFragmentBase extends BaseFragment {
    /**
     * Empty-state view. It is made visible only when a first-page request answers with a code
     * other than 1. onStart hides it, and any code-1 response from either loader hides it too.
     */
    private LinearLayout lly_hide;
    private ListView lv_listview;
    private int page=1;
    /**
     * Rows of the ListView in display order. Every adapter built here is given this same
     * ArrayList, and the click handler reads list.get(position), so a row's position must match
     * its index here. qingqiu_show clears and refills it, and qingqiu_show01 only appends.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    private TwinklingRefreshLayout twRefresh;
    /**
     * Current page number, starting at 1. qingqiu_show sets it to its argument, load-more adds one
     * before asking, and a failed load-more takes one back only while no other request has changed
     * it in the meantime.
     */
    private int num=1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";
    /**
     * client, params, user_id and token are rebuilt or read again by both loaders on every
     * request, so they hold whatever the most recent request used. Nothing reads them back after
     * the post is sent, so overlapping requests do not disturb each other through these fields.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    private int user_id;
    private String token;
    @Override
    protected void initEvents() {
        initView();
        // First load uses page 1 from the num field's initial value and an empty search text,
        // which qingqiu_show also stores for later load-more calls.
        qingqiu_show(num,"");
    }
    @Override
    public void onStart() {
        super.onStart();
        lly_hide.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fujin_group;
    }

    /**
     * Looks up every view through mRootView, so it depends on mRootView already holding the
     * inflated layout. It also installs the pull-down and pull-up listeners and the row click
     * listener, which share the num, list and search_neirong fields with the loaders.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        //下拉刷新
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        //设置头部
        twRefresh.startRefresh();
        // The header view is built with the DemoCache context rather than the fragment's own
        // context.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        // The color is ARGB: alpha 0xff (opaque), red 0x74, green 0x5D, blue 0x5C.
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);
        twRefresh.setOverScrollBottomShow(false);
        //监听下拉
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() with no argument binds to the looper of the thread that calls
                // onRefresh, so the delayed Runnable runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging to page 1 and passes an empty search text. qingqiu_show
                        // stores that empty text, so any earlier search text is dropped and later
                        // load-more pages are requested without it.
                        num = 1;
                        qingqiu_show(num, "");
                        // Runs right after the request is queued. The list itself changes later,
                        // when the response handler in qingqiu_show runs.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The page counter moves forward before the request. A failed page moves
                        // it back, so that page is asked for again; an empty page does not.
                        num++;
                        // The new value of num is passed in and captured as a final parameter.
                        // qingqiu_show01's failure handler compares it with the field to decide
                        // whether to step back.
                        qingqiu_show01(num);
                        // Closes the footer right away. Items from the new page are appended
                        // later, when the response arrives.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });
        // Row clicks read from list by position, so rows and list entries must stay in the same
        // order. qingqiu_show01 only appends and qingqiu_show rebuilds the adapter after
        // refilling, so each position points at the item drawn there.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent.putExtra("group_id",list.get(position).getGroup_id());//场次id
                // group_type is kept as a String in the entity and parsed here. A non-numeric
                // value from the server would throw NumberFormatException on tap. For example "3"
                // becomes the int 3.
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // type_title is always sent as an empty string from this screen. The item's own
                // "type_title" is read from JSON but not kept.
                intent.putExtra("type_title","");
                startActivity(intent);
            }
        });

    }

    /**
     * Keeps flags in World in step with the tab's visibility: becoming visible sets LX_jiben04,
     * and becoming hidden clears LX_jiben01 to LX_jiben03. This method does not touch the other
     * flags in either case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            World.LX_jiben04=true;
        }else{
            World.LX_jiben01=false;
            World.LX_jiben02=false;
            World.LX_jiben03=false;
        }
    }

    /**
     * Loads one page with search_type "nearby" and search_text, then replaces the whole
     * list with the result. The page and search text are kept for load-more. A non-1 code empties the list and shows the empty-state view, and a
     * transport failure changes nothing.
     */
    public void qingqiu_show(int num, String search_neirong) {
        // Both values are stored before the request is sent, so they change even if the request
        // fails. For example, a failed pull-down leaves num at 1 and search_neirong empty, while
        // the list still holds the older pages.
        this.num = num;
        this.search_neirong = search_neirong;
        // City, latitude and longitude are read fresh from SPUtils on each call and sent as place,
        // lat and lan, so the newest saved location is used for every page.
        String chengshi= SPUtils.getString(DemoCache.getContext(),"chengshi");
        String Latitude= SPUtils.getString(DemoCache.getContext(),"Latitude");
        String Longitude= SPUtils.getString(DemoCache.getContext(),"Longitude");
        // A new client and parameter set are made per call and stored in the shared fields,
        // replacing whatever the other loader left there.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // Credentials are read from SPUtils on each call, so a token saved after login is picked
        // up by the next request without rebuilding the fragment.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place",chengshi);
        // Load-more in qingqiu_show01 also sends "nearby" and the same search_text.
        params.put("search_type", "nearby");
        // group_type 2 is fixed on this screen and matches the value qingqiu_show01 sends, so both
        // loaders page through the same result set.
        params.put("group_type", 2);
        // page is the num argument, 1 for the first load and for a pull-down.
        params.put("page", num);
        params.put("lat",Latitude);
        params.put("lan",Longitude);
        params.put("search_text", search_neirong);
        // Same endpoint as qingqiu_show01. Both loaders must keep sending the same filters, or
        // appended pages would come from a different query than the first page.
        client.post("https://uapi.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset. The raw body and the code
                // are logged at error level on every response.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue returns 0 when "code" is missing, so a body without a code takes the
                // non-1 branch below and empties the list.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // On code 1 the list is cleared before the loop so a refresh replaces the old rows
                // instead of adding to them. The items are then rebuilt in the order the server
                // sent them.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    list.clear();
                    // Each element of "data" becomes at most one list entry, in array order. An
                    // item is skipped only by the seed and agang checks below.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // Only the first space-separated word of each place is kept (all[0] and
                        // all01[0]). For example "Chengdu Wuhou" keeps "Chengdu". A string without
                        // spaces is kept whole.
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
                        // Only the first 10 characters are taken as a count of seconds. For
                        // example "1500000000123" becomes "1500000000". A value shorter than 10
                        // characters throws StringIndexOutOfBoundsException and ends the loop for
                        // the whole response.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns each 10-digit second count into a month-day string. These
                        // two strings are the dates passed to the entity.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));
                        time_start.substring(6, 10);
                        time_last.substring(6, 10);
                        // group_id is read as an int, and 0 is used when the key is missing. It is
                        // the id sent by the row click handler.
                        int group_id = object.getIntValue("group_id");
                        // group_type stays a String here. It picks the label drawable below by
                        // exact string match against "1", "3" and "5".
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        // seed is always compared, so the item must carry it. agang is compared
                        // only when seed is "0", because && stops before agang.equals when seed is
                        // not "0".
                        String seed = object.getString("seed");
                        String agang = object.getString("agang");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);

                        // Maps the score to one of seven level drawables with upper bounds
                        // included: up to 5000 s1, (5000,20000] s2, (20000,40000] s3, (40000,70000]
                        // s4, (70000,120000] s5, (120000,200000] s6, above 200000 s7. A score of 0
                        // or below takes the first branch, so the item gets s1. That includes a
                        // missing "score", because getIntValue returns 0 for it.
                        if (score <= 5000) {
                            // Types "1", "3" and "5" get the txt_cheng label and every other type
                            // gets txt_jiben. For example group_type "2" takes the else branch
                            // below.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    // seed "1" gives the gold corner drawable, and agang is not
                                    // looked at. The same argument order is used for every entity
                                    // built in this method; only the level drawable, the label
                                    // drawable and the last argument change.
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    // seed "0" with agang "1" gives the bangyouhui_jiaobiao corner
                                    // drawable as the last argument.
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        // In this level-1, txt_cheng branch every remaining
                                        // combination is added with 1 as the last argument. That
                                        // covers seed "0" with agang "0" and also any other seed,
                                        // such as "2". In all other branches only seed "0" with
                                        // agang "0" is added.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                        ));
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {

                                    // Same rule as the txt_cheng branch: seed "1" gets gold no
                                    // matter what agang holds.
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    // seed "0" with agang "1" gets the bangyouhui_jiaobiao
                                    // drawable.
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        // Only seed "0" with agang "0" is added here with 1 as the
                                        // last argument. Any other pair, for example seed "2", or
                                        // seed "0" with agang "2", adds no entry, so that item is
                                        // left out of the list.
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Level 2 (s2) covers scores 5001 to 20000. For example 20000 lands
                            // here and 20001 goes to the next band. From this band on, both label
                            // branches need seed "0" and agang "0" for the plain entry, and other
                            // pairs add nothing.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    // seed "1" gives gold, as in every band.
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    // seed "0" with agang "1" gives bangyouhui_jiaobiao.
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        // Only the pair "0"/"0" is added with 1 as the last
                                        // argument. Other pairs add nothing, unlike the level-1
                                        // txt_cheng branch.
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }

                        } else if (20000 < score && score <= 40000) {
                            // Level 3 (s3) covers 20001 to 40000, for example a score of 20001.
                            // The branches inside follow the same seed and agang rules as level 2.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }

                        } else if (40000 < score && score <= 70000) {
                            // Level 4 (s4) covers 40001 to 70000. For example 70000 stays here and
                            // 70001 moves to s5.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (70000 < score && score <= 120000) {
                            // Level 5 (s5) covers 70001 to 120000, with the same label, seed and
                            // agang rules as the bands before it.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (120000 < score && score <= 200000) {
                            // Level 6 (s6) covers 120001 to 200000. For example 200000 still gets
                            // s6.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (200000 < score) {
                            // Level 7 (s7) has no upper bound, so any int score above 200000, up
                            // to Integer.MAX_VALUE, gets it. With the first band taking every
                            // score up to 5000, each int falls into exactly one band.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // A new adapter is built over the refilled list and set directly on the
                    // ListView. Unlike load-more, which keeps the scroll place, a first-page load
                    // does not ask to keep the position.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // On a non-1 code the list is emptied and an empty adapter is set, so old rows
                    // disappear. The empty-state view is then shown until onStart or a later
                    // code-1 response hides it.
                    list.clear();
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);
                }

            }

            // Left empty. Because num and search_neirong were already stored before the request, a
            // failed first-page load still resets paging while the earlier rows stay on screen.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Loads the next page with search_type "nearby" and appends its items to the existing list.
     * Unlike qingqiu_show, a non-1 code or a failure leaves
     * the list and views untouched.
     */
    private void qingqiu_show01(final int num) {
        // Location is read again for each page, so a location saved in SPUtils between pages is
        // sent with the later pages.
        String chengshi= SPUtils.getString(DemoCache.getContext(),"chengshi");
        String Latitude= SPUtils.getString(DemoCache.getContext(),"Latitude");
        String Longitude= SPUtils.getString(DemoCache.getContext(),"Longitude");
        // Replaces the shared client and params fields, just as qingqiu_show does.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // The credentials and the location are read with DemoCache as context.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place",chengshi);
        // search_type, group_type and search_text must match the values qingqiu_show sent, so the
        // appended page belongs to the same query.
        params.put("search_type", "nearby");
        params.put("group_type", 2);
        // page is the captured parameter, not the field. The field may change before the response
        // arrives, but the request keeps the page number it was built with.
        params.put("page", num);
        // Reuses the search text stored by the last qingqiu_show call. After a pull-down that text
        // is empty.
        params.put("search_text", search_neirong);
        params.put("lat",Latitude);
        params.put("lan",Longitude);
        client.post("https://uapi.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Parsing and logging match qingqiu_show. A body without "code" reads as 0, and
                // such a response is ignored here.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // A code-1 page hides the empty-state view. The list is not cleared, so the new
                // items come after the rows already shown.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Items are appended in server order with no check against rows already shown.
                    // If a page repeats a group that is already in the list, it appears twice.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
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
                        // Same 10-character seconds rule as in qingqiu_show. A shorter value
                        // throws and stops the rest of this page from being appended.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));
                        time_start.substring(6, 10);
                        time_last.substring(6, 10);
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        String seed = object.getString("seed");
                        String agang = object.getString("agang");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);

                        // Same score bands, labels and seed and agang rules as qingqiu_show, so a
                        // group gets the same drawables whether it came from the first page or a
                        // later one.
                        if (score <= 5000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        // Same fallback as the first-page loader: in the level-1
                                        // txt_cheng branch every remaining pair is added with 1 as
                                        // the last argument.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                        ));
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Level 2 (s2), scores 5001 to 20000. From here on, only seed "0" with
                            // agang "0" adds a plain entry.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }

                        } else if (20000 < score && score <= 40000) {
                            // Level 3 (s3), scores 20001 to 40000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }

                        } else if (40000 < score && score <= 70000) {
                            // Level 4 (s4), scores 40001 to 70000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (70000 < score && score <= 120000) {
                            // Level 5 (s5), scores 70001 to 120000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (120000 < score && score <= 200000) {
                            // Level 6 (s6), scores 120001 to 200000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            }
                        } else if (200000 < score) {
                            // Level 7 (s7), any score above 200000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                //成行
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }

                            } else {
                                //基本行程
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,
                                            R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                            limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                } else {
                                    if (seed.equals("0") && agang.equals("1")) {
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                        ));
                                    } else {
                                        if (seed.equals("0") && agang.equals("0")) {
                                            list.add(new ShouYeLuXing_entity(group_cover,
                                                    R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1,
                                                    limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1
                                            ));
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // The adapter is rebuilt over the whole list, old pages included, after every
                    // appended page. The scroll position is kept so the list does not jump back to
                    // the top.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }

            }

            // A failed page changes nothing on screen, and num moves back so the page is asked
            // for again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Steps back only if the field still equals this request's page. For example, if
                // page 3 fails while num is still 3, num becomes 2 and the next pull-up asks for 3
                // again. If a pull-down has already reset num to 1, 1 is not 3 and the counter is
                // left alone.
                if (FujinFragmentBase.this.num == num) {
                    FujinFragmentBase.this.num--;
                }

            }
        });
    }

    /**
     * Turns a decimal count of seconds into a month-day string. It parses the text as an int,
     * scales it to milliseconds and formats it in the default time zone.
     */
    public String times(String time) {

        // The pattern gives a two-digit month followed by 月 and a two-digit day followed by 日. The
        // year is not shown.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");

        Long.valueOf(time);

        // Accepts only digit strings that fit in an int, at most 2147483647. A 10-digit value
        // above that, or any non-digit text, throws NumberFormatException, and that exception
        // stops the caller's loop.
        int seconds = Integer.parseInt(time);

        // Multiplying by 1000L makes the product a long. With an int multiplier, 1500000000 * 1000
        // would overflow int before the Date was built.
        String times = sdr.format(new Date(seconds * 1000L));

        return times;
    }


}
