/*
 * Member data with getters and setters. It keeps a string accid and an int user_id as two separate
 * identifiers.
 */
package dxg.dxg_company.bean;

/**
 * 团成员，字段名与服务器 JSON 一致
 */
public class MemberBean {
    private String cover;
    private String nick_name;
    private String accid;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int user_id;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
