/*
 * Plain data holder for one entry: an integer lj_id plus the Name, Introduce and BigImg strings.
 * Each field has a matching getter and setter, and nothing is checked, so unset strings stay null
 * and lj_id stays zero.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 精彩体验及即刻前往bean列表
 */
public class EnjoyBean {

    private int lj_id;
    private String Name;
    private String Introduce;
    private String BigImg;

    public String getBigImg() {
        return BigImg;
    }

    public String getName() {
        return Name;
    }

    public int getLj_id() {
        return lj_id;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setBigImg(String bigImg) {
        BigImg = bigImg;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setLj_id(int lj_id) {
        this.lj_id = lj_id;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }
}
