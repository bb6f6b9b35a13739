/*
 * Shows the user's orders with a pending-payment status in a pull-to-refresh list, fetched page by
 * page from an order-list endpoint. A pull-down, the fragment becoming visible, or a call to
 * dingdan each reset the page to 0 and go through qingqiu_show, which replaces the rows in the
 * shared list. A pull-up increments the page and goes through qingqiu_show01, which appends rows
 * to the same list. Both methods build the same request from the stored user id, the token and the
 * type label tx, and turn each order's paid, is_use and refunded flags into two display labels.
 */
package dxg.dxg_company.mine;

import android.os.Handler;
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

public class WaitPayFragment extends BaseFragment {

    private TwinklingRefreshLayout trl_allorder;
    private ListView lv_listview;
    /**
     * Page index sent as "page", where 0 is the first page. It is incremented before a load-more
     * and decremented again when that load gets a non-1 code or fails, so after each response it
     * matches the last page that actually arrived.
     */
    private int num = 0;
    /**
     * Rows behind the list view. Each new adapter is built over this same list; first-page loads
     * clear it and load-more grows it.
     */
    private ArrayList<WoDeDingDan_entity> list = new ArrayList<>();
    /**
     * Order type label that selects the order_type parameter; a value matching none of the known
     * labels sends no order_type at all.
     */
    private String tx = "";

    @Override
    protected void initEvents() {
        ninView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waitpay;
    }

    private void ninView() {
        trl_allorder = (TwinklingRefreshLayout) mRootView.findViewById(R.id.refresh_allorder);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(getResources().getColor(R.color.gold));
        trl_allorder.setHeaderView(headerView);

        lv_listview = (ListView) mRootView.findViewById(R.id.lv_listview);
        LoadingView loadingView = new LoadingView(getActivity());
        trl_allorder.setBottomView(loadingView);
        trl_allorder.setOverScrollRefreshShow(false);
        trl_allorder.startRefresh();
        trl_allorder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The delayed runnable runs on the thread that created the Handler, here the UI
                // thread running the refresh callback. finishRefreshing is called right after the
                // request is sent, so the header closes before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is reset before the request, so a refresh always starts from the
                        // first page. The old rows stay until the response replaces them.
                        num = 0;
                        qingqiu_show(num, tx);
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
                        // Example: page 0 is shown, a pull-up makes num 1 and requests page 1; if
                        // the server answers with a code other than 1, num drops back to 0 and the
                        // next pull-up asks for page 1 again.
                        num++;
                        qingqiu_show01(num, tx);
                        trl_allorder.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Switches the order type from outside the fragment. Storing tx means later pull-down and
     * pull-up requests reuse the same type, and the list reloads from page 0.
     */
    public void dingdan(String tx) {
        this.tx = tx;
        num = 0;
        qingqiu_show(num, tx);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While the page is visible the shared World.dingdan02 flag is true. On each reappearance
        // the type label is read again from preferences under "txtx" and the first page is
        // reloaded, so a type chosen elsewhere in the meantime takes effect.
        if (isVisibleToUser) {  //可见
            World.dingdan02 = true;
            tx = SPUtils.getString(DemoCache.getContext(), "txtx");
            num = 0;
            qingqiu_show(num, tx);
        } else {
            World.dingdan02 = false;
        }
    }

    /**
     * The parameter num shadows the field, so this sends whatever page the caller passes and never
     * changes the field itself.
     */
    private void qingqiu_show(int num,String tx) {

        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        // tx must not be null, because equals is called whenever the identity test fails. Each
        // matching label adds exactly one order_type code.
        if (tx =="酒店"||tx.equals("酒店")){
            params.put("order_type","HOTEL");
        }else if (tx =="导游"||tx.equals("导游")){
            params.put("order_type","GUIDE");
        }else if (tx == "火车票"||tx.equals("火车票")){
            params.put("order_type","TRAIN");
        }else if (tx == "最近使用"||tx.equals("最近使用")){
            params.put("order_type","LATELY");
        }else if (tx =="商品"||tx.equals("商品")){
            params.put("order_type","BUY");
        }
        // Every request from this fragment uses the same fixed status filter; only the type and
        // the page vary.
        params.put("order_status", "待付款");
        params.put("page", num);
        client.post("https://api.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String STR_body = new String(body);
                Log.e("body_all_dingdan", "body = " + STR_body);
                JSONObject jb = JSON.parseObject(STR_body);
                int code = jb.getIntValue("code");
                Log.e("code", "code = " + code);
                // Code 1 is the success case and carries a "data" array; any other code carries a
                // "msg" that is shown as a toast.
                if (code == 1) {
                    // The list is cleared only once a successful response is in hand, so a failed
                    // refresh keeps the old rows on screen.
                    list.clear();
                    JSONArray data = jb.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject dashenghuo = (JSONObject) data.get(i);
                        String order_no = dashenghuo.getString("order_no");
                        String subject = dashenghuo.getString("subject");
                        String body01 = dashenghuo.getString("body");
                        String price = dashenghuo.getString("price");
                        int paid = dashenghuo.getIntValue("paid");
                        int is_use = dashenghuo.getIntValue("is_use");
                        int refunded = dashenghuo.getIntValue("refunded");
                        Log.e("order_noorder_no",order_no+"");
                        Log.e("subjectsubject",subject+"");
                        Log.e("body01body01",body01+"");
                        Log.e("paidpaid",paid+"");
                        Log.e("is_useis_use",is_use+"");
                        Log.e("refundedrefunded",refunded+"");
                        // Example: paid=1, is_use=0, refunded=1 with price "12.00" gives the
                        // refunded label, but with price "0" it gives the to-use label. An order
                        // with paid=1 and is_use outside 0 to 2, or with paid other than 0 or 1,
                        // adds no row.
                        if (paid==1){
                            if (is_use==0){
                                if (refunded==1&&!"0".equals(price)){
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","已退款",paid,is_use,refunded));
                                }else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","待使用",paid,is_use,refunded));
                                }
                            }else if (is_use==1){
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","去评价",paid,is_use,refunded));
                            }else if (is_use==2){
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","已完成",paid,is_use,refunded));
                            }
                        }else if (paid==0){
                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付","去支付",paid,is_use,refunded));
                        }
                    }
                    // Setting a fresh adapter redraws the list from its first row, which suits a
                    // first-page load.
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                } else {
                    // A non-success answer empties the list, so the view shows no rows while the
                    // message is displayed.
                    list.clear();
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    String msg = jb.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            // Network errors leave the list and the page index unchanged; num is already 0 for
            // first-page loads.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the same request as qingqiu_show for a later page, but its success path appends rows
     * instead of replacing them, and it undoes the caller's page increment whenever that page is
     * not delivered.
     */
    private void qingqiu_show01(int num,String tx) {

        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        int user_id = SPUtils.getInt(DemoCache.getContext(), "user_id");
        String token = SPUtils.getString(DemoCache.getContext(), "token");
        params.put("user_id", user_id);
        params.put("token", token);
        if (tx =="酒店"||tx.equals("酒店")){
            params.put("order_type","HOTEL");
        }else if (tx =="导游"||tx.equals("导游")){
            params.put("order_type","GUIDE");
        }else if (tx == "火车票"||tx.equals("火车票")){
            params.put("order_type","TRAIN");
        }else if (tx == "最近使用"||tx.equals("最近使用")){
            params.put("order_type","LATELY");
        }else if (tx =="商品"||tx.equals("商品")){
            params.put("order_type","BUY");
        }
        params.put("order_status", "待付款");
        params.put("page", num);
        client.post("https://api.example/android/api/getUserOrderLists", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String STR_body = new String(body);
                Log.e("body_all_dingdan", "body = " + STR_body);
                JSONObject jb = JSON.parseObject(STR_body);
                int code = jb.getIntValue("code");
                Log.e("code", "code = " + code);
                if (code == 1) {
                    // No clear here: the new page's rows are added after those already loaded,
                    // using the same label rules as the first-page load.
                    JSONArray data = jb.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject dashenghuo = (JSONObject) data.get(i);
                        String order_no = dashenghuo.getString("order_no");
                        String subject = dashenghuo.getString("subject");
                        String body01 = dashenghuo.getString("body");
                        String price = dashenghuo.getString("price");
                        int paid = dashenghuo.getIntValue("paid");
                        int is_use = dashenghuo.getIntValue("is_use");
                        int refunded = dashenghuo.getIntValue("refunded");
                        Log.e("order_noorder_no",order_no+"");
                        Log.e("subjectsubject",subject+"");
                        Log.e("body01body01",body01+"");
                        Log.e("paidpaid",paid+"");
                        Log.e("is_useis_use",is_use+"");
                        Log.e("refundedrefunded",refunded+"");
                        if (paid==1){
                            if (is_use==0){
                                if (refunded==1&&!"0".equals(price)){
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","已退款",paid,is_use,refunded));
                                }else {
                                    list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","待使用",paid,is_use,refunded));
                                }
                            }else if (is_use==1){
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","去评价",paid,is_use,refunded));
                            }else if (is_use==2){
                                list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "支付成功","已完成",paid,is_use,refunded));
                            }
                        }else if (paid==0){
                            list.add(new WoDeDingDan_entity(order_no, subject, body01, price, "待支付","去支付",paid,is_use,refunded));
                        }
                    }
                    // setAdapter moves the view back to the first row, so the first visible
                    // position is saved and restored. For example, a user looking at row 18 is
                    // still at row 18 after the new page is appended below it.
                    int pos = lv_listview.getFirstVisiblePosition();
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                    lv_listview.setSelection(pos);
                } else {
                    // The qualified name is needed because the parameter num shadows the field;
                    // this undoes the num++ in onLoadMore so the same page is requested next time.
                    WaitPayFragment.this.num--;
                    // The list is left as it was, so re-setting the adapter redraws the rows
                    // already loaded before the message is shown.
                    WoDeDingDan_adapter adapter = new WoDeDingDan_adapter(getActivity(), list);
                    lv_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    String msg = jb.getString("msg");
                    Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Rolls back the page after a network failure, for the same reason as the
                // non-success branch above.
                WaitPayFragment.this.num--;
            }
        });
    }
}
