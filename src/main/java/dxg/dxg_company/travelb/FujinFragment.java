/*
 * Loads a list of nearby groups from the getGroups endpoint into a pull-to-refresh ListView, and
 * opens TuanDetailInfoActivity for a tapped row. initEvents sets up the views and asks for page 1.
 * A pull-down refresh calls qingqiu_show, which clears and refills the shared list. A pull-up
 * load-more advances num and calls qingqiu_show01, which appends the next page to that same list.
 * Both response handlers turn each JSON group into a ShouYeLuXing_entity, picking a level icon
 * from the score, a label from the group type and a badge from the user marks, then build an
 * adapter over list; stepBackPage undoes num after a failed load-more.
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
 * Extends BaseFragment. mRootView is not declared here, so it is inherited from BaseFragment and
 * must already hold the inflated layout from getLayoutId by the time initEvents calls initView.
 */
public class FujinFragment extends BaseFragment {
    /**
     * params and client are replaced by fresh objects on every request in both request methods, so
     * between calls they only hold the values of the most recent request, whichever method sent
     * it.
     */
    private RequestParams params;
    private AsyncHttpClient client;
    /**
     * lly_hide is made visible only when qingqiu_show gets a response whose code is not 1. A
     * successful response from either request method hides it again, and so does every onStart.
     */
    private LinearLayout lly_hide;
    /**
     * user_id and token are read again through SPUtils just before each request rather than once
     * at startup, so a value stored elsewhere is sent with the very next refresh or load-more.
     */
    private int user_id;
    private String token;
    private int page=1;
    private TwinklingRefreshLayout twRefresh;
    private ListView lv_listview;

    /**
     * The one list behind every adapter built here. qingqiu_show clears and refills it,
     * qingqiu_show01 appends to it, and item clicks index into it by row position. Because each
     * adapter is built over this same list, row i of the ListView is list.get(i).
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();

    /**
     * Page number last requested. It is 1 after a refresh and grows by one on each load-more,
     * stepping back again when that load-more fails.
     */
    private int num=1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";

    /**
     * initView has to run first. The response handlers of qingqiu_show use lly_hide and
     * lv_listview, and those fields stay null until initView looks them up. The first load asks
     * for page 1 with empty search text, which also sets num and search_neirong for later
     * load-mores.
     */
    @Override
    protected void initEvents() {
        initView();

        qingqiu_show(num,"");


    }

    /**
     * Runs each time the fragment starts, so an empty-state view left visible by an earlier
     * unsuccessful refresh is hidden again. It stays hidden until another response with a code
     * other than 1 reaches qingqiu_show.
     */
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
     * Looks up the three views through mRootView, then sets up the refresh header and attaches the
     * refresh, load-more and item-click listeners. The listeners read and write num, so they share
     * paging state with both request methods.
     */
    private void initView() {
        lly_hide= (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview= (ListView) mRootView.findViewById(R.id.lv_listview);

        twRefresh= (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        twRefresh.startRefresh();

        // The header is a SinaRefreshView with a custom arrow drawable. 0xff745D5C is an ARGB int:
        // the leading ff is full alpha, so the text is opaque, and 745D5C is its red, green and
        // blue.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);

        twRefresh.setHeaderView(headerView);

        twRefresh.setOverScrollBottomShow(false);

        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() with no argument binds to the looper of the thread running
                // onRefresh, so the Runnable runs on that thread about 1000 ms later.
                // finishRefreshing runs right after the request is queued, so the header closes
                // before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting num to 1 and passing empty search text means a refresh always
                        // reloads page 1 without any filter. A search set earlier through
                        // qingqiu_show is dropped, and later load-mores then page through the
                        // unfiltered results.
                        num=1;
                        qingqiu_show(num,"");
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // num advances before the request is sent and steps back if the request fails or
                // returns a code other than 1, so the next load-more asks for the same page
                // again. finishLoadmore runs right after the request is queued, not when its
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        num++;


                        qingqiu_show01(num);

                        twRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });

        // A tap opens TuanDetailInfoActivity for the group in that row. The activity is started
        // with DemoCache.getContext() as the Intent's context and with startActivity on the
        // fragment.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent=new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // position comes straight from the ListView and is used as an index into list.
                // That holds because the current adapter was built over this same list. If list is
                // changed without setting a new adapter, the two can disagree.
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type is kept as a string in the entity and parsed here into an int extra.
                // It must be a decimal integer string: "3" becomes 3, while a value such as "x"
                // makes Integer.parseInt throw NumberFormatException. type_title is sent as an
                // empty string from this list.
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));

                intent.putExtra("type_title", "");
                startActivity(intent);

            }
        });

    }

    /**
     * World.LX_chengxin01 to 04 are static fields, so they are shared with every other user of
     * World. Becoming visible sets only LX_chengxin04 to true. Becoming hidden clears
     * LX_chengxin01, 02 and 03 and leaves LX_chengxin04 as it was.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){

            World.LX_chengxin04=true;


        }else{
            World.LX_chengxin01=false;
            World.LX_chengxin02=false;
            World.LX_chengxin03=false;

        }

    }
    /**
     * Fetches page num of groups with search_type "nearby" and search_text search_neirong, and on
     * success replaces list with the result. City and coordinates are sent as read from the
     * strings stored under "chengshi", "Latitude" and "Longitude", without any check. An empty
     * search_neirong is sent as an empty search_text.
     */
    public void qingqiu_show(int num, String search_neirong) {
        // The parameters shadow the fields of the same names, so this. is what stores them.
        // Storing them before the request means a load-more that follows asks for page num + 1 of
        // the same search text, even if this request later fails.
        this.num = num;
        this.search_neirong = search_neirong;

        // City and coordinates are read again on every call, so a location saved in between is
        // used by the next refresh. Each value is sent exactly as read, so a missing one reaches
        // RequestParams unchanged.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");

        // Log.e writes these at error level. Adding "" makes a null value show as the text "null"
        // in the log line instead of being passed on as null.
        Log.e("chengshi", chengshi+"");
        Log.e("Latitude", Latitude+"");
        Log.e("Longitude", Longitude+"");

        // A fresh AsyncHttpClient and RequestParams are made for each call, so no parameters from
        // an earlier request carry over into this one.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);

        // search_type "nearby" and group_type 1 are fixed for this screen. Only place, the
        // coordinates, page and search_text change from one request to the next.
        params.put("place", chengshi);
        params.put("search_type", "nearby");
        params.put("group_type", 1);
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        params.put("page", num);

        params.put("search_text", search_neirong);//搜索关键词


        params.put("lat",Latitude);
        params.put("lan",Longitude);

        // post runs asynchronously and returns at once, so everything below happens later, once
        // the response or failure comes back. loopj delivers the callbacks through the looper of
        // the thread that created the handler, which here is the one calling qingqiu_show.
        client.post("https://api.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // new String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android. JSON.parseObject throws on a body that is not JSON, and nothing here
                // catches that.
                String body = new String(bytes);

                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue gives 0 when "code" is missing or null, so such a response takes the
                // else branch and is treated like any unsuccessful code.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // A code of 1 hides the empty-state view and clears list before refilling it, so a
                // refresh replaces the old rows instead of adding to them.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    list.clear();
                    //请求数据成功执行
                    JSONArray js = jsonObject.getJSONArray("data");

                    // Groups are visited in response order, and each one adds at most one entity,
                    // so list keeps the server's order. Some groups can be skipped by the badge
                    // branches below.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");//出发地
                        String place_last = object.getString("place_last");//目的地
                        // split(" ") breaks on single spaces, and only element 0 is used. For
                        // example "A B" gives all[0] = "A", a string with no space gives the whole
                        // string, and " A" gives "" because it starts with a space.
                        String[] all=place_start.split(" ");
                        String[] all01=place_last.split(" ");

                        // cover, payment_mode, group_name and look_over are passed to the entity
                        // exactly as the server sent them, with no trimming or checks.
                        String group_cover = object.getString("cover");//封面
                        String payment_mode=object.getString("payment_mode");//付款方式

                        String group_name=object.getString("group_name");//标题
                        String look_over=object.getString("look_over");//行程概述
                        // The limits and remaining counts stay strings exactly as returned. None
                        // of them is parsed or compared here, so a non-numeric value still builds
                        // a row.
                        String limit_man=object.getString("limit_man");//名额上限 男性
                        String limit_woman=object.getString("limit_woman");//名额上限 女性
                        String lack_man=object.getString("lack_man");//名额 余下男性
                        String lack_woman=object.getString("lack_woman");//名额 余下女性

                        // mean_spend is stored as cost. It is also kept as a string and handed to
                        // the entity unchanged.
                        String cost=object.getString("mean_spend");//人均消费
                        String start_time=object.getString("start_time");//开始时间 time
                        String return_time=object.getString("return_time");//结束时间 time


                        // Each time string must have at least ten characters, or substring throws
                        // StringIndexOutOfBoundsException. The first ten are then read as whole
                        // seconds since the epoch. For example, a thirteen-digit millisecond value
                        // keeps its leading ten digits, which are its seconds.
                        start_time=start_time.substring(0,10);
                        return_time=return_time.substring(0,10);

                        // times turns each ten-character seconds string into month-and-day text,
                        // formatted in the device's default time zone. These two results are what
                        // the entity stores as start and return dates.
                        String start_time1=times(start_time);
                        String return_time1=times(return_time);

                        // A new SimpleDateFormat is made for every group. The pattern gives a
                        // four-digit year, two-digit month and two-digit day, each followed by its
                        // Chinese unit character.
                        SimpleDateFormat sdf=new SimpleDateFormat(("yyyy年MM月dd日"));
                        // Long.valueOf throws NumberFormatException for anything but an optionally
                        // signed decimal. lcc*1000 is a long times an int, so the product is a
                        // long and turns seconds into the milliseconds Date expects, without
                        // overflow.
                        long lcc=Long.valueOf(start_time);
                        long lcc2=Long.valueOf(return_time);
                        Date startdate= new Date(lcc*1000);
                        Date lastdate= new Date(lcc2*1000);
                        String how_long_start= sdf.format(startdate);
                        String how_long_last= sdf.format(lastdate);

                        // The full text is eleven characters long when the year has four digits.
                        // substring(6,10) keeps characters 6 to 9: the second digit of the month,
                        // the month unit, and both day digits.
                        String how_long_start_html=how_long_start.substring(6,10);
                        String how_long_last_html=how_long_last.substring(6,10);


                        // getIntValue gives 0 for a missing group_id, so such a group still gets a
                        // row, and a tap on it sends group_id 0.
                        int group_id=object.getIntValue("group_id");//groupID
                        // group_type is compared as a string below. fastjson's getString also
                        // returns the text of a JSON number, so a numeric 3 becomes "3" and still
                        // matches.
                        String group_type=object.getString("group_type");
                        // The score picks one of seven level icons: up to 5000 gives s1, 5001 to
                        // 20000 s2, 20001 to 40000 s3, 40001 to 70000 s4, 70001 to 120000 s5,
                        // 120001 to 200000 s6, and above 200000 s7. getIntValue yields 0 for a
                        // missing score. A score of 0 or below falls in the first band, so that
                        // group gets s1.
                        int score=object.getIntValue("score");

                        String status_title=object.getString("status_title");
                        String type_title=object.getString("type_title");

                        Log.e("group_name",group_name+"");
                        Log.e("look_over",look_over+"");

                        // user_mark must be an object holding seed and agang. They are read as
                        // strings, so a JSON number 1 is read as "1". The two values decide the
                        // badge and whether the group is kept.
                        JSONObject object1=object.getJSONObject("user_mark");

                        String seed=object1.getString("seed");
                        String agang=object1.getString("agang");//邦友会认证 1

                        // score picks the level icon, group type the label, user marks the badge
                        if (score<=5000){

                            // Types "1", "3" and "5" get the txt_cheng label. Any other string,
                            // such as "2", falls to the else branch and gets txt_jiben. The same
                            // split into two labels is repeated in every score band.
                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                // The three branches cover only seed "1", seed "0" with agang "1",
                                // and seed "0" with agang "0". Any other pair, such as seed "2",
                                // or seed "0" with agang "2", adds nothing, so list can end up
                                // shorter than the data array.
                                if (seed.equals("1")){
                                    // Constructor order: cover, level icon, label, first word of
                                    // departure, first word of destination, start and return
                                    // month-day, male and female limits, cost, male and female
                                    // remaining, payment mode, name, look_over, group id, group
                                    // type, badge. With seed "1" the badge is gold, whatever agang
                                    // holds.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                        ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                            ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    // With seed "0" and agang "1" the badge argument is the
                                    // bangyouhui_jiaobiao drawable. Everything else is the same as
                                    // in the gold branch.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    // With seed "0" and agang "0" the last argument is the plain
                                    // int 1, not a drawable id. How the adapter treats that value
                                    // is up to ShouYeLuXing_adapter.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }

                            }else {

                                // Types other than "1", "3" and "5" follow the same three badge
                                // rules, and the label becomes txt_jiben.
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }




                            }


                        }else if (5000<score&&score<=20000){


                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }


                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }

                            }



                        }else if (20000<score&&score<=40000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {


                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }

                            }


                        }else if (40000<score&&score<=70000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }


                        }else if (70000<score&&score<=120000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }


                        }else if (120000<score&&score<=200000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }


                        }else if (200000<score){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }


                        }
                    }

                        // A new adapter over list is set with setAdapter. This is the ListView's
                        // usual way to take new data, and unlike load-more it does nothing to keep
                        // the scroll place. An empty data array still sets an adapter, with no
                        // rows.
                        ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                        lv_listview.setAdapter(adapter);

                } else {
                    // A code other than 1 empties list, sets an empty adapter and shows lly_hide.
                    // The rows from the previous load are cleared instead of kept.
                    list.clear();
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failed request does nothing here. num and search_neirong were already stored
            // before the request, so a following load-more still asks for the page after num.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }


    /**
     * Fetches page num with search_type "nearby" and the kept search_text, appending to list rather than
     * replacing it. It is called only by load-more, with num already advanced.
     */
    private void qingqiu_show01(final int num) {


        // City and coordinates are read fresh, as in qingqiu_show, so a load-more uses the current
        // stored location. That can differ from the location used for the pages already shown.
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");

        Log.e("chengshi", chengshi+"");
        Log.e("Latitude", Latitude+"");
        Log.e("Longitude", Longitude+"");

        // A new client and parameter set are made for this request too, replacing the fields that
        // qingqiu_show last filled.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);

        params.put("place", chengshi);
        params.put("search_type", "nearby");
        params.put("group_type", 1);
        // page is the parameter that load-more has already advanced, and search_text is the kept
        // search_neirong. For example, after qingqiu_show(1, "x"), the first load-more asks for
        // page 2 of "x".
        params.put("page", num);
        params.put("search_text", search_neirong);

        params.put("lat",Latitude);
        params.put("lan",Longitude);

        // Posts to the same endpoint as qingqiu_show with the same fixed search_type and
        // group_type. Only the page number and the handling of the response differ.
        client.post("https://api.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);

                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // On a code of 1 list is not cleared, so new groups follow the existing rows.
                // Nothing compares group_id, so a group returned on two pages appears twice. A
                // missing code reads as 0 and goes to the else branch.
                if (code == 1) {
                    lly_hide.setVisibility(View.GONE);
                    //请求数据成功执行
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Each group is parsed exactly as in qingqiu_show. The same preconditions
                    // apply: a data array when code is 1, time strings of at least ten digit
                    // characters, and a user_mark object.
                    for (int j = 0; j < js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");//出发地
                        String place_last = object.getString("place_last");//目的地
                        // Only the text before the first space of each place is kept. For example,
                        // "A B" shows as "A".
                        String[] all=place_start.split(" ");
                        String[] all01=place_last.split(" ");

                        String group_cover = object.getString("cover");//封面
                        String payment_mode=object.getString("payment_mode");//付款方式

                        String group_name=object.getString("group_name");//标题
                        String look_over=object.getString("look_over");//行程概述
                        String limit_man=object.getString("limit_man");//名额上限 男性
                        String limit_woman=object.getString("limit_woman");//名额上限 女性
                        String lack_man=object.getString("lack_man");//名额 余下男性
                        String lack_woman=object.getString("lack_woman");//名额 余下女性

                        String cost=object.getString("mean_spend");//人均消费
                        String start_time=object.getString("start_time");//开始时间 time
                        String return_time=object.getString("return_time");//结束时间 time


                        // Keeps the first ten characters as seconds, so a time string shorter than
                        // ten characters throws here. If that happens, the rows already appended
                        // on this page stay in list, but no new adapter is set for them.
                        start_time=start_time.substring(0,10);
                        return_time=return_time.substring(0,10);

                        String start_time1=times(start_time);
                        String return_time1=times(return_time);

                        // As in qingqiu_show, a new full-date formatter is made for every group,
                        // and the seconds are multiplied by 1000 as a long.
                        SimpleDateFormat sdf=new SimpleDateFormat(("yyyy年MM月dd日"));
                        long lcc=Long.valueOf(start_time);
                        long lcc2=Long.valueOf(return_time);
                        Date startdate= new Date(lcc*1000);
                        Date lastdate= new Date(lcc2*1000);
                        String how_long_start= sdf.format(startdate);
                        String how_long_last= sdf.format(lastdate);

                        // Takes characters 6 to 9 of the eleven-character date text, the same way
                        // as in qingqiu_show.
                        String how_long_start_html=how_long_start.substring(6,10);
                        String how_long_last_html=how_long_last.substring(6,10);


                        int group_id=object.getIntValue("group_id");//groupID
                        String group_type=object.getString("group_type");
                        // Same score bands as in qingqiu_show: a score of 0 or below, including a
                        // missing one, gives the group s1 on this page.
                        int score=object.getIntValue("score");

                        String status_title=object.getString("status_title");
                        String type_title=object.getString("type_title");

                        Log.e("group_name",group_name+"");
                        Log.e("look_over",look_over+"");

                        // The user_mark object and its seed and agang strings decide the badge and
                        // whether the group is added, just as on the first page.
                        JSONObject object1=object.getJSONObject("user_mark");

                        String seed=object1.getString("seed");
                        String agang=object1.getString("agang");//邦友会认证 1

                        // score picks the level icon, group type the label, user marks the badge
                        if (score<=5000){

                            // Group types "1", "3" and "5" get txt_cheng, and any other type gets
                            // txt_jiben, the same rule as on the first page.
                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                // seed "1" gives gold, seed "0" with agang "1" gives
                                // bangyouhui_jiaobiao, and seed "0" with agang "0" passes the int
                                // 1. Any other pair leaves the group out of this page.
                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                    ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }

                            }else {

                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1
                                            ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }

                            }


                    }else if (5000<score&&score<=20000){


                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){

                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                    ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                        ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }


                            }else {

                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,1
                            ));
                        }

                            }



                    }else if (20000<score&&score<=40000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {


                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,1
                            ));
                        }

                            }


                    }else if (40000<score&&score<=70000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,1
                            ));
                        }
                            }


                    }else if (70000<score&&score<=120000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,1
                            ));
                        }
                            }


                    }else if (120000<score&&score<=200000){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,1
                            ));
                        }
                            }


                    }else if (200000<score){

                            if (group_type.equals("1")||group_type.equals("3")||group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.gold
                                    ));
                                }else if (seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                    ));
                                }else if (seed.equals("0")&&agang.equals("0")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                            ,R.drawable.txt_cheng,all[0],all01[0],start_time1
                                            ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                            ,look_over,group_id,group_type,1
                                    ));
                                }
                            }else {
                                if (seed.equals("1")){
                            list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                    ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                    ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                    ,look_over,group_id,group_type,R.drawable.gold
                            ));
                        }else if (seed.equals("0")&&agang.equals("1")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao
                                ));
                            }else if (seed.equals("0")&&agang.equals("0")){
                                list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7
                                        ,R.drawable.txt_jiben,all[0],all01[0],start_time1
                                        ,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name
                                        ,look_over,group_id,group_type,1
                                ));
                            }
                            }


                    }
                    }
                // After appending, a new adapter over the whole list replaces the old one, so rows
                // from every loaded page stay visible, and the scroll position is kept.
                ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                Utils.setAdapterKeepingPlace(lv_listview, adapter);
                } else {
                    // A code other than 1 leaves list and the adapter as they were. Unlike
                    // qingqiu_show, it does not show lly_hide. num steps back: for example, a
                    // load-more that moved num to 3 and got code 0 returns num to 2, so the next
                    // load-more asks for page 3 again.
                    stepBackPage(num);
                }
            }

            // As in qingqiu_show, a failure leaves the list as it was. num steps back, so the
            // failed page is asked for again by the next load-more.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // num here is the final parameter captured when this request was made, not the
                // field. So the page that failed is the one passed to stepBackPage, even if the
                // field has changed since.
                stepBackPage(num);
            }
        });
    }


    // Returns num to the page before a failed load-more, unless a refresh has moved it since.
    private void stepBackPage(int failedPage) {
        // The field is compared with the failed page so that a refresh in between is not undone.
        // For example, if load-more sets num to 2 and a refresh then sets it to 1, a late failure
        // of page 2 tests 1 == 2, which is false, and num stays 1 instead of becoming 0.
        if (num == failedPage) {
            num = failedPage - 1;
        }
    }

    /**
     * Turns a string of whole seconds since the epoch into month-and-day text, in the default time
     * zone. Integer.parseInt needs a decimal that fits an int, at most 2147483647. A non-numeric
     * or larger value throws NumberFormatException.
     */
    public String times(String time){
        SimpleDateFormat sdr=new SimpleDateFormat("MM月dd日");
        long lcc=Long.valueOf(time);
        int i=Integer.parseInt(time);
        // The L in 1000L makes the multiplication run in long arithmetic. In int arithmetic, a
        // ten-digit second count times 1000 would overflow and give a wrong Date.
        String times=sdr.format(new Date(i*1000L));
        return times;
    }


}
