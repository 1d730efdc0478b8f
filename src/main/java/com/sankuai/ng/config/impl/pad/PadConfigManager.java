/*
 * Caches the pad configuration model and, on every update, rebuilds an index of its PadTypeConfig
 * entries keyed by type, so id checks don't walk the list. The model goes to SingleConfigCache
 * first; then a new unmodifiable map is swapped into an AtomicReference, so readers see either the
 * old whole map or the new one, never one being filled.
 */
package com.sankuai.ng.config.impl.pad;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.pad.PadConfig;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.config.sdk.pad.PadTypeConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class PadConfigManager extends SingleConfigCache<PadModel> implements PadConfig {

    /**
     * Starts as an empty map so matchesPadIds works before any config is applied. It is only ever
     * replaced as a whole in applyConfig, not edited in place.
     */
    private final AtomicReference<Map<Integer, PadTypeConfig>> padsByType = new AtomicReference<>(Collections.emptyMap());

    private PadConfigManager() {
        super(ConfigUpdateEvent.PAD);
    }

    public static PadConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public PadModel getModel() {
        return super.get();
    }

    @Override
    public boolean matchesPadIds(long storedLeft, long storedRight) {
        // Zero means no stored id on that side, so with both zero nothing can match. Example: (0,
        // 7) skips the type-1 check and tests 7 against type 2's id list.
        if (storedLeft == 0L && storedRight == 0L) {
            return false;
        }

        try {
            // type 1 is checked against the first id, type 2 against the second
            Map<Integer, PadTypeConfig> padsByType = this.padsByType.get();
            PadTypeConfig left = padsByType.get(1);
            PadTypeConfig right = padsByType.get(2);

            if (storedLeft != 0L && left != null && left.getIdList().contains(storedLeft)) {
                return true;
            }
            if (storedRight != 0L && right != null) {
                return right.getIdList().contains(storedRight);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void update(PadModel config) {
        applyConfig(config);
    }

    public void applyConfig(PadModel config) {
        super.update(config);

        Map<Integer, PadTypeConfig> newMap = new HashMap<>();
        // A null model or an empty list leaves the index empty. If two entries share a type, the
        // later one wins because put overwrites.
        if (config != null && !CollectionUtils2.isEmpty(config.getPadTypeConfigs())) {
            for (PadTypeConfig pad : config.getPadTypeConfigs()) {
                newMap.put(pad.getType(), pad);
            }
        }
        this.padsByType.set(Collections.unmodifiableMap(newMap));
    }

    private static class InstanceHolder {
        static final PadConfigManager INSTANCE = new PadConfigManager();
    }
}
