/*
 * Binds ReMenYinJi_entity rows to a ListView that uses two row layouts. getItemViewType picks the
 * layout from journey_id. For a fresh row, getView inflates the layout and stores a holder in the
 * row's tag; for a recycled row, it reads that holder back; then it fills the row. Standard rows
 * get two images loaded by Glide from URL strings, a badge set from a drawable resource id, and
 * six text fields, while the other layout is inflated but given no data. The adapter keeps a
 * reference to the caller's list rather than a copy.
 */
package com.netease.nim.uikit.arsenal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;

import java.util.List;

public class ReMenYinJi_adapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_GUANGGAO = 1;
    /**
     * Fetched again from the context on every getView call.
     */
    LayoutInflater inflater;


    private Context context;
    private List<ReMenYinJi_entity> list;

    public ReMenYinJi_adapter(Context context, List<ReMenYinJi_entity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // journey_id 100 selects the second layout; any other value, including 0 from a missing
        // id, selects the standard row.
        ReMenYinJi_entity date = list.get(position);
        if (date.getJourney_id() != 100) {

            return TYPE_ITEM;
        } else {

            return TYPE_GUANGGAO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the two values getItemViewType returns, 0 and 1, so the ListView keeps a
        // separate recycle pool for each layout.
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
        // Replaces only the list reference; the ListView is not told, so notifyDataSetChanged is
        // needed for the change to show.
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
        // The id is the position, so ids shift whenever rows are inserted or removed above it.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReMenYinJi_entity date = list.get(position);

        ViewHolder booksHolder = null;
        ViewHolder01 booksHolder1 = null;
        int type = getItemViewType(position);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    convertView = inflater.inflate(R.layout.remenyinji_item, parent, false);
                    booksHolder = new ViewHolder();

                    booksHolder.iv_imageview01 = (ImageView) convertView.findViewById(R.id.iv_imageview01);
                    booksHolder.iv_imageview02 = (ImageView) convertView.findViewById(R.id.iv_imageview02);
                    booksHolder.iv_imageview03 = (ImageView) convertView.findViewById(R.id.iv_imageview03);
                    booksHolder.tv_textview01 = (TextView) convertView.findViewById(R.id.tv_textview01);
                    booksHolder.tv_textview02 = (TextView) convertView.findViewById(R.id.tv_textview02);
                    booksHolder.tv_textview03 = (TextView) convertView.findViewById(R.id.tv_textview03);
                    booksHolder.tv_textview04 = (TextView) convertView.findViewById(R.id.tv_textview04);
                    booksHolder.tv_textview05 = (TextView) convertView.findViewById(R.id.tv_textview05);
                    booksHolder.tv_textview06 = (TextView) convertView.findViewById(R.id.tv_textview06);
                    convertView.setTag(booksHolder);
                    break;
                case TYPE_GUANGGAO:
                    convertView = inflater.inflate(R.layout.item_guanggao, parent, false);
                    booksHolder1 = new ViewHolder01();
                    booksHolder1.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
                    convertView.setTag(booksHolder1);
                    break;
            }
        } else {
            // Casting the tag holds because the ListView hands back only views created for the
            // same type. A standard row always carries a ViewHolder and the other layout a
            // ViewHolder01.
            switch (type) {
                case TYPE_ITEM:
                    booksHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_GUANGGAO:
                    booksHolder1 = (ViewHolder01) convertView.getTag();
                    break;
            }

        }

        switch (type) {
            case TYPE_ITEM:
                // Glide loads the URL string asynchronously, decodes it as a bitmap into the view,
                // and ties the request to this context's lifecycle.
                Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(booksHolder.iv_imageview01);
                Glide.with(context).load(date.getIv_imageview02()).asBitmap().into(booksHolder.iv_imageview02);
                // This int is a drawable resource id, such as the score badge chosen by the
                // activity, not a URL.
                booksHolder.iv_imageview03.setImageResource(date.getIv_imageview03());
                booksHolder.tv_textview01.setText(date.getTv_textview01());
                booksHolder.tv_textview02.setText(date.getTv_textview02());
                booksHolder.tv_textview03.setText(date.getTv_textview03());
                booksHolder.tv_textview04.setText(date.getTv_textview04());
                booksHolder.tv_textview05.setText(date.getTv_textview05());
                booksHolder.tv_textview06.setText(date.getTv_textview06());

                break;
            // Rows of this type are shown as inflated, with no data bound.
            case TYPE_GUANGGAO:
                break;
        }

        return convertView;
    }

    /**
     * Caches the nine views of a standard row, so findViewById runs only when the row is first
     * inflated.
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
