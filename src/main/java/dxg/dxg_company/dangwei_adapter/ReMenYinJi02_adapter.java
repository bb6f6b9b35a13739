/*
 * Adapts a list of ReMenYinJi_entity to ListView rows of two kinds: ordinary rows built from the
 * remenyinji_item02 layout with three images and six texts, and ad rows with a single image. An
 * entity whose journey_id is 100 is typed as an ad by getItemViewType. getView then uses that type
 * to pick the layout, the holder and the fields to bind. Each row view stores its holder in its
 * tag so later binds skip the lookups.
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

public class ReMenYinJi02_adapter extends BaseAdapter {
    private Context context;
    private List<ReMenYinJi_entity> list;
    /**
     * Type values must stay in the range 0 to getViewTypeCount() minus one, as ListView requires.
     */
    private static final int TYPE_ITEM = 0;
    // 广告
    private static final int TYPE_GUANGGAO = 1;
    /**
     * Looked up from the context on each getView call rather than kept from construction.
     */
    LayoutInflater inflater;

    public ReMenYinJi02_adapter(Context context, List<ReMenYinJi_entity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        ReMenYinJi_entity date = list.get(position);
        // For example, a journey_id of 100 makes the row an ad, while any other value, such as 0,
        // makes it an ordinary row.
        if (date.getJourney_id() != 100) {
            return TYPE_ITEM;
        } else {
            return TYPE_GUANGGAO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two pools let ListView hand back only a view of the matching type as convertView, and
        // the holder casts in getView rely on that; adding a type means raising this count.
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
        // The adapter is not refreshed by this call; notifyDataSetChanged must follow.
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
        // Ids are positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ViewHolder01 holder01 = null;
        ReMenYinJi_entity date = list.get(position);
        // Computing the type once keeps inflation, holder lookup and binding on the same branch.
        int type = getItemViewType(position);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM:
                    // attachToRoot false gives the row its layout parameters from the parent while
                    // leaving the parent to add the row itself.
                    convertView = inflater.inflate(R.layout.remenyinji_item02, parent, false);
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
                    convertView.setTag(holder);
                    break;
                case TYPE_GUANGGAO:
                    convertView = inflater.inflate(R.layout.item_guanggao, parent, false);
                    holder01 = new ViewHolder01();
                    holder01.iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
                    convertView.setTag(holder01);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_ITEM:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_GUANGGAO:
                    // Only the holder for the current type is set here, and the binding step below
                    // uses just that one.
                    holder01 = (ViewHolder01) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_ITEM:
                Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(holder.iv_imageview01);
                Glide.with(context).load(date.getIv_imageview02()).asBitmap().into(holder.iv_imageview02);
                // The third image comes from a resource id, not from a Glide load.
                holder.iv_imageview03.setImageResource(date.getIv_imageview03());
                holder.tv_textview01.setText(date.getTv_textview01());
                holder.tv_textview02.setText(date.getTv_textview02());
                holder.tv_textview03.setText(date.getTv_textview03());
                holder.tv_textview04.setText(date.getTv_textview04());
                holder.tv_textview05.setText(date.getTv_textview05());
                holder.tv_textview06.setText(date.getTv_textview06());
                break;
            case TYPE_GUANGGAO:
                // Ad rows reuse the entity's first image field for their one picture and ignore
                // its texts.
                Glide.with(context).load(date.getIv_imageview01()).asBitmap().into(holder01.iv_imageview);
                break;

        }

        return convertView;
    }

    /**
     * Holder for ad rows, holding the single image view of item_guanggao.
     */
    public class ViewHolder01 {
        ImageView iv_imageview;
    }

    /**
     * Holder for ordinary rows, caching the nine child views of remenyinji_item02.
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
}
