package com.meituan.mars.android.libmain.defination;

/**
 * 替身（stand-in for the maker's location SDK）：一次定位请求的缓存有效期与超时（毫秒）。
 */
public class Config {

    private long cacheValid;
    private long timeOut;

    public void setCacheValid(long cacheValid) {
        this.cacheValid = cacheValid;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }
}
