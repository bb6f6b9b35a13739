package dxg.dxg_company.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 承载Fragment的界面基类；子类自己setContentView，用getSupportFragmentManager()管理Fragment。
 */
public class BaseFragmentActivity extends FragmentActivity {
}
