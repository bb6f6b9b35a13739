/*
 * Shows orders from a list of WoDeDingDan_entity in a ListView, one item_allorder01 row each, with
 * order number, title, content, price and two status texts. Clicking the second status text reads
 * the entity's paid, is_use and refunded flags. Depending on them it shows a toast or starts the
 * QR code, review or payment screen. Row views are recycled through a holder kept in the view's
 * tag. The click listener is rebound on every call, so it always acts on the row's current entity.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_activity.QuPingJia_activity;
import dxg.dxg_company.dangwei_entity.WoDeDingDan_entity;
import dxg.dxg_company.fuwu.act.QrcCodeActivity;
import dxg.dxg_company.fuwu.act.TaoCanPayActivity;
import dxg.dxg_company.utils.SPUtils;

import java.util.List;

public class WoDeDingDan_adapter extends BaseAdapter {

    private Context context;
    private List<WoDeDingDan_entity> list;

    public WoDeDingDan_adapter(Context context, List<WoDeDingDan_entity> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<WoDeDingDan_entity> getList() {
        return list;
    }

    /**
     * Replaces the list by reference; the caller must notify the adapter for the ListView to
     * re-read it.
     */
    public void setList(List<WoDeDingDan_entity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view is inflated and its holder built only when the ListView has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_allorder01, null);
            holder = new ViewHolder();
            holder.tv_dingdanhao = (TextView) convertView.findViewById(R.id.tv_dingdanhao);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_zhuangtai01 = (TextView) convertView.findViewById(R.id.tv_zhuangtai01);
            holder.tv_zhuangtai02 = (TextView) convertView.findViewById(R.id.tv_zhuangtai02);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous click listener below can capture it.
        final WoDeDingDan_entity date = list.get(position);
        holder.tv_dingdanhao.setText(date.getTv_dingdanhao());
        holder.tv_title.setText(date.getTv_title());
        holder.tv_content.setText(date.getTv_content());
        holder.tv_price.setText(date.getTv_price());
        holder.tv_zhuangtai01.setText(date.getTv_zhuangtai01());
        holder.tv_zhuangtai02.setText(date.getTv_zhuangtai02());

        // A new listener replaces the old one on every bind, so a recycled row never acts on the
        // entity it showed before.
        holder.tv_zhuangtai02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are read when the click happens, from the entity captured at bind time.
                int paid = date.getPaid();
                int is_use = date.getIs_use();
                int refunded = date.getRefunded();
                String price= date.getTv_price();
                String dingdanhao=date.getTv_dingdanhao();
                String order_no = date.getTv_dingdanhao();
                Log.e("datedate","" + date);
                Log.e("paidpaid","" + paid);
                Log.e("is_useis_use","" + is_use);
                Log.e("refundedrefunded","" + refunded);
                // Example: paid 1, is_use 0, refunded 1 with price "0" skips the refund toast and
                // opens the QR code screen; only a non-"0" price shows the refund toast.
                if (paid==1) {
                    if (is_use==0){
                        if (refunded == 1&& !"0".equals(price)){
                            Toast.makeText(context, "已退款", Toast.LENGTH_SHORT).show();
                        }else {
                            // Session token and user id are read from SPUtils under the keys
                            // "token" and "user_id" and passed on with the order number.
                            String token = SPUtils.getString(context, "token");
                            int user_id = SPUtils.getInt(context, "user_id");
                            Intent in = new Intent(getContext(), QrcCodeActivity.class);
                            in.putExtra("order_no", dingdanhao);
                            in.putExtra("user_id",user_id);
                            in.putExtra("token",token);
                            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context must be an
                            // Activity for startActivity to succeed.
                            getContext().startActivity(in);
                            Toast.makeText(context, "待使用", Toast.LENGTH_SHORT).show();
                        }
                    }else if (is_use==1){
                        // is_use 1 opens QuPingJia_activity without passing any order data.
                        getContext().startActivity(new Intent(context, QuPingJia_activity.class));
                    }else if (is_use==2){
                        // is_use 2 only shows a toast; any other is_use value on a paid order does
                        // nothing.
                        Toast.makeText(context, "已完成", Toast.LENGTH_SHORT).show();
                    }
                } else if (paid==0){
                    // Unpaid orders go to the payment screen; paid values other than 0 and 1 fall
                    // through with no action.
                    Intent in = new Intent(context, TaoCanPayActivity.class);
                    // TaoCanPayActivity pays the order by its number (fikuan).
                    in.putExtra("order_no", order_no);
                    getContext().startActivity(in);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the six text views of item_allorder01, filled once per inflated row.
     */
    public class ViewHolder {
        public TextView tv_dingdanhao, tv_title, tv_content, tv_price
                , tv_zhuangtai01, tv_zhuangtai02;
    }
}
