/*
 * TextView that plays a short upward slide-in animation when next() is called; next() only
 * animates, and changing the text is left to the caller.
 */
package dxg.dxg_company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 竖直滚动的公告文字：next()让文字从下方滚入，随后setText换成下一条。
 */
public class AutoVerticalScrollTextView extends TextView {

    private static final long DURATION = 300;

    public AutoVerticalScrollTextView(Context context) {
        super(context);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 播放一次向上滚入的动画 */
    public void next() {
        // Y moves from one view height below (1f of self) to 0, so the current text rises into
        // place over DURATION, 300 ms.
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(DURATION);
        startAnimation(in);
    }
}
