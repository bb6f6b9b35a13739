/*
 * Generic RecyclerView adapter: every row is inflated from the one layout id and wrapped in a
 * BaseViewHolder. On each bind, the row's click is routed to the optional item listener, and the
 * row's element is handed to the subclass's convert. The list is kept by reference, so callers
 * change it and then notify.
 */
package dxg.dxg_company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类只需在 convert 里绑定一条数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseAdapter(Context mContext, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The listener field is read at click time, so a listener set after rows are already shown
        // still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击条目
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read when clicked rather than using the bind-time
                    // position, so the index stays right after inserts or removals.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        convert(mContext, holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so convert is never reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(Context mContext, BaseViewHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
