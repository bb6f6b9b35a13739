/*
 * Shows a pull-to-refresh list of groups fetched page by page from one server endpoint, and opens
 * TuanDetailInfoActivity for a tapped row. qingqiu_show asks for a page, clears the shared list
 * and refills it. qingqiu_show01 asks for the next page with the stored search text and appends to
 * that same list. Both bind a new ShouYeTongCheng_adapter over it when the reply code is 1. Each
 * JSON item becomes one ShouYeLuXing_entity whose drawables come from its score tier, its
 * group_type, and the seed and agang flags in user_mark. The fields num and search_neirong carry
 * the page and search text between calls, and initView must run before any request.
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
 * Keeps the page state, the rows and the views that the refresh listener, both HTTP callbacks and
 * the click listener all share. The view fields are filled only in initView from mRootView, so
 * they stay null until initEvents has run.
 */
public class TongChengFragment001 extends BaseFragment {

    /**
     * Receives a new adapter after each handled response. Its row positions are the indexes into
     * list that the click listener reads back.
     */
    private ListView lv_listview;
    /**
     * Empty-state view. It becomes visible only when a page-1 reply carries a code other than 1.
     * It is hidden again by onStart and by any code-1 reply from either loader.
     */
    private LinearLayout lly_hide;

    /**
     * Pull-to-refresh container around the list. Its listener drives both the page-1 reload and
     * load-more.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * The one backing list for every adapter built here. qingqiu_show clears and refills it,
     * qingqiu_show01 only appends to it, and the click listener indexes it by position. Each
     * adapter must therefore be built over this same list so that tapped positions match rows.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    /**
     * Replaced by a new client on every request. An earlier request still in flight is not
     * cancelled by a later one, and its callback still runs when its reply arrives.
     */
    private AsyncHttpClient client;

    /**
     * Rebuilt for every request, so page and search values from an older request never carry into
     * a newer one.
     */
    private RequestParams params;
    /**
     * user_id and token are read again from SPUtils on every request, not once at startup. A value
     * stored there in between is therefore picked up by the next page load.
     */
    private int user_id;
    private String token;
    /**
     * Number of the page last asked for. It starts at 1 and is set to 1 by refresh. Load-more
     * advances it before sending, and qingqiu_show sets it to its argument. A failed load-more
     * steps it back only while it still equals the page that request asked for.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";


    /**
     * Layout id for this fragment. initView expects lly_hide, lv_listview and refresh_base in the
     * resulting root view, and findViewById gives null for any of them that is absent.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_group_base;
    }


    /**
     * initView has to come first because qingqiu_show's callback writes to lv_listview and
     * lly_hide, which initView assigns. The first request asks for page num, which is 1 on a fresh
     * fragment, with an empty search text.
     */
    @Override
    protected void initEvents() {
        initView();
        qingqiu_show(num, "");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start of the fragment. Coming back to it therefore hides the empty-state
        // view until a new page-1 reply with a non-1 code shows it again.
        lly_hide.setVisibility(View.GONE);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Writes shared flags on World. Becoming visible sets only Tongcheng_jiben01. Becoming
        // hidden clears Tongcheng_jiben02 through Tongcheng_jiben05 and leaves 01 as it was.
        if (isVisibleToUser) {
            World.Tongcheng_jiben01 = true;
        } else {
            World.Tongcheng_jiben02 = false;
            World.Tongcheng_jiben03 = false;
            World.Tongcheng_jiben04 = false;
            World.Tongcheng_jiben05 = false;
        }
    }


    /**
     * Looks up the three views, styles the refresh header, wires the refresh and load-more
     * callbacks, and installs the row click handler. It has to run before qingqiu_show because
     * every callback uses the fields set here.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_base);
        // Enters the refreshing state at once, before the custom header and the listener below are
        // attached.
        twRefresh.startRefresh();
        // The header uses the application context from DemoCache, not the fragment's activity. It
        // carries its own arrow drawable and an opaque text colour, since the alpha byte of
        // 0xff745D5C is ff.
        SinaRefreshView sinaRefreshView01 = new SinaRefreshView(DemoCache.getContext());
        sinaRefreshView01.setArrowResource(R.drawable.arrow);
        sinaRefreshView01.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(sinaRefreshView01);
        twRefresh.setOverScrollBottomShow(false);


        // Both callbacks wait one second on a Handler. They then close the refresh or load-more
        // state right after the request is queued, not when its reply arrives.
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // new Handler() binds to the looper of the thread running onRefresh. The runnable
                // runs on that same thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always restarts at page 1 with an empty search text.
                        // qingqiu_show stores that empty text in search_neirong, so any earlier
                        // search is also dropped from later load-more pages.
                        num = 1;
                        qingqiu_show(num, "");
                        // Called right after the request is queued. The header therefore closes
                        // about one second after the pull, whether or not the reply has come back.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Same one-second delay as refresh. A second pull-up within that second posts
                // another runnable, and each one advances num once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page counter is advanced before the request is sent. It stays
                        // advanced even if that page comes back empty or with a non-1 code. A
                        // failed request steps it back. Only a pull-to-refresh puts it back to 1.
                        num++;
                        // The advanced value is passed as an argument. qingqiu_show01 keeps it, so
                        // its failure handler can later compare it with the field.
                        qingqiu_show01(num);
                        // As with finishRefreshing, the footer closes before the page arrives. The
                        // new rows show up later, when the response rebuilds the adapter.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);

            }
        });


        // position is used directly as an index into list. This works because no header views are
        // added to lv_listview here, and every adapter is built over list itself.
        lv_listview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // The group type text must be a plain decimal integer: "3" gives 3. Any other
                // text, or null, makes Integer.parseInt throw inside the click handler before
                // startActivity is reached.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // The title extra is the same fixed text for every row, whatever type_title the
                // server sent for it.
                intent.putExtra("type_title", "同城基本团");

                startActivity(intent);
            }
        });


    }


    /**
     * Loads one page and replaces the list with it. The arguments go into the fields first, so a
     * later load-more continues from this page with this search text. Only code 1 fills rows. Any
     * other code empties the list and shows lly_hide.
     */
    public void qingqiu_show(int num, String search_neirong) {
        this.num = num;
        this.search_neirong = search_neirong;

        // City, latitude and longitude are whatever strings were last stored in SPUtils under
        // these keys. Only this method sends the coordinates.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");

        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        // The body carries identity (user_id, token), the stored city as place, two fixed filters
        // (search_type "all" and group_type 6), then page, search_text, lat, and longitude under
        // the key lan.
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "all");
        params.put("group_type", 6);

        params.put("page", num);
        params.put("search_text", search_neirong);
        params.put("lat", Latitude);
        params.put("lan", Longitude);


        // Posted asynchronously, so the method returns at once and the handler runs when the reply
        // arrives. qingqiu_show01 posts to the same endpoint.
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {

            //请求成功
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String body = new String(responseBody);
                // Logs the whole raw body at error level. The tag differs from qingqiu_show01's,
                // so page-1 bodies can be told apart in the log.
                Log.e("body_tongcheng01", "body = " + body);


                // fastjson throws on text that is not a JSON object. In that case nothing below
                // runs, and the list keeps its previous rows.
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue yields 0 when code is absent, so such a reply takes the else branch
                // and shows the empty state.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // statusCode is not read. The branch rests only on the code field of the body.
                if (code == 1) {

                    // The old rows are cleared only once a reply is in hand. They therefore stay
                    // on screen while the request is in flight.
                    list.clear();

                    // Hidden on every code-1 reply, even when data is an empty array. That case
                    // shows an empty list with the empty-state view still hidden.
                    lly_hide.setVisibility(View.GONE);

                    // Every int score falls into exactly one of the seven tiers below. Each
                    // element of data therefore adds exactly one row, in server order, and page-1
                    // list indexes equal array indexes.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);


                        String place_start = object.getString("place_start");
                        String[] str = place_start.split(" ");
                        //封面
                        String group_cover = object.getString("cover");
                        //付款方式
                        String payment_mode = object.getString("payment_mode");
                        //团队名称
                        String group_name = object.getString("group_name");
                        //看点
                        String look_over = object.getString("look_over");

                        // Limits and shortfalls stay as the server's strings and go into the
                        // entity unchanged. No number parsing happens for them.
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");

                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");

                        //人均花费
                        String cost = object.getString("mean_spend");

                        // Keeps the first 10 characters. A millisecond value such as
                        // "1500000000000" becomes the seconds value "1500000000", and a 10-digit
                        // value passes through whole. A value shorter than 10 characters throws
                        // here, ending the loop.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);


                        // times turns the seconds text into a month-and-day string for the row.
                        // For "1500000000" it formats 1500000000000 ms in the device time zone.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);


                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);

                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        String s = time_start.substring(6, 10);
                        String s2 = time_last.substring(6, 10);

                        // A missing group_id reads as 0 and is passed into the row as 0.
                        int group_id = object.getIntValue("group_id");
                        // Kept as text because the checks below compare it with "1", "3" and "5".
                        // It must not be null, since equals is called on it.
                        String group_type = object.getString("group_type");
                        // getIntValue yields 0 for a missing or null score. Such an item then
                        // matches the first tier check below and gets s1.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");


                        // Two error-level log lines are written for every item of every page.
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);


                        // If user_mark is absent, object1 is null and the next line throws. The
                        // loop stops there, so this item, every later item and the adapter update
                        // after the loop are all skipped.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        // getString also turns a JSON number into text, so seed 1 sent as a number
                        // still matches "1" below.
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");


                        // Rows are bucketed by score into seven tiers, each bound inclusive at the
                        // top: up to 5000 s1, (5000,20000] s2, (20000,40000] s3, (40000,70000] s4,
                        // (70000,120000] s5, (120000,200000] s6, above 200000 s7. For example,
                        // 5000 gives s1 and 5001 gives s2. A score of 0 or below, including a
                        // missing score read as 0, takes the first branch, so that group gets
                        // s1.
                        if (score <= 5000) {


                            // In every tier, group_type "1", "3" or "5" selects txt_cheng as the
                            // third argument. Any other value, for example "2" or "6", selects
                            // txt_jiben in the else half.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                // Badge rule, used in all fourteen places: seed "1" gives gold
                                // whatever agang is. seed "0" with agang "1" gives
                                // bangyouhui_jiaobiao. Anything else gives the literal 1. agang is
                                // only read when seed is not "1", so a missing agang throws only
                                // for those items.
                                if (seed.equals("1")) {
                                    // Argument order for every add here: cover, tier drawable,
                                    // label drawable, group_name, empty string, formatted start
                                    // and return dates, limit_man, limit_woman, cost, lack_man,
                                    // lack_woman, payment_mode, group_name again, look_over,
                                    // group_id, group_type, badge. Only the second, third and last
                                    // arguments vary between branches.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));

                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 4000, type "5", seed "0", agang "1" lands
                                    // here with s1, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));

                                } else {
                                    // Last slot is the plain int 1, not a drawable id. Example:
                                    // score 0, type "1", seed "0", agang "0" gives s1, txt_cheng
                                    // and 1. So does seed "2" with agang "1".
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));

                                }


                            } else {

                                // Same three-way badge test, here for group types other than 1, 3
                                // and 5.
                                if (seed.equals("1")) {
                                    // Example: score 5000, type "2", seed "1" gives s1, txt_jiben
                                    // and gold, since the 5000 bound is inclusive.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));

                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score -10, type "4", seed "0", agang "1" gives s1,
                                    // txt_jiben and bangyouhui_jiaobiao. Negative scores stay in
                                    // the first tier.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));

                                } else {
                                    // Example: score 1200, type "6", seed "0", agang "0" gives s1,
                                    // txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));

                                }

                            }

                        } else if (5000 < score && score <= 20000) {


                            // Scores 5001 to 20000 arrive here. Every lower score was taken by the
                            // first branch, so only the upper bound decides: 20000 stays in s2,
                            // and 20001 moves on to s3.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 5001, type "1", seed "1" gives s2, txt_cheng
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 12000, type "3", seed "0", agang "1" gives
                                    // s2, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 20000, type "5", seed "0", agang "0" gives
                                    // s2, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            } else {
                                // The txt_jiben half of the s2 tier, with the same badge order.
                                if (seed.equals("1")) {
                                    // Example: score 8000, type "2", seed "1", agang "0" gives s2,
                                    // txt_jiben and gold, since agang is not read when seed is
                                    // "1".
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 15000, type "4", seed "0", agang "1" gives
                                    // s2, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 19999, type "6", seed "0", agang "2" gives
                                    // s2, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {

                            // Scores 20001 to 40000 arrive here and take s3. For example, 40000
                            // stays, and 40001 goes to the s4 branch.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 20001, type "3", seed "1" gives s3, txt_cheng
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 30000, type "1", seed "0", agang "1" gives
                                    // s3, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 39000, type "5", seed "0", agang "0" gives
                                    // s3, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {

                                // The txt_jiben half of the s3 tier.
                                if (seed.equals("1")) {
                                    // Example: score 25000, type "2", seed "1" gives s3, txt_jiben
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 40000, type "6", seed "0", agang "1" gives
                                    // s3, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 33000, type "4", seed "1 " with a trailing
                                    // space, agang "0" gives s3, txt_jiben and 1, because the
                                    // comparison is exact.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            }

                        } else if (40000 < score && score <= 70000) {

                            // Scores 40001 to 70000 arrive here and take s4. For example, 70000
                            // stays, and 70001 goes to s5.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    // Example: score 40001, type "5", seed "1" gives s4, txt_cheng
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 55000, type "3", seed "0", agang "1" gives
                                    // s4, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 70000, type "1", seed "0", agang "0" gives
                                    // s4, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s4 tier.
                                if (seed.equals("1")) {
                                    // Example: score 45000, type "2", seed "1" gives s4, txt_jiben
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 60000, type "4", seed "0", agang "1" gives
                                    // s4, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 69999, type "6", seed "0", agang "0" gives
                                    // s4, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }

                        } else if (70000 < score && score <= 120000) {


                            // Scores 70001 to 120000 arrive here and take s5. For example, 120000
                            // stays, and 120001 goes to s6.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 70001, type "1", seed "1" gives s5, txt_cheng
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 90000, type "5", seed "0", agang "1" gives
                                    // s5, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 120000, type "3", seed "0", agang "0" gives
                                    // s5, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s5 tier.
                                if (seed.equals("1")) {
                                    // Example: score 80000, type "2", seed "1" gives s5, txt_jiben
                                    // and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 100000, type "6", seed "0", agang "1" gives
                                    // s5, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 110000, type "4", seed "0", agang "0" gives
                                    // s5, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }

                        } else if (120000 < score && score <= 200000) {


                            // Scores 120001 to 200000 arrive here and take s6. For example, 200000
                            // stays, and 200001 goes to s7.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 120001, type "3", seed "1" gives s6,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 150000, type "1", seed "0", agang "1" gives
                                    // s6, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 200000, type "5", seed "0", agang "0" gives
                                    // s6, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s6 tier.
                                if (seed.equals("1")) {
                                    // Example: score 130000, type "2", seed "1" gives s6,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 180000, type "4", seed "0", agang "1" gives
                                    // s6, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 199999, type "6", seed "0", agang "0" gives
                                    // s6, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }

                        } else if (200000 < score) {


                            // The last tier has no upper bound. Every score above 200000, up to
                            // the int maximum 2147483647, takes s7.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 200001, type "5", seed "1" gives s7,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 500000, type "3", seed "0", agang "1" gives
                                    // s7, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 250000, type "1", seed "0", agang "0" gives
                                    // s7, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s7 tier.
                                if (seed.equals("1")) {
                                    // Example: score 300000, type "2", seed "1" gives s7,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 1000000, type "4", seed "0", agang "1" gives
                                    // s7, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 210000, type "6", seed "0", agang "0" gives
                                    // s7, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }


                        }
                    }
                    // Bound once, after the whole loop, so the new page shows in one step.
                    // ListView.setAdapter starts the view at the top, which fits a fresh page 1.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // Any code other than 1, including the 0 read for a missing code, empties the
                    // list. It binds an empty adapter, so no old rows stay tappable, and shows the
                    // empty-state view.
                    list.clear();
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);

                }
            }

            //请求失败
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {

            }


        });


    }


    /**
     * Loads page num with the same filters as qingqiu_show and appends the rows to list. It sends
     * the kept search text but no coordinates, and a non-1 code leaves the current rows and lly_hide
     * unchanged. Here num is the parameter, not the field.
     */
    private void qingqiu_show01(final int num) {

        // The city is read again for each page. A value stored between pages therefore changes the
        // place filter partway through paging.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");

        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");

        token = SPUtils.getString(DemoCache.getContext(), "token");

        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type", "all");
        params.put("group_type", 6);

        // Only the page number moves here. lat and lan are not sent for later pages.
        params.put("page", num);
        // Reads the field last written by qingqiu_show. Example: after qingqiu_show(1, "abc"),
        // load-more sends page 2 with "abc". After a refresh, page 2 goes out with "".
        params.put("search_text", search_neirong);


        // The same endpoint as page 1. The callback below appends and never clears. The failure
        // handler likewise leaves the current rows untouched and steps the page counter back.
        client.post("https://api.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {

            //请求成功
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Same decoding as page 1. Only the log tag differs.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);


                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {

                    // Hidden on any code-1 reply, even one with no items. An empty data array adds
                    // nothing, so the list keeps its rows and only the adapter is rebuilt.
                    lly_hide.setVisibility(View.GONE);

                    // Items go after the existing rows in server order. A row's index is the
                    // number of earlier rows plus its index in this page's array. No check skips
                    // groups already present, so a group sent on two pages appears twice.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);


                        String place_start = object.getString("place_start");
                        String[] str = place_start.split(" ");
                        //封面
                        String group_cover = object.getString("cover");
                        //付款方式
                        String payment_mode = object.getString("payment_mode");
                        //团队名称
                        String group_name = object.getString("group_name");
                        //看点
                        String look_over = object.getString("look_over");

                        // As on page 1, these counts stay as the server's strings and are not
                        // parsed.
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");

                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");


                        //人均花费
                        String cost = object.getString("mean_spend");

                        // Same 10-character cut as page 1: "1500000000000" becomes "1500000000".
                        // Shorter text throws, and the rows already appended from this page stay
                        // in list.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);


                        // Same month-and-day text as on page 1, from the same times helper.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);


                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);

                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        String s = time_start.substring(6, 10);
                        String s2 = time_last.substring(6, 10);

                        // A missing group_id reads as 0 here too, and that 0 reaches the detail
                        // screen when the row is tapped.
                        int group_id = object.getIntValue("group_id");
                        // Must be present. It is compared with "1", "3" and "5" below, and equals
                        // on null throws.
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");


                        // Logged for every appended item, like on page 1.
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);


                        // As in qingqiu_show, seed and agang are read from the nested user_mark
                        // object. Both keys must exist there, or seed.equals throws and the rest
                        // of the page is not added.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");


                        // The same seven-tier score table as in qingqiu_show. A score of 0 or
                        // below gets s1 on the appended page as well.
                        if (score <= 5000) {


                            // Same label rule as page 1: "1", "3" or "5" gives txt_cheng, and any
                            // other value gives txt_jiben.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                // The badge order is the same as on page 1, with seed and agang
                                // read from user_mark above.
                                if (seed.equals("1")) {
                                    // Example: score 100, type "1", seed "1" appends s1, txt_cheng
                                    // and gold after the current rows.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));

                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 5000, type "3", seed "0", agang "1" appends
                                    // s1, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));

                                } else {
                                    // Example: score 0 from a missing score, type "5", seed "0",
                                    // agang "0" appends s1, txt_cheng and the literal 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));

                                }


                            } else {

                                // The txt_jiben half of the s1 tier for appended pages.
                                if (seed.equals("1")) {
                                    // Example: score 2500, type "2", seed "1" appends s1,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));

                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 4999, type "4", seed "0", agang "1" appends
                                    // s1, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));

                                } else {
                                    // Example: score -5, type "6", seed "0", agang "0" appends s1,
                                    // txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));

                                }

                            }

                        } else if (5000 < score && score <= 20000) {


                            // s2 tier, scores 5001 to 20000. Lower scores never reach this test.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 6000, type "5", seed "1" appends s2,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 10000, type "1", seed "0", agang "1" appends
                                    // s2, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 18000, type "3", seed "0", agang "0" appends
                                    // s2, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            } else {
                                // The txt_jiben half of the s2 tier.
                                if (seed.equals("1")) {
                                    // Example: score 7000, type "2", seed "1" appends s2,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 20000, type "6", seed "0", agang "1" appends
                                    // s2, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 9000, type "4", seed "0", agang "0" appends
                                    // s2, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {

                            // s3 tier, scores 20001 to 40000.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 21000, type "1", seed "1" appends s3,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 35000, type "5", seed "0", agang "1" appends
                                    // s3, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 40000, type "3", seed "0", agang "0" appends
                                    // s3, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {

                                // The txt_jiben half of the s3 tier.
                                if (seed.equals("1")) {
                                    // Example: score 22000, type "2", seed "1" appends s3,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 28000, type "4", seed "0", agang "1" appends
                                    // s3, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 38000, type "6", seed "0", agang "0" appends
                                    // s3, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            }

                        } else if (40000 < score && score <= 70000) {


                            // s4 tier, scores 40001 to 70000.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 41000, type "3", seed "1" appends s4,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 50000, type "1", seed "0", agang "1" appends
                                    // s4, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 65000, type "5", seed "0", agang "0" appends
                                    // s4, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {

                                // The txt_jiben half of the s4 tier.
                                if (seed.equals("1")) {
                                    // Example: score 42000, type "2", seed "1" appends s4,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 70000, type "6", seed "0", agang "1" appends
                                    // s4, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 48000, type "4", seed "0", agang "0" appends
                                    // s4, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            }

                        } else if (70000 < score && score <= 120000) {


                            // s5 tier, scores 70001 to 120000.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 75000, type "5", seed "1" appends s5,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 99000, type "3", seed "0", agang "1" appends
                                    // s5, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 119000, type "1", seed "0", agang "0" appends
                                    // s5, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s5 tier.
                                if (seed.equals("1")) {
                                    // Example: score 72000, type "2", seed "1" appends s5,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 120000, type "4", seed "0", agang "1" appends
                                    // s5, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 85000, type "6", seed "0", agang "0" appends
                                    // s5, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }

                        } else if (120000 < score && score <= 200000) {


                            // s6 tier, scores 120001 to 200000.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 125000, type "1", seed "1" appends s6,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 160000, type "5", seed "0", agang "1" appends
                                    // s6, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 199000, type "3", seed "0", agang "0" appends
                                    // s6, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s6 tier.
                                if (seed.equals("1")) {
                                    // Example: score 140000, type "2", seed "1" appends s6,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 200000, type "6", seed "0", agang "1" appends
                                    // s6, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 170000, type "4", seed "0", agang "0" appends
                                    // s6, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }

                        } else if (200000 < score) {


                            // s7 tier, every score above 200000.
                            if (group_type.equals("1") ||
                                    group_type.equals("3") ||
                                    group_type.equals("5")) {

                                if (seed.equals("1")) {
                                    // Example: score 200001, type "3", seed "1" appends s7,
                                    // txt_cheng and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 400000, type "1", seed "0", agang "1" appends
                                    // s7, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 900000, type "5", seed "0", agang "0" appends
                                    // s7, txt_cheng and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }

                            } else {
                                // The txt_jiben half of the s7 tier.
                                if (seed.equals("1")) {
                                    // Example: score 220000, type "2", seed "1" appends s7,
                                    // txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // Example: score 600000, type "4", seed "0", agang "1" appends
                                    // s7, txt_jiben and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            R.drawable.bangyouhui_jiaobiao));
                                } else {
                                    // Example: score 300000, type "6", seed "0", agang "0" appends
                                    // s7, txt_jiben and 1.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name,
                                            "",
                                            start_time1,
                                            return_time1,
                                            limit_man,
                                            limit_woman,
                                            cost,
                                            lack_man,
                                            lack_woman,
                                            payment_mode,
                                            group_name,
                                            look_over,
                                            group_id,
                                            group_type,
                                            1));
                                }
                            }


                        }
                    }
                    // The adapter is rebuilt over the whole list, old rows plus this page. The
                    // ListView therefore rebinds every row, not just the new ones. The scroll
                    // position is kept so the list does not jump back to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            //请求失败
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // The page was not loaded, so the counter steps back and the next load-more asks
                // for it again, unless a refresh has reset the counter meanwhile.
                if (TongChengFragment001.this.num == num) {
                    // The check compares the field with the page this request asked for. Example:
                    // page 3 fails while the field is still 3, so it becomes 2 and the next
                    // load-more asks for 3 again. If a second load-more has already moved the
                    // field to 4, or a refresh has set it to 1, the field is left alone.
                    TongChengFragment001.this.num = num - 1;
                }
            }


        });


    }


    /**
     * Turns a seconds timestamp given as text into a month-and-day string. Callers pass the
     * 10-character cut from the reply.
     */
    public String times(String time) {
        String str = "";
        // A new formatter on every call. It formats in the device's default time zone, and the
        // pattern prints a two-digit month and day with no year.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc = Long.valueOf(time);

        // The text has to fit an int: "1500000000" parses, but any 10-digit value from
        // "2147483648" upward throws NumberFormatException. Multiplying by 1000L makes the product
        // a long, so 1500000000 becomes 1500000000000 ms without the int overflow that i * 1000
        // would cause.
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        str = times;
        return str;
    }


}
