/*
 * Holder with two constructors that fill overlapping fields: both set tv_textview, one adds the
 * String iviv_imageview, the other the Integer iv_imageview and bt_button. Fields are private, so
 * all access goes through the getters and setters.
 */
package dxg.dxg_company.dangwei_entity;

public class XinPengYou_entity {
  private Integer iv_imageview;
  private String tv_textview;
  private String bt_button;
    private String iviv_imageview;

  public XinPengYou_entity(String iviv_imageview, String tv_textview) {
      this.iviv_imageview = iviv_imageview;
      this.tv_textview = tv_textview;
  }

  public XinPengYou_entity(Integer iv_imageview, String tv_textview, String bt_button) {
    this.iv_imageview = iv_imageview;
    this.tv_textview = tv_textview;
    this.bt_button = bt_button;
  }

    public String getIviv_imageview() {
        return iviv_imageview;
    }

    public void setIviv_imageview(String iviv_imageview) {
        this.iviv_imageview = iviv_imageview;
    }

    /**
     * Returns null for objects from the two-argument constructor, so unboxing the result to an int
     * would throw NullPointerException.
     */
    public Integer getIv_imageview() {
    return iv_imageview;
  }

  public void setIv_imageview(Integer iv_imageview) {
    this.iv_imageview = iv_imageview;
  }

  public String getTv_textview() {
    return tv_textview;
  }

  public void setTv_textview(String tv_textview) {
    this.tv_textview = tv_textview;
  }

  public String getBt_button() {
    return bt_button;
  }

  public void setBt_button(String bt_button) {
    this.bt_button = bt_button;
  }
}
