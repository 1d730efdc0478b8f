/*
 * 共享校验结果：以待校验优惠的实体为 key，分别列出与它订单互斥的项，以及订单共享但菜品互斥且商品有交集的项。
 * 两个 map 都为空表示没有冲突。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds share-check conflicts in two maps keyed by the entity being checked. One map lists items
 * that exclude it on the whole order; the other lists items that share the order but exclude it on
 * goods. Both start as empty HashMaps, so results can be added without null checks.
 */
@Data
public class CheckShareGroupResult {

    /**
     * 订单互斥
     */
    private Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderUniqueResultMap = new HashMap<>();

    /**
     * 订单共享、菜品互斥
     */
    private Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderCoexistGoodsUniqueResultMap = new HashMap<>();
}
