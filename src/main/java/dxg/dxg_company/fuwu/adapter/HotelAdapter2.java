/*
 * Fills the shared merchant row from a HotelBean; only cover, name, score, price and distance are
 * set, so the type and sales views keep what the layout gives them.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;

import dxg.dxg_company.fuwu.bean.HotelBean;

import java.util.List;

/**
 * 酒店列表（HotelActivity），一行一个 HotelBean
 */
public class HotelAdapter2 extends ShopListAdapter<HotelBean> {

    public HotelAdapter2(Context context, List<HotelBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(HotelViewHolder holder, HotelBean bean) {
        Glide.with(context).load(bean.getCover()).into(holder.ivCover);
        holder.tvName.setText(bean.getNick_name());
        holder.tvScore.setText(bean.getAllscore() + "分");
        // A price of 200 shows as ￥200起, a starting price rather than the per-person figure of the
        // food list.
        holder.tvPrice.setText("￥" + bean.getAverage() + "起");
        holder.tvJuli.setText(bean.getJuli() + "m");
    }
}
