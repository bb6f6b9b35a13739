/*
 * Takes the image Uri from the launching intent and lets ClipViewLayout produce the cropped
 * Bitmap. It writes that as a quality-90 JPEG in the cache directory and returns its file Uri with
 * RESULT_OK. Cancel, back and any other click return RESULT_CANCELED.
 */
package dxg.dxg_company.activity.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.view.ClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪: 传入 setData(图片 Uri)，在 ClipViewLayout 上拖动缩放后裁出圆框内的图，
 * 存成 jpg，以 RESULT_OK 返回，getData() 为裁剪后图片的 file Uri（调用方再上传 setCover）。
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    private ClipViewLayout clipViewLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("裁剪头像")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(this);
        clipViewLayout = (ClipViewLayout) findViewById(R.id.clipViewLayout);
        findViewById(R.id.btn_clip_cancel).setOnClickListener(this);
        findViewById(R.id.btn_clip_ok).setOnClickListener(this);
        clipViewLayout.setImageSrc(getIntent().getData());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clip_ok:
                generateUriAndReturn();
                break;
            // Covers both the cancel button and the title's back icon.
            default:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    //裁剪并保存，返回图片的 Uri
    private void generateUriAndReturn() {
        Bitmap bitmap = clipViewLayout.clip();
        // On a null crop the screen stays open so the user can adjust and try again.
        if (bitmap == null) {
            ToastUtil.showToast(this, "裁剪失败");
            return;
        }
        // The timestamp gives each crop its own file, so the Uri from an earlier result is not
        // overwritten.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.showToast(this, "保存失败");
            return;
        } finally {
            // Closes the stream on both paths; a close error is ignored and the result is still
            // returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Intent data = new Intent();
        // The result travels in getData(), not in an extra.
        data.setData(Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }
}
