/*
 * Lists the user's orders from getUserOrderLists in a ListView inside a pull-to-refresh layout,
 * one page index at a time. A filter label, tx, picks the order_type to send: it is read from the
 * preferences key txtx when the fragment becomes visible, or set through dingdan. qingqiu_show
 * fetches one page and replaces the list; first load, refresh and filter changes use it.
 * qingqiu_show01 fetches the next page and appends it. Both map each order's paid, is_use and
 * refunded codes to two label texts and rebuild the adapter over the shared list.
 */
package dxg.dxg_company.mine;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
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

public class AllOrderFragment extends BaseFragment {
    private TwinklingRefreshLayout trl_allorder;
    private RecyclerView rv_allorder;
    private ListView lv_listview;
    private TextView tv_textview;
    /**
     * Shared by both request methods, and every new adapter wraps this same list, so clearing or
     * appending here changes what is shown once the adapter is rebuilt.
     */
    ArrayList<WoDeDingDan_entity> list = new ArrayList<>();
    /**
     * Page index sent as "page". It is 0 on refresh and increments on each load-more; it steps
     * back when a load-more reply has a non-1 code, but not when a page comes back empty or fails.
     */
    int num = 0;
    /**
     * Holds the filter label; a value matching none of the five labels checked in the request
     * methods sends no order_type.
     */
    String tx = "";

    @Override
    protected void initEvents() {
        initView();
    }

    /**
     * Sets up the refresh layout with an arrow header in gold text, a loading footer, and the
     * refresh and load-more handlers.
     */
    private void initView() {
        trl_allorder = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_allorder);
        //头部的设置
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));

        trl_allorder.setHeaderView(headerView);
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        final LoadingView loadingView = new LoadingView(getActivity());
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);
        trl_allorder.startRefresh();
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Waits 2000 ms before reloading, so the header stays shown for at least that
                // long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 0. qingqiu_show clears the list on success, so
                        // the list is replaced rather than appended to; the old rows stay until then.
                        num = 0;
                        qingqiu_show(num, tx);
                        // Ends the refresh animation as soon as the request is sent; the reply
                        // arrives later and updates the list on its own.
                        trl_allorder.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before requesting it, and qingqiu_show01 steps
                        // back if the server rejects it; for example, after a refresh at 0, the
                        // first load-more asks for page 1.
                        num++;
                        qingqiu_show01(num, tx);
                        // As with refresh, the footer closes before the reply arrives.
                        trl_allorder.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 0, resetting num, and qingqiu_show replaces the list with that page.
        if (isVisibleToUser) {
            // World.dingdan01 is true while this fragment is visible and false once it is hidden.
            World.dingdan01 = true;
            // Reads the filter label saved under txtx, so a label chosen elsewhere applies each
            // time the fragment is shown.
            tx = SPUtils.getString(DemoCache.getContext(), "txtx");
            num = 0;
            qingqiu_show(num, tx);
        } else {
            World.dingdan01 = false;
        }
    }

    /**
     * Lets other code change the filter: it stores the label and reloads from page 0, so later
     * load-mores use the same filter.
     */
    public void dingdan(String tx) {
        this.tx = tx;
        num = 0;
        qingqiu_show(num, tx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    /**
     * Requests page num with the current filter and, when the code is 1, replaces the list with
     * that page.
     */
    private void qingqiu_show(int num, String tx) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // Each check compares by identity and then by equals, so equals decides the match; for
        // example, tx 火车票 sends order_type TRAIN.
        if (tx == "酒店" || tx.equals("酒店")) {
            params.put("order_type", "HOTEL");
        } else if (tx == "导游" || tx.equals("导游")) {
            params.put("order_type", "GUIDE");
        } else if (tx == "火车票" || tx.equals("火车票")) {
            params.put("order_type", "TRAIN");
        } else if (tx == "最近使用" || tx.equals("最近使用")) {
            params.put("order_type", "LATELY");
        } else if (tx == "商品" || tx.equals("商品")) {
            params.put("order_type", "BUY");
        }
        // Pages count from zero: a refresh sends 0, and the first load-more sends 1.
        params.put("page", num);
        client.post("https://api.shop.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_all_dingdan", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                // Only code 1 counts as success; any other code empties the list and toasts the
                // server's msg.
                if (code == 1) {
                    list.clear();
                    // Clearing first means the list then holds only this page's mapped orders.
                    JSONArray array = object.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object1 = (JSONObject) array.get(j);
                        String order_no = object1.getString("order_no");
                        String subject = object1.getString("subject");
                        String body01 = object1.getString("body");
                        String price = object1.getString("price");
                        int paid = object1.getIntValue("paid");
                        int is_use = object1.getIntValue("is_use");
                        int refunded = object1.getIntValue("refunded");
                        Log.e("order_noorder_no", order_no + "");
                        Log.e("subjectsubject", subject + "");
                        Log.e("body01body01", body01 + "");
                        Log.e("paidpaid", paid + "");
                        Log.e("is_useis_use", is_use + "");
                        Log.e("refundedrefunded", refunded + "");
                        // Labels are chosen as follows. paid 1 with is_use 0 gives 支付成功 and 待使用,
                        // or 已退款 when refunded is 1 and price is not the string 0. is_use 1 gives
                        // 去评价 and is_use 2 gives 已完成. paid 0 gives 待支付 and 去支付. Any other
                        // combination, such as paid 1 with is_use 3, adds no row.
                        if (paid == 1) {//paid  1:已支付 ，0：未支付
                            if (is_use == 0) {

                                // For example, refunded 1 with price 25 shows 已退款, but refunded 1
                                // with price 0 still shows 待使用, because the exact string 0 is
                                // compared.
                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已退款", paid, is_use, refunded));
                                } else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "待使用", paid, is_use, refunded));

                                }
                            } else if (is_use == 1) {//is_use  0：未使用  1：已使用
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "去评价", paid, is_use, refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已完成", paid, is_use, refunded));
                            }
                        } else if (paid == 0) {

                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付", "去支付", paid, is_use, refunded));
                        }
                    }
                    // A new adapter is set each time, so the list starts again from its top row.
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // Clears the shown rows before the message, so a rejected page leaves an empty
                    // list.
                    list.clear();
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    String msg = object.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure leaves the shown rows as they were and shows no message.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Same request and row mapping as qingqiu_show, but it appends to the list without clearing on
     * success, for load-more. A non-1 code keeps the rows already loaded and steps num back.
     */
    private void qingqiu_show01(int num, String tx) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        if (tx == "酒店" || tx.equals("酒店")) {
            params.put("order_type", "HOTEL");
        } else if (tx == "导游" || tx.equals("导游")) {
            params.put("order_type", "GUIDE");
        } else if (tx == "火车票" || tx.equals("火车票")) {
            params.put("order_type", "TRAIN");
        } else if (tx == "最近使用" || tx.equals("最近使用")) {
            params.put("order_type", "LATELY");
        } else if (tx == "商品" || tx.equals("商品")) {
            params.put("order_type", "BUY");
        }
        params.put("page", num);
        client.post("https://api.shop.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String body = new String(bytes);
                Log.e("body_all_dingdan", "body = " + body);
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                Log.e("code", "code = " + code);
                // No clear here, so this page's rows follow those already loaded; for example, 3
                // orders after 10 loaded rows give 13.
                if (code == 1) {
                    JSONArray array = object.getJSONArray("data");
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject object1 = (JSONObject) array.get(j);
                        String order_no = object1.getString("order_no");
                        String subject = object1.getString("subject");
                        String body01 = object1.getString("body");
                        String price = object1.getString("price");
                        int paid = object1.getIntValue("paid");
                        int is_use = object1.getIntValue("is_use");
                        int refunded = object1.getIntValue("refunded");
                        Log.e("order_noorder_no", order_no + "");
                        Log.e("subjectsubject", subject + "");
                        Log.e("body01body01", body01 + "");
                        Log.e("paidpaid", paid + "");
                        Log.e("is_useis_use", is_use + "");
                        Log.e("refundedrefunded", refunded + "");
                        if (paid == 1) {//paid  1:已支付 ，0：未支付
                            if (is_use == 0) {

                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已退款", paid, is_use, refunded));
                                } else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "待使用", paid, is_use, refunded));

                                }
                            } else if (is_use == 1) {//is_use  0：未使用  1：已使用
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "去评价", paid, is_use, refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已完成", paid, is_use, refunded));
                            }
                        } else if (paid == 0) {

                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付", "去支付", paid, is_use, refunded));
                        }
                    }
                    // Saves the first visible row because setAdapter returns the view to the top;
                    // setSelection restores it, so the appended rows appear below where the user
                    // was.
                    int pos = lv_listview.getFirstVisiblePosition();
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                    lv_listview.setSelection(pos);
                } else {
                    // The field is qualified because the parameter num shadows it. Stepping the
                    // field back makes the next load-more ask for the same page; for example, the
                    // field drops from 3 to 2, and the next load-more sends 3 again.
                    AllOrderFragment.this.num--;
                    String msg = object.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }
}
