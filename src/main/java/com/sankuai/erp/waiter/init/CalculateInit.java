/*
 * Gives the order calculator SDK its server clock. ServerTimeUtil receives an implementation whose
 * getServerTime returns TimeCompensator.currentTimeMillis, so calculator time reads come from
 * TimeCompensator.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.android.time.TimeCompensator;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.sjst.rms.order.calculator.util.ServerTimeInterface;
import com.sankuai.sjst.rms.order.calculator.util.ServerTimeUtil;

/**
 * @description CalculateInit CalculateSdk 初始化类
 */

public class CalculateInit extends BaseInit {

    @Override
    public void runInit() {
        ServerTimeUtil.setServerTimeInterface(new ServerTimeInterface() {
            @Override
            public long getServerTime() {
                return TimeCompensator.currentTimeMillis();
            }
        });
    }

    @Override
    public String getInitName() {
        return "CalculateInit";
    }
}
