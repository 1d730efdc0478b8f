/*
 * Keeps SharedRelationCache in step with the discount shared-relation section of a ConfigsTO.
 * hasConfig checks getSharedRelationConfig. applyConfig stores both a converted GroupBuyModel and
 * the raw QuerySharedRelationTO in the cache. mergeConfig copies the section between responses.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.campaign.SharedRelationConverter;
import com.sankuai.ng.config.impl.campaign.SharedRelationCache;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared.QuerySharedRelationTO;

/**
 * 优惠共享关系配置处理器
 */
public class SharedRelationConfigHandler implements ConfigModuleHandler, ConfigMergeable {
    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SHARED_RELATION;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getSharedRelationConfig() != null;
    }

    /**
     * The cache receives two views of one input: first the model from SharedRelationConverter
     * through update, then the unconverted TO through setSharedRelation. Both views come from the
     * same section in the same call. The null guard makes a missing section a no-op.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        if (configs.getSharedRelationConfig() != null) {
            QuerySharedRelationTO configTO = configs.getSharedRelationConfig();
            GroupBuyModel groupBuyModel = ConfigConverter.convert(configTO, new SharedRelationConverter());
            SharedRelationCache.getInstance().update(groupBuyModel);
            SharedRelationCache.getInstance().setSharedRelation(configTO);
        }
    }

    /**
     * A null source section leaves target's in place.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getSharedRelationConfig() != null) {
            target.getConfigsTO().setSharedRelationConfig(source.getConfigsTO().getSharedRelationConfig());
        }

    }

    @Override
    public void reset() {
    }
}
