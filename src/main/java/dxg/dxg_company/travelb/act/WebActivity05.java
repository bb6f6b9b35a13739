/*
 * Reuses WebActivity with a fixed title and a fixed address, so any "cover" extra is ignored.
 */
package dxg.dxg_company.travelb.act;

/**
 * 实名认证说明页（我的 rl_shiming），固定地址，其余同 WebActivity。
 */
public class WebActivity05 extends WebActivity {

    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    @Override
    protected String getUrl() {
        return "https://api.travel-app.example/app/public/android/web/shiming";
    }
}
