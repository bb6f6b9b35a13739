/*
 * Shows a paged, pull-to-refresh list of groups fetched from a groups endpoint, giving each row a
 * level drawable, a type label and a badge chosen from its fields. initEvents builds the views and
 * asks for page 1. A pull-down waits one second and asks for page 1 again, replacing the list,
 * while a pull-up waits one second, raises num and appends the next page. qingqiu_show and
 * qingqiu_show01 share list, num and search_neirong: the first clears and rebuilds list and
 * records the page and search text, and the second appends to list and reuses that text. Item
 * clicks index the same list to open TuanDetailInfoActivity for the chosen group.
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
 * Extends BaseFragment and overrides its initEvents and getLayoutId hooks; mRootView, used to find
 * the views, comes from that base class. All state lives in instance fields, apart from the World
 * flags set in setUserVisibleHint, which are reached through the class name and so are static.
 */
public class TongChengFragment04 extends BaseFragment{

    /**
     * Its adapter is never updated in place: it is replaced with a new ShouYeTongCheng_adapter
     * each time a response rebuilds or extends list.
     */
    private ListView lv_listview;
    /**
     * Client and parameters get new instances at the start of each request, so they only describe
     * the latest request sent; the response handlers read neither of them.
     */
    private AsyncHttpClient client;
    private RequestParams params;
    private int page = 1;
    /**
     * Backs both the adapter and the item click handler. A page-1 success clears and refills it, a
     * load-more success appends to it, and a page-1 response with a code other than 1 empties it.
     * Because the click handler reads list.get(position), every adapter must be built over this
     * same object so that row positions and list indexes match.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Placeholder that is shown only when a page-1 response carries a code other than 1; it is
     * hidden in onStart and on every page-1 success.
     */
    private LinearLayout lly_hide;
    /**
     * The pull-to-refresh container; its refresh and load-more callbacks start every request after
     * the first one.
     */
    private TwinklingRefreshLayout twRefresh;
    /**
     * This is the page number shared by refresh and load-more. Refresh sets it to 1, and load-more
     * increments it before sending, so it equals the last page loaded or being requested.
     */
    private int num = 1;
    // The search text of the list shown, which load-more sends again.
    private String search_neirong = "";
    /**
     * user_id and token are read again from SPUtils before each request, so a value saved there
     * after the fragment started goes out with the next request.
     */
    private int user_id;
    private String token;

    @Override
    protected void initEvents() {
        // initView has to run first: it looks up lly_hide and lv_listview, which the response
        // handler of the request below writes to.
        initView();
        // First load: page 1 with an empty search text, which also sets the num and search_neirong
        // fields to these values.
        qingqiu_show(num,"");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Each start hides the placeholder again; it becomes visible only after a page-1 response
        // with a code other than 1.
        lly_hide.setVisibility(View.GONE);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当前fragment显示
        if (isVisibleToUser) {
            // Only static World flags are touched here, so the hint can arrive before the view
            // exists without harm. Becoming visible sets the 04 flag.
            World.Tongcheng_chengxin04 = true;
        }else {
            // Becoming hidden clears the 01, 02, 03 and 05 flags and leaves the 04 flag as it was.
            World.Tongcheng_chengxin02 = false;
            World.Tongcheng_chengxin03 = false;
            World.Tongcheng_chengxin01 = false;
            World.Tongcheng_chengxin05 = false;
        }
    }

    @Override
    public int getLayoutId() {
        // initView expects this layout to hold views with the ids lly_hide, lv_listview and
        // refresh.
        return R.layout.fragment_fujin_group;
    }

    private void initView() {
        //视图
        lly_hide = (LinearLayout) mRootView.findViewById(R.id.lly_hide);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        twRefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        twRefresh.startRefresh();
        // The header is built with the context from DemoCache rather than the fragment's activity;
        // the arrow drawable and the colour 0xff745D5C, an opaque ARGB value, style the pull-down
        // indicator.
        SinaRefreshView headerView2 = new SinaRefreshView(DemoCache.getContext());
        headerView2.setArrowResource(R.drawable.arrow);
        headerView2.setTextColor(0xff745D5C);
        twRefresh.setHeaderView(headerView2);
        twRefresh.setOverScrollBottomShow(false);
        //刷新
        twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The Handler is created on the thread running this callback and posts to that
                // thread's Looper, so the request starts there one second later. finishRefreshing
                // follows right after the request is sent, so the header closes before the
                // response arrives, not when it does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh passes an empty search text, so a search applied earlier is
                        // dropped, and later load-more requests then send an empty search_text
                        // too.
                        num = 1;
                        qingqiu_show(num,"");
                        twRefresh.finishRefreshing();
                    }
                },1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Same one-second delay; finishLoadmore is called as soon as the request is sent,
                // not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after the first load num is 1, so the first pull-up asks for
                        // page 2 and the next for page 3; a refresh in between sets num back to 1,
                        // and the next pull-up asks for page 2 again.
                        num ++;
                        qingqiu_show01(num);
                        twRefresh.finishLoadmore();
                    }
                },1000);
            }
        });
        //跳转
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which holds because the adapter is always built
                // over list and this class adds no header views to lv_listview. Integer.parseInt
                // throws NumberFormatException when the row's group_type is null or not a whole
                // number, so a bad group_type fails the click rather than the load; group_id is
                // the int read from the response, 0 if it was missing.
                Intent intent = new Intent(DemoCache.getContext(),
                        TuanDetailInfoActivity.class);
                intent.putExtra("group_id",list.get(position).getGroup_id());
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // The title extra is always this fixed string, whatever type_title the response
                // gave for the row.
                intent.putExtra("type_title","同城基本团");
                startActivity(intent);
            }
        });
    }

    /**
     * @param num         第几页
     * @param search_neirong 搜索内容
     */
    public void qingqiu_show(int num,String search_neirong) {
        // The parameters share the fields' names, so this. is needed to reach the fields. Storing
        // page and text here lets qingqiu_show01 continue the same query: it sends search_neirong,
        // and the pull-up callback counts up from this page.
        this.num = num;
        this.search_neirong = search_neirong;
        // City, latitude and longitude are read as strings from SPUtils on every call, and
        // whatever SPUtils returns for a key that was never saved is sent unchanged.
        String chengshi = SPUtils.getString(DemoCache.getContext(),"chengshi");
        String Latitude = SPUtils.getString(DemoCache.getContext(),"Latitude");
        String Longitude = SPUtils.getString(DemoCache.getContext(),"Longitude");
        Log.e("chengshi","" + chengshi);
        //封装网络请求
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(),"user_id");
        token = SPUtils.getString(DemoCache.getContext(),"token");
        params.put("user_id",user_id);
        params.put("token",token);
        // The city goes out as place; search_type is always motion and group_type always 5 for
        // this list, in both request methods.
        params.put("place",chengshi);
        params.put("search_type", "motion");
        params.put("group_type",5);
        // num and search_neirong were kept in the fields above for load-more.
        params.put("page",num);
        // Refresh and the first load pass "", so search_text is sent empty; a search sends its text.
        params.put("search_text",search_neirong);
        // Coordinates go out under the keys lat and lan, as the strings read from SPUtils above.
        params.put("lat",Latitude);
        params.put("lan",Longitude);
        // AsyncHttpResponseHandler delivers onSuccess and onFailure through the Looper of the
        // thread that created it, here the thread calling qingqiu_show, so the handler can change
        // views directly when this method is called from the UI thread.
        client.post("https://uapi.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // new String(bytes) decodes with the platform default charset, which on Android is
                // UTF-8.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan","body = " + body);
                // parseObject throws on a body that is not JSON, and nothing in this handler
                // catches it, so neither branch below runs.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue gives 0 when code is missing, which takes the else branch and shows
                // the empty state.
                int code = jsonObject.getIntValue("code");
                Log.e("code","code = " + code);
                if (code == 1){
                    // Page 1 replaces the rows: clearing before the loop means only this
                    // response's entries remain in list.
                    list.clear();
                    // The placeholder is hidden as soon as code is 1, so a data array with zero
                    // entries leaves an empty list with no placeholder shown.
                    lly_hide.setVisibility(View.GONE);
                    com.alibaba.fastjson.JSONArray js = jsonObject.getJSONArray("data");
                    // Rows are added in the order of the data array. An exception while reading
                    // any entry leaves the loop early, and the adapter line after the loop is not
                    // reached for that response.
                    for (int j = 0 ; j < js.size() ; j ++){
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] place_start_arr = place_start.split(" ");
                        // getString gives null for a missing key, and such nulls are passed into
                        // the entity unchanged.
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        //开团时间
                        String start_time = object.getString("start_time").substring(0,10);
                        //闭团时间
                        String return_time = object.getString("return_time").substring(0,10);
                        //开团、闭团时间转为月日
                        String start_time1 = times(start_time);
                        // times formats both values as month and day only, using the pattern
                        // MM月dd日 and the device's default time zone.
                        String return_time1 = times(return_time);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        // start_time and return_time hold only the first ten characters of the
                        // server values, so a value shorter than ten characters has already thrown
                        // StringIndexOutOfBoundsException above. Long.valueOf reads those ten
                        // digits as seconds, and the multiplication by 1000 turns them into the
                        // milliseconds Date expects; example: "1500000000123" is cut to
                        // "1500000000", giving 1500000000000 ms.
                        long lcc_time_S = Long.valueOf(start_time);//开团时间
                        long lcc_time_F = Long.valueOf(return_time);//闭团时间
                        String time_S = dateFormat.format(new Date(lcc_time_S * 1000));
                        String time_F = dateFormat.format(new Date(lcc_time_F * 1000));
                        String nian_S = time_S.substring(6,10);
                        String nian_F = time_F.substring(6,10);

                        //获取团id和团类型
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");

                        //成绩
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name","" + group_name);
                        Log.e("look_over","" + look_over);

                        // user_mark is a nested object; a missing user_mark makes getJSONObject
                        // return null and the next line throw. A null seed throws at the first
                        // seed.equals below, while a null agang throws only when seed is "0",
                        // because only then is agang compared.
                        com.alibaba.fastjson.JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // Score picks the level drawable by upper-inclusive ranges: up to 5000 s1,
                        // 5001–20000 s2, 20001–40000 s3, 40001–70000 s4, 70001–120000 s5,
                        // 120001–200000 s6, above 200000 s7. Example: 20000 gives s2 and 20001
                        // gives s3. A score of 0 or less, including a missing score (getIntValue
                        // gives 0), takes the first branch, and the item gets s1.
                        if (score <= 5000){
                            // The type label depends on group_type compared as a string: "1", "3"
                            // and "5" give R.drawable.txt_cheng, and anything else, such as "2" or
                            // "05", gives R.drawable.txt_jiben. A null group_type throws here.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                // The badge, the last constructor argument, is chosen in order:
                                // seed "1" gives R.drawable.gold whatever agang holds; seed "0"
                                // with agang "1" gives R.drawable.bangyouhui_jiaobiao; any other
                                // pair, for example seed "0" with agang "0", passes the plain int
                                // 1.
                                if (seed.equals("1")){
                                    // Arguments in order: cover, level drawable, type label,
                                    // group_name, an empty string, start and return month-day
                                    // texts, limit_man, limit_woman, cost, lack_man, lack_woman,
                                    // payment_mode, group_name again, look_over, group_id,
                                    // group_type and the badge.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                // Same three-way badge choice as the branch above, with
                                // R.drawable.txt_jiben as the type label.
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (5000 < score && score <=20000 ){
                            // Each level block repeats the same type-label and badge choice and
                            // changes only the level drawable, here R.drawable.s2 for 5001 through
                            // 20000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if (20000 < score && score <= 40000){
                            // R.drawable.s3 block; a score of exactly 40000 still lands here.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if(40000 < score && score <= 70000){
                            // R.drawable.s4 block; 40001 and 70000 both land here.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (70000 < score && score <= 120000){
                            // R.drawable.s5 block, for 70001 through 120000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (120000 < score && score <= 200000){
                            // R.drawable.s6 block; a score of exactly 200000 lands here, not in
                            // the last block.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (200000 < score){
                            // Last block, scores above 200000, with R.drawable.s7. Together the
                            // blocks cover every int value, so each entry that is read without
                            // error adds exactly one row.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, 1));
                                }
                            }
                        }
                    }
                    // setAdapter with a fresh adapter returns the list to its top, which suits a
                    // page-1 load; load-more uses a different call to keep the position.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                }else {
                    // Any code other than 1 on page 1 empties the list, sets an empty adapter and
                    // shows lly_hide in its place.
                    list.clear();
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                    lly_hide.setVisibility(View.VISIBLE);
                }
            }

            // A failed page-1 request changes nothing: list, adapter and lly_hide keep their
            // state, and num keeps the value just stored, which is 1 from both callers in this
            // class.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * @param num1         第几页
     * 加载更多
     */
    private void qingqiu_show01(final int num1) {
        // Load-more sends the same filters as qingqiu_show, except that lat and lan are not
        // sent.
        String chengshi = SPUtils.getString(DemoCache.getContext(),"chengshi");
        //封装网络请求
        client = new AsyncHttpClient();
        params = new RequestParams();
        user_id = SPUtils.getInt(DemoCache.getContext(),"user_id");
        token = SPUtils.getString(DemoCache.getContext(),"token");
        params.put("user_id",user_id);
        params.put("token",token);
        params.put("place",chengshi);
        params.put("search_type", "motion");
        params.put("group_type",5);
        // The page sent is num1, the value the pull-up callback has just reached; it is final so
        // the failure handler can compare it with num later.
        params.put("page",num1);
        // search_neirong is the field stored by the last qingqiu_show call, so paging continues
        // the same search text.
        params.put("search_text",search_neirong);
        // Same endpoint as the page-1 request; the response is parsed the same way, but its rows
        // are appended instead of replacing the list.
        client.post("https://uapi.travel.example/android/api/getGroups", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_remenluxingtuan","body = " + body);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code","code = " + code);
                // Only code 1 changes anything. With any other code list and adapter stay as they
                // are, and since onFailure does not run, num stays on the page just asked for, so
                // the next pull-up asks for the page after it.
                if (code == 1){
                    // list is not cleared: this page's rows are appended after those already
                    // shown, in the order of the data array. An empty data array appends nothing
                    // but still sets a new adapter after the loop.
                    com.alibaba.fastjson.JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0 ; j < js.size() ; j ++){
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] place_start_arr = place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        //开团时间
                        String start_time = object.getString("start_time").substring(0,10);
                        //闭团时间
                        String return_time = object.getString("return_time").substring(0,10);
                        //开团、闭团时间转为月日
                        String start_time1 = times(start_time);
                        // As in qingqiu_show, start_time and return_time are cut to ten characters
                        // and times turns them into month-day text; a shorter value has already
                        // thrown before this point.
                        String return_time1 = times(return_time);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc_time_S = Long.valueOf(start_time);//开团时间
                        long lcc_time_F = Long.valueOf(return_time);//闭团时间
                        String time_S = dateFormat.format(new Date(lcc_time_S * 1000));
                        String time_F = dateFormat.format(new Date(lcc_time_F * 1000));
                        String nian_S = time_S.substring(6,10);
                        String nian_F = time_F.substring(6,10);

                        //获取团id和团类型
                        int group_id = object.getIntValue("group_id");
                        // group_type is kept as a string here and compared as a string in the
                        // blocks below.
                        String group_type = object.getString("group_type");

                        //成绩
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");
                        String type_title = object.getString("type_title");
                        Log.e("group_name","" + group_name);
                        Log.e("look_over","" + look_over);

                        // As in qingqiu_show, seed and agang come from the nested user_mark object.
                        // If user_mark is absent, getJSONObject gives null and the next line throws.
                        com.alibaba.fastjson.JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");
                        // Level ranges match qingqiu_show: for example 5000 gives R.drawable.s1
                        // and 5001 gives R.drawable.s2.
                        if (score <= 5000){
                            // Type label: group_type "1", "3" or "5" gives R.drawable.txt_cheng,
                            // anything else R.drawable.txt_jiben; a null group_type throws here.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                // Badge: seed "1" is checked first, then seed "0" with agang "1",
                                // else the int 1; agang is compared only when seed is "0".
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (5000 < score && score <=20000 ){
                            // R.drawable.s2 block, 5001 through 20000, with the same type-label
                            // and badge choice.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }

                        }else if (20000 < score && score <= 40000){
                            // R.drawable.s3 block, 20001 through 40000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if(40000 < score && score <= 70000){
                            // R.drawable.s4 block, 40001 through 70000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (70000 < score && score <= 120000){
                            // R.drawable.s5 block, 70001 through 120000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (120000 < score && score <= 200000){
                            // R.drawable.s6 block, 120001 through 200000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_cheng,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name,look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",
                                            start_time1,return_time1, limit_man, limit_woman,
                                            cost, lack_man, lack_woman,payment_mode,
                                            group_name, look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, 1));
                                }
                            }
                        }else if (200000 < score){
                            // R.drawable.s7 block for every score above 200000.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")){
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_cheng,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, 1));
                                }
                            }else{
                                if (seed.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.gold));
                                }else if (seed.equals("0") && agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, R.drawable.bangyouhui_jiaobiao));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7,
                                            R.drawable.txt_jiben,group_name, "",start_time1,
                                            return_time1, limit_man, limit_woman, cost,
                                            lack_man, lack_woman,payment_mode, group_name,
                                            look_over,group_id,group_type, 1));
                                }
                            }
                        }
                    }
                    // A new adapter is set over the grown list after each page. The click handler
                    // keeps indexing the same list. The scroll position is kept so the list does
                    // not jump back to the top.
                    ShouYeTongCheng_adapter adapter = new ShouYeTongCheng_adapter(DemoCache.getContext(), list);
                    Utils.setAdapterKeepingPlace(lv_listview, adapter);
                }
            }

            // A failed page leaves the rows already shown in place, and steps num back so the
            // next pull-up asks for the same page again.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The step back happens only if num still equals the page this request sent.
                // Example: a pull-up for page 3 fails while num is 3, so num becomes 2 and the
                // next pull-up asks for page 3 again; if a refresh has meanwhile set num to 1,
                // num1 is 3, not 1, and num stays 1.
                if (num == num1) {
                    num--;
                }
            }
        });
    }

    /**
     * 秒级时间戳转为"MM月dd日"
     */
    public String times(String time) {
        String times;
        // A new SimpleDateFormat is made on each call. The pattern keeps only month and day, so
        // the year is dropped, and formatting uses the default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc_time = Long.valueOf(time);
        // The value must also fit in an int: ten digits up to 2147483647 parse, while "2147483648"
        // or any text with a non-digit throws NumberFormatException. The callers pass exactly ten
        // characters.
        int i = Integer.parseInt(time);
        // Multiplying by 1000L widens to long before the product is formed, so seconds become
        // milliseconds without int overflow: 1500000000 * 1000 in int arithmetic would wrap, while
        // here it gives 1500000000000.
        times = sdr.format(new Date(i * 1000L));
        return times;

    }
}
