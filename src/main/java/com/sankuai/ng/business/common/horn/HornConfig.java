/*
 * 一份 Horn 配置：配置名，以及用新解析出的同类配置覆盖自身的值。
 */
package com.sankuai.ng.business.common.horn;

import android.support.annotation.NonNull;

public interface HornConfig {
    /**
     * Config key; AbTestConfig and MrnFmpAndroidNgWaiterConfig return it as a constant literal.
     */
    @NonNull
    String name();

    void inflate(@NonNull HornConfig newConfig);
}
