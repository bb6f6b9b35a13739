/*
 * Shows the signed-in user's city groups as a pull-to-refresh list and opens a group's detail
 * screen when a row is tapped. When the fragment becomes visible, it posts a delayed startRefresh.
 * The refresh listener then waits two seconds and calls qingqiu_show, whose response handler
 * clears and refills the shared list field and installs a new adapter over it. The item click
 * listener reads that same list by position, so rows and list entries line up as long as only the
 * response handler changes the list. Each row takes its grade icon from the group's score tier,
 * its label from group_type and its badge from the user_mark flags.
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
import dxg.dxg_company.dangwei_adapter.ShouYeTongCheng01_adapter;
import dxg.dxg_company.dangwei_adapter.WoDeZhuTuan_luxing_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class MyGroupFragment2 extends BaseFragment {
    WoDeZhuTuan_luxing_adapter adapter;
    /**
     * times and times02 hold the last string returned by the methods of the same names; each call
     * overwrites them.
     */
    String times;
    String times02;
    /**
     * Mirrors the latest visibility hint, set true or false in setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * Rows behind the list view. onSuccess clears and refills this same object and hands it to a
     * new adapter, and onItemClick indexes into it, so a tapped position and its entry here stay
     * aligned.
     */
    List<ShouYeLuXing_entity> list = new ArrayList<>();
    /**
     * Created when the fragment is constructed, so the Runnable posted by postRefreshing runs on
     * that thread's looper, normally the main thread.
     */
    private Handler handler = new Handler();
    private ListView lv_listview;
    private TwinklingRefreshLayout twrefresh;
    @Override
    protected void initEvents() {
        initView();
    }

    private void initView(){
        // mRootView must already hold the inflated layout, or these lookups return null and the
        // setters below throw NullPointerException.
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        twrefresh = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        twrefresh.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        twrefresh.setBottomView(loadingView);
        twrefresh.setOverScrollRefreshShow(false);

        twrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The 2000 ms delay keeps the header visible before the request starts.
                // finishRefreshing is called right after the asynchronous request is sent, not
                // when its response arrives, so the header can close before the rows change.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Empty strings match none of the filter labels in qingqiu_show, so this
                        // request carries only user_id and token and the server's defaults apply.
                        qingqiu_show("","","","");

                        twrefresh.finishRefreshing();
                    }
                }, 2000);
            }
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        twrefresh.finishLoadmore();
                    }
                }, 2000);
            }
        });
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击之后将信息传到下个界面
                Intent intent = new Intent(DemoCache.getContext(),TuanDetailInfoActivity.class);
                // position maps straight to list because no header view is added to the list view
                // and the adapter was built on this same list object.
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type arrives as a string and must be a decimal integer, or parseInt throws
                // NumberFormatException before the activity starts.
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                // The title is fixed for every row here, whatever type_title the server sent for
                // that group.
                intent.putExtra("type_title","同城基本团");
                startActivity(intent);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.mygroup_fragment2;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a refresh starts 250 ms later, so switching back to
        // this page reloads the list.
        if(getUserVisibleHint() ){

            postRefreshing();
            isVisible = true;
            Log.e("01010101","01010101") ;
            World.tongchengtuan = true;
        }
        else{
            isVisible = false;
            Log.e("12121212","12121212");
            // Hiding clears luxingtuan as well as tongchengtuan, while showing sets only
            // tongchengtuan.
            World.tongchengtuan = false;
            World.luxingtuan = false;
        }
    }

    //获取数据
    public void qingqiu_show(String sp01,String sp02,String sp03,String sp04){
        // Each call builds its own client and nothing cancels earlier requests. Every successful
        // response clears and refills list when it lands, so the last response to arrive decides
        // what is shown.
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Credentials are read from shared preferences under user_id and token. Whatever SPUtils
        // returns when they are absent is sent unchanged.
        int user_id = SPUtils.getInt(DemoCache.getContext(),"user_id");
        String token = SPUtils.getString(DemoCache.getContext(),"token");

        params.put("user_id", user_id);
        params.put("token", token);

        // "全部" sends no sc_type. The other three filters are sent whatever sp01 is.
        if (sp01 != "全部" && !sp01.equals("全部")) {
            if (sp01 == "诚信团" || sp01.equals("诚信团")) {
                params.put("sc_type", "cx");
            } else if (sp01 == "基本团" || sp01.equals("基本团")) {
                params.put("sc_type", "jb");
            }
        }



            // is_create: 组建的团 sends zj and 参加的团 sends cj; any other label sends nothing.
            if (sp02 == "组建的团" || sp02.equals("组建的团")) {
                params.put("is_create", "zj");
            } else if (sp02 == "参加的团" || sp02.equals("参加的团")) {
                params.put("is_create", "cj");
            }


            // order_by: 最早发布 sends asc and 最新发布 sends desc.
            if (sp03 == "最早发布" || sp03.equals("最早发布")) {
                params.put("order_by", "asc");
            } else if (sp03 == "最新发布" || sp03.equals("最新发布")) {
                params.put("order_by", "desc");
            }

            // group_status is sent as an int: 正在组团 sends 1, 待出发 2, 正在进行 3 and 已完成 4.
            if (sp04 == "正在进行" || sp04.equals("正在进行")) {
                params.put("group_status", 3);


            } else if (sp04 == "已完成" || sp04.equals("已完成")) {
                params.put("group_status", 4);

            } else if (sp04 == "待出发" || sp04.equals("待出发")) {
                params.put("group_status", 2);
            } else if (sp04 == "正在组团" || sp04.equals("正在组团")) {
                params.put("group_status", 1);
            }

        // loopj calls this handler back on the looper of the thread that made the request. Here
        // qingqiu_show is only called from a main-thread Runnable, so onSuccess can change list
        // and the list view directly.
        client.post("https://api.grouptrip.example/android/api/getUserCityGroup", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body bytes are decoded with the platform default charset.
                final String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue yields 0 when code is absent, and that goes to the error branch that
                // shows msg.
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // The list is cleared only for code 1. After an error code or a failed request
                    // the previous rows stay, and taps keep working on them.
                    list.clear();
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Rows are appended in the order the server returns them; no sorting is done
                    // here beyond the order_by parameter sent with the request.
                    for (int j = 0; j < js.size(); j++) {
                        com.alibaba.fastjson.JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String[] split = place_start.split(" ");
                        String group_cover = object.getString("cover");
                        String payment_mode = object.getString("payment_mode");
                        String group_name = object.getString("group_name");
                        String look_over = object.getString("look_over");
                        String limit_man = object.getString("limit_man");
                        String limit_woman = object.getString("limit_woman");
                        String lack_man = object.getString("lack_man");
                        String lack_woman = object.getString("lack_woman");
                        String cost = object.getString("mean_spend");
                        // Keeps the first 10 characters, read as seconds since the epoch. The
                        // value needs at least 10 characters or substring throws
                        // StringIndexOutOfBoundsException, and times then needs the result to fit
                        // in an int.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);


                        // The rows show these MM.dd strings from times as their start and return
                        // dates.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = sdf.format(new Date(lcc * 1000));
                        String time_last = sdf.format(new Date(lcc2 * 1000));
                        String shi1 = time_start.substring(6, 10);
                        String shi2 = time_last.substring(6, 10);

                        // group_id is read as an int and later put into the detail intent when the
                        // row is tapped.
                        int group_id = object.getIntValue("group_id");
                        String group_type = object.getString("group_type");

                        // getIntValue gives 0 when score is absent. Such a group matches the first
                        // tier below and gets s1.
                        int score = object.getIntValue("score");
                        String status_title = object.getString("status_title");

                        String type_title = object.getString("type_title");//类型文本
                        // user_mark must be an object and seed must be non-null, or a
                        // NullPointerException is thrown here or in the seed checks below. agang
                        // is read only when seed is 0.
                        com.alibaba.fastjson.JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");



                        //评级判断
                        if (score <= 5000) {

                            // group_type 1, 3 or 5 gets the txt_cheng label and any other non-null
                            // value gets txt_jiben. A null group_type makes equals throw here.
                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                // Badge: seed 1 gives gold whatever agang is, seed 0 with agang 1
                                // gives bangyouhui_jiaobiao, and any other combination passes the
                                // plain int 1 in place of a drawable id.
                                if(seed.equals("1")) {
                                    // Across all branches, only the grade drawable, the label
                                    // drawable and the badge differ; every other constructor
                                    // argument is identical.
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }else if (seed.equals("0")&&agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if (seed.equals("0")&&agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));

                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {

                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }else if(seed.equals("0")&&agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }else if(seed.equals("0")&&agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                } else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {

                            // The label and badge tests here and in each tier below match the
                            // first tier exactly.
                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {

                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {

                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {

                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        } else if (200000 < score) {
                            if (!group_type.equals("1") && !group_type.equals("3") && !group_type.equals("5")) {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            } else {
                                if(seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.gold,status_title));
                                }
                                else if(seed.equals("0")&&agang.equals("1")){
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,R.drawable.bangyouhui_jiaobiao,status_title));
                                }else{
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, group_name, "", start_time1, return_time1, limit_man, limit_woman, cost, lack_man, lack_woman, payment_mode, group_name, look_over, group_id, group_type,1,status_title));
                                }
                            }
                        }
                        //判断内容结束
                    }
                    // A new adapter wraps the refilled list on every successful load, so
                    // setAdapter shows the new rows without notifying an earlier adapter.
                    ShouYeTongCheng01_adapter adapter = new ShouYeTongCheng01_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);


                } else {

                    // The server's msg text is shown unchanged in a short toast, and list keeps
                    // its previous rows.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network and HTTP errors only show a toast; list and the view keep whatever rows
                // they had.
                Toast.makeText(DemoCache.getContext(), "请求服务器失败", Toast.LENGTH_SHORT).show();
            }

        });


    }


    /*
* 将时间戳转换为时间
*/
    public String times(String str){
        // Formats only the month and day, in the device's default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("MM.dd");
        long lcc= Long.valueOf(str);
        // Integer.parseInt rejects values above 2147483647 with NumberFormatException. i * 1000L
        // widens to long before multiplying, so the millisecond value cannot overflow: for str
        // 86400 the Date is 86,400,000 ms after the epoch, one day in.
        int i = Integer.parseInt(str);
        times = sdr.format(new Date(i* 1000L));

        return times;

    }

    public String times02(String str){
        // Same conversion as times, with the year included in the yyyy.MM.dd pattern.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        long lcc= Long.valueOf(str);
        int i = Integer.parseInt(str);
        // The same int limit and long multiplication as in times apply here, and the result also
        // overwrites the field.
        times02 = sdr.format(new Date(i* 1000L));

        return times02;

    }

    /**
     * Called from setUserVisibleHint. twrefresh must already be set by initView when the Runnable
     * runs 250 ms later, or startRefresh throws NullPointerException.
     */
    private void postRefreshing() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // startRefresh puts the layout into its refresh state, which reaches the onRefresh
                // listener set in initView and so the two-second delayed load.
                twrefresh.startRefresh();
            }
        }, 250);
    }

}
