package com.meituan.android.common.dfingerprint;

import android.content.Context;

import com.meituan.android.common.utils.mtguard.network.MTGContentType;

/**
 * 替身（stand-in for the guard SDK's fingerprint reporter）：本机没有指纹服务，上报一律以失败交回处理器。
 */
public class DFPReporter {
    private final DFPResponseHandler handler;

    private DFPReporter(DFPResponseHandler handler) {
        this.handler = handler;
    }

    public void post(String body, MTGContentType contentType) {
        if (handler != null) {
            handler.onFailed(-1, "no fingerprint server");
        }
    }

    public static class Builder {
        private DFPResponseHandler handler;

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withHandler(DFPResponseHandler handler) {
            this.handler = handler;
            return this;
        }

        public DFPReporter build() {
            return new DFPReporter(handler);
        }
    }
}
