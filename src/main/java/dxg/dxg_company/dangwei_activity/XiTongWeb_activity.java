/*
 * Shows a web page: on creation it inflates the layout, then loads into the WebView whatever
 * address the launching Intent carries under the "wangzhi" extra.
 */
package dxg.dxg_company.dangwei_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import dxg.dxg_company.R;

public class XiTongWeb_activity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xi_tong_web_activity);
        ninView();
    }

    private void ninView() {
        webView = (WebView) findViewById(R.id.webView);
        // The extra is read once, on creation, so this screen shows only the address it was
        // started with.
        String wangzhi = getIntent().getStringExtra("wangzhi");
        webView.loadUrl(wangzhi);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

}
