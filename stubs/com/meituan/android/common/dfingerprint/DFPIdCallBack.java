package com.meituan.android.common.dfingerprint;

/**
 * 替身（stand-in for the guard SDK's fingerprint id callback）。
 */
public interface DFPIdCallBack {
    void onSuccess(String dfpId, long refreshTime, String biz);

    void onFailed(int errorCode, String biz);
}
