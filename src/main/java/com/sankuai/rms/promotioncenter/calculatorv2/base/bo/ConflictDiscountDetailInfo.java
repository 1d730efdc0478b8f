/*
 * Explains why one discount cannot be applied: the discount detail involved, the reason as an
 * UnusableDiscountType, and the goods that went over the quantity limit. Instances are built
 * either with all three fields through Lombok or with only the detail and the reason. They stay
 * mutable through the setters.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 冲突折扣明细信息
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class ConflictDiscountDetailInfo {

    /**
     * 冲突折扣信息
     */
    private AbstractDiscountDetail conflictDiscountDetail;

    /**
     * 不可用原因
     */
    private UnusableDiscountType type;

    /**
     * 超过商品数量商品信息
     */
    private List<GoodsDetailBean> exceededGoodsList;

    /**
     * 不可用折扣类型
     */
    public enum UnusableDiscountType {
        /**
         * 营销活动此刻无执行规则
         */
        CAMPAIGN_RULE_NOT_MATCH,
        /**
         * 直接冲突
         */
        DIRECT_CONFLICT,
        /**
         * 时间不满足共享规则条件
         */
        TIME_NOT_MATCH,
        /**
         * 人数不满足条件
         */
        CONDITION_NOT_MATCH,
        /**
         * 商品超过了数量
         */
        DISCOUNT_GOODS_LIMIT_EXCEEDED,
        /**
         * 区域不满足
         */
        REGION_NOT_MATCH
    }

    /**
     * exceededGoodsList stays null with this constructor unless its setter is called later, so
     * code that reads it should allow for null.
     */
    public ConflictDiscountDetailInfo(AbstractDiscountDetail conflictDiscountDetail, UnusableDiscountType type) {
        this.conflictDiscountDetail = conflictDiscountDetail;
        this.type = type;
    }

    public void setConflictDiscountDetail(AbstractDiscountDetail conflictDiscountDetail) {
        this.conflictDiscountDetail = conflictDiscountDetail;
    }

    /**
     * Stores the reference as given rather than a copy. The enum's own comment ties this list to
     * the DISCOUNT_GOODS_LIMIT_EXCEEDED reason.
     */
    public void setExceededGoodsList(List<GoodsDetailBean> exceededGoodsList) {
        this.exceededGoodsList = exceededGoodsList;
    }

    public void setType(UnusableDiscountType type) {
        this.type = type;
    }

}
