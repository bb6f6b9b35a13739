/*
 * Hosts the customer-service tab: a text view starts a phone call and a button opens the Unicorn
 * chat screen. The button path and the notification path in onCreate both go through
 * consultService, which first checks Unicorn.isServiceAvailable and shows an alert instead of the
 * chat when it is false. When the activity intent carries the notification extra, onCreate
 * (through parseIntent) or onResume opens the chat at once. It then replaces the activity intent
 * with an empty one so the same launch is not handled twice. Before opening the chat, the button
 * path installs a UICustomization on the shared DemoCache.ysfOptions, using the avatar URL stored
 * under cover_url.
 */
package dxg.dxg_company.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;

import dxg.dxg_company.R;
import dxg.dxg_company.config.DemoCache;
import dxg.dxg_company.utils.SPUtils;
import dxg.dxg_company.utils.Utils;

public class KefuFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_textview;
    private View view;
    private Button btn_ask;
    /**
     * Avatar URL read from preferences by the ask button; it is reread on every click, so the
     * field only holds the latest value.
     */
    private String cover;

    @Override
    protected void initEvents() {
        initView();
    }

    private void initView() {
        btn_ask = (Button) mRootView.findViewById(R.id.btn_ask);
        tv_textview = (TextView) mRootView.findViewById(R.id.tv_textview);
        tv_textview.setOnClickListener(this);
        btn_ask.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but parseIntent already clears the intent in onCreate, so this
        // fires only for an intent carrying the extra that is placed on the activity later. Unlike
        // consultService, it opens the chat with no source and no availability check.
        if (getActivity().getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            Unicorn.openServiceActivity(getActivity(), staffName(), null);
            // Swapping in an empty Intent drops the extra, so later resumes do not reopen the
            // chat.
            getActivity().setIntent(new Intent());
        }
        Log.e("KefuFragment_onresume", "onresume");


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("KefuFragment_onpause", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("KefuFragment_onStop", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyView", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("haha", "哈哈哈");
        parseIntent();
    }

    private void parseIntent() {

        // Same extra check as onResume, but routed through consultService so that an unavailable
        // service shows the alert instead.
        if (getActivity().getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            consultService(getActivity(), null, null, null);
            getActivity().setIntent(new Intent());
        }
    }

    /**
     * 咨询式人工服务
     *
     * @param context        应用上下文，不能为null
     * @param descUrl        自定义描述的URL，可以为null
     * @param descTitle      自定义描述的标题，可以为null
     * @param productDetails 商品详情，可以为null
     */
    public static void consultService(final Context context, String descUrl, String descTitle, ProductDetail productDetails) {

        // 检查配置是否生效
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Without a network the dialog reports a network problem with a confirm button; with a
            // network the cause is reported as an unbound AppKey, with only a cancel button.
            if (!Utils.isNetworkAvailable(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setNegativeButton("取消", null);
            }
            builder.show();
            return;
        }

        // The third ConsultSource argument is always null here; productDetail may also stay null,
        // as the parameter contract allows.
        ConsultSource source = new ConsultSource(descUrl, descTitle, null);
        source.productDetail = productDetails;
        Unicorn.openServiceActivity(context, /** 聊天界面打开时的标题*/ staffName(), /** 会话入口信息*/ source);
    }

    private static String staffName() {
        return "示例";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //联系客服
            case R.id.tv_textview:
                // ACTION_CALL dials straight away instead of opening the dialer, so the app needs
                // the phone-call permission for this to start.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent2);
                break;
            //立即咨询
            case R.id.btn_ask:
                cover = SPUtils.getString(getContext(), "cover_url");
                Log.e("h", "kefu_avatar= " + cover);
                // Assigned before consultService, so the customization is already on the shared
                // options when the chat screen opens; MineFragment writes the same field.
                DemoCache.ysfOptions.uiCustomization = uiCustomization(cover); //cover_url为头像url
                consultService(getActivity(), "https://8.163.com/", "示例", null);
                break;
        }
    }

    /**
     * Builds a fresh customization on each call: fixed drawable URIs for the message background
     * and the left avatar, and the given URL as the right avatar.
     */
    private UICustomization uiCustomization(String url) {
        UICustomization uiCustomization = new UICustomization();
        uiCustomization.msgBackgroundUri = "drawable://" + "2130837603";
        uiCustomization.rightAvatar = url;
        uiCustomization.leftAvatar = "drawable://" + "2130838017";
        return uiCustomization;
    }
}
