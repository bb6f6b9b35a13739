/*
 * Activity base: onCreate sets the subclass's layout, binds its ButterKnife views, and then calls
 * setTitle so the subclass can set up its screen. setToolbar lets a page use its own Toolbar with
 * a back arrow that closes the page.
 */
package dxg.dxg_company.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import dxg.dxg_company.activity.BaseActivity_haolong;

/**
 * 界面基类：子类给出布局(getLayoutRes)，在setTitle()里初始化标题和控件。
 * 加载对话框(showLoadingDialog/closeLoadingDialog)来自BaseActivity_haolong。
 */
public abstract class BaseActivity extends BaseActivity_haolong {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding searches this content view.
        setContentView(getLayoutRes());
        // 子类的@Bind控件在这里绑定，setTitle()里即可使用
        ButterKnife.bind(this);
        setTitle();
    }

    /** 布局id */
    public abstract int getLayoutRes();

    /** 设置标题、初始化控件 */
    public abstract void setTitle();

    /**
     * 使用页面自己的Toolbar：显示标题，左侧返回键关闭页面。
     * 窗口自带的ActionBar隐藏，避免出现两条标题栏。
     */
    public void setToolbar(Toolbar toolbar, String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar.setTitle(title);
        // Uses the appcompat library's own back-arrow drawable.
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
