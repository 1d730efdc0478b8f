/*
 * 预订开台时选择团购券的回调：由选择团购券的弹窗实现，交给桌台服务的预订开台
 */
package com.sankuai.ng.business.table.common;

/**
 * Declares no methods; implementing it adds no contract beyond the type itself.
 */
public interface GroupCodeInputEventConsumer {
}
