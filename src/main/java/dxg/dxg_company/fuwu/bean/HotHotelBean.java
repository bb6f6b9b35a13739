/*
 * Holds one popular-hotel entry, a display name, a picture and an integer shop id, with plain
 * getters and setters; shop_id reads 0 until set.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 热门酒店（hot/getHotHotel），字段名与服务器 JSON 一致
 */
public class HotHotelBean {
    private String nick_name;
    private String picture;
    private int shop_id;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}
