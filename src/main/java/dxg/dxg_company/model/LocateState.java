/*
 * Holds three int constants that name the states of a map location attempt.
 */
package dxg.dxg_company.model;

public class LocateState {
    public static final int LOCATING = 111; // 地图定位中
    public static final int SUCCESS = 888; // 定位成功
    public static final int FAILED = 666; // 定位失败

}
