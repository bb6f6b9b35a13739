/*
 * Holds two String values and an int, AnInt, all set by the constructor and each exposed through
 * an unchecked getter and setter.
 */
package dxg.dxg_company.dangwei_entity;

public class YinJiXiangQing_tupian_entity {
   String iv_imageview;
   String tv_textview;
   int AnInt;

    public YinJiXiangQing_tupian_entity(String iv_imageview, String tv_textview, int anInt) {
        this.iv_imageview = iv_imageview;
        this.tv_textview = tv_textview;
        this.AnInt = anInt;
    }

    public int getAnInt() {
        return AnInt;
    }

    /**
     * Assigns without this because the parameter name differs from the field only in case.
     */
    public void setAnInt(int anInt) {
        AnInt = anInt;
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
