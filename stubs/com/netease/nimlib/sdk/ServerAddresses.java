// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.ServerAddresses): private-cloud server addresses (none here).
package com.netease.nimlib.sdk;

public class ServerAddresses {
}
