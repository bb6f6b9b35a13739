/*
 * Holds the data for one list row: two image URL strings, a drawable resource id, six text strings
 * and a journey id. The constructor's parameter order maps one to one onto the fields, and
 * ReMenYinJi_adapter binds them in that order to the row's views. The activity fills those slots
 * with background photo, cover, badge, title, address, formatted date, nick name, look_over and
 * laud_num.
 */
package com.netease.nim.uikit.arsenal;

public class ReMenYinJi_entity {

    /**
     * All fields are package-private, so code in this package can also read and write them
     * directly without the getters.
     */
    String iv_imageview01;
    String iv_imageview02;
    /**
     * A drawable resource id passed to setImageResource, unlike the two String fields above, which
     * hold image URLs.
     */
    int iv_imageview03;

    String tv_textview01;
    String tv_textview02;
    String tv_textview03;
    String tv_textview04;
    String tv_textview05;
    String tv_textview06;

    /**
     * The adapter reads it to pick the row layout, where 100 selects the second one. The
     * activity's click handler sends it as the Journey_id extra to the next screen.
     */
    int journey_id ;

    public ReMenYinJi_entity(String iv_imageview01, String iv_imageview02, int iv_imageview03, String tv_textview01, String tv_textview02, String tv_textview03, String tv_textview04, String tv_textview05, String tv_textview06, int journey_id) {
        this.iv_imageview01 = iv_imageview01;
        this.iv_imageview02 = iv_imageview02;
        this.iv_imageview03 = iv_imageview03;
        this.tv_textview01 = tv_textview01;
        this.tv_textview02 = tv_textview02;
        this.tv_textview03 = tv_textview03;
        this.tv_textview04 = tv_textview04;
        this.tv_textview05 = tv_textview05;
        this.tv_textview06 = tv_textview06;
        this.journey_id = journey_id;
    }

    public int getJourney_id() {
        return journey_id;
    }

    public void setJourney_id(int journey_id) {
        this.journey_id = journey_id;
    }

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
}
