package com.netease.nim.uikit.contact.act;

import dxg.dxg_company.fuwu.act.BannerDetailActivity;

/**
 * 个人资料里的照片大图：与套餐图片大图同一个浏览页，extras "images"（全部地址）和 "position"（点中的那张）
 */
public class PicDetailActivity extends BannerDetailActivity {
}
