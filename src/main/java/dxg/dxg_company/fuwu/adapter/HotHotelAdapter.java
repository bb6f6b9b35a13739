/*
 * Binds each HotHotelBean to a tile, showing its nickname and loading its picture with Glide into
 * a rounded image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.bean.HotHotelBean;

import java.util.List;

public class HotHotelAdapter extends BaseAdapter<HotHotelBean> {

    /**
     * Refers only to the image view of the row bound last; convert overwrites it on every call.
     */
    private RoundedImageView iv;

    public HotHotelAdapter(Context mContext, List<HotHotelBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, HotHotelBean hotHotelBean) {
        holder.setText(R.id.tv_text, hotHotelBean.getNick_name());
        iv = (RoundedImageView) holder.getView(R.id.rounded_iv);
        // Uses the context passed to convert.
        Glide.with(mContext).load(hotHotelBean.getPicture()).into(iv);
    }

}
