/*
 * Initialises FingerManager once at startup with the default provider; nothing else is configured
 * and this class keeps no state.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.finger.DefaultFingerProvider;
import com.sankuai.ng.common.finger.FingerManager;
import com.sankuai.ng.common.init.BaseInit;

/**
 * Finger初始化
 */
public class FingerInitializer extends BaseInit {


    @Override
    public void runInit() {
        FingerManager.init(new DefaultFingerProvider());
    }

    @Override
    public String getInitName() {
        return "FingerInit";
    }
}
