/*
 * Shows a fixed rules page titled A帮组/参团规则 in a WebView and reflects its load progress on a
 * ProgressBar and on the window's progress feature. BaseActivity takes the layout and title
 * through getLayoutRes and setTitle. onCreate finds the WebView, loads the page and attaches the
 * WebChromeClient, whose callbacks drive a Handler that is created lazily. onDestroy empties that
 * Handler's queue, tears down the WebView, and then calls the base class.
 */
package dxg.dxg_company.travelb.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import dxg.dxg_company.R;
import dxg.dxg_company.base.BaseActivity;
import dxg.dxg_company.ui.TitleBuilder;

public class WebActivity04 extends BaseActivity {
    private WebView mWebView;
    /**
     * Stays null until a progress callback first runs.
     */
    private Handler handler;

    @Bind(R.id.pb)//进度条
    ProgressBar mProgressBar;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public void setTitle() {
        new TitleBuilder(this)
                .setTitleText("A帮组/参团规则")
                .setLeftIco(R.drawable.nav_icon_back_default)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes super.onCreate already set the content view containing R.id.webView, otherwise
        // this returns null.
        mWebView = (WebView) findViewById(R.id.webView);
        // No WebSettings are changed here, so JavaScript stays at the WebView default of off.
        mWebView.loadUrl("http://oss.travel-app.example/group/A%E5%B8%AE%E7%BB%84%E5%9B%A2%E8%A7%84%E5%88%99.html");
        initListener();
    }

    private void initListener() {
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    //加载进度框
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            //newProgress是0-100之间的整数
            Log.e("onProgressChanged", newProgress + "");
            //方法一
            if (handler == null) {
                handler = new Handler();
            }
            // Removes the earlier repeater and any queued hide, so one repeater at most remains.
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(newProgress);
                    // Reapplies the same value every 8000 ms until the queue is cleared.
                    handler.postDelayed(this, 8000);
                }
            });
            //方法二
            getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
            // Scaling by 100 above fills the window range 0 to 10000 (30 gives 3000). Any value
            // under 100 shows the bar.
            if (newProgress >= 0 && newProgress < 100) {//加载中
                mProgressBar.setVisibility(View.VISIBLE);
            }
            if (newProgress == 100) {
                // Hides the bar 2000 ms after reaching 100, unless a newer callback clears the
                // queue.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 2000);

            }

        }
    };

    @Override
    protected void onDestroy() {
        // Emptied first so that queued runnables cannot reach the bar after teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        destroyWebView();
        super.onDestroy();
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy().
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // A Throwable from destroy() is ignored, so super.onDestroy still runs.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    public class MyJavascriptInterface {
        public MyJavascriptInterface(Context ct) {
        }

        @JavascriptInterface  //js里面调用
        public void Callback(String str) {
        }
    }
}
