/*
 * Base for fragments that inflate the layout returned by getLayoutId into mRootView and bind its
 * annotated views with ButterKnife. It then calls initEvents once each time the view is created,
 * so a subclass supplies only a layout id and its setup code.
 */
package dxg.dxg_company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：onCreateView加载getLayoutId()的布局到mRootView，绑定@Bind控件，
 * 然后调用一次initEvents()（在onStart之前）。
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        // Runs after binding, so annotated fields are already assigned when subclass setup code
        // uses them.
        initEvents();
        return mRootView;
    }

    /** 布局id */
    public abstract int getLayoutId();

    /** 初始化控件和事件，mRootView已加载 */
    protected abstract void initEvents();
}
