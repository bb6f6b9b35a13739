/*
 * Stand-in for the photopicker library's PhotoPickerActivity (com.lidong.photopicker), which no
 * registry serves; the screen is built in code. It lists the images (jpg, jpeg, png, gif, webp,
 * bmp; newest first) of the folder given by the system property photopicker.dir (default: the
 * device's public Pictures folder) with a check box each, already-selected paths ticked.
 * "拍照" stands in for the camera: it writes a new JPEG into that folder (or the app's own
 * Pictures folder if it cannot) and selects it. In SINGLE mode a tap returns that image at once;
 * in MULTI mode at most maxTotal can be ticked and "完成" returns them. The result is RESULT_OK
 * with the ArrayList<String> extra "select_result" (the paths, in the order ticked).
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> selected = new ArrayList<>();
    private boolean single;
    private int maxTotal;
    private File folder;
    private LinearLayout list;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        single = SelectModel.SINGLE.name().equals(in.getStringExtra(EXTRA_SELECT_MODE));
        maxTotal = single ? 1 : in.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> preset = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Images come from listing this one folder with File.listFiles. The library's picker
        // queries the device's MediaStore image index instead, so pictures kept in other folders
        // never appear here.
        String dir = System.getProperty("photopicker.dir");
        folder = dir != null ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
            bar.addView(camera);
        }
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        bar.addView(done);
        root.addView(bar);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        if (preset != null) {
            for (String path : preset) {
                if (new File(path).isFile() && selected.size() < maxTotal) {
                    selected.add(path);
                }
            }
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                if (isImage(f)) {
                    addRow(f.getAbsolutePath(), false);
                }
            }
        }
        for (String path : selected) {
            if (list.findViewWithTag(path) == null) {
                addRow(path, true);
            }
        }
        updateDone();
    }

    private static boolean isImage(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"));
    }

    /** 一行：缩略图 + 文件名勾选框（勾选框的 tag 是图片路径）；top 时放在最前 */
    private CheckBox addRow(final String path, boolean top) {
        // Each image gets a full-width row in a vertical list, unlike the grid of thumbnails in
        // the library's picker.
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView thumb = new ImageView(this);
        thumb.setImageBitmap(thumbnail(path, 120));
        row.addView(thumb, new LinearLayout.LayoutParams(120, 120));
        CheckBox box = new CheckBox(this);
        box.setText(new File(path).getName());
        box.setTag(path);
        box.setChecked(selected.contains(path));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                onPick(button, path, checked);
            }
        });
        row.addView(box);
        list.addView(row, top ? 0 : list.getChildCount());
        return box;
    }

    private void onPick(CompoundButton box, String path, boolean checked) {
        if (single && checked) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (!checked) {
            selected.remove(path);
        } else if (selected.size() >= maxTotal) {
            box.setChecked(false);
            Toast.makeText(this, "最多选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
        } else if (!selected.contains(path)) {
            selected.add(path);
        }
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxTotal + ")");
        done.setEnabled(!selected.isEmpty());
    }

    /** 相机的替身：画一张带时间的图片，存成 JPEG，并选中它 */
    private void takePhoto() {
        // No camera app is launched here. The library starts the system camera with
        // MediaStore.ACTION_IMAGE_CAPTURE, while this stub saves a generated 640×480 picture and
        // adds it ticked at the top of the list.
        File dir = folder;
        if (!dir.isDirectory() && !dir.mkdirs() || !dir.canWrite()) {
            dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x6a, 0x9f, 0xd8));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        canvas.drawText(stamp, 40, 240, paint);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        addRow(file.getAbsolutePath(), true).setChecked(true);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** 缩小读入的图片，边长约为 size */
    static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= size && o.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }
}
