/*
 * Gives read access to a city database shipped in assets. copyDBFile copies the asset into the
 * app's database path once, and later queries open that file read-only. Each query opens the
 * database, maps each row's name, pinyin and code into a City, then closes both the cursor and the
 * database, so no connection stays open between calls. copyDBFile must run before the first query,
 * because opening a missing file read-only fails.
 */
package dxg.dxg_company.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dxg.dxg_company.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库：assets/china_cities.db（表city：name、pinyin、code），先copyDBFile复制到应用的数据库目录再查询。
 */
public class DBManager {

    private static final String DB_NAME = "china_cities.db";
    private static final String TABLE_NAME = "city";
    private static final String NAME = "name";
    private static final String PINYIN = "pinyin";
    private static final String CODE = "code";

    private final Context mContext;
    private final File dbFile;

    public DBManager(Context context) {
        this.mContext = context;
        // Resolved once; getDatabasePath only builds the path and does not create the file.
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    /** 数据库文件不存在时从assets复制 */
    public void copyDBFile() {
        // An existing file is never replaced, so a changed asset is not picked up while the old
        // copy remains.
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        // On a fresh install the database folder may not exist yet, and FileOutputStream cannot
        // create the file without it.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = mContext.getResources().getAssets().open(DB_NAME);
            os = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed so the exists check fails next time and the copy is
            // tried again.
            dbFile.delete();
        } finally {
            // Runs whether the copy finished or failed, so both streams are closed; errors while
            // closing are dropped.
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** 全部城市，按拼音排序 */
    public List<City> getAllCities() {
        return query("SELECT * FROM " + TABLE_NAME + " ORDER BY " + PINYIN, null);
    }

    /** 按名称（包含关键字）或拼音（以关键字开头）查询 */
    public List<City> searchCity(final String keyword) {
        // For keyword "bei", name matches "%bei%" anywhere and pinyin must start with "bei". The
        // keyword is passed as bound arguments, so quotes in it cannot break the SQL, but % and _
        // inside it still act as LIKE wildcards.
        return query("SELECT * FROM " + TABLE_NAME + " WHERE " + NAME + " LIKE ? OR " + PINYIN + " LIKE ? ORDER BY " + PINYIN,
                new String[]{"%" + keyword + "%", keyword + "%"});
    }

    private List<City> query(String sql, String[] args) {
        List<City> result = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            String code = cursor.getString(cursor.getColumnIndex(CODE));
            result.add(new City(name, pinyin, code));
        }
        cursor.close();
        db.close();
        return result;
    }
}
