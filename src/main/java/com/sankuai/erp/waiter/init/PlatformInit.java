/*
 * Registers AndroidPlatform with PlatformHelper once the base initialisation has run, so later
 * PlatformHelper lookups get the Android implementation.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AndroidPlatform;
import com.sankuai.ng.common.utils.PlatformHelper;

public class PlatformInit extends BaseInit {
    public static final String TAG = "PlatformInit";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        super.init();
        PlatformHelper.setPlatform(new AndroidPlatform());
    }
}
