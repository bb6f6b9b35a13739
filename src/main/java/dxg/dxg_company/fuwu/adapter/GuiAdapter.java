/*
 * Binds each GuideBean to a guide row: nickname, up to two tags and price as text, and the cover
 * image loaded by Glide into a circular image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.bean.GuideBean;
import dxg.dxg_company.view.CircleImageView;

import java.util.List;

public class GuiAdapter extends BaseAdapter<GuideBean> {
    /**
     * The same list handed to the base class, held by reference.
     */
    private List<GuideBean> list;
    private Context context;

    public GuiAdapter(Context mContext, List<GuideBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        list = mDatas;
        context = mContext;
    }

    /**
     * getTags() is called four times per row and must return a non-null list.
     */
    @Override
    protected void convert(Context mContext, BaseViewHolder holder, GuideBean guideBean) {

        // The first two entries of getTags() are cast to String. A missing entry leaves its
        // tag view empty.
        holder.setText(R.id.tvname,guideBean.getNick_name())
                .setText(R.id.tv_tag,guideBean.getTags().size() > 0 ? guideBean.getTags().get(0) : "")
                .setText(R.id.tv_tag2,guideBean.getTags().size() > 1 ? guideBean.getTags().get(1) : "")
                .setText(R.id.tv_price,guideBean.getPrice());
        CircleImageView view = (CircleImageView) holder.getView(R.id.iv_ciriamgivew);
        // Loads through the context kept by the constructor into this project's CircleImageView.
        Glide.with(context).load(guideBean.getCover()).into(view);
    }

}
