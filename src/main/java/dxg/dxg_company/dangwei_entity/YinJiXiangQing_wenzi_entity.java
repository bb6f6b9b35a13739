/*
 * Wraps one String, tv_textview, given to the constructor and later read or replaced through a
 * plain getter and setter.
 */
package dxg.dxg_company.dangwei_entity;

public class YinJiXiangQing_wenzi_entity {
    String tv_textview;

    public YinJiXiangQing_wenzi_entity(String tv_textview) {
        this.tv_textview = tv_textview;
    }

    public String getTv_textview() {
        return tv_textview;
    }

    public void setTv_textview(String tv_textview) {
        this.tv_textview = tv_textview;
    }
}
