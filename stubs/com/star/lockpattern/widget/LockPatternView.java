/*
 * Stand-in for the lock-pattern library's LockPatternView (com.star.lockpattern.widget), which no
 * registry serves: a 3x3 grid of dots drawn in code. A finger drawn across the dots (or
 * inputPattern(...), the way in where there is no finger) selects cells in order; the listener
 * hears onPatternStart, then onPatternComplete with the selected cells. setPattern(mode) colours
 * the drawn pattern (ERROR red), postClearPatternRunnable clears it after a delay.
 */
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /** 九宫格中的一个点，行列均为 0..2 */
    public static class Cell {
        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return new Cell(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getIndex() {
            return row * 3 + column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            return getIndex();
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode mode = DisplayMode.DEFAULT;
    private boolean drawing;
    private float touchX;
    private float touchY;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setPattern(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        mode = DisplayMode.DEFAULT;
        invalidate();
    }

    public void postClearPatternRunnable(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearRunnable);
    }

    /** 不经手指直接输入一个手势：各点序号为 行*3+列（0..8），依次选中后回调监听器 */
    public void inputPattern(int... indexes) {
        startPattern();
        for (int index : indexes) {
            addCell(Cell.of(index / 3, index % 3));
        }
        completePattern();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPattern();
                addCell(cellAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addCell(cellAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    completePattern();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void startPattern() {
        removePostClearPatternRunnable();
        clearPattern();
        drawing = true;
        if (listener != null) {
            listener.onPatternStart();
        }
    }

    private void addCell(Cell cell) {
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
        }
    }

    private void completePattern() {
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onPatternComplete(new ArrayList<>(pattern));
        }
    }

    /** 触点落在某点的圆内时返回该点 */
    private Cell cellAt(float x, float y) {
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        if (w <= 0 || h <= 0) {
            return null;
        }
        int column = (int) (x / w);
        int row = (int) (y / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - (column + 0.5f) * w;
        float dy = y - (row + 0.5f) * h;
        float r = Math.min(w, h) / 3f;
        return dx * dx + dy * dy <= r * r ? Cell.of(row, column) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        float r = Math.min(w, h) / 3f;
        int color = mode == DisplayMode.ERROR ? Color.RED : Color.rgb(0x33, 0x99, 0xff);
        for (int i = 0; i < 9; i++) {
            Cell cell = Cell.of(i / 3, i % 3);
            boolean on = pattern.contains(cell);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? color : Color.GRAY);
            canvas.drawCircle((cell.column + 0.5f) * w, (cell.row + 0.5f) * h, on ? r / 2 : r, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * w, (a.row + 0.5f) * h,
                    (b.column + 0.5f) * w, (b.row + 0.5f) * h, paint);
        }
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * w, (last.row + 0.5f) * h, touchX, touchY, paint);
        }
    }
}
