/*
 * Loads a list of tour groups for a city kept in shared preferences and shows it in a ListView,
 * fetching again each time the fragment resumes. onResume calls qingqiu_show, which posts the city
 * to the server. The success callback rebuilds the shared list field from the JSON rows and sets a
 * new adapter over it. For each normal row it picks a score badge, a type label and a corner mark;
 * "gg" rows become cover-only entries. The item click handler reads the same list by position,
 * showing a toast for entries marked 100 and otherwise opening the detail screen with the row's
 * group id and type.
 */
package dxg.dxg_company.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouYeLuXing_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * A fragment built on BaseFragment that also declares View.OnClickListener, though its onClick
 * body is empty, so list taps are handled only by the item listener set in ninView.
 */
public class HotDestinationFragment2 extends BaseFragment implements View.OnClickListener{

    /**
     * Set once in ninView; the response handler later puts each newly built adapter on it.
     */
    private ListView lv_listview;
    /**
     * Shared by the response handler, which clears and refills it, and the click handler, which
     * indexes it by the tapped position. Entries appear in the order of the server's data array,
     * including the cover-only "gg" rows.
     */
    private ArrayList<ShouYeLuXing_entity> list = new ArrayList<ShouYeLuXing_entity>();

    @Override
    protected void initEvents() {
        // Only wires up the list view here; the data itself is requested in onResume, so it
        // reloads each time the fragment comes back to the foreground.
        ninView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_destination2;
    }

    private void ninView() {
        // Relies on mRootView already holding the inflated fragment_hot_destination2 layout by the
        // time initEvents runs.
        lv_listview  = (ListView) mRootView.findViewById(R.id.lv_listview);
        lv_listview.setFocusable(false);

        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cover-only "gg" rows are built with 100 as their last constructor argument, the
                // same value tested here. A tap on such a row shows only a toast and never reaches
                // the parseInt below.
                if (list.get(position).getIv_xiabiao() == 100) {//即将开启的属性
                    Toast.makeText(DemoCache.getContext(), "暂未开启敬请期待", Toast.LENGTH_SHORT).show();

                }else {
                    Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                    intent.putExtra("group_id", list.get(position).getGroup_id());
                    // parseInt needs group_type to be numeric text; an empty or non-numeric value
                    // throws NumberFormatException. For example, "3" is sent as the int 3 together
                    // with the row's group_id.
                    intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));
                    intent.putExtra("type_title", "国内旅行基本团");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("HotDestinationFragment2","onResume");
        // Runs on every resume, so each return to this screen sends a fresh request. The list
        // keeps its old contents until a response with code 1 arrives.
        qingqiu_show();

    }

    @Override
    public void onClick(View v) {

    }
    private void qingqiu_show() {
        // The stored city string is sent unchanged as the "place" form parameter of the POST
        // below.
        String city = SPUtils.getString(DemoCache.getContext(),"chengshi");

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("place",city);
        client.post("https://api.travel-app.example/android/api/getHotTourGroup", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the response bytes with the platform default charset before parsing them
                // as JSON.
                String body = new String(responseBody);
                // Declared outside the loop and reassigned for each normal row, so its value
                // always comes from the row being processed.
                int score;
                Log.e("body_remenluxingtuan_01","body = "+body);
                JSONObject jsonObject = JSON.parseObject(body);
                // fastjson's getIntValue gives 0 when "code" is absent, so a reply without a code
                // goes to the msg branch rather than the list-building branch.
                int code = jsonObject.getIntValue("code");
                Log.e("code","code = "+code+"");

                if(code == 1) {
                    // The list is cleared only when code is 1, so a reply with any other code
                    // leaves the previous rows on screen.
                    list.clear();
                    // A code-1 reply must carry a "data" array; every row in it must have
                    // mark_type, because equals is called on that value directly.
                    JSONArray js = jsonObject.getJSONArray("data");
                    for (int j = 0; j<js.size(); j++) {
                        JSONObject object = js.getJSONObject(j);
                        String mark_type = object.getString("mark_type");
                        // Every row with a mark_type other than "gg" is read in full. The "gg"
                        // rows skip all of these fields and take the branch near the end of the
                        // loop.
                        if(!(mark_type.equals("gg"))){
                            String place_start = object.getString("place_start");
                            String place_last = object.getString("place_last");
                            // Only the first space-separated token of each place is used. For
                            // example, "A B" splits into ["A", "B"], so all[0] is "A"; a place
                            // with no space is used whole.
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
                            // Keeps the first 10 characters of each time value, so a 13-character
                            // value is cut to 10. A value shorter than 10 characters throws
                            // StringIndexOutOfBoundsException.
                            String start_time = object.getString("start_time").substring(0, 10);
                            String return_time = object.getString("return_time").substring(0, 10);
                            // times turns the 10-character seconds value into month-and-day text;
                            // these two strings are what the list entry receives.
                            String start_time1 =   times(start_time);
                            String return_time1 = times(return_time);


                            // Formats the same seconds values as full year-month-day strings.
                            // Multiplying by 1000L turns seconds into the milliseconds Date
                            // expects, and the long multiply keeps the product from overflowing
                            // int.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            long lcc = Long.valueOf(start_time);
                            long lcc2 = Long.valueOf(return_time);
                            String time_start = format.format(new Date(lcc * 1000L));
                            String time_last = format.format(new Date(lcc2 * 1000L));
                            String day = time_start.substring(6, 10);
                            String day1 = time_last.substring(6, 10);
                            int group_id = object.getIntValue("group_id");
                            String group_type = object.getString("group_type");
                            // A missing score reads as 0 through getIntValue. Because the first
                            // band has no lower bound, any row with score 0 or below gets s1.
                            score = object.getIntValue("score");
                            // user_mark must be present as a JSON object, and seed must be
                            // non-null for the equals checks below. agang is used only when seed
                            // is "0", because the && short-circuits.
                            String status_title =  object.getString("status_title");
                            String type_title = object.getString("type_title");
                            JSONObject user_mark = object.getJSONObject("user_mark");
                            String seed = user_mark.getString("seed");
                            String agang = user_mark.getString("agang");
                            Log.e("group_name",group_name+"");
                            Log.e("look_over",look_over+"");
                            // Score bands choose the badge: up to 5000 s1, (5000,20000] s2,
                            // (20000,40000] s3, (40000,70000] s4, (70000,120000] s5,
                            // (120000,200000] s6 and above 200000 s7. Each upper bound is
                            // inclusive; for example, 5000 is s1 and 5001 is s2.
                            if(score <= 5000){
                                // Group types "1", "3" and "5" get the txt_cheng label in the else
                                // branch; every other type gets txt_jiben. The same split is
                                // repeated in each score band, so entries differ only by band
                                // badge, label and corner mark.
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    // seed "1" always gets the gold corner, whatever agang holds.
                                    // In this branch, a row whose seed is neither "0" nor "1", or
                                    // whose seed is "0" with agang not "0" or "1", matches no case
                                    // and is not added.
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        // The last argument here is the plain int 1 instead of a
                                        // drawable id, so this entry has no corner image.
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));

                                    }
                                }else {
                                    // Only this branch ends its seed checks with a plain else, so
                                    // a type "1", "3" or "5" row with score at most 5000 is always
                                    // listed. For example, seed "2" gets the unmarked entry here
                                    // but would be dropped in any other band.
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else {
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s1,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(5000 < score && score <= 20000){
                                // Same pattern as the first band, but with the s2 badge. Worked
                                // case: score 12000, group_type "2", seed "0", agang "1" gives s2,
                                // txt_jiben and bangyouhui_jiaobiao.
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    // Unlike the first band, the last case here requires seed "0"
                                    // and agang "0". A type "1", "3" or "5" row with any other
                                    // mark combination is left out of the list.
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s2,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(20000 < score && score <= 40000){
                                // Worked case: score 40000 falls in this band because its upper
                                // bound is inclusive. With group_type "3" and seed "1" it becomes
                                // s3, txt_cheng and gold.
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s3,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(40000 < score && score <= 70000){
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s4,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(70000 < score && score <= 120000){
                                // Worked case: score 70001 is past the s4 limit and lands here.
                                // With group_type "4", seed "0" and agang "0" the entry is s5,
                                // txt_jiben and the unmarked value 1.
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s5,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(120000 < score && score <= 200000){
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s6,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }else if(200000 < score ){
                                // This is the open top band. Any score above 200000, up to the int
                                // maximum that getIntValue can return, gets the s7 badge.
                                if (!(group_type.equals("1")||group_type.equals("3")||group_type.equals("5"))) {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_jiben,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }else {
                                    if( seed.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.gold));
                                    }else if(seed.equals("0")&&agang.equals("1")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,R.drawable.bangyouhui_jiaobiao));
                                    }else if(seed.equals("0")&&agang.equals("0")){
                                        list.add(new ShouYeLuXing_entity(group_cover,R.drawable.s7,R.drawable.txt_cheng,all[0],all01[0],start_time1,return_time1,limit_man,limit_woman,cost,lack_man,lack_woman,payment_mode,group_name,look_over,group_id,group_type,1));
                                    }
                                }
                            }
                        }else if(mark_type.equals("gg")){
                            // advertisement entry: only the cover is shown
                            String cover = object.getString("cover");
                            // The cover-only entry has empty strings, 0 for every drawable and
                            // group id, and 100 as its final value. The click handler checks for
                            // that value and shows a toast instead of opening details.
                            list.add(new ShouYeLuXing_entity(cover,0,0,"","","","","","","","","","","","",0,"",100));
                        }
                    }
                    // A new adapter is made over the refilled list after each code-1 reply.
                    // Adapter positions match the list indexes that the click handler uses.
                    ShouYeLuXing_adapter adapter = new ShouYeLuXing_adapter(DemoCache.getContext(), list);
                    lv_listview.setAdapter(adapter);
                }else {
                    // For a code other than 1, the server's msg is only logged; the screen keeps
                    // whatever list it already had.
                    String msg = jsonObject.getString("msg");
                    Log.e("打印msg",msg);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
    /**
     * Turns a seconds value given as text into "MM月dd日" text, using the device's default time zone
     * and locale. Integer.parseInt requires the value to fit in an int, so anything above
     * 2147483647 throws NumberFormatException. The product is taken in long arithmetic because of
     * 1000L.
     */
    public  String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");
        long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
