/*
 * Plain holder for four lists: come_record, group_check and group_transfer, each typed by a nested
 * bean, and sys_msg, whose element type is left open. Each field is reached only through its
 * getter and setter, whose names repeat the snake_case field names; the nested beans follow the
 * same pattern with int and String fields.
 */
package dxg.dxg_company.im.act;

import java.util.List;

public class DataBean {
    private List<ComeRecordBean> come_record;
    private List<GroupCheckBean> group_check;
    private List<GroupTransferBean> group_transfer;
    /**
     * With List<?> any list can be stored, and elements can only be read back as Object.
     */
    private List<?> sys_msg;

    /**
     * Returns the stored list itself; null until the setter has been called.
     */
    public List<ComeRecordBean> getCome_record() {
        return come_record;
    }

    public void setCome_record(List<ComeRecordBean> come_record) {
        this.come_record = come_record;
    }

    public List<GroupCheckBean> getGroup_check() {
        return group_check;
    }

    public void setGroup_check(List<GroupCheckBean> group_check) {
        this.group_check = group_check;
    }

    public List<GroupTransferBean> getGroup_transfer() {
        return group_transfer;
    }

    public void setGroup_transfer(List<GroupTransferBean> group_transfer) {
        this.group_transfer = group_transfer;
    }

    public List<?> getSys_msg() {
        return sys_msg;
    }

    public void setSys_msg(List<?> sys_msg) {
        this.sys_msg = sys_msg;
    }

    /**
     * One entry of come_record: nickname and cover for display, plus int fields group_type,
     * group_id, last_time, come_id and audit, each 0 until set.
     */
    public static class ComeRecordBean {
        private int group_type;
        private int group_id;
        private String nick_name;
        private String cover;
        /**
         * Held as an int, so a value above 2147483647 cannot be stored.
         */
        private int last_time;
        private int come_id;
        /**
         * Kept as a raw int; no values are interpreted in this class.
         */
        private int audit;

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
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

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public int getCome_id() {
            return come_id;
        }

        public void setCome_id(int come_id) {
            this.come_id = come_id;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }
    }

    /**
     * One entry of group_check: cover, nickname and des text, plus int fields group_type,
     * group_apply_id, create_time, group_id and user_id, each 0 until set.
     */
    public static class GroupCheckBean {
        private String cover;
        private int group_type;
        private String des;
        private String nick_name;
        private int group_apply_id;
        /**
         * Like last_time, an int, limited to 2147483647.
         */
        private int create_time;
        private int group_id;
        private int user_id;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getGroup_apply_id() {
            return group_apply_id;
        }

        public void setGroup_apply_id(int group_apply_id) {
            this.group_apply_id = group_apply_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One entry of group_transfer: cover and nickname, plus int fields group_type, to_id,
     * transfer_group_id, group_id and from_id, each 0 until set.
     */
    public static class GroupTransferBean {
        private String cover;
        private int group_type;
        private String nick_name;
        private int to_id;
        private int transfer_group_id;
        private int group_id;
        /**
         * from_id and to_id are plain ints with no check linking them.
         */
        private int from_id;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public int getTransfer_group_id() {
            return transfer_group_id;
        }

        public void setTransfer_group_id(int transfer_group_id) {
            this.transfer_group_id = transfer_group_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }
    }
}
