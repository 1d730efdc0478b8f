/*
 * Provides the shared base for custom service-fee calculators, which run through
 * checkAndCalculateServiceFee rather than the generic calculateOnly/checkOnly entries, both no-ops
 * here. That method first sets the detail's rank. It then checks that the detail's first discount
 * goods number is an undiscounted service fee in the fee list. Next, checkServiceFee runs the
 * subclass field check and, when a second detail is given, a conflict check. Only if every check
 * passes does it call the subclass's calculateServiceFee. The result always carries the same
 * ServiceFeeCalInfo, with either the reason for rejection or null on success.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateServiceFeeResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ServiceFeeCalInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class AbstractCustomServiceFeeCalculator extends AbstractCalculator {

    /**
     * 客单的【最小】折扣率(%)
     */
    protected final int minDiscountRate = 1;
    /**
     * 客单的【最大】折扣率(%)
     */
    protected final int maxDiscountRate = 99;

    /**
     * Unlike the order calculator, this base passes only the config to its parent, so the discount
     * type lives only in this field.
     */
    protected GlobalDiscountType globalDiscountType;

    public AbstractCustomServiceFeeCalculator(
            CalculatorConfig calculatorConfig,
            GlobalDiscountType globalDiscountType) {
        super(calculatorConfig);
        this.globalDiscountType = globalDiscountType;
    }

    /**
     * 对自定义营销详情字段进行询价契约格式校验
     * @param customDiscountDetail
     * @return
     */
    protected  abstract boolean isCustomDetailFieldsValid(AbstractDiscountDetail customDiscountDetail);

    /**
     * Left empty, so calling this entry has no effect on the order or the detail.
     */
    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        //不使用该入口，不需要实现该函数
    }

    /**
     * Always returns null, without inspecting any argument.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail, Date useTime) {
        //不使用该入口，不需要实现该函数
        return null;
    }

    /**
     * 校验自定义服务费是否合法
     * @return
     */
    private boolean isCustomServiceFeeValid(List<GoodsInfo> serviceFeeList, AbstractDiscountDetail customDiscountDetail){
        //没有服务费或营销详情时视为不合法
        if (CollectionUtils.isEmpty(serviceFeeList) || customDiscountDetail == null) {
            // A missing fee list or detail is reported by the caller as CAMPAIGN_RULE_NOT_MATCH,
            // not as a conflict.
            return false;
        }

        // 1、判断自定义费用对应商品是否存在，并且类型为服务费
        GoodsInfo discountGoodsInfo = GoodsUtil.getGoodsByGoodsNo(serviceFeeList, customDiscountDetail.getDiscountGoodsNoList().get(0));

        // Only the first entry of the detail's discount goods list is looked up. It must be in the
        // fee list, have the SERVICE_FEE goods type, and not already be marked as discounted.
        return discountGoodsInfo != null && discountGoodsInfo.getGoodsType() == GoodsType.SERVICE_FEE.getValue() && !discountGoodsInfo.isDiscountGoods();
    }

    /**
     * Returns null when the detail is usable. It returns CAMPAIGN_RULE_NOT_MATCH when the subclass
     * field check fails and DIRECT_CONFLICT when the detail conflicts with serviceDetail. A null
     * serviceDetail skips the conflict step.
     */
    public ConflictDiscountDetailInfo checkServiceFee(AbstractDiscountDetail customDiscountDetail, AbstractDiscountDetail serviceDetail) {
        // 1、判断自定义营销实现
        // 1.1 判断详情字段是否完整
        if (!isCustomDetailFieldsValid(customDiscountDetail)){
            return new ConflictDiscountDetailInfo(customDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        //2、判断是否和已计算营销冲突
        if (serviceDetail != null){
            // Passes an empty map as the last argument, so the check sees only these two details
            // and the config.
            if (ConflictUtils.isConflictWithAnother(
                    serviceDetail,
                    customDiscountDetail,
                    calculatorConfig,
                    Collections.emptyMap()
            )){
                return new ConflictDiscountDetailInfo(customDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
            }
        }

        return null;
    }

    /**
     * Rank is the detail type's position in the configured calculation sequence. It is set before
     * any check, so rejected details also carry it.
     */
    public CalculateServiceFeeResult checkAndCalculateServiceFee(ServiceFeeCalInfo serviceFeeCalInfo, AbstractDiscountDetail customDiscountDetail) {
        //设置优惠顺序
        customDiscountDetail.setRank(calculatorConfig.getDiscountCalcSequence().indexOf(customDiscountDetail.getGlobalDiscountType()));

        //1、校验自定义服务费是否合法
        if (!isCustomServiceFeeValid(serviceFeeCalInfo.getServiceFeeList(), customDiscountDetail)) {
            //自定义服务费不合法
            return new CalculateServiceFeeResult(serviceFeeCalInfo, new ConflictDiscountDetailInfo(customDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH));
        }

        //2、校验详情字段与冲突
        ConflictDiscountDetailInfo conflictDiscountDetailInfo = checkServiceFee(customDiscountDetail,
                null
        );

        // A non-null result means the fee is rejected, and calculateServiceFee is never reached.
        if(conflictDiscountDetailInfo != null){
            return new CalculateServiceFeeResult(serviceFeeCalInfo,conflictDiscountDetailInfo);
        }

        //3、计算自定义服务费
        calculateServiceFee(serviceFeeCalInfo, customDiscountDetail);

        // Success is signalled by null conflict info. The detail returned by calculateServiceFee
        // is not used here.
        return new CalculateServiceFeeResult(serviceFeeCalInfo,null);
    }

    /**
     * 计算自定义服务费的优惠
     * @param serviceFeeCalInfo
     * @param customDiscountDetail
     * @return
     */
    protected abstract AbstractDiscountDetail calculateServiceFee(ServiceFeeCalInfo serviceFeeCalInfo, AbstractDiscountDetail customDiscountDetail);

}
