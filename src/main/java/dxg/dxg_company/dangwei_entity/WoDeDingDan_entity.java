/*
 * Holds one record of six display strings and three int values named paid, is_use and refunded,
 * all set by a nine-argument constructor and changed through plain setters. The ints are stored as
 * given and never interpreted, so what each number means is decided by the code that reads them.
 * Fields are package-private, so same-package code can also assign them directly.
 */
package dxg.dxg_company.dangwei_entity;

public class WoDeDingDan_entity {
    String tv_dingdanhao;
    String tv_title;
    String tv_content;
    /**
     * The price is kept as a String, so it is shown as passed and must be parsed before any
     * arithmetic.
     */
    String tv_price;
    String tv_zhuangtai01;
    String tv_zhuangtai02;

    /**
     * Six Strings then three ints, all positional, so swapping paid, is_use or refunded compiles
     * and only shows up as a wrong value.
     */
    public WoDeDingDan_entity(String tv_dingdanhao, String tv_title, String tv_content, String tv_price, String tv_zhuangtai01, String tv_zhuangtai02, int paid, int is_use, int refunded) {
        this.tv_dingdanhao = tv_dingdanhao;
        this.tv_title = tv_title;
        this.tv_content = tv_content;
        this.tv_price = tv_price;
        this.tv_zhuangtai01 = tv_zhuangtai01;
        this.tv_zhuangtai02 = tv_zhuangtai02;
        this.paid = paid;
        this.is_use = is_use;
        this.refunded = refunded;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    int paid;

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public int getRefunded() {
        return refunded;
    }

    public void setRefunded(int refunded) {
        this.refunded = refunded;
    }

    int is_use;
    int refunded;

    public String getTv_dingdanhao() {
        return tv_dingdanhao;
    }

    public void setTv_dingdanhao(String tv_dingdanhao) {
        this.tv_dingdanhao = tv_dingdanhao;
    }

    public String getTv_title() {
        return tv_title;
    }

    public void setTv_title(String tv_title) {
        this.tv_title = tv_title;
    }

    public String getTv_content() {
        return tv_content;
    }

    public void setTv_content(String tv_content) {
        this.tv_content = tv_content;
    }

    public String getTv_price() {
        return tv_price;
    }

    public void setTv_price(String tv_price) {
        this.tv_price = tv_price;
    }

    public String getTv_zhuangtai01() {
        return tv_zhuangtai01;
    }

    public void setTv_zhuangtai01(String tv_zhuangtai01) {
        this.tv_zhuangtai01 = tv_zhuangtai01;
    }

    public String getTv_zhuangtai02() {
        return tv_zhuangtai02;
    }

    public void setTv_zhuangtai02(String tv_zhuangtai02) {
        this.tv_zhuangtai02 = tv_zhuangtai02;
    }
}
