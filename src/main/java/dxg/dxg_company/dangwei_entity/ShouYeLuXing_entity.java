/*
 * Holds one entry of eighteen values, or nineteen with tv_zutuan_leixing: a String iv_iv01, the
 * ints iv_iv02 and iv_iv03, twelve text strings tv_tv01 to tv_tv012, an int group_id, a String
 * group_type and an int iv_xiabiao. Both constructors set the same eighteen fields in the same
 * order, and the nineteen-argument one also fills tv_zutuan_leixing, which otherwise stays null
 * until setTv_zutuan_leixing is called. Every accessor is a plain read or write with no checks,
 * and all fields are package-private, so same-package code may change them without the setters.
 */
package dxg.dxg_company.dangwei_entity;

public class ShouYeLuXing_entity {
    /**
     * Eighteen positional arguments, twelve of them consecutive Strings, so a transposed pair
     * compiles and only appears as misplaced text; tv_zutuan_leixing is left null.
     */
    public ShouYeLuXing_entity(String iv_iv01, int iv_iv02, int iv_iv03, String tv_tv01, String tv_tv02, String tv_tv03, String tv_tv04, String tv_tv05, String tv_tv06, String tv_tv07, String tv_tv08, String tv_tv09, String tv_tv010, String tv_tv011, String tv_tv012, int group_id, String group_type, int iv_xiabiao) {
        this.iv_iv01 = iv_iv01;
        this.iv_iv02 = iv_iv02;
        this.iv_iv03 = iv_iv03;
        this.tv_tv01 = tv_tv01;
        this.tv_tv02 = tv_tv02;
        this.tv_tv03 = tv_tv03;
        this.tv_tv04 = tv_tv04;
        this.tv_tv05 = tv_tv05;
        this.tv_tv06 = tv_tv06;
        this.tv_tv07 = tv_tv07;
        this.tv_tv08 = tv_tv08;
        this.tv_tv09 = tv_tv09;
        this.tv_tv010 = tv_tv010;
        this.tv_tv011 = tv_tv011;
        this.tv_tv012 = tv_tv012;
        this.group_id = group_id;
        this.group_type = group_type;
        this.iv_xiabiao = iv_xiabiao;
    }

    /**
     * Makes the same assignments as the eighteen-argument form plus tv_zutuan_leixing, so a new
     * field has to be added to both constructors to keep them in step.
     */
    public ShouYeLuXing_entity(String iv_iv01, int iv_iv02, int iv_iv03, String tv_tv01, String tv_tv02, String tv_tv03, String tv_tv04, String tv_tv05, String tv_tv06, String tv_tv07, String tv_tv08, String tv_tv09, String tv_tv010, String tv_tv011, String tv_tv012, int group_id, String group_type, int iv_xiabiao, String tv_zutuan_leixing) {
        this.iv_iv01 = iv_iv01;
        this.iv_iv02 = iv_iv02;
        this.iv_iv03 = iv_iv03;
        this.tv_tv01 = tv_tv01;
        this.tv_tv02 = tv_tv02;
        this.tv_tv03 = tv_tv03;
        this.tv_tv04 = tv_tv04;
        this.tv_tv05 = tv_tv05;
        this.tv_tv06 = tv_tv06;
        this.tv_tv07 = tv_tv07;
        this.tv_tv08 = tv_tv08;
        this.tv_tv09 = tv_tv09;
        this.tv_tv010 = tv_tv010;
        this.tv_tv011 = tv_tv011;
        this.tv_tv012 = tv_tv012;
        this.group_id = group_id;
        this.group_type = group_type;
        this.iv_xiabiao = iv_xiabiao;
        this.tv_zutuan_leixing = tv_zutuan_leixing;
    }

    public String getTv_zutuan_leixing() {
        return tv_zutuan_leixing;
    }

    public void setTv_zutuan_leixing(String tv_zutuan_leixing) {
        this.tv_zutuan_leixing = tv_zutuan_leixing;
    }

    /**
     * Null for objects built with the shorter constructor, so readers must allow for that.
     */
    String tv_zutuan_leixing;
    public int getIv_xiabiao() {
        return iv_xiabiao;
    }

    public void setIv_xiabiao(int iv_xiabiao) {
        this.iv_xiabiao = iv_xiabiao;
    }

    /**
     * A plain int; nothing here ties it to a range or to a list size.
     */
    int iv_xiabiao;
    /**
     * group_id is an int while group_type is a String; both are stored exactly as passed.
     */
    int group_id;
    String group_type;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getTv_tv011() {
        return tv_tv011;
    }

    public void setTv_tv011(String tv_tv011) {
        this.tv_tv011 = tv_tv011;
    }

    public String getTv_tv012() {
        return tv_tv012;
    }

    public void setTv_tv012(String tv_tv012) {
        this.tv_tv012 = tv_tv012;
    }

    /**
     * Like the fields at the end of the class, these are package-private and written only by the
     * constructors and setters here, unless same-package code assigns them directly.
     */
    String tv_tv011;
    String tv_tv012;

    public String getIv_iv01() {
        return iv_iv01;
    }

    public void setIv_iv01(String iv_iv01) {
        this.iv_iv01 = iv_iv01;
    }

    /**
     * Returns an int, unlike the String from getIv_iv01.
     */
    public int getIv_iv02() {
        return iv_iv02;
    }

    public void setIv_iv02(int iv_iv02) {
        this.iv_iv02 = iv_iv02;
    }

    public int getIv_iv03() {
        return iv_iv03;
    }

    public void setIv_iv03(int iv_iv03) {
        this.iv_iv03 = iv_iv03;
    }

    public String getTv_tv01() {
        return tv_tv01;
    }

    public void setTv_tv01(String tv_tv01) {
        this.tv_tv01 = tv_tv01;
    }

    public String getTv_tv02() {
        return tv_tv02;
    }

    public void setTv_tv02(String tv_tv02) {
        this.tv_tv02 = tv_tv02;
    }

    public String getTv_tv03() {
        return tv_tv03;
    }

    public void setTv_tv03(String tv_tv03) {
        this.tv_tv03 = tv_tv03;
    }

    public String getTv_tv04() {
        return tv_tv04;
    }

    public void setTv_tv04(String tv_tv04) {
        this.tv_tv04 = tv_tv04;
    }

    public String getTv_tv05() {
        return tv_tv05;
    }

    public void setTv_tv05(String tv_tv05) {
        this.tv_tv05 = tv_tv05;
    }

    public String getTv_tv06() {
        return tv_tv06;
    }

    public void setTv_tv06(String tv_tv06) {
        this.tv_tv06 = tv_tv06;
    }

    public String getTv_tv07() {
        return tv_tv07;
    }

    public void setTv_tv07(String tv_tv07) {
        this.tv_tv07 = tv_tv07;
    }

    public String getTv_tv08() {
        return tv_tv08;
    }

    public void setTv_tv08(String tv_tv08) {
        this.tv_tv08 = tv_tv08;
    }

    public String getTv_tv09() {
        return tv_tv09;
    }

    public void setTv_tv09(String tv_tv09) {
        this.tv_tv09 = tv_tv09;
    }

    public String getTv_tv010() {
        return tv_tv010;
    }

    public void setTv_tv010(String tv_tv010) {
        this.tv_tv010 = tv_tv010;
    }

    /**
     * iv_iv01 is a String while iv_iv02 and iv_iv03 are ints, matching the constructor parameter
     * types.
     */
    String iv_iv01;
    int iv_iv02;
    int iv_iv03;
    String tv_tv01;
    String tv_tv02;
    String tv_tv03;
    String tv_tv04;
    String tv_tv05;
    String tv_tv06;
    String tv_tv07;
    String tv_tv08;
    String tv_tv09;
    String tv_tv010;

}
