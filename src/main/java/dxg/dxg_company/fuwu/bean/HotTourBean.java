/*
 * Plain data holder pairing an integer lj_id with the Name and BigImg strings, each reachable by
 * getter and setter; unset fields keep their defaults, null or zero.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 热门景点瀑布流图片内容bean列表
 */
public class HotTourBean {

    private int lj_id;
    private String Name;
    private String BigImg;

    public String getBigImg() {
        return BigImg;
    }

    public void setBigImg(String BigImg) {
        this.BigImg = BigImg;
    }
    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getLj_id() {
        return lj_id;
    }

    public void setLj_id(int lj_id) {
        this.lj_id = lj_id;
    }
}
