/*
 * Records a new unlock pattern in two rounds. A first pattern of at least MIN_CELLS cells is
 * hashed into firstPattern. A second pattern that checkPattern matches against that hash is saved
 * to ACache under GestureLoginActivity.GESTURE_PASSWORD, "isGesture" is set true in SPUtils, and
 * the page closes. Short or mismatching drawings go through showMessage. Reset clears firstPattern
 * so the next drawing starts round one again.
 */
package dxg.dxg_company.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import dxg.dxg_company.R;
import dxg.dxg_company.activity.login.GestureLoginActivity;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.ToastUtil;
import dxg.dxg_company.utils.cache.ACache;

import java.util.List;

/**
 * 设置手势密码: 画两次相同的图案（至少连 4 个点），
 * 图案的 hash 存进 ACache 的 "GesturePassword"，并置 "isGesture"，GestureLoginActivity 据此解锁。
 */
public class CreateGestureActivity extends BaseActivity {
    /**
     * Fewest connected cells a pattern may have; a shorter one is rejected in either round.
     */
    private static final int MIN_CELLS = 4;
    private LockPatternView lockPatternView;
    private TextView messageTv;
    //第一次画的图案
    private byte[] firstPattern;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_gesture;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("设置手势密码")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        lockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        messageTv = (TextView) findViewById(R.id.messageTv);
        findViewById(R.id.tv_reset_gesture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first-round hash is dropped; nothing saved earlier in ACache is
                // touched.
                firstPattern = null;
                showMessage("请绘制手势密码", false);
            }
        });
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels any pending auto-clear, so a clear scheduled after the previous attempt
                // does not wipe the pattern now being drawn.
                lockPatternView.removePostClearPatternRunnable();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                onPattern(pattern);
            }
        });
        showMessage("请绘制手势密码", false);
    }

    private void onPattern(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return;
        }
        // A too-short drawing is rejected without touching firstPattern, so in round two the first
        // pattern still stands.
        if (pattern.size() < MIN_CELLS) {
            showMessage("至少连接" + MIN_CELLS + "个点，请重新绘制", true);
        } else if (firstPattern == null) {
            // Only the hash is kept. The drawing is cleared after 600 ms to prompt the second
            // round.
            firstPattern = LockPatternUtil.patternToHash(pattern);
            showMessage("请再次绘制手势密码", false);
            lockPatternView.postClearPatternRunnable(600L);
        } else if (LockPatternUtil.checkPattern(pattern, firstPattern)) {
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            // The hash is stored before the flag is set. GestureLoginActivity relies on the stored
            // hash and the isGesture flag to unlock.
            ACache.get(this).put(GestureLoginActivity.GESTURE_PASSWORD, firstPattern);
            SPUtils.put(this, "isGesture", true);
            ToastUtil.showToast(this, "手势密码设置成功");
            finish();
        } else {
            // A mismatch keeps firstPattern, so the user only redraws the confirming pattern.
            // Reset is the way back to round one.
            showMessage("与上次绘制不一致，请重新绘制", true);
        }
    }

    private void showMessage(String text, boolean error) {
        messageTv.setText(text);
        // Errors show in red with the pattern in ERROR mode, cleared after 600 ms. Normal prompts
        // show in grey with the pattern left in DEFAULT mode.
        messageTv.setTextColor(getResources().getColor(error ? R.color.red_f4333c : R.color.grey_a5a5a5));
        if (error) {
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            lockPatternView.postClearPatternRunnable(600L);
        } else {
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }
    }
}
