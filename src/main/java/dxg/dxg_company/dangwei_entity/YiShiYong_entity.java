/*
 * Wraps a single String, tv_textview, set by the constructor and readable or replaceable through
 * its getter and setter.
 */
package dxg.dxg_company.dangwei_entity;

public class YiShiYong_entity {
    String tv_textview;

    public YiShiYong_entity(String tv_textview) {
        this.tv_textview = tv_textview;
    }

    public String getTv_textview() {
        return tv_textview;
    }

    public void setTv_textview(String tv_textview) {
        this.tv_textview = tv_textview;
    }
}
