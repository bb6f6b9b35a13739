/*
 * Wraps a single text string with a getter and setter; the value is stored and returned unchanged,
 * null included.
 */
package dxg.dxg_company.dangwei_entity;

public class WeiShiYong_entity {
    public WeiShiYong_entity(String tv_textview) {
        this.tv_textview = tv_textview;
    }

    String tv_textview;

    public String getTv_textview() {
        return tv_textview;
    }

    public void setTv_textview(String tv_textview) {
        this.tv_textview = tv_textview;
    }
}
