/*
 * 优惠明细解析：一种优惠（优惠方式 + 二级类型）落到哪些菜上——是否给享受优惠的菜打标签、条件菜与结果菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.List;

/**
 * Each method takes one AbstractDiscountDetail and answers a single question about it. The
 * threshold (condition) goods and the result goods are fetched by separate calls, so a caller that
 * needs both makes two calls.
 */
public interface IDiscountDetailParser {

    /**
     * 享受该优惠的菜是否显示优惠标签
     */
    boolean isDiscountGoodsNeedLabel(AbstractDiscountDetail detail);

    /**
     * 参与门槛的条件菜
     */
    List<GoodsDetailBean> getConditionGoodsDetailList(AbstractDiscountDetail detail);

    /**
     * 优惠结果落到的菜（特价、折扣、赠送、加购的菜）
     */
    List<GoodsDetailBean> getResultGoodsDetailList(AbstractDiscountDetail detail);
}
