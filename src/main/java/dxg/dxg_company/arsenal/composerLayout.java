/*
 * Arc menu built on RelativeLayout. init replaces all children with hidden item buttons and then a
 * main button, all stacked at the chosen side's vertical center. Each main-button click toggles
 * the expanded flag. Expanding moves each item to a point on a half circle and slides it out, and
 * collapsing hides them again. Listeners for the items can only be attached after init.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 弧形展开菜单（Path风格）：点主按钮，各子按钮沿半径为radius的半圆弹出，再点收回。
 * 子按钮的id依次为100、101、102...，由setButtonsOnClickListener统一监听。
 */
public class composerLayout extends RelativeLayout {

    /** 主按钮在右侧中间，子按钮向左展开 */
    public static final int RIGHTCENTER = 1;
    /** 主按钮在左侧中间，子按钮向右展开 */
    public static final int LEFTCENTER = 2;

    /**
     * Starts empty, so setButtonsOnClickListener before init attaches nothing.
     */
    private ImageView[] items = new ImageView[0];
    private ImageView mainButton;
    private int align = RIGHTCENTER;
    private int radius;
    private long duration;
    private boolean expanded;

    public composerLayout(Context context) {
        super(context);
    }

    public composerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param imgResId   各子按钮图标
     * @param showhideButtonId 主按钮背景
     * @param crossImg   主按钮上的"+"图标
     * @param pCode      位置，RIGHTCENTER或LEFTCENTER
     * @param radius     展开半径(px)
     * @param durationMillis 动画时长
     */
    public void init(int[] imgResId, int showhideButtonId, int crossImg, int pCode, int radius, final int durationMillis) {
        // Clearing first makes a second init replace the menu instead of adding to it.
        removeAllViews();
        this.align = pCode;
        this.radius = radius;
        this.duration = durationMillis;
        items = new ImageView[imgResId.length];
        for (int i = 0; i < imgResId.length; i++) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(imgResId[i]);
            // The ids give a shared listener a way to tell items apart: the item at index i has id
            // 100 + i.
            item.setId(100 + i);
            item.setVisibility(View.GONE);
            addView(item, centerParams());
            items[i] = item;
        }
        mainButton = new ImageView(getContext());
        mainButton.setBackgroundResource(showhideButtonId);
        mainButton.setImageResource(crossImg);
        // Added last so it draws above the items stacked beneath it.
        addView(mainButton, centerParams());
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    private LayoutParams centerParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(align == LEFTCENTER ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        return lp;
    }

    /** 第i个子按钮展开后的位移 */
    private float[] offset(int i) {
        // Items spread evenly from angle 0 to π. With 3 items and radius 200 on the right, the
        // offsets are (0, -200), (-200, 0) and (0, 200): up, left, down. A single item goes
        // straight sideways.
        double angle = items.length == 1 ? Math.PI / 2 : Math.PI * i / (items.length - 1);
        float dx = (float) (Math.sin(angle) * radius);
        float dy = (float) (-Math.cos(angle) * radius);
        // dx is negated for RIGHTCENTER so items open toward the inside of the layout.
        return new float[]{align == LEFTCENTER ? dx : -dx, dy};
    }

    private void expand() {
        expanded = true;
        for (int i = 0; i < items.length; i++) {
            float[] o = offset(i);
            ImageView item = items[i];
            item.setVisibility(View.VISIBLE);
            item.setTranslationX(o[0]);
            item.setTranslationY(o[1]);
            // The view is already translated to its final spot, so animating from minus the offset
            // to zero makes it start over the main button and slide out.
            TranslateAnimation anim = new TranslateAnimation(-o[0], 0, -o[1], 0);
            anim.setDuration(duration);
            item.startAnimation(anim);
        }
        rotateMain(0, 45);
    }

    /**
     * Collapse has no slide, so items vanish at once while only the main button turns back.
     */
    private void collapse() {
        expanded = false;
        for (ImageView item : items) {
            item.setTranslationX(0);
            item.setTranslationY(0);
            item.setVisibility(View.GONE);
        }
        rotateMain(45, 0);
    }

    private void rotateMain(float from, float to) {
        RotateAnimation rotate = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        // fillAfter keeps the main button at its final angle, so the icon stays turned 45 degrees
        // while expanded.
        rotate.setFillAfter(true);
        mainButton.startAnimation(rotate);
    }

    /** 给所有子按钮设置点击监听（按id区分） */
    public void setButtonsOnClickListener(final OnClickListener l) {
        // Only the items created by the latest init get the listener. A later init needs this call
        // again.
        for (ImageView item : items) {
            item.setOnClickListener(l);
        }
    }
}
