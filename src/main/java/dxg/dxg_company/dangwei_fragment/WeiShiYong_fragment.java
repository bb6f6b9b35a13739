/*
 * Fetches the first page of coupons with is_use set to 1 each time the fragment starts, and lists
 * one date per coupon array. initEvents binds lv_listview from mRootView, and that must happen
 * before a response arrives, because onSuccess sets the adapter on it. The success handler parses
 * the JSON body. When code is 1 it formats "last_time" from the first entry of "coupon" and of
 * "year_coupon" through times(), wraps each date in a YiShiYong_entity and installs a new adapter.
 * Any other code shows the server's "msg" in a toast.
 */
package dxg.dxg_company.dangwei_fragment;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_adapter.YiShiYong_adapter;
import dxg.dxg_company.dangwei_entity.YiShiYong_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public class WeiShiYong_fragment extends BaseFragment implements View.OnClickListener {

    private ListView lv_listview;
    /**
     * Replaced with a new list on every successful response, so entries never pile up across
     * refreshes.
     */
    ArrayList list;
    /**
     * Written by times() and read right after each call to build the list entry.
     */
    String times;


    @Override
    protected void initEvents() {
        ninView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.weishiyong_fragment;
    }

    private void ninView() {
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the fragment fetches again and replaces the
        // adapter.
        qingqiu_weishiyong();
    }

    private void qingqiu_weishiyong() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        int user_id = SPUtils.getInt(getActivity(), "user_id");
        String token = SPUtils.getString(getActivity(), "token");
        // user_id and token come from the saved preferences, and only page 1 is ever requested.
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("is_use", 1);
        params.put("page", 1);

        client.post("https://uapi.example/android/api/getCoupons", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decodes with the platform default charset.
                String body = new String(bytes);
                Log.e("body_all_weishiyong", "body = " + body);

                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {

                    list = new ArrayList();
                    JSONObject obj = object.getJSONObject("data");
                    JSONArray arrays = obj.getJSONArray("coupon");
                    JSONArray objs = obj.getJSONArray("year_coupon");

                    // Every index is visited, but only k == 0 adds an entry, so each array gives
                    // at most one row and the list holds zero to two rows; an empty array adds
                    // none.
                    for(int k=0;k<arrays.size();k++){
                        if(k==0){
                            String last_time = arrays.getJSONObject(k).getString("last_time");
                            // The return value is ignored, and the field times is read instead.
                            times(last_time);
                            list.add(new YiShiYong_entity(times));
                        }
                    }
                    for(int k1=0;k1<objs.size();k1++) {
                        if(k1==0){
                            String last_time = objs.getJSONObject(k1).getString("last_time");
                            times(last_time);
                            list.add(new YiShiYong_entity(times));
                        }
                    }

                    YiShiYong_adapter adapter = new YiShiYong_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);


                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Returns early once the fragment is detached, because the toast needs the
                // activity as its context.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Reads time as whole seconds and multiplies by 1000L in long arithmetic to get milliseconds;
     * for example, "86400" becomes 86400000 ms, one day past the epoch, formatted as yyyy/MM/dd in
     * the default time zone. A non-numeric string, or one above Integer.MAX_VALUE, throws
     * NumberFormatException.
     */
    public String times(String time) {
        String myFmt23 = "yyyy/MM/dd";
        SimpleDateFormat sdr = new SimpleDateFormat(myFmt23);
        Long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        times = sdr.format(new Date(i * 1000L));
        return times;
    }
}
