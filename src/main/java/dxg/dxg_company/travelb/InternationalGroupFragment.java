/*
 * Shows a paged list of groups from the getGroups endpoint, always asked with search_type
 * international and group_type 3. Pull-to-refresh reloads page one and load-more appends the next
 * page. Both paths read city, user and token from SPUtils, post with AsyncHttpClient, and turn
 * each item of the reply's data array into a ShouYeLuXing_entity whose icons come from score,
 * group_type and user_mark. The num and search_neirong fields carry page and search text from one
 * path to the other. initView must run before any request, because the reply handlers write to the
 * views it looks up.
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
 * 组队--国际
 */

public class InternationalGroupFragment extends BaseFragment {
    /**
     * Empty-list hint. Only the refresh path shows it, when the reply code is not 1. A successful
     * reply from either path hides it, and onStart hides it again.
     */
    private LinearLayout lly_hide;
    /**
     * Holds the group rows. Item clicks are resolved by position against list, so the rows must
     * stay in the same order as list.
     */
    private ListView lv_listview;
    /**
     * 上拉加载下拉刷新控件
     */
    private TwinklingRefreshLayout twRefresh;
    //加载第几页数据
    private int page = 1;

    /**
     * Replaced by a new AsyncHttpClient on every request, so this field only ever points at the
     * client of the latest call. Earlier requests still deliver to their own handlers.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt on every request. The refresh path fills it with lat and lan and load-more does not,
     * so the two request bodies differ even for the same page.
     */
    private RequestParams params;
    /**
     * Read again from SPUtils before each request rather than once at start, so a changed stored
     * user is picked up by the next refresh or load-more.
     */
    private int user_id;
    /**
     * Like user_id, read again before each request and sent as the token parameter of getGroups.
     */
    private String token;
    /**
     * Shared by both request paths and the click listener. A refresh clears and refills it,
     * load-more only appends, and an item click reads the entry at the clicked position.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    /**
     * Current page number, starting at 1. Refresh sets it back to 1, load-more adds one before
     * asking, and a failed load-more steps it back by one if no other request has changed it
     * meanwhile.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";

    /**
     * Entry point that BaseFragment calls to set up the screen. Views are wired first, and then
     * the first page is asked for with no search text.
     */
    @Override
    protected void initEvents() {
        // Must come before the request below, because the success handler of qingqiu_show writes
        // to lly_hide and lv_listview, which are only assigned inside initView.
        initView();
        // num is still 1 here, so the first load asks for page 1. The empty search text is also
        // stored in search_neirong for later load-more calls.
        qingqiu_show(num,"");
    }

    /**
     * Layout that BaseFragment inflates into mRootView. initView looks up lly_hide, lv_listview
     * and refresh in it, so those ids must exist in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_internaltional_group;
    }


    /**
     * 显示时隐藏无数据提示
     */
    @Override
    public void onStart() {
        super.onStart();
        lly_hide.setVisibility(View.GONE);
    }

    /**
     * Looks up the views from mRootView, so it needs the layout from getLayoutId already inflated.
     * It then sets up the refresh header, the refresh and load-more callbacks, and the item click
     * that opens the detail screen.
     */
    private void initView() {
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        // Starts the refresh indicator of the TwinklingRefreshLayout. It is called before the
        // header view and listener below are set.
        twRefresh.startRefresh();
        //设置下拉刷新头部
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        // Arrow drawable shown in the pull-down header while the user drags.
        headerView.setArrowResource(R.drawable.arrow);
        // ARGB colour value for the header text. The leading ff byte makes it fully opaque.
        headerView.setTextColor(0xff745D5C);
        // Replaces the default header of the layout with the SinaRefreshView built above.
        twRefresh.setHeaderView(headerView);
        //关闭底部越界回弹
        twRefresh.setOverScrollBottomShow(false);

        // The two callbacks map the gestures to the requests: a pull-down reloads page one through
        // qingqiu_show, and a pull-up at the bottom asks for the next page through qingqiu_show01.
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The request is sent one second after the gesture. The Handler is created in the
                // callback and posts the Runnable to that thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging, so a load-more after this refresh asks for page 2 again.
                        num = 1;
                        // Passes an empty search text, which also overwrites search_neirong. A
                        // refresh therefore drops any search given by an earlier caller of
                        // qingqiu_show, and later load-more calls send no search text.
                        qingqiu_show(num,"");
                        // The indicator is dismissed right after the request is posted, not when
                        // its reply arrives. The list may change a moment after the spinner has
                        // gone.
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay as the refresh, posted to the looper of the thread running
                // the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is advanced before the request goes out, so each load-more asks for
                        // the page after the last one requested. A failed request steps it back.
                        num = num + 1;
                        // The advanced num is passed in and also captured by the request's
                        // handlers. For example, with num at 2 this asks for page 3, and a failure
                        // brings the field back to 2 only if it is still 3.
                        qingqiu_show01(num);
                        // Ends the load-more indicator as soon as the request is posted. The new
                        // rows appear later, when the reply is appended.
                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        // Opens TuanDetailInfoActivity for the clicked row. The row's data is looked up by
        // position in list, the list the adapter was built from.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id comes from getIntValue when the entity was built, so a group whose
                // reply lacked group_id is sent as 0.
                intent.putExtra("group_id", list.get(position).getGroup_id());
                // group_type is stored as a string and turned into an int for the extra. A value
                // such as "3" becomes 3, and a non-numeric value makes parseInt throw
                // NumberFormatException.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                // An empty type_title is passed here, although the reply carries a type_title
                // field for each group.
                intent.putExtra("type_title", "");
                // Starts the detail screen through the fragment's own startActivity. The intent
                // was built with the DemoCache context and the target class.
                startActivity(intent);
            }
        });
    }

    /**
     * 可见不可见回调的方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Lets the base fragment record the new visibility before the shared World flags below
        // change.
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case sets a flag. Becoming hidden clears three other flags and leaves
        // LX_chengxin03 as it was.
        if (isVisibleToUser) {
            // Set to true whenever this page becomes visible to the user.
            World.LX_chengxin03 = true;
        } else {
            // On becoming hidden, LX_chengxin01, LX_chengxin02 and LX_chengxin04 are set to false.
            World.LX_chengxin01 = false;
            World.LX_chengxin02 = false;
            World.LX_chengxin04 = false;
        }
    }

    /**
     * 组队列表请求（刷新）
     */
    public void qingqiu_show(int num,String search_neirong) {
        // Both arguments are stored in the fields first, so a later load-more goes on from this
        // page number with this search text.
        this.num = num;
        // Kept for qingqiu_show01, which sends search_neirong as search_text on every next-page
        // request.
        this.search_neirong = search_neirong;
        // City, latitude and longitude are read as strings from SPUtils for each call, so the
        // reply follows whatever location values are stored at the moment of the request.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(),"Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(),"Longitude");

        // A new client and parameter set for this request. The handler given to post below is what
        // receives the reply, not these fields.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // Stored user id and token are read again here and also cached in the fields.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        // The server gets the user, the stored city as place, the fixed search_type international
        // and group_type 3, the page, the search text and the coordinates.
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type","international");

        params.put("group_type", 3);
        // Page number taken from the argument. From initEvents and onRefresh this is always 1.
        params.put("page", num);
        params.put("search_text", search_neirong);
        // Latitude is sent as lat. Only this refresh path sends coordinates.
        params.put("lat", Latitude);
        // The stored Longitude value goes in the parameter named lan.
        params.put("lan", Longitude);
        // The reply handler is created here on the calling thread. AsyncHttpResponseHandler
        // delivers onSuccess and onFailure through that thread's looper, so the view updates below
        // run there.
        client.post("https://api.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body bytes are decoded with the platform default charset before JSON
                // parsing.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                // Parses the whole body as one JSON object. Only the code and data keys are used
                // from it.
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue gives 0 when code is missing, so a reply without code goes to the
                // empty-list branch.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // Code 1 is the only success value. Any other code clears the list and shows the
                // hint.
                if (code == 1) {
                    // Hides the empty-list hint, which an earlier failed reply may have shown.
                    lly_hide.setVisibility(View.GONE);
                    // A refresh replaces the list rather than adding to it, so the rows from
                    // earlier pages are dropped here.
                    list.clear();
                    // With code 1 and an empty data array, the loop adds nothing: the list shows
                    // no rows and lly_hide stays hidden.
                    JSONArray js = jsonObject.getJSONArray("data");
                    // One ShouYeLuXing_entity at most per data item, in the server's order. An
                    // item whose seed and agang match none of the three cases below adds no row.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        //出发地
                        String place_start = object.getString("place_start");
                        // place_last gives the second place shown on the row, cut the same way as
                        // place_start.
                        String place_last = object.getString("place_last");
                        // Only the first space-separated token is kept, through all[0]. For
                        // example "A B" gives "A". A string with no space is kept whole, and an
                        // empty string gives an empty token.
                        String[] all = place_start.split(" ");
                        String[] all01 = place_last.split(" ");
                        // The cover value goes first into the entity, ahead of the two icon
                        // resources.
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        // The mean_spend field is shown as the cost on the row.
                        String cost = object.getString("mean_spend");
                        // Keeps the first ten characters of start_time and treats them as a count
                        // of seconds, as times() multiplies by 1000. A value shorter than ten
                        // characters makes substring throw.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times() turns the ten-digit seconds string into a month-and-day text.
                        // That text, not the full year format below, is what the entity receives.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        //活动开始时间
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        time_start.substring(6, 10);
                        time_last.substring(6, 10);
                        // A missing group_id becomes 0 through getIntValue, and a click on that
                        // row then sends 0 to the detail screen.
                        int group_id = object.getIntValue("group_id");
                        // group_type stays a string here. It chooses the txt_cheng or txt_jiben
                        // badge below, and the click listener parses it to an int.
                        String group_type = object.getString("group_type");
                        // Chooses which of the seven level drawables, s1 to s7, the row shows.
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        // The user_mark object carries the seed and agang flags. Together they
                        // choose the corner resource passed last to the entity.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        // Compared as strings, so only "1" and "0" are recognised.
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // The score picks the level icon. The bands are up to 5000 for s1, (5000,
                        // 20000] for s2, (20000, 40000] for s3, (40000, 70000] for s4, (70000,
                        // 120000] for s5, (120000, 200000] for s6 and above 200000 for s7. So 5000
                        // gets s1 and 5001 gets s2. A score of 0, a negative score or a missing
                        // score (getIntValue returns 0) falls in the first band, and the group
                        // gets s1.
                        if (score <= 5000) {
                            // Types "1", "3" and "5" get the txt_cheng badge. Any other type gets
                            // txt_jiben in the matching else branch.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // seed "1" gives the gold corner whatever agang holds.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    // seed "0" with agang "1" gives the bangyouhui_jiaobiao
                                    // corner.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    // seed "0" with agang "0" passes the int literal 01 as the
                                    // last argument instead of a drawable resource id.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                // Same three seed and agang cases as above, with the txt_jiben
                                // badge instead of txt_cheng.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Second band. A score of 20000 still lands here and gets s2, and
                            // 20001 moves to s3.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            // Third band. A score of 40000 gets s3 and 40001 gets s4.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            // Fourth band. A score of 70000 gets s4 and 70001 gets s5.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            // Fifth band. A score of 120000 gets s5 and 120001 gets s6.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            // Sixth band. A score of 200000 gets s6 and only higher scores reach
                            // the last branch.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (200000 < score) {
                            // Last band, with no upper bound, so any score above 200000 gets s7.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        }
                    }
                    // A new adapter is built over the rebuilt list after each successful refresh.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    // Setting a new adapter makes the ListView start again from its first row,
                    // which fits a refresh that replaced the whole list.
                    lv_listview.setAdapter(adapter);
                } else {
                    // Any code other than 1 empties the shared list, so later load-more calls
                    // append to an empty list.
                    list.clear();
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    // Shown together with the empty adapter. It stays visible until a successful
                    // reply from either path hides it, or onStart runs.
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // On a network failure the list, adapter, hint and num all stay as they were, so the
            // screen keeps showing the previous rows.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 组队列表请求（加载更多）
     */
    private void qingqiu_show01(final int num) {
        // Builds the next page and appends it. Unlike the refresh request, this one sends no
        // lat or lan; search_text is the one kept by qingqiu_show.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        // New client and parameters, as in the refresh path. The client field now points at this
        // request even if a refresh is still waiting for its reply.
        client = new AsyncHttpClient();
        params = new RequestParams();
        // Here user_id and token are read through the application context, so a detached
        // fragment does not matter when load-more fires.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        // Same fixed search_type, group_type and user fields as the refresh request, so both paths
        // page through the same result set.
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("place", chengshi);
        params.put("search_type","international");
        params.put("group_type", 3);
        // The page is the final argument, the value that onFailure compares with the field.
        params.put("page", num);
        // Filled by the last qingqiu_show call. After a pull-down refresh this is always the empty
        // string.
        params.put("search_text", search_neirong);
        // Same endpoint as the refresh. The handler is created on the calling thread, so its
        // callbacks return there.
        client.post("https://api.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decoded with the platform default charset, as in the refresh path.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // A missing code reads as 0 and falls outside the success branch, which has no
                // else here.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 appends rows. Any other code changes nothing on screen and leaves
                // num advanced, so the next load-more asks for the page after it.
                if (code == 1) {
                    // Hides the empty-list hint in case an earlier refresh left it showing.
                    lly_hide.setVisibility(View.GONE);
                    // No list.clear() here, so the rows of this page are added after those already
                    // loaded.
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Rows are appended in reply order, with no check on group_id. A group
                    // returned on two pages appears twice in the list.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        //出发地
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // Keeps only the first space-separated token of each place, the same as
                        // the refresh parse.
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
                        // The first ten characters are read as seconds. Shorter values throw, as
                        // in the refresh path.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // Month-and-day text from times(), which is what the row receives for its
                        // dates.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        //活动开始时间
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));

                        time_start.substring(6, 10);
                        time_last.substring(6, 10);
                        // A missing group_id becomes 0.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // Read with getIntValue and mapped to s1 to s7 with the same bands as the
                        // refresh parse.
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        Log.e("group_name", "" + group_name);
                        Log.e("look_over", "" + look_over);
                        // seed and agang from user_mark choose the gold, bangyouhui_jiaobiao or 01
                        // value for the last entity argument.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // First band, from any score at or below 5000 up to 5000 itself.
                        if (score <= 5000) {
                            // Types "1", "3" and "5" get txt_cheng, and all other types get
                            // txt_jiben.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            // Second band, from 5001 to 20000. For example 12000 gets s2.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            // Third band, from 20001 to 40000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            // Fourth band, from 40001 to 70000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,01)
                                    );
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            // Fifth band, from 70001 to 120000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,01)
                                    );
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            // Sixth band, from 120001 to 200000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        } else if (200000 < score) {
                            // Open-ended top band. For example 250000 gets s7.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, 01)
                                    );
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold)
                                    );
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao)
                                    );
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,
                                            all[0], all01[0], start_time1, return_time1,
                                            limit_man, limit_woman, cost, lack_man, lack_woman,
                                            payment_mode, group_name, look_over, group_id,group_type, 01)
                                    );
                                }
                            }
                        }
                    }
                    // The adapter is rebuilt over the grown list, so the view shows every page
                    // loaded so far. The scroll position is kept so the list does not jump back
                    // to the top.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    // Runs only when the reply code is 1. Other codes leave the old adapter in
                    // place.
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            // Undoes the advance made by onLoadMore, so that a retry asks for the same page again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The field is compared with the page this request carried. A refresh (which sets
                // num to 1) or a newer load-more that ran in between has changed it, and then it
                // is left alone. For example, page 3 fails while num is still 3, so num becomes 2;
                // if a refresh had set num to 1, it stays 1.
                if (InternationalGroupFragment.this.num == num) {
                    // Steps back by exactly one, so the next pull-up asks for the page that
                    // failed.
                    InternationalGroupFragment.this.num = num - 1;
                }
            }
        });
    }

    /**
     * Turns a seconds string into month and day text. For example "1500000000" is parsed to an int
     * and multiplied by 1000L to give 1500000000000 milliseconds for the Date.
     */
    public String times(String time) {
        // A new formatter on each call, using the default locale and time zone. The pattern gives
        // month and day with the 月 and 日 characters and no year.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long.valueOf(time).longValue();
        // parseInt accepts values up to 2147483647. A larger ten-digit value, or any non-numeric
        // text, makes it throw NumberFormatException before anything is formatted.
        int i = Integer.parseInt(time);
        // The 1000L operand makes the multiplication long. In int, 1500000000 * 1000 would
        // overflow before reaching Date.
        String times = sdr.format(new Date(i * 1000L));
        // Returns the formatted month and day, which the request paths pass to the entity as the
        // start and return dates.
        return times;

    }
}
