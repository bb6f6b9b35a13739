/*
 * Feeds a ListView of mixed content items: an entity whose AnInt is 1 is shown as an image that
 * Glide loads from its address, and any other value is shown as text. Tapping a row calls the
 * static bianji, which saves the tapped position in SPUtils and opens either the image
 * replace/delete window or the text edit screen with the current text.
 * YinJiXiangQing_bianji_adapter also calls bianji, so both lists write the same SPUtils keys.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dxg.dxg_company.R;
import dxg.dxg_company.arsenal.WindowActivity4;
import dxg.dxg_company.dangwei_activity.BianJiWenZi_activity;
import dxg.dxg_company.dangwei_entity.FaBiaoYinJi_entity;
import dxg.dxg_company.utils.SPUtils;

import java.util.List;

/**
 * 发布印迹的内容列表：AnInt 为 1 的是图片（上传后的地址），为 0 的是文字。
 * 点图片弹出 替换/删除（WindowActivity4），点文字进入修改文字页面；
 * 结果由发布页面的 onResume 按保存的位置处理。
 */
public class FaBiaoYinJi_adapter extends BaseAdapter {
    /**
     * Each constant doubles as a view type id; with getViewTypeCount returning 2, ListView needs
     * the ids to stay 0 and 1.
     */
    private static final int TYPE_WEMZI = 0;     //经验文字
    private static final int TYPE_TUPIAN = 1;    //图片
    private Context context;
    private List<FaBiaoYinJi_entity> list;

    public FaBiaoYinJi_adapter(Context context, List<FaBiaoYinJi_entity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 图片：记下位置 "positiontupian"，弹出替换/删除窗口；
     * 文字：记下位置 "position"，进入修改文字页面（带原文字）
     */
    static void bianji(Context context, int position, boolean tupian, String text) {
        if (tupian) {
            SPUtils.put(context, "positiontupian", position);
            context.startActivity(new Intent(context, WindowActivity4.class));
        } else {
            SPUtils.put(context, "position", position);
            Intent intent = new Intent(context, BianJiWenZi_activity.class);
            intent.putExtra("neirong", text);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any AnInt other than 1, such as 0 or an unexpected 2, falls back to text, which keeps
        // the type within the two declared.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FaBiaoYinJi_entity date = list.get(position);
        final boolean tupian = getItemViewType(position) == TYPE_TUPIAN;
        if (tupian) {
            // View types split the recycle pools, so a non-null convertView already has the
            // matching layout and only a null one needs inflating.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_yinji_tupian, null);
            }
            ImageView iv_imageview = (ImageView) convertView.findViewById(R.id.iv_imageview);
            Glide.with(context).load(date.getIv_imageview()).asBitmap().into(iv_imageview);
        } else {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_yinji_wenzi, null);
            }
            TextView tv_textview = (TextView) convertView.findViewById(R.id.tv_textview);
            tv_textview.setText(date.getTv_textview());
        }
        // The listener is replaced on every bind so a recycled row reports its current position
        // and entity; image rows also pass their text, which bianji does not use in the image
        // branch.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bianji(context, position, tupian, date.getTv_textview());
            }
        });
        return convertView;
    }
}
