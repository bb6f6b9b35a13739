/*
 * Holds one entry of four display strings, a collection_id string and a selection flag, all set in
 * the constructor and changed through setters that store values as given.
 */
package dxg.dxg_company.dangwei_entity;

public class ShouCang_entity {
    public ShouCang_entity(String iv_touxiang, String tv_name, String tv_fenshu, String tv_type,boolean checkbox,String collection_id) {
        this.iv_touxiang = iv_touxiang;
        this.tv_name = tv_name;
        this.tv_fenshu = tv_fenshu;
        this.tv_type = tv_type;
        this.checkbox=checkbox;
        this.collection_id=collection_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    String iv_touxiang;
    String tv_name;
    /**
     * Kept as text, not a number, so any arithmetic needs parsing by the reader.
     */
    String tv_fenshu;
    String tv_type;
    /**
     * Kept as a String and returned unchanged; nothing here parses or checks it.
     */
    String collection_id;
    /**
     * Public, so callers may flip it directly as well as through setCheckbox; both write the same
     * field.
     */
    public boolean checkbox;



    public String getIv_touxiang() {
        return iv_touxiang;
    }

    public void setIv_touxiang(String iv_touxiang) {
        this.iv_touxiang = iv_touxiang;
    }

    public String getTv_name() {
        return tv_name;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }

    public String getTv_fenshu() {
        return tv_fenshu;
    }

    public void setTv_fenshu(String tv_fenshu) {
        this.tv_fenshu = tv_fenshu;
    }

    public String getTv_type() {
        return tv_type;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }


}
