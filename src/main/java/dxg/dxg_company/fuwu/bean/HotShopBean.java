/*
 * Holds one popular-shop entry, a name, a picture and a shop id, with no logic beyond getters and
 * setters.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 热门商铺（hot/getHotCommodity），字段名与服务器 JSON 一致；
 * 首页的 hot/getHotShopIndex 用构造方法填（photo、shop_name、shop_id）
 */
public class HotShopBean {
    private String nick_name;
    private String picture;
    private int shop_id;

    public HotShopBean() {
    }

    /**
     * The argument order is picture, name, id, not the field order; swapping the two strings still
     * compiles but shows the picture value as the name.
     */
    public HotShopBean(String picture, String nick_name, int shop_id) {
        this.picture = picture;
        this.nick_name = nick_name;
        this.shop_id = shop_id;
    }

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
