/*
 * Holds one group order's details: route places, times, cover, per-sex capacity and missing
 * counts, average spend, score and several type and status values. The constructor fills fifteen
 * of the twenty fields at once, and the rest are filled later through setters. Every accessor only
 * stores or returns a field, with no validation or derived values, and cover is reached only
 * through the group_cover accessor pair.
 */
package dxg.dxg_company.bean;

/**
 * 功能：团单详情的类
 *
 */
public class GroupInfo {

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * type and status are strings held apart from the int fields group_type and group_status, and
     * each pair has its own accessors. The constructor sets type, status and group_type but never
     * group_status, which stays 0 until setGroup_status is called.
     */
    private String type;
    private String status;
    private String start_time;
    private String return_time;
    private int hot_tour_id;
    private String place_start;
    private String place_last;
    private int score;
    private int group_type;
    private int group_status;
    /**
     * This class has no getCover or setCover. The field is read and written only through
     * getGroup_cover and setGroup_cover.
     */
    private String cover;
    private String group_name;
    private int limit_woman;
    private int limit_man;
    /**
     * The lack counts are not tied to the limit counts. Nothing keeps a lack value at or below its
     * limit, so any int, even a negative one, is accepted.
     */
    private int lack_woman;
    private int lack_man;
    private int mean_spend;
    private String payment_mode;
    private String content;
    private String condition;

    /**
     * The parameters are in a different order from the fields: limit_woman comes before limit_man,
     * but lack_man comes before lack_woman. Swapping two neighbouring ints still compiles, so
     * callers must match positions exactly. group_name, group_status, payment_mode, content and
     * condition are not parameters, so they stay null or 0 until their setters run.
     */
    public GroupInfo(String place_start, String place_last, String cover, int limit_woman, int limit_man,
                     int mean_spend, String start_time, String return_time, int score, int hot_tour_id,
                     int group_type, int lack_man, int lack_woman, String status, String type) {
        this.place_start = place_start;
        this.place_last = place_last;
        this.cover = cover;
        this.limit_woman = limit_woman;
        this.limit_man = limit_man;
        this.mean_spend = mean_spend;
        this.start_time = start_time;
        this.return_time = return_time;
        this.score = score;
        this.hot_tour_id = hot_tour_id;
        this.group_type = group_type;
        this.lack_man = lack_man;
        this.lack_woman = lack_woman;
        this.status = status;
        this.type = type;
    }

    public void setLack_man(int lack_man) {
        this.lack_man = lack_man;
    }

    public void setLack_woman(int lack_woman) {
        this.lack_woman = lack_woman;
    }

    public int getLack_man() {
        return lack_man;
    }

    public int getLack_woman() {
        return lack_woman;
    }

    public int getHot_tour_id() {
        return hot_tour_id;
    }

    public void setHot_tour_id(int hot_tour_id) {
        this.hot_tour_id = hot_tour_id;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }

    /**
     * Returns the cover field, the same value given as the constructor's cover argument, under a
     * different accessor name.
     */
    public String getGroup_cover() {
        return cover;
    }

    public void setGroup_cover(String group_cover) {
        this.cover = group_cover;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public int getLimit_woman() {
        return limit_woman;
    }

    public void setLimit_woman(int limit_woman) {
        this.limit_woman = limit_woman;
    }

    public int getLimit_man() {
        return limit_man;
    }

    public void setLimit_man(int limit_man) {
        this.limit_man = limit_man;
    }

    public int getMean_spend() {
        return mean_spend;
    }

    public void setMean_spend(int mean_spend) {
        this.mean_spend = mean_spend;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
