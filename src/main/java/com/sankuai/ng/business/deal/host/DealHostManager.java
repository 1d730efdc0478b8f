/*
 * 交易容器管理：启动时按端配置容器当前的业务、页面、操作和样式（DealHostState），交易模块经 IDealHostModule 读取。
 */
package com.sankuai.ng.business.deal.host;

import com.sankuai.ng.business.deal.host.common.bean.DealHostState;
import com.sankuai.ng.business.deal.host.common.constants.ActionType;
import com.sankuai.ng.business.deal.host.common.constants.BusinessStyleEnum;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.constants.PageType;

public final class DealHostManager {

    private static final DealHostManager INSTANCE = new DealHostManager();

    /**
     * Null until configure runs; volatile so a state set on one thread is seen by readers on
     * others.
     */
    private volatile DealHostState dealHostState;

    private DealHostManager() {
    }

    public static DealHostManager getInstance() {
        return INSTANCE;
    }

    public void configure(BusinessType businessType, PageType pageType, ActionType actionType, BusinessStyleEnum styleEnum) {
        // Builds a whole new state on each call instead of changing fields, so a reader sees
        // either the old or the new state, never a mix.
        dealHostState = new DealHostState(businessType, pageType, actionType, styleEnum);
    }

    public DealHostState getDealHostState() {
        // Returns null if configure has not run yet.
        return dealHostState;
    }
}
