/*
 * Read-only adapter for a content list whose entities mark images with AnInt 1 and text with any
 * other value. The two view types keep image rows and text rows in separate recycle pools, so
 * getView inflates only when convertView is null and then binds either the image address through
 * Glide or the text. context and list are protected so the editing subclass can add click handlers
 * to the same rows.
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
import dxg.dxg_company.dangwei_entity.YinJiXiangQing_tupian_entity;

import java.util.List;

/**
 * 印迹详情内容：AnInt 为 1 的是图片（地址），为 0 的是文字
 */
public class YinJiXiangQing_tupian_adapter extends BaseAdapter {
    /**
     * Values are view type ids; because getViewTypeCount returns 2, they must stay 0 and 1.
     */
    private static final int TYPE_WEMZI = 0;     //文字
    private static final int TYPE_TUPIAN = 1;    //图片
    protected Context context;
    protected List<YinJiXiangQing_tupian_entity> list;

    public YinJiXiangQing_tupian_adapter(Context context, List<YinJiXiangQing_tupian_entity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // AnInt 1 gives an image row; any other value, such as 0 or 2, is shown as text.
        return list.get(position).getAnInt() == TYPE_TUPIAN ? TYPE_TUPIAN : TYPE_WEMZI;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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
        YinJiXiangQing_tupian_entity date = list.get(position);
        // Because the types are split, a non-null convertView here already has the layout for this
        // branch.
        if (getItemViewType(position) == TYPE_TUPIAN) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_yinji_tupian, null);
            }
            ImageView iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
            // asBitmap makes Glide decode the address as a still bitmap.
            Glide.with(context).load(date.getIv_imageview()).asBitmap().into(iv_imageview);
        } else {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_yinji_wenzi, null);
            }
            TextView tv_textview = (TextView) convertView.findViewById(R.id.tv_textview);
            tv_textview.setText(date.getTv_textview());
        }
        return convertView;
    }
}
