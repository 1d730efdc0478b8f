/*
 * MRN首屏配置（Horn 配置 "mrn_fmp_android_ng_waiter_config"）。树中暂无读取其取值的代码，故没有字段，inflate 无可复制。
 */
package com.sankuai.ng.business.common.horn;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class MrnFmpAndroidNgWaiterConfig implements HornConfig {

    /**
     * There are no fields, so newConfig is ignored and this instance holds no values.
     */
    @Override
    public void inflate(@NonNull HornConfig newConfig) {
    }

    @NonNull
    @Override
    public String name() {
        // Horn config key; it must match the remote config name character for character.
        return "mrn_fmp_android_ng_waiter_config";
    }
}
