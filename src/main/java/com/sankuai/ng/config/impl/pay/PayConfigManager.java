/*
 * Caches payment configurations as a keyed list under the PAY event and looks them up by their
 * sequence number.
 */
package com.sankuai.ng.config.impl.pay;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigListCache;
import com.sankuai.ng.config.sdk.pay.PayConfigRepository;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import java.util.Collection;

public final class PayConfigManager extends ConfigListCache<Integer, PaymentConfig> implements PayConfigRepository {

    private PayConfigManager() {
        super(ConfigUpdateEvent.PAY);
    }

    public static PayConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Collection<PaymentConfig> getAll() {
        return values();
    }

    @Override
    public PaymentConfig findById(Integer id) {
        return super.getByKey(id);
    }

    /**
     * Entries are keyed by getSequence, so findById expects a sequence value. Two configs with the
     * same sequence compete for a single key.
     */
    @Override
    protected Integer getKey(PaymentConfig config) {
        return config.getSequence();
    }


    private static class InstanceHolder {
        static final PayConfigManager INSTANCE = new PayConfigManager();
    }
}
