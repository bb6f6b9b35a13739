/*
 * Base RecyclerView adapter for merchant rows: onCreateViewHolder inflates item_hotel_list for
 * each new holder, HotelViewHolder looks up its seven views once, and onBindViewHolder attaches
 * the click handler and then hands the row's item to the subclass's bind. The list is stored as
 * given, not copied, so callers that change it must notify the adapter themselves. A listener set
 * at any time takes effect on the next tap, because the click handler reads the field only when
 * clicked.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;

import java.util.List;

/**
 * 商户列表的一行（item_hotel_list）：吃喝商户（HotelAdapter）和酒店（HotelAdapter2）共用，子类只填各自的字段
 */
public abstract class ShopListAdapter<T> extends RecyclerView.Adapter<ShopListAdapter.HotelViewHolder> {
    protected final Context context;
    /**
     * Null is allowed: getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    private final List<T> list;
    private OnItemClickListener mItemClickListener;

    protected ShopListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, parent, false);
        return new HotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HotelViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // getAdapterPosition is read at click time instead of capturing position, so
                    // the index stays right after inserts or removals; while the layout is
                    // updating it can be RecyclerView.NO_POSITION (-1).
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        bind(holder, list.get(position));
    }

    /** 把一条数据填进这一行 */
    protected abstract void bind(HotelViewHolder holder, T bean);

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        protected ImageView ivCover;
        protected TextView tvName;
        protected TextView tvScore;
        protected TextView tvPrice;
        protected TextView tvType;
        protected TextView tvSales;
        protected TextView tvJuli;

        public HotelViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_hotel_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_hotel_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_hotel_score);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_hotel_price);
            tvType = (TextView) itemView.findViewById(R.id.tv_hotel_type);
            tvSales = (TextView) itemView.findViewById(R.id.tv_hotel_sales);
            tvJuli = (TextView) itemView.findViewById(R.id.tv_hotel_juli);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
