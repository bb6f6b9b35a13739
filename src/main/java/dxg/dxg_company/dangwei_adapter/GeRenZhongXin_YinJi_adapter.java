/*
 * Adapts a list of GeRen_ReMenYinJi_entity to ListView rows. Each row shows two images loaded by
 * Glide, one image taken from a resource id, six texts and a check box. The global World.quanju
 * flag decides whether the check boxes are shown, and each check box's state comes from its
 * entity. Row views are reused through a ViewHolder kept in the view tag.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.dangwei_entity.GeRen_ReMenYinJi_entity;

import java.util.List;

public class GeRenZhongXin_YinJi_adapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference and read on every getCount and getView call, so changes the owner makes to
     * it appear after notifyDataSetChanged.
     */
    private List<GeRen_ReMenYinJi_entity> list;

    public GeRenZhongXin_YinJi_adapter(Context context, List<GeRen_ReMenYinJi_entity> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<GeRen_ReMenYinJi_entity> getList() {
        return list;
    }

    /**
     * Only swaps the backing list; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setList(List<GeRen_ReMenYinJi_entity> list) {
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
        // The position serves as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row view is inflated only when the ListView has none to recycle, and the holder
            // caches its children so findViewById runs once per row view.
            convertView = LayoutInflater.from(context).inflate(R.layout.geren_remenyinji_item, null);
            holder = new ViewHolder();
            holder.iv_imageview01 = (ImageView) convertView.findViewById(R.id.iv_imageview01);
            holder.iv_imageview02 = (ImageView) convertView.findViewById(R.id.iv_imageview02);
            holder.iv_imageview03 = (ImageView) convertView.findViewById(R.id.iv_imageview03);
            holder.tv_textview01 = (TextView) convertView.findViewById(R.id.tv_textview01);
            holder.tv_textview02 = (TextView) convertView.findViewById(R.id.tv_textview02);
            holder.tv_textview03 = (TextView) convertView.findViewById(R.id.tv_textview03);
            holder.tv_textview04 = (TextView) convertView.findViewById(R.id.tv_textview04);
            holder.tv_textview05 = (TextView) convertView.findViewById(R.id.tv_textview05);
            holder.tv_textview06 = (TextView) convertView.findViewById(R.id.tv_textview06);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            // With a single view type, every recycled view already carries a ViewHolder set in the
            // branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        // World.quanju is read on every bind, so recycled rows follow a later change to the flag.
        if (World.quanju) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        GeRen_ReMenYinJi_entity date = list.get(position);
        // Glide loads asynchronously and ties each request to its target view, so on a recycled
        // row this request replaces the one from the row's previous position.
        Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(holder.iv_imageview01);
        Glide.with(context).load(date.getIv_imageview02()).asBitmap().into(holder.iv_imageview02);
        // getIv_imageview03 is used as a drawable resource id, not as something for Glide to load.
        holder.iv_imageview03.setImageResource(date.getIv_imageview03());
        holder.tv_textview01.setText(date.getTv_textview01());
        holder.tv_textview02.setText(date.getTv_textview02());
        holder.tv_textview03.setText(date.getTv_textview03());
        holder.tv_textview04.setText(date.getTv_textview04());
        holder.tv_textview05.setText(date.getTv_textview05());
        holder.tv_textview06.setText(date.getTv_textview06());
        // The checked state is set on every bind, so a recycled check box does not keep the state
        // of the row it showed before.
        holder.checkbox.setChecked(list.get(position).getCheckbox());
        return convertView;
    }

    /**
     * The class and its checkbox field are public, so code outside the adapter that holds a row
     * view's tag can reach the check box.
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
        public CheckBox checkbox;
    }
}
