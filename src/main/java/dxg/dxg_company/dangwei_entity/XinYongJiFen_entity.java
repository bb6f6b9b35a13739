/*
 * Mutable pair of two String values, tv_textview01 and tv_textview02, set together by the
 * constructor and read or replaced one at a time by getters and setters without checks.
 */
package dxg.dxg_company.dangwei_entity;

public class XinYongJiFen_entity {
    String tv_textview01,tv_textview02;

    public XinYongJiFen_entity(String tv_textview01, String tv_textview02) {
        this.tv_textview01 = tv_textview01;
        this.tv_textview02 = tv_textview02;
    }

    public String getTv_textview01() {
        return tv_textview01;
    }

    public void setTv_textview01(String tv_textview01) {
        this.tv_textview01 = tv_textview01;
    }

    public String getTv_textview02() {
        return tv_textview02;
    }

    public void setTv_textview02(String tv_textview02) {
        this.tv_textview02 = tv_textview02;
    }
}
