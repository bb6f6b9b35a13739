/*
 * Builds an iOS-style prompt in code. builder creates a rounded white panel with a hidden title, a
 * hidden message, a divider and an empty button bar, inside a dialog that is 85 percent of the
 * screen wide. setTitle and setMsg make their views visible. setPositiveButton and
 * setNegativeButton only store a text and a listener, and show turns the stored values into
 * buttons. builder must run first, since each other method uses the views and the dialog it
 * creates.
 */
package dxg.dxg_company.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿iOS的提示框：标题、内容和一到两个按钮。用法：new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).show()。点任一按钮先关闭对话框，再回调监听（监听可为空）。
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private LinearLayout buttonBar;
    /**
     * A null text means that button was never requested; show uses the nulls to decide which
     * buttons to create.
     */
    private String negText;
    private View.OnClickListener negListener;
    private String posText;
    private View.OnClickListener posListener;

    public AlertDialog(Context context) {
        this.context = context;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The corners show only because the window background is made transparent below.
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        txtTitle = new TextView(context);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setPadding(dp(15), dp(15), dp(15), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtMsg.setTextColor(Color.DKGRAY);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(dp(15), dp(15), dp(15), dp(15));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        // One-pixel horizontal divider between the message and the button bar.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 85 percent of the screen, truncated: a 1080 px wide screen gives 918 px.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        // A null or empty title shows placeholder text instead of an empty line; setMsg below
        // works the same way.
        txtTitle.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // A null or empty label falls back to the default text, and the listener may be null.
        posText = TextUtils.isEmpty(text) ? "确定" : text;
        posListener = listener;
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negText = TextUtils.isEmpty(text) ? "取消" : text;
        negListener = listener;
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener, int color) {
        // A vertical divider is added only before a second button, because the first button finds
        // the bar empty.
        if (buttonBar.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            buttonBar.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setTextColor(color);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the listener, so the dialog closes even when the listener
                // is null or throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Width 0 with weight 1 gives each button an equal share: one button fills the bar, and
        // two buttons get half each.
        buttonBar.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    public void show() {
        // Clearing first means show can be called again without duplicating buttons.
        buttonBar.removeAllViews();
        if (negText != null) {
            addButton(negText, negListener, 0xFF888888);
        }
        // With only a negative button there is one gray button; with only a positive button there
        // is one blue button; with both, gray is on the left and blue on the right. With neither,
        // a default blue button with a null listener is added, so the dialog always has a way to
        // close.
        if (posText != null || negText == null) {
            addButton(posText == null ? "确定" : posText, posListener, 0xFF037BFF);
        }
        dialog.show();
    }
}
