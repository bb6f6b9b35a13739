/*
 * Picks a short display place name from a city and district pair using suffix checks.
 */
package dxg.dxg_company.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 由定位得到的城市和区县取显示用的地名：区县是"县"时用县名，否则用城市名；去掉末尾的"市"/"县"。
     * 例：("杭州市","西湖区") -> "杭州"，("丽水市","缙云县") -> "缙云"
     */
    public static String extractLocation(String city, String district) {
        // A district ending in the county suffix wins even when a city is given.
        if (!TextUtils.isEmpty(district) && district.endsWith("县")) {
            return district.substring(0, district.length() - 1);
        }
        if (TextUtils.isEmpty(city)) {
            // With no city, the district is returned unchanged, e.g. a district ending in the
            // district suffix keeps it.
            return TextUtils.isEmpty(district) ? "" : district;
        }
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
