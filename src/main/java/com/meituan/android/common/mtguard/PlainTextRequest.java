/*
 * Sends non-null strings as plain-text POST bodies through BaseRequest. Its nested Builder
 * overrides setContext, setConfig and create to forward to withContext, withConfig and build, so
 * either naming style returns this Builder or a PlainTextRequest.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;

import com.meituan.android.common.utils.mtguard.network.BaseRequest;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;
import com.meituan.android.common.utils.mtguard.network.RequestConfig;

public class PlainTextRequest extends BaseRequest {

    private PlainTextRequest(Builder builder) {
        super(builder);
    }

    @Override
    public boolean send(String data) {
        // A null body is rejected without any network call.
        if (data == null) {
            return false;
        }
        return super.post(data, MTGContentType.plain_text);
    }

    public static final class Builder extends BaseRequest.Builder {

        /**
         * Forwarding to withContext makes the override return this concrete Builder.
         */
        @Override
        public BaseRequest.Builder setContext(Context context) {
            return withContext(context);
        }

        @Override
        public BaseRequest.Builder setConfig(RequestConfig config) {
            return withConfig(config);
        }

        @Override
        public BaseRequest create() {
            return build();
        }

        public Builder withConfig(RequestConfig config) {
            // Calling super directly matters: a plain setConfig call would reach the override,
            // which calls back into withConfig and never ends.
            super.setConfig(config);
            return this;
        }

        public Builder withContext(Context context) {
            super.setContext(context);
            return this;
        }

        public PlainTextRequest build() {
            // The base create() result is discarded, and only the new PlainTextRequest is
            // returned.
            super.create();
            return new PlainTextRequest(this);
        }
    }
}
