/*
 * Binds each HotShopBean to a tile: its nickname goes into the text view and its picture is loaded
 * by Glide into the tile's rounded image view, looked up afresh on every call.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.bean.HotShopBean;

import java.util.List;

public class HotShopAdapter extends BaseAdapter<HotShopBean> {

    public HotShopAdapter(Context mContext, List<HotShopBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, HotShopBean hotShopBean) {
        holder.setText(R.id.tv_text,hotShopBean.getNick_name());
        RoundedImageView iv = (RoundedImageView) holder.getView(R.id.rounded_iv);
        // Glide loads asynchronously, so the image can appear after the row is shown.
        Glide.with(mContext).load(hotShopBean.getPicture()).into(iv);

    }
}
