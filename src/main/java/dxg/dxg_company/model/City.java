/*
 * City record holding a display name, a pinyin spelling and a code. All three are set once in the
 * constructor and only read through getters.
 */
package dxg.dxg_company.model;

/**
 * 城市：名称、拼音（按首字母分组排序用）、城市代码（选中后作为 "code" 返回）
 */
public class City {
    private String name;
    private String pinyin;
    private String code;

    public City(String name, String pinyin, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }
}
