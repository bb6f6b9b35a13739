/*
 * Stand-in for the ColorArcProgressBar widget (com.shinelw.library), which no registry serves: an
 * arc drawn in code, filled in the share current/max, with the current value written in its middle.
 */
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValues = 100f;
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        // Unlike the library, this stub reads no XML attributes (colours, widths, texts, values),
        // so a bar from a layout starts at 0 of 100.
        super(context, attrs);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    /** 当前值，超出 [0, 最大值] 时按边界画 */
    public void setCurrentValues(float currentValues) {
        // The bar is redrawn at once, without the library's animation.
        this.currentValues = currentValues;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float half = stroke / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0xe0, 0xe0, 0xe0));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        float share = maxValues <= 0 ? 0 : Math.max(0f, Math.min(1f, currentValues / maxValues));
        paint.setColor(Color.rgb(0xff, 0xa5, 0x00));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * share, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 2);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.valueOf((int) currentValues), getWidth() / 2f, getHeight() / 2f + stroke, paint);
    }
}
