/*
 * ListView adapter with a fixed six rows, each inflated from item_hoteldetail with its views
 * cached in a ViewHolder tag; no item data is passed in, so getView binds nothing and every row
 * shows the layout's own contents.
 */
package dxg.dxg_company.fuwu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.view.CircleImageView;

public class RoomAdapter extends BaseAdapter {
    private final Context context;

    public RoomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Constant count, independent of any data: the list always asks for positions 0 to 5.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // A new TextView with text "哈哈" is built on every call; no item is stored.
        TextView textView = new TextView(context);
        textView.setText("哈哈");
        return textView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // A null convertView means no recycled row, so the layout is inflated, its views are
        // looked up once and the holder is kept via setTag.
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hoteldetail, viewGroup, false);
            viewHolder.circle1 = (CircleImageView) convertView.findViewById(R.id.circle1);
            viewHolder.tvRoom = (TextView) convertView.findViewById(R.id.tv_room);
            viewHolder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvYuding = (TextView) convertView.findViewById(R.id.tv_yuding);


            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder and is returned unchanged.
            ViewHolder tag = (ViewHolder) convertView.getTag();
        }
        return convertView;


    }

    static class ViewHolder {
        protected CircleImageView circle1;
        protected TextView tvRoom;
        protected TextView tvSize;
        protected TextView tvPrice;
        protected TextView tvYuding;
    }
}
