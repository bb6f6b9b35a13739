/*
 * Hotel search by keyword. Each change to the search box either clears the results when the
 * trimmed text is blank, or posts that text with the stored city and coordinates to the hotel list
 * endpoint. searchSeq numbers every request so only the latest one's response is shown. Results
 * are parsed into HotelBean objects and shown through a new HotelAdapter2, whose item click opens
 * HotelDetailActivity with the chosen shop_id.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.adapter.HotelAdapter2;
import dxg.dxg_company.fuwu.bean.HotelBean;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 酒店搜索（国内酒店页的搜索栏）：按关键字在当前城市搜酒店，点结果进酒店详情
 */
public class SearchActivity extends BaseActivity {
    private AsyncHttpClient client = new AsyncHttpClient();
    private EditText et_search;
    private RecyclerView recyclerview;
    private View empty_view;
    /**
     * Incremented for each request and each clear; a callback whose captured number differs is
     * stale. For example, typing a then ab sends requests 1 and 2, and if 1 answers last it is
     * dropped.
     */
    private int searchSeq;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("搜索酒店").setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        et_search = (EditText) findViewById(R.id.et_search);
        empty_view = findViewById(R.id.empty_view);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    // Bumping the counter also discards any request still in flight, so a late
                    // response cannot refill the cleared list.
                    searchSeq++;
                    empty_view.setVisibility(View.GONE);
                    showList(new ArrayList<HotelBean>());
                } else {
                    getSearchData(searchText);
                }
            }
        });
    }

    //搜索酒店
    private void getSearchData(String searchText) {
        // Captured as final so the callbacks can compare it with the field when they run.
        final int seq = ++searchSeq;
        RequestParams params = new RequestParams();
        params.put("place", SPUtils.getString(this, "chengshi"));
        params.put("search_text", searchText);
        params.put("lat", SPUtils.getString(this, "Latitude"));
        params.put("lan", SPUtils.getString(this, "Longitude"));
        client.post("https://uapi.service.example/public/android/Serve/getHotelUserList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (seq != searchSeq) {
                    return;
                }
                // The list is emptied and the empty view hidden, so only the toast explains the
                // blank screen.
                empty_view.setVisibility(View.GONE);
                showList(new ArrayList<HotelBean>());
                ToastUtil.showToast(SearchActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (seq != searchSeq) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(s);
                // Code 1 carries results: the data array is serialized back to text and parsed
                // into HotelBean objects. Any other code shows the empty view over an empty list.
                if (object.getIntValue("code") == 1) {
                    JSONArray data = object.getJSONArray("data");
                    empty_view.setVisibility(View.GONE);
                    showList(JSONObject.parseArray(data.toString(), HotelBean.class));
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    showList(new ArrayList<HotelBean>());
                }
            }
        });
    }

    private void showList(final List<HotelBean> beanList) {
        // A fresh adapter per result set. The click listener closes over this beanList, so a
        // position always indexes the list on screen.
        HotelAdapter2 adapter = new HotelAdapter2(this, beanList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new HotelAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //酒店详情
                Intent intent = new Intent(SearchActivity.this, HotelDetailActivity.class);
                intent.putExtra("shop_id", beanList.get(position).getShop_id());
                startActivity(intent);
            }
        });
    }
}
