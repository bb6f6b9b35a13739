/*
 * Shows the system messages from the getMyMsg endpoint. Each time the fragment resumes it posts
 * the stored token and user_id, rebuilds the rows from data.sys_msg and swaps in a new
 * SimpleAdapter. The item click listener reads the same list field, so a tapped row opens
 * XiTongWeb_activity with its h5_url only when that key holds a non-empty value, which only type-2
 * messages can carry.
 */
package dxg.dxg_company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_activity.XiTongWeb_activity;
import dxg.dxg_company.http.HttpUtils;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 聊天页的"系统消息"：getMyMsg 返回的 sys_msg 列表（标题 + 时间/内容），
 * 带 h5_url 的消息点开用 XiTongWeb_activity 显示
 */
public class SysMessageFragment extends Fragment {
    private ListView lv_sys_message;
    private TextView tv_empty;
    /**
     * Rows for the adapter and the click listener, keyed by title, text and, for type 2, h5_url.
     * Each successful load replaces this list rather than clearing it.
     */
    private List<Map<String, String>> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sys_message, container, false);
        lv_sys_message = (ListView) v.findViewById(R.id.lv_sys_message);
        tv_empty = (TextView) v.findViewById(R.id.tv_empty);
        // While the adapter has no rows, including before the first response arrives, the list is
        // hidden and tv_empty is shown.
        lv_sys_message.setEmptyView(tv_empty);
        lv_sys_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list the current adapter was built from, because onSuccess
                // replaces the list and the adapter together on the main thread.
                String h5_url = list.get(position).get("h5_url");
                if (!TextUtils.isEmpty(h5_url)) {
                    Intent intent = new Intent(getActivity(), XiTongWeb_activity.class);
                    intent.putExtra("wangzhi", h5_url);
                    startActivity(intent);
                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once in onCreateView refreshes the messages every time the
        // fragment returns to the foreground.
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getString(DemoCache.getContext(), "token"));
        params.put("user_id", SPUtils.getInt(DemoCache.getContext(), "user_id"));
        HttpUtils.post("getMyMsg", params, new TextHttpResponseHandler() {
            // A network failure leaves the current rows and views as they were.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject object = JSONObject.parseObject(s);
                // Any code other than 1 keeps the old rows. A null activity means the fragment is
                // detached, and the adapter below needs a context.
                if (object.getIntValue("code") != 1 || getActivity() == null) {
                    return;
                }
                list = new ArrayList<>();
                JSONArray sys_msg = object.getJSONObject("data").getJSONArray("sys_msg");
                // A missing sys_msg array adds no rows, so the empty view shows.
                for (int j = 0; sys_msg != null && j < sys_msg.size(); j++) {
                    JSONObject jsonObject = sys_msg.getJSONObject(j);
                    Map<String, String> map = new HashMap<>();
                    map.put("title", jsonObject.getString("title"));
                    // 文字消息显示时间，带链接的图片消息显示内容
                    if (jsonObject.getIntValue("type") == 2) {
                        map.put("text", jsonObject.getString("content"));
                        map.put("h5_url", jsonObject.getString("h5_url"));
                    } else {
                        // Rows of any type other than 2 get no h5_url, so tapping them does
                        // nothing.
                        map.put("text", jsonObject.getString("create_time"));
                    }
                    list.add(map);
                }
                // Maps the title key to text1 and the text key to text2 of the built-in two-line
                // row.
                lv_sys_message.setAdapter(new SimpleAdapter(getActivity(), list, android.R.layout.simple_list_item_2,
                        new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }
}
