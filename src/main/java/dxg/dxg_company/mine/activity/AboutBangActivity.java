/*
 * Shows the About page with the app's version name, read from PackageManager, or hides the version
 * line when no name is available.
 */
package dxg.dxg_company.mine.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 关于A帮: 应用图标、名称和当前版本号。
 */
public class AboutBangActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_bang;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this).setTitleText("关于A帮")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        String version;
        try {
            // versionName may also be null when the manifest sets none. That case takes the same
            // hidden path as a failed lookup.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        TextView tv_version = (TextView) findViewById(R.id.tv_about_version);
        if (version == null) {
            tv_version.setVisibility(View.GONE);
        } else {
            tv_version.setText("版本号：" + version);
        }
    }
}
