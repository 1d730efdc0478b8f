/*
 * Member discount details keyed by a single integer subtype, memberDetailType, which serves as the
 * sub-type within the VIP mode. The same subtype selects the GlobalDiscountType whose title is
 * shown and fills the shared-relation key. Subclasses only need to set it.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 抽象会员详情
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public abstract class AbstractMemberDetail extends AbstractDiscountDetail {

    /**
     * 会员优惠子类型
     */
    private int memberDetailType;

    @Override
    public int getSubDiscountTypeOfMode() {
        return memberDetailType;
    }

    @Override
    public AbstractMemberDetail clone() throws CloneNotSupportedException {
        return (AbstractMemberDetail) super.clone();
    }

    @Override
    public String getDisplayName() {
        // The title is looked up by the pair (VIP mode, memberDetailType), the same pair exported
        // as the shared-relation key below.
        GlobalDiscountType discountType = GlobalDiscountType.getByModeAndSubType(DiscountMode.VIP, memberDetailType);
        return discountType.getTitle();
    }

    @Override
    public SharedRelationEntity exportSharedRelationEntity() {
        // The mode is always VIP's value, and only memberDetailType varies between subclasses.
        return SharedRelationEntity.builder().mode(DiscountMode.VIP.getValue()).subTypeValue(memberDetailType).build();
    }
}
