/*
 * Switches four bottom tabs over one container. selectTab creates a tab's fragment through newTab
 * on its first visit. It then hides all other fragments and shows the chosen one in a single
 * transaction, and recolors the labels. current records the visible tab, so repeated taps do
 * nothing. onCreate and onNewIntent both switch to the customer-service tab when the notification
 * extra is present.
 */
package dxg.dxg_company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.fragment.ImFragment;
import dxg.dxg_company.fragment.KefuFragment;
import dxg.dxg_company.fragment.MainPagerFragment;
import dxg.dxg_company.fragment.MineFragment;

/**
 * 主界面: 底部四个标签 首页 / A聊 / 客服 / 我的。
 * 各页只创建一次，之后只做显示/隐藏：首页把它的子页加在本页的 FragmentManager 里，
 * 我的页用 getActivity().findViewById 找头像，所以四页的视图都挂在本页的 fl_main_container 里。
 * 账号在别处登录被踢下线时，由首页(MainPagerFragment)监听云信在线状态并提示重新登录。
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /** 客服通知点进来时带的 extra，KefuFragment 读取它后打开客服会话 */
    private static final String EXTRA_UNICORN = "com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN";
    private static final int TAB_HOME = 0, TAB_IM = 1, TAB_KEFU = 2, TAB_MINE = 3;

    /**
     * Indexed by the TAB_ constants, in the same order as the assignments in onCreate.
     */
    private TextView[] tabs = new TextView[4];
    private Fragment[] fragments = new Fragment[4];
    /**
     * -1 means nothing is shown yet, so the first selectTab always runs.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 系统回收后重建时不恢复旧的 fragment，全部重新创建
        super.onCreate(null);
        setContentView(R.layout.activity_main_tabs);
        tabs[TAB_HOME] = (TextView) findViewById(R.id.tv_tab_home);
        tabs[TAB_IM] = (TextView) findViewById(R.id.tv_tab_im);
        tabs[TAB_KEFU] = (TextView) findViewById(R.id.tv_tab_kefu);
        tabs[TAB_MINE] = (TextView) findViewById(R.id.tv_tab_mine);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // 首页总是先建好：它注册了被踢下线的监听
        selectTab(TAB_HOME);
        // Home is already selected, so this second call hides home and shows customer service; the
        // home fragment stays created.
        if (getIntent().hasExtra(EXTRA_UNICORN)) {
            selectTab(TAB_KEFU);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 客服页在 onResume 里读 getIntent()，所以这里要换成新的 intent
        setIntent(intent);
        if (intent.hasExtra(EXTRA_UNICORN)) {
            selectTab(TAB_KEFU);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_tab_im:
                selectTab(TAB_IM);
                break;
            case R.id.tv_tab_kefu:
                selectTab(TAB_KEFU);
                break;
            case R.id.tv_tab_mine:
                selectTab(TAB_MINE);
                break;
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added only once; later visits show the same instance with its state
        // intact.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_main_container, fragments[index]);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.show(fragments[index]);
        // Allowing state loss lets this run from onNewIntent after state is saved without
        // throwing.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.gold : R.color.grey_a5a5a5));
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_IM:
                return new ImFragment();
            case TAB_KEFU:
                return new KefuFragment();
            case TAB_MINE:
                return new MineFragment();
            // The default case maps TAB_HOME and any other index to the home fragment.
            default:
                return new MainPagerFragment();
        }
    }
}
