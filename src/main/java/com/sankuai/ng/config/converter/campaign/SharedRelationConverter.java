/*
 * 把本地服务配置里的团购共享关系（sharedRelation，QuerySharedRelationTO）转成 SharedRelationCache 持有的
 * GroupBuyModel；共享关系本身由处理器原样存进缓存，模型里不再复制。
 */
package com.sankuai.ng.config.converter.campaign;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyModel;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared.QuerySharedRelationTO;

/**
 * Every call returns a new, empty GroupBuyModel without reading the argument, so the result is the
 * same for any input, including null.
 */
public final class SharedRelationConverter implements Converter<QuerySharedRelationTO, GroupBuyModel> {

    @Override
    public GroupBuyModel convert(QuerySharedRelationTO to) {
        return new GroupBuyModel();
    }
}
