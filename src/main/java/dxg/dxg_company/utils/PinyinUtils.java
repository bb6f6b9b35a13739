/*
 * Maps a pinyin string to an index label taken from its first character.
 */
package dxg.dxg_company.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

	/**
	 * 获取拼音首字母
	 * @param pinyin
	 * @return
	 */
	public static String getFirstLetter(String pinyin) {
		String letter  = "定位";
		if(TextUtils.isEmpty(pinyin)){
			letter = "定位";
		}else{
			// For example, "beijing" yields "B", "1abc" yields 热门, and "0abc", "#x" or an empty
			// string all yield 定位.
			String c = pinyin.substring(0, 1);
			Pattern p = Pattern.compile("^[A-Za-z]+$");
			if(p.matcher(c).matches()){
				letter = c.toUpperCase();
			}else if("0".equals(c)){
				letter = "定位";
			}else if("1".equals(c)){
				letter = "热门";
			}else {
				letter = "定位";
			}
		}
		
		return letter;
	}
}
