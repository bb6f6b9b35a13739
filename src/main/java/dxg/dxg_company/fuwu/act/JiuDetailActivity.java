/*
 * Shows a hotel's picture gallery in a pager. The shop id from the launching intent is posted to
 * the hotel-info endpoint, each string in data.picture is appended to list, and the pager adapter
 * is attached only once the request finishes. The adapter reads list lazily and recycles its
 * ImageViews through a small cache, loading each page's picture with Glide. If the request fails
 * the adapter is still attached, but with an empty list, so no pages appear.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 酒店轮播图查看
 */
public class JiuDetailActivity extends BaseActivity {
    private ViewPager vp;

    /**
     * Pages are ImageViews kept in cache: instantiateItem takes one from the cache, creating one
     * only when the cache is empty, and destroyItem puts it back, so pages scrolled off screen are
     * reused rather than rebuilt.
     */
    PagerAdapter adapter = new PagerAdapter() {
        List<ImageView> cache = new ArrayList<>();

        @Override
        public int getCount() {
            // Reads list at call time, so it sees pictures added after this adapter was created;
            // the adapter is set on the pager only after the list has been filled.
            return list.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (cache.isEmpty()) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                cache.add(iv);
            }
            ImageView iv = cache.remove(0);

            // A recycled view may still hold an earlier picture; Glide replaces it with the
            // picture at this position.
            Glide.with(JiuDetailActivity.this).load(list.get(position)).into(iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            cache.add((ImageView) object);
        }
    };
    private List<String> list;
    private AsyncHttpClient client;

    public JiuDetailActivity() {
        list = new ArrayList<>();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_jiudetail;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("酒店详情介绍").setLeftIco(R.drawable.nav_icon_back_default).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra gives 0, which is still sent as the shop id.
        int shop_id = intent.getIntExtra("shop_id", 0);
        Log.e("shop_id", "shop_id=" + shop_id);

        // The request is asynchronous, so initView runs before any response and vp is assigned by
        // the time a callback reaches initViewpager.
        getData(shop_id);

        initView();
    }

    private void initView() {
        vp = (ViewPager) findViewById(R.id.vp);
    }

    private void getData(int shop_id) {
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);
        client.post("https://api.example/app/public/android/Serve/getHotelDataInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("s", "getHotelDataInfo failed, statusCode=" + statusCode, throwable);
                Toast.makeText(JiuDetailActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                // Attaching the adapter with the still-empty list gives a pager with zero pages
                // instead of a pager with no adapter.
                initViewpager();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSONObject.parseObject(responseString);

                Log.e("s", "body_s=" + object);
                JSONObject data = object.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("picture");
                // Each picture entry is read as a string and appended in order, so page n shows
                // the n-th picture.
                for (int i = 0; i < jsonArray.size(); i++) {
                    list.add(jsonArray.getString(i));
                }
                initViewpager();
            }
        });
    }

    private void initViewpager() {
        Log.e("url", (list.isEmpty() ? null : list.get(0)) + " size=" + list.size());
        vp.setAdapter(adapter);
    }
}
