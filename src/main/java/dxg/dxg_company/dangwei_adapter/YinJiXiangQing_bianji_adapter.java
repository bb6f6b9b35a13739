/*
 * Reuses the detail adapter's rendering for each row and only adds a tap handler. The handler
 * passes the row's position, whether it is an image (AnInt 1), and its text to
 * FaBiaoYinJi_adapter.bianji. context and list come from the parent's protected fields.
 */
package dxg.dxg_company.dangwei_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import dxg.dxg_company.dangwei_entity.YinJiXiangQing_tupian_entity;

import java.util.List;

/**
 * 编辑印迹的内容列表：显示同详情页，点图片可替换/删除，点文字可修改
 */
public class YinJiXiangQing_bianji_adapter extends YinJiXiangQing_tupian_adapter {

    public YinJiXiangQing_bianji_adapter(Context context, List<YinJiXiangQing_tupian_entity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final YinJiXiangQing_tupian_entity date = list.get(position);
        // Set on every bind so a recycled row always reports its current position and entity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaBiaoYinJi_adapter.bianji(context, position, date.getAnInt() == 1, date.getTv_textview());
            }
        });
        return view;
    }
}
