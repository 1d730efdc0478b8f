/*
 * 服务费（餐位费）配置在本机的持有者（单例），IConfigService.getServiceFee() 交出它：同步来的各区域服务费整体替换存下（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.serviceFee;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.serviceFee.ServiceFeeConfig;
import com.sankuai.ng.config.sdk.serviceFee.ServiceFeeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ServiceFeeManager extends ConfigHolderBase implements ServiceFeeConfig {

    /**
     * Never null: the field starts as the shared empty list, and replaceAll never assigns null.
     */
    private volatile List<ServiceFeeModel> items = Collections.emptyList();

    private ServiceFeeManager() {
    }

    public static ServiceFeeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void replaceAll(Collection<ServiceFeeModel> collection) {
        // The collection is copied into a new ArrayList, detaching it from the caller, then
        // wrapped as unmodifiable. For example, a 3-element set is stored as a fixed 3-element
        // list in the set's iteration order, while null resets the field to empty. One volatile
        // write swaps the whole list.
        this.items = collection == null ? Collections.<ServiceFeeModel>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(collection));
    }

    private static class InstanceHolder {
        static final ServiceFeeManager INSTANCE = new ServiceFeeManager();
    }
}
