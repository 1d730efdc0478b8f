package com.meituan.mars.android.libmain;

import android.content.Context;

import com.meituan.mars.android.libmain.provider.NetworkRequester;

/**
 * 替身（stand-in for the maker's location SDK）：定位服务的配置入口。
 */
public class MtLocationService {

    MtLocationService() {
    }

    public void setUserid(String userId) {
    }

    public MtLocationManager getLocationManager() {
        return MtLocationManager.getInstance();
    }

    /**
     * 定位服务参数。
     */
    public static class Builder {
        public Builder setAuthKey(String authKey) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setRequestCityId(int requestCityId) {
            return this;
        }

        public Builder setNetworkRequester(NetworkRequester requester) {
            return this;
        }

        public Builder setUuid(String uuid) {
            return this;
        }

        public MtLocationService build() {
            return new MtLocationService();
        }
    }
}
