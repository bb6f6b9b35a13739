/*
 * Shows a RecyclerView list of rows inflated from R.layout.item and reports row taps through an
 * OnItemClickListener. onCreateViewHolder inflates a row and wraps it in a ViewHolder that looks
 * up its child views once. onBindViewHolder fills no views; it only attaches a click handler that
 * passes the tapped view and its position to the registered listener. The row count is a constant,
 * so the length of the list does not follow any data.
 */
package dxg.dxg_company.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.view.CircleImageView;

import java.util.ArrayList;

public class XrecyclerviewAdapter extends RecyclerView.Adapter<XrecyclerviewAdapter.ViewHolder> {
    private View view;
    public ArrayList<String> datas = null;

    /**
     * Holds the row's child views, found once per inflated row so that rebinding does not repeat
     * the findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected CircleImageView ivTou;
        protected TextView tvChufadi;
        protected TextView tvGo;
        protected TextView tvDate;
        protected ImageView ivTuanType;
        protected TextView tvTuanstatus;
        protected TextView tvWoMan;
        protected TextView tvCost;
        protected TextView tvCostType;

        public ViewHolder(View view) {
            super(view);
            ivTou = (CircleImageView) view.findViewById(R.id.iv_tou);
            tvChufadi = (TextView) view.findViewById(R.id.tv_chufadi);
            tvGo = (TextView) view.findViewById(R.id.tv_go);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            ivTuanType = (ImageView) view.findViewById(R.id.iv_tuan_type);
            tvTuanstatus = (TextView) view.findViewById(R.id.tv_tuanstatus);
            tvWoMan = (TextView) view.findViewById(R.id.tv_wo_man);
            tvCost = (TextView) view.findViewById(R.id.tv_cost);
            tvCostType = (TextView) view.findViewById(R.id.tv_cost_type);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent still supplies layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row can be tapped; position is the value captured when this
                // row was last bound.
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list always shows 15 rows, whatever datas holds.
        return 15;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }


}
