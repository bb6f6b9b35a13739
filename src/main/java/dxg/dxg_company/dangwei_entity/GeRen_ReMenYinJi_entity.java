/*
 * Holds one list entry made of two image strings, an int image value, six text strings, a String
 * journey_id and a selection flag. All of them are set at construction and changed through setters
 * that store values as given. It matches ReMenYinJi_entity except that journey_id is a String here
 * and the checkbox flag is added. Nothing is validated, so null strings pass unchanged to whatever
 * reads them.
 */
package dxg.dxg_company.dangwei_entity;

public class GeRen_ReMenYinJi_entity {
    /**
     * Eleven positional arguments with six text Strings in a row, so swapping two of them still
     * compiles and only shows up as misplaced data.
     */
    public GeRen_ReMenYinJi_entity(String iv_imageview01, String iv_imageview02, int iv_imageview03, String tv_textview01, String tv_textview02, String tv_textview03, String tv_textview04, String tv_textview05, String tv_textview06,String journey_id,boolean checkbox) {
        this.iv_imageview01 = iv_imageview01;
        this.iv_imageview02 = iv_imageview02;
        this.iv_imageview03 = iv_imageview03;
        this.tv_textview01 = tv_textview01;
        this.tv_textview02 = tv_textview02;
        this.tv_textview03 = tv_textview03;
        this.tv_textview04 = tv_textview04;
        this.tv_textview05 = tv_textview05;
        this.tv_textview06 = tv_textview06;
        this.journey_id=journey_id;
        this.checkbox=checkbox;
    }

    /**
     * Public as well as exposed by getCheckbox and setCheckbox, so the flag can be toggled
     * directly; both paths write the same field.
     */
    public boolean checkbox;


    public boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }

    /**
     * Package-private like the fields below, so same-package classes can bypass the setters.
     */
    String journey_id;
    String iv_imageview01;
    String iv_imageview02;

    public String getIv_imageview01() {
        return iv_imageview01;
    }

    public void setIv_imageview01(String iv_imageview01) {
        this.iv_imageview01 = iv_imageview01;
    }

    public String getIv_imageview02() {
        return iv_imageview02;
    }

    public void setIv_imageview02(String iv_imageview02) {
        this.iv_imageview02 = iv_imageview02;
    }

    /**
     * Unlike the other two image values, this one is an int, not a String.
     */
    public int getIv_imageview03() {
        return iv_imageview03;
    }

    public void setIv_imageview03(int iv_imageview03) {
        this.iv_imageview03 = iv_imageview03;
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

    public String getTv_textview03() {
        return tv_textview03;
    }

    public void setTv_textview03(String tv_textview03) {
        this.tv_textview03 = tv_textview03;
    }

    public String getTv_textview04() {
        return tv_textview04;
    }

    public void setTv_textview04(String tv_textview04) {
        this.tv_textview04 = tv_textview04;
    }

    public String getTv_textview05() {
        return tv_textview05;
    }

    public void setTv_textview05(String tv_textview05) {
        this.tv_textview05 = tv_textview05;
    }

    public String getTv_textview06() {
        return tv_textview06;
    }

    public void setTv_textview06(String tv_textview06) {
        this.tv_textview06 = tv_textview06;
    }

    int iv_imageview03;
    String tv_textview01;
    String tv_textview02;
    String tv_textview03;
    String tv_textview04;
    String tv_textview05;
    String tv_textview06;
}
