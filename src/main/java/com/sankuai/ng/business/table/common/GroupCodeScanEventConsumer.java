/*
 * 选台、转台时扫团购券的回调：由扫券页面实现，交给桌台服务的选台与转台
 */
package com.sankuai.ng.business.table.common;

/**
 * Declares no methods; implementing it adds no contract beyond the type itself.
 */
public interface GroupCodeScanEventConsumer {
}
