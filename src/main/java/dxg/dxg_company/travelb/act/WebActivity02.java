/*
 * Reuses WebActivity with a fixed title and a fixed address, so any "cover" extra is ignored.
 */
package dxg.dxg_company.travelb.act;

/**
 * 商家入驻说明页（我的 rl_isshop），固定地址，其余同 WebActivity。
 */
public class WebActivity02 extends WebActivity {

    @Override
    protected String getTitleText() {
        return "商家入驻";
    }

    @Override
    protected String getUrl() {
        return "https://api.travel-app.example/app/public/android/web/isshop";
    }
}
