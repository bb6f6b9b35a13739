/*
 * Supplies one GroupInfo per row to a list widget, showing start and end places, estimated cost
 * per person, the numbers of men and women wanted and a cover image. getView reuses a convertView
 * when one is given and keeps its ViewHolder in the view's tag, so the views are looked up only
 * when a row is first inflated.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.bean.GroupInfo;

import java.util.List;

/**
 * Extends the platform BaseAdapter, not the project's BaseAdapter that MemAdapter uses.
 */
public class MyAdapter extends android.widget.BaseAdapter {

    private final Context context;
    /**
     * Held by reference; getCount and getView read it on every call.
     */
    private List<GroupInfo> data;

    public MyAdapter(Context context, List<GroupInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves with the row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder made here goes into the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupInfo info = data.get(position);
        Log.e("tag",info.toString());
        holder.mTvChufadi.setText(info.getPlace_start());
        holder.mTvGo.setText(info.getPlace_last());
        // Example: mean_spend 200 shows 预计200/人.
        holder.mTvCost.setText("预计"+info.getMean_spend()+"/人");
        // Example: limit_man 3 and limit_woman 2 show 需求男3女2.
        holder.mTvWoMan.setText("需求男"+info.getLimit_man()+"女"+info.getLimit_woman());
        // The default image shows while loading and also when loading fails.
        Glide.with(context).load(info.getGroup_cover()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.mIvTou);
        return convertView;
    }
    static
    class ViewHolder {
        protected ImageView mIvTou;
        protected TextView mTvChufadi;
        protected TextView mTvGo;
        protected TextView mTvDate;
        protected ImageView mIvTuan;
        protected TextView mTvWoMan;
        protected TextView mTvCost;
        protected TextView mTvGroupType;

        /**
         * Looks up the row's views once; the holder is then reused through the convertView tag.
         */
        ViewHolder(View rootView){
            initView(rootView);
        }
        private void initView(View rootView) {
            mIvTou = (ImageView) rootView.findViewById(R.id.iv_tou);
            mTvChufadi = (TextView) rootView.findViewById(R.id.tv_chufadi);
            mTvGo = (TextView) rootView.findViewById(R.id.tv_go);
            mTvDate = (TextView) rootView.findViewById(R.id.tv_date);
            mIvTuan = (ImageView) rootView.findViewById(R.id.iv_tuan);
            mTvWoMan = (TextView) rootView.findViewById(R.id.tv_wo_man);
            mTvCost = (TextView) rootView.findViewById(R.id.tv_cost);

            mTvGroupType = (TextView) rootView.findViewById(R.id.tv_group_type);
        }
    }
}
