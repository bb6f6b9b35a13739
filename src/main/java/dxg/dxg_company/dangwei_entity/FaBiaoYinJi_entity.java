/*
 * Holds a text value, an int and an optional image string, with plain getters and setters that do
 * no checking.
 */
package dxg.dxg_company.dangwei_entity;

public class FaBiaoYinJi_entity {
    /**
     * Leaves iv_imageview null, so callers reading it must handle that or use the three-argument
     * constructor.
     */
    public FaBiaoYinJi_entity(String tv_textview, int anInt) {
        this.tv_textview = tv_textview;
        this.anInt = anInt;




    }

    public FaBiaoYinJi_entity(String iv_imageview, String tv_textview, int anInt) {
        this.iv_imageview = iv_imageview;
        this.tv_textview = tv_textview;
        this.anInt = anInt;
    }

    /**
     * These fields are package-private and can be reached without the accessors.
     */
    int anInt;
    String iv_imageview;
    String tv_textview;

    public int getAnInt() {
        return anInt;
    }

    public void setAnInt(int anInt) {
        this.anInt = anInt;
    }

    public String getIv_imageview() {
        return iv_imageview;
    }

    public void setIv_imageview(String iv_imageview) {
        this.iv_imageview = iv_imageview;
    }

    public String getTv_textview() {
        return tv_textview;
    }

    public void setTv_textview(String tv_textview) {
        this.tv_textview = tv_textview;
    }
}
