/*
 * Binds ShouYeLuXing_entity rows to a ListView, using item_group04 for ordinary rows and
 * item_guanggao for ad rows. getItemViewType decides the kind of each row from its iv_xiabiao
 * value. getView first settles the view, either inflating one with a fresh holder or taking the
 * holder from a recycled view's tag. It then fills the view in a second switch keyed on the same
 * type. Ordinary rows here carry one more text field, tv_zutuan_leixing, than
 * ShouYeLuXing_adapter's rows.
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

public class ShouYeTongCheng01_adapter extends BaseAdapter {

    /**
     * The two type ids are 0 and 1, matching getViewTypeCount's 2; the ListView indexes its
     * recycle pools by them.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_GUANGGAO = 1;
    private Context context;
    private List<ShouYeLuXing_entity> list;
    LayoutInflater inflater;

    public ShouYeTongCheng01_adapter(Context context, List<ShouYeLuXing_entity> list) {
        this.context = context;
        this.list = list;
    }

    // An iv_xiabiao value of 100 marks an ad row.
    @Override
    public int getItemViewType(int position) {
        // The row is looked up by position, so position must lie in 0..getCount()-1 or List.get
        // throws. Example: iv_xiabiao 100 yields TYPE_GUANGGAO, and 99 yields TYPE_ITEM.
        ShouYeLuXing_entity date = list.get(position);

        if (date.getIv_xiabiao() != 100) {
            return TYPE_ITEM;
        } else {
            return TYPE_GUANGGAO;
        }
    }

    /**
     * Gives one recycle pool per layout. With the default count of one, the ListView could pass an
     * ad view to an ordinary row, and the tag cast below would fail.
     */
    @Override
    public int getViewTypeCount() {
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

    /**
     * Replaces the backing list by reference; call notifyDataSetChanged afterwards so the ListView
     * re-reads getCount and rebinds.
     */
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

    /**
     * Row ids are plain positions, so they are not stable when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ShouYeLuXing_entity date = list.get(position);

        ViewHolder01 holder01 = null;
        // Type is computed once and reused by both switches, so the inflate-or-recycle step and
        // the bind step always agree.
        int type = getItemViewType(position);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    // With attachToRoot false, the parent's layout params apply, but the ListView
                    // does the attaching.
                    convertView = inflater.inflate(R.layout.item_group04, parent, false);
                    holder = new ViewHolder();
                    holder.iv_iv01 = (ImageView) convertView.findViewById(R.id.iv_iv01);

                    holder.iv_iv02 = (ImageView) convertView.findViewById(R.id.iv_iv02);
                    holder.iv_iv03 = (ImageView) convertView.findViewById(R.id.iv_iv03);
                    holder.iv_xiabiao = (ImageView) convertView.findViewById(R.id.iv_xiabiao);
                    if (date.getIv_xiabiao()==1){
                        holder.iv_xiabiao.setVisibility(View.INVISIBLE);
                    }
                    holder.tv_tv01 = (TextView) convertView.findViewById(R.id.tv_tv01);
                    holder.tv_tv02 = (TextView) convertView.findViewById(R.id.tv_tv02);
                    holder.tv_tv03 = (TextView) convertView.findViewById(R.id.tv_tv03);
                    holder.tv_tv04 = (TextView) convertView.findViewById(R.id.tv_tv04);
                    holder.tv_tv05 = (TextView) convertView.findViewById(R.id.tv_tv05);
                    holder.tv_tv06 = (TextView) convertView.findViewById(R.id.tv_tv06);
                    holder.tv_tv07 = (TextView) convertView.findViewById(R.id.tv_tv07);
                    holder.tv_tv08 = (TextView) convertView.findViewById(R.id.tv_tv08);
                    holder.tv_tv09 = (TextView) convertView.findViewById(R.id.tv_tv09);
                    holder.tv_tv010 = (TextView) convertView.findViewById(R.id.tv_tv010);
                    holder.tv_tv011 = (TextView) convertView.findViewById(R.id.tv_tv011);
                    holder.tv_tv012 = (TextView) convertView.findViewById(R.id.tv_tv012);
                    // This extra text view exists only in this adapter's ordinary layout; it is
                    // looked up here and filled at the bind step.
                    holder.tv_zutuan_leixing = (TextView) convertView.findViewById(R.id.tv_zutuan_leixing);
                    convertView.setTag(holder);
                    break;
                case TYPE_GUANGGAO:
                    convertView = inflater.inflate(R.layout.item_guanggao, parent, false);
                    holder01 = new ViewHolder01();

                    holder01.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
                    convertView.setTag(holder01);

                    break;
                default:
                    break;
            }


        } else {
            // The tag is cast to the holder class for this type; declaring two view types keeps a
            // recycled view's tag in step with the requested type.
            switch (type) {
                case TYPE_ITEM:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_GUANGGAO:
                    holder01 = (ViewHolder01) convertView.getTag();
                    break;

            }
        }

        // Binding runs on both fresh and recycled views, so every field is set each time to
        // overwrite whatever the previous row left.
        switch (type) {
            case TYPE_ITEM:
                Glide.with(context).load(date.getIv_iv01()).asBitmap().into(holder.iv_iv01);
                holder.iv_iv02.setImageResource(date.getIv_iv02());
                holder.iv_iv03.setImageResource(date.getIv_iv03());
                holder.iv_xiabiao.setImageResource(date.getIv_xiabiao());
                // A value of 1 hides the marker and any other value shows it again, which resets a
                // recycled view that was hidden.
                holder.iv_xiabiao.setVisibility(date.getIv_xiabiao() == 1 ? View.INVISIBLE : View.VISIBLE);
                holder.tv_tv01.setText(date.getTv_tv01());
                holder.tv_tv02.setText(date.getTv_tv02());
                holder.tv_tv03.setText(date.getTv_tv03());
                holder.tv_tv04.setText(date.getTv_tv04());
                holder.tv_tv05.setText(date.getTv_tv05());
                holder.tv_tv06.setText(date.getTv_tv06());
                holder.tv_tv07.setText(date.getTv_tv07());
                holder.tv_tv08.setText(date.getTv_tv08());
                holder.tv_tv09.setText(date.getTv_tv09());
                holder.tv_tv010.setText(date.getTv_tv010());
                holder.tv_tv011.setText(date.getTv_tv011());
                holder.tv_tv012.setText(date.getTv_tv012());
                holder.tv_zutuan_leixing.setText(date.getTv_zutuan_leixing());
                break;
            case TYPE_GUANGGAO:
                // The ad row shows just the image from getIv_iv01, which Glide loads as a bitmap.
                Glide.with(context).load(date.getIv_iv01()).asBitmap().into(holder01.iv_imageview);
                break;
        }
        return convertView;
    }

    /**
     * Holds the ordinary row's 4 image views and 13 text views, found once per inflated view.
     */
    public class ViewHolder {
        ImageView iv_iv01, iv_iv02, iv_iv03, iv_xiabiao;
        TextView tv_tv01, tv_tv02, tv_tv03, tv_tv04, tv_tv05, tv_tv06, tv_tv07, tv_tv08, tv_tv09,
                tv_tv010, tv_tv011, tv_tv012,tv_zutuan_leixing;
    }

    /**
     * Package-private holder for the ad layout's single image view.
     */
    class ViewHolder01 {
        ImageView iv_imageview;
    }
}
