/*
 * Plain data holder for Name, PicImg and an integer lj_id, with one getter and setter per field
 * and no checks, so values pass through unchanged.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 按国家查对应景点的bean列表
 */
public class JingseBean {


    private String Name;
    private String PicImg;
    private int lj_id;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPicImg() {
        return PicImg;
    }

    public void setPicImg(String PicImg) {
        this.PicImg = PicImg;
    }

    public int getLj_id() {
        return lj_id;
    }

    public void setLj_id(int lj_id) {
        this.lj_id = lj_id;
    }

}
