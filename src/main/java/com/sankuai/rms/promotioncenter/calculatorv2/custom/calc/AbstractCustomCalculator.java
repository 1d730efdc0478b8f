/*
 * 自定义优惠（免单、赠菜、自定义折扣等）算价器的基类：校验时先看明细字段是否合法，
 * 再看与订单已有优惠是否冲突，最后看是否还有可优惠的商品；子类给出字段校验、可优惠商品和计算。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public abstract class AbstractCustomCalculator extends AbstractCalculator {

    /**
     * 本算价器的优惠类型
     */
    protected GlobalDiscountType customDiscountType;

    /**
     * customDiscountType is kept for subclasses; nothing in this class reads it.
     */
    public AbstractCustomCalculator(CalculatorConfig calculatorConfig, GlobalDiscountType customDiscountType) {
        super(calculatorConfig);
        this.customDiscountType = customDiscountType;
    }

    /**
     * 明细字段是否合法（类型、折扣率、商品等）
     */
    protected abstract boolean isCustomDetailFieldsValid(AbstractDiscountDetail discountDetail);

    /**
     * 可参与本优惠的商品
     */
    protected abstract List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail);

    /**
     * Returns null when the detail is usable, otherwise the reason from the first failing check;
     * calculateTime is not read here.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo baseOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail discountDetail, Date calculateTime) {
        // Field checks run first, so a malformed detail reports CAMPAIGN_RULE_NOT_MATCH even if it
        // would also conflict.
        if (!isCustomDetailFieldsValid(discountDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        // Conflicts are sought only in calcOrderInfo; baseOrderInfo is used only for listing
        // goods.
        List<AbstractDiscountDetail> conflictDetails = getConflictDiscountsInOrder(calcOrderInfo, discountDetail);
        if (CollectionUtils.isNotEmpty(conflictDetails)) {
            // Only the first conflict is reported, and the result carries that conflicting detail
            // rather than the one being checked.
            return new ConflictDiscountDetailInfo(conflictDetails.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        // Runs only after both earlier checks pass; a null or empty goods list gives
        // CONDITION_NOT_MATCH.
        if (CollectionUtils.isEmpty(listAllDiscountableGoods(baseOrderInfo, calcOrderInfo, discountDetail))) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        return null;
    }

    /**
     * 指定商品及其加料
     */
    protected List<GoodsInfo> getDiscountGoodsAndSideList(List<GoodsInfo> goodsInfoList, List<String> goodsNoList) {
        // The result keeps the order of the goods list: named goods first, then side goods not
        // already present.
        List<GoodsInfo> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(goodsNoList)) {
            // An empty input gives an empty modifiable list, never null.
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Numbers absent from the order are ignored, and each order entry is visited once, so
            // a duplicate in goodsNoList does not add a goods twice.
            if (goodsNoList.contains(goodsInfo.getGoodsNo())) {
                result.add(goodsInfo);
            }
        }
        // GoodsUtil gets the whole goods list and the numbers as a set; the HashSet drops
        // duplicate numbers.
        for (GoodsInfo side : GoodsUtil.getNeedCalcSideGoodsInfoList(goodsInfoList, new HashSet<>(goodsNoList))) {
            // Uses GoodsInfo equals, so a side already picked as a named goods is not added again.
            if (!result.contains(side)) {
                result.add(side);
            }
        }
        return result;
    }
}
