package dxg.dxg_company.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city list (H2) groups cities under the first letter of their pinyin. */
@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {
    @Test
    public void cityIndexLetters() {
        assertEquals("B", PinyinUtils.getFirstLetter("beijing"));
        assertEquals("热门", PinyinUtils.getFirstLetter("1"));
        assertEquals("定位", PinyinUtils.getFirstLetter(""));
    }
}
