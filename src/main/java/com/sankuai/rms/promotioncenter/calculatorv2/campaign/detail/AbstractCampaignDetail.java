/*
 * Base for the details of an applied campaign: it keeps the campaign type and id, reports the type
 * as the sub-discount type of the mode, and builds a shared-relation entity from itself.
 * Subclasses supply the campaign rule, the qualifying goods, the use count and the member-only
 * flag, and they extend clone to copy their own references.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 该对象包含{ 活动、优惠总价、过程信息、使用份数 }
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class AbstractCampaignDetail extends AbstractDiscountDetail {
    /**
     * 活动类型
     */
    private int campaignType;

    /**
     * 活动ID
     */
    private long campaignId;

    @Override
    public int getSubDiscountTypeOfMode() {
        // The campaign type is reused as the sub-discount type, so details of different campaign
        // types are told apart by this value.
        return campaignType;
    }

    @Override
    public AbstractCampaignDetail clone() throws CloneNotSupportedException {
        // Only the inherited copy is made here; each subclass overrides this to also replace its
        // campaign and goods lists with copies.
        return (AbstractCampaignDetail) super.clone();
    }

    /**
     * 共享关系实体：活动在本明细优惠模式下的实体（活动 id 为实体 id）
     */
    @Override
    public SharedRelationEntity exportSharedRelationEntity() {
        // The entity is rebuilt from this whole detail on every call, with nothing cached, so it
        // reflects the fields as they are at call time.
        return SharedRelationEntity.buildEntityByDetail(this);
    }

    /**
     * 获取活动规则
     */
    public abstract AbstractCampaign getCampaignRule();

    /**
     * @return 获取参与活动的商品列表
     */
    public abstract List<GoodsDetailBean> getConditionGoodsDetailList();

    /**
     * @return 获取活动使用次数
     */
    public abstract Integer getDiscountCount();

    /**
     * @return 是否只有会员可用
     */
    public abstract boolean ifOnlyCrmMemberUsable();
}
