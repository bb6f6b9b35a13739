/*
 * Lets the user position an image under a fixed circular frame and cut out the square around it.
 * An ImageView with matrix scaling sits under an overlay ClipView; setImageSrc decodes the picture
 * with downsampling and fitImage scales it to cover the frame. Touches drag or pinch-zoom by
 * rebuilding the shared matrix from savedMatrix, the snapshot taken when the gesture began. clip()
 * renders the ImageView into a layout-sized bitmap and crops clipRect, the same square the overlay
 * draws around, so the visible frame and the output stay matched.
 */
package dxg.dxg_company.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪控件：显示一张图片，可单指拖动、双指缩放，中间的圆形区域为裁剪区，clip()返回该区域（正方形）的图片。
 */
public class ClipViewLayout extends RelativeLayout {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final ImageView imageView;
    private final ClipView clipView;
    /**
     * matrix is live; savedMatrix is its snapshot at gesture start, so each move applies the total
     * delta from the start instead of accumulating per event.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    /**
     * Finger distance at the start of a pinch, the divisor for the zoom scale.
     */
    private float oldDist = 1f;
    private Bitmap bitmap;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // MATRIX scale type is what makes setImageMatrix take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clipView = new ClipView(context);
        // Added after the image so it draws on top of it.
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 裁剪框：控件宽度的80%，居中的正方形 */
    private Rect clipRect() {
        // Side is 80% of the shorter dimension: a 1080x1500 layout gives side 864, left 108, top
        // 318.
        int side = (int) (Math.min(getWidth(), getHeight()) * 0.8f);
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /** 设置要裁剪的图片 */
    public void setImageSrc(final Uri uri) {
        String path = getRealFilePathFromUri(getContext(), uri);
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles the sample while the halved width still reaches screen width: 4000px on a 1080px
        // screen gives 2000 ≥ 1080 so 2, then 1000 < 1080 stops, decoding about 2000px wide.
        while (screenWidth > 0 && options.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Before layout the width is 0 and clipRect would be empty, so the fit is posted to a
        // later message-queue turn.
        if (getWidth() > 0) {
            fitImage();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    fitImage();
                }
            });
        }
    }

    /** 让图片铺满裁剪框并居中 */
    private void fitImage() {
        if (bitmap == null) {
            return;
        }
        Rect rect = clipRect();
        // The larger ratio makes the image cover the frame on both axes: 2000x1000 into 864 gives
        // max(0.432, 0.864) = 0.864, i.e. 1728x864.
        float scale = Math.max(rect.width() / (float) bitmap.getWidth(), rect.height() / (float) bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centers the scaled image in the layout, which is also the frame's center.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot taken on the first finger so moves translate relative to this point.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are over 10px apart, keeping the scale divisor
                // from being tiny.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Translation is the total finger movement since ACTION_DOWN, applied to the
                    // snapshot.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Scale is relative to the starting distance, about the starting midpoint:
                        // 200px growing to 300px gives 1.5.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; moves are ignored until a new down event.
                mode = NONE;
                break;
        }
        // Consumes every event so the later moves of the gesture keep arriving.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // Uses the first two pointers only.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** 裁剪出裁剪框里的图片 */
    public Bitmap clip() {
        // Draws just the ImageView, so the dark overlay is not part of the output.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        imageView.draw(canvas);
        Rect rect = clipRect();
        // createBitmap can return its source when the region covers it all; the check avoids
        // recycling the returned bitmap.
        Bitmap clipped = Bitmap.createBitmap(whole, rect.left, rect.top, rect.width(), rect.height());
        if (clipped != whole) {
            whole.recycle();
        }
        return clipped;
    }

    /** 由Uri得到图片文件的路径（file://直接取路径，content://查媒体库） */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || "file".equals(scheme)) {
            data = uri.getPath();
        } else if ("content".equals(scheme)) {
            // Queries the media DATA column; a missing row or column leaves data null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed after reading on every path that got a cursor.
                cursor.close();
            }
        }
        return data;
    }

    /** 裁剪框之外半透明遮罩，框边画白色圆圈 */
    private class ClipView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ClipView(Context context) {
            super(context);
            maskPaint.setColor(0xAA000000);
            borderPaint.setColor(0xFFFFFFFF);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect rect = clipRect();
            // Half the side, so the circle is inscribed in clipRect.
            float radius = rect.width() / 2f;
            path.reset();
            // EVEN_ODD makes the circle inside the full rectangle a hole, so the mask covers
            // everything except the frame.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, borderPaint);
        }
    }
}
