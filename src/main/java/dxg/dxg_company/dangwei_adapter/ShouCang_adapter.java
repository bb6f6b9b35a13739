/*
 * Binds ShouCang_entity rows to the item_like01 layout: an avatar loaded through Glide, a
 * checkbox, name, score and type texts, and five star images derived from the score text. getView
 * inflates a row once and keeps its views in a ViewHolder tag. On every call it then rebinds all
 * of them from the entity at that position. Checkbox visibility depends on the shared static flag
 * World.shoucang, and its checked state depends on the entity, so a change to either shows only
 * after the rows are bound again. The list is held by reference, and getList returns that same
 * list.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.World;
import dxg.dxg_company.dangwei_entity.ShouCang_entity;

import java.util.List;

public class ShouCang_adapter extends BaseAdapter {

    private Context context;
    private List<ShouCang_entity> list;

    public ShouCang_adapter(Context context, List<ShouCang_entity> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ShouCang_entity> getList() {
        return list;
    }

    public void setList(List<ShouCang_entity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Counts read the list field at call time, so after setList the list view sees the new
        // size only when it next asks, for example after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // View.inflate with a null root attaches the row to no parent, so the layout_*
            // attributes on the layout's root are not applied; the holder stored in the tag is
            // read back on reuse.
            convertView = View.inflate(context, R.layout.item_like01, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_touxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            viewHolder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
            viewHolder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
            viewHolder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);
            viewHolder.iv4 = (ImageView) convertView.findViewById(R.id.iv4);
            viewHolder.iv5 = (ImageView) convertView.findViewById(R.id.iv5);
            viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_fenshu = (TextView) convertView.findViewById(R.id.tv_fenshu);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Checkbox visibility is read from World.shoucang on every bind, so recycled rows
        // follow the current edit mode.
        if (World.shoucang){
            viewHolder.checkbox.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkbox.setVisibility(View.GONE);
        }
        ShouCang_entity date = list.get(position);
        Glide.with(context).load(date.getIv_touxiang()).asBitmap().into(viewHolder.iv_touxiang);
        // The checked state is restored from the entity on each bind, so a recycled row does not
        // keep the previous item's tick. No listener is set here, so this adapter does not write
        // user taps back to the entity.
        viewHolder.checkbox.setChecked(list.get(position).getCheckbox());
        viewHolder.tv_name.setText(date.getTv_name());
        viewHolder.tv_fenshu.setText(date.getTv_fenshu());
        viewHolder.tv_type.setText(date.getTv_type());
        // Resetting first matters for recycled rows: without it, a row that showed 4.5 would keep
        // those stars for an item whose score fits no branch.
        viewHolder.iv1.setImageResource(R.drawable.xingxingbu);
        viewHolder.iv2.setImageResource(R.drawable.xingxingbu);
        viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
        viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
        viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        // Both the reference test and equals must pass, so only non-empty text is parsed. That
        // text must be numeric, because Double.valueOf throws NumberFormatException for anything
        // else and getView does not catch it.
        if (date.getTv_fenshu() != "" && !date.getTv_fenshu().equals("")){
            double a = Double.valueOf(date.getTv_fenshu());
            // Logs each parsed score at error level under a fixed tag on every bind.
            Log.e("lalalalal",""+a);
        // The branches below are mutually exclusive. Whole stars use xingxingliang, a fraction
        // adds one xingxiangban at the next slot, and the rest use xingxingbu. For example, 3.5
        // gives three xingxingliang, then xingxiangban, then xingxingbu, and 5 gives five
        // xingxingliang. A score outside 0 to 5, or an empty score, matches no branch, so the
        // images stay xingxingbu as set before the score is read.
        if (a == 0){
            viewHolder.iv1.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv2.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        // Each fractional range is open at both ends, so whole numbers reach only the equality
        // checks; 0.5 gives iv1 xingxiangban and leaves iv2 to iv5 as xingxingbu.
        if (a < 1 && a > 0){
            viewHolder.iv1.setImageResource(R.drawable.xingxiangban);
            viewHolder.iv2.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        if (a == 1){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        // For 1.5, a < 2 and a > 1 both hold, giving xingxingliang on iv1 and xingxiangban on iv2.
        if (a < 2 && a > 1){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxiangban);
            viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        if (a == 2){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        if (a < 3 && a > 2){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxiangban);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        if (a == 3){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv4.setImageResource(R.drawable.xingxingbu);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        if (a < 4 && a > 3){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv4.setImageResource(R.drawable.xingxiangban);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        // Equality is exact on the parsed double: the text "4.0" parses to 4 and lands here, while
        // 3.9999 goes to the range above.
        if (a == 4){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv4.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv5.setImageResource(R.drawable.xingxingbu);
        }
        // 4.2 gives four xingxingliang and xingxiangban on iv5, the highest partial fill.
        if (a < 5 && a > 4){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv4.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv5.setImageResource(R.drawable.xingxiangban);
        }
        if (a == 5){
            viewHolder.iv1.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv2.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv3.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv4.setImageResource(R.drawable.xingxingliang);
            viewHolder.iv5.setImageResource(R.drawable.xingxingliang);
        }
        }



        return convertView;
    }

    /**
     * Holds one row's views. Unlike the other fields, checkbox is public, so code outside this
     * package can reach it through the row's tag.
     */
    public class ViewHolder {

        ImageView iv_touxiang;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        ImageView iv4;
        ImageView iv5;
        public CheckBox checkbox;
        TextView tv_name;
        TextView tv_fenshu;
        TextView tv_type;
    }
}
