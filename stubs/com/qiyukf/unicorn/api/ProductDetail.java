/*
 * Stand-in for the Qiyu SDK's ProductDetail (com.qiyukf.unicorn.api), which no registry serves:
 * the product a chat is about. The app only ever passes null.
 */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
