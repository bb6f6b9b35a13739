/*
 * Reads a UTF-8 asset file line by line and returns the lines joined with no separators.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets目录下的json文件，返回其文本。
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped, which is harmless for JSON.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On an IOException the text read so far, possibly empty, is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
