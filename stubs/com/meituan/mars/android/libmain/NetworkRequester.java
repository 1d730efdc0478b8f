package com.meituan.mars.android.libmain;

/**
 * 替身（stand-in for the maker's location SDK）：定位服务向服务端发请求用的网络通道。
 */
public interface NetworkRequester {
}
