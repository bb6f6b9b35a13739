/*
 * Row view holder that looks up child views by id once and then serves them from a SparseArray
 * cache, with a chainable text setter on top.
 */
package dxg.dxg_company.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用 ViewHolder：按 id 缓存条目里的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // A miss, including an id that found nothing and was stored as null, falls through to
        // findViewById again.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, String text) {
        TextView tv = getView(id);
        tv.setText(text);
        // Returning this lets callers chain several setText calls on one row.
        return this;
    }
}
