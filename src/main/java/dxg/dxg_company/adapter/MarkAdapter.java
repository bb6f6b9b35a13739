/*
 * Supplies the per-row convert step for BaseAdapter over MarkBean.DataBean items. Each row gets
 * title, place and content texts and a cover image loaded with Glide.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.MarkBean;

import java.util.List;

public class MarkAdapter extends BaseAdapter<MarkBean.DataBean> {
    private List<MarkBean.DataBean> mdatas;


    public MarkAdapter(Context mContext, List<MarkBean.DataBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        // Keeps the same list reference passed to the superclass, not a copy.
        mdatas=mDatas;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder,final MarkBean.DataBean dataBean){
        // setText returns the holder, so the three text assignments chain in one expression.
        holder.setText(R.id.tv_title_mark,dataBean.getTitle())
                .setText(R.id.tv_position,dataBean.getJourney_place())
                .setText(R.id.tv_content,dataBean.getContent());
        ImageView imageViewtou = (ImageView) holder.getView(R.id.iv_tou_mark);
        ImageView imageView1 = (ImageView) holder.getView(R.id.iv_1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_3);
        ImageView imageView4 =(ImageView) holder.getView(R.id.iv_4);
        // The cover loads asynchronously, and Glide is bound to the context that convert receives.
        Glide.with(mContext).load(dataBean.getCover()).into(imageViewtou);
    }

}
