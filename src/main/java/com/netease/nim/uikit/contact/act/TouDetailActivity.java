/*
 * Shows the avatar URL passed as the "cover" extra as a standalone image and closes when that
 * image is tapped. initData must run before the listener is set, because it is the step that
 * assigns ivGril.
 */
package com.netease.nim.uikit.contact.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TouDetailActivity extends Activity {
    private ImageView ivGril;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_detail);
        String cover = getIntent().getStringExtra("cover");
        initData(cover);
        ivGril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(String cover) {
        ivGril = (ImageView) findViewById(R.id.iv_gril);
        // A null or empty URL skips the image loader, so the layout's own image stays.
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.getInstance().displayImage(cover, ivGril);
        }
    }
}
