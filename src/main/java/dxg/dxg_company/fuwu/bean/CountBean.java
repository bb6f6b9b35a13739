/*
 * Plain holder for two string values, class_name and real_name, each read and written through its
 * own getter and setter pair.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 景点详情bean列表
 */
public class CountBean {
    private String class_name;
    private String real_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
