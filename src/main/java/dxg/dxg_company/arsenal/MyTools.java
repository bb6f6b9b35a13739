/*
 * Static helpers: JPEG compression under a size limit, dp-to-px conversion, and a short toast.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * 常用小工具
 */
public class MyTools {

    /**
     * 压缩图片：逐步降低JPEG质量，直到不超过maxKb千字节（质量最低到10），返回压缩后的图片。
     */
    public static Bitmap compress(Bitmap image, int maxKb) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer KB division means 100.9 KB still passes a limit of 100. Example with maxKb 100:
        // 250 KB at 100, 180 KB at 90, and 95 KB at 80, so the loop stops at quality 80.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // If decoding fails, the uncompressed input is returned.
        return result == null ? image : result;
    }

    /** dp转px */
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so
        // 5px.
        return (int) (dp * scale + 0.5f);
    }

    public static void msgShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
