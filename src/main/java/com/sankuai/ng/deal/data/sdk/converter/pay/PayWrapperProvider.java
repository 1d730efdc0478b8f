/*
 * Process-wide source of payment configs and their wrappers, backed by the repository from
 * DataServiceFacade. Configs are grouped into PayConfigWrapper objects under string keys and
 * cached in an atomically swapped, unmodifiable map, which lookups build lazily when it is empty.
 * A subscription made in the constructor rebuilds the cache on payment-related config updates. It
 * then posts PayDataChangedEvent, so listeners that react to it read the new wrappers.
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.sdk.pay.PayConfigRepository;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.common.events.PayDataChangedEvent;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class PayWrapperProvider implements PayWrapperSource {

    private static final String TAG = "PayWrapperProvider";
    private static final String PAY_NO_PREFIX = "payNo=";
    private static final String FIRST_LEVEL_CODE_PREFIX = "firstLevelCode=";
    /**
     * Holds the whole map and is replaced with one set, so readers see either the old or the new
     * grouping, never a half-built one.
     */
    private final AtomicReference<Map<String, PayConfigWrapper>> wrapperCache
            = new AtomicReference<>(Collections.<String, PayConfigWrapper>emptyMap());

    private PayConfigRepository payConfigProvider;

    private PayWrapperProvider(PayConfigRepository payConfigProvider) {
        this.payConfigProvider = payConfigProvider;
        RxBus.getDefault().toObservable(ConfigUpdateEvent.class).subscribe(new Consumer<ConfigUpdateEvent>() {
            @Override
            public void accept(ConfigUpdateEvent configUpdateEvent) throws Exception {
                onConfigUpdate(configUpdateEvent);
            }
            public void onConfigUpdate(ConfigUpdateEvent event) throws Exception {
                if (event == null) {
                    return;
                }
                // Only pay, on-credit, pay-state and group-buy-state updates regroup. Regrouping
                // happens before the post, so receivers of PayDataChangedEvent already see the
                // fresh cache.
                switch (event) {
                    case PAY:
                    case ON_CREDIT:
                    case PAY_STATE:
                    case GROUP_BUY_STATE:
                        groupWrappers(getPayConfigs());
                        RxBus.getDefault().post(new PayDataChangedEvent());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public static PayWrapperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance, and with it the event subscription, is created on the first
     * getInstance call, and class initialisation guarantees this happens once.
     */
    private static class InstanceHolder {
        static final PayWrapperProvider INSTANCE = new PayWrapperProvider(DataServiceFacade.getInstance().getPayConfigRepository());
    }

    @Override
    public List<PaymentConfig> getPayConfigs() {
        // Copies the repository's list, so callers may modify the result freely.
        return new ArrayList<>(payConfigProvider.getAll());
    }

    @Nullable
    @Override
    public PaymentConfig getPayConfig(Integer payNo) {
        return payConfigProvider.findById(payNo);
    }

    @Override
    public List<PayConfigWrapper> getWrappers() {
        // An empty cache triggers a regroup from the repository. If the repository has no configs,
        // the map stays empty and the next call regroups again.
        if (CollectionUtils2.isEmpty(wrapperCache.get().values())) {
            return groupWrappers(getPayConfigs());
        }
        return new ArrayList<>(wrapperCache.get().values());
    }

    @Override
    public PayConfigWrapper getWrapper(int payNo) {
        // Looks the config up by repository id, then finds the wrapper by that config's own key.
        // An unknown id gives a null config and so a null wrapper.
        return getWrapper(getPayConfig(payNo));
    }

    @Override
    public PayConfigWrapper getWrapperByFirstLevelCode(String firstLevelCode) {

        if (CollectionUtils2.isEmpty(wrapperCache.get().values())) {
            getWrappers();
        }
        // Only bank configs are stored under first-level keys, so a code that matches no bank
        // config name returns null.
        return wrapperCache.get().get(buildFirstLevelKey(firstLevelCode));
    }

    @Override
    public PayConfigWrapper getWrapper(PaymentConfig config) {
        if (config == null) {
            return null;
        }

        if (CollectionUtils2.isEmpty(wrapperCache.get().values())) {
            getWrappers();
        }

        PaymentConfig paymentConfig = config;
        // Recomputes the bank flag so the key takes the same form that groupWrappers used for this
        // config.
        boolean bankPay = PayHelper.isAutoPayConfig(paymentConfig);
        return wrapperCache.get().get(buildKey(paymentConfig, bankPay));
    }

    /**
     * 包装支付配置并刷新缓存：银行支付配置按一级编码合并到同一个包装类，
     * 其余配置按支付编号各自包装。
     */
    private List<PayConfigWrapper> groupWrappers(Collection<PaymentConfig> sources) {
        Logger2.info(TAG, "gatherBankPay(...)");
        Map<String, PayConfigWrapper> bankPayConfigMap = new LinkedHashMap<String, PayConfigWrapper>();
        if (!CollectionUtils2.isEmpty(sources)) {
            for (PaymentConfig config : sources) {
                if (config == null) {
                    continue;
                }
                boolean isBankPay = PayHelper.isAutoPayConfig(config);

                String key = buildKey(config, isBankPay);

                // Bank configs with the same name merge into one wrapper in source order. Each
                // non-bank config gets its own wrapper; a later one with the same sequence
                // replaces the earlier wrapper but keeps its position in the LinkedHashMap.
                // Example: two bank configs named N and a non-bank config with sequence S give the
                // keys firstLevelCode=N, holding both, and payNo=S.
                if (isBankPay) {
                    if (null != bankPayConfigMap.get(key)) {
                        Logger2.info(TAG, "gatherBankPay(...)... find bankPay key=" + key + " and gather...");
                        bankPayConfigMap.get(key).addConfig(config);
                    } else {
                        bankPayConfigMap.put(key, new PayConfigWrapper(config));
                    }
                } else {
                    bankPayConfigMap.put(key, new PayConfigWrapper(config));
                }
            }
        }
        wrapperCache.set(Collections.<String, PayConfigWrapper>unmodifiableMap(bankPayConfigMap));
        return new ArrayList<>(bankPayConfigMap.values());
    }

    /**
     * Bank configs are keyed by name, which serves as the first-level code; all others are keyed
     * by sequence.
     */
    private String buildKey(PaymentConfig payConfig, boolean isBankPayConfig) {
        if (payConfig == null) {
            return "";
        }
        if (isBankPayConfig) {
            return buildFirstLevelKey(payConfig.getName());
        } else {
            return PAY_NO_PREFIX + payConfig.getSequence();
        }
    }

    private String buildFirstLevelKey(String firstLevelCode) {
        return FIRST_LEVEL_CODE_PREFIX + firstLevelCode;
    }
}
