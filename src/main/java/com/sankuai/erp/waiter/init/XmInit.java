/*
 * Chooses the XM environment from the app environment code, initializes XMManager with
 * XmBusinessImpl, then initializes Logan with the order app id. PROD maps to release, STAGE to
 * staging, and every other environment to test.
 */
package com.sankuai.erp.waiter.init;

import com.dianping.networklog.Logan;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.erp.waiter.init.xm.XmBusinessImpl;
import com.sankuai.ng.business.xm.XMManager;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.xm.network.setting.EnvType;

/**
 * Xm初始化
 *
 */

public class XmInit extends BaseInit {

    @Override
    public String getInitName() {
        return "XMInit";
    }

    @Override
    public void runInit() {
        EnvConfig envConfig = EnvManager.getInstance().getEnvConfig();
        EnvType envType = EnvType.ENV_TEST;
        if (envConfig.appEnv.getCode() == AppEnv.PROD.getCode()) {
            envType = EnvType.ENV_RELEASE;
        } else if (envConfig.appEnv.getCode() == AppEnv.STAGE.getCode()) {
            envType = EnvType.ENV_STAGING;
        }
        final XmBusinessImpl instance = XmBusinessImpl.getInstance();
        // A failure in XMManager.init is logged and swallowed, so Logan.init still runs and
        // startup continues.
        try {
            XMManager.init(AppContext.getContext(),
                    envType,
                    instance,
                    instance
            );
        } catch (Exception e) {
            Logger2.error(getInitName(), "XMManager init error ", e);
        }
        Logan.init(AppContext.getContext(), AppConstants.orderAppId);
    }
}
