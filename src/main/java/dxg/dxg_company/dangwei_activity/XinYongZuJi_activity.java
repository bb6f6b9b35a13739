/*
 * Lists each credit-score change fetched from the server, one row per change with its reason on
 * the first line and a "date   score" line below. onCreate sets up an ArrayAdapter over the list
 * field and starts the request at once. The response handler refills that same list and calls
 * notifyDataSetChanged, so the list must be changed in place and never reassigned. The empty hint
 * tv_empty shows whenever no rows result: a code other than 1, a missing "data" array, an empty
 * array, or a failed request.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_entity.XinYongJiFen_entity;
import dxg.dxg_company.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 信用足迹: 信用分的每一次变动（事由、日期、分值）。
 */
public class XinYongZuJi_activity extends AppCompatActivity {
    /**
     * Backing list of the adapter; final because the adapter keeps a reference to this exact
     * instance.
     */
    private final List<XinYongJiFen_entity> list = new ArrayList<>();
    private ArrayAdapter<XinYongJiFen_entity> adapter;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_yong_zu_ji_activity);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_empty = (TextView) findViewById(R.id.tv_zuji_empty);
        // simple_list_item_2 with text1 as the field id; getView overwrites both lines, so the
        // entity's toString never decides what is shown.
        adapter = new ArrayAdapter<XinYongJiFen_entity>(this, android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTv_textview01());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getTv_textview02());
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_zuji)).setAdapter(adapter);
        qingqiu_zuji();
    }

    //请求信用足迹
    private void qingqiu_zuji() {
        RequestParams params = new RequestParams();
        params.put("user_id", SPUtils.getInt(this, "user_id"));
        params.put("token", SPUtils.getString(this, "token"));
        new AsyncHttpClient().post("https://uapi.example/android/api/getCreditRecord", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                JSONObject object = JSON.parseObject(new String(bytes));
                // Cleared before the code check, so an error reply leaves the list empty instead
                // of showing old rows.
                list.clear();
                JSONArray data = object.getJSONArray("data");
                if (object.getIntValue("code") == 1 && data != null) {
                    // Pattern gives a four-digit year, month and day joined by dots.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        int score = item.getIntValue("score");
                        // "time" is read as seconds and multiplied by 1000 because Date takes
                        // milliseconds; a missing "time" reads as 0 and gives the epoch date in
                        // the device's time zone.
                        String date = format.format(new Date(item.getLongValue("time") * 1000L));
                        // Positive scores get an explicit "+", while negative ones already carry
                        // "-" and zero shows as "0": score 5 gives "   +5" after the date, and
                        // score -3 gives "   -3".
                        list.add(new XinYongJiFen_entity(item.getString("des"), date + "   " + (score > 0 ? "+" + score : "" + score)));
                    }
                }
                // The hint is set on every reply, so a later empty result hides the list and shows
                // the hint again.
                tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Only the hint changes here; the list is not touched, so the adapter is not
                // notified.
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
