/*
 * Stand-in for the flag holder of the ID-card OCR module (com.googleorc.idnumberorc), which no
 * registry serves. MainPagerFragment reads shenfenzhengzhen on resume and clears it after it has
 * logged in again; nothing in the app sets it.
 */
package com.googleorc.idnumberorc;

public class World {
    /** 身份证识别完成后需要重新登录的标志 */
    public static boolean shenfenzhengzhen = false;
}
