/*
 * Loads groups for the city name saved under the "chengshi" key and lists them, sending the
 * request from ninView when initEvents runs and again on every onResume. qingqiu_show posts the
 * city, and its success callback empties the shared list field, builds one ShouYeLuXing_entity per
 * element of the reply's data array, and sets a new ShouYeTongCheng_adapter over that same list on
 * lv_listview. A regular row takes a tier drawable from score, a text drawable from group_type and
 * a final int from user_mark, while a "gg" element becomes a cover-only row whose final int is
 * 100. The row click reads list at the clicked position and opens TuanDetailInfoActivity, unless
 * that row carries 100. times turns a seconds string into the month-and-day text passed into each
 * row.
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
import dxg.dxg_company.dangwei_adapter.ShouYeTongCheng_adapter;
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;
import dxg.dxg_company.travelb.act.TuanDetailInfoActivity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

/**
 * A simple {@link Fragment} subclass.
 */
public class HotShopFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Single list instance shared by the success callback, which clears and refills it, and by the
     * row click listener, which indexes into it by the clicked position. Every adapter is built
     * over this same instance. The refill and the setAdapter call run in one callback, so the rows
     * on screen and the entries here stay in the same order.
     */
    private ArrayList<ShouYeLuXing_entity>list = new ArrayList<>();
    /**
     * Assigned in ninView only after the first request has already been sent. The success callback
     * writes its adapter into this field, so the field has to be set before that callback runs.
     */
    private ListView lv_listview;

    /**
     * Public constructor with no arguments, as the Android framework needs when it recreates a
     * fragment. Nothing is set up here; all setup waits for initEvents.
     */
    public HotShopFragment2() {
    }
    /**
     * Overrides the BaseFragment hook and hands all setup to ninView, which both starts the first
     * load and wires the row clicks.
     */
    @Override
    protected void initEvents() {
        ninView();
    }
    /**
     * The layout must contain a view with id lv_listview. ninView looks it up through mRootView,
     * and if it is absent the lookup gives null and the setFocusable call that follows throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_shop2;
    }

    /**
     * Sends the request before it looks up the ListView. This order works because the response
     * handler passes onSuccess back through the calling thread's message queue, so the callback
     * cannot run until this method has returned and lv_listview has been set.
     */
    private void ninView() {
        qingqiu_show();
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        // Keeps the ListView itself from taking focus. Item clicks still arrive through the
        // listener set below.
        lv_listview.setFocusable(false);
        //listView项的点击监听
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is used straight as an index into list. No header views are added to this
            // ListView, so position 0 is list entry 0, as long as the adapter shows the entries in
            // list order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // group_id is sent as the int stored in the row. An advertisement row (built with
                // 100 as its last constructor argument) stops here with a toast. Any other
                // group_type is parsed from the stored string into an int, so it must be a decimal
                // integer string, or the click throws NumberFormatException.
                if (list.get(position).getIv_xiabiao() == 100) {//即将开启的属性
                    // The text tells the user the item is not open yet. It uses the application
                    // context from DemoCache rather than the host activity. Because of the return
                    // that follows, a cover-only row never reaches Integer.parseInt below, where
                    // its empty group_type would throw.
                    Toast.makeText(DemoCache.getContext(), "暂未开启敬请期待", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This context only names the target class and package. The launch itself goes
                // through the fragment at the end of this method, so it uses the host activity and
                // needs no new-task flag.
                Intent intent = new Intent(DemoCache.getContext(), TuanDetailInfoActivity.class);
                //所点击项的团ID
                intent.putExtra("group_id", list.get(position).getGroup_id());
                //所点击项的团类型
                intent.putExtra("group_type", Integer.parseInt(list.get(position).getGroup_type()));

                // Every row sends this same fixed title, whatever its group_type is.
                intent.putExtra("type_title", "同城基本团");

                // Fragment.startActivity launches from the host activity, and it throws
                // IllegalStateException if the fragment has been detached when the click arrives.
                HotShopFragment2.this.startActivity(intent);
            }
        });
    }

    /**
     * Passes the hint on to the superclass and only logs a fixed tag. A visibility change does not
     * reload here, unlike onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("666666", "666666");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("00000", "000000");
        // Each resume sends a new request, so coming back to this screen refreshes the rows. If
        // initEvents and onResume both run for one showing, two requests go out. Each successful
        // reply clears list before it fills it, so whichever reply arrives last decides the rows.
        qingqiu_show();
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){

            }
    }
    /**
     * Posts the saved city as the "place" form field and rebuilds list from the reply. An earlier
     * request still in flight is not cancelled. list and lv_listview are changed only inside the
     * callbacks, and only when the reply's code is 1.
     */
    private void qingqiu_show() {
        // The stored city is sent as read. In the log line below, string concatenation prints a
        // null value as the text "null".
        String chengshi = SPUtils.getString(DemoCache.getContext(), "chengshi");
        Log.e("chengshichengshi", ""+ chengshi);

        // A new client and a new parameter set are made for every call and not kept, so one load
        // shares no connection state with the next.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("place", chengshi);
        // The handler is created on the calling thread and the library delivers onSuccess and
        // onFailure back on that thread. That is why both callbacks can touch views and show
        // toasts directly.
        client.post("https://uapi.travelapp.example/android/api/getHotCityGroup", params  , new  AsyncHttpResponseHandler() {
            @Override
            public  void onSuccess(int  statusCode, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset, which is UTF-8 on Android. The server
                // must send UTF-8 for the Chinese text fields to decode correctly.
                String body = new  String(bytes);
                Log.e("body_remenluxingtuan" , "body = " + body );
                // fastjson parses the whole body as one JSON object. A body that is not a JSON
                // object makes this throw inside the callback, and the current rows stay as they
                // were.
                JSONObject jsonObject = JSON.parseObject(body);
                // getIntValue gives 0 when "code" is absent, so a reply with no code takes the
                // same else branch as any code other than 1.
                int code = jsonObject.getIntValue("code");
                Log.e("code" , "code = " + code );
                // Only code 1 changes anything. For any other code the previous rows and adapter
                // stay on screen.
                if (code == 1){
                    // Clearing first makes each successful load replace the last load's rows
                    // instead of adding to them. The old adapter still points at this list until
                    // the setAdapter call below, but both steps run within this one callback.
                    list.clear();
                    // A missing "data" key gives null, and the size() call in the loop then
                    // throws. An empty array leaves list empty and still sets a new adapter, so
                    // the ListView shows no rows.
                    JSONArray js = jsonObject.getJSONArray("data");

                    // Elements are handled in reply order, and each one adds exactly one row
                    // unless it throws. Row positions therefore match array indexes, for example
                    // data[2] becomes list entry 2.
                    for (int  j = 0; j < js.size() ; j ++){

                        // Each element must be a JSON object. The fields below are read from it by
                        // key.
                        JSONObject object = js.getJSONObject(j);

                        String   mark_type = object.getString("mark_type");
                        // Only the exact string "gg" leads to the cover-only row in the else
                        // branch at the end. Any other value, including "" or "GG", builds a
                        // regular row. A missing mark_type is null, and the equals call throws
                        // NullPointerException.
                        if (!mark_type.equals("gg")){
                            // place_start must be present, because split is called on it on the
                            // next line.
                            String place_start = object.getString("place_start");
                            String[]  split = place_start.split(" ");

                            // These fields go into the row as the strings fastjson returns. A
                            // missing key gives null in the row, not an empty string, and a
                            // numeric JSON value is turned into its text.
                            String group_cover = object.getString("cover");
                            String payment_mode = object.getString("payment_mode");
                            String group_name = object.getString("group_name");
                            String look_over = object.getString("look_over");
                            String limit_man = object.getString("limit_man");
                            String limit_woman = object.getString("limit_woman");
                            String lack_man = object.getString("lack_man");
                            String lack_woman = object.getString("lack_woman");
                            // The row's cost comes from the "mean_spend" key.
                            String cost = object.getString("mean_spend");
                            String start_time = object.getString("start_time");
                            // Keeps only the first ten characters, and the parses in times and
                            // below require all ten to be digits. A value shorter than ten
                            // characters throws StringIndexOutOfBoundsException. For example,
                            // "1234567890123" is cut to "1234567890".
                            start_time = start_time.substring(0,10);
                            String return_time = object.getString("return_time");
                            // return_time is cut the same way as start_time and has the same
                            // rules: at least ten characters, the first ten all digits.
                            return_time = return_time.substring(0,10);

                            // times runs before the Long parses below, so any value over
                            // 2147483647, or any that is not numeric, throws here first. For
                            // example, "2147483648" fails in Integer.parseInt, while Long.valueOf
                            // would accept it.
                            String start_time1 = times(start_time);
                            String return_time1 = times(return_time);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            long lcc = Long.valueOf(start_time);
                            long lcc2 = Long.valueOf(return_time);
                            String time_start = format.format(new Date(lcc * 1000));
                            String time_last = format.format(new Date(lcc2 * 1000));
                            String substring = time_start.substring(6, 10);
                            String substring1 = time_last.substring(6, 10);

//            获取群ID
                            int group_id = object.getIntValue("group_id");

//                          获取groupType
                            String group_type = object.getString("group_type");
//            获取积分
                            int score = object.getIntValue("score");
//            获取状态
                            String status_title = object.getString("status_title");
//            获取类型
                            String type_title = object.getString("type_title");
//            获取user_mark
                            JSONObject user_mark = object.getJSONObject("user_mark");
//            获取种子用户
                            String seed = user_mark.getString("seed");
//            获取agang标记
                            String agang = user_mark.getString("agang");

                            // The score picks one of seven tiers, each closed at the top: up to
                            // 5000 uses s1, (5000, 20000] s2, (20000, 40000] s3, (40000, 70000]
                            // s4, (70000, 120000] s5, (120000, 200000] s6, and anything above
                            // 200000 uses s7. For example, 5000 gives s1, 5001 gives s2, and
                            // 200000 gives s6. A score of 0 or below falls in the first tier, so
                            // the row gets s1. getIntValue reads a missing "score" as 0, so such a
                            // row also gets s1.
                            if (score <= 5000) {
                                // Within this tier, and in the same way in the six tiers below,
                                // group_type "1", "3" or "5" picks txt_cheng and any other value,
                                // such as "2", "4" or "", goes to the else half with txt_jiben.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // The final argument comes from seed and agang in this order:
                                    // seed "1" gives gold whatever agang is; seed "0" with agang
                                    // "1" gives bangyouhui_jiaobiao; anything else gives 1. For
                                    // example, seed "2" with agang "1" gives 1.
                                    if (seed.equals("1")) {
                                        // Reached with score 3000, group_type "3", seed "1": s1,
                                        // txt_cheng, gold. group_name fills both the fourth and
                                        // the fourteenth argument, and the fifth is always the
                                        // empty string, in every regular row.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 0, group_type "1", seed "0", agang
                                        // "1": s1, txt_cheng and bangyouhui_jiaobiao as the final
                                        // argument.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 4999, group_type "5", seed "0", agang
                                        // "0", or with any seed other than "0" or "1": the final
                                        // argument is the plain int 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // This half takes every group_type outside "1", "3" and "5",
                                    // for example "2". Its three seed cases repeat the ones above,
                                    // with txt_jiben in place of txt_cheng.
                                    if (seed.equals("1")) {
                                        // Reached with score 5000, the top of the first tier,
                                        // group_type "2", seed "1": s1, txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 100, group_type "4", seed "0", agang
                                        // "1": s1, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 2000, group_type "6", seed "0", agang
                                        // "" : s1, txt_jiben and final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s1,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // Tier two, scores 5001 to 20000, uses s2. The same split on
                                // group_type and seed follows as in tier one.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // The first check is seed "1" alone, so a row with seed "1"
                                    // and agang "1" still gets gold, never bangyouhui_jiaobiao.
                                    if (seed.equals("1")) {
                                        // Reached with score 5001, group_type "1", seed "1": s2,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 12000, group_type "3", seed "0",
                                        // agang "1": s2, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 20000, group_type "5", seed "0",
                                        // agang "2": s2, txt_cheng, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // Reached for group_type values other than "1", "3" and "5",
                                    // such as "" or "7", with a score from 5001 to 20000.
                                    if (seed.equals("1")) {
                                        // Reached with score 8000, group_type "2", seed "1": s2,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 15000, group_type "4", seed "0",
                                        // agang "1": s2, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 19999, group_type "2", seed "3": s2,
                                        // txt_jiben, final argument 1. agang is never compared
                                        // here, because seed is neither "1" nor "0".
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s2,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // Tier three, scores 20001 to 40000, uses s3. For example, 20001
                                // lands here while 20000 stays in tier two.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // When seed is "1" the agang test is skipped entirely, so
                                    // agang may be missing for these rows without any error.
                                    if (seed.equals("1")) {
                                        // Reached with score 30000, group_type "1", seed "1": s3,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 20001, group_type "5", seed "0",
                                        // agang "1": s3, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 40000, group_type "3", seed "0",
                                        // agang "0": s3, txt_cheng, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // This half covers group_type values outside "1", "3" and "5"
                                    // when the score is from 20001 to 40000.
                                    if (seed.equals("1")) {
                                        // Reached with score 25000, group_type "2", seed "1": s3,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 35000, group_type "4", seed "0",
                                        // agang "1": s3, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 39999, group_type "8", seed "0",
                                        // agang "0": s3, txt_jiben, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s3,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // Tier four, scores 40001 to 70000, uses s4. The group_type split
                                // is the same as in the lower tiers.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // As in every tier, seed is compared as a string, so a seed of
                                    // " 1" with a space or "01" does not match "1".
                                    if (seed.equals("1")) {
                                        // Reached with score 40001, group_type "3", seed "1": s4,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 55000, group_type "1", seed "0",
                                        // agang "1": s4, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 70000, group_type "5", seed "0",
                                        // agang "0": s4, txt_cheng, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // Non-"1", "3", "5" group types with a score from 40001 to
                                    // 70000 come here, for example group_type "2" with score
                                    // 60000.
                                    if (seed.equals("1")) {
                                        // Reached with score 60000, group_type "2", seed "1": s4,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 45000, group_type "6", seed "0",
                                        // agang "1": s4, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 69999, group_type "4", seed "0",
                                        // agang "3": s4, txt_jiben, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s4,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // Tier five, scores 70001 to 120000, uses s5. For example, 120000
                                // lands here and 120001 moves on to tier six.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // seed and agang are compared as strings, so they must be sent
                                    // as "0" or "1" text. fastjson's getString turns a numeric 1
                                    // into "1", so either JSON form matches.
                                    if (seed.equals("1")) {
                                        // Reached with score 70001, group_type "1", seed "1": s5,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 90000, group_type "3", seed "0",
                                        // agang "1": s5, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 120000, group_type "5", seed "0",
                                        // agang "0": s5, txt_cheng, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // Group types outside "1", "3" and "5" with a score from 70001
                                    // to 120000 land in this half.
                                    if (seed.equals("1")) {
                                        // Reached with score 100000, group_type "2", seed "1": s5,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 80000, group_type "4", seed "0",
                                        // agang "1": s5, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 110000, group_type "9", seed "5": s5,
                                        // txt_jiben, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s5,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // Tier six, scores 120001 to 200000, uses s6. The inner split
                                // matches the tiers above it.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // The three seed cases cover every seed value: "1", then "0"
                                    // together with agang "1", then everything else.
                                    if (seed.equals("1")) {
                                        // Reached with score 120001, group_type "1", seed "1": s6,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 150000, group_type "5", seed "0",
                                        // agang "1": s6, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 200000, the top of this tier,
                                        // group_type "3", seed "0", agang "0": s6, txt_cheng,
                                        // final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // Non-"1", "3", "5" group types with a score from 120001 to
                                    // 200000 come here.
                                    if (seed.equals("1")) {
                                        // Reached with score 130000, group_type "2", seed "1": s6,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 170000, group_type "4", seed "0",
                                        // agang "1": s6, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 199999, group_type "", seed "0",
                                        // agang "": s6, txt_jiben, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s6,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                // The last tier has no upper bound, so any score from 200001 up to
                                // the int maximum 2147483647 uses s7. Together with the first
                                // tier, every int score reaches exactly one branch.
                                if (group_type.equals("1") || group_type.equals("3")
                                        || group_type.equals("5")) {
                                    // The same three-way seed choice as in every other tier
                                    // applies here with s7.
                                    if (seed.equals("1")) {
                                        // Reached with score 200001, group_type "1", seed "1": s7,
                                        // txt_cheng, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 500000, group_type "3", seed "0",
                                        // agang "1": s7, txt_cheng, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                        // Reached with score 2147483647, group_type "5", seed "0",
                                        // agang "0": s7, txt_cheng, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_cheng,
                                                group_name,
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
                                    // Group types other than "1", "3" and "5" above 200000 land
                                    // here, so this is the last of the fourteen group_type halves.
                                    if (seed.equals("1")) {
                                        // Reached with score 300000, group_type "2", seed "1": s7,
                                        // txt_jiben, gold.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 250000, group_type "4", seed "0",
                                        // agang "1": s7, txt_jiben, bangyouhui_jiaobiao.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                                        // Reached with score 999999, group_type "7", seed "0",
                                        // agang "0": s7, txt_jiben, final argument 1.
                                        list.add(new ShouYeLuXing_entity(group_cover,
                                                R.drawable.s7,
                                                R.drawable.txt_jiben,
                                                group_name,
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
                        }else{
                            // For a "gg" element only "cover" is read. None of the date, score,
                            // group_type or user_mark checks apply, so a "gg" element may leave
                            // those fields out.
                            String cover = object.getString("cover");
                            // Every other field is empty or 0, and the final 100 is the value the
                            // click listener tests to show a toast instead of opening the detail
                            // screen. group_type is "" here, which Integer.parseInt would reject,
                            // so that test must stay ahead of the parse.
                            list.add(new ShouYeLuXing_entity(
                                    cover,
                                    0,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    100));
                        }
                    }
                    // A new adapter is built over the same list on each successful load and
                    // replaces the old one, so the ListView always shows the rows from the latest
                    // reply.
                    ShouYeTongCheng_adapter adapter1 = new ShouYeTongCheng_adapter(DemoCache.getContext(),list);
                    lv_listview.setAdapter(adapter1);
                }else{
                    String msg = jsonObject.getString("msg");
                }

            }
            @Override
            public  void onFailure(int  statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // The text says the request to the server failed. The library sends both
                // connection errors and non-2xx replies here, and list and the adapter are left as
                // they were.
                Toast.makeText(DemoCache.getContext(),"请求服务器失败",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Formats a seconds string as month and day, with no year, in the device's default time zone.
     * The text must be a decimal number that fits in an int, or Integer.parseInt throws
     * NumberFormatException.
     */
    public String  times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日");

        Long aLong = Long.valueOf(time);
        // Integer.parseInt limits the value to 2147483647. For example, "1999999999" parses, but
        // "2147483648" throws instead of wrapping around.
        int seconds = Integer.parseInt(time);
        // Multiplying by 1000L does the math in long. With an int 1000, any seconds value above
        // 2147483 would overflow; for example, 1500000000 becomes 1500000000000 milliseconds only
        // in long.
        String times = sdr.format(new Date(seconds * 1000L));
        // The pattern gives six characters: two month digits, 月, two day digits and 日.
        return times;
    }

}
