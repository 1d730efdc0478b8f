/*
 * Registered under the key appModeService, it answers app-mode queries for a device that always
 * reports pad mode and never POS or mobile. Waiter and customer queries and switches are passed to
 * the PadWaiterModeManager singleton, which holds both the configured mode and the current mode.
 */
package com.sankuai.ng.business.common.pad;

import com.sankuai.ng.business.common.pad.mode.PadWaiterConfigMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.mobile.table.TableUtil;

/**
 * ============================================
 * 应用模式服务
 * ============================================
 */
@ServiceInterface(interfaceClass = IAppModeService.class, key = "appModeService")
public class IAppModeServiceImpl implements IAppModeService {
    @Override
    public boolean isPadMode() {
        return true;
    }

    @Override
    public boolean isPosMode() {
        return false;
    }

    @Override
    public boolean isMobileMode() {
        return false;
    }

    /**
     * 判断是否为服务员模式。
     *
     * @return true/false
     */
    @Override
    public boolean isWaiterMode() {
        return PadWaiterModeManager.getInstance().isWaiterMode();
    }

    @Override
    public boolean isCustomerMode() {
        return PadWaiterModeManager.getInstance().isCustomerMode();
    }

    @Override
    public boolean isWaiterOnly() {
        return PadWaiterModeManager.getInstance().getConfigMode() == PadWaiterConfigMode.WAITER_ONLY;
    }

    @Override
    public boolean isCustomerOnly() {
        return PadWaiterModeManager.getInstance().getConfigMode() == PadWaiterConfigMode.CUSTOMER_ONLY;
    }

    @Override
    public void switchToWaiterMode() {
        // Has no effect when the config is CUSTOMER_ONLY or the mode is already WAITER. Otherwise
        // the manager posts a PadWaiterModeEvent.
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
    }

    @Override
    public void switchToCustomerMode() {
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.CUSTOMER);
    }

    @Override
    public int getConfigModeValue() {
        PadWaiterConfigMode configMode = PadWaiterModeManager.getInstance().getConfigMode();
        // Returns the enum's int, for example 2 for WAITER_ONLY, or INVALID_MODE (-1) when the
        // config mode is null.
        return configMode == null ? PadWaiterModeManager.INVALID_MODE : configMode.getMode();
    }

    @Override
    public int getWaiterModeValue() {
        PadWaiterMode waiterMode = PadWaiterModeManager.getInstance().getWaiterMode();
        // Uses the same scheme for the current mode: 1 for CUSTOMER, 2 for WAITER, and -1 when it
        // is unset.
        return waiterMode == null ? PadWaiterModeManager.INVALID_MODE : waiterMode.getMode();
    }

    @Override
    public boolean isLockTableMode() {
        // 门店默认桌台配置的锁台设置为手动锁台或手动锁台+预结锁台
        return TableUtil.isManualLockEnabled();
    }

    @Override
    public boolean isWaiterLogin() {
        return isWaiterMode();
    }

    @Override
    public void onPageResume() {
        // 回到桌台页即服务员在操作：切回服务员模式（配置为仅顾客点餐时不变）
        switchToWaiterMode();
    }

    @Override
    public boolean isCallingWaiter() {
        // 平板端不保存呼叫服务员的状态
        return false;
    }

    @Override
    public boolean isVerifyFree() {
        // 门店的平板验证码设置关闭即免验证
        return !PadVerifyDialogHelper.isVerifyEnabled();
    }
}
