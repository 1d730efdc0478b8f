/*
 * IDealHostModule 的实现（服务名 host）：交出 DealHostManager 配置的容器状态。
 */
package com.sankuai.ng.business.deal.host;

import com.sankuai.ng.business.deal.host.common.bean.DealHostState;
import com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule;

public class DealHostModuleImpl implements IDealHostModule {

    @Override
    public DealHostState getDealHostState() {
        // Reads the manager on every call, so a later configure is seen; null before the first
        // configure.
        return DealHostManager.getInstance().getDealHostState();
    }

    @Override
    public String getModuleName() {
        // A fixed name, the same for every instance.
        return "host";
    }
}
