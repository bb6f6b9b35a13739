/*
 * Binds each EnjoyBean to a row, setting its name and introduction text and loading its big image
 * with Glide into a rounded image view.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.BaseAdapter;
import dxg.dxg_company.adapter.BaseViewHolder;
import dxg.dxg_company.fuwu.bean.EnjoyBean;

import java.util.List;

public class EnjoyAdapter extends BaseAdapter<EnjoyBean> {
    private Context context;
    /**
     * Holds only the image view of the row bound last; each convert call overwrites it.
     */
    private RoundedImageView iv;
    public EnjoyAdapter(Context mContext,List<EnjoyBean> mDatas,int mLayoutId) {
        super(mContext,mDatas,mLayoutId);
        context = mContext;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, EnjoyBean enjoyBean) {
        holder.setText(R.id.tv_name,enjoyBean.getName()).setText(R.id.tv_content,enjoyBean.getIntroduce());
        iv = (RoundedImageView) holder.getView(R.id.bigiv);
        Log.e("e","ee");
        // Writes the image address, name and id of each bound bean to the log at error level.
        Log.e("1",enjoyBean.getBigImg()+"--"+enjoyBean.getName()+"--"+enjoyBean.getLj_id());
        Glide.with(context).load(enjoyBean.getBigImg()).into(iv);


    }



}
