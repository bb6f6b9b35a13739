/*
 * Shows a paged, pull-to-refresh list of groups fetched from the getGroups endpoint, and opens a
 * detail screen for a tapped row. initEvents binds the views and requests page 1. A pull-down
 * resets the page to 1 through qingqiu_show, which clears and rebuilds the rows; a pull-up raises
 * the page and calls qingqiu_show01, which appends to the same rows. Both requests read the saved
 * city, user id and token. Both turn each returned item into a ShouYeLuXing_entity whose level
 * icon comes from its score, its label from its group type and its badge from the user_mark flags.
 * The fields list, num and search_neirong are shared by these paths, and every adapter set on the
 * list view wraps that one list instance.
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
 * Fragment whose layout comes from getLayoutId and whose setup runs in initEvents, overridden from
 * BaseFragment; mRootView, used to find every view here, is inherited from BaseFragment.
 */
public class AllGroupFragmentBase extends BaseFragment{

    /**
     * Empty-state view. It is made visible only when qingqiu_show gets a code other than 1, and
     * hidden on every onStart and on each response with code 1 from either request.
     */
    private LinearLayout lly_hide;
    /**
     * Shows the rows of list. qingqiu_show and, on code 1, qingqiu_show01 bind a new adapter over
     * that same list, so row positions match list indexes for the item click.
     */
    private ListView lv_listview;
    /**
     * Rows shown in the list view. qingqiu_show clears and refills it, qingqiu_show01 only adds to
     * its end, and the click handler reads it by position. All writes to it happen inside the HTTP
     * response callbacks.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Replaced by a fresh client on every request, so it only ever refers to the most recent one.
     */
    private AsyncHttpClient client;
    /**
     * Rebuilt for each request; qingqiu_show and qingqiu_show01 fill it with different key sets.
     */
    private RequestParams params;
    /**
     * Read again from saved preferences before each request rather than kept from an earlier one.
     */
    private int user_id;
    private String token;
    /**
     * A pull-down on it fires onRefresh and a pull-up fires onLoadMore; both handlers are set in
     * initView.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * This is a 1-based page counter shared by refresh and load-more. Load-more increments it
     * before the request. A failed request steps it back, so that page is asked for again; after a
     * code other than 1, the next load-more asks for the page after that one.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";


    /**
     * initView has to run first, because it binds lly_hide and lv_listview, and the response
     * callback of qingqiu_show writes to both.
     */
    @Override
    protected void initEvents() {

        initView();

        // num still holds its initial 1 here, and the empty text means the first page is asked for
        // without any filter.
        qingqiu_show(num,"");
    }

    /**
     * Hides the empty-state view each time the fragment starts, even if the last response left it
     * visible; the next non-1 code from qingqiu_show shows it again.
     */
    @Override
    public void onStart() {
        super.onStart();

        lly_hide.setVisibility(View.GONE);
    }

    /**
     * The layout inflated into mRootView must contain lly_hide, lv_listview and refresh_base,
     * which initView looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_group_base;
    }

    /**
     * Binds the views, styles the refresh header and wires the refresh, load-more and row-click
     * handlers. No data is requested from here.
     */
    private void initView() {

        lly_hide = mRootView.findViewById(R.id.lly_hide);
        lv_listview = mRootView.findViewById(R.id.lv_listview);
        twRefresh = mRootView.findViewById(R.id.refresh_base);
        // Starts the refresh animation at once, before the header view and listener below are set.
        twRefresh.startRefresh();

        // Custom header with an arrow drawable and the ARGB text color 0xff745D5C, whose leading
        // ff makes it fully opaque.
        SinaRefreshView headerView = new SinaRefreshView(DemoCache.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView);  //setHeaderView  设置头部

        // Turns off the over-scroll bounce at the bottom edge.
        twRefresh.setOverScrollBottomShow(false);//滑到底部不会在回弹了

        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload runs one second after the pull, posted on a new Handler.
                // finishRefreshing runs right after qingqiu_show has only sent the request, so the
                // spinner stops before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting num to 1 makes a later load-more continue from page 2. The
                        // empty search text also drops any filter the earlier list had, because
                        // qingqiu_show stores it for load-more.
                        num = 1;
                        qingqiu_show(num,"");
                        twRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay as the refresh; finishLoadmore likewise runs before the
                // appended page arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request, so the field already names the page in
                        // flight. Example: after the first page num is 1; this pull makes it 2 and
                        // page 2 is asked for; if that request fails, qingqiu_show01 sets it back
                        // to 1.
                        num++;
                        qingqiu_show01(num);
                        twRefresh.finishLoadmore();
                    }
                }, 1000);

            }
        });

        // position indexes list directly, which matches the rows because the adapter was built
        // over this same list.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type is stored as a string but sent as an int; a value that is not a plain
                // integer makes parseInt throw NumberFormatException at this point.
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // type_title is always sent empty from this screen.
                intent.putExtra("type_title","");

                startActivity(intent);
            }
        });
    }

    /**
     * Sets static flags on World when the fragment's visibility to the user changes. Becoming
     * visible sets LX_jiben01 to true; becoming hidden sets LX_jiben02, LX_jiben03 and LX_jiben04
     * to false. LX_jiben01 is never set to false in this method.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){

            World.LX_jiben01=true;
        }else{

            World.LX_jiben02=false;
            World.LX_jiben03=false;
            World.LX_jiben04=false;
        }
    }

    //获取数据
    public void qingqiu_show(int num,String search_neirong){
        // Loads a page of groups for the saved city and coordinates, optionally filtered by
        // search_neirong. The page and the text are kept for load-more. On code 1 the list is
        // rebuilt from scratch.
        this.num = num;
        // qingqiu_show01 reads this field, so a search given here carries into every load-more
        // until the next qingqiu_show call replaces it.
        this.search_neirong = search_neirong;
        // The city and both coordinates are read from saved preferences as strings and sent
        // unchanged.
        final String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(), "Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(), "Longitude");
        // A fresh client and parameter set per call. The fields are overwritten, while a request
        // already in flight keeps its own handler.
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");

        // group_type is fixed at 2 and search_type at "all" for this list; only page and
        // search_text come from the arguments.
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("place",chengshi);
        params.put("search_type","all");
        params.put("group_type",2);
        params.put("page",num);
        params.put("search_text",search_neirong);
        // lat and lan carry the saved coordinates; qingqiu_show01 does not send them.
        params.put("lat",Latitude);
        params.put("lan",Longitude);

        // post returns at once; the handler below runs later, when the response or a failure
        // arrives.
        client.post("https://api.example/android/api/getGroups",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The response bytes are decoded with the platform default charset.
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan","body = "+body);

                // getIntValue gives 0 when "code" is absent, which takes the else branch like any
                // code other than 1.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code","code = "+code);

                if(code == 1){
                    lly_hide.setVisibility(View.GONE);
                    // Cleared in place rather than replaced, so the field and every adapter keep
                    // pointing at one instance.
                    list.clear();
                    JSONArray js = jsonObject.getJSONArray("data");
                    // One row is built per element of "data", in server order, unless its seed and
                    // agang pair matches none of the badge cases.
                    for(int j=0;j<js.size();j++){
                        JSONObject object = js.getJSONObject(j);

                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // Only the first space-separated token of each place is shown. Example: "A
                        // B" becomes "A"; a value with no space is shown whole.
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
                        // Only the first 10 characters are kept and read as a seconds timestamp by
                        // times; a value shorter than 10 characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0,10);
                        String return_time = object.getString("return_time").substring(0,10);
                        // Both timestamps become month-and-day text for the row.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);

                        //得到年
                        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc= Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start=format.format(new Date(lcc * 1000L));
                        String time_last=format.format(new Date(lcc2 * 1000L));

                        time_start.substring(6,10);
                        time_last.substring(6,10);
                        // getIntValue gives 0 for a missing group_id; that 0 is then what the
                        // click handler sends.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        Log.e("group_name",""+ group_name);
                        Log.e("look_over",""+ look_over);
                        // user_mark supplies the two string flags seed and agang, which pick the
                        // corner badge below.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");

                        // Score picks the level icon by tier, with inclusive upper bounds: up to
                        // 5000 s1, (5000, 20000] s2, (20000, 40000] s3, (40000, 70000] s4,
                        // (70000, 120000] s5, (120000, 200000] s6, above 200000 s7. So 5000 gets
                        // s1 and 5001 gets s2. A score of 0 or below also falls in the first tier
                        // and gets s1. getIntValue returns 0 for a missing score, so those items
                        // get s1 too.
                        if(score<=5000){
                            // Group types "1", "3" and "5" get the txt_cheng label; any other
                            // value, including other numbers, gets txt_jiben.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                // Badge choice: seed "1" gives gold whatever agang is; seed "0"
                                // with agang "1" gives bangyouhui_jiaobiao; seed "0" with agang
                                // "0" passes the literal 1 as the last argument. Any other pair,
                                // such as seed "2", adds no row, so the row count can be lower
                                // than the size of data.
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if(score>5000 && score<=20000){
                            // Reached for scores 5001 to 20000. Example: 12000 fails the first
                            // test, lands here and gets s2.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if(score>20000 && score<=40000){
                            // Reached for 20001 to 40000; 20001 gets s3 while 20000 stayed with
                            // s2.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>40000 && score<=70000){
                            // Reached for 40001 to 70000. Example: 50000 gets s4.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>70000 && score<=120000){
                            // Reached for 70001 to 120000. Example: 100000 gets s5.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>120000 && score<=200000){
                            // Reached for 120001 to 200000; 200000 itself is still in this tier
                            // and gets s6.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>200000){
                            // This tier has no upper bound, so every score from 200001 up gets s7.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }
                    }
                    // Logs the whole list through String.valueOf, which calls each entity's
                    // toString.
                    Log.e("list_list",""+String.valueOf(list));
                    // A new adapter over the rebuilt list, so the list view shows exactly the rows
                    // just built.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    lv_listview.setAdapter(adapter);
                }else{
                    // Any code other than 1 empties the rows and binds an empty adapter, so old
                    // rows disappear, then shows lly_hide.
                    list.clear();
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failed refresh changes nothing: rows, num, search text and the empty-state view
            // stay as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Loads the next page for load-more, with the shown search text. It sends no coordinates, never clears
     * list, and appends the new items after those already shown. A code other than 1 changes
     * nothing, and lly_hide keeps its current state.
     */
    private void qingqiu_show01(final int num) {

        // Reads the saved city, user id and token again, as qingqiu_show does.
        final String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        token = SPUtils.getString(DemoCache.getContext(), "token");

        params.put("user_id",user_id);
        params.put("token",token);
        params.put("place",chengshi);
        params.put("search_type","all");
        params.put("group_type",2);
        // The page sent is the parameter, which the handler also captures; onFailure compares that
        // captured value with the field.
        params.put("page",num);
        // Uses the search text stored by the last qingqiu_show call, so a filtered list keeps its
        // filter across pages.
        params.put("search_text",search_neirong);

        client.post("https://api.example/android/api/getGroups",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_remenluxingtuan","body = "+body);

                JSONObject jsonObject = JSON.parseObject(body);
                // A missing code reads as 0, so nothing at all changes in that case.
                int code = jsonObject.getIntValue("code");
                Log.e("code","code = "+code);

                // On code 1 with an empty data array, the rows stay as they were and only lly_hide
                // is hidden.
                if(code == 1){
                    lly_hide.setVisibility(View.GONE);
                    // No clear here, so new rows go after the existing ones. Example: page 1 gave
                    // 10 rows and page 2 gives 8, so list ends with 18.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for(int j=0;j<js.size();j++){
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
                        // Same rule as in qingqiu_show: at least 10 characters are needed here, or
                        // substring throws.
                        String start_time = object.getString("start_time").substring(0,10);
                        String return_time = object.getString("return_time").substring(0,10);
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);

                        //得到年
                        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc= Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start=format.format(new Date(lcc * 1000L));
                        String time_last=format.format(new Date(lcc2 * 1000L));

                        time_start.substring(6,10);
                        time_last.substring(6,10);
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");
                        // A missing score reads as 0 and falls in the lowest tier, with s1.
                        int score = object.getIntValue("score");
                        object.getString("status_title");
                        object.getString("type_title");
                        Log.e("group_name",""+ group_name);
                        Log.e("look_over",""+ look_over);
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");

                        // Same score tiers, type labels and badges as in qingqiu_show. Items with
                        // a score of 0 or below get s1; items with an unmatched seed and agang
                        // pair are dropped.
                        if(score<=5000){
                            // Same label rule as qingqiu_show: "1", "3" and "5" get txt_cheng,
                            // everything else gets txt_jiben.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if(score>5000 && score<=20000){
                            // Reached for scores 5001 to 20000, which get s2, as in qingqiu_show.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if(score>20000 && score<=40000){
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_cheng,all[0], all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>40000 && score<=70000){
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>70000 && score<=120000){
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>120000 && score<=200000){
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }else if(score>200000){
                            // Every score above 200000 ends here with s7; no tier above it exists.
                            if(group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if(seed.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if(seed.equals("0") && agang.equals("1")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else if(seed.equals("0") && agang.equals("0")){

                                    list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7, R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type, 1));
                                }
                            }


                        }
                    }
                    // Rebinding a new adapter over the grown list makes the appended page visible.
                    // The scroll position is kept so the list does not jump back to the top.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(),list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            // onFailure leaves the shown list unchanged and steps num back, unless a refresh or
            // newer load-more changed it, so the next load-more asks for this page again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Example: num was 3, load-more raised it to 4, and page 4 failed; the field still
                // equals 4, so it drops to 3 and the next load-more asks for 4 again. If a refresh
                // reset the field to 1 while page 4 was in flight, 1 differs from 4, nothing
                // changes, and the next load-more asks for page 2.
                if (AllGroupFragmentBase.this.num == num) {
                    AllGroupFragmentBase.this.num = num - 1;
                }
            }
        });
    }

    /*
    时间戳处理
     */
    public String times(String time){
        // Formats a seconds timestamp string as month and day, using the default time zone and
        // locale of SimpleDateFormat.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        Long.valueOf(time);
        // The string is parsed as an int, so it must be a plain number no larger than 2147483647;
        // anything else throws NumberFormatException. Ten-digit values up to that bound pass.
        int i = Integer.parseInt(time);
        // Multiplying by 1000L widens to long before the product, so seconds become milliseconds
        // without int overflow. Example: "1500000000" becomes 1500000000000 ms.
        String times = sdr.format(new Date(i*1000L));

        return times;
    }
}
