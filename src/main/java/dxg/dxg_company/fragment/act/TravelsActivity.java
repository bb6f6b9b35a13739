/*
 * Shows one destination's page. The title and cover picture come from the launching Intent, and
 * two lists are loaded over HTTP: a horizontal gallery of tours for that area, and a vertical list
 * of tour groups. The first request runs once, when the views are set up; the group request runs
 * again on every onStart. Group rows are parsed into the shared list field, and the list's click
 * handler reads that same field by position, so the field and the adapter it feeds must stay in
 * step. Taps on rows, the cover, the more link and the group strip open other activities.
 */
package dxg.dxg_company.fragment.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeLuXing_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.fuwu.act.EnjoyplacesActivity;
import dxg.dxg_company.fuwu.act.JinSeActivity;
import dxg.dxg_company.fuwu.adapter.HotTourAdapter;
import dxg.dxg_company.fuwu.bean.HotTourBean;
import dxg.dxg_company.letu.LetuBangActivity;
import dxg.dxg_company.travelb.TravelBangActivity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * Handles clicks on the more-groups strip through its own onClick. The separate clickListener
 * field handles the more-travels text and the cover image.
 */
public class TravelsActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private ImageView iv_bg;
    /**
     * Set in setTitle before initView runs. getCityData uses this client, while qingqiu_show makes
     * its own.
     */
    private AsyncHttpClient client;
    private RecyclerView recy_gallery;
    private TextView tv_places;
    private TextView tv_more_travels;
    /**
     * Cover image address from the Intent extra "pic_url", loaded into iv_bg in initView.
     */
    private String pic_url;
    /**
     * City or area name from the Intent extra "title". It is used as the page heading, as the
     * "area" request parameter, and it is forwarded to TravelBangActivity.
     */
    private String title;
    /**
     * Rows behind lv_listview. qingqiu_show clears and refills it on each successful response, and
     * the row click reads it by position, so index N here is row N on screen.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<>();
    private ListView lv_listview;
    private LinearLayout ll_moregroup;
    @Override
    public int getLayoutRes() {
        // The layout must contain every id that initView looks up.
        return R.layout.activity_travels;
    }

    @Override
    public void setTitle() {
        // The client has to exist before initView, because initView ends by calling getCityData,
        // which posts through it.
        client=new AsyncHttpClient();
        Intent intent = getIntent();
         // Both extras are read before initView, which writes them straight into the views.
         title  = intent.getStringExtra("title");
        Log.e("城市",title);
        pic_url  = intent.getStringExtra("pic_url");
        // Setup happens once per activity instance here, unlike the group request in onStart.
        initView();

    }
    @Override
    protected void onStart() {
        // onStart runs on first show and again each time the activity returns to the foreground,
        // so the group list is fetched afresh every time. Each success rebuilds the rows from
        // scratch.
        super.onStart();
        //发起请求
        qingqiu_show();
    }

    /**
     * Looks up the views, wires the listeners, fills the heading and cover, sets the gallery to
     * scroll sideways, and finally starts the area request. The gallery adapter is set later, when
     * that request succeeds.
     */
    private void initView() {
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        ll_moregroup = (LinearLayout) findViewById(R.id.ll_moregroup);
        ll_moregroup.setOnClickListener(this);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_places = (TextView) findViewById(R.id.tv_places);
        tv_more_travels = (TextView) findViewById(R.id.tv_more_travels);
        recy_gallery = (RecyclerView) findViewById(R.id.recy_gallery);
        // The cover image and tv_more_travels share clickListener, which branches on the view id.
        iv_bg.setOnClickListener(clickListener);

        //设置值
        Log.e("图片url",pic_url);
        // Glide loads the cover asynchronously and binds the load to this activity.
        Glide.with(this).load(pic_url).into(iv_bg);
        tv_places.setText(title);
        //设置监听
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_more_travels.setOnClickListener(clickListener);

        // A horizontal LinearLayoutManager makes the gallery scroll sideways. It must be set
        // before an adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_gallery.setLayoutManager(linearLayoutManager);

        
        
        // Position is used directly as an index into list. That only works while the adapter on
        // lv_listview was built from this same list object, which qingqiu_show guarantees.
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The next screen receives the group id, its numeric type and a fixed type title.
                Intent intent=new Intent(DemoCache.getContext(),TuanDetailInfoActivity.class);
                intent.putExtra("group_id",list.get(position).getGroup_id());
                // group_type arrives as a string and is parsed here, so a value that is not
                // numeric throws NumberFormatException at tap time.
                intent.putExtra("group_type",Integer.parseInt(list.get(position).getGroup_type()));
                intent.putExtra("type_title","国内旅行基本团");
                startActivity(intent);
            }
        });


        //实现网络请求
        getCityData(title);


    }

    /**
     * Shared by the two views that get it in initView. Any other view id falls through both
     * branches and does nothing.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //根据不同的ID做出不同动作
            if (v.getId()==R.id.tv_more_travels){
                startActivity(new Intent(TravelsActivity.this, LetuBangActivity.class));
            }else if (v.getId()==R.id.iv_bg){
                startActivity(new Intent(TravelsActivity.this, EnjoyplacesActivity.class));
            }
        }
    };

    /**
     * Only ll_moregroup is registered with this listener. It passes the current title on, so the
     * next screen shows the same area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_moregroup:
                Intent intent=new Intent(this,TravelBangActivity.class);
                intent.putExtra("title",title);
                startActivity(intent);
                break;

        }
    }

    /**
     * Posts the area name and, on code 1, turns the "data" array into HotTourBean objects for the
     * gallery. Any other code leaves the gallery without an adapter, and no message is shown.
     */
    private void getCityData(String city) {
        Log.e("请求city",city);
        //网络请求访问
        RequestParams params = new RequestParams();
        // The server filters tours by this "area" value, which is the title from the Intent.
        params.put("area", city);

        // Needs the field client, which setTitle creates before initView calls this method.
        client.post("https://api.travelapp.example/app/public/android/Serve/getTourListByArea", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("景点", "request failed, status = " + statusCode, throwable);
                Toast.makeText(TravelsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response is logged raw, then parsed as one JSON object whose integer "code"
                // decides success.
                Log.e("景点",responseString);
                JSONObject object = JSONObject.parseObject(responseString);
                int code = object.getIntValue("code");
                // Only code 1 counts as success. Any other value is silently ignored here, unlike
                // qingqiu_show, which shows the server's message.
                if (code == 1){

                    // data is converted back to text so that fastjson can map each element onto
                    // HotTourBean fields.
                    JSONArray data = object.getJSONArray("data");

                    //景点列表
                    List<HotTourBean> hotTourList = JSONObject.parseArray(data.toString(), HotTourBean.class);

                    //设置适配器
                    initRecyclerView(hotTourList);
                    
                }

            }
        });
    }


    /**
     * A new adapter is built on each call. The click handler captures this call's hotTourList, so
     * positions always match the list the adapter was given.
     */
    private void initRecyclerView(final List<HotTourBean> hotTourList) {

        // R.layout.item_hot is the layout for one gallery card.
        HotTourAdapter adapter = new HotTourAdapter(this, hotTourList, R.layout.item_hot);
        recy_gallery.setAdapter(adapter);

        //设置监听事件
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            // position is the index into the captured hotTourList.
            @Override
            public void onItemClick(View view, int position) {

                //景点的id
                HotTourBean tourBean = hotTourList.get(position);
                // The tour's lj_id is sent to JinSeActivity under the key "id".
                int lj_id = tourBean.getLj_id();
                Intent intent = new Intent(TravelsActivity.this, JinSeActivity.class);
                intent.putExtra("id",lj_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches page 1 of groups with the stored user_id and token. On code 1 it turns each element
     * of "data" into a ShouYeLuXing_entity and installs a fresh ShouYeLuXing_adapter. On any other
     * code it toasts the server's "msg".
     */
    private void qingqiu_show() {
        // This local client hides the client field, so the group request uses its own instance.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Credentials come from SPUtils under "user_id" and "token", read on each call, so a login
        // change shows up on the next onStart.
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // is_use is always 1 and page is always 1, so only the first page of groups is ever
        // requested.
        params.put("is_use",1);
        params.put("page", 1);

        client.post("https://api.travelapp.example/android/api/getHotTourGroup", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // The byte body becomes text with the platform default charset before JSON
                // parsing.
                String body = new String(bytes);
                Log.e("body_remenluxingtuan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // Clearing first stops rows from piling up across repeated onStart calls. The
                    // adapter is rebuilt below, after the loop.
                    list.clear();
                    JSONArray js = jsonObject.getJSONArray("data");
                    // Each element becomes at most one row. An element whose seed and agang match
                    // none of the three tested pairs adds nothing, so the list can be shorter than
                    // data.
                    for (int j=0; j<js.size(); j++){
                        JSONObject object = js.getJSONObject(j);
                        String place_start = object.getString("place_start");
                        String place_last = object.getString("place_last");
                        // Only the text before the first space of each place string is shown, as
                        // all[0] and all01[0]. A string with no space is kept whole.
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
                        // The first 10 characters are kept, a ten-digit seconds count. For
                        // example, a 13-digit millisecond value keeps its leading 10 digits, which
                        // equal the seconds. A value shorter than 10 characters throws
                        // StringIndexOutOfBoundsException.
                        String start_time = object.getString("start_time").substring(0, 10);
                        String return_time = object.getString("return_time").substring(0, 10);
                        // times turns these second counts into the month-day text that goes into
                        // the row.
                        String start_time1 = times(start_time);
                        String return_time1 = times(return_time);
                        // The formatter takes a millisecond Date, so the seconds are multiplied by
                        // 1000 below.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        // These longs come from the same 10-character strings as start_time1 and
                        // return_time1.
                        long lcc = Long.valueOf(start_time);
                        long lcc2 = Long.valueOf(return_time);
                        String time_start = format.format(new Date(lcc * 1000));
                        String time_last = format.format(new Date(lcc2 * 1000));
                        // Keeps characters 6 through 9 of the formatted full date.
                        String substring_start = time_start.substring(6, 10);
                        String substring_last = time_last.substring(6, 10);
                        //得到团id
                        int group_id = object.getIntValue("group_id");
                        //团类型
                        String group_type = object.getString("group_type");
                        // score decides which tier icon (s1 to s7) the row gets in the branches
                        // below. A missing score reads as 0.
                        int score = object.getIntValue("score");
                        //状态
                        String status_title = object.getString("status_title");
                        //团类型名称
                        String type_title = object.getString("type_title");
                        Log.e("group_name", group_name + "");
                        Log.e("look_over", look_over + "");

                        // user_mark must be present, since seed and agang are read from it
                        // directly.
                        JSONObject object1 = object.getJSONObject("user_mark");
                        String seed = object1.getString("seed");
                        String agang = object1.getString("agang");

                        // Score picks the tier icon, with inclusive upper bounds: up to 5000 s1,
                        // (5000,20000] s2, (20000,40000] s3, (40000,70000] s4, (70000,120000] s5,
                        // (120000,200000] s6, above 200000 s7. So 5000 gets s1 and 5001 gets s2. A
                        // score of 0 or below takes the first branch, and that group gets s1.
                        if (score <= 5000) {
                            // Group types "1", "3" and "5" get the txt_cheng label and every other
                            // type gets txt_jiben. The same pattern repeats in every score tier.
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                // The last constructor argument is the corner mark. Seed "1" gives
                                // gold. Seed "0" with agang "1" gives bangyouhui_jiaobiao. Seed
                                // "0" with agang "0" passes the plain int 1 in place of a drawable
                                // id.
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s1, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (5000 < score && score <= 20000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s2, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (20000 < score && score <= 40000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s3, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (40000 < score && score <= 70000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s4, R.drawable.txt_jiben, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (70000 < score && score <= 120000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s5, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (120000 < score && score <= 200000) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s6, R.drawable.txt_jiben,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        } else if (200000 < score) {
                            if (group_type.equals("1") || group_type.equals("3") || group_type.equals("5")) {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng, all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_cheng,  all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            } else {
                                if (seed.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.gold));
                                } else if (seed.equals("0") && agang.equals("1")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, R.drawable.bangyouhui_jiaobiao));
                                } else if (seed.equals("0") && agang.equals("0")) {
                                    list.add(new ShouYeLuXing_entity(group_cover, R.drawable.s7, R.drawable.txt_jiben,   all[0], all01[0], start_time1, return_time1, limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode, group_name, look_over, group_id, group_type, 1));
                                }
                            }
                        }
                    }
                    // A new adapter is installed over the refilled list after every successful
                    // response. The row click relies on this list being the same object.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // On a non-1 code the server's "msg" text is shown as is, and list keeps
                    // whatever rows it already had.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }


            }

            // Network failures are logged and shown, and the list keeps whatever it showed before.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.e("body_remenluxingtuan", "request failed, status = " + statusCode, throwable);
                Toast.makeText(TravelsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Formats a second-count string as month and day text. For example, "1500000000" becomes
     * 1500000000000 milliseconds before it is formatted in the device's default time zone.
     */
    public String times(String time){
        SimpleDateFormat sdr=new SimpleDateFormat("MM月dd日");
        // lcc holds the same value as a long. The formatted result comes from the int parse on the
        // next line.
        long lcc=Long.valueOf(time).longValue();
        // parseInt accepts values only up to 2147483647, so a ten-digit string above that throws
        // NumberFormatException even though the long parse succeeded.
        int i=Integer.parseInt(time);
        // Multiplying by 1000L promotes the product to long, so the millisecond value does not
        // overflow int arithmetic.
        String times=sdr.format(new Date(i*1000L));
        return times;

    }
}
