/*
 * Holds one hotel row: id, name, cover, score and price as strings, and distance in metres as an
 * int. It has no logic; HotelAdapter2 reads these getters to fill each row, adding 分, 起 and m as
 * units.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 酒店列表的一条（getHotelUserList），字段名与服务器 JSON 一致
 */
public class HotelBean {
    private int shop_id;
    private String nick_name;
    private String cover;
    private String allscore;  //评分
    private String average;   //价格
    /**
     * Being an int, a missing distance reads as 0 and shows as 0m, not as an empty text.
     */
    private int juli;         //距离（米）

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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

    public int getJuli() {
        return juli;
    }

    public void setJuli(int juli) {
        this.juli = juli;
    }
}
