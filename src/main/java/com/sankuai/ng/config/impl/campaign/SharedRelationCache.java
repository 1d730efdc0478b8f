/*
 * Caches two kinds of shared-relation data: a GroupBuyModel held by the SingleConfigCache base
 * under the SHARED_RELATION event and read through getSharedConfig, and a QuerySharedRelationTO
 * kept in its own field and read and written directly. One instance exists, created on the first
 * getInstance call.
 */
package com.sankuai.ng.config.impl.campaign;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyCampaignConfig;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyModel;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared.QuerySharedRelationTO;

import io.reactivex.annotations.Nullable;

public final class SharedRelationCache extends SingleConfigCache<GroupBuyModel> implements GroupBuyCampaignConfig {

    /**
     * Null until setSharedRelation receives a non-null value, and set back to null whenever it
     * receives null.
     */
    private QuerySharedRelationTO sharedRelation;


    private SharedRelationCache() {
        super(ConfigUpdateEvent.SHARED_RELATION);
    }

    @Override
    public GroupBuyModel getSharedConfig() {
        return super.get();
    }

    /**
     * 内部静态类用于持有单例模式的唯一实例。
     * <p>
     * 采用内部静态类的方式实现单例模式可以在需要时才创建实例，称为懒汉式单例。
     * 这种方式既保证了线程安全，也避免了不必要的性能开销。
     */
    private static class InstanceHolder {
        static final SharedRelationCache INSTANCE = new SharedRelationCache();
    }

    public static SharedRelationCache getInstance() {
        return SharedRelationCache.InstanceHolder.INSTANCE;
    }

    @Override
    @Nullable
    public QuerySharedRelationTO getSharedRelation() {
        // Returns the stored copy itself, so every caller reads the same instance.
        return sharedRelation;
    }

    /**
     * 设置共享关联到缓存。
     *
     * @param sharedRelation QuerySharedRelationTO对象，代表要设置的共享关联。
     */
    public void setSharedRelation(QuerySharedRelationTO sharedRelation) {
        if(sharedRelation != null) {
            // A deep copy is stored, so later changes the caller makes to its own object do not
            // reach the cached relation.
            this.sharedRelation = sharedRelation.deepCopy();
        } else {
            this.sharedRelation = null;
        }
    }
}
