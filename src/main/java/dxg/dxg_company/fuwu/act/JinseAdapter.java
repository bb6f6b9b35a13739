/*
 * RecyclerView adapter whose items each show a JingseBean's PicImg image, loaded with Glide, and
 * its Name. The adapter itself is the click listener on every item view. On a click it asks the
 * RecyclerView passed to the constructor for that view's adapter position, then forwards the
 * position to the optional OnItemClickListener.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.fuwu.bean.JingseBean;

import java.util.List;

/**
 * 景点详情里的子景点宫格（图片 PicImg + 名称 Name）
 */
public class JinseAdapter extends RecyclerView.Adapter<JinseAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<JingseBean> list;
    /**
     * Has to be the RecyclerView this adapter is attached to, since onClick resolves positions
     * through it.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public JinseAdapter(Context context, List<JingseBean> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jinse, parent, false);
        // The listener is set once per created view, not per bind, so recycled views keep it and
        // the position is looked up at click time rather than captured.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JingseBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // The same default drawable covers loading and failure, so a recycled view never keeps the
        // previous item's picture visible.
        Glide.with(context).load(bean.getPicImg()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.iv_pic);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        // 点击的位置由 RecyclerView 算出
        int position = recyclerView.getChildAdapterPosition(v);
        // NO_POSITION is returned for a view no longer tied to an adapter item; such clicks are
        // dropped.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_jinse_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_jinse_name);
        }
    }
}
