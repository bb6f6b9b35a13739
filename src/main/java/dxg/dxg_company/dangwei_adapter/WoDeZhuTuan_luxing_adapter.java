/*
 * Feeds a list of WoDeZhuTuan_luxing_entity records into rows of an Android list view built from
 * the item01 layout. The list view calls getCount for the row total, then getView for each visible
 * position. getView inflates a row only when no recycled view is passed, caches its fourteen child
 * views in a ViewHolder kept as the row's tag, and copies the record at that position into them.
 * The list is held by reference, so edits to it or a setList call reach the screen only after the
 * caller calls notifyDataSetChanged.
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
import dxg.dxg_company.dangwei_entity.WoDeZhuTuan_luxing_entity;

import java.util.List;

public class WoDeZhuTuan_luxing_adapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getCount and getView call, so it must be non-null and keep at least as many
     * items as the last count the list view saw.
     */
    private List<WoDeZhuTuan_luxing_entity> list;





    public WoDeZhuTuan_luxing_adapter(Context context, List<WoDeZhuTuan_luxing_entity> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<WoDeZhuTuan_luxing_entity> getList() {
        return list;
    }

    public void setList(List<WoDeZhuTuan_luxing_entity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * The id is just the position, so it follows the slot rather than the record shown there.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so the row is inflated and its children
        // are looked up once; otherwise the holder from the tag is reused and findViewById is
        // skipped.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item01, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_imageview01 = (ImageView)view.findViewById(R.id.iv_imageview01);
            viewHolder.iv_imageview02 = (ImageView)view.findViewById(R.id.iv_imageview02);
            viewHolder.iv_imageview03 = (ImageView)view.findViewById(R.id.iv_imageview03);
            viewHolder.tv_textview01 = (TextView)view.findViewById(R.id.tv_textview01);
            viewHolder.tv_textview02 = (TextView)view.findViewById(R.id.tv_textview02);
            viewHolder.tv_textview03 = (TextView)view.findViewById(R.id.tv_textview03);
            viewHolder.tv_textview04 = (TextView)view.findViewById(R.id.tv_textview04);
            viewHolder.tv_textview05 = (TextView)view.findViewById(R.id.tv_textview05);
            viewHolder.tv_textview06 = (TextView)view.findViewById(R.id.tv_textview06);
            viewHolder.tv_textview07 = (TextView)view.findViewById(R.id.tv_textview07);
            viewHolder.tv_textview08 = (TextView)view.findViewById(R.id.tv_textview08);
            viewHolder.tv_textview09 = (TextView)view.findViewById(R.id.tv_textview09);
            viewHolder.tv_textview010 = (TextView)view.findViewById(R.id.tv_textview010);
            viewHolder.tv_textview011 = (TextView)view.findViewById(R.id.tv_textview011);



            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WoDeZhuTuan_luxing_entity date = list.get(i);
        // Glide loads the first image as a bitmap in the background, and a recycled row's earlier
        // request on this view is replaced.
        Glide.with(context).load(date.getImageview01()).asBitmap().into(viewHolder.iv_imageview01);
        // These two images are int resource ids, set synchronously.
        viewHolder.iv_imageview02.setImageResource(date.getImageview02());
        viewHolder.iv_imageview03.setImageResource(date.getImageview03());
        // Every text and image is reassigned on each bind, so a recycled row shows this position's
        // values and not those of its previous record.
        viewHolder.tv_textview01.setText(date.getTextview01());
        viewHolder.tv_textview02.setText(date.getTextview02());
        viewHolder.tv_textview03.setText(date.getTextview03());
        viewHolder.tv_textview04.setText(date.getTextview04());
        viewHolder.tv_textview05.setText(date.getTextview05());
        viewHolder.tv_textview06.setText(date.getTextview06());
        viewHolder.tv_textview07.setText(date.getTextview07());
        viewHolder.tv_textview08.setText(date.getTextview08());
        viewHolder.tv_textview09.setText(date.getTextview09());
        viewHolder.tv_textview010.setText(date.getTextview010());
        viewHolder.tv_textview011.setText(date.getTextview011());
        return view;
    }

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
        TextView tv_textview07;
        TextView tv_textview08;
        TextView tv_textview09;
        TextView tv_textview010;
        TextView tv_textview011;

    }
}
