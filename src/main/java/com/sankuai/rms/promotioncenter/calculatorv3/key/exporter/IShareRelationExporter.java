/*
 * 能给出共享关系判断所需信息的优惠：自身的共享实体，以及条件商品、优惠商品集合。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.key.exporter;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationCheckItem;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;

public interface IShareRelationExporter {

    /**
     * Returns the entity that identifies this promotion in share relation checks.
     */
    SharedRelationEntity exportSharedRelationEntity();

    /**
     * Returns the goods sets that the share check compares.
     */
    ShareRelationCheckItem exportShareRelationCheckItem();
}
