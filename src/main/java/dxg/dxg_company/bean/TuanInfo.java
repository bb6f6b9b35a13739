/*
 * Group trip data with start and last places, a cover and a mean spend, all strings with getters
 * and setters.
 */
package dxg.dxg_company.bean;

/**
 * 团信息，字段名与服务器 JSON 一致
 */
public class TuanInfo {
    private String place_start;
    private String place_last;
    private String cover;
    /**
     * Kept as a string, so callers must parse it before any arithmetic.
     */
    private String mean_spend;

    public String getPlace_start() {
        return place_start;
    }

    public void setPlace_start(String place_start) {
        this.place_start = place_start;
    }

    public String getPlace_last() {
        return place_last;
    }

    public void setPlace_last(String place_last) {
        this.place_last = place_last;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMean_spend() {
        return mean_spend;
    }

    public void setMean_spend(String mean_spend) {
        this.mean_spend = mean_spend;
    }
}
