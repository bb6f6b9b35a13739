/*
 * Stand-in for the Qiyu SDK's UICustomization (com.qiyukf.unicorn.api), which no registry serves:
 * the chat screen's look (avatars and message background).
 */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String msgBackgroundUri;
    public String leftAvatar;
    public String rightAvatar;
}
