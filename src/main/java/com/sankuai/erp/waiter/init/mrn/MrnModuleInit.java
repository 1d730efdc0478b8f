/*
 * MRN 模块的启动任务。MRN 容器要的 React Native 运行时在这里没有，所以不起容器：
 * 把本商户的 MRN 初始化状态记为未初始化，读状态的页面据此不走 MRN；原生桥（事件、通用、监控、权限）照 MrnBaseInit.initBridges 登记。
 */
package com.sankuai.erp.waiter.init.mrn;

import com.sankuai.ng.business.common.mrn.init.state.MrnInitStateManager;
import com.sankuai.ng.business.common.mrnbridge.BridgeInitializer;
import com.sankuai.ng.business.common.mrnbridge.EventModuleRegistrar;
import com.sankuai.ng.business.common.mrnbridge.info.init.MrnInitStateEnum;
import com.sankuai.ng.common.init.InitTask;
import com.sankuai.ng.common.log.Logger2;

public class MrnModuleInit extends InitTask {
    /**
     * Serves both as the task name returned by getName and as the log tag.
     */
    private static final String TAG = "MrnModuleInit";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        Logger2.info(TAG, "no React Native runtime: MRN container not started");
        // Saved first, so the state already reads STATE_UN_INIT when the bridge registration below
        // runs.
        MrnInitStateManager.INSTANCE.saveInitState(MrnInitStateEnum.STATE_UN_INIT);
        // Bridges are registered even though no container starts; the event module goes in before
        // BridgeInitializer sets up the others.
        EventModuleRegistrar.INSTANCE.register();
        BridgeInitializer.INSTANCE.init();
    }
}
