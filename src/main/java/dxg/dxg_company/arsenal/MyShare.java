/*
 * Shows a share panel and sends the stored journey record's link to WeChat friends, WeChat
 * Moments, QQ or an SMS draft, depending on which icon is tapped. The record id and cover image
 * URL are read from SPUtils under yinji_id and beijingtu, so both must be saved before the panel
 * opens. The static share methods use the context held by DemoCache rather than the activity. The
 * activity also receives the QQ and WeChat SDK callbacks and reports WeChat response codes as
 * toasts.
 */
package dxg.dxg_company.arsenal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.utils.SPUtils;

public class MyShare extends Activity implements View.OnClickListener, IUiListener, IWXAPIEventHandler {

    private ImageView iv_qq;
    private ImageView iv_friendLine;
    private ImageView iv_wx;
    private ImageView iv_dx;
    private ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_shared);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_friendLine = (ImageView) findViewById(R.id.iv_friendLine);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);
        iv_dx = (ImageView) findViewById(R.id.iv_dx);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_qq.setOnClickListener(this);
        iv_friendLine.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        iv_dx.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * boo picks the target: true shares to WeChat friends and false to WeChat Moments, with every
     * other field the same. The id is appended straight to the link path, so a yinji_id of 42
     * gives a link ending in /shareJourneyShow/42.
     */
    public static void showShare(boolean boo) {
        String yinji_id = SPUtils.getString(DemoCache.getContext(), "yinji_id");
        String beijingtu = SPUtils.getString(DemoCache.getContext(), "beijingtu");

        OnekeyShare oks = new OnekeyShare();
        //分享网络图
        oks.setImageUrl(beijingtu);
        //分享链接
        oks.setUrl("https://api.sharesite.example/web/shareJourneyShow/" + yinji_id);
        oks.setText("印记");
        //微信好友中的分享文字标题
        oks.setTitle("A帮印记");

        if (boo) {
            oks.setPlatform(Wechat.NAME);
            // show is given DemoCache.context instead of an activity, which is what lets this
            // method be static.
            oks.show(DemoCache.context);
        } else {
            oks.setPlatform(WechatMoments.NAME);
            oks.show(DemoCache.context);
        }

    }


    /**
     * Does the same share as showShare but to QQ, and its link uses the longer
     * /app/public/android/web/ path, which is also the link the SMS option sends.
     */
    public static void showShare_qq() {
        String yinji_id = SPUtils.getString(DemoCache.getContext(), "yinji_id");
        String beijingtu = SPUtils.getString(DemoCache.getContext(), "beijingtu");
        OnekeyShare oks = new OnekeyShare();
        //分享网络图
        oks.setImageUrl(beijingtu);
        //分享链接
        oks.setUrl("https://api.sharesite.example/app/public/android/web/shareJourneyShow/" + yinji_id);
        oks.setText("印记");
        oks.setTitle("A帮印记");
        oks.setPlatform(QQ.NAME);
        oks.show(DemoCache.context);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qq:
                showShare_qq();
                break;
            case R.id.iv_friendLine:
                showShare(false);

                break;
            case R.id.iv_wx:
                showShare(true);

                break;
            case R.id.iv_dx:
                String yinji_id = SPUtils.getString(DemoCache.getContext(), "yinji_id");
                // An smsto: URI with no number opens the messaging app with the recipient left
                // empty, and the journey link is filled in as the message body.
                Uri smsToUri = Uri.parse("smsto:");
                //通过intent启动短信程序
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                //将短信内容设置到属性中
                intent.putExtra("sms_body", "https://api.sharesite.example/app/public/android/web/shareJourneyShow/" + yinji_id);
                startActivity(intent);
                break;
            case R.id.iv_close:
                // Closing only finishes the activity and returns no result.
                finish();
                break;
        }
    }

    /**
     * The QQ IUiListener callbacks do nothing, so QQ share outcomes produce no feedback here.
     */
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result on to the QQ SDK only when MyApp.mTencent has been set.
        if (MyApp.mTencent != null) {
            MyApp.mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * Incoming WeChat requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
    
    @Override
    public void onResp(BaseResp baseresp) {
        // Shows the response type first, and the outcome message follows below.
        Toast.makeText(this, "baseresp.getType = " + baseresp.getType(), Toast.LENGTH_SHORT).show();

        int result = 0;

        // Maps the WeChat result code to a message resource; any code not listed falls to
        // errcode_unknown.
        switch (baseresp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        // This Toast.makeText overload takes a string resource id, which is why result holds an
        // R.string value and not text.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}
