/*
 * Full-view QR screen: it reads the JPEG bytes passed under the imag extra, decodes them into a
 * bitmap and shows it in one image view.
 */
package dxg.dxg_company.fuwu.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 二维码详情界面
 */

public class QrcDetailActivity extends BaseActivity {
    private ImageView iv_;
    private byte[] bits;
    private Bitmap bit;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qrc_detail;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this)
                .setTitleText("二维码")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        Intent intent = getIntent();
        bits = intent.getByteArrayExtra("imag");
        Log.e("e", "img=" + bits);
        // The whole array is decoded, from offset 0 to its length, before initView runs, so the
        // bitmap is ready when the image view is looked up.
        bit = BitmapFactory.decodeByteArray(bits, 0, bits.length);
        initView();
    }

    private void initView() {
        iv_ = (ImageView) findViewById(R.id.iv_);
        iv_.setImageBitmap(bit);
    }
}
