/*
 * Lists the dishes of a set meal from three parallel string lists, where index i of names, nums
 * and prices describes the same dish. The row count comes from names alone, so nums and prices
 * must be at least as long, or onBindViewHolder throws IndexOutOfBoundsException at that row.
 */
package dxg.dxg_company.fuwu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dxg.dxg_company.R;

import java.util.List;

/**
 * 套餐内容：每行一道菜的名称、份数、价格（三个列表按下标对应）
 */
public class TaoCanAdapter extends RecyclerView.Adapter<TaoCanAdapter.TaoCanViewHolder> {
    private final List<String> names;
    private final List<String> nums;
    private final List<String> prices;

    public TaoCanAdapter(List<String> names, List<String> nums, List<String> prices) {
        this.names = names;
        this.nums = nums;
        this.prices = prices;
    }

    @Override
    public TaoCanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taocan, parent, false);
        return new TaoCanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaoCanViewHolder holder, int position) {
        holder.tvName.setText(names.get(position));
        holder.tvNum.setText(nums.get(position));
        // Only the price gets a prefix: "38" shows as ￥38, while name and count are shown exactly
        // as given.
        holder.tvPrice.setText("￥" + prices.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class TaoCanViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvName;
        protected TextView tvNum;
        protected TextView tvPrice;

        public TaoCanViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_taocan_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_taocan_num);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_taocan_price);
        }
    }
}
