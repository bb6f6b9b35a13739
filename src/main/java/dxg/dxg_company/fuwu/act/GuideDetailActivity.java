/*
 * Shows one guide's profile, fetched by the guide_id extra, and opens the booking screen for that
 * guide. setTitle binds the views in init, starts the request and styles the toolbar. On success,
 * initdata fills the images, labels and two tag chips, hides the loading overlay after half a
 * second, and keeps name, cover, language and gid in fields. The booking click reads those fields,
 * the shown price, the incoming guide_id and every incoming extra; until the response has been
 * handled, the profile fields are null.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.view.CircleImageView;

import org.apache.http.Header;

public class GuideDetailActivity extends BaseActivity implements View.OnClickListener{
    private CollapsingToolbarLayout mCollToolbar;
    private Toolbar mToolBar;
    private LinearLayout ll_white;
    private View loading;
    private ImageView iv_pic;
    private CircleImageView iv_circle;
    private TextView tvname;
    private TextView tv_language;
    private TextView tv_jingyan;
    private TextView tv_yinpai;
    private TextView tv_score;
    private TextView tv_type1;
    private TextView tv_type2;
    private FloatingActionButton mFab;
    private TextView tv_comment;
    private TextView tv_jiage;
    private TextView tv_yuyue;
    /**
     * Comes from the incoming intent, 0 if absent; it is sent to the server and passed on as id.
     */
    private int guide_id;
    private AsyncHttpClient client;
    /**
     * Set by out from the response and read when booking; null before the response arrives.
     */
    private String guide_name;
    private String cover;
    private String language;
    private int gid;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_detail;
    }

    @Override
    public void setTitle() {
        // 0 when no guide_id extra was passed; that 0 is still sent.
        guide_id = getIntent().getIntExtra("guide_id", 0);
        Log.e("id","guide_id="+guide_id);
        // Views must be bound before the request, whose callbacks touch them, and before
        // setToolBar uses mCollToolbar.
        init();
        initData(guide_id);
        // 设置Toolbar
        setToolBar();

        tv_yuyue = ((TextView) findViewById(R.id.tv_yue));
        tv_yuyue.setOnClickListener(this);
    }

    /**
     * Posts the id to the guide-info endpoint. On failure it hides the loading overlay and shows a
     * toast; on success with a data object it fills the page.
     */
    private void initData(int guide_id) {
        client = new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("guide_id",guide_id);
        client.post("https://uapi.guide-app.example/app/public/android/Serve/getGuideInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.e("body","guide_failure="+i, throwable);
                Toast.makeText(GuideDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                //解析数据
                JSONObject object = JSONObject.parseObject(s);
                Log.e("body","guide_body="+object);
                JSONObject data = object.getJSONObject("data");
                // Without a data object nothing changes and the loading overlay stays visible.
                if (data!=null) {
                    initdata(data);
                }

            }
        });
    }

    /**
     * getIntValue gives 0 for a missing number. These locals shadow the fields with the same
     * names, and out copies the ones the booking needs.
     */
    private void initdata(final JSONObject data) {
        String bg_photo = data.getString("bg_photo");
        int all_score = data.getIntValue("all_score");
        int comment_count = data.getIntValue("comment_count");
        String cover = data.getString("cover");
        String guide_name = data.getString("guide_name");
        String guide_des = data.getString("guide_des");
        // The collapsing toolbar title is the guide description, not the name.
        mCollToolbar.setTitle(guide_des);
        String gznx_time = data.getString("gznx_time");
        String language = data.getString("language");
        String level = data.getString("level");
        Log.e("inside","cover="+cover+"--"+guide_name+"--"+language);
        int gid = data.getIntValue("gid");
        String price = data.getString("price");
        data.getJSONArray("picture");
        JSONArray tags = data.getJSONArray("tags");

        //初始化界面元素
        Glide.with(getApplicationContext())
                .load(bg_photo)
                .into(iv_pic);
        Glide.with(getApplicationContext())
                .load(cover)
                .into(iv_circle);
        // 向导基本信息
        tvname.setText(guide_name);
        tv_language.setText(language);
        tv_jingyan.setText(gznx_time+"导游");
        tv_yinpai.setText(level);
        // Numbers become text by concatenation with an empty string, so a missing score shows as
        // 0.
        tv_score.setText(""+all_score);
        tv_comment.setText(""+comment_count);
        //类型
        if (tags != null && tags.size() > 0) {
            tv_type1.setText(""+tags.get(0));
        } else {
            tv_type1.setText("");
        }
        if (tags != null && tags.size() > 1) {
            tv_type2.setText(""+tags.get(1));
        } else {
            tv_type2.setText("");
        }

        tv_jiage.setText(price);

        // After 500 ms the loading view and white cover are hidden and the like button is shown;
        // the Handler takes the looper of the UI thread, where this callback runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                mFab.setVisibility(View.VISIBLE);
            }
        },500);

        // Keeps the values the booking click needs.
        out(guide_name,cover,language,gid);

    }

    private void out(String guide_name, String cover, String language, int gid) {
        this.guide_name = guide_name;
        this.cover = cover;
        this.language = language;
        this.gid = gid;
    }

    /**
     * White title both expanded and collapsed; setToolbar is BaseActivity's method, given an empty
     * title.
     */
    private void setToolBar() {
        // 设置标题颜色为白色
        mCollToolbar.setExpandedTitleColor(Color.WHITE);
        mCollToolbar.setCollapsedTitleTextColor(Color.WHITE);
        setToolbar(mToolBar, "");
    }

    private void init() {
        mCollToolbar = ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar));
        mToolBar = (Toolbar) findViewById(R.id.toolbar);

        ll_white = ((LinearLayout) findViewById(R.id.ll_white));
        loading = findViewById(R.id.loading);

        // 根据id获取控件
        iv_pic = ((ImageView) findViewById(R.id.iv_pic));
        iv_circle = ((CircleImageView) findViewById(R.id.iv_hotel_tou));
        tvname = ((TextView) findViewById(R.id.tv_name));
        tv_language = ((TextView) findViewById(R.id.tv_language));
        tv_jingyan = ((TextView) findViewById(R.id.tv_jingyan));
        tv_yinpai = ((TextView) findViewById(R.id.tv_yinpai));
        tv_score = ((TextView) findViewById(R.id.tv_score));
        tv_type1 = ((TextView) findViewById(R.id.tv_type1));
        tv_type2 = ((TextView) findViewById(R.id.tv_type2));

        tv_comment = ((TextView) findViewById(R.id.tv_comment));
        tv_jiage = ((TextView) findViewById(R.id.tv_jiage));

        mFab = ((FloatingActionButton) findViewById(R.id.fab_like));
        // Starts selected; each click flips only this selected state.
        mFab.setSelected(true);
        mFab.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_like:
                //喜欢
                if (mFab.isSelected()) {
                    mFab.setSelected(false);
                } else {
                    mFab.setSelected(true);
                }
                break;
            case R.id.tv_yue:


                // 预约向导
                Intent intent = new Intent(this, GuideOrderActivity.class);
                // Booking data: cover, name and language come from the response, the price is
                // taken as displayed, and the id is the incoming extra rather than gid.
                Log.e("cover","cover="+cover+"--"+guide_name+"--"+language);
                intent.putExtra("cover",cover);
                intent.putExtra("name",guide_name);
                intent.putExtra("lanuage",language);
                intent.putExtra("tv_jiage",tv_jiage.getText().toString().trim());
                intent.putExtra("id",guide_id);
                // The place and date chosen on GuideActivity, for the booking.
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
        }
    }
}
