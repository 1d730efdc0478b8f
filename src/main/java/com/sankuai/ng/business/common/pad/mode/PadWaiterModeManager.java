/*
 * Lazily created singleton that holds the allowed mode set read from the config service and the
 * current waiter or customer mode. When built, it loads the config, picks a starting mode and
 * subscribes to config updates. Each update rereads the config on the main thread and moves the
 * current mode into the newly allowed set. All other changes go through setWaiterMode, which
 * enforces the config and posts a PadWaiterModeEvent.
 */
package com.sankuai.ng.business.common.pad.mode;

import android.annotation.SuppressLint;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.functions.Consumer;

/**
 * ============================================
 * 点菜宝模式管理，获取和更新模式
 * ============================================
 */
public class PadWaiterModeManager {

    /**
     * 应用模式非法时的默认mode值
     */
    public static final int INVALID_MODE = -1;

    /**
     * configMode is never null, because findByMode falls back to BOTH.
     */
    private PadWaiterMode waiterMode;
    private PadWaiterConfigMode configMode;

    /**
     * The holder idiom builds INSTANCE once, on the first getInstance call, and that first call
     * also reads the config and subscribes.
     */
    private static class SingletonHolder {
        private static final PadWaiterModeManager INSTANCE = new PadWaiterModeManager();
    }

    public static PadWaiterModeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PadWaiterModeManager() {
        // configMode must be loaded first, since the switch in applyConfigMode on a null value
        // would throw NullPointerException.
        initConfigMode();
        applyConfigMode();
        subscribeConfigUpdates();
    }

    private void initConfigMode() {
        configMode = loadConfigMode();
    }

    private PadWaiterConfigMode loadConfigMode() {
        return PadWaiterConfigMode.findByMode(readConfigModeFromService());
    }

    private void applyConfigMode() {
        // Assigns the field directly rather than calling setWaiterMode, so the starting mode posts
        // no event.
        switch (configMode) {
            case CUSTOMER_ONLY:
            case BOTH:
                waiterMode = PadWaiterMode.CUSTOMER;
                break;
            case WAITER_ONLY:
                waiterMode = PadWaiterMode.WAITER;
                break;
            default:
                //Nothing to do
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeConfigUpdates() {
        // Every ConfigUpdateEvent, whatever part of the config it concerns, triggers a reread of
        // the pad mode on the main thread. The returned Disposable is not kept.
        RxBus.getInstance().toObservable(ConfigUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConfigUpdateEvent>() {
                    @Override
                    public void accept(ConfigUpdateEvent configUpdateEvent) throws Exception {
                        PadWaiterConfigMode configMode = loadConfigMode();
                        onConfigModeChanged(configMode);
                    }
                });
    }

    private void onConfigModeChanged(PadWaiterConfigMode configMode) {
        // When the config is unchanged, the user's current mode is left alone.
        if (this.configMode == configMode) {
            return;
        }

        // Stored before the switch so that setWaiterMode checks against the new config. Otherwise
        // a move from WAITER_ONLY to BOTH would refuse the switch to CUSTOMER.
        this.configMode = configMode;
        switch (configMode) {
            case CUSTOMER_ONLY:
            case BOTH:
                // For example, going from WAITER_ONLY to BOTH while in WAITER drops back to
                // CUSTOMER, the same default applyConfigMode picks.
                if (waiterMode == PadWaiterMode.WAITER) {
                    setWaiterMode(PadWaiterMode.CUSTOMER);
                }
                break;
            case WAITER_ONLY:
                if (waiterMode == PadWaiterMode.CUSTOMER) {
                    setWaiterMode(PadWaiterMode.WAITER);
                }
                break;
            default:
                //Nothing to do
        }
    }

    public PadWaiterMode getWaiterMode() {
        return waiterMode;
    }

    public void setWaiterMode(PadWaiterMode newMode) {
        if (this.waiterMode == newMode) {
            return;
        }

        // 如果当前模式不满足功能配置，就不执行更改。
        if (configMode == PadWaiterConfigMode.CUSTOMER_ONLY && newMode == PadWaiterMode.WAITER) {
            return;
        }

        // Under BOTH every request passes. Under WAITER_ONLY, a request for CUSTOMER returns
        // silently, with no change and no event.
        if (configMode == PadWaiterConfigMode.WAITER_ONLY && newMode == PadWaiterMode.CUSTOMER) {
            return;
        }

        this.waiterMode = newMode;
        // Posted only after the field is set, so subscribers that read getWaiterMode see the new
        // value.
        RxBus.getInstance().post(new PadWaiterModeEvent(newMode));
    }

    /**
     * 判断是否为服务员模式。
     *
     * @return true/false
     */
    public boolean isWaiterMode() {
        return getWaiterMode() == PadWaiterMode.WAITER;
    }

    /**
     * 判断是否为顾客模式。
     *
     * @return true/false
     */
    public boolean isCustomerMode() {
        return getWaiterMode() == PadWaiterMode.CUSTOMER;
    }

    public PadWaiterConfigMode getConfigMode() {
        return configMode;
    }

    /**
     * 判断是否只容许服务员模式。
     *
     * @return true/false
     */
    public boolean isWaiterOnly() {
        return getConfigMode() == PadWaiterConfigMode.WAITER_ONLY;
    }

    /**
     * 判断是否只容许顾客模式。
     *
     * @return true/false
     */
    public boolean isCustomerOnly() {
        return getConfigMode() == PadWaiterConfigMode.CUSTOMER_ONLY;
    }

    /**
     * 判断即开放服务员模式，又开放顾客模式。
     *
     * @return true/false
     */
    public boolean isBothMode() {
        return getConfigMode() == PadWaiterConfigMode.BOTH;
    }

    private int readConfigModeFromService() {
        // Returns BOTH's code 0 when the service, its business config or the pad waiter config is
        // missing.
        IConfigService configService = ServiceLocator.getServiceByName(IConfigService.class, "config", new Object[0]);
        if (configService != null) {
            BusinessConfig3 businessConfig3 = configService.getBusiness().getBusinessConfig();
            if (businessConfig3 != null && businessConfig3.getPadWaiterConfig() != null) {
                return businessConfig3.getPadWaiterConfig().getMode();
            }
        }
        return PadWaiterConfigMode.BOTH.getMode();
    }

}
