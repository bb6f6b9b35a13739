/*
 * Validates phone and password input, showing a short Toast with the reason and returning false at
 * the first failed check.
 */
package dxg.dxg_company.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 输入内容校验，不通过时提示原因并返回false。
 */
public class VerifyInputContentUtil {

    /** 手机号：11位数字，以1开头 */
    public static boolean verifyPhoneNumber(Context context, String phone) {
        // Empty or null is caught first, so matches is never called on null.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Exactly 11 digits starting with 1: "13800000000" passes, 10 or 12 digits fail.
        if (!phone.matches("^1\\d{10}$")) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** 密码：6到20位（同注册、找回密码） */
    public static boolean verifyPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Bounds are inclusive and counted in chars: lengths 6 and 20 pass, 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            Toast.makeText(context, "密码长度为6-20位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
