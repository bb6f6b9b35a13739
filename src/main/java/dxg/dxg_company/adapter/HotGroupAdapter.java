/*
 * Adapts a list of GroupInfo for an AdapterView. Each row is inflated from item_group, and its
 * child views are cached in a holder kept in the row's tag. The row is filled with two place
 * texts, the headcount and spend texts, and a cover image loaded with Glide.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class HotGroupAdapter extends android.widget.BaseAdapter {
    private View mView;
    private List<GroupInfo> mList = new ArrayList<>();
    private Context context;

    /**
     * The list is kept by reference, not copied, so the caller's later changes appear after
     * notifyDataSetChanged. It must not be null, since getCount calls size on it.
     */
    public HotGroupAdapter(Context context,List<GroupInfo> list){
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHodler hodler = null;
        View view = convertView;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder cached in the tag. A recycled row gets its holder back from the tag, and every
        // field is overwritten below.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
            hodler = new MyViewHodler(view);
            view.setTag(hodler);
        }else {
            hodler = (MyViewHodler) view.getTag();
        }

        hodler.mTvChufadi.setText(mList.get(position).getPlace_start());
        hodler.mTvGo.setText(mList.get(position).getPlace_last());
        // With limit_man 3 and limit_woman 2 this shows 需求男3女2. A mean_spend of 200 gives 预计200元/人
        // below.
        hodler.mTvWoMan.setText("需求男"+mList.get(position).getLimit_man()+"女"+mList.get(position).getLimit_woman());
        hodler.mTvCost.setText("预计"+mList.get(position).getMean_spend()+"元/人");
        ImageView imageView = hodler.mIvTou;
        // Loading into a recycled ImageView replaces any request Glide still has pending for it,
        // so an old cover does not land on a reused row.
        Glide.with(context)
                .load(mList.get(position).getGroup_cover())
                .into(imageView);
        return (LinearLayout) view;
    }

    class  MyViewHodler extends RecyclerView.ViewHolder{
        ImageView mIvTou;
        protected TextView mTvChufadi;
        protected TextView mTvGo;
        protected TextView mTvDate;
        protected ImageView mIvTuan;
        protected TextView mTvWoMan;
        protected TextView mTvCost;
        protected TextView mTvGroupType;

        public MyViewHodler(View itemView) {
            super(itemView);
            mIvTou = (ImageView) itemView.findViewById(R.id.iv_tou);
            mTvChufadi = (TextView) itemView.findViewById(R.id.tv_chufadi);
            mTvGo = (TextView) itemView.findViewById(R.id.tv_go);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mIvTuan = (ImageView) itemView.findViewById(R.id.iv_tuan);
            mTvWoMan = (TextView) itemView.findViewById(R.id.tv_wo_man);
            mTvCost = (TextView) itemView.findViewById(R.id.tv_cost);
            mTvGroupType = (TextView) itemView.findViewById(R.id.tv_group_type);
        }
    }

}
