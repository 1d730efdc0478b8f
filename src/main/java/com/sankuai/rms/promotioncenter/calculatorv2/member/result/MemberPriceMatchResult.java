/*
 * 会员价匹配结果：可用时给出可享会员价的商品号，不可用时带不可用原因。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The generated equals includes parent fields, while eq compares only the goods number lists.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MemberPriceMatchResult extends AbstractCampaignMatchResult {

    /**
     * 可享会员价的商品号
     */
    private List<String> usableGoodsNoList = new ArrayList<>();

    public MemberPriceMatchResult() {
        // Every instance passes the MEMBER_GOODS_SPECIAL subtype and 0L to the parent, so these
        // parent values never vary.
        super(GlobalDiscountType.MEMBER_GOODS_SPECIAL.getSubTypeValue(), 0L);
    }

    @Override
    public boolean eq(Object target) {
        // List equality is order-sensitive, so [A, B] and [B, A] are not eq; parent fields are
        // ignored.
        return target instanceof MemberPriceMatchResult
                && usableGoodsNoList.equals(((MemberPriceMatchResult) target).getUsableGoodsNoList());
    }
}
