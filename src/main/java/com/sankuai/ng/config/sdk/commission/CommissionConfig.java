/*
 * 提成配置的读取接口：提成规则与提成人员（全部或按 id）；getStaffs 是 getCommissions 的另一种叫法。
 */
package com.sankuai.ng.config.sdk.commission;

import java.util.Collection;

public interface CommissionConfig {

    Collection<CommissionRule> getRules();

    /**
     * Takes a boxed id; this interface fixes no result for null or unknown ids.
     */
    CommissionRule getRule(Long id);

    Collection<CommissionStaff> getCommissions();

    CommissionStaff getCommission(Long id);

    /**
     * Delegates to getCommissions, so implementers override only that method and both names return
     * the same collection.
     */
    default Collection<CommissionStaff> getStaffs() {
        return getCommissions();
    }
}
