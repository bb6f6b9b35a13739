/*
 * Shows one country name per row from a list of Guoji_entity, inflating item_guoji only when no
 * recycled row is supplied. The list is kept by reference, so the owner must call
 * notifyDataSetChanged after changing it.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.entities.Guoji_entity;

import java.util.List;

/**
 * 国家列表（国际组团选目的地），每行一个国家名
 */
public class GuoJi_adapter extends BaseAdapter {
    private Context context;
    private List<Guoji_entity> list;

    public GuoJi_adapter(Context context, List<Guoji_entity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guoji, null);
        }
        // No holder is cached, so the name view is looked up again on each bind, including for
        // recycled rows.
        TextView tv_textview01 = (TextView) convertView.findViewById(R.id.tv_textview01);
        tv_textview01.setText(list.get(position).getTv_textview01());
        return convertView;
    }
}
