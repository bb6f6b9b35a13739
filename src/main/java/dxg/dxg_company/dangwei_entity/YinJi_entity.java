/*
 * Mutable record of ten String values plus a boolean checkbox flag, all set through one
 * constructor. Each getter and setter reads or replaces one field without checks; checkbox is also
 * public, so code can flip it directly as well as through setCheckbox.
 */
package dxg.dxg_company.dangwei_entity;

public class YinJi_entity {
  /**
   * Package-private, so classes in dangwei_entity can bypass the accessors. Tv_com_id is
   * capitalized, which its setter relies on to assign without this.
   */
  String iv_tou_mark,iv_1,iv_2,iv_3, iv_4, tv_title_mark, tv_date, tv_position, tv_content,Tv_com_id;
   public boolean checkbox;


    /**
     * checkbox is the second argument, between iv_tou_mark and iv_1, unlike its declaration order;
     * the remaining String arguments follow as iv_1 through iv_4, then tv_title_mark, tv_date,
     * tv_position, tv_content and Tv_com_id.
     */
    public YinJi_entity(String iv_tou_mark, boolean checkbox, String iv_1, String iv_2, String iv_3, String iv_4, String tv_title_mark, String tv_date, String tv_position, String tv_content, String Tv_com_id) {
        this.iv_tou_mark = iv_tou_mark;
        this.checkbox = checkbox;
        this.iv_1 = iv_1;
        this.iv_2 = iv_2;
        this.iv_3 = iv_3;
        this.iv_4 = iv_4;
        this.tv_title_mark = tv_title_mark;
        this.tv_date = tv_date;
        this.tv_position = tv_position;
        this.tv_content = tv_content;
        this.Tv_com_id = Tv_com_id;
    }

    public String getIv_tou_mark() {
        return iv_tou_mark;
    }

    public void setIv_tou_mark(String iv_tou_mark) {
        this.iv_tou_mark = iv_tou_mark;
    }

    public String getIv_1() {
        return iv_1;
    }

    public void setIv_1(String iv_1) {
        this.iv_1 = iv_1;
    }

    public String getIv_2() {
        return iv_2;
    }

    public void setIv_2(String iv_2) {
        this.iv_2 = iv_2;
    }

    public String getIv_3() {
        return iv_3;
    }

    public void setIv_3(String iv_3) {
        this.iv_3 = iv_3;
    }

    public String getIv_4() {
        return iv_4;
    }

    public void setIv_4(String iv_4) {
        this.iv_4 = iv_4;
    }

    /**
     * Uses the get prefix, unlike isCheckbox in ZhaoPian_entity, so callers moving between the two
     * classes need different method names.
     */
    public boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    public String getTv_title_mark() {
        return tv_title_mark;
    }

    public void setTv_title_mark(String tv_title_mark) {
        this.tv_title_mark = tv_title_mark;
    }

    public String getTv_date() {
        return tv_date;
    }

    public void setTv_date(String tv_date) {
        this.tv_date = tv_date;
    }

    public String getTv_position() {
        return tv_position;
    }

    public void setTv_position(String tv_position) {
        this.tv_position = tv_position;
    }

    public String getTv_content() {
        return tv_content;
    }

    public void setTv_content(String tv_content) {
        this.tv_content = tv_content;
    }

    public String getTv_com_id() {
        return Tv_com_id;
    }

    public void setTv_com_id(String tv_com_id) {
        Tv_com_id = tv_com_id;
    }
}
