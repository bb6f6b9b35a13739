/*
 * Holds one text value with a checked flag and an optional second string, read and written through
 * plain accessors.
 */
package dxg.dxg_company.dangwei_entity;

public class BiaoQian_entity {
    /**
     * Leaves anInt null; only the three-argument constructor or setAnInt fills it.
     */
    public BiaoQian_entity(String biaoqian, boolean panduan) {
        this.biaoqian = biaoqian;
        checkbox = panduan;






    }

    public BiaoQian_entity(String biaoqian, boolean checkbox, String anInt) {
        this.biaoqian = biaoqian;
        this.checkbox = checkbox;
        this.anInt = anInt;
    }

    String biaoqian;
    /**
     * Package-private, so same-package code can set it without setcheckbox.
     */
    boolean checkbox;
    String anInt;

    public String getAnInt() {
        return anInt;
    }

    public void setAnInt(String anInt) {
        this.anInt = anInt;
    }

    public boolean getcheckbox(){
        return checkbox;
    }

    public void setcheckbox(boolean panduan) {
        this.checkbox = panduan;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }
}
