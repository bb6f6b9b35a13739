/*
 * Holds two mutable static boolean flags shared process-wide, both initially false.
 */
package com.netease.nim.uikit.arsenal;

public class World {
    public static boolean pandaun = false;
    public static boolean dingwei = false;
}
