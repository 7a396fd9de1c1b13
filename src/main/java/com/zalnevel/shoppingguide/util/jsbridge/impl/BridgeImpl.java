package com.zalnevel.shoppingguide.util.jsbridge.impl;

/**
 * 以"bridge"注册的JS桥实现：页面可调用的 public static String 方法(WebView, String) 写在这里
 */
public class BridgeImpl {
}
