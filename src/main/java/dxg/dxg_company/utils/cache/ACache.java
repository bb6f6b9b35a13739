/*
 * Stores byte arrays as one file per key under an "ACache" directory in the app cache directory.
 * get builds a new instance on each call, creating the directory if missing. file derives the file
 * name from the key, so put and getAsBinary with the same key use the same file.
 */
package dxg.dxg_company.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 简单的文件缓存：每个key一个文件，放在应用缓存目录下的ACache目录（如手势密码"GesturePassword"）。
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            // Creates the whole directory chain on first use.
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The name is the key's hashCode as text, so the same key always maps to the same file; a
        // null key throws.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /** 保存字节数据 */
    public void put(String key, byte[] value) {
        FileOutputStream out = null;
        try {
            // Opening the stream truncates an existing file, so put replaces the earlier value.
            out = new FileOutputStream(file(key));
            out.write(value);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released on both success and failure.
            close(out);
        }
    }

    /** 读取字节数据，没有时返回null */
    public byte[] getAsBinary(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // Buffer sized from the file length; the loop repeats because read may return fewer
            // bytes than asked.
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    // End of stream stops the loop; any unread tail stays zero.
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure returns null, the same as a missing entry.
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
