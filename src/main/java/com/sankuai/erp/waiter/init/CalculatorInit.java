/*
 * Routes the calculator SDK's log output into Logger2 under the CalculateSdk tag, but only while
 * AppInfo.isDebug is set.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.order.calculator.log.ILogService;
import com.sankuai.sjst.rms.order.calculator.log.LogFactory;
import com.sankuai.sjst.rms.order.calculator.log.LogLevel;

/**
 * @description CalculatorInit 计算SDK初始化
 */

public class CalculatorInit extends BaseInit {
    public static final String TAG = "CalculateSdk";

    @Override
    public void runInit() {
        LogFactory.setLogService(new ILogService() {
            @Override
            public void print(LogLevel level, String message) {
                // A message is dropped when debug is off, when the level is null or when the
                // message is empty. The null check matters because a switch on a null enum throws
                // NullPointerException.
                if (AppInfo.isDebug && level != null && !StringUtils2.isEmpty(message)) {
                    switch (level) {
                        case INFO:
                            Logger2.info(TAG, message);
                            break;
                        case ERROR:
                            Logger2.error(TAG, message);
                            break;
                        // Every LogLevel value other than INFO and ERROR is written at debug
                        // level.
                        default:
                            Logger2.debug(TAG, message);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public String getInitName() {
        return "CalculatorInit";
    }
}
