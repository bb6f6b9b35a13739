package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.FoodBean;

import java.util.List;

/**
 * 吃喝商户列表（EatDrinkActivity），一行一个 FoodBean
 */
public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.HotelViewHolder> {
    private final Context context;
    private final List<FoodBean> list;
    private OnItemClickListener mItemClickListener;

    public HotelAdapter(Context context, List<FoodBean> list) {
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
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        FoodBean bean = list.get(position);
        Glide.with(context).load(bean.getCover()).into(holder.ivCover);
        holder.tvName.setText(bean.getNick_name());
        holder.tvScore.setText(bean.getAllscore() + "分");
        holder.tvPrice.setText("￥" + bean.getAverage() + "/人");
        holder.tvType.setText(bean.getIndustry() + " " + bean.getIndustry_category());
        holder.tvSales.setText("已售" + bean.getSales_volume());
        holder.tvJuli.setText(bean.getJuli() + "m");
    }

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
