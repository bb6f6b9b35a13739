/*
 * Shows three kinds of pending requests in one RecyclerView: group check entries first, then sign
 * records, then group transfers, each with its own layout and holder. getItemViewType and
 * onBindViewHolder both map a position onto one list by subtracting the sizes of the lists before
 * it. So the three lists must keep their sizes between counting and binding, except through this
 * adapter's own removal and refresh. Only the sign buttons change data, by removing the entry and
 * refreshing; the other buttons only show a toast with the position. Whole-row clicks go to the
 * OnItemClickListener.
 */
package dxg.dxg_company.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.im.act.DataBean;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.CircleImageView;

import java.util.List;

/**
 * One RecyclerView list over three data lists. The item count is the sum of their sizes, and each
 * row's type depends on its position relative to those sizes.
 */
public class MessTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Set through setOnItemClickListener and called without a null check, so it must be set before
     * any row is clicked.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The caller's lists are kept by reference; the adapter counts and indexes them directly, and
     * signs is also changed here.
     */
    private final List<DataBean.GroupCheckBean> groups;
    private final  List<DataBean.ComeRecordBean> signs;
    private final  List<DataBean.GroupTransferBean> tranfers;

    public MessTypeAdapter(Context context, List<DataBean.GroupCheckBean> dataGroup, List<DataBean.ComeRecordBean> dataSigns, List<DataBean.GroupTransferBean> datatransger) {
        this.context = context;
        this.groups = dataGroup;
        this.signs = dataSigns;
        this.tranfers = datatransger;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case matches a value getItemViewType can return, 0, 1 or 2, so holder is set for
        // every type this adapter produces.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
                holder = new ViewHolderOne(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.message_item2, parent, false);
                holder = new ViewHolderTwo(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.message_item3, parent, false);
                holder = new ViewHolderThree(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.clickItem(v, position);
            }
        });
        // Type 0 covers the first groups.size() positions, so groups.get(position) is the row's group.
        switch (getItemViewType(position)) {
            case 0:
                Log.e("size1","size="+groups.size());
                ViewHolderOne holder1 = (ViewHolderOne) holder;
                CircleImageView iv_tou = holder1.iv_tou;
                Glide.with(context).load(groups.get(position).getCover()).into(iv_tou);
                holder1.tv_message_name.setText(groups.get(position).getNick_name());
                holder1.tvdesc.setText(groups.get(position).getDes());

                // Reject and agree on group rows only show a toast with the position; groups is
                // left unchanged.
                holder1.tv_reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast((Activity) context,"拒绝"+position);

                    }
                });
                holder1.tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast((Activity) context,"同意"+position);
                    }
                });
                break;
            // Type 1 follows the groups; both buttons remove the displayed sign and
            // refresh the whole list.
            case 1:
                Log.e("size2","size="+signs.size());
                //开始赋值
                ViewHolderTwo holder2 = (ViewHolderTwo) holder;
                CircleImageView ivTou2 = holder2.ivTou2;
                // Example: with 2 groups, position 3 gives signIndex 1, the second sign.
                final int signIndex = position - groups.size();
                holder2.tvName2.setText(signs.get(signIndex).getNick_name());
                Glide.with(context).load(signs.get(signIndex).getCover()).into(ivTou2);
                holder2.tvAgree2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast((Activity) context,"同意签到"+position);
                        // Removing by index moves every later sign and transfer up one row;
                        // notifyDataSetChanged rebinds them so their captured indexes are computed
                        // again.
                        signs.remove(signIndex);
                        notifyDataSetChanged();
                    }
                });
                holder2.tvReject2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast((Activity) context,"拒绝签到"+position);
                        signs.remove(signIndex);
                        notifyDataSetChanged();
                    }
                });
                break;
            // Every position after the groups and signs is type 2, and each of those rows shows
            // avatar and name from its own transfer.
            case 2:
                Log.e("size3","size="+tranfers.size()+" position="+position);

                ViewHolderThree holder3 = (ViewHolderThree) holder;
                CircleImageView ivTou3 = holder3.ivTou3;
                // Example: 2 groups and 1 sign put position 3 at tranferIndex 0, the first
                // transfer.
                int tranferIndex = position - groups.size() - signs.size();
                Glide.with(context).load(tranfers.get(tranferIndex).getCover()).into(ivTou3);
                holder3.tvName3.setText(tranfers.get(tranferIndex).getNick_name());
                // Transfer buttons only show a toast; tranfers is left unchanged.
                holder3.tvAgree3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 更新页面

                        ToastUtil.showToast((Activity) context,"同意转让团"+position);
                    }
                });
                holder3.tvReject3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //todo 更新页面

                        ToastUtil.showToast((Activity) context,"拒绝转让团"+position);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Example: 2 groups, 1 sign and 1 transfer give 4 rows. Positions 0, 1, 2 and 3 get types
        // 0, 0, 1 and 2.
        return groups.size()+signs.size()+tranfers.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Type depends on the position relative to the list sizes.
            if (position < groups.size()) {
                return 0;
            } else if (position < groups.size() + signs.size()) {
                return 1;
            } else {
                return 2;
            }
    }

    /**
     * Replaces any earlier listener; the row click handler reads this field at click time, so
     * setting it after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener = onItemClickListener1;
    }

    /**
     * Holder for type 2 rows, caching the views of message_item3 so binding skips repeated
     * lookups.
     */
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        protected CircleImageView ivTou3;
        protected TextView tvName3;
        protected TextView tvDetail3;
        protected TextView tvReject3;
        protected TextView tvAgree3;

        public ViewHolderThree(View view) {
            super(view);
            ivTou3 = (CircleImageView) view.findViewById(R.id.iv_tou3);
            tvName3 = (TextView) view.findViewById(R.id.tv_name3);
            tvDetail3 = (TextView) view.findViewById(R.id.tv_detail3);
            tvReject3 = (TextView) view.findViewById(R.id.tv_reject3);
            tvAgree3 = (TextView) view.findViewById(R.id.tv_agree3);

        }
    }

    /**
     * Holder for type 1 rows, inflated from message_item2.
     */
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        protected CircleImageView ivTou2;
        protected TextView tvName2;
        protected TextView tvDetail2;
        protected TextView tvReject2;
        protected TextView tvAgree2;

        public ViewHolderTwo(View view) {
            super(view);
            ivTou2 = (CircleImageView) view.findViewById(R.id.iv_tou2);
            tvName2 = (TextView) view.findViewById(R.id.tv_name2);
            tvDetail2 = (TextView) view.findViewById(R.id.tv_detail2);
            tvReject2 = (TextView) view.findViewById(R.id.tv_reject2);
            tvAgree2 = (TextView) view.findViewById(R.id.tv_agree2);

        }
    }

    /**
     * Holder for type 0 rows from message_item; the view tv_name is stored as tv_message_name and
     * tv_desc as tvdesc.
     */
    private class ViewHolderOne extends RecyclerView.ViewHolder {
        protected CircleImageView iv_tou;
        protected TextView tv_message_name;
        protected TextView tv_detail;
        protected TextView tvdesc;
        protected TextView tv_reject;
        protected TextView tv_agree;

        public ViewHolderOne(View view) {
            super(view);
            this.iv_tou = (CircleImageView) view.findViewById(R.id.iv_tou);
            this.tv_message_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            this.tvdesc = (TextView) view.findViewById(R.id.tv_desc);
            this.tv_reject = (TextView) view.findViewById(R.id.tv_reject);
            this.tv_agree = (TextView) view.findViewById(R.id.tv_agree);

        }
    }


    /**
     * Receives the clicked row's view and its adapter position.
     */
    public interface OnItemClickListener {
        //item点击一般事件
        void clickItem(View view, int position);
    }


}
