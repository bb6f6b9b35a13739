/*
 * Runs a popup that lets the user take a photo or pick one from the gallery, optionally crops it
 * to a 2:1 image, and on confirm records the chosen file path through MySimpleRecorder under
 * "photo"/"path". init clears that record first, so a caller reading it after this activity closes
 * gets an empty string unless the confirm button wrote a path. The camera, gallery and crop
 * requests all return through onActivityResult, which fills tmpUri and tmpPath (and in crop mode
 * the crop file), and the confirm handler reads that shared state. The "crop" boolean extra sets
 * the mode before any button is wired.
 */
package dxg.dxg_company.arsenal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择图片
 */

public class PickPhotoWindow extends Activity {
    private ImageView iv_img;
    private Button bt_ok;
    private TextView tv_camera;
    private TextView tv_pp;
    private Button bt_cancel;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so they must
     * stay distinct.
     */
    private final int PHOTOS = 1, CAPTURE = 2, CROP = 3;
    /**
     * Set only when a gallery or camera result arrives, and the confirm button writes nothing
     * while it is still null.
     */
    private Uri tmpUri = null;
    /**
     * tmpPath is the source image file; tmpCropPath is where the cropped bitmap is saved, and it
     * stays null when not cropping or when external storage is not mounted.
     */
    private String tmpPath, tmpCropPath;
    private boolean isCrop = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Translucent);
        setContentView(R.layout.item_pick_photo_pupwin);
        // Read before init() because registEvent uses it to decide whether to build the crop path.
        isCrop = getIntent().getBooleanExtra("crop", false);
        init();
    }

    // 初始化控件
    public void init() {
        // Clearing the record here means that cancelling, or confirming with nothing chosen,
        // leaves "" rather than a path from an earlier use.
        MySimpleRecorder.writeRecord(this, "photo", "path", "");
        tv_camera = (TextView) findViewById(R.id.tv_camera);
        tv_pp = (TextView) findViewById(R.id.tv_pp);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        bt_ok = (Button) findViewById(R.id.bt_ok);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);

        setSize(iv_img);
        registEvent();
    }

    // 注册事件
    private void registEvent() {
        // 取消，关闭窗口
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The crop path is built once, when the handlers are registered, so every crop in this
        // session writes the same file; if storage is not mounted it stays null and confirm in
        // crop mode never records anything.
        if (isCrop)
            tmpCropPath = getTempPath("tempPhoto");
        // 确定，保存图片路径
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written unless a pick or capture returned. In crop mode the recorded
                // path is the crop file, not the source image, and only once that file exists.
                if (tmpUri != null && (!isCrop || (tmpCropPath != null && new File(tmpCropPath).exists()))) {
                    if (isCrop)
                        tmpPath = tmpCropPath;
                    MySimpleRecorder.writeRecord(PickPhotoWindow.this, "photo", "path", tmpPath);
                }
                finish();
            }
        });
        // 拍照
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each capture gets a fresh timestamped path; on null, getTempPath has already
                // shown a toast and the camera is not started.
                tmpPath = getTempPath("tempPhoto");
                if (tmpPath == null)
                    return;
                //  启动系统相机
                Intent mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpPath);
                startActivityForResult(mIntent, CAPTURE);
            }
        });
        // 从相册选择
        tv_pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PHOTOS);
            }
        });
    }

    // 页面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the earlier tmpUri and tmpPath in
        // place.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case PHOTOS:
                    tmpUri = data.getData();
                    // Resolved now so confirm can record a file path without cropping; in crop
                    // mode the preview waits for the crop result instead.
                    tmpPath = getRealPath(tmpUri);
                    if (isCrop)
                        crop(tmpUri);
                    else
                        iv_img.setImageURI(tmpUri);
                    break;
                case CAPTURE:
                    // tmpPath was set by the camera click before launch; the bitmap from the
                    // "data" extra is saved there as JPEG, and the file's URI is what gets
                    // cropped.
                    tmpUri = Uri.fromFile(new File(tmpPath));
                    Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                    saveMyBitmap(bitmap, tmpPath);
                    if (isCrop)
                        crop(tmpUri);
                    else
                        iv_img.setImageBitmap(bitmap);
                    break;
                case CROP:
                    // The crop activity returns the bitmap inline because return-data is true;
                    // saving it to tmpCropPath is what lets confirm's exists() check pass.
                    bitmap = MyTools.compress((Bitmap) data.getParcelableExtra("data"), 10);
                    if (tmpCropPath != null)
                        saveMyBitmap(bitmap, tmpCropPath);
                    iv_img.setImageBitmap(bitmap);
                    break;
            }
    }

    // 设置ImageView的宽度
    private void setSize(ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Converts 150 dp to pixels for the width only; the height stays as the layout defines it.
        params.width = MyTools.dip2px(this, 150);
        view.setLayoutParams(params);
    }

    // 保存图片到本地
    public void saveMyBitmap(Bitmap mBitmap, String filePath) {
        // Overwrites any existing file at filePath. If the file cannot be opened it returns
        // without writing; flush and close failures are only logged.
        File f = new File(filePath);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // JPEG at quality 100, the highest quality setting.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 取得图片的本地路径
    private String getRealPath(Uri uri) {
        // The URI's own path is the fallback for non-content schemes such as file:, and for when
        // the media DATA column is missing or null.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && !cursor.isNull(0))
                    path = cursor.getString(0);
                cursor.close();
            }
        }
        return path;
    }

    // 裁剪图片
    private void crop(Uri uri) {
        // Asks the crop activity for a 2:1 aspect ratio and a 500x250 output; a null uri starts
        // nothing.
        if (uri != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CROP);
        }
    }

    // 生成临时图片路径，无SD卡时返回null
    private String getTempPath(String fileName) {
        String path = null;
        // Returns null when external storage is not mounted, after showing a short toast.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MyTools.msgShort(this, "未发现SD卡！");
        } else {
            // Names the file IMG_ + timestamp + fileName + .jpg in the storage root, so two calls
            // within the same second return the same path.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_hhmmss");
            String date = timeStampFormat.format(new Date());
            String photoFileName = "/IMG_" + date + fileName + ".jpg";
            File photoDir = Environment.getExternalStorageDirectory();
            path = photoDir + photoFileName;
        }
        return path;
    }
}
