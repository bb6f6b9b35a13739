/*
 * Binds each HotTourBean to a tile with its name and one image, loaded by Glide into a rounded
 * image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.bean.HotTourBean;

import java.util.List;

public class HotTourAdapter extends BaseAdapter<HotTourBean> {

    public HotTourAdapter(Context mContext, List<HotTourBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, HotTourBean hotTourBean) {

        holder.setText(R.id.tv_text,hotTourBean.getName());
        RoundedImageView iv = (RoundedImageView) holder.getView(R.id.rounded_iv);
        String bigImg = hotTourBean.getBigImg();
        // bigImg may list several images separated by commas and only the first is loaded, so
        // "a.jpg,b.jpg" loads "a.jpg"; bigImg must not be null.
        if (bigImg.contains(",")){
            String[] split = bigImg.split(",");
            Glide.with(mContext).load(split[0]).into(iv);
        }else {
            // Without a comma the whole string is taken as the single image address.
            Glide.with(mContext).load(hotTourBean.getBigImg()).into(iv);
        }
    }
}
