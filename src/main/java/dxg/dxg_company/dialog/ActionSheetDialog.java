/*
 * Bottom action sheet built in code. builder creates a full-width dialog pinned to the bottom with
 * a vertical container. addSheetItem queues a label, a color and a listener in three parallel
 * lists, and show rebuilds the rows from those lists, then adds a cancel row. builder must run
 * before setCancelable, setCanceledOnTouchOutside, addSheetItem-driven show, since those use the
 * dialog and container it creates. Each tap dismisses first and then reports a one-based index, so
 * the first item added reports 1.
 */
package dxg.dxg_company.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单：逐条addSheetItem，最后一条"取消"。点某项先关闭菜单，再回调onClick(序号，从1开始)。
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * ARGB values used as the item text color.
         */
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    /**
     * The three lists share an index: the i-th name, color and listener describe the same item,
     * and addSheetItem always appends to all three together.
     */
    private final List<String> names = new ArrayList<>();
    private final List<SheetItemColor> colors = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Converts dp to pixels; the cast truncates, so 48 dp at density 1.5 gives 72 px.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFEEEEEE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with x and y offsets of 0 places the sheet against the bottom edge,
            // and MATCH_PARENT below stretches it across the screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(strItem);
        // A null color falls back to Blue, so show can always call getColor.
        colors.add(color == null ? SheetItemColor.Blue : color);
        listeners.add(listener);
        return this;
    }

    private TextView item(String text, int color, int topMargin) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // The gap lets the gray container background show between white rows and act as a divider.
        lp.topMargin = topMargin;
        content.addView(tv, lp);
        return tv;
    }

    public void show() {
        // Clearing first means show can be called again without duplicating rows.
        content.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            // Captured per iteration: items at indexes 0, 1 and 2 report 1, 2 and 3.
            final int which = i + 1;
            final OnSheetItemClickListener listener = listeners.get(i);
            // The first item has no gap above it; later items get 1 px, which draws a thin line
            // between rows.
            TextView tv = item(names.get(i), colors.get(i).getColor(), i == 0 ? 0 : 1);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(which);
                    }
                }
            });
        }
        // Cancel sits below an 8 dp gap and only dismisses; it calls no listener.
        TextView cancel = item("取消", Color.BLACK, dp(8));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
