/*
 * Shows the current user's refund orders in a pull-to-refresh list and reloads them from a server.
 * Becoming visible, a call to dingdan, or a pull-down resets the page counter to 0 and calls
 * qingqiu_show, which replaces the rows. A pull-up raises the counter and calls qingqiu_show01,
 * which appends the next page's rows. Both requests send the stored user_id and token, an
 * order_type taken from the category label tx, the page number and a fixed order_status. On
 * success, each order's paid, is_use and refunded flags become two display labels, and a new
 * adapter is bound over the shared list.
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

//订单汇总的退款fragment
public class ReturnGoodsFragment extends BaseFragment {
    /**
     * Wraps the list view and supplies the pull-down header and pull-up footer that trigger both
     * request paths.
     */
    private TwinklingRefreshLayout trl_allorder;
    private ListView lv_listview;
    private RecyclerView rv_allorder;

    @Override
    protected void initEvents() {
        // All view lookup and refresh wiring happens in ninView, so mRootView must already be
        // inflated when initEvents runs.
        ninView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_return_goods;
    }

    private void ninView() {
        // The arrow and gold text color style the pull-down header; the LoadingView below is the
        // pull-up footer.
        trl_allorder = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_allorder);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));
        trl_allorder.setHeaderView(headerView);

        //实例化listview
        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);

        LoadingView loadingView = new LoadingView(getActivity());
        trl_allorder.setBottomView(loadingView);
        //不显示超出距离的刷新
        trl_allorder.setOverScrollRefreshShow(false);
        trl_allorder.startRefresh();
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both handlers wait 2000 ms before sending. The post call is asynchronous, so the
                // spinner closes as soon as the request is queued, not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page numbers start at 0. The old rows stay until the response replaces
                        // them.
                        num = 0;
                        qingqiu_show(num, tx);
                        trl_allorder.finishRefreshing();
                    }
                }, 2000);
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves before the request. If the request fails, onFailure in
                        // qingqiu_show01 steps it back. Example: after page 0, a load-more asks
                        // for page 1; on network failure num returns to 0, so the next pull asks
                        // for page 1 again.
                        num++;
                        qingqiu_show01(num, tx);
                        trl_allorder.finishLoadmore();
                    }
                }, 2000);

            }

        });

    }


    /**
     * Shared by both response handlers and handed to every new adapter. qingqiu_show clears it and
     * qingqiu_show01 only adds to it.
     */
    ArrayList<WoDeDingDan_entity> list = new ArrayList<>();
    /**
     * Index of the last page requested. 0 is the first page.
     */
    int num = 0;
    /**
     * Category label that selects order_type. A label that matches none of the known ones,
     * including the empty default, sends no order_type at all.
     */
    private String tx = "";

    //使用订单类型进行刷新
    public void dingdan(String tx) {
        this.tx = tx;
        num = 0;
        qingqiu_show(num, tx);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            World.dingdan05 = true;
            // tx is read fresh each time the tab becomes visible. The request starts again from
            // page 0.
            tx = SPUtils.getString(DemoCache.getContext(), "txtx");
            num = 0;
            qingqiu_show(num, tx);  //订单界面请求数据
        } else {
            World.dingdan05 = false;
        }
    }


    /**
     * Builds the first-page request. Its success handler replaces the list contents rather than
     * adding to them.
     */
    private void qingqiu_show(int num, String tx) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // Maps each known label to its server code. The first matching branch wins, and an
        // unmatched label leaves the parameter out.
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
        // The page index and the fixed status value limit the server's answer to one page of
        // refund orders.
        params.put("page", num);
        params.put("order_status", "退款");
        client.post("https://orders.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset before it is parsed as
                // JSON.
                String body = new String(responseBody);
                Log.e("body_all_dingdan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // A code of 1 means the data array is present. Any other code carries a msg, which
                // is shown as a toast.
                if (code == 1) {
                    // The list is cleared only after a successful response, so on failure or a
                    // slow network the old rows stay visible until new ones arrive.
                    list.clear();
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject data2 = (JSONObject) data.get(i);

                        String order_no = data2.getString("order_no");
                        String subject = data2.getString("subject");
                        String body01 = data2.getString("body");
                        String price = data2.getString("price");

                        int paid = data2.getIntValue("paid");
                        int is_use = data2.getIntValue("is_use");
                        int refunded = data2.getIntValue("refunded");

                        Log.e("order_noorder_no", "" + order_no);
                        Log.e("subjectsubject", "" + subject);
                        Log.e("body01body01", "" + body01);
                        Log.e("paidpaid", "" + paid);
                        Log.e("is_useis_use", "" + is_use);
                        Log.e("refundedrefunded", "" + refunded);

                        // The two labels come from the flags. If paid is 1 and is_use is 0, the
                        // order shows as refunded only when refunded is 1 and price is not "0";
                        // otherwise it shows as waiting for use. is_use 1 asks for a review and
                        // is_use 2 shows as finished. paid 0 shows as unpaid. Any other
                        // combination adds no row. Example: paid=1, is_use=0, refunded=1,
                        // price="0" shows as waiting for use.
                        if (paid == 1) {
                            if (is_use == 0) {
                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已退款", paid, is_use, refunded));
                                } else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "待使用", paid, is_use, refunded));
                                }
                            } else if (is_use == 1) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "去评价", paid, is_use, refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已完成", paid, is_use, refunded));
                            }
                        } else if (paid == 0) {
                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付", "去支付", paid, is_use, refunded));
                        }
                    }


                    // A fresh adapter is bound each time instead of notifying the old one, so the
                    // ListView redraws from the shared list.
                    WoDeDingDan_adapter allDingDan_adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(allDingDan_adapter);
                } else {
                    //移除所有
                    int size = list.size();
                    if (size > 0) {
                        list.removeAll(list);
                        WoDeDingDan_adapter all_dingdan_adapter = new WoDeDingDan_adapter(DemoCache.getContext(), list);
                        all_dingdan_adapter.notifyDataSetChanged();
                        lv_listview.setAdapter(all_dingdan_adapter);
                    }
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network failure leaves both the list and num untouched. Only the toast reports
                // it.
                Toast.makeText(DemoCache.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same request as qingqiu_show for the page in num, but its handler appends rows
     * after the existing ones.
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
        params.put("order_status", "退款");
        client.post("https://orders.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String body = new String(responseBody);
                Log.e("body_all_dingdan", "body = " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");
                Log.e("code", "code = " + code);
                // No clear here. The new page's rows follow the rows already loaded, so pages
                // accumulate in request order.
                if (code == 1) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject data2 = (JSONObject) data.get(i);

                        String order_no = data2.getString("order_no");
                        String subject = data2.getString("subject");
                        String body01 = data2.getString("body");
                        String price = data2.getString("price");

                        int paid = data2.getIntValue("paid");
                        int is_use = data2.getIntValue("is_use");
                        int refunded = data2.getIntValue("refunded");

                        Log.e("order_noorder_no", "" + order_no);
                        Log.e("subjectsubject", "" + subject);
                        Log.e("body01body01", "" + body01);
                        Log.e("paidpaid", "" + paid);
                        Log.e("is_useis_use", "" + is_use);
                        Log.e("refundedrefunded", "" + refunded);

                        if (paid == 1) {
                            if (is_use == 0) {
                                if (refunded == 1 && !"0".equals(price)) {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已退款", paid, is_use, refunded));
                                } else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "待使用", paid, is_use, refunded));
                                }
                            } else if (is_use == 1) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "去评价", paid, is_use, refunded));
                            } else if (is_use == 2) {
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功", "已完成", paid, is_use, refunded));
                            }
                        } else if (paid == 0) {
                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付", "去支付", paid, is_use, refunded));
                        }
                    }


                    // The adapter is rebuilt over the whole accumulated list, not just the new
                    // page.
                    WoDeDingDan_adapter allDingDan_adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(allDingDan_adapter);
                } else {
                    // A non-success code keeps the loaded rows and does not roll num back. Only a
                    // network failure does.
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Undoes the increment made before the request, so the failed page is requested
                // again on the next pull-up.
                ReturnGoodsFragment.this.num--;
                Toast.makeText(DemoCache.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
