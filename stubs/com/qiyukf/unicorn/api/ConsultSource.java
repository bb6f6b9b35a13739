/*
 * Stand-in for the Qiyu SDK's ConsultSource (com.qiyukf.unicorn.api), which no registry serves:
 * where a customer-service chat was opened from.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String sourceUri;
    public String sourceTitle;
    public String custom;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
