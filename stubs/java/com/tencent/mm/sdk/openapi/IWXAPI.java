package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API handle (WeChat can't be had here): see WXAPIFactory.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();
}
