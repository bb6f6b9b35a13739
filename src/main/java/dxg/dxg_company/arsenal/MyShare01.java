/*
 * Shows a share panel for a group being formed and sends an invite to WeChat friends, WeChat
 * Moments, QQ or an SMS draft. Only the two WeChat options use stored values: group_id, group_type
 * and the image URL under fenxiangtouxaing are read from SPUtils and built into the link. The QQ
 * and SMS options send a fixed image and link. Callback handling matches MyShare: the QQ callbacks
 * are empty and WeChat result codes become toasts.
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

public class MyShare01 extends Activity implements View.OnClickListener, IUiListener, IWXAPIEventHandler {

    private ImageView iv_qq;
    private ImageView iv_friendLine;
    private ImageView iv_wx;
    private ImageView iv_dx;
    private ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_shared01);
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
     * group_id and group_type become query parameters, so a group_id of 7 with a group_type of 2
     * gives a link ending in ?group_id=7&group_type=2. boo set to true targets WeChat friends, and
     * false targets Moments.
     */
    public static void showShare(boolean boo) {
        int group_id = SPUtils.getInt(DemoCache.getContext(), "group_id");
        int group_type = SPUtils.getInt(DemoCache.getContext(), "group_type");
        String fenxiangtouxaing = SPUtils.getString(DemoCache.getContext(), "fenxiangtouxaing");
        OnekeyShare oks = new OnekeyShare();
        //分享网络图
        oks.setImageUrl(fenxiangtouxaing);
        //分享链接
        oks.setUrl("https://api.sharesite.example/web/showOneGroup?group_id="+group_id+"&group_type="+group_type);
        oks.setText("组团进行中");
        //微信好友中的分享文字标题
        oks.setTitle("我正在帮找人组团一起嗨，你也来吧");

        if (boo) {
            oks.setPlatform(Wechat.NAME);
            // show is given DemoCache.context instead of an activity, so this method can be
            // static.
            oks.show(DemoCache.context);
        } else {
            oks.setPlatform(WechatMoments.NAME);
            oks.show(DemoCache.context);
        }
    }


    /**
     * Shares to QQ with a constant image, link and text and reads nothing from SPUtils, so every
     * group shares the same link here.
     */
    public static void showShare_qq() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://img3.cache.netease.com/photo/0005/2013-03-07/8PBKS8G400BV0005.jpg");
        oks.setUrl("http://www.sharesite.example/");
        oks.setText("组团进行中");
        oks.setTitle("我正在帮找人组团一起嗨，你也来吧");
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
                // The SMS draft carries the same fixed site link as the QQ share, not the group
                // link built in showShare.
                Uri smsToUri = Uri.parse("smsto:");
                //通过intent启动短信程序
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                //将短信内容设置到属性中
                intent.putExtra("sms_body", "http://www.sharesite.example/");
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

        // result is a string resource id, which this Toast.makeText overload resolves to its text.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}
