/*
 * Shows a web page in a WebView with a progress bar. The title comes from getTitleText in setTitle
 * and the address from getUrl in onCreate. Subclasses override both hooks to fix them, while this
 * class reads the address from the "cover" extra. Back steps through the WebView's history before
 * leaving, and onDestroy detaches and destroys the WebView.
 */
package dxg.dxg_company.travelb.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

/**
 * 轮播图点进来的网页：地址在 extra "cover" 里（轮播的 jump_url）。
 * 网页控件的 transitionName 是 "shareView"，和首页/服务页的共享元素动画对应。
 * WebActivity02/05 沿用本页，只换标题和固定地址。
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this)
                .setTitleText(getTitleText())
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /** 标题 */
    protected String getTitleText() {
        return "详情";
    }

    /** 要打开的地址 */
    protected String getUrl() {
        // Returns null when the extra is absent, in which case onCreate loads nothing.
        return getIntent().getStringExtra("cover");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        mWebView = (WebView) findViewById(R.id.webView);
        // The transition name must match the one used by the calling page for the shared-element
        // animation to link the two views.
        ViewCompat.setTransitionName(mWebView, "shareView");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The bar stays visible below 100 and is hidden once
                // loading completes.
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // getUrl is called after super.onCreate, so a subclass override supplies the address here.
        String url = getUrl();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only leaves the page when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent and stopped before destroy, because destroy
            // expects a WebView that is out of the view hierarchy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
