/*
 * Fills one food row per EatDetailBean: name, usable period and three prices go to text views, and
 * the cover image is loaded by Glide into a rounded image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.act.EatDetailBean;

import java.util.List;

public class EatAdapter extends BaseAdapter<EatDetailBean> {
    private List<EatDetailBean> list;
    private Context context;

    public EatAdapter(Context mContext, List<EatDetailBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        context=mContext;
        list = mDatas;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, EatDetailBean eatDetailBean) {
        // Only the current price and the bh price get a "￥" prefix, so a price of 88 reads "￥88";
        // the ms price is shown exactly as returned.
        holder.setText(R.id.tv_name, eatDetailBean.getCom_name())
                .setText(R.id.tv_time_duan,eatDetailBean.getCom_use_date())
                .setText(R.id.tv_price,"￥"+eatDetailBean.getCom_price())
                .setText(R.id.tv_menshi_price,eatDetailBean.getCom_ms_price())
                .setText(R.id.tv_bang_jiage,"￥"+eatDetailBean.getCom_bh_price());

        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.circle);
        // Loads through the context kept by the constructor rather than the mContext argument.
        Glide.with(context).load(eatDetailBean.getCom_cover()).into(imageView);
    }
}
