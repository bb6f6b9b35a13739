/*
 * Shows three switches for new-message alerts and writes each change through at once. The master
 * switch is stored as an inverted "notify_off" flag in SPUtils and passed to
 * NIMClient.toggleNotification. Ring and vibrate edit one shared StatusBarNotificationConfig,
 * which is saved with UserPreferences and pushed to NIMClient after every toggle.
 */
package dxg.dxg_company.mine;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.suke.widget.SwitchButton;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.config.UserPreferences;
import dxg.dxg_company.ui.TitleBuilder;
import dxg.dxg_company.utils.SPUtils;

/**
 * 新消息提醒: 消息通知开关(云信通知栏提醒)，以及提醒时的声音、振动。
 */
public class MessageRemindActivity extends BaseActivity {
    private SwitchButton sb_notify, sb_ring, sb_vibrate;
    private StatusBarNotificationConfig config;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_remind;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("新消息提醒")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        sb_notify = (SwitchButton) findViewById(R.id.sb_notify);
        sb_ring = (SwitchButton) findViewById(R.id.sb_ring);
        sb_vibrate = (SwitchButton) findViewById(R.id.sb_vibrate);

        // The saved config comes first, with the DemoCache default as fallback. The switches and
        // listener below assume config is non-null.
        config = UserPreferences.getStatusConfig();
        if (config == null) {
            config = DemoCache.getNotificationConfig();
        }
        // "notify_off" 默认 false，即默认开启通知
        sb_notify.setChecked(!SPUtils.getBoolean(this, "notify_off"));
        // Initial states are set before the listener is attached, so restoring them here triggers
        // no writes.
        sb_ring.setChecked(config.ring);
        sb_vibrate.setChecked(config.vibrate);

        SwitchButton.OnCheckedChangeListener listener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // One listener serves all three switches and tells them apart by identity. Any
                // view that is not sb_notify or sb_ring is treated as the vibrate switch.
                if (view == sb_notify) {
                    SPUtils.put(MessageRemindActivity.this, "notify_off", !isChecked);
                    NIMClient.toggleNotification(isChecked);
                    return;
                }
                if (view == sb_ring) {
                    // The shared config object is changed in place. The whole object is then saved
                    // and pushed, so the other flag keeps its current value.
                    config.ring = isChecked;
                } else {
                    config.vibrate = isChecked;
                }
                UserPreferences.setStatusConfig(config);
                NIMClient.updateStatusBarNotificationConfig(config);
            }
        };
        sb_notify.setOnCheckedChangeListener(listener);
        sb_ring.setOnCheckedChangeListener(listener);
        sb_vibrate.setOnCheckedChangeListener(listener);
    }
}
