/*
 * Stand-in for the SwitchButton widget (com.suke.widget.SwitchButton), which no registry serves:
 * an on/off switch drawn in code. A tap (performClick) toggles it; every change of state goes to
 * the OnCheckedChangeListener.
 */
package com.suke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private boolean shadowEffect;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        // Unlike the library, this stub reads no XML attributes (checked state, colours, shadow,
        // effect), so every switch starts unchecked and without shadow.
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** 切换状态；animate 为 false 时不带动画（这里本来就没有动画） */
    public void toggle(boolean animate) {
        toggle();
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        invalidate();
    }

    /** 是否启用切换动画；这里的开关没有动画 */
    public void setEnableEffect(boolean enable) {
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec),
                resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.rgb(0x51, 0xd3, 0x67) : Color.rgb(0xdd, 0xdd, 0xdd));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float cx = checked ? w - r : r;
        if (shadowEffect) {
            paint.setColor(Color.argb(0x33, 0, 0, 0));
            canvas.drawCircle(cx, r + 2, r - 2, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, r - 3, paint);
    }
}
