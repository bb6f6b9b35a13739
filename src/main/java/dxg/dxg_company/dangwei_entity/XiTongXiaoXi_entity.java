/*
 * Mutable holder whose three constructors each fill a different subset of its fields and leave the
 * rest null; AnInt is the only field every constructor sets. Getters and setters read or replace
 * single fields without checks, so a getter for a field the chosen constructor skipped returns
 * null until its setter is called.
 */
package dxg.dxg_company.dangwei_entity;

public class XiTongXiaoXi_entity {
    String iv_tou2,tv_name2,come_id;
    String iv_tou,tv_title,tv_time;
    String iv_tou01,tv_title01,tv_time01,group_apply_id;
    String wangzhi;
    /**
     * Every constructor assigns this from its int argument, so unlike the String fields it never
     * keeps a default left over from a skipped constructor.
     */
    int AnInt;

    /**
     * Sets AnInt, iv_tou2, tv_name2 and come_id; the fields filled by the other two constructors
     * stay null.
     */
    public XiTongXiaoXi_entity(int anInt, String iv_tou2, String tv_name2, String come_id) {
        this.AnInt = anInt;
        this.iv_tou2 = iv_tou2;
        this.tv_name2 = tv_name2;
        this.come_id = come_id;
    }

    /**
     * Told apart from the first constructor by its fifth argument; fills iv_tou01, tv_title01,
     * tv_time01 and group_apply_id.
     */
    public XiTongXiaoXi_entity(int anInt, String iv_tou01, String tv_title01, String tv_time01, String group_apply_id) {
        this.AnInt = anInt;
        this.iv_tou01 = iv_tou01;
        this.tv_title01 = tv_title01;
        this.tv_time01 = tv_time01;
        this.group_apply_id = group_apply_id;
    }

    /**
     * The int comes fourth here instead of first, so overload resolution separates this from the
     * other five-argument constructor purely by argument position.
     */
    public XiTongXiaoXi_entity(String iv_tou, String tv_title, String tv_time, int anInt, String wangzhi) {
       this.iv_tou = iv_tou;
       this.tv_title = tv_title;
       this.tv_time = tv_time;
       this.AnInt = anInt;
       this.wangzhi = wangzhi;
    }


    public String getCome_id() {
        return come_id;
    }

    public void setCome_id(String come_id) {
        this.come_id = come_id;
    }

    public String getWangzhi() {
        return wangzhi;
    }

    public String getGroup_apply_id() {
        return group_apply_id;
    }

    public void setGroup_apply_id(String group_apply_id) {
        this.group_apply_id = group_apply_id;
    }

    public void setWangzhi(String wangzhi) {
        this.wangzhi = wangzhi;
    }

    public String getIv_tou01() {
        return iv_tou01;
    }

    public void setIv_tou01(String iv_tou01) {
        this.iv_tou01 = iv_tou01;
    }

    public String getTv_title01() {
        return tv_title01;
    }

    public void setTv_title01(String tv_title01) {
        this.tv_title01 = tv_title01;
    }

    public String getTv_time01() {
        return tv_time01;
    }

    public void setTv_time01(String tv_time01) {
        this.tv_time01 = tv_time01;
    }

    public int getAnInt() {
        return AnInt;
    }

    public String getIv_tou2() {
        return iv_tou2;
    }

    public void setIv_tou2(String iv_tou2) {
        this.iv_tou2 = iv_tou2;
    }

    public String getTv_name2() {
        return tv_name2;
    }

    public void setTv_name2(String tv_name2) {
        this.tv_name2 = tv_name2;
    }

    /**
     * The unqualified assignment works because the parameter differs from the field only in case;
     * renaming the parameter to AnInt would make it assign to itself.
     */
    public void setAnInt(int anInt) {
        AnInt = anInt;
    }

    public String getIv_tou() {
        return iv_tou;
    }

    public void setIv_tou(String iv_tou) {
        this.iv_tou = iv_tou;
    }

    public String getTv_title() {
        return tv_title;
    }

    public void setTv_title(String tv_title) {
        this.tv_title = tv_title;
    }

    public String getTv_time() {
        return tv_time;
    }

    public void setTv_time(String tv_time) {
        this.tv_time = tv_time;
    }
}
