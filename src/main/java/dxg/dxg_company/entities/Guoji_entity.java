/*
 * Wraps a single string, tv_textview01, readable as a public field or through its getter and
 * setter.
 */
package dxg.dxg_company.entities;

public class Guoji_entity {
    public String tv_textview01;

    public Guoji_entity(String tv_textview01) {
        this.tv_textview01 = tv_textview01;
    }

    public String getTv_textview01() {
        return tv_textview01;
    }

    public void setTv_textview01(String tv_textview01) {
        this.tv_textview01 = tv_textview01;
    }
}
