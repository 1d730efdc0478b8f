/*
 * Contract for a module that exposes its current deal host state and its name.
 */
package com.sankuai.ng.business.deal.host.common.interfaces;

import com.sankuai.ng.business.deal.host.common.bean.DealHostState;

public interface IDealHostModule {
    DealHostState getDealHostState();
    String getModuleName();
}
