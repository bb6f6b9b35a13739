/*
 * Wraps an activity's shared title bar views and configures them through chained setters. The
 * constructor finds title_text and title_leftIco in the activity's current layout, so it must be
 * created after the layout is set.
 */
package dxg.dxg_company.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;

/**
 * 标题栏：找页面布局里的title_text（标题）和title_leftIco（左侧图标），链式设置。
 */
public class TitleBuilder {

    private final TextView tvTitle;
    private final View leftIco;

    public TitleBuilder(Activity context) {
        tvTitle = (TextView) context.findViewById(R.id.title_text);
        leftIco = context.findViewById(R.id.title_leftIco);
    }

    public TitleBuilder setTitleText(String text) {
        // A null or empty text hides the title; the text is still set.
        tvTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvTitle.setText(text);
        return this;
    }

    public TitleBuilder setLeftIco(int resId) {
        // A resId of 0 or less hides the icon but is still passed on below. An ImageView gets it
        // as its image; any other view gets it as its background.
        leftIco.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        if (leftIco instanceof ImageView) {
            ((ImageView) leftIco).setImageResource(resId);
        } else {
            leftIco.setBackgroundResource(resId);
        }
        return this;
    }

    public TitleBuilder setLeftIcoListening(View.OnClickListener listener) {
        leftIco.setOnClickListener(listener);
        return this;
    }
}
