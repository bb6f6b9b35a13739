/*
 * Fills one list row from a TuanInfo through the BaseAdapter holder: start and end places, the
 * cover image loaded by Glide, and the average spend shown as 预计<amount>/人.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.TuanInfo;

import java.util.List;

public class TuanAdapter extends BaseAdapter<TuanInfo> {

    public TuanAdapter(Context mContext, List<TuanInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, TuanInfo tuanInfo) {
        holder.setText(R.id.tv_chufadi,tuanInfo.getPlace_start());
        holder.setText(R.id.tv_go,tuanInfo.getPlace_last());
        // Unlike the other fields, this text and the tv_group_type text below are fixed strings
        // and are not taken from tuanInfo.
        holder.setText(R.id.tv_wo_man,"需求男1女100");
        ImageView iv_tou = holder.getView(R.id.iv_tou);
        Glide.with(mContext).load(tuanInfo.getCover()).into(iv_tou);
        holder.setText(R.id.tv_cost,"预计"+tuanInfo.getMean_spend()+"/人");
        holder.setText(R.id.tv_group_type,"男80%女20%");
    }
}
