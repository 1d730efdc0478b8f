/*
 * Starts the print SDK at startup only when the settings print service is registered, reports
 * itself supported and printing is enabled; a missing service is logged instead.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.business.setting.ui.mobile.common.SettingCommonPrintService;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.common.utils.ContextHolder;

/**
 * @Description 打印初始化
 */
public class PrintInit extends BaseInit {
    public static final String TAG = "PrintInit";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        SettingCommonPrintService printService = ServiceManager.getService(SettingCommonPrintService.class);
        if (printService != null) {
            // An unsupported service or disabled printing skips SDK setup silently, unlike the
            // null case, which is logged.
            if (printService.isSupported() && com.sankuai.erp.base.service.utils.PrintUtils.isPrintEnabled()) {
                printService.initPrintSdk(ContextHolder.getContext());
            }
        } else {
            Logger2.info(TAG, "settingCommonPrintService is null, print sdk cannot init");
        }
    }
}
