/*
 * 促销中心的共享关系查询结果（配置同步的 sharedRelationConfig 一节）。SharedRelationCache 只保存它的副本
 * (deepCopy)；字段随读取它的转换器加入。
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared;

public class QuerySharedRelationTO {

    /**
     * Returns a new instance on each call, never this. The class has no fields, so nothing else
     * needs copying.
     */
    public QuerySharedRelationTO deepCopy() {
        return new QuerySharedRelationTO();
    }
}
