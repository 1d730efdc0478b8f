/*
 * AB实验配置（Horn 配置 "ab_test_config"）。树中暂无读取其取值的代码，故没有字段，inflate 无可复制。
 */
package com.sankuai.ng.business.common.horn;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class AbTestConfig implements HornConfig {

    /**
     * There are no fields, so nothing is copied from newConfig.
     */
    @Override
    public void inflate(@NonNull HornConfig newConfig) {
    }

    @NonNull
    @Override
    public String name() {
        // Horn config key; it must match the remote config name character for character.
        return "ab_test_config";
    }
}
