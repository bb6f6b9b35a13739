/*
 * Feeds ReMenYinJi_entity rows to an Android list in two layouts. Items whose journey id is 100
 * get the single-image item_guanggao row, and all others get the remenyinji_item row with three
 * images and six texts. getItemViewType picks the layout, and getViewTypeCount lets the list keep
 * one recycle pool per layout. getView inflates or reuses a row through a holder kept in the
 * view's tag, then binds the entity at that position. The context and list are held by reference:
 * setList and setContext only swap the references, and nothing here calls notifyDataSetChanged.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.dangwei_entity.ReMenYinJi_entity;

import java.util.List;

public class ReMenYinJi_adapter extends BaseAdapter {


    /**
     * View type ids must run from 0 to getViewTypeCount() minus 1, which 0 and 1 do; getView
     * switches on them to pick both the layout and the holder class.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_GUANGGAO = 1;
    private Context context;
    private List<ReMenYinJi_entity> list;

    public ReMenYinJi_adapter(Context context, List<ReMenYinJi_entity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        ReMenYinJi_entity date = list.get(position);
        // Only an exact journey id of 100 yields TYPE_GUANGGAO; 99 or 101 give TYPE_ITEM.
        if (date.getJourney_id() != 100) {
            return TYPE_ITEM;
        } else {
            return TYPE_GUANGGAO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType can return. With 1, the list could hand
        // a remenyinji_item row to a TYPE_GUANGGAO position, and the holder cast in getView would
        // fail.
        return 2;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ReMenYinJi_entity> getList() {
        return list;
    }

    public void setList(List<ReMenYinJi_entity> list) {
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
        // The id is the position, so it changes when entries are inserted or removed before it.
        return position;
    }

    LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        ViewHolder01 viewHolder01 = null;
        int type = getItemViewType(position);
        ReMenYinJi_entity date = list.get(position);
        // The inflater is fetched again on every call and kept in the package-private field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    convertView = inflater.inflate(R.layout.remenyinji_item, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.iv_imageview01 = (ImageView) convertView.findViewById(R.id.iv_imageview01);
                    viewHolder.iv_imageview02 = (ImageView) convertView.findViewById(R.id.iv_imageview02);
                    viewHolder.iv_imageview03 = (ImageView) convertView.findViewById(R.id.iv_imageview03);
                    viewHolder.tv_textview01 = (TextView) convertView.findViewById(R.id.tv_textview01);
                    viewHolder.tv_textview02 = (TextView) convertView.findViewById(R.id.tv_textview02);
                    viewHolder.tv_textview03 = (TextView) convertView.findViewById(R.id.tv_textview03);
                    viewHolder.tv_textview04 = (TextView) convertView.findViewById(R.id.tv_textview04);
                    viewHolder.tv_textview05 = (TextView) convertView.findViewById(R.id.tv_textview05);
                    viewHolder.tv_textview06 = (TextView) convertView.findViewById(R.id.tv_textview06);
                    convertView.setTag(viewHolder);
                    break;

                case TYPE_GUANGGAO:
                    convertView = inflater.inflate(R.layout.item_guanggao, parent,
                            false);
                    viewHolder01 = new ViewHolder01();
                    viewHolder01.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
                    convertView.setTag(viewHolder01);
                    break;
            }
        } else {
            // Reuse relies on the list recycling only views of the same type, so the tag holds the
            // holder class that this type created at inflation.
            switch (type) {
                case TYPE_ITEM:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_GUANGGAO:
                    viewHolder01 = (ViewHolder01) convertView.getTag();
                    break;
            }
        }
        // Binding runs for new and reused rows alike and sets every view, so nothing from the item
        // a recycled row last showed remains.
        switch (type) {
            case TYPE_ITEM:

                // Two images are loaded through Glide as bitmaps from whatever the entity getters
                // return, while iv_imageview03 takes an int resource id directly.
                Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(viewHolder.iv_imageview01);
                Glide.with(context).load(date.getIv_imageview02()).asBitmap().into(viewHolder.iv_imageview02);
                viewHolder.iv_imageview03.setImageResource(date.getIv_imageview03());
                viewHolder.tv_textview01.setText(date.getTv_textview01());
                viewHolder.tv_textview02.setText(date.getTv_textview02());
                viewHolder.tv_textview03.setText(date.getTv_textview03());
                viewHolder.tv_textview04.setText(date.getTv_textview04());
                viewHolder.tv_textview05.setText(date.getTv_textview05());
                viewHolder.tv_textview06.setText(date.getTv_textview06());
                break;
            case TYPE_GUANGGAO:
                // A TYPE_GUANGGAO row shows only the entity's iv_imageview01 value; its other
                // fields are not read.
                Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(viewHolder01.iv_imageview);
                break;
        }
        return convertView;
    }







    /**
     * Caches the nine views of a remenyinji_item row so rebinding skips findViewById; one instance
     * lives in each such row's tag.
     */
    public class ViewHolder {

        ImageView iv_imageview01;
        ImageView iv_imageview02;
        ImageView iv_imageview03;
        TextView tv_textview01;
        TextView tv_textview02;
        TextView tv_textview03;
        TextView tv_textview04;
        TextView tv_textview05;
        TextView tv_textview06;


    }

    public class ViewHolder01 {
        ImageView iv_imageview;
    }
}
