/*
 * Shows group rows, each with an avatar image and a name from XinPengYou_entity. getView inflates
 * item_qunzu only for a new row and stores its two child views in a ViewHolder set as the row's
 * tag, so recycled rows skip the lookups. Glide then loads the avatar address into the cached
 * image view, and the name is set as text.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_entity.XinPengYou_entity;

import java.util.List;

/**
 * 群组列表：群头像（地址）和群名称
 */
public class QunZuadapter extends BaseAdapter {
    private Context context;
    private List<XinPengYou_entity> list;

    public QunZuadapter(Context context, List<XinPengYou_entity> list) {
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
        ViewHolder viewHolder;
        // The tag is set only in this branch, so any convertView passed back must come from this
        // adapter for getTag to return a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_qunzu, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
            viewHolder.tv_textview = (TextView) convertView.findViewById(R.id.tv_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XinPengYou_entity date = list.get(position);
        // Glide replaces an earlier request on the same ImageView, so when a row is recycled, an
        // image still loading for its old position does not show up on the new one.
        Glide.with(context).load(date.getIviv_imageview()).asBitmap().into(viewHolder.iv_imageview);
        viewHolder.tv_textview.setText(date.getTv_textview());
        return convertView;
    }

    /**
     * Holds the two child views found once when the row is inflated.
     */
    public class ViewHolder {
        ImageView iv_imageview;
        TextView tv_textview;
    }
}
