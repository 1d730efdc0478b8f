/*
 * Keeps campaigns in a ConfigListCache tied to the CAMPAIGN update event, with one instance
 * created on the first getInstance call; getKey gives the base class each campaign's id to
 * index by, and getCampaign looks a campaign up by that id.
 */
package com.sankuai.ng.config.impl.campaign;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigListCache;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig2;

import java.util.ArrayList;
import java.util.List;

public final class CampaignCache extends ConfigListCache<Long, CampaignConfig> implements CampaignConfig2 {


    private CampaignCache() {
        super(ConfigUpdateEvent.CAMPAIGN);
    }

    /**
     * 内部静态类用于持有单例模式的唯一实例。
     * <p>
     * 采用内部静态类的方式实现单例模式可以在需要时才创建实例，称为懒汉式单例。
     * 这种方式既保证了线程安全，也避免了不必要的性能开销。
     */
    private static class InstanceHolder {
        static final CampaignCache INSTANCE = new CampaignCache();
    }

    public static CampaignCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected Long getKey(CampaignConfig campaign) {
        return campaign.getCampaignId();
    }
    @Override
    public CampaignConfig getCampaign(Long aLong) {
        // The lookup goes through the base class by the same key getKey returns, so an id that
        // was never cached finds no campaign there.
        return super.getByKey(aLong);
    }

    @Override
    public List<CampaignConfig> getCampaignConfigs() {
        return new ArrayList<>(values());
    }
}
