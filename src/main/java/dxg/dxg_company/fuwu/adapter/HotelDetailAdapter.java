/*
 * Fills one room row per HotelEntity: name and window, area, price and capacity become text, and
 * the room cover is loaded by Glide into a rounded image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.act.bean.HotelEntity;

import java.util.List;

public class HotelDetailAdapter extends BaseAdapter<HotelEntity> {

    private List<HotelEntity> list;
    private Context context;

    public HotelDetailAdapter(Context mContext, List<HotelEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        context=mContext;
        list = mDatas;

    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, HotelEntity hotelEntity) {
        // Name and window are joined by two spaces; area gets "㎡", price a "￥" prefix, and
        // capacity reads "可住" + n + "人", so area 30 with 2 options shows "30㎡" and "可住2人".
        holder.setText(R.id.tv_room,hotelEntity.getHome_name()+"  "+hotelEntity.getHome_window())
                .setText(R.id.tv_size,hotelEntity.getHome_area()+"㎡")
                .setText(R.id.tv_price,"￥"+hotelEntity.getHome_price())
                .setText(R.id.tv_option,"可住"+hotelEntity.getNumber_options()+"人");

        RoundedImageView view = (RoundedImageView) holder.getView(R.id.circle1);
        Glide.with(mContext).load(hotelEntity.getHome_cover()).into(view);

    }
}
