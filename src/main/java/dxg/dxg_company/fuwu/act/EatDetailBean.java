/*
 * Holds one entry of com_list. fastjson fills it through these setters when EatDetailActivity
 * parses the list, matching JSON keys to property names. The prices and the remaining fields are
 * kept as the strings received. com_id is the only int field, and the activity sends it as the
 * com_id extra when a list item opens TaoCanActivity.
 */
package dxg.dxg_company.fuwu.act;

public class EatDetailBean {
    private String com_cover,com_name,com_use_time,com_price,com_ms_price,com_use_date,com_bh_price;
    /**
     * Stays 0 when the entry has no com_id key.
     */
    private int com_id;

    public String getCom_bh_price() {
        return com_bh_price;
    }

    public void setCom_bh_price(String com_bh_price) {
        this.com_bh_price = com_bh_price;
    }

    public String getCom_cover() {
        return com_cover;
    }

    public void setCom_cover(String com_cover) {
        this.com_cover = com_cover;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public String getCom_ms_price() {
        return com_ms_price;
    }

    public void setCom_ms_price(String com_ms_price) {
        this.com_ms_price = com_ms_price;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getCom_price() {
        return com_price;
    }

    public void setCom_price(String com_price) {
        this.com_price = com_price;
    }

    public String getCom_use_date() {
        return com_use_date;
    }

    public void setCom_use_date(String com_use_date) {
        this.com_use_date = com_use_date;
    }

    public String getCom_use_time() {
        return com_use_time;
    }

    public void setCom_use_time(String com_use_time) {
        this.com_use_time = com_use_time;
    }
}
