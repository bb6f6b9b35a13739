/*
 * Lists coupons as rows that show only an expiry line: the entity's text is put after the "valid
 * until" label. Rows reuse convertView, and the text view is looked up on each bind.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_entity.YiShiYong_entity;

import java.util.List;

/**
 * 优惠券列表（未使用/已使用），每行显示有效期
 */
public class YiShiYong_adapter extends BaseAdapter {
    private Context context;
    private List<YiShiYong_entity> list;

    public YiShiYong_adapter(Context context, List<YiShiYong_entity> list) {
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
            convertView = View.inflate(context, R.layout.item_yishiyong, null);
        }
        TextView tv_textview = (TextView) convertView.findViewById(R.id.tv_textview);
        // A null value from the entity shows as the text "null" after the label, because string
        // concatenation converts it.
        tv_textview.setText("有效期至：" + list.get(position).getTv_textview());
        return convertView;
    }
}
