/*
 * Draws a vertical wheel of text items from a WheelAdapter, with the chosen item centred between
 * two grey lines, and turns touches into choices. During a drag, onTouchEvent moves scrollOffset,
 * and each time the offset passes half a row it shifts currentItem through setCurrentItem.
 * setCurrentItem clamps or wraps the index and tells the changed listeners. onDraw paints the rows
 * around currentItem, shifted by scrollOffset. On release the offset drops back to zero, the
 * scroll listeners hear that a drag ended, and a short tap picks the row under the finger.
 */
package dxg.dxg_company.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直显示若干项，中间一项为选中项。上下拖动滚动，松手后停在最近的一项；
 * 点击上下的某一项则滚到该项。选中项变化、开始/停止滚动、点击时通知对应的监听。
 */
public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * One row's height in pixels, fixed at 36 dp in the constructor; measuring, drawing, the tap
     * threshold and the row-step thresholds all scale from it.
     */
    private final int itemHeight;
    private WheelAdapter adapter;
    private int currentItem;
    /**
     * onMeasure asks for this many rows. onDraw paints visibleItems / 2 + 1 = 3 rows on each side
     * of the centre, one more than fits, so a row sliding in during a drag is already drawn.
     */
    private final int visibleItems = 5;
    /**
     * When true, indices wrap past both ends instead of stopping at 0 and count - 1, in
     * setCurrentItem, onDraw and tap handling alike.
     */
    private boolean cyclic;
    /** 拖动中的偏移（像素），正值表示内容向下移 */
    private float scrollOffset;
    private float lastY;
    /**
     * Y where the current gesture began; a move or release within a quarter of itemHeight of it
     * still counts as a tap.
     */
    private float downY;
    /**
     * Set by the first move past the tap threshold and cleared on release, so each drag sends
     * exactly one started and one finished scroll callback.
     */
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFCCCCCC);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Pulls currentItem back inside a shorter adapter; an empty adapter gives max(0, -1) = 0.
        // Changed listeners are not told about this clamp.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo keeps negatives in 0..count-1: with count 5, index -1 gives ((-1 %
            // 5) + 5) % 5 = 4, and 7 gives 2.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Listeners fire only on a real change, so an index equal to the current one, or clamped
        // back to it, just redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height asks for 5 × itemHeight; resolveSize lets an exact or smaller parent spec win
        // over that.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Row i sits i row heights from the centre plus the drag offset; shifting the baseline
            // by -(ascent + descent) / 2 centres the glyphs vertically on that y.
            float y = centerY + i * itemHeight + scrollOffset;
            // Only the centre row gets the dark colour, and only at rest; during a drag every row
            // is grey.
            textPaint.setColor(i == 0 && scrollOffset == 0 ? 0xFF333333 : 0xFF999999);
            canvas.drawText(text, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                // Keeps the parent, such as a ScrollView, from taking over the gesture, so
                // vertical drags stay with the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    // Small moves are swallowed without scrolling, so a slightly shaky tap is
                    // still treated as a tap on release.
                    if (Math.abs(event.getY() - downY) < itemHeight / 4f) {
                        return true;
                    }
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // 每滚过一项就移动选中项
                while (scrollOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && (cyclic || currentItem < itemsCount() - 1)) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any partial drag is dropped, so the wheel jumps back to the item already chosen
                // rather than animating.
                scrollOffset = 0;
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                } else if (Math.abs(event.getY() - downY) < itemHeight / 4f) {
                    // 点击：滚到被点的那一项
                    int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // The tap's row distance from the centre is rounded. With a height of 180 and
                    // itemHeight 36, a tap at y 130 gives round(40 / 36) = 1, the item below the
                    // current one.
                    int clicked = currentItem + offset;
                    if (cyclic) {
                        clicked = ((clicked % itemsCount()) + itemsCount()) % itemsCount();
                    }
                    // When not cyclic, a tap above the first or below the last item falls outside
                    // 0..count-1 and is ignored. Click listeners hear the item before
                    // setCurrentItem moves to it.
                    if (clicked >= 0 && clicked < itemsCount()) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, clicked);
                        }
                        setCurrentItem(clicked);
                    }
                }
                invalidate();
                return true;
        }
        // Actions other than down, move, up and cancel go to View's default handling.
        return super.onTouchEvent(event);
    }
}
