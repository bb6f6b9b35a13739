/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves.
 * show() hands the share on to the chosen platform's client as an ACTION_SEND intent (title,
 * text and link, package com.tencent.mobileqq for QQ, com.tencent.mm for WeChat friends and
 * Moments, extra "platform" = the platform NAME). With no platform set it first lets the user
 * choose one from a list. If the client is not installed a Toast says so.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {QQ.NAME, Wechat.NAME, WechatMoments.NAME};
    private static final String[] LABELS = {"QQ", "微信好友", "微信朋友圈"};

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    /**
     * The flags silent, dialogMode and disableSSO are set but never read in this stub, whereas in
     * ShareSDK they decide whether the share edit page is skipped or shown as a dialog, and
     * whether authorization avoids the client's single sign-on.
     */
    private boolean silent;
    private boolean dialogMode;
    private boolean disableSSO;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(final Context context) {
        if (platform != null || !(context instanceof Activity)) {
            share(context, platform == null ? Wechat.NAME : platform);
            return;
        }
        // 未指定平台：先让用户选择分享到哪里
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, PLATFORMS[which]);
                    }
                })
                .show();
    }

    private void share(Context context, String name) {
        String link = url != null ? url : titleUrl != null ? titleUrl : siteUrl;
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (comment != null) {
            body.append('\n').append(comment);
        }
        if (link != null) {
            body.append('\n').append(link);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ.NAME.equals(name) ? "com.tencent.mobileqq" : "com.tencent.mm");
        intent.putExtra("platform", name);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        intent.putExtra("imageUrl", imageUrl != null ? imageUrl : imagePath);
        intent.putExtra("site", site);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装" + (QQ.NAME.equals(name) ? "QQ" : "微信") + "客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
