/*
 * Holds one dining shop entry as plain fields, each with its own getter and setter. Nothing is
 * computed, converted or checked, so every getter returns exactly what was last set, or null or 0
 * if nothing was.
 */
package dxg.dxg_company.bean;

/**
 * 查询餐饮信息的类
 */

public class FoodBean {

    /**
     * shop_id : 1
     * nick_name : 刷碗
     * industry : 刷碗
     * industry_category : 刷碗
     * sales_volume : 1
     * allscore : 18
     * average : 17.98
     * cover : https://img1.doubanio\
     * juli : 0
     */
    private String nick_name;
    private String industry;
    private String industry_category;
    private int sales_volume;
    /**
     * Both scores are strings, not numbers, so any sorting or arithmetic must parse them first,
     * and a value like 17.98 keeps its text form.
     */
    private String allscore;
    private String average;
    private String cover;
    /**
     * juli is an int, so it reads as 0 whenever it was never set.
     */
    private int juli;

    /**
     * shop_id is the only identifier here and, being an int, stays 0 until setShop_id is called.
     */
    private int shop_id;

    public String getAllscore() {
        return allscore;
    }

    public void setAllscore(String allscore) {
        this.allscore = allscore;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustry_category() {
        return industry_category;
    }

    public void setIndustry_category(String industry_category) {
        this.industry_category = industry_category;
    }

    public int getJuli() {
        return juli;
    }

    public void setJuli(int juli) {
        this.juli = juli;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}
