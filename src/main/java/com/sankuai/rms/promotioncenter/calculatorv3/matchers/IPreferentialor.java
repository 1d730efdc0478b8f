package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BatchDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimitCalResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.SingleDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.contexts.biz.PromotionDiscountPlanGenerateContext;
import com.sankuai.rms.promotioncenter.calculatorv2.contexts.biz.PromotionLevelDiscountPlanGenerateContext;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;

import java.util.List;

/**
 * @Title: 优惠计算器接口
 */
public interface IPreferentialor {

    /**
     * 根据优惠规则计算出所有优惠方案
     *
     * @return 所有方案满足条件则返回优惠方案，否则标记为不可用
     */
    BatchDiscountPlanGenerateResult generateDiscountPlan(PromotionDiscountPlanGenerateContext planGenerateContext);

    /**
     * 计算具体某个规则的优惠方案
     *
     * @return 满足则返回优惠方案，否则标记为不可用
     */
    SingleDiscountPlanGenerateResult generateDiscountPlanSpecificLevel(PromotionLevelDiscountPlanGenerateContext planGenerateContext);

    /**
     * 匹配优惠条件
     */
    PromotionActionLevel.LevelMatchResult matchLevel(Preferential preferential, OrderInfo orderInfo, PromotionActionLevel currentLevel, List<GoodsInfo> availableGoodsList, List<GoodsInfo> nonCalculatedDiscountGoodsList);

    /**
     * 匹配某档优惠的条件商品限制
     */
    PromotionActionLevel.LevelConditionMatchResult matchLevelConditionLimit(Preferential preferential, OrderInfo orderInfo, PromotionActionLevel currentLevel, List<GoodsInfo> availableGoodsList);

    /**
     * 匹配某档优惠的优惠商品限制
     */
    PromotionActionLevel.LevelConditionMatchResult matchLevelDiscountLimit(Preferential preferential, OrderInfo orderInfo, PromotionActionLevel currentLevel, List<GoodsInfo> availableGoodsList, List<GoodsInfo> nonCalculatedDiscountGoodsList);

    /**
     * 根据优惠条件匹配结果，适配优惠对应的排序规则
     */
    void sortLevelMatchResultGoodsList(Preferential preferential, PromotionActionLevel.LevelMatchResult levelMatchResult);

    /**
     * 筛选匹配商品失败时是否继续执行
     */
    boolean continueExecuteWhenFilterMatchedGoodsFail(Preferential preferential);

    /**
     * 计算优惠对应的限购使用情况
     */
    PurchaseLimitCalResult getPurchaseLimitCalResult(Preferential preferential, OrderInfo orderInfo, long timestamp);
}
