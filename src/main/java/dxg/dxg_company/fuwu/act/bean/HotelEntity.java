/*
 * Mutable holder for one room entry, read by HotelDetailAdapter when it fills a room row; every
 * field is a plain property with a getter and setter and no checks, so unset strings stay null and
 * unset ints stay 0.
 */
package dxg.dxg_company.fuwu.act.bean;

public class HotelEntity {
    /**
     * Whole number; the room row appends "㎡" directly, so 25 shows as "25㎡".
     */
    private int home_area;
    /**
     * The price fields are kept as strings and shown verbatim, so any formatting must already be
     * in the value.
     */
    private String home_bh_price;
    private String home_cover;
    private int home_id;
    private String home_ms_price;
    private String home_name;
    private String home_price;
    private String home_window;
    /**
     * Shown as "可住" + value + "人", so 3 gives "可住3人".
     */
    private int number_options;

    public int getHome_area() {
        return home_area;
    }

    public void setHome_area(int home_area) {
        this.home_area = home_area;
    }

    public String getHome_bh_price() {
        return home_bh_price;
    }

    public void setHome_bh_price(String home_bh_price) {
        this.home_bh_price = home_bh_price;
    }

    public String getHome_cover() {
        return home_cover;
    }

    public void setHome_cover(String home_cover) {
        this.home_cover = home_cover;
    }

    public int getHome_id() {
        return home_id;
    }

    public void setHome_id(int home_id) {
        this.home_id = home_id;
    }

    public String getHome_ms_price() {
        return home_ms_price;
    }

    public void setHome_ms_price(String home_ms_price) {
        this.home_ms_price = home_ms_price;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getHome_price() {
        return home_price;
    }

    public void setHome_price(String home_price) {
        this.home_price = home_price;
    }

    public String getHome_window() {
        return home_window;
    }

    public void setHome_window(String home_window) {
        this.home_window = home_window;
    }

    public int getNumber_options() {
        return number_options;
    }

    public void setNumber_options(int number_options) {
        this.number_options = number_options;
    }
}
