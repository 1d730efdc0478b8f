/*
 * Brings up the messaging channels in order: first XMManager and Logan, then the Pike channel.
 * Each step catches and logs its own exception, so a failure in XM setup does not stop Logan or
 * Pike from starting. The environment mapping matches XmInit: PROD to release, STAGE to staging
 * and anything else to test.
 */
package com.sankuai.erp.waiter.init;

import com.dianping.networklog.Logan;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.erp.waiter.init.xm.XmBusinessImpl;
import com.sankuai.ng.business.channel.pike.PikeChannel;
import com.sankuai.ng.business.xm.XMManager;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.xm.network.setting.EnvType;

/**
 * @description :通道服务初始化
 */

public class ChannelInit extends BaseInit {
    /**
     * 日志TAG
     */
    public static final String TAG = "ChannelInit";
    /**
     * rpc消息topic前缀
     */
    public static final String RPC_TOPIC_PREFIX = "rms.ls.rpc&";
    /**
     * 测试环境URL
     */
    public static final String TEST_HOST = "pike-mqtt-default.test.service.example";
    /**
     * 预发环境URL
     */
    public static final String STAGING_HOST = "pike-mqtt-default.staging.service.example";
    /**
     * 正式环境
     */
    public static final String RELEASE_HOST = "pike-mqtt-default.service.example";
    /**
     * MQTT 端口
     */
    public static final int PORT = 1883;

    @Override
    public void runInit() {
        // XM and Logan are set up before Pike, and Pike init runs whether or not XM init failed.
        initXmAndNetLog();
        initPike();
    }

    /**
     * 初始化xm和netlog
     */
    private void initXmAndNetLog() {
        EnvConfig envConfig = EnvManager.getInstance().getEnvConfig();
        // Test is the default; only the PROD and STAGE codes select another environment.
        EnvType envType = EnvType.ENV_TEST;
        if (envConfig.appEnv.getCode() == AppEnv.PROD.getCode()) {
            envType = EnvType.ENV_RELEASE;
        } else if (envConfig.appEnv.getCode() == AppEnv.STAGE.getCode()) {
            envType = EnvType.ENV_STAGING;
        }
        final XmBusinessImpl instance = XmBusinessImpl.getInstance();
        try {
            XMManager.init(AppContext.getContext(),
                    envType,
                    instance,
                    instance
            );
        } catch (Exception e) {
            Logger2.error(getInitName(), "XMManager init error ", e);
        }
        // This runs even after an XMManager failure, since that exception is caught above.
        Logan.init(AppContext.getContext(), AppConstants.orderAppId);
    }

    /**
     * 初始化pike
     */
    private void initPike() {
        try {
            // An exception here is logged under the init name and does not abort startup.
            PikeChannel.getInstance().init();
        } catch (Exception e) {
            Logger2.error(getInitName(), "{method_common = initPike} init error ", e);
        }
    }

    @Override
    public String getInitName() {
        return TAG;
    }

}
