/*
 * Keeps commission staff and commission rules in memory as id-keyed maps, each held in an
 * AtomicReference so a reader always gets one whole map. update rebuilds both maps from a
 * CommissionData and then posts COMMISSION_SCHEME on RxBus. The getters read whichever map is
 * current without locking. Input that is null or has neither rules nor staff clears both maps, and
 * the event is then posted only while the shop is logged in.
 */
package com.sankuai.ng.config.impl.commission;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.commission.CommissionData;
import com.sankuai.ng.config.sdk.commission.CommissionRule;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.annotations.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 提成配置本地缓存，管理提成配置的存储和访问
 */
public final class CommissionCache extends ConfigHolderBase implements CommissionConfig {

    /**
     * Created when the class loads, so getInstance always returns this same cache.
     */
    private static final CommissionCache INSTANCE = new CommissionCache();
    /**
     * 提成人员缓存
     */
    private final AtomicReference<Map<Long, CommissionStaff>> commissionById = new AtomicReference<>(Collections.emptyMap());
    /**
     * 提成规则配置缓存
     */
    private final AtomicReference<Map<Long, CommissionRule>> rulesById = new AtomicReference<>(Collections.emptyMap());

    private CommissionCache() {
    }

    /**
     * 获取提成配置的单例实例
     * 
     * @return 提成配置缓存实例
     */
    public static CommissionCache getInstance() {
        return INSTANCE;
    }

    /**
     * 更新提成配置缓存
     *
     * @param config 提成配置数据，包含提成人员和提成规则
     */
    public void update(CommissionData config) {
        // A config with only rules or only staff still takes the else branch, where the empty side
        // is reset to an empty map by its own cache method.
        if (!hasContent(config)) {
            commissionById.set(Collections.emptyMap());
            rulesById.set(Collections.emptyMap());
            if (ShopInfoManager.getInstance().isLogin()) {
                RxBus.getInstance().post(ConfigUpdateEvent.COMMISSION_SCHEME);
            } else {
                Logger2.info("配置拉取测速切片", "当前未登录，无需通知业务方");
            }
        } else {
            // Each cache method builds a fresh map and swaps it in whole, so maps handed out by
            // earlier calls are never changed.
            cacheRules(config.getRules());
            cacheCommissions(config.getStaffs());
            RxBus.getInstance().post(ConfigUpdateEvent.COMMISSION_SCHEME);
        }

    }

    /**
     * 检查提成配置是否有内容
     *
     * @param config 提成配置数据
     * @return 如果配置包含任何数据返回true，否则返回false
     */
    private boolean hasContent(CommissionData config) {
        // True when at least one of the two lists has an element; both lists empty or null gives
        // false.
        return config != null && (!CollectionUtils2.isEmpty(config.getRules()) || !CollectionUtils2.isEmpty(config.getStaffs()));
    }

    /**
     * 缓存提成规则
     *
     * @param rules 提成规则集合
     */
    private void cacheRules(Collection<CommissionRule> rules) {
        if (CollectionUtils2.isEmpty(rules)) {
            this.rulesById.set(Collections.emptyMap());
        } else {
            // HashMap, so getRules has no set order; with a repeated id only the later rule stays,
            // e.g. two rules with id 5 leave just the second.
            Map<Long, CommissionRule> map = new HashMap();

            for (CommissionRule rule : rules) {
                map.put(rule.getId(), rule);
            }

            // Wrapped read-only so callers of getRules cannot change the cached rules.
            this.rulesById.set(Collections.unmodifiableMap(map));
        }
    }

    /**
     * 缓存提成人员
     *
     * @param collection 提成人员集合
     */
    private void cacheCommissions(Collection<CommissionStaff> collection) {
        if (CollectionUtils2.isEmpty(collection)) {
            this.commissionById.set(Collections.emptyMap());
        } else {
            // LinkedHashMap keeps staff in input order for getCommissions; a repeated id keeps its
            // first position but holds the later staff value.
            Map<Long, CommissionStaff> map = new LinkedHashMap();

            for (CommissionStaff commission : collection) {
                map.put(commission.getId(), commission);
            }

            this.commissionById.set(Collections.unmodifiableMap(map));
        }
    }

    @Override
    public Collection<CommissionRule> getRules() {
        // Returns a view of the map current at call time; a later update installs a new map and
        // leaves this view as it was.
        return this.rulesById.get().values();
    }

    @Override
    @Nullable
    public CommissionRule getRule(Long id) {
        Map<Long, CommissionRule> map = this.rulesById.get();
        // Null for an id that is absent, which covers every id after an empty update.
        return map.get(id);
    }

    @Override
    public Collection<CommissionStaff> getCommissions() {
        return this.commissionById.get().values();
    }

    @Override
    @Nullable
    public CommissionStaff getCommission(Long id) {
        Map<Long, CommissionStaff> map = this.commissionById.get();
        // Null when no staff has this id; after an empty update every lookup is null.
        return map.get(id);
    }
}
