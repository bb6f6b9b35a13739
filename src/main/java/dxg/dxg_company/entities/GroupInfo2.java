/*
 * Carries one group trip entry: start and end places, cover image, departure and return times,
 * limits for women and men, mean spend, score, id, type and status, exposed through getters and
 * setters. The constructor fills only part of these fields. payment_mode, content, condition and
 * group_name stay null, and group_status stays 0, until their setters are called. A few members
 * are named differently from the fields they set, so callers must use the mappings noted below.
 */
package dxg.dxg_company.entities;

public class GroupInfo2 {
    private String place_start;
    private String place_last;
    private String cover;
    private String start_time;
    private String return_time;

    /**
     * None of these five fields is set by the constructor.
     */
    private String payment_mode;
    private String content;
    private String condition;
    private String group_name;
    private int limit_woman;
    private int limit_man;
    /**
     * Filled from the constructor's cost argument.
     */
    private int mean_spend;
    private int group_type;
    /**
     * Not set by the constructor, so it stays 0 until setGroup_status is called.
     */
    private int group_status;
    private int score;
    /**
     * Filled from the constructor's group_id argument and read through getHot_tour_id.
     */
    private int hot_tour_id;



    /**
     * The order of the arguments matters: the counts for women come before those for men, cost
     * comes before the two time strings, and group_id comes before group_type, so swapped
     * arguments of the same type compile without error.
     */
    public GroupInfo2(String place_start, String place_last, String cover, int limit_woman, int limit_man, int cost, String start_time, String return_time, int score, int group_id, int group_type) {
        this.place_start = place_start;
        this.place_last = place_last;
        this.cover = cover;
        this.limit_woman = limit_woman;
        this.limit_man = limit_man;
        // Stores cost under the name mean_spend; it is read back through getMean_spend.
        this.mean_spend = cost;
        this.start_time = start_time;
        this.return_time = return_time;
        this.score = score;
        // Stores group_id under the name hot_tour_id.
        this.hot_tour_id = group_id;
        this.group_type = group_type;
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
     * Returns the cover field, which the constructor has set; there is no separate group_cover
     * field.
     */
    public String getGroup_cover() {
        return cover;
    }

    /**
     * Writes the same cover field that the constructor set.
     */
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
