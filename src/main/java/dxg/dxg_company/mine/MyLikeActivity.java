/*
 * Lists the signed-in user's collected items from the getCollections endpoint page by page, lets
 * the user tick rows in an edit mode, and deletes the ticked rows through deleteCollection.
 * onStart and pull-to-refresh request page 1, which replaces list, while load-more raises num and
 * appends the next page; a failed page request steps num back. Row clicks, select-all and invert
 * keep the selection state in step: the checkbox flag on each entity, list02 holding collection
 * ids, list03 holding the entities, and the counter checkedNum. Edit mode is the shared
 * World.shoucang flag, and the adapter is rebuilt after that flag changes so the rows are drawn
 * again.
 */
package dxg.dxg_company.mine;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.ShouCang_adapter;
import dxg.dxg_company.dangwei_entity.ShouCang_entity;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class MyLikeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_bianji;
    private LinearLayout lly_bianji;
    private TextView tv_allchoose;
    private TextView tv_delete;
    private TextView tv_wancheng;
    private TextView tv_quxiaochoose;//取消选择
    private ListView lv_listview;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Collection ids of the ticked rows, in tick order; qingqiu_delete sends this raw list as
     * collection_id.
     */
    private ArrayList list02 = new ArrayList();
    /**
     * The ticked entities, kept beside list02 so a successful delete can drop them from list
     * without another request.
     */
    private ArrayList<ShouCang_entity> list03 = new ArrayList<>();
    /**
     * The page number for getCollections.
     */
    int num = 1;
    /**
     * Kept in step with list02 and list03, and reset to 0 whenever list is replaced or a delete
     * succeeds.
     */
    int checkedNum;//选中的条数（num 是页码）
    /**
     * Rows shown by the adapter; null until the first reply with code 1, then replaced or extended
     * by qingqiu_show.
     */
    ArrayList<ShouCang_entity> list;
    /**
     * Scratch field reused for each row parsed in qingqiu_show.
     */
    ShouCang_entity entity;
    /**
     * Null until the first successful page; rebuilt on every successful page and every edit-mode
     * change.
     */
    ShouCang_adapter adapter;
    /**
     * The code of the last first-page (or last successful) getCollections reply. Edit mode is only
     * entered when it is 1, which also means adapter has been built.
     */
    int code;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_like;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page, and the reply replaces the list shown.
        num = 1;
        qingqiu_show(num);
        // Each start also leaves edit mode: the edit bar and the done and cancel-selection buttons
        // are hidden and the shared flag is cleared, while the page-1 reply arrives later.
        lly_bianji.setVisibility(View.GONE);
        tv_wancheng.setVisibility(View.GONE);
        tv_quxiaochoose.setVisibility(View.GONE);
        tv_bianji.setVisibility(View.VISIBLE);
        tv_allchoose.setVisibility(View.VISIBLE);
        World.shoucang = false;
    }

    @Override
    public void setTitle() {
        tv_wancheng = (TextView) findViewById(R.id.tv_wancheng);
        tv_quxiaochoose = (TextView) findViewById(R.id.tv_quxiaochoose);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_bianji = (TextView) findViewById(R.id.tv_bianji);
        lly_bianji = (LinearLayout) findViewById(R.id.lly_bianji);
        tv_allchoose = (TextView) findViewById(R.id.tv_allchoose);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        tv_allchoose.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        tv_quxiaochoose.setOnClickListener(this);
        tv_wancheng.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_wancheng).setOnClickListener(this);

        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                        //请求数据在这个方法
                        num = 1;
                        qingqiu_show(num);
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num is raised before the request; if the request fails, onFailure lowers
                        // it again so the same page is asked for next time, e.g. 2 becomes 3,
                        // fails, and returns to 2.
                        num++;
                        qingqiu_show(num);
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(MyLikeActivity.this, "item= " + position, Toast.LENGTH_SHORT).show();
                // The tag is the row holder set by ShouCang_adapter; copying its checkbox state
                // into the entity at the same position takes list and the ListView to share one
                // order with no header rows.
                ShouCang_adapter.ViewHolder viewHolder = (ShouCang_adapter.ViewHolder) view.getTag();
                //改变CheckBox的状态
                viewHolder.checkbox.toggle();
                //将CheckBox的选中状况记录下来
                list.get(position).setCheckbox(viewHolder.checkbox.isChecked());
                if (viewHolder.checkbox.isChecked()) {
                    checkedNum++;
                    list02.add(list.get(position).getCollection_id());
                    list03.add(list.get(position));
                } else {
                    Log.e("1111111", "11111");
                    Log.e("000000", "" + list.get(position));
                    Log.e("12222222", "" + list.get(position).getCollection_id());
                    // list02 is a raw list, so remove takes the id as an Object and drops its
                    // first equal entry, not an index.
                    list02.remove(list.get(position).getCollection_id());
                    list03.remove(list.get(position));
                    checkedNum--;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles back, entering and leaving edit mode, select all, cancel selection and delete.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bianji://编辑
                // code is 1 only after a successful reply, so list and adapter exist here;
                // otherwise the user is told nothing has been collected yet.
                if (code == 1) {
                    lly_bianji.setVisibility(View.VISIBLE);
                    tv_bianji.setVisibility(View.GONE);
                    tv_wancheng.setVisibility(View.VISIBLE);
                    World.shoucang = true;
                    adapter.notifyDataSetChanged();
                    // A new adapter over the same list is set after the flag changes, so every row
                    // is created again in the new mode.
                    adapter = new ShouCang_adapter(MyLikeActivity.this, list);
                    lv_listview.setAdapter(adapter);//适配器
                } else {
                    Toast.makeText(DemoCache.getContext(), "您还未收藏", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_wancheng:
                // The done button is made visible only in the edit branch above, so adapter is
                // already set when this runs.
                lly_bianji.setVisibility(View.GONE);
                tv_bianji.setVisibility(View.VISIBLE);
                tv_wancheng.setVisibility(View.GONE);
                World.shoucang = false;
                adapter.notifyDataSetChanged();
                adapter = new ShouCang_adapter(MyLikeActivity.this, list);
                lv_listview.setAdapter(adapter);//适配器
                break;
            case R.id.tv_allchoose:
                // Select all and cancel selection swap places, so only one of them shows at a
                // time.
                tv_quxiaochoose.setVisibility(View.VISIBLE);
                tv_allchoose.setVisibility(View.GONE);
                quanxuan();
                break;
            case R.id.tv_quxiaochoose:
                tv_quxiaochoose.setVisibility(View.GONE);
                tv_allchoose.setVisibility(View.VISIBLE);
                fanxuan();
                break;
            case R.id.tv_delete:
                Log.e("list02list02", "" + list02);
                qingqiu_delete();
                break;
        }
    }

    /**
     * 删除选中的收藏
     */
    private void qingqiu_delete() {
        // Posts the stored user_id and token with the ticked ids; the reply's code decides between
        // updating the list locally and showing the server's msg.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("collection_id", list02);
        client.post("https://api.example/android/api/deleteCollection", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_delete", "body = " + body);
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    Toast.makeText(MyLikeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    World.shoucang = false;
                    // Relies on list03 holding instances from the current list. Both selection
                    // lists are emptied after the delete.
                    list.removeAll(list03);
                    list02.clear();
                    list03.clear();
                    checkedNum = 0;
                    adapter.notifyDataSetChanged();
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(MyLikeActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            // A failed request leaves list and the selection untouched.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /*
    反选
     */
    private void fanxuan() {
        // Inverts every row: a ticked row is unticked and removed from both selection lists, and
        // an unticked row is ticked and then added. checkedNum therefore ends as the number of
        // rows ticked by this call. Example: A ticked and B not gives A unticked, B ticked,
        // checkedNum 1.
        checkedNum = 0;
        // list and adapter must already exist, as they do after a reply with code 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheckbox()) {
                list.get(i).setCheckbox(false);
                list02.remove(list.get(i).getCollection_id());
                list03.remove(list.get(i));
            } else {
                list.get(i).setCheckbox(true);
            }
            // The adapter is notified once per row, not once after the loop.
            adapter.notifyDataSetChanged();
            if (list.get(i).getCheckbox()) {
                list02.add(list.get(i).getCollection_id());
                list03.add(list.get(i));
                checkedNum++;
            }
        }
    }

    /*
    全选
     */
    private void quanxuan() {
        // Both selection lists are reset before every row is added again.
        checkedNum = 0;
        list02.clear();
        list03.clear();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheckbox(true);
            //将CheckBox的选中状况记录下来
            if (list.get(i).getCheckbox()) {
                list02.add(list.get(i).getCollection_id());
                list03.add(list.get(i));
                checkedNum++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /*
    listview显示
     */
    private void qingqiu_show(int num) {
        // Posts user_id, token and the page; the parameter num shadows the field, so the callbacks
        // see the page this request asked for, not what the field holds when the reply arrives.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(this, "user_id");
        String token = SPUtils.getString(this, "token");
        params.put("user_id", user_id);
        params.put("token", token);
        params.put("page", num);
        client.post("https://api.example/android/api/getCollections", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_shoucang", "body = " + body);
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                // Example: a later page answering code 0 keeps code at 1, so edit mode stays
                // available over the rows already shown, while a page-1 reply with code 0 sets it
                // to 0.
                if (code == 1 || num == 1) {
                    MyLikeActivity.this.code = code;
                }
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // The first page (and a refresh) replaces the list, so the selections on the
                    // old entities are cleared; a later page (load-more) is added to it.
                    if (num == 1 || list == null) {
                        list = new ArrayList<ShouCang_entity>();
                        list02.clear();
                        list03.clear();
                        checkedNum = 0;
                    }
                    // Each item gives cover, name, score, type and collection id; the type is
                    // turned into a Chinese label and the row starts unticked.
                    JSONArray array = object.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        com.alibaba.fastjson.JSONObject object1 = (com.alibaba.fastjson.JSONObject) array.get(j);
                        String col_cover = object1.getString("col_cover");
                        String col_name = object1.getString("col_name");
                        String col_type = object1.getString("col_type");
                        String col_score = object1.getString("col_score");
                        String collection_id = object1.getString("collection_id");
                        if (col_type == "HOTEL" || col_type.equals("HOTEL")) {
                            entity = new ShouCang_entity(col_cover, col_name, col_score, "酒店", false, collection_id);
                        } else if (col_type == "GUIDE" || col_type.equals("GUIDE")) {
                            entity = new ShouCang_entity(col_cover, col_name, col_score, "导游", false, collection_id);
                        } else if (col_type == "SHOP" || col_type.equals("SHOP")) {
                            entity = new ShouCang_entity(col_cover, col_name, col_score, "店铺", false, collection_id);
                        } else if (col_type == "TOUR" || col_type.equals("TOUR")) {
                            entity = new ShouCang_entity(col_cover, col_name, col_score, "景点", false, collection_id);
                        } else if (col_type == "JOURNEY" || col_type.equals("JOURNEY")) {
                            entity = new ShouCang_entity(col_cover, col_name, col_score, "印记", false, collection_id);
                        } else {
                            continue;
                        }
                        // entity is a field, so a row whose col_type is none of the five types is
                        // skipped rather than adding a stale entity.
                        list.add(entity);
                        Log.e("listlist1111111", "" + list);
                    }
                    Log.e("listlist", "" + list);
                    // A new adapter is set after every page, load-more included, so the ListView
                    // is handed the whole list again.
                    adapter = new ShouCang_adapter(MyLikeActivity.this, list);
                    lv_listview.setAdapter(adapter);//适配器
                } else {
                    // On any other code the server's msg is shown and list is left as it was.
                    String msg = object.getString("msg");
                    Toast.makeText(MyLikeActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Only a later page is rolled back: the field returns to the page before the one
                // that failed, and page 1 stays 1.
                if (num > 1) {
                    MyLikeActivity.this.num = num - 1;
                }
            }
        });
    }
}
