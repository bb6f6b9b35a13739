/*
 * Holds one guide entry: an integer id, a display name, a list of tag strings, and price and cover
 * kept as strings. It has no logic, and tags stays null until set, so callers of getTags must
 * handle a missing list.
 */
package dxg.dxg_company.fuwu.bean;

import java.util.List;

/**
 * 导游列表的一条（getGuideUserList），字段名与服务器 JSON 一致
 */
public class GuideBean {
    private int guide_id;
    private String nick_name;
    private List<String> tags;
    private String price;
    private String cover;

    public int getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
