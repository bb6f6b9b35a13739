/*
 * Holds one detected face: its box, score and feature points, plus separate raw values; toString
 * prints only the box.
 */
package com.torvonia.facerecognization.face;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * <p>
 * 人脸标识
 * </p>
 */
public class FaceRect {
    public Rect bound = new Rect(); // 脸部区域
    public float score; // 识别分数
    /**
     * Both point arrays stay null until assigned, unlike the two Rect fields.
     */
    public Point[] point; // 特征点位置

    public Rect raw_bound = new Rect(); //前置摄像头人脸区域
    public Point[] raw_point; //前置摄像头，特征点位置

    @Override
    public String toString() {
        return bound.toString();
    }
}
