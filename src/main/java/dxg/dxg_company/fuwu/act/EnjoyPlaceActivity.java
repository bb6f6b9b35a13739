/*
 * Shows a scenic-spot detail screen: the "id" extra is posted to a tour-info endpoint, the first
 * "info" entry fills the header image, avatar, title and text fields, and the "list" array is
 * bound to a three-column grid whose items open JinSeActivity. setTitle starts the request before
 * it looks up the views, so the response handler depends on those lookups having finished when it
 * runs. initInfo stores lj_id, name and telephone in fields, and the phone popup and onLike read
 * them later. onLike also reuses the client created in initData, so it depends on setTitle having
 * run first.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.fuwu.bean.JingseBean;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.util.List;

import org.apache.http.Header;

public class EnjoyPlaceActivity extends BaseActivity implements View.OnClickListener {
    FloatingActionButton mFab;
    private CollapsingToolbarLayout mcooltoolbar;
    private Toolbar mToolbar;
    private LinearLayout ll_white, ll_locate;//ll_white是加载界面
    private View loading;
    private ImageView iv_pic;//顶部图片
    private CircleImageView iv_enjoy_tou;//头像
    private RecyclerView recyclerview;
    private GridLayoutManager mLayoutManager;
    private TextView tv_name, tv_grade, tv_detail, tv_address, tv_play, tv_content;
    private String telephone;//电话
    private AsyncHttpClient client;
    /**
     * Set by initInfo from the response and sent as col_content by onLike. It stays null until the
     * tour info has arrived.
     */
    private String name;
    /**
     * Filled from the response's lj_id in initInfo, not from the intent extra, and sent as col_id
     * by onLike. It is 0 until the response arrives.
     */
    private int lj_id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_enjoyplace;
    }

    @Override
    public void setTitle() {
        //获取景点详情与景点列表
        Intent intent = getIntent();
        // This local shadows the field of the same name. It is 0 when the intent carries no "id"
        // extra, and that 0 is still posted as lj_id.
        int lj_id = intent.getIntExtra("id", 0);
        Log.e("e", "id=" + lj_id);
        // The request starts before any view lookup below. The handlers touch loading, ll_white
        // and the text views, so they need these assignments to be complete when they run.
        initData(lj_id);
        ll_white = (LinearLayout) findViewById(R.id.ll_white);
        loading = findViewById(R.id.loading);
        findViewById(R.id.tv_makephone).setOnClickListener(this);//拨打电话
        mcooltoolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mFab = (FloatingActionButton) findViewById(R.id.fab_like);//收藏
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        ll_locate = (LinearLayout) findViewById(R.id.ll_locate);//定位
        iv_enjoy_tou = (CircleImageView) findViewById(R.id.iv_enjoy_tou);//头像
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);//景点九宫格
        tv_name = (TextView) findViewById(R.id.tv_name);//景点名字
        tv_grade = (TextView) findViewById(R.id.tv_grade);//所在区域
        tv_detail = (TextView) findViewById(R.id.tv_detail);//开放时间
        tv_address = (TextView) findViewById(R.id.tv_address);//地址

        tv_content = (TextView) findViewById(R.id.tv_content);
        // Must come after the lookups above, because init uses mcooltoolbar, mToolbar and mFab.
        init();
    }

    /**
     * Only element 0 of the array is read, and any further entries are ignored. It also sets the
     * collapsing toolbar's title, replacing the empty title given in init.
     */
    private void initInfo(JSONArray info) {
        JSONObject info1 = info.getJSONObject(0);
        String address = info1.getString("Address");
        String areaName = info1.getString("AreaName");
        String bigImg = info1.getString("BigImg");
        String content = info1.getString("Introduce");
        name = info1.getString("Name");
        mcooltoolbar.setTitle(name);
        String pic = info1.getString("PicImg");
        telephone = info1.getString("Telephone");
        String time = info1.getString("kf_time");
        // getIntValue yields 0 when the key is absent, so a missing lj_id leaves onLike sending 0.
        lj_id = info1.getIntValue("lj_id");
        Glide.with(getApplicationContext()).load(bigImg).into(iv_pic);//设置顶部图片
        Glide.with(getApplicationContext()).load(pic).into(iv_enjoy_tou);//设置头像
        tv_name.setText(name);
        tv_grade.setText(areaName);
        tv_address.setText(address);
        tv_detail.setText(time);
        tv_content.setText(content);

    }

    /**
     * 获取网络请求成功的数据
     */
    private void initData(int id) {
        // This client is kept in a field because onLike posts the favourite through the same
        // instance.
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("lj_id", id);
        client.post("https://uapi.example/app/public/android/Serve/getTourInfoList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                ToastUtil.showToast(EnjoyPlaceActivity.this, "加载失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response is expected to hold a "data" object with an "info" array for the
                // header and a "list" array for the grid. The header is filled before the grid is
                // built.
                JSONObject body = JSONObject.parseObject(responseString);
                Log.e("body","body="+body);
                JSONObject data = body.getJSONObject("data");
                JSONArray info = data.getJSONArray("info");
                initInfo(info);

                JSONArray list = data.getJSONArray("list");
                initRecyclerview(list);
            }
        });
    }

    private void initRecyclerview(JSONArray list) {
        // The array is serialized back to text and re-parsed into JingseBean objects. The
        // resulting list is final so the click listener below can index into the same list the
        // adapter shows.
        final List<JingseBean> beanList = JSONObject.parseArray(list.toString(),JingseBean.class);
        // With 3 spans, for example, 7 beans lay out as rows of 3, 3 and 1.
        mLayoutManager = new GridLayoutManager(this, 3);//设置成 3列
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setNestedScrollingEnabled(false);
        final JinseAdapter adapter = new JinseAdapter(EnjoyPlaceActivity.this, beanList, recyclerview);
        recyclerview.setAdapter(adapter);
        // The loading overlay stays up for one second after the grid is bound, then it hides and
        // the fab appears. A failed request hides the overlay from onFailure instead, without
        // showing the fab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                ll_white.setVisibility(View.GONE);
                mFab.setVisibility(View.VISIBLE);

            }
        }, 1000);
        //为item添加点击事件
        adapter.setOnItemClickListener(new JinseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EnjoyPlaceActivity.this, JinSeActivity.class);
                // The clicked position indexes beanList, the same list handed to the adapter, so
                // the next screen receives that item's own lj_id as its "id" extra.
                intent.putExtra("id", beanList.get(position).getLj_id());
                startActivity(intent);
            }
        });
    }

    private void init() {
        mcooltoolbar.setExpandedTitleColor(Color.WHITE);//展开字体颜色
        mcooltoolbar.setCollapsedTitleTextColor(Color.WHITE); //  折叠字体颜色
        // Passes an empty title here. The visible title comes later from the collapsing toolbar
        // once initInfo sets the name.
        setToolbar(mToolbar, "");
        initFabLike();
    }

    //fab初始化
    private void initFabLike() {
        // Starting unselected is what onLike relies on to decide that the first tap sends the
        // request.
        mFab.setSelected(false);
    }

    /**
     * 点击拨打电话
     */
    @Override
    public void onClick(View v) {
        // Only the call button is handled. Any other view routed here falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_makephone:
                View contentView2 = LayoutInflater.from(EnjoyPlaceActivity.this).inflate(R.layout.layout_popupwindow2, null);
                LinearLayout ll_phone1 = (LinearLayout) contentView2.findViewById(R.id.ll_phone1);
                LinearLayout ll_phone2 = (LinearLayout) contentView2.findViewById(R.id.ll_phone2);
                final TextView tv_phone1num = (TextView) contentView2.findViewById(R.id.tv_phone1num);
                final TextView tv_phone2num = (TextView) contentView2.findViewById(R.id.tv_phone2num);
                TextView textView2 = (TextView) contentView2.findViewById(R.id.btn_camera);
                textView2.setText("景点电话");
                Log.e("phone", "phone=" + telephone);
                // Only the first number row gets the telephone field, and the second row keeps
                // whatever its layout gives it. Before the info response arrives, telephone is
                // still null.
                tv_phone1num.setText(telephone);
                TextView textView3 = (TextView) contentView2.findViewById(R.id.btn_cancel);
                final PopupWindow popupWindow2 = new PopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The transparent background together with setOutsideTouchable lets a tap outside
                // the popup dismiss it.
                popupWindow2.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));      //  让PopupWindow在外部可点
                popupWindow2.setOutsideTouchable(true);
                View rootview2 = getWindow().getDecorView();
                popupWindow2.showAtLocation(rootview2, Gravity.BOTTOM, 0, 0);
                // Dims the whole window to half opacity while the popup is shown. The same params
                // object is captured by the dismiss listener, so any dismissal, whether by Cancel
                // or an outside tap, restores full opacity.
                final WindowManager.LayoutParams params = EnjoyPlaceActivity.this.getWindow().getAttributes();
                params.alpha = 0.50f; //透明度
                EnjoyPlaceActivity.this.getWindow().setAttributes(params);
                //添加事件
                popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1.0f; //透明度
                        EnjoyPlaceActivity.this.getWindow().setAttributes(params);
                    }
                });
                //创建拨号界面意图
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                //设置拨打号码
                ll_phone1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tel_num1 = tv_phone1num.getText().toString().trim();
                        // For example, a row showing " 12345 " is trimmed and becomes "tel:12345".
                        intent.setData(Uri.parse("tel:" + tel_num1));
                        startActivity(intent);
                    }
                });
                ll_phone2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tel_num2 = tv_phone2num.getText().toString().trim();
                        intent.setData(Uri.parse("tel:" + tel_num2));
                        startActivity(intent);
                    }
                });
                //取消
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow2.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 点击收藏景点
     */
    public void onLike(View view) {
        // The fab starts unselected (see initFabLike), so the first tap sends the favourite. A request
        // is sent only on the tap that switches it from unselected to selected, and deselecting
        // never calls the server.
        boolean isSelect = mFab.isSelected();
        // Deselecting only changes the fab locally, and no removal request is sent.
        if (isSelect) {
            mFab.setSelected(false);
        } else {
            mFab.setSelected(true);
            Log.e("id", "lj_id=" + lj_id + "--------name=" + name);
            RequestParams params = new RequestParams();
            // The user_id and token come from SPUtils and go out with the type, col_id and
            // col_content fields.
            int user_id = SPUtils.getInt(this, "user_id");
            String token = SPUtils.getString(this, "token");
            params.put("user_id", user_id);
            params.put("token", token);
            params.put("type", "TOUR");
            // lj_id and name are the values initInfo stored. Tapping before the info response
            // arrives sends 0 and null.
            params.put("col_id", lj_id);
            params.put("col_content", name);
            client.post("https://uapi.example/android/api/pushCollection", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On a network or HTTP failure the fab reverts to unselected, so the next tap
                    // sends the request again.
                    mFab.setSelected(false);
                    ToastUtil.showToast(EnjoyPlaceActivity.this, "添加收藏失败");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.e("收藏景点response", "body=" + responseString);
                    JSONObject body = JSONObject.parseObject(responseString);
                    int code = body.getIntValue("code");
                    String msg = body.getString("msg");
                    // A code of 1 counts as success, and any other code shows the server's msg. In
                    // both cases the fab stays selected, because only onFailure resets it.
                    if (code == 1) {
                        ToastUtil.showToast(EnjoyPlaceActivity.this, "添加收藏成功");
                    } else {
                        ToastUtil.showToast(EnjoyPlaceActivity.this, msg);
                    }
                }
            });
        }
    }

}
