/*
 * Sets up shared SDK state when the process starts: it stores the context in DemoCache, starts the
 * Unicorn SDK with DemoCache.ysfOptions, and creates the QQ and WeChat API handles. These handles
 * are kept in static fields for other classes, such as the share activities, to use.
 */
package dxg.dxg_company.arsenal;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.qiyukf.unicorn.api.Unicorn;

import dxg.dxg_company.config.DemoCache;

public class MyApp extends Application {
    public static Tencent mTencent = null;
    public final String APPID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI mWX;

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", DemoCache.ysfOptions);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mWX = WXAPIFactory.createWXAPI(this, APPID);
        // The app is registered under the same APPID that the WeChat handle was created with.
        mWX.registerApp(APPID);
    }
}
