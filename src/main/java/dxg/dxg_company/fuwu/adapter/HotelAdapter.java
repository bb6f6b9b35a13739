/*
 * Fills one row of the shared merchant list from a FoodBean; the base adapter inflates the row and
 * wires clicks, and this class only sets the cover image and the six texts.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;

import dxg.dxg_company.bean.FoodBean;

import java.util.List;

/**
 * 吃喝商户列表（EatDrinkActivity），一行一个 FoodBean
 */
public class HotelAdapter extends ShopListAdapter<FoodBean> {

    public HotelAdapter(Context context, List<FoodBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(HotelViewHolder holder, FoodBean bean) {
        Glide.with(context).load(bean.getCover()).into(holder.ivCover);
        holder.tvName.setText(bean.getNick_name());
        // Each text is plain concatenation: a score of 4.5 shows as 4.5分 and an average of 80 as
        // ￥80/人.
        holder.tvScore.setText(bean.getAllscore() + "分");
        holder.tvPrice.setText("￥" + bean.getAverage() + "/人");
        holder.tvType.setText(bean.getIndustry() + " " + bean.getIndustry_category());
        holder.tvSales.setText("已售" + bean.getSales_volume());
        holder.tvJuli.setText(bean.getJuli() + "m");
    }
}
