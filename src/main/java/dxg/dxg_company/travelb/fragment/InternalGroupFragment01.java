/*
 * Shows a paged list of groups fetched from the getGroups endpoint, with the fixed filters
 * search_type "domestic" and group_type 2, and supports pull-to-refresh and load-more. initEvents
 * finds the views and then requests page 1. Refresh reloads page 1 with empty search text and
 * replaces the list, while load-more advances num and appends the next page to the same list. Both
 * request methods read the city, user id and token from SPUtils and turn each returned item into a
 * ShouYeLuXing_entity whose icons depend on score, group_type and user_mark. A tap on a row opens
 * TuanDetailInfoActivity for that row's group, and the fields num and search_neirong carry the
 * page and search text from one request to the next.
 */
package dxg.dxg_company.travelb.fragment;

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
 * mRootView, which intiView searches for the views, comes from BaseFragment, and getLayoutId names
 * the layout it is inflated from.
 */
public class InternalGroupFragment01 extends BaseFragment {

    /**
     * Empty-state view. It is shown when a page-1 request returns a code other than 1, and hidden
     * by onStart and by any successful response.
     */
    private LinearLayout lly_hide;

    /**
     * The list that both request methods fill. They set a new adapter on it after each successful
     * parse.
     */
    private ListView lv_listview;
    /**
     * Pull-to-refresh container. Its refresh and load-more callbacks drive qingqiu_show and
     * qingqiu_show01.
     */
    private TwinklingRefreshLayout refreshLayout;

    /**
     * Backing data shared by both requests and the click handler. Row positions match list indices
     * because every adapter is built over this same list. qingqiu_show clears it and load-more
     * appends to it.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();
    /**
     * Replaced with a new instance on every request, so the field holds only the client of the
     * latest call.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt on every request, so parameters from an earlier call never carry over.
     */
    private RequestParams params;
    /**
     * Re-read from SPUtils just before each request, so a user id stored after startup is picked
     * up on the next load.
     */
    private int user_id;
    /**
     * Re-read like user_id before each request and sent as the "token" parameter.
     */
    private String token;

    /**
     * Page number of the last page requested. Pull-to-refresh sets it back to 1 and load-more
     * raises it by one. A failed load-more lowers it again, so after pages 1 to 3 have loaded it
     * is 3 and the next gesture asks for 4.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";



    @Override
    protected void initEvents() {
        // The views must be found first, because the success callback of the request below writes
        // to lly_hide and lv_listview.
        intiView();
        // First load is page 1 with empty search text. This also resets the num and search_neirong
        // fields through qingqiu_show.
        qingqiu_show(num,"");


    }

    @Override
    public void onStart() {
        super.onStart();
        // The empty-state view starts hidden on every start. It is shown again only when
        // qingqiu_show gets a code other than 1. This reads the field set in intiView, so the view
        // must already have been found.
        lly_hide.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain lly_hide, lv_listview and refreshLayout, since intiView casts
        // those ids to LinearLayout, ListView and TwinklingRefreshLayout.
        return R.layout.fragment_internal_group;
    }


    /**
     * 初始化组件
     */
    private void intiView() {
        // The casts must match the view types in fragment_internal_group, or a ClassCastException
        // is thrown here.
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        refreshLayout = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refreshLayout);

        // Puts the layout into its refreshing state straight away. The first page itself is
        // requested by initEvents, not by this call.
        refreshLayout.startRefresh();

        //使用新浪风格刷新样式
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        // The header is built from the application context from DemoCache rather than the
        // activity, and then gets its own arrow drawable and text colour.
        headerView.setArrowResource(R.drawable.arrow);
        // The colour is an ARGB int whose top byte ff makes the text fully opaque.
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);

        //底部越界时不显示
        refreshLayout.setOverScrollBottomShow(false);
        // One listener handles both gestures. Each waits 2000 ms on a Handler before it sends its
        // request.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() posts to the Looper of the thread that creates it.
                // finishRefreshing runs right after the request is sent, so the header closes
                // before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always returns to page 1 and sends "" as search text, so any
                        // search set by another caller of qingqiu_show is dropped on pull-down.
                        num = 1;
                        qingqiu_show(num,"");
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same 2000 ms delay as refresh. finishLoadmore also runs as soon as the request
                // is sent, not when its response comes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is advanced before the request is sent and is changed back only
                        // when the request fails. Each load-more gesture therefore asks for the
                        // next page number, and a failed page is asked for again.
                        num++;
                        qingqiu_show01(num);
                        // Ends the footer animation straight away. Rows from the new page appear
                        // later, when qingqiu_show01's success callback resets the adapter.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });



        /**
         * 跳转团详情
         */
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shared list directly. This holds because the adapter is
                // always built over that list with no header rows added.
                Intent intent=new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                // group_id is the int read with getIntValue while parsing, so a missing id arrives
                // here as 0.
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type is kept as a string in the entity and parsed here. A non-numeric
                // value throws NumberFormatException and the activity is not started.
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // type_title is always sent empty from this list, even though each item's
                // type_title is read while parsing.
                intent.putExtra("type_title","");
                startActivity(intent);
            }
        });

    }



    /**
     * 当Framentid所在的页面可见与不可见切换的函数
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base call runs before the World flags are changed below.
        super.setUserVisibleHint(isVisibleToUser);

        // When this page becomes visible it sets only LX_jiben02. When it is hidden it clears
        // LX_jiben01, 03 and 04 but leaves 02 as it is.
        if (isVisibleToUser) {
            /**
             *  打标.
             */
            World.LX_jiben02 = true;
        }else{
            // These three flags are set to false only when the page is hidden. Nothing in this
            // class sets them to true.
            World.LX_jiben01 = false;
            World.LX_jiben03 = false;
            World.LX_jiben04 = false;
        }

    }







    /**
     * 网络请求
     * @param num
     * @param search_neirong
     */
    public void qingqiu_show(int num,String search_neirong){
        // The arguments are written to the fields first, so a later load-more continues from this
        // page with this same search text.
        this.num = num;
        this.search_neirong = search_neirong;
        // City, latitude and longitude are strings stored under these SPUtils keys elsewhere in
        // the app. They are read afresh on each call.
        final String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        final String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        final String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // Each call makes a new client and parameter set, so a second call does not cancel a
        // request that is still in flight.
        client=new AsyncHttpClient();
        params=new RequestParams();
        // user_id is read as an int and token as a string; both are stored in the fields before
        // they are sent.
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id); // 用户id
        params.put("token", token);//token
        params.put("place", chengshi);
        // The fixed filters "domestic" and group_type 2 are the same in both request methods, so
        // load-more pages match the first page.
        params.put("search_type","domestic");
        params.put("group_type", 2);
        // page is the method argument, which equals the num field after the assignment above.
        params.put("page", num);
        // search_neirong is sent as search_text: "" here, the hub's search text from JibenFragment.
        params.put("search_text", search_neirong);
        // Latitude and longitude go out as "lat" and "lan" only on this first-page request.
        params.put("lat", Latitude);
        params.put("lan", Longitude);
        // Posts form parameters to getGroups. The anonymous handler below parses the JSON body and
        // rebuilds the list.
        client.post("https://api.travel.example/android/api/getGroups",params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // new String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String body=new String(bytes);
                Log.e("body_remenluxingtuan","body = "+body);
                JSONObject jsonObject= JSON.parseObject(body);
                // getIntValue returns 0 when "code" is absent, so such a reply takes the else
                // branch and shows the empty view.
                int code=jsonObject.getIntValue("code");
                Log.e("code","code = "+code );
                // Only code 1 counts as success. Any other value clears the list and shows
                // lly_hide.
                if (code==1){
                    lly_hide.setVisibility(View.GONE);
                    // Page 1 replaces the whole list, so rows from earlier pages are dropped
                    // before the new data is added.
                    list.clear();
                    //展示数据
                    JSONArray js=jsonObject.getJSONArray("data");
                    for (int i1=0;i1<js.size();i1++){
                        JSONObject object=js.getJSONObject(i1);
                        String place_start=object.getString("place_start");
                        String place_last=object.getString("place_last");
                        // Only the first space-separated token of each place is shown: "A B C"
                        // gives "A", and a value with no space is kept whole. A missing place
                        // makes split throw a NullPointerException.
                        String[] all=place_start.split(" ");
                        String[] all01=place_last.split(" ");
                        String group_cover=object.getString("cover");   //图片地址
                        String payment_mode=object.getString("payment_mode");
                        String group_name=object.getString("group_name"); //团标题
                        String look_over=object.getString("look_over");  //看过人数
                        String limit_man=object.getString("limit_man"); //限男生
                        String limit_woman=object.getString("limit_woman"); //限女生
                        String lack_man=object.getString("lack_man");
                        String lack_woman=object.getString("lack_woman");
                        String cost=object.getString("mean_spend");
                        // Only the first 10 characters are kept, so a 13-digit millisecond value
                        // such as "1500000000123" becomes the seconds count "1500000000". A value
                        // shorter than 10 characters throws StringIndexOutOfBoundsException.
                        String start_time=object.getString("start_time").substring(0,10);
                        String return_time=object.getString("return_time").substring(0,10);
                        // times turns the 10-digit seconds string into month and day text. A
                        // non-numeric value throws here, and the loop and the adapter update below
                        // do not run.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc1 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc1 * 1000));
                        String substring = time_start.substring(6, 10);
                        String substring1 = time_last.substring(6, 10);
                        // group_id is read as an int for the click handler, which sends it as the
                        // "group_id" extra.
                        int group_id=object.getIntValue("group_id");
                        // group_type stays a string. It picks the label drawable below and is
                        // parsed to an int only on click.
                        String group_type=object.getString("group_type");

                        // The score chooses the s1 to s7 level icon in the chain that follows.
                        int score=object.getIntValue("score"); //活动评分

                        String status_title=object.getString("status_title"); //状态标题
                        String type_title=object.getString("type_title");  //marker类型

                        //"user_mark":{"seed":"0","agang":"0"}
                        JSONObject object1=object.getJSONObject("user_mark");
                        String seed=object1.getString("seed");
                        String agang=object1.getString("agang");

                        Log.e("group_name",""+group_name);
                        Log.e("look_over",""+look_over);

                        // The score picks the level icon by half-open bands: up to 5000 s1,
                        // (5000,20000] s2, (20000,40000] s3, (40000,70000] s4, (70000,120000] s5,
                        // (120000,200000] s6, above 200000 s7. A score of 20000 gets s2 and 20001
                        // gets s3. A score of 0 or below falls in the first band, so the row
                        // gets s1. fastjson's getIntValue also returns 0 when "score" is missing,
                        // so such rows get s1 too.
                        if(score<=5000){
                            // group_type values other than "1", "3" and "5" get txt_jiben as the
                            // label drawable. Those three values get txt_cheng. A null group_type
                            // throws here.
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                // The last constructor argument is the corner icon. seed "1" gives
                                // gold whatever agang is. seed "0" with agang "1" gives
                                // bangyouhui_jiaobiao, and seed "0" with agang "0" passes 1
                                // instead of a drawable id.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    // With txt_jiben, a seed and agang pair that matches none of
                                    // the three tests, such as seed "2", adds no row, so that item
                                    // is left out of the list.
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                // In the txt_cheng branch the same three corner icons apply,
                                // tested in the same order.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(5000<score&&score<=20000){
                            // From this band on, both label branches end with an explicit seed "0"
                            // and agang "0" test. An unmatched pair is therefore skipped under
                            // either label.
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    // Example: score 12000, group_type "2" and seed "1" land here
                                    // and give s2, txt_jiben and gold.
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(20000<score&&score<=40000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    // Example: score 30000, group_type "3", seed "0" and agang "1"
                                    // land here and give s3, txt_cheng and bangyouhui_jiaobiao.
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(40000<score&&score<=70000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(70000<score&&score<=120000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(120000<score&&score<=200000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(200000<score){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else  if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }
                    }
                    // A new adapter is built over the rebuilt list and set on the ListView, so
                    // every row is drawn again from the new data.
                    ShouYeLuXing_adapter adapter=new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    lv_listview.setAdapter(adapter);

                }else {
                    // A code other than 1 empties the list and sets an empty adapter, so old rows
                    // vanish before the empty-state view appears.
                    list.clear();
                    ShouYeLuXing_adapter adapter=new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }



    /**
     *加载更多
     * @param num
     */
    private void qingqiu_show01(final int num) {
        // Only the city is read from SPUtils here. Latitude and longitude are not read.
        final String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        client=new AsyncHttpClient();
        params=new RequestParams();
        // This runs 2000 ms after the gesture, when the fragment may be detached, so the user id
        // and token are read through the application context, not getActivity().
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id); // 用户id
        params.put("token", token);//token
        params.put("place", chengshi);
        // Load-more sends no lat or lan, only the city, the user, the fixed filters, the page
        // and the search text of the list shown.
        params.put("search_type","domestic");
        params.put("group_type", 2);
        // The page comes from the argument, which the load-more callback has already raised. The
        // failure handler compares it with the field.
        params.put("page", num);
        // The stored search text is sent, so pages after the first stay filtered the same way as
        // page 1.
        params.put("search_text", search_neirong);
        client.post("https://api.travel.example/android/api/getGroups",params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Same decoding and code check as the first-page request.
                String body=new String(bytes);
                Log.e("body_remenluxingtuan","body = "+body);
                JSONObject jsonObject= JSON.parseObject(body);
                int code=jsonObject.getIntValue("code");
                Log.e("code","code = "+code );
                // Only code 1 changes anything. Another code leaves the list and lly_hide alone
                // and does not roll num back, so the next gesture asks for the page after it.
                if (code==1){
                    // Hides the empty-state view, because rows are about to be added and the list
                    // may have been empty before.
                    lly_hide.setVisibility(View.GONE);
                    //展示数据
                    JSONArray js=jsonObject.getJSONArray("data");
                    // Rows are added after the existing ones, so page n follows page n-1. A code-1
                    // reply with an empty "data" array adds nothing, but num stays advanced.
                    for (int i1=0;i1<js.size();i1++){
                        JSONObject object=js.getJSONObject(i1);
                        String place_start=object.getString("place_start");
                        String place_last=object.getString("place_last");
                        String[] all=place_start.split(" ");
                        String[] all01=place_last.split(" ");
                        String group_cover=object.getString("cover");   //图片地址
                        String payment_mode=object.getString("payment_mode");
                        String group_name=object.getString("group_name"); //团标题
                        String look_over=object.getString("look_over");  //看过人数
                        String limit_man=object.getString("limit_man"); //限男生
                        String limit_woman=object.getString("limit_woman"); //限女生
                        String lack_man=object.getString("lack_man");
                        String lack_woman=object.getString("lack_woman");
                        String cost=object.getString("mean_spend");
                        // Same 10-character cut as on the first page, with the same exception for
                        // shorter values.
                        String start_time=object.getString("start_time").substring(0,10);
                        String return_time=object.getString("return_time").substring(0,10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc1 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc1 * 1000));
                        String substring = time_start.substring(6, 10);
                        String substring1 = time_last.substring(6, 10);
                        int group_id=object.getIntValue("group_id");
                        String group_type=object.getString("group_type");

                        int score=object.getIntValue("score"); //活动评分

                        String status_title=object.getString("status_title"); //状态标题
                        String type_title=object.getString("type_title");  //marker类型

                        //"user_mark":{"seed":"0","agang":"0"}
                        JSONObject object1=object.getJSONObject("user_mark");
                        String seed=object1.getString("seed");
                        String agang=object1.getString("agang");

                        Log.e("group_name",""+group_name);
                        Log.e("look_over",""+look_over);

                        // The score bands, label choice and corner icons are the same as in
                        // qingqiu_show, including the plain else in the first band's txt_cheng
                        // branch.
                        if(score<=5000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(5000<score&&score<=20000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(20000<score&&score<=40000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(40000<score&&score<=70000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(70000<score&&score<=120000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(120000<score&&score<=200000){
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }else if(200000<score){
                            // Any score above 200000 ends here, as on the first page.
                            if (!(group_type.equals("1")) && !(group_type.equals("3")) && !(group_type.equals("5"))) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else  if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode,group_name, look_over,group_id,group_type,1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.gold));
                                }else if (seed.equals("0")&&(agang.equals("1"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else if (seed.equals("0")&&(agang.equals("0"))){
                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over,group_id,group_type,1));
                                }
                            }
                        }
                    }
                    // Setting a new adapter here after appending redraws the whole list, including
                    // earlier pages. The scroll position is kept so the list does not jump back to
                    // the top.
                    ShouYeLuXing_adapter adapter=new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    // Utils.setAdapterKeepingPlace receives the ListView and the new adapter. The
                    // list keeps the rows that were already loaded.
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // num is lowered only if no other call has changed it since this request began.
                // Example: num went 3 to 4, page 4 failed, and the field is still 4, so it returns
                // to 3 and the next gesture retries 4. If a refresh has already set it to 1, it is
                // left at 1.
                if (InternalGroupFragment01.this.num == num) {
                    // Steps back by exactly one page, matching the single increment that the
                    // load-more callback made before the request.
                    InternalGroupFragment01.this.num = num - 1;
                }
            }
        });
    }




    /**
     * 时间转换
     * @param time
     * @return
     */
    public String times(String time) {

        // Month and day only, with the year dropped, formatted in the device's default time zone
        // and locale.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc = Long.valueOf(time);
        // Integer.parseInt accepts at most 2147483647, so a seconds value above that throws
        // NumberFormatException, and the calling loop stops at that item.
        int i = Integer.parseInt(time);
        // Multiplying by 1000L makes the product a long. An int product would overflow for any
        // seconds value above about 2147483.
        String times = sdr.format(new Date(i * 1000L));

        // Returns text such as "07月14日", two-digit month and day with the 月 and 日 characters, for
        // the entity's start or return field.
        return times;
    }



}
