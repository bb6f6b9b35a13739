/*
 * Plain mutable holder for one record of fourteen values: a String imageview01, two int values
 * imageview02 and imageview03, and eleven String textview fields. The constructor fills every
 * field at once, and each getter and setter reads or replaces one field with no checks, so null
 * strings are stored and returned unchanged.
 */
package dxg.dxg_company.dangwei_entity;

public class WoDeZhuTuan_luxing_entity {
    /**
     * Declared before imageview02 here, but the constructor takes imageview02 first and
     * imageview03 second, so callers must follow the parameter order, not this one.
     */
    int imageview03;
    int imageview02;
    /**
     * Package-private like the int fields, so other classes in dangwei_entity can read or write
     * them directly without the setters. Numbering runs textview09, textview010, textview011, so
     * textview010 is the tenth text value and textview011 the eleventh.
     */
    String imageview01, textview01, textview02, textview03, textview04, textview05, textview06, textview07, textview08, textview09, textview010, textview011;

    /**
     * Parameters run imageview01, imageview02, imageview03, then textview01 through textview011.
     * The two int arguments sit in positions two and three, so a misplaced int fails to compile
     * while two swapped String arguments compile silently. No field gets a default; every one
     * comes from an argument.
     */
    public WoDeZhuTuan_luxing_entity(String imageview01, int imageview02, int imageview03, String textview01, String textview02, String textview03, String textview04, String textview05, String textview06, String textview07, String textview08, String textview09, String textview010, String textview011) {
        this.imageview01 = imageview01;
        this.imageview02 = imageview02;
        this.imageview03 = imageview03;
        this.textview01 = textview01;
        this.textview02 = textview02;
        this.textview03 = textview03;
        this.textview04 = textview04;
        this.textview05 = textview05;
        this.textview06 = textview06;
        this.textview07 = textview07;
        this.textview08 = textview08;
        this.textview09 = textview09;
        this.textview010 = textview010;
        this.textview011 = textview011;
    }

    public String getImageview01() {
        return imageview01;
    }

    public void setImageview01(String imageview01) {
        this.imageview01 = imageview01;
    }

    public int getImageview02() {
        return imageview02;
    }

    public void setImageview02(int imageview02) {
        this.imageview02 = imageview02;
    }

    public int getImageview03() {
        return imageview03;
    }

    public void setImageview03(int imageview03) {
        this.imageview03 = imageview03;
    }

    public String getTextview01() {
        return textview01;
    }

    public void setTextview01(String textview01) {
        this.textview01 = textview01;
    }

    public String getTextview02() {
        return textview02;
    }

    public void setTextview02(String textview02) {
        this.textview02 = textview02;
    }

    public String getTextview03() {
        return textview03;
    }

    public void setTextview03(String textview03) {
        this.textview03 = textview03;
    }

    public String getTextview04() {
        return textview04;
    }

    public void setTextview04(String textview04) {
        this.textview04 = textview04;
    }

    public String getTextview05() {
        return textview05;
    }

    public void setTextview05(String textview05) {
        this.textview05 = textview05;
    }

    public String getTextview06() {
        return textview06;
    }

    public void setTextview06(String textview06) {
        this.textview06 = textview06;
    }

    public String getTextview07() {
        return textview07;
    }

    public void setTextview07(String textview07) {
        this.textview07 = textview07;
    }

    public String getTextview08() {
        return textview08;
    }

    public void setTextview08(String textview08) {
        this.textview08 = textview08;
    }

    public String getTextview09() {
        return textview09;
    }

    public void setTextview09(String textview09) {
        this.textview09 = textview09;
    }

    public String getTextview010() {
        return textview010;
    }

    public void setTextview010(String textview010) {
        this.textview010 = textview010;
    }

    public String getTextview011() {
        return textview011;
    }

    public void setTextview011(String textview011) {
        this.textview011 = textview011;
    }
}
