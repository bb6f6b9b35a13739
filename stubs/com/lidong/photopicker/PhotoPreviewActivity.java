/*
 * Stand-in for the photopicker library's PhotoPreviewActivity (com.lidong.photopicker), which no
 * registry serves; the screen is built in code. It shows the given images one at a time from the
 * given position ("上一张" / "下一张"), "删除" drops the one shown, and "完成" or Back return
 * RESULT_OK with the ArrayList<String> extra "preview_result": the paths still left.
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> paths;
    private int current;
    private ImageView image;
    private TextView counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        counter = new TextView(this);
        bar.addView(counter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("上一张", -1));
        bar.addView(button("下一张", 1));
        bar.addView(button("删除", 0));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(done);
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCurrent();
    }

    /** step 为 -1/1 时翻页，为 0 时删除当前这张 */
    private Button button(String text, final int step) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 0) {
                    if (current < paths.size()) {
                        paths.remove(current);
                    }
                } else {
                    current += step;
                }
                showCurrent();
            }
        });
        return b;
    }

    private void showCurrent() {
        current = Math.max(0, Math.min(current, paths.size() - 1));
        if (paths.isEmpty()) {
            counter.setText("0/0");
            image.setImageDrawable(null);
            return;
        }
        counter.setText((current + 1) + "/" + paths.size());
        image.setImageBitmap(PhotoPickerActivity.thumbnail(paths.get(current), 1024));
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
