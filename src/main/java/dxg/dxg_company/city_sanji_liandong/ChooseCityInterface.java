/*
 * Callback type whose single method receives the chosen values as a string array.
 */
package dxg.dxg_company.city_sanji_liandong;

/**
 * 选择城市处理的接口
 */
public interface ChooseCityInterface {
    void sure(String[] infos);
}
