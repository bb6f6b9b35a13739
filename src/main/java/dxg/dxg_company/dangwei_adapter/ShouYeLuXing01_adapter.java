/*
 * Feeds ShouYeLuXing_entity rows to an Android list in two layouts picked by the entity's
 * iv_xiabiao int. Exactly 100 gives the single-image item_guanggao row, and anything else gives
 * the item_group03 row with four images and thirteen texts. getItemViewType and getViewTypeCount
 * keep separate recycle pools for the two layouts. getView inflates or reuses a row through a
 * holder in its tag before binding the entity. The same iv_xiabiao value also sets that image's
 * resource and, when it is 1, hides it.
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
import dxg.dxg_company.dangwei_entity.ShouYeLuXing_entity;

import java.util.List;

public class ShouYeLuXing01_adapter extends BaseAdapter {


    /**
     * Type ids 0 and 1 lie within 0 to getViewTypeCount() minus 1, as the adapter contract
     * requires.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_GUANGGAO = 1;
    private Context context;
    private List<ShouYeLuXing_entity> list;

    public ShouYeLuXing01_adapter(Context context, List<ShouYeLuXing_entity> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public int getItemViewType(int position) {
        ShouYeLuXing_entity date = list.get(position);
        // A value of 100 means TYPE_GUANGGAO; 1, 0 or any other value means TYPE_ITEM.
        if (date.getIv_xiabiao() != 100) {
            return TYPE_ITEM;
        } else {
            return TYPE_GUANGGAO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns; otherwise the list could pass a row
        // of the wrong layout and the holder cast would fail.
        return 2;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ShouYeLuXing_entity> getList() {
        return list;
    }

    public void setList(List<ShouYeLuXing_entity> list) {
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
        // The position doubles as the id, so ids shift when entries before it change.
        return position;
    }

    LayoutInflater inflater;
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder viewHolder = null;
        // The entity is read before the inflation switch because the TYPE_ITEM inflation branch
        // already checks its iv_xiabiao.
        ShouYeLuXing_entity date = list.get(position);
        ViewHolder01 viewHolder01 = null;
        int type = getItemViewType(position);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    convertView = inflater.inflate(R.layout.item_group03, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.iv_iv01 = (ImageView) convertView.findViewById(R.id.iv_iv01);
                    viewHolder.iv_iv02 = (ImageView) convertView.findViewById(R.id.iv_iv02);
                    viewHolder.iv_iv03 = (ImageView) convertView.findViewById(R.id.iv_iv03);
                    viewHolder.iv_xiabiao = (ImageView) convertView.findViewById(R.id.iv_xiabiao);
                    // Visibility is first decided from the item bound when the row is inflated and
                    // is set again for each item on rebinding below.
                    if (date.getIv_xiabiao() == 1){
                        viewHolder.iv_xiabiao.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.tv_tv01 = (TextView) convertView.findViewById(R.id.tv_tv01);
                    viewHolder.tv_tv02 = (TextView) convertView.findViewById(R.id.tv_tv02);
                    viewHolder.tv_tv03 = (TextView) convertView.findViewById(R.id.tv_tv03);
                    viewHolder.tv_tv04 = (TextView) convertView.findViewById(R.id.tv_tv04);
                    viewHolder.tv_tv05 = (TextView) convertView.findViewById(R.id.tv_tv05);
                    viewHolder.tv_tv06 = (TextView) convertView.findViewById(R.id.tv_tv06);
                    viewHolder.tv_tv07 = (TextView) convertView.findViewById(R.id.tv_tv07);
                    viewHolder.tv_tv08 = (TextView) convertView.findViewById(R.id.tv_tv08);
                    viewHolder.tv_tv09 = (TextView) convertView.findViewById(R.id.tv_tv09);
                    viewHolder.tv_tv010 = (TextView) convertView.findViewById(R.id.tv_tv010);
                    viewHolder.tv_tv011 = (TextView) convertView.findViewById(R.id.tv_tv011);
                    viewHolder.tv_tv012 = (TextView) convertView.findViewById(R.id.tv_tv012);
                    viewHolder.tv_zutuan_leixing = (TextView) convertView.findViewById(R.id.tv_zutuan_leixing);
                    // The tag is set only at inflation, so on a recycled row it holds the position
                    // the row was created for, not the one now bound.
                    viewHolder.tv_zutuan_leixing.setTag(""+position);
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
            // Recycling is per type, so the tag holds the holder class that this type created.
            switch (type) {
                case TYPE_ITEM:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_GUANGGAO:
                    viewHolder01 = (ViewHolder01) convertView.getTag();
                    break;
            }
        }
        // Every TYPE_ITEM view is rebound here, overwriting what a recycled row showed.
        if (type == TYPE_ITEM){
            // Only iv_iv01 loads through Glide as a bitmap; iv_iv02, iv_iv03 and iv_xiabiao take
            // int resource ids from the entity.
            Glide.with(context).load(date.getIv_iv01()).asBitmap().into(viewHolder.iv_iv01);
            viewHolder.iv_iv02.setImageResource(date.getIv_iv02());
            viewHolder.iv_iv03.setImageResource(date.getIv_iv03());
            viewHolder.iv_xiabiao.setImageResource(date.getIv_xiabiao());
            // Visibility is set both ways, so a row hidden for a value-1 item shows again for an
            // item with any other value. INVISIBLE keeps the image's space in the layout, unlike
            // GONE.
            viewHolder.iv_xiabiao.setVisibility(date.getIv_xiabiao() == 1 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.tv_tv01.setText(date.getTv_tv01());
            viewHolder.tv_tv02.setText(date.getTv_tv02());
            viewHolder.tv_tv03.setText(date.getTv_tv03());
            viewHolder.tv_tv04.setText(date.getTv_tv04());
            viewHolder.tv_tv05.setText(date.getTv_tv05());
            viewHolder.tv_tv06.setText(date.getTv_tv06());
            viewHolder.tv_tv07.setText(date.getTv_tv07());
            viewHolder.tv_tv08.setText(date.getTv_tv08());
            viewHolder.tv_tv09.setText(date.getTv_tv09());
            viewHolder.tv_tv010.setText(date.getTv_tv010());
            viewHolder.tv_tv011.setText(date.getTv_tv011());
            viewHolder.tv_tv012.setText(date.getTv_tv012());
            viewHolder.tv_zutuan_leixing.setText(date.getTv_zutuan_leixing());
        }else {
            // The TYPE_GUANGGAO row reuses the entity's iv_iv01 value as its only image.
            Glide.with(context).load(date.getIv_iv01()).asBitmap().into(viewHolder01.iv_imageview);
        }



        return convertView;
    }

    /**
     * Holds an item_group03 row's views so rebinding skips findViewById.
     */
    public class ViewHolder {


        ImageView iv_iv01;
        ImageView iv_iv02;
        ImageView iv_iv03;
        ImageView iv_xiabiao;
        TextView tv_tv01;
        TextView tv_tv02;
        TextView tv_tv03;
        TextView tv_tv04;
        TextView tv_zutuan_leixing;
        TextView tv_tv05;
        TextView tv_tv06;
        TextView tv_tv07;
        TextView tv_tv08;
        TextView tv_tv09;
        TextView tv_tv010;
        TextView tv_tv011;
        TextView tv_tv012;


    }

    public class ViewHolder01 {
        ImageView iv_imageview;
    }
}
