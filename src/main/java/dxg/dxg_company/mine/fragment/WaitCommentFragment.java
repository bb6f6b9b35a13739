/*
 * Loads the user's orders, requested with status "待评价", page by page from the getUserOrderLists
 * endpoint and shows them in a pull-to-refresh ListView. Three paths start a load: the refresh
 * layout's listener, the public dingdan call and setUserVisibleHint. They all call one of two
 * request methods. qingqiu_show replaces the shared list with one page, and qingqiu_show01 appends
 * the next page to it. Both read the fields num (page index) and tx (category label), which are
 * set before each request. After each successful response the adapter is rebuilt over the same
 * list and set on the ListView.
 */
package dxg.dxg_company.mine.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.dangwei_adapter.WoDeDingDan_adapter;
import dxg.dxg_company.dangwei_entity.WoDeDingDan_entity;
import dxg.dxg_company.fragment.BaseFragment;
import dxg.dxg_company.utils.SPUtils;

import java.util.ArrayList;

import org.apache.http.Header;

public class WaitCommentFragment extends BaseFragment {
    private ListView lv_listview;
    private RecyclerView rv_allorder;
    /**
     * The single backing store for both request methods: a first-page success clears it, a
     * load-more success appends to it, and a new adapter wraps it after each change.
     */
    ArrayList<WoDeDingDan_entity> list = new ArrayList<>();
    @Override
    protected void initEvents() {
        //初始化下拉刷新
        ninView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_comment;
    }
    /**
     * Hosts the ListView; its listener schedules delayed page requests.
     */
    private TwinklingRefreshLayout trl_allorder;
    /**
     * 初始化View
     */
    private void ninView() {
        //初始化刷新工具
        trl_allorder = (TwinklingRefreshLayout)mRootView.findViewById(R.id.refresh_allorder);

        //刷新头设置
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));
        trl_allorder.setHeaderView(headerView);

        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        // LoadingView serves as the footer shown during pull-up load-more.
        LoadingView loadingView = new LoadingView(getActivity());
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);
        //刷新事件
        trl_allorder.startRefresh();
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each handler waits 2000 ms on a Handler before requesting. finishRefreshing
                // follows client.post, which returns before the response arrives, so the indicator
                // closes while the request may still be pending.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Resetting num to 0 here means the next load-more asks for page 1. The old
                        // rows stay until the response replaces them.
                        num = 0;
                        qingqiu_show(num,tx);
                        trl_allorder.finishRefreshing();
                    }
                }, 2000);
            }
            /**
             * 上拉加载更多
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // num is advanced before the request and is rolled back if the request
                        // fails or returns no rows, so the next load-more asks for that page again.
                        num = num + 1;
                        qingqiu_show01(num,tx);
                        trl_allorder.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }
    /**
     * Zero-based page index sent as "page". Example: after two successful load-mores num is 2; a
     * third sets it to 3, and an empty page 3 steps it back to 2.
     */
    int num = 0;
    /**
     * Category label; the empty initial value matches none of the labels, so no order_type is
     * sent.
     */
    private String tx = "";
    /**
     * Lets a caller switch category; it stores the label, resets to page 0 and replaces the list
     * with that category's first page.
     */
    public void dingdan(String tx) {
        this.tx = tx;
        num = 0;
        qingqiu_show(num,tx);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, tx is re-read from the "txtx" preference and num is
        // reset so page 0 is reloaded. World.dingdan04 marks whether this
        // page is the visible one.
        if (isVisibleToUser) {
            //获取不同的网络请求
            World.dingdan04 = true;
            tx = SPUtils.getString(DemoCache.getContext(), "txtx");
            num = 0;
            qingqiu_show(num,tx);
        } else {
            World.dingdan04 = false;
        }
    }
    /**
     * 网络请求
     * @param tx
     */
    private void qingqiu_show(int num,String tx) {
        // Reads user_id and token from preferences, adds category, fixed status and page, and
        // posts; on code 1 the list is replaced by the returned rows.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id",user_id);
        params.put("token",token);
        // Maps the five known category labels to the server's order_type codes; any other tx
        // leaves order_type out of the request entirely.
        if (tx == "酒店"||tx.equals("酒店")){
            params.put("order_type", "HOTEL");
        }else if (tx == "导游"||tx.equals("导游")) {
            params.put("order_type", "GUIDE");
        }else if (tx == "火车票"||tx.equals("火车票")) {
            params.put("order_type", "TRAIN");
        }else if (tx == "最近使用"||tx.equals("最近使用")) {
            params.put("order_type", "LATELY");
        }else if (tx == "商品"||tx.equals("商品")) {
            params.put("order_type", "BUY");
        }
        // The status is fixed, yet the row mapping below still handles every paid/is_use
        // combination the server returns.
        params.put("order_status", "待评价");
        params.put("page", num);
        client.post("https://api.shop.example/android/api/getUserOrderLists", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // new String(bytes) decodes with the platform default charset.
                String body = new String(bytes);
                Log.e("body_all_dingdan","body = " + body );
                JSONObject res = JSON.parseObject(body);
                int code = res.getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 counts as success; any other code clears shown rows and shows the
                // server's msg as a toast.
                if (code == 1) {
                    // Clearing only on success keeps the previous rows visible when the request
                    // fails at the transport level.
                    list.clear();
                    JSONArray array = res.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object = (JSONObject) array.get(j);
                        String order_no = object.getString("order_no");
                        String subject = object.getString("subject");
                        String body01 = object.getString("body");
                        String price = object.getString("price");
                        int paid = object.getIntValue("paid");//0未付款，1已付款
                        int is_use = object.getIntValue("is_use");//0待使用，1去评价，2已完成
                        int refunded = object.getIntValue("refunded");//0不退款,1退款
                        Log.e("order_noorder_no",""+order_no );
                        Log.e("subjectsubject",""+subject );
                        Log.e("body01body01",""+body01 );
                        Log.e("paidpaid",""+paid );
                        Log.e("is_useis_use",""+is_use );
                        Log.e("refundedrefunded",""+refunded );
                        // Turns each row's flags into a label pair. Example: paid 1, is_use 0,
                        // refunded 1, price "25" gives "支付成功"/"已退款"; the same row with price "0"
                        // gives "待使用". Rows with paid other than 0 or 1, or paid 1 with is_use
                        // outside 0 to 2, are dropped.
                        if (paid == 1) {
                            if (is_use == 0) {
                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "已退款",paid,is_use,refunded));
                                }else{
                                    list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "待使用",paid,is_use,refunded));
                                }
                            } else if (is_use == 1) {
                                list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "去评价",paid,is_use,refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "已完成",paid,is_use,refunded));
                            }
                        } else if (paid == 0) {
                            list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "待支付", "去支付",paid,is_use,refunded));
                        }
                    }
                    // A fresh adapter is set on every load rather than notifying the existing one.
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                }else {
                    // Rows from earlier loads are removed and an adapter over the now empty list
                    // is set, so a non-1 code leaves the category showing no rows.
                    int size = list.size();
                    if (size>0){
                        list.removeAll(list);
                        WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(DemoCache.getContext(), list);
                        adapter.notifyDataSetChanged();
                        lv_listview.setAdapter(adapter);
                    }
                    String  msg = res.getString("msg");
                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                }
            }
            // A transport failure leaves list, adapter and num unchanged.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }
    /**
     * 网络请求
     * @param tx
     */
    private void qingqiu_show01(final int num,String tx) {
        // Same request as qingqiu_show, but rows are appended instead of replacing the list; num
        // is final so the callbacks can read the page that was asked for.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id",user_id);
        params.put("token",token);
        if (tx == "酒店"||tx.equals("酒店")){
            params.put("order_type", "HOTEL");
        }else if (tx == "导游"||tx.equals("导游")) {
            params.put("order_type", "GUIDE");
        }else if (tx == "火车票"||tx.equals("火车票")) {
            params.put("order_type", "TRAIN");
        }else if (tx == "最近使用"||tx.equals("最近使用")) {
            params.put("order_type", "LATELY");
        }else if (tx == "商品"||tx.equals("商品")) {
            params.put("order_type", "BUY");
        }
        params.put("order_status", "待评价");
        params.put("page", num);
        client.post("https://api.shop.example/android/api/getUserOrderLists", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_all_dingdan","body = " + body );
                JSONObject res = JSON.parseObject(body);
                int code = res.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // No list.clear here: the new page's rows go after those already shown.
                    JSONArray array = res.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object = (JSONObject) array.get(j);
                        String order_no = object.getString("order_no");
                        String subject = object.getString("subject");
                        String body01 = object.getString("body");
                        String price = object.getString("price");
                        int paid = object.getIntValue("paid");//0未付款，1已付款
                        int is_use = object.getIntValue("is_use");//0待使用，1去评价，2已完成
                        int refunded = object.getIntValue("refunded");//0不退款,1退款
                        Log.e("order_noorder_no",""+order_no );
                        Log.e("subjectsubject",""+subject );
                        Log.e("body01body01",""+body01 );
                        Log.e("paidpaid",""+paid );
                        Log.e("is_useis_use",""+is_use );
                        Log.e("refundedrefunded",""+refunded );
                        if (paid == 1) {
                            if (is_use == 0) {
                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "已退款",paid,is_use,refunded));
                                }else{
                                    list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "待使用",paid,is_use,refunded));
                                }
                            } else if (is_use == 1) {
                                list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "去评价",paid,is_use,refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "支付成功", "已完成",paid,is_use,refunded));
                            }
                        } else if (paid == 0) {
                            list.add(new WoDeDingDan_entity(order_no,subject, body01, price, "待支付", "去支付",paid,is_use,refunded));
                        }
                    }
                    // An empty page means nothing lies past the previous one. Example: field num
                    // 2, load-more asks for 3, empty result sets the field back to 2.
                    if (array.size() == 0) {
                        // The final parameter num shadows the field, so the field is written
                        // through WaitCommentFragment.this.
                        WaitCommentFragment.this.num = num - 1;
                    }
                    // A new adapter over the grown list is set, so every earlier page and the new
                    // rows are shown together.
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                }else {
                    // A non-1 code on a load-more keeps the pages already shown and steps num back.
                    WaitCommentFragment.this.num = num - 1;
                    String  msg = res.getString("msg");
                    Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Unlike the failure handler in qingqiu_show, this one changes state: it steps the
                // field back by the same rule as an empty page.
                WaitCommentFragment.this.num = num - 1;
            }
        });
    }
}
