package com.meituan.android.common.dfingerprint;

import android.content.Context;

/**
 * 替身（stand-in for the guard SDK's DFPResponseHandler）：把指纹上报的结果交给回调。
 */
public class DFPResponseHandler {
    private final DFPIdCallBack callBack;

    public DFPResponseHandler(Context context, DFPIdCallBack callBack) {
        this.callBack = callBack;
    }

    void onFailed(int code, String reason) {
        if (callBack != null) {
            callBack.onFailed(code, reason);
        }
    }
}
