/*
 * Two static helpers for dismissing the soft keyboard. One decides whether a touch fell outside
 * the focused EditText, and the other asks InputMethodManager to hide the keyboard for a view's
 * window.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点输入框以外的地方时收起软键盘。
 */
public class Hide {

    /** 焦点在输入框上、且按下点不在该输入框内时返回true */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For a field
            // at left 20 and width 100, only x between 20 and 120 is inside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // Any non-EditText view never triggers hiding.
        return false;
    }

    /** 收起软键盘，确实收起了返回true */
    public static boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // False also when the input method service is unavailable.
        return false;
    }
}
