/*
 * Stand-in for the lock-pattern library's LockPatternUtil (com.star.lockpattern.util), which no
 * registry serves. A pattern is the sequence of its cells' indexes (row * 3 + column, one byte
 * each); it is stored as the SHA-1 hash of that sequence and checked against it.
 */
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class LockPatternUtil {

    /** 手势转为字符串，如 "0124" */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }

    /** 手势的 SHA-1 值，作为保存的手势密码 */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            bytes[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 比较手势与保存的手势密码（SHA-1） */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        if (pattern == null || password == null) {
            return false;
        }
        return MessageDigest.isEqual(patternToHash(pattern), password);
    }
}
